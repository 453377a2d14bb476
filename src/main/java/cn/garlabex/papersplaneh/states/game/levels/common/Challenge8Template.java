/*
 * Lays out a row of five house blocks that step along z, with their x positions bent along a
 * randomly rotated cosine curve, and puts one coin at the house with the largest z. Each house is
 * a single block taken from the front of the thread's block cache, configured, and then added to
 * the moving blocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.common;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class Challenge8Template extends Template {

	public Challenge8Template(){
		timeToDeploy = 16.0f;
	}
	
	@Override
	public void create(GameThread thread) {
		// rot is uniform in [0, π); i runs from -3 to 1, so adj runs from -0.75 to 0.25, and each
		// x = 1.5·cos(rot+adj) stays within ±1.5. For example, rot=0 and i=-3 give x≈1.10 at
		// z=-44.5.
		float rot = (float) (Math.random() * Math.PI);
		for(int i = -3; i < 2; i++) {
			float adj = i/4f;
			float x = (float) (Math.cos(rot + adj)*1.5f);
			createHouse(thread, x, 2f, -40f + i*1.5f, 2f);
			// Only i=1 gets a coin, at the house's x and z=-38.5.
			if(i == 1)
				addCoin(thread, x, 2, -40f + i*1.5f);
		}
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
		// The inner sizes are the outer sizes minus 0.5: with size 2, width 4 gives innerWidth
		// 3.5, and height 2 gives innerHeight 1.5.
		block.innerWidth = (size*2f) - 0.5f;
		block.innerHeight = size - 0.5f;
		block.textureId = R.drawable.bonuses;
		thread.movingBlocks.add(block);
	}

}
