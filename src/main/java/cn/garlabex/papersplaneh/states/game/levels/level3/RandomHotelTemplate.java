/*
 * Builds one random row of blocks across four lanes. The four lane positions are drawn from a list
 * in random order, and each lane gets one of three block shapes. Each builder takes the first
 * block from gameThread.blockCache, resets it, sets its position, size and mesh, and adds it to
 * gameThread.movingBlocks, so each run uses four cached blocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

import java.util.Vector;

public class RandomHotelTemplate extends Template {

	public RandomHotelTemplate() {
		// Evaluates to 25.
		timeToDeploy = 2500f * 0.01f;
	}

	@Override
	public void create(GameThread gameThread) {
		Vector<TerrainPlace> placeCache = new Vector<TerrainPlace>(4);
		placeCache.add(new TerrainPlace(-3f, 0f));
		placeCache.add(new TerrainPlace(-1f, 0f));
		placeCache.add(new TerrainPlace(1f, 0f));
		placeCache.add(new TerrainPlace(3f, 0f));
		
		// places are taken in random order; at most one of them gets the main block
		boolean picked = true;
		while (placeCache.size() > 0) {
			// Math.random() is below 1, so index stays within 0..size-1 as the list shrinks from 4
			// to 1.
			int index = (int) Math.floor(Math.random() * placeCache.size());
			TerrainPlace place = placeCache.get(index);
			placeCache.remove(index);
			
			if (picked && Math.random() > 0.5) {
				picked = false;
				// TerrainPlace.y is used as a z offset, so with y 0 every block sits at z -36.
				createMain(gameThread, place.x, 0f, place.y + -36);
			} else {
				if ((int)Math.floor(Math.random() * 2) == 0) {
					createColumn(gameThread, place.x, 0f, place.y + -36);
				} else {
					createDoubleColumn(gameThread, place.x, 0f, place.y + -36);
				}
			}
		}
	}
	
	public void createColumn(GameThread gameThread, float startX, float startY, float startZ) {
		ActorBlock block = gameThread.blockCache.remove(0);
		// The fields are assigned after reset(0), so the values set below are the ones the block
		// keeps.
		block.reset(0);
		block.y = startY + 3f;
		block.x = startX;
		block.z = startZ;
		block.width = 1f;
		block.height = 3f;
		block.length = 2f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
	}
	
	public void createDoubleColumn(GameThread gameThread, float startX, float startY, float startZ) {
		ActorBlock block = gameThread.blockCache.remove(0);
		block.reset(0);
		block.y = startY + 1.5f;
		block.x = startX;
		block.z = startZ;
		block.width = 1f;
		block.height = 1.5f;
		block.length = 1f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
	}
	
	public void createMain(GameThread gameThread, float startX, float startY, float startZ) {
		ActorBlock block = gameThread.blockCache.remove(0);
		block.reset(0);
		// Unlike the columns, whose y equals their height, this thin 0.25 slab sits at y 2.
		block.y = 2f + startY;
		block.x = startX;
		block.z = startZ;
		block.width = 1f;
		block.height = 0.25f;
		block.length = 1f;
		block.meshId = 1000;
		gameThread.movingBlocks.add(block);
	}
}
