/*
 * Adds one item through the inherited addTree at 0.0, -36.0, with a timeToDeploy of 25 counted
 * down before the next template.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class ForestTemplate extends Template {

    public ForestTemplate () {
        this.timeToDeploy = 25;
    }
                
    @Override
    public void create (GameThread game) {

        addTree(game, 0.0, -36.0);
            
    }

}
