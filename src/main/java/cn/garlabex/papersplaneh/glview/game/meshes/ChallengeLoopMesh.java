package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the challenge loop mesh model: one flat quad in its texture until the model exists.
 */
public class ChallengeLoopMesh extends SimplePlane {

    public ChallengeLoopMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
