/*
 * Shows the read-only details of one service plan in a header placed on top of an XListView.
 * initView builds the adapter over attributeList, inflates the header, attaches it, turns off both
 * pull gestures and then binds the header's text views. Each time the fragment becomes visible it
 * shows a loading dialog and fetches the plan by servicePlanId. fillDetail then writes the reply
 * into the header, showing either the one-time section or the cycle section by plan type.
 */
package com.elneto.esh.fragment.application.product.serviceplan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailFragmentDetailAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanDetailBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ServicePlanDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    @Override
    protected int getLayoutId() {
        return R.layout.serviceplandetail_fragment;
    }
    XListView list_view;
    private View headerView;
    private CustomerDetailFragmentDetailAdapter adapter;
    private String servicePlanId;
    /**
     * These fields live inside headerView and stay null until bindViews runs in initView.
     */
    private LinearLayout onceContainer, cycleContainer;
    private TextView planNumber;
    private TextView planName;
    private TextView categoryName;
    private TextView planTypeName;
    private TextView onceReminderTime;
    private TextView onceStart;
    private TextView executionCycle;
    private TextView cycleReminderTime;
    private TextView cycleStart;
    private TextView cycleEnd;
    private TextView stopped;
    private TextView description;
    private TextView remark;
    private TextView createTime;
    /**
     * The adapter's backing list. It is cleared in place before each load, so the adapter keeps
     * its reference to it.
     */
    private List<DeviceInfoAttribute> attributeList = new ArrayList<>();
    public void setServicePlanId(String servicePlanId) {
        this.servicePlanId = servicePlanId;
    }

    /**
     * The ids are looked up in headerView, not the fragment's root view, because these views
     * belong to the header layout. So this method must run after headerView is inflated.
     */
    private void bindViews() {
        onceContainer = (LinearLayout) headerView.findViewById(R.id.onceContainer);
        cycleContainer = (LinearLayout) headerView.findViewById(R.id.cycleContainer);
        planNumber = (TextView) headerView.findViewById(R.id.planNumber);
        planName = (TextView) headerView.findViewById(R.id.planName);
        categoryName = (TextView) headerView.findViewById(R.id.categoryName);
        planTypeName = (TextView) headerView.findViewById(R.id.planTypeName);
        onceReminderTime = (TextView) headerView.findViewById(R.id.onceReminderTime);
        onceStart = (TextView) headerView.findViewById(R.id.onceStart);
        executionCycle = (TextView) headerView.findViewById(R.id.executionCycle);
        cycleReminderTime = (TextView) headerView.findViewById(R.id.cycleReminderTime);
        cycleStart = (TextView) headerView.findViewById(R.id.cycleStart);
        cycleEnd = (TextView) headerView.findViewById(R.id.cycleEnd);
        stopped = (TextView) headerView.findViewById(R.id.stopped);
        description = (TextView) headerView.findViewById(R.id.description);
        remark = (TextView) headerView.findViewById(R.id.remark);
        createTime = (TextView) headerView.findViewById(R.id.createTime);
    }
    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        adapter = new CustomerDetailFragmentDetailAdapter(attributeList, getContext());
        // Inflated with no parent, and added to the list before setAdapter is called.
        headerView = getLayoutInflater().inflate(R.layout.serviceplandetail_fragment_head, null);
        list_view.addHeaderView(headerView);
        list_view.setPullLoadEnable(false);
        // With both gestures off, onRefresh and onLoadMore are not started by the user, though the
        // listener stays registered.
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
        // bindViews comes last because it dereferences headerView; calling it before the inflate
        // would throw NullPointerException.
        bindViews();
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            // The dialog is hidden in onFinished. The list is emptied before every reload.
            showLoadDialog();
            attributeList.clear();
            loadDetail();
        }
    }

    @Override
    public void onRefresh() {
        attributeList.clear();
        loadDetail();
    }
    //加载详情数据
    private void loadDetail() {
        // The plan id is appended directly. If setServicePlanId was never called, Java
        // concatenation adds the text "null".
        HttpRequestUtils.httpGet(
                ConstantValue.getServicePlanUrl + servicePlanId, new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Stops any refresh indicator and hides the dialog after the request ends.
                        list_view.stopRefresh();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        ServicePlanDetailBean servicePlanDetailBean = new Gson().fromJson(result, ServicePlanDetailBean.class);
                        // ResultCode 0 fills the header; any other code shows the server's error
                        // message as a toast and leaves the previous text in place.
                        if (servicePlanDetailBean.getResultCode() == 0) {
                            fillDetail(servicePlanDetailBean.getResultValue());
                        } else {
                            showToast(servicePlanDetailBean.getErrorMsg());
                            hideLoadingDialog();
                        }

                    }
                });
    }
    //填充数据
    private void fillDetail(ServicePlanDetailBean.ResultValueBean resultValue) {
        planNumber.setText(resultValue.getPlanNumber());
        planName.setText(resultValue.getPlanName());
        categoryName.setText(resultValue.getServiceCategoryName());
        planTypeName.setText(resultValue.getPlanTypeName());
        // A planType of 1 shows the one-time section. Any other value shows the cycle section; for
        // example, 2 shows the cycle, reminder time, start and end.
        if (resultValue.getPlanType() == 1) {//一次
            onceContainer.setVisibility(View.VISIBLE);
            cycleContainer.setVisibility(View.GONE);
            // Appending "" makes the value a String, so setText receives text. A bare int would go
            // to TextView's setText(int) overload, which treats it as a string resource id.
            onceReminderTime.setText(resultValue.getReminderTime() + "");
            onceStart.setText(resultValue.getPlanStart());
        } else {//周期
            onceContainer.setVisibility(View.GONE);
            cycleContainer.setVisibility(View.VISIBLE);
            executionCycle.setText(resultValue.getExecutionCycle() + "");
            cycleReminderTime.setText(resultValue.getReminderTime() + "");
            cycleStart.setText(resultValue.getPlanStart());
            cycleEnd.setText(resultValue.getPlanEnd());
        }
        // A stopped plan shows the first label and a running one the second.
        stopped.setText(resultValue.isIsStop() ? "是" : "否");
        description.setText(StringUtils.emptyToDash(resultValue.getDescription()));
        remark.setText(StringUtils.emptyToDash(resultValue.getRemark()));
        createTime.setText(resultValue.getCreateTime());

    }

    /**
     * Left empty because pull-load is disabled in initView.
     */
    @Override
    public void onLoadMore() {
    }
}
