/*
 * Checks game rules that need a running activity: pickups, boosts and combos, saving and loading
 * player data, and resuming a saved game. Each test object gets its own Play, with a device
 * reporting enough memory, launched as the object is built; close ends that activity after each
 * test. The flight tests stop the game's own thread through flying and then call doDraw directly,
 * so each call is one tick the test controls. The blocks that cause a pickup or a crash are placed
 * on the plane by GameTest.onPlane.
 */
package cn.garlabex.papersplaneh;

import static cn.garlabex.papersplaneh.GameTest.onPlane;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.garlabex.papersplaneh.states.GameState;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    /**
     * Built with each test object, so every test starts from a freshly launched activity on a
     * device reporting 512 MB free.
     */
    private final Play play = new Play().device(true).launch();

    @After
    public void close() {
        play.close();
    }

    /** A game in flight whose ticks the test runs itself. */
    private GameThread flying() throws InterruptedException {
        // Opens level 0 at difficulty 0 straight from the current screen.
        play.activity.setupGameLayout(false, 0, 0, false);
        GameThread g = ((GameState) play.activity.appState).gameThread;
        // Clearing isrun and joining waits until the game thread has ended, so from here only the
        // test's own doDraw calls advance the game.
        g.isrun = false;
        g.join();
        // A new flight starts paused; clearing this does what the first tap would.
        g.startPause = false;
        return g;
    }

    @Test
    public void pickupsRaiseTheComboScoreAndSpeed() throws Exception {
        GameThread g = flying();
        // A type 0 block with subtype 100 is the star; one pickup must give combo 2 and at least
        // 20 points.
        onPlane(g, 100, 0); // star
        g.doDraw();
        assertEquals(2, g.combo);
        assertTrue(g.score >= 20);

        // The boost doubles planeSpeed, and setting boostTimer to 199 lets the next tick end it
        // and bring back the saved speed.
        float speed = g.planeSpeed;
        onPlane(g, 100, 2); // boost
        g.doDraw();
        assertEquals(speed * 2, g.planeSpeed, 0.001f);
        g.boostTimer = 199;
        g.doDraw();
        assertEquals(speed, g.planeSpeed, 0.001f);

        onPlane(g, 100, 1); // orbit
        g.doDraw();
        assertTrue(g.plane.orbitTimer > 0);

        // The bomb pickup sets g.bomb. After one fall, a type 0, subtype 500 block in collision
        // mode 2 is put where the bomb is, with both at y -3. The next tick must clear the bomb
        // and add at least 1600 points.
        onPlane(g, 100, 3); // bomb
        g.doDraw();
        assertNotNull(g.bomb);
        g.bomb.fall(g);
        ActorBlock target = onPlane(g, 0, 500);
        target.collisionMode = 2;
        g.bomb.x = target.x;
        g.bomb.y = target.y = -3;
        g.bomb.z = target.z;
        int before = g.score;
        g.doDraw();
        assertNull(g.bomb);
        assertTrue(g.score >= before + 1600);
    }

    @Test
    public void aBoostCarriesThroughBlocksAndAMissedStarEndsTheCombo() throws Exception {
        GameThread g = flying();
        // The star is moved 4 aside and 11 along z so the plane passes it; missing it drops the
        // combo of 5 back to 1.
        g.combo = 5;
        ActorBlock star = onPlane(g, 100, 0);
        star.x = 4;
        star.z = 11;
        g.doDraw();
        assertEquals(1, g.combo);

        // A plain type 0 block on the plane crashes it only once boostTimer has run out.
        g.boostTimer = 300;
        onPlane(g, 0, 0);
        g.doDraw();
        assertFalse(g.gameOver);

        g.boostTimer = 0;
        onPlane(g, 0, 0);
        g.doDraw();
        assertTrue(g.gameOver);
    }

    @Test
    public void playerDataIsSavedAndABadFileGivesFreshData() throws Exception {
        // The three-entry lockedScore mimics an older save; both it and the medal must survive a
        // save and reload.
        play.activity.playerData.levelProgress[1].medals[2] = 3;
        play.activity.playerData.levelProgress[4].lockedScore = new int[] {300, 5000, 1000}; // an older save's
        play.activity.savePlayerData();
        assertTrue(play.activity.loadPlayerData());
        assertEquals(3, play.activity.playerData.levelProgress[1].medals[2]);
        assertEquals(5000, play.activity.playerData.levelProgress[4].lockedScore[2]);

        // The save file savedplayerdata3 is overwritten with bytes that are not a save. Loading
        // then reports false and leaves fresh data whose medals are 0, and a second load succeeds,
        // so a readable file is in place afterwards.
        try (FileOutputStream out = play.activity.openFileOutput("savedplayerdata3", Context.MODE_PRIVATE)) {
            out.write("not a save".getBytes());
        }
        assertFalse(play.activity.loadPlayerData());
        assertEquals(0, play.activity.playerData.levelProgress[1].medals[2]);
        assertTrue(play.activity.loadPlayerData());
    }

    @Test
    public void aMissingSavedGameStartsAFreshOne() {
        // Marks a game as in progress with no saved game behind it, then relaunches so the resume
        // button is on screen.
        play.activity.getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE).edit().putBoolean("inGame", true).commit();
        play.launch();
        play.step("click resumeGameButton");
        GameThread g = ((GameState) play.activity.appState).gameThread;
        // Resuming falls back to level 0, paused at the start, and the inGame flag is cleared.
        assertEquals(0, g.level);
        assertTrue(g.startPause);
        assertFalse(play.activity.getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE).getBoolean("inGame", true));
    }
}
