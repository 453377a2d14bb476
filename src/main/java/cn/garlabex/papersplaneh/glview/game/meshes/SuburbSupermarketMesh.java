package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the suburb supermarket mesh model: one flat quad in its texture until the model exists.
 */
public class SuburbSupermarketMesh extends SimplePlane {

    public SuburbSupermarketMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
