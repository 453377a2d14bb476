package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the casino mesh model: one flat quad in its texture until the model exists.
 */
public class CasinoMesh extends SimplePlane {

    public CasinoMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
