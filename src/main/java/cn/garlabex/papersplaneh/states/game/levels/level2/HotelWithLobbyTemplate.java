/*
 * Builds a hotel with a main block, two low side blocks and two slabs given opposite rz values,
 * placed left or right of centre with a coin nearby. create first sets the texture field to one of
 * two hotel textures, then calls createHouse, which reads it, so the field must be set before
 * createHouse runs. Five blocks are taken from game.blockCache, reset, sized and appended to
 * game.movingBlocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class HotelWithLobbyTemplate extends Template {

    public int texture;

    public HotelWithLobbyTemplate() {
        timeToDeploy = 18;
    }

    @Override
    public void create(GameThread game) {
        if (Math.random() > .5) {
            texture = R.drawable.lobbyhotel;
        } else {
            texture = R.drawable.lobbyhotel2;
        }
        // Case 0 puts the hotel at x = -4 and the coin at -1.5, which is cx + 2.5. Case 1 mirrors
        // both, so the coin always lies on the side facing x = 0, at y = 1.5.
        int r = (int) Math.floor(Math.random() * 2);

        switch (r) {
            case 0:
                createHouse(game, -4, 0, -36);
                addCoin(game, -1.5f, 1.5f, -36);
                break;
            case 1:
                createHouse(game, 4, 0, -36);
                addCoin(game, 1.5f, 1.5f, -36);
                break;
        }
    }

    /**
     * Parts are offsets from (cx, cy, cz): the 2 x 4 x 4 main block is at cy + 4, the side blocks
     * are at cx ± 5 and cy + 2, and the slabs are at cy + 4.
     */
    public void createHouse(GameThread game, float cx, float cy, float cz) {
        ActorBlock ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 4;
        ab.x = cx;
        ab.z = cz;
        ab.width = 2f;
        ab.height = 4;
        ab.length = 4;
        ab.meshId = 4;
        int type = (int) Math.floor(Math.random() * 2);
        ab.textureId = texture;

        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 2f;
        ab.x = cx - 5;
        ab.z = cz;
        ab.width = 1f;
        ab.height = 2;
        ab.length = 2;
        ab.meshId = 0;

        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 4f;
        ab.x = cx - 2f;
        ab.z = cz;
        // The left slab at cx - 2 gets rz 25 and the right one at cx + 2.5 gets rz -25, so their x
        // offsets differ by half a unit.
        ab.rz = 25;
        ab.width = 2f;
        ab.height = 0.5f;
        ab.length = 2;
        ab.meshId = 0;

        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 2f;
        ab.x = cx + 5;
        ab.z = cz;
        ab.width = 1f;
        ab.height = 2;
        ab.length = 2;
        ab.meshId = 0;

        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 4f;
        ab.x = cx + 2.5f;
        ab.z = cz;
        ab.rz = -25;
        ab.width = 2f;
        ab.height = 0.5f;
        ab.length = 2;
        ab.meshId = 0;

        game.movingBlocks.add(ab);
    }
}
