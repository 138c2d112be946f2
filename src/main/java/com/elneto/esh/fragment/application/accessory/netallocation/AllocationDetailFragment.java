/*
 * Shows one allocation's accessory or product lines in a pull-to-refresh list with a remark
 * footer. initView sets up the adapter and footer, so it must run before bindDetail, which fills
 * both. A pull-down is passed to the OnRefreshListener set from outside, since the fragment
 * fetches no data itself.
 */
package com.elneto.esh.fragment.application.accessory.netallocation;

import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationAccessoryProductAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationDetailBean;
import com.elneto.esh.view.xlistview.XListView;

public class AllocationDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView xlistView;

    private TextView remarkText;

    private AllocationAccessoryProductAdapter adapter;

    /**
     * 刷新回调
     */
    public interface OnRefreshListener {
        void onRefreshRequested();
    }

    public OnRefreshListener refreshListener;

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        adapter = new AllocationAccessoryProductAdapter(mContext);
        xlistView.setXListViewListener(this);
        // Only pull-to-refresh is enabled; load-more stays off, which is why onLoadMore does
        // nothing.
        xlistView.setPullLoadEnable(false);
        xlistView.setPullRefreshEnable(true);
        // The footer is inflated without a parent and added before setAdapter. It holds the remark
        // TextView that bindDetail fills.
        View footView = getLayoutInflater().inflate(R.layout.activity_allocation_detail_foot, null);
        remarkText = (TextView) footView.findViewById(R.id.tv_remark);
        xlistView.addFooterView(footView);
        xlistView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_netallocation_detailhistory;
    }

    @Override
    public void onRefresh() {
        // The refresh header is stopped right after the listener is called, so it does not wait
        // for any reload the listener starts.
        if (refreshListener != null) {
            refreshListener.onRefreshRequested();
            xlistView.setRefreshTime(getResources().getString(R.string.just));
            xlistView.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void bindDetail(AllocationDetailBean.ResultValueBean bean) {
        remarkText.setText("备注: " + bean.getRemark());
        // Accessory lines take precedence: when both lists are non-empty only accessories are
        // shown, in adapter mode 1. Products use mode 2, and when both lists are empty the adapter
        // keeps its previous list.
        if (bean.getAccessoryDetails().size() != 0) {
            adapter.setListAndMode(bean.getAccessoryDetails(), 1);
        } else if (bean.getProductDetails().size() != 0) {
            adapter.setListAndMode(bean.getProductDetails(), 2);
        }
    }
}
