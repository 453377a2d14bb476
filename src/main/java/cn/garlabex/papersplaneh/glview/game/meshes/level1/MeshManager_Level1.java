/*
 * Sets up and draws the level-1 scene through the MeshManager base class, with more block types
 * than level 0, including ids 30 to 34. loadGeometry creates the building, vehicle and condo
 * meshes, the sky and the terrain. loadTextures queues this level's texture ids after the defaults
 * and loads them together. Each frame, onDrawFrame locks the game thread and then its moving-block
 * list, maps each block's positive meshId to a mesh and draws it inside its own matrix push and
 * pop. It then draws the plane, switches off lighting and depth testing for the GUI, and restores
 * the perspective. setupLights sets the same light position and EXP2 fog as level 0.
 */
package cn.garlabex.papersplaneh.glview.game.meshes.level1;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.glview.GLRenderer;
import cn.garlabex.papersplaneh.glview.Mesh;
import cn.garlabex.papersplaneh.glview.game.meshes.AirportMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.AirportPlaneMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.BridgeMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.BusMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.CasinoMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.LiftMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.LiftsBuildingMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.MeshManager;
import cn.garlabex.papersplaneh.glview.game.meshes.RandomCondoDualTower;
import cn.garlabex.papersplaneh.glview.game.meshes.RandomCondoMain;
import cn.garlabex.papersplaneh.glview.game.meshes.RandomCondoTower;
import cn.garlabex.papersplaneh.glview.game.meshes.SimplePlane;
import cn.garlabex.papersplaneh.glview.game.meshes.SuburbOfficeMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.SuburbSupermarketMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.TennamentMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.TerrainMesh_0;
import cn.garlabex.papersplaneh.glview.game.meshes.TreeMesh;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;

import javax.microedition.khronos.opengles.GL10;

public class MeshManager_Level1 extends MeshManager {

    /**
     * These meshes are filled by loadGeometry and selected per block in onDrawFrame, so they must
     * be built before any frame draws a block that maps to one of them.
     */
    private Mesh supermarketMesh;
    private Mesh suburbOfficeMesh;
    private Mesh treeMesh;
    private Mesh airportMesh;
    private Mesh airportPlaneMesh;
    private Mesh randomCondoMain;
    private Mesh randomCondoTower;
    private Mesh randomCondoDualTower;
    private Mesh busMesh;
    private Mesh tennamentMesh;
    private Mesh bridgeMesh;
    private Mesh casinoMesh;
    private Mesh liftMesh;
    private Mesh liftsBuildingMesh;
    private Mesh coinMesh;
    private Mesh baloonMesh;
    

    public MeshManager_Level1(int levelIndex) {
	super(levelIndex);

    }

    @Override
    public void loadGeometry() {

	loadGeometryDefaults();

	// All of these meshes use unit width and height. They differ only in type and in the texture
	// resource id passed as the third argument.
	supermarketMesh = new SuburbSupermarketMesh(1, 1, R.drawable.terrain_1);
	suburbOfficeMesh = new SuburbOfficeMesh(1, 1, R.drawable.terrain_2);
	treeMesh = new TreeMesh(1, 1, R.drawable.terrain_2);

	tennamentMesh = new TennamentMesh(1, 1, R.drawable.terrain_2);
	randomCondoMain = new RandomCondoMain(1, 1, R.drawable.terrain_2);
	randomCondoTower = new RandomCondoTower(1, 1, R.drawable.baloon);
	randomCondoDualTower = new RandomCondoDualTower(1, 1, R.drawable.baloon);

	airportMesh = new AirportMesh(1, 1, R.drawable.baloon);
	airportPlaneMesh = new AirportPlaneMesh(1, 1, R.drawable.baloon);
	casinoMesh = new CasinoMesh(1, 1, R.drawable.baloon);
	liftsBuildingMesh = new LiftsBuildingMesh(1, 1, R.drawable.baloon);
	liftMesh = new LiftMesh(1, 1, R.drawable.baloon);
	busMesh = new BusMesh(1, 1, R.drawable.baloon);
	bridgeMesh = new BridgeMesh(1, 1, R.drawable.baloon);

	// The corners sit at plus and minus 50 and 37.5, so the sky is a 100 by 75 quad. A z of -24
	// shifts it 24 units along negative z.
	sky = new SimplePlane(50, 37.5f, R.drawable.sky_1);
	sky.z = -24;

	terrain = new TerrainMesh_0(24, 16, R.drawable.terrain_1);

    }
    
    @Override
    public void loadTextures(GL10 gl) {
        
	loadTexturesDefaults(gl);

	// Everything added here, including the sky_1 and terrain_1 ids, must come before
	// textures.loadTextures(), which loads the queued list in one pass.
	textures.add(R.drawable.tap_level1);
	textures.add(R.drawable.lifts);
	textures.add(R.drawable.casino);
	textures.add(R.drawable.bridge);
	textures.add(R.drawable.bus);
	textures.add(R.drawable.randomcondo);
	textures.add(R.drawable.randomcondo2);
	textures.add(R.drawable.airport);
	textures.add(R.drawable.supermarket);
	textures.add(R.drawable.supermarket2);
	textures.add(R.drawable.tenament);
	textures.add(R.drawable.house2);
	textures.add(R.drawable.trees);
	textures.add(R.drawable.trees2);
	textures.add(R.drawable.office);
	textures.add(R.drawable.office2);	
	
	textures.add(R.drawable.sky_1);
	textures.add(R.drawable.terrain_1);
		
	// load all textures
	textures.loadTextures();

    }

    @Override
    public void onDrawFrame(GL10 gl, GameThread mainThread,
	    GLRenderer glRenderer) {

	// The frame holds the game thread's monitor and then the block list's monitor, in that order,
	// so code that synchronizes on either object waits for drawing to finish.
	synchronized (mainThread) {
	    super.onDrawFrame(gl, mainThread, glRenderer);

	    // Each actor
	    gblocks = (mainThread.movingBlocks);
	    synchronized (gblocks) {
		for (int i = 0; i < gblocks.size(); i++) {

		    workingBlock = (ActorBlock) gblocks.get(i);

		    // A fresh local copy of the default mesh is used for each block. For meshId 0 or
		    // below, no mesh is drawn, but drawDebugBlocks still runs with this default.
		    Mesh referenceBlock = this.referenceBlock;

		    if (workingBlock.meshId > 0) {
			// The push here and the pop after drawBlocks isolate any transform done for this block
			// from the blocks that follow.
			gl.glPushMatrix();

			// Example: meshId 3 draws tennamentMesh here but suburbHouseMesh in level 0. Ids 30 to
			// 34 exist only in this level. Any id not listed, such as 5 to 7, is passed with the
			// current mesh to switchCommon, which returns the mesh to use.
			switch (workingBlock.meshId) {

			case 1:
			    referenceBlock = suburbOfficeMesh;
			    break;

			case 2:
			    referenceBlock = treeMesh;
			    break;

			case 3:
			    referenceBlock = tennamentMesh;
			    break;

			case 4:
			    referenceBlock = supermarketMesh;
			    break;

			case 8:
			    referenceBlock = busMesh;
			    break;

			case 9:
			    referenceBlock = randomCondoMain;
			    break;	

			case 10:
			    referenceBlock = randomCondoTower;
			    break;	
			    
			case 11:
			    referenceBlock = randomCondoDualTower;
			    break;		   
			    
			case 12:
			    referenceBlock = bridgeMesh;
			    break;	
			    
			case 30:
			    referenceBlock = liftsBuildingMesh;
			    break;	

			case 31:
			    referenceBlock = liftMesh;
			    break;	
			    
			case 32:
			    referenceBlock = airportMesh;
			    break;	

			case 33:
			    referenceBlock = airportPlaneMesh;
			    break;	

			case 34:
			    referenceBlock = casinoMesh;
			    break;				    

			default:
			    referenceBlock = switchCommon(referenceBlock, workingBlock);
			    break;
			}

			drawBlocks(gl, mainThread, glRenderer, referenceBlock);

			gl.glPopMatrix();

		    }

		    // This runs for every block, whether or not the block was drawn above.
		    drawDebugBlocks(gl, mainThread, glRenderer, referenceBlock);
		}

	    }

	    drawPlane(gl, mainThread, glRenderer);

	    // not using light anymore
	    gl.glDisable(GL10.GL_LIGHTING);
	    // Depth testing and lighting are off before the GUI is drawn, so it appears unlit and on
	    // top of the scene.
	    gl.glDisable(GL10.GL_DEPTH_TEST);

	    // DRAW GUI
	    drawGUI(gl, mainThread, glRenderer);

	    // reset perspective
	    viewPerspective(gl);

	}

    }

    @Override
    public void setupLights(GL10 gl) {

	// The lightPos set after this call overwrites the value the field held when super.setupLights
	// returned.
	super.setupLights(gl);

	// light position
	lightPos = new float[] { -7.0f, 4f, 60f, 1f };

	// fog
	float[] fogColor = new float[] { 1f, 1f, 0.8f, 1.0f };
	// EXP2 fog gives the factor exp(-(0.03*d)^2). At d = 10 this is exp(-0.09), about 0.91, so a
	// point keeps about 91% of its colour. At d = 24 it falls to about 0.60.
	float fogDensity = 0.03f;

	// Enable Fog
	gl.glEnable(GL10.GL_FOG);
	gl.glFogx(GL10.GL_FOG_MODE, GL10.GL_EXP2);
	gl.glFogfv(GL10.GL_FOG_COLOR, fogColor, 0);
	gl.glFogf(GL10.GL_FOG_DENSITY, fogDensity);

    }
}
