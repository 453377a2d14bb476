/*
 * Places an office building of three stacked blocks on one side at z -36 and a tree on the other
 * side, choosing the side by coin flip. It puts a coin at y 2.5 between the tree and the centre.
 */
package cn.garlabex.papersplaneh.states.game.levels.level0;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class OfficeBuildingAndTreesTemplate extends Template {

	public OfficeBuildingAndTreesTemplate(){
		timeToDeploy = 16.0f;
	}
	
	@Override
	public void create(GameThread thread) {
		// In each case the tree is at x ∓3.5, the building at ±3.5 and the coin at x ∓1.
		switch((int)Math.floor(Math.random()*2)) {
		case 0: //tree on left
			addTree(thread, -3.5f, -36f);
			addCoin(thread, -1, 2.5f, -36f);
			createHouse(thread, 3.5f, 1f, -36f);
			break;
		case 1: //tree on right
			addCoin(thread, 1, 2.5f, -36f);
			addTree(thread, 3.5f, -36f);
			createHouse(thread, -3.5f, 1f, -36f);
			break;
		}
	}
	
	public void createHouse(GameThread thread, float x, float baseY, float z) {
		ActorBlock block = thread.blockCache.remove(0);
		block.reset(0);
		block.y = baseY;
		block.x = x;
		block.z = z;
		block.width = 3;
		block.height = 1.15f;
		block.length = 4;
		block.ys = 0.02f;
		block.meshId = 1;
		// The base block takes one of the two office textures with equal chance.
		if((int)Math.floor(Math.random()*2) == 0)
			block.textureId = R.drawable.office;
		else
			block.textureId = R.drawable.office2;
		thread.movingBlocks.add(block);
		
		ActorBlock block2 = thread.blockCache.remove(0);
		block2.reset(0);
		// The middle block is slightly smaller, 2.5 by 3.5 against the base's 3 by 4, and sits 1.9
		// above baseY. The top block at baseY+3.5 repeats the base footprint, so with baseY 1 the
		// blocks are at y 1, 2.9 and 4.5.
		block2.y = baseY+1.9f;
		block2.x = x;
		block2.z = z;
		block2.width = 2.5f;
		block2.height = 1.2f;
		block2.length = 3.5f;
		block2.ys = 0.02f;
		block2.meshId = 0;
		thread.movingBlocks.add(block2);
		
		ActorBlock block3 = thread.blockCache.remove(0);
		block3.reset(0);
		block3.y = baseY+3.5f;
		block3.x = x;
		block3.z = z;
		block3.width = 3;
		block3.height = 1;
		block3.length = 4;
		block3.ys = 0.02f;
		block3.meshId = 0;
		block3.ys = 0.02f;
		block3.meshId = 0;
		thread.movingBlocks.add(block3);
	}

}
