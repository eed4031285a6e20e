/*
 * Click handler that shows a short toast with a fixed message through the DanmuView's context; the
 * clicked view is ignored.
 */
package com.galleza.roundcorner.ui.widget;

import android.view.View;
import android.widget.Toast;

public final class ToastClickListener implements View.OnClickListener {
    final DanmuView owner;

    public ToastClickListener(DanmuView danmuView) {
        owner = danmuView;
    }

    public final void onClick(View view) {
        Toast.makeText(owner.mContext, "我被点击了", Toast.LENGTH_SHORT).show();
    }
}
