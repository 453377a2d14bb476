/*
 * Queues callout texture ids and shows one at a time; init must run first to create the queue.
 * update counts nextCalloutTimer down by 1 per tick, or 0.5 on level 4. It uses timer / maxTimer
 * to slide xoffset out toward 2 while the ratio is above 0.8, and back toward 0 once it is 0.2 or
 * less. With xoffset back at or below 0, it takes the next queued id and a full timer.
 */
package cn.garlabex.papersplaneh.states.game;

import java.util.Vector;

public class CalloutManager {
    /**
     * Holds CalloutTexture items; index 0 is the next to show.
     */
    public Vector callouts;
    public float nextCalloutTimer;
    public int currentTexture;
    public float xoffset;
    public float ratio;
    public float maxTimer;

    public void addCallout(int callout) {
        callouts.add(new CalloutTexture(callout));
        if(nextCalloutTimer <= 1) {
            nextCalloutTimer = 1;
        }
        // A currentTexture of 0 means nothing is showing, and update does nothing until a callout
        // is added.
        if (currentTexture == 0) {
            currentTexture = callout;
        }
    }

    public void init() {
        currentTexture = 0;
        xoffset = 0;
        callouts = new Vector(0);
        maxTimer = 300;
        nextCalloutTimer =0 ;
    }

    public void update(double timeDifference, GameThread mainRef) {
        if (currentTexture != 0) {
            if(mainRef.level==4) {
                this.nextCalloutTimer -= 0.5f;
            } else {
                this.nextCalloutTimer--;
            }

            if (this.nextCalloutTimer < -1) {
                this.nextCalloutTimer = -1;
            }
            // With maxTimer 300, the slide out runs while the timer is above 240. xoffset reaches
            // 2 in 20 steps of 0.1, holds until the timer reaches 60, then returns in about 10
            // steps before the next id loads. On level 4 each phase takes twice as many ticks.
            ratio = nextCalloutTimer / maxTimer;
            if (ratio > 0.8f) {
                if (xoffset < 2) {
                    xoffset += 0.1f;
                }

            } else if (!(ratio > 0.2f)) {
                if (xoffset > 0) {
                    xoffset -= 0.2f;
                } else {
                    if(callouts.size() > 0 ) {
                        nextCalloutTimer = maxTimer;
                        currentTexture = ((CalloutTexture)callouts.get(0)).id;
                        callouts.remove(0);
                    }

                }
            }

        }
    }


}
