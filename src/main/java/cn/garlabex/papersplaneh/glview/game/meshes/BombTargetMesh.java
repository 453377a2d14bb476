package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the bomb target mesh model: one flat quad in its texture until the model exists.
 */
public class BombTargetMesh extends SimplePlane {

    public BombTargetMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
