/*
 * Builds an airport scene ahead of the player. create picks one of three outcomes at random: a
 * plane on one side and a two-block house on the other, the mirrored layout, or nothing at all.
 * Each builder takes blocks from the front of gameThread.blockCache, resets them, sets their
 * position and size, and appends them to gameThread.movingBlocks. The plane's body is the block
 * that its three other pieces follow.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class AirportTemplate extends Template{

	public AirportTemplate() {
		timeToDeploy = 20;
	}
	
	public void create(GameThread gameThread) {
		// The floor of random()*3 gives 0, 1 or 2. A 2 falls through to the empty default, so
		// about one call in three adds no blocks.
		switch ((int)Math.floor(Math.random() * 3)) {
		case 0:
			createPlane(gameThread, -2, 0.5f, -40);
			createHouse(gameThread, 3.5f, 3, -36);
			break;
		case 1:
			createPlane(gameThread, 2, 0.5f, -40);
			createHouse(gameThread, -3.5f, 3, -36);
			break;
		default:
		}
	}
	
	public void createHouse(GameThread gameThread, float x, float y, float z) {
		ActorBlock b;
		// Each piece takes the head of the cache, so the cache must still hold enough blocks: two
		// here and four in createPlane.
		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y;
		b.x = x;
		b.z = z;
		b.width = 1.2f;
		b.height = 3;
		b.length = 1.2f;
		b.ys = 0.02f;
		b.meshId = 1000;
		gameThread.movingBlocks.add(b);
		

		b = gameThread.blockCache.remove(0);
		b.reset(0);
		// The upper block sits 3 above the base, which matches the base height of 3.
		b.y = y + 3;
		b.x = x;
		b.z = z;
		b.width = 1.5f;
		b.height = 1.5f;
		b.length = 1.5f;
		b.ys = 0.02f;
		
		b.meshId = 1000;
		gameThread.movingBlocks.add(b);
		
		
	}
	
	public void createPlane(GameThread gameThread, float x, float y, float z) {
		ActorBlock b;
		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y;
		b.x = x;
		b.z = z;
		b.width = 2;
		b.height = 0.25f;
		b.length = 0.75f;
		b.ys = 0.02f;
		b.meshId = 1000;
		b.motionType = 6;
		// This overrides the 0.02 set above, so the body keeps ys 0.01, along with motionType 6
		// and zs 0.02.
		b.ys = 0.01f;
		b.zs = 0.02f;
		// Math.random() is in [0,1), so miscTimer falls in (210, 260].
		b.miscTimer = (float)(260-Math.random()*50);
		gameThread.movingBlocks.add(b);
		
		ActorBlock wing1 = gameThread.blockCache.remove(0);
		wing1.reset(0);
		wing1.y = y;
		wing1.x = x;
		wing1.z = z;
		wing1.width = 0.5f;
		wing1.height = 0.5f;
		wing1.length = 2f;
		wing1.meshId = 1000;	
		// Links the piece to the body b. wing2 and wing3 are linked the same way and sit 2 behind
		// the body in z.
		wing1.setFollow(b);
		gameThread.movingBlocks.add(wing1);

		ActorBlock wing2 = gameThread.blockCache.remove(0);
		wing2.reset(0);
		wing2.y = y;
		wing2.x = x;
		wing2.z = z - 2;
		wing2.width = 1f;
		wing2.height = 0.25f;
		wing2.length = 0.5f;
		wing2.ys = 0.02f;
		wing2.meshId = 1000;
		wing2.setFollow(b);
		gameThread.movingBlocks.add(wing2);
		
		ActorBlock wing3 = gameThread.blockCache.remove(0);
		wing3.reset(0);
		wing3.y = 0.5f+y;
		wing3.x = x;
		wing3.z = z - 2;
		wing3.width = 0.25f;
		wing3.height = 0.5f;
		wing3.length = 0.5f;
		wing3.ys = 0.02f;
		wing3.meshId = 1000;
		wing3.setFollow(b);
		gameThread.movingBlocks.add(wing3);
	}
	
}
