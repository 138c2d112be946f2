/*
 * Shows the attribute fields of one work order in a pull-to-refresh list. loadAttributes builds a
 * query from the order id and values read from preferences, and fetches it over HTTP. On
 * ResultCode 0 with a non-null field list, it refills the attributes list that the adapter from
 * initView shares, then refreshView shows either the list or the no-data image. A pull does not
 * reload here: onRefresh only tells the host through OnAttributeRefreshListener.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.ImageView;

import com.elneto.esh.adapter.workorder.OrderAttributeAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.SpaceWorkOderItem;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 属性信息Fragment
 */
public class FragmentOrderAttribute extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView list_orderAttribute;
    ImageView iv_arrtibuteNodata;

    /**
     * Never reassigned, only cleared and refilled, so the adapter built in initView always renders
     * this same list.
     */
    private ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> attributes = new ArrayList<>();
    private OrderAttributeAdapter adapter;
    private String workOrderId;

    /**
     * Set either directly or through setRefreshListener; while it is null, a pull only stops the
     * refresh animation.
     */
    public OnAttributeRefreshListener refreshListener;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_order_attribute;
    }

    @Override
    public void initData() {
        // Starts a load during initData; refreshView calls adapter.notifyDataSetChanged, so the
        // adapter from initView must exist by the time the response arrives.
        loadAttributes();
    }

    @Override
    public void initView() {
        list_orderAttribute.setPullRefreshEnable(true);
        list_orderAttribute.setPullLoadEnable(false);
        list_orderAttribute.setXListViewListener(this);
        adapter = new OrderAttributeAdapter(attributes, getActivity());
        list_orderAttribute.setAdapter(adapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            // Each report of visibility fetches again without a loading dialog, while onFinished
            // still calls hideLoadingDialog.
            loadAttributes();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        if (null != refreshListener) {
            refreshListener.refresh();
        }
        // stopRefresh runs at once after the host is notified, not when new data arrives.
        list_orderAttribute.stopRefresh();
    }

    private void refreshView() {
        // Offline shows the no-data image even when attributes from an earlier load are still
        // held; online, an empty list also shows it, e.g. when a response returns zero fields.
        if (!CommonUtil.isNetworkAvailable(getActivity())) {
            list_orderAttribute.setVisibility(View.GONE);
            iv_arrtibuteNodata.setVisibility(View.VISIBLE);
        } else if (attributes == null || attributes.size() == 0) {
            list_orderAttribute.setVisibility(View.GONE);
            iv_arrtibuteNodata.setVisibility(View.VISIBLE);
        } else {
            list_orderAttribute.setVisibility(View.VISIBLE);
            iv_arrtibuteNodata.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void setRefreshListener(OnAttributeRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface OnAttributeRefreshListener {
        public void refresh();
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    private void loadAttributes() {
        // workOrderId must be set first, or the query reads "workOrderID=null"; the other four
        // parameters come from the base class preferences.
        String url = ConstantValue.getWorkOrderUrl + "workOrderID=" + workOrderId
                + "&userId=" + getPreferences().getUserId() + "&serviceSpaceId=" + getPreferences()
                .getStringValue("ServiceSpaceID") +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        SpaceWorkOderItem item = new Gson().fromJson(t,
                                SpaceWorkOderItem.class);
                        // A non-zero code, a missing field list or a parse error leaves the
                        // previous attributes and views unchanged.
                        if (item.getResultValue().getWorkOrderFildes() != null) {
                            attributes.clear();
                            attributes.addAll(item.getResultValue().getWorkOrderFildes());
                            refreshView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only defers to the base listener, so a failed request leaves the list and image
                // as they were.
                super.onError(ex, isOnCallback);
            }
        });
    }
}
