/*
 * Places up to four wind turbines at fixed slots ahead of the plane, each on its own coin flip,
 * plus one coin on a random side. Each turbine takes two pooled blocks from the game thread's
 * block cache, a tall post and a blade assembly just above it, and adds both to the moving-block
 * list.
 */
package cn.garlabex.papersplaneh.states.game.levels.level0;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class WindTurbineTemplate extends Template
{

	public WindTurbineTemplate()
	{
		timeToDeploy = 15.0f;
	}

	@Override
	public void create(GameThread gameThread)
	{
		if (Math.random() > 0.5)
		{
			createHouse(gameThread, -3.0f,   2.0f,  -32.0f, 0.0f);
		}
		if (Math.random() > 0.5)
		{
			createHouse(gameThread, 3.0f,   2.0f,  -32.0f, 0.0f);
		}

		if (Math.random() > 0.5)
		{
			createHouse(gameThread, -3.0f,   2.0f,  -40.0f, 90.0f);
		}
		if (Math.random() > 0.5)
		{
			createHouse(gameThread, 3.0f,   2.0f,  -40.0f, 90.0f);
		}


		// Exactly one coin is placed, at x -2 or 2, between the two turbine rows at z -32 and -40.
		if (Math.random() > 0.5)
		{
			addCoin(gameThread, -2.0, 2.0, -36.0);
		}
		else
		{
			addCoin(gameThread, 2.0, 2.0, -36.0);
		}

	}

	public void createHouse(GameThread gameThread, float x, float y, float z, float rotZ)
	{
		//Base
		ActorBlock base = gameThread.blockCache.remove(0);
		// Every piece takes the first block from the cache, so the cache must hold enough blocks
		// for all pieces.
		base.reset(0);
		base.y = y;
		base.x = x;
		base.z = z;
		base.width = .3f;
		base.height = 2.5f;
		base.length = .3f;
		base.ys = 0.02f;
		base.meshId = 11;
		base.textureId = R.drawable.windturbine;
		gameThread.movingBlocks.add(base);

		ActorBlock baseHeli = gameThread.blockCache.remove(0);
		baseHeli.reset(0);
		baseHeli.y =2.3f + y;
		baseHeli.x = x;
		baseHeli.z = z;
		baseHeli.width = 2.5f;
		baseHeli.height = .25f;
		baseHeli.meshId = 1000;
		baseHeli.motionType = 3;
		baseHeli.rz = (float) (Math.random() * 70) - 20.0f;
		baseHeli.length = .35f;
		baseHeli.rz = rotZ;
		baseHeli.meshId = 10;
		baseHeli.textureId = R.drawable.windturbine;
		gameThread.movingBlocks.add(baseHeli);

	}



}
