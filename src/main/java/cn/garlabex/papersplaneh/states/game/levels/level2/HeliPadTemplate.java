/*
 * Builds a fixed heli-pad segment: a helicopter of three linked blocks placed at (0, 2, -40),
 * behind and above a two-tier pad at (0, 0.5, -36). Both helpers take blocks from the front of
 * game.blockCache, reset and size them, and append them to game.movingBlocks. Each create uses
 * five blocks, and create rolls no random layout, though the helicopter's speed and timer are
 * random.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class HeliPadTemplate extends Template {

    public HeliPadTemplate() {
        timeToDeploy = 15;
    }

    @Override
    public void create(GameThread game) {
        createPlane(game, 0, 2, -40);
        createHouse(game, 0, 0.5f, -36);
    }

    /**
     * Two stacked slabs: 3 x 0.5 x 3 at cy, and 2 x 0.5 x 2 one unit higher.
     */
    public void createHouse(GameThread game, float cx, float cy, float cz) {
        ActorBlock ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy;
        ab.x = cx;
        ab.z = cz;
        ab.width = 3;
        ab.height = 0.5f;
        ab.length = 3;
        ab.ys = 0.02f;
        ab.meshId = 1000;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 1;
        ab.x = cx;
        ab.z = cz;
        ab.width = 2;
        ab.height = 0.5f;
        ab.length = 2;
        ab.ys = 0.02f;
        ab.meshId = 1000;
        game.movingBlocks.add(ab);
    }

    public void createPlane(GameThread game, float cx, float cy, float cz) {
        ActorBlock ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy;
        ab.x = cx;
        ab.z = cz;
        ab.width = 0.5f;
        ab.height = 0.5f;
        ab.length = 1.5f;
        ab.ys = 0.02f;
        ab.meshId = 1000;
        ab.motionType = 6;
        // This replaces the 0.02 set above; zs is 0 here, where the airport plane uses 0.02.
        ab.ys = 0.01f;
        ab.zs = 0.0f;
        // (random - 0.5) / 20 lies in [-0.025, 0.025), so xs can have either sign; a roll of 0.9
        // gives 0.02.
        ab.xs = (float) ((Math.random() * 1) - 0.5f) / 20;
        // miscTimer falls in (450, 600]; a roll of 0 gives 600.
        ab.miscTimer = (float) (600.0 - Math.random() * 150.0);
        game.movingBlocks.add(ab);
        // the remaining parts follow the helicopter body
        ActorBlock heli = ab;

        // Both followers are placed relative to (cx, cy, cz) and tied to the body with setFollow:
        // a thin block 1.5 long, 0.5 up and 1 back, then a 1.5 x 0.25 x 1.5 slab 0.75 up.
        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 0.5f;
        ab.x = cx;
        ab.z = cz - 1f;
        ab.width = 0.25f;
        ab.height = 0.25f;
        ab.length = 1.5f;
        ab.meshId = 1000;
        ab.setFollow(heli);
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 0.75f;
        ab.x = cx;
        ab.z = cz;
        ab.width = 1.5f;
        ab.height = 0.25f;
        ab.length = 1.5f;
        ab.ys = 0.02f;
        ab.meshId = 1000;
        ab.setFollow(heli);
        game.movingBlocks.add(ab);

    }
}
