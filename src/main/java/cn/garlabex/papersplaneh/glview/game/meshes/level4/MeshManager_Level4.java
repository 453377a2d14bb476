/*
 * Builds, textures and draws the scene for one level. loadGeometry creates one shared Mesh per
 * building type, plus the sky and terrain. onDrawFrame then, while holding the game thread's lock,
 * looks up each moving block's meshId to pick one of those meshes, draws it, and afterwards draws
 * the plane and the GUI. loadTextures queues drawable IDs on top of the base defaults and loads
 * them in one pass, and setupLights adds exponential-squared fog to the base lighting. The mesh
 * fields stay null until loadGeometry runs, so it has to come before any frame that selects them.
 */
package cn.garlabex.papersplaneh.glview.game.meshes.level4;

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
import cn.garlabex.papersplaneh.glview.game.meshes.SimplePlane;
import cn.garlabex.papersplaneh.glview.game.meshes.SuburbOfficeMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.TennamentMesh;
import cn.garlabex.papersplaneh.glview.game.meshes.TerrainMesh_0;
import cn.garlabex.papersplaneh.glview.game.meshes.TreeMesh;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;

import javax.microedition.khronos.opengles.GL10;

/**
 * Level-specific mesh manager that fills in the base class's geometry, texture, draw and lighting
 * hooks.
 */
public class MeshManager_Level4 extends MeshManager
{
	/**
	 * The level number is only passed on to the base class.
	 */
	public MeshManager_Level4(int levelNo)
	{
		super(levelNo);
	}

	/**
	 * Each mesh field holds a single instance that every block with the matching meshId reuses,
	 * and loadGeometry assigns it.
	 */
	private Mesh lobbyHotelMesh;

	private Mesh suburbOfficeMesh;

	private Mesh treeMesh;
	
	private Mesh tennamentMesh;
	
	private Mesh randomCondoMain;
	
	private Mesh randomCondoTower;
	
	private Mesh randomCondoDualTower;
	
	private Mesh airportMesh;

	
	private Mesh airportPlaneMesh;

	private Mesh casinoMesh;
	
	
	private Mesh dualHotelMesh;
	
	private Mesh dualHotelBridgeMesh;
	
	private Mesh parasailerMesh;
	
	private Mesh randomHotelMainMesh;
	
	private Mesh randomHotelMedMesh;
	
	private Mesh randomHotelCoverMesh;

	private Mesh busMesh;
	
	private Mesh bridgeMesh;
	
	

	@Override
	public void loadGeometry()
	{
		// The base class's shared geometry is set up first, then the level's own meshes.
		super.loadGeometryDefaults();
		lobbyHotelMesh = new LobbyHotelMesh(1.0f,1.0f,R.drawable.terrain_0);
		suburbOfficeMesh = new SuburbOfficeMesh(1.0f,1.0f,R.drawable.terrain_4alpha);
		treeMesh = new TreeMesh(1.0f,1.0f,R.drawable.terrain_4alpha);
		tennamentMesh = new TennamentMesh(1.0f,1.0f,R.drawable.terrain_4alpha);
		
		randomCondoMain = new RandomCondoMain(1.0f,1.0f,R.drawable.terrain_4alpha);
		randomCondoTower = new RandomCondoTower(1.0f,1.0f,R.drawable.baloon);
		randomCondoDualTower = new RandomCondoDualTower(1.0f,1.0f,R.drawable.baloon);
		
		airportMesh = new AirportMesh(1.0f,1.0f,R.drawable.baloon);
		airportPlaneMesh = new AirportPlaneMesh(1.0f,1.0f,R.drawable.baloon);
		
		casinoMesh = new CasinoMesh(1.0f,1.0f,R.drawable.baloon);
		
		dualHotelMesh = new DualHotelMesh(1.0f,1.0f,R.drawable.baloon);
		dualHotelBridgeMesh = new DualHotelBridgeMesh(1.0f,1.0f,R.drawable.baloon);
		parasailerMesh = new ParasailerMesh(1.0f,1.0f,R.drawable.baloon);
		
		randomHotelMainMesh = new RandomHotelMainMesh(1.0f,1.0f,R.drawable.terrain_4alpha);
		randomHotelMedMesh = new RandomHotelMedMesh(1.0f,1.0f,R.drawable.baloon);
		randomHotelCoverMesh = new RandomHotelCoverMesh(1.0f,1.0f,R.drawable.baloon);
		
		busMesh = new BusMesh(1.0f,1.0f,R.drawable.baloon);
		bridgeMesh = new BridgeMesh(1.0f,1.0f,R.drawable.baloon);
		
		// A 50 by 37.5 plane (a 4:3 ratio, since 50 / 37.5 = 1.333) placed at z = -24, behind the
		// play area.
		sky = new SimplePlane(50.0f, 37.5f,R.drawable.sky_0);
		sky.z = -24.0f;
		terrain = new TerrainMesh_0(24.0f, 16.0f,R.drawable.terrain_0);
	}

	@Override
	public void loadTextures(GL10 gl)
	{
		// Base textures are queued first, and this level's drawable IDs are appended after them.
		super.loadTexturesDefaults(gl);
		textures.add(R.drawable.tutorial_tilt);
		textures.add(R.drawable.tutorial_resetcontrols);
		textures.add(R.drawable.tutorial_menu);
		textures.add(R.drawable.tutorial_contratulations);
		textures.add(R.drawable.tutorial_avoidtrees);
		textures.add(R.drawable.trees5);
		textures.add(R.drawable.trees6);
		textures.add(R.drawable.lobbyhotel);
		textures.add(R.drawable.tutorial_welcome);
		textures.add(R.drawable.tutorial_grabthreestars);
		textures.add(R.drawable.tutorial_collectstars);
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
		
		textures.add(R.drawable.sky_0);
		textures.add(R.drawable.terrain_0);
		
		textures.add(R.drawable.randomhotel);

		// Loads everything queued above in one pass, so any texture a mesh here uses has to be
		// added before this call.
		textures.loadTextures();
	}
	
	
	
	
	/**
	 * This function does the real drawing work of all main components in here.
	 */
	@Override
	public void onDrawFrame(GL10 gl,GameThread thread,GLRenderer renderer)
	{
		// Holds the game thread's monitor for the whole frame, so no code that synchronizes on the
		// same thread object can run while the scene is drawn.
		synchronized (thread)
		{
			super.onDrawFrame(gl, thread,renderer);
			
			
			// The block list is read fresh each frame from the thread, and locking it below keeps
			// size() and get(i) consistent during the loop.
			gblocks = thread.movingBlocks;
	
			synchronized (gblocks)
			{
				for (int i = 0; i < gblocks.size(); i++)
				{
					workingBlock = (ActorBlock) gblocks.get(i);
					// top1 starts as referenceBlock, so a block with meshId 0 or below is not
					// drawn but still reaches drawDebugBlocks with referenceBlock.
					Mesh top1 = referenceBlock;
					if (workingBlock.meshId > 0)
					{
						// The push/pop pair around drawBlocks keeps each block's transforms from
						// carrying over to the next block.
						gl.glPushMatrix();
	
						// Maps meshId to a mesh. For example, 12 selects bridgeMesh, and 35 leaves
						// top1 as referenceBlock. IDs not listed, such as 5 to 7 or 13 to 29, fall
						// through to switchCommon.
						switch (workingBlock.meshId)
						{
							case 1:
							{
								top1 = suburbOfficeMesh;
							}
							break;
							case 2:
							{
								top1  = treeMesh;
							}
							break;
							case 3:
							{
								top1  = tennamentMesh;
							}
							break;
							case 4:
							{
								top1  = lobbyHotelMesh;
							}
							break;
							
							case 8:
							{
								top1 = busMesh;
							}
							break;
							
							case 9:
							{
								top1 = randomCondoMain;
							}
							break;
							
							case 10:
							{
								top1 = randomCondoTower;
							}
							break;
							
							case 11:
							{
								top1 = randomCondoDualTower;
							}
							break;
							
							case 12:
							{
								top1 = bridgeMesh;
							}
							break;
							
							case 30:
							{
								top1 = dualHotelMesh;
							}
							break;
							
							case 31:
							{
								top1 = dualHotelBridgeMesh;
							}
							break;
							case 32:
							{
								top1 = airportMesh;
							}
							break;
							
							case 33:
							{
								top1 = airportPlaneMesh;
							}
							break;
							
							case 34:
							{
								top1 = casinoMesh;
							}
							break;
							
							case 35:
							{
								
							}
							break;
							
							case 36:
							{
								top1 = parasailerMesh;
							}
							break;
							
							case 37:
							{
								top1 = randomHotelMainMesh;
							}
							break;
							
							case 38:
							{
								
								top1 = randomHotelMedMesh;
							}
							break;
							
							case 39:
							{

								top1 = randomHotelCoverMesh;
							}
							break;
							default:
							{
	
								// The base class's helper picks the mesh from the block, starting
								// from referenceBlock.
								top1 = switchCommon(top1,workingBlock);
							}
								break;
	
						}
	
						drawBlocks(gl, thread,renderer,top1);
	
						gl.glPopMatrix();
					}
	
					// Runs for every block, including ones skipped above, and outside the matrix
					// push/pop.
					drawDebugBlocks(gl, thread,renderer,top1);
	
				}
			}
			// The plane is drawn after all blocks, outside the block-list lock but still under the
			// thread lock.
			drawPlane(gl,thread,renderer);
	
			// Lighting and depth testing are switched off so the GUI draws flat and on top of the
			// 3D scene.
			gl.glDisable(GL10.GL_LIGHTING);
			gl.glDisable(GL10.GL_DEPTH_TEST);
			drawGUI(gl,thread,renderer);
	
			viewPerspective(gl);
	
		}
	}
	
	
	@Override
	public void setupLights(GL10 gl)
	{
		super.setupLights(gl);
		// Replaces the base light position after the base call. A w of 1.0 marks it as a
		// positional light in OpenGL's convention.
		lightPos = new float[] { -7, 4, 60, 1.0f };
		
		// Pale yellow fog colour as RGBA.
		float fogColor[] = new float[] { 1f, 1f, 0.8f, 1f };
		gl.glEnable(GL10.GL_FOG);
		// With GL_EXP2 the fog factor is exp(-(density·z)²). At density 0.03 and distance 24 this
		// gives exp(-0.518) ≈ 0.60, so about 60% of the fragment's own colour remains.
		gl.glFogx(GL10.GL_FOG_MODE, GL10.GL_EXP2);
		gl.glFogfv(GL10.GL_FOG_COLOR, fogColor, 0);
		gl.glFogf(GL10.GL_FOG_DENSITY, 0.03f);
	}

}
