/*
 * Builds one of three random layouts near z -36: a four-block group on one side and a two-block
 * stack on the other, the mirror image of that, or nothing at all. create chooses the layout and
 * passes mirrored x values to createPlane and createHouse. Each of those takes blocks from the
 * front of game.blockCache, calls reset(0) before writing the fields, and appends the blocks to
 * game.movingBlocks. The constructor's timeToDeploy of 20 is the amount the level creator counts
 * down before this template's turn ends.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class AirportTemplate extends Template {

    public AirportTemplate () {
        this.timeToDeploy = 20;
    }
                
    @Override
    public void create (GameThread game) {

        // Airport
        switch ((int)Math.floor(Math.random() * 3)) {
        case 0:
            createPlane(game, -2, 0.5f, -40);
            createHouse(game, 3.5f, 3, -36);
            break;
        case 1:
            createPlane(game, 2, 0.5f, -40);
            createHouse(game, -3.5f, 3, -36);
            break;
        case 2:
            break;
        }

    }

    /**
     * Takes two cache entries and stacks them on the same x and z: a 1.2 x 3 x 1.2 block at y and
     * a 1.5 cube at y + 3. With the y of 3 passed from create, the upper block sits at 6.
     */
    public void createHouse (GameThread game, float x, float y, float z) {
        ActorBlock block = game.blockCache.remove(0);
        block.reset(0);
        block.y = y;
        block.x = x;
        block.z = z;
        block.width = 1.2f;
        block.height = 3f;
        block.length = 1.2f;
        block.ys = 0.02f;
        block.meshId = 1000;
        game.movingBlocks.add(block);

        block = game.blockCache.remove(0);
        block.reset(0);
        block.y = y + 3;
        block.x = x;
        block.z = z;
        block.width = 1.5f;
        block.height = 1.5f;
        block.length = 1.5f;
        block.ys = 0.02f;
        block.meshId = 1000;
        game.movingBlocks.add(block);
    }
    
    /**
     * Takes four cache entries: a main block with motionType 6, then three blocks that are handed
     * that main block through setFollow.
     */
    public void createPlane (GameThread game, float x, float y, float z) {

        // Make normal plane - main block
        ActorBlock block = game.blockCache.remove(0);
        block.reset(0);
        block.y = y;
        block.x = x;
        block.z = z;
        block.width = 2;
        block.height = 0.25f;
        block.length = 0.75f;
        block.ys = 0.02f;
        block.meshId = 1000;
        block.motionType = 6;
        block.ys = 0.01f;
        block.zs = 0.02f;
        // Math.random() is in [0, 1), so miscTimer falls in (210, 260]: a draw of 0 gives 260 and
        // a draw near 1 gives just over 210.
        block.miscTimer = (float)(260.0f - (Math.random() * 50.0f));
        game.movingBlocks.add(block);

        // Other blocks
        ActorBlock nBlock = game.blockCache.remove(0);
        nBlock.reset(0);
        nBlock.y = y;
        nBlock.x = x;
        nBlock.z = z;
        nBlock.width = 0.5f;
        nBlock.height = 0.5f;        
        nBlock.length = 2f;
        nBlock.meshId = 1000;
        // The main block is fully set up and already queued before it is passed to setFollow here
        // and below.
        nBlock.setFollow(block);
        game.movingBlocks.add(nBlock);

        nBlock = game.blockCache.remove(0);
        nBlock.reset(0);
        nBlock.y = y;
        nBlock.x = x;
        // Both tail blocks sit 2 behind the main block on z, and the second is raised by 0.5.
        nBlock.z = z - 2;
        nBlock.width = 1;
        nBlock.height = 0.25f;
        nBlock.length = 0.5f;
        nBlock.ys = 0.02f;
        nBlock.meshId = 1000;
        nBlock.setFollow(block);
        game.movingBlocks.add(nBlock);

        nBlock = game.blockCache.remove(0);
        nBlock.reset(0);
        nBlock.y = y + 0.5f;
        nBlock.x = x;
        nBlock.z = z - 2;
        nBlock.width = 0.25f;
        nBlock.height = 0.5f;
        nBlock.length = 0.5f;
        nBlock.ys = 0.02f;
        nBlock.meshId = 1000;
        nBlock.setFollow(block);
        game.movingBlocks.add(nBlock);

    }
}
