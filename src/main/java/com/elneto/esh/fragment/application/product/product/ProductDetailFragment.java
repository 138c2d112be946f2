/*
 * Lists a product's attributes fetched from the server. setProductInfo must be called before
 * initData, which requests the attributes for that product's ID without a null check. Each load is
 * an HTTP GET whose JSON body Gson parses into a BaseResponse wrapping a list of
 * DeviceInfoAttribute; on success that list replaces the rows behind the adapter. Pull-to-refresh
 * and coming back from a hidden state both clear the rows and load again.
 */
package com.elneto.esh.fragment.application.product.product;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailFragmentDetailAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    private List<DeviceInfoAttribute> mProductItems = new ArrayList<>();

    @BindView(R.id.product_detail_listView)
    XListView mProductListView;

    private CustomerDetailFragmentDetailAdapter adapter;

    private ProductInfo productInfo;
    /**
     * The product ID is appended straight after the base URL constant. The service network ID and
     * type from preferences follow as query parameters.
     */
    private String buildRequestUrl(String productID) {
        return ConstantValue.getCustomerProductDetailUrl + productID
                + "&serviceNetworkID=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail_button02;
    }


    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        loadDevices(productInfo.getID());
    }

    @Override
    public void initView() {
        adapter = new CustomerDetailFragmentDetailAdapter(mProductItems,getContext());
        // Load-more is turned off, leaving pull-to-refresh as the list's only reload gesture.
        mProductListView.setPullLoadEnable(false);
        mProductListView.setXListViewListener(this);
        mProductListView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onJustDoIt(boolean fromHidden) {
        super.onJustDoIt(fromHidden);

        // Reloads only when coming back from hidden and a product is set. The rows are cleared
        // first so stale data is not shown while the request is pending.
        if (fromHidden) {
            if (null != productInfo) {
                mProductItems.clear();
                adapter.notifyDataSetChanged();
                loadDevices(productInfo.getID());
            }
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        mProductItems.clear();
        adapter.notifyDataSetChanged();
        loadDevices(productInfo.getID());
    }

    //加载更多
    @Override
    public void onLoadMore() {

    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }


    private void loadDevices(String productItemID) {
        String url = buildRequestUrl(productItemID);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                BaseResponse<List<DeviceInfoAttribute>> info = new Gson().fromJson(response, new TypeToken<BaseResponse<List<DeviceInfoAttribute>>>() {
                }.getType());
                // A null parse result, as an empty body gives, is dropped without any message. A
                // result that is not successful shows the server's error text.
                if (info != null) {
                    if (info.isSuccess()) {
                        showDevices(info);
                    } else {
                        Toast.makeText(getActivity(), info.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFinished() {
                // Hides the loading dialog and stops the refresh indicator that onRefresh started.
                super.onFinished();
                hideLoadingDialog();
                mProductListView.stopRefresh();
            }
        });
    }

    private void showDevices(BaseResponse<List<DeviceInfoAttribute>> info) {
        // The list is cleared again so the response replaces the rows even if an earlier load
        // filled them in the meantime. getResultValue must not be null, since addAll needs a list.
        mProductItems.clear();
        List<DeviceInfoAttribute> productItems = info.getResultValue();
        mProductItems.addAll(productItems);
        adapter.notifyDataSetChanged();
    }
}
