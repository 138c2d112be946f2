/*
 * Shows per-network service efficiency for a date range as a list with a header row. initData sets
 * both dates to today, styles the empty view and starts loadData; setDateRange replaces the range
 * and reloads. loadData builds a GET url from the stored preferences and the dates. Its callback
 * either replaces resultValues and hands them to the adapter, or shows the empty view and hides
 * the header. A generation counter drops replies from older requests, so only the latest request
 * can change the list.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.adapter.datareport.ServiceEfficiencyNetAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.datareport.ServiceEfficiencyNetBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;
import com.rmondjone.locktableview.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceEfficiencyNetFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;
    LinearLayout ll;

    private ServiceEfficiencyNetAdapter adapter;

    private String startDate;
    private String endDate;
    /**
     * Incremented by every loadData call; each callback compares its captured copy with this value
     * to tell whether a newer request has started since.
     */
    private int requestGeneration;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each accepted success.
     */
    private List<ServiceEfficiencyNetBean.ResultValueBean> resultValues = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_efficiency_net;
    }

    @Override
    public void initView() {
        // The fragment registers as the list's listener but turns off both pull gestures, which is
        // why onRefresh and onLoadMore have empty bodies.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new ServiceEfficiencyNetAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        iv_emptyViewImage.setImageResource(R.drawable.shape_empty_bg);
        // Converts 50 dp to pixels and uses the result as both the width and height of the
        // empty-state image.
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
        // Example: two quick setDateRange calls take generations 1 and 2; when reply 1 arrives
        // requestGeneration is already 2, so its handlers return without touching the list.
        final int generation = ++requestGeneration;
        String url = ConstantValue.SERVICE_EFFICIENCY_NET_URL + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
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
                // onFinished has no generation check, so any request that finishes, stale or not,
                // dismisses the loading dialog.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                resultValues.clear();
                ServiceEfficiencyNetBean bean = new Gson().fromJson(result, ServiceEfficiencyNetBean.class);
                // A result code of -1 or an empty result list counts as no data: the empty view
                // shows, the header hides, and the adapter gets the just-cleared list.
                if (bean.getResultCode() == -1 || bean.getResultValue().size() == 0) {
                    showEmptyView();
                    ll.setVisibility(View.GONE);
                } else {
                    hideEmptyView();
                    ll.setVisibility(View.VISIBLE);
                    resultValues.addAll(bean.getResultValue());
                }
                // Runs on both branches, so rows from the previous range disappear when the new
                // range returns nothing.
                adapter.setItems(resultValues);
            }
        });
    }

    /**
     * Stores the new range and reloads at once; no further call is needed to refresh the list.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        loadData();
    }
}
