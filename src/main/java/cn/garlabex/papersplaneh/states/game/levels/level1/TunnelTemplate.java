/*
 * Builds a fixed tunnel centred on the lane at depth -40, with two crossbars at random heights.
 * create calls createHouse once; it takes five blocks from gameThread.blockCache, gives each
 * meshId 1000 and appends them to gameThread.movingBlocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class TunnelTemplate extends Template {

    public TunnelTemplate() {
        super();
        timeToDeploy = 16f;
    }

    @Override
    public void create(GameThread gameThread) {

        createHouse(gameThread, 0, 3, -40, 90.0f);
    }

    public void createHouse(GameThread gameThread, float x, float y, float z, float rotation) {

        // Side walls 8 long, placed 10 apart at x-5 and x+5.
        ActorBlock block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = y;
        block.x = x - 5f;
        block.z = z;

        block.width = 2f;
        block.height = 3f;
        block.length = 8f;

        block.ys = 0.02f;

        block.meshId = 1000;

        gameThread.movingBlocks.add(block);

        block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = y;
        block.x = 5f + x;
        block.z = z;

        block.width = 2f;
        block.height = 3f;
        block.length = 8f;

        block.ys = 0.02f;

        block.meshId = 1000;

        gameThread.movingBlocks.add(block);

        block = gameThread.blockCache.remove(0);

        block.reset(0);

        // Roof block 3 wide at y+2; with y 3 from create, it sits at 5.
        block.y = 2.0f + y;
        block.x = x;
        block.z = z;

        block.width = 3f;
        block.height = 1f;
        block.length = 8f;

        block.ys = 0.02f;

        block.meshId = 1000;

        gameThread.movingBlocks.add(block);

        block = gameThread.blockCache.remove(0);

        block.reset(0);

        // Bar height is uniform in [y-2, y); with y 3 and Math.random() of 0.25, 3 + 0.5 - 2 =
        // 1.5. Each bar draws its own value, and the two bars sit 2 before and 2 after the
        // tunnel's z.
        block.y = (float)(y + (Math.random() * 2) - 2);
        block.x = x;
        block.z = z - 2f;

        block.width = 4f;
        block.height = 0.5f;
        block.length = 0.5f;

        block.ys = 0.02f;

        block.meshId = 1000;

        gameThread.movingBlocks.add(block);

        block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = (float)(y + (Math.random() * 2) - 2);
        block.x = x;
        block.z = 2f + z;

        block.width = 4f;
        block.height = 0.5f;
        block.length = 0.5f;

        block.ys = 0.02f;

        block.meshId = 1000;

        gameThread.movingBlocks.add(block);
    }
}
