/*
 * Picks one of three equally likely layouts: nothing at all, or a house with a tree and a coin on
 * the opposite side. The house is built from four stacked blocks that all get ys 0.02. The tree
 * and coin come from addTree and addCoin, which are inherited from Template.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class TenamentAndTreesTemplate extends Template {

	
	public TenamentAndTreesTemplate() {
		// Evaluates to 16.
		timeToDeploy = 1600f * 0.01f;
	}
	
	@Override
	public void create(GameThread gameThread) {
		switch ((int)Math.floor(Math.random() * 3)) {
		case 0:
			// A third of the time this template spawns nothing and uses no cached blocks.
			break;
		case 1:
			addTree(gameThread, 4, -36);
			// The coin is placed 1.5 units inside the tree's x and at height 4, between the house
			// and the tree.
			addCoin(gameThread, 2.5, 4, -36);
			createHouse(gameThread, -3f, 3f, -36f);
			break;
		case 2:
			addTree(gameThread, -4, -36);
			addCoin(gameThread, -2.5, 4, -36);
			createHouse(gameThread, 3f, 3f, -36f);
			break;
		}	
	}

	/**
	 * With create's startY of 3, the blocks sit at y 3 (body and a 0.3 slab), y 4.5 (a second
	 * slab) and y 0.5 (a 4x1.25x4 base).
	 */
	public void createHouse(GameThread gameThread, float startX, float startY, float startZ) {
		ActorBlock block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = startY;
		block.x = startX;
		block.z = startZ;
		block.width = 3f;
		block.height = 3f;
		block.length = 3f;
		block.ys = 0.02f;
		block.meshId = 1000;
		// Only this first body block gets a texture, chosen 50/50 between house and house2. The
		// slabs and the base keep whatever texture reset(0) leaves them.
		if ((int)Math.floor(Math.random() * 2) == 0) {
			block.textureId = R.drawable.house;
		} else {
			block.textureId = R.drawable.house2;
		}
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = startY;
		block.x = startX;
		block.z = startZ;
		block.width = 4f;
		block.height = 0.3f;
		block.length = 3f;
		block.ys = 0.02f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = startY - 2.5f;
		block.x = startX;
		block.z = startZ;
		block.width = 4f;
		block.height = 1.25f;
		block.length = 4f;
		block.ys = 0.02f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = 1.5f + startY;
		block.x = startX;
		block.z = startZ;
		block.width = 4f;
		block.height = 0.3f;
		block.length = 3f;
		block.ys = 0.02f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
	}
}
