package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the challenge loop 4 mesh model: one flat quad in its texture until the model exists.
 */
public class ChallengeLoop4Mesh extends SimplePlane {

    public ChallengeLoop4Mesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
