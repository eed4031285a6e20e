/*
 * Invoked by RoundCornerBorderView after each measure pass, once the view has sized itself to the
 * screen.
 */
package com.galleza.roundcorner.ui.widget;

public interface MeasureCallback {
    void onMeasured();
}
