/*
 * Builds a roadside scene at z -36: a house made of two overlapping blocks on one side of the lane
 * and two trees on the other. A coin flip picks which side gets the house.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class RockCliffTemplate extends Template {

    public RockCliffTemplate() {
        timeToDeploy = 20;
    }

    @Override
    public void create(GameThread g) {
        // floor(random * 2) yields only 0 or 1, so exactly one case runs; the trees sit 6 units
        // either side of the house, at z -30 and -42.
        switch ((int) Math.floor(Math.random() * 2)) {
            case 0:
                createHouse(g, -3, 0, -36);
                addTree(g, 3, -30);
                addTree(g, 3, -42);
                break;
            case 1:
                createHouse(g, 3, 0, -36);
                addTree(g, -3, -30);
                addTree(g, -3, -42);
                break;
        }
    }

    /**
     * Both blocks share x and z, so the long narrow block at y + 3 crosses the wider, shorter one
     * at y + 2.
     */
    public void createHouse(GameThread g, float x, float y, float z) {
        ActorBlock adb = g.blockCache.remove(0);
        adb.reset(0);
        adb.y = y+3;
        adb.x = x;
        adb.z = z;
        adb.width = 2;
        adb.height = 3;
        adb.length = 6;
        adb.meshId = 1000;
        g.movingBlocks.add(adb);
        ActorBlock adb1 = g.blockCache.remove(0);
        adb1.reset(0);
        adb1.y = y+2;
        adb1.x = x;
        adb1.z = z;
        adb1.width = 4;
        adb1.height = 2;
        adb1.length = 2;
        adb1.meshId = 1000;
        g.movingBlocks.add(adb1);
    }

}
