/*
 * Shared drawing state: Mesh.draw binds from textures, else from meshManager.textures.
 */
package cn.garlabex.papersplaneh.glview;

import cn.garlabex.papersplaneh.glview.game.meshes.MeshManager;

public class GLRenderer {

	public GLTextures textures;
	public MeshManager meshManager;
	
}
