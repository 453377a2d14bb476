package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the parasailer mesh model: one flat quad in its texture until the model exists.
 */
public class ParasailerMesh extends SimplePlane {

    public ParasailerMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
