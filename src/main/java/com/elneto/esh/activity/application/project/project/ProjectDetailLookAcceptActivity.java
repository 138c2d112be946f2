/*
 * Shows a list of SelectValue items fetched from the project acceptance URL for one project and
 * process. initData reads projectId and processId from the launching intent and starts a GET
 * request. initView sets up the list, its adapter over selectValues and the title's close action.
 * The response callback refills selectValues and switches between the list and the empty view. The
 * callback uses list_view and adapter, so both must be set before the response arrives.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectDetailLookAcceptAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.OrderDetailReceiptResult;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目验收
 */

public class ProjectDetailLookAcceptActivity extends BaseAnnotationActivity {


    XListView list_view;
    TitleLayout tl;
    /**
     * The response callback fills this list in place with clear and addAll, so it stays the same
     * object that initView hands to the adapter.
     */
    private List<SelectValue> selectValues = new ArrayList<>();
    private ProjectDetailLookAcceptAdapter adapter;
    private String projectId;
    private String processId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_look_accept;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        processId = getIntent().getStringExtra("processId");
        projectId = getIntent().getStringExtra("projectId");
        loadData();
    }

    @Override
    public void initView() {
        // Pull-to-load and pull-to-refresh are both off, so the list shows only what the single
        // request from initData returns.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        adapter = new ProjectDetailLookAcceptAdapter(this, selectValues);
        list_view.setAdapter(adapter);

        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Starts MainActivity with a plain intent; this activity is not finished here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    private void loadData() {
        // The service space id is appended right after the constant with no separator, while each
        // later value gets its own '&name=' prefix. Values go in unencoded, and a missing intent
        // extra appears as the text null.
        String url = ConstantValue.getProjectAcceptanceUrl + getPreferences().getServiceSpaceId() +
                "&projectId=" + projectId + "&processId=" + processId + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result == null)
                    return;
                try {
                    JSONObject object = new JSONObject(result);
                    // getInt throws JSONException when ResultCode is missing or not numeric. That
                    // lands in the catch below and leaves the list and its visibility unchanged,
                    // as does any non-zero code.
                    int ResultCode = object.getInt("ResultCode");
                    if (ResultCode == 0) {
                        OrderDetailReceiptResult orderDetailReceiptResult = new Gson().fromJson(result, OrderDetailReceiptResult.class);
                        List<SelectValue> dataList = orderDetailReceiptResult.getResultValue();
                        // A null ResultValue keeps the earlier items, and the empty check below
                        // runs on them. On a first load that gives 0 items, so the empty view
                        // shows and the list is hidden.
                        if (dataList != null) {
                            selectValues.clear();
                            selectValues.addAll(dataList);
                        }
                        if (selectValues.size() == 0) {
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
        });
    }
}
