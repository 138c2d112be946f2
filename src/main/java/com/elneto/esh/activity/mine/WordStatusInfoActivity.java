/*
 * Lets the user view and change a working or on-leave status kept on a server. initData requests
 * the current status for the stored user id, and the reply builds two rows, checks the one that
 * matches and records its key in selectedKey. Tapping a row moves the check and updates
 * selectedKey. The title bar's right text posts that key, and a success reply closes the screen.
 * addListneer relies on initView having already assigned listView.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DefaultSelectedKeyValueAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WordStatusInfoActivity extends BaseAnnotationActivity {

    @BindView(R.id.tl)
    TitleLayout tl;

    private ListView listView;
    /**
     * Filled only by a successful load reply, which appends the two status rows.
     */
    private List<KeyValueBean> items = new ArrayList<>();//列表数据
    private DefaultSelectedKeyValueAdapter adapter;
    /**
     * Stays empty until the load reply returns "1" or "0" or the user taps a row, so saving before
     * either sends an empty IsWorking value.
     */
    private String selectedKey = "";//当前选中的


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_status;
    }

    @Override
    public void initData() {
        loadWorkStatus(getPreferences().getUserId());
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The key is captured here, so saving sends the tapped row's key: tapping the
                // second row (休假中) sets "0".
                selectedKey = items.get(position).getKey();

                selectItem(position);

            }
        });
    }

    @Override
    public void initView() {
        // listView is assigned here, and the click listener and the load callback both dereference
        // it.
        listView = (ListView) findViewById(R.id.lv);
        tl.setCloseVisible(true)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing reopens MainActivity with the integer extra fragment_type set to
                        // 5, then finishes this screen.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 5);
                        startActivity(intent);
                        finish();
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    // Saving posts whatever selectedKey holds, even when it still equals the
                    // loaded value.
                    @Override
                    public void onRightTextClick() {
                        //点击保存
                        saveWorkStatus(getPreferences().getUserId(), selectedKey);

                    }
                });
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void selectItem(int position) {
        // Every row is unchecked first, so exactly one row ends up checked.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(false);
        }

        items.get(position).setChecked(true);

        // adapter is set by the load reply together with the rows, so it is already non-null
        // whenever a row can be tapped.
        adapter.notifyDataSetChanged();

    }


    /**
     * 设置工作状态
     */
    private void saveWorkStatus(String userId, final String state) {
        String url = ConstantValue.setWorkingStateUrl;

        // Gson turns the map into a JSON object with keys UserID and IsWorking, e.g.
        // {"UserID":"42","IsWorking":"0"}.
        Map<String, String> map = new HashMap<>();
        map.put("UserID", userId);
        map.put("IsWorking", state);

        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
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
                    // Any ResultCode other than 0 shows the failure toast and keeps the screen
                    // open. A reply that is not JSON or lacks ResultCode also shows the failure toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                        showToast("设置成功");
                    } else {
                        showToast("操作失败，请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("操作失败，请重试");
                }

            }
        });
    }

    /**
     * 加载工作状态
     */
    private void loadWorkStatus(String userId) {

        // The user id is appended to the base URL as it is, e.g. user "42" gives
        // getWorkingStateUrl followed by 42.
        String url = ConstantValue.getWorkingStateUrl + userId;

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
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // ResultValue "1" checks 工作中 and "0" checks 休假中. Any other value leaves
                        // both rows unchecked and selectedKey unchanged.
                        String state = jsonObject.getString("ResultValue");
                        KeyValueBean kvb1 = new KeyValueBean();
                        KeyValueBean kvb2 = new KeyValueBean();
                        kvb1.setValue("工作中");
                        kvb1.setKey("1");

                        kvb2.setValue("休假中");
                        kvb2.setKey("0");
                        if ("1".equals(state)) {
                            kvb1.setChecked(true);
                            selectedKey = "1";
                        } else if ("0".equals(state)) {
                            kvb2.setChecked(true);
                            selectedKey = "0";
                        }

                        // Rows are appended rather than replaced, so each successful reply adds
                        // two more.
                        items.add(kvb1);
                        items.add(kvb2);
                        adapter = new DefaultSelectedKeyValueAdapter(mContext, items);
                        listView.setAdapter(adapter);
                    } else {
                        // A non-zero ResultCode and an unparsable reply both end in the same
                        // failure toast, and the list stays empty.
                        showToast("获取工作状态失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("获取工作状态失败");
                }
            }
        });
    }


}
