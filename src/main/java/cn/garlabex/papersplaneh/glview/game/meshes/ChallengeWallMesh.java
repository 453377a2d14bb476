package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the challenge wall mesh model: one flat quad in its texture until the model exists.
 */
public class ChallengeWallMesh extends SimplePlane {

    public ChallengeWallMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
