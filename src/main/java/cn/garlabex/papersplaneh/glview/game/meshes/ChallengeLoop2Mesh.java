package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the challenge loop 2 mesh model: one flat quad in its texture until the model exists.
 */
public class ChallengeLoop2Mesh extends SimplePlane {

    public ChallengeLoop2Mesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
