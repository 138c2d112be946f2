/*
 * Shows a read-only list of values fetched for one step of a project's process. initData reads the
 * process and project ids from the launching intent and starts a GET whose query also carries the
 * user, space and network values from stored preferences. On a reply with ResultCode 0, the parsed
 * list is copied into the list the adapter already holds, and either the list or an empty view is
 * shown. The request callback uses the adapter and list view that initView sets up.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.view.View;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectDetailLookAcceptAdapter;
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

public class ProjectDetailLookStartApplyActivity extends BaseAnnotationActivity {

    XListView list_view;
    TitleLayout tl;
    /**
     * The adapter is given this exact list, so it is refilled with clear and addAll rather than
     * reassigned; a new list would leave the adapter showing stale data.
     */
    private List<SelectValue> selectValues = new ArrayList<>();
    private ProjectDetailLookAcceptAdapter adapter;
    private String processId;
    private String projectId;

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
        // Both pull gestures are off because the page loads once and has no paging or refresh
        // path.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        adapter = new ProjectDetailLookAcceptAdapter(this,selectValues);
        list_view.setAdapter(adapter);
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing from the title bar opens MainActivity instead of only finishing this
                // screen.
                startActivity(new Intent(mContext,MainActivity.class));
            }
        });
    }

    private void loadData() {
        // The base URL is followed directly by the service space id, so it must already end with
        // that parameter's name; the other values are appended as they are.
        HttpRequestUtils.httpGet(ConstantValue.getProjectStartRequestUrl + getPreferences().getServiceSpaceId() + "&projectId=" + projectId + "&processId=" + processId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefreshAndLoad();
                // The adapter is refreshed here, in the finish callback, so list changes made in
                // onSuccess reach the screen.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String jsonTaskCompletedList) {
                super.onSuccess(jsonTaskCompletedList);
                if (jsonTaskCompletedList != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonTaskCompletedList);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // A non-zero ResultCode leaves the previous items and visibility
                        // untouched.
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            OrderDetailReceiptResult result = gson.fromJson(jsonTaskCompletedList, OrderDetailReceiptResult.class);
                            List<SelectValue> resultValueList = result.getResultValue();
                            // A null ResultValue keeps the old items, and the size check below
                            // then reflects them; an empty list clears them and shows the empty
                            // view.
                            if (resultValueList != null) {
                                selectValues.clear();
                                selectValues.addAll(resultValueList);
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
                        // Malformed JSON or a missing ResultCode is only logged, and the screen
                        // keeps its prior state.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_look_start_apply;
    }
}
