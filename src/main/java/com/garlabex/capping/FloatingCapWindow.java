/*
 * Shows ad items as an overlay window through WindowManager, either wrap-sized (panel type 1) or
 * fullscreen (type 0), and drags or clicks it from touches. The one instance keeps the application
 * context and a single LayoutParams that both show paths reuse. The shown flag stops a second add
 * while a panel is up. Panels are looked up by type through CapPanel.getPanel each time rather
 * than kept in a field. onPanelTouch tracks finger position against the window to drag it, and
 * turns short taps into dealClickWithType, which downloads or opens details and then dismisses.
 */
package com.garlabex.capping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.garlabex.bcp.data.CapInfo;
import com.garlabex.bcp.data.CapSync;
import com.garlabex.bcp.util.CapStrings;
import com.garlabex.bcp.util.CapUtil;
import com.garlabex.bcp.ui.CapImageLoader;
import com.garlabex.bcp.ui.CapPanel;
import com.garlabex.bcp.ui.CapPopup;
import com.garlabex.bcp.ui.CapTouchListener;

public class FloatingCapWindow
    implements CapTouchListener
{

    public FloatingCapWindow(Context context)
    {
        // -1 means not set yet: the status bar offset is measured on the first touch, and the
        // saved position is filled only by moveTo.
        statusBarOffset = -1;
        savedX = -1;
        savedY = -1;
        clickListener = new PanelClickListener(this);
        // Keeps the application context so the long-lived instance holds no activity.
        this.context = context.getApplicationContext();
        this.windowManager = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE));
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.type = LAYOUT_FLAG;
        this.layoutParams.format = PixelFormat.RGBA_8888;
        // The window never takes key focus. Touches outside its bounds go to the windows behind
        // it.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With left-top gravity, layoutParams.x and y are plain pixel offsets from the screen's
        // top-left corner.
        this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
    }

    private void dealClickWithType(int type,int position){
        // clickType 1 starts the download straight away; any other value opens the detail
        // activity. Either way the panel of the given type is then dismissed.
        if (this.items[position].clickType == 1){
            CapUtil.startDownload(this.context, this.items[position]);
        }else{
            launchDetail(position);
        }
        dismiss(type);
    }

    private int getImageWidth(CapInfo[] capAdItems) {
        // Only the first item's picture is used, so the array needs at least one entry. The width
        // is 0 if the bitmap cannot be loaded.
        String path = CapUtil.getFile(context,
                CapUtil.getPictureFileName(capAdItems[0].pictureUrls), capAdItems[0].id).getAbsolutePath();
        Bitmap bitmap = CapImageLoader.loadBitmap(context, path);
        int width = 0;
        if (bitmap != null) {
            width = bitmap.getWidth();
        }
        return width;
    }

    private int getImageHeight(CapInfo[] capAdItems) {
        String path = CapUtil.getFile(context,
                CapUtil.getPictureFileName(capAdItems[0].pictureUrls), capAdItems[0].id).getAbsolutePath();
        Bitmap bitmap = CapImageLoader.loadBitmap(context, path);
        int height = 0;
        if (bitmap != null) {
            height = bitmap.getHeight();
        }
        return height;
    }

    private void launchDetail(int position) {
        Intent intent = new Intent();
        intent.setClass(context, CapActivity.class);
        intent.putExtra(CapStrings.EXTRA_INFO, this.items[position].serialize());
        // The context is the application context, not an activity, so starting an activity from it
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    protected void openMoreList() {
        Intent intent = new Intent();
        intent.setClass(context, CapActivity.class);
        intent.putExtra("more_list", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static FloatingCapWindow getInstance(Context context)
    {
        if(null == instance)
            instance = new FloatingCapWindow(context);
        return instance;
    }

    private void updatePosition()
    {
        // Window top-left equals the finger's raw position minus where the finger first touched
        // inside the panel, so the grabbed point stays under the finger. Example: touched at (20,
        // 30) inside and now at raw (300, 500), the window goes to (280, 470).
        layoutParams.x = (int)(rawX - touchOffsetX);
        layoutParams.y = (int)(rawY - touchOffsetY);
          try {
              windowManager.updateViewLayout(CapPanel.getPanel(this.context, this.items, 1), layoutParams);
          }catch (Exception e){

          }

    }

    public void dismiss(int type) {
        // Type 0 is the fullscreen panel, 1 the floating panel and 2 the popup. Each branch clears
        // shown and cancels the timer only when its removal succeeds.
        switch (type) {
            case 0:
                try {
                    windowManager.removeView(CapPanel.getPanel(this.context, this.items, 0));
                    shown = false;
                    if(timer != null)
                        timer.cancel();
                } catch (Exception e) {
                }

                break;
            case 1:
                try {
                    windowManager.removeView(CapPanel.getPanel(this.context, this.items, 1));
                    shown = false;
                    if(timer != null)
                        timer.cancel();
                } catch (Exception e) {
                }
                break;
            case 2:
                if (popup != null) {
                    popup.dismiss();
                    shown = false;
                    if(timer != null)
                        timer.cancel();
                }
                break;
        }
        // The panel of the given type is released after the switch, even when its removal threw.
        CapPanel.getPanel(this.context, this.items, type).release();
    }

    public void moveTo(int left, int top) {
        this.savedX = left;
        this.savedY = top;
        this.layoutParams.x = left;
        this.layoutParams.y = top;
        try {
            windowManager.updateViewLayout(CapPanel.getPanel(this.context, this.items, 1), this.layoutParams);
        }catch (Exception e)
        {

        }

    }

    public void show(CapInfo[] capAdItems) {
        // A call while a panel is shown returns at once, so the items are not replaced until the
        // panel is dismissed.
        if(shown)
            return;
        items = capAdItems;
        int screenWidth;
        int imgWidth;
        int screenHeight;
        int imgHeight;
        if(savedX != -1)
        {
            layoutParams.x = savedX;
        } else
        {
            // Without a saved position the panel is centred from half-sizes. Example: screen width
            // 1080 and image width 600 give x = 540 - 300 = 240.
            imgWidth = getImageWidth(items) / 2;
            screenWidth = CapUtil.getScreenWidth(context) / 2;
            layoutParams.x = screenWidth - imgWidth;
        }
        if(savedY != -1)
        {
            layoutParams.y = savedY;
        } else
        {
            imgHeight = getImageHeight(items) / 2;
            screenHeight = CapUtil.getScreenHeight(context) / 2;
            layoutParams.y = screenHeight - imgHeight;
        }
          layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
          layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The panel is set up, filled and wired to this window's touch and click listeners before
        // it is added. Touches then arrive at onPanelTouch with type 1.
        CapPanel.getPanel(this.context, this.items, 1).setup(this.context);
        CapPanel.getPanel(this.context, this.items, 1).update();
        CapPanel.getPanel(this.context, this.items, 1).setTouchListener(this);
        CapPanel.getPanel(this.context, this.items, 1).setClickListener(this.clickListener);
        windowManager.addView(CapPanel.getPanel(this.context, this.items, 1), layoutParams);
        shown = true;
        markRead();
    }

    public void showFullscreen(CapInfo[] capAdItems) {
        if(shown)
            return;
        items = capAdItems;
        // Fullscreen fills the screen from the origin and ignores any saved position.
        layoutParams.x = 0;
        layoutParams.y = 0;
          layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
          layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        CapPanel.getPanel(this.context, this.items, 0).setup(this.context);
        CapPanel.getPanel(this.context, this.items, 0).update();
        CapPanel.getPanel(this.context, this.items, 0).setTouchListener(this);
        CapPanel.getPanel(this.context, this.items, 0).setClickListener(this.clickListener);
        windowManager.addView(CapPanel.getPanel(this.context, this.items, 0), layoutParams);
        shown = true;
        markRead();
    }

    private void markRead() {
        for (int i = 0; i < items.length; i++) {
            // Every shown item is set to state 0 and saved one by one. A single sync runs after
            // the loop.
            items[i].state = 0;
            CapUtil.updateCapRecord(context, items[i]);
        }
        new CapSync().syncCapRecords(context);
    }

    public boolean isShown()
    {
        return shown;
    }



    @Override
    public boolean onPanelTouch(MotionEvent event, int type, int position)
    {
    	// The offset is the gap between screen and window coordinates: raw Y minus (window y +
    	// touch y inside the window). Subtracting it puts rawY in the same space as
    	// layoutParams.y.
    	if(statusBarOffset == -1)
    		statusBarOffset = (int) (event.getRawY() - (layoutParams.y + event.getY()));
    	rawX = event.getRawX();
    	rawY = event.getRawY()-statusBarOffset;
        switch(event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
        	// The offset is measured afresh at the start of each gesture, so a change in the
        	// window's position between gestures does not carry over.
        	statusBarOffset = -1;
        	clicked = true;
          if (statusBarOffset == -1)
            statusBarOffset = (int) (event.getRawY() - (layoutParams.y + event.getY()));
          touchOffsetX = event.getX();
          touchOffsetY = event.getY();
          downX = rawX;
          downY = rawY;
          screenWidth = windowManager.getDefaultDisplay().getWidth();
          break;

        case MotionEvent.ACTION_MOVE:
            updatePosition();
            float distanceX = Math.abs(rawX - downX);
            float distanceY = Math.abs(rawY - downY);
            // Moving more than 40 dp sideways or 13 dp vertically from the down point turns the
            // gesture into a drag, and it stays a drag even if the finger comes back.
            if(distanceX > CapUtil.dipToPx(context, 40) || distanceY > CapUtil.dipToPx(context, 13))
                clicked = false;
            break;

        case MotionEvent.ACTION_UP:
        	updatePosition();
         float upDistanceX = Math.abs(rawX - downX);
         float upDistanceY = Math.abs(rawY - downY);
         // A click needs the gesture never to have left the thresholds and to end within them. The
         // item is then handled with the panel type and position passed in.
         if(clicked && upDistanceX < CapUtil.dipToPx(context, 40) && upDistanceY < CapUtil.dipToPx(context, 13))
            dealClickWithType(type,position);
         // The offsets are cleared after each gesture; the next ACTION_DOWN sets them again.
         touchOffsetY = 0.0F;
         touchOffsetX = 0.0F; 
         break;

        default:
            break;
        }
        // Every event is reported as handled.
        return true;
    }
    
    /**
     * Position of the finger inside the panel at ACTION_DOWN, kept so dragging keeps the same grab
     * point.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * Latest raw touch position, with Y moved into window coordinates using statusBarOffset.
     */
    private float rawX;
    private float rawY;
    /**
     * Touch position at ACTION_DOWN, compared with the current position to tell a tap from a drag.
     */
    private float downX;
    private float downY;
    private CountDownTimer timer;
    private int screenWidth;
    /**
     * True while a panel has been added and not yet dismissed; both show methods return early
     * while it is set.
     */
    private boolean shown;
    private boolean clicked;
    private int statusBarOffset;
    private CapInfo items[];
    /**
     * Position stored by moveTo; -1 means none, and show then centres the panel.
     */
    private int savedX;
    private int savedY;
    private WindowManager windowManager;
    private android.view.WindowManager.LayoutParams layoutParams;
    /**
     * Phone-type window, drawn above other apps' windows; the platform requires overlay permission
     * for it.
     */
    private static final int LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
    private Context context;
    private CapPopup popup;
    private static FloatingCapWindow instance = null;
    View.OnClickListener clickListener;
}
