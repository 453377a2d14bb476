/*
 * Places a supermarket of three blocks just off centre at z -36, and a coin high on the other side
 * at z -38, choosing the side by coin flip.
 */
package cn.garlabex.papersplaneh.states.game.levels.level0;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class SuperMarketTemplate extends Template {

	public SuperMarketTemplate(){
		timeToDeploy = 14.0f;
	}
	
	@Override
	public void create(GameThread thread) {
		// Either the building is at x 1.5 with the coin at x -3.5, or the layout is mirrored; in
		// both cases the coin is at y 4.
		if((int)Math.floor(Math.random()*2) == 0) {
			createHouse(thread, 1.5f, 0f, -36f);
			addCoin(thread, -3.5f, 4f, -38f);
		}
		else {
			addCoin(thread, 3.5f, 4f, -38f);
			createHouse(thread, -1.5f, 0f, -36f);
		}
	}
	
	public void createHouse(GameThread thread, float x, float baseY, float z) {
		ActorBlock block = thread.blockCache.remove(0);
		block.reset(0);
		block.y = baseY+1.5f;
		block.x = x;
		block.z = z;
		block.width = 2.5f;
		block.height = 1.95f;
		block.length = 2.5f;
		block.ys = 0.02f;
		block.meshId = 4;
		// The main block takes one of the two supermarket textures with equal chance.
		if((int)Math.floor(Math.random()*2) == 0)
			block.textureId = R.drawable.supermarket;
		else
			block.textureId = R.drawable.supermarket2;
		thread.movingBlocks.add(block);
		
		ActorBlock block2 = thread.blockCache.remove(0);
		block2.reset(0);
		// The wider lower block, of width 4.5, sits at baseY+1 under the main block at baseY+1.5.
		// The small third block sits higher, at baseY+3.4, and 2.5 further along z, so with baseY
		// 0 and z -36 it is at y 3.4 and z -33.5.
		block2.y = baseY+1f;
		block2.x = x;
		block2.z = z;
		block2.width = 4.5f;
		block2.height = 1.5f;
		block2.length = 2f;
		block2.ys = 0.02f;
		block2.meshId = 0;
		thread.movingBlocks.add(block2);
		
		ActorBlock block3 = thread.blockCache.remove(0);
		block3.reset(0);
		block3.y = baseY+3.4f;
		block3.x = x;
		block3.z = z+2.5f;
		block3.width = 2f;
		block3.height = 1f;
		block3.length = 0.25f;
		block3.ys = 0.02f;
		block3.meshId = 0;
		thread.movingBlocks.add(block3);
	}

}
