/*
 * Startup screen whose init does all the work: it lets the window draw behind the status bar,
 * calls AppInitializer.initialize, starts AppLoadTask when the stored database version differs
 * from the schema version, starts two services, opens HomeActivity and finishes itself.
 */
package com.galleza.roundcorner.ui.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.base.BaseActivity;
import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.utils.PreferenceUtils;
import com.galleza.roundcorner.model.apps.AppDatabase;
import com.galleza.roundcorner.model.apps.AppLoadTask;
import com.galleza.roundcorner.service.LocalControllerService;
import com.galleza.roundcorner.service.RemoteService;

public class SplashActivity extends BaseActivity {

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected final void init() {
        setStatusTranslucent();
        // The import loads icons through the context that initialize keeps, so it comes first.
        AppInitializer.initialize(this);
        int dbVersionInPrefs = PreferenceUtils.getInt(this, "db_version");
        int dbVersionInSchema = AppDatabase.getInstance(this).daoMaster.getSchemaVersion();
        // Reload the app data when the stored schema version no longer matches
        if (dbVersionInPrefs != dbVersionInSchema) {
            AppLoadTask.start(this);
            // Example: stored 2 and schema 3 differ, so the task starts and 3 is written; on the
            // next launch both read 3 and the task is skipped. The version is written as soon as
            // start returns.
            PreferenceUtils.putInt(this, "db_version", dbVersionInSchema);
        }
        RemoteService.startRemoteService(this);
        LocalControllerService.startCornerService(this);
        HomeActivity.start(this);
        finish();
    }

    private void setStatusTranslucent() {
        Window window = getWindow();
        int flag = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.addFlags(flag);
        // setSystemUiVisibility replaces the decor view's flags with exactly these two, so content
        // is laid out behind the status bar.
        flag = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(flag);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 124:
                if (grantResults != null && grantResults.length > 0) {
                    // The break leaves only this loop, so onPermissionDenied runs at most once:
                    // for [GRANTED, DENIED, DENIED] it fires at i = 1. A null or empty array
                    // reports nothing.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            onPermissionDenied();
                            break;
                        }
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
