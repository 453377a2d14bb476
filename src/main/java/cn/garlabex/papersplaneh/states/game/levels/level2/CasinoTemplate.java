/*
 * Builds a casino facade of three side-by-side blocks under a slab and a small top block, adds one
 * low filler block with a coin on a randomly chosen side, and puts trees at x = -5 and x = 5.
 * create picks a case, calls createHouse, then adds the trees. createHouse draws six blocks from
 * game.blockCache, resets and sizes each one, and appends it to game.movingBlocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class CasinoTemplate extends Template {

    public CasinoTemplate() {
        timeToDeploy = 16;
    }

    @Override
    public void create(GameThread game) {
        // r is 0 or 1, and both cases make the same call, so the facade is always placed at (0, 0,
        // -36) whatever the roll.
        int r = (int) Math.floor(Math.random() * 2);

        switch (r) {
            case 0:
                createHouse(game, 0, 0, -36);
                break;
            case 1:
                createHouse(game, 0, 0, -36);
                break;
        }
        // The trees sit at z = -32, 4 units nearer than the facade, one on each side.
        addTree(game, -5, -32);
        addTree(game, 5, -32);
    }

    /**
     * Coordinates are offsets from (cx, cy, cz): the three lower blocks are 3 units apart in x at
     * cy + 2, the slab is at cy + 4 and the top block at cy + 6. With create's call the lower
     * blocks land at x = -3, 0 and 3.
     */
    public void createHouse(GameThread game, float cx, float cy, float cz) {
        ActorBlock ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 2;
        ab.x = cx - 3;
        ab.z = cz;
        ab.width = 1;
        ab.height = 2;
        ab.length = 3;
        ab.meshId = 0;
        ab.textureId = R.drawable.casino;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 2;
        ab.x = cx;
        ab.z = cz;
        ab.width = 1;
        ab.height = 2;
        ab.length = 3;
        // Only the middle block uses mesh 34; the outer blocks use mesh 0, one with the casino
        // texture and one with terrain_0.
        ab.meshId = 34;
        ab.textureId = R.drawable.casino;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 2;
        ab.x = cx + 3;
        ab.z = cz;
        ab.width = 1;
        ab.height = 2;
        ab.length = 3;
        ab.meshId = 0;
        ab.textureId = R.drawable.terrain_0;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 4;
        ab.x = cx;
        ab.z = cz;
        ab.width = 4;
        ab.height = 0.5f;
        ab.length = 3;
        ab.meshId = 0;
        ab.textureId = R.drawable.terrain_0;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 6;
        ab.x = cx;
        ab.z = cz;
        ab.width = 2;
        ab.height = 2;
        ab.length = 1;
        ab.meshId = 0;
        ab.textureId = R.drawable.terrain_0;
        game.movingBlocks.add(ab);

        // Half the time the filler block goes to x = cx + 1.5, otherwise to cx - 1.5, and the coin
        // is placed 1.5 units above it at the same x.
        if (Math.random() > 0.5) {
            ab = game.blockCache.remove(0);
            ab.reset(0);
            ab.y = cy + 1;
            ab.x = cx + 1.5f;
            ab.z = cz;
            ab.width = 1;
            ab.height = 1;
            ab.length = 3;
            ab.meshId = 0;
            ab.textureId = R.drawable.terrain_0;
            game.movingBlocks.add(ab);

            // The coin's z is the literal -36 rather than cz, so it lines up with the block only
            // while cz is -36, which is what create passes.
            addCoin(game, cx+1.5f, cy + 2.5f, -36);
        } else {
            ab = game.blockCache.remove(0);
            ab.reset(0);
            ab.y = cy + 1;
            ab.x = cx - 1.5f;
            ab.z = cz;
            ab.width = 1;
            ab.height = 1;
            ab.length = 3;
            ab.meshId = 0;
            ab.textureId = R.drawable.terrain_0;
            game.movingBlocks.add(ab);
            addCoin(game, cx-1.5f, cy + 2.5f, -36);
        }
    }
}
