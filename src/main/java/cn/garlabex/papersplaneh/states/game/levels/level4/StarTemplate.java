/*
 * Places a single coin at x 0, height 2, z -36 through the inherited addCoin and builds no blocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class StarTemplate extends Template {

    public StarTemplate() {
        timeToDeploy = 25;
    }

    @Override
    public void create(GameThread g) {
        addCoin(g, 0, 2, -36);
    }

}
