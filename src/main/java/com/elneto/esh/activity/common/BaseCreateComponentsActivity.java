/*
 * Builds a create-or-edit form for a component record from field definitions fetched from the
 * server, then validates and posts it. initData reads the record identifiers from the intent and
 * starts fetchFormFields. Its response fills customerFields, and buildFormFields turns each entry,
 * by field type, into an input, selector or file view; each view is tracked in views and shown in
 * llCustomerForm when marked visible. Pickers are opened with startActivityForResult, and
 * onActivityResult writes their results back through the type-specific view handles and shared
 * state such as dialCode, geoResult, districtInfo, fileValues and currentId. On submit,
 * collectFormInfo validates each view in build order and submitForm posts the resulting key/value
 * list to the create or update URL.
 */
package com.elneto.esh.activity.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.ChooseMaintainStaffActivity;
import com.elneto.esh.activity.application.customer.customer.ChooseNationsActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerLabel;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.CustomerField;
import com.elneto.esh.domain.workorder.CustomerFieldInfo;
import com.elneto.esh.domain.workorder.CustomerResult;
import com.elneto.esh.domain.workorder.MaintainEmployee;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.domain.workorder.NationInfo;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
import com.elneto.esh.view.form.BaseView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ItemInputViewNew;
import com.elneto.esh.view.form.SelectFileViewNew;
import com.elneto.esh.view.form.SelectItemViewNew;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseCreateComponentsActivity extends BaseAnnotationActivity {

    /**
     * These three are assigned directly by BaseCreateComponentsActivity$$ViewBinder, so they must
     * stay non-private and keep these names.
     */
    LinearLayout llCustomerForm;
    Button btn_createCustomerSubmit;
    TitleLayout tl;
    /**
     * Direct handles to the special-purpose selectors made by the builders (nation, labels, area,
     * staff, dial code, longitude, latitude, service network). Each stays null when the form has
     * no field of that type, which is why onActivityResult checks them before use. A builder
     * overwrites its handle, so if two fields share a type, only the last one built is reachable
     * here.
     */
    private SelectItemViewNew selectItemViewNew00, selectItemViewNew2labels, selectItemViewNew3areaTime, selectItemViewNew4staff, selectItemViewNew5dial, selectItemViewNew6longitude, selectItemViewNew7latitude, selectItemViewNew8addressView;
    private ItemInputViewNew editableInputView;
    private CityPickerPopWindow dialog3;
    /**
     * Current dialing prefix compared against "+86" throughout. It is set from the stored
     * dial-code value when that field is built, and from a picked nation as "+" plus its dial
     * digits. Area selection, phone prefixes and phone validation all branch on it, and null or
     * empty means it is not chosen yet.
     */
    private String dialCode;
    private final String defaultDialCode = "+86";
    /**
     * Paths of the file just picked. uploadFiles pairs these by index with the uploaded server
     * paths to name each attachment, then clears the list.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Text inputs and selectors are kept apart from views so that result handlers can find fields
     * by submit ID (Address, Telephone, FixedPhone, Area) already cast to the right view type.
     */
    private ArrayList<ItemInputViewNew> itemInputViews = new ArrayList<>();
    private ArrayList<SelectItemViewNew> itemSelectViews = new ArrayList<>();
    private CustomerInfo.CustomerMessage customerMessage;
    private RxPermissions permissions;
    /**
     * Server field definitions in display order. Listeners capture an index into this list, and
     * each view's viewID is that index, so the list must not be reordered or replaced while the
     * form is on screen.
     */
    private List<CustomerField> customerFields = new ArrayList<>();
    private String componentsId;
    private String bomId;
    private AlertDialog dialog1;
    private DialogKeyValueSelectAdapter dialogKeyValueSelectAdapter1;
    /**
     * Row tapped in the open single-choice dialog, or -1 when none. It is reset to -1 on cancel
     * and after confirm, so the next dialog starts with no pending pick.
     */
    private int choiceNumAddressPosition = -1;
    /**
     * Every field view in build order, hidden ones included. collectFormInfo validates and
     * serializes only from this list, so a view not added here is never submitted.
     */
    private ArrayList<BaseView> views = new ArrayList<>();

    private boolean flag;

    /**
     * Request codes for the picker activities. onActivityResult dispatches on them, so each must
     * differ from the others and from 4659 and 61682, which the file chooser and scanner use.
     */
    private final int REQUEST_CHOOSE_LABELS = 1001;

    private final int REQUEST_RESULT_COUNTRY = 1002;
    private final int REQUEST_STAFF = 1003;
    private final int REQUEST_SERVICE_NET = 1004;
    private String correlationId;
    private MaintainEmployee maintainEmployee;
    private MapGeoResultInfo geoResult;
    private ServiceNetInfo serviceNetInfo;
    private final int REQUEST_CHOOSE_ADDRESS = 1006;
    private final int REQUEST_CHOOSE_CITY = 1007;
    /**
     * Attachments per file field ID. The list size caps new picks at imgaLenth, and the list is
     * written into the field's submit text as a JSON array.
     */
    private Map<String, ArrayList<CeShiBean>> fileValues = new HashMap<>();
    /**
     * Maximum attachments per file field; with 3 already stored, canSelectLength is 8 - 3 = 5
     * more.
     */
    private int imgaLenth = 8;
    private DistrictInfo districtInfo;
    // 为false时，地址输入框的下一次文本变化不清空经纬度
    private boolean confirm = true;
    private Preferences preferences;
    private String tableName;
    /**
     * Year-month-day format shared by showDatePicker for the shown text, the submitted text and
     * parsing the current selection back.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String currentId;
    /**
     * Latest value per scan field ID, taken either from the stored value at build time or from a
     * scan result.
     */
    private Map<String, String> editableScanField = new HashMap<>();
    /**
     * True when the screen edits an existing record. It switches the title, makes builders
     * pre-fill views from stored values and sends the submit to the update URL.
     */
    private boolean editCustomerFLAG;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_components;
    }

    @Override
    public void initData() {
        // Created once and reused by the file and scan field listeners for their runtime
        // permission requests.
        permissions = new RxPermissions(this);
        componentsId = getIntent().getStringExtra("componentsId");
        tableName = getIntent().getStringExtra("tableName");
        bomId = getIntent().getStringExtra("bomId");
        correlationId = getIntent().getStringExtra("correlationID");
        preferences = new Preferences(this);
        // The form is built only when this asynchronous request answers, so views and the
        // type-specific handles stay empty until then.
        fetchFormFields();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        // Every builder branches on this flag, so it must already be set when the fetch response
        // triggers buildFormFields.
        editCustomerFLAG = getIntent().getBooleanExtra("editCustomerFLAG", false);
        String title = "新建组件";
        if (editCustomerFLAG) {
            title = "编辑组件";
        }
        // Closing from the title bar opens MainActivity rather than only finishing this screen.
        tl.setTitle(title).setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });
    }

    /**
     * Each branch requires RESULT_OK and writes one picker's result into the matching field view.
     * The null checks on the handles drop results for fields this form does not have.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_LABELS && resultCode == RESULT_OK && data != null) {
            // The chooser returns the whole new selection, and it replaces the old one instead of
            // being added to it.
            ArrayList<CustomerLabel> arrayList = data.getParcelableArrayListExtra("Data");
            // After a pick, the labels selector submits under the key LabelIDs instead of the
            // server field ID.
            selectItemViewNew2labels.setSubmitID("LabelIDs");
            List<KeyValueBean> keyValueBeanList = new ArrayList<>();
            for (CustomerLabel customerLabel : arrayList) {
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.setKey(customerLabel.getID());
                keyValueBean.setValue(customerLabel.getName());
                keyValueBeanList.add(keyValueBean);
            }
            updateLabels(keyValueBeanList);
        } else if (requestCode == REQUEST_SERVICE_NET && resultCode == RESULT_OK) {
            // Kept as well as shown so that the next tap passes it back to the chooser as the
            // current choice.
            serviceNetInfo = data.getParcelableExtra("Data");
            if (serviceNetInfo != null && selectItemViewNew8addressView != null) {
                selectItemViewNew8addressView.setSelectedText(serviceNetInfo.getName());
                selectItemViewNew8addressView.setSubmitText(serviceNetInfo.getID());
            }

        } else if (requestCode == REQUEST_STAFF && resultCode == RESULT_OK) {
            // Kept so that the staff chooser opens on this employee next time; the ID is submitted
            // and the name is shown.
            maintainEmployee = data.getParcelableExtra("Data");
            if (maintainEmployee != null && selectItemViewNew4staff != null) {
                selectItemViewNew4staff.setSubmitText(maintainEmployee.getID());
                selectItemViewNew4staff.setSelectedText(maintainEmployee.getName());
            }

        } else if (requestCode == REQUEST_RESULT_COUNTRY && resultCode == RESULT_OK) {
            NationInfo.NationNameInfo nationInfo = data.getParcelableExtra("Data");
            if (nationInfo != null) {
                // Stored with a leading "+", so dial 44 becomes "+44"; this is the form the "+86"
                // comparisons elsewhere expect.
                dialCode = "+" + nationInfo.getDial();
                // A new country invalidates any typed address, so Address inputs are emptied.
                for (ItemInputViewNew view : itemInputViews) {
                    if ("Address".equals(view.getSubmitID())) {
                        view.setInputText("");
                    }
                }
                // Area applies only to +86. For it the hint asks the user to choose; for any other
                // code the Area value is cleared and the hint says no area is needed.
                for (SelectItemViewNew view : itemSelectViews) {
                    if ("Area".equals(view.getSubmitID())) {
                        if (TextUtils.isEmpty(dialCode) || dialCode.equals("+86")) {
                            view.setSelectedHintText(getString(R.string.unchoiced));
                        } else {
                            view.setSelectedHintText(getString(R.string.area_not_needed_hint));
                            view.setSelectedText("");
                            view.setSubmitText("");
                        }
                    }
                }
                if (selectItemViewNew00 != null) {
                    // The nation field shows cn with the name in parentheses but submits cn alone.
                    selectItemViewNew00.setSelectedText(nationInfo.getCn() + "(" + nationInfo.getName() + ")");
                    selectItemViewNew00.setSubmitText(nationInfo.getCn());
                }
                if (selectItemViewNew5dial != null) {
                    // The dial field submits the bare digits but shows them with "+".
                    selectItemViewNew5dial.setSubmitText(nationInfo.getDial());
                    selectItemViewNew5dial.setSelectedText("+" + nationInfo.getDial());
                }
                // Re-applies the new prefix to the phone inputs already on screen.
                for (ItemInputViewNew baseView : itemInputViews) {
                    if ("Telephone".equals(baseView.getSubmitID())) {
                        setPhoneDial(baseView);

                    } else if ("FixedPhone".equals(baseView.getSubmitID())) {
                        setPhoneDial(baseView);
                    }
                }
            }
        } else if (requestCode == REQUEST_CHOOSE_ADDRESS && resultCode == RESULT_OK) {
            geoResult = data.getParcelableExtra("Data");
            if (geoResult != null && geoResult.getAddressDetail() != null) {
                // Keeps districtInfo in step with the geocoded place, so the district picker later
                // opens on it.
                fillDistrictFromGeo(geoResult);
            }
            if (geoResult != null) {
                // The setInputText call below fires the Address text listener. With confirm false,
                // that listener skips clearing the coordinates just stored, once, and re-arms
                // itself.
                confirm = false;
                if (geoResult.getLocation() != null) {
                    if (selectItemViewNew7latitude != null) {
                        // Coordinates are submitted as decimal strings made by concatenating with
                        // an empty string.
                        selectItemViewNew7latitude.setSubmitText(geoResult.getLocation().latitude + "");
                    }
                    if (selectItemViewNew6longitude != null) {
                        selectItemViewNew6longitude.setSubmitText(geoResult.getLocation().longitude + "");
                    }
                }

                // Area is filled from the geocode only when the dial code is +86 or unset. A
                // result with countryCode 0 yields "province-city-district" (for example A, B and
                // C give "A-B-C"), the form restoreAddress splits back; any other result clears
                // Area.
                if (TextUtils.isEmpty(dialCode) || "+86".equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        String data3 = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        if (selectItemViewNew3areaTime != null) {
                            selectItemViewNew3areaTime.setSelectedText(data3);
                            selectItemViewNew3areaTime.setSubmitText(data3);
                        }
                    } else {
                        if (selectItemViewNew3areaTime != null) {
                            selectItemViewNew3areaTime.setSelectedText("");
                            selectItemViewNew3areaTime.setSubmitText("");
                        }
                    }
                }
                // With countryCode 0 the Address gets only the semantic description, because Area
                // already holds the region. Otherwise the province, city and district are prefixed
                // with spaces, and without address details only the description is used.
                for (ItemInputViewNew itemInputViewNew : itemInputViews) {
                    if ("Address".equals(itemInputViewNew.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                        if (addressDetail != null && addressDetail.countryCode == 0) {
                            itemInputViewNew.setInputText(geoResult.getSematicDescription());
                        } else if (addressDetail != null) {
                            itemInputViewNew.setInputText(addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + geoResult.getSematicDescription());
                        } else {
                            itemInputViewNew.setInputText(geoResult.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_CHOOSE_CITY && resultCode == RESULT_OK) {
            //选择行政区
            String addressInfo = data.getStringExtra("Data");
            // A manually chosen district no longer matches any geocoded point, so the stored
            // latitude and longitude are cleared on both the views and geoResult.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            if (selectItemViewNew3areaTime != null) {
                selectItemViewNew3areaTime.setSubmitText(addressInfo);
                selectItemViewNew3areaTime.setSelectedText(addressInfo);
            }
            if (selectItemViewNew7latitude != null) {
                selectItemViewNew7latitude.setSubmitText("");
            }
            if (selectItemViewNew6longitude != null) {
                selectItemViewNew6longitude.setSubmitText("");
            }
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                editableScanField.remove(currentId);
                editableScanField.put(currentId, result);
                for (int i = 0; i < views.size(); i++) {
                    if (currentId.equals(views.get(i).getSubmitID()) && views.get(i).getFiledType() == 52) {
                        ItemInputViewNew itemInputViewNew = (ItemInputViewNew) views.get(i);
                        if (itemInputViewNew != null) {
                            if (itemInputViewNew.getSubmitID().equals(currentId)) {
                                itemInputViewNew.setInputText(editableScanField.get(currentId));
                                itemInputViewNew.setSubmitText(editableScanField.get(currentId));
                                itemInputViewNew.setSelection(editableScanField.get(currentId).length());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {

            // Result of the file chooser. The content Uri is resolved to a file path, and a pick
            // that yields no path is silently ignored.
            Uri uri = data.getData();
            String path = FileHelper.getPath(this, uri);
            if (TextUtils.isEmpty(path)) return;

            File file = new File(path);
            long kb = file.length();
            // Size in MiB. For example, 9,437,184 bytes / 1,048,576 = 9.0, which is over 8, so the
            // file is refused with a toast.
            float v = (float) kb / (1024f * 1024f);
            if (v > 8) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                // A fresh one-entry list per pick, so that uploadFiles names its results from this
                // file alone.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(path);
                ArrayList<String> paths = this.selectedFilePaths;
                if (paths != null && paths.size() != 0) {
                    uploadFiles(selectedFilePaths);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the option dialog and the popup if either is still showing when the activity is
        // destroyed.
        dismissDialog();
        dismissPopupWindow();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_createCustomerSubmit:
                // collectFormInfo returns null after toasting the first validation failure, and
                // then nothing is sent.
                CustomerFieldInfo customerFieldInfo = collectFormInfo();
                if (customerFieldInfo == null) {
                    return;
                }
                if (CommonUtil.isNotRapidClick()) {
                    submitForm(customerFieldInfo);
                }
                break;
            default:
                break;
        }

    }

    private void fetchFormFields() {
        // Query parameters are appended straight after the base URL, which must therefore end
        // ready for the service space id value.
        String url = ConstantValue.getCreateOrEditComponentsBomUrl + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType() + "&componentsId=" + componentsId
                + "&tableName=" + tableName + "&bomId=" + bomId + "&correlationID=" + correlationId + "&userId=" + preferences.getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {

                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                BaseResponse<CustomerResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CustomerResult>>() {
                }.getType());
                if (response != null) {
                    if (response.isSuccess()) {
                        // A successful response replaces the field list and builds the form, while
                        // a null list builds nothing. buildFormFields appends views without
                        // clearing llCustomerForm or views, so it must run once per screen.
                        List<CustomerField> fields = response.getResultValue().getFields();
                        if (fields != null) {
                            customerFields.clear();
                            customerFields.addAll(fields);
                            buildFormFields();
                        }
                    } else {
                        Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void addEditableTextField(final int position) {
        editableInputView = new ItemInputViewNew(mContext);
        bindInputView(position, editableInputView);
        if (editCustomerFLAG) {
            flag = !flag;
        } else {
            editableInputView.setShowRightView(true);
            editableInputView.setEnable(false);
            editableInputView.setRightImageSrc(R.mipmap.icon_edit);
            editableInputView.setInputHintText(this.getString(R.string.code_auto_generate));
            editableInputView.setInputHintTextColor(Color.parseColor("#333333"));
            editableInputView.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
                @Override
                public void onRightViewClick() {
                    flag = !flag;
                    if (editableInputView.isInputEnabled()) {
                        editableInputView.setEnable(false);
                        editableInputView.setInputText("");
                        editableInputView.setInputHintText(BaseCreateComponentsActivity.this.getString(R.string.code_auto_generate));
                        editableInputView.setInputHintTextColor(Color.parseColor("#333333"));
                    } else {
                        editableInputView.setInputHintText(BaseCreateComponentsActivity.this.getString(R.string.code_input_manually));
                        editableInputView.setInputHintTextColor(Color.parseColor("#999999"));
                        editableInputView.setInputText("");
                        editableInputView.setEnable(true);
                        editableInputView.setFocus(true);
                    }
                }
            });
        }

        // Hidden fields are still added to itemInputViews and views, so their values are validated
        // and submitted without being displayed; the other builders follow the same rule.
        if (customerFields.get(position).isIsShow()) {
            llCustomerForm.addView(editableInputView);
        }
        itemInputViews.add(editableInputView);
        views.add(editableInputView);
    }

    /**
     * Type 37 field, held as the latitude selector. It has no click listener, so its value changes
     * only through the address result, the city result and the Address text listener.
     */
    private void addChoiceField(final int position) {
        selectItemViewNew7latitude = new SelectItemViewNew(this);
        bindSelectView(position, false, selectItemViewNew7latitude);

        if (customerFields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItemViewNew7latitude);
        }
        itemSelectViews.add(selectItemViewNew7latitude);
        views.add(selectItemViewNew7latitude);
    }

    /**
     * Type 36 field, held as the longitude selector, and filled or cleared together with latitude.
     */
    private void addTextChoiceField(final int position) {
        selectItemViewNew6longitude = new SelectItemViewNew(this);
        bindSelectView(position, false, selectItemViewNew6longitude);
        if (customerFields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItemViewNew6longitude);
        }
        itemSelectViews.add(selectItemViewNew6longitude);
        views.add(selectItemViewNew6longitude);
    }

    /**
     * Type 51 attachment field. Tapping its icon asks for storage permission, then opens the
     * system file chooser under request 4659 if fewer than imgaLenth files are stored. The chosen
     * file goes through uploadFiles, which appends to this field's list in fileValues and
     * refreshes the view.
     */
    private void addFileField(final int position) {
        final SelectFileViewNew fileViewNew = new SelectFileViewNew(this);
        fileViewNew.setShowBottomLine(true);
        fileViewNew.setInput(false);
        fileViewNew.setItemTextSize(DensityUtil.dip2px(this, 16));
        fileViewNew.setOnItemIconClickListener(new SelectFileViewNew.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View position1, int id) {
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // currentId ties the later chooser result and upload response back to
                            // this field.
                            currentId = customerFields.get(position).getID();
                            // With no stored list the full imgaLenth may still be picked; at 8
                            // stored the count reaches 0 and the pick is refused.
                            int canSelectLength = 0;
                            if (fileValues.get(currentId) == null) {
                                canSelectLength = imgaLenth - 0;
                            } else {
                                canSelectLength = imgaLenth - fileValues.get(currentId).size();
                            }
                            if (canSelectLength <= 0) {
                                showToast("已超出最多上传数量");
                            } else {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                            }
                        }
                    }
                });
            }
        });
        fileViewNew.setOnImageListChangeListener(new SelectFileViewNew.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> imagePaths) {
                // Removals made inside the view are mirrored into fileValues and into the submit
                // JSON.
                fileValues.get(customerFields.get(position).getID()).clear();
                fileValues.get(customerFields.get(position).getID()).addAll(imagePaths);
                fileViewNew.setSubmitText(new Gson().toJson(imagePaths));
            }
        });

        fileViewNew.setItemText(customerFields.get(position).getName());
        fileViewNew.setItemTitleText(customerFields.get(position).getName());
        fileViewNew.setViewID(position);
        // The stored value is a JSON SelectValue whose own value is a JSON array of attachments.
        // An empty inner value stores an empty list, so the submit text becomes "[]", which
        // validateView rejects for a required file field.
        final String value = customerFields.get(position).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                ArrayList<CeShiBean> arrayList = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (arrayList != null) {
                    fileValues.put(customerFields.get(position).getID(), arrayList);
                    fileViewNew.updateImages(fileValues.get(customerFields.get(position).getID()));
                    fileViewNew.setSubmitText(new Gson().toJson(fileValues.get(customerFields.get(position).getID())));
                }
            } else {
                fileValues.put(customerFields.get(position).getID(), new ArrayList<>());
                fileViewNew.setSubmitText(new Gson().toJson(fileValues.get(customerFields.get(position).getID())));
            }
        }

        fileViewNew.setRequired(customerFields.get(position).isIsRequired());
        fileViewNew.setSubmitID(customerFields.get(position).getID());

        fileViewNew.setShowBottomLine(true);
        fileViewNew.setFiledType(customerFields.get(position).getFiledType());
        views.add(fileViewNew);
        if (customerFields.get(position).isShow()) {
            llCustomerForm.addView(fileViewNew);
        }
    }

    /**
     * Shared selector for option and date fields (types 5, 6, 7, 9, 10). A tap hides the soft
     * keyboard, then opens the dialog matching the type: 10 multi-choice, 5, 6 and 9
     * single-choice, 7 the date picker.
     */
    private SelectItemViewNew addOptionField(final int position) {
        final SelectItemViewNew selectItemViewNew = new SelectItemViewNew(this);
        configureSelectView(position, selectItemViewNew);
        // Area fields (type 16) with a dial code other than +86 get the "not needed" hint.
        if ((customerFields.get(position).getFiledType() == 16) && !TextUtils.isEmpty(dialCode)
                && !("+86".equals(dialCode))) {
            selectItemViewNew.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }
        selectItemViewNew.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View position1, int id) {
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                switch (customerFields.get(position).getFiledType()) {
                    case 10:
                        showMultiChoiceDialog(position, selectItemViewNew);
                        break;
                    case 5:
                    case 6:
                    case 9:
                        showSingleChoiceDialog(position, selectItemViewNew);
                        break;
                    case 7:
                        showDatePicker(selectItemViewNew);
                        break;
                    default:
                        break;
                }
            }
        });

        if (customerFields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItemViewNew);
        }
        itemSelectViews.add(selectItemViewNew);
        views.add(selectItemViewNew);
        return selectItemViewNew;
    }

    /**
     * Type 29 service network selector. A tap opens the chooser with the current choice, and in
     * edit mode the stored key and name seed serviceNetInfo so the chooser opens on it.
     * bindSelectView does not touch the click listener set before it.
     */
    private void addServiceNetField(final int position) {
        selectItemViewNew8addressView = new SelectItemViewNew(this);
        selectItemViewNew8addressView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int id) {
                Intent intent = new Intent(BaseCreateComponentsActivity.this, ChooseServiceNetActivity.class);
                intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
                startActivityForResult(intent, REQUEST_SERVICE_NET);
            }
        });
        bindSelectView(position, false, selectItemViewNew8addressView);
        if (editCustomerFLAG) {
            if (serviceNetInfo == null) {
                serviceNetInfo = new ServiceNetInfo();
            }
            String value = customerFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                serviceNetInfo.setID(selectValueBean.getKey());
                serviceNetInfo.setName(selectValueBean.getValue());
            }

        }
        if (customerFields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItemViewNew8addressView);
        }
        itemSelectViews.add(selectItemViewNew8addressView);
        views.add(selectItemViewNew8addressView);
    }

    /**
     * Shows the loading dialog and disables the submit button until the request finishes, and
     * onFinished restores both. On success it sets the create-new flag in preferences and closes
     * the screen; otherwise it shows the server's error message.
     */
    private void submitForm(final CustomerFieldInfo customerFieldInfo) {
        showLoadingDialog();
        btn_createCustomerSubmit.setClickable(false);

        // Edit mode posts the same payload to the update URL instead of the create URL.
        String url = editCustomerFLAG ? ConstantValue.updateComponentsBomUrl : ConstantValue.createComponentsBomUrl;
        Gson gson = new Gson();
        String jsonStr = gson.toJson(customerFieldInfo);

        HttpRequestUtils.httpPostJson(url, jsonStr, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_createCustomerSubmit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // Parsed without a result type, because only the success flag and the error
                // message are read.
                BaseResponse baseResponse = gson.fromJson(result, BaseResponse.class);
                if (baseResponse.isSuccess()) {
                    if (editCustomerFLAG) {
                        Toast.makeText(mContext, getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, getString(R.string.create_success), Toast.LENGTH_SHORT).show();
                    }
                    preferences.setCreateNewCustomerFile(true);
                    finish();
                } else {
                    Toast.makeText(mContext, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * One pair per view: its submit ID as key and its submit text as value, passed on unchanged.
     */
    private CustomerFieldInfo.FieldInfo buildFieldInfo(BaseView view) {
        CustomerFieldInfo.FieldInfo fileInfo = new CustomerFieldInfo.FieldInfo();
        fileInfo.setKey(view.getSubmitID());
        fileInfo.setValue(view.getSubmitText());
        return fileInfo;
    }

    /**
     * Maps each server field type to its builder in list order, so the screen order follows the
     * server list, and unknown types get no view and are never submitted. Types 1 and 34 are
     * single-line text, 2 and 35 multi-line text, 3 whole numbers, 8 decimals and 4 email.
     */
    private void buildFormFields() {
        for (int i = 0; i < customerFields.size(); i++) {
            switch (customerFields.get(i).getFiledType()) {
                case 1:
                    createInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2:
                    createInputField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3:
                    createInputField(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4:
                    // The email variation is passed alone, and validateView compares getInputType
                    // with exactly this constant to decide on email checking.
                    createInputField(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                    addOptionField(i);
                    break;
                case 8:
                    createInputField(i, InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 16:
                    addCityField(i);
                    break;
                case 25:
                    addNationField(i);
                    break;
                case 26:
                    addEditableTextField(i);
                    break;
                case 29:
                    addServiceNetField(i);
                    break;
                case 30:
                    addStaffField(i);
                    break;
                case 31:
                    addLabelField(i);
                    break;
                case 32:
                    addDialCodeField(i);
                    break;
                case 34:
                    createInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 35:
                    createInputField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 36:
                    addTextChoiceField(i);
                    break;
                case 37:
                    addChoiceField(i);
                    break;
                case 51:
                    addFileField(i);
                    break;
                case 52:
                    addScanField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Type 32 dial code selector. The stored value sets dialCode, and in create mode the view
     * shows "+86" with an empty submit value. It then re-applies the prefix to phone inputs and
     * the Area hint to area selectors already built, so fields listed before it still match the
     * stored code.
     */
    private void addDialCodeField(int position) {
        selectItemViewNew5dial = new SelectItemViewNew(this);
        final String value = customerFields.get(position).getValue();

        CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);

        if (selectValueBean != null) {
            dialCode = selectValueBean.getValue();
        }
        bindSelectView(position, false, selectItemViewNew5dial);
        if (!editCustomerFLAG) {
            selectItemViewNew5dial.setSubmitText("");
            selectItemViewNew5dial.setSelectedText("+86");
        }

        setPhoneDial();

        for (SelectItemViewNew view : itemSelectViews) {
            if ("Area".equals(view.getSubmitID())) {

                if (TextUtils.isEmpty(dialCode) || dialCode.equals("+86")) {
                    view.setSelectedHintText(getString(R.string.unchoiced));
                } else {
                    view.setSelectedHintText(getString(R.string.area_not_needed_hint));
                    view.setSelectedText("");
                    view.setSubmitText("");
                }
            }
        }
        if (customerFields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItemViewNew5dial);
        }
        itemSelectViews.add(selectItemViewNew5dial);
        views.add(selectItemViewNew5dial);
    }


    /**
     * Fills the fixed header: service space, network, the user as both user and creator,
     * component, correlation, bomId as the record ID, and the table name. It then walks views in
     * build order, and the first view that fails validateView stops the walk and returns null, so
     * only the topmost error is shown.
     */
    private CustomerFieldInfo collectFormInfo() {
        CustomerFieldInfo ftmp = new CustomerFieldInfo();

        ftmp.setServiceSpaceID(preferences.getServiceSpaceId());

        ftmp.setServiceNetworkType(preferences.getServiceNetworkType());
        ftmp.setServiceNetworkID(preferences.getServiceNetworkId());
        ftmp.setUserID(preferences.getUserId());
        ftmp.setCreateID(preferences.getUserId());
        ftmp.setComponentsId(componentsId);
        ftmp.setCorrelationID(correlationId);
        ftmp.setID(bomId);
        ftmp.setTableName(tableName);
        List<CustomerFieldInfo.FieldInfo> list = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            BaseView baseview = views.get(i);
            if (validateView(baseview)) return null;
            CustomerFieldInfo.FieldInfo info = buildFieldInfo(baseview);
            list.add(info);
        }
        ftmp.setCustomFields(list);
        return ftmp;
    }

    /**
     * Type 25 nation selector that opens the nation chooser on tap. In create mode the default
     * country is preset as both text and submit value; bindSelectView keeps it, because in create
     * mode it only sets hints.
     */
    private void addNationField(final int position) {
        selectItemViewNew00 = new SelectItemViewNew(this);
        selectItemViewNew00.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int id) {
                startActivityForResult(new Intent(mContext, ChooseNationsActivity.class), REQUEST_RESULT_COUNTRY);
            }
        });
        if (!editCustomerFLAG) {
            selectItemViewNew00.setSelectedText("中国");
            selectItemViewNew00.setSubmitText("中国");
        }

        bindSelectView(position, false, selectItemViewNew00);
        if (customerFields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItemViewNew00);
        }
        itemSelectViews.add(selectItemViewNew00);
        views.add(selectItemViewNew00);
    }

    /**
     * Single-choice dialog over the field's options. The option whose value equals the shown text
     * is pre-checked, and taps only record a row. Confirm writes that option's value as the shown
     * text and its key as the submit value, and confirming without a tap keeps the old selection.
     */
    private void showSingleChoiceDialog(final int position, final SelectItemViewNew selectItemViewNew) {

        dialog1 = new AlertDialog.Builder(mContext).create();
        dialog1.show();
        dialog1.setCanceledOnTouchOutside(false);
        List<KeyValueBean> list = customerFields.get(position).getOptions();
        // Check marks live on the option objects inside customerFields and persist between
        // openings, so this loop realigns them to the currently shown value.
        if (list.size() > 0) {
            for (KeyValueBean keyValueBean : list) {
                if (keyValueBean.getValue().equals(selectItemViewNew.getSelectedText())) {
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }
        dialogKeyValueSelectAdapter1 = new DialogKeyValueSelectAdapter(mContext, list);
        dialog1.setContentView(R.layout.dialog_select_two);
        ListView listview = dialog1.getWindow().findViewById(R.id.mlv_supportstaff);//listview
        TextView tv_dialog_complete = dialog1.getWindow().findViewById(R.id.tv_dialog_complete);//确定
        TextView tv_maintain_take = dialog1.getWindow().findViewById(R.id.tv_maintain_take);//标题
        tv_maintain_take.setText(customerFields.get(position).getName());
        listview.setAdapter(dialogKeyValueSelectAdapter1);
        dialog1.getWindow().findViewById(R.id.layout_click1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog1 != null && dialog1.isShowing()) {
                    dialog1.dismiss();
                    choiceNumAddressPosition = -1;
                }

            }
        });
        tv_dialog_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog1 != null && dialog1.isShowing()) {//取消显示
                    dialog1.dismiss();
                }

                // Reads the option by the tapped row index, which matches the adapter's list
                // because both come from the same getOptions list.
                if (choiceNumAddressPosition != -1) {
                    String name = customerFields.get(position).getOptions().get(choiceNumAddressPosition)
                            .getValue();
                    String id = customerFields.get(position).getOptions().get(choiceNumAddressPosition
                    ).getKey();
                    selectItemViewNew.setSelectedText(name);
                    selectItemViewNew.setSubmitText(id);
                    choiceNumAddressPosition = -1;
                }
            }
        });
        // A tap only highlights the row and remembers it; the field itself changes on confirm.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                dialogKeyValueSelectAdapter1.initViewMap(customerFields.get(position).getOptions());
                customerFields.get(position).getOptions().get(position1).setChecked(true);
                dialogKeyValueSelectAdapter1.getSelectedMap().put(position1, true);
                dialogKeyValueSelectAdapter1.notifyDataSetChanged();
                choiceNumAddressPosition = position1;
            }
        });
    }

    /**
     * Type 16 Area selector, whose taps depend on the dial code. With no code it asks for the
     * country code first; with +86 it opens the district picker seeded with districtInfo; with any
     * other code it says no area is needed. In edit mode the stored "province-city-district" text
     * seeds districtInfo and geoResult.
     */
    private void addCityField(final int position) {
        selectItemViewNew3areaTime = new SelectItemViewNew(this);
        selectItemViewNew3areaTime.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int id) {
                if (TextUtils.isEmpty(dialCode)) {
                    Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
                } else if (dialCode.equals("+86")) {
                    Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                    intent.putExtra("districtInfoFlag", districtInfo);
                    startActivityForResult(intent, REQUEST_CHOOSE_CITY);
                } else {
                    Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();
                }
            }
        });
        bindSelectView(position, false, selectItemViewNew3areaTime);
        if (editCustomerFLAG) {
            String value = customerFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                restoreAddress(selectValueBean.getValue());
            }

        }

        // Any dial code other than exactly +86, including one not yet set, gets the "not needed"
        // hint.
        if (!("+86".equals(dialCode))) {
            selectItemViewNew3areaTime.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }

        if (customerFields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItemViewNew3areaTime);
        }
        itemSelectViews.add(selectItemViewNew3areaTime);
        views.add(selectItemViewNew3areaTime);
    }

    /**
     * Shows the label names and submits the label keys, each joined with "、", so keys a and b
     * submit "a、b". An empty or null list clears both. The keys are also kept in customerMessage
     * so the label chooser can open with them selected.
     */
    private void updateLabels(List<KeyValueBean> keyValueBeans) {
        if (keyValueBeans != null && keyValueBeans.size() != 0) {
            String value = joinLabelNames(keyValueBeans);
            selectItemViewNew2labels.setSelectedText(value);
            selectItemViewNew2labels.setSubmitText(joinLabelKeys(keyValueBeans));
        } else {
            selectItemViewNew2labels.setSelectedText("");
            selectItemViewNew2labels.setSubmitText("");
        }
        if (customerMessage == null) {
            customerMessage = new CustomerInfo.CustomerMessage();
            customerMessage.setLabelIDs(joinLabelKeys(keyValueBeans));
        } else {
            customerMessage.setLabelIDs(joinLabelKeys(keyValueBeans));
        }

    }

    /**
     * Splits a stored "province-city-district" text on "-" into districtInfo. It builds
     * geoResult's address parts only when no geoResult exists yet, so an earlier geocoded result
     * is kept. For "A-B" only province and city are set, and parts after the third are ignored.
     */
    private void restoreAddress(String value) {
        if (!TextUtils.isEmpty(value)) {
            String[] arrrs = value.split("-");
            setDistrictFromParts(arrrs);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                if (addressDetail == null) {
                    addressDetail = new MapGeoResultInfo.AddressComponent();
                }
                if (arrrs.length > 0) {
                    addressDetail.province = arrrs[0];
                }
                if (arrrs.length > 1) {
                    addressDetail.city = arrrs[1];
                }
                if (arrrs.length > 2) {
                    addressDetail.district = arrrs[2];
                }
                geoResult.setAddressDetail(addressDetail);
            }

        }
    }

    /**
     * Type 30 staff selector. In edit mode the stored key and name become maintainEmployee, so the
     * chooser opens on the current staff and later picks replace it.
     */
    private void addStaffField(final int position) {
        selectItemViewNew4staff = new SelectItemViewNew(this);
        selectItemViewNew4staff.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int id) {
                Intent intent = new Intent(BaseCreateComponentsActivity.this, ChooseMaintainStaffActivity.class);
                intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG,
                        maintainEmployee);

                startActivityForResult(intent, REQUEST_STAFF);
            }
        });
        if (editCustomerFLAG) {
            String value = customerFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                maintainEmployee = new MaintainEmployee();
                maintainEmployee.setID(selectValueBean.getKey());
                maintainEmployee.setName(selectValueBean.getValue());
            }
        }
        bindSelectView(position, false, selectItemViewNew4staff);
        if (customerFields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItemViewNew4staff);
        }
        itemSelectViews.add(selectItemViewNew4staff);
        views.add(selectItemViewNew4staff);
    }

    /**
     * Type 31 labels selector. Its initial labels come from listValue, a JSON array of key/value
     * pairs, in both create and edit mode.
     */
    private void addLabelField(final int position) {
        selectItemViewNew2labels = new SelectItemViewNew(this);
        selectItemViewNew2labels.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int id) {
                Intent intent = new Intent(BaseCreateComponentsActivity.this, ChooseCustomerFlagActivity.class);
                // customerMessage is created by updateLabels during build, so the chooser receives
                // the current label keys, which are null when there are none.
                if (customerMessage != null) {
                    intent.putExtra("labelsFlag", customerMessage.getLabelIDs());
                }

                startActivityForResult(intent, REQUEST_CHOOSE_LABELS);
            }
        });
        bindSelectView(position, false, selectItemViewNew2labels);

        String listValue = customerFields.get(position).getListValue();
        ArrayList<KeyValueBean> keyValueBeans = new Gson().fromJson(listValue, new TypeToken<ArrayList<KeyValueBean>>() {
        }.getType());
        updateLabels(keyValueBeans);
        if (customerFields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItemViewNew2labels);
        }
        itemSelectViews.add(selectItemViewNew2labels);
        views.add(selectItemViewNew2labels);
    }

    /**
     * Re-applies the current dialCode as the prefix on every Telephone and FixedPhone input built
     * so far.
     */
    private void setPhoneDial() {
        for (ItemInputViewNew baseView : itemInputViews) {
            if ("Telephone".equals(baseView.getSubmitID())) {
                setPhoneDial(baseView);

            } else if ("FixedPhone".equals(baseView.getSubmitID())) {
                setPhoneDial(baseView);
            }
        }
    }

    /**
     * Returns true, after a toast, when the view's value is unacceptable. The type 26 code field
     * needs text only while flag is set. USCI must be present when required and must pass isIdCard
     * when filled. FixedPhone must pass isFixedPhone under +86 and isNumericWithDash otherwise.
     * Other required inputs need text, plus an email or phone format check where their type calls
     * for one. Required selectors need a submit value, and optional email inputs are checked only
     * when filled.
     */
    private boolean validateView(BaseView view) {
        if (view == null) {
            return false;
        }
        if (view.getFiledType() == 26) {
            if (flag && TextUtils.isEmpty(view.getSubmitText())) {
                Toast.makeText(this, this.getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            if (view.getSubmitID().equals("USCI")) {
                if (TextUtils.isEmpty(view.getSubmitText()) && view.isRequired()) {
                    Toast.makeText(this, this.getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (!TextUtils.isEmpty(view.getSubmitText()) && !CommonUtil.isIdCard(view.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else {
                // File fields fail here only on the exact "[]" written for an empty list. A file
                // field whose submit text was never set falls through to the required-selector
                // check below.
                if (view != null && view.isRequired() && ("[]".equals(view.getSubmitText()) && view.getFiledType() == 51)) {
                    Toast.makeText(this, this.getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }

                if (view.getSubmitID().equals("FixedPhone")) {
                    if (TextUtils.isEmpty(view.getSubmitText()) && view.isRequired()) {
                        Toast.makeText(this, this.getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (!TextUtils.isEmpty(view.getSubmitText()) && "+86".equals(dialCode) && !CommonUtil.isFixedPhone(view.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (!TextUtils.isEmpty(view.getSubmitText()) && !"+86".equals(dialCode) && !CommonUtil.isNumericWithDash(view.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    if (view.isRequired()) {
                        if (view.isInput()) {
                            if (TextUtils.isEmpty(view.getSubmitText())) {
                                Toast.makeText(this, this.getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            if ((view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && !CommonUtil.isEmail(view.getSubmitText())) {
                                Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            // The mobile format check for type 34 sits inside the required branch,
                            // so an optional type 34 value is not format-checked. Under +86 the
                            // value must pass isMobile, and under any other code
                            // isNumericWithDash.
                            if (view.getFiledType() == 34) {
                                if (!TextUtils.isEmpty(view.getSubmitText())) {
                                    if ("+86".equals(dialCode) && !CommonUtil.isMobile(view.getSubmitText())) {
                                        Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                        return true;
                                    } else if (!"+86".equals(dialCode) && !CommonUtil.isNumericWithDash(view.getSubmitText())) {
                                        Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                        return true;
                                    }
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(view.getSubmitText())) {
                                Toast.makeText(this, this.getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        }
                    } else {
                        // Optional email inputs pass when empty; when filled they must pass
                        // isEmail.
                        if ((view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && view != null && view.isRequired() && !CommonUtil.isEmail(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        if ((view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && view != null && !view.isRequired() && !TextUtils.isEmpty(view.getSubmitText()) && !CommonUtil.isEmail(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void dismissPopupWindow() {
        if (dialog3 != null) {
            if (dialog3.isShowing()) {
                dialog3.dismiss();
            }
        }
    }

    /**
     * dialog1 is shared by the single- and multi-choice dialogs, so this closes whichever was
     * opened last.
     */
    private void dismissDialog() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    //多选
    private DialogMultipleSelectAdapter dialogMultipleSelectAdapter;

    /**
     * Type 52 field that accepts typed text or a scan. The right icon requests camera and storage
     * permission; on the camera grant it records this field's ID in currentId and starts the
     * scanner under request 61682, whose result fills the input. The stored value seeds
     * editableScanField and the input text in both modes.
     */
    private void addScanField(int position, int inputType, boolean multiLine) {
        final ItemInputViewNew textInputCommon = new ItemInputViewNew(mContext);
        textInputCommon.setItemTitleText(customerFields.get(position).getName());
        textInputCommon.setInput(true);
        textInputCommon.setShowRightView(true);
        String value = customerFields.get(position).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                editableScanField.put(customerFields.get(position).getID(), selectValue.getValue());
                textInputCommon.setInputText(editableScanField.get(customerFields.get(position).getID()));
            }
        }
        textInputCommon.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (BaseCreateComponentsActivity.this.permissions != null) {
                    // requestEach emits once per permission, so the scanner starts only on the
                    // CAMERA emission, and a denial of either permission shows the camera toast.
                    BaseCreateComponentsActivity.this.permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (!permission.granted) {
                                Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                currentId = customerFields.get(position).getID();
                                Intent balanceIntent = new Intent(BaseCreateComponentsActivity.this, QrActivity.class);
                                startActivityForResult(balanceIntent, 61682);
                            }
                        }
                    });
                }
            }
        });
        textInputCommon.setInputHintText("请扫码或手动输入");
        textInputCommon.setSubmitID(customerFields.get(position).getID());
        textInputCommon.setRequired(customerFields.get(position).isIsRequired());
        textInputCommon.setItemTitleSize(DensityUtil.dip2px(mContext, 15f));
        textInputCommon.setInputTextSize(DensityUtil.dip2px(mContext, 14f));
        // This hint replaces the generic one set above, adding a required marker when the field is
        // mandatory.
        if (customerFields.get(position).isIsRequired()) {
            textInputCommon.setInputHintText("请输入" + customerFields.get(position).getName() + "（必填）");
        } else {
            textInputCommon.setInputHintText("请输入" + customerFields.get(position).getName());
        }

        //多行文本
        if (multiLine) {
            // buildFormFields passes single-line plain text, so this branch is taken only for
            // callers that pass multiLine true.
            inputType = (inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }

        textInputCommon.setInputType(inputType);
        textInputCommon.setMultipleInput(multiLine);
        textInputCommon.setShowBottomLine(true);
        textInputCommon.setFiledType(customerFields.get(position).getFiledType());
        textInputCommon.setViewID(position);
        textInputCommon.setShowType(customerFields.get(position).getID());
        itemInputViews.add(textInputCommon);
        views.add(textInputCommon);
        if (customerFields.get(position).isShow()) {
            llCustomerForm.addView(textInputCommon);
        }
    }

    /**
     * Shared setup for the type 26 code field: title, stored value in edit mode, submit ID,
     * required flag, hints and a plain text input type. Create-mode enabling is left to
     * addEditableTextField.
     */
    private void bindInputView(final int position, ItemInputViewNew textInputCommon) {
        textInputCommon.setInput(true);
        textInputCommon.setFiledType(customerFields.get(position).getFiledType());
        textInputCommon.setItemTitleText(customerFields.get(position).getName());
        if (editCustomerFLAG) {
            String value = customerFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                textInputCommon.setInputText(selectValueBean.getValue());
            }

        }
        textInputCommon.setSubmitID(customerFields.get(position).getID());
        textInputCommon.setRequired(customerFields.get(position).isIsRequired());
        textInputCommon.setTitleName(customerFields.get(position).getName());
        textInputCommon.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        textInputCommon.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (customerFields.get(position).isIsRequired()) {
            textInputCommon.setInputHintText(this.getString(R.string.please_input_required, customerFields.get(position).getName()));
        } else {
            textInputCommon.setInputHintText(this.getString(R.string.please_tip_hint, customerFields.get(position).getName()));
        }
        textInputCommon.setInputType(InputType.TYPE_CLASS_TEXT);
        textInputCommon.setShowBottomLine(true);
        textInputCommon.setViewID(position);
        textInputCommon.setShowType(customerFields.get(position).getID());
    }

    /**
     * Multi-choice dialog. Each tap flips both the adapter's selection map and the option's
     * checked flag. Confirm joins the checked values for display and their keys for submit with
     * ",", in option order: for example (k1, Red) and (k3, Blue) give "Red,Blue" shown and "k1,k3"
     * submitted, and nothing checked gives empty strings.
     */
    private void showMultiChoiceDialog(final int position, final SelectItemViewNew selectItemViewNew1) {
        dialog1 = new AlertDialog.Builder(mContext).create();
        dialog1.show();//显示
        dialog1.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> list = customerFields.get(position).getOptions();
        dialogMultipleSelectAdapter = new DialogMultipleSelectAdapter(list, mContext);
        dialog1.setContentView(R.layout.dialog_select_two);
        ListView listview = dialog1.getWindow().findViewById(R.id.mlv_supportstaff);//listview
        TextView tv_dialog_complete = dialog1.getWindow().findViewById(R.id.tv_dialog_complete);//确定
        TextView tv_maintain_take = dialog1.getWindow().findViewById(R.id.tv_maintain_take);//标题
        tv_maintain_take.setText(customerFields.get(position).getName());
        listview.setAdapter(dialogMultipleSelectAdapter);
        dialog1.getWindow().findViewById(R.id.layout_click1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_dialog_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder builder = new StringBuilder();
                StringBuilder builderKeys = new StringBuilder();
                List<KeyValueBean> chooseBeans = new ArrayList<KeyValueBean>();
                for (int i = 0; i < list.size(); i++) {

                    if (list.get(i).isChecked()) {
                        chooseBeans.add(list.get(i));
                    }
                }
                for (int i = 0; i < chooseBeans.size(); i++) {
                    builder.append(chooseBeans.get(i).getValue());
                    builderKeys.append(chooseBeans.get(i).getKey());
                    if (i < chooseBeans.size() - 1) {
                        builder.append(",");
                        builderKeys.append(",");
                    }
                }
                selectItemViewNew1.setSelectedText(builder.toString());
                selectItemViewNew1.setSubmitText(builderKeys.toString());
                dismissDialog();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // The map's Boolean is unboxed here, so the adapter must hold an entry for every
                // row.
                boolean isSelected = dialogMultipleSelectAdapter.getSelectedMap().get(position1);
                dialogMultipleSelectAdapter.getSelectedMap().put(position1, !isSelected);
                list.get(position1).setChecked(!isSelected);
                dialogMultipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends "、" after each value, then drops the last character; values X and Y give "X、Y、" and
     * then "X、Y". An empty or null list returns null, and updateLabels then clears the field.
     */
    private String joinLabelNames(List<KeyValueBean> beans) {
        String labelNames = null;
        if (beans == null || beans.size() == 0) {
            return labelNames;
        }
        StringBuilder labelBuilder = new StringBuilder();
        for (KeyValueBean bean : beans) {
            labelBuilder.append(bean.getValue());
            LogUtils.log("gton", "labelBuilder:" + bean.getValue());
            labelBuilder.append("、");
        }
        LogUtils.log("gton", "labelBuilder-:" + labelBuilder.toString());
        labelNames = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        return labelNames;
    }

    /**
     * Copies up to three parts into districtInfo, in province, city, district order, and creates
     * it first if needed. Missing parts leave the earlier values as they were.
     */
    private void setDistrictFromParts(String[] parts) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }

        if (parts.length > 0) {
            districtInfo.setProvince(parts[0]);
        }

        if (parts.length > 1) {
            districtInfo.setCity(parts[1]);
        }

        if (parts.length > 2) {
            districtInfo.setDistrict(parts[2]);
        }
    }

    /**
     * Common setup for picker-backed selectors. Edit mode shows the stored value and submits its
     * key, while create mode only sets a hint, so text a builder set before this call survives.
     * Every caller here passes input false, which sends these views through validateView's select
     * rule.
     */
    private void bindSelectView(final int position, boolean input, SelectItemViewNew selectItemViewNew) {
        if (editCustomerFLAG) {
            final String value = customerFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItemViewNew.setSelectedText(selectValueBean.getValue());
                selectItemViewNew.setSubmitText(selectValueBean.getKey());
            }
        } else {
            if (customerFields.get(position).isIsRequired()) {
                selectItemViewNew.setSelectedHintText(this.getString(R.string.please_select_required, customerFields.get(position).getName()));
            } else {
                selectItemViewNew.setSelectedHintText(this.getString(R.string.please_select_tip, customerFields.get(position).getName()));
            }
        }
        selectItemViewNew.setFiledType(customerFields.get(position).getFiledType());

        selectItemViewNew.setInput(input);
        selectItemViewNew.setItemText(customerFields.get(position).getName());
        selectItemViewNew.setViewID(position);
        selectItemViewNew.setTitleName(customerFields.get(position).getName());
        selectItemViewNew.setRequired(customerFields.get(position).isIsRequired());
        selectItemViewNew.setSubmitID(customerFields.get(position).getID());
        selectItemViewNew.setSelectedTextColor(Color.BLACK);
        selectItemViewNew.setShowBottomLine(true);
        selectItemViewNew.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemViewNew.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * Builds a text input for types 1 to 4, 8, 34 and 35. The Address input also gets a location
     * icon that opens the address picker. Telephone and FixedPhone show the dial code as it stands
     * at build time; addDialCodeField re-applies it when the dial field comes later.
     */
    private ItemInputViewNew createInputField(int position, int inputType, boolean multiLine) {
        final ItemInputViewNew textInputCommon = new ItemInputViewNew(mContext);
        configureInputField(position, inputType, multiLine, textInputCommon);
        if ("Address".equals(customerFields.get(position).getID())) {
            textInputCommon.setRightImageSrc(R.mipmap.icon_address_location);
            textInputCommon.setShowRightView(true);
            textInputCommon.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
                @Override
                public void onRightViewClick() {
                    startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), REQUEST_CHOOSE_ADDRESS);
                }
            });
            // Typing in Address means the stored coordinates no longer match, so latitude and
            // longitude are cleared and the typed text becomes geoResult's description. The single
            // change caused by a picked address is skipped.
            textInputCommon.setOnTextChangeListener(new ItemInputViewNew.OnTextChangeListener() {
                @Override
                public void onTextChanged3(String inputText) {
                    if (confirm) {
                        if (selectItemViewNew7latitude != null) {
                            selectItemViewNew7latitude.setSubmitText("");
                        }
                        if (selectItemViewNew6longitude != null) {
                            selectItemViewNew6longitude.setSubmitText("");
                        }
                        if (geoResult != null) {
                            geoResult.setLocation(null);
                            geoResult.setSematicDescription(inputText);
                        }
                    } else {
                        // Re-arms clearing, so only the one change made by the picked address is
                        // exempt.
                        confirm = true;
                    }
                    // geoResult is created here if needed, so later edits can record their text in
                    // it.
                    if (geoResult == null) {
                        geoResult = new MapGeoResultInfo();
                    }
                }
            });
            // In edit mode the stored address text is copied into geoResult as its description.
            if (editCustomerFLAG) {
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String value = customerFields.get(position).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    geoResult.setSematicDescription(selectValueBean.getValue());
                }
            }

        } else if ("Telephone".equals(textInputCommon.getSubmitID())) {
            textInputCommon.setDialText(dialCode + "  ");
        } else if ("FixedPhone".equals(textInputCommon.getSubmitID())) {
            textInputCommon.setDialText(dialCode + "  ");
        }
        if (customerFields.get(position).isIsShow()) {
            llCustomerForm.addView(textInputCommon);
        }
        itemInputViews.add(textInputCommon);
        views.add(textInputCommon);
        return textInputCommon;
    }

    /**
     * Common input setup. Edit mode loads the stored value, setting the phone prefix first for
     * type 34, while create mode attaches a TextLengthListener for this position. Multi-line
     * fields are capped at 500 characters.
     */
    private void configureInputField(final int position, int inputType, boolean multiLine, ItemInputViewNew textInputCommon) {
        textInputCommon.setItemTitleText(customerFields.get(position).getName());
        textInputCommon.setInput(true);
        textInputCommon.setFiledType(customerFields.get(position).getFiledType());
        if (editCustomerFLAG) {
            String value = customerFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                if (textInputCommon.getFiledType() == 34) {
                    setPhoneDial(textInputCommon);
                }
                textInputCommon.setInputText(selectValueBean.getValue());
            }

        } else {
            textInputCommon.setOnTextLengthChangeListener(new TextLengthListener(this, position));
        }
        textInputCommon.setSubmitID(customerFields.get(position).getID());
        textInputCommon.setRequired(customerFields.get(position).isIsRequired());
        textInputCommon.setTitleName(customerFields.get(position).getName());
        textInputCommon.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        textInputCommon.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (customerFields.get(position).isIsRequired()) {
            textInputCommon.setInputHintText(this.getString(R.string.please_input_required, customerFields.get(position).getName()));
        } else {
            textInputCommon.setInputHintText(this.getString(R.string.please_tip_hint, customerFields.get(position).getName()));
        }

        //多行文本
        if (multiLine) {
            textInputCommon.setInputLength(500);
            inputType = (inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        // Compared after the multi-line flag may have been added, so only exact single-line
        // numeric types get these caps: type 3 allows 9 characters and type 8 allows 10.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            textInputCommon.setInputLength(9);
        } else if (inputType == (InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER)) {
            textInputCommon.setInputLength(10);
        }
        textInputCommon.setInputType(inputType);
        textInputCommon.setMultipleInput(multiLine);
        textInputCommon.setShowBottomLine(true);
        textInputCommon.setViewID(position);
        textInputCommon.setShowType(customerFields.get(position).getID());
    }

    /**
     * Setup for option selectors. Unlike bindSelectView, it sets the required or optional hint in
     * both modes, and edit mode also loads the stored key and value.
     */
    private void configureSelectView(final int position, SelectItemViewNew selectItemViewNew) {
        selectItemViewNew.setItemText(customerFields.get(position).getName());
        selectItemViewNew.setInput(false);
        selectItemViewNew.setViewID(position);
        selectItemViewNew.setFiledType(customerFields.get(position).getFiledType());
        if (editCustomerFLAG) {
            String value = customerFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItemViewNew.setSubmitText(selectValueBean.getKey());
                selectItemViewNew.setSelectedText(selectValueBean.getValue());
            }
        }
        if (customerFields.get(position).isIsRequired()) {
            selectItemViewNew.setSelectedHintText(this.getString(R.string.please_select_required, customerFields.get(position).getName()));
        } else {
            selectItemViewNew.setSelectedHintText(this.getString(R.string.please_select_tip, customerFields.get(position).getName()));
        }
        selectItemViewNew.setTitleName(customerFields.get(position).getName());
        selectItemViewNew.setRequired(customerFields.get(position).isIsRequired());
        selectItemViewNew.setSubmitID(customerFields.get(position).getID());
        selectItemViewNew.setSelectedTextColor(Color.BLACK);
        selectItemViewNew.setShowBottomLine(true);
        selectItemViewNew.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemViewNew.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * Opens a date picker on the current selection; the picked date is both shown and submitted in
     * the sdf format.
     */
    private void showDatePicker(final SelectItemViewNew selectItemView) {

        DatePickerDialog dia = new DatePickerDialog(mContext);
        dia.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                selectItemView.setSelectedText(sdf.format(date));
                selectItemView.setSubmitText(sdf.format(date));
            }
        });

        dia.setDisplayText(true, getString(R.string.clear));
        // An empty or unparsable selection makes parse throw; that is caught and only logged, and
        // the picker is shown without a preset date.
        try {
            dia.setDate(sdf.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dia.show();
    }

    /**
     * Joins keys the same way as joinLabelNames: keys a and b give "a、b". Returns null for an
     * empty or null list.
     */
    private String joinLabelKeys(List<KeyValueBean> list) {
        String labelKeys = null;
        if (list == null || list.size() == 0) {
            return labelKeys;
        }
        StringBuilder labelBuilder = new StringBuilder();
        for (KeyValueBean bean : list) {
            labelBuilder.append(bean.getKey());
            labelBuilder.append("、");
        }
        labelKeys = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        return labelKeys;
    }

    /**
     * The caller must make sure getAddressDetail is non-null. The semantic description becomes the
     * district's address text.
     */
    private void fillDistrictFromGeo(MapGeoResultInfo info) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(info.getAddressDetail().getProvince());
        districtInfo.setCity(info.getAddressDetail().getCity());
        districtInfo.setDistrict(info.getAddressDetail().getDistrict());
        districtInfo.setAddress(info.getSematicDescription());
    }

    /**
     * Two spaces separate the prefix from the number, giving "+86  " in front of a number.
     */
    private void setPhoneDial(ItemInputViewNew textInputCommon) {
        textInputCommon.setDialText(dialCode + "  ");
    }

    /**
     * Uploads the picked file with the account context; correlationId is sent only in edit mode
     * and is empty otherwise. On ResultCode 0 the per-file results are checked in order: a failure
     * shows its message and stops the loop, and each success adds its server path. The paths are
     * then appended to fileValues for currentId and pushed into the type 51 view with that ID.
     */
    private void uploadFiles(final ArrayList<String> photos) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (editCustomerFLAG) {
            params.put("correlationId", correlationId);
        } else {
            params.put("correlationId", "");
        }

        params.put("fileType", 0);
        params.put("type", 0);
        String uploadUrl = ConstantValue.uploadResourceFilesUrl;

        fileUtils.upload(photos, params, uploadUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            boolean isSuccess = true;
                            List<String> lists = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    isSuccess = false;
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    if (!isSuccess) {
                                        break;
                                    }
                                } else {
                                    lists.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            for (int i = 0; i < lists.size(); i++) {
                                CeShiBean ceShiBean = new CeShiBean();
                                // Names come from selectedFilePaths at the same index as the
                                // server result, which relies on results arriving in upload order.
                                ceShiBean.setName(FileUtils.getFileName(selectedFilePaths.get(i)));
                                ceShiBean.setUrl(lists.get(i));
                                // The list is created on the first upload for a field whose stored
                                // value was empty.
                                if (fileValues.get(currentId) == null) {
                                    fileValues.put(currentId, new ArrayList<CeShiBean>());
                                }
                                fileValues.get(currentId).add(ceShiBean);
                            }

                            for (int i = 0; i < views.size(); i++) {
                                if (currentId.equals(views.get(i).getSubmitID()) && views.get(i).getFiledType() == 51) {
                                    SelectFileViewNew fileViewNew = (SelectFileViewNew) views.get(i);
                                    if (fileViewNew != null) {
                                        if (fileViewNew.getSubmitID().equals(currentId)) {

                                            fileViewNew.updateImages(fileValues.get(currentId));
                                            fileViewNew.setSubmitText(new Gson().toJson(fileValues.get(currentId)));
                                        }
                                    }
                                }
                            }

                        } else {
                            // A non-zero ResultCode shows the server's ErrorMsg, and no attachment
                            // is added.
                            showToast(jsonObject.getString("ErrorMsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }
                    // Cleared after any parsed response, so the next pick starts with an empty
                    // list.
                    selectedFilePaths.clear();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                // A toast appears only when a throwable is given; the loading dialog is hidden in
                // onFinished.
                if (throwable != null) {
                    showToast(getString(R.string.upload_failure));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }
}
