package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the explosion mesh model: one flat quad in its texture until the model exists.
 */
public class ExplosionMesh extends SimplePlane {

    public ExplosionMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
