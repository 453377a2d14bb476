/*
 * Builds, textures and draws the third level's scene using the same mesh set and meshId mapping as
 * the second level, with its own sky, terrain and texture choices. loadGeometry creates the shared
 * meshes and the level backdrop, and loadTextures queues the image resources and loads them in one
 * batch. Each frame, onDrawFrame locks the game thread, lets the base class draw, maps every
 * moving block's meshId to a mesh and draws it, then draws the plane and the GUI. setupLights
 * layers a light position and exponential fog over the base lighting.
 */
package cn.garlabex.papersplaneh.glview.game.meshes.level3;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.glview.GLRenderer;
import cn.garlabex.papersplaneh.glview.Mesh;
import cn.garlabex.papersplaneh.glview.game.meshes.AirportMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.AirportPlaneMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.BridgeMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.BusMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.CasinoMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.DualHotelBridgeMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.DualHotelMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.LobbyHotelMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.MeshManager;
import cn.garlabex.papersplaneh.glview.game.meshes.ParasailerMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.RandomCondoDualTower;
import cn.garlabex.papersplaneh.glview.game.meshes.RandomCondoMain;
import cn.garlabex.papersplaneh.glview.game.meshes.RandomCondoTower;
import cn.garlabex.papersplaneh.glview.game.meshes.RandomHotelCoverMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.RandomHotelMainMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.RandomHotelMedMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.RockPassMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.SimplePlane;
import cn.garlabex.papersplaneh.glview.game.meshes.SuburbOfficeMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.TennamentMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.TerrainMesh_0;
import cn.garlabex.papersplaneh.glview.game.meshes.TreeMesh;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;

import javax.microedition.khronos.opengles.GL10;

public class MeshManager_Level3 extends MeshManager {
	// a couple of Mesh objects

	private Mesh lobbyHotelMesh,
	suburbOfficeMesh, treeMesh, tennamentMesh,
	randomCondoMain, randomCondoTower, randomCondoDualTower,
	airportMesh, airportPlaneMesh, casinoMesh, dualHotelMesh, dualHotelBridgeMesh,
	rockPassMesh, parasailerMesh,
	randomHotelMainMesh, randomHotelMedMesh, randomHotelCoverMesh,
	busMesh, bridgeMesh,
	baloonMesh, coinMesh;

	public MeshManager_Level3(int level)
	{
		// The level number goes to the base class unchanged.
		super(level);
	}

	@Override
	public void loadGeometry() {
		// Defaults load first; the sky and terrain assigned at the end of this method replace
		// whatever the defaults set for them.
		loadGeometryDefaults();
		lobbyHotelMesh = new LobbyHotelMesh(1f, 1f, R.drawable.terrain_3);
		// Several building meshes here take terrain_4alpha, while the lobby hotel and the terrain
		// take terrain_3.
		suburbOfficeMesh = new SuburbOfficeMesh(1f, 1f, R.drawable.terrain_4alpha);
		treeMesh = new TreeMesh(1f, 1f, R.drawable.terrain_4alpha);
		tennamentMesh = new TennamentMesh(1f, 1f, R.drawable.terrain_4alpha);

		randomCondoMain = new RandomCondoMain(1f, 1f, R.drawable.terrain_4alpha);
		randomCondoTower = new RandomCondoTower(1f, 1f, R.drawable.baloon);
		randomCondoDualTower = new RandomCondoDualTower(1f, 1f, R.drawable.baloon);


		airportMesh = new AirportMesh(1f, 1f, R.drawable.baloon);
		airportPlaneMesh = new AirportPlaneMesh(1f, 1f, R.drawable.baloon);
		casinoMesh = new CasinoMesh(1f, 1f, R.drawable.baloon);
		dualHotelMesh = new DualHotelMesh(1f, 1f, R.drawable.baloon);
		dualHotelBridgeMesh = new DualHotelBridgeMesh(1f, 1f, R.drawable.baloon);
		rockPassMesh = new RockPassMesh(1f, 1f, R.drawable.baloon);
		parasailerMesh = new ParasailerMesh(1f, 1f, R.drawable.baloon);

		randomHotelMainMesh = new RandomHotelMainMesh(1f, 1f, R.drawable.terrain_4alpha);
		randomHotelMedMesh = new RandomHotelMedMesh(1f, 1f, R.drawable.baloon);
		randomHotelCoverMesh = new RandomHotelCoverMesh(1f, 1f, R.drawable.baloon);

		busMesh = new BusMesh(1f, 1f, R.drawable.baloon);
		bridgeMesh = new BridgeMesh(1f, 1f, R.drawable.baloon);

		// The sky plane keeps the 4:3 size of 50 by 37.5 and sits 24 units along negative z,
		// textured with sky_3.
		sky = new SimplePlane(50F, 37.5F, R.drawable.sky_3);
		sky.z = -24f;
		terrain = new TerrainMesh_0(24F, 16F, R.drawable.terrain_3);
	}

	@Override
	public void loadTextures(GL10 gl) {
		// The default set is queued before this level's ids, and the list is closed by
		// textures.loadTextures() at the end.
		loadTexturesDefaults(gl);
		textures.add(R.drawable.tap_level2);

		textures.add(R.drawable.dualhotel);
		textures.add(R.drawable.trees5);
		textures.add(R.drawable.trees6);
		textures.add(R.drawable.lobbyhotel);
		textures.add(R.drawable.casino);
		textures.add(R.drawable.bridge);
		textures.add(R.drawable.rockpass);
		textures.add(R.drawable.randomcondo);
		textures.add(R.drawable.airport);
		textures.add(R.drawable.supermarket);
		textures.add(R.drawable.supermarket2);
		textures.add(R.drawable.tenament);
		textures.add(R.drawable.baloon);
		textures.add(R.drawable.trees);
		textures.add(R.drawable.trees2);
		textures.add(R.drawable.office);
		textures.add(R.drawable.office2);
		textures.add(R.drawable.sky_3);
		textures.add(R.drawable.terrain_3);
		textures.add(R.drawable.randomhotel);

		textures.loadTextures();
	}


	@Override
	public void onDrawFrame(GL10 gl, GameThread gt, GLRenderer glRenderer) {

		// Both locks are held in the order game thread, then movingBlocks, for the whole block
		// loop.
		synchronized(gt) {

			// The base frame is drawn first, inside the same lock.
			super.onDrawFrame(gl, gt, glRenderer);

			gblocks = gt.movingBlocks;
			synchronized (gblocks) {

				for (int i = 0; i < gblocks.size(); i++) {

					workingBlock = (ActorBlock) gblocks.get(i);
					// Blocks with a meshId of zero or less never reach drawBlocks but still reach
					// drawDebugBlocks with referenceBlock.
					Mesh wmesh = referenceBlock;
					if (workingBlock.meshId > 0) {

						// The push here and the pop after drawBlocks keep each block's transforms
						// from leaking into the next block.
						gl.glPushMatrix();

						// For example meshId 9 selects randomCondoMain and meshId 39 selects
						// randomHotelCoverMesh; any id without a case falls to switchCommon, which
						// is handed the reference mesh and the block and returns the mesh to use.
						switch (workingBlock.meshId) {
						case 1:
							wmesh = suburbOfficeMesh;
							break;
						case 2:
							wmesh = treeMesh;
							break;	
						case 3:
							wmesh = tennamentMesh;
							break;		
						case 4:
							wmesh = lobbyHotelMesh;
							break;							
						case 8: 
							wmesh = busMesh;
							break;
						case 9:
							wmesh = randomCondoMain;
							break;
						case 10:
							wmesh = randomCondoTower;
							break;
						case 11:
							wmesh = randomCondoDualTower;
							break;
							
						case 12:
							wmesh = bridgeMesh;
							break;
	
						case 30:
							wmesh = dualHotelMesh;
							break;
						case 31:
							wmesh = dualHotelBridgeMesh;
							break;			
						case 32:
							wmesh = airportMesh;
							break;					
						case 33:
							wmesh = airportPlaneMesh;
							break;	
						case 34:
							wmesh = casinoMesh;
							break;

						case 35: 
							wmesh = rockPassMesh;
							break;

						case 36: 
							wmesh = parasailerMesh;
							break;
							
						case 37: 
							wmesh = randomHotelMainMesh;
							break;
						case 38: 
							wmesh = randomHotelMedMesh;
							break;
						case 39: 
							wmesh = randomHotelCoverMesh;
							break;
						default:
							wmesh = switchCommon(wmesh, workingBlock);
							break;
						}

						drawBlocks(gl, gt, glRenderer, wmesh);
						gl.glPopMatrix();
					}

					// Called once per block in the list, whether or not the block was drawn.
					drawDebugBlocks(gl, gt, glRenderer, wmesh);

				}

			}

			// The plane follows the blocks, before lighting and depth testing are switched off for
			// the GUI.
			drawPlane(gl, gt, glRenderer);

			/* draw the GUI */
			gl.glDisable(GL10.GL_LIGHTING);
			gl.glDisable(GL10.GL_DEPTH_TEST);

			drawGUI(gl, gt, glRenderer);

			viewPerspective(gl);

		}

	}



	@Override
	public void setupLights(GL10 gl) {
		super.setupLights(gl);
		// Set after the base setup, so this position replaces any value left in lightPos by the
		// base class.
		lightPos = new float[] {-7.0f, 4.0f, 60.0f, 1.0f};
		float[] fogColor={ 1.0f, 1.0f, 0.8f, 1.0f };
		// Exponential-squared fog at density 0.03 gives f = exp(-(0.03 * d)^2); for d = 10 that is
		// about 0.91, so fragments keep about 91% of their colour and take 9% of the pale yellow
		// fog.
		gl.glEnable(GL10.GL_FOG);
		gl.glFogx(GL10.GL_FOG_MODE, GL10.GL_EXP2);
		gl.glFogfv(GL10.GL_FOG_COLOR, fogColor, 0);
		gl.glFogf(GL10.GL_FOG_DENSITY, 0.03f);

	}


}
