/*
 * Lists the work orders recorded against one customer product, ten per page, with pull-to-refresh
 * and pull-up paging. When onJustDoIt reports the fragment visible and a product has been set, the
 * list is cleared, paging restarts at page 1, and loadProductInfo refetches the product so its ID
 * and first serial number come from the server; that reply then starts loadWorkOrders. Refresh and
 * load-more skip the product fetch and call loadWorkOrders directly, with the service space id
 * read from Preferences. Each page reply is appended to the orders list shared with the adapter,
 * and pageIndex advances only after a successful page, so a failed request asks for the same page
 * again.
 */
package com.elneto.esh.fragment.product_file;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.WorkdOrderAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.ProductInfo;
import com.elneto.esh.domain.SpaceWorkOrderList;
import com.elneto.esh.domain.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductHistoricalOrderFragment extends BaseFragment implements XListView.IXListViewListener {

    private Preferences preferences;

    private XListView listView;//工单列表
    private ProgressBar progressBar;//进度条
    private ImageView emptyView;//空状态
    /**
     * Shared by reference with the adapter created in initView; every change happens in place and
     * is followed by notifyDataSetChanged.
     */
    private List<WorkOrderItemDetail> orders = new ArrayList<>();
    private WorkdOrderAdapter adapter;

    /**
     * Rows requested per page; it is sent with pageIndex as the paging parameters of every
     * work-order request.
     */
    private int pageSize = 10;
    /**
     * 1-based number of the next page to request: reset to 1 before a fresh load and incremented
     * after each successful page, so after pages 1 and 2 arrive it is 3.
     */
    private int pageIndex = 1;

    /**
     * Set by onLoadMore and cleared in onFinished; an unsuccessful reply uses it to choose between
     * a "no more data" toast and the empty view.
     */
    private boolean loadingMore;
    private ProductInfo productInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built in onAttach, before any view or request exists, because every work-order URL reads
        // the service space id from it.
        preferences = new Preferences(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtils.log("ProductHistoricalOrderFragment", "HistoricalOrderFragment-onJustDoIt");
            // Without a product from setProductInfo nothing loads; old rows are cleared before the
            // refetch so the new pages do not pile onto them.
            if (productInfo!=null) {
                orders.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                loadProductInfo(productInfo.getID());
            }
        }
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        LogUtils.log("ProductHistoricalOrderFragment", "onLoadMore");
        // Requests pageIndex as it stands; it was already advanced past the last page received, so
        // this fetches the next one.
        loadWorkOrders(preferences.getStringValue("ServiceSpaceID"), productInfo.getID(), productInfo.getSerialNumber1(), pageIndex);

    }

    @Override
    public void onRefresh() {
        orders.clear();
        adapter.notifyDataSetChanged();
        // Paging restarts at the first page after clearing, so the refreshed list holds only newly
        // fetched pages.
        pageIndex = 1;
        LogUtils.log("ProductHistoricalOrderFragment", "onRefresh");
        loadWorkOrders(preferences.getStringValue("ServiceSpaceID"), productInfo.getID(), productInfo.getSerialNumber1(), pageIndex);
    }

    @NonNull
    private View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_historical_order, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_fragment_historical_order);
        listView = (XListView) view.findViewById(R.id.lv_fragment_historical_order);
        listView.setAutoLoadEnable(false);
        listView.setPullRefreshEnable(true);
        // Pull-up loading is enabled here, unlike the other lists in these fragments, because this
        // list is fetched page by page.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        emptyView = (ImageView) view.findViewById(R.id.iv_fragment_historical_order_empty);
        adapter = new WorkdOrderAdapter(getActivity(), orders);
        adapter.setShowUnread(false);
        listView.setAdapter(adapter);
        return view;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    @NonNull
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return initView(inflater, container);
    }

    // 请求产品详情
    private void loadProductInfo(String productId) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://app.fieldservice.example/newapi/Customer/GetCustomerProduct");
        urlBuilder.append("?productId=").append(productId);
        String url = urlBuilder.toString();

        LogUtils.log("TAG", "产品详情url：" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ProductHistoricalOrderFragment", "getProductDetail2:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ResultCode 0 replaces productInfo with the server copy and chains the
                    // work-order load; any other code, or JSON that cannot be parsed, leaves the
                    // list empty and sends no work-order request.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        String resultValue = jsonObject.getJSONObject("ResultValue").toString();
                        Gson gson = new Gson();
                        productInfo = gson.fromJson(resultValue, ProductInfo.class);
                        // Refresh and load-more later read productInfo, so they reuse the ID and
                        // SerialNumber1 fetched here.
                        loadWorkOrders(preferences.getStringValue("ServiceSpaceID"), productInfo.getID(), productInfo.getSerialNumber1(), pageIndex);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadWorkOrders(String serviceSpaceId, String productId, String serialNumber, int pageIndex) {
        String url;
        StringBuilder urlBuilder = new StringBuilder();
        // Example: product P1, serial S1, space SP and page 2 give
        // ...?customerProductId=P1&productSn=S1&serviceSpaceId=SP&pageSize=10&pageIndex=2.
        urlBuilder.append("https://app.fieldservice.example/api/WorkOrder/GetWorkOrdersByProductSnAndCustomerProductId")
                .append("?customerProductId=")
                .append(productId)
                .append("&productSn=")
                .append(serialNumber)
                .append("&serviceSpaceId=")
                .append(serviceSpaceId)
                .append("&pageSize=")
                .append(pageSize)
                .append("&pageIndex=")
                .append(pageIndex);
        url= urlBuilder.toString();
        LogUtils.log("ProductHistoricalOrderFragment", "histricalWorkOrder-url:" + url);
        // Shown for every page request and hidden again in onFinished.
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                LogUtils.log("TAG", "onError：" + ex.getMessage());
                if (ex != null) {
                    // A request error swaps the list for the empty view and sets the wuwangluo
                    // image on it.
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    emptyView.setImageResource(R.mipmap.wuwangluo);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ProductHistoricalOrderFragment", "历史工单-Result:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On code 0 the whole reply is parsed again as SpaceWorkOrderList and its rows
                    // appended; the empty view appears only if the list still has no rows after
                    // appending.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        SpaceWorkOrderList list = new Gson().fromJson(result, SpaceWorkOrderList.class);
                        List<WorkOrderItemDetail> detailList = list.getResultValue();
                        orders.addAll(detailList);
                        // Qualified with the outer class because the method parameter pageIndex
                        // shadows the field; incrementing the bare name would change only the
                        // parameter and leave paging stuck.
                        ProductHistoricalOrderFragment.this.pageIndex++;
                        if (orders.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1 && orders.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        // During load-more an unsuccessful reply only shows a toast and keeps the
                        // rows already shown; otherwise the empty view replaces the list.
                        if (loadingMore) {
                            Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                // The adapter is notified here, once per request, because onSuccess only changes
                // the list.
                adapter.notifyDataSetChanged();
                loadingMore = false;//加载更多结束
                // Both the refresh and the load-more headers are stopped, because this callback
                // does not know which of them started the request.
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.setRefreshTime(getResources().getString(R.string.refresh_time));
            }
        });
    }
}
