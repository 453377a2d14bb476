/*
 * Plants four trees in two rows, at z -44 and -36, each row a pair 4 apart around a random centre
 * in [-2, 2).
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class CityParkTemplate extends Template
{

	public CityParkTemplate()
	{
		timeToDeploy = 15.0f;
	}

	@Override
	public void create(GameThread gameThread)
	{

		float tOffset = (float) Math.random() - 0.5f;
		tOffset = tOffset * 2;

		float offset1 = (float) Math.random() * 4.0f - 2.0f;
		// a = 0 is skipped; tOffset, in [-1, 1), shifts the two rows opposite ways by up to 1.5
		// each.
		for (int a = -1; a < 2; a++)
		{
			if (a != 0)
			{
				addTree(gameThread, offset1 - 2.0f + a * tOffset * 1.5f, -40 + (a * 4));
				addTree(gameThread, offset1 + 2.0f + a * tOffset * 1.5f, -40 + (a * 4));
			}
		}
	}


}
