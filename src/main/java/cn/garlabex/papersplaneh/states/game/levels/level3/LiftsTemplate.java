/*
 * Places lift towers. Six candidate spots lie at x -3 and 3 and at z offsets -6, 0 and 6 from -36.
 * Random spots are removed until two remain, and a tower is built at each one removed, which gives
 * four towers. Each tower is a tall block plus a small bar with motionType 1 on a random side.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

import java.util.Vector;

public class LiftsTemplate extends Template {

	public LiftsTemplate() {
		timeToDeploy = 24;
	}

	public void create(GameThread gameThread) {
		Vector towerPlaces = new Vector(4);
		towerPlaces.add(new TerrainPlace(-3, 0));
		towerPlaces.add(new TerrainPlace(3, 0));
		towerPlaces.add(new TerrainPlace(-3, 6));
		towerPlaces.add(new TerrainPlace(3, 6));
		towerPlaces.add(new TerrainPlace(-3, -6));
		towerPlaces.add(new TerrainPlace(3, -6));

		// The list shrinks from 6 to 2, so the loop runs four times.
		while (towerPlaces.size() > 2) {
			int d = (int) Math.floor(Math.random() * towerPlaces.size());
			TerrainPlace tp = (TerrainPlace) towerPlaces.get(d);
			towerPlaces.remove(d);

			int rType = (int) Math.floor(Math.random() * 2);
			switch (rType) {
			case 0:
				// Both cases make the same call. top is the remaining count plus 1, which is 5, 4,
				// 3 and 2 for the successive towers.
				createTower(gameThread, tp.x, 0, -36 + tp.y, towerPlaces.size()+1);								
				break;
			case 1:
				createTower(gameThread, tp.x, 0, -36 + tp.y, towerPlaces.size()+1);								
				break;
				
			}
		}

	}

	public void createTower(GameThread gameThread, float x, float y, float z, float top) {
		ActorBlock b;

		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = y + 6;
		b.x = x;
		b.z = z;
		b.width = 1.8f;
		b.height = 6;
		b.length = 1.8f;
		b.meshId = 1000;
		gameThread.movingBlocks.add(b);

		// The bar goes 2 to the left or to the right of the tower with equal odds.
		int rBar = (int)Math.floor(Math.random()*2);
		float v = 0;
		switch (rBar) {
		case 0:
			v = -2;
			break;
		case 1:
			v = 2;
			break;
		}

		b = gameThread.blockCache.remove(0);
		b.reset(0);
		b.y = 2 + y;
		b.x = x + v;
		b.z = z + 0;
		b.width = 1;
		b.height = 0.5f;
		b.length = 0.5f;
		b.motionType = 1;
		b.meshId = 1000;
		b.ys=0.05f;
		// This replaces the 2+y set above, so the bar starts at height top. The first tower's bar
		// starts at 5.
		b.y=top;
		gameThread.movingBlocks.add(b);

	}

}
