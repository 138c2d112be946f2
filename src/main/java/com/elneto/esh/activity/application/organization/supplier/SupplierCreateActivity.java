/*
 * Runs a form for creating or editing a supplier and posts it to the server as JSON. initData
 * fixes the two state options, reads the "id" and "isEdit" intent extras, fetches the existing
 * record in edit mode and always fetches the level options. Tapping a row opens the area picker
 * activity (answered in onActivityResult), a date picker, or a level or state dialog. These write
 * into the text views and into levelKey, stateKey and districtInfo. The submit button validates
 * the required fields, copies every view into resultValue and posts it to the edit or create URL,
 * finishing on success.
 */
package com.elneto.esh.activity.application.organization.supplier;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.supplier.SuppierDetailBean;
import com.elneto.esh.domain.application.organization.supplier.SupplyLevelBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierCreateActivity extends BaseAnnotationActivity {
    /**
     * These fields are filled by the view binder and nulled on unbind; they stay package-private
     * so the binder can assign them directly.
     */
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_brand)
    TextView et_brand;
    @BindView(R.id.et_registered_capital)
    TextView et_registered_capital;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_legal_person)
    TextView et_legal_person;
    @BindView(R.id.et_order_type)
    TextView et_order_type;
    @BindView(R.id.et_business_contact)
    TextView et_business_contact;
    @BindView(R.id.et_phone_other)
    TextView et_phone_other;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.et_remark)
    ScrollEditText et_remark;
    @BindView(R.id.tvConstractArea)
    TextView tvConstractArea;
    /**
     * Current area selection: handed to the area picker, replaced by its result, or rebuilt from
     * the loaded area text in setDistrictParts; null until one of those happens.
     */
    private DistrictInfo districtInfo;
    /**
     * The area picker's result is matched against this code in onActivityResult, where the
     * parameter of the same name shadows it, hence this.requestCode there.
     */
    private final int requestCode = 1008;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Used both to write a picked day and to parse the current text back for the picker, so
     * tv_date must hold text in this pattern for the preset to work.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * levelList is rebuilt by loadLevelList; stateList always holds the two fixed entries built by
     * initStateList.
     */
    private List<KeyValueBean> levelList = new ArrayList<>();
    private List<KeyValueBean> stateList = new ArrayList<>();
    /**
     * stateKey and levelKey are what submit sends; stateIndex and levelIndex hold the row tapped
     * in an open dialog, with -1 meaning no tap yet.
     */
    private String stateKey;
    private String stateValue;
    private int stateIndex;
    private String levelKey;
    private String levelValue;
    private int levelIndex;
    /**
     * The one selection dialog currently open, shared by the level and state pickers;
     * dismissDialog nulls it.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter selectAdapter;
    private String supplierId;
    private boolean isEdit;
    /**
     * Request body for submit. It starts as an empty bean for create and is replaced by the loaded
     * record in edit mode, so fields with no form view keep their loaded values when posted.
     */
    private SuppierDetailBean.ResultValueBean resultValue = new SuppierDetailBean.ResultValueBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_create;
    }

    /**
     * Detail and level requests run asynchronously and may complete in either order; each hides
     * the loading dialog when it finishes.
     */
    @Override
    public void initData() {
        // An empty string matches neither "1" nor "2", so neither state entry starts checked.
        initStateList("");
        supplierId = getIntent().getStringExtra("id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (!isEdit) {
            tl.setTitle("新建供应商");
        } else {
            tl.setTitle("编辑供应商");
            loadDetail();
        }
        // A missing id becomes "", which is what setID receives on an edit submit.
        if (TextUtils.isEmpty(supplierId)) {
            supplierId = "";
        }
        loadLevelList();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The close button opens MainActivity with fragment_type 3; this activity is not finished
        // here.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(SupplierCreateActivity.this.mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                });
        //备注
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or differently coded result leaves the area untouched; on success the
        // picker's parcelable replaces districtInfo and its "Data" text is shown.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            //获得选择的地区值
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String value = data.getStringExtra("Data");
            tvConstractArea.setText(value);
        }
    }

    /**
     * One handler serves all five clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_supplier_area, R.id.rl_date, R.id.rl_level, R.id.rl_state, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_supplier_area:
                // The current districtInfo, null before any pick or load, goes to the picker under
                // the same key it returns the result under.
                Intent intent = new Intent(this, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.rl_date:
                DatePickerDialog datePicker = new DatePickerDialog(mContext);
                // The chosen date is written back as text, which is the value submit later sends
                // as the establishment date.
                datePicker.setOnDateChangeListener(date -> tv_date.setText(dateFormat.format(date)));
                datePicker.setDisplayText(true, getString(R.string.ok));
                // When tv_date is empty or not in the pattern, parse throws ParseException, which
                // is caught, and the picker opens without a preset.
                try {
                    datePicker.setDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePicker.show();
                break;
            case R.id.rl_level:
                showLevelDialog(levelList, "级别");
                break;
            case R.id.rl_state:
                showStateDialog(stateList, "状态");
                break;
            case R.id.btn:
                // Checks run in order: name, area, address, phone, phone format, then state. The
                // first failure shows a toast and returns before the button or resultValue is
                // touched, and level is optional.
                String name = et_name.getText().toString();
                String area = tvConstractArea.getText().toString();
                String address = et_address.getText().toString();
                String contactNumber = et_phone.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入供应商名称");
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    showToast("请选择所属区域");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("请输入供应商地址");
                    return;
                }
                if (TextUtils.isEmpty(contactNumber)) {
                    showToast("请输入联系电话");
                    return;
                }
                // The phone passes if either CommonUtil.isFixedPhone or CommonUtil.isNumeric
                // accepts it, and fails only when both reject it.
                if (!CommonUtil.isFixedPhone(contactNumber) && !CommonUtil.isNumeric(contactNumber)) {
                    showToast("联系电话格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(stateKey)) {
                    showToast("请选择状态");
                    return;
                }
                // The button stays unclickable and the loading dialog visible until onFinished
                // restores both, which blocks a second post while one is in flight.
                btn.setClickable(false);
                showLoadingDialog();
                resultValue.setName(name);
                resultValue.setArea(area);
                resultValue.setAddress(address);
                resultValue.setContactNumber(contactNumber);
                resultValue.setBrand(et_brand.getText().toString());
                resultValue.setRegisteredCapital(et_registered_capital.getText().toString());
                resultValue.setEstablishmentDate(tv_date.getText().toString());
                resultValue.setLegalPerson(et_legal_person.getText().toString());
                resultValue.setOrderType(et_order_type.getText().toString());
                resultValue.setBusinessContact(et_business_contact.getText().toString());
                resultValue.setOtherContactNumber(et_phone_other.getText().toString());
                resultValue.setRemark(et_remark.getText().toString());
                resultValue.setLevelName(tv_level.getText().toString());
                // A level is sent only once one was picked or loaded; for example a key of "3"
                // becomes level 3.
                if (!TextUtils.isEmpty(levelKey)) {
                    resultValue.setLevel(Integer.valueOf(levelKey));
                }
                resultValue.setStateName(tv_state.getText().toString());
                // stateKey is non-empty here because of the earlier check; it comes from the fixed
                // entries or from the loaded record.
                resultValue.setState(Integer.valueOf(stateKey));
                resultValue.setUserId(getPreferences().getUserId());
                resultValue.setServiceSpaceID(getPreferences().getServiceSpaceId());
                // Only an edit sets the ID; a create posts whatever ID the bean already holds.
                if (isEdit) {
                    resultValue.setID(supplierId);
                }
                // The whole bean is serialized by Gson, so every property it holds is sent, not
                // only those set just above.
                HttpRequestUtils.httpPostJson(isEdit ? ConstantValue.editSupplierUrl : ConstantValue.createSupplierUrl, new Gson().toJson(resultValue), new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        SupplierCreateActivity.this.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String responseInfo) {
                        super.onSuccess(responseInfo);
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo);
                            // ResultCode 0 means success: a toast is shown and the activity
                            // finishes. Any other code shows the server's ErrorMsg, and unparsable
                            // JSON is only logged.
                            int StatusCode = jsonObject.getInt("ResultCode");
                            if (StatusCode == 0) {
                                showToast("成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    /* 加载供应商详情 */
    private void loadDetail() {
        // The query is built by appending to ConstantValue.getSupplierUrl, whose end must take the
        // service space id value; the other values are concatenated as they are.
        HttpRequestUtils.httpGet(ConstantValue.getSupplierUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&supplierId=" + supplierId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                Gson gson = new Gson();
                SuppierDetailBean suppierDetailBean = gson.fromJson(responseInfo, SuppierDetailBean.class);
                // On ResultCode 0 the loaded bean replaces resultValue before the form is filled,
                // so a later submit starts from the stored record.
                if (suppierDetailBean.getResultCode() == 0) {
                    resultValue = suppierDetailBean.getResultValue();
                    fillForm(suppierDetailBean.getResultValue());
                } else {
                    showToast(suppierDetailBean.getErrorMsg());
                    hideLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /* 级别列表 */
    private void loadLevelList() {
        // Same query prefix values as loadDetail, without a supplier id.
        HttpRequestUtils.httpGet(ConstantValue.getCreateSupplierUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                Gson gson = new Gson();
                SupplyLevelBean supplyLevelBean = gson.fromJson(responseInfo, SupplyLevelBean.class);
                // A missing result, missing list or empty list all clear levelList, so the level
                // dialog then shows its empty text. Otherwise the list is cleared and rebuilt with
                // each level's ID as key and Name as value.
                if (supplyLevelBean.getResultValue() == null || supplyLevelBean.getResultValue().getLevelList() == null || supplyLevelBean.getResultValue().getLevelList().size() == 0) {
                    levelList.clear();
                } else {
                    levelList.clear();
                    for (int i = 0; i < supplyLevelBean.getResultValue().getLevelList().size(); i++) {
                        KeyValueBean keyValueBean = new KeyValueBean();
                        keyValueBean.setKey(supplyLevelBean.getResultValue().getLevelList().get(i).getID());
                        keyValueBean.setValue(supplyLevelBean.getResultValue().getLevelList().get(i).getName());
                        levelList.add(keyValueBean);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /* 填写表单 */
    private void fillForm(SuppierDetailBean.ResultValueBean resultValue) {
        // Copies the loaded record into the views and rebuilds the level and state keys and
        // districtInfo from it.
        et_name.setText(resultValue.getName());
        tvConstractArea.setText(resultValue.getArea());
        et_address.setText(resultValue.getAddress());
        et_phone.setText(resultValue.getContactNumber());
        et_brand.setText(resultValue.getBrand());
        et_registered_capital.setText(resultValue.getRegisteredCapital());
        tv_date.setText(resultValue.getEstablishmentDate());
        et_legal_person.setText(resultValue.getLegalPerson());
        et_order_type.setText(resultValue.getOrderType());
        et_business_contact.setText(resultValue.getBusinessContact());
        et_phone_other.setText(resultValue.getOtherContactNumber());
        tv_level.setText(resultValue.getLevelName());
        tv_state.setText(resultValue.getStateName());
        et_remark.setText(resultValue.getRemark());
        // Keys are built by string concatenation, for example a level of 2 becomes "2", matching
        // what submit parses with Integer.valueOf.
        levelKey = resultValue.getLevel() + "";
        stateKey = resultValue.getState() + "";
        fillDistrict(resultValue.getArea());
    }

    /* 状态选择 */
    private void showStateDialog(List<KeyValueBean> tempDatas, String title) {
        // Resetting to -1 means pressing confirm without tapping a row changes nothing.
        stateIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // show comes before setContentView, so the custom layout replaces the AlertDialog's own
        // content instead of being replaced when the dialog is first created.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, tempDatas);
        dialog.setContentView(R.layout.dialog_custom_select);
        ListView lv_list = dialog.getWindow().findViewById(R.id.lv_list);
        TextView tvTitle = dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_submit = dialog.getWindow().findViewById(R.id.tv_submit);
        TextView tvEmpty = dialog.getWindow().findViewById(R.id.root_empty_textview);
        // An empty list hides the ListView and shows the placeholder text, so only cancel or
        // confirm can be pressed.
        if (tempDatas.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            lv_list.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
            tvEmpty.setText("暂无数据");
        }
        tvTitle.setText(title);
        lv_list.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the tapped row, if any, becomes stateKey, the
                // shown text and the checked entry.
                dismissDialog();
                if (stateIndex != -1) {
                    stateKey = tempDatas.get(stateIndex).getKey();
                    stateValue = tempDatas.get(stateIndex).getValue();
                    tv_state.setText(tempDatas.get(stateIndex).getValue());
                    tempDatas.get(stateIndex).setChecked(true);
                    stateIndex = -1;
                }
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // initViewMap resets the adapter's selection before the tapped row is marked, so
                // only one row shows as selected. The choice stays provisional in stateIndex until
                // confirm.
                selectAdapter.initViewMap(tempDatas);
                selectAdapter.getSelectedMap().put(i, true);
                selectAdapter.notifyDataSetChanged();
                stateIndex = i;
            }
        });
    }

    private void initStateList(String state) {
        // Clearing first keeps repeated calls from stacking duplicate entries. The keys "1" and
        // "2" are what submit sends as state, and a state argument equal to either key pre-checks
        // that entry.
        stateList.clear();
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("启用");
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("停用");
        if (state.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
        } else if (state.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
        }
        stateList.add(keyValueBean1);
        stateList.add(keyValueBean2);
    }

    /**
     * 填充地区
     */
    private void fillDistrict(String providerAddressDetail) {
        // Empty area text leaves districtInfo unchanged; otherwise it is split on "-", so "A-B-C"
        // gives province A, city B and district C.
        if (!TextUtils.isEmpty(providerAddressDetail)) {
            String[] parts = providerAddressDetail.split("-");
            setDistrictParts(parts);
        }
    }

    /**
     * 设置地区
     */
    private void setDistrictParts(String[] address) {
        // Only as many fields as there are parts are set: "A-B" sets province and city and leaves
        // district as it was, and parts past the third are ignored.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (address.length > 0)
            districtInfo.setProvince(address[0]);
        if (address.length > 1)
            districtInfo.setCity(address[1]);
        if (address.length > 2)
            districtInfo.setDistrict(address[2]);
    }

    private void dismissDialog() {
        // Tolerates being called with no dialog or a closed one; nulling the field lets the next
        // picker create a fresh dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /* 级别选择 */
    private void showLevelDialog(List<KeyValueBean> tempDatas, String title) {
        // Works like showStateDialog over levelList, with empty text when no levels were loaded.
        levelIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, tempDatas);
        dialog.setContentView(R.layout.dialog_custom_select);
        ListView lv_list = (ListView) dialog.getWindow().findViewById(R.id.lv_list);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_submit = (TextView) dialog.getWindow().findViewById(R.id.tv_submit);
        TextView tvEmpty = (TextView) dialog.getWindow().findViewById(R.id.root_empty_textview);
        if (tempDatas.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            lv_list.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
            tvEmpty.setText("暂无数据");
        }
        tvTitle.setText(title);
        lv_list.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm every entry is unchecked before the chosen one is checked, so exactly
                // one level stays checked across reopenings.
                dismissDialog();
                if (levelIndex != -1) {
                    levelKey = tempDatas.get(levelIndex).getKey();
                    levelValue = tempDatas.get(levelIndex).getValue();
                    tv_level.setText(tempDatas.get(levelIndex).getValue());
                    for (int i = 0; i < tempDatas.size(); i++) {
                        tempDatas.get(i).setChecked(false);
                    }
                    tempDatas.get(levelIndex).setChecked(true);
                    levelIndex = -1;
                }
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks only the tapped row in the adapter and keeps its position in levelIndex
                // until confirm.
                selectAdapter.initViewMap(tempDatas);
                selectAdapter.getSelectedMap().put(i, true);
                selectAdapter.notifyDataSetChanged();
                levelIndex = i;
            }
        });
    }
}
