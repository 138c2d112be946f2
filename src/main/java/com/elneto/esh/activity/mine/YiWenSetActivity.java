/*
 * Lets the user switch a display setting, scoped by user and service space, between shown and
 * hidden, reading and writing it through a server. initData requests the current value using ids
 * held in preferences. The reply builds two rows, checks the one that matches and records its key
 * in selectedKey. Tapping a row moves the check. The title bar's right text posts selectedKey, and
 * a success reply closes the screen, stores a local flag and calls hideYiWenView or showYiWenView.
 * addListneer relies on initView having assigned listView.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.elneto.esh.R;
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

public class YiWenSetActivity extends BaseAnnotationActivity {

    @BindView(R.id.tl)
    TitleLayout tl;

    private ListView listView;
    /**
     * Filled only by a successful load reply, which appends the 显示 and 不显示 rows.
     */
    private List<KeyValueBean> items = new ArrayList<>();//列表数据
    private DefaultSelectedKeyValueAdapter adapter;
    /**
     * Empty until the load reply returns "1" or "0" or a row is tapped, and a save before then
     * sends an empty state.
     */
    private String selectedKey = "";//当前选中的


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yi_wen_set;
    }

    @Override
    public void initData() {
        loadDisplayState(getPreferences().getUserId());
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Capturing the key here means saving sends the tapped row's key: the first row
                // (显示) gives "1".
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
                    @Override
                    public void onRightTextClick() {
                        //点击保存
                        saveDisplayState(getPreferences().getUserId(), selectedKey);

                    }
                });
    }

    private void selectItem(int position) {
        // Every row is unchecked first, so exactly one row ends up checked.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(false);
        }

        items.get(position).setChecked(true);

        adapter.notifyDataSetChanged();

    }


    /**
     * 设置异闻设置状态
     */
    private void saveDisplayState(String userId, final String state) {
        String url = ConstantValue.setYiWenIsShowUrl;

        // Gson turns the map into a JSON object whose string values come from preferences and the
        // tapped row.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);//用户ID
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());//服务空间ID
        map.put("state", state);//0 不显示 1 显示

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
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // Success closes the screen and then updates local state. "0" stores 3 and
                        // hides, while "1", or any other value such as an empty selectedKey,
                        // stores 1 and shows.
                        finish();
                        showToast("设置成功");
                        //本地保存：3 隐藏，1 显示
                        if (state.equals("0")) {
                            getPreferences().setShowAi(3);
                            hideYiWenView();
                        } else {
                            getPreferences().setShowAi(1);
                            showYiWenView();
                        }
                    } else {
                        showToast("操作失败，请重试");
                    }
                } catch (JSONException e) {
                    // An unparsable reply only prints the stack trace and shows no toast, unlike a
                    // non-zero ResultCode.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 加载异闻显示状态
     */
    private void loadDisplayState(String userId) {

        // Three preference values are concatenated without encoding, e.g. space 7, user 42 and
        // network 3 give getYiWenIsShowUrl followed by 7&userId=42&serviceNetworkId=3.
        String url = ConstantValue.getYiWenIsShowUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();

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
                        String state = jsonObject.getString("ResultValue");
                        KeyValueBean kvb1 = new KeyValueBean();
                        KeyValueBean kvb2 = new KeyValueBean();
                        kvb1.setValue("显示");
                        kvb1.setKey("1");

                        kvb2.setValue("不显示");
                        kvb2.setKey("0");
                        // ResultValue "1" checks 显示 and "0" checks 不显示. Any other value leaves
                        // both rows unchecked and selectedKey unchanged.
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
                        showToast("获取数据失败");
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or lacks ResultCode or ResultValue is only logged,
                    // which leaves the list empty with no toast.
                    e.printStackTrace();
                }
            }
        });
    }


}
