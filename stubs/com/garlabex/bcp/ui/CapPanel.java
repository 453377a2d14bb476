/*
 * Stand-in for the ad service's library (com.garlabex.bcp), which is not available here: the view
 * that shows the ads' pictures, one panel per type (0 full screen, 1 floating), with a "more" and a
 * close view.
 */
package com.garlabex.bcp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.util.CapUtil;

public class CapPanel extends LinearLayout {

    private static final SparseArray<CapPanel> PANELS = new SparseArray<>();

    private final int type;
    private CapInfo[] items;
    private CapTouchListener touchListener;
    private final TextView more;
    private final TextView close;

    private CapPanel(Context context, int type) {
        super(context);
        this.type = type;
        more = button(context, "More", "more");
        close = button(context, "X", type);
    }

    private static TextView button(Context context, String text, Object tag) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTag(tag);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setPadding(12, 12, 12, 12);
        return view;
    }

    /** The application's panel of this type. */
    public static synchronized CapPanel getPanel(Context context, CapInfo[] items, int type) {
        CapPanel panel = PANELS.get(type);
        if (panel == null || panel.getContext() != context.getApplicationContext()) {
            panel = new CapPanel(context.getApplicationContext(), type);
            PANELS.put(type, panel);
        }
        panel.items = items;
        return panel;
    }

    /** One picture per ad, each passing its touches on with the ad's position, then more and close. */
    public void setup(Context context) {
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            int position = i;
            ImageView picture = new ImageView(context);
            picture.setOnTouchListener((view, event) ->
                    touchListener != null && touchListener.onPanelTouch(event, type, position));
            addView(picture);
        }
        addView(more);
        addView(close);
    }

    /** Shows each ad's downloaded picture. */
    public void update() {
        for (int i = 0; i < items.length; i++) {
            String path = CapUtil.getFile(getContext(), CapUtil.getPictureFileName(items[i].pictureUrls),
                    items[i].id).getAbsolutePath();
            ((ImageView) getChildAt(i)).setImageBitmap(CapImageLoader.loadBitmap(getContext(), path));
        }
    }

    public void setTouchListener(CapTouchListener listener) {
        touchListener = listener;
    }

    /** The close view's tag is the panel's type; the more view's is "more". */
    public void setClickListener(View.OnClickListener listener) {
        more.setOnClickListener(listener);
        close.setOnClickListener(listener);
    }

    /** Lets the panel go; the next getPanel of this type makes a new one. */
    public void release() {
        synchronized (CapPanel.class) {
            PANELS.remove(type);
        }
        removeAllViews();
    }
}
