package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the star bonus mesh model: one flat quad in its texture until the model exists.
 */
public class StarBonusMesh extends SimplePlane {

    public StarBonusMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
