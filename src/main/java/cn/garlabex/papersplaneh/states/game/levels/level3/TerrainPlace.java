/*
 * Holds a pair of floats that mark a lane position. RandomHotelTemplate reads y as a z offset.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

public class TerrainPlace {

	public float x, y;
	
	public TerrainPlace(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
