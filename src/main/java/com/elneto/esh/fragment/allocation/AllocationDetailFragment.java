/*
 * A detail fragment that lists an allocation's accessory or product lines with a remark footer.
 * Pull-to-refresh is passed to an outside OnRefreshListener, and the owner pushes data in through
 * showDetail.
 */
package com.elneto.esh.fragment.allocation;

import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.allocation.AllocationAccessoryProductAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.allocation.AllocationDetailBean;
import com.elneto.esh.view.XListView;

public class AllocationDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Package-private so the generated binder can assign it; it must be bound before initView
     * runs.
     */
    XListView xlistView;
    private AllocationAccessoryProductAdapter adapter;
    /**
     * Only set by the owner; when it is null a pull-to-refresh is ignored.
     */
    public OnRefreshListener refreshListener;
    private TextView remarkText;

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allocation_detail;
    }

    @Override
    public void initView() {
        adapter = new AllocationAccessoryProductAdapter(mContext);
        xlistView.setXListViewListener(this);
        // Load-more is off, so only pull-to-refresh is offered and onLoadMore does nothing.
        xlistView.setPullLoadEnable(false);
        xlistView.setPullRefreshEnable(true);
        // The footer shows the remark under the list; initView must run before showDetail, which
        // writes into remarkText.
        View footView = getLayoutInflater().inflate(R.layout.allocation_detail_footview, null);
        remarkText = (TextView) footView.findViewById(R.id.remarkText);
        xlistView.addFooterView(footView);
        xlistView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
    }


    @Override
    public void onRefresh() {
        // Without a listener the refresh indicator is not stopped here.
        if (refreshListener != null) {
            refreshListener.onRefreshAction();
            xlistView.setRefreshTime(getResources().getString(R.string.str_justnow));
            xlistView.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {

    }


    public void showDetail(AllocationDetailBean.ResultValueBean bean) {
        remarkText.setText("备注: " + bean.getRemark());
        // Accessory lines take precedence and use mode 1. Product lines, mode 2, are used only
        // when there are no accessory lines. If both are empty the adapter keeps its old list, and
        // the accessory list must be non-null.
        if (bean.getAccessoryDetails().size() != 0) {
            adapter.setListAndMode(bean.getAccessoryDetails(), 1);
        } else if (bean.getProductDetails().size() != 0) {
            adapter.setListAndMode(bean.getProductDetails(), 2);
        }
    }

    /**
     * 下拉刷新接口
     */
    public interface OnRefreshListener {
        /**
         * 刷新数据
         */
        void onRefreshAction();
    }


}
