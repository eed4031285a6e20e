package com.galleza.roundcorner.ui.widget;

final class DynamicBgTicker implements Runnable {
    final DynamicBgView owner;

    DynamicBgTicker(DynamicBgView dynamicBgView) {
        this.owner = dynamicBgView;
    }

    /**
     * Steps forward for 40 ticks and then backward for 40, with each phase resetting the other
     * counter when it finishes.
     */
    public final void run() {
        if (this.owner.offsetX < 40) {
            this.owner.swingForward();
            this.owner.offsetX++;
            if (this.owner.offsetX == 40) {
                this.owner.offsetY = 0;
            }
        } else {
            this.owner.swingBack();
            this.owner.offsetY++;
            if (this.owner.offsetY == 40) {
                this.owner.offsetX = 0;
            }
        }
        // Reposts itself every 100 ms, so it keeps running until it is removed from the handler.
        this.owner.handler.postDelayed(this, 100);
    }
}
