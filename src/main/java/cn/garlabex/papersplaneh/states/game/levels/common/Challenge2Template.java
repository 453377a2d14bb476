/*
 * Places two frames 5 units apart around a random centre in [-2, 2). Behind one frame, at z -38,
 * goes a coin; behind the other goes a tree. A coin flip decides which side gets which, so the
 * coin's side changes between spawns.
 */
package cn.garlabex.papersplaneh.states.game.levels.common;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class Challenge2Template extends Template {
    public Challenge2Template() {
        super();
        timeToDeploy = 15f;
    }

    @Override
    public void create(GameThread t) {
        float h = (float)(Math.random()*4)-2;

        createHouse(t, h-2.5f, 2.5f, -36f);
        // Example: h = 1 puts the frames at x -1.5 and 3.5.
        createHouse(t, h+2.5f, 2.5f, -36f);

        if (Math.random()>0.5) {
            addTree(t, h+2.5f, -38);
            addCoin(t, h-2.5f, 2.5, -38);
        } else {
            addTree(t, h-2.5f, -38);
            addCoin(t, h+2.5f, 2.5, -38);
        }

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
        b.innerWidth = 1.5f;
        b.textureId = R.drawable.stripes;
        b.meshId = 200;
        t.movingBlocks.add(b);
    }
}
