/*
 * Decides which obstacle template comes next and when it is built. update sets max from the miles
 * flown. While the coin spray reports it is not active, update runs a single template through its
 * cycle: pick it, stretch its deploy time by difficulty, build it once half that time has passed,
 * and replace it when the time runs out. createNextTemplate returns a bomb target whenever the
 * bomb rule holds. Otherwise it draws a 30% challenge pool or the regular square and slide blocks.
 */
package cn.garlabex.papersplaneh.states.game.levels.level3;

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

	public int nextDice = 0;
	public float nextTimer;
	/**
	 * Exclusive upper bound for the die d rolled in createNextTemplate.
	 */
	public int max;
	public Template nextTemplate;
	public LevelCreatorRailsCoinSpray cSpray;
	public float nextCoinTimer;
	public boolean challenge;
	public boolean special;
	
	public void LevelCreatorRails() {
		nextTimer = 4;
		max = 2;
	}

	public Template createNextTemplate(GameThread gameThread) {
		// d is an integer in [0, max). For example, max 4 gives 0 to 3.
		int d = (int)Math.floor(Math.random()*max);
		// Any live bomb qualifies once targetsMissed is zero or more, and this check wins over
		// every other choice.
		if (gameThread.bomb != null && gameThread.targetsMissed >= 0)
			special = true;
		else
			special = false;
		if (Math.random() > 0.7f)
			challenge = true;
		else
			challenge = false;

		if (special)
			return new BombTargetTemplate();
		else if (challenge) {
			// d reaches 7 only when max is 8. A 0 gives a forest, and any value without a case
			// falls back to Challenge1Template.
			switch (d) {
			case 0:
				return new ForestTemplate();
			case 1:
				return new Challenge1Template();
			case 2:
				return new Challenge2Template();
			case 3:
				return new Challenge3Template();
			case 4:
				return new Challenge4Template();
			case 5:
				return new Challenge5Template();
			case 6:
				return new Challenge6Template();
			case 7:
				return new Challenge7Template();
			}
			return new Challenge1Template();
		} else {
			
			if (special)
				return new BombTargetTemplate();
			else
				switch (d) {
				case 0:
					return new SquareBlockTemplate();
				case 1:
					return new SlideBlockTemplate();
				}
			return new SquareBlockTemplate();
		}
	}

	public void init() {
		cSpray = new LevelCreatorRailsCoinSpray();
	}
	
	public void update(GameThread gameThread) {
		// max steps from 2 up to 8 as the miles grow. At 350 or more no branch runs, and max keeps
		// its previous value.
		if (gameThread.milesFlown < 10)
			max = 2;
		else if (gameThread.milesFlown < 15)
			max = 3;
		else if (gameThread.milesFlown < 35)
			max = 4;
		else if (gameThread.milesFlown < 60)
			max = 5;
		else if (gameThread.milesFlown < 130)
			max = 6;
		else if (gameThread.milesFlown < 200)
			max = 7;
		else if (gameThread.milesFlown < 350)
			max = 8;
		// Difficulty 3 uses the full challenge range from the start.
		if (gameThread.difficulty==3)
			max=8;
		
		nextTimer -= gameThread.planeSpeed;
		
		// While cSpray.update returns true, templates are neither picked nor counted down.
		if (!cSpray.update(this, gameThread)) {
		
			if (nextTemplate==null) {
				nextTemplate = createNextTemplate(gameThread);
			} else {
				if (nextTemplate.timeToDeploy <= 0) {
					nextTemplate = createNextTemplate(gameThread);
					// At difficulty 0 the deploy time grows by 15%, and at difficulty 1 by 8%. For
					// example, a deploy time of 12 becomes 13.8, with a half of 6.9. The first
					// template, made while nextTemplate is null, skips this scaling and the
					// halving below.
					if (gameThread.difficulty == 0)
						nextTemplate.timeToDeploy *= 1.15f;
					else if (gameThread.difficulty == 1)
						nextTemplate.timeToDeploy *= 1.08;
					nextTemplate.halfTimeToDeploy = nextTemplate.timeToDeploy / 2f;
				} else {
					// the template is built once half of its deploy time has passed
					if (nextTemplate.timeToDeploy < nextTemplate.halfTimeToDeploy && !nextTemplate.created) {
						// Set before create so that later ticks, where the condition still holds,
						// do not build the template again.
						nextTemplate.created = true;
						nextTemplate.create(gameThread);
					}
					// The countdown uses planeSpeed, so template spacing follows how far the plane
					// has flown rather than frame count.
					nextTemplate.timeToDeploy -= gameThread.planeSpeed;
				}
			}
			
		}

	}
	
	
	
	
}
