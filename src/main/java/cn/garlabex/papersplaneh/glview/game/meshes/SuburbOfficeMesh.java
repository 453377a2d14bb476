package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the suburb office mesh model: one flat quad in its texture until the model exists.
 */
public class SuburbOfficeMesh extends SimplePlane {

    public SuburbOfficeMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
