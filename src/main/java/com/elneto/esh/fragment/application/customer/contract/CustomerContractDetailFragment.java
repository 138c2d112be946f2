/*
 * Shows one contract's details in a header view placed above an XListView. initView builds the
 * adapter over attributeList, inflates and attaches the header, then lets initViews look up the
 * header's text views. onJustDoIt(true) and onRefresh both clear attributeList and call
 * loadDetail. On ResultCode 0, loadDetail's success handler parses the response with Gson and
 * fills the header through showDetail; otherwise it shows the server's error message as a toast.
 * setContractId must be called before a load, because the id is part of the request URL.
 */
package com.elneto.esh.fragment.application.customer.contract;

import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailFragmentDetailAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.CustomerContractDetailBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CustomerContractDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;
    private List<DeviceInfoAttribute> attributeList = new ArrayList<>();
    /**
     * These views live inside headerView, not the fragment layout, so they are found in initViews
     * rather than by the view binder.
     */
    private TextView contractNumber, customerName, contractName, contractTypeName, contractAmount
            , contractStart, contractEnd, signingPerson, signingDate, remark, createTime;
    private String contractId;
    private View headerView;
    private CustomerDetailFragmentDetailAdapter adapter;

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        adapter = new CustomerDetailFragmentDetailAdapter(attributeList, getContext());
        // Inflated without a parent because the list adopts it through addHeaderView.
        headerView = getLayoutInflater().inflate(R.layout.header_customer_detail, null);
        // The header is added before setAdapter; on older Android releases addHeaderView after
        // setAdapter throws.
        list_view.addHeaderView(headerView);
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
        // This must follow the inflation of headerView, since initViews searches that view and
        // would get a null pointer without it.
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_contract_detail;
    }

    private void initViews() {
        contractNumber = (TextView) headerView.findViewById(R.id.tv_contract_number);
        customerName = (TextView) headerView.findViewById(R.id.tv_contract_customer_name);
        contractName = (TextView) headerView.findViewById(R.id.tv_contract_name);
        contractTypeName = (TextView) headerView.findViewById(R.id.tv_contract_type);
        contractAmount = (TextView) headerView.findViewById(R.id.tv_contract_money);
        contractStart = (TextView) headerView.findViewById(R.id.tv_contract_start_time);
        contractEnd = (TextView) headerView.findViewById(R.id.tv_contract_end_time);
        signingPerson = (TextView) headerView.findViewById(R.id.tv_contract_sign_per);
        signingDate = (TextView) headerView.findViewById(R.id.tv_contract_sign_date);
        remark = (TextView) headerView.findViewById(R.id.tv_contract_remark);
        createTime = (TextView) headerView.findViewById(R.id.tv_contract_create_time);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean ifRefresh) {
        super.onJustDoIt(ifRefresh);
        if (ifRefresh) {
            // Only this path shows the loading dialog; onRefresh reloads without it.
            showLoadDialog();
            attributeList.clear();
            adapter.notifyDataSetChanged();
            loadDetail();
        }
    }

    @Override
    public void onRefresh() {
        attributeList.clear();
        adapter.notifyDataSetChanged();
        loadDetail();
    }

    @Override
    public void onLoadMore() {

    }

    public void setContractId(String id) {
        contractId = id;
    }

    private void loadDetail() {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContractUrl + contractId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // There is no try block here, so malformed JSON makes fromJson throw out of
                // onSuccess.
                CustomerContractDetailBean bean = gson.fromJson(result, CustomerContractDetailBean.class);
                if (bean.getResultCode() == 0) {
                    CustomerContractDetailBean.ResultValueBean resultValueBean = bean.getResultValue();
                    showDetail(resultValueBean);
                } else {
                    showToast(bean.getErrorMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both progress indicators, the one from onJustDoIt and the one from a pull
                // refresh.
                list_view.stopRefresh();
                hideLoadingDialog();
            }
        });
    }

    private void showDetail(CustomerContractDetailBean.ResultValueBean bean) {
        contractNumber.setText(bean.getContractNumber());
        customerName.setText(bean.getCustomerName());
        contractName.setText(bean.getContractName());
        contractTypeName.setText(bean.getContractTypeName());
        // The formatted amount gets the currency unit 元 (yuan) appended after a space.
        contractAmount.setText(CommonUtil.formatDouble(bean.getContractAmount())+" 元");
        contractStart.setText(bean.getContractStart());
        contractEnd.setText(bean.getContractEnd());
        signingPerson.setText(bean.getSigningPerson());
        signingDate.setText(bean.getSigningDate());
        // Only the remark passes through emptyToDash; every other field is shown exactly as
        // returned.
        remark.setText(StringUtils.emptyToDash(bean.getRemark()));
        createTime.setText(bean.getCreateTime());
    }
}
