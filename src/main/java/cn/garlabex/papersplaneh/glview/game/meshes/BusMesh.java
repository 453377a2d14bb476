package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the bus mesh model: one flat quad in its texture until the model exists.
 */
public class BusMesh extends SimplePlane {

    public BusMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
