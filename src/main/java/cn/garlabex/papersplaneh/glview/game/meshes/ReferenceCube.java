package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the reference cube model: one flat quad in its texture until the model exists.
 */
public class ReferenceCube extends SimplePlane {

    public ReferenceCube(float width, float height, int textref) {
        super(width, height, textref);
    }
}
