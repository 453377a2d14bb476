package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the star boost mesh model: one flat quad in its texture until the model exists.
 */
public class StarBoostMesh extends SimplePlane {

    public StarBoostMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
