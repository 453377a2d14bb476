package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the tree mesh model: one flat quad in its texture until the model exists.
 */
public class TreeMesh extends SimplePlane {

    public TreeMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
