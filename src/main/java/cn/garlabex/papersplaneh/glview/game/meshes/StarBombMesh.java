package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the star bomb mesh model: one flat quad in its texture until the model exists.
 */
public class StarBombMesh extends SimplePlane {

    public StarBombMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
