/*
 * Opens LabActivity and checks that its skin list has one row per entry in
 * SkinResources.railDrawableIds. Tapping row 2 must store that row's drawable id under
 * "danmu_skin_rail_res_id" and show it in the rail preview. The back arrow must then finish the
 * activity.
 */
package com.galleza.roundcorner.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galleza.roundcorner.utils.PreferenceUtils;
import com.galleza.roundcorner.utils.SkinResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabActivityTest {

    @Test
    public void tapOnThirdSkinStoresAndPreviewsItAndBackFinishes() {
        LabActivity activity = Robolectric.setupActivity(LabActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter must have exactly as many rows as the drawable id array has entries.
        assertEquals(SkinResources.railDrawableIds.length, activity.mRvSkinList.getAdapter().getItemCount());
        int id = SkinResources.railDrawableIds[2];

        // Position 2 only has a view holder after the looper was idled above and the list had laid
        // out.
        activity.mRvSkinList.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(id, PreferenceUtils.getInt(activity, "danmu_skin_rail_res_id"));
        // The preview's drawable must have been created from the same resource id that was saved.
        assertEquals(id, shadowOf(activity.mIvDanmuRail.getDrawable()).getCreatedFromResId());

        // Drains work posted by the tap before back is clicked, so the click reaches the back
        // arrow's listener.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(com.galleza.roundcorner.R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
