/*
 * Drives a scripted tutorial run by choosing the next template and showing callouts as
 * tutorialCount rises. update runs on every tick. It sets max from milesFlown, lets cSpray act
 * first, and otherwise manages one pending Template. It calls createNextTemplate when the pending
 * template's timeToDeploy runs out, and calls create on it once, when half of that time has
 * passed. createNextTemplate keeps the run on star templates until game.combo reaches 4. It then
 * saves a "tutorial2" flag and quits the game a few templates later.
 */
package cn.garlabex.papersplaneh.states.game.levels.level4;

import android.content.Context;
import android.content.SharedPreferences;

import cn.garlabex.papersplaneh.PaperPlaneX;
import cn.garlabex.papersplaneh.R;
import cn.garlabex.papersplaneh.states.game.GameThread;
import cn.garlabex.papersplaneh.states.game.levels.LevelCreator;
import cn.garlabex.papersplaneh.states.game.levels.LevelCreatorRailsCoinSpray;
import cn.garlabex.papersplaneh.states.game.levels.Template;

public class LevelCreator_level4 extends LevelCreator {

    /**
     * Created in init; update calls it before anything else, so init must run before the first
     * update.
     */
    public LevelCreatorRailsCoinSpray cSpray;
    public boolean challenge;
    public int dice;
    /**
     * Set once game.combo reaches 4 during the star stage; after that, tutorialCount is no longer
     * held back.
     */
    public boolean finished;
    public int max;
    public float nextCoinTimer;
    public Template nextTemplate;
    public float nextTimer;
    public boolean special;
    /**
     * Goes up by one per createNextTemplate call, except during the star stage, where it is wound
     * back.
     */
    public int tutorialCount;
    public int nextDice = 0;

    /**
     * This method declares a return type, so it is not a constructor and sets these values only
     * when it is called; otherwise the field initializers and Java defaults apply.
     */
    public void LevelCreatorRails() {
        nextTimer = 4;
        tutorialCount = 0;
        max = 2;
        dice = 0;
        finished = false;
    }

    /**
     * Each call checks tutorialCount against the script steps, which may change dice, add
     * callouts, play sounds, save preferences or quit. It then advances the count and maps dice to
     * a template: 0 Empty, 1 Forest, 2 Star. Because dice keeps its value between calls, counts 6
     * to 9 give forests and counts 10 to 12 give empty segments.
     */
    public Template createNextTemplate (GameThread game) {

        Template nt = null;

        if (tutorialCount == 0) {
            dice = 0;
            game.calloutManager.addCallout(R.drawable.tutorial_welcome);
            PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.swoosh_great);
        }

        if (tutorialCount == 2) {
            dice = 0;
            game.calloutManager.addCallout(R.drawable.tutorial_tilt);
            PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.swoosh);
        }

        if (tutorialCount == 4) {
            dice = 0;
            game.calloutManager.addCallout(R.drawable.tutorial_resetcontrols);
            PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.swoosh);
        }

        if (tutorialCount == 6) {
            game.calloutManager.addCallout(R.drawable.tutorial_avoidtrees);
            PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.swoosh);
            dice = 1;
        }

        if (tutorialCount == 10 ) {
            dice = 0;
        }

        if (tutorialCount == 12) {
            game.calloutManager.addCallout(R.drawable.tutorial_collectstars);
            PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.swoosh_great);
        }

        // At count 12 both this callout and the one above are queued on the same call.
        if (tutorialCount == 12) {
            game.calloutManager.addCallout(R.drawable.tutorial_grabthreestars);
        }

        // Stay on the star stage until a combo of 4 is reached
        if (tutorialCount > 12 && !finished) {
            if (dice == 1) {
                dice = 2;
            } else {
                dice = 2;
            }
            if (game.combo >= 4) {
                finished = true;
            } else {
                tutorialCount --;
            }
        }

        if (tutorialCount == 14) {
            // save preferences
            PaperPlaneX.paperplane.soundPlayer.playAsset(R.raw.swoosh_great);
            game.calloutManager.addCallout(R.drawable.tutorial_contratulations);
            // commit writes the flag synchronously before the congratulation step continues; dice
            // is still 2 here, so stars keep coming.
            SharedPreferences pref = PaperPlaneX.paperplane.getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean("tutorial2", true);
            edit.commit();
        }

        if (tutorialCount == 16) {
            game.calloutManager.addCallout(R.drawable.tutorial_menu);
        }

        // The count reaches 18 four calls after the save; a StarTemplate is still built and
        // returned on this call.
        if (tutorialCount == 18) {
            game.quitInstantly();
        }

        tutorialCount++;

        switch (dice) {
        case 0: nt = new EmptyTemplate(); break;
        case 1: nt = new ForestTemplate(); break;
        case 2: nt = new StarTemplate(); break;
        }

        return nt;
    }

    @Override
    public void init () {
        this.cSpray = new LevelCreatorRailsCoinSpray();
    }

    /**
     * nextTimer is only decremented here. The template timers advance by game.planeSpeed, so
     * faster flight makes templates deploy sooner.
     */
    @Override
    public void update (GameThread game) {

        // Raise max with distance flown
        if (game.milesFlown < 10) {            
            max = 2;
        } else if (game.milesFlown < 30) {            
            max = 3;
        } else if (game.milesFlown < 50) {
            max = 4;
        } else if (game.milesFlown < 150) {
            max = 5;
        } else if (game.milesFlown < 250) {
            max = 6;
        } else if (game.milesFlown < 400) {
            max = 7;
        } else if (game.milesFlown < 500) {
            max = 8;
        }  

        this.nextTimer -= game.planeSpeed;

        // While cSpray.update returns true, this tick skips all template work, including the
        // countdown.
        if (this.cSpray.update(this, game)) {
        } else {

            // Create or time to next
            if (nextTemplate == null) {
                // The first template is used exactly as constructed; only templates replaced in
                // the branch below get the difficulty scaling and a freshly set halfTimeToDeploy.
                nextTemplate = createNextTemplate(game);
            } else {
                if (nextTemplate.timeToDeploy <= 0) {
                    nextTemplate = createNextTemplate(game);


                    // Scale deploy time by difficulty
                    if (game.difficulty == 0) {
                        nextTemplate.timeToDeploy *= 1.5f;
                    } else if (game.difficulty == 1) {
                        nextTemplate.timeToDeploy *= 1.25f;
                    }
                    nextTemplate.halfTimeToDeploy = nextTemplate.timeToDeploy / 2;
                } else {                    
                    // The created flag keeps create to a single call, which comes once the
                    // remaining time drops below half. With 37.5 that is after more than 18.75 has
                    // been counted off.
                    if (nextTemplate.timeToDeploy < nextTemplate.halfTimeToDeploy && !nextTemplate.created) {
                        nextTemplate.created = true;
                        nextTemplate.create(game);
                    }

                    // Decrement
                    nextTemplate.timeToDeploy -= game.planeSpeed;
                }
            }


        }

    }
}
