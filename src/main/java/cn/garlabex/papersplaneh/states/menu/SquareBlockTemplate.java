/*
 * Spawns four unit blocks at depth -36 that start spread out at the corners and converge into a
 * 2x2 square around the origin. create fixes the origin at (0, 0, -36) and calls createMain.
 * createMain takes each block from the game's block cache, resets it, positions it, gives it a
 * target and adds it to movingBlocks.
 */
package cn.garlabex.papersplaneh.states.menu;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class SquareBlockTemplate extends Template{

	public SquareBlockTemplate(){
		timeToDeploy = 20;
	}
	
	public void create(GameThread game) {
		float x = 0;
		float y = 0;
		float z = -36;
		
		createMain(game, x, y, z);
	}
	
	public void createMain(GameThread c, float x, float y, float z){
		
		// Each removal takes the next block from the front of the cache, so four blocks must be
		// available.
		ActorBlock b = c.blockCache.remove(0);
		b.reset(0);
		b.y = y+6;
		b.x = x-3;
		b.z = z;
		// The top-left block moves from (x-3, y+6) to (x-1, y+2): 2 units right and 4 down, at
		// speed .01.
		b.setMoveTo(x-1, y+2, .01f);
		b.width = 1;
		b.height = 1;
		b.length = 1;
		b.meshId = 1000;
		b.motionType = 13;
		b.textureId = R.drawable.randomcondo;
		
		c.movingBlocks.add(b);
		
		ActorBlock b2 = c.blockCache.remove(0);
		b2.reset(0);
		b2.y = y+6;
		b2.x = x+3;
		b2.z = z;
		// The top-right block mirrors the first one, moving from (x+3, y+6) to (x+1, y+2).
		b2.setMoveTo(x+1, y+2, .01f);
		b2.width = 1;
		b2.height = 1;
		b2.length = 1;
		b2.meshId = 1000;
		b2.motionType = 13;
		b2.textureId = R.drawable.randomcondo;
		
		c.movingBlocks.add(b2);
		
		ActorBlock b3 = c.blockCache.remove(0);
		b3.reset(0);
		// The lower pair starts below the origin at y-3 and rises 3 units to y. Together with the
		// upper targets at y+2, this closes the square.
		b3.y = y-3;
		b3.x = x-3;
		b3.z = z;
		b3.setMoveTo(x-1, y, .01f);
		b3.width = 1;
		b3.height = 1;
		b3.length = 1;
		b3.meshId = 1000;
		b3.motionType = 13;
		b3.textureId = R.drawable.randomcondo;
		
		c.movingBlocks.add(b3);
		
		ActorBlock b4 = c.blockCache.remove(0);
		b4.reset(0);
		b4.y = y-3;
		b4.x = x+3;
		b4.z = z;
		// Bottom-right target (x+1, y) completes the corners (x±1, y) and (x±1, y+2).
		b4.setMoveTo(x+1, y, .01f);
		b4.width = 1;
		b4.height = 1;
		b4.length = 1;
		b4.meshId = 1000;
		b4.motionType = 13;
		b4.textureId = R.drawable.randomcondo;
		
		c.movingBlocks.add(b4);
		
	}
}
