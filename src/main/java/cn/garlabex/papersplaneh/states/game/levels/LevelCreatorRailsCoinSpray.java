/*
 * Drops coins along a weaving line while the plane is above zero orbit offset and sinking. Each
 * update call advances the phase, counts the drop timer down by plane speed, and may spawn one
 * pooled block.
 */
package cn.garlabex.papersplaneh.states.game.levels;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;

import java.io.Serializable;

public class LevelCreatorRailsCoinSpray implements Serializable {

    public float x;
    public float y;

    public float phase;

    public float dropTimer;

    public LevelCreatorRailsCoinSpray() {
        x = 0;
        y = 1f;
        dropTimer = 10f;
    }

    public boolean update(LevelCreator template, GameThread t) {
        // The negated test also returns false for NaN; returning false tells the caller nothing
        // ran.
        if (!(t.plane.orbitOffset > 0)) return false;
        phase += 0.01f;
        dropTimer -= t.planeSpeed;
        if (dropTimer < 0) {
            // With the next line, y = offset + 166 × speed. Offset 30 and speed -0.1 give 13.4,
            // which passes both checks below.
            y = t.plane.orbitOffset + 100f*t.plane.orbitOffsetSpeed;
            y += t.plane.orbitOffsetSpeed * 66;
            boolean create = (t.plane.orbitOffsetSpeed <= -0.1);
            if (y < 10) create = false;
            // cos(phase) × 2 sweeps x between -2 and 2 as phase grows by 0.01 per call.
            x = (float)(Math.cos(phase)*2);
            dropTimer = 3f;

            if (create) {
                ActorBlock b = t.blockCache.remove(0);
                b.reset(100);
                b.y = y;
                b.x = x;
                b.subtype = 0;
                b.meshId = 5;
                b.textureId = R.drawable.bonuses;
                b.motionType = 3;
                // Placed 180 speed-steps in front of the plane's current z.
                b.z = t.plane.z - t.planeSpeed*180f;
                t.movingBlocks.add(b);

            }
        }
        return true;
    }
}
