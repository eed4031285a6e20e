/*
 * Backs the "me" settings screen: initData loads a boolean flag from preferences and updateViews
 * puts it on the hide-from-recents switch, so initData has to run first for the switch to show the
 * stored state. The click handlers open external screens through intents. toRestart picks an
 * auto-start or settings screen by device maker and falls back to the general Settings page on any
 * exception. Turning the switch on while the loaded flag is false opens a confirmation dialog
 * whose buttons go to separate listener classes. Every other switch change is written to the same
 * "hide_recent" preference.
 */
package com.galleza.roundcorner.ui.fragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.base.BaseFragment;
import com.galleza.roundcorner.utils.PreferenceUtils;

/**
 * @description: 我的详情页
 * @file: MeInfoFragment
 */

public class MeInfoFragment extends BaseFragment {

    private static final String dcimPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/";
    private static final String TAG = MeInfoFragment.class.getSimpleName();
    private String[] donateOptions = new String[2];

    private boolean hideRecentEnabled;
    @BindView(R.id.sw_hide_recent_enable)
    Switch mSwHideRecent;

    /**
     * Attaches an empty Bundle as arguments, so the fragment carries no initial parameters.
     */
    public static MeInfoFragment newInstance() {

        Bundle bundle = new Bundle();
        MeInfoFragment fragment = new MeInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected final void initData() {
        // Replaces the two-slot placeholder array with the resource array, whatever its length.
        donateOptions = context.getResources().getStringArray(R.array.donate_select);
        // The same "hide_recent" key is written in onHideRecentEnableChanged.
        hideRecentEnabled = PreferenceUtils.getBoolean(context,"hide_recent");
    }

    @Override
    protected final void updateViews() {
        // Setting the state here fires the bound checked-change listener whenever the state
        // actually changes, which calls onHideRecentEnableChanged.
        mSwHideRecent.setChecked(hideRecentEnabled);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_me_info;
    }


    @OnClick(R.id.tv_auto_restart)
    void toRestart() {
        Intent intent = new Intent();
        try {
            // Needed because context is not guaranteed to be an Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = null;
            Log.e("AutoStartDemo", "******************当前手机型号为：" + android.os.Build.MANUFACTURER);

            // Build.MANUFACTURER is matched with case-sensitive equals, so a differently cased
            // maker string skips to the SDK-based branches.
            if (android.os.Build.MANUFACTURER.equals("Letv")) {
                // This branch and the two SDK branches leave comp null and target the screen by
                // action instead of by component.
                intent.setAction("com.letv.android.permissionautoboot");
            } else if (android.os.Build.MANUFACTURER.equals("samsung")) {
                comp = new ComponentName("com.samsung.android.sm_cn",
                        "com.samsung.android.sm.ui.ram.AutoRunActivity");
            } else if (android.os.Build.MANUFACTURER.equals("HUAWEI")) {
                comp = new ComponentName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity");
            } else if (android.os.Build.MANUFACTURER.equals("vivo")) {       //vivo
                comp = ComponentName
                        .unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity");
            } else if (android.os.Build.MANUFACTURER.equals("Meizu")) {
                comp = ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity");

            } else if (android.os.Build.MANUFACTURER.equals("OPPO")) {
                comp = ComponentName.unflattenFromString("com.oppo.safe/.permission.startup.StartupAppListActivity");

            } else if (android.os.Build.MANUFACTURER.equals("ulong")) {//酷派
                comp = new ComponentName("com.yulong.android.coolsafe",
                        ".ui.activity.autorun.AutoRunListActivity");

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings",
                        "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName",
                        context.getPackageName());
            }
            // With comp null this clears any explicit component, so the Letv and SDK branches
            // resolve by action. In the FROYO branch it also clears the class set just above.
            intent.setComponent(comp);
            // If no activity matches, startActivity throws and the catch below opens the general
            // Settings screen.
            context.startActivity(intent);
        } catch (Exception e) { //抛出异常就直接打开设置页面
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * 跳转到应用市场详情页
     */
    @OnClick(R.id.tv_favorite)
    void favorite() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("http://appstore.example/item?docid=0000");
        intent.setData(uri);
        // Uses the fragment's own startActivity, so no NEW_TASK flag is added, unlike toRestart.
        startActivity(intent);
    }

    /**
     * 跳转到源码仓库页面
     */
    @OnClick(R.id.tv_code)
    void toGithub() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("https://code.example/RoundCorner");
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * 跳转到QQ加群页面
     */
    @OnClick(R.id.tv_join_group)
    void joinQQGroup() {
        Intent intent = new Intent();
        // The intent has only data and no action, so it is resolved by the deep-link URI scheme.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_GROUP_KEY"));
        try {
            // Throws when no installed app handles the URI, which the catch turns into a toast.
            startActivity(intent);
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            showToast( "未安装手Q或安装的版本不支持");
        }
    }

    @OnCheckedChanged(R.id.sw_hide_recent_enable)
    void onHideRecentEnableChanged() {
        // The dialog appears only when the switch goes from off to on while the flag loaded in
        // initData is false. Saving or resetting is then left to the dialog's listeners.
        if (mSwHideRecent.isChecked() && !hideRecentEnabled) {
            new AlertDialog.Builder(context)
                    .setTitle("小提示")
                    .setMessage("开启开关，点击back键（不是home键）后应用将不会在任务列表里显示，请确保将软件加入白名单之后再隐藏，以防被系统杀死造成功能异常o(*￣︶￣*)o")
                    .setNegativeButton("取消", new HideRecentResetListener(this))
                    .setPositiveButton("确定", new HideRecentSaveListener(this))
                    .setOnCancelListener(new MeInfoCancelListener(this))
                    .create()
                    .show();
        } else {
            // Covers turning the switch off, and turning it on when the loaded flag was already
            // true, for example during the setChecked call in updateViews.
            PreferenceUtils.putBoolean(context,"hide_recent",mSwHideRecent.isChecked());
        }
    }


    /**
     * 一些使用说明等
     */
    @OnClick(R.id.tv_about)
    void about() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("说明");
        builder.setMessage("为了能保证软件能正常运行，请加入白名单，" +
                "并且允许软件自启动，耗电问题大可放心，我测试过，只要你不是一直让动画显示，基本可以忽略，" +
                "本软件初衷是为了好玩，希望大家一起探讨O(∩_∩)O");
        // The back key cannot dismiss the dialog, so only the button closes it.
        builder.setCancelable(false);
        builder.setNegativeButton("知道了", new MeInfoNoOpListener(this));
        builder.show();
    }


}
