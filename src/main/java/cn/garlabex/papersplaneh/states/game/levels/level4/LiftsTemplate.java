/*
 * Places four towers at z around -36 by drawing, without repeats, from six spots: x ±3 at z
 * offsets 0, 6 and -6. create removes a random spot on each pass and calls createTower on it.
 * createTower takes two blocks from the front of game.blockCache, calls reset(0) before the fields
 * are set, and appends them to game.movingBlocks. It adds a tall column and a small block with
 * motionType 1 to one side of it.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

import java.util.Vector;

public class LiftsTemplate extends Template {
    public LiftsTemplate () {
        this.timeToDeploy = 24;
    }
                
    @Override
    public void create (GameThread game) {

        // Pick areas to clear
        Vector<TerrainPlace> places = new Vector<TerrainPlace>(4);
        places.add(new TerrainPlace(-3.0f, 0));
        places.add(new TerrainPlace(3.0f, 0));
        places.add(new TerrainPlace(-3.0f, 6));
        places.add(new TerrainPlace(3.0f, 6));
        places.add(new TerrainPlace(-3.0f, -6));
        places.add(new TerrainPlace(3.0f, -6));

        // The loop runs while more than two spots remain, so four of the six are used. After each
        // removal the remaining counts are 5, 4, 3 and 2, so the towers receive yd values of 6, 5,
        // 4 and 3 in draw order.
        while (places.size() > 2) {
            
            // Pick place
            int index = (int)Math.floor(Math.random() * places.size());
            TerrainPlace tp = places.get(index);
            places.remove(index);

            // Random tower type
            switch ((int)Math.floor(Math.random() * 2)) {
            case 0:
                createTower(game, tp.x, 0, -36 + tp.y, places.size() + 1);
                break;
            case 1:
                createTower(game, tp.x, 0, -36 + tp.y, places.size() + 1);
                break;
            }
        }

    }

    /**
     * Eight cache entries are consumed per create call, two for each tower.
     */
    public void createTower (GameThread game, float x, float y, float z, float yd) {
        ActorBlock block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 6 + y;
        block.x = x;
        block.z = z;
        block.width = 1.8f;
        block.height = 6;
        block.length = 1.8f;
        block.meshId = 1000;
        game.movingBlocks.add(block);

        // td picks the side: 0 puts the small block at x - 2, 1 at x + 2. zd stays 0.
        int td = (int)Math.floor(Math.random() * 2);
                    
        float xd = 0.0f;
        float zd = 0.0f;
        switch (td) {
        case 0:
            xd = -2.0f;            
            break;
        case 1:
            xd = 2.0f;
            break;
        }

        block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 2 + y;
        block.x = x + xd;
        block.z = z + zd;
        block.width = 1;
        block.height = 0.5f;
        block.length = 0.5f;
        block.meshId = 1000;
        block.motionType = 1;
        block.ys = 0.05f;
        // This later assignment replaces the 2 + y set above, so the small block's y ends up equal
        // to yd.
        block.y = yd;
        game.movingBlocks.add(block);
            
    }

}
