/*
 * Places a two-block house on one side of the lane and two trees on the other. A coin flip picks
 * the side: the house goes at x -3 or 3 and the trees at the mirrored x, at z -30 and -42. The
 * trees come from addTree, which is inherited from Template.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class RockCliffTemplate extends Template {

	public RockCliffTemplate() {
		// Evaluates to 20.
		timeToDeploy = 2000f * 0.01f;
	}
	
	@Override
	public void create(GameThread gameThread) {
		// The floor of random()*2 is only ever 0 or 1, so one of the two cases always runs.
		switch ((int)Math.floor(Math.random() * 2)) {
		case 0:
			createHouse(gameThread, -3f, 0f, -36f);
			addTree(gameThread, 3, -30);
			addTree(gameThread, 3, -36 -6);
			break;
		case 1:
			createHouse(gameThread, 3f, 0f, -36f);
			addTree(gameThread, -3, -30);
			addTree(gameThread, -3, -36 -6);
			break;
		}	
	}

	public void createHouse(GameThread gameThread, float startX, float startY, float startZ) {
		ActorBlock block = gameThread.blockCache.remove(0);
		block.reset(0);
		// A tall, narrow 2x3x6 block and a wide 4x2x2 block share the same x and z, which makes a
		// cross-shaped footprint.
		block.y = startY + 3f;
		block.x = startX;
		block.z = startZ;
		block.width = 2f;
		block.height = 3f;
		block.length = 6f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = startY + 2f;
		block.x = startX;
		block.z = startZ;
		block.width = 4f;
		block.height = 2f;
		block.length = 2f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
	}

	
}
