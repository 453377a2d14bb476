/*
 * Runs the animated title menu: the constructor builds a GLSurfaceView with a GLMenuRenderer and
 * gives the renderer a MenuThread, read back from the private mpp file when resume is set and
 * otherwise new, then starts it. The thread reports a chosen level and difficulty through a
 * Handler, which switches the app to the game screen. Menu, lifecycle and touch callbacks pause,
 * resume or feed input to that shared thread. kill stops the thread and frees the renderer's
 * textures.
 */
package cn.garlabex.papersplaneh.states;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.garlabex.papersplaneh.PaperPlaneX;
import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.glview.game.GLGameRenderer;
import cn.garlabex.papersplaneh.glview.menu.GLMenuRenderer;
import cn.garlabex.papersplaneh.states.menu.MenuThread;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@SuppressWarnings("unused")
public class MenuState extends AppState{
	
	public GLSurfaceView view;

	public GLMenuRenderer renderer;

	public MenuThread menuThread;

	public boolean resume;

	public RelativeLayout layout;
	
	public boolean showlogo = false;
	
	public MenuState(){
		id = "MENU_STATE";
		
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

		layout = (RelativeLayout)app.getLayoutInflater().inflate(
				app.getResources().getLayout(R.layout.main),layout);

		view = new GLSurfaceView(app.getApplicationContext());

		renderer = new GLMenuRenderer();
		view.setRenderer(renderer);
		
		layout.addView(view);

		SharedPreferences settings = app.getSharedPreferences("PPX_PREF",
				Context.MODE_PRIVATE);

		SharedPreferences.Editor edit = settings.edit();

		int highscore = settings.getInt("HighScore", 1);

		PaperPlaneX.paperplane.setContentView(layout);

		if (resume) {
			loadThread();
		} else {
			menuThread = new MenuThread();
		}

		// A failed load leaves menuThread null; this check then makes a new thread and clears
		// resume.
		if (menuThread == null) {
			Toast.makeText(app.getApplicationContext(),
					"Folding Paper...", Toast.LENGTH_LONG).show();
			menuThread = new MenuThread();
			resume = false;
		}

		renderer.menuThread = menuThread;

		synchronized (menuThread) {
			
			// Messages from the menu thread carry level and difficulty ints in their data bundle,
			// which are passed to setupGameLayout; a missing key reads as 0.
			menuThread.init(new Handler() {
				@Override
				public void handleMessage(Message inputMessage) {
					if (PaperPlaneX.paperplane != null) {
						PaperPlaneX.paperplane.setupGameLayout(false,inputMessage.getData().getInt("level"),
								inputMessage.getData().getInt("difficulty"),false);
					}
				}
			});
		
			
			if(PaperPlaneX.paperplane != null)
			{
				// Locking the activity makes reading and setting showLogo one step. The first menu
				// to run sees showLogo false and passes true as the last doStart argument; after
				// that the flag stays true and later menus pass false. With no activity, doStart
				// is skipped but start still runs.
				synchronized(PaperPlaneX.paperplane)
				{
					if (PaperPlaneX.paperplane.showLogo){
						menuThread.doStart(false, resume, false);	
					}
					else {
						menuThread.doStart(false, resume, true);
					}
					PaperPlaneX.paperplane.showLogo = true;
				}
			}
			
			menuThread.start();
		}
		
	}

	public void onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, "Sound On");
		menu.add(0, 2, 0, "Sound Off");
	}

	public void stopSelf(){
		
	}
	
	/**
	 * Saving is a no-op here. The view is detached, the thread stopped under its lock, then the
	 * renderer's textures are cleared and it is dropped along with GLGameRenderer.self.
	 */
	public void kill(){
		PaperPlaneX app = PaperPlaneX.paperplane;
		saveGameStateBoolean();
		
		if (layout != null && view != null)
			layout.removeView(view);
		if (view != null)
			view = null;
		
		if (menuThread != null ) {
			synchronized (menuThread) {
				menuThread.stopSelf();
				menuThread.isrun = false;
			}
			if (renderer != null) {
				synchronized (renderer) {
					renderer.textures.clearTextures();
					renderer = null;
					GLGameRenderer.self = null; //null the renderer self reference
				}
			}
		}
		menuThread = null;
		layout = null;
	}
	
	public void saveGameStateBoolean() {
		
	}

	/**
	 * Serializes the menu thread into the private mpp file that loadThread reads; an IOException
	 * is only printed.
	 */
	public void saveThread() {
		PaperPlaneX app = PaperPlaneX.paperplane;

		try {
			FileOutputStream fOutStream = app.openFileOutput("mpp",
					PaperPlaneX.MODE_PRIVATE);
			ObjectOutputStream objectOutStream = new ObjectOutputStream(
					fOutStream);
			objectOutStream.writeObject(menuThread);
			objectOutStream.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the shared inGame flag before reading the menu file. Returns false on any error,
	 * leaving menuThread as it was.
	 */
	public boolean loadThread() {
		PaperPlaneX app = PaperPlaneX.paperplane;
		SharedPreferences.Editor editor;
		SharedPreferences settings = app.getSharedPreferences("PPX_PREF",
				Context.MODE_PRIVATE);
		editor = settings.edit();
		editor.putBoolean("inGame", false);
		editor.commit();

		boolean worked = true;

		try {
			// open a file input stream to a file and create an input stream
			// out of it
			FileInputStream fInStream = app.openFileInput("mpp");
			ObjectInputStream inStream = new ObjectInputStream(fInStream);
			// read in the saved menu thread
			menuThread = (MenuThread) inStream.readObject();
			// close the input stream
			inStream.close();

		} catch (Exception e) {
			worked = false;
		}
		return worked;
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
	 * Every item first unpauses the thread that onMenuOpened paused. Items 1 and 2 store the mute
	 * flag and apply it to the sound player. Item 19 removes the game-over layout only if it sits
	 * in this state's layout, then goes to the front menu. Items 20 to 22 reset the app's level
	 * and difficulty to 0. The result is always false.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		
		PaperPlaneX app = PaperPlaneX.paperplane;
		synchronized (menuThread) {

			menuThread.pausing = false;
		}
		SharedPreferences.Editor editor;
		SharedPreferences pref = app.getSharedPreferences(
				"PPX_PREF", Context.MODE_PRIVATE);
		editor = pref.edit();
		app.getApplicationContext();

		switch (item.getItemId()) {
		case 1:
			editor.putBoolean("mute", false);
			editor.commit();
			app.soundPlayer.unmute();
			editor.commit();
			break;
		case 2:
			editor.putBoolean("mute", true);
			editor.commit();
			app.soundPlayer.mute();
			editor.commit();
			break;
		case 3:
			Intent i = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://market.android.com/search?q=\"Frogly\""));
			PaperPlaneX.paperplane.startActivity(i);
			break;

		case 19:
			if (PaperPlaneX.paperplane.gameOverLayout != null
					&& PaperPlaneX.paperplane.gameOverLayout.getParent() == layout) {
				PaperPlaneX.paperplane.layout.removeView(PaperPlaneX.paperplane.gameOverLayout);
				PaperPlaneX.paperplane.gameOverLayout = null;
			}
			app.killGameLayout();

			app.setupFrontMenu();
			break;
		case 20:
			app.level = 0;
			app.difficulty = 0;
			break;
		case 21:
			app.level = 0;
			app.difficulty = 0;
			break;
		case 22:
			app.level = 0;
			app.difficulty = 0;
			break;
		}
		return false;
	}

	/**
	 * Both menu callbacks lock the thread without a null check, so they need menuThread to be set.
	 */
	public void onOptionsMenuClosed(Menu menu) {
		synchronized (menuThread) {
			menuThread.pausing = false;
		}
	}

	public void onMenuOpened(int menuint, Menu menu) {
		synchronized (menuThread) {
			menuThread.pausing = true;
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

	/**
	 * Down, move, up, cancel and outside all reach handleTouch; other actions are not passed on.
	 */
	public void onTouchEvent(MotionEvent event) {
		// Holding the thread's lock keeps touch input from interleaving with other callbacks that
		// lock it.
		synchronized (menuThread) {
			if (event.getAction() == MotionEvent.ACTION_DOWN
					|| event.getAction() == MotionEvent.ACTION_MOVE) {
				menuThread.handleTouch(event);
			}
			if (event.getAction() == MotionEvent.ACTION_CANCEL
					|| event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
				menuThread.handleTouch(event);
			}
			// Any exception from the wait is dropped by the empty catch.
			try {
				this.wait();
			} catch (Exception e) {
			}
		}
	}

}
