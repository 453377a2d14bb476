/*
 * Runs the ad flow end to end under Robolectric, with Server putting two ads into the inventory
 * before the app starts. The first test launches the game and waits for the floating window and
 * the first ad's pictures. It then drags the window and taps each ad. The second test builds
 * CapActivity for the first ad and takes its page from Download through Install to Open, then
 * tries Share and the list of the other ads. The play helper is closed after each test.
 */
package cn.garlabex.papersplaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.Button;

import com.garlabex.bcp.data.CapDatabase;
import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.util.CapStrings;
import com.garlabex.bcp.util.CapUtil;
import com.garlabex.capping.CapActivity;
import com.garlabex.capping.CapManager;
import com.garlabex.capping.FloatingCapWindow;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = AdTest.Server.class)
public class AdTest {

    /** The ad server delivers two ads: a tap on the first opens its page, on the second downloads it. */
    public static class Server extends AdServer {
        @Override
        protected String ads() {
            // The ads get ids 1 and 2 in this order, so their packages are com.example.ad1 and
            // com.example.ad2, which the lookups below rely on.
            return "Sky Racer:0,Cloud Hopper:1";
        }

        /** Each test is a new process on a device: the window's process-wide singleton starts empty. */
        @Override
        public void onCreate() {
            // Clears the field by reflection, and does it before super.onCreate, so the ads are
            // delivered and the app starts while the field is empty.
            ReflectionHelpers.setStaticField(FloatingCapWindow.class, "instance", null);
            super.onCreate();
        }
    }

    private final Play play = new Play().device(true);

    @After
    public void close() {
        play.close();
    }

    @Test
    public void theAppsStartShowsTheFloatingWindowWhichMovesAndOpensItsAds() {
        play.launch();
        assertTrue(play.until(() -> play.adPanel() != null));
        // Entry [0] is the first ad, so its pictures are looked up under id 1.
        for (String url : CapDatabase.getInstance(play.activity).query(CapUtil.getRequestKey(play.activity), 0)[0].pictureUrls.split(";")) {
            File picture = CapUtil.getFile(play.activity, CapUtil.getPictureFileName(url), 1);
            assertTrue(play.until(picture::exists)); // each of the ad's pictures
        }
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) play.adPanel().getLayoutParams();
        int x = at.x;
        int y = at.y;
        // A drag by (30, 40) must move the window's layout position by exactly that amount, for
        // example from (x, y) to (x+30, y+40).
        play.adDrag(30, 40);
        assertEquals(x + 30, ((WindowManager.LayoutParams) play.adPanel().getLayoutParams()).x);
        assertEquals(y + 40, ((WindowManager.LayoutParams) play.adPanel().getLayoutParams()).y);

        // Sky Racer has clickType 0, so the tap opens its page, and the floating window is
        // removed.
        assertEquals("opened the ad page", play.adTap(0));
        assertTrue(play.describe().contains("\"Sky Racer, the game\""));
        assertNull(play.adPanel());

        // Asks for the floating window again, because the tap above closed it.
        CapManager.getInstance().showCaping(play.activity.getApplicationContext(), CapManager.CAP_NOT_FULL);
        assertTrue(play.until(() -> play.adPanel() != null));
        // Cloud Hopper has clickType 1, so the tap reports an empty string and starts a download.
        // The file name is built from a CapInfo that holds only the package name, under id 2.
        assertEquals("", play.adTap(1));
        CapInfo hopper = new CapInfo();
        hopper.packageName = "com.example.ad2";
        File apk = CapUtil.getFile(play.activity, CapUtil.getDownloadFileName(hopper), 2);
        assertTrue(play.until(apk::exists));
    }

    @Test
    public void theAdPageDownloadsInstallsSharesAndListsTheOtherAds() {
        play.launch();
        CapInfo racer = CapDatabase.getInstance(play.activity).query(CapUtil.getRequestKey(play.activity), 0)[0];
        Intent intent = new Intent(play.activity, CapActivity.class).putExtra(CapStrings.EXTRA_INFO, racer.serialize());
        play.page = Robolectric.buildActivity(CapActivity.class, intent).setup().get();
        // The view tagged 1 is the main action button, whose text follows the state of the ad's
        // app.
        Button main = play.page.getWindow().getDecorView().findViewWithTag(1);
        assertEquals("Download", main.getText().toString());

        play.pageClick("Download");
        assertEquals("Downloading", main.getText().toString());
        File apk = CapUtil.getFile(play.activity, CapUtil.getDownloadFileName(racer), racer.id);
        assertTrue(play.until(apk::exists));
        play.pageClick("0"); // the icon opens the page again, as the app is not installed
        // Reopening the page rebuilds the button, so it is looked up again.
        main = play.page.getWindow().getDecorView().findViewWithTag(1);
        assertEquals("Install", main.getText().toString());
        assertTrue(play.pageClick("Install").contains(apk.getName()));
        play.install(racer.packageName);
        // The same button object now reads Open, so the page follows the install without being
        // reopened.
        assertEquals("Open", main.getText().toString());

        assertTrue(play.pageClick("Share").endsWith(racer.downloadUrl));
        // The list of the other ads fills in later, so the test waits for it.
        assertTrue(play.until(() -> play.describe().contains("\"Cloud Hopper\"")));
        play.pageClick("Cloud Hopper");
        assertTrue(play.describe().contains("\"Cloud Hopper, the game\""));
    }
}
