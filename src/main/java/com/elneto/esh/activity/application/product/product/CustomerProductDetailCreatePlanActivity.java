/*
 * Form screen that creates a new service plan for one customer product or edits an existing plan.
 * initData reads the intent: when no "data" plan is passed, it starts a blank plan of type "1"
 * linked only to the product named in the extras; otherwise it fills the form from the passed
 * plan. Each click on the form comes through onViewClicked. From there it opens the service type
 * chooser (result returned in onActivityResult), the plan type dialog (showKeyValueDialog) or a
 * date picker. On submit it checks the fields in order, copies them into planDetail and sends it
 * as JSON. The fields planDetail, planType, serviceCategoryId and selectedProducts carry the
 * form's values between these callbacks.
 */
package com.elneto.esh.activity.application.product.product;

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

import com.elneto.esh.activity.application.product.serviceplan.ChooseServiceTypeActivity;
import com.elneto.esh.activity.application.product.serviceplan.DeviceMultipleSeriActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.product.serviceplan.CustomerDeviceAdapter;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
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

/**
 * 功能描述：客户名下产品详情--新建/编辑服务计划
 */

public class CustomerProductDetailCreatePlanActivity extends BaseAnnotationActivity {
    TextView tv_service_type;
    EditText et_code;
    ImageView img_code;
    EditText et_name;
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
    ImageView img_accessory;
    EditText et_remark;
    TitleLayout tl;
    Button btn;
    /**
     * A single pattern serves three jobs: showing picked dates, parsing the shown text back into
     * the picker, and the exact date strings written into planStart and planEnd.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The id is set either by the chooser result or from an existing plan, and submit rejects an
     * empty value. The name is used only for display.
     */
    private String serviceCategoryId, serviceCategoryName;
    /**
     * initData replaces this object with the plan passed in the intent, or with a fresh one when
     * none is passed. submit writes every form value into it.
     */
    private ServicePlanDetailBean.ResultValueBean planDetail = new ServicePlanDetailBean.ResultValueBean();

    private CustomerDeviceAdapter deviceAdapter;
    /**
     * Must differ from deviceRequestCode so onActivityResult can send each result to the right
     * branch.
     */
    private int serviceTypeRequestCode = 0x1001;//新建选择服务类型检查码
    private ArrayList<ChooseProductInfo> selectedProducts = new ArrayList<>();//创建计划时关联的设备
    private final int deviceRequestCode = 4899;
    private String productId = "";
    private String productName, productType, customerId;
    /**
     * planType holds "1" or "2" as a string. It decides which section is visible and which fields
     * submit requires.
     */
    private String planType, planTypeName;

    @Override
    public void initData() {
        hideLoadingDialog();
        // getSerializableExtra returns null when the extra is absent, and that null is what
        // selects create mode below.
        planDetail = (ServicePlanDetailBean.ResultValueBean) getIntent().getSerializableExtra("data");
        productId = getIntent().getStringExtra("id");
        productName = getIntent().getStringExtra("name");
        productType = getIntent().getStringExtra("type");
        customerId = getIntent().getStringExtra("customerId");

        if (planDetail == null) {
            //新建服务计划
            planDetail = new ServicePlanDetailBean.ResultValueBean();
            tl.setTitle("新建服务计划");
            // The dialog list, the text, planType and planDetail's type all start on "1" together,
            // so the form and the dialog's checked item agree before any choice is made.
            buildPlanTypes("1");//添加计划类型
            tv_plan_type.setText("执行一次");

            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            planType = "1";

            planDetail.setPlanType(1);

            // A new plan starts linked to the product this screen was opened for, built from the
            // same intent extras.
            ChooseProductInfo product = new ChooseProductInfo();
            product.setID(productId);
            product.setProductName(productName);
            product.setProductType(productType);
            product.setCustomerID(customerId);
            selectedProducts.add(product);
            // deviceAdapter is created in initView, so initView must have run before this line.
            deviceAdapter.setProducts(selectedProducts);

        } else {
            //编辑服务计划
            tl.setTitle("编辑服务计划");
            fillPlanDetail();
        }
    }

    @Override
    public void initView() {
        // The close button opens MainActivity with a fixed fragment_type extra rather than only
        // finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        findViewById(R.id.ll_correlation_type).setVisibility(View.GONE);//关联类型只用于新建服务计划
        findViewById(R.id.tv_correlation_type).setVisibility(View.GONE);
        findViewById(R.id.tv_correlation_type_name).setVisibility(View.GONE);
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
        // et_explain asks for focus after et_remark, so it is the one that ends up focused.
        et_explain.requestFocus();
        et_explain.setFocusableInTouchMode(true);
        et_explain.setFocusable(true);
        et_explain.setCursorVisible(true);

        deviceAdapter = new CustomerDeviceAdapter(mContext);
        deviceAdapter.setDeleteVisible(false);//不可编辑
        list_view.setAdapter(deviceAdapter);

        // The plan number starts locked. While it stays locked, submit sends an empty plan number;
        // tapping img_code unlocks it.
        et_code.setEnabled(false);//默认不可修改
        et_code.setHintTextColor(getResources().getColor(R.color.black));

        // Hiding the device picker leaves the linked devices as initData set them.
        img_accessory.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == serviceTypeRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                ServiceTypeBean.ResultValueBean bean = (ServiceTypeBean.ResultValueBean) data.getSerializableExtra("data");
                serviceCategoryId = bean.getID();
                serviceCategoryName = bean.getName();
                tv_service_type.setText(serviceCategoryName);
            }
        } else if (requestCode == deviceRequestCode) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<ChooseProductInfo> checkedDeviceFlags = (ArrayList<ChooseProductInfo>) data.getSerializableExtra("Data");
                if (checkedDeviceFlags != null) {
                    // An empty returned list keeps the previous selection, so a plan is never left
                    // with no devices this way.
                    if (checkedDeviceFlags.size() > 0) {
                        selectedProducts = checkedDeviceFlags;
                        deviceAdapter.setProducts(selectedProducts);//设置已选设备（删除已取消的）
                    }
                }
            }
        }
    }

    /**
     * Filled by buildPlanTypes and shown by showKeyValueDialog. Its checked flags record the
     * current plan type.
     */
    private List<KeyValueBean> keyValueList = new ArrayList<>();
    private DialogKeyValueSelectAdapter keyValueAdapter;
    /**
     * -1 means no row has been tapped since the dialog opened.
     */
    private int selectedIndex = -1;
    private AlertDialog selectDialog;

    public void onViewClicked(View view) {
        DatePickerDialog datePickerDialog;
        // The binder routes every clickable view here, so the view id alone picks the action.
        switch (view.getId()) {
            case com.elneto.esh.R.id.ll_service_type://服务类型
                startActivityForResult(new Intent(this, ChooseServiceTypeActivity.class), serviceTypeRequestCode);
                break;
            case com.elneto.esh.R.id.img_code://编辑编号
                // img_code toggles the lock. Either way the field is cleared, so text typed before
                // locking is never submitted.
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
                showKeyValueDialog(keyValueList, "计划类型");
                break;
            case com.elneto.esh.R.id.ll_date_get://执行计划日期
                datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setOnDateChangeListener(date ->
                        tv_date_get.setText(dateFormat.format(date)));
                datePickerDialog.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                try {
                    // With no date shown yet, parsing the empty text throws ParseException. It is
                    // caught, and the picker opens without a preset date.
                    datePickerDialog.setDate(dateFormat.parse(tv_date_get.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case com.elneto.esh.R.id.ll_date_start:
                datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setOnDateChangeListener(date ->
                        tv_date_start.setText(dateFormat.format(date)));
                datePickerDialog.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                try {
                    datePickerDialog.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case com.elneto.esh.R.id.ll_date_end:
                datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setOnDateChangeListener(date ->
                        tv_date_end.setText(dateFormat.format(date)));
                datePickerDialog.setDisplayText(true, getString(com.elneto.esh.R.string.clear));
                try {
                    datePickerDialog.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case com.elneto.esh.R.id.img_accessory://选择关联设备
                Intent deviceIntent = new Intent(getApplication(), DeviceMultipleSeriActivity.class);
                deviceIntent.putExtra("checked_device_flag", selectedProducts);
                deviceIntent.putExtra("mCustomerIdFlag", "");
                startActivityForResult(deviceIntent, deviceRequestCode);
                break;
            case com.elneto.esh.R.id.btn:
                // Values are copied into planDetail one check at a time. A failed check leaves the
                // earlier values set, and the next submit overwrites them.
                planDetail.setServiceSpaceID(getPreferences().getServiceSpaceId());

                if (et_code.isEnabled()) {
                    String code = et_code.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入计划编号");
                        // break leaves the whole switch, so no later check runs and nothing is
                        // sent.
                        break;
                    } else
                        planDetail.setPlanNumber(code);
                } else {
                    planDetail.setPlanNumber("");
                }

                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入计划名称");
                    break;
                } else
                    planDetail.setPlanName(name);

                if (TextUtils.isEmpty(serviceCategoryId)) {
                    showToast("请选择服务类型");
                    break;
                } else
                    planDetail.setServiceCategoryID(serviceCategoryId);

                if (TextUtils.isEmpty(planType)) {
                    showToast("请选择计划类型");
                    break;
                } else
                    planDetail.setPlanType(Integer.valueOf(planType));

                //计划类型： 1只执行一次 2重复执行
                if (planType.equals("1")) {
                    String priceGet = et_price_get.getText().toString();
                    if (TextUtils.isEmpty(priceGet)) {
                        showToast("请输入提前提醒天数");
                        break;
                    } else
                        planDetail.setReminderTime(Integer.valueOf(priceGet));

                    String planDateGet = tv_date_get.getText().toString();
                    if (TextUtils.isEmpty(planDateGet)) {
                        showToast("请选择执行日期");
                        break;
                    } else
                        planDetail.setPlanStart(planDateGet);
                } else {
                    String loopTime = et_loop_time.getText().toString();
                    if (TextUtils.isEmpty(loopTime)) {
                        showToast("请输入循环周期天数");
                        break;
                    } else
                        planDetail.setExecutionCycle(Integer.valueOf(loopTime));
                    String priceGet = et_remind_time.getText().toString();
                    if (TextUtils.isEmpty(priceGet)) {
                        showToast("请输入提前提醒天数");
                        break;
                    } else
                        planDetail.setReminderTime(Integer.valueOf(priceGet));

                    String planDateGet = tv_date_start.getText().toString();
                    if (TextUtils.isEmpty(planDateGet)) {
                        showToast("请选择开始日期");
                        break;
                    } else
                        planDetail.setPlanStart(planDateGet);

                    String planDateEnd = tv_date_end.getText().toString();
                    if (TextUtils.isEmpty(planDateEnd)) {
                        showToast("请选择结束日期");
                        break;
                    } else
                        planDetail.setPlanEnd(planDateEnd);
                }

                // The selection can come from the intent, an edited plan or the picker result; at
                // least one device is required.
                if (selectedProducts == null || selectedProducts.size() == 0) {
                    showToast("请选择关联设备");
                    break;
                } else
                    planDetail.setCustomerProducts(selectedProducts);
                // The correlation type is always sent as 1, whatever was loaded with the plan.
                planDetail.setCorrelationType(1);

                planDetail.setRemark(et_remark.getText().toString());
                planDetail.setDescription(et_explain.getText().toString());

                // isNotRapidClick adds a second guard against double submission, on top of the
                // debounced listener and the unclickable button in submitPlan.
                if (CommonUtil.isNotRapidClick())
                    submitPlan();
                break;
        }
    }

    /**
     * 添加计划类型
     */
    private void buildPlanTypes(String selectedType) {
        // Clearing first keeps the list at exactly two entries when this is called again.
        keyValueList.clear();
        KeyValueBean KeyValueBean = new KeyValueBean();
        KeyValueBean.setKey("1");
        KeyValueBean.setValue("执行一次");

        KeyValueBean KeyValueBean2 = new KeyValueBean();
        KeyValueBean2.setKey("2");
        KeyValueBean2.setValue("重复执行");

        // Any other value leaves both entries' checked flags as KeyValueBean sets them by default.
        if (selectedType.equals("1")) {
            KeyValueBean.setChecked(true);
            KeyValueBean2.setChecked(false);
        } else if (selectedType.equals("2")) {
            KeyValueBean2.setChecked(true);
            KeyValueBean.setChecked(false);
        }
        keyValueList.add(KeyValueBean);
        keyValueList.add(KeyValueBean2);
    }

    private void fillPlanDetail() {
        // When editing, the plan number is shown unlocked and the lock toggle is hidden, so submit
        // always requires a number for an existing plan.
        et_code.setText(planDetail.getPlanNumber());
        img_code.setVisibility(View.GONE);
        et_code.setEnabled(true);
        et_code.setHint("请输入计划编号（必填）");
        et_code.setHintTextColor(getResources().getColor(com.elneto.esh.R.color.font_newGray));
        et_name.setText(planDetail.getPlanName());
        tv_service_type.setText(planDetail.getServiceCategoryName());
        serviceCategoryId = planDetail.getServiceCategoryID();
        // Only the display name is set here; planTypeName stays null until the dialog is
        // confirmed.
        tv_plan_type.setText(planDetail.getPlanTypeName());

        if (planDetail.getPlanType() == 1) {
            //计划类型： 1只执行一次 2重复执行
            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            // The int reminder time is turned into text with + "".
            et_price_get.setText(planDetail.getReminderTime() + "");

            tv_date_get.setText(planDetail.getPlanStart());
            buildPlanTypes("1");//添加计划类型
        } else {
            buildPlanTypes("2");//添加计划类型
            ll_section.setVisibility(View.GONE);
            ll_section_2.setVisibility(View.VISIBLE);
            et_loop_time.setText(planDetail.getExecutionCycle() + "");
            et_remind_time.setText(planDetail.getReminderTime() + "");

            tv_date_start.setText(planDetail.getPlanStart());
            tv_date_end.setText(planDetail.getPlanEnd());
        }
        // A raw cast: the stored product list is treated as ArrayList<ChooseProductInfo> from here
        // on.
        selectedProducts = (ArrayList) planDetail.getCustomerProducts();
        deviceAdapter.setProducts(selectedProducts);
        // planType is taken from the int type, for example 2 becomes "2", so it matches the dialog
        // keys and the submit branch.
        planType = planDetail.getPlanType() + "";
        et_explain.setText(planDetail.getDescription());
        et_remark.setText(planDetail.getRemark());
    }

    /**
     * 弹出选择类型Dialog
     */
    private void showKeyValueDialog(List<KeyValueBean> dataList, String title) {
        // Clears any tap left from an earlier opening, so OK does nothing unless a row is tapped
        // this time.
        selectedIndex = -1;
        selectDialog = new AlertDialog.Builder(mContext).create();
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown; in this order the custom layout replaces it, and the findViewById calls
        // below can then find its views.
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, dataList);
        selectDialog.setContentView(com.elneto.esh.R.layout.dialog_key_value_select);
        ListView listView =  selectDialog.getWindow().findViewById(com.elneto.esh.R.id.list_select);
        TextView tv_tittle =  selectDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogTitle);
        TextView tv_ok =  selectDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogSubmit);
        TextView tv_empty =  selectDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_infoTip);
        // The list is always two entries from buildPlanTypes; the empty-state branch only applies
        // if an empty list is passed.
        if (dataList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加在保状态");
        }
        tv_tittle.setText(title);
        listView.setAdapter(keyValueAdapter);

        selectDialog.getWindow().findViewById(com.elneto.esh.R.id.tv_dialogcancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelectDialog();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelectDialog();
                // Cancel, or OK with nothing tapped, keeps the current plan type.
                if (selectedIndex != -1) {
                    planType = dataList.get(selectedIndex).getKey();
                    planTypeName = dataList.get(selectedIndex).getValue();
                    tv_plan_type.setText(planTypeName);
                    // Unchecking every entry and then checking the chosen one means that, when the
                    // dialog is opened again, only the confirmed type shows as checked.
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setChecked(false);
                    }
                    dataList.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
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
                keyValueAdapter.initViewMap(dataList);
                keyValueAdapter.getSelectedMap().put(position, true);//设置此项选中
                keyValueAdapter.notifyDataSetChanged();
                // A tap only records the position. Nothing is applied until OK is pressed.
                selectedIndex = position;
            }
        });
    }

    private void closeSelectDialog() {
        // The null check and reset make a second call a no-op; the OK handler relies on this
        // because it closes first and then reads dataList.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
            selectDialog = null;
        }
    }

    /**
     * 提交
     */
    private void submitPlan() {
        // The button stays unclickable until onFinished.
        btn.setClickable(false);
        showLoadingDialog();

        String url = "";

        // An empty plan id means the plan has never been saved, so it goes to the create URL; any
        // id sends it to the edit URL.
        if (TextUtils.isEmpty(planDetail.getID())) {//新建
            url = ConstantValue.createServicePlanUrl;
        } else {//编辑
            url = ConstantValue.editServicePlanUrl;
        }
        // Gson serialises the whole planDetail, including values that were loaded with the plan
        // but are not on the form.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(planDetail), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The button and the loading dialog are restored here, not in onSuccess or
                // onError.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A ResultCode of 0 closes the screen. Any other code shows the server's
                    // ErrorMsg and keeps the form open for another try.
                    if (resultCode == 0) {
                        //更新成功
                        showToast("操作成功");
                        finish();
                    } else {
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    // If the response is not the expected JSON, it is only logged: no message is
                    // shown, and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_create_service_plan;
    }
}
