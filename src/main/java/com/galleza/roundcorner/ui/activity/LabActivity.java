/*
 * Picks the danmaku rail skin. init shows the saved rail drawable in the preview and lists
 * SkinResources.railDrawableIds; the adapter reports a pick through onSkinSelected, which stores
 * it and updates the preview.
 */
package com.galleza.roundcorner.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.adapter.SkinAdapter;
import com.galleza.roundcorner.adapter.SkinListener;
import com.galleza.roundcorner.base.BaseActivity;
import com.galleza.roundcorner.utils.PreferenceUtils;
import com.galleza.roundcorner.utils.SkinResources;

/**
 * Lists the danmaku rail skins; the chosen one is saved for the next danmaku and shown in the
 * preview strip.
 */
public class LabActivity extends BaseActivity implements SkinListener {

    ImageView mIvDanmuRail;
    RecyclerView mRvSkinList;
    LinearLayout mDanmuLayout;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_lab;
    }

    @Override
    protected final void init() {
        // The stored value goes straight to setImageResource, so it must be a drawable resource
        // id.
        mIvDanmuRail.setImageResource(PreferenceUtils.getInt(this, "danmu_skin_rail_res_id"));
        SkinAdapter adapter = new SkinAdapter(SkinResources.railDrawableIds, this);
        adapter.listener = this;
        mRvSkinList.setLayoutManager(new LinearLayoutManager(this));
        mRvSkinList.setAdapter(adapter);
    }

    @Override
    public void onSkinSelected(Integer id) {
        // The raw resource id is stored, not its position in the list.
        PreferenceUtils.putInt(this, "danmu_skin_rail_res_id", id);
        mIvDanmuRail.setImageResource(id);
    }

    void back() {
        finish();
    }
}
