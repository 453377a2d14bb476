package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the star mesh model: one flat quad in its texture until the model exists.
 */
public class StarMesh extends SimplePlane {

    public StarMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
