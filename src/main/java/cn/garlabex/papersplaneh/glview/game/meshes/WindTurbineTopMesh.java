package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the wind turbine top mesh model: one flat quad in its texture until the model exists.
 */
public class WindTurbineTopMesh extends SimplePlane {

    public WindTurbineTopMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
