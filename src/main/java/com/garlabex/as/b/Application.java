/*
 * Application subclass that registers the key with CapManager when the process starts. It then
 * starts the non-fullscreen floating display, so the ad panel can appear without any activity
 * asking for it.
 */
package com.garlabex.as.b;

import com.garlabex.capping.CapManager;

public class Application extends android.app.Application {
	
	@Override  
	public void onCreate() {  
	    super.onCreate();  
	    notfull();			//非全屏推广模式  
	}  
  
	private void full(){  
     CapManager.getInstance().setLKey(this, "YOUR_APP_KEY");
     //这里必须是application的context  
     CapManager.getInstance().showCaping(getApplicationContext(),CapManager.CAP_FULL);
	}  
    
	private void notfull(){  
     CapManager.getInstance().setLKey(this, "YOUR_APP_KEY");
     //这里必须是application的context  
     CapManager.getInstance().showCaping(getApplicationContext(),CapManager.CAP_NOT_FULL);  
	}   
	
}
