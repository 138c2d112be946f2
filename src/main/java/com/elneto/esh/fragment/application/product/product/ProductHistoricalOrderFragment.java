/*
 * Lists the work orders recorded for one customer product, ten per page, with pull-to-refresh and
 * load-more. When the tab becomes visible with a product set, the fragment clears the list and
 * fetches that product's record again by ID. It then asks for work orders by product ID and
 * URL-encoded serial number. Each successful reply appends its orders to orderList, advances the
 * shared pageIndex field, and hands the list to the adapter. isLoadingMore marks a load-more
 * request until onFinished, so a failed load-more shows a toast instead of the empty view.
 */
package com.elneto.esh.fragment.application.product.product;

import android.content.Context;
import android.widget.Toast;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.WorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductHistoricalOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    @BindView(R.id.mXListView)
    XListView listHistorical;

    private WorkOrderAdapter adapter;

    private List<WorkOrderItemDetail> orderList = new ArrayList<>();
    /**
     * Set only by onLoadMore and cleared in onFinished. It changes which message a failed reply
     * produces.
     */
    private boolean isLoadingMore;

    /**
     * Created in onAttach, so it exists before any visibility call or gesture can start a load.
     */
    private Preferences preferences;
    private ProductInfo productInfo;
    /**
     * pageIndex is the next page to request. It starts at 1 and rises by one with each successful
     * reply, while pageSize stays at 10.
     */
    private int pageSize = 10;
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_historical_product_order;
    }

    @Override
    public void initView() {
        //初始化列表
        listHistorical.setAutoLoadEnable(false);
        // Refresh is available at once. Load-more stays off until a reply actually returns orders.
        listHistorical.setPullRefreshEnable(true);
        listHistorical.setPullLoadEnable(false);
        listHistorical.setXListViewListener(this);
        adapter = new WorkOrderAdapter(getActivity());
        adapter.setIsFragmentIndex(false);
        listHistorical.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        preferences = new Preferences(getActivity());
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);

        if (isVisibleToUser) {

            // Without a product nothing loads. With one, the old rows are cleared and shown as
            // gone before the fresh fetch begins.
            if (productInfo != null) {
                orderList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                loadProductInfo(productInfo.getID());
            }

        }
    }

    @Override
    public void onLoadMore() {
        // productInfo must already be set, since its ID and serial number are read directly. The
        // page requested is the one the last successful reply advanced to.
        isLoadingMore = true;
        loadOrders(preferences.getStringValue("ServiceSpaceID"), productInfo.getID(),productInfo.getSerialNumber1(), pageIndex);
    }

    @Override
    public void onRefresh() {
        // Clearing and resetting to page 1 before the request means the reply rebuilds the list
        // from scratch.
        orderList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadOrders(preferences.getStringValue("ServiceSpaceID"), productInfo.getID(),productInfo.getSerialNumber1(),pageIndex);
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * Only a ResultCode of 0 replaces productInfo and goes on to load orders. Any other code, or a
     * parse failure, stops here with no loading dialog shown.
     */
    private void loadProductInfo(String productId) {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductUrl + productId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        JSONObject resultValue = jsonObject.getJSONObject("ResultValue");
                        String productInfoStr = resultValue.toString();
                        Gson gson = new Gson();
                        productInfo = gson.fromJson(productInfoStr, ProductInfo.class);
                        loadOrders(preferences.getStringValue("ServiceSpaceID"), productInfo.getID(),productInfo.getSerialNumber1(), pageIndex);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The pageIndex parameter shadows the field. The field is updated through the outer-class
     * reference in onSuccess.
     */
    private void loadOrders(String serviceSpaceId, String productId,String SerialNumber1, int pageIndex) {
        String url = ConstantValue.getWorkOrdersByProductSnUrl;
        try {
            // With the UTF-8 charset the encoding exception cannot occur, and the serial number is
            // then safe to put in a query string.
            SerialNumber1 = URLEncoder.encode(SerialNumber1, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        url += "?customerProductId=" + productId + "&productSn=" + SerialNumber1 + "&serviceSpaceId=" + serviceSpaceId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        showLoadDialog();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        SpaceWorkOrderList spaceWorkOrderList = gson.fromJson(result, SpaceWorkOrderList.class);
                        List<WorkOrderItemDetail> resultValue = spaceWorkOrderList.getResultValue();
                        orderList.addAll(resultValue);
                        // The page advances only on success. For example, page 1 returning 10
                        // orders leaves pageIndex at 2, so the next load-more asks for page 2.
                        ProductHistoricalOrderFragment.this.pageIndex++;
                        if (orderList.size() == 0) {
                            showEmptyView();
                            listHistorical.setPullLoadEnable(false);
                        } else {
                            // Load-more turns on whenever the list holds any rows, even if this
                            // reply added none.
                            listHistorical.setPullLoadEnable(true);
                            hideEmptyView();
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1 && orderList.size() == 0) {
                        showEmptyView();
                        listHistorical.setPullLoadEnable(false);
                    } else if (isLoadingMore) {
                        Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        showEmptyView();
                        listHistorical.setPullLoadEnable(false);
                    }
                    // The adapter receives the list after every parsed reply, but the display
                    // changes only when onFinished notifies it.
                    adapter.setWorkOrders(orderList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A null throwable, or a list already unbound, leaves the list untouched.
                if (ex != null && listHistorical != null) {
                    if (orderList.size() == 0) {
                        showEmptyView();
                    }
                    listHistorical.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();

                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                // The flag is reset here, so a later plain refresh is not mistaken for load-more.
                isLoadingMore = false;
                listHistorical.stopRefresh();
                listHistorical.stopLoadMore();
            }
        });
    }
}
