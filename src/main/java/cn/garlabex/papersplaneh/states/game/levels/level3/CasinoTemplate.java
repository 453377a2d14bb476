/*
 * Builds a casino-style structure at the centre of the lane, with a tree on each side at x -5 and
 * x 5, 4 units closer in z. createHouse puts three pillars in a row and lays a slab on them. It
 * then adds a top block and one low block on a randomly chosen side, with a coin above that block.
 * Every block uses the terrain_0 texture and is taken from blockCache, reset, sized and then added
 * to movingBlocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class CasinoTemplate extends Template{

	public CasinoTemplate() {
		timeToDeploy = 16;		
	}
	
	public void create(GameThread gameThread) {
		switch ((int)Math.floor(Math.random()*2)) {
		case 0:
			break;
		default:
		}
		
		createHouse(gameThread, 0, 0, -36);
		addTree(gameThread, -5, -32);
		addTree(gameThread, 5, -32);
	}
	
	public void createHouse(GameThread gameThread, float x, float y, float z) {
		ActorBlock b;
		// The first three blocks are identical pillars at x-3, x and x+3, each centred 2 above y.
		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 2;
		b.x = x - 3;
		b.z = z;
		b.width = 1;
		b.height = 2;
		b.length = 3;
		b.meshId = 1000;
		b.textureId = R.drawable.terrain_0;
		gameThread.movingBlocks.add(b);
		
		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 2;
		b.x = x;
		b.z = z;
		b.width = 1;
		b.height = 2;
		b.length = 3;
		
		b.meshId = 1000;
		b.textureId = R.drawable.terrain_0;
		gameThread.movingBlocks.add(b);
		
		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 2;
		b.x = x + 3;
		b.z = z;
		b.width = 1;
		b.height = 2;
		b.length = 3;

		b.meshId = 1000;
		b.textureId = R.drawable.terrain_0;
		gameThread.movingBlocks.add(b);
		
		b = gameThread.blockCache.remove(0);
		b.reset(0);
		// The slab is 2 above the pillar centres, and its width of 4 covers the row. The next
		// block sits 2 higher still, at y+6.
		b.y = 2 + y + 2;
		b.x = x;
		b.z = z;
		b.width = 4;
		b.height = 0.5f;
		b.length = 3;

		b.meshId = 1000;
		b.textureId = R.drawable.terrain_0;
		gameThread.movingBlocks.add(b);
		
		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = 2 + 2 + y + 2;
		b.x = x;
		b.z = z;
		b.width = 2;
		b.height = 2;
		b.length = 1;

		b.meshId = 1000;
		b.textureId = R.drawable.terrain_0;
		gameThread.movingBlocks.add(b);
		
		// With even odds, the low block goes at x+1.5 or x-1.5. For y=0, both coin positions work
		// out to height 2.5, above that block. The coin's z is fixed at -36, which is the z that
		// create passes.
		if (Math.random() > 0.5) {
			b = gameThread.blockCache.remove(0);
			b.reset(0);
			b.y = y + 1;
			b.x = x + 2 - 0.5f;
			b.z = z;
			b.width = 1;
			b.height = 1;
			b.length = 3;

			b.meshId = 1000;
			b.textureId = R.drawable.terrain_0;
			gameThread.movingBlocks.add(b);
			addCoin(gameThread, x+2 - 0.5f, y + 0.5f + 2, -36);
		} else {
			b = gameThread.blockCache.remove(0);
			b.reset(0);
			b.y = y + 1;
			b.x = x - 2 + 0.5f;
			b.z = z;
			b.width = 1;
			b.height = 1;
			b.length = 3;

			b.meshId = 1000;
			b.textureId = R.drawable.terrain_0;
			gameThread.movingBlocks.add(b);
			addCoin(gameThread, x - 2 + 0.5f, y - 0.5f + 3, -36);
		}
		
	}
	

	
}
