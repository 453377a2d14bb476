/*
 * Holds a plot position; the templates add y to z as a depth offset.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

public class TerrainPlace {

	public float x, y;
	public TerrainPlace(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
