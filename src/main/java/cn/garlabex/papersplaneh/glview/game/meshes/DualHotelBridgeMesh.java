package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the dual hotel bridge mesh model: one flat quad in its texture until the model exists.
 */
public class DualHotelBridgeMesh extends SimplePlane {

    public DualHotelBridgeMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
