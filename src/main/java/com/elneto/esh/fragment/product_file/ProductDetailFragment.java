/*
 * Shows the attribute list of one customer product in a pull-to-refresh list. The product must
 * first be passed in through setProductInfo. When onJustDoIt reports the fragment visible, or the
 * user pulls to refresh, the shared attributes list is emptied and the adapter told, then
 * loadProductDetail fetches the detail over HTTP. A successful reply is parsed with Gson and
 * appended to the same list the adapter was built over, so notifyDataSetChanged is all it takes to
 * update the rows. The finish callback hides the progress bar and ends the refresh header.
 */
package com.elneto.esh.fragment.product_file;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DeviceFileDetailAttributeAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.ProductInfo;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailFragment extends BaseFragment implements XListView.IXListViewListener {
    private XListView listView;
    private ProgressBar progressBar;
    /**
     * Backing list shared with the adapter by reference; it is only cleared and refilled in place,
     * never reassigned, so the adapter always sees the current rows.
     */
    private List<DeviceInfoAttribute> attributes = new ArrayList<>();
    private DeviceFileDetailAttributeAdapter adapter;
    private Preferences preferences;
    private ProductInfo productInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Preferences(getActivity());
        // Created in onCreate, before createView attaches it to the list, so the adapter and its
        // list are ready before any view exists.
        adapter = new DeviceFileDetailAttributeAdapter(attributes, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // Nothing loads until setProductInfo has supplied a product; clearing first keeps a reload
        // from appending new rows after the old ones.
        if (isVisibleToUser&&productInfo!=null) {
            attributes.clear();
            adapter.notifyDataSetChanged();
            loadProductDetail(productInfo.getID());
        }
    }

    /**
     * Builds the detail GET URL from the product id plus the service network id and type read from
     * Preferences, e.g. id 42 gives
     * ...?productId=42&serviceNetworkID=<id>&serviceNetworkType=<type>.
     */
    private String getDetailUrl(String ProductID) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://app.fieldservice.example/newapi/Customer/GetCustomerProductDetail");
        builder.append("?productId=").append(ProductID);
        builder.append("&serviceNetworkID=").append(preferences.getServiceNetworkId());
        builder.append("&serviceNetworkType=").append(preferences.getServiceNetworkType());
        return builder.toString();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        attributes.clear();
        adapter.notifyDataSetChanged();
        loadProductDetail(productInfo.getID());
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    @NonNull
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_customer_product_detail, container, false);
        listView = (XListView) view.findViewById(R.id.lv_fragment_customer_product_detail);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_fragment_customer_product_detail);
        // Pull-up loading is turned off, so only pull-to-refresh drives this list and the empty
        // onLoadMore is left without work.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
        return view;
    }

    private void loadProductDetail(String ProductID) {
        String url = getDetailUrl(ProductID);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ProductDetailFragment", "getProductDetail:" + result);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
                // list of DeviceInfoAttribute inside the response rather than raw maps.
                BaseResponse<List<DeviceInfoAttribute>> response = gson.fromJson(result, new TypeToken<BaseResponse<List<DeviceInfoAttribute>>>() {
                }.getType());
                if (response != null) {
                    if (response.isSuccess()) {
                        addAttributes(response);
                    } else {
                        // A reply the server marks as failed shows its error message as a toast
                        // and leaves the list empty; a null parse result shows nothing at all.
                        Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading UI is reset in the finish callback rather than in onSuccess, so the
                // reset does not depend on the reply being parsed.
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
            }
        });
    }

    /**
     * Appends one reply's rows to the shared list; both callers clear the list before each
     * request, so rows from earlier loads are not kept.
     */
    private void addAttributes(BaseResponse<List<DeviceInfoAttribute>> response) {
        List<DeviceInfoAttribute> list = response.getResultValue();
        attributes.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
