/*
 * A block on the scrolling rails. reset(int) restores defaults and picks a size from the type.
 * updateRails is the per-tick driver: it scrolls the block in z by mainRef.planeSpeed and slides
 * type-1000 blocks in x. It then pins the block to a followed block, or uses motionType to pick
 * one of the motion helpers. Most helpers add a speed to a coordinate and flip its sign past fixed
 * bounds, so the block oscillates. setFollow and setMoveTo only store state for updateRails; for
 * updateMoveTo to run, motionType must be 13.
 */
package cn.garlabex.papersplaneh.states.game;

import cn.garlabex.papersplaneh.R;

public class ActorBlock extends Actor {
    /**
     * Chosen by reset(int): 0, 1 and 100 give a 1 x 1 x 1 box, and 1000 gives a thin bar 3 wide
     * that also drifts in x.
     */
    public int type;
    public int subtype;
    public float scaleFactor;
    public boolean dead;
    public int textureId;
    public int overrideTexture;
    public float speed;
    public int collisionMode;
    public float fOffsetX;
    public float fOffsetY;
    public float fOffsetZ;
    /**
     * When non-null, updateRails places this block at the followed block's position plus
     * fOffsetX/Y/Z on every tick.
     */
    public ActorBlock following;
    /**
     * x drift per tick, applied only to type 1000; reset gives it a value in [0.05, 0.1).
     */
    public float planeSpeed;
    public int jumpPause;
    public float sinWave;
    public int meshId;
    public float rxAdjust;
    /**
     * Selects the helper in updateRails (1 to 13). 0 or any unlisted value leaves only the z
     * scroll and the type-1000 drift.
     */
    public int motionType;
    public float widthTaper;
    public float lengthTaper;
    public boolean painted;
    public boolean fall;
    public boolean jump;
    public float alpha;
    public ActorBlock link;
    public float moveToX;
    public float moveToY;
    public boolean leaveSoundPlayed;
    public boolean ignore;
    public int deathTimer;
    public float startX, startY, startZ;
    public float rotation;
    public float innerWidth;
    public float innerHeight;
    public float miscTimer;
    // These hide the fields of the same name in Actor
    public float rzs;
    public float ys;
    public float zs;

    /**
     * These defaults hold until reset(int). reset then overwrites alpha, but it leaves speed,
     * jumpPause and overrideTexture as set here.
     */
    public ActorBlock() {
        overrideTexture = -33;
        speed = 0.08f;
        jumpPause = 0;
        alpha = 1.0f;
    }

    /**
     * This overloads the no-argument reset rather than overriding it, so Actor.initModel does not
     * run it. Fields it does not touch keep earlier values when a block is reused. These include
     * xs, rys, the follow offsets, and planeSpeed for types other than 1000.
     */
    public void reset(int type) {
        leaveSoundPlayed = false;
        dead = false;
        scaleFactor = 0.5f;
        textureId = R.drawable.terrain_0;
        motionType = 0;
        // A random phase in [0, 40) gives each block its own point in the updateTiltMotion cycle.
        sinWave = (float) Math.random() * 40;
        collisionMode = 0;
        following = null;
        rxAdjust = 0;
        meshId = 0;
        innerWidth = 1;
        innerHeight = 1;
        rzs = 2f;
        alpha = 1.5f;
        ignore = false;
        subtype = 0;
        widthTaper = 0f;
        lengthTaper = 0f;
        rx = 0;
        rz = 0;
        ry = 0;
        miscTimer = 0;
        ys = 0;
        zs = 0;
        this.type = type;
        x = 0;
        z = 0;
        y = 0;
        // Types 0, 1 and 100 share a unit box. Any other type except 1000 keeps the width, height
        // and length it had before.
        if (type == 0) {
            this.height = 1;
            this.width = 1;
            this.length = 1;
        }
        if (type == 1) {
            this.height = 1;
            this.width = 1;
            this.length = 1;
        }
        if (type == 1000) {
            // (1 + random) lies in [1, 2), so dividing by 20 gives [0.05, 0.1).
            planeSpeed = (float) (1 + Math.random()) / 20f;
            this.height = 0.3f;
            this.width = 3f;
            this.length = 0.3f;
        }
        if (type == 100) {
            this.height = 1;
            this.width = 1;
            this.length = 1;
        }
    }

    /**
     * Records the current gap to actor, so updateRails keeps this block at that fixed offset. Both
     * blocks must already be positioned. A null actor throws NullPointerException.
     */
    public void setFollow(ActorBlock actor) {
        this.following = actor;
        fOffsetX = x - actor.x;
        fOffsetY = y - actor.y;
        fOffsetZ = z - actor.z;
    }

    /**
     * Sets a velocity of length motion toward (x, y). For example, going from (0, 0) to (3, 4)
     * with motion 0.5 gives xs 0.3 and ys 0.4. updateMoveTo snaps once a step lands within one
     * step, and at least 0.01, of the target.
     */
    public void setMoveTo(float x, float y, float motion) {
        // If the target equals the current point, atan2(0, 0) is 0 and the block heads along +x.
        float angle = (float) Math.atan2(y - this.y, x - this.x);
        this.xs = (float) Math.cos(angle) * motion;
        this.ys = (float) Math.sin(angle) * motion;
        moveToX = x;
        moveToY = y;
    }

    @Override
    public void update(GameThread mainRef, double timeDifference) {
        // Plain drift in x and y with no bounds, no z scroll and no motionType dispatch; rail
        // movement is in updateRails.
        x += xs;
        y += ys;
    }

    public void updateExplosion() {
        // Grows from reset's scale 0.5 by 0.024 per tick until it reaches 1: 21 ticks to 1.004.
        // Over those ticks alpha falls by 0.63, for example from 1.5 to 0.87.
        if (scaleFactor < 1) {
            scaleFactor += 0.024f;
            width = scaleFactor;
            height = scaleFactor;
            length = scaleFactor;
            alpha -= 0.03f;

        }
    }

    /**
     * Bounces y between 0.1 and 3. The sign flips only after a step has passed a bound, so y can
     * overshoot by up to one step.
     */
    public void updateFountainMotion() {
        y += ys;

        if (y > 3) {
            ys *= -1;
        }
        if (y < 0.1f) {
            ys *= -1;
        }
    }

    public void updateMoveTo(GameThread mainRef) {
        x += xs;
        y += ys;
        // Once within a step (at least 0.01) it snaps to the target and sets motionType 99. No
        // case handles 99, so the block then only scrolls.
        if ((float) mainRef.getDistance(moveToX - x, moveToY - y) < Math.max(0.01f, (float) mainRef.getDistance(xs, ys))) {
            x = moveToX;
            y = moveToY;
            motionType = 99;
        }
    }

    /**
     * zs is applied before it grows. Starting from zs 0, z moves 0.001 × (0 + 1 + … + 9) = 0.045
     * in ten ticks.
     */
    public void updateParticleMotion() {
        x += xs;
        y += ys;
        rz += 2f;
        z += zs;
        zs += 0.001f;
    }

    /**
     * Nothing happens below y 0.5. At or above it, miscTimer holds x and y still for that many
     * ticks while z still moves by zs.
     */
    public void updatePlaneMotion() {
        if (y >= 0.5f) {
            if (miscTimer > 0) {
                miscTimer--;
            } else {
                y += ys;
                x += xs;
            }

            z += zs;
        }
    }

    public void updateRails(GameThread mainRef, double timeDifference) {

        // Particles (motionType 9) move in z only by their own zs, not by the scroll.
        if (motionType != 9) {
            z += mainRef.planeSpeed;
        }
        if (type == 1000) {
            x += planeSpeed;
        }
        // For a follower, the position is overwritten here, which discards the z scroll and
        // type-1000 drift applied above.
        if (following != null) {
            x = fOffsetX + following.x;
            z = fOffsetZ + following.z;
            y = fOffsetY + following.y;
        } else {
            switch (motionType) {
                case 1:
                    updateYMotion();
                    break;
                case 2:
                    updateXMotion();
                    break;
                case 3:
                    updateZSpinMotion();
                    break;
                case 4:
                    updateXYMotion();
                    break;
                case 5:
                    updateTiltMotion();
                    break;
                case 6:
                    updatePlaneMotion();
                    break;
                case 7:
                    updateExplosion();
                    break;
                case 8:
                    updateYSpinMotion();
                    break;
                case 9:
                    updateParticleMotion();
                    break;
                case 10:
                    updateFountainMotion();
                    break;
                case 11:
                    updateYMotionBeam();
                    break;
                case 12:
                    updateXMotionBeam();
                    break;
                case 13:
                    updateMoveTo(mainRef);
                    break;
            }
        }
    }

    /**
     * sinWave / 20 is taken as radians, so rz swings between -45 and 45 with a period of 40π,
     * about 126 ticks.
     */
    public void updateTiltMotion() {
        sinWave++;
        rz = (float) Math.cos(sinWave / 20) * 45;
    }

    /**
     * Bounds are ±7. For example, x 6.95 with xs 0.1 becomes 7.05, so xs flips to -0.1 and ry is
     * set to 0; passing -7 sets ry to 180.
     */
    public void updateXMotion() {
        x += xs;
        if (x > 7) {
            ry = 0;
            xs *= -1;
        }
        if (x < -7) {
            ry = 180;
            xs *= -1;
        }
    }

    public void updateXMotionBeam() {
        x += xs;
        if (x > 3) {

            xs *= -1;
        }
        if (x < -3) {
            xs *= -1;
        }
    }

    public void updateXYMotion() {
        x += xs;
        if (x > 5) {
            xs *= -1;
        }
        if (x < -5) {
            xs *= -1;
        }
        y += ys;
        if (y > 6) {
            ys *= -1;
        }
        if (y < 1.25f) {
            ys *= -1;
        }
    }

    public void updateYMotion() {
        y += ys;

        if (y > 6) {
            ys *= -1;
        }
        if (y < 0.5f) {
            ys *= -1;
        }
    }

    public void updateYMotionBeam() {
        y += ys;

        if (y > 4) {
            ys *= -1;
        }
        if (y < 0.5f) {
            ys *= -1;
        }
    }

    public void updateYSpinMotion() {
        ry += rys;
    }

    /**
     * The angle accumulates without wrapping. reset sets rzs to 2, so a motionType 3 block turns 2
     * per tick.
     */
    public void updateZSpinMotion() {
        rz += rzs;
    }
}
