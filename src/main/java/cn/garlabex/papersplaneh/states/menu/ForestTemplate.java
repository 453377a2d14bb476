/*
 * Places one or two trees, each at a random x in [-4, 4) and a depth in [-39, -33), and waits 12
 * units of plane travel before deploying.
 */
package cn.garlabex.papersplaneh.states.menu;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class ForestTemplate extends Template {

	public ForestTemplate() {
		timeToDeploy = 12.0f;
		
	}
	
	public void create(GameThread thread)
	{
		int max = (int) Math.floor(Math.random() * 2)+1;
		
		for (int i = 0; i<max; i++)
		{
			addTree(thread, (Math.random() * 8)-4, ((Math.random() * 6)-3) -(4 * 9));
		}
	}

}
