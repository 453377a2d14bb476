package cn.garlabex.papersplaneh.states;

import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

/**
 * Base for screen states. Every hook does nothing here, so a subclass overrides only the events it
 * handles.
 */
public class AppState {
	public String id;

	public void kill() {}
	
	
	public void onCreateOptionsMenu(Menu menu) {

	}

	public void onConfigurationChanged(Configuration newConfig) {

	}


	/**
	 * Called on touch screen events.
	 * You can get the action from
	 * event using event.getAction()
	 * 
	 * @param event
	 *            The motion event.
	 */
	public void onTouchEvent(MotionEvent event) {

	}

	/**
	 * Returns true by default, which reports the item as handled.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		
		return true;
	}

	public void onOptionsMenuClosed(Menu menu) {

	}

	public void onMenuOpened(int menuint, Menu menu) {

	}

	public void onResume() {
		

	}

	public void onPause() {
		

	}
}
