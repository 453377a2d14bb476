package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the random hotel cover mesh model: one flat quad in its texture until the model exists.
 */
public class RandomHotelCoverMesh extends SimplePlane {

    public RandomHotelCoverMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
