/*
 * Builds a fountain made of a flat base, a central column and four corner columns, with a tree on
 * the other side of the track. create picks at random which side gets the fountain, x = -3 or 3,
 * and puts the tree at the other. createHouse takes six blocks from game.blockCache, resets and
 * sizes them, and appends them to game.movingBlocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class FountainTemplate extends Template {

    public FountainTemplate() {
        timeToDeploy = 15;
    }

    @Override
    public void create(GameThread game) {
        if (Math.random() > 0.5) {
            addTree(game, 3, -36);
            createHouse(game, -3, 0, -36);
        } else {
            createHouse(game, 3, 0, -36);
            addTree(game, -3, -36);
        }
    }

    /**
     * All six blocks use mesh 1000, and none sets a textureId after reset.
     */
    public void createHouse(GameThread game, float cx, float cy, float cz) {
        ActorBlock ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 0.5f;
        ab.x = cx;
        ab.z = cz;
        ab.width = 4;
        ab.height = 0.5f;
        ab.length = 4;
        ab.meshId = 1000;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        // The five columns share motionType 10 and y = cy + 2 and differ in ys: 0.04 at the
        // centre, 0.03 on the (+x, +z) and (-x, -z) corners and 0.05 on the other two, so
        // diagonally opposite corners share a value.
        ab.y = cy + 2;
        ab.x = cx;
        ab.z = cz;
        ab.width = 1;
        ab.height = 2;
        ab.length = 1;
        ab.meshId = 1000;
        ab.motionType = 10;
        ab.ys = 0.04f;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 2;
        // The corners sit at cx ± 3 and cz ± 2.5; with create's cx of -3 that puts them at x = -6
        // and x = 0.
        ab.x = cx + 3;
        ab.z = cz + 2.5f;
        ab.width = 0.75f;
        ab.height = 2;
        ab.length = 0.5f;
        ab.meshId = 1000;
        ab.motionType = 10;
        ab.ys = 0.03f;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 2;
        ab.x = cx - 3;
        ab.z = cz + 2.5f;
        ab.width = 0.75f;
        ab.height = 2;
        ab.length = 0.5f;
        ab.meshId = 1000;
        ab.motionType = 10;
        ab.ys = 0.05f;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 2;
        ab.x = cx + 3;
        ab.z = cz - 2.5f;
        ab.width = 0.75f;
        ab.height = 2;
        ab.length = 0.5f;
        ab.meshId = 1000;
        ab.motionType = 10;
        ab.ys = 0.05f;
        game.movingBlocks.add(ab);

        ab = game.blockCache.remove(0);
        ab.reset(0);
        ab.y = cy + 2;
        ab.x = cx - 3;
        ab.z = cz - 2.5f;
        ab.width = 0.75f;
        ab.height = 2;
        ab.length = 0.5f;
        ab.meshId = 1000;
        ab.motionType = 10;
        ab.ys = 0.03f;
        game.movingBlocks.add(ab);
    }
}
