/*
 * Opens the "me" tab of HomeActivity and checks the intent each row starts, reading the action and
 * data of the next started activity. The hide-recent switch is checked in three cases. It saves
 * true only after the confirmation dialog's positive button, saves false as soon as it is
 * unchecked, and reverts when the dialog is cancelled. A second test makes activity starts fail
 * when no handler exists, so the join-group row falls back to a toast.
 */
package com.galleza.roundcorner.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.ui.activity.HomeActivity;
import com.galleza.roundcorner.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeInfoFragmentTest {

    /**
     * Set by open() and used by every click helper; it must be called first.
     */
    private Activity activity;

    /**
     * Builds a fresh HomeActivity, clicks the tab and returns the fragment now in the container.
     */
    private MeInfoFragment open() {
        activity = Robolectric.setupActivity(HomeActivity.class);
        click(R.id.tv_me_info);
        return (MeInfoFragment) activity.getFragmentManager().findFragmentById(R.id.fl_container);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the started intent's action and data joined by a space; an unset action prints as
     * "null".
     */
    private String clickData(int id) {
        click(id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData();
    }

    /**
     * Presses a button on the most recent dialog and drains the looper, so its listener's work has
     * run.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsStartIntentsAndHideRecentAsksBeforeSaving() {
        MeInfoFragment fragment = open();
        String pkg = activity.getPackageName();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + pkg, clickData(R.id.tv_auto_restart));
        assertEquals(Intent.ACTION_VIEW + " http://appstore.example/item?docid=0000", clickData(R.id.tv_favorite));
        assertEquals(Intent.ACTION_VIEW + " https://code.example/RoundCorner", clickData(R.id.tv_code));
        // The join-group intent has no action, hence the leading "null".
        assertTrue(clickData(R.id.tv_join_group).startsWith("null mqqopensdkapi://bizAgent/qm/qr?"));
        click(R.id.tv_about);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        fragment.mSwHideRecent.setChecked(true);
        // Checking the switch only opens a dialog; nothing is saved until the positive button is
        // pressed.
        assertFalse(PreferenceUtils.getBoolean(activity, "hide_recent"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(PreferenceUtils.getBoolean(activity, "hide_recent"));

        fragment.mSwHideRecent.setChecked(false);
        // Unchecking saves false straight away, with no dialog.
        assertFalse(PreferenceUtils.getBoolean(activity, "hide_recent"));
        fragment.mSwHideRecent.setChecked(true);
        press(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling both unchecks the switch and leaves the stored value false.
        assertFalse(fragment.mSwHideRecent.isChecked());
        assertFalse(PreferenceUtils.getBoolean(activity, "hide_recent"));
    }

    @Test
    public void joinGroupWithoutHandlerShowsToast() {
        open();
        // With checkActivities on, startActivity throws when nothing resolves the intent, which
        // leads to the toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.tv_join_group);
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }
}
