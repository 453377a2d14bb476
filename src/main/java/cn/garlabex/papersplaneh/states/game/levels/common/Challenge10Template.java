/*
 * Builds a two-frame passage along x = 0 at z -36 and -40, each frame with a sliding inner block.
 * Trees stand three units to either side, and a coin sits between the frames at z -38.
 */
package cn.garlabex.papersplaneh.states.game.levels.common;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class Challenge10Template extends Template {
    public Challenge10Template() {
        super();
        timeToDeploy = 10f;
    }

    @Override
    public void create(GameThread t) {

        createHouse(t, 0, 2, -36, 2f);
        createHouse(t, 0, 2, -40, 2f);

        addTree(t, -3, -34);
        addTree(t, 3, -34);

        addCoin(t, 0, 2, -38);
    }

    /**
     * width sets the height and half the outer width. For width 2 the box is 4 wide and 2 tall,
     * and the inner opening is 3.5 by 1.5.
     */
    public void createHouse(GameThread t, float x, float y, float z, float width) {
        ActorBlock b = t.blockCache.remove(0);
        b.reset(0);
        b.y = y;
        b.x = x;
        b.z = z;
        b.width = width * 2f;
        b.height = width;
        b.length = 2f;
        b.meshId = 1000;
        b.collisionMode = 4;
        b.innerWidth = width * 2 - 0.5f;
        b.innerHeight = width - 0.5f;
        b.textureId = R.drawable.bonuses;
        t.movingBlocks.add(b);

        // block on inner door
        b = t.blockCache.remove(0);
        b.reset(0);
        b.y = y;
        // The inner block starts at a random x within one unit of the frame centre. It moves with
        // xs 0.05 under motion type 11.
        b.x = (float)(Math.random()*2) + x - 1;
        b.z = z;
        b.width = 0.25f;
        b.height = width;
        b.xs = 0.05f;
        b.motionType = 11;
        b.length = 0.25f;
        b.meshId = 1000;
        b.textureId = R.drawable.bonuses;
        t.movingBlocks.add(b);
    }
}
