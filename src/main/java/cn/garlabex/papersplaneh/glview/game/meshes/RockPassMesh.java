package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the rock pass mesh model: one flat quad in its texture until the model exists.
 */
public class RockPassMesh extends SimplePlane {

    public RockPassMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
