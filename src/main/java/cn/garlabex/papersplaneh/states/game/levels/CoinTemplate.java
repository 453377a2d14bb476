/*
 * Spawns one coin block ahead of the plane at a random sideways spot, taking it from the shared
 * block cache and adding it to the moving-block list.
 */
package cn.garlabex.papersplaneh.states.game.levels;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;

public class CoinTemplate extends Template {
    public CoinTemplate() {
        super();
        timeToDeploy = 7.0f;
    }

    @Override
    public void create(GameThread t) {
        ActorBlock b = t.blockCache.remove(0);
        b.reset(100);
        b.y = 1f;
        // Math.random()*2 - 1 gives x in [-1, 1).
        b.x = (float)(Math.random()*2)-1;
        b.z = -36f;
        t.movingBlocks.add(b);
    }
}
