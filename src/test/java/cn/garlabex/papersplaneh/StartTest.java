/*
 * Checks the first screens the game reaches under Robolectric. A launch with device(true) shows
 * the menu with the level named Station selected, and a tap then reaches a GameState at level 4. A
 * launch with device(false) lands in MemoryState, shows the low-memory text and refuses menu item
 * 1.
 */
package cn.garlabex.papersplaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.garlabex.papersplaneh.states.GameState;
import cn.garlabex.papersplaneh.states.MemoryState;
import cn.garlabex.papersplaneh.states.MenuState;
import cn.garlabex.papersplaneh.states.menu.MenuThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheMenuAndATapStartsTheTutorial() {
        // cselection is static, so its value survives from earlier tests in the same process; it
        // is reset before launch so the menu's selection does not depend on test order.
        MenuThread.cselection = -2; // a first run of the process
        Play play = new Play().device(true).launch();
        assertEquals("MENU_STATE", play.activity.appState.id);
        assertEquals("Station", ((MenuState) play.activity.appState).menuThread.getSelectedLevelInfo().name);

        play.step("tap 240 160");
        // The tap does not switch state at once, so until waits for the change. Asserting its
        // result makes a timeout fail here, not as a ClassCastException in the cast below.
        assertTrue(play.until(() -> play.activity.appState instanceof GameState));
        assertEquals(4, ((GameState) play.activity.appState).gameThread.level);
    }

    @Test
    public void lowMemoryShowsTheWarning() {
        Play play = new Play().device(false).launch();
        assertTrue(play.activity.appState instanceof MemoryState);
        TextView text = play.activity.findViewById(R.id.TextView01);
        assertTrue(text.getText().toString().contains("running low on memory"));
        assertEquals("item 1 is not in the menu", play.menu(1));
    }
}
