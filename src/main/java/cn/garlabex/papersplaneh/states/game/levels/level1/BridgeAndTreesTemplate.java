/*
 * Builds a bridge scene centred at x 0, z -36: two tapered pillars at x ±3, a wide deck on top, a
 * bus that moves along the deck, and on a coin flip one more block between the pillars. A coin is
 * added 5 units further on, at z -41. The constructor gives a 13-unit deploy time. Every piece is
 * a cached block that is reset, sized and added to the game thread's moving blocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class BridgeAndTreesTemplate extends Template
{

	public BridgeAndTreesTemplate()
	{
		timeToDeploy = 13.0f;
	}

	@Override
	public void create(GameThread gameThread)
	{
		// With y = -1.5 the pillars sit at 0.5, the deck at 2.5 and the bus at 3.35.
		createHouse(gameThread, 0.0f, -1.50f, -36.0f);
		addCoin(gameThread, 0.0, 3.0, -41.0);
	}

	public void createHouse(GameThread gameThread, float x, float y, float z)
	{
		//Base
		ActorBlock base = gameThread.blockCache.remove(0);
		base.reset(0);
		base.y = 2f + y;
		base.x = x - 3.0f;
		base.z = z;
		base.width = 1.0f;
		base.height = 2f;
		base.length = 1.2f;
		base.ys = 0.02f;
		base.meshId = 0;
		base.widthTaper = 0.25f;
		gameThread.movingBlocks.add(base);

		//Base
		ActorBlock base2 = gameThread.blockCache.remove(0);
		base2.reset(0);
		base2.y = 2f + y;
		base2.x = 3.0f + x;
		base2.z = z;
		base2.width = 1.0f;
		base2.height = 2f;
		base2.length = 1.2f;
		base2.ys = 0.02f;
		base2.meshId = 0;
		base2.widthTaper = 0.25f;
		gameThread.movingBlocks.add(base2);

		ActorBlock bridge = gameThread.blockCache.remove(0);
		bridge.reset(0);
		bridge.y = 4f+y;
		bridge.x = x;
		bridge.z = z;
		bridge.width = 10.0f;
		bridge.height = .2f;
		bridge.length = 1.1f;
		bridge.ys = 0.02f;
		bridge.meshId = 12;
		bridge.textureId  = R.drawable.bridge;
		gameThread.movingBlocks.add(bridge);

		ActorBlock bus = gameThread.blockCache.remove(0);
		bus.reset(0);
		bus.y = 4.85f+y;
		// The bus starts at a random x in [x - 2, x + 2), well inside the 10-wide deck.
		bus.x = (float) (x - 2.0f + (Math.random()*4.0f));
		bus.z = z;
		bus.width = 2.0f;
		bus.height = 0.5f;
		bus.length = 0.5f;
		bus.motionType = 2;
		bus.xs = 0.06f;
		bus.meshId = 8;
		bus.textureId = R.drawable.bus;
		gameThread.movingBlocks.add(bus);

		if (Math.random() > 0.5)
		{
			ActorBlock tree = gameThread.blockCache.remove(0);
			tree.reset(0);
			tree.y = y + .3f;
			tree.x = x;
			tree.z = z;
			tree.width = 2.0f;
			tree.height = 2.8f;
			tree.length = 1.0f;
			tree.rx = 180.0f;
			tree.textureId = R.drawable.stripes;
			tree.meshId = 205;
			gameThread.movingBlocks.add(tree);
		}

	}


}
