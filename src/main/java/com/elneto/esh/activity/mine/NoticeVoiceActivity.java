/*
 * Lets the user choose how work-order reminders arrive, as one of two rows keyed "1" (voice
 * broadcast, the default) and "0" (prompt tone). initData fetches the current choice by GET when
 * the network is up. showSetting then builds the two rows, checks the one matching the server
 * value and seeds selectedKey. Tapping a row moves the check and updates selectedKey, and the
 * title bar's right text posts that key with the user id, closing the screen on success. initView
 * creates listView and the row list that initData and addListneer use, so it has to run before
 * them.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DefaultSelectedKeyValueAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音播报功能
 */
public class NoticeVoiceActivity extends BaseAnnotationActivity {

    /**
     * Left package-private so the view binder can assign it from R.id.tl and null it on unbind.
     */
    TitleLayout tl;
    private ListView listView;
    private List<KeyValueBean> keyValueBeans;
    private DefaultSelectedKeyValueAdapter adapter;

    /**
     * Value sent on save. It is set from ResultValue on load and from the tapped row afterwards,
     * and stays null if loading never succeeds, which the save handler treats as nothing chosen.
     */
    private String selectedKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The key is updated before the redraw so that a save right after a tap sends the
                // new choice.
                selectedKey = keyValueBeans.get(position).getKey();

                selectItem(position);
            }
        });
    }

    @Override
    public void initData() {
        if (CommonUtil.isNetworkAvailable(this)) {
            loadSetting(getPreferences().getUserId());
        } else {
            showToast("网络连接异常");
            // Offline, the empty view replaces the list and no request is made, so selectedKey
            // stays null.
            showEmptyView();
            hideLoadingDialog();
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                // Goes back to MainActivity with fragment_type 5 and closes this screen.
                intent.putExtra("fragment_type", 5);
                startActivity(intent);
                finish();
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Saving is refused while nothing is selected, for example when the load failed
                // and selectedKey is still null.
                if (!TextUtils.isEmpty(selectedKey)) {
                    saveSetting(getPreferences().getUserId(), selectedKey);
                } else {
                    showToast("请选择工单提醒方式");
                }
            }
        });
        listView = (ListView) findViewById(R.id.activity_setting_list_view);
        keyValueBeans = new ArrayList<>();
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void loadSetting(String userId) {
        // The user id is appended straight to the URL, so the URL constant must end where the id
        // belongs.
        String url = ConstantValue.getWorkOrderReminderTypeUrl + userId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hidden in onFinished instead of in each onSuccess branch.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 means success. A missing ResultCode makes getInt throw, and the
                    // catch below only prints it, leaving the empty list.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showSetting(jsonObject);
                    } else {
                        showToast("获取数据失败，请返回重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unchecks every row and then checks one, so exactly one row is marked. For example, tapping
     * row 1 while row 0 was checked leaves only row 1 checked. This needs adapter, which
     * showSetting creates.
     */
    private void selectItem(int index) {
        for (int i = 0; i < keyValueBeans.size(); i++) {
            keyValueBeans.get(i).setChecked(false);
        }
        keyValueBeans.get(index).setChecked(true);
        adapter.notifyDataSetChanged();
    }

    private void showSetting(JSONObject jsonObject) throws JSONException {
        KeyValueBean voiceBean = new KeyValueBean();
        voiceBean.setValue("语音播报（默认）");
        voiceBean.setKey("1");
        keyValueBeans.add(voiceBean);

        KeyValueBean toneBean = new KeyValueBean();
        toneBean.setValue("提示音");
        toneBean.setKey("0");
        keyValueBeans.add(toneBean);

        // The raw server string is kept. "1" checks the voice row and gives selectedKey "1". Any
        // other value checks the tone row, but selectedKey keeps that value until a row is tapped.
        selectedKey = "" + jsonObject.getString("ResultValue");

        if ("1".equals(jsonObject.getString("ResultValue"))) {
            voiceBean.setChecked(true);
        } else {
            toneBean.setChecked(true);
        }

        listView.setVisibility(View.VISIBLE);
        hideEmptyView();
        // The adapter is built after the checked flags are set, so the first draw already shows
        // the server's choice.
        adapter = new DefaultSelectedKeyValueAdapter(this, keyValueBeans);
        listView.setAdapter(adapter);
    }

    private void saveSetting(String userId, String setting) {
        String url = ConstantValue.setWorkOrderReminderTypeUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The selected row's key is sent as isPushVoice.
        params.put("isPushVoice", setting);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                        showToast("设置成功");
                    } else {
                        showToast("操作失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
