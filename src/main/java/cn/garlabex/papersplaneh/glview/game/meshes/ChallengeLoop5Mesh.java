package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the challenge loop 5 mesh model: one flat quad in its texture until the model exists.
 */
public class ChallengeLoop5Mesh extends SimplePlane {

    public ChallengeLoop5Mesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
