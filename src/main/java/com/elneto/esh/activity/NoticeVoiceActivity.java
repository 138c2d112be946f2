/*
 * Lets the user choose how work-order push alerts sound, from two options, and saves the choice to
 * the server. initView creates the empty option list. initData fetches the current setting when
 * the network is up. showPushState then fills the list with two fixed entries, checks the one
 * matching the server value and attaches the adapter. Tapping a row stores its key in asd and
 * moves the check mark, and tapping save posts asd with the user id and closes the screen once the
 * server reports success.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DefaultSelectedKeyValueAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*消息设置*/
public class NoticeVoiceActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * Holds the two options in fixed order, with key "1" first and key "0" second; row positions
     * index straight into this list.
     */
    private List<KeyValueBean> keyValueBeans;
    private DefaultSelectedKeyValueAdapter selectionAdapter;
    private ListView listView;
    /**
     * Key of the currently selected option, seeded from the server's ResultValue and replaced on
     * every row tap; save sends it as isPushVoice.
     */
    private String asd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_voice;
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly onto keyValueBeans because the adapter is built from
                // this same list.
                asd = keyValueBeans.get(position).getKey();
                updateCheckedItem(position);
            }
        });
    }

    @Override
    public void initData() {
        // When offline no request is made, so this branch hides the loading dialog itself and
        // shows the empty view in place of the list.
        if (CommonUtil.isNetworkAvailable(this)) {
            requestPushState(getPreferences().getUserId());
        } else {
            showToast("网络连接异常！");
            showEmptyView();
            hideLoadingDialog();
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_to_main_page).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listview);
        // Created empty here so that showPushState can append the two options when the fetch
        // result arrives.
        keyValueBeans=new ArrayList<>();
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // asd stays empty only while neither a server value nor a tap has set it, so save
                // is refused until a choice exists.
                if (!TextUtils.isEmpty(asd)) {
                    updatePushVoice(getPreferences().getUserId(),asd);
                } else {
                    showToast("请选择工单提醒方式！");
                }
                break;
            case R.id.tv_to_main_page:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 4);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void updateCheckedItem(int position) {
        // Every flag is cleared before one is set, so exactly one row is checked; for example,
        // tapping position 1 leaves only key "0" checked.
        for (int i = 0; i < keyValueBeans.size(); i++) {
            keyValueBeans.get(i).setChecked(false);
        }
        keyValueBeans.get(position).setChecked(true);
        // The adapter wraps the same list object, so the changed flags show once it is notified.
        selectionAdapter.notifyDataSetChanged();
    }

    /*获取推送状态*/
    private void requestPushState(String userId) {
        HttpRequestUtils.httpGet("http://app.example/newapi/ServicePerson/PushState?userId=" +
                userId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is dismissed here rather than in onSuccess.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Only ResultCode 0 leads to building the list; any other code shows a failure
                    // toast.
                    if (object.getInt("ResultCode") == 0) {
                        showPushState(object);
                    } else {
                        showToast("获取数据失败！请返回重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*设置推送状态*/
    private void showPushState(JSONObject object) throws JSONException {
        KeyValueBean keyValueBean=new KeyValueBean();
        keyValueBean.setValue("语音播报（默认）");
        keyValueBean.setKey("1");
        keyValueBeans.add(keyValueBean);
        KeyValueBean keyValueBean1=new KeyValueBean();
        keyValueBean1.setValue("提示音");
        keyValueBean1.setKey("0");
        keyValueBeans.add(keyValueBean1);

        // asd keeps the raw server value, while the check goes to the first entry only for "1";
        // any other value, such as "0", checks the second entry.
        asd = object.getString("ResultValue") + "";
        if ("1".equals(object.getString("ResultValue"))){
            keyValueBean.setChecked(true);
        }else {
            keyValueBean1.setChecked(true);
        }
        listView.setVisibility(View.VISIBLE);
        hideEmptyView();
        selectionAdapter = new DefaultSelectedKeyValueAdapter(this, keyValueBeans);
        listView.setAdapter(selectionAdapter);
    }

    /*设置推送状态*/
    private void updatePushVoice(String userId, String IsPushVoice) {
        Map<String, String> m = new HashMap<>();
        m.put("userId", userId);
        // The chosen key, "1" or "0", is sent alongside the user id in the posted JSON map.
        m.put("isPushVoice", IsPushVoice);
        HttpRequestUtils.httpPostJson("http://app.example/newapi/ServicePerson/UpdatePush",m , new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        // On success the screen closes; on a failure code it stays open so the
                        // user can save again.
                        finish();
                        showToast("设置成功！");
                    } else {
                        showToast("操作失败，请重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
