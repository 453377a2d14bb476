package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the airplane model: one flat quad in its texture until the model exists.
 */
public class Airplane extends SimplePlane {

    public Airplane(float width, float height, float length, int textref) {
        super(width, height, textref);
    }

    public Airplane(float width, float height, int textref) {
        super(width, height, textref);
    }
}
