/*
 * Plants one or two trees. Each tree gets a random x in [-4,4) and a random z in [-39,-33). The
 * tree count is the floor of random()*2, plus 1.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class ForestTemplate extends Template {

	public ForestTemplate() {
		timeToDeploy = 12;
	}

	public void create(GameThread gameThread) {
		int q = (int)Math.floor(Math.random()*2)+1;
		for (int i = 0; i < q; i++) {
			addTree(gameThread, Math.random() * 8 - 4, Math.random() * 6	- 3 - 36);
		}
	}
	
}
