/*
 * Shows the progress steps of one material plan as a read-only list. initData reads the plan id
 * from the launching intent and sends a single GET whose query string combines the stored service
 * space, network, network type and user with that id. A reply with result code 0 replaces
 * resultList and hands it to the adapter. Tapping a row opens a logistics or out-storage screen,
 * depending on that step's action code, and passes the same plan id. Pull-to-refresh and load-more
 * are switched off, so nothing here reloads the list after the first request.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookLogisticsActivity;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookOutStorageActivity;
import com.elneto.esh.adapter.application.project.workhour.ProjectWorkHourProcessAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourProcessBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：物料计划进度
 */
public class ProjectMaterialPlanProcessActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Assigned by the view binder; initView and addListneer both dereference it.
     */
    XListView xlist_view;
    private ProjectWorkHourProcessAdapter adapter;
    private List<ProjectWorkHourProcessBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Comes from the "id" intent extra. It is sent as the planId query parameter and forwarded to
     * whichever detail screen a row opens.
     */
    private String planId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_material_plan_process;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        adapter = new ProjectWorkHourProcessAdapter(mContext);
        xlist_view.setXListViewListener(this);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        planId = getIntent().getStringExtra("id");
        loadProcessData();
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is shifted down by one before indexing resultList, so a tap at
                // position 1 reads resultList.get(0). Action 4 opens the logistics view with
                // planId under "allocationId", action 3 opens the out-storage view with planId
                // under "id", and any other action does nothing.
                if (resultList.get(position - 1).getAction() == 4) {
                    Intent intent = new Intent();
                    intent.putExtra("allocationId", planId);
                    intent.setClass(mContext, AccessorySellLookLogisticsActivity.class);
                    startActivity(intent);
                } else if (resultList.get(position - 1).getAction() == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("id", planId);
                    intent.setClass(mContext, AccessorySellLookOutStorageActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    //加载进度
    private void loadProcessData() {
        // The service space id is appended directly to the base URL, so that URL must already end
        // with the parameter name and "="; the remaining fields come from stored preferences.
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryPurchaseProcessUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&planId=" + planId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hiding the dialog here rather than in onSuccess means it also closes after an
                // error.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Because the list is cleared before parsing, old rows are dropped even when the
                // reply's result code is not 0.
                resultList.clear();
                ProjectWorkHourProcessBean bean = new Gson().fromJson(result, ProjectWorkHourProcessBean.class);
                // Result code 0 means success; any other code shows the empty view.
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                    adapter.setData(resultList);
                    hideEmptyView();
                } else {
                    showEmptyView();
                }
            }
        });
    }
}
