package com.galleza.roundcorner.ui.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.adapter.NotificationAdapter;
import com.galleza.roundcorner.model.notification.NotificationInfo;
import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.utils.DisplayUtils;

import java.util.List;

/**
 * Window listing the collected notifications beside the floating icon, with a clear control below
 * the rows. It removes itself a while after it was last shown or moved.
 */
public final class NotificationListView extends FrameLayout {
    public static final String TAG = NotificationListView.class.getSimpleName();
    private static final int DISMISS_DELAY = 5000;

    public NotificationAdapter adapter;
    public ClearListener clearListener;
    public Handler mHandler;
    // Height of one row; the owner sets viewHeight from it and the row count.
    public int itemHeight;
    public int viewHeight;
    private int viewWidth;
    private Context mContext;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    public final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public NotificationListView(Context context) {
        super(context);
        this.mContext = context;
        this.mHandler = new Handler(Looper.getMainLooper());
        this.windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        this.itemHeight = getResources().getDimensionPixelSize(R.dimen.notification_item_height);
        this.viewWidth = getResources().getDimensionPixelSize(R.dimen.notification_list_width);
        // An empty list still has room for the clear control.
        this.viewHeight = 2 * itemHeight;
        LayoutInflater.from(mContext).inflate(R.layout.layout_notification_list, this);
        this.adapter = new NotificationAdapter(mContext);
        RecyclerView recyclerView = findViewById(R.id.rv_notification_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_clear).setOnClickListener(new ClearClickListener(this));

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.width = viewWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Same window type choice as the icon's.
        if (AppInitializer.useToastWindow()) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (AppInitializer.useOverlayWindow()) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (DisplayUtils.getWindowTypeLevel(mContext) > 0) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
    }

    public List<NotificationInfo> getNotificationInfos() {
        return adapter.notifications;
    }

    /**
     * Shows the list beside an icon whose window is at (x, y): right of it on the left half of
     * the screen, left of it on the right half, kept above the bottom edge. The dismiss countdown
     * starts over.
     */
    public void showAt(float x, float y) {
        int iconSize = DisplayUtils.getIconSize(mContext);
        int screenHeight = DisplayUtils.getScreenHeight(mContext);
        layoutParams.x = x < DisplayUtils.getScreenWidth(mContext) / 2 ? (int) x + iconSize : (int) x - viewWidth;
        layoutParams.y = Math.min((int) y, screenHeight - viewHeight);
        if (isAttachedToWindow()) {
            windowManager.updateViewLayout(this, layoutParams);
        } else {
            windowManager.addView(this, layoutParams);
        }
        mHandler.removeCallbacks(dismissRunnable);
        mHandler.postDelayed(dismissRunnable, DISMISS_DELAY);
    }

    public void dismiss() {
        mHandler.removeCallbacks(dismissRunnable);
        if (isAttachedToWindow()) {
            windowManager.removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // (rows, at most 4, + 2) item heights, as set by the owner before requestLayout.
        super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
    }
}
