/*
 * Places a house built from four stacked blocks on one side of the lane, with a tree and a coin on
 * the other side, all at z -36. One roll in three places nothing, and the house's main body picks
 * one of two textures at random.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class TenamentAndTreesTemplate extends Template {

    public TenamentAndTreesTemplate() {
        timeToDeploy = 18;
    }

    @Override
    public void create(GameThread g) {
        // The roll gives 0, 1 or 2; no case matches 0, so a third of the time create adds nothing.
        // Case 2 mirrors case 1 across x 0.
        switch ((int) Math.floor(Math.random() * 3)) {
            case 1:
                addTree(g, 4, -36);
                addCoin(g, 2.5, 4, -36);
                createHouse(g, -3, 3, -36);
                break;
            case 2:
                addTree(g, -4, -36);
                addCoin(g, -2.5, 4, -36);
                createHouse(g, 3, 3, -36);
                break;
        }
    }

    /**
     * All four parts share x, z and a ys of 0.02f and differ only in height and size. With y 3 as
     * called, the body sits at 3, the thin slabs at 3 and 4.5, and the wider base at 0.5. Takes
     * four entries from g.blockCache.
     */
    public void createHouse(GameThread g, float x, float y, float z) {
        ActorBlock adb = g.blockCache.remove(0);
        adb.reset(0);
        adb.y = y;
        adb.x = x;
        adb.z = z;
        adb.width = 3;
        adb.height = 3;
        adb.length = 3;
        adb.ys = 0.02f;
        adb.meshId = 1000;
        if ((int) Math.floor(Math.random() * 2) == 0) {
            adb.textureId = R.drawable.house;
        } else {
            adb.textureId = R.drawable.house2;
        }
        g.movingBlocks.add(adb);
        ActorBlock adb2 = g.blockCache.remove(0);
        adb2.reset(0);
        adb2.y = y;
        adb2.x = x;
        adb2.z = z;
        adb2.width = 4;
        adb2.height = 0.3f;
        adb2.length = 3;
        adb2.ys = 0.02f;
        adb2.meshId = 1000;
        g.movingBlocks.add(adb2);
        ActorBlock adb3 = g.blockCache.remove(0);
        adb3.reset(0);
        adb3.y = y - 2.5f;
        adb3.x = x;
        adb3.z = z;
        adb3.width = 4;
        adb3.height = 1.25f;
        adb3.length = 4;
        adb3.ys = 0.02f;
        adb3.meshId = 1000;
        g.movingBlocks.add(adb3);
        ActorBlock adb4 = g.blockCache.remove(0);
        adb4.reset(0);
        adb4.y = 1.5f + y;
        adb4.x = x;
        adb4.z = z;
        adb4.width = 4;
        adb4.height = 0.3f;
        adb4.length = 3;
        adb4.ys = 0.02f;
        adb4.meshId = 1000;
        g.movingBlocks.add(adb4);
    }

}
