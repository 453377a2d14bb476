/*
 * Builds, textures and draws the second level's scene on top of the shared MeshManager behaviour.
 * loadGeometry creates one mesh object per building or prop type, plus the sky and terrain, and
 * loadTextures queues this level's image resources and finishes them in one batch. Each frame,
 * onDrawFrame locks the game thread, lets the base class draw first, then walks the moving blocks,
 * picks a mesh for each from its numeric meshId, and ends with the player's plane and the GUI.
 * setupLights adds a light position and pale yellow exponential fog over the base lighting.
 */
package cn.garlabex.papersplaneh.glview.game.meshes.level2;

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

public  class MeshManager_Level2 extends MeshManager {

	/**
	 * One instance per mesh type, reused for every block whose meshId maps to it in onDrawFrame.
	 */
	private Mesh lobbyHotelMesh,
	suburbOfficeMesh, treeMesh, tennamentMesh,
	randomCondoMain, randomCondoTower, randomCondoDualTower,
	airportMesh, airportPlaneMesh, casinoMesh, dualHotelMesh, dualHotelBridgeMesh,
	rockPassMesh, parasailerMesh,
	randomHotelMainMesh, randomHotelMedMesh, randomHotelCoverMesh,
	busMesh, bridgeMesh,
	baloonMesh, coinMesh;



	public MeshManager_Level2(int level)
	{
		// The level number is passed to the base class unchanged.
		super(level);
	}

	@Override
	public void loadGeometry() {
		// Base geometry is loaded first, so anything the defaults assign to sky or terrain is
		// replaced by the assignments at the end of this method.
		loadGeometryDefaults();
		lobbyHotelMesh = new LobbyHotelMesh(1f, 1f, R.drawable.terrain_1);
		suburbOfficeMesh = new SuburbOfficeMesh(1f, 1f, R.drawable.terrain_2);
		treeMesh = new TreeMesh(1f, 1f, R.drawable.terrain_2);
		tennamentMesh = new TennamentMesh(1f, 1f, R.drawable.terrain_2);

		randomCondoMain = new RandomCondoMain(1f, 1f, R.drawable.terrain_2);
		randomCondoTower = new RandomCondoTower(1f, 1f, R.drawable.baloon);
		randomCondoDualTower = new RandomCondoDualTower(1f, 1f, R.drawable.baloon);


		airportMesh = new AirportMesh(1f, 1f, R.drawable.baloon);
		airportPlaneMesh = new AirportPlaneMesh(1f, 1f, R.drawable.baloon);
		casinoMesh = new CasinoMesh(1f, 1f, R.drawable.baloon);
		dualHotelMesh = new DualHotelMesh(1f, 1f, R.drawable.baloon);
		dualHotelBridgeMesh = new DualHotelBridgeMesh(1f, 1f, R.drawable.baloon);
		rockPassMesh = new RockPassMesh(1f, 1f, R.drawable.baloon);
		parasailerMesh = new ParasailerMesh(1f, 1f, R.drawable.baloon);

		randomHotelMainMesh = new RandomHotelMainMesh(1f, 1f, R.drawable.terrain_2);
		randomHotelMedMesh = new RandomHotelMedMesh(1f, 1f, R.drawable.baloon);
		randomHotelCoverMesh = new RandomHotelCoverMesh(1f, 1f, R.drawable.baloon);

		busMesh = new BusMesh(1f, 1f, R.drawable.baloon);
		bridgeMesh = new BridgeMesh(1f, 1f, R.drawable.baloon);

		// The sky is a 50 by 37.5 plane, a 4:3 ratio, moved 24 units along negative z; the terrain
		// is a 24 by 16 mesh.
		sky = new SimplePlane(50F, 37.5F, R.drawable.sky_2);
		sky.z = -24f;
		terrain = new TerrainMesh_0(24F, 16F, R.drawable.terrain_2);
	}

	@Override
	public void loadTextures(GL10 gl) {
		// Default textures come first, then this level's resource ids, and the list is closed by
		// the single textures.loadTextures() call at the end.
		loadTexturesDefaults(gl);
		textures.add(R.drawable.tap_level2);

		textures.add(R.drawable.randomcondo2);
		textures.add(R.drawable.randomcondo3);
		textures.add(R.drawable.dualhotel);
		textures.add(R.drawable.lobbyhotel);
		textures.add(R.drawable.dualhotel2);
		textures.add(R.drawable.lobbyhotel2);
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
		textures.add(R.drawable.sky_2);
		textures.add(R.drawable.terrain_2);
		textures.add(R.drawable.randomhotel);

		textures.loadTextures();
	}


	@Override
	public void onDrawFrame(GL10 gl, GameThread gt, GLRenderer glRenderer) {

		// The game thread object stays locked for the whole frame and its movingBlocks list is
		// locked inside that, so other code taking both locks should take them in the same order
		// to avoid deadlock.
		synchronized(gt) {

			// Base drawing runs before any block, under the same lock.
			super.onDrawFrame(gl, gt, glRenderer);

			gblocks = gt.movingBlocks;
			synchronized (gblocks) {

				for (int i = 0; i < gblocks.size(); i++) {

					workingBlock = (ActorBlock) gblocks.get(i);
					// A block whose meshId is zero or negative keeps referenceBlock, skips the
					// push, draw and pop, and is still passed to drawDebugBlocks.
					Mesh wmesh = referenceBlock;
					if (workingBlock.meshId > 0) {

						// The matrix is pushed before drawBlocks and popped after it, so
						// transforms applied for one block do not carry over to the next.
						gl.glPushMatrix();

						// Ids map to this level's meshes, for example meshId 35 selects
						// rockPassMesh; ids with no case here, such as 5 to 7, 13 to 29 or 40 and
						// above, go to switchCommon, which gets the reference mesh and the block
						// and returns the mesh to draw.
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

					// Runs for every block, drawn or not, with whichever mesh was chosen above.
					drawDebugBlocks(gl, gt, glRenderer, wmesh);

				}

			}

			// The plane is drawn before lighting and depth testing are turned off, so those two
			// switches affect only the GUI drawn after it.
			drawPlane(gl, gt, glRenderer);

			/* draw the GUI */
			gl.glDisable(GL10.GL_LIGHTING);
			gl.glDisable(GL10.GL_DEPTH_TEST);

			drawGUI(gl, gt, glRenderer);

			// Called last, after the GUI, still inside the game thread lock.
			viewPerspective(gl);

		}

	}


	@Override
	public void setupLights(GL10 gl) {
		super.setupLights(gl);
		// Assigned after super.setupLights, so it replaces any value the base class left in
		// lightPos.
		lightPos = new float[] {-7.0f, 4.0f, 60.0f, 1.0f};
		float[] fogColor={ 1.0f, 1.0f, 0.8f, 1.0f };
		// GL_EXP2 fog scales each fragment by f = exp(-(density * distance)^2); with density 0.03,
		// at distance 10 f = exp(-0.09), about 0.91, and at 24 f = exp(-0.5184), about 0.60,
		// blending toward the pale yellow colour (1, 1, 0.8).
		gl.glEnable(GL10.GL_FOG);
		gl.glFogx(GL10.GL_FOG_MODE, GL10.GL_EXP2);
		gl.glFogfv(GL10.GL_FOG_COLOR, fogColor, 0);
		gl.glFogf(GL10.GL_FOG_DENSITY, 0.03f);

	}


}
