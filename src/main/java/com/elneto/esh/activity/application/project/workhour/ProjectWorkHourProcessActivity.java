/*
 * Lists the processing history of one project work-hour record. initData reads the record id from
 * the Intent and starts loadProcessList. initView wires the title bar and attaches an adapter to
 * the list with pulling turned off. addListneer makes taps on some entries open detail screens.
 * The response handler fills processList and hands it to the adapter, or shows the empty view when
 * the server reports failure.
 */
package com.elneto.esh.activity.application.project.workhour;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookLogisticsActivity;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookOutStorageActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.workhour.ProjectWorkHourProcessAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourProcessBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProjectWorkHourProcessActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView xlist_view;
    TitleLayout tl;
    private String workHourId;
    /**
     * Shared by the adapter and the click listener, so list positions and item lookups refer to
     * the same entries.
     */
    private List<ProjectWorkHourProcessBean.ResultValueBean> processList = new ArrayList<>();
    private ProjectWorkHourProcessAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_work_hour_process;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is one more than the processList index, which assumes a single
                // row before the data rows; action 4 opens the logistics screen and action 3 the
                // out-storage screen, each given the record id.
                if (processList.get(position - 1).getAction() == 4) {
                    Intent intent = new Intent();
                    // The logistics screen receives the record id under the allocationId key.
                    intent.putExtra("allocationId", workHourId);
                    intent.setClass(mContext, AccessorySellLookLogisticsActivity.class);
                    startActivity(intent);
                } else if (processList.get(position - 1).getAction() == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("", workHourId);
                    intent.setClass(mContext, AccessorySellLookOutStorageActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void initData() {
        workHourId = getIntent().getStringExtra("");
        // The request starts here, and its response uses adapter, so initView must have created it
        // before the response arrives.
        loadProcessList();

    }

    @Override
    public void initView() {
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing returns to MainActivity.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        adapter = new ProjectWorkHourProcessAdapter(mContext);
        xlist_view.setXListViewListener(this);
        // With pull-to-load and pull-to-refresh both off, pulling never reaches the empty
        // onRefresh and onLoadMore callbacks.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    private void loadProcessList() {
        String url = ConstantValue.getProjectWorkHourProcessUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&workHourId=" + workHourId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing so each response replaces the list instead of appending
                // to it.
                processList.clear();
                Gson gson = new Gson();
                ProjectWorkHourProcessBean allocateProcessBean = gson.fromJson(result, ProjectWorkHourProcessBean.class);
                // Only result code 0 fills the list; any other code shows the empty view.
                if (allocateProcessBean.getResultCode() == 0) {
                    processList.addAll(allocateProcessBean.getResultValue());
                    adapter.setData(processList);
                    hideEmptyView();
                } else {
                    showEmptyView();
                }

            }
        });
    }
}
