/*
 * Places a 2-wide frame on the centre line at z -31. Two 1.5-wide frames stand three units to
 * either side at z -36. Behind one side frame a tree is placed at z -40, and behind the other a
 * coin at z -41.
 */
package cn.garlabex.papersplaneh.states.game.levels.common;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class Challenge5Template extends Template {
    public Challenge5Template() {
        super();
        timeToDeploy = 22f;
    }

    @Override
    public void create(GameThread t) {
        // direction lies in [-0.5, 0.5).
        float direction = (float)Math.random()-0.5f;

        // center is direction scaled by 1, 2 or 3 for levels 1 to 3, and by 1 otherwise. Example:
        // level 3 with direction -0.4 gives -1.2, so the side frames are at x -4.2 and 1.8.
        float center = 0.f;
        switch (t.level) {
            case 1: center = direction * 1f;
                break;
            case 2: center = direction * 2f;
                break;
            case 3: center = direction * 3f;
                break;
            default: center = direction * 1f;
                break;
        }

        createHouse(t, center, 2.0f, -31f, 2.0f);
        createHouse(t, center-3f, 1.5f, -36f, 1.5f);
        createHouse(t, center+3f, 1.5f, -36f, 1.5f);

        // A coin flip puts the coin on one side and the tree on the other.
        if (Math.random()>0.5) {
            addTree(t, center+3, -40);
            addCoin(t, center-3, 1.5, -41);
        } else {
            addTree(t, center-3, -40);
            addCoin(t, center+3, 1.5, -41);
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
        // Replaced below by the width-matched mesh; create passes only widths 2 and 1.5.
        b.meshId = 1000;
        b.collisionMode = 3;
        b.innerWidth = width - 0.5f;
        if (width == 2f) b.meshId = 200;
        if (width == 1.5f) b.meshId = 201;
        if (width == 1f) b.meshId = 202;
        b.textureId = R.drawable.stripes;
        t.movingBlocks.add(b);
    }
}
