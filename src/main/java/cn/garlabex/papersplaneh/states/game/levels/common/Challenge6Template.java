/*
 * Places one long frame at a random x in [-2.5, 2.5), with a tree three units to each side at z
 * -35. Coins go 3 units before and after the frame's z, at -33 and -39.
 */
package cn.garlabex.papersplaneh.states.game.levels.common;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class Challenge6Template extends Template {
    public Challenge6Template() {
        super();
        timeToDeploy = 18f;
    }

    @Override
    public void create(GameThread t) {
        float h = (float)(Math.random()*5)-2.5f;

        createHouse(t, h, 2.5f, -36f);

        addTree(t, h-3, -35);
        addTree(t, h+3, -35);

        addCoin(t, h, 2.5, -39);
        addCoin(t, h, 2.5, -33);
    }

    /**
     * Two blocks share one position: a 5-long frame with a 1.5 opening, and a thin 2-wide bar that
     * rotates with rzs 1 under motion type 3.
     */
    public void createHouse(GameThread t, float x, float y, float z) {
        ActorBlock b = t.blockCache.remove(0);
        b.reset(0);
        b.y = y;
        b.x = x;
        b.z = z;
        b.width = 2f;
        b.height = 2f;
        b.length = 5f;
        b.collisionMode = 3;
        b.innerWidth = 1.5f;
        b.meshId = 203;
        b.textureId = R.drawable.stripes2;
        t.movingBlocks.add(b);

        b = t.blockCache.remove(0);
        b.reset(0);
        b.y = y;
        b.x = x;
        b.z = z;
        b.width = 2f;
        b.height = 0.25f;
        b.length = 0.5f;
        b.meshId = 206;
        b.motionType = 3;
        b.rzs = 1;
        b.textureId = R.drawable.stripes;
        t.movingBlocks.add(b);
    }
}
