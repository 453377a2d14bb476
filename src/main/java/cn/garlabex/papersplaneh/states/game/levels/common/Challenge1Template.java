/*
 * Places one striped frame at a random x in [-2, 2), a tree three units to each side at z -35, and
 * a coin two units beyond the frame at z -38.
 */
package cn.garlabex.papersplaneh.states.game.levels.common;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class Challenge1Template extends Template {
    public Challenge1Template() {
        super();
        timeToDeploy = 14f;
    }

    @Override
    public void create(GameThread t) {
        float h = (float)(Math.random()*4)-2;

        createHouse(t, h, 2.5f, -36f);
        addTree(t, h-3, -35);
        addTree(t, h+3, -35);
        addCoin(t, h, 2.5, -38);
    }

    public void createHouse(GameThread t, float x, float y, float z) {
        ActorBlock b = t.blockCache.remove(0);
        b.reset(0);
        b.y = y;
        b.x = x;
        b.z = z;
        b.width = 2f;
        b.height = 2f;
        b.length = 0.5f;
        b.collisionMode = 3;
        b.textureId = R.drawable.stripes;
        b.meshId = 200;
        // The frame is 2 across with a 1.5 opening and collision mode 3.
        b.innerWidth = 1.5f;
        t.movingBlocks.add(b);
    }
}
