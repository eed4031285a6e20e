/*
 * Callback whose onClear ClearClickListener calls when its view is clicked.
 */
package com.galleza.roundcorner.ui.widget;

public interface ClearListener {
	void onClear();
}
