/*
 * A short-lived effect at a 3D point. init stores the position and the GameThread reference and
 * sets life to 20, and each update takes one from life. The Drawable and thread fields are
 * transient.
 */
package cn.garlabex.papersplaneh.states.game;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Effect {
    public String type;
    public float x;
    public float y;
    public float z;
    public float rx = 0;
    public float ry = 0;
    public float rz = 0;
    public int life;
    public boolean text;
    public transient Drawable effect;
    public transient GameThread thread;

    public Effect() {
    }

    public void init(Context mainRef, GameThread threadRef,
                     float xRef, float yRef, float zRef) {
        life = 20;
        type = "Effect";
        x = xRef;
        z = zRef;
        y = yRef;
        thread = threadRef;
    }

    public void update() {
        life--;
    }
}
