package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the airport plane mesh model: one flat quad in its texture until the model exists.
 */
public class AirportPlaneMesh extends SimplePlane {

    public AirportPlaneMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
