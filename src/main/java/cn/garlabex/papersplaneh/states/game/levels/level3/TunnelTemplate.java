/*
 * Builds a gate at z -40 from five blocks that all get ys 0.02. Two 2x3x8 walls stand at x -5 and
 * x 5, a 3x1x8 roof spans the middle at startY + 2, and two thin 4x0.5x0.5 bars sit at z -42 and
 * -38. Each bar's height is drawn at random.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class TunnelTemplate extends Template {

	public TunnelTemplate() {
		// Evaluates to 16.
		timeToDeploy = 1600f * 0.01f;
	}
	
	@Override
	public void create(GameThread gameThread) {
		createHouse(gameThread, 0f, 3f, -40f, 90f);
	}

	public void createHouse(GameThread gameThread, float startX, float startY, float startZ, float angle) {
		ActorBlock block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = startY;
		// The walls are placed 5 units either side of startX; with startX 0 they sit at x -5 and x
		// 5.
		block.x = startX - 5f;
		block.z = startZ;
		block.width = 2f;
		block.height = 3f;
		block.length = 8f;
		block.ys = 0.02f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = startY;
		block.x = 5f + startX;
		block.z = startZ;
		block.width = 2f;
		block.height = 3f;
		block.length = 8f;
		block.ys = 0.02f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = 2f + startY;
		block.x = startX;
		block.z = startZ;
		block.width = 3f;
		block.height = 1f;
		block.length = 8f;
		block.ys = 0.02f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		// random()*2 - 2 lies in [-2, 0), so with startY 3 each bar's y falls in [1, 3). The two
		// bars are drawn separately and usually sit at different heights.
		block.y = (float) (startY + Math.random() * 2 - 2);
		block.x = startX;
		// The bars are 2 units in front of and behind the gate's centre, at z -42 and z -38.
		block.z = - 2f + startZ;
		block.width = 4f;
		block.height = 0.5f;
		block.length = 0.5f;
		block.ys = 0.02f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = (float) (startY + Math.random() * 2 - 2);
		block.x = startX;
		block.z = 2f + startZ;
		block.width = 4f;
		block.height = 0.5f;
		block.length = 0.5f;
		block.ys = 0.02f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
	}
	
}
