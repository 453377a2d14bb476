/*
 * Spawns four unit blocks at z -36 that start far out at the corners and sends each toward a point
 * near the centre, so their targets form a square. All four share the mesh, texture, motion type
 * and the 0.01f rate passed to setMoveTo.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class SquareBlockTemplate extends Template {

    public SquareBlockTemplate() {
        timeToDeploy = 20;
    }

    @Override
    public void create(GameThread g) {
        createMain(g, 0, 0, -36);
    }

    /**
     * With x 0 and y 0, the top pair starts at (-3, 6) and (3, 6) and heads to (-1, 2) and (1, 2).
     * The bottom pair starts at (-3, -3) and (3, -3) and heads to (-1, 0) and (1, 0), so the
     * targets are the corners of a square 2 units wide. Takes four entries from g.blockCache.
     */
    public void createMain(GameThread g, float x, float y, float z) {
        ActorBlock adb = g.blockCache.remove(0);
        adb.reset(0);
        adb.y = 6+ y;
        adb.x = x - 3;
        adb.z = z;
        adb.setMoveTo(x - 1, 2 + y, 0.01f);
        adb.width = 1;
        adb.height = 1;
        adb.length = 1;
        adb.meshId = 1000;
        adb.motionType = 13;
        adb.textureId = R.drawable.randomcondo;
        g.movingBlocks.add(adb);

        ActorBlock adb2 = g.blockCache.remove(0);
        adb2.reset(0);
        adb2.y = 6 + y;
        adb2.x = x + 3;
        adb2.z = z;
        adb2.setMoveTo(x + 1, 2 + y, 0.01f);
        adb2.width = 1;
        adb2.height = 1;
        adb2.length = 1;
        adb2.meshId = 1000;
        adb2.motionType = 13;
        adb2.textureId = R.drawable.randomcondo;
        g.movingBlocks.add(adb2);

        ActorBlock adb3 = g.blockCache.remove(0);
        adb3.reset(0);
        adb3.y = -3 + y;
        adb3.x = x - 3;
        adb3.z = z;
        adb3.setMoveTo(x - 1, y, 0.01f);
        adb3.width = 1;
        adb3.height = 1;
        adb3.length = 1;
        adb3.meshId = 1000;
        adb3.motionType = 13;
        adb3.textureId = R.drawable.randomcondo;
        g.movingBlocks.add(adb3);

        ActorBlock adb4 = g.blockCache.remove(0);
        adb4.reset(0);
        adb4.y = -3 + y;
        adb4.x = x + 3;
        adb4.z = z;
        adb4.setMoveTo(x + 1, y, 0.01f);
        adb4.width = 1;
        adb4.height = 1;
        adb4.length = 1;
        adb4.meshId = 1000;
        adb4.motionType = 13;
        adb4.textureId = R.drawable.randomcondo;
        g.movingBlocks.add(adb4);
    }

}
