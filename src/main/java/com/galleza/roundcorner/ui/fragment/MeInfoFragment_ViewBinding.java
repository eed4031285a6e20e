/*
 * Wires the views of MeInfoFragment's layout to its annotated field and handler methods. It looks
 * up each required view, stores the switch in the fragment's field, and installs listeners that
 * forward events to the matching method. Each view is also kept in a field so that unbind can
 * remove its listener later. After unbind runs once, the target is null and a second call throws.
 */
package com.galleza.roundcorner.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galleza.roundcorner.R;

public class MeInfoFragment_ViewBinding implements Unbinder {
    private MeInfoFragment target;

    private View hideRecentView;
    private View autoRestartView;
    private View favoriteView;
    private View codeView;
    private View joinGroupView;
    private View aboutView;

    /**
     * Must receive the inflated root view; every lookup below is required, so a layout missing any
     * of these ids fails here.
     */
    public MeInfoFragment_ViewBinding(final MeInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description in its message if the id is absent.
        view = Utils.findRequiredView(source, R.id.sw_hide_recent_enable, "field 'mSwHideRecent' and method 'onHideRecentEnableChanged'");
        // castView throws if the view is not a Switch, naming the field in the error.
        target.mSwHideRecent = Utils.castView(view, R.id.sw_hide_recent_enable, "field 'mSwHideRecent'", Switch.class);
        hideRecentView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onHideRecentEnableChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto_restart, "method 'toRestart'");
        autoRestartView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toRestart();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_favorite, "method 'favorite'");
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.favorite();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code, "method 'toGithub'");
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toGithub();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join_group, "method 'joinQQGroup'");
        joinGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.joinQQGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'about'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.about();
            }
        });
    }

    @Override
    public void unbind() {
        // Held in a local because the field is nulled below, while the local is still needed to
        // clear the fragment's view field.
        MeInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling first makes any later unbind call hit the check above.
        this.target = null;

        target.mSwHideRecent = null;

        ((CompoundButton) hideRecentView).setOnCheckedChangeListener(null);
        hideRecentView = null;
        autoRestartView.setOnClickListener(null);
        autoRestartView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        codeView.setOnClickListener(null);
        codeView = null;
        joinGroupView.setOnClickListener(null);
        joinGroupView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
    }

}
