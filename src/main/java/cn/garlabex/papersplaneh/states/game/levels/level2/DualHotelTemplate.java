/*
 * Builds two hotel towers 6 units apart at a random x, joined by up to three crossing blocks, with
 * at most one coin put in the first gap left open. create first stores one of two textures in the
 * texture field and then calls createHouse, which reads that field. Called on its own, createHouse
 * uses whatever texture the last create chose, or 0 before any create. Every block comes from the
 * front of game.blockCache and is appended to game.movingBlocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class DualHotelTemplate extends Template {

    public int texture;

    public DualHotelTemplate() {
        timeToDeploy = 17;
    }

    @Override
    public void create(GameThread game) {
        if (Math.random() > .5) {
            texture = R.drawable.dualhotel;
        } else {
            texture = R.drawable.dualhotel2;
        }
        // Both cases make the same call, so only the centre x varies: Math.random() * 6 - 3 lies
        // in [-3, 3), and a roll of 0.25 gives -1.5.
        int r = (int) Math.floor(Math.random() * 2);

        switch (r) {
            case 0:
                createHouse(game, (float) (Math.random() * 6) - 3f, 0, -36);
                break;
            case 1:
                createHouse(game, (float) (Math.random() * 6) - 3f, 0, -36);
                break;
        }
    }

    /**
     * The towers stand at cx - 3 and cx + 3, each 1.5 x 3 x 6 at cy + 3; only the left one uses
     * mesh 30 and the chosen texture.
     */
    public void createHouse(GameThread game, float cx, float cy, float cz) {
        ActorBlock ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 3;
        ab.x = cx - 3;
        ab.z = cz;
        ab.width = 1.5f;
        ab.height = 3;
        ab.length = 6;
        ab.meshId = 30;
        ab.textureId = texture;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 3;
        ab.x = cx + 3f;
        ab.z = cz;
        ab.width = 1.5f;
        ab.height = 3;
        ab.length = 6;
        ab.meshId = 0;
        ab.textureId = R.drawable.house;
        game.movingBlocks.add(ab);

        // Three slots follow, each with an even chance of a crossing block, and an empty slot gets
        // a coin only if no earlier slot did. Rolling block, gap, gap puts one coin at (cx, cy +
        // 1, cz + 2) and none in the third slot. If all three rolls give blocks, one time in
        // eight, no coin appears.
        boolean coinPut = false;
        if (Math.random() > .5) {
            ab = game.blockCache.remove(0);
            ab.reset(0);
            ab.y = cy + 4;
            ab.x = cx;
            ab.z = cz;
            ab.width = 2.5f;
            ab.height = 1;
            ab.length = 1;
            ab.meshId = 31;
            ab.textureId = texture;
            game.movingBlocks.add(ab);
        } else {
            if (!coinPut) {
                coinPut = true;
                addCoin(game, cx, cy + 4, cz);
            }
        }

        if (Math.random() > .5) {
            ab = game.blockCache.remove(0);
            ab.reset(0);
            ab.y = cy + 1;
            ab.x = cx;
            ab.z = cz + 2;
            ab.width = 4;
            ab.height = 1;
            ab.length = 1;
            ab.meshId = 31;
            ab.textureId = texture;
            game.movingBlocks.add(ab);
        } else {
            if (!coinPut) {
                coinPut = true;
                addCoin(game, cx, cy + 1, cz + 2);
            }
        }

        if (Math.random() > .5) {
            ab = game.blockCache.remove(0);
            ab.reset(0);
            ab.y = cy + 1;
            ab.x = cx;
            ab.z = cz - 2;
            ab.width = 4;
            ab.height = 1;
            ab.length = 1;
            ab.meshId = 31;
            ab.textureId = texture;
            game.movingBlocks.add(ab);
        } else {
            if (!coinPut) {
                // coinPut is not updated here because no slot follows this one.
                addCoin(game, cx, cy + 1, cz - 2);
            }
        }
    }
}
