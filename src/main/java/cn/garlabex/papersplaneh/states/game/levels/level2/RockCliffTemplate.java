/*
 * Places a rock pass at z -36 on one side, two trees at z -30 and -42 on the other, and a coin
 * between them, with a coin toss choosing the mirror image.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class RockCliffTemplate extends Template {

	public RockCliffTemplate() {
		timeToDeploy = 20;
	}
	@Override
	public void create(GameThread t) {
		
		switch((int)Math.floor(Math.random()*2)){
		case 0:
			createHouse(t, -2, 0f, -36f);
			addTree(t, 4, -30.0);
			addTree(t, 4, -42.0);
			addCoin(t, 3, 1.5, -36.0);
			break;
		case 1:
			addCoin(t, -3, 1.5, -36.0);
			createHouse(t, 2, 0f, -36f);
			addTree(t, -4, -30.0);
			addTree(t, -4, -42.0);
			break;
		}
		
	}
	
	/**
	 * Builds the rockpass block 6 long at height y+3, plus an untextured block 4 wide and 1 long
	 * at y+2.
	 */
	public void createHouse(GameThread t, float x, float y, float z) {
		ActorBlock newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+3f;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 2;
		newBlock.height = 3;
		newBlock.length = 6;
		newBlock.meshId = 35;
		newBlock.textureId = R.drawable.rockpass;
		t.movingBlocks.add(newBlock);
		
		newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+2f;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 4;
		newBlock.height = 2;
		newBlock.length = 1;
		newBlock.meshId = 0;
		t.movingBlocks.add(newBlock);
	}

}
