/*
 * Plants two parallel rows of three trees at z -44, -40 and -36, centred on x -2 and x 2. A random
 * xx in [-1,1) shifts each row sideways by i*xx*1.5, which slants both lines. For example, with
 * xx=0.5 and i=-1 the trees sit at x -2.75 and 1.25.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class CityParkTemplate extends Template{

	public CityParkTemplate() {
		timeToDeploy = 24;
	}
	
	public void create(GameThread gameThread) {
		float xx = ((float)Math.random() - 0.5f) * 2;
		for (int i = -1; i < 2; i++) {
			addTree(gameThread, -2+(i * xx * 1.5f), -40 + (i * 4));
			addTree(gameThread, (i * xx * 1.5f) + 2, -40 + (i * 4));
		}
	}
	
}
