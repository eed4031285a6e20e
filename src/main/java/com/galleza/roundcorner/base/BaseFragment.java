/*
 * Gives fragments a shared context, set when their view is made, and helpers that rely on it: a
 * short toast, a colour swatch drawn as a circle, and a service start that reports a changed
 * preference key. Subclasses supply the layout id and the two data steps run on each view
 * creation.
 */
package com.galleza.roundcorner.base;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.galleza.roundcorner.service.LocalControllerService;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds its views, then loads data with initData and shows it with
 * updateViews.
 */
public abstract class BaseFragment extends Fragment {

    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helpers below read this field, so they need onCreateView to have run first; it is
        // taken again on every view creation.
        context = getActivity();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // initData comes before updateViews so the views are filled from data that is already
        // loaded; both run again each time the view is recreated.
        initData();
        updateViews();
        return view;
    }

    protected abstract void initData();

    protected abstract void updateViews();

    protected abstract int getLayoutId();

    protected void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a colour as a filled circle.
     */
    public void setViewColor(ImageView imageView, int color) {
        // A new drawable per call, so two image views never share one mutable drawable.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        imageView.setImageDrawable(drawable);
    }

    /**
     * The intent action is the preference key; LocalControllerService applies it.
     */
    public void notifyPreferenceChanged(String key) {
        Intent intent = new Intent(context, LocalControllerService.class);
        intent.setAction(key);
        context.startService(intent);
    }
}
