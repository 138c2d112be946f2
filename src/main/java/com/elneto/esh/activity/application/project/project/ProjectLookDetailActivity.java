/*
 * Shows a project's details as a list. initData reads the project id from the intent, and
 * loadDetail sends a GET whose query combines that id with values from preferences. When the
 * response has ResultCode 0, the JSON is parsed with Gson and its values replace the list backing
 * the adapter, and the empty view is shown or hidden. onFinished then hides the loading dialog and
 * notifies the adapter.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.view.View;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectLookDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.OrderDetailReceiptResult;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:查看详情
 */
public class ProjectLookDetailActivity extends BaseAnnotationActivity {
    XListView list_view;
    TitleLayout tl;

    private ProjectLookDetailAdapter adapter;
    private String activityId;
    /**
     * The adapter is given this same list in initView, and loadDetail changes it in place, so
     * notifying the adapter is enough to show new items.
     */
    private List<SelectValue> selectValues = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_look_detail;
    }

    @Override
    public void initView() {
        // Pull-to-load and pull-to-refresh are both off, so the list shows a single load from
        // initData.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        adapter = new ProjectLookDetailAdapter(this, selectValues);
        list_view.setAdapter(adapter);
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        activityId = getIntent().getStringExtra("id");
        loadDetail();
    }

    private void loadDetail() {
        String url = ConstantValue.getProjectDetailUrl + getPreferences().getServiceSpaceId() + "&id=" + activityId + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // notifyDataSetChanged here makes the adapter redraw from selectValues as
                // onSuccess left it.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefreshAndLoad();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                if(responseInfo != null){
                    try {
                        JSONObject json = new JSONObject(responseInfo);
                        int resultCode = json.getInt("ResultCode");
                        // A non-zero ResultCode leaves the list and views unchanged. A body that
                        // is not JSON, or that lacks ResultCode, throws JSONException, which is
                        // printed and ignored.
                        if(resultCode == 0) {
                            OrderDetailReceiptResult result = new Gson().fromJson(responseInfo, OrderDetailReceiptResult.class);
                            List<SelectValue> receiptList = result.getResultValue();
                            // A null result list keeps the previous items, and the emptiness check
                            // below then judges those items.
                            if(receiptList != null) {
                                selectValues.clear();
                                selectValues.addAll(receiptList);
                            }
                            // Exactly one of the empty view and the list is visible.
                            if(selectValues.size() == 0) {
                                showEmptyView();
                                list_view.setVisibility(View.GONE);
                            } else {
                                hideEmptyView();
                                list_view.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void addListneer() {

    }
}
