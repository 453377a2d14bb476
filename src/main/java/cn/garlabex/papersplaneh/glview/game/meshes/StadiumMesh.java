package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the stadium mesh model: one flat quad in its texture until the model exists.
 */
public class StadiumMesh extends SimplePlane {

    public StadiumMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
