/*
 * Loads the detail fields of the task named by the "id" intent extra and shows them in a list with
 * both pull gestures turned off. loadDetail sends one GET built from the preference values and
 * parses the reply with Gson into OrderDetailReceiptResult. It appends the reply's SelectValue
 * items to acceptList and passes that list to the adapter. A failed request, or a reply that
 * leaves the list empty, shows the empty view.
 */
package com.elneto.esh.activity.application.project.task;

import android.content.Intent;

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

/**
 * 任务信息
 */

public class ProjectTaskDetailInfoActivity extends BaseAnnotationActivity {

    XListView list_view;
    TitleLayout tl;

    private String taskId;
    /**
     * Starts empty and is shared with the adapter from the moment the adapter is built.
     */
    private List<SelectValue> acceptList = new ArrayList<>();
    private ProjectDetailLookAcceptAdapter lookAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_detail_info;
    }

    @Override
    public void initData() {

        taskId = getIntent().getStringExtra("id");
        loadDetail();
    }

    @Override
    public void initView() {

        // Closing from the title bar opens MainActivity rather than only leaving this screen.
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        // The detail is fetched once, so pull-to-refresh and load-more are both off. onFinished
        // still calls stopRefresh and stopLoadMore to reset the list's header and footer.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);

        // The adapter gets acceptList here, and setData hands the same list over again after the
        // load.
        lookAdapter = new ProjectDetailLookAcceptAdapter(this,acceptList);
        list_view.setAdapter(lookAdapter);

    }

    @Override
    public void addListneer() {
    }

    private void loadDetail() {
        HttpRequestUtils.httpGet(ConstantValue.getProjectTaskDetailUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&id=" + taskId, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a failed request the empty view is shown and acceptList is left unchanged.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Gson fills OrderDetailReceiptResult from the whole reply; the only part used is
                // its result value list.
                OrderDetailReceiptResult fromJson = new Gson().fromJson(result, OrderDetailReceiptResult.class);

                List<SelectValue> resultValue = fromJson.getResultValue();

                // loadDetail is called only from initData, and the list starts empty, so after the
                // load it holds exactly this reply's items.
                acceptList.addAll(resultValue);

                if (acceptList==null||acceptList.size()==0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }

                lookAdapter.setData(acceptList);
            }
        });
    }

}
