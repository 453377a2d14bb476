/*
 * Builds two rows. At the back, a 1.5-wide frame sits at z -44 with a coin at -43. At z -32, three
 * slots 4 apart hold two walls and one 2-wide frame with a coin, and create picks the open slot at
 * random. createHouse and createWall each take one pooled block per call.
 */
package cn.garlabex.papersplaneh.states.game.levels.common;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class Challenge4Template extends Template {
    public Challenge4Template() {
        super();
        timeToDeploy = 21f;
    }

    @Override
    public void create(GameThread t) {
        float direction = (float)Math.random()-0.5f;

        // center is direction scaled by 1, 2 or 3 for levels 1 to 3, so it lies in [-0.5, 0.5),
        // [-1, 1) or [-1.5, 1.5). Any other level uses 1.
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

        createHouse(t, center, 2.5f, -44f, 1.5f);
        addCoin(t, center, 2.5, -43);

        // A result of 0, 1 or 2 opens the middle, left or right slot. Example: 1 puts walls at
        // center and center+4, and the frame and coin at center-4.
        switch ((int)Math.floor(Math.random()*3)) {
            case 0:
                createWall(t, center-4f, -32);
                createWall(t, center+4f, -32);
                createHouse(t, center, 2.0f, -32f, 2.0f);
                addCoin(t, center, 2, -32);
                break;
            case 1:
                createWall(t, center+0f, -32);
                createWall(t, center+4f, -32);
                createHouse(t, center-4f, 2.0f, -32f, 2.0f);
                addCoin(t, center-4.0, 2, -32);
                break;
            case 2:
                createWall(t, center-4f, -32);
                createWall(t, center+0f, -32);
                createHouse(t, center+4f, 2.0f, -32f, 2.0f);
                addCoin(t, center+4.0, 2, -32);
                break;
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
        // Replaced below when width is 2, 1.5 or 1.
        b.meshId = 1000;
        b.collisionMode = 3;
        b.innerWidth = width - 0.5f;
        if (width == 2f) b.meshId = 200;
        if (width == 1.5f) b.meshId = 201;
        if (width == 1f) b.meshId = 202;
        b.textureId = R.drawable.stripes;
        t.movingBlocks.add(b);
    }

    /**
     * Walls are solid blocks 2 wide, 2.5 tall and 1 long at y 2, with no collision mode set here.
     */
    public void createWall(GameThread t, float x, float z) {
        ActorBlock b = t.blockCache.remove(0);
        b.reset(0);
        b.y = 2f;
        b.x = x;
        b.z = z;
        b.width = 2f;
        b.height = 2.5f;
        b.length = 1f;
        b.meshId = 205;
        b.textureId = R.drawable.stripes3;
        t.movingBlocks.add(b);
    }
}
