/*
 * The player's plane. update pulls it toward stickX and toward a stored height ly, caps its speed
 * and keeps it within x -5..5 and ly 0.2..4. It then sets y to ly plus a jump offset. jump raises
 * that offset at 0.2 per tick for 300 ticks. After that the offset falls back, and once it reaches
 * 0 the leftover speed feeds into ys. Roll and pitch are finally derived from position and speed.
 */
package cn.garlabex.papersplaneh.states.game;

public class ActorPlane extends Actor {
    public boolean inOrbit;
    public float orbitOffset;
    public float orbitOffsetSpeed;
    public boolean launchLock;
    public int launchTimer;
    public float stickX;
    public float stickY;
    public float accel;
    public int upDraftTimer;
    public float upX, upY;
    public float lx, ly;
    public float terrainLevel;
    public float rzl;
    public boolean onRails;
    public float orbitTimer;
    public float skyAngle;
    public int startTimer;


    public ActorPlane() {
        orbitTimer = 0;
        inOrbit = false;

    }

    public void jump() {
        orbitOffsetSpeed = 0.2f;
        orbitTimer = 300f;
    }

    @Override
    public void reset() {
        rzl = 0;
        orbitOffset = 0;
        launchLock = true;
        // onRails must be set before reset, since it picks the start countdown: 0 on rails, 150
        // otherwise.
        if (onRails == true) {
            startTimer = 0;
        } else {
            startTimer = 150;
        }
        stickX = 0;
        stickY = 0;
        x = 0;
        lx = 0;
        ly = 2;
        y = 10;
        z = 40;
        xs = 0;
        ys = 0;
        zs = 0;
        rx = 0;
        ry = 0;
        rz = 0;
        rxs = 0;
        rys = 0;
        rzs = 0;
        rzl = 0;
        height = 10;
        width = 10;
        length = 10;
        accel = 2f;
        upDraftTimer = 100;
        // Replaces the y of 10 set above, so the plane starts at height 2, the same as ly.
        y = 2f;

        // With rzl 0 the angle is π/2, giving upX 0 and upY 1.
        upY = (float) Math.sin(rzl / 57.3f / 3.5 + (float) Math.PI / 2);
        upX = (float) Math.cos(rzl / 57.3f / 3.5 + (float) Math.PI / 2);
    }

    @Override
    public void update(GameThread mainRef, double timeDifference) {
        // Handle Jump
        if (orbitTimer > 0) {
            orbitTimer--;
            orbitOffsetSpeed = 0.2f;
        } else {
            // Falling back: the offset speed drops by 0.01 per tick down to a floor of -0.1.
            if (orbitOffset > 0) {
                if (orbitOffsetSpeed > -0.1f) {
                    orbitOffsetSpeed -= 0.01f;
                } else {
                    orbitOffsetSpeed = -0.1f;
                }

            } else {

                // Landed: the offset is clamped to 0, the remaining speed shrinks by 1.5 and a
                // third of it goes into ys. For example, -0.1 becomes about -0.067 and adds about
                // -0.022 to ys.
                orbitOffset = 0;
                orbitOffsetSpeed /= 1.5;
                ys += orbitOffsetSpeed / 3f;
            }
        }
        orbitOffset += orbitOffsetSpeed;

        // Up vector from the current roll
        upY = (float) Math.sin(rzl / 57.3f / 3.5 + (float) Math.PI / 2);
        upX = (float) Math.cos(rzl / 57.3f / 3.5 + (float) Math.PI / 2);

        // Spring toward the stick. The x pull uses x, the vertical pull uses ly, and damping then
        // halves both. For example, stickX 5 with x 0 and xs 0 gives xs ≈ 5 / 84 × 0.5 ≈ 0.03.
        xs += (stickX - x) / 84;
        ys += (stickY - ly) / 84;
        // Damping
        xs *= 0.5f;
        ys *= 0.5f;
        // Caps the speed at 0.5 without changing direction; a zero velocity stays zero.
        double angle = Math.atan2(ys, xs);
        double speed = mainRef.getDistance(xs, ys);
        if (speed > 0.5f) {
            speed = 0.5f;
        }
        xs = (float) (Math.cos(angle) * speed);
        ys = (float) (Math.sin(angle) * speed);

        if (rz < -90) {
            rz = -90;
        }
        if (rz > 90) {
            rz = 90;
        }

        if (ly < 0.2f) {
            ly = 0.2f;
            ys *= 0.5f;
        }
        // If this step would climb past 4, ly is set to exactly 4 and the climb stops.
        if (ly + ys > 4) {
            if (ly <= 4) {
                ys = 0;
                ly = 4;
            }
        }
        // Past an edge, speed is divided by how far out the plane is, and x is put back on the
        // edge. For example, x -6 divides xs by 1.2.
        if (x < -5) {
            xs = xs / (x / -5f);
            x = -5;
        }
        if (x > 5) {
            xs = xs / (x / 5f);
            x = 5;
        }
        x += xs * 1.5f;

        ly += ys;

        y = ly + orbitOffset;
        // Now set rotation
        rzl = -10 * x;
        rz = 5 * x + -700 * xs;
        rx = 5 * ys;
        rx += orbitOffsetSpeed * 300f;
    }
}
