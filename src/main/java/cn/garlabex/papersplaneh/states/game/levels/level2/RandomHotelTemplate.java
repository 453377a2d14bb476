/*
 * Fills four plots in a row at x -3, -1, 1 and 3, all at z -36, visiting them in random order. The
 * first plot drawn gets the main piece with a coin, and each of the other three gets a single or
 * double column at even odds. Every piece uses the randomhotel texture.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

import java.util.Vector;

public class RandomHotelTemplate extends Template {
	public RandomHotelTemplate() {
		timeToDeploy = 16;
	}
	
	@Override
	public void create(GameThread t) {
		Vector<TerrainPlace> places = new Vector<TerrainPlace>(4);
		places.add(new TerrainPlace(-3, 0));
		places.add(new TerrainPlace(-1, 0));
		places.add(new TerrainPlace(1, 0));
		places.add(new TerrainPlace(3, 0));
		int dice;
		// The first place picked gets the main structure
		boolean mainCreated = true;
		// Runs until places is empty, so all four plots are used.
		while(places.size()>0) {
			// Math.random stays below 1, so dice is always a valid index into places.
			dice = (int)Math.floor(Math.random()*places.size());
			TerrainPlace place = places.get(dice);
			places.remove(dice);
			if(mainCreated) {
				mainCreated = false;
				createMain(t, place.x, 0, place.y+-36f);
			}else {
				dice = (int)Math.floor(Math.random()*2);
				switch(dice) {
				case 0: createColumn(t, place.x, 0, place.y+-36f); break;
				case 1: createDoubleColumn(t, place.x, 0, place.y+-36f); break;
				}
			}
		}
		
	}
	public void createColumn(GameThread t, float x, float y, float z) {
		ActorBlock newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+3;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 1;
		newBlock.height = 3;
		newBlock.length = 2;
		newBlock.meshId = 38;
		newBlock.textureId = R.drawable.randomhotel;
		t.movingBlocks.add(newBlock);
	}
	
	public void createDoubleColumn(GameThread t, float x, float y, float z) {
		ActorBlock newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+1.5f;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 1;
		newBlock.height = 1.5f;
		newBlock.length = 1;
		newBlock.meshId = 39;
		newBlock.textureId = R.drawable.randomhotel;
		t.movingBlocks.add(newBlock);
	}
	public void createMain(GameThread t, float x, float y, float z) {
		ActorBlock newBlock = t.blockCache.remove(0);
		newBlock.reset(0);
		newBlock.y = y+2f;
		newBlock.x = x;
		newBlock.z = z;
		newBlock.width = 1;
		newBlock.height = 0.25f;
		newBlock.length = 1;
		newBlock.meshId = 37;
		newBlock.textureId = R.drawable.randomhotel;
		t.movingBlocks.add(newBlock);
		
		// The coin sits at y+1, one unit below the main piece.
		addCoin(t, x, y+1, z);
	}
}
