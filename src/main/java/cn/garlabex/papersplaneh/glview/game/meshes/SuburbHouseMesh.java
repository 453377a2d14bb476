package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the suburb house mesh model: one flat quad in its texture until the model exists.
 */
public class SuburbHouseMesh extends SimplePlane {

    public SuburbHouseMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
