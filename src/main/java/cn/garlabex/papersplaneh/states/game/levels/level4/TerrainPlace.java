/*
 * Holds an x position and an offset that RandomHotelTemplate adds to z.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

public class TerrainPlace {

    public float x, y;

    public TerrainPlace(float pX, float pY) {
        x = pX;
        y = pY;
    }

}
