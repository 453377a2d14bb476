/*
 * Chooses and deploys the obstacle templates for this level. update first sets max from the miles
 * flown, then lets the coin spray run. Only when cSpray.update returns false does it manage a
 * single pending template, which createNextTemplate picks at random using an index from 0 to
 * max-1. A template's timeToDeploy counts down by planeSpeed on each update, and its create runs
 * once when the count drops below half. A new template replaces it when the count reaches zero.
 * init must run before update, since init creates cSpray.
 */
package cn.garlabex.papersplaneh.states.game.levels.level0;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.LevelCreator;
import cn.garlabex.papersplaneh.states.game.levels.LevelCreatorRailsCoinSpray;
import cn.garlabex.papersplaneh.states.game.levels.Template;
import cn.garlabex.papersplaneh.states.game.levels.common.BombTargetTemplate;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge1Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge2Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge3Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge4Template;

public class LevelCreator_level0 extends LevelCreator {

	public float nextTimer;
	public float nextCoinTimer;
	/**
	 * This is the exclusive upper bound for the random index in createNextTemplate; update assigns
	 * it a value from 2 to 8.
	 */
	public int max;
	public int nextDice = 0;
	public Template nextTemplate;
	
	public LevelCreatorRailsCoinSpray cSpray;
	
	public boolean challenge;
	public boolean special;
	
	public void LevelCreatorRails() {
		nextTimer = 4;
		max = 2;
	}
	
	public Template createNextTemplate(GameThread thread) {
		// A challenge is picked when random exceeds 0.7, about 30% of the time, and it takes
		// priority over special; special requires a bomb and targetsMissed ≥ 0. For example, max 2
		// gives m of 0 or 1, which maps to Challenge1Template, or to ForestTemplate outside
		// challenges.
		int m = (int)Math.floor(Math.random()*max);
		if(thread.bomb != null && thread.targetsMissed >= 0)
			special = true;
		else
			special = false;
		if(Math.random() > 0.7f) {
			challenge = true;
		}
		else
			challenge = false;
		Template t;
		if(challenge) {
			switch(m) {
			case 0:
				t = new Challenge1Template();
				break;
			case 1:
				t = new Challenge1Template();
				break;
			case 2:
				t = new Challenge2Template();
				break;
			case 3:
				t = new Challenge2Template();
				break;
			case 4:
				t = new Challenge3Template();
				break;
			case 5:
				t = new Challenge3Template();
				break;
			case 6:
				t = new Challenge4Template();
				break;
			case 7:
				t = new Challenge4Template();
				break;
			default:
				t = new Challenge1Template();
				break;
			}
		}
		else if(special) {
			t = new BombTargetTemplate();
		}
		else {
			switch(m) {
			case 0:
				t = new ForestTemplate();
				break;
			case 1:
				t = new ForestTemplate();
				break;
			case 2:
				t = new HouseAndTreesTemplate();
				break;
			case 3:
				t = new OfficeBuildingAndTreesTemplate();
				break;
			case 4:
				t = new SuperMarketTemplate();
				break;
			case 5:
				t = new StadiumWithBlimpTemplate();
				break;
			case 6:
				t = new BridgeAndTreesTemplate();
				break;
			case 7:
				t = new WindTurbineTemplate();
				break;
			default:
				t = new ForestTemplate();
				break;
			}
		}
		return t;
	}
	
	@Override
	public void init() {
		cSpray = new LevelCreatorRailsCoinSpray();
	}

	@Override
	public void update(GameThread thread) {
		// The pool widens as miles grow: under 10 miles only indices 0 and 1 are used, and under
		// 350 miles up to 8 are used. At 350 miles or more, max keeps its last value, and
		// difficulty 3 opens all eight at once.
		if(thread.milesFlown < 10) {
			max = 2;
		}
		else if(thread.milesFlown < 15) {
			max = 3;
		}
		else if(thread.milesFlown < 35) {
			max = 4;
		}
		else if(thread.milesFlown < 60) {
			max = 5;
		}
		else if(thread.milesFlown < 130) {
			max = 6;
		}
		else if(thread.milesFlown < 200) {
			max = 7;
		}
		else if(thread.milesFlown < 350) {
			max = 8;
		}
		
		if(thread.difficulty == 3)
			max = 8;
		
		nextTimer -= thread.planeSpeed;
			
		if(!cSpray.update(this, thread)) {
			// The first template is taken as created, without the difficulty scaling or the
			// halfTimeToDeploy assignment done in the branch below.
			if(nextTemplate == null)
				nextTemplate = createNextTemplate(thread);
			else
			if(nextTemplate.timeToDeploy <= 0) {
				nextTemplate = createNextTemplate(thread);
				// Lower difficulties stretch the delay, with difficulty 0 multiplying it by 1.5
				// and difficulty 1 by 1.25. For example, HouseAndTreesTemplate's 10 becomes 15 or
				// 12.5, with halfTimeToDeploy 7.5 or 6.25.
				if(thread.difficulty == 0)
					nextTemplate.timeToDeploy *= 1.5;
				else
					if(thread.difficulty == 1)
						nextTemplate.timeToDeploy *= 1.25;
				nextTemplate.halfTimeToDeploy = nextTemplate.timeToDeploy / 2f;
			}
			else {
				// The created flag keeps create from running more than once per template, and this
				// check happens before this update's decrement.
				if(nextTemplate.timeToDeploy < nextTemplate.halfTimeToDeploy && !nextTemplate.created) {
					nextTemplate.created = true;
					nextTemplate.create(thread);
				}
				nextTemplate.timeToDeploy -= thread.planeSpeed;
			}
		}
	}
}
