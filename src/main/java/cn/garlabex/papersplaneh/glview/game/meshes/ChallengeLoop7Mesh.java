package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the challenge loop 7 mesh model: one flat quad in its texture until the model exists.
 */
public class ChallengeLoop7Mesh extends SimplePlane {

    public ChallengeLoop7Mesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
