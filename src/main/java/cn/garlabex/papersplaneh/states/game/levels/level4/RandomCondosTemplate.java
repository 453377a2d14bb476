/*
 * Fills three of four spots at z around -36, at x ±2.5 and z offsets 0 and 5. Each spot gets a
 * single tall block, a column with one slab, or a column with two slabs. create draws spots at
 * random without repeats and chooses a builder for each. Every builder takes blocks from the front
 * of game.blockCache, calls reset(0) before writing the fields, and appends them to
 * game.movingBlocks. Textures alternate at random between supermarket and supermarket2.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.Template;

import java.util.Vector;

public class RandomCondosTemplate extends Template {

    public RandomCondosTemplate () {
        this.timeToDeploy = 25;
    }

    @Override
    public void create (GameThread game) {


        // Pick areas to clear
        Vector<TerrainPlace> places = new Vector<TerrainPlace>(4);
        places.add(new TerrainPlace(-2.5f, 0));
        places.add(new TerrainPlace(2.5f, 0));
        places.add(new TerrainPlace(-2.5f, 5));
        places.add(new TerrainPlace(2.5f, 5));

        // True while the main building can still be placed
        boolean placedMain = true;
        // The loop stops with one spot left, so exactly three spots are filled and one stays
        // empty.
        while (places.size() > 1) {

            // Pick place
            int index = (int)Math.floor(Math.random() * places.size());
            TerrainPlace tp = places.get(index);
            places.remove(index);

            // Each draw has just under even odds of placing the main block, and the flag stops it
            // after the first one. If every draw misses, no main block is placed; the chance of
            // that is about one in eight.
            if (placedMain && Math.random() > 0.5) {
                placedMain = false;
                createMain(game, tp.x, 0, tp.y + -36);
            } else {
                // Random column type
                switch ((int)Math.floor(Math.random() * 2)) {
                case 0:
                    createColumn(game, tp.x, 0, tp.y + -36);
                    break;
                case 1:
                    createDoubleColumn(game, tp.x, 0, tp.y + -36);
                    break;
                }
            }
        }

    }

    /**
     * Two blocks: a 0.7 x 2 column at 2 + y, and a 2.5 x 0.5 x 2.5 slab at 4 + y. The slab uses
     * meshId 0 and no texture, while the column uses 1000.
     */
    public void createColumn (GameThread game, float x, float y, float z) {
        ActorBlock block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 2 + y;
        block.x = x;
        block.z = z;
        block.width = 0.7f;
        block.height = 2;
        block.length = 0.7f;
        block.meshId = 1000;

        if ((int)Math.floor(Math.random() * 2) == 0) {
            block.textureId = R.drawable.supermarket;
        } else {
            block.textureId = R.drawable.supermarket2;
        }

        game.movingBlocks.add(block);
        block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 4 + y;
        block.x = x;
        block.z = z;
        block.width = 2.5f;
        block.height = 0.5f;
        block.length = 2.5f;
        block.ys = 0.02f;
        block.meshId = 0;
        game.movingBlocks.add(block);
    }

    /**
     * Three blocks: a 2.5-high column starting at 0.5 + y, and two 0.3-thick slabs at 1 + y and 3
     * + y, both with meshId 0.
     */
    public void createDoubleColumn (GameThread game, float x, float y, float z) {
        ActorBlock block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 0.5f + y;
        block.x = x;
        block.z = z;
        block.width = 0.7f;
        block.height = 2.5f;
        block.length = 0.7f;
        block.meshId = 1000;
        if ((int)Math.floor(Math.random() * 2) == 0) {
            block.textureId = R.drawable.supermarket;
        } else {
            block.textureId = R.drawable.supermarket2;
        }

        game.movingBlocks.add(block);
        
        block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 1.0f + y;
        block.x = x;
        block.z = z;
        block.width = 2.5f;
        block.height = 0.3f;
        block.length = 2.5f;
        block.ys = 0.02f;
        block.meshId = 0;
        game.movingBlocks.add(block);

        block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 3 + y;
        block.x = x;
        block.z = z;
        block.width = 2.5f;
        block.height = 0.3f;
        block.length = 2.5f;
        block.ys = 0.02f;
        block.meshId = 0;
        game.movingBlocks.add(block);
            
    }

    /**
     * Takes one cache entry: a 2.5 x 3 x 2.5 block at 3 + y.
     */
    public void createMain (GameThread game, float x, float y, float z) {
        ActorBlock block = game.blockCache.remove(0);
        block.reset(0);
        block.y = 3 + y;
        block.x = x;
        block.z = z;
        block.width = 2.5f;
        block.height = 3f;
        block.length = 2.5f;
        block.meshId = 1000;

        if ((int)Math.floor(Math.random() * 2) == 0) {
            block.textureId = R.drawable.supermarket;
        } else {
            block.textureId = R.drawable.supermarket2;
        }

        game.movingBlocks.add(block);
    }

}
