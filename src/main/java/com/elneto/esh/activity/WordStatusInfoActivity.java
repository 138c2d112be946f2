/*
 * Lets the user view and change their working or on-leave state. initData fetches the current
 * state with a GET on the user id. On success it builds the two rows, checks the one matching the
 * reply, records it in selectedKey and attaches the adapter. A row tap moves the check mark and
 * selectedKey. The save button posts selectedKey with the user id and closes the screen when the
 * server answers ResultCode 0.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DefaultSelectedKeyValueAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作状态设置
 */

public class WordStatusInfoActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private ListView listView;
    /**
     * Filled only by a successful load, always in the order key "1" then key "0", so a tapped list
     * position indexes straight into it; the adapter shares this list, so flag changes made here
     * show after notifyDataSetChanged.
     */
    private List<KeyValueBean> statusItems = new ArrayList<>();
    /**
     * Null until the first successful load; rows only appear after it is set, so checkItem,
     * reached only by a row tap, never sees it null.
     */
    private DefaultSelectedKeyValueAdapter adapter;
    /**
     * Starts empty and is set by the preselection loaded from the server and by a row tap.
     */
    private String selectedKey = "";

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // selectedKey must be updated before or with the check mark so that save sends the
                // row the user sees as checked.
                selectedKey = statusItems.get(i).getKey();
                checkItem(i);
            }
        });
    }

    @Override
    public void initData() {
        loadWorkingState(getPreferences().getUserId());
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_tipImage).setOnClickListener(this);
        findViewById(R.id.img_dialog_article_add).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listview_status_info);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_status_info;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tipImage:
                finish();
                break;
            case R.id.btn_save:
                // Sends the key of the row tapped last, or else the state loaded from the server.
                updateWorkingState(getPreferences().getUserId(), selectedKey);
                break;
            case R.id.img_dialog_article_add:
                Intent intent = new Intent(WordStatusInfoActivity.this, MainActivity.class);
                intent.putExtra("fragment_type", 4);
                startActivity(intent);
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //item点击
    private void checkItem(int currentIndex) {
        // Clearing every flag first keeps exactly one row checked; e.g. loaded with row 0 checked,
        // tapping row 1 sets row 0 false and row 1 true, then the list redraws.
        for (int i = 0; i < statusItems.size(); i++) {
            statusItems.get(i).setChecked(false);
        }
        statusItems.get(currentIndex).setChecked(true);
        adapter.notifyDataSetChanged();
    }

    //请求数据
    private void loadWorkingState(String userId) {
        String url = "http://app.example/newapi/ServicePerson/GetWorkingState?userId=" + userId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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
                    // Only ResultCode 0 counts as success; a missing ResultCode or ResultValue
                    // makes getInt or getString throw JSONException, which lands in the catch
                    // below.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        String resultValue = jsonObject.getString("ResultValue");
                        KeyValueBean keyValueBean1 = new KeyValueBean();
                        KeyValueBean keyValueBean2 = new KeyValueBean();
                        keyValueBean1.setValue("工作中");
                        keyValueBean1.setKey("1");
                        keyValueBean2.setValue("休假中");
                        keyValueBean2.setKey("0");

                        // A ResultValue other than "1" or "0" checks no row and leaves selectedKey
                        // as it was.
                        if ("1".equals(resultValue)) {
                            keyValueBean1.setChecked(true);
                            selectedKey = "1";
                        } else if ("0".equals(resultValue)) {
                            keyValueBean2.setChecked(true);
                            selectedKey = "0";

                        }
                        // Row 0 is key "1" and row 1 is key "0"; the tap handler depends on this
                        // order.
                        statusItems.add(keyValueBean1);
                        statusItems.add(keyValueBean2);
                        adapter = new DefaultSelectedKeyValueAdapter(mContext, statusItems);
                        listView.setAdapter(adapter);
                    } else {
                        showToast("获取工作状态失败");
                    }
                } catch (JSONException e) {
                    // A malformed reply shows the failure toast and no rows.
                    e.printStackTrace();
                    showToast("获取工作状态失败");
                }
            }
        });
    }

    //更新工作状态
    private void updateWorkingState(String userId, String isWorking) {
        Map<String, String> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("IsWorking", isWorking);
        // Hidden again in onFinished, which runs after both success and failure.
        showLoadingDialog();
        HttpRequestUtils.httpPostJson("http://app.example/newapi/ServicePerson/UpdateWorkingState", params, new HttpCommonCallBackListener() {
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
                    // The screen closes only on ResultCode 0; any other code or an unparsable
                    // reply keeps it open with a retry toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                        showToast("设置成功！");
                    } else {
                        showToast("操作失败，请重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("操作失败，请重试！");
                }
            }
        });
    }
}
