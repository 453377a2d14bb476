/*
 * Chooses and paces obstacle templates. update widens the template pool (max) as milesFlown grows
 * and, unless the coin spray holds control, keeps one pending nextTemplate whose timeToDeploy
 * counts down by planeSpeed. The template builds its objects once, via create, after half its
 * countdown has passed, and is replaced once the countdown reaches zero. init must run before
 * update.
 */
package cn.garlabex.papersplaneh.states.menu;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.LevelCreator;
import cn.garlabex.papersplaneh.states.game.levels.LevelCreatorRailsCoinSpray;
import cn.garlabex.papersplaneh.states.game.levels.Template;
import cn.garlabex.papersplaneh.states.game.levels.common.BombTargetTemplate;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge1Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge2Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge3Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge4Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge5Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge6Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge7Template;

public class LevelCreator_level3 extends LevelCreator {

	public int max;

	public int nextDice = 0;
	public boolean special;
	public boolean challenge;

	public float nextCoinTimer;
	public Template nextTemplate;
	public float nextTimer;

	
	//Coin sprays
	public LevelCreatorRailsCoinSpray cSpray;

	/**
	 * This has a void return type, so Java treats it as an ordinary method, not a constructor; it
	 * sets these values only when something calls it.
	 */
	public void LevelCreatorRails() {
		nextTimer = 4.0f;
		
		//Starting, only two templates are available
		max = 2;	
	}
	public Template createNextTemplate(GameThread gt)
	{
		// dice falls in [0, max); with max 2 it is 0 or 1.
		int dice = (int) Math.floor(Math.random()*max);
		
		if (gt.bomb!=null && gt.targetsMissed >= 0)
		{
			special = true;
		}
		else
		{
			special = false;
		}
		// About 30% of calls take the challenge branch.
		if (Math.random()>0.7f)
		{
			
			challenge = true;
		}
		else
		{
			challenge = false;
		}
				
		//Spawn a bomb target
				
		if (special)
		{
			new BombTargetTemplate();
		}
		else if (challenge)
		{
			// dice 0 gives a forest and 1 to 7 give the matching challenge; with max 4 (30 to 50
			// miles) only the forest and challenges 1 to 3 can come up.
			switch (dice)
			{
			case 0:
				Template ft = new ForestTemplate();
				return ft;
			case 1:
				 ft = new Challenge1Template();
				return ft;
			case 2:
				ft = new Challenge2Template();
				return ft;
			case 3:
				ft = new Challenge3Template();
				return ft;
			case 4:
				ft = new Challenge4Template();
				return ft;
			case 5:
				ft = new Challenge5Template();
				return ft;
			case 6:
				ft = new Challenge6Template();
				return ft;
			case 7:
				ft = new Challenge7Template();
				return ft;
			default:
				ft = new Challenge1Template();
				return ft;
			
			}
		}
		
		// special wins over challenge: when it is set, a bomb template is returned whatever dice
		// rolled.
		if (special)
		{
			Template ft = new BombTargetTemplate();
			return ft;
		}
			// For non-challenge rolls, 1 gives a sliding block and anything else gives a square
			// block.
			switch (dice)
			{
			case 1:
				SlideBlockTemplate sft = new SlideBlockTemplate();
				return sft;
			case 0:
				SquareBlockTemplate stf = new SquareBlockTemplate();
				return stf;
			}
		
		SquareBlockTemplate stf = new SquareBlockTemplate();
		return stf;
		
		
		
	}
	
	@Override 
	public void init()
	{
		cSpray = new LevelCreatorRailsCoinSpray();
	}
	
	public void update(GameThread gt)
	{
		//Add the up-coming template types. The greater the distance travelled, 
		//the more up-coming templates are available.
		if (gt.milesFlown < 10)
		{
			// At 500 miles or more no branch runs, and max keeps its last value.
			max = 2;
		}
		
		else if (gt.milesFlown < 30)
		{
			max = 3;
		}
		else if (gt.milesFlown < 50)
		{
			max = 4;
		}
		else if (gt.milesFlown < 150)
		{
			max = 5;
		}
		else if (gt.milesFlown < 250)
		{
			max = 6;
		}
		else if (gt.milesFlown < 400)
		{
			max = 7;
		}
		else if (gt.milesFlown < 500)
		{
			max = 8;
		}
		
		//Apply plane speed to the next template timer.
		nextTimer -= gt.planeSpeed;
		

	
		//The coin spray manager 
		//returns true when it's in control of the level
		boolean paused = cSpray.update(this, gt);
		// While the coin spray holds control, the template countdown is frozen.
		if (paused)
		{
			//Do nothing.
		}	

		//Template manager
		else if (nextTemplate==null)
		{
			nextTemplate = createNextTemplate(gt);
			
		}
		else if (nextTemplate.timeToDeploy <= 0)
		{
			// Difficulty 0 stretches the deploy time by 1.5 and difficulty 1 by 1.25. For example,
			// a 12-unit forest becomes 18 on difficulty 0 and is created once its countdown drops
			// below 9.
			nextTemplate = createNextTemplate(gt);
			if (gt.difficulty == 0)
			{
				nextTemplate.timeToDeploy *= 1.5;
			}
			else if (gt.difficulty == 1)
			{
				nextTemplate.timeToDeploy *= 1.25;
			}
			nextTemplate.halfTimeToDeploy = nextTemplate.timeToDeploy / 2;
		}
		else
		{
			//Create the template once half its deploy time has passed
			if (nextTemplate.timeToDeploy < nextTemplate.halfTimeToDeploy)
			{
				// created makes create run at most once per template.
				if (!nextTemplate.created)
				{
					nextTemplate.created = true;
					nextTemplate.create(gt);
				}
			}
			
			//Count down to the next template
			nextTemplate.timeToDeploy -= gt.planeSpeed;
		}
	}
}
