package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the challenge loop 6 mesh model: one flat quad in its texture until the model exists.
 */
public class ChallengeLoop6Mesh extends SimplePlane {

    public ChallengeLoop6Mesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
