/*
 * Shows the resume prompt from resumelayout, with one button that reopens the game with resume set
 * and one that goes back to the level menu. No GL view or thread is created here. Every menuThread
 * use is checked for null, so the lifecycle, menu and configuration callbacks do nothing unless
 * one has been set, and kill only drops the view and layout references.
 */
package cn.garlabex.papersplaneh.states;

import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.garlabex.papersplaneh.PaperPlaneX;
import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.glview.menu.GLMenuRenderer;
import cn.garlabex.papersplaneh.states.menu.MenuThread;

@SuppressWarnings("unused")
public class ResumeState extends AppState {

	public GLSurfaceView view;

	public GLMenuRenderer renderer;

	public MenuThread menuThread;

	public boolean resume;

	public LinearLayout layout;

	public ResumeState() {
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
				app.getResources().getLayout(R.layout.resumelayout), layout);

		app.setContentView(layout);

		// This local named resume hides the field of the same name; it holds the button found by
		// resumeGameButton.
		Button resume = (Button) layout.findViewById(R.id.resumeGameButton);

		resume.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Passes level and difficulty 0 with the last argument true; GameState, when it
				// restores a saved thread, takes level and difficulty from that thread instead of
				// its arguments.
				PaperPlaneX.paperplane.setupGameLayout(false, 0, 0, true);
			}
		});

		Button quit = (Button) layout.findViewById(R.id.toTitleButton);

		quit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PaperPlaneX.paperplane.setupMenuLayout(false);
			}
		});

	}

	public void onCreateOptionsMenu(Menu menu) {

	}

	public void stopSelf() {
		
	}

	/**
	 * Saving is a no-op here, and the view is removed only when both references exist.
	 */
	public void kill() {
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
	 * Handles no items and always returns false.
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
