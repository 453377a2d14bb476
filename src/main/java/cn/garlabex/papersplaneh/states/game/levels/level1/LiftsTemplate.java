/*
 * Places four lift towers picked at random from six candidate spots: two columns at x ±3 and three
 * rows 6 apart around z -36. All spots are shifted by one random xOffset in [-2, 2), and a coin
 * sits in line with them before and after. Each tower is a tall cached block; the first two towers
 * built also get a moving lift block on a random side. The constructor gives a 24-unit deploy
 * time.
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

import java.util.Vector;

public class LiftsTemplate extends Template
{

	/**
	 * Counts the towers built in the current create call; it is reset at the start and limits lift
	 * blocks to the first two towers.
	 */
	public int liftsPlaced;

	public LiftsTemplate()
	{
		timeToDeploy = 24.0f;
	}

	@Override
	public void create(GameThread gameThread)
	{
		liftsPlaced = 0;

		float xOffset = (float) Math.random();
		xOffset = xOffset * 4;
		xOffset -= 2;

		addCoin(gameThread, xOffset, 1.5, -26.0);
		addCoin(gameThread, xOffset, 1.5, -44.0);

		Vector<TerrainPlace> lifts = new Vector<TerrainPlace>(4);
		lifts.add(new TerrainPlace(-3.0f + xOffset, 0.0f));
		lifts.add(new TerrainPlace(3.0f + xOffset, 0.0f));
		lifts.add(new TerrainPlace(-3.0f + xOffset, 6.0f));
		lifts.add(new TerrainPlace(3.0f + xOffset, 6.0f));
		lifts.add(new TerrainPlace(-3.0f + xOffset, -6.0f));
		lifts.add(new TerrainPlace(3.0f + xOffset, -6.0f));

		// Each pass removes a random spot and builds a tower there, so six spots yield four
		// towers, with lift values of 6, 5, 4 and then 3.
		while (lifts.size() > 2)
		{
			int xPos = (int) Math.floor(Math.random() * lifts.size());
			TerrainPlace place = lifts.get(xPos);
			lifts.remove(xPos);

			int lr = (int) Math.floor(Math.random() * 2);

			if (lr == 0)
			{
				createTower(gameThread, place.x, 0.0f, -36.0f + place.y, lifts.size() + 1.0f);
			}
			else
			{
				createTower(gameThread, place.x, 0.0f, -36.0f + place.y, lifts.size() + 1.0f);
			}
		}
	}

	public void createTower(GameThread gameThread, float x, float y, float z, float lift)
	{
		//Base
		ActorBlock base = gameThread.blockCache.remove(0);

		base.reset(0);
		base.y = 6.0f + y;
		base.x = x;
		base.z = z;
		base.width = 1.8f;
		base.height = 6.0f;
		base.length = 1.8f;
		base.meshId = 30;
		base.textureId = R.drawable.lifts;

		gameThread.movingBlocks.add(base);

		//Lift
		int side = (int) Math.floor(Math.random() * 2);
		float xSide = 0.0f;
		switch (side)
		{
			case 0:
				xSide = -1.90f;
				break;
			case 1:
				xSide = 1.90f;
				break;
			default:
		}
		liftsPlaced++;
		if (liftsPlaced < 3)
		{
			//Lift Base
			ActorBlock leftLiftBase = gameThread.blockCache.remove(0);
			leftLiftBase.reset(0);
			leftLiftBase.y = 2.0f + y;
			leftLiftBase.x = x + xSide;
			leftLiftBase.z = z + 0.00f;
			leftLiftBase.width = 1.0f;
			leftLiftBase.height = 0.5f;
			leftLiftBase.length = 0.5f;
			leftLiftBase.meshId = 31;
			leftLiftBase.textureId = R.drawable.lifts;
			leftLiftBase.motionType = 1;
			leftLiftBase.ys = 0.05f;
			// The starting height comes from lift, so the first two towers get lifts at 6 and 5.
			leftLiftBase.y = lift;
			gameThread.movingBlocks.add(leftLiftBase);
		}
	}

}
