/*
 * Draws the level-select menu each frame from state held by a MenuThread: it copies the camera
 * position, draws a fixed sky backdrop, places the camera with gluLookAt, then draws every level
 * card and the selector markers. When any button is visible, it also draws the four difficulty
 * buttons, with their lock labels and medals, for the selected level. A 2D pass in a 480x320
 * orthographic view then draws the swipe hint, an upsell banner and a fading mask. The same
 * SimplePlane meshes are reused for many draws, so each draw first overwrites position, texture
 * and alpha. onSurfaceCreated loads the textures and sets up blending and two lights, and
 * onSurfaceChanged sets the perspective projection that viewOrtho temporarily replaces.
 */
package cn.garlabex.papersplaneh.glview.menu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import cn.garlabex.papersplaneh.PaperPlaneX;
import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.glview.GLRenderer;
import cn.garlabex.papersplaneh.glview.GLTextures;
import cn.garlabex.papersplaneh.glview.Mesh;
import cn.garlabex.papersplaneh.glview.game.GLGameRenderer;
import cn.garlabex.papersplaneh.glview.game.meshes.Airplane;
import cn.garlabex.papersplaneh.glview.game.meshes.ReferenceCube;
import cn.garlabex.papersplaneh.glview.game.meshes.SimplePlane;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.Effect;
import cn.garlabex.papersplaneh.states.menu.LevelInfo;
import cn.garlabex.papersplaneh.states.menu.MenuThread;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the level-select menu: a backdrop, one card per level, selector markers, difficulty
 * buttons with medals for the selected level, and a 2D overlay. All state is read from menuThread,
 * which must be set before the first frame.
 */
public class GLMenuRenderer extends GLRenderer implements GLSurfaceView.Renderer{

	public static GLGameRenderer self;
	/**
	 * Source of the camera, mode, alphas and level list; onDrawFrame builds the whole frame inside
	 * synchronized(menuThread), so changes made under the same lock are never seen half-applied.
	 */
	public MenuThread menuThread;
	public ActorBlock workingBlock;
	public Effect workingEffect;
	public Mesh workingMesh;
	private ReferenceCube referenceBlock;
	/**
	 * Applied with glClearColor after the clear in each frame, so a change shows up on the
	 * following frame; the first frame clears to the white set in onSurfaceCreated.
	 */
	public float[] clearColor = new float[] { 0.0f, 0.0f, 0.0f, 1.0f };
	/**
	 * Shared quads: each is repositioned, retextured and re-faded before every draw, so any field
	 * left unset keeps its value from the previous use.
	 */
	public SimplePlane swipe, sky, mask, info, infoButton, infoMedal, fpupsell;
	public LevelInfo workingInfo;
	/**
	 * Loaded once in the constructor; drawGUI uses them to choose which upsell banner, if any, is
	 * shown.
	 */
	public boolean showRated, showFacebook;
	/**
	 * Camera position copied from menuThread at the start of each frame; LIGHT0 is placed on the
	 * same ray at 1.7 times the distance.
	 */
	public float cx,cy,cz;
	public Mesh airplane;

	public GLMenuRenderer() {
		super();

		// Read from the private PPX_PREF preferences; both default to false when the keys are
		// absent, which makes drawGUI pick the rate banner.
		SharedPreferences prefs = PaperPlaneX.paperplane.getSharedPreferences("PPX_PREF", Activity.MODE_PRIVATE);
		showRated = prefs.getBoolean("rated", false);
		showFacebook = prefs.getBoolean("likedonfacebook", false);
		
		fpupsell = new SimplePlane(58,32,   R.drawable.fpupsell);

		referenceBlock = new ReferenceCube(1, 1, R.drawable.wavecademask);
		swipe = new SimplePlane(32,32, R.drawable.swipe);
		sky = new SimplePlane(30,15, R.drawable.menu);
		mask = new SimplePlane(512,256, R.drawable.wavecademask);
		info = new SimplePlane(2,2,   R.drawable.medal_bronze);
		infoButton = new SimplePlane(1.5f,.4f,   R.drawable.medal_bronze);
		infoMedal = new SimplePlane(.5f,.25f,   R.drawable.medal_bronze);
		airplane = new Airplane(2,2, 2130838376);
	}

	private void drawGUI(GL10 gl) {

		// Pushes both projection and modelview matrices; onDrawFrame pops them with
		// viewPerspective after drawGUI returns. The view spans 480x320 units with the origin at
		// the bottom-left, so (430, 40) is near the bottom-right on any screen size.
		viewOrtho(gl, 480, 320);

		gl.glPushMatrix();
		swipe.x = 430;
		swipe.y = 40;
		// Start mode swaps the hint texture; in startLevel mode the hint is not drawn at all.
		if(menuThread.mode=="start")
		{
			swipe.textref =R.drawable.swipe2;

		}else{
			swipe.textref =R.drawable.swipe;
		}
		if(menuThread.mode!="startLevel")
			swipe.draw(gl, this);

		gl.glPopMatrix();


		gl.glPushMatrix();
		fpupsell.x = 75;
		fpupsell.y = 40;
		fpupsell.textref = R.drawable.fpupsell;
		// The banner appears only before any action this session and outside start mode: the rate
		// banner when neither flag is set, the plain banner when rated but not liked, and nothing
		// once liked.
		if(!menuThread.actionThisSession)
		{
			if(menuThread.mode!="start" && !showRated &&  !showFacebook)
			{
				fpupsell.textref =R.drawable.fpupsellrate;
				fpupsell.draw(gl, this);
			}else if(menuThread.mode!="start" && showRated &&  !showFacebook){
				fpupsell.textref =R.drawable.fpupsell;
				fpupsell.draw(gl, this);
			}
		}
		gl.glPopMatrix();

		gl.glPushMatrix();

		// Mask fades out as maskScale grows: below 0.5 it is opaque, from 0.5 its alpha is 1 -
		// maskScale/20 (maskScale 10 gives 0.5), and at 20 or more it is not drawn.
		if (menuThread.maskScale < 20.0f) {
			if (menuThread.maskScale < .5f) {
				mask.rgba[3] = 1.0f;

			} else {

				mask.rgba[3] = 1.0f - (menuThread.maskScale / 20.0f);
			}

			// Centre of the 480x320 ortho view.
			mask.x = 240;
			mask.y = 160;

			mask.draw(gl, this);
		}
		gl.glPopMatrix();

	}


	/**
	 * Saves the current projection and modelview, then replaces them with a 2D projection i by j
	 * units wide, origin at the bottom-left and depth -1 to 1; viewPerspective pops exactly these
	 * two pushes.
	 */
	private void viewOrtho(GL10 gl, int i, int j) {

		gl.glMatrixMode(GL10.GL_PROJECTION); // Select Projection
		gl.glPushMatrix(); // Push The Matrix
		gl.glLoadIdentity(); // Reset The Matrix
		gl.glOrthof(0, i, 0, j, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW); // Select Modelview Matrix
		gl.glPushMatrix(); // Push The Matrix
		gl.glLoadIdentity(); 
	}

	/**
	 * Restores the matrices saved by viewOrtho; calling it without a matching viewOrtho would pop
	 * one level more than was pushed on each stack.
	 */
	private void viewPerspective(GL10 gl) {

		gl.glMatrixMode(GL10.GL_PROJECTION); // Select Projection
		gl.glPopMatrix(); // Pop The Matrix
		gl.glMatrixMode(GL10.GL_MODELVIEW); // Select Modelview Matrix
		gl.glPopMatrix(); // Pop The Matrix
	}


	public void onDrawFrame(GL10 gl) {


		synchronized (menuThread) {

			try {
				wait();

			} catch (Exception e) {

			}


			gl.glClear(GL10.GL_COLOR_BUFFER_BIT |   GL10.GL_DEPTH_BUFFER_BIT);
			gl.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);

			// Resets modelview so the sky below is placed in eye space, before gluLookAt applies
			// the camera.
			gl.glLoadIdentity();				

			cx = menuThread.cx;
			cz = menuThread.cz;
			cy = menuThread.cy;
			// Sky is drawn without depth test or lighting, so it is never shaded and everything
			// drawn afterwards lands on top of it.
			gl.glDisable(GL10.GL_DEPTH_TEST);
			gl.glDisable(GL10.GL_LIGHTING);

			gl.glPushMatrix();
			sky.x = (0);
			sky.y = (0);
			sky.z = (-24);	 
			
			// Sky is half transparent in start mode and opaque otherwise.
			if(menuThread.mode=="start")
				sky.rgba[3] =(.5f);
			else
				sky.rgba[3] =(1);
			
			sky.draw(gl, this);
			gl.glPopMatrix();

			// Camera looks at the origin with Y up; level cards and buttons are positioned around
			// that origin.
			GLU.gluLookAt(gl,
					cx,
					cy, 
					cz,
					0.0f,
					0.0f,
					0.0f,
					0.0f,
					1.0f,
					0.0f);		
			gl.glEnable(GL10.GL_DEPTH_TEST);

			// LIGHT0 follows the camera: a camera at (0,0,10) puts it at (0,0,17), while LIGHT1
			// stays at (25,0,25). Both are set after gluLookAt, so GL transforms them by the
			// camera matrix.
			float[] position1 = {cx*1.7f, cy*1.7f, cz*1.7f, 1};
			float[] position2 = {25, 0,25, 1};

			gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, position1, 0);
			gl.glLightfv(GL10.GL_LIGHT1, GL10.GL_POSITION, position2, 0);
			gl.glEnable(GL10.GL_LIGHTING);



			// Holding the levels list lock keeps its size and elements stable across the loops
			// below.
			synchronized (menuThread.levels) {




				for (int x = 0; x < menuThread.levels.size(); x++) {
					workingInfo = menuThread.levels.get(x);
					gl.glPushMatrix();

					info.ry = workingInfo.ry;
					// Cards move outward as their marker fades in: markerAlpha 1 scales x and z by
					// 1.185, so a card at x=10 sits at 11.85; y is unchanged.
					info.x = workingInfo.x*(1+(workingInfo.markerAlpha*.185f));
					info.y = workingInfo.y;
					info.z =workingInfo.z*(1+(workingInfo.markerAlpha*.185f));				
					// Cards are dimmed to half alpha in start mode.
					if(menuThread.mode!="start")
						info.rgba[3] =(1);
					else
						info.rgba[3] =(.5f);
					info.textref = (workingInfo.texture);
					info.draw(gl, this);

					gl.glPopMatrix();
				}

				// Second pass, after all cards: a selector marker for each level whose markerAlpha
				// is above zero, at the marker position (mx, my, mz) pushed outward by up to 10%.
				for (int x = 0; x < menuThread.levels.size(); x++) {
					workingInfo = menuThread.levels.get(x);
					if (workingInfo.markerAlpha > 0) {


						// Marker is drawn unlit; lighting is restored right after it.
						gl.glDisable(GL10.GL_LIGHTING);


						gl.glPushMatrix();




						info.ry = workingInfo.ry;
						info.x = workingInfo.mx*(1+(workingInfo.markerAlpha*.1f));
						info.y = workingInfo.my;
						info.z =workingInfo.mz*(1+(workingInfo.markerAlpha*.1f));	

						info.textref = (R.drawable.selector);
						// Marker alpha doubles as its fade: at 0 the marker is skipped, at 1 it is
						// opaque.
						info.rgba[3] =(workingInfo.markerAlpha);


						info.draw(gl, this);


						gl.glPopMatrix();

						gl.glEnable(GL10.GL_LIGHTING);


					}


				}
				
				// The difficulty panel is drawn only while at least one button alpha is positive;
				// inside it lighting stays off until the end of the block.
				if( menuThread.but2alpha>0||	menuThread.but3alpha>0||	menuThread.but4alpha>0||menuThread.but1alpha>0) 
				{
					gl.glDisable(GL10.GL_LIGHTING);

				// In start mode a tall select-level prompt is drawn at 1.4 times the selected
				// level's marker position, just inside the buttons at 1.5, faded by but1alpha.
				if(menuThread.mode=="start") {
					gl.glPushMatrix();

					workingInfo = menuThread.getSelectedLevelInfo();
					infoButton.x = workingInfo.mx*1.4f;
					infoButton.y = -.05f;
					infoButton.z = workingInfo.mz*1.4f;	
					infoButton.xscale = 2.0f;
					infoButton.yscale = 8.0f;
					infoButton.textref =R.drawable.selectlevel;
					infoButton.rgba[3] = menuThread.but1alpha;
					infoButton.draw(gl,this);

					gl.glPopMatrix();
				}
				
				// Resets the 2 by 8 scale set for the prompt so it does not carry over to the
				// difficulty buttons.
				infoButton.xscale = -1.0f;
				infoButton.yscale = -1.0f;
			

				workingInfo = menuThread.getSelectedLevelInfo();
				gl.glPushMatrix();

				// Buttons share one radius, 1.5 times the marker position, stacked at y 1.2 for
				// easy, 0.4 medium, -0.4 hard and -1.2 for the fourth (fullon); startDifficulty 0
				// to 3 follows the same order.
				infoButton.ry = workingInfo.ry;
				infoButton.y = -1.2f;
				infoButton.x = workingInfo.mx*1.5f;
				infoButton.z = workingInfo.mz*1.5f;


				// A lock code above zero replaces the label with the text for its unlock
				// requirement, and unknown codes keep the plain button; only this fourth button
				// handles code 7.
				int textReference = R.drawable.button_fullon;
				if (workingInfo.fullon_lock > 0) {

					switch (workingInfo.fullon_lock) {					
					case 1:
						textReference =R.drawable.button_easybronzeunlock;
						break;		

					case 2:
						textReference =R.drawable.button_mediumbronzeunlock;
						break;			

					case 3:
						textReference =R.drawable.button_mediumsilverunlock;
						break;			

					case 4:
						textReference =R.drawable.button_unlockallhards;
						break;			

					case 5:
						textReference =R.drawable.button_unlockcanyonrunmedium;
						break;	


					case 6:
						textReference =R.drawable.button_unlockeveningcitymedium;
						break;			
					case 7:
						textReference =R.drawable.button_getsilveronhard;
						break;			
					default:

						break;
					}


				}


				infoButton.textref =(textReference);
				// Each button and its medal share one alpha: but4alpha here, but3alpha for hard,
				// but2alpha for medium, but1alpha for easy.
				infoButton.rgba[3] =(menuThread.but4alpha);


				infoButton.draw(gl, this);


				gl.glPopMatrix();
				gl.glPushMatrix();
				// Highlight for the chosen difficulty: the same quad, keeping the button's y and
				// rotation, drawn with the selected texture at 1.501 instead of 1.5 times the
				// marker position, so it is not at exactly the button's depth.
				if(menuThread.startDifficulty==3)
				{
					infoButton.textref =(R.drawable.button_selected);

					infoButton.z =(workingInfo.mz*1.501f);	
					infoButton.x =(workingInfo.mx*1.501f);
					infoButton.draw(gl, this);

				}

				gl.glPopMatrix();

				// A medal shows only for an unlocked difficulty with a medal value of zero or
				// more; 0 to 3 pick none, bronze, silver and gold, and any other value keeps
				// whatever texture infoMedal had from its last draw.
				if ((workingInfo.medal_fullon >= 0)&&(workingInfo.fullon_lock==0)) {				

					gl.glPushMatrix();

					infoMedal.ry = workingInfo.ry;
					infoMedal.x = workingInfo.mx*1.5010f;
					// Each medal sits 0.3 below its button: -1.5 here, -0.7 for hard, 0.1 for
					// medium and 0.9 for easy.
					infoMedal.y = -1.5f;
					infoMedal.z = workingInfo.mz*1.5010f;

					switch (workingInfo.medal_fullon) {
					case (0):
						infoMedal.textref = R.drawable.medal_none;
						break;

					case (1):
						infoMedal.textref = R.drawable.medal_bronze;
						break;
					case (2):
						infoMedal.textref = R.drawable.medal_silver;
						break;
					case (3):
						infoMedal.textref = R.drawable.medal_gold;
						break;
					default:
						break;
					}

					infoMedal.rgba[3] =(menuThread.but4alpha);
					infoMedal.draw(gl,this);

					gl.glPopMatrix();
				}

				
				gl.glPushMatrix();

				infoButton.ry = workingInfo.ry;
				infoButton.y = -.4f;
				infoButton.x = workingInfo.mx*1.5f;
				infoButton.z = workingInfo.mz*1.5f;


				textReference = R.drawable.button_hard;
				// Hard uses the same lock codes as the fourth button, except that 7 falls to the
				// default and keeps the plain hard label.
				if (workingInfo.hard_lock > 0) {

					switch (workingInfo.hard_lock) {					
					case 1:
						textReference = R.drawable.button_easybronzeunlock;
						break;		

					case 2:
						textReference = R.drawable.button_mediumbronzeunlock;
						break;			

					case 3:
						textReference = R.drawable.button_mediumsilverunlock;
						break;			

					case 4:
						textReference = R.drawable.button_unlockallhards;
						break;			

					case 5:
						textReference = R.drawable.button_unlockcanyonrunmedium;
						break;	


					case 6:
						textReference = R.drawable.button_unlockeveningcitymedium;
						break;			

					default:

						break;
					}


				}
				
				infoButton.textref =(textReference);
				infoButton.rgba[3] =(menuThread.but3alpha);


				infoButton.draw(gl, this);


				gl.glPopMatrix();
				gl.glPushMatrix();
				if(menuThread.startDifficulty==2)
				{
					infoButton.textref =(R.drawable.button_selected);

					infoButton.z =(workingInfo.mz*1.501f);	
					infoButton.x =(workingInfo.mx*1.501f);
					infoButton.draw(gl, this);

				}

				gl.glPopMatrix();

				if ((workingInfo.medal_hard >= 0)&&(workingInfo.hard_lock==0)) {				

					gl.glPushMatrix();

					infoMedal.ry = workingInfo.ry;
					infoMedal.x = workingInfo.mx*1.5010f;
					infoMedal.y = -0.70000005f;
					infoMedal.z = workingInfo.mz*1.5010f;

					switch (workingInfo.medal_hard) {
					case (0):
						infoMedal.textref = R.drawable.medal_none;
						break;

					case (1):
						infoMedal.textref = R.drawable.medal_bronze;
						break;
					case (2):
						infoMedal.textref = R.drawable.medal_silver;
						break;
					case (3):
						infoMedal.textref = R.drawable.medal_gold;
						break;
					default:
						break;
					}
					infoMedal.rgba[3] =(menuThread.but3alpha);
					infoMedal.draw(gl,this);

					gl.glPopMatrix();
				}

				
				gl.glPushMatrix();
				workingInfo = menuThread.getSelectedLevelInfo();

				infoButton.ry = workingInfo.ry;
				infoButton.y = .4f;
				infoButton.z = workingInfo.mz*1.5f;
				infoButton.x = workingInfo.mx*1.5f;



				textReference = R.drawable.button_medium;
				// Medium and easy use the same six lock codes as hard.
				if (workingInfo.med_lock > 0) {

					switch (workingInfo.med_lock) {					
					case 1:
						textReference = R.drawable.button_easybronzeunlock;
						break;		

					case 2:
						textReference = R.drawable.button_mediumbronzeunlock;
						break;			

					case 3:
						textReference = R.drawable.button_mediumsilverunlock;
						break;			

					case 4:
						textReference = R.drawable.button_unlockallhards;
						break;			

					case 5:
						textReference = R.drawable.button_unlockcanyonrunmedium;
						break;	


					case 6:
						textReference = R.drawable.button_unlockeveningcitymedium;
						break;			

					default:

						break;
					}


				}

				infoButton.textref =(textReference);
				infoButton.rgba[3] =(menuThread.but2alpha);


				infoButton.draw(gl, this);


				gl.glPopMatrix();
				gl.glPushMatrix();
				if(menuThread.startDifficulty==1)
				{
					infoButton.textref =(R.drawable.button_selected);

					infoButton.z =(workingInfo.mz*1.501f);	
					infoButton.x =(workingInfo.mx*1.501f);
					infoButton.draw(gl, this);

				}

				gl.glPopMatrix();
				if ((workingInfo.medal_medium >= 0)&&(workingInfo.med_lock==0)) {				

					gl.glPushMatrix();

					infoMedal.ry = workingInfo.ry;

					infoMedal.y = 0.099999994f;
					infoMedal.z = workingInfo.mz*1.5010f;
					infoMedal.x = workingInfo.mx*1.5010f;
					switch (workingInfo.medal_medium) {
					case (0):
						infoMedal.textref = R.drawable.medal_none;
						break;

					case (1):
						infoMedal.textref = R.drawable.medal_bronze;
						break;
					case (2):
						infoMedal.textref = R.drawable.medal_silver;
						break;
					case (3):
						infoMedal.textref = R.drawable.medal_gold;
						break;
					default:
						break;
					}
					infoMedal.rgba[3] =(menuThread.but2alpha);
					infoMedal.draw(gl,this);

					gl.glPopMatrix();
				}

				gl.glPushMatrix();
				workingInfo = menuThread.getSelectedLevelInfo();

				infoButton.ry = workingInfo.ry;
				infoButton.y = 1.2f;
				infoButton.x = workingInfo.mx*1.5f;

				infoButton.z = workingInfo.mz*1.5f;


				textReference = R.drawable.button_easy;
				if (workingInfo.easy_lock > 0) {

					switch (workingInfo.easy_lock) {					
					case 1:
						textReference = R.drawable.button_easybronzeunlock;
						break;		

					case 2:
						textReference = R.drawable.button_mediumbronzeunlock;
						break;			

					case 3:
						textReference = R.drawable.button_mediumsilverunlock;
						break;			

					case 4:
						textReference = R.drawable.button_unlockallhards;
						break;			

					case 5:
						textReference = R.drawable.button_unlockcanyonrunmedium;
						break;	


					case 6:
						textReference = R.drawable.button_unlockeveningcitymedium;
						break;			

					default:

						break;
					}


				}

				infoButton.textref =(textReference);
				infoButton.rgba[3] =(menuThread.but1alpha);
				infoButton.draw(gl, this);


				gl.glPopMatrix();
				gl.glPushMatrix();
				// startDifficulty 0 marks easy, the top button.
				if(menuThread.startDifficulty==0)
				{
					infoButton.textref =(R.drawable.button_selected);

					infoButton.z =(workingInfo.mz*1.501f);	
					infoButton.x =(workingInfo.mx*1.501f);
					infoButton.draw(gl, this);

				}

				gl.glPopMatrix();
				if ((workingInfo.medal_easy >= 0)&&(workingInfo.easy_lock==0)) {				

					gl.glPushMatrix();

					infoMedal.ry = workingInfo.ry;
					infoMedal.x = workingInfo.mx*1.5010f;
					infoMedal.y = 0.90000004f;
					infoMedal.z = workingInfo.mz*1.5010f;
					switch (workingInfo.medal_easy) {
					case (0):
						infoMedal.textref = R.drawable.medal_none;
						break;

					case (1):
						infoMedal.textref = R.drawable.medal_bronze;
						break;
					case (2):
						infoMedal.textref = R.drawable.medal_silver;
						break;
					case (3):
						infoMedal.textref = R.drawable.medal_gold;
						break;
					default:
						break;
					}
					infoMedal.rgba[3] =(menuThread.but1alpha);
					infoMedal.draw(gl,this);

					gl.glPopMatrix();
				}
				// Restores the lighting turned off at the start of the panel block.
				gl.glEnable(GL10.GL_LIGHTING);
				}
				
				
				
				
			}


			// The 2D overlay is unlit; drawGUI switches to the ortho view and viewPerspective
			// undoes it, so the two calls stay paired inside every frame.
			gl.glDisable(GL10.GL_LIGHTING);

			
			drawGUI(gl);


			viewPerspective(gl);




		}
	}

	/**
	 * Runs on surface creation and resize: a 60 degree vertical field of view with aspect
	 * width/height (800x480 gives about 1.67), drawing from 0.1 to 32 units, which keeps the sky
	 * quad at z=-24 inside the far plane.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		gl.glViewport(0,0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		GLU.gluPerspective(gl, 60.0f, (float) width / (float) height, 0.1f, 32.0f);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();



	}

	/**
	 * Runs whenever a GL context is created, and a new context has none of the earlier textures,
	 * so a fresh GLTextures is built for this gl each time.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		if (textures != null) {
			textures = null;
		}
		textures = new GLTextures(gl);
		// Each drawable is queued with add, and all of them are loaded by the single loadTextures
		// call below.
		textures.add(R.drawable.button_getsilveronhard);
		textures.add(R.drawable.fpupsell);
		textures.add(R.drawable.fpupsellrate);
		
		textures.add(R.drawable.button_selected);
		textures.add(R.drawable.button_fullon);
		textures.add(R.drawable.button_easybronzeunlock);
		textures.add(R.drawable.button_unlockcanyonrunmedium);
		
		textures.add(R.drawable.button_unlockeveningcitymedium);
		textures.add(R.drawable.button_unlockallhards);

		textures.add(R.drawable.selectlevel);
		textures.add(R.drawable.swipe);
		textures.add(R.drawable.swipe2);
		textures.add(R.drawable.wavecademask);
		textures.add(R.drawable.menu);
		textures.add(R.drawable.button_mediumbronzeunlock);
		textures.add(R.drawable.button_mediumsilverunlock);
		textures.add(R.drawable.medal_silver);
		textures.add(R.drawable.medal_gold);
		textures.add(R.drawable.medal_bronze);
		textures.add(R.drawable.medal_silver);
		textures.add(R.drawable.medal_none);
		textures.add(R.drawable.medal_gold);

		// Standard level textures
		textures.add(R.drawable.menu_canyon);
		textures.add(R.drawable.menu_tutorial);
		textures.add(R.drawable.menu_city);
		textures.add(R.drawable.menu_river);
		textures.add(R.drawable.menu_future);
		textures.add(R.drawable.menu_station);

		textures.add(R.drawable.button_left);

		// Menu textures
		textures.add(R.drawable.button_easy);
		textures.add(R.drawable.button_medium);
		textures.add(R.drawable.button_hard);
		textures.add(R.drawable.selector);

		textures.add(R.drawable.space);

		// Menu ship
		textures.add(R.drawable.plane);

		textures.loadTextures();




		// The white clear colour applies only to the first frame; onDrawFrame sets clearColor in
		// every frame after that.
		gl.glClearColor(1.0f, 1.0f, 1.0f, 1);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(2.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		gl.glDisable(GL10.GL_LINE_SMOOTH);

		// Alpha blending lets the rgba[3] values set in onDrawFrame and drawGUI fade the quads.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		float[] light0Ambient = { 0.3f, 0.3f, 0.3f, 1f };
		float[] light0Diffuse = { 1.0f, 1.0f, 1.0f, 1f };
		float[] light1Ambient = { 0.0f, 0.0f, 0.0f, 1f };
		float[] light1Diffuse = { 0.8f, 0.6f, 0.8f, 1f };

		float[] materialAmbient = {0.2f,0.2f, 0.2f, 1};
		float[] materialDiffuse = {0.9f, 0.9f, 0.9f, 1};

		// Two lights: LIGHT0 is white with some ambient, and LIGHT1 has a pinkish diffuse and no
		// ambient.
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_LIGHT0);
		gl.glEnable(GL10.GL_LIGHT1);

		gl.glMaterialfv(GL10.GL_FRONT, GL10.GL_AMBIENT, materialAmbient, 0);
		gl.glMaterialfv(GL10.GL_FRONT, GL10.GL_DIFFUSE, materialDiffuse, 0);

		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, light0Ambient, 0);
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, light0Diffuse, 0);
		gl.glLightfv(GL10.GL_LIGHT1, GL10.GL_AMBIENT, light1Ambient, 0);
		gl.glLightfv(GL10.GL_LIGHT1, GL10.GL_DIFFUSE, light1Diffuse, 0);

		// Starting position for both lights; onDrawFrame replaces both positions every frame.
		float[] position1 = {2, 1, 20, 1};

		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, position1, 0);
		gl.glLightfv(GL10.GL_LIGHT1, GL10.GL_POSITION, position1, 0);
		



	}	
}
