/*
 * Sets up and draws the level-0 scene on top of the MeshManager base class. loadGeometry builds
 * one mesh per building type plus the sky plane and the terrain. loadTextures queues this level's
 * texture resources and then loads them in one batch. setupLights adds a light position and
 * exponential fog. Each frame, onDrawFrame locks the game thread and its moving-block list, picks
 * a mesh for every block with a positive meshId and draws it, then draws the plane and the GUI
 * with lighting and depth testing off.
 */
package cn.garlabex.papersplaneh.glview.game.meshes.level0;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.glview.GLRenderer;
import cn.garlabex.papersplaneh.glview.Mesh;
import cn.garlabex.papersplaneh.glview.game.meshes.BlimpMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.BridgeMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.MeshManager;
import cn.garlabex.papersplaneh.glview.game.meshes.SimplePlane;
import cn.garlabex.papersplaneh.glview.game.meshes.StadiumMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.SuburbHouseMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.SuburbOfficeMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.SuburbSupermarketMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.TerrainMesh_0;
import cn.garlabex.papersplaneh.glview.game.meshes.TreeMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.WindTurbineBottomMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.WindTurbineTopMesh;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;

import javax.microedition.khronos.opengles.GL10;

public class MeshManager_Level0 extends MeshManager {

    /**
     * These meshes are assigned in loadGeometry and chosen by meshId in onDrawFrame, so
     * loadGeometry must run before the first frame that draws one of these blocks.
     */
    private Mesh supermarketMesh;
    private Mesh windTurbineBottomMesh;
    private Mesh windTurbineTopMesh;
    private Mesh bridgeMesh;
    private Mesh blimpMesh;
    private Mesh stadiumMesh;
    private Mesh baloonMesh;
    private Mesh suburbHouseMesh;
    private Mesh suburbOfficeMesh;
    private Mesh treeMesh;
    private Mesh coinMesh;

    public MeshManager_Level0(int levelIndex) {
	super(levelIndex);
	
    }

    @Override
    public void loadGeometry() {

	loadGeometryDefaults();

	// Each building mesh is built at unit width and height and tagged with a texture resource id,
	// after loadGeometryDefaults has run.
	supermarketMesh = new SuburbSupermarketMesh(1, 1, R.drawable.terrain_0);
	suburbOfficeMesh = new SuburbOfficeMesh(1, 1, R.drawable.terrain_0);
	treeMesh = new TreeMesh(1, 1, R.drawable.terrain_0);
	suburbHouseMesh = new SuburbHouseMesh(1, 1, R.drawable.terrain_0);
	
	blimpMesh = new BlimpMesh(1, 1, R.drawable.terrain_0);
	stadiumMesh = new StadiumMesh(1, 1, R.drawable.baloon);
	bridgeMesh = new BridgeMesh(1, 1, R.drawable.baloon);
	windTurbineTopMesh = new WindTurbineTopMesh(1, 1, R.drawable.baloon);
	windTurbineBottomMesh = new WindTurbineBottomMesh(1, 1, R.drawable.baloon);
	
	// SimplePlane puts its corners at plus and minus the given width and height, so the sky is a
	// 100 by 75 quad (4:3). Setting z to -24 moves it 24 units along negative z.
	sky = new SimplePlane(50, 37.5f, R.drawable.sky_0);
	sky.z = -24;
		
	terrain = new TerrainMesh_0(24, 16, R.drawable.terrain_0);

    }
    
    @Override
    public void loadTextures(GL10 gl) {
        
	loadTexturesDefaults(gl);

	// Ids are added after loadTexturesDefaults and before the single textures.loadTextures() call
	// at the end, which loads the whole list, so new ids belong above that call.
	textures.add(R.drawable.windturbine);
	textures.add(R.drawable.tap_level0);
	textures.add(R.drawable.bridge);
	textures.add(R.drawable.stadium);
	textures.add(R.drawable.blimp);
	textures.add(R.drawable.supermarket);
	textures.add(R.drawable.supermarket2);
	textures.add(R.drawable.house);
	textures.add(R.drawable.house2);
	textures.add(R.drawable.trees);
	textures.add(R.drawable.trees2);
	textures.add(R.drawable.office);
	textures.add(R.drawable.office2);	
	
	textures.add(R.drawable.sky_0);
	textures.add(R.drawable.terrain_0);

	
	// load all textures
	textures.loadTextures();

    }
    

    @Override
    public void onDrawFrame(GL10 gl, GameThread mainThread,
	    GLRenderer glRenderer) {
	

	// Holding the game thread's monitor for the whole frame makes any code that synchronizes on
	// the same object wait until drawing ends. The moving-block list is locked inside it, so the
	// lock order is thread, then list.
	synchronized (mainThread) {
	    super.onDrawFrame(gl, mainThread, glRenderer);
		

	    // Each actor
	    gblocks = (mainThread.movingBlocks);
	    synchronized (gblocks) {
		for (int i = 0; i < gblocks.size(); i++) {
		    workingBlock = (ActorBlock) gblocks.get(i);

		    // Each block starts with the default reference mesh. A block with meshId 0 or less
		    // skips the push, the draw and the pop, but still reaches drawDebugBlocks with this
		    // default.
		    Mesh referenceBlock = this.referenceBlock;

		    if (workingBlock.meshId > 0) {
			// This push and the pop after drawBlocks keep a transform applied while drawing this
			// block from carrying over to the next block.
			gl.glPushMatrix();

			// Example: meshId 3 draws suburbHouseMesh. Ids not listed here, such as 5 to 7 or 13,
			// go to switchCommon, which gets the current mesh and the block and returns the mesh
			// to draw.
			switch (workingBlock.meshId) {

			case 1:
			    referenceBlock = suburbOfficeMesh;
			    break;

			case 2:
			    referenceBlock = treeMesh;
			    break;

			case 3:
			    referenceBlock = suburbHouseMesh;
			    break;

			case 4:
			    referenceBlock = supermarketMesh;
			    break;
			    
			case 8:
			    referenceBlock = stadiumMesh;
			    break;				    

			case 9:
			    referenceBlock = blimpMesh;
			    break;

			case 10:
			    referenceBlock = windTurbineTopMesh;
			    break;
			    
			case 11:
			    referenceBlock = windTurbineBottomMesh;
			    break;
			    
			case 12:
			    referenceBlock = bridgeMesh;
			    break;

			default :
			    referenceBlock = switchCommon(referenceBlock, workingBlock);
			    break;			    
			}

			drawBlocks(gl, mainThread, glRenderer, referenceBlock);

			gl.glPopMatrix();

		    }

		    // draw a debug box
		    drawDebugBlocks(gl, mainThread, glRenderer, referenceBlock);

		}
	    }

	    drawPlane(gl, mainThread, glRenderer);

	    // not using light anymore
	    gl.glDisable(GL10.GL_LIGHTING);
	    // Lighting and depth testing are turned off before drawGUI, so the GUI is drawn unlit and
	    // over the scene whatever its depth.
	    gl.glDisable(GL10.GL_DEPTH_TEST);

	    // DRAW GUI
	    drawGUI(gl, mainThread, glRenderer);

	    // reset perspective
	    viewPerspective(gl);

	}

    }
    


    @Override
    public void setupLights(GL10 gl) {
	
	// super runs first, so the lightPos assigned below replaces whatever value the field held when
	// that call returned.
	super.setupLights(gl);
	
	// light position
	lightPos = new float[] { -7.0f, 4f, 60f, 1f };

	// fog
	float[] fogColor = new float[] { 1f, 1f, 0.8f, 1.0f };
	// With GL_EXP2 the fog factor is exp(-(density*distance)^2). At distance 24, (0.03*24)^2 =
	// 0.5184 and exp(-0.5184) is about 0.60, so a point there keeps about 60% of its own colour
	// and takes 40% of the pale yellow fog colour.
	float fogDensity = 0.03f;

	// Enable Fog
	gl.glEnable(GL10.GL_FOG);
	gl.glFogx(GL10.GL_FOG_MODE, GL10.GL_EXP2);
	gl.glFogfv(GL10.GL_FOG_COLOR, fogColor, 0);
	gl.glFogf(GL10.GL_FOG_DENSITY, fogDensity);

    }

}
