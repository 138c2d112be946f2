/*
 * Shows the process steps of one task in a list. initData reads the task id from the launching
 * intent and fetches the steps with one GET request, and the success callback refills processItems
 * and hands it to the adapter. Tapping a step whose action is 4 opens the logistics screen, and
 * action 3 opens the out-of-storage screen; both receive the same task id. The close button in the
 * title bar starts MainActivity.
 */
package com.elneto.esh.activity.application.project.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookLogisticsActivity;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookOutStorageActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.workhour.ProjectWorkHourProcessAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourProcessBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务流程
 */
public class ProjectTaskProcessActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Both view fields are assigned by the view binder, so they are package-private rather than
     * private.
     */
    XListView xlist_view;
    TitleLayout tl;

    /**
     * Shared state: the success callback rebuilds this list, and the click listener reads from it
     * by list position.
     */
    private List<ProjectWorkHourProcessBean.ResultValueBean> processItems = new ArrayList<>();
    private ProjectWorkHourProcessAdapter adapter;
    /**
     * Task id from the launching intent. It is appended to the request URL and passed on to both
     * detail screens.
     */
    private String taskId;

    @Override
    public void addListneer() {
        // Each lookup subtracts one from the list position, so tapping position 1 reads
        // processItems.get(0). Actions other than 3 and 4 do nothing.
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 物流
                 */
                if (processItems.get(position - 1).getAction() == 4) {
                    Intent intent = new Intent();
                    // The logistics screen takes the task id under the key allocationId, while the
                    // out-of-storage screen below takes it under id.
                    intent.putExtra("allocationId", taskId);
                    intent.setClass(mContext, AccessorySellLookLogisticsActivity.class);
                    startActivity(intent);
                }
                else if (processItems.get(position - 1).getAction() == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("id", taskId);
                    intent.setClass(mContext, AccessorySellLookOutStorageActivity.class);
                    startActivity(intent);
                }

            }
        });


    }

    @Override
    public void initData() {
        // loadProcessList appends taskId to the URL, so it has to be read before the request is
        // built.
        taskId = getIntent().getStringExtra("id");


        loadProcessList();
    }

    @Override
    public void initView() {
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // hideLoadingDialog runs here and again in onFinished, so the dialog is hidden both at
        // setup and when the request ends.
        hideLoadingDialog();
        adapter = new ProjectWorkHourProcessAdapter(mContext);
        xlist_view.setXListViewListener(this);
        xlist_view.setPullLoadEnable(false);
        // Both pull gestures are switched off here, which is why onRefresh and onLoadMore below
        // are left empty.
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_process;
    }

    /**
     * Required by IXListViewListener. The body is empty and the list is only loaded from initData.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 加载流程数据
     */
    private void loadProcessList() {
        // Builds the query by appending the service space id directly to getTaskProcessUrl,
        // followed by the network id, network type, user id and task id as further parameters.
        // None of these values are URL-encoded.
        HttpRequestUtils.httpGet(ConstantValue.getTaskProcessUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" +
                getPreferences().getUserId() + "&taskId=" + taskId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only delegates to the base listener; the list and the empty view are left as
                // they were.
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog once the request has finished.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared before parsing. With any nonzero resultCode, processItems
                // therefore ends up empty and the empty view is shown, but setData is called only
                // when the code is 0.
                processItems.clear();
                ProjectWorkHourProcessBean processBean = new Gson().fromJson(result, ProjectWorkHourProcessBean.class);
                if (processBean.getResultCode() == 0) {
                    // When the code is 0 the empty view is hidden, even if resultValue contains no
                    // items.
                    processItems.addAll(processBean.getResultValue());
                    adapter.setData(processItems);
                    hideEmptyView();
                } else {
                    showEmptyView();
                }

            }
        });
    }
}
