/*
 * Lays out three frames in a row 5 units apart in z, from -41 to -31. A random slant shifts each
 * one sideways, and a coin goes inside one frame chosen at random.
 */
package cn.garlabex.papersplaneh.states.game.levels.common;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class Challenge3Template extends Template {
    public Challenge3Template() {
        super();
        timeToDeploy = 20f;
    }

    @Override
    public void create(GameThread t) {

        // coin is -1, 0 or 1, matching exactly one loop index j.
        int coin = (int)Math.floor(Math.random()*3) - 1;
        float direction = (float)Math.random()-0.5f;

        // Base x by level: 2 for level 1, 2.5 for levels 2 and 3, and 1 otherwise.
        float center = 0.5f;
        switch (t.level) {
            case 1: center = 0.5f * 4;
                break;
            case 2: center = 0.5f * 5;
                break;
            case 3: center = 0.5f * 5;
                break;
            default: center = 0.5f * 2;
                break;
        }

        // Example: level 1 with direction 0.4 puts frames at x 1.4, 2 and 2.6, at z -41, -36 and
        // -31.
        for (int j=-1; j<2; j++) {
            float width = 1.5f;
            // About a third of the frames are 2 wide; the rest are 1.5.
            if (Math.random()>0.66f) width = 2f;
            createHouse(t, center + direction * 1.5f * j, 2.5f, -36f + j * 5, width);

            if (coin == j) addCoin(t, center + direction * 1.5f * j, 2.5, -36f + j * 5);
        }
    }

    public void createHouse(GameThread t, float x, float y, float z, float width) {
        ActorBlock b = t.blockCache.remove(0);
        b.reset(0);
        b.y = y;
        b.x = x;
        b.z = z;
        b.width = width;
        b.height = width;
        b.length = 0.5f;
        b.collisionMode = 3;
        b.innerWidth = width - 0.5f;
        // The mesh follows the width, and the opening is width minus 0.5.
        if (width == 2f) b.meshId = 200;
        if (width == 1.5f) b.meshId = 201;
        if (width == 1f) b.meshId = 202;
        b.textureId = R.drawable.stripes;
        t.movingBlocks.add(b);
    }
}
