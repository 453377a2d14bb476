/*
 * Places one wide, long frame at a random x in [-2.5, 2.5), trees 3.5 units to each side at z -35,
 * and a coin 5 units past it at z -41.
 */
package cn.garlabex.papersplaneh.states.game.levels.common;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class Challenge7Template extends Template {
    public Challenge7Template() {
        super();
        timeToDeploy = 16f;
    }

    @Override
    public void create(GameThread t) {
        float h = (float)(Math.random()*5)-2.5f;

        createHouse(t, h, 2.5f, -36f);

        addTree(t, h-3.5f, -35);
        addTree(t, h+3.5f, -35);

        addCoin(t, h, 2.5, -41);
    }

    public void createHouse(GameThread t, float x, float y, float z) {
        ActorBlock b = t.blockCache.remove(0);
        b.reset(0);
        b.y = y;
        b.x = x;
        b.z = z;
        // The frame is 2.5 across with a 2 opening and 5 long.
        b.width = 2.5f;
        b.height = 2.5f;
        b.length = 5f;
        b.meshId = 207;
        b.collisionMode = 3;
        b.innerWidth = 2f;
        b.textureId = R.drawable.stripes4;
        t.movingBlocks.add(b);

        b = t.blockCache.remove(0);
        b.reset(0);
        b.y = y;
        b.x = x;
        b.z = z;
        b.width = 2f;
        b.height = 0.25f;
        b.length = 2.8f;
        b.meshId = 208;
        b.motionType = 3;
        // The bar starts at a random z-angle in [0, 180) and turns with rzs -0.3, so each spawn
        // starts at a different angle.
        b.rz = (float)Math.random() * 180f;
        b.rzs = -0.3f;
        b.textureId = R.drawable.stripes;
        t.movingBlocks.add(b);
    }
}
