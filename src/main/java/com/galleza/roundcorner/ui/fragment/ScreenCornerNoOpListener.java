/*
 * Dialog button listener for ScreenCornerFragment whose onClick is empty, so pressing that button
 * leaves the fragment untouched.
 */
package com.galleza.roundcorner.ui.fragment;

import android.content.DialogInterface;

final class ScreenCornerNoOpListener implements DialogInterface.OnClickListener {
    final ScreenCornerFragment fragment;

    ScreenCornerNoOpListener(ScreenCornerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
