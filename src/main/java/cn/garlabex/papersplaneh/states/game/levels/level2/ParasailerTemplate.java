/*
 * Spawns a balloon at a random x between -3 and 3, at height 2.5 and z -36, moving in a random
 * direction. A small block hangs below it and follows it.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class ParasailerTemplate extends Template {

	public ParasailerTemplate() {
		timeToDeploy = 8;
	}
	@Override
	public void create(GameThread t) {
		int side = (int)Math.floor(Math.random()*2);
		createHouse(t, (float)(Math.random()*6)-3, 2.5f, -36f);
	}
	
	public void createHouse(GameThread t, float x, float y, float z) {
		ActorBlock newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+0f;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 1.5f;
		newBlock.height = 0.5f;
		newBlock.length = 0.75f;
		newBlock.meshId = 36;
		newBlock.textureId = R.drawable.baloon;
		newBlock.motionType = 4;
		// Choose a random direction
		float moveDir = (float)(Math.random()*Math.PI*2);
		// xs and ys are the cosine and sine of moveDir scaled by 0.06, so the combined speed is
		// 0.06 at any angle; for example, moveDir 0 gives xs 0.06 and ys 0.
		newBlock.xs = (float)Math.cos(moveDir)*0.06f;
		newBlock.ys = (float)Math.sin(moveDir)*0.06f;
		t.movingBlocks.add(newBlock);
		
		// The rider hangs below and follows the balloon
		ActorBlock rider = t.blockCache.remove(0);
		rider.reset(0);
		// The rider starts 1.5 below the balloon, which is y 1 at the default height of 2.5.
		rider.y = y-1.5f;
		rider.x = x;
		rider.z = z;
		rider.width = 0.5f;
		rider.height = 0.5f;
		rider.length = 0.5f;
		rider.meshId = 0;
		rider.setFollow(newBlock);
		rider.textureId = R.drawable.house;
		t.movingBlocks.add(rider);	
	}
}
