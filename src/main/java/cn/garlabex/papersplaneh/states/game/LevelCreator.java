/*
 * Sets up a level's starting blocks. The constructor fills available with a 4 x 4 grid of places,
 * then, unless mainRef.specialLevel is set, places six blocks. They alternate between block types
 * 0 and 1 at fixed spots where x and z are each 0 or ±4. Each placement removes one random place
 * from the grid, but the block goes at the given coordinates, not at that place. removePlace
 * removes a place by its grid indices instead.
 */
package cn.garlabex.papersplaneh.states.game;

import java.util.Vector;

public class LevelCreator {
    public Vector available;

    public LevelCreator(GameThread mainRef) {
        available = new Vector(0);
        // Indices run -2..1 on each axis, giving 16 places, with positions spaced 2 apart. For
        // example, mx -2 gives x -4.
        for (int i = -2; i < 2; i++) {
            for (int l = -2; l < 2; l++) {
                LevelCreatorPlace newPlace = new LevelCreatorPlace();
                newPlace.mx = l;
                newPlace.my = i;
                newPlace.x = l * 2;
                newPlace.y = i * 2;
                available.add(newPlace);
            }

        }
        int diff = mainRef.level;

        if (!mainRef.specialLevel) {

            for (int i = 0; i < available.size(); i++) {

            }
            placeStructure(mainRef, 1, 0, 0);
            placeStructure(mainRef, 2, 4f, 4f);
            placeStructure(mainRef, 1, 4f, 0);
            placeStructure(mainRef, 2, -4f, 0);
            placeStructure(mainRef, 1, -4f, 4f);
            placeStructure(mainRef, 2, 0, 4f);

        }
    }

    public void placeStructure(GameThread mainRef, int type, float x, float z) {
        // floor(random × size) gives an index from 0 to size - 1. Six placements leave 10 of the
        // 16 places. An empty list makes get throw ArrayIndexOutOfBoundsException.
        int position = (int) Math.floor(Math.random() * available.size());

        // Structure type 1 makes a block of type 0 and type 2 a block of type 1. Any other value
        // places nothing and removes no place.
        switch (type) {
            case 1: {
                LevelCreatorPlace place = (LevelCreatorPlace) available.get(position);
                available.remove(position);
                ActorBlock block = new ActorBlock();
                block.reset(0);
                block.x = x;
                block.z = z;

                mainRef.addBlock(block, true);

                break;
            }
            case 2: {
                LevelCreatorPlace place = (LevelCreatorPlace) available.get(position);
                available.remove(position);
                ActorBlock block = new ActorBlock();
                block.reset(1);
                block.x = x;
                block.z = z;

                mainRef.addBlock(block, true);

                break;
            }
        }
    }

    /**
     * Linear scan that removes and returns the first place whose grid indices equal (x, y), or
     * null if none does.
     */
    public LevelCreatorPlace removePlace(int x, int y) {
        LevelCreatorPlace element = null;
        for (int i = 0; i < available.size(); i++) {
            LevelCreatorPlace place = (LevelCreatorPlace) available.get(i);
            if (place.mx == x && place.my == y) {
                available.remove(i);
                return place;
            }

        }
        return element;
    }
}
