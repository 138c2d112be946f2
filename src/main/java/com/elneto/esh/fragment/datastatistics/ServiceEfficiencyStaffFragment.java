/*
 * Shows per-staff service efficiency for a date range as a list under a header row. initData
 * defaults both dates to today, prepares the empty view and loads; setDateRange swaps in a new
 * range and loads again. loadData sends a GET built from the saved preferences and the dates. The
 * response either fills resultValues for the adapter, or shows the empty view and hides the
 * header. A request generation counter ignores replies that belong to an earlier request, so an
 * older range cannot overwrite a newer one.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.adapter.datareport.ServiceEfficiencyStaffAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.datareport.ServiceEfficiencyStaffBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;
import com.rmondjone.locktableview.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceEfficiencyStaffFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;
    LinearLayout ll;

    private ServiceEfficiencyStaffAdapter adapter;
    private String startDate;
    private String endDate;
    /**
     * Bumped by each loadData call; a callback acts only while its captured generation still
     * equals this value.
     */
    private int requestGeneration;
    /**
     * List given to the adapter; cleared and refilled whenever a current success arrives.
     */
    private List<ServiceEfficiencyStaffBean.ResultValueBean> resultValues = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_efficiency_staff;
    }

    @Override
    public void initView() {
        // Listener is set, but pull refresh and pull load are both off, so the empty onRefresh and
        // onLoadMore bodies are not expected to run.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new ServiceEfficiencyStaffAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        iv_emptyViewImage.setImageResource(R.drawable.shape_empty_bg);
        // The empty image is made 50 dp square, converted to pixels for the layout params.
        int emptySizeWH = DisplayUtil.dip2px(mContext.getApplicationContext(), 50f);
        iv_emptyViewImage.setLayoutParams(new LinearLayout.LayoutParams(emptySizeWH, emptySizeWH));
        tv_emptyViewText.setText("暂无数据");
        tv_emptyViewText.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    private void loadData() {
        // Example: a range change while the first request is pending makes this 2; the first reply
        // then sees 1 != 2 and returns early.
        final int generation = ++requestGeneration;
        String url = ConstantValue.SERVICE_EFFICIENCY_STAFF_URL + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + startDate + "&endDate=" + endDate;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (generation != requestGeneration) {
                    return;
                }
                showEmptyView();
                ll.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Dismisses the loading dialog for every finishing request, including stale ones,
                // since no generation check is made here.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                resultValues.clear();
                ServiceEfficiencyStaffBean bean = new Gson().fromJson(result, ServiceEfficiencyStaffBean.class);
                // A result code of -1 or zero rows shows the empty state and hides the header; any
                // other reply shows the rows.
                if (bean.getResultCode() == -1 || bean.getResultValue().size() == 0){
                    showEmptyView();
                    ll.setVisibility(View.GONE);
                } else {
                    hideEmptyView();
                    ll.setVisibility(View.VISIBLE);
                    resultValues.addAll(bean.getResultValue());
                }
                // Called on both branches, so an empty answer also clears rows left from the
                // previous range.
                adapter.setItems(resultValues);
            }
        });
    }

    /**
     * Replaces both dates and reloads right away.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        loadData();
    }
}
