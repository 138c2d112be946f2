/*
 * Shows the details of one service plan as the header of a list. initView inflates the header,
 * attaches it and the adapter to list_view, and looks up the header's views. On the first visible
 * call, onJustDoIt fetches the plan for the id given through setPlanId, and fillData writes the
 * response into the header. fillData shows one of two header sections by plan type: a date section
 * with reminder time and start date, or a cycle section with execution cycle, reminder time, start
 * and end. The device attribute list is only ever cleared, so the list body stays empty.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DeviceFileDetailAttributeAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.fragmenthelp.ServicePlanDetailBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ServicePlanDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Assigned by ServicePlanDetailFragment$$ViewBinder.bind; initView uses it at once, so binding
     * must come first.
     */
    XListView list_view;

    private List<DeviceInfoAttribute> deviceList = new ArrayList<>();

    private DeviceFileDetailAttributeAdapter adapter;

    private View headerView;
    //控制布局 日期类型布局  周期类型布局
    private LinearLayout dateLayout, cycleLayout;
    //请求参数 ID
    private String planId;
    //UI控件 计划编码  计划名称
    private TextView planNumberText, planNameText;
    //UI控件 服务类别  计划类型
    private TextView serviceCategoryNameText, planTypeNameText;
    //UI控件 提醒时间(日期类型布局)
    private TextView reminderTimeByDateText;
    //UI控件 计划开始日期(日期类型布局)
    private TextView planStartDateText;
    //UI控件 执行周期 提醒时间(周期类型布局)
    private TextView executionCycleText, reminderTimeByCycleText;
    //UI控件 计划开始时间 计划结束时间(周期类型布局)
    private TextView planStartTimeText, planEndText;
    //UI控件 是否停用
    private TextView isStopText;
    //UI控件 服务说明 备注 创建时间
    private TextView descriptionText, remarkText, createTimeText;

    /**
     * 请求计划详情
     */
    private void requestDetail() {
        // planId is appended unencoded, so setPlanId must be called before the first visible call;
        // a null id becomes "null" in the URL.
        String url = ConstantValue.getServicePlanUrl + planId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and failure, so the refresh indicator and loading dialog
                // always end here.
                list_view.stopRefresh();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                ServicePlanDetailBean bean = gson.fromJson(result, ServicePlanDetailBean.class);
                // On a non-zero ResultCode the ErrorMsg is shown as a toast and the header keeps
                // its earlier contents.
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
        //提醒时间 计划开始时间(日期类型)
        dateLayout = (LinearLayout) headerView.findViewById(R.id.layout_info_date);
        //执行周期 提醒时间 计划开始时间 计划结束时间
        cycleLayout = (LinearLayout) headerView.findViewById(R.id.layout_info_cycle);
        //计划编码  计划名称
        planNumberText = (TextView) headerView.findViewById(R.id.tv_number);
        planNameText = (TextView) headerView.findViewById(R.id.tv_name);
        //服务类别  计划类型
        serviceCategoryNameText = (TextView) headerView.findViewById(R.id.tv_serviceCategory);
        planTypeNameText = (TextView) headerView.findViewById(R.id.tv_planType);
        //提醒时间(日期类型布局)
        reminderTimeByDateText = (TextView) headerView.findViewById(R.id.tv_remindTime);
        //计划开始日期(日期类型布局)
        planStartDateText = (TextView) headerView.findViewById(R.id.tv_startDate);
        //执行周期 提醒时间(周期类型布局)
        executionCycleText = (TextView) headerView.findViewById(R.id.tv_executionCycle);
        reminderTimeByCycleText = (TextView) headerView.findViewById(R.id.tv_remindPeriods);
        //计划开始时间  计划结束时间(周期类型)
        planStartTimeText = (TextView) headerView.findViewById(R.id.tv_planStartTime);
        planEndText = (TextView) headerView.findViewById(R.id.tv_planEndTime);
        //是否停用
        isStopText = (TextView) headerView.findViewById(R.id.tv_isSnapUp);
        //服务说明 备注信息 创建时间
        descriptionText = (TextView) headerView.findViewById(R.id.tv_serverExplain);
        remarkText = (TextView) headerView.findViewById(R.id.tv_Remark);
        createTimeText = (TextView) headerView.findViewById(R.id.tv_creatTime);
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
        adapter = new DeviceFileDetailAttributeAdapter(deviceList, getContext());
        // bindViews searches this header, so it can only run after this inflate.
        headerView = getLayoutInflater().inflate(R.layout.header_service_plan_detail, null);
        list_view.addHeaderView(headerView);
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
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
        // Only the first visible call loads; later calls keep the data already shown.
        if (isFirst) {
            showLoadDialog();
            deviceList.clear();
            adapter.notifyDataSetChanged();
            requestDetail();
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the first-load steps without the loading dialog; pull refresh is disabled on the
        // list.
        deviceList.clear();
        adapter.notifyDataSetChanged();
        requestDetail();
    }

    @Override
    public void onLoadMore() {

    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * 填充数据
     *
     * @param resultValueBean 计划实体类
     */
    private void fillData(ServicePlanDetailBean.ResultValueBean resultValueBean) {
        planNumberText.setText(resultValueBean.getPlanNumber());
        planNameText.setText(resultValueBean.getPlanName());
        serviceCategoryNameText.setText(resultValueBean.getServiceCategoryName());
        planTypeNameText.setText(resultValueBean.getPlanTypeName());

        // Plan type 1 selects the date section, and every other value selects the cycle section.
        // For example, type 2, or 0 from a missing field, shows execution cycle, reminder time,
        // start and end.
        if (resultValueBean.getPlanType() == 1) {
            //计划类型：日期类型
            dateLayout.setVisibility(View.VISIBLE);
            cycleLayout.setVisibility(View.GONE);

            // Appending "" turns the value into a string. If the value is numeric, passing it
            // directly would pick setText(int), which treats the number as a string resource id.
            reminderTimeByDateText.setText(resultValueBean.getReminderTime() + "");
            planStartDateText.setText(resultValueBean.getPlanStart());

        } else {
            //计划类型:周期类型
            dateLayout.setVisibility(View.GONE);
            cycleLayout.setVisibility(View.VISIBLE);

            // Same string conversion as in the date branch, for both the cycle and the reminder
            // time.
            executionCycleText.setText(resultValueBean.getExecutionCycle() + "");
            reminderTimeByCycleText.setText(resultValueBean.getReminderTime() + "");

            // Both sections read getPlanStart; only the cycle section shows an end.
            planStartTimeText.setText(resultValueBean.getPlanStart());
            planEndText.setText(resultValueBean.getPlanEnd());
        }
        //停用状态
        isStopText.setText(resultValueBean.isIsStop() ? "是" : "否");
        //服务说明
        if (TextUtils.isEmpty(resultValueBean.getDescription())) {
            // A null or empty description shows a placeholder instead of a blank field.
            descriptionText.setText("暂无服务说明信息");
        } else {
            descriptionText.setText(resultValueBean.getDescription());
        }
        //备注信息
        if (TextUtils.isEmpty(resultValueBean.getRemark())) {
            // A null or empty remark gets its own placeholder in the same way.
            remarkText.setText("暂无备注信息");
        } else {
            remarkText.setText(resultValueBean.getRemark());
        }
        // Only the visible section's views are written, so text views in the hidden section keep
        // whatever they held before.
        createTimeText.setText(resultValueBean.getCreateTime());
    }
}
