/*
 * Builds a condo group from four candidate plots in a 2-by-2 grid, shifted sideways by a random
 * centerz. Three plots are filled in random order and one stays empty. At most one plot gets the
 * main block, the others get a single or double column, and one coin is then placed on the
 * centreline outside the group.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

import java.util.Vector;

public class RandomCondosTemplate extends Template {
	public int texture;
	public RandomCondosTemplate() {
		timeToDeploy = 20;
	}

	@Override
	public void create(GameThread t) {
		texture = R.drawable.randomcondo3;
		// centerz is added to x, so it shifts the grid sideways by -2 to 2. Each TerrainPlace y is
		// a depth offset added to -36, giving rows at z -36 and -31.
		float centerz = (float)(Math.random()*4)-2;
		int dice;
		Vector<TerrainPlace> places = new Vector<TerrainPlace>(4);
		places.add(new TerrainPlace(-2.5f+centerz,0));
		places.add(new TerrainPlace(2.5f+centerz,0));
		places.add(new TerrainPlace(-2.5f+centerz,5));
		places.add(new TerrainPlace(2.5f+centerz,5));
		boolean mainCreated = false;
		// Stopping when one place remains leaves exactly one plot empty every time.
		while(places.size()>1) {
			dice = (int)Math.floor(Math.random()*places.size());
			TerrainPlace place = places.get(dice);
			places.remove(dice);
			// Each pick has an even chance of becoming the main block until one does, so the group
			// has no main block one time in eight.
			if(!mainCreated && Math.random() > 0.5) {
				mainCreated = true;
				createMain(t, place.x, 0, -36f + place.y);
			}else {
				dice = (int)Math.floor(Math.random()*2);
				switch(dice) {
				case 0: createColumn(t, place.x, 0, -36f + place.y); break;
				case 1: createDoubleColumn(t, place.x, 0, -36f + place.y); break;
				}
			}
		}
		if(Math.random() > 0.5) {
			// z -27 lies beyond the -31 row and z -38 beyond the -36 row, so the coin sits outside
			// the buildings either way.
			addCoin(t, 0+centerz, 1.5, -27.0);
		}else {
			addCoin(t, 0+centerz, 1.5, -38.0);
		}
	}
	/**
	 * A thin pillar topped by a wide slab; with y 0 the two parts sit at heights 2 and 4.
	 */
	public void createColumn(GameThread t, float x, float y, float z) {
		ActorBlock newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+2;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 0.7f;
		newBlock.height = 2;
		newBlock.length = 0.7f;
		newBlock.meshId = 10;
		newBlock.textureId = texture;
		t.movingBlocks.add(newBlock);
		
		newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+4;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 2.5f;
		newBlock.height = 0.5f;
		newBlock.length = 2.5f;
		newBlock.ys = 0.02f;
		newBlock.meshId = 0;
		t.movingBlocks.add(newBlock);
	}
	
	/**
	 * Three blocks at heights 0.5, 1 and 5 for y 0. Only the middle block sets a mesh and a
	 * texture; the other two keep what reset(0) leaves, apart from meshId 0 on the top one.
	 */
	public void createDoubleColumn(GameThread t, float x, float y, float z) {
		ActorBlock newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+0.5f;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 0.7f;
		newBlock.height = 3f;
		newBlock.length = 0.7f;
		t.movingBlocks.add(newBlock);
		
		newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+1;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 2.5f;
		newBlock.height = 0.3f;
		newBlock.length = 2.5f;
		newBlock.ys = 0.02f;
		newBlock.meshId = 11;
		newBlock.textureId = texture;
		t.movingBlocks.add(newBlock);
		
		newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+5;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 2.5f;
		newBlock.height = 2.4f;
		newBlock.length = 2.5f;
		newBlock.ys = 0.02f;
		newBlock.meshId = 0;
		t.movingBlocks.add(newBlock);
	}
	public void createMain(GameThread t, float x, float y, float z) {
		ActorBlock newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+3;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 2.5f;
		newBlock.height = 3f;
		newBlock.length = 2.5f;
		newBlock.meshId = 9;
		newBlock.textureId = texture;
		t.movingBlocks.add(newBlock);
	}
	
	
}
