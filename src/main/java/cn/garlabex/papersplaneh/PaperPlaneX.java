/*
 * Runs the game's activity: it checks free memory, holds a screen wake lock, loads or rebuilds the
 * serialized player progress, starts sound and chooses between the main menu and a resume screen.
 * At most one AppState lives in appState; each setup call kills the previous one before replacing
 * it, and touch, menu, pause, resume and configuration callbacks are forwarded to it. lightsOn
 * gates start and stop, so after a successful start further startGame calls do nothing and
 * stopGame tears down only once. Each lifecycle override runs its own helper first and then Kiwi,
 * and stopping the activity finishes it.
 */
package cn.garlabex.papersplaneh;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garlabex.papersplaneh.data.PlayerData;
import cn.garlabex.papersplaneh.glview.game.GLGameRenderer;
import cn.garlabex.papersplaneh.states.AppState;
import cn.garlabex.papersplaneh.states.GameState;
import cn.garlabex.papersplaneh.states.MemoryState;
import cn.garlabex.papersplaneh.states.MenuState;
import cn.garlabex.papersplaneh.states.ResumeState;
import cn.garlabex.papersplaneh.states.game.GameThread;

import com.amazon.android.Kiwi;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PaperPlaneX extends Activity{

	public GLSurfaceView view;
	/**
	 * Points at the running activity; set in onCreatePaperPlaneX and postMemCheckStart and cleared
	 * when the game stops.
	 */
	public static PaperPlaneX paperplane;
	public RelativeLayout layout;
	public LinearLayout frontSub;
	public Boolean inGame = false;
	public String viewState = "none";
	public RelativeLayout gameOverLayout;
	public GLGameRenderer renderer;
	public GameThread gameThread;
	public DBAdapterPrefs db;
	public int level;
	public int difficulty;
	public Bundle savedData;
	public PowerManager.WakeLock wl;
	public boolean soundInit = false;
	public int theme = 0;
	public boolean showLogo = false;
	public SoundPlayer soundPlayer;
	/**
	 * True from a successful postMemCheckStart until stopGame, the same span during which wl is
	 * held.
	 */
	public boolean lightsOn;
    public PowerManager pm; 
    public PlayerData playerData;
    /**
     * The current screen state, or null before the first setup call and after killGameLayout.
     */
    public AppState appState;
    
    public void killGameLayout(){
    	if(appState != null){
    		appState.kill();
    		appState = null;
    	}
    }
    
    public boolean loadPlayerData(){
    	boolean result = false;
    	// Any exception below, including a missing file on first launch or a saved stream that no
    	// longer matches the PlayerData class, sends control to the catch.
    	try(FileInputStream fileIn = openFileInput("savedplayerdata3")){
    		ObjectInputStream in = new ObjectInputStream(fileIn);
    		playerData = (PlayerData) in.readObject();

    		// Unlock thresholds are overwritten after every load, so these values replace whatever
    		// was saved.
    		playerData.levelProgress[0].lockedScore = new int[]{500,2500,10000};
    		in.close();

    		// Needs all five levelProgress entries. A shorter array throws, and the catch
    		// then replaces the saved data with defaults.
    		playerData.levelProgress[1].lockedScore = new int[]{3000,7000,20000};
    		playerData.levelProgress[2].lockedScore = new int[]{5000,10000,50000};
    		playerData.levelProgress[3].lockedScore = new int[]{5000,10000,50000};
    		playerData.levelProgress[4].lockedScore = new int[]{300,1000,5000};
    		// Reached only after all five levels have been set.
    		result = true;
    	}
    	catch (Exception e){
    		// Fresh defaults are written back at once so the next launch finds a readable file;
    		// the method then returns false.
    		playerData = new PlayerData();
    		playerData.init();
    		savePlayerData();
    	}

    	return result;
    }
    
    /**
     * Same teardown as stopGame, but it does not release the wake lock, clear lightsOn or call
     * finish.
     */
    private void onStopForce() {
    	soundPlayer.nullSound();
    	killGameLayout();
    	soundPlayer = null;
    	paperplane = null;
    }
	
	public void postMemCheckStart(){
    	pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
    	// SCREEN_BRIGHT keeps the display fully lit while the lock is held; ON_AFTER_RELEASE keeps
    	// it lit a little longer after stopGame releases it.
    	wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PaperPlaneX");
    	wl.acquire();
    	
    	loadPlayerData();

    	// Set only after the wake lock is taken, so stopGame releases the lock only when it was
    	// acquired.
    	lightsOn = true;
    	soundPlayer = new SoundPlayer();
		soundPlayer.init(this.getApplicationContext());
		paperplane = this;
		
		final SharedPreferences prefs = getSharedPreferences("PPX_PREF",MODE_PRIVATE);
	    
	    setupFrontMenu();
	    
	    // The mute choice comes from the same PPX_PREF file that records inGame and is applied
	    // after the front screen is built.
	    if(prefs.getBoolean("mute",false)){
	    	soundPlayer.mute();
	    }
	    else{
	    	soundPlayer.unmute();
	    }
	}
    
    public void stopGame(){
    	// Clearing lightsOn makes the later calls from onStop and then onDestroy do nothing after
    	// the first.
    	if(lightsOn){
    		wl.release();
    		lightsOn = false;
    		soundPlayer.nullSound();
    		killGameLayout();
    		soundPlayer = null;
    		paperplane = null;
    		// finish() ends the activity, so any route that reaches onStop closes the game instead
    		// of leaving it in the background.
    		finish();
    	}
	}
	
	public void startGame(){
		if(!lightsOn){
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		    activityManager.getMemoryInfo(mi);
		    // Integer division by 1048576 gives whole megabytes: 30,000,000 bytes gives 28 and
		    // starts normally, while 20,000,000 gives 19 and shows the memory screen.
		    long availableMegs = mi.availMem / 1048576L;
		    // too little free memory: show the low memory screen instead
		    if(availableMegs < 25){
		    	// lightsOn stays false here, so the startGame call from onStart after onCreate
		    	// repeats the check and replaces this state.
		    	setupMemoryLayout();
		    }
			else{
				postMemCheckStart();
			}
		}
	}
    
    
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  { 
    	
    	boolean result = true;
    	
    	// Menu and Back get the default handling, volume keys move the music stream and show the
    	// system volume panel, and every other key returns true and counts as handled.
    	if (keyCode == KeyEvent.KEYCODE_MENU || 
    	    	keyCode == KeyEvent.KEYCODE_BACK) 
    	{result = super.onKeyDown(keyCode, event);}
    	else {
    		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU){
    			stopGame();
    		}
    		else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
    			AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
    			amanager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
    					AudioManager.ADJUST_LOWER,
    					AudioManager.FLAG_SHOW_UI);
    		} else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
    			AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
    			amanager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
    					AudioManager.ADJUST_RAISE,
    					AudioManager.FLAG_SHOW_UI);
    		}
    	}
    	
    	return result; 
    }
	
	public void savePlayerData(){
		// Uses the same file name that loadPlayerData reads; an IOException is only printed, and
		// the caller is not told.
		try (FileOutputStream fileOut = openFileOutput("savedplayerdata3", Context.MODE_PRIVATE)) {
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			out.writeObject(playerData);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void setupFrontMenu(){
		SharedPreferences p = getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE);
		boolean inGame = false;
		
		// A stored true leads to the resume screen; a missing key counts as false and leads to the
		// menu.
		if(p != null){inGame = p.getBoolean("inGame",false);}
		if(!inGame){
			setupMenuLayout(inGame);
	    }
		else{
			setupResumeLayout();
	    }
	}
	
    public void setupGameLayout(Boolean menu, int level, int difficulty, boolean tutorial){
    	if(appState != null){
    		appState.kill();
    	}
    	// The old state was killed just above, so it is torn down before the new GameState starts.
    	appState = new GameState(level,difficulty,tutorial);
    }
    
    public void setupResumeLayout(){
    	if(appState != null){
    		appState.kill();
    	}
    	appState = new ResumeState();
    }
    
    public void setupMenuLayout(Boolean menu){
    	SharedPreferences p = getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = p.edit();
		// The flag is cleared and committed synchronously before the menu is built, so a later
		// setupFrontMenu shows the menu unless something sets the flag again.
		editor.putBoolean("inGame", false);
		editor.commit();
		if(appState != null){
			appState.kill();
		}
		appState = new MenuState();
    }
    
    public void setupMemoryLayout(){
    	if(appState != null){
    		appState.kill();
    	}
    	appState = new MemoryState();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) 
    { 
         // The state reacts before the platform default runs.
         if (appState != null) {appState.onConfigurationChanged(newConfig);}
         super.onConfigurationChanged(newConfig); 
    } 
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       super.onCreateOptionsMenu(menu);
       // The state adds its items after the base call, and returning true lets the menu be shown.
       if(appState != null){appState.onCreateOptionsMenu(menu);}
       return true;
    }
    
    /**
     * Android creates the options menu once per activity, so it is rebuilt from the current
     * state each time it is shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
       menu.clear();
       return onCreateOptionsMenu(menu);
    }
    
    @Override
    public void onOptionsMenuClosed(Menu menu) {
       if(appState != null){appState.onOptionsMenuClosed(menu);}
    }
    
    @Override
    public boolean onMenuOpened(int featureId, Menu menu){
       if(appState != null){appState.onMenuOpened(featureId, menu);}
       return super.onMenuOpened(featureId, menu);
    }
    
    @Override    
    public boolean onOptionsItemSelected(MenuItem item) {        
       
        // Returns false whatever the state does, so the platform goes on with its normal handling
        // of the item.
        appState.onOptionsItemSelected(item);
    	return false;
    } 
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Kiwi gets the first chance at the result; the default runs only when Kiwi reports that
		// it did not handle it.
		if(!Kiwi.onActivityResult(this, requestCode, resultCode, data)){
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = Kiwi.onCreateDialog(this, id);
		// When Kiwi returns no dialog for the id, the default creator is used.
		return dialog != null ? dialog : super.onCreateDialog(id);
	}
	
	@Override
	protected void onRestart(){
		super.onRestart();
	}
	
	
	@Override
	public void onStart() {
		// The activity's own start runs before Kiwi is notified; the overrides below keep the same
		// order.
		onStartPaperPlaneX();
		Kiwi.onStart(this);
	}

	protected void onStartPaperPlaneX() {
		super.onStart();
		// onCreate already called startGame; after a successful start lightsOn is true and this
		// call does nothing.
		startGame();
	}

	@Override
	public void onStop() {
		onStopPaperPlaneX();
		Kiwi.onStop(this);
	}

	protected void onStopPaperPlaneX() {
		super.onStop();
		// Tears the game down and finishes the activity every time it stops.
		stopGame();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		
		if(appState != null){appState.onTouchEvent(event);}
        
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	


	@Override
	 public void onCreate(Bundle savedInstanceState)
	 {
	    onCreatePaperPlaneX(savedInstanceState);
	    Kiwi.onCreate(this, false);
	} 
	
	public void onCreatePaperPlaneX(Bundle savedInstanceState)
	 {
	    super.onCreate(savedInstanceState);
	    paperplane = this;
	    soundInit = true;
	    
	    // The window feature must be requested before any content is added to the window.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);

	    startGame();
	} 
	
	@Override
	public void onPause() {
		onPausePaperPlaneX();
		Kiwi.onPause(this);
	} 
	
	public void onPausePaperPlaneX() {
		// The state is paused before the platform pause runs, and in onResumePaperPlaneX it is
		// resumed before the platform resume.
		if(appState != null){appState.onPause();}
		super.onPause();
	} 
	
	@Override
	public void onResume() {
		onResumePaperPlaneX();
		Kiwi.onResume(this);
	} 
	
	public void onResumePaperPlaneX() {
		if(appState != null){appState.onResume();}
		super.onResume();
	} 
	
	
	@Override
	 public void onDestroy() {
		onDestroyPaperPlaneX();
		Kiwi.onDestroy(this);
	}

	public void onDestroyPaperPlaneX() {
		super.onDestroy();
		// Normally does nothing, since onStop already ran stopGame and cleared lightsOn.
		stopGame();
	}
	
}
