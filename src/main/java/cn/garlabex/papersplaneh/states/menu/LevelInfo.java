/*
 * Holds one menu level's id, name, texture, per-difficulty medals and locks, and its ring
 * position, which MenuThread.sortLevels fills in. setProgress loads saved progress, and update
 * fades the selection marker in or out.
 */
package cn.garlabex.papersplaneh.states.menu;

import cn.garlabex.papersplaneh.data.LevelProgressData;

public class LevelInfo {
	//Difficulty locks. 0 = unlocked, greater than 0: locked
	public int id;
	public String name;
	public int texture;
	public int easy_lock = 0;
	public int med_lock = 0;
	public int hard_lock = 0;
	public int fullon_lock = 0;
	
	//position
	public float x = 0;
	//medals
	public int medal_easy = 1;
	public int medal_hard = 2;
	public int medal_medium = 3, medal_fullon;
	public float y = 0, z = 0, rx = 0, ry = 0;
	public float distance = 16.0f;
	
	public float mx, my, mz;
	
	public boolean showMarker = false;
	public float markerAlpha = 0f;
	
	public LevelInfo(int i, String n, int t)
	{
		id = i;
		name = n;
		texture = t;
	}
	
	public void setMarker(boolean b)
	{
		showMarker = b;
	}
	
	/**
	 * Array slots 0 to 3 map to easy, medium, hard and full-on, for both medals and locks.
	 */
	public void setProgress(LevelProgressData data)
	{
		medal_easy = data.medals[0];
		medal_medium = data.medals[1];
		medal_hard = data.medals[2];
		medal_fullon = data.medals[3];
		easy_lock = data.locked[0];
		med_lock = data.locked[1];
		hard_lock = data.locked[2];
		fullon_lock = data.locked[3];

	}
	
	/**
	 * markerAlpha moves 0.02 per call and is clamped to [0, 1], so a full fade takes 50 calls,
	 * about one second at the menu's 20 ms frames.
	 */
	public void update(MenuThread mt)
	{
		if (showMarker)
		{
			markerAlpha+=0.02;
			if (markerAlpha > 1.0f)
			{
				markerAlpha = 1.0f;
			}
		}
		else
		{
			markerAlpha-=0.02;
			if (markerAlpha < 0.0f)
			{
				markerAlpha = 0.0f;
			}
		}
			
	}
}
