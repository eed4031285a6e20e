/*
 * Repeating tick that swings a DynamicBgView back and forth: 40 forward steps, then 40 back steps,
 * one every 100 ms, so each direction lasts 4 seconds.
 */
package com.galleza.roundcorner.ui.widget;

final class DynamicBgTicker implements Runnable {
    final DynamicBgView owner;

    DynamicBgTicker(DynamicBgView dynamicBgView) {
        this.owner = dynamicBgView;
    }

    public final void run() {
        if (this.owner.forwardSteps < 40) {
            this.owner.swingForward();
            this.owner.forwardSteps++;
            if (this.owner.forwardSteps == 40) {
                this.owner.backSteps = 0;
            }
        } else {
            this.owner.swingBack();
            this.owner.backSteps++;
            if (this.owner.backSteps == 40) {
                this.owner.forwardSteps = 0;
            }
        }
        // Reposts itself, so the loop keeps going until this runnable is removed from the handler.
        this.owner.handler.postDelayed(this, 100);
    }
}
