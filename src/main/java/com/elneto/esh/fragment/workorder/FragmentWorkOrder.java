/*
 * Shows the user's work orders in a pull-to-refresh list and decides whether the title bar's third
 * right button is visible. Orders are requested with the service space, network id, network type
 * and user id read from preferences. The request runs on first data load when the network is
 * available, on each resume, on each pull-down and whenever the fragment is shown again. Responses
 * replace the contents of orderList, the same list the adapter holds, and the adapter is notified
 * when the request finishes. A second request fetches service categories, and the button is shown
 * only when that list comes back non-empty.
 */
package com.elneto.esh.fragment.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.ExchangeSpaceActivity;
import com.elneto.esh.activity.workorder.CreateOrderTypeActivity;
import com.elneto.esh.activity.workorder.WorkOrderSearchActivity;
import com.elneto.esh.adapter.home.WorkOrderViewParentAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.WordOrderType;
import com.elneto.esh.domain.workorder.WorkOrderViewListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单视图
 */
public class FragmentWorkOrder extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Both view fields are filled by the generated view binder and set back to null when it
     * unbinds.
     */
    XListView list_orderView;
    TitleLayout tl;
    /**
     * The adapter keeps this exact list, so every update clears and refills it in place; assigning
     * a new list would leave the adapter showing the old one.
     */
    private List<WorkOrderViewListBean.ResultValueBean> orderList = new ArrayList<>();
    private WorkOrderViewParentAdapter adapter;
    /**
     * Holds the latest categories; only its size is read here, to choose whether the third right
     * button is shown.
     */
    private ArrayList<KeyValueBean> orderTypes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_view;
    }

    @Override
    public void initView() {
        // The third right button opens the order type selection screen for creating an order, and
        // the second opens work order search; the first gets an image but is hidden.
        tl.setTitle("工单视图")
                .setBackVisible(false)
                .setRight1Image(R.mipmap.add_bg)
                .setRight2Image(R.mipmap.qiehua1)
                .setRight3Image(R.mipmap.search)
                .setRight1Visible(false)
                .setOnBackListener(new TitleLayout.OnBackListener() {
                    @Override
                    public void onBack() {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ExchangeSpaceActivity.class);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        //跳转至新建工单类型选择页面
                        startActivity(new Intent(mContext, CreateOrderTypeActivity.class));
                    }
                })
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        //跳转至搜索
                        Intent intent = new Intent(mContext, WorkOrderSearchActivity.class);
                        startActivity(intent);
                    }
                });
        // The adapter is created here but attached to the list in initOrderList, which runs from
        // initData.
        adapter = new WorkOrderViewParentAdapter(getActivity(), orderList);
        list_orderView.setXListViewListener(this);//刷新、加载更多监听
        list_orderView.setPullRefreshEnable(true);//是否下拉刷新
        // Only pull-down refresh is enabled; loading more is off, and onLoadMore is left empty to
        // match.
        list_orderView.setPullLoadEnable(false);//是否有更多
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // initOrderList attaches the adapter and may start the order request; the category request
        // is sent whatever the connectivity.
        initOrderList();
        loadOrderTypes(getPreferences().getServiceSpaceId(), getPreferences().getUserId());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers reloads, so switching back to this fragment
        // refreshes both the order list and the button state.
        if (!hidden) {
            loadWorkOrders(getPreferences().getStringValue("ServiceSpaceID"), getPreferences().getUserId(),getPreferences().getStringValue("ServiceNetworkID"),getPreferences().getInt("ServiceNetworkType"));
            loadOrderTypes(getPreferences().getStringValue("ServiceSpaceID"), getPreferences().getUserId());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down sends the same request, and its onFinished stops the refresh header.
        loadWorkOrders(getPreferences().getStringValue("ServiceSpaceID"), getPreferences().getUserId(),getPreferences().getStringValue("ServiceNetworkID"),getPreferences().getInt("ServiceNetworkType"));
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the list is requested again after returning from screens
        // opened from the title bar.
        loadWorkOrders(getPreferences().getStringValue("ServiceSpaceID"), getPreferences().getUserId(),getPreferences().getStringValue("ServiceNetworkID"),getPreferences().getInt("ServiceNetworkType"));
    }


    private void initOrderList() {
        list_orderView.setAdapter(adapter);
        // With no network, no request is sent. The list is hidden, the empty view is shown, any
        // loading dialog is dismissed and a toast is raised.
        if (!CommonUtil.isNetworkAvailable(getActivity())) {
            list_orderView.setVisibility(View.GONE);
            showEmptyView();
            hideLoadingDialog();
            Toast.makeText(getActivity(), R.string.net_work_error_toast, Toast.LENGTH_SHORT).show();
        } else {
            hideEmptyView();
            loadWorkOrders(getPreferences().getStringValue("ServiceSpaceID"), getPreferences().getUserId(),getPreferences().getStringValue("ServiceNetworkID"),getPreferences().getInt("ServiceNetworkType"));
        }
    }

    //通过网络获取工单视图列表
    private void loadWorkOrders(String spaceId, String userId,String ServiceNetworkID,int ServiceNetworkType) {
        // Query parameters are appended in the order serviceSpaceId, serviceNetworkId,
        // serviceNetworkType, userId, with the int network type written as its decimal digits.
        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderViewListUrl + "serviceSpaceId=" + spaceId
                + "&serviceNetworkId="+ServiceNetworkID+"&serviceNetworkType="+ServiceNetworkType+"&userId=" + userId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only a non-null error empties the list and shows the empty view; the adapter
                // itself is notified in onFinished.
                if (ex != null) {
                    orderList.clear();
                    // Checked because unbinding nulls this field, and the callback can arrive
                    // after that.
                    if (list_orderView != null)
                        list_orderView.setVisibility(View.GONE);
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closing steps run after both success and error: the dialog is dismissed and the
                // adapter is notified so the cleared or refilled list is drawn. The pull-down
                // animation is ended and its time label reset.
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                list_orderView.stopRefresh();
                list_orderView.setRefreshTime(getResources().getString(R.string.pull2refresh));
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // ResultCode 0 is the success case, and only then is the whole body parsed
                    // again with Gson. Any other code empties the list, hides it and shows the
                    // no-permission view.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        WorkOrderViewListBean bean = new Gson().fromJson(json, WorkOrderViewListBean.class);
                        List<WorkOrderViewListBean.ResultValueBean> resultValue = bean.getResultValue();
                        orderList.clear();
                        // Clearing first means the list holds exactly the latest response; for
                        // example, 5 old orders and 3 returned leave 3.
                        orderList.addAll(resultValue);
                        list_orderView.setVisibility(View.VISIBLE);
                        hideEmptyView();
                    } else {
                        showNoPerView();
                        orderList.clear();
                        list_orderView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or lacks ResultCode is only logged, leaving the list
                    // and views as they were.
                    e.printStackTrace();
                }
            }
        });
    }

    //通过网络获取工单类型列表
    private void loadOrderTypes(String spaceId, String userId) {
        // The space id follows the base URL directly, with no parameter name added here. The
        // network id and type come from the preference getters rather than from parameters.
        HttpRequestUtils.httpGet(ConstantValue.getServiceCategorysUrl + spaceId + "&userId=" +
                userId+"&serviceNetworkId="+
                getPreferences().getServiceNetworkId()+"&serviceNetworkType="+
                getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // A null body is skipped, leaving the button as it was.
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // Cleared before filling so the list holds only this response's
                            // categories.
                            orderTypes.clear();
                            WordOrderType bean = new Gson().fromJson(json, WordOrderType.class);
                            ArrayList<KeyValueBean> resultValue = bean.getResultValue();
                            // Visibility follows the refilled size. ResultCode 0 with no
                            // categories hides the button, ResultCode 0 with 3 categories shows
                            // it, and any nonzero code hides it.
                            orderTypes.addAll(resultValue);
                            //添加+按钮
                            if (orderTypes.size() == 0) {
                                //设置添加按钮为不显示
                                tl.setRight3Visible(false);
                            } else {
                                //设置添加按钮为显示
                                tl.setRight3Visible(true);
                            }
                        } else if (jsonObject.getInt("ResultCode") != 0) {
                            //设置添加按钮为不显示
                            tl.setRight3Visible(false);
                        }

                    } catch (JSONException e) {
                        // A parse failure is only logged and leaves the button's visibility
                        // unchanged.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
