package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the bridge mesh model: one flat quad in its texture until the model exists.
 */
public class BridgeMesh extends SimplePlane {

    public BridgeMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
