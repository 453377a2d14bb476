/*
 * Places a three-block office stack at z -36 on one side of the lane, a tree on the far side and a
 * coin near the centre. A coin toss picks which side gets the stack.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class OfficeBuildingAndTreesTemplate extends Template {
	public OfficeBuildingAndTreesTemplate() {
		timeToDeploy = 16;
	}
	@Override
	public void create(GameThread t) {
		// Case 0 puts the stack at x 2.5 and the tree at x -4.5, and case 1 mirrors both, along
		// with the coin.
		switch((int)Math.floor(Math.random()*2)){
		case 0:
			addTree(t, -4.5, -36.0);
			addCoin(t, -2, 2.5, -36.0);
			createHouse(t, 2.5f, 1.0f, -36f);
			break;
		case 1:
			addCoin(t, 2, 2.5, -36.0);
			addTree(t, 4.5, -36.0);
			createHouse(t, -2.5f, 1.0f, -36f);
			break;
		}
	}
	
	/**
	 * Draws three blocks from index 0 of t.blockCache. With y 1 they sit at heights 1, 2.9 and
	 * 4.5. Only the bottom block gets a texture, chosen at random between office and office2.
	 */
	public void createHouse(GameThread t, float x, float y, float z) {
		ActorBlock newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+0f;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 3;
		newBlock.height = 1.15f;
		newBlock.length = 4;
		newBlock.ys = 0.02f;
		newBlock.meshId = 1;
		if((int)Math.floor(Math.random()*2) == 0) {
			newBlock.textureId = R.drawable.office;
		}else  {
			newBlock.textureId = R.drawable.office2;
		}
		t.movingBlocks.add(newBlock);	
		
		newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+(1.9f);
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 2.5f;
		newBlock.height = 1.2f;
		newBlock.length = 3.5f;
		newBlock.ys = 0.02f;
		newBlock.meshId = 0;
		t.movingBlocks.add(newBlock);	
		
		newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+3.5f;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 3.0f;
		newBlock.height = 1.0f;
		newBlock.length = 4.0f;
		newBlock.ys = 0.02f;
		newBlock.meshId = 0;
		newBlock.ys = 0.02f;
		newBlock.meshId = 0;
		t.movingBlocks.add(newBlock);
	}

}
