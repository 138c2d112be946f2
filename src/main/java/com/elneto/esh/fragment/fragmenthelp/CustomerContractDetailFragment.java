/*
 * Shows the fields of one customer contract in a header above an XListView. initView inflates the
 * header, adds it with both pull gestures off, and then bindViews finds the header's text views.
 * Each time the fragment becomes visible, loadDetail fetches the contract by contractId together
 * with the user and service-network ids from preferences. On ResultCode 0 the result goes to
 * showDetail, which fills the header; any other code shows the server's error message.
 */
package com.elneto.esh.fragment.fragmenthelp;

import com.elneto.esh.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.adapter.DeviceFileDetailAttributeAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customerconstact.CustomerContractDetailBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CustomerContractDetailFragment extends BaseAnnotationFragment implements
        XListView.IXListViewListener {

    private String contractId;

    /**
     * Inflated once in initView and added as the list header; every TextView below is looked up
     * inside it, so bindViews must run after inflation.
     */
    private View headerView;
    private TextView contractNumberText;
    private TextView customerNameText;
    private TextView contractNameText;
    private TextView contractTypeText;
    private TextView amountText;
    private TextView startDateText;
    private TextView endDateText;
    private TextView signingPersonText;
    private TextView signingDateText;
    private TextView remarkText;
    private TextView createTimeText;

    /**
     * Assigned from list_view_settlement by the view binder before initView, which depends on it.
     */
    XListView list_view;

    private DeviceFileDetailAttributeAdapter adapter;
    private List<DeviceInfoAttribute> details = new ArrayList<>();

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        adapter = new DeviceFileDetailAttributeAdapter(details, getContext());
        // The header is inflated with no parent, so it gets no layout params from the list when it
        // is inflated.
        headerView = getLayoutInflater().inflate(R.layout.header_customer_detail, null);
        list_view.addHeaderView(headerView);
        // Both pull gestures are off; the content is a single record, which is reloaded whenever
        // the tab becomes visible.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
        // bindViews runs last so that headerView exists when its children are looked up.
        bindViews();
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // Each time the tab becomes visible, the contract is fetched again while the loading
        // dialog is shown.
        if (isVisibleToUser) {
            showLoadDialog();
            details.clear();
            adapter.notifyDataSetChanged();
            loadDetail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_contract_detail;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        details.clear();
        adapter.notifyDataSetChanged();
        loadDetail();
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    private void loadDetail() {
        // contractId is concatenated directly after the base URL, followed by the user and
        // service-network parameters from preferences.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContractUrl + contractId
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Runs after either outcome, ending the refresh animation and hiding the loading
                // dialog.
                super.onFinished();
                list_view.stopRefresh();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // The whole response is parsed into the bean; only ResultCode 0 counts as success,
                // and any other code shows ErrorMsg as a toast.
                CustomerContractDetailBean customerContractDetailBean = gson.fromJson(result, CustomerContractDetailBean.class);
                if (customerContractDetailBean.getResultCode() == 0) {
                    CustomerContractDetailBean.ResultValueBean resultBean = customerContractDetailBean.getResultValue();
                    showDetail(resultBean);
                } else {
                    showToast(customerContractDetailBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Looks up each header TextView by id once, so showDetail only sets text. The ids differ from
     * the field names, so this method is the one place where each field is matched to its view.
     */
    private void bindViews() {
        contractNumberText = (TextView) headerView.findViewById(R.id.tl_selectDistrict);
        customerNameText = (TextView) headerView.findViewById(R.id.tv_appointStartTime);
        contractNameText = (TextView) headerView.findViewById(R.id.tv_date);
        contractTypeText = (TextView) headerView.findViewById(R.id.tv_productNames);
        amountText = (TextView) headerView.findViewById(R.id.tv_exceptionTip);
        startDateText = (TextView) headerView.findViewById(R.id.tv_approval_name);
        endDateText = (TextView) headerView.findViewById(R.id.tv_approvalTip);
        signingPersonText = (TextView) headerView.findViewById(R.id.tv_name_service);
        signingDateText = (TextView) headerView.findViewById(R.id.tv_name_send);
        remarkText = (TextView) headerView.findViewById(R.id.tv_customerFlagTip);
        createTimeText = (TextView) headerView.findViewById(R.id.tv_approvalStatus);
    }

    private void showDetail(CustomerContractDetailBean.ResultValueBean resultBean) {
        contractNumberText.setText(resultBean.getContractNumber());
        customerNameText.setText(resultBean.getCustomerName());
        contractNameText.setText(resultBean.getContractName());
        contractTypeText.setText(resultBean.getContractTypeName());
        // The amount is formatted by CommonUtil.formatMoney and followed by a currency unit.
        amountText.setText(CommonUtil.formatMoney(resultBean.getContractAmount()) + " 元");
        startDateText.setText(resultBean.getContractStart());
        endDateText.setText(resultBean.getContractEnd());
        signingPersonText.setText(resultBean.getSigningPerson());
        signingDateText.setText(resultBean.getSigningDate());
        // A null or empty remark shows placeholder text instead of a blank field.
        if (TextUtils.isEmpty(resultBean.getRemark())) {
            remarkText.setText("暂无备注信息");
        } else {
            remarkText.setText(resultBean.getRemark());
        }
        createTimeText.setText(resultBean.getCreateTime());
    }
}
