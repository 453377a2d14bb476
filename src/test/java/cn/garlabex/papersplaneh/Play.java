/*
 * Hosts the app under Robolectric and plays the device's part, so a script or a test can drive it
 * step by step. The play test reads the script and memory properties, sets up the device and
 * launches, then runs each step split on semicolons or newlines and prints what it said with
 * describe's summary of the screen. step splits a line into words and numbers and routes it to
 * touches, sensor events, the options menu, keys, view clicks, lifecycle calls, or the ad panel
 * and ad page. Every input ends with frames, which idles the main looper 20 ms and drives the
 * current screen's renderer with gl, sending it surface calls whenever the renderer changes.
 * controller, activity, menu, renderer, page and left carry state between steps; launch resets
 * menu and renderer.
 */
package cn.garlabex.papersplaneh;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.garlabex.papersplaneh.states.AppState;
import cn.garlabex.papersplaneh.states.GameState;
import cn.garlabex.papersplaneh.states.MenuState;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.menu.LevelInfo;
import cn.garlabex.papersplaneh.states.menu.MenuThread;

import com.garlabex.bcp.ui.CapPanel;
import com.garlabex.capping.CapActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

/**
 * The start: runs the game in Robolectric, its host here, and plays the user's input from a script.
 *
 *   mvn -q test -Dtest=Play -Dscript='wait 1500; tap 240 160; wait 3000'   (add -Dmemory=low for
 *   a device short of memory)
 *
 * It does the device's part and no more: free memory, sounds that load, an accelerometer, and the
 * GL thread's calls into the current screen's renderer with the FakeGL stand-in. With -Dads, the
 * AdServer puts ads into the ad client's inventory before the app starts. Its name is not a
 * test name, so the plain test run leaves it out. The tests drive the game through it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AdServer.class)
public class Play {

    public ActivityController<PaperPlaneX> controller;
    public PaperPlaneX activity;
    private Menu menu;
    public CapActivity page;
    /**
     * Set by the leave step, which has already paused and stopped the activity, so close then only
     * destroys it.
     */
    private boolean left;
    /**
     * The renderer that drew last; a different one means a new surface, so frames sends it
     * onSurfaceCreated and onSurfaceChanged first.
     */
    private GLSurfaceView.Renderer renderer;
    /**
     * Public so a test can put in a recording GL from FakeGL.create(calls) before the frames it
     * wants to inspect.
     */
    public GL10 gl = FakeGL.create();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void play() {
        String script = System.getProperty("script", "");
        // Any memory property other than low gives 512 MB free; low gives 16 MB.
        device(!"low".equals(System.getProperty("memory")));
        launch();
        System.out.println("> launch\n" + describe());
        // Blank steps are skipped; each other step prints what it said, if anything, and the
        // screen after it.
        for (String step : script.split("[;\n]")) {
            if (!step.isBlank()) {
                String said = step(step.trim());
                System.out.println("> " + step.trim() + "\n" + (said.isEmpty() ? "" : said + "\n") + describe());
            }
        }
    }

    /** Sets up the device: its free memory, its media framework and its accelerometer. */
    public Play device(boolean enoughMemory) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // availMem is in bytes: 512 × 1048576 is 512 MiB and 16 × 1048576 is 16 MiB.
        memory.availMem = (enoughMemory ? 512L : 16L) * 1048576L;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Every data source gets an empty MediaInfo, so each sound the app prepares has media info
        // to load.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Adds an accelerometer so getDefaultSensor finds one and tilt steps have a sensor to send
        // from.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return this;
    }

    /** Starts the game as the launcher does, closing an earlier activity first. */
    public Play launch() {
        // Ends any earlier activity first.
        close();
        controller = Robolectric.buildActivity(PaperPlaneX.class).setup();
        activity = controller.get();
        // The options menu and the renderer belonged to the old activity, so both are cleared; 50
        // frames give the new one time to reach its first screen.
        menu = null;
        renderer = null;
        frames(50);
        return this;
    }

    /** Runs one script step and returns what it has to say beyond the screen. */
    public String step(String line) {
        // Words after the first that look like numbers become n[i]; any other word reads as 0.
        String[] w = line.split("\\s+");
        float[] n = new float[w.length];
        for (int i = 1; i < w.length; i++) {
            n[i] = w[i].matches("-?[0-9.]+") ? Float.parseFloat(w[i]) : 0;
        }
        switch (w[0]) {
            case "tap": touch(MotionEvent.ACTION_DOWN, n[1], n[2]); touch(MotionEvent.ACTION_UP, n[1], n[2]); break;
            case "swipe":
                touch(MotionEvent.ACTION_DOWN, n[1], n[2]);
                // A swipe moves in four even steps: from (0, 0) to (100, 40) it passes (25, 10),
                // (50, 20), (75, 30) and (100, 40), then lifts at the end.
                for (int i = 1; i <= 4; i++) {
                    touch(MotionEvent.ACTION_MOVE, n[1] + (n[3] - n[1]) * i / 4, n[2] + (n[4] - n[2]) * i / 4);
                }
                touch(MotionEvent.ACTION_UP, n[3], n[4]);
                break;
            case "tilt":
                shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                        .setValues(new float[] {n[1], n[2], n[3]}).build());
                // One frame lets the app act on the new reading.
                frames(1);
                break;
            case "wait": waitFor((long) n[1]); break;
            case "menu": return menu((int) n[1]);
            case "key": return key(w[1]);
            case "click":
                // The word after click is a view id's resource name in the app's package; the view
                // must be on the current screen.
                View view = activity.findViewById(activity.getResources().getIdentifier(w[1], "id", activity.getPackageName()));
                if (view == null) {
                    return "no view " + w[1] + " on this screen";
                }
                view.performClick();
                frames(1);
                break;
            // Pauses and stops without destroying, as when the player switches away; left keeps
            // close from repeating those calls.
            case "leave": controller.pause().stop(); left = true; return "the player left the game";
            case "launch": launch(); break;
            // ad tap N touches the panel's child N; any other word after ad is read as a drag of
            // child 0 by the next two numbers.
            case "ad": return w[1].equals("tap") ? adTap((int) n[2]) : adDrag(n[2], n[3]);
            // Everything after the five characters of "page " is the text or tag to click.
            case "page": return pageClick(line.substring(5).trim());
            case "install": return install(w[1]);
            default: return "unknown step: " + line;
        }
        return "";
    }

    /** The ad client's floating panel, while it is attached to the window manager. */
    public CapPanel adPanel() {
        // The panel is looked for among the views added through the window manager; null when none
        // is attached.
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof CapPanel) {
                return (CapPanel) view;
            }
        }
        return null;
    }

    /** Touches the panel's view as a finger moving by these steps from a point on it would. */
    private String adTouch(View view, float[][] steps) {
        // The touch starts 10 pixels in from the panel's window position, and each step is an
        // offset from there: the first is a down, the last an up and any in between are moves.
        long now = SystemClock.uptimeMillis();
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) adPanel().getLayoutParams();
        float x = at.x + 10;
        float y = at.y + 10;
        for (int i = 0; i < steps.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(now, now, action, x + steps[i][0], y + steps[i][1], 0);
            event.offsetLocation(-at.x, -at.y); // raw stays on the screen; x and y are on the panel
            view.dispatchTouchEvent(event);
        }
        return opened();
    }

    public String adTap(int position) {
        CapPanel panel = adPanel();
        // A tap is a down and an up at the same point.
        return panel == null ? "no ad window" : adTouch(panel.getChildAt(position), new float[][] {{0, 0}, {0, 0}});
    }

    public String adDrag(float dx, float dy) {
        CapPanel panel = adPanel();
        // A drag is a down, a move by (dx, dy) and an up at that same offset.
        return panel == null ? "no ad window" : adTouch(panel.getChildAt(0), new float[][] {{0, 0}, {dx, dy}, {dx, dy}});
    }

    /** Clicks the view of the ad page that shows this text, or that has this tag (0 to 4). */
    public String pageClick(String text) {
        ArrayList<View> found = new ArrayList<>();
        if (page != null) {
            // A single digit from 0 to 4 is first tried as an Integer tag; if no view has that
            // tag, the digit is looked up as text.
            View tagged = text.matches("[0-4]") ? page.getWindow().getDecorView().findViewWithTag(Integer.valueOf(text)) : null;
            if (tagged != null) {
                tagged.performClick();
                return opened();
            }
            page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        // findViewsWithText also returns views whose text only contains the words, so only an
        // exact match is clicked.
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return opened();
            }
        }
        return "nothing on the ad page says " + text;
    }

    /** The device's part of installing an app: the package appears and the system says so. */
    public String install(String packageName) {
        // The shadow package manager now lists the package, and PACKAGE_ADDED with a package: URI
        // is the broadcast the system sends after an install.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(app);
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", packageName, null)));
        return opened();
    }

    /** Lets the app run, shows an ad page that was started and names any other screen started. */
    public String opened() {
        // A frame first lets the app act on the last input; then each activity it has started
        // since is taken from the queue in order.
        frames(1);
        StringBuilder s = new StringBuilder();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(CapActivity.class.getName())) {
                // An ad page intent is built into a real CapActivity kept in page, so later page
                // steps and describe can reach its views.
                page = Robolectric.buildActivity(CapActivity.class, intent).setup().get();
                frames(1);
                s.append("opened the ad page");
            } else {
                // For any other intent the report gives its action and data, and for one wrapped
                // in EXTRA_INTENT the inner intent's EXTRA_TEXT.
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                s.append("started ").append(intent.getAction()).append(' ').append(intent.getDataString() == null ? "" : intent.getDataString())
                        .append(inner == null ? "" : inner.getStringExtra(Intent.EXTRA_TEXT));
            }
        }
        return s.toString();
    }

    /** Ends the activity as the system does once the player has gone. */
    public void close() {
        // Skips an activity that is already destroyed; after leave only destroy is left to do.
        if (controller != null && !activity.isDestroyed()) {
            (left ? controller : controller.pause().stop()).destroy();
        }
        // Cleared so the next activity is paused and stopped normally when it is closed.
        left = false;
    }

    /** Opens the options menu and chooses an item, as the framework does. */
    public String menu(int id) {
        // The menu is created once per activity, as the framework does; later calls only prepare
        // and open it.
        if (menu == null) {
            menu = new RoboMenu(activity);
            activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        }
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        activity.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, menu);
        // An unknown id skips the selection but still closes the panel and reports that the item
        // is missing.
        MenuItem item = menu.findItem(id);
        if (item != null) {
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        }
        activity.onPanelClosed(Window.FEATURE_OPTIONS_PANEL, menu);
        frames(1);
        return item == null ? "item " + id + " is not in the menu" : "chose " + item.getTitle();
    }

    public String key(String name) {
        // Names are key code names without the KEYCODE_ prefix, such as BACK.
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        frames(1);
        // If the key made the activity finish, close destroys it as the system would.
        if (activity.isFinishing() && !activity.isDestroyed()) {
            close();
            return "the game closed";
        }
        return "";
    }

    /** A touch at (x, y) in the game's 480x320 base space. */
    public void touch(int action, float x, float y) {
        DisplayMetrics m = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(m);
        long now = SystemClock.uptimeMillis();
        // Scales from the 480×320 base to the display's pixels: on an 800×480 screen a tap at
        // (240, 160) lands at (400, 240).
        MotionEvent e = MotionEvent.obtain(now, now, action, x * m.widthPixels / 480f, y * m.heightPixels / 320f, 0);
        activity.dispatchTouchEvent(e);
        frames(1);
    }

    public void waitFor(long millis) {
        // Runs on wall-clock time, and each frame sleeps at least 20 ms, so wait 1000 draws no
        // more than 50 frames.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            frames(1);
        }
    }

    /** Draws frames until the condition holds or twenty seconds pass; returns whether it held. */
    public boolean until(BooleanSupplier condition) {
        // The condition is checked once more after the loop, so one that comes true on the last
        // frame still counts.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            frames(1);
        }
        return condition.getAsBoolean();
    }

    /** Lets the main thread run its messages and draws frames the way the GL thread does. */
    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Moves the main looper's clock on by 20 ms, running the messages and delayed posts
            // due by then before the frame is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            AppState state = activity.appState;
            // Only the menu and game states have a renderer; on any other screen nothing draws and
            // renderer becomes null, so the next screen that draws gets fresh surface calls.
            GLSurfaceView.Renderer current = state instanceof MenuState ? ((MenuState) state).renderer
                    : state instanceof GameState ? ((GameState) state).renderer : null;
            if (current != null) {
                if (current != renderer) {
                    DisplayMetrics m = activity.getResources().getDisplayMetrics();
                    // The surface is given the display's full width and height.
                    current.onSurfaceCreated(gl, null);
                    current.onSurfaceChanged(gl, m.widthPixels, m.heightPixels);
                }
                current.onDrawFrame(gl);
            }
            renderer = current;
            try {
                // The 20 ms real sleep gives the app's own threads, such as the game thread, time
                // to run between frames.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** What the screen shows. */
    public String describe() {
        AppState state = activity.appState;
        if (state == null) {
            return "no screen";
        }
        // Starts with the state's id and adds what matters on that screen: the menu's mode and the
        // selected level's locks and medals, or the game's level, score, combo and result; other
        // screens list their texts.
        StringBuilder s = new StringBuilder(state.id);
        if (state instanceof MenuState) {
            MenuThread t = ((MenuState) state).menuThread;
            LevelInfo l = t.getSelectedLevelInfo();
            s.append(" mode=").append(t.mode).append(" level=").append(l.name).append(" (").append(l.id)
                    .append(") locks easy/medium/hard/fullon=").append(l.easy_lock).append('/').append(l.med_lock)
                    .append('/').append(l.hard_lock).append('/').append(l.fullon_lock)
                    .append(" medals=").append(l.medal_easy).append('/').append(l.medal_medium)
                    .append('/').append(l.medal_hard).append('/').append(l.medal_fullon);
        } else if (state instanceof GameState) {
            GameThread g = ((GameState) state).gameThread;
            s.append(" level=").append(g.level).append(" difficulty=").append(g.difficulty)
                    .append(" score=").append(g.score).append(" combo=").append(g.combo)
                    .append(" gameOver=").append(g.gameOver).append(" medal=").append(g.wonMedal)
                    .append(" highScore=").append(g.highScore).append(" levelUnlocked=").append(g.newLevelUnlocked);
        } else {
            texts(activity.findViewById(android.R.id.content), s);
        }
        CapPanel panel = adPanel();
        if (panel != null) {
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) panel.getLayoutParams();
            s.append("\n  ad window at (").append(at.x).append(", ").append(at.y).append(") with ")
                    .append(panel.getChildCount() - 2).append(" ads");
        }
        // A finished ad page is left out.
        if (page != null && !page.isFinishing()) {
            s.append("\n  ad page:");
            texts(page.getWindow().getDecorView(), s);
        }
        // Sound and music volume are shown only while soundPlayer is set.
        if (activity.soundPlayer != null) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            s.append("\n  sound=").append(activity.soundPlayer.muting ? "off" : "on")
                    .append(" music volume=").append(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
        return s.toString();
    }

    /**
     * Walks the view tree depth first, listing buttons in brackets and other text views in quotes;
     * Button is a TextView, so the check sits inside the TextView branch.
     */
    private static void texts(View view, StringBuilder s) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            s.append(view instanceof Button ? " [" + text + "]" : " \"" + text + "\"");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), s);
            }
        }
    }

    /** The device's audio service: its volume keys raise and lower a stream by one step. */
    @Implements(AudioManager.class)
    public static class DeviceAudio extends ShadowAudioManager {
        @Implementation
        @Override
        protected void adjustStreamVolume(int stream, int direction, int flags) {
            // ADJUST_LOWER is -1 and ADJUST_RAISE is 1, so each press moves one step, clamped to
            // the stream's range: lowering at 0 stays at 0.
            int volume = getStreamVolume(stream) + direction;
            setStreamVolume(stream, Math.max(0, Math.min(getStreamMaxVolume(stream), volume)), flags);
        }
    }

    private SensorManager sensors() {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }
}
