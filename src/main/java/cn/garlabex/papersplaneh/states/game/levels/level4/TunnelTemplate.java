/*
 * Builds a tunnel over the lane at z -40 from five blocks: two side walls, a roof, and two thin
 * crossbars set at random heights. All parts share the same mesh and the same ys value of 0.02f.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class TunnelTemplate extends Template {

    public TunnelTemplate() {
        timeToDeploy = 16;
    }

    @Override
    public void create(GameThread g) {
        createHouse(g, 0, 3, -40, 90);
    }

    /**
     * With x 0 and y 3 as called, the walls stand at x -5 and 5, the roof sits at y 5, and the
     * bars lie across the middle at z -42 and -38. Takes five entries from g.blockCache.
     */
    public void createHouse(GameThread g, float x, float y, float z, float rot) {
        ActorBlock adb = g.blockCache.remove(0);
        adb.reset(0);
        adb.y = y;
        adb.x = x - 5;
        adb.z = z;
        adb.width = 2;
        adb.height = 3;
        adb.length = 8;
        adb.ys = 0.02f;
        adb.meshId = 1000;
        g.movingBlocks.add(adb);
        ActorBlock adb1 = g.blockCache.remove(0);
        adb1.reset(0);
        adb1.y = y;
        adb1.x = x + 5;
        adb1.z = z;
        adb1.width = 2;
        adb1.height = 3;
        adb1.length = 8;
        adb1.ys = 0.02f;
        adb1.meshId = 1000;
        g.movingBlocks.add(adb1);
        ActorBlock adb2 = g.blockCache.remove(0);
        adb2.reset(0);
        adb2.y = 2 + y;
        adb2.x = x;
        adb2.z = z;
        adb2.width = 3;
        adb2.height = 1;
        adb2.length = 8;
        adb2.ys = 0.02f;
        adb2.meshId = 1000;
        g.movingBlocks.add(adb2);
        ActorBlock adb3 = g.blockCache.remove(0);
        adb3.reset(0);
        // random * 2 - 2 falls in [-2, 0), so for y 3 each bar's y lands in [1, 3), below the
        // walls' y; the two bars roll independently.
        adb3.y = (float)(y + Math.random()*2-2);
        adb3.x = x;
        adb3.z = z - 2;
        adb3.width = 4;
        adb3.height = 0.5f;
        adb3.length = 0.5f;
        adb3.ys = 0.02f;
        adb3.meshId = 1000;
        g.movingBlocks.add(adb3);
        ActorBlock adb4 = g.blockCache.remove(0);
        adb4.reset(0);
        adb4.y = (float)(y + Math.random()*2-2);
        adb4.x = x;
        adb4.z = 2 + z;
        adb4.width = 4;
        adb4.height = 0.5f;
        adb4.length = 0.5f;
        adb4.ys = 0.02f;
        adb4.meshId = 1000;
        g.movingBlocks.add(adb4);
    }

}
