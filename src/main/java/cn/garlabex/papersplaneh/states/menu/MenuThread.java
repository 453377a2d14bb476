/*
 * Runs the level-select menu on its own thread. run calls doDraw about every 20 ms. doDraw eases a
 * camera around a ring of five LevelInfo entries and fades the buttons by mode. When the zoom into
 * a chosen level ends, it posts a startLevel message to the handler. handleTouch turns drags into
 * selection steps and passes taps to processLevelPress or processLevelStart. init(handler) and
 * doStart must run before run. selection runs from -2 to 2 and indexes levels as selection+2.
 */
package cn.garlabex.papersplaneh.states.menu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import cn.garlabex.papersplaneh.PaperPlaneX;
import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.Effect;
import cn.garlabex.papersplaneh.states.game.EffectText;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class MenuThread extends Thread implements Serializable{

	public long now;
	public double elapsed;
	public String mode;
	
	/**
	 * Touch coordinates are divided by scaleRatioX/Y, so all hit tests use this 480x320 space; on
	 * an 800x480 screen, pixel x 400 becomes 240.
	 */
	public static final float BASE_RESOLUTION_WIDTH = 480f;
	public static final float BASE_RESOLUTION_HEIGHT = 320f;
public volatile boolean isrun = true, swipe, maskPlayed;

private transient Handler handler;

public int sleeptime, lastResetTimer;
private long mLastTime;

public int selection, timeSinceLastTouch;

public int[] upcomingTerrain;
public int goodBugs;
public float cx, cy, cz, cry, rx, ry, sxoffset, syoffset, oldRX = -9999, oldRZ = -9999, levelStartSpeed, touchStartX, touchStartY;
private float cryTo;

public float but1alpha, but2alpha, but3alpha, but4alpha;

private transient float  oldX, oldY;

public float scaleRatioX, scaleRatioY, terrainOffset;

public transient MotionEvent motionEvent;

public transient Effect eff;
public transient EffectText efft;
/**
 * This is static, so the selection survives a new MenuThread; -2 also makes doStart consult the
 * tutorial2 preference.
 */
public static int cselection = -2;

public Vector effects;
public Vector<LevelInfo> levels;
private transient Sensor accSensor;
private transient List<Sensor> sensors;
private transient Vector controlAverageX, controlAverageY;



public transient DisplayMetrics metrics; 

/**
 * doDraw reads this unboxed, so doStart must set it before the first frame.
 */
public transient Boolean pausing;

public boolean actionThisSession = false;

public void addEffect(Effect e)
{
	
	effects.add(e);
}

public void changeConfig()
{
	scaleRatioX = metrics.widthPixels / (BASE_RESOLUTION_WIDTH);
	scaleRatioY = metrics.heightPixels / (BASE_RESOLUTION_HEIGHT);
}

public void doDraw()
{
	// A press cooldown counted in frames. While it is above zero, handleTouch ignores button taps.
	if (timeSinceLastTouch > 0) timeSinceLastTouch--;
	if (!pausing)
	{

		if (lastResetTimer > 0)
		{
			lastResetTimer-=2;
		}
		
		// maskScale climbs 0.2 per frame up to 20, and the jingle plays once on crossing 0. From
		// -60 that takes 300 frames, about 6 s, while starting at 30 skips both.
		if (maskScale < 20)
		{
			if (maskScale > 0 && !maskPlayed)
			{
				maskPlayed = true;
				PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.garlabex);
			}
			maskScale+=0.2f;
		}

			now = System.currentTimeMillis();
			
			
			// elapsed is held to [0, 40] ms.
			if (mLastTime <= now) {
				//Get time elapsed
				
				elapsed = (now - mLastTime);
				if (elapsed > 40) elapsed = 40;
				if (elapsed < 0) elapsed = 0;
				mLastTime = now;
			
					
				// Each mode value is a string literal, which Java interns, so == matches.
				// levelStartSpeed grows 5% a frame from 0.005, so zooming from 30 to 15 takes
				// about 103 frames.
				if (mode == "startLevel")
				{
					levelStartSpeed*=1.05;
					cdistance -= levelStartSpeed;
					
					// Zeroing the speed holds cdistance at exactly 15, which fails this test on
					// later frames, so the message is sent only once.
					if (cdistance < 15)
					{
						cdistance = 15;
						levelStartSpeed = 0;
						Message msg = handler.obtainMessage();
						Bundle b = new Bundle();
						b.putInt("level", levels.get(selection+2).id);
						b.putInt("difficulty", startDifficulty);
						b.putString("type", "startLevel");
						msg.setData(b);
						msg.sendToTarget();
						
						return;
					}
					
				}
				//Animate rotations
				float rotationToAnimate = (cryTo - cry)/20;
				// Each frame the camera moves 1/20 of the remaining gap, snapping once the step is
				// under 0.01; a 20-degree move starts with a 1-degree step.
				if (Math.abs(rotationToAnimate) < 0.01)
				{
					rotationToAnimate = 0;
					cry = cryTo;
				}
				cry+=rotationToAnimate;
				// cry is in degrees, and 57.3 converts it to radians. At cry = 20 * selection the
				// camera lines up with the level at index selection+2 in sortLevels.
				cx = (float) (Math.cos(cry / 57.3f)*cdistance);
				cz = (float) (Math.sin(cry / 57.3f)*cdistance);

				
				
				if (mode != "startLevel")
				{

					for (int i=0;i<levels.size();i++)
					{
						
						levels.get(i).update(this);
						
					}
				}
					// Mode "level" pulls the camera in to 25 and fades the buttons out. Mode
					// "start" backs it out to 30 and fades the four buttons in one after another,
					// about 34 frames each.
					if (mode == "level")
					{
						if (cdistance > 25)
						{
							if (cy < 1.0f)
							{
								cy+=0.04f;
							}
							cdistance-=0.1f;
						}
						
						if (but1alpha > 0)
						{
							but1alpha-=0.01f;
						}
						if (but2alpha > 0)
						{
							but2alpha-=0.01f;
						}
						if (but3alpha > 0)
						{
							but3alpha-=0.1f;
						}
						if (but4alpha > 0)
						{
							but4alpha-=0.1f;
						}
					}
					else if (mode=="start")
					{
						
						if (cdistance < 30)
						{
							if (cy > 0.0f)
							{
								cy-=0.04f;
							}
							cdistance+=0.1f;
						}
						if (but1alpha < 1)
						{
							but1alpha+=0.03f;
						}
						else
						{
							if (but2alpha < 1)
							{
								but2alpha+=0.03f;
							}
							else
							{
								if (but3alpha <1)
								{
									but3alpha+=0.03f;
								}
								else if (but4alpha < 1)
								{
									
									but4alpha+=0.03f;
								}
							}
						}
						
						
					}
					else if (mode == "startLevel")
					{
						
						but1alpha-=0.01f;
						but2alpha-=0.01f;
						but3alpha-=0.01f;
						but4alpha-=0.01f;
					}
			}
		}
}



public void doPause(Boolean paused)
{

	pausing = paused;
	
}

/**
 * The first-ever start picks selection -2 until tutorial2 is set, and 2 after that. Levels are
 * added with ids 4 down to 0, so index i holds id 4 - i.
 */
public void doStart(Boolean setpausing, Boolean setrunning, boolean showFirst)
{
	startDifficulty = -1;
	maskPlayed = false;
	if (cselection == -2)
	{
		SharedPreferences settings = PaperPlaneX.paperplane.getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE);
		if (!settings.getBoolean("tutorial2", false))
		{
			cselection = -2;
		}
		else
		{
			cselection = 2;
		}
	}
	if (showFirst)
	{
		//Start the mask further back so it animates in
		maskScale = -60;
	}
	else
	{
		maskScale = 30;
	}
	levelStartSpeed = 0.005f;
	but1alpha=0;
	but2alpha=0;
	but3alpha=0;
	but4alpha=0;
	mode = "level";
	
	
	timeSinceLastTouch = 0;
	cx = 0;
	cz = 0;
	cy = 1.5f;
	cry = 0;
	cryTo = 0;
	
	levels = new Vector<LevelInfo>();
	LevelInfo li1 = new LevelInfo(4, "Station", R.drawable.menu_station);
	li1.setProgress(PaperPlaneX.paperplane.playerData.levelProgress[4]);
	levels.add(li1);
	LevelInfo li = new LevelInfo(3, "Futurepolis", R.drawable.menu_future);
	li.setProgress(PaperPlaneX.paperplane.playerData.levelProgress[3]);
	levels.add(li);
	li = new LevelInfo(2, "Medevil", R.drawable.menu_river);
	li.setProgress(PaperPlaneX.paperplane.playerData.levelProgress[2]);
	levels.add(li);

	li = new LevelInfo(1, "City", R.drawable.menu_city);
	li.setProgress(PaperPlaneX.paperplane.playerData.levelProgress[1]);
	levels.add(li);
	li = new LevelInfo(0, "Canyon", R.drawable.menu_canyon);
	li.setProgress(PaperPlaneX.paperplane.playerData.levelProgress[0]);
	levels.add(li);
	
	this.sortLevels();
	rx = 0;
	ry = 0;
	
	//Set up metrics
	metrics = new DisplayMetrics();
	PaperPlaneX.paperplane.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	scaleRatioX = metrics.widthPixels / (BASE_RESOLUTION_WIDTH);
	scaleRatioY = metrics.heightPixels / (BASE_RESOLUTION_HEIGHT);

	
	pausing = false;
	now = System.currentTimeMillis();
	mLastTime = System.currentTimeMillis();
	elapsed = 0;
	isrun = true;
	selection = cselection;
	SharedPreferences settings = PaperPlaneX.paperplane.getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE);
	
// This is integer division: 100 / 5 gives 20 degrees per level.
float ty = ((100/levels.size()));
cry = ty * selection;
cryTo = ty * selection;
levels.get(selection+2).setMarker(true);

}
public void handleTouch(MotionEvent me)
{
	float x = me.getX() / scaleRatioX;
	float y = me.getY() / scaleRatioY;

	
	// A corner tap, once per session, opens the rating page while neither flag is set, or the
	// social page while it is not yet liked. Each flag is saved first, and once both are set the
	// tap falls through.
	if (x <105 && y > 260 && !actionThisSession)
	{
		actionThisSession = true;
		SharedPreferences settings1 = PaperPlaneX.paperplane.getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE);
		boolean liked = settings1.getBoolean("likedonfacebook", false);
		if (!settings1.getBoolean("rated", false) && !liked)
		{
			SharedPreferences.Editor ed = PaperPlaneX.paperplane.getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE).edit();
            ed.putBoolean("rated", true);
            ed.commit();
        	Intent viewIntent = 
        			new Intent(Intent.ACTION_VIEW, 
        					Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=cn.garlabex.papersplaneh"));
        			PaperPlaneX.paperplane.startActivity(viewIntent);
        	return;
		}
		else if (!liked)
		{

			Intent intent= new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://www.facebook.com/pages/ExampleGames/100000000000000"));
			
			SharedPreferences.Editor ed = PaperPlaneX.paperplane.getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE).edit();
            ed.putBoolean("likedonfacebook", true);
            ed.commit();
			PaperPlaneX.paperplane.startActivity(intent);
			return;
		}
	}
	
	// A swipe is one gesture: DOWN arms it, the first MOVE drifting over 60 units steps the
	// selection once, and later MOVEs return early.
	if (me.getAction() == MotionEvent.ACTION_DOWN)
	{
		touchStartX = x;
		touchStartY = y;
		swipe = true;
		return;
	}
	else if (me.getAction() == MotionEvent.ACTION_MOVE)
	{
		if (Math.abs(touchStartX - x) > 60 && swipe)
		{
			swipe = false;
		}
		else
		{
			return;
		}
		LevelInfo li = levels.get(selection+2);
		
		float ty = ((100/levels.size()));
		// Dragging left lowers selection, stopping at -2; dragging right raises it, stopping at 2.
		// Either way the camera target turns by 20 degrees.
		if (x < touchStartX)
		{
			if (selection > -2)
			{
				
				selection--;
				cselection = selection;
				cryTo-=ty;
			}

			mode = "level";
		}
		else
		{
			if (selection < 2)
			{
				selection++;
				cselection = selection;
				cryTo+=ty;
			}
			mode = "level";
		}
		for (int i=0;i<levels.size();i++)
		{
			levels.get(i).setMarker(false);
		}
		levels.get(selection+2).setMarker(true);	
		return;
	}
	else if (me.getAction() == MotionEvent.ACTION_UP)
	{
		// An UP more than 40 units from the DOWN point was a drag, so only taps reach the buttons.
		if (Math.abs(touchStartX - x) > 40)
		{
			return;
		}
	}
	else
	{
		return;
	}
	
	
	// Taps are dropped during the zoom and during the 30-frame cooldown set by the press handlers.
	if ( mode == "startLevel" || timeSinceLastTouch > 0)
		return;// kill any more buttons being possible
	if (mode == "level")
	{
		processLevelPress(x, y);
	}
	else if (mode == "start")
	{
		processLevelStart(x, y);
	}
	
}



public double getDistance(float x, float y)
{

	
	return Math.sqrt( Math.pow(0-x, 2) + Math.pow(0-y, 2) );
}

public LevelInfo getSelectedLevelInfo()
{
	return levels.get(selection+2);
}
/**
 * This stores the handler doDraw posts to, so it must run before a level can start.
 */
public void init(Handler handler)
{
	lastResetTimer = 0;
	selection = cselection;
	controlAverageX = new Vector(0);
	controlAverageY = new Vector(0);
	this.handler = handler;
	
	PaperPlaneX.paperplane.getResources();
	
	
	effectCoin = new Vector(0);
	effectText = new Vector(0);
}

public float cdistance = 25;
public transient Vector effectText = new Vector(0), effectCoin = new Vector(0);


public float maskScale = -50, phase = 0;

private transient float oldZ = 0, soffset = -9999, szoffset = -9999, xold=0, yold=0;

public void jumpFrog()
{
}

public float calloutX = 30, calloutY = 165;
public int cxs = -1, czs = -1, startDifficulty;
/**
 * Taps left of 100 or right of 320 step the selection. A middle tap on index 0 starts that level
 * at difficulty 0 at once; on any other level it opens the difficulty buttons.
 */
public void processLevelPress(float x, float y)
{
	timeSinceLastTouch = 30;// Disable accidental double touch
	gotControl = false;
	//Do button clicks.
	
	
	for (int i=0;i<levels.size();i++)
	{
		levels.get(i).setMarker(false);
	}
	float ty = ((100/levels.size()));
	if (x < 100)
	{
		if (selection > -2)
		{
			selection--;
			cselection = selection;
			cryTo-=ty;
		}
		
	}
	else if (x > 320)
	{
		if (selection < 2)
		{
			selection++;
			cselection = selection;
			cryTo+=ty;
		}

	}
	
	
	else
	{

		if (selection + 2 == 0)
		{
			mode = "startLevel";
			startDifficulty = 0;
			
		}
		else
			mode = "start";
		
		
		
	}
	levels.get(selection+2).setMarker(true);	
	
	return;
}
public void processLevelStart(float x, float y)
{
	timeSinceLastTouch = 30;// Disable accidental double touch
	gotControl = false;
	//Do button clicks.
	
	for (int i=0;i<levels.size();i++)
	{
		levels.get(i).setMarker(i == selection+2);
	}
	LevelInfo current = levels.get(selection+2);
	float ty = (100/levels.size());
	// Edge taps return to mode "level". Otherwise the y bands 30–90, 90–160, 160–230 and 230–290
	// pick difficulty 0 to 3 unless its lock is above 0. The bounds are exclusive, so y = 90 picks
	// nothing, while y = 120 picks medium.
	if (x > 340)
	{
		mode = "level";
	}
	else if (x < 80)
	{
		mode = "level";
	}
	else
	{
	if (y > 30 && y < 90)
	{
		if (current.easy_lock > 0)
		{
			return;// difficulty is locked
		}
		startDifficulty = 0;

		mode = "startLevel";
		PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.swoosh);
	}
	else if (y > 90 && y < 160)
	{
		if (current.med_lock > 0)
		{
			return;// difficulty is locked
		}
		startDifficulty = 1;

		mode = "startLevel";
		PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.swoosh);
	}
	else if (y > 160 && y < 230)
	{
		if (current.hard_lock > 0)
		{
			return;// difficulty is locked
		}
		startDifficulty = 2;

		mode = "startLevel";
		PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.swoosh);
	}
	else if (y > 230 && y < 290)
	{
		if (current.fullon_lock > 0)
		{
			return;// difficulty is locked
		}
		startDifficulty = 3;

		mode = "startLevel";
		PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.swoosh);
	}
	else
	{
		return;
	}
	}
	
		
	levels.get(selection+2).setMarker(true);	
	
	return;
}

public boolean gotControl;

public void run() {

while(isrun)
{
	long frameStart = System.currentTimeMillis();
	if(isrun)
        { 
       		doDraw();
       
        }
        try {
        	
        	
        	
        	// Sleeps 20 ms less the time this frame took, never below 0.
        	sleeptime = 20 - (int)(System.currentTimeMillis() - frameStart);
        	// A frame that took 8 ms sleeps 12, keeping near 50 frames a second.
        	if (sleeptime < 0) sleeptime = 0;
                MenuThread.sleep(sleeptime);
        } catch (InterruptedException e) {}
  }
  
}
public void sortLevels()
{
// With five levels, ty is 20 and adj is 40, because 5 / 2 is 2. ry then runs -40, -20, 0, 20, 40.
// Index 0 sits at x ≈ 12.26 and z ≈ -10.28 on the radius-16 ring, with its marker at 1.1 times
// that radius.
float ty = ((100/levels.size()));
float adj = 0;
adj = ty * (levels.size() / 2);


for (int i=0;i<levels.size();i++)
{
	LevelInfo current = levels.get(i);
	current.ry = (i* ty) - adj;
	current.x = (float) (Math.cos(current.ry / 57.3f) * current.distance);
	current.z = (float) (Math.sin(current.ry / 57.3f) * current.distance);
	current.y = 0;
	current.mx = (float) (Math.cos(current.ry / 57.3f) * current.distance * 1.1f);
	current.mz = (float) (Math.sin(current.ry / 57.3f) * current.distance * 1.1f);
	current.my = 0;
	// ry becomes 90 minus the ring angle, so index 0 ends at 130 and the middle entry at 90.
	current.ry *= -1;
	current.ry += 90;
	
	
}
}

public void stopSelf()
{


}
}
