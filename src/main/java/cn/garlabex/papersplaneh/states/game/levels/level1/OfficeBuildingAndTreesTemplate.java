/*
 * Builds an office building on one side at z -36, with a tree further out on the other side and a
 * coin between them, mirrored by a coin flip. The deploy time is 16 units. The building is three
 * stacked cached blocks at heights y, y + 1.9 and y + 3.5. The base uses one of two office
 * textures chosen at random, and all three blocks are added to the game thread's moving blocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class OfficeBuildingAndTreesTemplate extends Template
{

	public OfficeBuildingAndTreesTemplate()
	{
		timeToDeploy = 16.0f;
	}

	@Override
	public void create(GameThread gameThread)
	{
		// Case 0 puts the building at x 2.5, the tree at -4.5 and the coin at -2; case 1 mirrors
		// it.
		int choice = (int) Math.floor(Math.random() * 2);
		switch (choice)
		{
			case 0:
				addTree(gameThread, -4.5, -36.0);
				addCoin(gameThread, -2.0, 2.5, -36.0);
				createHouse(gameThread, 2.5f, 1.0f, -36.0f);
				break;
			case 1:
				addCoin(gameThread, 2.0, 2.5, -36.0);
				addTree(gameThread, 4.5, -36.0);
				createHouse(gameThread, -2.5f, 1.0f, -36.0f);
				break;
			default:
		}
	}

	public void createHouse(GameThread gameThread, float x, float y, float z)
	{
		//Base
		ActorBlock base = gameThread.blockCache.remove(0);
		base.reset(0);
		base.y = y;
		base.x = x;
		base.z = z;
		base.width = 3.0f;
		base.height = 1.15f;
		base.length = 4.0f;
		base.ys = 0.02f;
		base.meshId = 1;

		if ((int) Math.floor(Math.random() * 2) == 0)
		{
			base.textureId = R.drawable.office;
		}
		else
		{
			base.textureId = R.drawable.office2;
		}

		gameThread.movingBlocks.add(base);

		ActorBlock part = gameThread.blockCache.remove(0);
		part.reset(0);
		part.y = 1.9f+y;
		part.x = x;
		part.z = z;
		part.width = 2.5f;
		part.height =1.2f;
		part.length =3.5f;
		part.ys = 0.02f;
		part.meshId = 0;
		gameThread.movingBlocks.add(part);

		ActorBlock part2 = gameThread.blockCache.remove(0);
		part2.reset(0);
		part2.y = 3.5f+y;
		part2.x =  x;
		part2.z =  z;
		part2.width = 3.0f;
		part2.height =1.0f;
		part2.length =4.0f;
		part2.ys = 0.02f;
		part2.meshId = 0;
		part2.ys = 0.02f;
		part2.meshId = 0;
		gameThread.movingBlocks.add(part2);


	}


}
