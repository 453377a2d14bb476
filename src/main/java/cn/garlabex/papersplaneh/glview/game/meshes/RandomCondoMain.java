package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the random condo main model: one flat quad in its texture until the model exists.
 */
public class RandomCondoMain extends SimplePlane {

    public RandomCondoMain(float width, float height, int textref) {
        super(width, height, textref);
    }
}
