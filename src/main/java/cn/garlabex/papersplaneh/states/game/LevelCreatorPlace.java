/*
 * A grid slot: indices mx, my and position x, y, set to twice the indices.
 */
package cn.garlabex.papersplaneh.states.game;

public class LevelCreatorPlace {
    public float mx;
    public float my;
    public float x;
    public float y;
}
