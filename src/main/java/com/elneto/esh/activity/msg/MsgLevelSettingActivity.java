/*
 * Shows one message account's settings (icon, name, and the IsTop and IsDontDisturb switches) and
 * saves each switch change to the server. initData reads the account id and an optional title;
 * loadSettings then fetches the account and bindSetting fills the views. Toggling a switch shows a
 * loading dialog and posts the new value, and onFinished hides the dialog. On a request error, a
 * non-zero ResultCode or bad JSON, the switch is reverted. setCheckedSilently changes a switch
 * with its listener detached and then reinstalls both listeners through addListneer, so loading
 * and reverting never send a request.
 */
package com.elneto.esh.activity.msg;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.msg.MsgSettingBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgLevelSettingActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    SwitchCompat switch_no_msg;
    SwitchCompat switch_top;
    TextView tv_name;
    RoundedImageView img;

    private String title;
    private String messageAccountId;

    @Override
    protected int getLayoutId() {
        // The dark theme is set as a side effect of supplying the layout id.
        setTheme(R.style.AppTheme_dark);
        return R.layout.activity_msg_level_setting;
    }

    @Override
    public void addListneer() {

        // Each user toggle sends the new state; code-driven changes go through setCheckedSilently
        // so this listener stays out of the way.
        switch_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                showLoadingDialog();
                updateTopSetting(isChecked);
            }
        });

        switch_no_msg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                showLoadingDialog();
                updateNoDisturbSetting(isChecked);
            }
        });
    }

    @Override
    public void initData() {

        messageAccountId = getIntent().getStringExtra("id");
        // The title is optional; without it the title bar keeps whatever title it already shows.
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tl.setTitle(title);
        }

        loadSettings();
    }

    @Override
    public void initView() {

        tl.setCloseVisible(true)

                .setOnCloseListener(new TitleLayout.OnCloseListener() {

                    @Override
                    public void onClose() {
                        // Closing opens MainActivity with fragment_type 4 instead of finishing
                        // this activity.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 4);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 更新置顶设置
     */
    private void updateTopSetting(final boolean isCheck) {
        String updateTopSettingUrl = ConstantValue.getMessageAccountTopUrl;
        Map<String, String> param = new HashMap<>();
        param.put("StaffID", getPreferences().getUserId());
        param.put("MessageAccountID", messageAccountId);
        // The flag is sent as the string "1" or "0", since the parameter map holds only strings.
        param.put("IsTop", isCheck ? "1" : "0");
        String json = new Gson().toJson(param);
        HttpRequestUtils.httpPostJson(updateTopSettingUrl, json, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
                // The revert is made silently so it does not fire a second request.
                setCheckedSilently(switch_top, !isCheck);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);

                        if (json.getInt("ResultCode") == 0) {
                            // The switch already shows isCheck from the user's toggle, so this
                            // leaves it in that state.
                            switch_top.setChecked(isCheck);
                        } else {
                            // On a non-zero ResultCode the server's ErrorMsg is shown; if ErrorMsg
                            // is absent, the JSONException goes to the catch below, which also
                            // reverts.
                            showToast(json.getString("ErrorMsg"));
                            setCheckedSilently(switch_top, !isCheck);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrToast();
                        setCheckedSilently(switch_top, !isCheck);
                    }
                }
            }
        });
    }

    /**
     * 加载设置信息
     */
    private void loadSettings() {
        // The user id and account id are appended as query values to getMessageAccountByIdUrl.
        String queryUrl = ConstantValue.getMessageAccountByIdUrl + getPreferences().getUserId() + "&messageAccountId=" + messageAccountId;
        HttpRequestUtils.httpGet(queryUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The parsed result value goes straight to bindSetting, which fills the icon, name
                // and both switches.
                MsgSettingBean bean = new Gson().fromJson(result, MsgSettingBean.class);
                bindSetting(bean.getResultValue());
            }
        });
    }

    /**
     * 绑定设置数据
     */
    private void bindSetting(final MsgSettingBean.ResultValueBean resultValueBean) {

        // Each listed type code picks its own icon; any code not listed falls back to the same
        // icon as type 4.
        if (resultValueBean.getType() == 1) {
            img.setImageResource(R.mipmap.ic_msg_list_assign);
        } else if (resultValueBean.getType() == 2) {
            img.setImageResource(R.mipmap.ic_msg_list_re_assign);
        } else if (resultValueBean.getType() == 6) {
            img.setImageResource(R.mipmap.ic_msg_list_fk);
        } else if (resultValueBean.getType() == 8) {
            img.setImageResource(R.mipmap.ic_msg_list_rem);
        } else if (resultValueBean.getType() == 7) {
            img.setImageResource(R.mipmap.ic_msg_list_write_record);
        } else if (resultValueBean.getType() == 4) {
            img.setImageResource(R.mipmap.ic_msg_list_other);
        } else if (resultValueBean.getType() == 5) {
            img.setImageResource(R.mipmap.ic_msg_list_arrive);
        } else if (resultValueBean.getType() == 9) {
            img.setImageResource(R.mipmap.ic_msg_list_resign);
        } else if (resultValueBean.getType() == 10) {
            img.setImageResource(R.mipmap.ic_msg_list_approve);
        } else if (resultValueBean.getType() == 11) {
            img.setImageResource(R.mipmap.ic_msg_list_upgrade);
        } else {
            img.setImageResource(R.mipmap.ic_msg_list_other);
        }

        tv_name.setText(resultValueBean.getName());

        // Setting the switches silently keeps the loaded values from being posted back to the
        // server as changes.
        setCheckedSilently(switch_top, resultValueBean.isIsTop());
        setCheckedSilently(switch_no_msg, resultValueBean.isIsDontDisturb());
    }

    private void setCheckedSilently(SwitchCompat sw, boolean checked) {
        // Detaching first keeps setChecked from starting a request; addListneer then recreates the
        // listeners for both switches, not only sw.
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(checked);
        addListneer();
    }

    /**
     * 更新免打扰设置
     */
    private void updateNoDisturbSetting(final boolean isCheck) {
        String updateNoDisturbSettingUrl = ConstantValue.messageAccountDontDisturbUrl;
        Map<String, String> param = new HashMap<>();
        param.put("StaffID", getPreferences().getUserId());
        param.put("MessageAccountID", messageAccountId);
        // Same string-flag form as the IsTop request, sent to the do-not-disturb endpoint.
        param.put("IsDontDisturb", isCheck ? "1" : "0");
        String json = new Gson().toJson(param);
        HttpRequestUtils.httpPostJson(updateNoDisturbSettingUrl, json, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
                setCheckedSilently(switch_no_msg, !isCheck);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);

                        if (json.getInt("ResultCode") == 0) {
                            // Confirms the state the user toggled to; failure paths below revert
                            // it silently instead.
                            switch_no_msg.setChecked(isCheck);
                        } else {
                            showToast(json.getString("ErrorMsg"));
                            setCheckedSilently(switch_no_msg, !isCheck);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrToast();
                        setCheckedSilently(switch_no_msg, !isCheck);
                    }
                }
            }
        });
    }
}
