/*
 * Builds a casino block at z -36, flanked by two trees at x ±5, z -32, with a 16-unit deploy time.
 * createHouse lines up three 2-high blocks at x - 3, x and x + 3. It stacks a wide slab and a
 * smaller top block over the middle one. Then, on a coin flip, it adds a low wall on one side of
 * centre with a coin above it. All pieces are taken from the game thread's block cache, reset and
 * appended to its moving-block list.
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class CasinoTemplate extends Template
{

	public CasinoTemplate()
	{
		timeToDeploy = 16.0f;
	}

	@Override
	public void create(GameThread gameThread)
	{
		int building = (int) Math.floor(Math.random() * 2);

		// With y = 0 the row blocks sit at height 2, the slab at 4 and the top block at 6.
		createHouse(gameThread, 0.0f, 0.0f, -36.0f);
		addTree(gameThread, -5.0, -32.0);
		addTree(gameThread, 5.0, -32.0);

	}

	public void createHouse(GameThread gameThread, float x, float y, float z)
	{
		//Base
		ActorBlock base = gameThread.blockCache.remove(0);
		base.reset(0);
		base.y = y + 2.0f;
		base.x = x - 3.0f;
		base.z = z;
		base.width = 1.0f;
		base.height = 2.0f;
		base.length = 3.0f;
		base.meshId = 0;
		base.textureId = R.drawable.casino;
		gameThread.movingBlocks.add(base);

		ActorBlock base2 = gameThread.blockCache.remove(0);
		base2.reset(0);
		base2.y = y + 2.0f;
		base2.x = x;
		base2.z = z;
		base2.width = 1.0f;
		base2.height = 2.0f;
		base2.length = 3.0f;
		base2.meshId = 34;
		base2.textureId = R.drawable.casino;
		gameThread.movingBlocks.add(base2);

		ActorBlock base3 = gameThread.blockCache.remove(0);
		base3.reset(0);
		base3.y = y + 2.0f;
		base3.x = x + 3.0f;
		base3.z = z;
		base3.width = 1.0f;
		base3.height = 2.0f;
		base3.length = 3.0f;
		base3.meshId = 0;
		base3.textureId = R.drawable.terrain_0;
		gameThread.movingBlocks.add(base3);

		ActorBlock superstructure = gameThread.blockCache.remove(0);
		superstructure.reset(0);
		superstructure.y = y + 4.0f;
		superstructure.x =  x;
		superstructure.z =  z;
		superstructure.width = 4.0f;
		superstructure.height =0.5f;
		superstructure.length =3.0f;
		superstructure.meshId = 0;
		superstructure.textureId = R.drawable.terrain_0;
		gameThread.movingBlocks.add(superstructure);

		ActorBlock superstructure1 = gameThread.blockCache.remove(0);
		superstructure1.reset(0);
		superstructure1.y = y + 6.0f;
		superstructure1.x =  x;
		superstructure1.z =  z;
		superstructure1.width = 2.0f;
		superstructure1.height =2.0f;
		superstructure1.length =1.0f;
		superstructure1.meshId = 0;
		superstructure1.textureId = R.drawable.terrain_0;
		gameThread.movingBlocks.add(superstructure1);

		// The wall lands at x ± 1.5, halfway between the middle block and one outer block. Its
		// coin goes one unit above it, at y + 2.5, so coin and wall are always on the same side.
		if (Math.random() > 0.5)
		{
			ActorBlock wall1 = gameThread.blockCache.remove(0);
			wall1.reset(0);
			wall1.y = y + 1.0f;
			wall1.x = 1.5f + x ;
			wall1.z = z;
			wall1.width = 1.0f;
			wall1.height = 1.0f;
			wall1.length = 3.0f;
			wall1.meshId = 0;
			wall1.textureId = R.drawable.terrain_0;
			gameThread.movingBlocks.add(wall1);

			addCoin(gameThread, 1.5f + x, 2.5f + y, -36.0);


		}
		else
		{
			ActorBlock wall2 = gameThread.blockCache.remove(0);
			wall2.reset(0);
			wall2.y = y + 1.0f;
			wall2.x = x - 1.5f;
			wall2.z = z;
			wall2.width = 1.0f;
			wall2.height = 1.0f;
			wall2.length = 3.0f;
			wall2.meshId = 0;
			wall2.textureId = R.drawable.terrain_0;
			gameThread.movingBlocks.add(wall2);

			addCoin(gameThread, x - 1.5f, 2.5f + y, -36.0);

		}

	}


}
