package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the dual hotel mesh model: one flat quad in its texture until the model exists.
 */
public class DualHotelMesh extends SimplePlane {

    public DualHotelMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
