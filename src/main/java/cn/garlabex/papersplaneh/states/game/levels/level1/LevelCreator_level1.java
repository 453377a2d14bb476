/*
 * Chooses and deploys this level's obstacle templates. update widens the range of template types
 * as miles flown grow and lets the coin-spray helper run first. When the helper returns false,
 * update drives one pending template through a countdown: it builds it into the world once half
 * the deploy time has passed and replaces it when the time reaches zero.
 */
package cn.garlabex.papersplaneh.states.game.levels.level1;

import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.LevelCreator;
import cn.garlabex.papersplaneh.states.game.levels.LevelCreatorRailsCoinSpray;
import cn.garlabex.papersplaneh.states.game.levels.Template;
import cn.garlabex.papersplaneh.states.game.levels.common.BombTargetTemplate;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge1Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge3Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge4Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge5Template;
import cn.garlabex.papersplaneh.states.game.levels.common.Challenge6Template;

public class LevelCreator_level1 extends LevelCreator
{

	/**
	 * Created in init and used on every update, so init must run first.
	 */
	public LevelCreatorRailsCoinSpray cSpray;

	public Template nextTemplate;
	public int nextDice = 0;
	public float nextCoinTimer;
	public float nextTimer;

	public void LevelCreatorRails()
	{
		nextTimer = 4.0f;
		max = 2;
	}

	public int max;
	public boolean special;
	public boolean challenge;

	public Template createNextTemplate(GameThread gameThread)
	{

		Template next = null;

		// type ranges over 0 to max - 1, so max = 2 allows only cases 0 and 1 of either switch.
		int type = (int) Math.floor(Math.random() * max);
		if (gameThread.bomb != null && gameThread.targetsMissed >= 0)
		{
			special = true;
		}
		else
		{
			special = false;
		}

		// Challenges come up about 30% of the time and take priority over both the bomb target and
		// scenery.
		if (Math.random() > 0.7f)
		{
			challenge = true;
		}
		else
		{
			challenge = false;
		}

		if (challenge)
		{
			switch (type)
			{
				case 0:
					next = new Challenge3Template();
					break;
				case 1:
					next = new Challenge3Template();
					break;
				case 2:
					next = new Challenge4Template();
					break;
				case 3:
					next = new Challenge4Template();
					break;
				case 4:
					next = new Challenge5Template();
					break;
				case 5:
					next = new Challenge5Template();
					break;
				case 6:
					next = new Challenge6Template();
					break;
				case 7:
					next = new Challenge6Template();
					break;
				default:
					next = new Challenge1Template();
			}
		}
		else
		{
			if (special)
			{
				next = new BombTargetTemplate();
			}
			else
			{
				switch (type)
				{
					case 0:
						next = new CityParkTemplate();
						break;
					case 1:
						next = new TenamentAndTreesTemplate();
						break;
					case 2:
						next = new OfficeBuildingAndTreesTemplate();
						break;
					case 3:
						next = new BridgeAndTreesTemplate();
						break;
					case 4:
						next = new RandomCondosTemplate();
						break;
					case 5:
						next = new LiftsTemplate();
						break;
					case 6:
						next = new AirportTemplate();
						break;
					case 7:
						next = new CasinoTemplate();
						break;
					case 8:
						next = new TunnelTemplate();
						break;
					default:
						next = new CityParkTemplate();
				}
			}
		}
		return next;
	}


	@Override
	public void init()
	{
		cSpray = new LevelCreatorRailsCoinSpray();
	}

	@Override
	public void update(GameThread gameThread)
	{
		// For example, 40 miles gives max = 5, so types 0 to 4. From 350 miles on no branch
		// matches and max keeps its last value.
		if (gameThread.milesFlown < 10)
		{
			max = 2;
		}
		else if (gameThread.milesFlown < 15)
		{
			max = 3;
		}
		else if (gameThread.milesFlown < 35)
		{
			max = 4;
		}
		else if (gameThread.milesFlown < 60)
		{
			max = 5;
		}
		else if (gameThread.milesFlown < 130)
		{
			max = 6;
		}
		else if (gameThread.milesFlown < 200)
		{
			max = 7;
		}
		else if (gameThread.milesFlown < 350)
		{
			max = 8;
		}

		// Difficulty 3 opens eight types at once, regardless of distance.
		if (gameThread.difficulty == 3)
		{
			max = 8;
		}

		nextTimer -= gameThread.planeSpeed;

		if (!cSpray.update(this, gameThread))
		{
			// The first pending template is chosen without the difficulty scaling applied below.
			if (nextTemplate == null)
			{
				nextTemplate = createNextTemplate(gameThread);
			}
			else if (nextTemplate.timeToDeploy <= 0)
			{
				nextTemplate = createNextTemplate(gameThread);

				// give more room on the easier difficulties
				if (gameThread.difficulty == 0)
				{
					// Example: a 20-unit airport becomes 27 on difficulty 0 and 23 on difficulty
					// 1, halved to 13.5 or 11.5 for the build point.
					nextTemplate.timeToDeploy = (nextTemplate.timeToDeploy * 1.35f);
				}
				else if (gameThread.difficulty == 1)
				{
					nextTemplate.timeToDeploy = (nextTemplate.timeToDeploy * 1.15f);
				}
				nextTemplate.halfTimeToDeploy = nextTemplate.timeToDeploy / 2.0f;
			}
			else
			{
				// created makes the template's create run once, on the first frame its remaining
				// time drops below half.
				if (nextTemplate.timeToDeploy < nextTemplate.halfTimeToDeploy && !nextTemplate.created)
				{
					nextTemplate.created = true;
					nextTemplate.create(gameThread);
				}
				nextTemplate.timeToDeploy -= gameThread.planeSpeed;
			}
		}
	}


}
