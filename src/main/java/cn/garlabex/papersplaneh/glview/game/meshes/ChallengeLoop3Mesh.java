package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the challenge loop 3 mesh model: one flat quad in its texture until the model exists.
 */
public class ChallengeLoop3Mesh extends SimplePlane {

    public ChallengeLoop3Mesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
