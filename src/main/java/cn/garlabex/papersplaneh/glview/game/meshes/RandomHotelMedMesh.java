package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the random hotel med mesh model: one flat quad in its texture until the model exists.
 */
public class RandomHotelMedMesh extends SimplePlane {

    public RandomHotelMedMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
