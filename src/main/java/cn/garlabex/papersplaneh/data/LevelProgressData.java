/*
 * Holds one level's progress over four difficulties: best scores, medal tiers, lock codes and the
 * three medal score thresholds. awardMedal turns a score into a tier from 0 to 3 and keeps it only
 * if it beats the stored tier. It then has the owning PlayerData re-check unlocks and stores that
 * result on the GameThread.
 */
package cn.garlabex.papersplaneh.data;

import cn.garlabex.papersplaneh.states.game.GameThread;

import java.io.Serializable;

public class LevelProgressData implements Serializable {

	public int levelId;
	
	public int[] high_scores;
	
	public int[] medals;
	
	public int[] locked;
	
	public int[] lockedScore;
	
	public PlayerData pd;

	public void init(int levelId,PlayerData pd)
	{
		this.pd = pd;
		this.levelId = levelId;
		high_scores = new int[4];
		medals = new int[4];
		// Code 0 means open; any other code selects an unlock rule in PlayerData.checkUnlocks.
		locked = new int[]{0,1,3,7};
		lockedScore = new int[]{300,1000,5000};
	}
	
	public boolean setUnlock(int level)
	{
		if(locked[level]>0)
		{
			locked[level] = 0;
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public int awardMedal(int diff,int score,GameThread gt)
	{
		int award = 0;
		// Thresholds must be beaten strictly: with 300/1000/5000, a score of 1000 earns tier 1 and
		// 1001 earns tier 2.
		if(lockedScore[2] < score)
		{
			award = 3;
		}
		else
		{
			if(lockedScore[1] < score)
			{
				award = 2;
			}
			else
			{
				if(lockedScore[0] < score)
				{
					award = 1;
				}
			}
		}
		
		setMedal(diff,award);
		
		gt.newLevelUnlocked = pd.checkUnlocks();
		return award;
	}
	
	public boolean setMedal(int level,int score)
	{
		if(medals[level] < score)
		{
			medals[level] = score;
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean setHighScore(int level,int score)
	{
		if(high_scores[level] < score)
		{
			high_scores[level] = score;
			return true;
		}
		else
		{
			return false;
		}
	}
	
	
}
