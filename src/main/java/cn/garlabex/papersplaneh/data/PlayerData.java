/*
 * Builds five LevelProgressData entries that share this object as owner, then overrides some lock
 * codes and medal thresholds per level. checkUnlocks runs after each medal award and clears, on
 * the first four levels, each lock code whose medal condition now holds.
 */
package cn.garlabex.papersplaneh.data;

import java.io.Serializable;

public class PlayerData implements Serializable {
	
	public LevelProgressData[] levelProgress;

	public void init()
	{
		levelProgress = new LevelProgressData[5];
		
		for(int lev = 0; lev < 5; lev++)
		{
			LevelProgressData lpd = new LevelProgressData();
			lpd.init(lev,this);
			levelProgress[lev] = lpd;
		}
		// Levels 3 and 2 start with difficulty 0 locked behind the cross-level rules 4 and 6
		// instead of open.
		levelProgress[3].locked[0] = 4;
		levelProgress[2].locked[0] = 6;
		
		// Level 4 keeps the 300/1000/5000 thresholds from LevelProgressData.init.
		levelProgress[0].lockedScore = new int[]{500,2500,10000};
		levelProgress[1].lockedScore = new int[]{3000,7000,20000};
		levelProgress[2].lockedScore = new int[]{5000,10000,50000};
		levelProgress[3].lockedScore = new int[]{5000,10000,50000};
	}
	
	public boolean checkUnlocks()
	{
		boolean anyNewUnlocks = false;
		
		for(int i = 0; i < 4; i++)
		{
			for(int diff = 0; diff < 4; diff++)
			{	
				switch(levelProgress[i].locked[diff])
				{
					case 0:
					break;
					
					case 1:
						// Rule 1 needs any medal on the previous difficulty, so medals[0]=1 opens
						// difficulty 1.
						if(levelProgress[i].medals[diff-1]>0)
						{
							anyNewUnlocks=levelProgress[i].setUnlock(diff);
						}
					break;
					
					case 2:
					break;
					
					case 3:
						// Rules 3 and 7 need tier 2 or higher on the previous difficulty.
						if(levelProgress[i].medals[diff-1]>1)
						{
							anyNewUnlocks=levelProgress[i].setUnlock(diff);
						}
					break;
					
					case 4:
						// Rule 4 needs tier 2 or higher on difficulty 1 of levels 0, 1 and 2.
						if(levelProgress[0].medals[1]>1&&levelProgress[1].medals[1]>1&&levelProgress[2].medals[1]>1)
						{
							anyNewUnlocks=levelProgress[i].setUnlock(diff);
						}
					break;
					
					case 5:
						if(levelProgress[0].medals[0]>0)
						{
							anyNewUnlocks=levelProgress[i].setUnlock(diff);
						}
					break;
					
					case 6:
						if(levelProgress[1].medals[1]>1)
						{
							anyNewUnlocks=levelProgress[i].setUnlock(diff);
						}
					break;
					
					case 7:
						if(levelProgress[i].medals[diff-1]>1)
						{
							anyNewUnlocks=levelProgress[i].setUnlock(diff);
						}
					break;
					
				}
			}
		}
		
		return anyNewUnlocks;
	}
	
}
