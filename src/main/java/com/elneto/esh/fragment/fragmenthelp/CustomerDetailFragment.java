/*
 * Shows a customer's attributes in a pull-to-refresh list, fetching them over HTTP whenever
 * onJustDoIt reports the page visible or the user pulls down. onAttach stores the context, and
 * onCreateView binds the views, configures the list and adds the no-content view. onViewCreated
 * then creates the preferences and the adapter, both of which the load path reads. Each successful
 * response clears and refills the attributes list in place and then notifies the adapter.
 * setCustomerId should be called before a load, because the id is concatenated into the request
 * URL; a null id becomes the text "null".
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.adapter.CustomerDetailAttributeAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.workorder.CustomerAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetailFragment extends BaseFragment implements XListView.IXListViewListener {


    /**
     * Package-private so the view binder in this package can assign both fields directly.
     */
    XListView mListCustomerAttribute;
    ProgressBar mProgressBarCustomer;

    private String customerId;
    private Context context;
    private View emptyView;
    private CustomerDetailAttributeAdapter adapter;
    private Preferences preferences;
    /**
     * Passed to the adapter's constructor and never replaced, only cleared and refilled, so the
     * adapter is always built over this list object.
     */
    private ArrayList<CustomerAttribute> attributes = new ArrayList<>();


    protected int getLayoutId() {
        return R.layout.layout_fragment_customer_detail;

    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        // Loads only when the page becomes visible, so each time the page is shown the data is
        // fetched again.
        if (isVisible) {
            loadCustomerDetail(customerId);
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is what the fragment hands back for
        // display, not a child added here.
        ViewGroup rootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initView, which dereferences the list field.
        ButterKnife.bind(this, rootView);
        //init view
        initView();
        // Runs only after onAttach has stored the context. If context is still null, emptyView
        // stays null and showEmptyView/hideEmptyView do nothing.
        initFragmentEmptyView(rootView);
        return rootView;
    }

    public void initView() {
        // Load-more is off because the whole attribute list arrives in one response; onLoadMore is
        // empty to match.
        mListCustomerAttribute.setPullLoadEnable(false);
        mListCustomerAttribute.setXListViewListener(this);
    }

    public void initData() {
        // buildDetailUrl reads these preferences, so a load that runs before this line has no
        // preferences to read.
        preferences = new Preferences(getActivity());
        //adapter
        adapter = new CustomerDetailAttributeAdapter(attributes, getActivity());
        mListCustomerAttribute.setAdapter(adapter);
    }

    /**
     * 加载客户详情数据
     *
     * @param customerId
     */
    private void loadCustomerDetail(String customerId) {

        String url = buildDetailUrl(customerId);
        LogUtils.log("TAG", "CustomerDetail-url：" + url);

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            // Ends the pull-down animation, stamps the header with the "just now" text and hides
            // the progress bar.
            @Override
            public void onFinished() {
                super.onFinished();
                //关闭刷新
                mListCustomerAttribute.stopRefresh();
                mListCustomerAttribute.setRefreshTime(mListCustomerAttribute.getResources().getString(R.string.refresh_just_now));
                //关闭加载动画
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("CustomerDetailFragment", "getApiData2:" + result);
                Type type = new TypeToken<BaseResponse<List<CustomerAttribute>>>() {
                }.getType();
                BaseResponse<List<CustomerAttribute>> customerDetailAttribute = new Gson().fromJson(result, type);

                // If the response cannot be parsed into an object, the list and empty view are
                // left exactly as they were.
                if (customerDetailAttribute != null) {
                    List<CustomerAttribute> customerAttributes = customerDetailAttribute.getResultValue();
                    //判断结果
                    if (customerAttributes == null || customerAttributes.size() <= 0) {
                        attributes.clear();
                        showEmptyView();
                    } else {

                        attributes.clear();
                        attributes.addAll(customerAttributes);
                        //空布局隐藏
                        hideEmptyView();
                    }
                    //刷新adapter
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    private String buildDetailUrl(String customerId) {
        // With id 42 this gives
        // ...GetCustomerDetail?customerID=42&serviceNetworkID=<pref>&serviceNetworkType=<pref>.
        // None of the three values is URL-encoded.
        String url = "http://api.aftersales.example/newapi/Customer/GetCustomerDetail?customerID=" + customerId +
                "&serviceNetworkID=" +
                preferences.getServiceNetworkId() +
                "&serviceNetworkType=" +
                preferences.getServiceNetworkType();

        return url;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // A pull reuses the same id as the visible-page load, so both paths always fetch the same
        // customer.
        loadCustomerDetail(customerId);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    protected void initFragmentEmptyView(ViewGroup rootView) {
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With attachToRoot true, inflate returns rootView itself, so findViewById searches
            // the whole page for relNoData.
            emptyView = inflater.inflate(
                    R.layout.layout_no_content, rootView, true)
                    .findViewById(R.id.relNoData);
        }
    }


    /*页面无数据时显示的view*/
    protected void showEmptyView() {
        // Both toggles only switch between GONE and VISIBLE; an INVISIBLE empty view is left
        // unchanged by either method.
        if (emptyView != null && emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideEmptyView() {
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void hideLoadingDialog() {

        // The bar is hidden only if it is currently visible; it is never shown again in this
        // class.
        if (mProgressBarCustomer != null && mProgressBarCustomer.getVisibility() == View.VISIBLE) {
            mProgressBarCustomer.setVisibility(View.GONE);
        }
    }
}
