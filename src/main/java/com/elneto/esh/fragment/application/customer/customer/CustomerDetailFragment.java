/*
 * Shows a customer's attributes in a pull-to-refresh list with load-more turned off. initData
 * attaches the adapter and loads once. onJustDoIt reloads each time the pager reports the page as
 * shown, and pull-to-refresh reloads again. Every path goes through loadAttributes, which fills
 * the list from one response.
 */
package com.elneto.esh.fragment.application.customer.customer;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailAttributeAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.CustomerAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Package-private so CustomerDetailFragment$$ViewBinder can assign it.
     */
    XListView mListCustomerAttribute;
    private CustomerDetailAttributeAdapter adapter;
    /**
     * Handed to the adapter once. Reloads clear and refill this same list.
     */
    private ArrayList<CustomerAttribute> attributes = new ArrayList<>();
    /**
     * Read when each URL is built, so it must be set before initData runs the first load.
     */
    private String customerId;


    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        adapter = new CustomerDetailAttributeAdapter(attributes, getActivity());
        mListCustomerAttribute.setAdapter(adapter);
        loadAttributes();
    }

    @Override
    public void initView() {
        // Only refresh is used, which is why onLoadMore is empty.
        mListCustomerAttribute.setPullLoadEnable(false);
        mListCustomerAttribute.setXListViewListener(this);
    }

    @Override
    public void onJustDoIt(boolean isViewPager) {
        super.onJustDoIt(isViewPager);
        if (isViewPager) {
            loadAttributes();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        loadAttributes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail;
    }

    /**
     * 根据customerId返回详情属性
     */
    private String buildAttributeUrl(String id) {
        // The base URL is followed directly by the customer id, then the network id and network
        // type as query parameters.
        String url = ConstantValue.getCustomerDetailUrl
                + id
                + "&serviceNetworkID="
                + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType();
        return url;
    }

    public void setCustomerId(String id) {
        this.customerId = id;
    }

    private void loadAttributes() {
        String url = buildAttributeUrl(customerId);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // After every request, the refresh indicator stops, the refresh-time label is
                // updated and the loading dialog is hidden.
                mListCustomerAttribute.stopRefresh();
                mListCustomerAttribute.setRefreshTime(getResources().getString(R.string.refresh_time));
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String jsonStr) {
                super.onSuccess(jsonStr);
                Type type = new TypeToken<BaseResponse<List<CustomerAttribute>>>() {
                }.getType();
                BaseResponse<List<CustomerAttribute>> result = new Gson().fromJson(jsonStr, type);
                // If the response parses to null, the list and the empty view are left unchanged.
                if (result != null) {
                    List<CustomerAttribute> list = result.getResultValue();
                    // An empty or missing list only shows the empty view. attributes is cleared
                    // only when new rows arrive.
                    if (list != null && list.size() > 0) {
                        attributes.clear();
                        attributes.addAll(list);
                        hideEmptyView();
                    } else {
                        showEmptyView();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

}
