package cn.garlabex.papersplaneh.glview.game.meshes;

/**
 * Placeholder for the lobby hotel mesh model: one flat quad in its texture until the model exists.
 */
public class LobbyHotelMesh extends SimplePlane {

    public LobbyHotelMesh(float width, float height, int textref) {
        super(width, height, textref);
    }
}
