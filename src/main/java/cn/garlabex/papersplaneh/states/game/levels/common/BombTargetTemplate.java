/*
 * Places one flat 2 by 1 by 2 block with subtype 500 on the ground at a random sideways spot
 * ahead.
 */
package cn.garlabex.papersplaneh.states.game.levels.common;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class BombTargetTemplate extends Template {
    public BombTargetTemplate() {
        super();
        // 25 instead of the base 15.
        timeToDeploy = 25f;
    }

    @Override
    public void create(GameThread t) {
        // h lies in [-3, 3).
        float h = (float)(Math.random()*6)-3;
        createHouse(t, h, 0f, -36f);
    }

    public void createHouse(GameThread t, float x, float y, float z) {
        ActorBlock b = t.blockCache.remove(0);
        b.reset(0);
        b.y = y;
        b.x = x;
        b.z = z;
        b.width = 2f;
        b.height = 1f;
        b.length = 2f;
        b.meshId = 15;
        b.collisionMode = 2;
        b.textureId = R.drawable.bonuses;
        b.subtype = 500;
        t.movingBlocks.add(b);
    }
}
