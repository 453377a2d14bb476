/*
 * Builds a tenement with a tree beside it and a coin between them, mirrored at random across the
 * lane. createHouse stacks four blocks on the same x and z, taking each from gameThread.blockCache
 * and appending it to gameThread.movingBlocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class TenamentAndTreesTemplate extends Template {

    public TenamentAndTreesTemplate() {
        super();
        timeToDeploy = 17.0f;
    }

    @Override
    public void create(GameThread gameThread) {

        // Case 0 puts the tree at x 3, the coin at 1.2 and the house at -4; case 1 mirrors every
        // x. Math.random() is below 1, so only 0 or 1 occur and the switch needs no default.
        int randomPlace = (int)Math.floor(Math.random() * 2.0f);

        switch (randomPlace) {
            case 0:
                addTree(gameThread, 3.0f, -36.0f);
                addCoin(gameThread, (double)(1.2f), 4.0d, -36d);
                createHouse(gameThread, -4.0f, 3.0f, -36.0f);
                break;
            case 1:
                addTree(gameThread, -3.0f, -36.0f);
                addCoin(gameThread, (double)(-1.2f), 4.0d, -36d);
                createHouse(gameThread, 4.0f, 3.0f, -36.0f);
                break;
        }
    }

    public void createHouse(GameThread gameThread, float x, float y, float z) {

        //Create first floor!
        ActorBlock block = gameThread.blockCache.remove(0);

        block.reset(0);

        // Textured 3 by 3 by 3 block centred at y; create passes y 3.
        block.y = y;
        block.x = x;
        block.z = z;

        block.width = 3f;
        block.height = 3f;
        block.length = 3f;

        block.ys = 0.02f;

        block.meshId = 3;
        block.textureId = R.drawable.tenament;

        gameThread.movingBlocks.add(block);

        // With y 3 the remaining blocks sit at 3, 0.5 and 4.5: 0.3-thick 4 by 3 slabs at y and
        // y+1.5, and a 4 by 4 base at y-2.5.
        block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = y;
        block.x = x;
        block.z = z;

        block.width = 4f;
        block.height = 0.3f;
        block.length = 3f;

        block.ys = 0.02f;

        block.meshId = 0;

        gameThread.movingBlocks.add(block);


        block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = y - 2.5f;
        block.x = x;
        block.z = z;

        block.width = 4f;
        block.height = 1.25f;
        block.length = 4f;

        block.ys = 0.02f;

        block.meshId = 0;

        gameThread.movingBlocks.add(block);

        block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = 1.5f + y;
        block.x = x;
        block.z = z;

        block.width = 4f;
        block.height = 0.3f;
        block.length = 3f;

        block.ys = 0.02f;

        block.meshId = 0;

        gameThread.movingBlocks.add(block);
    }
}
