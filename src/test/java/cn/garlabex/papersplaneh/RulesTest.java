/*
 * Checks game rules without Android: medals against a level's three score lines, the unlock codes
 * that open levels and difficulties, a block's move to its target, a template's square, and the
 * shape of each collision mode. It runs under plain JUnit with one GameThread built directly.
 * Where a rule needs the game's block lists, the test fills them in itself. Each player comes
 * fresh from PlayerData.init.
 */
package cn.garlabex.papersplaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.garlabex.papersplaneh.data.LevelProgressData;
import cn.garlabex.papersplaneh.data.PlayerData;
import cn.garlabex.papersplaneh.states.game.Actor;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.level3.SquareBlockTemplate;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class RulesTest {

    private final GameThread game = new GameThread();

    private static PlayerData player() {
        PlayerData player = new PlayerData();
        player.init();
        return player;
    }

    @Test
    public void medalsNeedAScoreAboveEachLineAndTheBestOneIsKept() {
        // A medal needs a score strictly above a line: 500 earns nothing, 501 bronze, 2501 silver
        // and 10001 gold. The later 600 returns 1 for that run, yet medals[0] keeps 3, so only the
        // best is stored.
        LevelProgressData canyon = player().levelProgress[0]; // 500, 2500, 10000
        assertEquals(0, canyon.awardMedal(0, 500, game));
        assertEquals(1, canyon.awardMedal(0, 501, game));
        assertEquals(1, canyon.awardMedal(0, 2500, game));
        assertEquals(2, canyon.awardMedal(0, 2501, game));
        assertEquals(3, canyon.awardMedal(0, 10001, game));
        assertEquals(1, canyon.awardMedal(0, 600, game));
        assertEquals(3, canyon.medals[0]);

        LevelProgressData station = player().levelProgress[4]; // 300, 1000, 5000
        // 3000 is above this level's silver line but below gold's, so it earns silver.
        assertEquals(2, station.awardMedal(0, 3000, game));
    }

    @Test
    public void eachUnlockCodeOpensOnItsOwnMedals() {
        PlayerData player = player();
        LevelProgressData[] p = player.levelProgress;
        // With no medals nothing opens and checkUnlocks reports false; it reports true once a lock
        // opens.
        assertFalse(player.checkUnlocks());

        p[0].medals[0] = 1; // code 1: bronze on the difficulty below
        assertTrue(player.checkUnlocks());
        // locked holds an unlock code per difficulty, and 0 means open.
        assertEquals(0, p[0].locked[1]);

        p[0].medals[1] = 1; // code 3 wants silver below
        player.checkUnlocks();
        assertEquals(3, p[0].locked[2]);
        p[0].medals[1] = 2;
        player.checkUnlocks();
        assertEquals(0, p[0].locked[2]);

        p[0].medals[2] = 2; // code 7: silver below
        player.checkUnlocks();
        assertEquals(0, p[0].locked[3]);

        p[1].medals[1] = 2; // code 6 opens Medevil on City's medium silver
        player.checkUnlocks();
        assertEquals(0, p[2].locked[0]);
        // Level 3 stays at code 4 until the third level also has medium silver.
        assertEquals(4, p[3].locked[0]);

        p[2].medals[1] = 2; // code 4: medium silver on the first three levels
        player.checkUnlocks();
        assertEquals(0, p[3].locked[0]);

        p[1].locked[0] = 2; // code 2 never opens here
        // A gold medal on the same level leaves that code 2 as it is.
        p[1].medals[0] = 3;
        player.checkUnlocks();
        assertEquals(2, p[1].locked[0]);
    }

    @Test
    public void movingBlocksStopOnTheirTargetsAndASquareClosesEvenly() {
        ActorBlock b = new ActorBlock();
        b.reset(0);
        b.setMoveTo(1.03f, 0, 0.05f); // steps that do not divide the way
        for (int i = 0; i < 100; i++) {
            b.updateMoveTo(game);
        }
        // 1.03 is 20.6 steps of 0.05, and after 100 updates the block sits exactly on its target
        // without overshooting.
        assertEquals(1.03f, b.x, 0.0001f);

        // The template takes its blocks from blockCache, so the test gives it four and an empty
        // movingBlocks.
        game.blockCache = new Vector<>(List.of(new ActorBlock(), new ActorBlock(), new ActorBlock(), new ActorBlock()));
        game.movingBlocks = new Vector<>();
        new SquareBlockTemplate().create(game); // Futurepolis's
        ActorBlock topRight = (ActorBlock) game.movingBlocks.get(1);
        ActorBlock bottomRight = (ActorBlock) game.movingBlocks.get(3);
        // Blocks 1 and 3 are the right-hand corners, and both must move to the same x.
        assertEquals(topRight.moveToX, bottomRight.moveToX, 0.0001f);
    }

    private static ActorBlock block(int mode) {
        ActorBlock b = new ActorBlock();
        b.reset(0);
        b.collisionMode = mode;
        // Every mode below is tested with an inner width and height of 0.5.
        b.innerWidth = 0.5f;
        b.innerHeight = 0.5f;
        return b;
    }

    private boolean hits(int mode, float x, float y, float z) {
        Actor a = new Actor();
        a.x = x;
        a.y = y;
        a.z = z;
        return game.checkCollision(a, block(mode), false);
    }

    @Test
    public void collisionModesShapeTheBox() {
        // Mode 0 is a box that takes (0.9, 0.9, 0.9) but not z 1.5. The sphere misses (0.9, 0.9)
        // yet takes (0.5, 0.5), and the cylinder misses x 0.9 but takes y 0.9 along its height.
        // The ring and the frame miss points near the centre but take x 0.7 and 0.8.
        assertTrue(hits(0, 0.9f, 0.9f, 0.9f));
        assertFalse(hits(0, 0f, 0f, 1.5f));
        assertFalse(hits(1, 0.9f, 0.9f, 0f)); // sphere
        assertTrue(hits(1, 0.5f, 0.5f, 0f));
        assertFalse(hits(2, 0.9f, 0f, 0.9f)); // cylinder
        assertTrue(hits(2, 0.5f, 0.9f, 0.5f));
        assertFalse(hits(3, 0.1f, 0.1f, 0f)); // ring
        assertTrue(hits(3, 0.7f, 0f, 0f));
        assertFalse(hits(4, 0.2f, 0.2f, 0f)); // frame
        assertTrue(hits(4, 0.8f, 0f, 0f));
    }
}
