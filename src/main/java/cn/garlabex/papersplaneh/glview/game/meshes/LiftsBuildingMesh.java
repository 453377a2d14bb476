package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the lifts building mesh model: one flat quad in its texture until the model exists.
 */
public class LiftsBuildingMesh extends SimplePlane {

    public LiftsBuildingMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
