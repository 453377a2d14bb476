/*
 * Builds a five-block structure at z -36, centred on x -3 or x 3 with even odds. A 2 x 4 x 4 main
 * block is flanked by short blocks 5 to either side and by two thin blocks tilted through rz in
 * opposite directions. Like the other templates, it takes blocks from the front of
 * game.blockCache, calls reset(0) before the fields are set, and appends them to
 * game.movingBlocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class HotelWithLobbyTemplate extends Template {
    public HotelWithLobbyTemplate () {
        this.timeToDeploy = 20;
    }
                
    @Override
    public void create (GameThread game) {
        // Hotel
        switch ((int)Math.floor(Math.random() * 2)) {
        case 0:
            createHouse(game, -3.0f, 0, -36); 
            break;
        case 1:
            createHouse(game, 3.0f, 0, -36); 
            break;
        }
    }
    
    /**
     * With x = 3 the side blocks land at -2 and 8, and the tilted blocks at 1 and 5.5. The tilted
     * offsets are -2 and +2.5, so the layout is not exactly symmetric. The main block's texture is
     * house or house2 with even odds.
     */
    public void createHouse (GameThread game, float x, float y, float z) {
        ActorBlock block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 4 + y;
        block.x = x;
        block.z = z;
        block.width = 2;
        block.height = 4;
        block.length = 4;
        block.meshId = 1000;
        if ((int)Math.floor(Math.random() * 2) == 0) {
            block.textureId = R.drawable.house;
        } else {
            block.textureId = R.drawable.house2;
        }        
        game.movingBlocks.add(block);

        block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 2 + y;
        block.x = x - 5;
        block.z = z;
        block.width = 1;
        block.height = 2;
        block.length = 2;
        block.meshId = 1000;
        game.movingBlocks.add(block);

        block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 4 + y;
        block.x = x - 2;
        block.z = z;
        // The two tilted blocks use rz 25 and -25, so each leans toward the opposite side.
        block.rz = 25;
        block.width = 2;
        block.height = 0.5f;
        block.length = 2;
        block.meshId = 1000;
        game.movingBlocks.add(block);

        block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 2 + y;
        block.x = x + 5;
        block.z = z;
        block.width = 1;
        block.height = 2;
        block.length = 2;
        block.meshId = 1000;
        game.movingBlocks.add(block);

        block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 4 + y;
        block.x = x + 2.5f;
        block.z = z;
        block.rz = -25;
        block.width = 2;
        block.height = 0.5f;
        block.length = 2;
        block.meshId = 1000;
        game.movingBlocks.add(block);
    }

}
