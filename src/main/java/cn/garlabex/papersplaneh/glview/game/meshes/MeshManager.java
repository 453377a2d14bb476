/*
 * Holds the meshes, textures and per-frame camera state that draw one game view through OpenGL ES
 * 1.x fixed-function calls. loadGeometryDefaults builds the meshes and loadTexturesDefaults
 * registers drawables with GLTextures, while onSurfaceCreated resets GL state and lighting. Each
 * onDrawFrame copies plane and bomb state from the GameThread under the plane lock into fields
 * such as cx, cry and bx, then draws sky, terrain strips and cloud cover from that copy. drawPlane
 * reads the same copied fields, and drawGUI switches to a 480 by 320 orthographic view for the
 * HUD. drawBlocks poses a mesh that switchCommon picks from a block's meshId.
 */
package cn.garlabex.papersplaneh.glview.game.meshes;

import android.opengl.GLU;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.glview.GLNumbers;
import cn.garlabex.papersplaneh.glview.GLRenderer;
import cn.garlabex.papersplaneh.glview.GLTextures;
import cn.garlabex.papersplaneh.glview.Mesh;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.Effect;
import cn.garlabex.papersplaneh.states.game.GameThread;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MeshManager
{
    /**
     * loadTexturesDefaults replaces this with a new GLTextures bound to the GL context it is
     * given.
     */
    public GLTextures textures;

    public Vector gblocks;

    /**
     * skySpace is drawn behind the scene and cloudCover over it, and both fade in as the plane
     * climbs above height 20.
     */
    public SimplePlane skySpace;
    public SimplePlane cloudCover;

    /**
     * switchCommon selects these by meshId 200 to 208. Each is built at the same 1 by 1 size with
     * the terrain_3 texture.
     */
    public Mesh challengeLoopMesh;
    public Mesh challengeLoopMesh2;
    public Mesh challengeLoopMesh3;
    public Mesh challengeLoopMesh4;
    public Mesh challengeLoopMesh5;
    public Mesh challengeLoopMesh6;
    public Mesh challengeLoopMesh7;
    public Mesh challengeWallMesh;

    public Mesh terrain1;
    public Mesh terrain2;
    /**
     * renderTerrain draws this mesh for every strip and every terrain type, so it must be assigned
     * before the first onDrawFrame.
     */
    public Mesh terrain;


    public Airplane airplane;

    /**
     * Plane rotation angles copied from game.plane each frame. crzl is a separate value that only
     * tilts the sky and space backdrops.
     */
    public float crx = 0.0f;
    public float cry;
    public float crz;
    public float crzl = 0.0f;
    public int alt = 0;

    /**
     * Passed as GL_POSITION for LIGHT0 right after gluLookAt, so it needs at least four floats and
     * must be set before onDrawFrame runs.
     */
    public float lightPos[];

    public Mesh star;

    public Mesh starBonus;
    public Mesh starBomb;
    public Mesh starBoost;

    public Mesh explosion;
    public Mesh particle;
    public Mesh target;

    public SimplePlane number;
    public SimplePlane label;
    public SimplePlane medal;
    public SimplePlane gameOverPanel;
    public SimplePlane sky;
    public SimplePlane swipe;
    public SimplePlane background;

    /**
     * onDrawFrame copies game.plane into these fields while holding its lock, so later drawing
     * reads one consistent set of values without holding it.
     */
    public float cxs;
    public float cys;
    public float czs;
    public float cx;
    public float cy;
    public float cz;
    /**
     * Copied from plane.ly and divided by yFollow to get the camera's target height.
     */
    public float cly;
    public float offsetSpeed;
    public float offsetOrbit;
    public float gameOverPan;

    public String scoreString;

    /**
     * drawBlocks reads the workingBlock field, not a parameter, so the caller must set it first.
     * The workingMesh parameter of drawBlocks shadows the field of the same name.
     */
    public Mesh workingMesh;
    public Effect workingEffect;
    public ActorBlock workingBlock;

    public float[] localLightPosition;

    /**
     * Set on each frame by whether game.bomb is non-null. bx, by and bz then hold the bomb
     * position that drawPlane uses.
     */
    public boolean drawBomb;
    public float bx;
    public float by;
    public float bz;

    public int difficulty;
    public Mesh bombMesh;
    public ReferenceCube referenceBlock;
    /**
     * Divisor applied to plane.ly for the camera target height. onDrawFrame sets it to 1.35 before
     * each use.
     */
    public float yFollow = 1.4f;
    /**
     * X and Y of the gluLookAt up vector, copied from plane.upX and plane.upY. The Z component
     * passed is always 0.
     */
    public float camUpX;
    public float camUpY;

    public int level = 0;

    /**
     * RGBA components in the 0..1 range that onDrawFrame hands to glClearColor.
     */
    public float[] clearColor = new float[] {0.5647059f, 0.7019608f, 0.8156863f, 1.0f};

    /**
     * Camera eye position computed by the most recent onDrawFrame.
     */
    public float eyeX;
    public float eyeY;
    public float eyeZ;

    public MeshManager()
    {

    }

    /**
     * Stores only the level. Meshes and textures are built later by the load methods.
     */
    public MeshManager(int level)
    {
        this.level = level;
    }

    /**
     * The body is empty, so the call from onSurfaceCreated loads nothing unless an override
     * provides one. loadTexturesDefaults holds the default list.
     */
    public void loadTextures(GL10 gl)
    {
    }

    /**
     * The body is empty, so nothing is built unless an override provides it or
     * loadGeometryDefaults is called.
     */
    public void loadGeometry()
    {
    }

    /**
     * Builds the default meshes that drawPlane, drawGUI and switchCommon use, so it must run
     * before any of them. HUD planes such as number, label and medal are sized in units of the 480
     * by 320 ortho view.
     */
    public void loadGeometryDefaults()
    {
        //mesh
        this.challengeLoopMesh = new ChallengeLoopMesh(1f, 1f, R.drawable.terrain_3);
        this.challengeLoopMesh2 = new ChallengeLoop2Mesh(1f, 1f, R.drawable.terrain_3);
        this.challengeLoopMesh3 = new ChallengeLoop3Mesh(1f, 1f, R.drawable.terrain_3);
        this.challengeLoopMesh4 = new ChallengeLoop4Mesh(1f, 1f, R.drawable.terrain_3);
        this.challengeLoopMesh5 = new ChallengeLoop5Mesh(1f, 1f, R.drawable.terrain_3);
        this.challengeLoopMesh6 = new ChallengeLoop6Mesh(1f, 1f, R.drawable.terrain_3);
        this.challengeLoopMesh7 = new ChallengeLoop7Mesh(1f, 1f, R.drawable.terrain_3);
        this.challengeWallMesh = new ChallengeWallMesh(1f, 1f, R.drawable.terrain_3);
        // These 0.2 scales are only the starting values, because drawPlane sets 0.05 on each call
        // before drawing.
        this.airplane = new Airplane(2f, 2f, 2f, R.drawable.plane);
        this.airplane.x = 0;
        this.airplane.xscale = 0.2f;
        this.airplane.yscale = 0.2f;
        this.airplane.zscale = 0.2f;

        this.swipe = new SimplePlane(32, 32, R.drawable.tilt);

        // A small bomb mesh drawn at the live bomb position. rx -90 gives it the same turn that
        // the star meshes get.
        this.bombMesh = new StarBombMesh(0.1f, 0.1f, R.drawable.bonuses);
        this.bombMesh.xscale = 0.1f;
        this.bombMesh.yscale = 0.1f;
        this.bombMesh.zscale = 0.1f;

        this.bombMesh.rx = -90;

        this.referenceBlock = new ReferenceCube(1f, 1f, R.drawable.medal_bronze);
        this.referenceBlock.rx = -90;

        this.star = new StarMesh(1f, 1f, R.drawable.terrain_0);
        this.star.rx = -90;

        // drawBlocks uses explosion, particle and target when switchCommon maps meshId 14, 16 and
        // 15 to them.
        explosion = new ExplosionMesh(1, 1, R.drawable.bonuses);
        this.particle = new SimplePlane(0.07f, 0.07f, R.drawable.bonuses);
        this.target = new BombTargetMesh(1f, 1f, R.drawable.bonuses);

        starBonus = new StarBonusMesh(1f, 1f, R.drawable.baloon);
        starBonus.rx = -90;

        starBoost = new StarBoostMesh(1f, 1f, R.drawable.baloon);
        starBonus.rx = -90;

        starBomb = new StarBombMesh(1f, 1f, R.drawable.baloon);
        starBonus.rx = -90;

        // Sky planes are drawn before gluLookAt, with only the identity modelview, so z -23 places
        // this plane straight in front of the camera.
        this.skySpace = new SimplePlane(50, 37.5f, R.drawable.space);
        this.skySpace.z = -23;

        // The n0 texture is only the starting reference. drawGUI sets label.textref before each
        // label draw.
        number = new SimplePlane(12f, 12f, R.drawable.n0);
        label = new SimplePlane(41.6f,10.4f, R.drawable.n0);

        medal = new SimplePlane(60, 30, R.drawable.medal_bronze);
        // The 256 by 256 size with centre 240,160 covers most of the 480 by 320 HUD space.
        gameOverPanel = new SimplePlane(256, 256, R.drawable.gameoverpanel);
        gameOverPanel.textref = R.drawable.gameoverpanel;

        // Starts fully transparent and tilted by rx -45. onDrawFrame raises its alpha and height
        // as the plane climbs.
        cloudCover = new SimplePlane(32,16, R.drawable.earth);
        cloudCover.z = 0;
        cloudCover.rx = -45;
        cloudCover.rgba[3] = 0.0f;
    }

    /**
     * Creates a GLTextures for this GL context and registers each drawable resource id with it.
     * The textref values assigned throughout the class are these same resource ids.
     */
    public void loadTexturesDefaults(GL10 gl)
    {
        //textures
        this.textures = new GLTextures(gl);

        this.textures.add(R.drawable.button_retry);
        this.textures.add(R.drawable.button_chooseanotherlevel);

        this.textures.add(R.drawable.streak_incredible);
        this.textures.add(R.drawable.streak_200wow);
        this.textures.add(R.drawable.streak_100);
        this.textures.add(R.drawable.streak_50);
        this.textures.add(R.drawable.streak_25);
        this.textures.add(R.drawable.streak_10);
        this.textures.add(R.drawable.streak_boost);
        this.textures.add(R.drawable.streak_targethit);
        this.textures.add(R.drawable.streak_grabemall);
        this.textures.add(R.drawable.stream_dropbomb);


        this.textures.add(R.drawable.bonuses);

        this.textures.add(R.drawable.tilt);

        this.textures.add(R.drawable.recalibrate);
        this.textures.add(R.drawable.levelunlocked);



        this.textures.add(R.drawable.score);
        this.textures.add(R.drawable.combolabel);
        this.textures.add(R.drawable.combolabellit);

        this.textures.add(R.drawable.stripes);
        this.textures.add(R.drawable.stripes2);
        this.textures.add(R.drawable.stripes3);
        this.textures.add(R.drawable.stripes4);

        this.textures.add(R.drawable.particle_boost);
        this.textures.add(R.drawable.green);

        this.textures.add(R.drawable.particle_star);

        this.textures.add(R.drawable.medal_none);
        this.textures.add(R.drawable.medal_bronze);
        this.textures.add(R.drawable.medal_silver);
        this.textures.add(R.drawable.medal_gold);
        this.textures.add(R.drawable.gameoverpanel);
        this.textures.add(R.drawable.button_retry);
        this.textures.add(R.drawable.button_chooseanotherlevel);
        this.textures.add(R.drawable.particle_orbit);
        this.textures.add(R.drawable.particle_bomb);
        this.textures.add(R.drawable.gold);

        this.textures.add(R.drawable.earth);
        this.textures.add(R.drawable.space);

        this.textures.add(R.drawable.plane);

        this.textures.add(R.drawable.trees3);
        this.textures.add(R.drawable.trees4);

        this.textures.add(R.drawable.taptostart);
        this.textures.add(R.drawable.taptostarttutorial);

        this.textures.add(R.drawable.n0);
        this.textures.add(R.drawable.n1);
        this.textures.add(R.drawable.n2);
        this.textures.add(R.drawable.n3);
        this.textures.add(R.drawable.n4);
        this.textures.add(R.drawable.n5);
        this.textures.add(R.drawable.n6);
        this.textures.add(R.drawable.n7);
        this.textures.add(R.drawable.n8);
        this.textures.add(R.drawable.n9);

        this.textures.add(R.drawable.baloon);
        this.textures.add(R.drawable.starcoin);
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config, GameThread game)
    {
        // Clears any earlier texture set before loadTextures runs, so one from a previous surface
        // is not kept.
        if(this.textures != null)
        {
            this.textures = null;
        }

        loadTextures(gl);

        // White is only the clear color at setup. onDrawFrame applies clearColor on every frame.
        gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);

        gl.glShadeModel(GL10.GL_SMOOTH);

        gl.glClearDepthf(2.0f); // depth buffer setup
        gl.glEnable(GL10.GL_DEPTH_TEST); // enables depth testing
        gl.glDepthFunc(GL10.GL_LEQUAL); // the type of depth test to do
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST); // best perspective correction
        gl.glDisable(GL10.GL_LINE_SMOOTH); // disable line smoothing

        // Alpha blending lets every mesh fade through rgba[3], which the sky, overlays and HUD all
        // rely on.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Lighting is configured once per surface here. Only the light position changes per frame,
        // in onDrawFrame.
        setupLights(gl);

        // Make sure were in Projection mode when we change the viewport
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();

        // Make sure we're changing the view-model matrix
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /**
     * Pushes both the projection and modelview matrices, so each call must be paired with one
     * viewPerspective. The origin is bottom-left and one unit equals one step of width or height,
     * whatever the real screen size.
     */
    public void viewOrtho(GL10 gl, int width, int height)
    {
        gl.glMatrixMode(GL10.GL_PROJECTION);
        // Save the current projection matrix
        gl.glPushMatrix();
        // Load the identity matrix
        gl.glLoadIdentity();
        // Set our up to an orthographic projection. This maps screen pixels to OpenGL
        // units 1:1
        gl.glOrthof(0, width, 0, height, -1, 1);
        // Switch to modelview matrix
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        // Save the current modelview matrix
        gl.glPushMatrix();
        // With an identity modelview, HUD x and y values are used directly as ortho coordinates.
        gl.glLoadIdentity();
    }

    /**
     * Pops in the same two matrix modes that viewOrtho pushed, restoring the 3D projection and
     * view. Calling it without a matching viewOrtho would pop a matrix that was never pushed.
     */
    public void viewPerspective(GL10 gl)
    {
        // Restore the projection matrix.
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glPopMatrix();

        // Switch back to the modelview matrix
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPopMatrix();
    }

    /**
     * Copies alpha, texture id, position and rotation from the workingBlock field onto the given
     * mesh, chooses a scale, then draws it. The scale rules apply in order: type 15 takes the
     * block's width, height and length, and any other type gets -1 on every axis. Type 100 then
     * forces 0.5, and meshId 1000 finally overrides with the block dimensions again.
     */
    public void drawBlocks(GL10 gl, GameThread game, GLRenderer renderer, Mesh workingMesh)
    {
        workingMesh.rgba[3] = workingBlock.alpha;
        workingMesh.textref = workingBlock.textureId;
        workingMesh.x = workingBlock.x;
        workingMesh.y = workingBlock.y;
        workingMesh.z = workingBlock.z;
        workingMesh.rx = workingBlock.rx;
        workingMesh.ry = workingBlock.ry;
        workingMesh.rz = workingBlock.rz;

        // Example: a type 15 block with width 2, height 3 and length 4 gets xscale 2, yscale 3 and
        // zscale 4.
        if(workingBlock.type  == 15)
        {
            workingMesh.yscale = (workingBlock.height );
            workingMesh.xscale = (workingBlock.width );
            workingMesh.zscale = (workingBlock.length);
        }
        else
        {
            workingMesh.yscale = -1;
            workingMesh.xscale = -1;
            workingMesh.zscale = -1;
        }

        // This runs after the type 15 check, so a type 100 block ends at 0.5 on each axis instead
        // of -1.
        if(workingBlock.type == 100)
        {
            workingMesh.xscale = 0.5f;
            workingMesh.yscale = 0.5f;
            workingMesh.zscale = 0.5f;
        }


        // This overrides every earlier scale. A type 100 block with meshId 1000 is drawn at its
        // width, height and length, not at 0.5.
        if(workingBlock.meshId == 1000)
        {
            workingMesh.yscale = workingBlock.height;
            workingMesh.xscale = workingBlock.width;
            workingMesh.zscale = workingBlock.length;
            workingMesh.draw(gl, renderer);
        }
        else
        {
            // Type 100 blocks and meshId 16 particles are drawn with fog and lighting off. Both
            // are switched back on afterward, so they are enabled after this call even if they
            // were off before it.
            if (workingBlock.type == 100 || workingBlock.meshId == 16)
            {
                gl.glDisable(GL10.GL_FOG);
                gl.glDisable(GL10.GL_LIGHTING);

                workingMesh.draw(gl, renderer);

                gl.glEnable(GL10.GL_LIGHTING);
                gl.glEnable(GL10.GL_FOG);

            }
            else
            {
                workingMesh.draw(gl, renderer);
            }
        }

    }

    public void drawDebugBlocks(GL10 gl, GameThread game, GLRenderer renderer, Mesh workingMesh)
    {
    }

    /**
     * Holds the game.plane lock for the whole draw. It draws the plane at the copied position and
     * rotation, then the bomb, then translucent copies for the bling and boost timers. Every copy
     * reuses the airplane mesh with a different texture and alpha, so those values are left at the
     * last overlay's settings.
     */
    public void drawPlane(GL10 gl, GameThread game, GLRenderer renderer)
    {
        synchronized (game.plane)
        {
            gl.glPushMatrix();

            // Lighting stays off for the plane and all its overlays, and is switched back on at
            // the end of the method.
            gl.glDisable(GL10.GL_LIGHTING);

            airplane.x = cx;
            airplane.y = cy;
            airplane.z = cz;

            airplane.ry = this.cry;
            airplane.rx = this.crx;
            airplane.rz = this.crz;

            airplane.xscale = 0.05f;
            airplane.yscale = 0.05f;
            airplane.zscale = 0.05f;

            airplane.rgba[3] = 1.0f;

            airplane.textref = R.drawable.plane;
            airplane.draw(gl, renderer);

            gl.glPopMatrix();


            // Uses bx, by, bz and drawBomb from the last onDrawFrame copy, not the live game.bomb.
            if(drawBomb)
            {
                gl.glPushMatrix();

                bombMesh.x = bx;
                bombMesh.y = by;
                bombMesh.z = bz;

                bombMesh.draw(gl, renderer);

                gl.glPopMatrix();
            }

            // The first gold copy has alpha blingTimer/100 with no upper clamp, and the shifted
            // copies use blingTimer/300. At blingTimer 150 these are 1.5 and 0.5.
            if(game.blingTimer > 0)
            {
                // With depth testing off, the gold overlay at the plane's own depth draws on top
                // of it instead of failing the depth test.
                gl.glDisable(GL10.GL_DEPTH_TEST);

                gl.glPushMatrix();
                gl.glTranslatef(0,0,0);
                airplane.textref = R.drawable.gold;

                airplane.rgba[3] = game.blingTimer / 100.0f;
                airplane.draw(gl, renderer);
                gl.glPopMatrix();

                gl.glPushMatrix();
                gl.glTranslatef(0,0,0.1f);
                airplane.textref = R.drawable.gold;
                airplane.rgba[3] = game.blingTimer / 300.0f;
                airplane.draw(gl, renderer);
                gl.glPopMatrix();

                // The second shifted copy is drawn with depth testing back on, so scene geometry
                // can hide it.
                gl.glEnable(GL10.GL_DEPTH_TEST);

                gl.glPushMatrix();
                gl.glTranslatef(0,0,0.1f);
                airplane.textref = R.drawable.gold;
                airplane.rgba[3] = game.blingTimer / 300.0f;
                airplane.draw(gl, renderer);
                gl.glPopMatrix();


                gl.glEnable(GL10.GL_DEPTH_TEST);


            }

            //boosts
            if(game.boostTimer > 0)
            {
                gl.glDisable(GL10.GL_DEPTH_TEST);

                gl.glPushMatrix();
                gl.glTranslatef(0,0,0);
                airplane.textref = R.drawable.green;

                airplane.rgba[3] = game.boostTimer / 100.0f;

                if(airplane.rgba[3] > 1.0f)
                    airplane.rgba[3] = 1.0f;
                airplane.draw(gl, renderer);
                gl.glPopMatrix();

                gl.glPushMatrix();
                gl.glTranslatef(0,0,0.2f);
                airplane.textref = R.drawable.green;
                airplane.rgba[3] = game.boostTimer / 100.0f;

                if(airplane.rgba[3] > 0.5f)
                    airplane.rgba[3] = 0.5f;

                airplane.draw(gl, renderer);
                gl.glPopMatrix();


                gl.glPushMatrix();
                gl.glTranslatef(0,0,0.4f);
                airplane.textref = R.drawable.green;
                airplane.rgba[3] = game.boostTimer / 100.0f;

                if(airplane.rgba[3] > 0.5f)
                    airplane.rgba[3] = 0.5f;

                airplane.draw(gl, renderer);
                gl.glPopMatrix();


                gl.glEnable(GL10.GL_DEPTH_TEST);

            }

            gl.glEnable(GL10.GL_LIGHTING);
        }

    }

    /**
     * Draws the HUD in the 480 by 320 space set by viewOrtho. It holds the game lock so that
     * score, timers and flags are read together. The shared medal plane is reused for callouts,
     * prompts, medals and buttons, so each draw first sets the scale, position and texture it
     * needs.
     */
    public void drawGUI(GL10 gl, GameThread game, GLRenderer renderer)
    {
        viewOrtho(gl, 480, 320);
        synchronized (game)
        {

            // The callout slides in with xoffset: x = -100 + 110 * xoffset, so an xoffset of 0
            // gives -100 and 1 gives 10. currentTexture is used directly as the texture id.
            if(game.calloutManager.currentTexture > 0)
            {
                gl.glPushMatrix();
                medal.rgba[3] = 1.0f;
                medal.xscale = 2;
                medal.yscale = 1;
                medal.x = -100 + (110 * game.calloutManager.xoffset);
                medal.y = 40;

                medal.textref = game.calloutManager.currentTexture;
                medal.draw(gl, renderer);
                gl.glPopMatrix();
            }

            if(!game.gameOver)
            {
                medal.rgba[3] = 1.0f;

                // While play is paused at the start, a double-size prompt is centred at 240,160
                // with a swipe hint at the bottom right.
                if(game.startPause)
                {
                    gl.glPushMatrix();

                    medal.xscale = 2;
                    medal.yscale = 2;
                    medal.x = 240;
                    medal.y = 160;

                    // Level 4 shows the tutorial prompt, and levels 3 and 2 share tap_level2. Any
                    // other level matches no case and keeps whatever medal texture was last set.
                    if (game.level != 4)
                    {
                        switch (game.level)
                        {
                            case 3:
                                medal.textref = R.drawable.tap_level2;
                                break;
                            case 2:
                                medal.textref = R.drawable.tap_level2;
                                break;
                            case 1:
                                medal.textref = R.drawable.tap_level1;
                                break;
                            case 0:
                                medal.textref = R.drawable.tap_level0;
                                break;
                        }
                    } else
                    {
                        medal.textref = R.drawable.taptostarttutorial;
                    }

                    medal.draw(gl, renderer);
                    gl.glPopMatrix();


                    gl.glPushMatrix();
                    swipe.x = 430;
                    swipe.y = 24 + 16;

                    swipe.draw(gl, renderer);
                    gl.glPopMatrix();
                }
                else
                {
                    // During play, a half-size recalibrate icon sits at the bottom right instead.
                    gl.glPushMatrix();
                    medal.xscale = 0.5f;
                    medal.yscale = 0.5f;
                    medal.x = 480 - 40;
                    medal.y = 20;

                    medal.textref = R.drawable.recalibrate;
                    medal.draw(gl, renderer);
                    gl.glPopMatrix();
                }


                // Score and combo labels sit near the top at y 302 and 277, with their numbers
                // drawn to the right starting at x 95.
                if (!game.startPause)
                {
                    gl.glPushMatrix();
                    label.x = 45;
                    label.y = 320 - 18;
                    label.textref = R.drawable.score;
                    label.rgba[3] = 1.0f;
                    label.draw(gl, renderer);
                    gl.glPopMatrix();

                    gl.glPushMatrix();
                    label.x = 45;
                    label.y = 320 - 43;
                    label.textref = R.drawable.combolabel;
                    label.rgba[3] = 1.0f;
                    label.draw(gl, renderer);
                    gl.glPopMatrix();

                    // A lit combo label is laid over the plain one with alpha blingTimer/100, so
                    // it fades as the timer runs down.
                    if(game.blingTimer > 0)
                    {
                        gl.glPushMatrix();
                        label.x = 45;
                        label.y = 320 - 43;
                        label.textref = R.drawable.combolabellit;

                        label.rgba[3] = game.blingTimer / 100.0f;

                        label.draw(gl, renderer);
                        gl.glPopMatrix();
                    }

                    GLNumbers.paintNumbers(gl, game.score, this.number, 95, 320 - 18, renderer);
                    GLNumbers.paintNumbers(gl, game.combo, this.number, 95, 320 - 43, renderer);
                }
            }
            else
            {
                gl.glPushMatrix();
                // Slides the game-over panel, the numbers and the medal down by 6 units per
                // gameOverTimer step. For example, a timer of 10 moves them 60 down. The buttons
                // are drawn after the matching pop, so they stay in place.
                gl.glTranslatef(0, game.gameOverTimer * -6f,0);
                gl.glPushMatrix();
                gameOverPanel.x = 240;
                gameOverPanel.y = 160;
                gameOverPanel.draw(gl, renderer);
                gl.glPopMatrix();

                // Math.round turns the float totals into ints for paintNumbers. For example, 12.5
                // becomes 13.
                int multiSpeed = Math.round(game.gameOverScore);
                int multiAltitude = Math.round(game.gameOverMilesFlown);

                // Rows at y 180, 140 and 100 show the high score, the rounded miles flown and the
                // rounded game-over score.
                GLNumbers.paintNumbers(gl, game.highScore, this.number, 260, 180, renderer);
                GLNumbers.paintNumbers(gl, multiAltitude, this.number, 260, 140, renderer);
                GLNumbers.paintNumbers(gl, multiSpeed, this.number, 260, 100, renderer);

                // wonMedal values 3, 2 and 1 pick gold, silver and bronze. Any other value shows
                // medal_none.
                switch(game.wonMedal)
                {
                    case 3:
                        medal.textref = R.drawable.medal_gold;
                        break;
                    case 2:
                        medal.textref = R.drawable.medal_silver;
                        break;
                    case 1:
                        medal.textref = R.drawable.medal_bronze;
                        break;
                    default:
                        medal.textref = R.drawable.medal_none;
                        break;
                }

                gl.glPushMatrix();
                // The scale is 3 minus twice the alpha: alpha 0 gives 3, 0.5 gives 2 and 1 gives
                // 1. The medal shrinks to normal size as it fades in.
                medal.xscale = 3 - (game.wonMedalAlpha * 2);
                medal.yscale = 3 - (game.wonMedalAlpha * 2);

                medal.x = 240;
                medal.y = 240;
                medal.rgba[3] = game.wonMedalAlpha;
                medal.draw(gl, renderer);
                gl.glPopMatrix();

                if(game.newLevelUnlocked)
                {
                    gl.glPushMatrix();
                    medal.xscale = 3 - (game.wonMedalAlpha * 2);
                    medal.yscale = 3 - (game.wonMedalAlpha * 2);

                    // The unlock badge is tilted by rz 25. The shared medal is reset to rz 0
                    // afterward so later draws are not rotated.
                    medal.rz = 25;

                    medal.x = 380;
                    medal.y = 230;

                    medal.textref = R.drawable.levelunlocked;

                    medal.draw(gl, renderer);
                    gl.glPopMatrix();

                    medal.rz = 0;
                }
               gl.glPopMatrix();

                //retry button
                gl.glPushMatrix();
                medal.xscale = 1.5f;
                medal.yscale = 0.75f;

                medal.x = 150;
                medal.y = 55;

                medal.textref = R.drawable.button_retry;
                medal.draw(gl, renderer);
                gl.glPopMatrix();

                //menu button
                gl.glPushMatrix();
                medal.xscale = 1.5f;
                medal.yscale = 0.75f;

                medal.x = 330;
                medal.y = 55;

                medal.textref = R.drawable.button_chooseanotherlevel;
                medal.draw(gl, renderer);
                gl.glPopMatrix();

            }
        }
    }

    /**
     * Turns on lighting with one warm light, LIGHT0, and a white material for front and back
     * faces. The light's position is set on each frame after the camera, in onDrawFrame.
     */
    public void setupLights(GL10 gl)
    {
        float[] lightColor = {1.0f, 1.0f, 0.75f, 1.0f};
        float[] matColor = {1.0f, 1.0f, 1.0f, 1.0f};

        gl.glEnable(GL10.GL_LIGHTING);

        // A dim global ambient of 0.2 keeps faces turned away from LIGHT0 from going fully black.
        gl.glLightModelfv(GL10.GL_LIGHT_MODEL_AMBIENT, new float[]{0.2f, 0.2f, 0.2f, 1.0f}, 0);
        gl.glLightModelx(GL10.GL_LIGHT_MODEL_TWO_SIDE, GL10.GL_FALSE);

        gl.glEnable(GL10.GL_LIGHT0);

        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, new float[]{0.5f, 0.5f, 0.5f, 1.0f}, 0);
        gl.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, new float[]{1.0f, 1.0f, 1.0f, 1.0f}, 0);
        gl.glMaterialf(GL10.GL_FRONT_AND_BACK, GL10.GL_SHININESS, 15.0f);
        gl.glLightf(GL10.GL_LIGHT0, GL10.GL_SHININESS, 0.0f);


        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, new float[]{1.0f, 1.0f, 0.75f, 1.0f}, 0);
        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, lightColor, 0);
        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_SPECULAR, lightColor, 0);
        gl.glLightf( GL10.GL_LIGHT0, GL10.GL_SHININESS, 0.0f);

    }

    /**
     * Clears the buffers and copies plane and bomb state under the plane lock. It then draws the
     * sky and space backdrops with depth, fog and lighting off, places the camera with gluLookAt,
     * and draws three terrain strips and the cloud cover.
     */
    public void onDrawFrame(GL10 gl, GameThread game, GLRenderer renderer)
    {
        try
        {
            wait();
        }
        catch (Exception e) {;}

        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        // This runs after glClear, so the color set here is used by the next frame's clear. The
        // first frame clears to the white set in onSurfaceCreated.
        gl.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        gl.glLoadIdentity();

        gl.glEnable(GL10.GL_LIGHTING);
        // Every value the rest of the frame needs from game.plane and game.bomb is copied here, so
        // the lock is held only briefly.
        synchronized (game.plane)
        {
            this.cly = game.plane.ly;
            this.offsetSpeed = game.plane.orbitOffsetSpeed;
            this.offsetOrbit = game.plane.orbitOffset;

            this.cx = game.plane.x;
            this.cy = game.plane.y;

            this.gameOverPan = game.gameOverPan;

            this.cz = game.plane.z;

            this.cxs = game.plane.xs;
            this.cys = game.plane.ys;
            this.czs = game.plane.zs;

            this.crx = game.plane.rx;
            this.cry = game.plane.ry;
            this.crz = game.plane.rz;
            this.crzl = game.plane.rzl;
            this.camUpX = game.plane.upX;
            this.camUpY = game.plane.upY;

            if (game.bomb != null)
            {
                this.bx = game.bomb.x;
                this.by = game.bomb.y;
                this.bz = game.bomb.z;
                this.drawBomb = true;
            }
            else
            {
                this.drawBomb = false;
            }
        }

        // Backdrops are drawn with the identity modelview and without depth testing, so later
        // scene geometry always covers them.
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glDisable(GL10.GL_FOG);

        gl.glDisable(GL10.GL_LIGHTING);
        gl.glPushMatrix();
        // The sky scrolls with heading and pitch: x = cry/360 * 3200 and y = crx / -10. For
        // example, cry 90 gives x 800 and crx 30 gives y -3, while roll turns it by crzl * -0.25.
        float factor = (cry / 360.0f);
        sky.x = factor * 400 * 8;
        sky.y = crx / -10.0f;
        sky.rz = crzl * -0.25f;
        sky.draw(gl, renderer);
        gl.glPopMatrix();

        //space, clouds
        if(this.cy > 20)
        {
            // Space fades in over 15 units of height above 20. At cy 27.5 alpha is 0.5, and from
            // cy 35 up it is clamped to 1.
            float alpha = (this.cy - 20) / 15.0f;

            if(alpha < 0)
                alpha = 0;

            if(alpha > 1)
                alpha = 1;

            //space
            gl.glPushMatrix();
            factor = (cry / 360.0f);
            skySpace.x = factor * 400 * 8;

            skySpace.rgba[3] = alpha;
            skySpace.y = crx / -10.0f;
            skySpace.rz = crzl * -0.25f;
            skySpace.draw(gl, renderer);
            gl.glPopMatrix();
        }

        gl.glEnable(GL10.GL_FOG);

        yFollow = 1.35f;

        // Camera target height is cly/1.35 + 0.75 + offsetOrbit. The eye sits 0.15 above that,
        // plus gameOverPan, minus offsetSpeed, and 0.5 behind the plane in Z. Example: cly 2.7
        // with all offsets 0 gives h 2, a target height of 2.75 and eyeY 2.9.
        float h = cly / yFollow;

        float height = 0.75f + h + this.offsetOrbit;

        gl.glLoadIdentity();

        float yView = gameOverPan + height + 0.15f - offsetSpeed;
        eyeX = cx / 1.15f;
        eyeY = yView;
        eyeZ = cz + 0.5f;

        GLU.gluLookAt(gl, eyeX, eyeY, eyeZ, cx / 1.15f, height, cz, camUpX, camUpY, 0.0f);
        // Setting the position after gluLookAt runs it through the view matrix, which fixes the
        // light in world space rather than to the camera.
        gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, lightPos, 0);
        gl.glEnable(GL10.GL_DEPTH_TEST);

        // The three upcoming terrain types are drawn as consecutive strips, each inside its own
        // matrix push and pop.
        float o1y = game.terrainOffset;
        int t = game.upcomingTerrain[0];
        int t2 = game.upcomingTerrain[1];
        int t3 = game.upcomingTerrain[2];

        gl.glPushMatrix();
        renderTerrain(gl, 0, o1y, t, game, renderer);
        gl.glPopMatrix();

        gl.glPushMatrix();
        renderTerrain(gl, 1, o1y, t2, game, renderer);
        gl.glPopMatrix();

        gl.glPushMatrix();
        renderTerrain(gl, 2, o1y, t3, game, renderer);
        gl.glPopMatrix();

        gl.glEnable(GL10.GL_LIGHTING);

        // Cloud alpha follows (cy - 20)/15 only while that value is within 0 to 1. Above cy 35 it
        // keeps the last value assigned. Its height is cy/1.1 - 8, so cy 33 gives 22.
        if(this.cy > 20)
        {
            gl.glPushMatrix();
            float alpha = (this.cy - 20) / 15.0f;
            if (alpha > 0 && alpha <= 1)
            {
                cloudCover.rgba[3] = alpha;
            }
            cloudCover.y = (this.cy / 1.1f) - 8;
            gl.glDisable(GL10.GL_LIGHTING);
            cloudCover.draw(gl, renderer);
            gl.glEnable(GL10.GL_LIGHTING);
            gl.glPopMatrix();
        }

    }

    /**
     * id is the strip index and offset is game.terrainOffset. The method holds the game lock while
     * positioning and drawing.
     */
    public void renderTerrain(GL10 gl, float id, float offset, int t, GameThread game, GLRenderer renderer)
    {
        synchronized(game)
        {
            Mesh currentPlateau;

            currentPlateau = terrain;
            if(t == 1)
                currentPlateau = terrain;

            if(t == 2)
                currentPlateau = terrain;

            currentPlateau.zscale = 1;

            // Strips are 16 units long along -Z: ids 0, 1 and 2 start at offset, offset - 16 and
            // offset - 32.
            currentPlateau.z = offset + (id * -1 * 16f);
            currentPlateau.draw(gl, renderer);
        }

    }

    /**
     * Maps a block's meshId to one of the shared meshes. Any id not listed returns the workingMesh
     * passed in, unchanged.
     */
    public Mesh switchCommon(Mesh workingMesh, ActorBlock workingBlock)
    {
        Mesh outputMesh = workingMesh;

        switch(workingBlock.meshId)
        {
            case  14:
                outputMesh = this.explosion;
                break;

            case 15:
                outputMesh = this.target;
                break;

            case 16:
                outputMesh = this.particle;
                break;

            case 200:
                outputMesh = this.challengeLoopMesh;
                break;

            case 201:
                outputMesh = this.challengeLoopMesh2;
                break;

            case 202:
                outputMesh = this.challengeLoopMesh3;
                break;

            case 203:
                outputMesh = this.challengeLoopMesh4;
                break;

            case 204:
                outputMesh = this.challengeLoopMesh4;
                break;

            case 206:
                outputMesh = this.challengeLoopMesh5;
                break;

            case 207:
                outputMesh = this.challengeLoopMesh6;
                break;

            case 208:
                outputMesh = this.challengeLoopMesh7;
                break;

            case 205:
                outputMesh = this.challengeWallMesh;
                break;

            case 5:
                outputMesh = this.star;
                break;



            case 6:
                outputMesh = this.starBonus;
                break;

            case 7:
                outputMesh = this.starBoost;
                break;


            case 13:
                outputMesh = this.starBomb;
                break;
        }

        return outputMesh;
    }


}
