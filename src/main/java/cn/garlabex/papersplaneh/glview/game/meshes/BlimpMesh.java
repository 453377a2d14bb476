package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the blimp mesh model: one flat quad in its texture until the model exists.
 */
public class BlimpMesh extends SimplePlane {

    public BlimpMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
