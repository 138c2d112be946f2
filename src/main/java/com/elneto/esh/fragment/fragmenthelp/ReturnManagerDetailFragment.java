/*
 * Shows the details of one receivables bill as the header of a list. initView inflates the header,
 * attaches it and the adapter to list_view, and looks up the header's text views. On the first
 * visible call, onJustDoIt fetches the bill for the id given through setBillId, and fillData
 * writes the response into the header. The device attribute list is cleared before each request
 * and nothing adds to it, so the list body stays empty. Pull refresh and load-more are both
 * switched off on the list.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DeviceFileDetailAttributeAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.fragmenthelp.ReturnManagerDetailBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ReturnManagerDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener{


    /**
     * Assigned by ReturnManagerDetailFragment$$ViewBinder.bind; initView uses it straight away, so
     * binding has to happen first.
     */
    XListView list_view;

    private List<DeviceInfoAttribute> deviceList = new ArrayList<>();

    private DeviceFileDetailAttributeAdapter adapter;

    private View headerView;
    //请求参数 ID
    private String billId;
    //UI控件 回款单编码  客户名称
    private TextView receivablesNumText, customerNameText;
    //UI控件 客户合同编码  计划金额
    private TextView customerContractNameText, plannedAmountText;
    //UI控件 实际金额 计划日期
    private TextView actualAmountText, plannedDateText;
    //UI控件 实际日期 备注 创建时间
    private TextView actualDateText, remarkText, createTimeText;

    /**
     * 请求回款单详情
     */
    private void requestDetail() {
        // billId is appended as is, so setBillId must be called before the first visible call; a
        // null id becomes the text "null" in the URL.
        String url = ConstantValue.getReceivablesBillUrl + billId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // onFinished runs whether the request succeeded or failed, so the refresh
                // indicator and loading dialog are always ended here.
                super.onFinished();
                list_view.stopRefresh();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // On a non-zero ResultCode the server's ErrorMsg is shown and the header keeps
                // whatever it showed before.
                ReturnManagerDetailBean bean = gson.fromJson(result, ReturnManagerDetailBean.class);
                if (bean.getResultCode() == 0) {
                    fillData(bean.getResultValue());
                } else {
                    showToast(bean.getErrorMsg());
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        //回款单编码  客户名称
        receivablesNumText = (TextView) headerView.findViewById(R.id.tv_number);
        customerNameText = (TextView) headerView.findViewById(R.id.tv_Customer);
        //客户合同编码 计划金额 实际金额
        customerContractNameText = (TextView) headerView.findViewById(R.id.tv_name);
        plannedAmountText = (TextView) headerView.findViewById(R.id.tv_plan_money);
        actualAmountText = (TextView) headerView.findViewById(R.id.tv_actual_money);
        //计划时间 实际时间
        plannedDateText = (TextView) headerView.findViewById(R.id.tv_plan_time);
        actualDateText = (TextView) headerView.findViewById(R.id.tv_actual_time);
        //备注信息 创建时间
        remarkText = (TextView) headerView.findViewById(R.id.tv_Remark);
        createTimeText = (TextView) headerView.findViewById(R.id.tv_creatTime);
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        adapter = new DeviceFileDetailAttributeAdapter(deviceList, getContext());
        // The header is inflated without a parent; bindViews searches this view, so it can only
        // run after this inflate.
        headerView = getLayoutInflater().inflate(R.layout.header_return_manager_detail, null);
        list_view.addHeaderView(headerView);
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
        // bindViews depends on headerView, which is why it runs last.
        bindViews();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_listview;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean isFirst) {
        super.onJustDoIt(isFirst);
        // Only the first visible call loads; later calls leave the shown data unchanged.
        if (isFirst) {
            showLoadDialog();
            deviceList.clear();
            adapter.notifyDataSetChanged();
            requestDetail();
        }
    }

    @Override
    public void onRefresh() {
        deviceList.clear();
        adapter.notifyDataSetChanged();
        requestDetail();
    }

    @Override
    public void onLoadMore() {

    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    /**
     * 填充数据
     *
     * @param resultValueBean 回款单实体类
     */
    private void fillData(ReturnManagerDetailBean.ResultValueBean resultValueBean) {
        // fillData only writes to the views found by bindViews, so initView must have run before
        // any response arrives.
        receivablesNumText.setText(resultValueBean.getReceivablesNum());
        customerNameText.setText(resultValueBean.getCustomerName());

        customerContractNameText.setText(resultValueBean.getCustomerContractName());
        // Both amounts go through CommonUtil.formatMoney and get the " 元" unit appended.
        plannedAmountText.setText(CommonUtil.formatMoney(resultValueBean.getPlanedAmount()) + " 元");
        actualAmountText.setText(CommonUtil.formatMoney(resultValueBean.getActualAmount()) + " 元");

        plannedDateText.setText(resultValueBean.getPlanedDate());
        actualDateText.setText(resultValueBean.getActualDate());

        // TextUtils.isEmpty is true for null and "", so a missing remark shows a placeholder
        // instead of a blank field.
        if (TextUtils.isEmpty(resultValueBean.getRemark())) {
            remarkText.setText("暂无备注信息");
        } else {
            remarkText.setText(resultValueBean.getRemark());
        }
        createTimeText.setText(resultValueBean.getCreateTime());
    }
}
