/*
 * Lists the processing records of one material plan, fetched by planId in a single request with no
 * paging. Loading runs when the tab becomes current, after first emptying the list on screen, and
 * on refresh. Each reply replaces the items list and hands it to the adapter. Tapping a record
 * opens a logistics or an out-storage screen, depending on its action code, and passes the row id.
 */
package com.elneto.esh.fragment.application.project.materialmanage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookLogisticsActivity;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookOutStorageActivity;
import com.elneto.esh.adapter.application.project.workhour.ProjectWorkHourProcessAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourProcessBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 物料计划处理记录
 */
public class ProjectMaterialPlanProcessFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    private ProjectWorkHourProcessAdapter adapter;
    private String planId;

    private List<ProjectWorkHourProcessBean.ResultValueBean> items = new
            ArrayList<ProjectWorkHourProcessBean.ResultValueBean>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fault_detail;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions are shifted by one, so position i maps to items[i - 1]; e.g. the
                // second row, i = 2, is items[1]. Rows line up only while exactly one row sits
                // above the data.
                if (items.get(i - 1).getAction() == 4) {
                    // Action 4 opens the logistics screen with the row id l as "allocationId".
                    // Action 3 below opens the out-storage screen with l as "id". Any other action
                    // does nothing.
                    Intent intent = new Intent();
                    intent.putExtra("allocationId", l);
                    intent.setClass(mContext, AccessorySellLookLogisticsActivity.class);
                    startActivity(intent);

                } else if (items.get(i - 1).getAction() == 3) {
                    Intent intent = new Intent();
                    intent.putExtra("id", l);
                    intent.setClass(mContext, AccessorySellLookOutStorageActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initView() {
        adapter = new ProjectWorkHourProcessAdapter(mContext);
        // Both pull gestures are off, so onLoadMore stays empty and data comes from onJustDoIt.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean isCurrentTabIndex) {
        super.onJustDoIt(isCurrentTabIndex);
        if (isCurrentTabIndex) {
            showLoadDialog();
            items.clear();
            // Giving the adapter the emptied list right away removes the previous records while
            // the new request runs.
            adapter.setData(items);
            loadData();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        items.clear();
        loadData();
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * 加载计划的处理记录
     */
    private void loadData() {
        HttpRequestUtils.httpGet(ConstantValue
                .getAccessoryPurchaseProcessUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&planId=" + planId, new
                HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // list_view may already be unbound and null when the reply arrives, hence
                        // the check.
                        if (list_view != null) {
                            list_view.stopRefreshAndLoad();
                        }
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Cleared again here so each reply replaces the list rather than adding to
                        // rows left by an earlier request.
                        items.clear();
                        ProjectWorkHourProcessBean bean = new Gson().fromJson
                                (result, ProjectWorkHourProcessBean.class);
                        if (bean.getResultCode() == 0) {
                            items.addAll(bean.getResultValue());
                            hideEmptyView();
                        } else {
                            // A non-zero result code shows the empty view.
                            showEmptyView();
                        }
                        // Either way the adapter is given items, so after a non-zero result code
                        // it shows the cleared list.
                        adapter.setData(items);
                    }
                });
    }
}
