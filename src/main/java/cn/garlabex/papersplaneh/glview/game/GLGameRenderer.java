/*
 * Renders one level by building that level's mesh manager, loading its geometry at construction,
 * and handing each surface and frame callback to it along with gameThread as it stands at that
 * moment. Only the viewport and projection setup is done here.
 */
package cn.garlabex.papersplaneh.glview.game;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import cn.garlabex.papersplaneh.glview.GLRenderer;
import cn.garlabex.papersplaneh.glview.game.meshes.level0.MeshManager_Level0;
import cn.garlabex.papersplaneh.glview.game.meshes.level1.MeshManager_Level1;
import cn.garlabex.papersplaneh.glview.game.meshes.level2.MeshManager_Level2;
import cn.garlabex.papersplaneh.glview.game.meshes.level3.MeshManager_Level3;
import cn.garlabex.papersplaneh.glview.game.meshes.level4.MeshManager_Level4;
import cn.garlabex.papersplaneh.states.game.GameThread;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLGameRenderer extends GLRenderer implements GLSurfaceView.Renderer {

	public GameThread gameThread;
	/**
	 * Points at the most recently constructed renderer.
	 */
	public static GLGameRenderer self;

	public GLGameRenderer(int levelNum, int levelExtra) {
		// Level numbers 0 to 4 select a manager, and each one is given the level number.
		switch (levelNum) {
			case 0:
				meshManager = new MeshManager_Level0(levelNum);
				break;
			case 1:
				meshManager = new MeshManager_Level1(levelNum);
				break;
			case 2:
				meshManager = new MeshManager_Level2(levelNum);
				break;
			case 3:
				meshManager = new MeshManager_Level3(levelNum);
				break;
			case 4:
				meshManager = new MeshManager_Level4(levelNum);
				break;
			default:
				break;
		}

		self = this;
		meshManager.loadGeometry();
	}

	public void loadGeometry() {
		meshManager.loadGeometry();
	}

	public void loadTextures(GL10 gl) {
		meshManager.loadTextures(gl);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		meshManager.onDrawFrame(gl, gameThread, this);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// 90 degree vertical field of view, aspect taken from the surface, clipping from 0.1 to
		// 32; an 800x480 surface gives an aspect of 1.67.
		GLU.gluPerspective(gl, 90.0f, (float) width / (float) height, 0.1f, 32.0f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		// Leaves the modelview matrix as identity, so the manager's drawing starts from an
		// untransformed origin.
		gl.glLoadIdentity();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		meshManager.onSurfaceCreated(gl, config, gameThread);
	}
}
