/*
 * Builds a pair of houses on the centre line at z -36 and -40, flanks them with trees at x ±3 and
 * z -34, and puts a coin at z -38 between the two houses. Each house is a main block plus a thin
 * second block at the same x and z whose height is randomised.
 */
package cn.garlabex.papersplaneh.states.game.levels.common;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class Challenge9Template extends Template {

	public Challenge9Template(){
		timeToDeploy = 16.0f;
	}
	
	@Override
	public void create(GameThread thread) {
		createHouse(thread, 0, 2f, -36f, 2f);
		createHouse(thread, 0, 2f, -40f, 2f);
		
		addTree(thread, -3, -34);
		addTree(thread, 3, -34);
		
		addCoin(thread, 0, 2, -38f);
	}
	
	public void createHouse(GameThread thread, float x, float y, float z, float size) {
		ActorBlock block = thread.blockCache.remove(0);
		block.reset(0);
		block.y = y;
		block.x = x;
		block.z = z;
		block.width = size*2f;
		block.height = size;
		block.length = 2;
		block.meshId = 1000;
		block.collisionMode = 4;
		block.innerWidth = (size*2f) - 0.5f;
		block.innerHeight = size - 0.5f;
		block.textureId = R.drawable.bonuses;
		thread.movingBlocks.add(block);
		
		// The second block is a flat slab as wide as the house, carrying ys 0.05 and motionType
		// 11. Its y is uniform in [y-1, y+1), so with y=2 it lands between 1 and 3.
		ActorBlock block2 = thread.blockCache.remove(0);
		block2.reset(0);
		block2.y = (float)(Math.random()*2f) + y - 1f;
		block2.x = x;
		block2.z = z;
		block2.width = size*2f;
		block2.height = 0.25f;
		block2.ys = 0.05f;
		block2.motionType = 11;
		block2.length = 0.25f;
		block2.meshId = 1000;
		block2.textureId = R.drawable.bonuses;
		thread.movingBlocks.add(block2);
	}

}
