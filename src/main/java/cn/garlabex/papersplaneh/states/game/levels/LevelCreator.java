/*
 * Serializable base with empty init and update hooks that take the game thread; as shown, neither
 * does anything.
 */
package cn.garlabex.papersplaneh.states.game.levels;

import cn.garlabex.papersplaneh.states.game.GameThread;

import java.io.Serializable;

public class LevelCreator implements Serializable {
    public void init() {

    }

    public void update(GameThread t) {

    }
}
