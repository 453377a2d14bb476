/*
 * Deploys nothing: create is empty, so the 25-unit timeToDeploy only inserts a gap between
 * neighbouring templates.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class EmptyTemplate extends Template {
    public EmptyTemplate () {
        this.timeToDeploy = 25;        
    }
     
    @Override
    public void create (GameThread game) {

    }
}
