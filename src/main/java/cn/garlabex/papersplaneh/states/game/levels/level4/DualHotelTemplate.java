/*
 * Places a pair of tall blocks 6 apart on x at z -36, plus up to three smaller blocks between
 * them, each chosen at random. create always makes one call to createHouse at x 0. createHouse
 * takes its blocks from the front of game.blockCache, calls reset(0) before writing the fields,
 * and appends each block to game.movingBlocks. Because of this, one call consumes between two and
 * five cache entries.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class DualHotelTemplate extends Template {
    public DualHotelTemplate () {
        this.timeToDeploy = 20;
    }
                
    @Override
    public void create (GameThread game) {

        int val = (int)Math.floor(Math.random() * 2);

        // Dual Hotel
        createHouse(game, 0.0f, 0, -36); 
            
    }

    /**
     * The two 1.5 x 3 x 6 blocks always appear, at x - 3 and x + 3 with y raised by 3. The left
     * one gets house or house2 with even odds, and the right one always gets house.
     */
    public void createHouse (GameThread game, float x, float y, float z) {
        ActorBlock block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 3 + y;
        block.x = x - 3;
        block.z = z;
        block.width = 1.5f;
        block.height = 3;
        block.length = 6;
        block.meshId = 1000;
        if ((int)Math.floor(Math.random() * 2) == 0) {
            block.textureId = R.drawable.house;
        } else {
            block.textureId = R.drawable.house2;
        }        
        game.movingBlocks.add(block);

        block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 3 + y;
        block.x = x + 3;
        block.z = z;
        block.width = 1.5f;
        block.height = 3;
        block.length = 6;
        block.meshId = 1000;
        block.textureId = R.drawable.house;        
        game.movingBlocks.add(block);

        // Each of the three optional blocks is tested separately with Math.random() > 0.5, a
        // chance just under one half. The two 4 x 1 x 1 blocks sit at z + 2 and z - 2 at height 1
        // + y, and the third sits above, at 4 + y.
        if (Math.random() > 0.5) {
            block = game.blockCache.remove(0);
            block.reset(0);
            block.y = 1 + y;
            block.x = x;
            block.z = z + 2;
            block.width = 4;
            block.height = 1;
            block.length = 1;
            block.meshId = 1000;
            block.textureId = R.drawable.house;        
            game.movingBlocks.add(block);
        }

        if (Math.random() > 0.5) {
            block = game.blockCache.remove(0);
            block.reset(0);
            block.y = 1 + y;
            block.x = x;
            block.z = z - 2;
            block.width = 4;
            block.height = 1;
            block.length = 1;
            block.meshId = 1000;
            block.textureId = R.drawable.house;        
            game.movingBlocks.add(block);
        }

        if (Math.random() > 0.5) {
            block = game.blockCache.remove(0);
            block.reset(0);
            block.y = 4 + y;
            block.x = x;
            block.z = z;
            block.width = 2.5f;
            block.height = 1;
            block.length = 1;
            block.meshId = 1000;
            block.textureId = R.drawable.house;        
            game.movingBlocks.add(block);
        }
    }

}
