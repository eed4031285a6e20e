/*
 * Fixed table of rail drawable ids indexed by skin position; its first entry is the
 * "danmu_skin_rail_res_id" default in PreferenceUtils.
 */
package com.galleza.roundcorner.utils;

import com.galleza.roundcorner.R;

/**
 * The danmaku rail skins, in preview order.
 */
public final class SkinResources {

    /**
     * Twelve ids, so valid positions run from 0 to 11.
     */
    public static final int[] railDrawableIds = {
            R.drawable.danmu_skin_rail_1, R.drawable.danmu_skin_rail_2, R.drawable.danmu_skin_rail_3,
            R.drawable.danmu_skin_rail_4, R.drawable.danmu_skin_rail_5, R.drawable.danmu_skin_rail_6,
            R.drawable.danmu_skin_rail_7, R.drawable.danmu_skin_rail_8, R.drawable.danmu_skin_rail_9,
            R.drawable.danmu_skin_rail_10, R.drawable.danmu_skin_rail_11, R.drawable.danmu_skin_rail_12
    };

    private SkinResources() {
    }
}
