/*
 * Base state for game objects: position x, y, z, the per-tick speeds xs, ys, zs, rotations with
 * their speeds, and size. Subclasses override reset and update, and initModel sets radius to 10
 * before calling reset. display is transient, so after deserialization it is null until initView
 * is called again.
 */
package cn.garlabex.papersplaneh.states.game;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class Actor implements Serializable {
    public float x;
    public float y;
    public float z;
    public float xs;
    public float ys;
    public float zs;
    public float rx;
    public float ry;
    public float rz;
    public float rxs;
    public float rys;
    public float rzs;
    public float cx;
    public float cy;
    public int radius;
    public float width;
    public float height;
    public float length;
    public String flag;

    public transient Drawable display;


    public Actor() {
    }

    public void initModel() {
        radius = 10;
        reset();
    }

    public void initView(Drawable display) {
        this.display = display;
    }

    public void reset() {

    }

    public void update(GameThread mainRef, double timeDifference) {
    }

}
