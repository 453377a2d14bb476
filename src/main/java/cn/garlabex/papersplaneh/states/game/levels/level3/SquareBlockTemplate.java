/*
 * Spawns four 1x1x1 blocks at z -36 that start out at the corners and converge into a square. Each
 * block is given a target with setMoveTo at speed 0.01, along with motionType 13 and the
 * randomcondo texture. The two upper blocks start at y 6 and the two lower ones at y -3, at x ±3.
 * They head for x ±1 at y 2 and y 0, so they finish as a 2x2 grid with 2-unit spacing.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class SquareBlockTemplate extends Template {

	public SquareBlockTemplate() {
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
		block.y = 6f + startY;
		block.x = startX - 3f;
		block.z = startZ;
		// With startX 0 and startY 0, this block moves from (-3, 6) down and inward to (-1, 2),
		// the top-left cell of the square.
		block.setMoveTo(startX - 1f, 2f + startY, 0.01f);
		block.width = 1f;
		block.height = 1f;
		block.length = 1f;
		block.meshId = 1000;
		block.motionType = 13;
		block.textureId = R.drawable.randomcondo;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = 6f + startY;
		block.x = startX + 3f;
		block.z = startZ;	
		block.setMoveTo(startX + 1f, 2f + startY, 0.01f);
		block.width = 1f;
		block.height = 1f;
		block.length = 1f;
		block.meshId = 1000;
		block.motionType = 13;
		block.textureId = R.drawable.randomcondo;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		// The lower blocks start below startY, at -3, and rise to y 0, the bottom row of the
		// square.
		block.y = startY - 3f;
		block.x = startX - 3f;
		block.z = startZ;
		block.setMoveTo(startX - 1f, startY, 0.01f);
		block.width = 1f;
		block.height = 1f;
		block.length = 1f;
		block.meshId = 1000;
		block.motionType = 13;
		block.textureId = R.drawable.randomcondo;
		gameThread.movingBlocks.add(block);
		
		block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = startY - 3f;
		block.x = startX + 3f;
		block.z = startZ;
		block.setMoveTo(startX + 1f, startY, 0.01f);
		block.width = 1f;
		block.height = 1f;
		block.length = 1f;
		block.meshId = 1000;
		block.motionType = 13;
		block.textureId = R.drawable.randomcondo;
		gameThread.movingBlocks.add(block);
	}
}
