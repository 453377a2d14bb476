/*
 * A bomb that rides with the plane until fall is called. From then on it moves by its speeds each
 * tick, and ys decreases steadily. Once y goes below 0 it sets boom. It then takes the first block
 * from mainRef.blockCache, makes it an exploding block at the bomb's position and adds it to
 * movingBlocks.
 */
package cn.garlabex.papersplaneh.states.game;

import cn.garlabex.papersplaneh.R;

public class ActorBomb extends Actor {
    public boolean falling;
    public boolean boom;


    public ActorBomb() {
    }

    public void fall(GameThread mainRef) {

        // Carries a quarter of the plane's sideways speed and a slight negative z speed. It starts
        // with no vertical speed.
        xs = mainRef.plane.xs / 4f;
        ys = 0f;
        zs = -0.02f;
        falling = true;

    }

    @Override
    public void reset() {
        falling = false;
        x = 1;
        y = 10;
        z = 40;
        xs = 0;
        ys = 0;
        zs = 0;
    }

    @Override
    public void update(GameThread mainRef, double timeDifference) {
        if (falling) {
            y += ys;
            x += xs;
            z += zs;
            // ys is applied before it drops. After n ticks y has fallen 0.00025 × n × (n - 1), so
            // a drop of 2 takes about 90 ticks.
            ys -= 0.0005f;
            if (y < 0f) {
                boom = true;

                ActorBlock particle = mainRef.blockCache.remove(0);
                particle.reset(0);
                particle.y = y;
                particle.x = x;
                particle.z = z;
                particle.width = 0.5f;
                particle.height = 0.5f;
                particle.length = 0.5f;
                // motionType 7 makes updateRails grow and fade the block through updateExplosion.
                particle.motionType = 7;
                particle.ignore = true;
                particle.meshId = 14;
                particle.textureId = R.drawable.bonuses;
                mainRef.movingBlocks.add(particle);
                boom = true;
            }
        } else {
            x = mainRef.plane.x;
            y = mainRef.plane.y;
            z = mainRef.plane.z;
            // Offsets the bomb 0.1 from the plane's centre along the angle rz - 90. Dividing by
            // 57.3 converts that angle from degrees to radians.
            x = (float) (x + Math.cos((mainRef.plane.rz - 90) / 57.3) * .1f);
            y = (float) (y + Math.sin((mainRef.plane.rz - 90) / 57.3) * .1f);
        }
    }


}
