/*
 * Mutable lot position: an x offset and a depth offset that RandomCondosTemplate adds to -36.
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

public class TerrainPlace {

    public float x, y;

    public TerrainPlace(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
