/*
 * Spawns an airport scene two times in three: a plane on the left or right at z -40 and a tower in
 * the middle at z -36. The third outcome places nothing. The constructor sets a 20-unit deploy
 * time, which the level creator counts down. Each piece is a block taken from the game thread's
 * block cache, then reset, sized and added to its moving-block list. The plane is a main body plus
 * three blocks attached with setFollow so they track it.
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class AirportTemplate extends Template
{

	public AirportTemplate()
	{
		timeToDeploy = 20.0f;
	}

	@Override public void create(GameThread gameThread)
	{

		// Math.random() * 3, floored, gives 0, 1 or 2; the value 2 falls to the empty default, so
		// one time in three the template adds nothing.
		int type = (int) Math.floor(Math.random() * 3);
		switch (type)
		{
			case 0:
				createPlane(gameThread, -4.0f, .5f, -40.0f);
				createHouse(gameThread, 0.0f, 3.0f, -36.0f);
				break;
			case 1:
				createPlane(gameThread, 4.0f,   .5f,  -40.0f);
				createHouse(gameThread, 0.0f, 3.0f, -36.0f);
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
		base.width = 1.2f;
		base.height = 3.0f;
		base.length = 1.2f;
		base.ys = 0.02f;
		base.meshId = 32;
		base.textureId = R.drawable.airport;
		gameThread.movingBlocks.add(base);

		ActorBlock part = gameThread.blockCache.remove(0);
		part.reset(0);
		// The top block sits 3.0 above the base's y, so it is at 6 for the call from create.
		part.y = y+3.0f;
		part.x = x;
		part.z = z;
		part.width = 1.5f;
		part.height =1.5f;
		part.length = 1.5f;
		part.ys = 0.02f;
		part.meshId = 0;
		gameThread.movingBlocks.add(part);

	}


	public void createPlane(GameThread gameThread, float x, float y, float z)
	{
		//Cockpit
		ActorBlock cockpit = gameThread.blockCache.remove(0);
		cockpit.reset(0);
		cockpit.y = y;
		cockpit.x = x;
		cockpit.z = z;
		cockpit.width = 2.0f;
		cockpit.height = .25f;
		cockpit.length = .75f;
		cockpit.ys = 0.02f;
		cockpit.meshId = 33;
		cockpit.textureId = R.drawable.airport;
		cockpit.motionType = 6;
		cockpit.ys = 0.03f;
		cockpit.zs = 0.02f;
		// With r in [0, 1), 260 - r * 250 starts miscTimer somewhere in (10, 260].
		cockpit.miscTimer = (float)(260.0 - (Math.random()*250.0));
		gameThread.movingBlocks.add(cockpit);

		//Cockpit Offset Block 1
		ActorBlock cock_block2 = gameThread.blockCache.remove(0);
		cock_block2.reset(0);
		cock_block2.y = y;
		cock_block2.x = x;
		cock_block2.z = z;
		cock_block2.width = 0.5f;
		cock_block2.height = 0.5f;
		cock_block2.length = 2.0f;
		cock_block2.meshId = 0;
		// The offset blocks are tied to the cockpit through setFollow, so they move with it.
		cock_block2.setFollow(cockpit);
		gameThread.movingBlocks.add(cock_block2);

		//Cockpit Offset Block 2
		ActorBlock cock_block3 = gameThread.blockCache.remove(0);
		cock_block3.reset(0);
		cock_block3.y = y;
		cock_block3.x = x;
		cock_block3.z = z-2;
		cock_block3.width = 1.0f;
		cock_block3.height = 0.25f;
		cock_block3.length = 0.5f;
		cock_block3.ys = 0.02f;
		cock_block3.meshId = 0;
		cock_block3.setFollow(cockpit);
		gameThread.movingBlocks.add(cock_block3);

		//Cockpit Offset Block 3
		ActorBlock cock_block4 = gameThread.blockCache.remove(0);
		cock_block4.reset(0);
		cock_block4.y = y+.5f;
		cock_block4.x = x;
		cock_block4.z = z-2;
		cock_block4.width = 0.25f;
		cock_block4.height = 0.5f;
		cock_block4.length = 0.5f;
		cock_block4.ys = .04f;
		cock_block4.meshId = 0;
		cock_block4.setFollow(cockpit);
		gameThread.movingBlocks.add(cock_block4);

	}


}
