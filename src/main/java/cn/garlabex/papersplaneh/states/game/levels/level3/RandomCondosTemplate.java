/*
 * Fills three of four spots, at x -2.5 and 2.5 and at z -36 and -31, with condo buildings, and
 * leaves the last spot empty. Each building is either one main block or a column type. A main
 * block can appear at most once, and when it does not, the spot gets a plain column or a double
 * column with equal odds. Every builder takes blocks from blockCache, resets and sizes them, and
 * then adds them to movingBlocks. Pillar and main blocks get one of two supermarket textures at
 * random.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

import java.util.Vector;

public class RandomCondosTemplate extends Template {

	public RandomCondosTemplate() {
		timeToDeploy = 25;
	}

	public void create(GameThread gameThread) {
		Vector towerPlaces = new Vector(4);
		towerPlaces.add(new TerrainPlace(-2.5f, 0));
		towerPlaces.add(new TerrainPlace(2.5f, 0));
		towerPlaces.add(new TerrainPlace(-2.5f, 5));
		towerPlaces.add(new TerrainPlace(2.5f, 5));

		boolean first = true;

		// The list goes from 4 to 1, so the loop makes three buildings and one spot stays empty.
		while (towerPlaces.size() > 1) {
			int d = (int) Math.floor(Math.random() * towerPlaces.size());
			TerrainPlace tp = (TerrainPlace) towerPlaces.get(d);
			towerPlaces.remove(d);
			int rType;
			// at most one main building per template
			if (first && Math.random() > 0.5) {
				first = false;
				createMain(gameThread, tp.x, 0, -36 + tp.y);
			} else {
				rType = (int) Math.floor(Math.random() * 2);
				switch (rType) {
				case 0:
					createColumn(gameThread, tp.x, 0, -36 + tp.y);
					break;
				case 1:
					createDoubleColumn(gameThread, tp.x, 0, -36
							+ tp.y);
					break;
				}
			}
		}

	}

	/**
	 * A thin pillar 2 above y, with a wide slab at y+4 that has ys 0.02.
	 */
	public void createColumn(GameThread gameThread, float x, float y, float z) {
		ActorBlock b;

		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 2;
		b.x = x;
		b.z = z;
		b.width = 0.7f;
		b.height = 2;
		b.length = 0.7f;
		b.meshId = 1000;
		if ((int)Math.floor(Math.random()*2) == 0)
			b.textureId = R.drawable.supermarket;
		else
			b.textureId = R.drawable.supermarket2;
		gameThread.movingBlocks.add(b);

		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = 4 + y;
		b.x = x;
		b.z = z;
		b.width = 2.5f;
		b.height = 0.5f;
		b.length = 2.5f;
		b.ys = 0.02f;
		b.meshId = 1000;
		gameThread.movingBlocks.add(b);

	}

	/**
	 * A pillar centred at y+0.5 with a height of 2.5, and two wide slabs at y+1 and y+3, both with
	 * ys 0.02.
	 */
	public void createDoubleColumn(GameThread gameThread, float x, float y, float z) {
		ActorBlock b;

		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 0.5f;
		b.x = x;
		b.z = z;
		b.width = 0.7f;
		b.height = 2.5f;
		b.length = 0.7f;
		b.meshId = 1000;
		if ((int)Math.floor(Math.random()*2) == 0)
			b.textureId = R.drawable.supermarket;
		else
			b.textureId = R.drawable.supermarket2;
		gameThread.movingBlocks.add(b);

		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = 1 + y;
		b.x = x;
		b.z = z;
		b.width = 2.5f;
		b.height = 0.3f;
		b.length = 2.5f;
		b.ys = 0.02f;
		b.meshId = 1000;
		gameThread.movingBlocks.add(b);

		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = 3 + y;
		b.x = x;
		b.z = z;
		b.width = 2.5f;
		b.height = 0.3f;
		b.length = 2.5f;
		b.ys = 0.02f;
		b.meshId = 1000;
		gameThread.movingBlocks.add(b);

	}

	/**
	 * A single block 2.5 wide with a height of 3, centred 3 above y.
	 */
	public void createMain(GameThread gameThread, float x, float y, float z) {
		ActorBlock b;

		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 3;
		b.x = x;
		b.z = z;
		b.width = 2.5f;
		b.height = 3;
		b.length = 2.5f;
		b.meshId = 1000;
		if ((int)Math.floor(Math.random()*2) == 0)
			b.textureId = R.drawable.supermarket;
		else
			b.textureId = R.drawable.supermarket2;
		gameThread.movingBlocks.add(b);

	}

}
