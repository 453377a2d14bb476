/*
 * Schedules level-2 scenery. update raises the pick range max as milesFlown grows and hands
 * control to cSpray while its update returns true. Otherwise it counts the current template's
 * timeToDeploy down by planeSpeed, calls its create once below halfTimeToDeploy, and replaces it
 * through createNextTemplate at zero. init must run before update, because update calls into
 * cSpray.
 */
package cn.garlabex.papersplaneh.states.game.levels.level2;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.LevelCreator;
import cn.garlabex.papersplaneh.states.game.levels.LevelCreatorRailsCoinSpray;
import cn.garlabex.papersplaneh.states.game.levels.Template;
import cn.garlabex.papersplaneh.states.game.levels.common.BombTargetTemplate;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge1Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge4Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge5Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge6Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge7Template;

public class LevelCreator_level2 extends LevelCreator {
	public float nextTimer;
	public Template nextTemplate;
	public int nextDice = 0;
	/**
	 * Exclusive upper bound for the dice in createNextTemplate, so dice falls in 0 to max-1.
	 */
	public int max;
	public float nextCoinTimer;
	public boolean special;
	public boolean challenge;
	public LevelCreatorRailsCoinSpray cSpray;
	/**
	 * Sets nextTimer to 4 and max to 2. update rewrites max on every frame where milesFlown is
	 * under 350 or difficulty is 3.
	 */
	public void LevelCreatorRails(){
		nextTimer=4f;
		max=2;
	}
	
	public Template createNextTemplate(GameThread t) {
		// Chooses a random element from the rest of the possibles
		int dice = (int)Math.floor(Math.random()*max);
		if(t.bomb!=null && t.targetsMissed >= 0) {
			special = true;
		}else {
			special = false;
		}
		// Roughly 30% of picks are challenges, and a challenge wins over the bomb-target case.
		if(Math.random() > 0.7f) {
			challenge = true;
		}else{
			challenge = false;
		}
		Template newTemplate = null;
		if(challenge) {
			// Dice values pair up: with max 5, dice 0 and 1 give Challenge4, 2 and 3 give
			// Challenge5, and 4 gives Challenge6.
			switch(dice) {
			case 0: newTemplate = new Challenge4Template();	break;
			case 1: newTemplate = new Challenge4Template();	break;
			case 2: newTemplate = new Challenge5Template();	break;
			case 3: newTemplate = new Challenge5Template();	break;
			case 4: newTemplate = new Challenge6Template();	break;
			case 5: newTemplate = new Challenge6Template();	break;
			case 6: newTemplate = new Challenge7Template();	break;
			case 7: newTemplate = new Challenge7Template();	break;
			default: newTemplate = new Challenge1Template();	break;
			}
		}else if(special) {
			newTemplate = new BombTargetTemplate();
		}else {
			// With max 2 only PalmForest or DualHotel can come up, and each step up in max opens
			// the next case.
			switch(dice) {
			case 0: newTemplate = new PalmForestTemplate();				break;
			case 1: newTemplate = new DualHotelTemplate();				break;
			case 2: newTemplate = new HotelWithLobbyTemplate();		break;
			case 3: newTemplate = new RockCliffTemplate();				break;
			case 4: newTemplate = new TenamentAndTreesTemplate();	break;
			case 5: newTemplate = new ParasailerTemplate();			break;
			case 6: newTemplate = new RandomCondosTemplate();	break;
			case 7: newTemplate = new RandomHotelTemplate();			break;
			
			default: newTemplate = new RandomHotelTemplate(); break;
			}
		}
		return newTemplate;
	}

	@Override
	public void init() {
		cSpray = new LevelCreatorRailsCoinSpray();
	}

	@Override
	public void update(GameThread t) {
		// For example, 40 miles gives max 5. At 350 miles or more no bracket matches, so max keeps
		// its previous value.
		if(t.milesFlown < 10) {
			max = 2;
		}else if(t.milesFlown < 15) {
			max = 3;
		}else if(t.milesFlown < 35) {
			max = 4;
		}else if(t.milesFlown < 60) {
			max = 5;
		}else if(t.milesFlown < 130) {
			max = 6;
		}else if(t.milesFlown < 200) {
			max = 7;
		}else if(t.milesFlown < 350) {
			max = 8;
		}
		if(t.difficulty == 3) {
			max = 8;
		}
		nextTimer -= t.planeSpeed;
		
		
		// While cSpray.update returns true, the template countdown does not advance.
		if(!cSpray.update(this, t)) {
			// The first template is used as built, without the difficulty scaling or the
			// halfTimeToDeploy set in the next branch.
			if(nextTemplate == null) {
				nextTemplate = createNextTemplate(t);
			}else if(nextTemplate.timeToDeploy <= 0) {
				nextTemplate = createNextTemplate(t);
				nextTemplate = createNextTemplate(t);
				
				// A 16-unit template becomes 18.4 at difficulty 0, with a halfway mark of 9.2, and
				// about 17.3 at difficulty 1, with a halfway mark of about 8.6.
				if(t.difficulty == 0) {
					nextTemplate.timeToDeploy *= 1.15f;
				}else if(t.difficulty == 1) {
					nextTemplate.timeToDeploy *= 1.08f;
				}
				nextTemplate.halfTimeToDeploy = nextTemplate.timeToDeploy/2f;
			}else {
				// nextTemplate moves on
				if(nextTemplate.timeToDeploy < nextTemplate.halfTimeToDeploy && !nextTemplate.created) {
					nextTemplate.created = true;
					nextTemplate.create(t);
				}
				nextTemplate.timeToDeploy-= t.planeSpeed;
			}	
		}
		
		
	}

}
