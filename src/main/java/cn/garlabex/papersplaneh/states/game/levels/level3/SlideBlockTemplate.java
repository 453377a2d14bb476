/*
 * Spawns four 1x1x1 blocks at z -36, stacked at heights 4, 3, 2 and 1 above startY. Each block is
 * given a target on the opposite side with setMoveTo at speed 0.007. Each block also gets
 * motionType 13 and the randomcondo texture. Their start sides alternate, so neighbouring rows
 * slide past each other in opposite directions.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class SlideBlockTemplate extends Template {

	public SlideBlockTemplate() {
		// Evaluates to 20.
		timeToDeploy = 2000f * 0.01f;
	}
	
	
	@Override
	public void create(GameThread gameThread) {
		createMain(gameThread, 0f, 0f, -36f);
	}
	
	public void createMain(GameThread gameThread, float startX, float startY, float startZ) {
		ActorBlock block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = 4f + startY;
		// For create's call with startX 0, this block starts at x -3, y 4 and is sent to x 3 at
		// the same height, so it only moves sideways.
		block.x = startX - 3f;
		block.z = startZ;
		block.setMoveTo(startX + 3f, 4f + startY, 0.007f);
		block.width = 1f;
		block.height = 1f;
		block.length = 1f;
		block.meshId = 1000;
		block.motionType = 13;
		block.textureId = R.drawable.randomcondo;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = startY + 3f;
		// This block starts on the right at x 3 and moves left, the opposite way to the rows at y
		// 4 and 2.
		block.x = startX + 3f;
		block.z = startZ;	
		block.setMoveTo(startX - 3f, startY + 3f, 0.007f);
		block.width = 1f;
		block.height = 1f;
		block.length = 1f;
		block.meshId = 1000;
		block.motionType = 13;
		block.textureId = R.drawable.randomcondo;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = 2f + startY;
		block.x = startX - 3f;
		block.z = startZ;
		block.setMoveTo(startX + 3f, 2f + startY, 0.007f);
		block.width = 1f;
		block.height = 1f;
		block.length = 1f;
		block.meshId = 1000;
		block.motionType = 13;
		block.textureId = R.drawable.randomcondo;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		// The int 1 is promoted to float, so this row sits at y 1, matching its setMoveTo target.
		block.y = startY + 1;
		block.x = startX + 3f;
		block.z = startZ;
		block.setMoveTo(startX - 3f, startY + 1f, 0.007f);
		block.width = 1f;
		block.height = 1f;
		block.length = 1f;
		block.meshId = 1000;
		block.motionType = 13;
		block.textureId = R.drawable.randomcondo;
		gameThread.movingBlocks.add(block);
	}
}
