package cn.garlabex.papersplaneh;

import android.content.Context;

import com.garlabex.bcp.data.CapDatabase;
import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.util.CapUtil;
import com.garlabex.capping.CapManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * The ad server's part, for the start and the tests: before the app starts, it delivers ads into
 * the client's inventory, with two pictures, an icon, two screenshots and an APK each at file:// URLs
 * that it makes. Which ads: ads(), by default the "ads" system property, "Name:clickType" items
 * separated by commas.
 */
public class AdServer extends com.garlabex.as.b.Application {

    @Override
    public void onCreate() {
        CapManager.getInstance().setLKey(this, "YOUR_APP_KEY"); // the key the app was given
        int id = 0;
        for (String ad : ads().split(",")) {
            if (!ad.isBlank()) {
                String[] parts = ad.split(":");
                deliver(this, ++id, parts[0].trim(), parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
            }
        }
        super.onCreate();
    }

    protected String ads() {
        return System.getProperty("ads", "");
    }

    private static void deliver(Context context, int id, String name, int clickType) {
        File dir = new File(context.getCacheDir(), "adserver/" + id);
        dir.mkdirs();
        CapInfo info = new CapInfo();
        info.id = id;
        info.appName = name;
        info.packageName = "com.example.ad" + id;
        info.title = name + ", the game";
        info.summary = "Play " + name + " now";
        info.version = "1." + id;
        info.category = "Games";
        info.description = name + " is an ad from the stand-in server.";
        info.size = id + " MB";
        info.rating = 4.5;
        info.clickType = clickType;
        info.pictureUrls = picture(context, dir, "banner.png", R.drawable.fpupsell) + ";"
                + picture(context, dir, "banner2.png", R.drawable.fpupsellrate);
        info.iconUrl = picture(context, dir, "icon.png", R.drawable.plane);
        info.screenshotUrls = picture(context, dir, "shot0.png", R.drawable.menu_city) + ";"
                + picture(context, dir, "shot1.png", R.drawable.menu_canyon);
        File apk = new File(dir, "app.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(("APK of " + name).getBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        info.downloadUrl = apk.toURI().toString();
        CapDatabase.getInstance(context).add(CapUtil.getRequestKey(context), info);
    }

    private static String picture(Context context, File dir, String name, int drawable) {
        File file = new File(dir, name);
        try (InputStream in = context.getResources().openRawResource(drawable);
                FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.toURI().toString();
    }
}
