/*
 * Places a row of four blocks at z -36, one at each of x -3, -1, 1 and 3, visiting those spots in
 * random order. Each spot gets exactly one block: a low thin slab from createMain, a tall column
 * or a shorter column. So create always takes four entries from g.blockCache and adds them to
 * g.movingBlocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

import java.util.Vector;

public class RandomHotelTemplate extends Template {

    public RandomHotelTemplate() {
        timeToDeploy = 25;
    }

    @Override
    public void create(GameThread g) {
        Vector<TerrainPlace> place = new Vector<TerrainPlace>(4);
        place.add(new TerrainPlace(-3, 0));
        place.add(new TerrainPlace(-1, 0));
        place.add(new TerrainPlace(1, 0));
        place.add(new TerrainPlace(3, 0));
        // at most one place gets the main block, the rest get columns
        boolean main = true;
        int index;
        TerrainPlace p;
        while (place.size() > 0) {
            // The index falls in 0..size-1, and removing that entry means each spot is used once,
            // as the list shrinks 4, 3, 2, 1.
            index = (int) Math.floor(Math.random() * place.size());
            p = place.get(index);
            place.remove(index);
            // Each spot has about an even chance of taking the slab until one does, so roughly one
            // row in sixteen has no slab at all.
            if (main && Math.random() > 0.5) {
                main = false;
                createMain(g, p.x, 0, -36 + p.y);
                continue;
            }
            // The two column shapes are equally likely; they are built the same way and differ
            // only in height and length.
            if ((int) Math.floor(Math.random() * 2) == 0) {
                createColumn(g, p.x, 0, -36 + p.y);
            } else {
                createDoubleColumn(g, p.x, 0, -36 + p.y);
            }
        }
    }

    public void createColumn(GameThread g, float x, float y, float z) {
        ActorBlock adb = g.blockCache.remove(0);
        adb.reset(0);
        adb.y = y + 3;
        adb.x = x;
        adb.z = z;
        adb.width = 1;
        adb.height = 3;
        adb.length = 2;
        adb.meshId = 1000;
        g.movingBlocks.add(adb);
    }

    public void createDoubleColumn(GameThread g, float x, float y, float z) {
        ActorBlock adb = g.blockCache.remove(0);
        adb.reset(0);
        adb.y = y + 1.5f;
        adb.x = x;
        adb.z = z;
        adb.width = 1;
        adb.height = 1.5f;
        adb.length = 1;
        adb.meshId = 1000;
        g.movingBlocks.add(adb);
    }

    public void createMain(GameThread g, float x, float y, float z) {
        ActorBlock adb = g.blockCache.remove(0);
        adb.reset(0);
        adb.y = 2 + y;
        adb.x = x;
        adb.z = z;
        adb.width = 1;
        adb.height = 0.25f;
        adb.length = 1;
        adb.meshId = 1000;
        g.movingBlocks.add(adb);
    }

}
