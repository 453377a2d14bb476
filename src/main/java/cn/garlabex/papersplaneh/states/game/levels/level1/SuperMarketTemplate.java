/*
 * Places one supermarket on a random side of the lane, with a coin on the opposite side. create
 * picks a side with equal chance and calls createHouse, which takes three blocks from
 * gameThread.blockCache, shapes them around the given point and appends them to
 * gameThread.movingBlocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class SuperMarketTemplate extends Template {

    public SuperMarketTemplate() {
        super();
        timeToDeploy = 18.0f;
    }

    @Override
    public void create(GameThread gameThread){

        // 0 puts the building at x 1.5 and the coin at -3.5; 1 mirrors both.
        int randomPlace = (int) Math.floor(Math.random() * 2.0f);

        if(randomPlace == 0) {
            createHouse(gameThread, 1.5f, 0, -36.0f);

            addCoin(gameThread, -3.5d, 4d, -38d);
        }
        else {
            addCoin(gameThread, 3.5d, 4d, -38d);
            createHouse(gameThread, -1.5f, 0, -36.0f);
        }
    }

    public void createHouse(GameThread gameThread, float x, float y, float z) {

        ActorBlock block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = 1.5f + y;
        block.x = x;
        block.z = z;

        block.width = 2.5f;
        block.height = 1.95f;
        block.length = 2.5f;

        block.ys = 0.02f;

        block.meshId = 4;

        // The drawable is picked by a separate coin flip, independent of the side chosen in
        // create.
        if((int)Math.floor(Math.random() * 2.0f) == 0) {
            block.textureId = R.drawable.supermarket;
        } else {
            block.textureId = R.drawable.supermarket2;
        }

        gameThread.movingBlocks.add(block);

        // Wider 4.5 by 2 base block at y+1, lower than the textured block.
        block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = 1.0f + y;
        block.x = x;
        block.z = z;

        block.width = 4.5f;
        block.height = 1.5f;
        block.length = 2.0f;

        block.ys = 0.02f;

        block.meshId = 0;

        gameThread.movingBlocks.add(block);

        // Thin 0.25-long plate raised to y+3.4 and set 2.5 further along z than the other two
        // blocks.
        block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = 3.4f + y;
        block.x = x;
        block.z = z + 2.5f;

        block.width = 2.0f;
        block.height = 1.0f;
        block.length = 0.25f;

        block.ys = 0.02f;

        block.meshId = 0;

        gameThread.movingBlocks.add(block);

        if((int)Math.floor(Math.random() * 2.0f) == 0) {
        }
        else {
        }
    }
}
