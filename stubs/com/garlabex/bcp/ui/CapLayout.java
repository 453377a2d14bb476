/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: an ad's
 * page. Its icon and buttons carry the tags 0 to 4 (icon, main button, like, share, more apps);
 * below them, the list of other ads, whose rows go to the select listener.
 */
package com.garlabex.bcp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.util.CapStrings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CapLayout extends ScrollView {

    private final LinearLayout details;
    private final ImageView icon;
    private final TextView title;
    private final TextView summary;
    private final TextView appName;
    private final TextView facts;
    private final TextView description;
    private final LinearLayout screenshots;
    private final Button mainButton;
    private final View[] tagged;
    private final LinearLayout list;
    private String size = "";
    private String version = "";
    private String category = "";
    private float rating;
    private int downloadCount;
    private List<Map<String, Object>> labels = new ArrayList<>();
    private CapSelectListener selectListener;
    private boolean ready;

    public CapLayout(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(16, 16, 16, 16);
        addView(page);

        details = new LinearLayout(context);
        details.setOrientation(LinearLayout.VERTICAL);
        details.setVisibility(GONE);
        page.addView(details);
        icon = new ImageView(context);
        title = text(context, 22);
        appName = text(context, 16);
        summary = text(context, 16);
        facts = text(context, 14);
        screenshots = new LinearLayout(context);
        mainButton = button(context, CapStrings.LABEL_DOWNLOAD);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(mainButton);
        Button like = button(context, "Like");
        Button share = button(context, "Share");
        Button moreApps = button(context, "More apps");
        buttons.addView(like);
        buttons.addView(share);
        buttons.addView(moreApps);
        description = text(context, 14);
        for (View view : new View[] {icon, title, appName, summary, facts, buttons, screenshots, description}) {
            details.addView(view);
        }
        tagged = new View[] {icon, mainButton, like, share, moreApps};
        for (int i = 0; i < tagged.length; i++) {
            tagged[i].setTag(i);
        }

        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        page.addView(list);
    }

    private static TextView text(Context context, float size) {
        TextView view = new TextView(context);
        view.setTextSize(size);
        view.setTextColor(Color.BLACK);
        return view;
    }

    private static Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        return button;
    }

    public void setTitle(String text) {
        details.setVisibility(VISIBLE);
        title.setText(text);
    }

    public void setSummary(String text) {
        summary.setText(text);
    }

    public void setAppName(String text) {
        appName.setText(text);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void setSize(String text) {
        size = text;
        showFacts();
    }

    public void setVersion(String text) {
        version = text;
        showFacts();
    }

    public void setCategory(String text) {
        category = text;
        showFacts();
    }

    public void setRating(float value) {
        rating = value;
        showFacts();
    }

    public void setDownloadCount(int count) {
        downloadCount = count;
        showFacts();
    }

    private void showFacts() {
        facts.setText(category + " | version " + version + " | " + size + " | rating " + rating + " | "
                + downloadCount + " downloads");
    }

    /** Makes room for this many screenshots. */
    public void setScreenshotCount(int count) {
        screenshots.removeAllViews();
        for (int i = 0; i < count; i++) {
            screenshots.addView(new ImageView(getContext()));
        }
    }

    public void setIcon(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
    }

    public void setScreenshot(int index, Bitmap bitmap) {
        if (index < screenshots.getChildCount()) {
            ((ImageView) screenshots.getChildAt(index)).setImageBitmap(bitmap);
        }
    }

    /** The listener of the views tagged 0 to 4. */
    public void setButtonListener(View.OnClickListener listener) {
        for (View view : tagged) {
            view.setOnClickListener(listener);
        }
    }

    public void setButtonText(String text) {
        mainButton.setText(text);
    }

    /** Shows that the other ads are being fetched. */
    public void startAuthorize() {
        list.removeAllViews();
        list.addView(text(getContext(), 14));
        ((TextView) list.getChildAt(0)).setText("Loading more apps...");
    }

    public void setSelectListener(CapSelectListener listener) {
        selectListener = listener;
    }

    public void setLabels(List<Map<String, Object>> labels) {
        this.labels = labels;
    }

    /** One row per label; a tap on a row selects its ad. */
    public void refreshList() {
        list.removeAllViews();
        for (Map<String, Object> label : labels) {
            TextView row = text(getContext(), 18);
            row.setText(String.valueOf(label.get("title")));
            row.setPadding(0, 12, 0, 12);
            row.setOnClickListener(view -> {
                if (selectListener != null) {
                    selectListener.onSelect((CapInfo) label.get("info"));
                }
            });
            list.addView(row);
        }
        ready = true;
    }

    /** True once the list of other ads is shown. */
    public boolean isReady() {
        return ready;
    }
}
