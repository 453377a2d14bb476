package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the wind turbine bottom mesh model: one flat quad in its texture until the model exists.
 */
public class WindTurbineBottomMesh extends SimplePlane {

    public WindTurbineBottomMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
