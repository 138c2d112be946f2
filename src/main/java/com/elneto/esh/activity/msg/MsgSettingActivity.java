/*
 * Settings screen with two switches, each of which posts to the same track-state endpoint whenever
 * the user toggles it. The views come from MsgSettingActivity$$ViewBinder, so addListneer depends
 * on binding having already filled switch_no_msg and switch_top. initData does nothing, and
 * initView only hides the loading dialog.
 */
package com.elneto.esh.activity.msg;

import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class MsgSettingActivity extends BaseAnnotationActivity{

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        // The screen's theme is applied here as a side effect of asking for the layout id.
        setTheme(R.style.MsgSettingTheme);
        return R.layout.activity_msg_setting;
    }

    SwitchCompat switch_no_msg;
    SwitchCompat switch_top;

    @Override
    public void initView() {
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {
        switch_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The request goes out before the switch is set. setChecked with the state the
                // switch already holds does not fire this listener again, so the call does not
                // loop.
                updateTrackStateTop(isChecked);
                switch_top.setChecked(isChecked);
            }
        });
        switch_no_msg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateTrackStateNoMsg(isChecked);
                // Same pattern as the top switch: the request is sent first, and re-setting the
                // current state does not re-enter this listener.
                switch_no_msg.setChecked(isChecked);
            }
        });
    }


    private void updateTrackStateNoMsg(boolean isChecked) {
        String url = "http://app.service-portal.example/newapi/ServicePerson/UpdateTrackState";

        Map<String, String> map = new HashMap<>();

        // A non-null reply is only checked to be JSON. A parse failure is printed and nothing on
        // screen changes.
        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        // the response is only parsed, not evaluated
                        new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    private void updateTrackStateTop(boolean isChecked) {
        String url = "http://app.service-portal.example/newapi/ServicePerson/UpdateTrackState";

        Map<String, String> map = new HashMap<>();

        // Request and reply handling match updateTrackStateNoMsg; only the switch that triggers it
        // differs.
        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        // the response is only parsed, not evaluated
                        new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
