package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the random hotel main mesh model: one flat quad in its texture until the model exists.
 */
public class RandomHotelMainMesh extends SimplePlane {

    public RandomHotelMainMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
