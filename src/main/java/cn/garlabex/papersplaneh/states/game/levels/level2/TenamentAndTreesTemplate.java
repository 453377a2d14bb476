/*
 * Places a tenement stack at x -4 or 4 with base height 3, a tree on the opposite side at x 3 or
 * -3, and a coin at x 1.2 or -1.2 at height 4. Every piece is at z -36.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class TenamentAndTreesTemplate extends Template {

	public TenamentAndTreesTemplate() {
		timeToDeploy = 17;
	}
	
	@Override
	public void create(GameThread t) {
		switch((int)Math.floor(Math.random()*2)){
		case 0:
			addTree(t, 3, -36.0);
			addCoin(t, 1.2f, 4.0, -36.0);
			createHouse(t, -4f, 3f, -36f);
			break;
		case 1:
			addTree(t, -3, -36.0);
			addCoin(t, -1.2f, 4.0, -36.0);
			createHouse(t, 4f, 3f, -36f);
			break;
		}
	}
	
	/**
	 * Draws four blocks from index 0 of t.blockCache. With y 3 they sit at heights 3, 3, 0.5 and
	 * 4.5. Only the first gets the tenament texture and mesh 3, and the three 4-wide slabs use
	 * mesh 0.
	 */
	public void createHouse(GameThread t, float x, float y, float z) {
		ActorBlock newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+0;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 3;
		newBlock.height = 3;
		newBlock.length = 3;
		newBlock.ys = 0.02f;
		newBlock.meshId = 3;
		newBlock.textureId = R.drawable.tenament;
		t.movingBlocks.add(newBlock);	
		
		newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+0;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 4;
		newBlock.height = 0.3f;
		newBlock.length = 3;
		newBlock.ys = 0.02f;
		newBlock.meshId = 0;
		t.movingBlocks.add(newBlock);	
		
		newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y-2.5f;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 4;
		newBlock.height = 1.25f;
		newBlock.length = 4;
		newBlock.ys = 0.02f;
		newBlock.meshId = 0;
		t.movingBlocks.add(newBlock);	
		
		newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+1.5f;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 4.0f;
		newBlock.height = 0.3f;
		newBlock.length = 3.0f;
		newBlock.ys = 0.02f;
		newBlock.meshId = 0;
		t.movingBlocks.add(newBlock);
	}
}
