/*
 * Scatters two to five trees at random across x -4.5 to 4.5 and z -41 to -31.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class PalmForestTemplate extends Template {
	public PalmForestTemplate() {
		timeToDeploy = 15;
	}

	@Override
	public void create(GameThread t) {
		int palms = (int)Math.floor(Math.random()*4)+2;
		for (int i=0; i < palms ; i++) {
			addTree(t, (Math.random()*9 - 4.5), ((Math.random()*10 - 5)-36.0));
		}
	}

}
