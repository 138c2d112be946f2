/*
 * Shows the details of one receivables plan in text views placed in a header inflated into the
 * list view. The host must call setReceivablesId before a load starts. onJustDoIt(true) or
 * onRefresh empties the attribute list and calls loadDetail. loadDetail issues a GET, maps the
 * JSON onto ReturnManagerDetailBean and, on result code 0, fills the header through fillViews.
 * When the request finishes, the refresh indicator stops and the loading dialog is hidden.
 */
package com.elneto.esh.fragment.application.customer.returnmanager;

import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.DeviceFileDetailAttributeAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.returnmanager.ReturnManagerDetailBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 回款计划
 */

public class ReturnManagerDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Assigned from R.id.list_view by the generated view binder and nulled on unbind, so it must
     * stay non-private.
     */
    XListView list_view;

    /**
     * Header row holding all the detail text views; it is inflated with no parent and then added
     * to the list.
     */
    private View headerView;
    private DeviceFileDetailAttributeAdapter attributeAdapter;
    /**
     * Backing list shared with attributeAdapter; every clear is followed by notifyDataSetChanged
     * so the adapter sees the change.
     */
    private List<DeviceInfoAttribute> attributes = new ArrayList<>();

    private TextView tvReceivablesNum;
    private TextView tvCustomerName;
    private TextView tvCustomerContractName;
    private TextView tvPlanedAmount;
    private TextView tvActualAmount;
    private TextView tvPlanedDate;
    private TextView tvActualDate;
    private TextView tvRemark;
    private TextView tvCreateTime;

    /**
     * Appended unchanged to the plan URL in loadDetail.
     */
    private String receivablesId;

    @Override
    public void initView() {
        attributeAdapter = new DeviceFileDetailAttributeAdapter(attributes, getContext());
        headerView = getLayoutInflater().inflate(R.layout.fragment_return_detail_base_attribute, null);
        list_view.addHeaderView(headerView);
        // Both pull gestures are disabled, but the listener is still registered, so onRefresh
        // stays wired to the list.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(attributeAdapter);
        // Runs last because it looks up the text views inside the header inflated above.
        bindViews();
    }

    private void bindViews() {
        tvReceivablesNum = (TextView) headerView.findViewById(R.id.tv_receivables_num);
        tvCustomerName = (TextView) headerView.findViewById(R.id.tv_customer_name);
        tvCustomerContractName = (TextView) headerView.findViewById(R.id.tv_customer_contract_name);
        tvPlanedAmount = (TextView) headerView.findViewById(R.id.tv_planed_amount);
        tvActualAmount = (TextView) headerView.findViewById(R.id.tv_actual_amount);
        tvPlanedDate = (TextView) headerView.findViewById(R.id.tv_planed_date);
        tvActualDate = (TextView) headerView.findViewById(R.id.tv_actual_date);
        tvRemark = (TextView) headerView.findViewById(R.id.tv_remark);
        tvCreateTime = (TextView) headerView.findViewById(R.id.tv_create_time);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_frame_list_view;
    }

    /**
     * Only a call with isShowDialog true starts a load: it shows the loading dialog, empties the
     * list and requests the detail; a call with false does nothing beyond the base behaviour.
     */
    @Override
    public void onJustDoIt(boolean isShowDialog) {
        super.onJustDoIt(isShowDialog);
        if (isShowDialog) {
            showLoadDialog();
            attributes.clear();
            attributeAdapter.notifyDataSetChanged();
            loadDetail();
        }
    }


    /**
     * Same reload as onJustDoIt but without the loading dialog.
     */
    @Override
    public void onRefresh() {
        attributes.clear();
        attributeAdapter.notifyDataSetChanged();
        loadDetail();
    }

    @Override
    public void onLoadMore() {

    }

    public void setReceivablesId(String receivablesId) {
        this.receivablesId = receivablesId;
    }

    private void loadDetail() {
        // receivablesId is concatenated directly onto the base URL, with no separator added here.
        HttpRequestUtils.httpGet(ConstantValue.getReceivablesPlanUrl + receivablesId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String value) {
                super.onSuccess(value);
                ReturnManagerDetailBean background = new Gson().fromJson(value, ReturnManagerDetailBean.class);
                int resultCode = background.getResultCode();
                // Result code 0 fills the header; any other code shows the response's error
                // message as a toast.
                if (resultCode == 0) {
                    fillViews(background.getResultValue());
                } else {
                    showToast(background.getErrorMsg());
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Called once the request is done, so the refresh header is stopped and the dialog
                // hidden here.
                list_view.stopRefresh();

                hideLoadingDialog();
            }
        });
    }

    /**
     * Both amounts pass through CommonUtil.formatDouble and get a " 元" suffix. Planned date,
     * actual date and remark pass through StringUtils.emptyToDash. Number, customer, contract and
     * create time are set exactly as received.
     */
    private void fillViews(ReturnManagerDetailBean.ResultValueBean resultValue) {
        tvReceivablesNum.setText(resultValue.getReceivablesNum());
        tvCustomerName.setText(resultValue.getCustomerName());
        tvCustomerContractName.setText(resultValue.getCustomerContractName());
        tvPlanedAmount.setText(CommonUtil.formatDouble(resultValue.getPlanedAmount()) + " 元");
        tvActualAmount.setText(CommonUtil.formatDouble(resultValue.getActualAmount()) + " 元");
        tvPlanedDate.setText(StringUtils.emptyToDash(resultValue.getPlanedDate()));
        tvActualDate.setText(StringUtils.emptyToDash(resultValue.getActualDate()));
        tvRemark.setText(StringUtils.emptyToDash(resultValue.getRemark()));
        tvCreateTime.setText(resultValue.getCreateTime());
    }
}
