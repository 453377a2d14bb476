/*
 * Drives the whole game through Play's scripted input: menu taps, tilt, crashes, the options menu,
 * and leaving and resuming. Taps are given in the 480 by 320 base space that Play.touch scales to
 * the screen. menuTap and gameTap wait for the screen's tap lockout to end before tapping, because
 * a tap during it is dropped. start launches, opens a level directly and draws two frames. onPlane
 * moves a block from the game's cache onto the plane's position, so a test can force a pickup or a
 * crash on the next tick; GameRulesTest uses it too.
 */
package cn.garlabex.papersplaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.garlabex.papersplaneh.states.GameState;
import cn.garlabex.papersplaneh.states.MenuState;
import cn.garlabex.papersplaneh.states.ResumeState;
import cn.garlabex.papersplaneh.states.game.ActorBlock;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.menu.LevelInfo;
import cn.garlabex.papersplaneh.states.menu.MenuThread;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Not launched here: some tests set the static MenuThread.cselection first, so each test calls
     * launch itself.
     */
    private final Play play = new Play().device(true);

    @After
    public void close() {
        play.close();
    }

    private GameThread game() {
        return ((GameState) play.activity.appState).gameThread;
    }

    private MenuThread menu() {
        return ((MenuState) play.activity.appState).menuThread;
    }

    /** Starts a level the way the menu's handler does. */
    private GameThread start(int level, int difficulty) {
        play.launch();
        play.activity.setupGameLayout(false, level, difficulty, false);
        // Two frames give the game screen's renderer its surface calls and a first draw.
        play.frames(2);
        return game();
    }

    /** Taps the menu once it takes taps again: it ignores them for 30 frames after one. */
    private void menuTap(String where) {
        // Waits at most Play.until's twenty seconds; the assertion fails if the menu never takes
        // taps again.
        assertTrue(play.until(() -> menu().timeSinceLastTouch == 0));
        play.step("tap " + where);
    }

    /** Taps the game once it takes taps again: it ignores them for 50 ticks after one. */
    private void gameTap(GameThread g, String where) {
        assertTrue(play.until(() -> g.pressLockTimer <= 0));
        play.step("tap " + where);
    }

    /** Puts a block of the given type right on the plane, where a level's creator might have. */
    static ActorBlock onPlane(GameThread g, int type, int subtype) {
        // Vector.remove(0) throws on an empty cache, so a test can place only as many blocks as
        // the cache holds.
        ActorBlock b = g.blockCache.remove(0);
        b.reset(type);
        b.subtype = subtype;
        b.x = g.plane.x;
        b.y = g.plane.y;
        b.z = g.plane.z;
        // The block is returned so the caller can still move it or change its collision mode.
        g.movingBlocks.add(b);
        return b;
    }

    @Test
    public void theMenuChoosesTheLevelAndDifficulty() {
        // The field is static, so setting it before launch picks the level the menu opens on; the
        // tap at 400, 160 then selects Canyon.
        MenuThread.cselection = 1; // City
        play.launch();
        menuTap("400 160");
        assertEquals("Canyon", menu().getSelectedLevelInfo().name);
        // 240, 160 opens the difficulty screen (mode start) and 40, 160 goes back to the levels.
        // On the difficulty screen, 240, 60 starts the game at level 0, easy.
        menuTap("240 160");
        assertEquals("start", menu().mode);
        menuTap("40 160");
        assertEquals("level", menu().mode);
        menuTap("240 160");
        menuTap("240 120"); // medium is locked
        assertEquals("start", menu().mode);
        menuTap("240 60");
        assertTrue(play.until(() -> play.activity.appState instanceof GameState));
        assertEquals(0, game().level);
        assertEquals(0, game().difficulty);
    }

    @Test
    public void theDifficultyButtonsFadeOutAtTheSelectedLevel() {
        MenuThread.cselection = 1; // City
        play.launch();
        menuTap("240 160");
        // but4alpha above 0 shows the difficulty buttons have started to appear.
        assertTrue(play.until(() -> menu().but4alpha > 0));
        menuTap("40 160"); // back to the levels: the buttons fade out
        List<Object[]> calls = new ArrayList<>();
        // From here every GL call is recorded, both while menuTap waits and after the tap.
        play.gl = FakeGL.create(calls);
        menuTap("40 160"); // Medevil, while they still show
        LevelInfo medevil = menu().getSelectedLevelInfo();
        assertEquals("Medevil", medevil.name);

        // Each glClear starts a new frame, so after the loop the list holds only the last frame's
        // glTranslatef calls at y -1.2. The one expected x, Medevil's mx times 1.5, means the
        // full-on button is drawn at the selected level and nowhere else.
        List<Float> fullOnButtons = new ArrayList<>(); // where the last frame drew the full-on button
        for (Object[] call : calls) {
            Object[] args = (Object[]) call[1];
            if (call[0].equals("glClear")) {
                fullOnButtons.clear();
            } else if (call[0].equals("glTranslatef") && args[1].equals(-1.2f)) {
                fullOnButtons.add((Float) args[0]);
            }
        }
        assertEquals(List.of(medevil.mx * 1.5f), fullOnButtons);
    }

    @Test
    public void aTapStartsTheFlightAndTiltSteersIt() {
        GameThread g = start(0, 0);
        assertTrue(g.startPause);
        play.step("tap 240 160");
        assertFalse(g.startPause);
        // Tilting by 3 along x from that pose must push stickX below -1.
        play.step("tilt 0 0 9.8"); // the first reading is the neutral pose
        play.step("tilt 3 0 9");
        assertTrue(g.plane.stickX < -1);
        // Within Play.until's twenty seconds the plane must have drifted left past -1, scored and
        // met blocks.
        assertTrue(play.until(() -> g.plane.x < -1 && g.score > 0 && !g.movingBlocks.isEmpty()));
    }

    @Test
    public void aCrashAwardsTheMedalAndUnlocksThatTheNextLaunchShows() {
        GameThread g = start(0, 0);
        play.step("tap 240 160");
        // A plain type 0 block put on the plane at this score crashes it.
        g.score = 600; // past Canyon's bronze line, 500
        onPlane(g, 0, 0);
        assertTrue(play.until(() -> g.chimePlayed)); // the medal's chime plays once the save is done
        assertEquals(1, g.wonMedal);
        assertTrue(g.newLevelUnlocked);
        assertTrue(g.highScore >= 600);

        // A relaunch reloads the saved progress: Canyon shows bronze on easy, medium open (code 0)
        // and hard still locked with code 3.
        play.launch();
        LevelInfo canyon = menu().levels.stream().filter(l -> l.name.equals("Canyon")).findFirst().get();
        assertEquals(1, canyon.medal_easy);
        assertEquals(0, canyon.med_lock);
        assertEquals(3, canyon.hard_lock);
    }

    @Test
    public void afterACrashTheLeftButtonRetriesAndTheRightOneGoesToTheMenu() {
        GameThread g = start(1, 1);
        play.step("tap 240 160");
        onPlane(g, 0, 0);
        assertTrue(play.until(() -> g.gameOver));
        // After a crash, 100, 280 is the left button: it restarts the same level and difficulty,
        // paused at the start.
        gameTap(g, "100 280");
        assertFalse(g.gameOver);
        assertTrue(g.startPause);
        assertEquals(1, g.level);
        assertEquals(1, g.difficulty);

        gameTap(g, "240 160");
        onPlane(g, 0, 0);
        assertTrue(play.until(() -> g.gameOver));
        // 300, 280 is the right button, which must lead to the menu state.
        gameTap(g, "300 280");
        assertTrue(play.until(() -> play.activity.appState instanceof MenuState));
    }

    @Test
    public void theInGameMenuSwitchesSoundAndGoesBackToTheLevels() {
        play.launch();
        // Play keeps this menu object until the next launch, so ids 2 (sound) and 20 (another
        // level) are chosen later from the same menu on the game screen.
        play.menu(1); // the options menu is first made on the title screen
        play.activity.setupGameLayout(false, 0, 0, false);
        assertEquals("chose Sound Off", play.menu(2));
        assertTrue(play.activity.soundPlayer.muting);
        assertEquals("chose Choose Another Level", play.menu(20));
        assertTrue(play.activity.appState instanceof MenuState);
    }

    @Test
    public void leavingAGameSavesItAndTheResumeScreenCarriesItOnOrGoesToTheMenu() {
        GameThread g = start(2, 1);
        play.step("tap 240 160");
        g.score = 123;
        // leave pauses and stops the activity without destroying it; the inGame preference must be
        // set by then.
        play.step("leave");
        assertTrue(play.activity.getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE).getBoolean("inGame", false));

        play.launch();
        assertTrue(play.activity.appState instanceof ResumeState);
        // The resume screen's options menu has no item 1.
        assertEquals("item 1 is not in the menu", play.menu(1));
        play.step("click resumeGameButton");
        GameThread resumed = game();
        // Resuming builds a new GameThread that keeps the level, difficulty and at least the score
        // the old one had.
        assertNotSame(g, resumed);
        assertEquals(2, resumed.level);
        assertEquals(1, resumed.difficulty);
        assertTrue(resumed.score >= 123);

        play.step("leave");
        play.launch();
        // toTitleButton on the resume screen leads to the menu instead.
        play.step("click toTitleButton");
        assertTrue(play.activity.appState instanceof MenuState);
    }
}
