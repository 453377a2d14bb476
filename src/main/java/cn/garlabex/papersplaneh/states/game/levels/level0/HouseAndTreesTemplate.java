/*
 * Picks one of three equally likely layouts of a house, a tree and a coin at z -36, then builds
 * the house from three stacked blocks. Layout 0 centres the house and puts the tree and the coin
 * on opposite sides at x ±4. Layouts 1 and 2 are mirror images: the house is at x -3 or 3, the
 * tree is on the other side of centre at ±1.5, and the coin sits at y 4 just off centre on the
 * house's side.
 */
package cn.garlabex.papersplaneh.states.game.levels.level0;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class HouseAndTreesTemplate extends Template {

	public HouseAndTreesTemplate(){
		timeToDeploy = 10.0f;
	}
	
	@Override
	public void create(GameThread thread) {
		int t = (int) Math.floor(Math.random()*3);
		switch(t) {
			case 0:
				// A second coin flip chooses the tree's side, and the coin always goes to the
				// opposite x.
				if((int)Math.floor(Math.random()*2) == 0) {
					addTree(thread, -4f, -36f);
					addCoin(thread, 4f, 2, -36f);
				}
				else {
					addTree(thread, 4f, -36f);
					addCoin(thread, -4f, 2, -36f);
				}
				createHouse(thread, 0f, 1f, -36f);
				break;
			case 1:
				addTree(thread, 1.5f, -36f);
				addCoin(thread, -0.7f, 4f, -36f);
				createHouse(thread, -3f, 1f, -36f);
				break;
			case 2:
				addTree(thread, -1.5f, -36f);
				addCoin(thread, 0.7f, 4f, -36f);
				createHouse(thread, 3f, 1f, -36f);
				break;
		}
	}
	
	public void createHouse(GameThread thread, float x, float baseY, float z) {
		ActorBlock block = thread.blockCache.remove(0);
		block.reset(0);
		block.y = baseY;
		block.x = x;
		block.z = z;
		block.width = 2;
		block.height = 1f;
		block.length = 3;
		block.ys = 0.02f;
		block.meshId = 3;
		// The base block gets one of the two house textures with equal chance.
		if((int)Math.floor(Math.random()*2) == 0)
			block.textureId = R.drawable.house;
		else
			block.textureId = R.drawable.house2;
		thread.movingBlocks.add(block);
		
		ActorBlock block2 = thread.blockCache.remove(0);
		block2.reset(0);
		// The blocks rise at baseY, baseY+1 and baseY+3, and the top one narrows through
		// widthTaper 0.5; with baseY 1 from create, that gives y 1, 2 and 4.
		block2.y = baseY+1f;
		block2.x = x;
		block2.z = z;
		block2.width = 1;
		block2.height = 1.3f;
		block2.length = 2.5f;
		block2.ys = 0.02f;
		block2.meshId = 0;
		thread.movingBlocks.add(block2);
		
		ActorBlock block3 = thread.blockCache.remove(0);
		block3.reset(0);
		block3.y = baseY+3f;
		block3.x = x;
		block3.z = z;
		block3.width = 1.1f;
		block3.height = 0.75f;
		block3.length = 2.5f;
		block3.widthTaper = 0.5f;
		block3.ys = 0.02f;
		block3.meshId = 0;
		thread.movingBlocks.add(block3);
	}

}
