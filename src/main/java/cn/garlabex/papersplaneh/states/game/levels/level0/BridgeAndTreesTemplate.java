/*
 * Places one three-block structure centred at z -36 and a coin at y 1, z -39. createHouse builds
 * two tapered pillars 6 units apart and lays a wide textured deck at their top height, with all
 * three blocks given ys 0.02.
 */
package cn.garlabex.papersplaneh.states.game.levels.level0;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class BridgeAndTreesTemplate extends Template {

	public BridgeAndTreesTemplate(){
		timeToDeploy = 12.0f;
	}
	
	@Override
	public void create(GameThread thread) {
		createHouse(thread, 0f, -1.5f, -36f);
		addCoin(thread, 0, 1, -39f);
	}
	
	public void createHouse(GameThread thread, float x, float baseY, float z) {
		ActorBlock block = thread.blockCache.remove(0);
		block.reset(0);
		// The pillars sit at baseY+2 and at x-3 and x+3; with baseY -1.5 from create, that puts
		// them at y 0.5 and x -3 and +3.
		block.y = baseY+2f;
		block.x = x-3;
		block.z = z;
		block.width = 1;
		block.height = 2;
		block.length = 1.2f;
		block.ys = 0.02f;
		block.meshId = 0;
		block.widthTaper = 0.25f;
		thread.movingBlocks.add(block);
		
		ActorBlock block2 = thread.blockCache.remove(0);
		block2.reset(0);
		block2.y = baseY+2f;
		block2.x = x+3;
		block2.z = z;
		block2.width = 1;
		block2.height = 2;
		block2.length = 1.2f;
		block2.ys = 0.02f;
		block2.meshId = 0;
		block2.widthTaper = 0.25f;
		thread.movingBlocks.add(block2);
		
		ActorBlock block3 = thread.blockCache.remove(0);
		block3.reset(0);
		// The deck is 2 above the pillars, so at y 2.5 for baseY -1.5, and its width of 10 exceeds
		// the 6-unit gap between the pillars.
		block3.y = baseY+4f;
		block3.x = x;
		block3.z = z;
		block3.width = 10;
		block3.height = 0.2f;
		block3.length = 1.1f;
		block3.ys = 0.02f;
		block3.meshId = 12;
		block3.textureId = R.drawable.bridge;
		thread.movingBlocks.add(block3);
	}

}
