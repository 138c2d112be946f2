/*
 * Shows whether the app holds location, camera, storage-write, microphone and notification
 * permissions, and sends taps to system settings pages. Each onResume loads a fresh PackageManager
 * into the shared packageManager field. The refresh methods then read it and write an allowed or
 * not-allowed label, in gray or red, on the bound TextViews, so the labels update after the user
 * comes back from a settings page. onViewClicked, wired up by the generated binder, handles the
 * rows: permission rows go to the app permission settings through XXPermissions, and the battery
 * row goes to the battery-optimization list. The power and auto-start rows go to pages chosen by
 * Build.MANUFACTURER, with nested fallbacks to generic pages and then the app permission settings.
 */
package com.elneto.esh.activity.mine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.EventBus;

public class PermissonInfoActivity extends BaseAnnotationActivity {
    /**
     * These view fields are assigned by the generated ViewBinder, not in this class. They are null
     * before bind and after unbind.
     */
    TitleLayout tl;
    TextView tv_content_location;
    TextView tv_content_camera;
    TextView tv_content_photo;
    TextView tv_content_microphone;
    TextView tv_content_notice;

    /**
     * Set in onResume before the refresh calls that read it, and null until the first onResume.
     */
    private PackageManager packageManager;
    /**
     * Permission checks query this fixed package name, whereas checkBatteryOptimization and
     * openAutoStartSettings use getPackageName().
     */
    private String appPackage = "com.elneto.esh";

    /**
     * Filled by checkBatteryOptimization during onResume and read in the battery_button branch of
     * onViewClicked, so that branch relies on onResume having run.
     */
    private PowerManager powerManager = null;

    /**
     * 判断是否已经加入进省电模式白名单
     */
    private void checkBatteryOptimization() {
        // The manager is fetched again on every resume. The query below runs only on API 23 and
        // above, where isIgnoringBatteryOptimizations exists.
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String APP_PACKAGE = getPackageName();
            powerManager.isIgnoringBatteryOptimizations(APP_PACKAGE);
        }
    }


    /**
     * 获取设备厂商
     * <p>Build.MANUFACTURER 设备厂商</p>
     *
     * @return 设备厂商
     */
    private String getManufacturer() {
        // Callers compare this value case-sensitively against exact strings, so a value in
        // different case falls through to their default branches.
        return Build.MANUFACTURER;
    }

    /**
     * 刷新定位权限状态
     */
    private void refreshLocationStatus() {
        // Only the fine-location grant is checked for appPackage, so holding coarse location alone
        // shows as not allowed.
        boolean is_locationenable = packageManager.checkPermission("android.permission.ACCESS_FINE_LOCATION", appPackage) == PackageManager.PERMISSION_GRANTED;
        if (is_locationenable) {
            tv_content_location.setText("已允许");
            tv_content_location.setTextColor(getResources().getColor(R.color.gray_999999));
            // Posts LOCATION_YES or LOCATION_NO on the default EventBus on every refresh, even
            // when nothing changed. This is the only refresh method that posts an event.
            EventBus.getDefault().post(new MessageEvent("LOCATION_YES"));
        } else {
            tv_content_location.setText("未允许");
            tv_content_location.setTextColor(getResources().getColor(R.color.red));
            EventBus.getDefault().post(new MessageEvent("LOCATION_NO"));
        }
    }

    /**
     * 刷新摄像头权限状态
     */
    private void refreshCameraStatus() {
        boolean is_camera_enable = packageManager.checkPermission("android.permission.CAMERA", appPackage) == PackageManager.PERMISSION_GRANTED;
        if (is_camera_enable) {
            tv_content_camera.setText("已允许");
            tv_content_camera.setTextColor(getResources().getColor(R.color.gray_999999));
        } else {
            tv_content_camera.setText("未允许");
            tv_content_camera.setTextColor(getResources().getColor(R.color.red));
        }

        // This is the only refresh that hides the loading dialog, and it is the second one called
        // in onResume.
        hideLoadingDialog();
    }

    /**
     * 刷新照片读写权限刷新
     */
    private void refreshPhotoStatus() {
        // Storage status is based on the WRITE_EXTERNAL_STORAGE grant alone.
        boolean is_photo_enable = packageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", appPackage) == PackageManager.PERMISSION_GRANTED;
        if (is_photo_enable) {
            tv_content_photo.setText("已允许");
            tv_content_photo.setTextColor(getResources().getColor(R.color.gray_999999));
        } else {
            tv_content_photo.setText("未允许");
            tv_content_photo.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * 刷新麦克风权限状态
     */
    private void refreshMicrophoneStatus() {
        boolean is_microphone_enable = packageManager.checkPermission("android.permission.RECORD_AUDIO", appPackage) == PackageManager.PERMISSION_GRANTED;
        if (is_microphone_enable) {
            tv_content_microphone.setText("已允许");
            tv_content_microphone.setTextColor(getResources().getColor(R.color.gray_999999));
        } else {
            tv_content_microphone.setText("未允许");
            tv_content_microphone.setTextColor(getResources().getColor(R.color.red));
        }
    }

    private void refreshNoticeStatus() {
        // Uses the app-level notification switch from NotificationManagerCompat rather than a
        // permission check.
        boolean is_notice_enable = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (is_notice_enable) {
            tv_content_notice.setText("已允许");
            tv_content_notice.setTextColor(getResources().getColor(R.color.gray_999999));
        } else {
            tv_content_notice.setText("未允许");
            tv_content_notice.setTextColor(getResources().getColor(R.color.red));
        }
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Closing starts MainActivity, and this activity is not finished here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permisson_info;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("gton", "onNewIntent: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This must come before the refresh calls, which dereference packageManager.
        packageManager = this.getPackageManager();
        Log.e("gton", "onResume: ");
        refreshLocationStatus();
        refreshCameraStatus();
        refreshPhotoStatus();
        refreshMicrophoneStatus();
        refreshNoticeStatus();
        // Runs last, so powerManager is set only once the first resume has reached this point.
        checkBatteryOptimization();
    }

    public void onViewClicked(View view) {
        String phonemodel = Build.MODEL; //手机型号(品牌所有型号)
        String androidOSVersion = android.os.Build.VERSION.RELEASE; //当前的系统版本
        String phonebrand = Build.BRAND; //手机品牌
        switch (view.getId()) {
            case R.id.permission_button_location:
                // All five permission rows open the same app permission settings page. The user
                // chooses the permission there, and onResume refreshes the labels on return.
                XXPermissions.gotoPermissionSettings(this);
                break;
            case R.id.permission_button_camera:
                XXPermissions.gotoPermissionSettings(this);
                break;
            case R.id.permission_button_photo:
                XXPermissions.gotoPermissionSettings(this);
                break;
            case R.id.permission_button_microphone:
                XXPermissions.gotoPermissionSettings(this);
                break;
            case R.id.permission_button_notice:
                XXPermissions.gotoPermissionSettings(this);
                break;

            case R.id.battery_button:
                // Below API 23 this branch does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String APP_PACKAGE = appPackage;
                    powerManager.isIgnoringBatteryOptimizations(APP_PACKAGE);
                    // Opens the system-wide list of battery-optimization exemptions. If
                    // resolveActivity finds no screen for it, the tap does nothing.
                    Intent intent = new Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    if (getPackageManager().resolveActivity(intent, 0) != null) { // 如果intent没有信息，则不调用
                        startActivity(intent);
                    }
                }

                break;
            case R.id.power_settings_button:
                // For two exact manufacturer strings, an explicit vendor power-manager component
                // is tried first.
                if (getManufacturer().equals("HUAWEI")) {
                    // startActivity throws if the explicit component is missing. The catch then
                    // tries the generic power-usage summary, and falls back to the app permission
                    // settings if that launch also fails.
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(ComponentName.unflattenFromString("com.huawei.systemmanager/.power.ui.HwPowerManagerActivity"));
                        startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                        if (getPackageManager().resolveActivity(intent, 0) != null) { // 如果intent没有信息，则不调用
                            try {
                                startActivity(intent);
                            } catch (Exception e1) {
                                XXPermissions.gotoPermissionSettings(this);
                            }
                        }
                    }
                } else if (getManufacturer().equals("vivo")) {
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(ComponentName.unflattenFromString("com.iqoo.powersaving/.PowerSavingManagerActivity"));
                        startActivity(intent);
                    } catch (Exception e) {

                        Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                        if (getPackageManager().resolveActivity(intent, 0) != null) { // 如果intent没有信息，则不调用
                            try {
                                startActivity(intent);
                            } catch (Exception e1) {
                                XXPermissions.gotoPermissionSettings(this);
                            }
                        }
                    }
                } else {

                    // Other manufacturers get only the power-usage summary; if no activity
                    // resolves for it, nothing opens.
                    Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                    if (getPackageManager().resolveActivity(intent, 0) != null) { // 如果intent没有信息，则不调用
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            XXPermissions.gotoPermissionSettings(this);
                        }
                    }
                }
                break;

            case R.id.auto_start_button:
                openAutoStartSettings(mContext);
                break;
            default:
                break;
        }
    }


    //小米：adb shell am start -n com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity
    public void openAutoStartSettings(Context context) {
        // A single intent is shared by the try and the catch, so the fallback keeps the flags,
        // action and data set before the failure.
        Intent intent = new Intent();
        try {

            // NEW_TASK lets the passed context start the page even when it is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = null;
            // Each recognized manufacturer string picks an explicit component, except one case
            // that sets only an action and leaves componentName null.
            if (getManufacturer().equals("Xiaomi")) { // 小米
                componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");

            } else if (getManufacturer().equals("Letv")) { // 乐视
                intent.setAction("com.letv.android.permissionautoboot");

            } else if (getManufacturer().equals("samsung")) { // 三星
                componentName = new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity");

            } else if (getManufacturer().equals("HUAWEI")) { // 华为
                componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
            } else if (getManufacturer().equals("vivo")) { //vivo
                componentName = ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.BgStartUpManagerActivity");
            } else if (getManufacturer().equals("Meizu")) { //魅族
                componentName = ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity");
            } else if (getManufacturer().equals("OPPO")) { //OPPO
                componentName = ComponentName.unflattenFromString("com.oppo.safe/.permission.startup.StartupAppListActivity");
            } else if (getManufacturer().equals("ulong")) { // 酷派
                componentName = new ComponentName("com.yulong.android.coolsafe", ".ui.activity.autorun.AutoRunListActivity");
            } else {
                // 以上只是市面上主流机型，由于公司定制的rom各不相同，很难完全适配，这里最好加一个跳转自己app详情的，以防出现"没有匹配活动"异常

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    // For an unrecognized manufacturer on API 9 and above, this opens the
                    // app-details settings page for the context's own package, addressed as a
                    // package: URI.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                }

            }
            // Applied on every path. Where componentName is still null, the intent resolves by its
            // action and data instead.
            intent.setComponent(componentName);

            // A missing component or action makes this throw, which leads into the catch below.
            context.startActivity(intent);

        } catch (Exception e) {
            try {
                // For one manufacturer the fallback is that vendor's main manager screen, reusing
                // the intent's earlier flags. Any other manufacturer, or a second failure, ends at
                // the app permission settings.
                if (getManufacturer().equals("HUAWEI")) {
                    ComponentName componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.mainscreen.MainScreenActivity");
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                } else {
                    XXPermissions.gotoPermissionSettings(this);
                }

            } catch (Exception e1) {
                XXPermissions.gotoPermissionSettings(this);
            }
        }
    }

}
