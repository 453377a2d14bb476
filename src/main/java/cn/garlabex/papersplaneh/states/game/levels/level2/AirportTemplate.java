/*
 * Builds one randomly chosen airport segment out of pooled blocks. create rolls a number, and for
 * two of its three outcomes builds a plane beside a two-block tower. Each helper takes blocks from
 * the front of game.blockCache, resets and sizes them, then appends them to game.movingBlocks. The
 * plane's extra parts are tied to its body with setFollow, so the body is the only block given
 * motionType and miscTimer here. A full build draws six blocks, which the cache must be able to
 * supply.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class AirportTemplate extends Template {

    public AirportTemplate() {
        timeToDeploy = 20;
    }

    @Override
    public void create(GameThread game) {
        // r is 0, 1 or 2, but only 0 and 1 have cases, so a roll of 2 adds no blocks to the game.
        int r = (int) Math.floor(Math.random() * 3);

        switch (r) {
            case 0:
                // The plane sits at x = -4 and 4 units further out in z than the tower at z = -36;
                // case 1 mirrors it to x = 4.
                createPlane(game, -4, 0.5f, -40);
                createHouse(game, 0, 3, -36);
                break;
            case 1:
                createPlane(game, 4, 0.5f, -40);
                createHouse(game, 0, 3, -36);
                break;
        }
    }

    /**
     * Stacks two blocks at (cx, cy, cz): a 1.2 x 3 x 1.2 block with mesh 32 and the airport
     * texture, and a 1.5 cube 3 units above it, both with ys 0.02.
     */
    public void createHouse(GameThread game, float cx, float cy, float cz) {
        ActorBlock ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy;
        ab.x = cx;
        ab.z = cz;
        ab.width = 1.2f;
        ab.height = 3;
        ab.length = 1.2f;
        ab.ys = 0.02f;
        ab.meshId = 32;
        ab.textureId = R.drawable.airport;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 3;
        ab.x = cx;
        ab.z = cz;
        ab.width = 1.5f;
        ab.height = 1.5f;
        ab.length = 1.5f;
        ab.ys = 0.02f;
        ab.meshId = 0;
        game.movingBlocks.add(ab);
    }

    public void createPlane(GameThread game, float cx, float cy, float cz) {
        ActorBlock ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy;
        ab.x = cx;
        ab.z = cz;
        ab.width = 2;
        ab.height = 0.25f;
        ab.length = 0.75f;
        ab.ys = 0.02f;
        ab.meshId = 33;
        ab.textureId = R.drawable.airport;
        ab.motionType = 6;
        // This replaces the 0.02 set just above, so the body ends with ys 0.01 and zs 0.02.
        ab.ys = 0.01f;
        ab.zs = 0.02f;
        // Math.random() is in [0, 1), so miscTimer falls in (40, 260]; a roll of 0.5 gives 150.
        ab.miscTimer = (float) (260.0 - Math.random() * 220.0);
        game.movingBlocks.add(ab);
        // the remaining parts follow the plane body
        ActorBlock plane = ab;

        // Each follower is reset and placed at an offset from (cx, cy, cz) before setFollow ties
        // it to the body; this one shares the body's position as a 0.5 x 0.5 x 2 box.
        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy;
        ab.x = cx;
        ab.z = cz;
        ab.width = 0.5f;
        ab.height = 0.5f;
        ab.length = 2;
        ab.meshId = 0;
        ab.setFollow(plane);
        game.movingBlocks.add(ab);

        // The last two followers sit 2 units back in z, the second one raised 0.5 in y; both get
        // ys 0.02.
        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy;
        ab.x = cx;
        ab.z = cz - 2f;
        ab.width = 1;
        ab.height = 0.25f;
        ab.length = 0.5f;
        ab.ys = 0.02f;
        ab.meshId = 0;
        ab.setFollow(plane);
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 0.5f;
        ab.x = cx;
        ab.z = cz - 2f;
        ab.width = 0.25f;
        ab.height = 0.5f;
        ab.length = 0.5f;
        ab.ys = 0.02f;
        ab.meshId = 0;
        ab.setFollow(plane);
        game.movingBlocks.add(ab);

    }
}
