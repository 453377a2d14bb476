package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the tennament mesh model: one flat quad in its texture until the model exists.
 */
public class TennamentMesh extends SimplePlane {

    public TennamentMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
