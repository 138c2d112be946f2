/*
 * Shows a work order's attribute entries in a pull-to-refresh list. The entries start from the
 * WorkOrderAttribute parcelable list in the arguments and can later be replaced through
 * setAttributes. The same attributes list instance backs the adapter, so it is changed in place
 * and never reassigned. A pull-to-refresh only asks the registered listener to reload, and
 * updateEmptyView chooses between the list and the no-network image.
 */
package com.elneto.esh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.OrderAttributeAdapter;
import com.elneto.esh.domain.WorkOrderItemDetail;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.XListView;

import java.util.ArrayList;

public class FragmentOrderAttribute extends Fragment implements XListView.IXListViewListener {
    private XListView listView;
    private OrderAttributeAdapter adapter;
    private ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> attributes = new ArrayList<>();
    private ImageView emptyImage;
    public OnAttributeRefreshListener refreshListener;

    /**
     * 如果没有网络就显示无网络示意图，若attributes数据为空则隐藏列表，否则显示正常内容
     */
    private void updateEmptyView() {
        if (!CommonUtil.isNetworkAvailable(getActivity())) {
            listView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.mipmap.nonetwork);

        } else if (attributes == null || attributes.size() == 0) {
            listView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.GONE);

        } else {
            listView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        }

    }

    /**
     * 设置刷新界面监听
     */
    public void setRefreshListener(OnAttributeRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> list;
            list = getArguments().getParcelableArrayList("WorkOrderAttribute");
            // A null or empty argument list leaves attributes empty.
            if (list != null && list.size() != 0) {
                attributes.clear();
                attributes.addAll(list);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.log("FragmentOrderAttribute", "llll--onCreateView");
        View view = inflater.inflate(R.layout.fragment_orders_attribute, container, false);
        listView = ((XListView) view.findViewById(R.id.order_attribute_listview));
        emptyImage = (ImageView) view.findViewById(R.id.bad_net);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter = new OrderAttributeAdapter(attributes, getActivity());
        listView.setAdapter(adapter);
        updateEmptyView();
        return view;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // The refresh animation is stopped at once instead of waiting for data; any new entries
        // must come through setAttributes.
        if (refreshListener != null) {
            refreshListener.onRefreshRequested();
        }
        listView.setRefreshTime(getResources().getString(R.string.just));
        listView.stopRefresh();
    }

    public void setAttributes(ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> attributes) {
        // A null argument is ignored. The method uses the adapter and the views, so it must be
        // called after onCreateView has run.
        if (attributes != null) {
            this.attributes.clear();
            this.attributes.addAll(attributes);
            updateEmptyView();
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnAttributeRefreshListener {
        void onRefreshRequested();
    }
}
