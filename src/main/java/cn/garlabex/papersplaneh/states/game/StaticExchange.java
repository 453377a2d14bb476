package cn.garlabex.papersplaneh.states.game;

import java.io.Serializable;

// Holds scores shared across game states
public class StaticExchange implements Serializable {
    /**
     * Java serialization does not write static fields, so these scores are not saved with an
     * instance.
     */
    public static float topScore = 0;
    public static float lastGameScore = 0;
}
