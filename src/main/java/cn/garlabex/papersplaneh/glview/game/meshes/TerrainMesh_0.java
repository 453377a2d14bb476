package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the terrain mesh 0 model: one flat quad in its texture until the model exists.
 */
public class TerrainMesh_0 extends SimplePlane {

    public TerrainMesh_0(float width, float height, int textref) {
        super(width, height, textref);
    }
}
