/*
 * Shows a static low-memory notice: the constructor inflates memorylayout, makes it the activity
 * content and writes the warning into its text view. No GL view or thread is created here. Every
 * menuThread use is guarded by a null check, so the menu, lifecycle and configuration callbacks do
 * nothing while it is unset, and kill only drops the layout references.
 */
package cn.garlabex.papersplaneh.states;

import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garlabex.papersplaneh.PaperPlaneX;
import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.glview.menu.GLMenuRenderer;
import cn.garlabex.papersplaneh.states.menu.MenuThread;

@SuppressWarnings("unused")
public class MemoryState extends AppState{
	
	public GLSurfaceView view;

	public GLMenuRenderer renderer;

	public MenuThread menuThread;

	public boolean resume;

	public LinearLayout layout;
	
	public MemoryState(){
		id = "RESUME_STATE";

		PaperPlaneX app = PaperPlaneX.paperplane;

		DisplayMetrics displayMetrics = new DisplayMetrics();
		PaperPlaneX.paperplane.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		int h = displayMetrics.heightPixels;
		int w = displayMetrics.widthPixels;

		float xscale = (float) w / (float) 480;
		float yscale = (float) h / (float) 320;

		float x_range = (float) w - 480;

		x_range = x_range < 0 ? 0 : x_range;

		x_range /= xscale;

		layout = (LinearLayout) app.getLayoutInflater().inflate(
				app.getResources().getLayout(R.layout.memorylayout), layout);

		app.setContentView(layout);

		// Assumes memorylayout holds a TextView01 view; without it tv is null and setText throws.
		TextView tv = (TextView) layout.findViewById(R.id.TextView01);
		tv.setText("Attention: "
				+ "Your device is running low on memory, please close some running apps. (Press HOME to exit).");
		
	}

	public void onCreateOptionsMenu(Menu menu) {

	}

	public void stopSelf() {
		
	}

	/**
	 * The view is removed only when both it and the layout exist, so kill works on a state that
	 * never made a GL view.
	 */
	public void kill(){
		PaperPlaneX app = PaperPlaneX.paperplane;
		saveGameStateBoolean();
		
		if (layout != null && view != null)
			layout.removeView(view);
		if (view != null)
			view = null;
		layout = null;
		
	}
	
	public void saveGameStateBoolean() {
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		PaperPlaneX app = PaperPlaneX.paperplane;
		if (menuThread != null) {
			DisplayMetrics dm = new DisplayMetrics();
			PaperPlaneX.paperplane.getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			menuThread.metrics = dm;
			menuThread.changeConfig();
		}
	}

	/**
	 * Returns false for every item, so this screen handles no menu choices.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	public void onOptionsMenuClosed(Menu menu) {
		if (menuThread != null) {
			synchronized (menuThread) {

				menuThread.pausing = false;
			}
		}
	}

	public void onMenuOpened(int menuint, Menu menu) {
		if (menuThread != null) {
			synchronized (menuThread) {
				menuThread.pausing = true;
			}
		}
	}

	public void onResume() {
		if (menuThread != null) {
			menuThread.pausing = false;
		}
	}

	public void onPause() {
		if (menuThread != null) {
			menuThread.pausing = true;
		}
	}

	public void saveThread() {
		
	}

}
