/*
 * Places a fountain on one side of the lane and a tree on the other, both at z -36. The side is
 * chosen by a coin flip. createHouse lays a flat base, then a centre column and four corner pieces
 * at x±3, z±2.5. All five of those pieces use motionType 10.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class FountainTemplate extends Template{

	public FountainTemplate() {
		timeToDeploy = 15;		
	}
	
	public void create(GameThread gameThread) {
		// Above 0.5 the tree goes right at x 3 and the fountain left at x -3. Otherwise the two
		// swap sides.
		if (Math.random() > 0.5) {
			addTree(gameThread, 3.0, -36);
			createHouse(gameThread, -3, 0, -36);
		} else {
			createHouse(gameThread, 3, 0, -36);
			addTree(gameThread, -3.0, -36);
		}
		
	}
	
	public void createHouse(GameThread gameThread, float x, float y, float z) {
		ActorBlock b;
		
		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 0.5f;
		b.x = x;
		b.z = z;
		b.width = 4;
		b.height = 0.5f;
		b.length = 4;
		b.meshId = 1000;
		gameThread.movingBlocks.add(b);
		
		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 2;
		b.x = x;
		b.z = z;
		b.width = 1;
		b.height = 2;
		b.length = 1;
		// ys differs from piece to piece. The centre has 0.04, the +x+z and -x-z corners have
		// 0.03, and the other two corners have 0.05.
		b.motionType = 10;
		b.ys=0.04f;
		b.meshId = 1000;
		gameThread.movingBlocks.add(b);
		
		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 2;
		b.x = x + 3;
		b.z = z + 2.5f;
		b.width = 0.75f;
		b.height = 2;
		b.length = 0.5f;
		b.motionType = 10;
		b.meshId = 1000;
		b.ys=0.03f;
		gameThread.movingBlocks.add(b);

		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 2;
		b.x = x - 3;
		b.z = z + 2.5f;
		b.width = 0.75f;
		b.height = 2;
		b.length = 0.5f;
		b.motionType = 10;
		b.meshId = 1000;
		b.ys=0.05f;
		gameThread.movingBlocks.add(b);

		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 2;
		b.x = x + 3;
		b.z = z - 2.5f;
		b.width = 0.75f;
		b.height = 2;
		b.length = 0.5f;
		b.motionType = 10;
		b.meshId = 1000;
		b.ys=0.05f;
		gameThread.movingBlocks.add(b);
		
		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 2;
		b.x = x - 3;
		b.z = z - 2.5f;
		b.width = 0.75f;
		b.height = 2;
		b.length = 0.5f;
		b.motionType = 10;
		b.meshId = 1000;
		b.ys=0.03f;
		gameThread.movingBlocks.add(b);

	}
	
}
