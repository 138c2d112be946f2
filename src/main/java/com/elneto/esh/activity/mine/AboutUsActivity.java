/*
 * Shows the app name and the installed version under a fixed title. The version is read from the
 * package manager, not stored in the screen.
 */
package com.elneto.esh.activity.mine;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * About page opened from the Me tab: the app's name and the version installed.
 */
public class AboutUsActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    private TextView tv_version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        tl = (TitleLayout) findViewById(R.id.tl);
        tv_version = (TextView) findViewById(R.id.tv_version);
        tl.setTitle("关于我们");
        hideLoadingDialog();
    }

    @Override
    public void initData() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Joins the app name, a space, "V" and the version name; for example, version name
            // 2.3.1 shows as "<app name> V2.3.1".
            tv_version.setText(getString(R.string.app_name) + " V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the app name alone if the package info cannot be found.
            tv_version.setText(R.string.app_name);
        }
    }

    @Override
    public void addListneer() {

    }
}
