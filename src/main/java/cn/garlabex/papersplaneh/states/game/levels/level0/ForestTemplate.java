/*
 * Scatters one or two trees around z -36.
 */
package cn.garlabex.papersplaneh.states.game.levels.level0;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class ForestTemplate extends Template {

	public ForestTemplate(){
		timeToDeploy = 12.0f;
	}
	
	@Override
	public void create(GameThread thread) {
		// tres is 1 or 2; each tree gets an x in [-4.5, 4.5) and a z in [-39, -33).
		int tres = (int) Math.floor(Math.random()*2)+1;
		for(int i = 0; i < tres; i++) {
			double x = Math.random()*9f - 4.5f;
			double z = Math.random()*6f - 3f;
			addTree(thread, x, z-36f);
		}
	}

	
}
