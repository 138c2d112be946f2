/*
 * Shows an existing service plan for editing and posts the adjusted plan to the server. initData
 * reads the plan from the intent extra "data", and showPlanDetail fills the form, showing one of
 * two sections for plan type 1 or any other type and seeding planTypeCode and planTypeOptions.
 * Clicks arrive through onViewClicked: the plan-type row opens a selection dialog that can switch
 * the type and section, the date rows open date pickers that write yyyy-MM-dd text, and the button
 * validates the visible section into resultValue before submitPlan sends it as JSON. planTypeCode
 * is the shared state that decides both which section is validated and what type is sent.
 */
package com.elneto.esh.activity.application.product.serviceplan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanDetailBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicePlanAdjustActivity extends BaseAnnotationActivity {

    /**
     * View fields filled in by ServicePlanAdjustActivity$$ViewBinder by id and set back to null by
     * its unbinder.
     */
    TextView tv_plan_type;
    LinearLayout ll_section;
    EditText et_price_get;
    TextView tv_date_get;
    LinearLayout ll_section_2;
    EditText et_loop_time;
    EditText et_remind_time;
    TextView tv_date_start;
    TextView tv_date_end;
    Button btn;
    TitleLayout tl;

    /**
     * One pattern both parses the current text when a date picker opens and formats the picked
     * date, so shown dates round-trip: a four-digit year, then two-digit month and day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Replaced by the plan from the intent in initData; the submit path writes validated form
     * values into it and reads them back for the request.
     */
    private ServicePlanDetailBean.ResultValueBean resultValue = new ServicePlanDetailBean.ResultValueBean();
    /**
     * Held as text, "1" or "2", so it can be compared with the option keys; set from the loaded
     * plan and changed by the selection dialog.
     */
    private String planTypeCode;//计划类型
    private String planTypeName;//计划类型名称
    private List<KeyValueBean> planTypeOptions = new ArrayList<>();
    private AlertDialog selectDialog;
    private DialogKeyValueSelectAdapter selectAdapter;
    /**
     * Position tapped in the selection dialog's list; -1 means nothing has been tapped since the
     * dialog opened or was last confirmed.
     */
    private int selectedIndex = -1;

    @Override
    public void initData() {
        hideLoadingDialog();
        // The plan must arrive as a Serializable extra named data; showPlanDetail reads from it
        // straight away.
        resultValue = (ServicePlanDetailBean.ResultValueBean) getIntent().getSerializableExtra("data");
        showPlanDetail();
    }

    @Override
    public void initView() {
        // Closing opens MainActivity with the extra fragment_type set to 3 instead of only leaving
        // this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_plan_adjust;
    }

    /**
     * Every click wired by the binder lands here and is told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_plan_type:
                showKeyValueDialog(planTypeOptions, "计划类型");
                break;
            case R.id.ll_date_get:
                // Each date row gets a new picker whose callback writes the picked day back to
                // that row's own text view.
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
                    @Override
                    public void onDateChanged2(Date date) {
                        tv_date_get.setText(dateFormat.format(date));
                    }
                });
                datePickerDialog.setDisplayText(true, getString(R.string.cancel));
                // The picker is preset from the current text; if the text is empty or not in
                // yyyy-MM-dd form, parse throws, the exception is only printed, setDate is skipped
                // and the picker still opens.
                try {
                    datePickerDialog.setDate(dateFormat.parse(tv_date_get.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case R.id.ll_date_start:
                datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
                    @Override
                    public void onDateChanged2(Date date) {
                        tv_date_start.setText(dateFormat.format(date));
                    }
                });
                datePickerDialog.setDisplayText(true, getString(R.string.cancel));
                try {
                    datePickerDialog.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case R.id.ll_date_end:
                datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
                    @Override
                    public void onDateChanged2(Date date) {
                        tv_date_end.setText(dateFormat.format(date));
                    }
                });
                datePickerDialog.setDisplayText(true, getString(R.string.cancel));
                try {
                    datePickerDialog.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case R.id.btn://提交
                // The service space id is written onto the plan before any check runs.
                resultValue.setServiceSpaceID(getPreferences().getServiceSpaceId());
                // Checks stop at the first empty field with a toast; values already copied into
                // resultValue by earlier steps stay changed.
                if (TextUtils.isEmpty(planTypeCode)) {
                    showToast("请选择计划类型");
                    return;
                }
                resultValue.setPlanType(Integer.valueOf(planTypeCode));

                // Only the visible section is read: type 1 uses reminder days and execution date,
                // any other code uses cycle, reminder days, start and end.
                if (planTypeCode.equals("1")) {
                    String day = et_price_get.getText().toString();
                    if (TextUtils.isEmpty(day)) {
                        showToast("请输入提前提醒天数");
                        return;
                    }
                    resultValue.setReminderTime(Integer.valueOf(day));

                    String date = tv_date_get.getText().toString();
                    if (TextUtils.isEmpty(date)) {
                        showToast("请选择执行日期");
                        return;
                    }
                    resultValue.setPlanStart(date);
                } else {
                    String cycle = et_loop_time.getText().toString();
                    if (TextUtils.isEmpty(cycle)) {
                        showToast("请输入循环周期天数");
                        return;
                    }
                    resultValue.setExecutionCycle(Integer.valueOf(cycle));

                    String remindDay = et_remind_time.getText().toString();
                    if (TextUtils.isEmpty(remindDay)) {
                        showToast("请输入提前提醒天数");
                        return;
                    }
                    resultValue.setReminderTime(Integer.valueOf(remindDay));

                    String startDate = tv_date_start.getText().toString();
                    if (TextUtils.isEmpty(startDate)) {
                        showToast("请选择开始日期");
                        return;
                    }
                    resultValue.setPlanStart(startDate);

                    String endDate = tv_date_end.getText().toString();
                    if (TextUtils.isEmpty(endDate)) {
                        showToast("请选择结束日期");
                        return;
                    }
                    resultValue.setPlanEnd(endDate);
                }
                // The request is sent only when CommonUtil.isNotRapidClick returns true; otherwise
                // the click ends after validation.
                if (CommonUtil.isNotRapidClick()) {
                    submitPlan();
                }
                break;
        }
    }

    //填充计划类别数据
    private void fillPlanTypeOptions(String type) {
        // Rebuilds the two fixed options, keys 1 and 2, and marks the one matching type as
        // checked; a type other than 1 or 2 sets neither flag.
        planTypeOptions.clear();
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("执行一次");

        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("重复执行");

        if (type.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
        } else if (type.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
        }

        planTypeOptions.add(keyValueBean1);
        planTypeOptions.add(keyValueBean2);
    }

    //显示计划详情
    private void showPlanDetail() {
        // Type 1 shows the first section with reminder days and execution date; any other type
        // shows the second. For example, a plan with type 2, cycle 30 and reminder 3 puts 30 in
        // et_loop_time and 3 in et_remind_time, and sets planTypeCode to "2".
        tv_plan_type.setText(resultValue.getPlanTypeName());
        if (resultValue.getPlanType() == 1) {
            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            et_price_get.setText(resultValue.getReminderTime() + "");
            tv_date_get.setText(resultValue.getPlanStart());
            fillPlanTypeOptions("1");
        } else {
            fillPlanTypeOptions("2");
            ll_section.setVisibility(View.GONE);
            ll_section_2.setVisibility(View.VISIBLE);
            et_loop_time.setText(resultValue.getExecutionCycle() + "");
            et_remind_time.setText(resultValue.getReminderTime() + "");
            tv_date_start.setText(resultValue.getPlanStart());
            tv_date_end.setText(resultValue.getPlanEnd());
        }
        planTypeCode = resultValue.getPlanType() + "";
    }

    //显示字典数据列表
    private void showKeyValueDialog(final List<KeyValueBean> options, String title) {
        // Reset so a tap from an earlier opening is not reused; only a list tap during this
        // opening sets it.
        selectedIndex = -1;
        // A new dialog is created for each opening; it is shown before setContentView, and its
        // views are then found through its window.
        selectDialog = new AlertDialog.Builder(mContext).create();
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);//设置边缘不可点击消失
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        selectDialog.setContentView(R.layout.layout_common_dialog_key_value_select);
        ListView listview = selectDialog.getWindow().findViewById(R.id.dialog_listview);
        TextView dialogTitle = selectDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView dialogConfirm = selectDialog.getWindow().findViewById(R.id.tv_dialog_confirm);
        TextView noTip = selectDialog.getWindow().findViewById(R.id.no_data_tip);
        // With no options the list is hidden and the tip text shown; planTypeOptions gets two
        // entries from showPlanDetail.
        if (options.size() > 0) {
            noTip.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        } else {
            noTip.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            noTip.setText("您还没有添加在保状态");
        }
        dialogTitle.setText(title);
        listview.setAdapter(selectAdapter);
        //取消按钮
        selectDialog.getWindow().findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        //确定按钮
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog first. With no tap since opening it changes nothing;
                // otherwise it takes the tapped option's key and label, moves the checked mark so
                // the next opening shows it, and switches to the matching section.
                dismissDialog();
                if (selectedIndex != -1) {
                    planTypeCode = options.get(selectedIndex).getKey();
                    planTypeName = options.get(selectedIndex).getValue();
                    tv_plan_type.setText(planTypeName);

                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;

                    if (planTypeCode.equals("1")) {
                        ll_section.setVisibility(View.VISIBLE);
                        ll_section_2.setVisibility(View.GONE);
                    } else {
                        ll_section.setVisibility(View.GONE);
                        ll_section_2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //列表点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's selection map is rebuilt from the options before the tapped
                // position is marked, so only one row shows as selected; selectedIndex records it
                // for confirm.
                selectAdapter.initViewMap(options);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    //隐藏选择弹窗
    private void dismissDialog() {
        // Also clears selectDialog, so a later call, such as confirm after the dialog is already
        // gone, does nothing.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
            selectDialog = null;
        }
    }

    //提交计划
    private void submitPlan() {
        // The button stays unclickable until onFinished, blocking a second submit while the
        // request is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        // PlanType comes from planTypeCode and the rest from resultValue; for a type-1 plan,
        // ExecutionCycle and PlanEnd keep whatever the loaded plan held.
        Map<String, Object> map = new HashMap<>();
        map.put("ID", resultValue.getID());
        map.put("PlanType", planTypeCode);
        map.put("ExecutionCycle", resultValue.getExecutionCycle());
        map.put("ReminderTime", resultValue.getReminderTime());
        map.put("PlanStart", resultValue.getPlanStart());
        map.put("PlanEnd", resultValue.getPlanEnd());

        Gson gson = new Gson();
        String content = gson.toJson(map);

        HttpRequestUtils.httpPostJson(ConstantValue.adjustmentServicePlanUrl, content, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                // Re-enables the button and hides the loading dialog here, rather than in
                // onSuccess or onError.
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // ResultCode 0 means success, so the screen shows a toast and closes; any
                    // other code shows the server's ErrorMsg and keeps the form. A body that is
                    // not JSON or lacks these keys is only printed.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("操作成功");
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
