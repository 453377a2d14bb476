package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the lift mesh model: one flat quad in its texture until the model exists.
 */
public class LiftMesh extends SimplePlane {

    public LiftMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
