/*
 * Runs a gameplay screen: the constructor inflates the main layout and adds a GLSurfaceView. It
 * then either restores a serialized GameThread from the private file PPX_GAME or makes a new one,
 * hands it to a GLGameRenderer and starts it. That thread is the shared state that menu, lifecycle
 * and touch callbacks act on through its pausing, isrun and motionEvent fields, mostly while
 * holding its monitor. kill tears the screen down and, unless the game is over, writes the thread
 * back to PPX_GAME and sets the inGame preference, which loadThread clears again before reading.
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
import cn.garlabex.papersplaneh.states.game.GameThread;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@SuppressWarnings("unused")
public class GameState extends AppState{
	
	public boolean restwonine;

	public String viewState = "none";
	
	public GLSurfaceView view;

	public GLGameRenderer renderer;

	public GameThread gameThread;

	public boolean resume;

	public RelativeLayout layout;
	
	/**
	 * Level and difficulty are used as given only for a new game; a successfully restored thread
	 * supplies its own.
	 */
	public GameState(int level, int difficulty, boolean resume){
		id = "GAME_STATE";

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

		viewState = "game";

		layout = (RelativeLayout)app.getLayoutInflater().inflate(
				app.getResources().getLayout(R.layout.main),layout);
		

		view = new GLSurfaceView(app.getApplicationContext());
		layout.addView(view);

		SharedPreferences settings = app.getSharedPreferences("PPX_PREF",
				Context.MODE_PRIVATE);

		SharedPreferences.Editor edit = settings.edit();

		int highscore = settings.getInt("HighScore", 1);

		PaperPlaneX.paperplane.setContentView(layout);

		// A failed load leaves gameThread null, which the next check catches.
		if (resume) {
			loadThread();
		} else {
			gameThread = new GameThread();
		}

		// Falls back to a fresh thread and shows a toast; clearing resume makes doStart start
		// anew. Example: resume true but PPX_GAME missing gives a new thread and doStart(false,
		// false, level, difficulty).
		if (gameThread == null) {
			Toast.makeText(app.getApplicationContext(),
					"Folding Paper...", Toast.LENGTH_LONG).show();
			gameThread = new GameThread();
			resume = false;
		} else if (resume) {
			// For a restored game the saved thread's level and difficulty override the arguments,
			// so the renderer matches it.
			difficulty = gameThread.difficulty;
			level = gameThread.level;
		}

		renderer = new GLGameRenderer(level, difficulty);

		view.setRenderer(renderer);

		renderer.gameThread = gameThread;

		// init and start run under the thread's monitor, so the other methods that lock gameThread
		// wait until it is set up.
		synchronized (gameThread) {

			// The handler uses the constructing thread's looper; any message from the game thread
			// stops it and opens the level menu via setupMenuLayout(false), if the activity still
			// exists.
			gameThread.init(new Handler() {
				@Override
				public void handleMessage(Message inputMessage) {
					if (PaperPlaneX.paperplane != null) {
						gameThread.isrun = false;
						PaperPlaneX.paperplane.setupMenuLayout(false);
					}
				}
			});
			gameThread.doStart(false, resume, level, difficulty);
			gameThread.start();
		}

	}

	public void onCreateOptionsMenu(Menu menu) {
		menu.add(0, 20, 0, "Choose Another Level");

		menu.add(0, 1, 0, "Sound On");
		menu.add(0, 2, 0, "Sound Off");

	}

	/**
	 * Order matters: the view goes first, then the thread is stopped and textures cleared, then
	 * saveGameStateBoolean runs while gameThread is still set, and only after that is gameThread
	 * dropped.
	 */
	public void kill(){
		PaperPlaneX app = PaperPlaneX.paperplane;
		
		layout.removeView(view);
		view = null;
		
		
		if (gameThread != null ) {
			synchronized (gameThread) {
				gameThread.stopSelf();
				gameThread.isrun = false;
			}
			synchronized (renderer) {
				if (renderer != null ) {
					if (renderer.meshManager != null && renderer.meshManager.textures != null)
						renderer.meshManager.textures.clearTextures();
				}
				renderer = null;
				GLGameRenderer.self = null; //null the renderer self reference
			}
		}
		saveGameStateBoolean();
		gameThread = null;
		
		layout = null;
	}
	
	/**
	 * The inGame flag is cleared before reading, even if reading then fails. Any exception gives
	 * false and leaves gameThread unchanged; on success the saved level is also copied into the
	 * app.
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

		// open a file input stream to a file and create an input stream
		// out of it
		try (FileInputStream fInStream = app.openFileInput("PPX_GAME")) {
			ObjectInputStream inStream = new ObjectInputStream(fInStream);
			// read in the saved game thread
			gameThread = (GameThread) inStream.readObject();

			app.level = gameThread.level;
			// close the input stream
			inStream.close();

		} catch (Exception e) {
			worked = false;
		}
		return worked;
	}

	/**
	 * Gives the running thread fresh display metrics so it can adapt to the new size; does nothing
	 * without a thread.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		PaperPlaneX app = PaperPlaneX.paperplane;
		if (gameThread != null) {
			DisplayMetrics dm = new DisplayMetrics();
			PaperPlaneX.paperplane.getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			gameThread.metrics = dm;
			gameThread.changeConfig();
		}
	}

	/**
	 * Every item first unpauses the thread that onMenuOpened paused. Items 1 and 2 store the mute
	 * choice in PPX_PREF and apply it to the sound player; item 20 stops the thread and opens the
	 * level menu. Returns false only for item 19.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Handle item selection
		PaperPlaneX app = PaperPlaneX.paperplane;
		synchronized (gameThread) {

			gameThread.pausing = false;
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
			gameThread.gameOver = true;
			app.killGameLayout();

			app.setupFrontMenu();
			return false;
		case 20:
			gameThread.isrun = false;
			app.setupMenuLayout(false);
			break;
		case 21:
			synchronized (gameThread) {
				gameThread.godMode = false;
				gameThread.pausing = false;
			}
			break;
		case 22:
			app.level = 0;
			app.difficulty = 0;
			break;
		}
		return true;
	}

	public void onOptionsMenuClosed(Menu menu) {
		synchronized (gameThread) {

			gameThread.pausing = false;
		}
	}

	/**
	 * The game is paused while an options menu is shown and unpaused when it closes.
	 */
	public void onMenuOpened(int menuint, Menu menu) {
		synchronized (gameThread) {
			gameThread.pausing = true;
		}
	}

	/**
	 * Lifecycle pause and resume only set the flag; unlike the menu callbacks they skip the
	 * thread's lock and check for null.
	 */
	public void onResume() {
		if (gameThread != null) {
			gameThread.pausing = false;
		}
	}

	public void onPause() {
		if (gameThread != null) {
			gameThread.pausing = true;
		}
	}

	/**
	 * Down and move go to handleTouch and are kept as the current motionEvent; up, cancel and
	 * outside clear it so the thread sees no active touch. Other actions change nothing.
	 */
	public void onTouchEvent(MotionEvent event) {
		synchronized (gameThread) {
			if (event.getAction() == MotionEvent.ACTION_DOWN
					|| event.getAction() == MotionEvent.ACTION_MOVE) {
				gameThread.handleTouch(event);
				gameThread.motionEvent = event;
			}
			if (event.getAction() == MotionEvent.ACTION_CANCEL
					|| event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
				gameThread.motionEvent = null;
			}
			// Any exception from this wait is dropped by the empty catch.
			try {
				this.wait();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Acts only with a thread: an unfinished game is marked inGame and serialized via saveThread,
	 * while a finished one is marked not in game. The flag is committed after the file is written.
	 */
	public void saveGameStateBoolean() {
		PaperPlaneX app = PaperPlaneX.paperplane;

		SharedPreferences.Editor editor;
		SharedPreferences settings = app.getSharedPreferences("PPX_PREF",
				Context.MODE_PRIVATE);
		if (gameThread != null) {
			editor = settings.edit();
			if (gameThread.gameOver == false) {
				editor.putBoolean("inGame", true);
				saveThread();
			} else {
				editor.putBoolean("inGame", false);
			}
			editor.commit();
		}
	}

	/**
	 * Writes the whole GameThread with Java serialization to the private PPX_GAME file that
	 * loadThread reads; an IOException is only printed.
	 */
	public void saveThread() {
		PaperPlaneX app = PaperPlaneX.paperplane;

		// open an output stream to a file
		try (FileOutputStream fOutStream = app.openFileOutput("PPX_GAME",
				PaperPlaneX.MODE_PRIVATE)) {

			// create an object output stream from the output stream so we can
			// write object
			ObjectOutputStream objectOutStream = new ObjectOutputStream(
					fOutStream);

			// write the object out to the file
			objectOutStream.writeObject(gameThread);

			// close the stream
			objectOutStream.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
