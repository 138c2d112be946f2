/*
 * Shows a form for creating or editing a service plan and posts the result as JSON. initData picks
 * the mode from the optional "data" intent extra: without it the form starts with run-once and
 * product-archive defaults, and with it populateView fills the form from the passed plan.
 * onViewClicked handles every bound click, opening the service type picker, option dialogs, date
 * pickers and multi-select pickers. The pickers' results come back through onActivityResult into
 * shared fields. On submit the form's inputs are validated and copied into servicePlan, and
 * submitPlan chooses the create or edit endpoint by whether the plan has an ID.
 */
package com.elneto.esh.activity.application.product.serviceplan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.product.serviceplan.CustomerDeviceAdapter;
import com.elneto.esh.adapter.application.product.serviceplan.PlanCreateCustomerAdapter;
import com.elneto.esh.adapter.application.product.serviceplan.PlanCreateCustomerProjectAdapter;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.CustomerProjectBean;
import com.elneto.esh.domain.application.product.serviceplan.PlanCustomerBean;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanDetailBean;
import com.elneto.esh.domain.common.ChooseProductInfo;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.ServiceTypeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.rmondjone.locktableview.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateServicePlanActivity extends BaseAnnotationActivity {
    /**
     * Views assigned by the companion view binder; they are null before binding and again after
     * unbind.
     */
    TextView tv_service_type;
    EditText et_code;
    ImageView img_code;
    EditText et_name;
    TextView tv_plan_type;
    TextView tv_correlation_type;
    TextView tv_correlation_type_name;
    LinearLayout ll_section;
    EditText et_price_get;
    TextView tv_date_get;
    LinearLayout ll_section_2;
    EditText et_loop_time;
    EditText et_remind_time;
    TextView tv_date_start;
    TextView tv_date_end;
    ExpendListView list_view;
    ExpendListView list_view_customer;
    ExpendListView list_view_project;
    EditText et_explain;
    EditText et_remark;
    TitleLayout tl;
    private CustomerDeviceAdapter deviceAdapter;
    private PlanCreateCustomerAdapter customerAdapter;
    private PlanCreateCustomerProjectAdapter projectAdapter;

    /**
     * Single pattern used both to fill the date text views and to parse them back for the pickers,
     * so dates travel as four-digit year, month and day joined by hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The plan being built or edited. initData replaces it with the intent extra or a fresh
     * instance, and the submit path writes each validated field into it before Gson serialises it.
     */
    private ServicePlanDetailBean.ResultValueBean servicePlan = new ServicePlanDetailBean.ResultValueBean();
    /**
     * Together with the three constants below, picks out which picker a result in onActivityResult
     * belongs to, so the four values must stay distinct.
     */
    private int serviceTypeRequestCode = 0x1001;
    private String serviceCategoryId;
    private String serviceCategoryName;
    /**
     * Plan type as a key string; "1" means run once, and the dialog and the submit checks treat
     * any other key as repeating. It is parsed to an int only at submit.
     */
    private String planType;
    private String planTypeName;
    private String correlationTypeName;
    /**
     * Key "1", "2" or "3" decides which selection list is shown, which picker img_accessory opens
     * and which selection submit requires; new plans start at "1".
     */
    private String correlationType = "1";
    /**
     * One selection per correlation type; all three are attached to servicePlan on submit,
     * whichever type is active.
     */
    private ArrayList<ChooseProductInfo> checkedDevices = new ArrayList();
    private ArrayList<PlanCustomerBean.CustomerMessage> checkedCustomers = new ArrayList<>();
    private ArrayList<CustomerProjectBean.ResultValueBean> checkedProjects = new ArrayList<>();
    private final int deviceRequestCode = 0x1323;
    private final int customerRequestCode = 0x1324;
    private final int projectRequestCode = 0x1325;
    /**
     * One dialog and one adapter reference shared by both option dialogs; each show call replaces
     * them.
     */
    private AlertDialog optionDialog;
    private DialogKeyValueSelectAdapter optionAdapter;
    /**
     * Built once per mode and reused each time a dialog opens, so their checked flags carry the
     * last confirmed choice.
     */
    private List<KeyValueBean> planTypeOptions = new ArrayList<>();
    private List<KeyValueBean> correlationTypeOptions = new ArrayList<>();
    /**
     * Row tapped in the open option dialog, or -1 when none; reset when a dialog opens and after a
     * confirm.
     */
    private int selectedOptionIndex = -1;
    Button btn;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == serviceTypeRequestCode && resultCode == RESULT_OK && data != null) {
            ServiceTypeBean.ResultValueBean serviceCategory = (ServiceTypeBean.ResultValueBean) data.getSerializableExtra("data");
            // Only the ID is sent on submit; the name is kept for display.
            serviceCategoryId = serviceCategory.getID();
            serviceCategoryName = serviceCategory.getName();
            tv_service_type.setText(serviceCategoryName);
        } else if (requestCode == deviceRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<ChooseProductInfo> deviceList = (ArrayList<ChooseProductInfo>) data.getSerializableExtra("Data");
            if (deviceList != null && deviceList.size() > 0) {
                // The returned list replaces the previous selection outright rather than being
                // merged with it.
                checkedDevices = deviceList;
                deviceAdapter.setProducts(checkedDevices);
            }
        } else if (requestCode == customerRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<PlanCustomerBean.CustomerMessage> deviceList = (ArrayList<PlanCustomerBean.CustomerMessage>) data.getSerializableExtra("Data");
            if (deviceList != null && deviceList.size() > 0) {
                checkedCustomers = deviceList;
                customerAdapter.setCustomers(checkedCustomers);
            }
        } else if (requestCode == projectRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<CustomerProjectBean.ResultValueBean> deviceList = (ArrayList<CustomerProjectBean.ResultValueBean>) data.getSerializableExtra("Data");
            if (deviceList != null && deviceList.size() > 0) {
                checkedProjects = deviceList;
                projectAdapter.setProjects(checkedProjects);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_create_service_plan;
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        servicePlan = (ServicePlanDetailBean.ResultValueBean) getIntent().getSerializableExtra("data");
        if (servicePlan == null) {
            //创建计划
            servicePlan = new ServicePlanDetailBean.ResultValueBean();
            tl.setTitle("新建服务计划");
            // Both option lists mark key "1" as checked, so the dialogs open with run once and
            // product archive selected, matching planType and the correlationType default.
            buildPlanTypeOptions("1");
            buildCorrelationOptions("1");
            tv_plan_type.setText("执行一次");
            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            planType = "1";
            servicePlan.setPlanType(1);
            // Correlation type is written to the plan only here or on a dialog confirm, because
            // submit never sets it; plan type is set again at submit.
            servicePlan.setCorrelationType(1);
        } else {
            //编辑计划
            tl.setTitle("编辑服务计划");
            // The edit title set above is what onViewClicked compares against to block changes to
            // the correlation type.
            populateView();
        }
    }

    @Override
    public void initView() {
        // The close button starts MainActivity with fragment_type 3 rather than simply finishing
        // this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
        et_explain.requestFocus();
        et_explain.setFocusableInTouchMode(true);
        et_explain.setFocusable(true);
        et_explain.setCursorVisible(true);
        // These adapters are the ones that onActivityResult and populateView later fill.
        deviceAdapter = new CustomerDeviceAdapter(mContext);
        list_view.setAdapter(deviceAdapter);
        customerAdapter = new PlanCreateCustomerAdapter(mContext);
        list_view_customer.setAdapter(customerAdapter);
        projectAdapter = new PlanCreateCustomerProjectAdapter(mContext);
        list_view_project.setAdapter(projectAdapter);
        // The number field starts disabled; while it stays disabled, submit sends an empty plan
        // number, and img_code toggles this state.
        et_code.setEnabled(false);
        et_code.setHintTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void addListneer() {

    }


    public void onViewClicked(View view) {
        // One handler for every view wired by the binder, with the view id choosing the action. On
        // submit, each failed check shows a toast and uses break to leave the switch without
        // sending a request.
        switch (view.getId()) {
            case com.elneto.esh.R.id.ll_service_type:
                Intent intent = new Intent(this, ChooseServiceTypeActivity.class);
                startActivityForResult(intent, serviceTypeRequestCode);
                break;
            case com.elneto.esh.R.id.img_code:
                //编号编辑
                if (et_code.isEnabled()) {
                    et_code.setEnabled(false);
                    et_code.setText("");
                    et_code.setHint("默认计划编号，可编辑");
                    et_code.setHintTextColor(getResources().getColor(R.color.black));
                } else {
                    et_code.setEnabled(true);
                    et_code.setHint("请输入计划编号（必填）");
                    et_code.setText("");
                    et_code.setFocusable(true);
                    et_code.requestFocus();
                    et_code.setHintTextColor(getResources().getColor(com.elneto.esh.R.color.font_newGray));
                }
                break;
            case com.elneto.esh.R.id.ll_plan_type:
                //计划类型
                showPlanTypeDialog(planTypeOptions, "计划类型");
                break;
            case com.elneto.esh.R.id.ll_correlation_type:
                //关联类型
                if ("新建服务计划".equals(tl.getTitle())) {
                    showCorrelationTypeDialog(correlationTypeOptions, "关联类型");
                } else {
                    showToast("关联类型不允许修改");
                }
                break;
            case com.elneto.esh.R.id.ll_date_start:
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                // Each date picker writes the picked date back into its own text view in
                // dateFormat form.
                datePickerDialog.setOnDateChangeListener(date -> tv_date_start.setText(dateFormat.format(date)));
                datePickerDialog.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                // Seeds the picker from the current text. If the field is empty or not in
                // dateFormat, parse throws ParseException, the exception is logged and setDate is
                // skipped.
                try {
                    datePickerDialog.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case com.elneto.esh.R.id.ll_date_end:
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(mContext);
                datePickerDialog2.setOnDateChangeListener(date -> tv_date_end.setText(dateFormat.format(date)));
                datePickerDialog2.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                try {
                    datePickerDialog2.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog2.show();
                break;
            case com.elneto.esh.R.id.ll_date_get:
                DatePickerDialog datePickerDialog3 = new DatePickerDialog(mContext);
                datePickerDialog3.setOnDateChangeListener(date -> tv_date_get.setText(dateFormat.format(date)));
                datePickerDialog3.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                try {
                    datePickerDialog3.setDate(dateFormat.parse(tv_date_get.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog3.show();
                break;
            case com.elneto.esh.R.id.img_accessory:
                // The current selection for the active correlation type goes out as
                // checked_device_flag, and the reply returns through onActivityResult under the
                // matching request code. A correlationType outside "1" to "3" opens nothing.
                if (correlationType.equals("1")) {
                    Intent chooseIntent = new Intent(getApplication(), DeviceMultipleSeriActivity.class);
                    chooseIntent.putExtra("checked_device_flag", checkedDevices);
                    chooseIntent.putExtra("mCustomerIdFlag", "");
                    startActivityForResult(chooseIntent, deviceRequestCode);
                } else if (correlationType.equals("2")) {
                    Intent chooseIntent = new Intent(getApplication(), ChooseCustomerMultipleActivity.class);
                    chooseIntent.putExtra("checked_device_flag", checkedCustomers);
                    chooseIntent.putExtra("mCustomerIdFlag", "");
                    startActivityForResult(chooseIntent, customerRequestCode);
                } else if (correlationType.equals("3")) {
                    Intent chooseIntent = new Intent(getApplication(), ChooseCustomeProjectMultipleActivity.class);
                    chooseIntent.putExtra("checked_device_flag", checkedProjects);
                    chooseIntent.putExtra("mCustomerIdFlag", "");
                    startActivityForResult(chooseIntent, projectRequestCode);
                }
                break;
            case com.elneto.esh.R.id.btn:
                // Fields are written into servicePlan as each check passes, so a failed check
                // leaves the earlier fields already updated; the next attempt overwrites them.
                servicePlan.setServiceSpaceID(getPreferences().getServiceSpaceId());
                // An enabled number field means the user chose a manual number, so an empty one
                // stops submission.
                if (et_code.isEnabled()) {
                    String number = et_code.getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        showToast("请输入计划编号");
                        break;
                    } else {
                        servicePlan.setPlanNumber(number);
                    }
                } else {
                    servicePlan.setPlanNumber("");
                }
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入计划名称");
                    break;
                } else {
                    servicePlan.setPlanName(name);
                }
                if (TextUtils.isEmpty(serviceCategoryId)) {
                    showToast("请选择服务类型");
                    break;
                } else {
                    servicePlan.setServiceCategoryID(serviceCategoryId);
                }
                if (TextUtils.isEmpty(planType)) {
                    showToast("请选择计划类型");
                    break;
                } else {
                    servicePlan.setPlanType(Integer.valueOf(planType));
                }
                // Plan type "1" reads et_price_get as reminder days and tv_date_get as the plan
                // start. Any other type needs cycle days, reminder days, start and end; for
                // example, planType "2" with et_loop_time "30" gives executionCycle 30.
                if (planType.equals("1")) {
                    String punchTime = et_price_get.getText().toString();
                    if (TextUtils.isEmpty(punchTime)) {
                        showToast("请输入提前提醒天数");
                        break;
                    } else {
                        // Integer.valueOf expects the field to hold a plain integer.
                        servicePlan.setReminderTime(Integer.valueOf(punchTime));
                    }
                    String getDate = tv_date_get.getText().toString();
                    if (TextUtils.isEmpty(getDate)) {
                        showToast("请选择执行日期");
                        break;
                    } else {
                        servicePlan.setPlanStart(getDate);
                    }
                } else {
                    String cycleTime = et_loop_time.getText().toString();
                    if (TextUtils.isEmpty(cycleTime)) {
                        showToast("请输入循环周期天数");
                        break;
                    } else {
                        servicePlan.setExecutionCycle(Integer.valueOf(cycleTime));
                    }
                    String remindTime = et_remind_time.getText().toString();
                    if (TextUtils.isEmpty(remindTime)) {
                        showToast("请输入提前提醒天数");
                        break;
                    } else {
                        servicePlan.setReminderTime(Integer.valueOf(remindTime));
                    }
                    String startDate = tv_date_start.getText().toString();
                    if (TextUtils.isEmpty(startDate)) {
                        showToast("请选择开始日期");
                        break;
                    } else {
                        servicePlan.setPlanStart(startDate);
                    }
                    String endDate = tv_date_end.getText().toString();
                    if (TextUtils.isEmpty(endDate)) {
                        showToast("请选择结束日期");
                        break;
                    } else {
                        servicePlan.setPlanEnd(endDate);
                    }
                }
                // Only the list matching the active correlation type must be non-empty; the other
                // two may be empty.
                if (correlationType.equals("1")) {
                    if (checkedDevices == null || checkedDevices.size() == 0) {
                        showToast("请选择关联设备");
                        break;
                    }
                }
                if (correlationType.equals("2")) {
                    if (checkedCustomers == null || checkedCustomers.size() == 0) {
                        showToast("请选择关联客户档案");
                        break;
                    }
                }
                if (correlationType.equals("3")) {
                    if (checkedProjects == null || checkedProjects.size() == 0) {
                        showToast("请选择关联客户项目");
                        break;
                    }
                }
                // All three lists are attached, including any selection made before the
                // correlation type was switched.
                servicePlan.setCustomerProducts(checkedDevices);
                servicePlan.setCustomers(checkedCustomers);
                servicePlan.setCustomerProjects(checkedProjects);
                servicePlan.setRemark(et_remark.getText().toString());
                servicePlan.setDescription(et_explain.getText().toString());
                // The request is sent only when isNotRapidClick returns true, in addition to the
                // binder's click debouncing.
                if (CommonUtil.isNotRapidClick()) {
                    submitPlan();
                }
                break;
        }
    }


    /**
     * Clears and refills the same list object, so a dialog adapter built on correlationTypeOptions
     * sees the new entries. The argument key picks the checked option; a key other than "1", "2"
     * or "3" sets no checked flags.
     */
    private void buildCorrelationOptions(String correlationType) {
        correlationTypeOptions.clear();
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("产品档案");

        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("客户档案");

        KeyValueBean keyValueBean3 = new KeyValueBean();
        keyValueBean3.setKey("3");
        keyValueBean3.setValue("客户项目");

        if (correlationType.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
            keyValueBean3.setChecked(false);
        } else if (correlationType.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
            keyValueBean3.setChecked(false);
        } else if (correlationType.equals("3")) {
            keyValueBean2.setChecked(false);
            keyValueBean1.setChecked(false);
            keyValueBean3.setChecked(true);
        }

        correlationTypeOptions.add(keyValueBean1);
        correlationTypeOptions.add(keyValueBean2);
        correlationTypeOptions.add(keyValueBean3);
    }

    /**
     * Same approach as buildCorrelationOptions, with key "1" for run once and "2" for repeating;
     * any other key sets no checked flags.
     */
    private void buildPlanTypeOptions(String planType) {
        planTypeOptions.clear();
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("执行一次");

        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("重复执行");

        if (planType.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
        } else if (planType.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
        }

        planTypeOptions.add(keyValueBean1);
        planTypeOptions.add(keyValueBean2);
    }

    /**
     * Tapping a row only records selectedOptionIndex, and the choice takes effect on confirm.
     * Cancelling, or confirming without a tap, leaves correlationType unchanged.
     */
    private void showCorrelationTypeDialog(List<KeyValueBean> options, String type) {
        selectedOptionIndex = -1;
        optionDialog = new AlertDialog.Builder(mContext).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        // The dialog is shown before its content is replaced, and the content's views are then
        // looked up through the dialog's window.
        optionDialog.setContentView(com.elneto.esh.R.layout.dialog_key_value_select);
        ListView listView = optionDialog.getWindow().findViewById(com.elneto.esh.R.id.list_select);
        TextView tv_title = optionDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogTitle);
        TextView dialog_confirm = optionDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogSubmit);
        TextView tv_hint = optionDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_infoTip);
        // An empty options list shows the hint text in place of the list.
        if (options.size() > 0) {
            //有值
            tv_hint.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            //无值
            tv_hint.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_hint.setText("您还没有添加数据");
        }
        tv_title.setText(type);
        listView.setAdapter(optionAdapter);
        optionDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogcancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionDialog();
            }
        });

        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; the work after it uses only options and the
                // activity's fields.
                dismissOptionDialog();
                if (selectedOptionIndex != -1) {
                    correlationType = options.get(selectedOptionIndex).getKey();
                    correlationTypeName = options.get(selectedOptionIndex).getValue();

                    tv_correlation_type.setText(correlationTypeName);
                    // The checked flag moves to the chosen option, so the next opening, which
                    // reuses the same list, shows it selected.
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedOptionIndex).setChecked(true);
                    selectedOptionIndex = -1;

                    // Switches the visible selection list and writes the type to servicePlan at
                    // once, since submit does not set it. Selections made under other types are
                    // kept.
                    if (correlationType.equals("1")) {
                        tv_correlation_type_name.setText("关联产品档案");
                        list_view.setVisibility(View.VISIBLE);
                        list_view_customer.setVisibility(View.GONE);
                        list_view_project.setVisibility(View.GONE);
                        servicePlan.setCorrelationType(1);
                    } else if (correlationType.equals("2")) {
                        tv_correlation_type_name.setText("关联客户档案");
                        list_view.setVisibility(View.GONE);
                        list_view_customer.setVisibility(View.VISIBLE);
                        list_view_project.setVisibility(View.GONE);
                        servicePlan.setCorrelationType(2);
                    } else if (correlationType.equals("3")) {
                        tv_correlation_type_name.setText("关联客户项目");
                        list_view.setVisibility(View.GONE);
                        list_view_customer.setVisibility(View.GONE);
                        list_view_project.setVisibility(View.VISIBLE);
                        servicePlan.setCorrelationType(3);
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-initialises the adapter's selection map from options, marks the tapped
                // position and keeps the index for the confirm handler.
                optionAdapter.initViewMap(options);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                selectedOptionIndex = position;
            }
        });

    }


    /**
     * Same flow as showCorrelationTypeDialog, but confirming updates planType and the visible
     * section; servicePlan receives the plan type only at submit, parsed from planType.
     */
    private void showPlanTypeDialog(List<KeyValueBean> options, String type) {
        selectedOptionIndex = -1;
        optionDialog = new AlertDialog.Builder(mContext).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        optionDialog.setContentView(com.elneto.esh.R.layout.dialog_key_value_select);
        ListView listView = optionDialog.getWindow().findViewById(com.elneto.esh.R.id.list_select);
        TextView tv_title = optionDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogTitle);
        TextView dialog_confirm = optionDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogSubmit);
        TextView tv_hint = optionDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_infoTip);
        if (options.size() > 0) {
            //有值
            tv_hint.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            //无值
            tv_hint.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_hint.setText("您还没有添加数据");
        }
        tv_title.setText(type);
        listView.setAdapter(optionAdapter);
        optionDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogcancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionDialog();
            }
        });

        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionDialog();
                if (selectedOptionIndex != -1) {
                    planType = options.get(selectedOptionIndex).getKey();
                    planTypeName = options.get(selectedOptionIndex).getValue();

                    tv_plan_type.setText(planTypeName);
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedOptionIndex).setChecked(true);
                    selectedOptionIndex = -1;

                    // Key "1" shows the run-once section and any other key shows the repeating
                    // one, matching the branch that submit validates.
                    if (planType.equals("1")) {
                        ll_section.setVisibility(View.VISIBLE);
                        ll_section_2.setVisibility(View.GONE);
                    } else {
                        ll_section.setVisibility(View.GONE);
                        ll_section_2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                optionAdapter.initViewMap(options);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                selectedOptionIndex = position;
            }
        });
    }

    /**
     * Fills the form from servicePlan in edit mode and brings the string state fields and option
     * lists in line with it; it relies on the adapters created in initView.
     */
    private void populateView() {
        //编号
        et_code.setText(servicePlan.getPlanNumber());
        // The toggle icon is hidden and the field enabled, so an edited plan always keeps an
        // editable number that submit requires.
        img_code.setVisibility(View.GONE);
        et_code.setEnabled(true);
        et_code.setHint("请输入计划编号（必填）");
        et_code.setHintTextColor(getResources().getColor(com.elneto.esh.R.color.font_newGray));

        //计划基本信息
        et_name.setText(servicePlan.getPlanName());
        tv_service_type.setText(servicePlan.getServiceCategoryName());
        // Restoring serviceCategoryId lets submit pass the service type check without reopening
        // the picker.
        serviceCategoryId = servicePlan.getServiceCategoryID();
        tv_plan_type.setText(servicePlan.getPlanTypeName());

        // Any plan type other than 1 is shown as repeating, the same rule the dialog and submit
        // use.
        if (servicePlan.getPlanType() == 1) {//执行一次
            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            // String concatenation turns the int into text; a reminder time of 3 becomes "3".
            et_price_get.setText(servicePlan.getReminderTime() + "");
            tv_date_get.setText(servicePlan.getPlanStart());
            buildPlanTypeOptions("1");
        } else {//重复执行
            buildPlanTypeOptions("2");
            ll_section.setVisibility(View.GONE);
            ll_section_2.setVisibility(View.VISIBLE);
            et_loop_time.setText(servicePlan.getExecutionCycle() + "");
            et_remind_time.setText(servicePlan.getReminderTime() + "");
            tv_date_start.setText(servicePlan.getPlanStart());
            tv_date_end.setText(servicePlan.getPlanEnd());
        }

        //关联类型
        correlationType = servicePlan.getCorrelationType() + "";
        if (servicePlan.getCorrelationType() == 1) {
            list_view.setVisibility(View.VISIBLE);
            list_view_customer.setVisibility(View.GONE);
            list_view_project.setVisibility(View.GONE);
            // The plan's stored list becomes the selection itself; the raw cast requires the
            // getter to return an ArrayList.
            checkedDevices = (ArrayList) servicePlan.getCustomerProducts();
            deviceAdapter.setProducts(checkedDevices);
            buildCorrelationOptions("1");
            tv_correlation_type_name.setText("关联产品档案");
            tv_correlation_type.setText("产品档案");
            correlationType = "1";
        } else if (servicePlan.getCorrelationType() == 2) {
            list_view.setVisibility(View.GONE);
            list_view_customer.setVisibility(View.VISIBLE);
            list_view_project.setVisibility(View.GONE);
            checkedCustomers = (ArrayList) servicePlan.getCustomers();
            customerAdapter.setCustomers(checkedCustomers);
            buildCorrelationOptions("2");
            tv_correlation_type_name.setText("关联客户档案");
            tv_correlation_type.setText("客户档案");
            correlationType = "2";
        } else if (servicePlan.getCorrelationType() == 3) {
            list_view.setVisibility(View.GONE);
            list_view_customer.setVisibility(View.GONE);
            list_view_project.setVisibility(View.VISIBLE);
            checkedProjects = (ArrayList) servicePlan.getCustomerProjects();
            projectAdapter.setProjects(checkedProjects);
            buildCorrelationOptions("3");
            tv_correlation_type_name.setText("关联客户项目");
            tv_correlation_type.setText("客户项目");
            correlationType = "3";
        }
        //说明
        planType = servicePlan.getPlanType() + "";
        et_explain.setText(servicePlan.getDescription());
        et_remark.setText(servicePlan.getRemark());
    }


    /**
     * Does nothing when no dialog is showing; the reference is cleared only after a dismiss.
     */
    private void dismissOptionDialog() {
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
            optionDialog = null;
        }
    }

    private void submitPlan() {
        // The button stays unclickable and the loading dialog stays up until onFinished restores
        // them, which blocks a second submit while a request is pending.
        btn.setClickable(false);
        showLoadingDialog();
        // A plan without an ID, as in create mode, goes to the create URL; a plan passed in for
        // editing carries its ID and goes to the edit URL.
        String url = TextUtils.isEmpty(servicePlan.getID()) ? ConstantValue.createServicePlanUrl : ConstantValue.editServicePlanUrl;
        // Gson serialises the whole servicePlan as the request body, all three selection lists
        // included.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(servicePlan), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jo = new JSONObject(result);

                    // ResultCode 0 counts as success, which shows a toast and closes the screen;
                    // any other code shows the server's ErrorMsg. A body that is not JSON or lacks
                    // these keys is only logged.
                    if (0 == jo.getInt("ResultCode")) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jo.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
