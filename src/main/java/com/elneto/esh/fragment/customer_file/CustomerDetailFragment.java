/*
 * Shows one customer's detail attributes in a pull-to-refresh XListView filled from an HTTP GET.
 * The host passes the customer id through setCustomerId, then the lifecycle runs in order:
 * onAttach stores the context, onCreateView binds views and adds the no-data overlay, and
 * onViewCreated creates the Preferences and the adapter. The first request fires from onJustDoIt
 * when its flag is true, and each pull-to-refresh repeats it. The reply goes to
 * CustomerDetailCallback, which is given this fragment. The URL reads the Preferences created in
 * onViewCreated, so no request can be built before that callback.
 */
package com.elneto.esh.fragment.customer_file;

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
import com.elneto.esh.adapter.CustomerAttributeAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.workorder.CustomerAttribute;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.XListView;

import java.util.ArrayList;

/**
 * @Package: com.elneto.esh.fragment.customer_file
 * @ClassName: CustomerDetailFragment
 * @Description: 客户详情
 */

public class CustomerDetailFragment extends BaseFragment implements XListView.IXListViewListener {
    /**
     * 列表客户详情
     */
    XListView mListCustomerAttribute;
    /**
     * 加载动画
     */
    ProgressBar mProgressBarCustomer;
    /**
     * Handed to CustomerAttributeAdapter in initData; the field is created with the fragment and
     * never reassigned in this class.
     */
    ArrayList<CustomerAttribute> customerAttributes = new ArrayList<>();
    CustomerAttributeAdapter adapter;
    /**
     * Stored in onAttach; while it is null, initFragmentEmptyView adds no overlay and emptyView
     * stays null.
     */
    private Context context;
    private String customerId;
    /**
     * Created in initData; buildDetailUrl reads the service network id and type from it, so a load
     * before onViewCreated would dereference null.
     */
    private Preferences serviceNetworkConfig;
    /**
     * 数据空白页
     */
    private View emptyView;

    public CustomerDetailFragment() {
    }

    /**
     * 请求网络
     *
     * @param customerId
     */
    private void loadCustomerDetail(String customerId) {
        // customerId is appended unchanged; if setCustomerId was never called, Java's
        // StringBuilder writes the text "null" into the query.
        String url = buildDetailUrl(customerId);
        LogUtils.log("TAG", "CustomerDetail-url：" + url);
        // Reply handling is in CustomerDetailCallback, which receives this fragment.
        HttpRequestUtils.get(url, new CustomerDetailCallback(this));
    }

    /**
     * 关闭动画
     */
    public void hideLoadingDialog() {
        // The null check covers the case where the binding has already cleared the field; a bar
        // that is GONE or INVISIBLE is left as it is.
        if (mProgressBarCustomer != null && mProgressBarCustomer.getVisibility() == View.VISIBLE) {
            mProgressBarCustomer.setVisibility(View.GONE);
        }
    }

    public void initData() {
        serviceNetworkConfig = new Preferences(getActivity());
        adapter = new CustomerAttributeAdapter(customerAttributes, getActivity());
        mListCustomerAttribute.setAdapter(adapter);
    }

    /**
     * Inflates include_no_data straight into container; with attachToRoot true, inflate returns
     * container itself, so findViewById searches the whole fragment layout for img_no_data.
     */
    protected void initFragmentEmptyView(ViewGroup container) {
        if (context != null) {
            //初始化空白页
            View view = LayoutInflater.from(context).inflate(R.layout.include_no_data, container, true);
            emptyView = view.findViewById(R.id.img_no_data);
        }
    }

    public void initView() {
        // Only refresh is wired here: load-more is switched off and onLoadMore has an empty body.
        mListCustomerAttribute.setPullLoadEnable(false);
        mListCustomerAttribute.setXListViewListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view; the cast to
        // ViewGroup lets it act as parent for the empty overlay.
        ViewGroup view = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        // Binding fills mListCustomerAttribute and mProgressBarCustomer, so it has to run before
        // initView, which calls methods on the list.
        ButterKnife.bind(this, view);
        initView();
        //初始化空白页面
        initFragmentEmptyView(view);
        return view;
    }

    @Override
    public void onJustDoIt(boolean isFirst) {
        super.onJustDoIt(isFirst);
        // Loads only when the flag is true; otherwise the shown data stays until onRefresh.
        if (isFirst) {
            loadCustomerDetail(customerId);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Repeats the same request with the stored id; no page or offset state is kept.
        loadCustomerDetail(customerId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the list, so setAdapter has a view to attach to.
        initData();
    }

    protected int getLayoutId() {
        return R.layout.fragment_customer_detail;
    }

    /**
     * 展示空白页
     */
    protected void showEmptyView() {
        // Only a GONE overlay is switched on; an INVISIBLE one stays hidden, and nothing in this
        // class hides it again.
        if (emptyView != null && emptyView.getVisibility() == View.GONE) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 构建客户详情url
     *
     * @param customerID
     */
    private String buildDetailUrl(String customerID) {
        // Parameters follow in a fixed order. For example, id C7 gives
        // "?customerID=C7&serviceNetworkID=" plus the stored id, then "&serviceNetworkType=" plus
        // the stored type.
        return new StringBuilder().append("http://203.0.113.1:8081/newapi/Customer/GetCustomerDetail")
                .append("?customerID=")
                .append(customerID)
                .append("&serviceNetworkID=")
                .append(serviceNetworkConfig.getServiceNetworkId())
                .append("&serviceNetworkType=")
                .append(serviceNetworkConfig.getServiceNetworkType()).toString();
    }

    public void setCustomerId(String customerId) {
        // Must be called before onJustDoIt first gets a true flag, because that load reads this
        // field.
        this.customerId = customerId;
    }
}
