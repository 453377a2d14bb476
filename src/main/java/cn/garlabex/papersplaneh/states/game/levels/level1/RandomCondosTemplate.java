/*
 * Builds a random condo block: create picks one of two condo textures, shifts a 2x2 grid of lots
 * sideways, fills three lots with structures and adds two coins. Each builder takes blocks from
 * gameThread.blockCache, resets, sizes and places them, then appends them to
 * gameThread.movingBlocks. The builders read texture, so create must set it first; otherwise they
 * get the field's default of 0.
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

import java.util.Vector;

public class RandomCondosTemplate extends Template {

    /**
     * Drawable id chosen once per create call and shared by every textured block that call builds.
     */
    public int texture;

    public RandomCondosTemplate() {
        super();
        timeToDeploy = 20f;
    }

    @Override
    public void create(GameThread gameThread) {

        if(Math.random() > 0.5) {
            texture = R.drawable.randomcondo;
        } else {
            texture = R.drawable.randomcondo2;
        }

        // Lateral shift in [-2, 2); for example, Math.random() of 0.7 gives 0.7*4-2 = 0.8, moving
        // all four lots and both coins 0.8 to the right.
        float xDev = (float) (Math.random() * 4.0f) - 2.0f;
        // Lots sit 5 apart on x and 5 apart in depth; each y is added to -36 below, so the rows
        // land at z -36 and -31.
        Vector<TerrainPlace> terrainPlaces = new Vector<TerrainPlace>(4);
        terrainPlaces.add(new TerrainPlace(-2.5f + xDev, 0f));
        terrainPlaces.add(new TerrainPlace(2.5f + xDev, 0f));
        terrainPlaces.add(new TerrainPlace(-2.5f + xDev, 5f));
        terrainPlaces.add(new TerrainPlace(2.5f + xDev, 5f));

        boolean mainBlockCreated = true;

        // Stops with one lot left, so exactly three of the four lots get a structure and one stays
        // empty.
        while(terrainPlaces.size() > 1) {

            // With 4 lots left, a random 0.6 gives floor(2.4) = 2; removing that lot keeps it from
            // being chosen twice.
            int randomPlace = (int)Math.floor(Math.random() * terrainPlaces.size());

            TerrainPlace place = terrainPlaces.get(randomPlace);

            terrainPlaces.remove(randomPlace);

            // The flag starts true and is cleared once createMain runs, so at most one main block
            // appears and every later lot gets a column.
            if(!mainBlockCreated || Math.random() <= 0.5) {
                int randomType = (int) Math.floor(Math.random() * 2.0);

                if (randomType == 0) {
                    createColumn(gameThread, place.x, 0, -36.0f + place.y);
                } else {
                    createDoubleColumn(gameThread, place.x, 0, -36.0f + place.y);
                }
            } else {
                createMain(gameThread, place.x, 0, -36.0f + place.y);
                mainBlockCreated = false;
            }
        }

        // Both coins sit on the grid's centre line, one ahead of the back row and one beyond it.
        addCoin(gameThread, (0.0f + xDev), 1.5d, -27.0f);
        addCoin(gameThread, (0.0f + xDev), 1.5d, -40.0f);
    }

    /**
     * Two stacked blocks: a thin textured 0.7-wide block at y+2 and a 2.5 by 2.5 slab at y+4 with
     * meshId 0.
     */
    public void createColumn(GameThread gameThread, float x, float y, float z) {

        ActorBlock block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = y + 2.0f;
        block.x = x;
        block.z = z;

        block.width = 0.7f;
        block.height = 2.0f;
        block.length = 0.7f;

        block.meshId = 10;
        block.textureId = texture;

        gameThread.movingBlocks.add(block);

        block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = 4.0f + y;
        block.x = x;
        block.z = z;

        block.width = 2.5f;
        block.height = 0.5f;
        block.length = 2.5f;

        block.ys = 0.02f;

        block.meshId = 0;

        gameThread.movingBlocks.add(block);
    }

    /**
     * Three blocks on one spot: a 3-high block with no meshId or textureId set here, a low
     * textured slab at y+1, and a 2.4-high block at y+5.
     */
    public void createDoubleColumn(GameThread gameThread, float x, float y, float z) {

        ActorBlock block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = 0.5f + y;
        block.x = x;
        block.z = z;

        block.width = 0.7f;
        block.height = 3.0f;
        block.length = 0.7f;

        gameThread.movingBlocks.add(block);

        block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = 1.0f + y;
        block.x = x;
        block.z = z;

        block.width = 2.5f;
        block.height = 0.3f;
        block.length = 2.5f;

        block.ys = 0.02f;

        block.meshId = 11;
        block.textureId = texture;

        gameThread.movingBlocks.add(block);

        block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = 5.0f + y;
        block.x = x;
        block.z = z;

        block.width = 2.5f;
        block.height = 2.4f;
        block.length = 2.5f;

        block.ys = 0.02f;

        block.meshId = 0;

        gameThread.movingBlocks.add(block);
    }

    /**
     * One textured 2.5 by 3 by 2.5 block raised to y+3.
     */
    public void createMain(GameThread gameThread, float x, float y, float z) {

        ActorBlock block = gameThread.blockCache.remove(0);

        block.reset(0);

        block.y = y + 3.0f;
        block.x = x;
        block.z = z;

        block.width = 2.5f;
        block.height = 3.0f;
        block.length = 2.5f;


        block.meshId = 9;
        block.textureId = texture;

        gameThread.movingBlocks.add(block);
    }
}
