/*
 * Wraps one callout texture id so CalloutManager can queue it.
 */
package cn.garlabex.papersplaneh.states.game;

public class CalloutTexture {

    public int id;

    public CalloutTexture(int i) {

        id = i;
    }
}
