/*
 * Spawns a stack of four unit blocks at z -36 that start on alternating sides, and gives each a
 * move target on the opposite side at the same height. Every block uses the same mesh, texture,
 * motion type and move rate, so only their start side and height differ.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class SlideBlockTemplate extends Template {

    public SlideBlockTemplate() {
        timeToDeploy = 20;
    }

    @Override
    public void create(GameThread g) {
        createMain(g, 0, 0, -36);
    }

    /**
     * With x 0 and y 0, the blocks sit at heights 4, 3, 2 and 1 and start at x -3, 3, -3 and 3,
     * heading to 3, -3, 3 and -3, so neighbouring rows cross in opposite directions. Each block
     * takes one entry from g.blockCache.
     */
    public void createMain(GameThread g, float x, float y, float z) {
        ActorBlock adb = g.blockCache.remove(0);
        adb.reset(0);
        adb.y = 4+ y;
        adb.x = x - 3;
        adb.z = z;
        adb.setMoveTo(x + 3, 4 + y, 0.007f);
        adb.width = 1;
        adb.height = 1;
        adb.length = 1;
        adb.meshId = 1000;
        adb.motionType = 13;
        adb.textureId = R.drawable.randomcondo;
        g.movingBlocks.add(adb);

        ActorBlock adb2 = g.blockCache.remove(0);
        adb2.reset(0);
        adb2.y = 3 + y;
        adb2.x = x + 3;
        adb2.z = z;
        adb2.setMoveTo(x - 3, 3 + y, 0.007f);
        adb2.width = 1;
        adb2.height = 1;
        adb2.length = 1;
        adb2.meshId = 1000;
        adb2.motionType = 13;
        adb2.textureId = R.drawable.randomcondo;
        g.movingBlocks.add(adb2);

        ActorBlock adb3 = g.blockCache.remove(0);
        adb3.reset(0);
        adb3.y = 2 + y;
        adb3.x = x - 3;
        adb3.z = z;
        adb3.setMoveTo(x + 3, 2 + y, 0.007f);
        adb3.width = 1;
        adb3.height = 1;
        adb3.length = 1;
        adb3.meshId = 1000;
        adb3.motionType = 13;
        adb3.textureId = R.drawable.randomcondo;
        g.movingBlocks.add(adb3);

        ActorBlock adb4 = g.blockCache.remove(0);
        adb4.reset(0);
        adb4.y = 1 + y;
        adb4.x = x + 3;
        adb4.z = z;
        adb4.setMoveTo(x - 3, 1 + y, 0.007f);
        adb4.width = 1;
        adb4.height = 1;
        adb4.length = 1;
        adb4.meshId = 1000;
        adb4.motionType = 13;
        adb4.textureId = R.drawable.randomcondo;
        g.movingBlocks.add(adb4);
    }

}
