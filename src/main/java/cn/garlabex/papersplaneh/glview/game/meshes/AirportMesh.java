package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the airport mesh model: one flat quad in its texture until the model exists.
 */
public class AirportMesh extends SimplePlane {

    public AirportMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
