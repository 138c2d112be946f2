/*
 * Lets the user create a new service plan, or edit one passed in as the "data" intent extra, and
 * posts the result to the server. initData picks the mode; in edit mode fillViewsFromPlan copies
 * the plan into the form. Taps reach onViewClicked, which opens date pickers, the service type and
 * device screens, or the plan type dialog; results of those screens come back through
 * onActivityResult into serviceCategoryId and selectedProducts. planTypeKey, chosen in the dialog,
 * decides which of the two date sections is shown and read. On submit, onViewClicked validates the
 * form into planBean and submitPlan sends it, closing the screen on success.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.workorder.DeviceMultipleSeriActivity;
import com.elneto.esh.adapter.CustomerDeviceNewAdapter;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ChooseProductInfo;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.ServiceTypeBean;
import com.elneto.esh.domain.fragmenthelp.ServicePlanDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DatePickerDialog;
import com.elneto.esh.view.ExpendListView;
import com.rmondjone.locktableview.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建或编辑服务计划
 */
public class CreateServicePlanActivity extends BaseAnnotationActivity {

    /**
     * Package-private so the generated binder in the same package can assign them directly; they
     * are null until binding runs and again after unbind.
     */
    EditText et_code;
    ImageView img_code;
    EditText et_name;
    TextView tv_service_type;
    TextView tv_plan_type;
    LinearLayout ll_section;
    EditText et_price_get;
    TextView tv_date_get;
    LinearLayout ll_section_2;
    EditText et_loop_time;
    EditText et_remind_time;
    TextView tv_date_start;
    TextView tv_date_end;
    ExpendListView list_view;
    EditText et_explain;
    EditText et_remark;


    TextView tv_title;

    /**
     * Used both to render picked dates and to parse the label text back when a picker reopens, so
     * date labels must stay in yyyy-MM-dd form for the preset to work.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//日期格式

    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter keyValueAdapter;

    private CustomerDeviceNewAdapter deviceAdapter; //设备适配器

    //要提交的计划对象
    private ServicePlanDetailBean.ResultValueBean planBean = new ServicePlanDetailBean.ResultValueBean();


    //服务类型对象
    private String serviceCategoryId;
    private String serviceCategoryName;
    /**
     * Request codes tell onActivityResult which child screen returned; the two codes must differ.
     */
    private int serviceTypeRequestCode = 0x1001;


    //客户设备
    private ArrayList<ChooseProductInfo> selectedProducts = new ArrayList<>();
    /**
     * Code for the device picker; its result arrives as an ArrayList under the "Data" extra.
     */
    private final int deviceRequestCode = 0x1323;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_service_plan_2;
    }

    @Override
    public void initView() {
        // Both text boxes are made editable; et_explain requests focus last, so it ends up holding
        // the focus.
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);

        et_explain.requestFocus();
        et_explain.setFocusableInTouchMode(true);
        et_explain.setFocusable(true);
        et_explain.setCursorVisible(true);


        // The device list shows selectedProducts; fillViewsFromPlan and onActivityResult hand this
        // adapter product lists later, so it must exist before either runs.
        deviceAdapter = new CustomerDeviceNewAdapter(mContext);
        list_view.setAdapter(deviceAdapter);

        // A disabled plan number box means the default number is used, and submit sends an empty
        // number in that state.
        et_code.setEnabled(false);
        et_code.setHintTextColor(getResources().getColor(R.color.black));


    }

    @Override
    public void addListneer() {


    }

    @Override
    public void initData() {
        hideLoadingDialog();
        // A missing "data" extra means create mode; the extra is cast to the same bean type that
        // submitPlan posts.
        planBean = (ServicePlanDetailBean.ResultValueBean) getIntent().getSerializableExtra("data");
        if (planBean == null) {
            planBean = new ServicePlanDetailBean.ResultValueBean();
            tv_title.setText("新建服务计划");

            // Create mode defaults to plan type 1, execute once: the dialog list, the label, the
            // visible section, planTypeKey and planBean are all set to match so the dialog and
            // submit agree.
            buildPlanTypeList("1");
            tv_plan_type.setText("执行一次");
            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            planTypeKey = "1";

            planBean.setPlanType(1);

        } else {
            tv_title.setText("编辑服务计划");
            // Edit mode; planBean keeps the passed plan's ID, which later routes submitPlan to the
            // edit endpoint.
            fillViewsFromPlan();
        }
    }

    /**
     * Copies an existing plan into the form. The plan number box starts enabled with the toggle
     * hidden, so submit resends the existing number unless the user changes it.
     */
    private void fillViewsFromPlan() {

        et_code.setText(planBean.getPlanNumber());
        img_code.setVisibility(View.GONE);
        et_code.setEnabled(true);
        et_code.setHint("请输入计划编号（必填）");
        et_code.setHintTextColor(getResources().getColor(com.elneto.esh.R.color.design_default_color_on_error));

        et_name.setText(planBean.getPlanName());

        tv_service_type.setText(planBean.getServiceCategoryName());
        serviceCategoryId = planBean.getServiceCategoryID();

        tv_plan_type.setText(planBean.getPlanTypeName());


        // Type 1 fills the single date section; any other value, not only 2, fills the repeating
        // section and marks option 2 as checked.
        if (planBean.getPlanType() == 1) {
            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            // Concatenation with an empty string formats the number as text for the EditText.
            et_price_get.setText("" + planBean.getReminderTime());
            tv_date_get.setText(planBean.getPlanStart());
            buildPlanTypeList("1");
        } else {
            buildPlanTypeList("2");
            ll_section.setVisibility(View.GONE);
            ll_section_2.setVisibility(View.VISIBLE);
            et_loop_time.setText("" + planBean.getExecutionCycle());
            et_remind_time.setText("" + planBean.getReminderTime());
            tv_date_start.setText(planBean.getPlanStart());
            tv_date_end.setText(planBean.getPlanEnd());
        }
        // The plan's product list becomes the shared selectedProducts, so later device picks and
        // the submit check start from it.
        selectedProducts = (ArrayList<ChooseProductInfo>) planBean.getCustomerProducts();
        deviceAdapter.setProducts(selectedProducts);

        // Stored as text, e.g. plan type 2 becomes "2", which the submit branch compares against
        // "1".
        planTypeKey = planBean.getPlanType() + "";


        et_explain.setText(planBean.getDescription());
        et_remark.setText(planBean.getRemark());
    }


    /**
     * Closes the key-value dialog; both its cancel and confirm buttons call this.
     */
    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Position tapped in the key-value dialog; -1 means no row chosen, in which case confirm only
     * closes the dialog.
     */
    private int selectedIndex = -1;
    /**
     * Holds the two plan type options built by buildPlanTypeList; the dialog changes their checked
     * flags in place.
     */
    private List<KeyValueBean> planTypeList = new ArrayList<>();


    /**
     * Single click handler for every bound click target, dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.elneto.esh.R.id.ll_mine_create://选择服务类型
                // The chosen type comes back in onActivityResult under serviceTypeRequestCode.
                startActivityForResult(new Intent(this, ChooseServiceTypeActivity.class), serviceTypeRequestCode);
                break;


            // Switches between the default number (disabled, empty, black hint) and manual entry
            // (enabled, empty, focused, required hint); the text is cleared both ways so each mode
            // starts from an empty box.
            case R.id.img_code://更改编号输入状态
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
                    et_code.setHintTextColor(getResources().getColor(com.elneto.esh.R.color.design_default_color_on_error));

                }
                break;

            case com.elneto.esh.R.id.fl_video:
                // Leaves without saving anything.
                finish();
                break;

            case com.elneto.esh.R.id.img://转到首页

                // Opens MainActivity with fragment_type 3; finish is not called, so this screen
                // stays on the back stack.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;

            // Picker for the execution date of a once-only plan, preset from the current label.
            case com.elneto.esh.R.id.ll_contract://请选择时间
                //时间日期选择Dialog
                DatePickerDialog datePicker2 = new DatePickerDialog(mContext);
                datePicker2.setOnDateSelectedListener(date -> {
                    tv_date_get.setText(dateFormat.format(date));
                });
                datePicker2.setCancelButton(true, getString(R.string.clear));
                try {
                    // Empty or unparsable label text throws ParseException, which is only logged,
                    // and the picker is shown without a preset date.
                    datePicker2.setDate(dateFormat.parse(tv_date_get.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePicker2.show();
                break;


            case com.elneto.esh.R.id.ll_hour://选择计划类型
                // Confirming a choice in this dialog updates planTypeKey and switches which date
                // section is visible.
                showKeyValueDialog(planTypeList, "计划类型");
                break;


            // Same picker pattern as above, for the start date of a repeating plan.
            case com.elneto.esh.R.id.ll_correlation_type://请选择开始时间
                //时间日期选择Dialog
                DatePickerDialog datePicker1 = new DatePickerDialog(mContext);
                datePicker1.setOnDateSelectedListener(date -> {
                    tv_date_start.setText(dateFormat.format(date));
                });
                datePicker1.setCancelButton(true, getString(R.string.clear));
                try {
                    datePicker1.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePicker1.show();
                break;

            // Same picker pattern, for the end date of a repeating plan.
            case com.elneto.esh.R.id.ll_content_child://请选择结束时间
                //时间日期选择Dialog
                DatePickerDialog datePicker = new DatePickerDialog(mContext);
                datePicker.setOnDateSelectedListener(date -> {
                    tv_date_end.setText(dateFormat.format(date));
                });
                datePicker.setCancelButton(true, getString(R.string.clear));
                try {
                    datePicker.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePicker.show();
                break;


            case com.elneto.esh.R.id.fl://选择客户设备
                // Passes the current selection to the device screen; its choice returns through
                // onActivityResult under deviceRequestCode.
                Intent intent2 = new Intent(getApplication(), DeviceMultipleSeriActivity.class);
                intent2.putExtra("checked_device_flag", selectedProducts);
                intent2.putExtra("mCustomerIdFlag", "");
                startActivityForResult(intent2, deviceRequestCode);
                break;

            case com.elneto.esh.R.id.action_text://立即提交

                // Copies the form into planBean in a fixed order, stopping at the first missing
                // value with a toast and no request; fields set before that check stay on planBean
                // until the next attempt.
                planBean.setServiceSpaceID(getPreferences().getServiceSpaceId());

                // An enabled box means manual entry, which is required; a disabled box sends an
                // empty number.
                if (et_code.isEnabled()) {//手动输入计划编号
                    String planCode = et_code.getText().toString();
                    if (TextUtils.isEmpty(planCode)) {
                        showToast("请输入计划编号");
                        return;
                    } else {
                        planBean.setPlanNumber(planCode);
                    }
                } else {//使用默认计划编号
                    planBean.setPlanNumber("");
                }

                String planName = et_name.getText().toString();
                if (TextUtils.isEmpty(planName)) {
                    showToast("请输入计划名称");
                    return;
                } else {
                    planBean.setPlanName(planName);
                }

                // serviceCategoryId comes only from the edited plan or from the service type
                // screen; the label text itself is not checked.
                if (TextUtils.isEmpty(serviceCategoryId)) {
                    showToast("请选择服务类型");
                    return;
                } else {
                    planBean.setServiceCategoryID(serviceCategoryId);
                }

                if (TextUtils.isEmpty(planTypeKey)) {
                    showToast("请选择计划类型");
                    return;
                } else {
                    // Turns the key back into the numeric plan type, e.g. "2" becomes 2.
                    planBean.setPlanType(Integer.valueOf(planTypeKey));
                }

                // Only the fields of the section matching planTypeKey are read; values typed into
                // the other section are ignored.
                if (planTypeKey.equals("1")) {

                    // et_price_get holds the reminder days for a once-only plan.
                    String planStartDays = et_price_get.getText().toString();
                    if (TextUtils.isEmpty(planStartDays)) {
                        showToast("请输入提前提醒天数");
                        return;
                    } else {
                        planBean.setReminderTime(Integer.valueOf(planStartDays));
                    }

                    String executeDate = tv_date_get.getText().toString();
                    if (TextUtils.isEmpty(executeDate)) {
                        showToast("请选择执行日期");
                        return;
                    } else {
                        planBean.setPlanStart(executeDate);
                    }


                } else {
                    String circleDays = et_loop_time.getText().toString();
                    if (TextUtils.isEmpty(circleDays)) {
                        showToast("请输入循环周期天数");
                        return;
                    } else {
                        planBean.setExecutionCycle(Integer.valueOf(circleDays));
                    }

                    String planReminderDays = et_remind_time.getText().toString();
                    if (TextUtils.isEmpty(planReminderDays)) {
                        showToast("请输入提前提醒天数");
                        return;
                    } else {
                        planBean.setReminderTime(Integer.valueOf(planReminderDays));
                    }

                    String startData = tv_date_start.getText().toString();
                    if (TextUtils.isEmpty(startData)) {
                        showToast("请选择开始日期");
                        return;
                    } else {
                        planBean.setPlanStart(startData);
                    }


                    String endData = tv_date_end.getText().toString();
                    if (TextUtils.isEmpty(endData)) {
                        showToast("请选择结束日期");
                        return;
                    } else {
                        planBean.setPlanEnd(endData);
                    }

                }


                // At least one device is required; the null check covers a list taken from an
                // edited plan.
                if (selectedProducts == null || selectedProducts.size() == 0) {//无关联设备
                    showToast("请选择关联设备");
                    return;
                } else {//有关联设备
                    planBean.setCustomerProducts(selectedProducts);
                }

                // Remark and description are optional and are sent even when empty.
                planBean.setRemark(et_remark.getText().toString());
                planBean.setDescription(et_explain.getText().toString());

                submitPlan();
                break;
        }
    }

    /**
     * Both branches require RESULT_OK and non-null data, so a cancelled child screen leaves the
     * previous choice unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == serviceTypeRequestCode && resultCode == RESULT_OK && data != null) {
            ServiceTypeBean.ResultValueBean serviceTypeBean = (ServiceTypeBean.ResultValueBean) data.getSerializableExtra("data");
            serviceCategoryId = serviceTypeBean.getID();
            serviceCategoryName = serviceTypeBean.getName();
            tv_service_type.setText(serviceCategoryName);

        }
        else if (requestCode == deviceRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<ChooseProductInfo> productAggregationsList = (ArrayList<ChooseProductInfo>) data.getSerializableExtra("Data");

            // An empty returned list is ignored, so the earlier selection stays and cannot be
            // cleared through this path.
            if (productAggregationsList != null && productAggregationsList.size() > 0) {
                //设置要回显的值
                selectedProducts = productAggregationsList;
                deviceAdapter.setProducts(selectedProducts);
            }

        }

    }

    private String planTypeKey;
    private String planTypeName;

    /**
     * Rebuilds the two fixed plan type options with the given key checked; clearing first keeps
     * the list at exactly two entries. A key other than "1" or "2" leaves both checked flags
     * unset.
     */
    private void buildPlanTypeList(String selectedKey) {
        planTypeList.clear();

        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("执行一次");

        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("重复执行");

        if (selectedKey.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
        } else if (selectedKey.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
        }

        planTypeList.add(keyValueBean1);
        planTypeList.add(keyValueBean2);
    }

    /**
     * show() runs before setContentView so the custom layout replaces the dialog's default
     * content, and the views are then looked up inside the dialog window.
     */
    private void showKeyValueDialog(List<KeyValueBean> keyValues, String title) {
        // Reset so a row tapped during an earlier opening cannot carry over.
        selectedIndex = -1;

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, keyValues);
        dialog.setContentView(R.layout.dialog_keyvalue);
        ListView list = (ListView) dialog.getWindow().findViewById(com.elneto.esh.R.id.list_view_left);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(com.elneto.esh.R.id.tv_brand_tv);
        TextView tv_sure = (TextView) dialog.getWindow().findViewById(com.elneto.esh.R.id.tv_brand);
        TextView tv_no_data = (TextView) dialog.getWindow().findViewById(com.elneto.esh.R.id.tv_content);
        // An empty list shows the no-data text in place of the list.
        if (keyValues.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            tv_no_data.setText("您还没有添加在保状态");
        }


        tv_title.setText(title);
        list.setAdapter(keyValueAdapter);
        //取消
        dialog.getWindow().findViewById(com.elneto.esh.R.id.tv_btn).setOnClickListener(v -> dismissDialog());
        // Confirm applies the tapped row: it sets planTypeKey and the label, moves the checked
        // flag to that row only, and shows the section for that type; with no row tapped it only
        // closes the dialog.
        tv_sure.setOnClickListener(v -> {
            dismissDialog();
            if (selectedIndex != -1) {

                planTypeKey = keyValues.get(selectedIndex).getKey();
                planTypeName = keyValues.get(selectedIndex).getValue();

                tv_plan_type.setText(planTypeName);

                for (int i = 0; i < keyValues.size(); i++) {
                    keyValues.get(i).setChecked(false);
                }
                keyValues.get(selectedIndex).setChecked(true);

                selectedIndex = -1;

                if (planTypeKey.equals("1")) {
                    ll_section.setVisibility(View.VISIBLE);
                    ll_section_2.setVisibility(View.GONE);
                } else {
                    ll_section.setVisibility(View.GONE);
                    ll_section_2.setVisibility(View.VISIBLE);
                }

            }

        });

        // A tap only highlights the row in the adapter and records its position; nothing is
        // applied until confirm.
        list.setOnItemClickListener((parent, view, position, id) -> {
            keyValueAdapter.clearSelection(keyValues);
            keyValueAdapter.getCheckedStates().put(position, true);
            keyValueAdapter.notifyDataSetChanged();
            selectedIndex = position;

        });


    }

    /**
     * An empty plan ID means the plan has not been saved, so the create endpoint is used; an
     * edited plan carries its ID and goes to the edit endpoint.
     */
    private void submitPlan() {
        String url = TextUtils.isEmpty(planBean.getID()) ? ConstantValue.createServicePlanUrl : ConstantValue.editServicePlanUrl;
        HttpRequestUtils.post(url, planBean, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject resultObj = new JSONObject(result);
                    // ResultCode 0 counts as success and closes the screen; any other code shows
                    // the server's ErrorMsg and keeps the form open for another try. A reply that
                    // is not JSON or lacks these keys is only logged.
                    if (resultObj.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(resultObj.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
