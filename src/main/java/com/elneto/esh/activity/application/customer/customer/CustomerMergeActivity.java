/*
 * Shows the customers picked on the chooser screen and lets the user choose one of them as the
 * record that survives the merge, then posts the merge request. initData reads the "checked_list"
 * extra, clears every checked flag and hands the list to the adapter. Tapping a row marks only
 * that row, stores its ID in mergedId and collects every other ID into unCheckedIds. The button
 * posts both lists as JSON together with the stored service network and service space IDs, and
 * closes the screen when ResultCode is 0.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerMergeChooseCustomerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerMergeActivity extends BaseAnnotationActivity {

    @Override
    public void initData() {
        // The chooser only starts this screen after at least two customers have been selected, and
        // it passes them under this key.
        checkedCustomers = (ArrayList<CustomerInfo.CustomerMessage>) getIntent().getSerializableExtra("checked_list");
        // Flags carried over from the chooser are cleared, so no row starts out as the merge
        // target and mergedId stays empty until a tap.
        for (int i = 0; i < checkedCustomers.size(); i++) {
            checkedCustomers.get(i).setChecked(false);
        }
        adapter.notifyDataSetChanged();
        adapter.setData(checkedCustomers);
    }

    @Override
    public void initView() {
        //隐藏数据为加载转圈
        hideLoadingDialog();
        //设置头部
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing the title bar jumps to MainActivity with fragment_type 3 instead of
                // going back to the chooser.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        //设置适配器
        adapter = new CustomerMergeChooseCustomerAdapter(this, checkedCustomers);
        xlist_view.setAdapter(adapter);
        //设置下拉刷新
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
    }

    @Override
    public void addListneer() {
        //listview的点击事件
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取不合并的数据
                unCheckedIds.clear();
                for (int i = 0; i < checkedCustomers.size(); i++) {
                    checkedCustomers.get(i).setChecked(false);
                }
                // The list position is shifted down by one to index checkedCustomers, so position
                // 2 selects the entry at index 1.
                checkedCustomers.get(position - 1).setChecked(true);
                adapter.setData(checkedCustomers);
                mergedId = checkedCustomers.get(position - 1).getID();
                for (int i = 0; i < checkedCustomers.size(); i++) {
                    if (!checkedCustomers.get(i).isChecked()) {
                        unCheckedIds.add(checkedCustomers.get(i).getID());
                    }
                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mergedId starts as "", so the merge is refused until a row has been tapped.
                if (TextUtils.isEmpty(mergedId)) {
                    showToast("请选择一个客户，作为合并后的客户");
                } else {
                    mergeCustomers();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_merge;
    }

    TitleLayout tl;
    Button btn;
    XListView xlist_view;
    /**
     * Replaced in initData by the list from the intent; the empty initial list is only what the
     * adapter receives in initView.
     */
    private ArrayList<CustomerInfo.CustomerMessage> checkedCustomers = new ArrayList<>();
    private CustomerMergeChooseCustomerAdapter adapter;
    private ArrayList<String> unCheckedIds = new ArrayList<>();
    private String mergedId = "";

    private void mergeCustomers() {
        // The button stays unclickable until onFinished, so repeated taps cannot send a second
        // merge while one is in flight; onFinished restores it whatever the outcome.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.mergeCustomersUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("MergedId", mergedId);
        // Gson writes the ID list as a JSON array under UnMergeIds.
        params.put("UnMergeIds", unCheckedIds);
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("ResultCode");
                    // ResultCode 0 closes the screen; any other code shows the server's ErrorMsg
                    // and keeps the screen open. An unparsable body is only printed.
                    if (resultCode == 0) {
                        finish();
                        showToast("成功");
                    } else {
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
