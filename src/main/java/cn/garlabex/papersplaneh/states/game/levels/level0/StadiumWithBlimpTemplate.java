/*
 * Builds a stadium scene around z -36: a flat textured ground slab, a goal on each side along z, a
 * drifting blimp above and two coins. createBlimp makes the blimp body and a smaller block that
 * follows it. createGoal stacks four plain blocks into a post, a crossbar and two uprights. At 25,
 * this scene has the longest deploy delay of the templates shown.
 */
package cn.garlabex.papersplaneh.states.game.levels.level0;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class StadiumWithBlimpTemplate extends Template {

	public StadiumWithBlimpTemplate(){
		timeToDeploy = 25.0f;
	}
	
	@Override
	public void create(GameThread thread) {
		// The blimp's base y is in [2, 4) and its x is in [-2, 2); createBlimp adds 1.5 to y for
		// the body.
		float y = (float)Math.random()*2f + 2f;
		float x = (float)Math.random()*4f - 2f;
		ActorBlock ground = thread.blockCache.remove(0);
		ground.reset(0);
		ground.y = 0.25f;
		ground.x = 0;
		ground.z = -36f;
		ground.width = 4;
		ground.height = 0.25f;
		ground.length = 5;
		ground.meshId = 8;
		ground.textureId = R.drawable.stadium;
		thread.movingBlocks.add(ground);
		
		// The goals stand at z -41.1 and -31, and the coins are on the centre line at z -34 and
		// -38, the second at the blimp's z.
		createBlimp(thread, x, y, -38);
		createGoal(thread, 0, 0, -41.1f);
		createGoal(thread, 0, 0, -36+5f);
		
		addCoin(thread, 0, 2.5f, -38+4f);
		addCoin(thread, 0, 2.5f, -38f);
	}
	
	public void createBlimp(GameThread thread, float x, float baseY, float z) {
		ActorBlock block = thread.blockCache.remove(0);
		block.reset(0);
		block.y = baseY+1.5f;
		block.x = x;
		block.z = z;
		block.width = 1.2f;
		block.height = 0.5f;
		block.length = 0.5f;
		block.motionType = 2;
		block.meshId = 9;
		block.textureId = R.drawable.blimp;
		// xs is 0.01 or -0.01 with equal chance.
		if(Math.random() < 0.5)
			block.xs = 0.01f;
		else
			block.xs = -0.01f;
		
		// The second block sits 0.75 below the body, and setFollow ties it to the body; it goes
		// into movingBlocks before the body does.
		ActorBlock block2 = thread.blockCache.remove(0);
		block2.reset(0);
		block2.y = baseY+0.75f;
		block2.x = x;
		block2.z = z;
		block2.width = 0.7f;
		block2.height = 0.25f;
		block2.length = 0.25f;
		block2.motionType = 2;
		block2.meshId = 0;
		block2.setFollow(block);
		block2.setFollow(block);
		thread.movingBlocks.add(block2);
		
		thread.movingBlocks.add(block);
	}
	
	public void createGoal(GameThread thread, float x, float baseY, float z) {
		ActorBlock one = thread.blockCache.remove(0);
		one.reset(0);
		// With baseY 0, the pieces sit at y 1.35 for the post, 2.35 for the crossbar of width 1,
		// and 3.35 for the two uprights at x-1 and x+1.
		one.y = baseY+1.35f;
		one.x = x;
		one.z = z;
		one.width = 0.15f;
		one.height = 1f;
		one.length = 0.25f;
		one.meshId = 0;
		thread.movingBlocks.add(one);
		
		ActorBlock two = thread.blockCache.remove(0);
		two.reset(0);
		two.y = baseY+2.35f;
		two.x = x;
		two.z = z;
		two.width = 1f;
		two.height = 0.15f;
		two.length = 0.25f;
		two.meshId = 0;
		thread.movingBlocks.add(two);
		
		ActorBlock three = thread.blockCache.remove(0);
		three.reset(0);
		three.y = baseY+3.35f;
		three.x = x-1f;
		three.z = z;
		three.width = 0.15f;
		three.height = 1f;
		three.length = 0.25f;
		three.meshId = 0;
		thread.movingBlocks.add(three);
		
		ActorBlock four = thread.blockCache.remove(0);
		four.reset(0);
		four.y = baseY+3.35f;
		four.x = x+1f;
		four.z = z;
		four.width = 0.15f;
		four.height = 1f;
		four.length = 0.25f;
		four.meshId = 0;
		thread.movingBlocks.add(four);
	}
	
}
