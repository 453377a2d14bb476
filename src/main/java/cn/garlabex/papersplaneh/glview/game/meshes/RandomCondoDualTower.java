package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the random condo dual tower model: one flat quad in its texture until the model exists.
 */
public class RandomCondoDualTower extends SimplePlane {

    public RandomCondoDualTower(float width, float height, int textref) {
        super(width, height, textref);
    }
}
