package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the random condo tower model: one flat quad in its texture until the model exists.
 */
public class RandomCondoTower extends SimplePlane {

    public RandomCondoTower(float width, float height, int textref) {
        super(width, height, textref);
    }
}
