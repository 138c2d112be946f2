/*
 * Builds a customer create or edit form at runtime from field definitions fetched from the server,
 * then posts the collected values back. initData reads the optional customer and calls
 * requestFields, whose success callback stores the definitions and runs buildForm. buildForm maps
 * each field's type code to an add method that creates a view, restores edit-mode values and
 * appends the view to allViews. Pickers return through onActivityResult, which updates views and
 * shared state such as dialCode, geoResult, districtInfo and fileValues. On submit,
 * collectFieldInfo validates allViews in order and submitCustomer posts the result as JSON.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ChooseCustomerFlagActivity;
import com.elneto.esh.activity.common.ChooseServiceNetActivity;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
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

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateDynamicCustomerActivity extends BaseAnnotationActivity {



    /**
     * The view binder assigns this; every shown dynamic field view is appended here in field
     * order.
     */
    LinearLayout llCustomerForm;
    Button btn_createCustomerSubmit;

    TitleLayout tl;

    /**
     * Read from the "editCustomerFLAG" extra in initView; selects the field and submit URLs, turns
     * on restoring values from the server, and supplies the upload correlation id.
     */
    private boolean editMode;
    /**
     * Dial code that drives phone prefixes, the Area hints, whether the district picker opens, and
     * which phone checks validateField applies. addDialCodeField takes it from the field value;
     * the nation picker sets it to "+" followed by the chosen dial number.
     */
    private String dialCode;
    private boolean noInputChecked;
    /**
     * Customer passed under "customerItemFalg"; supplies customerId and the label ids sent to the
     * label picker. setLabels creates one when it is absent.
     */
    private CustomerInfo.CustomerMessage customerMessage;

    /**
     * Scanned or preset text for each type 52 scan field, keyed by field id.
     */
    private Map<String, String> textValues = new HashMap<>();
    /**
     * Uploaded file lists for each type 51 file field, keyed by field id; the matching view's
     * submit text is this list as JSON.
     */
    private Map<String, ArrayList<CeShiBean>> fileValues = new HashMap<>();


    private Preferences preferences;
    /**
     * Last address geocoding result. Address text edits and district picks clear its location, so
     * stale coordinates are not kept.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Province, city and district handed to the district picker; the address picker and restored
     * edit values update it.
     */
    private DistrictInfo districtInfo;
    private MaintainEmployee selectedStaff;
    private ServiceNetInfo selectedServiceNet;
    private RxPermissions permissions;

    /**
     * Field id of the scan or file field whose picker is open; the scan result and the upload
     * callback store their data under this id.
     */
    private String currentFieldId;

    /**
     * Only this dial code (or an empty one) lets the district picker open and keeps district
     * auto-fill and the Area selection.
     */
    private final String defaultDialCode = "+86";
    private String customerId;
    private SelectItemViewNew latitudeView;
    private SelectItemViewNew longitudeView;
    private SelectItemViewNew dialCodeView;
    private SelectItemViewNew staffView;
    private SelectItemViewNew labelView;
    private SelectItemViewNew nationView;
    private SelectItemViewNew serviceNetView;
    private SelectItemViewNew districtView;
    private ItemInputViewNew scanInputView;
    private CityPickerPopWindow cityPicker;
    private DialogKeyValueSelectAdapter singleSelectAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Path of the file being uploaded. Each pick replaces it with a one-element list, and the
     * upload callback reads it by index to name each stored entry.
     */
    private ArrayList<String> selectedPicPaths = new ArrayList<>();

    /**
     * Formats date-field values as year-month-day text and parses the current text back when the
     * picker opens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private AlertDialog dialog;

    /**
     * Field definitions from the server. Each view's viewId is its index here, so the list must
     * keep its order while the form exists.
     */
    private List<CustomerField> fields = new ArrayList<>();
    /**
     * Subsets searched by submit ID: inputViews for Address, phone and scan text views,
     * selectViews for Area hints.
     */
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();


    /**
     * Every field view in build order, including hidden ones; collectFieldInfo validates and
     * submits exactly this list.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();

    /**
     * Index of the option tapped in the open single-select dialog, or -1 when none has been
     * tapped; confirming with -1 changes nothing.
     */
    private int selectedOptionIndex = -1;
    /**
     * Request codes that onActivityResult uses to tell the pickers apart; the scan and file
     * pickers use the literal codes 61682 and 4659 instead.
     */
    private final int labelRequestCode = 1001;
    private final int nationRequestCode = 1002;
    private final int staffRequestCode = 1003;
    private final int serviceNetRequestCode = 1004;
    private final int addressRequestCode = 1006;
    private final int districtRequestCode = 1007;

    @Override
    public void initData() {
        // Created once here and reused by the scan and file buttons to request runtime
        // permissions.
        permissions = new RxPermissions(this);
        Intent intent = getIntent();
        // A null customer leaves customerId null, which only the edit-fields URL and the edit
        // payload read.
        customerMessage = intent.getParcelableExtra("customerItemFalg");
        if (customerMessage != null) {
            customerId = customerMessage.getID();
        }
        preferences = new Preferences(this);
        // The fields load asynchronously; the form stays empty until the success callback builds
        // it.
        requestFields();
    }

    private String getCreateFieldsUrl() {
        // The service space id is appended directly after the base URL, so the constant must end
        // with the first query parameter name; the other ids follow as named parameters.
        return ConstantValue.getCustomerFieldsUrl + this.preferences.getServiceSpaceId() + "&serviceNetworkId="
                + this.preferences.getServiceNetworkId() + "&serviceNetworkType=" + this.preferences.getServiceNetworkType() + "&userId=" + this.preferences.getUserId();
    }

    private void requestFields() {

        // editMode picks the URL; the edit variant also carries customerId so the server can
        // return current values.
        String url = editMode ? getEditFieldsUrl() : getCreateFieldsUrl();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The TypeToken keeps the generic CustomerResult type, which Gson would otherwise
                // lose to erasure.
                BaseResponse<CustomerResult> result = new Gson().fromJson(json, new TypeToken<BaseResponse<CustomerResult>>() {
                }.getType());
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    CustomerResult customerResult = result.getResultValue();
                    List<CustomerField> fields = customerResult.getFields();
                    // A null list leaves the form untouched. Otherwise the stored definitions are
                    // replaced before buildForm, because every view later looks its field up by
                    // index in this list.
                    if (fields != null) {
                        CreateDynamicCustomerActivity.this.fields.clear();
                        CreateDynamicCustomerActivity.this.fields.addAll(fields);
                        buildForm();
                    }
                } else {
                    Toast.makeText(mContext, result.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog once the request is finished.
                hideLoadingDialog();
            }

        });
    }

    private String getEditFieldsUrl() {
        // Same query as the create URL with customerId added before userId.
        return ConstantValue.getEditCustomerFieldsUrl + this.preferences.getServiceSpaceId() + "&serviceNetworkId="
                + this.preferences.getServiceNetworkId() + "&serviceNetworkType=" + this.preferences.getServiceNetworkType() + "&customerId=" + customerId + "&userId=" + this.preferences.getUserId();
    }

    /**
     * The payload shape is the same for both; only the endpoint depends on editMode.
     */
    private String getSubmitUrl() {
        return editMode ? ConstantValue.editCustomerUrl : ConstantValue.createCustomerUrl;
    }

    /**
     * Adds a file-list view for field viewId. Tapping its icon requests storage permission and
     * opens a system file chooser under code 4659; onActivityResult then passes the chosen file to
     * uploadFiles. Existing files are restored from the field's JSON value.
     */
    private void addFileField(final int viewId) {
        final SelectFileViewNew selectFileViewNew = new SelectFileViewNew(this);
        selectFileViewNew.setShowBottomLine(true);
        selectFileViewNew.setInput(false);
        selectFileViewNew.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileViewNew.setOnItemIconClickListener(new SelectFileViewNew.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                // requestEach emits one Permission result per name, so the branch below sees the
                // storage result on its own.
                permissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe((Permission p) -> {
                    if (!p.granted) {
                        Toast.makeText(CreateDynamicCustomerActivity.this.mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                    } else {
                        if (p.name.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            // Remembered so the upload callback knows which field's list to
                            // extend.
                            currentFieldId = fields.get(viewId).getID();
                            // Remaining slots are maxFileCount minus the files already held. With
                            // 3 uploaded, 8 - 3 = 5 more may be picked; with 8, pickNum is 0 and
                            // the toast stops the pick.
                            int pickNum = 0;
                            if (fileValues.get(fields.get(viewId).getID()) == null) {
                                pickNum = maxFileCount - 0;
                            } else {
                                pickNum = maxFileCount - fileValues.get(fields.get(viewId).getID()).size();
                            }
                            if (pickNum <= 0) {
                                showToast("已超出最多上传数量");
                                return;
                            }
                            Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            // Any MIME type with CATEGORY_OPENABLE lets the user pick any file
                            // that can be opened as a stream.
                            openAlbumIntent.setType("*/*");
                            openAlbumIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(Intent.createChooser(openAlbumIntent, "选择文件"), 4659);
                        }
                    }
                });

            }
        });

        selectFileViewNew.setOnImageListChangeListener(new SelectFileViewNew.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> files) {
                // Mirrors changes made in the view, such as removals, into fileValues and
                // refreshes the JSON submit text from the new list.
                fileValues.get(fields.get(viewId).getID()).clear();
                fileValues.get(fields.get(viewId).getID()).addAll(files);
                selectFileViewNew.setSubmitText(new Gson().toJson(files));
            }
        });
        selectFileViewNew.setItemText(fields.get(viewId).getName());
        selectFileViewNew.setItemTitleText(fields.get(viewId).getName());
        selectFileViewNew.setViewID(viewId);


        // The value is a SelectValue JSON object whose own value is a JSON array of CeShiBean
        // entries, decoded in two steps.
        String value = fields.get(viewId).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (TextUtils.isEmpty(selectValue.getValue())) {
                // An empty inner value gives an empty list, so the submit text becomes "[]", which
                // validateField rejects for a required type 51 field.
                fileValues.put(fields.get(viewId).getID(), new ArrayList<>());
                selectFileViewNew.setSubmitText(new Gson().toJson(fileValues.get(fields.get(viewId).getID())));

            } else {
                ArrayList<CeShiBean> files = new Gson().fromJson(selectValue.getValue(),
                        new TypeToken<List<CeShiBean>>() {
                        }.getType());
                if (files != null) {
                    fileValues.put(fields.get(viewId).getID(), files);
                    selectFileViewNew.updateImages(fileValues.get(fields.get(viewId).getID()));
                    selectFileViewNew.setSubmitText(new Gson().toJson(fileValues.get(fields.get(viewId).getID())));
                }
            }


        }

        selectFileViewNew.setRequired(fields.get(viewId).isIsRequired());
        selectFileViewNew.setSubmitID(fields.get(viewId).getID());
        selectFileViewNew.setShowBottomLine(true);
        selectFileViewNew.setFiledType(fields.get(viewId).getFiledType());
        allViews.add(selectFileViewNew);
        // Hidden file fields are still in allViews, so they are validated and submitted.
        if (fields.get(viewId).isShow()) {
            llCustomerForm.addView(selectFileViewNew);
        }

    }

    /**
     * Reapplies the current dialCode prefix to the Telephone and FixedPhone inputs after the dial
     * code changes.
     */
    private void refreshPhoneDialTexts() {
        for (ItemInputViewNew item : inputViews) {
            if ("Telephone".equals(item.getSubmitID())) {
                refreshDialText(item);
            } else if ("FixedPhone".equals(item.getSubmitID())) {
                refreshDialText(item);
            }
        }
    }

    /**
     * Opens ChooseServiceNetActivity with the current selection under serviceNetRequestCode. In
     * edit mode, selectedServiceNet is first seeded with the key and value stored in the field.
     */
    private void addServiceNetField(int viewId) {
        serviceNetView = new SelectItemViewNew(CreateDynamicCustomerActivity.this);
        serviceNetView.setOnItemClickListener((view, position) -> {
            Intent serviceNetIntent = new Intent(CreateDynamicCustomerActivity.this, ChooseServiceNetActivity.class);
            serviceNetIntent.putExtra("choosedServiceNetItemFlag", selectedServiceNet);
            startActivityForResult(serviceNetIntent, serviceNetRequestCode);
        });
        configureSelectView(viewId, false, serviceNetView);
        if (editMode) {
            if (selectedServiceNet == null) {
                selectedServiceNet = new ServiceNetInfo();
            }
            String value = fields.get(viewId).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);

            if (valueBean != null) {
                selectedServiceNet.setID(valueBean.getKey());
                selectedServiceNet.setName(valueBean.getValue());
            }
        }
        // The view joins selectViews and allViews even when hidden, so it is still submitted.
        if (fields.get(viewId).isIsShow()) {
            llCustomerForm.addView(serviceNetView);

        }
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Labels come back as CustomerLabel objects and are converted into key/value pairs.
        // setLabels then shows the names joined with "、" and stores the ids as the submit text.
        if (requestCode == labelRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                final ArrayList<CustomerLabel> labels = data.getParcelableArrayListExtra("Data");
                labelView.setSubmitID("LabelIDs");

                List<KeyValueBean> keyValueBeans = new ArrayList<>();

                for (CustomerLabel label :
                        labels) {
                    KeyValueBean valueBean = new KeyValueBean();
                    valueBean.setKey(label.getID());
                    valueBean.setValue(label.getName());
                    keyValueBeans.add(valueBean);
                }
                setLabels(keyValueBeans);
            }

        } else if (requestCode == serviceNetRequestCode && resultCode == Activity.RESULT_OK) {

            // Both texts are updated only when a selection came back and the field exists in this
            // form.
            ServiceNetInfo places = data.getParcelableExtra("Data");
            selectedServiceNet = places;
            if (selectedServiceNet != null && serviceNetView != null) {
                serviceNetView.setSelectedText(selectedServiceNet.getName());
                serviceNetView.setSubmitText(selectedServiceNet.getID());
            }

        } else if (requestCode == staffRequestCode && resultCode == Activity.RESULT_OK) {
            MaintainEmployee places = data.getParcelableExtra("Data");
            selectedStaff = places;
            if (selectedStaff != null && staffView != null) {
                staffView.setSubmitText(selectedStaff.getID());
                staffView.setSelectedText(selectedStaff.getName());
            }
        } else if (requestCode == nationRequestCode && resultCode == Activity.RESULT_OK) {

            // A new country prepends "+" to its dial number. It clears the Address inputs and
            // refreshes the Area hints, since a previous address no longer fits. The phone
            // prefixes are updated last.
            NationInfo.NationNameInfo place = data.getParcelableExtra("Data");
            if (place != null) {
                dialCode = "+" + place.getDial();

                clearAddressInputs();
                refreshAreaHints();

                if (nationView != null) {
                    // Shows "cn(name)" but submits only the cn value.
                    nationView.setSelectedText(place.getCn() + "(" + place.getName() + ")");
                    nationView.setSubmitText(place.getCn());
                }
                if (dialCodeView != null) {

                    dialCodeView.setSubmitText(place.getDial());
                    dialCodeView.setSelectedText("+" + place.getDial());

                }

                refreshPhoneDialTexts();
            }
        } else if (requestCode == districtRequestCode && resultCode == Activity.RESULT_OK) {

            // A new district clears the latitude and longitude submit texts and the geocoded
            // location, because those coordinates no longer match.
            String address = data.getStringExtra("Data");
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            if (districtView != null) {
                districtView.setSubmitText(address);
                districtView.setSelectedText(address);
            }

            if (latitudeView != null)
                latitudeView.setSubmitText("");
            if (longitudeView != null)
                longitudeView.setSubmitText("");
            if (geoResult != null) {
                geoResult.setLocation(null);
            }

        } else if (requestCode == addressRequestCode && resultCode == Activity.RESULT_OK) {

            // updateDistrictInfo copies the province, city, district and description from the
            // picker result into districtInfo.
            MapGeoResultInfo mapGeoResultInfo = data.getParcelableExtra("Data");
            geoResult = mapGeoResultInfo;
            updateDistrictInfo(mapGeoResultInfo);

            if (mapGeoResultInfo != null) {
                // Set false so the Address text change caused by the fill below does not wipe the
                // coordinates just set. The Address listener then sets it back to true.
                addressAutoFill = false;

                if (mapGeoResultInfo.getLocation() != null) {
                    if (latitudeView != null)
                        latitudeView.setSubmitText(mapGeoResultInfo.getLocation().latitude + "");
                    if (longitudeView != null)
                        longitudeView.setSubmitText(mapGeoResultInfo.getLocation().longitude + "");
                }

                // The district is auto-filled only when dialCode is empty or the default. A result
                // with countryCode 0 gives "province-city-district", the format
                // restoreDistrictText splits; any other result clears the district.
                if (TextUtils.isEmpty(dialCode) || "+86".equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        String result = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        if (districtView != null) {
                            districtView.setSelectedText(result);
                            districtView.setSubmitText(result);
                        }
                    } else {
                        if (districtView != null) {
                            districtView.setSelectedText("");
                            districtView.setSubmitText("");
                        }
                    }
                }

                // For countryCode 0 the Address text is the semantic description alone. Otherwise
                // province, city and district come first, joined with spaces, before the
                // description.
                for (ItemInputViewNew view : inputViews) {
                    if ("Address".equals(view.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();
                        if (addressDetail != null && addressDetail.countryCode == 0) {
                            view.setInputText(mapGeoResultInfo.getSematicDescription());
                        } else {
                            if (addressDetail != null) {
                                view.setInputText(addressDetail.province +
                                        " " + addressDetail.city +
                                        " " + addressDetail.district +
                                        " " + mapGeoResultInfo.getSematicDescription());
                            } else {
                                view.setInputText(mapGeoResultInfo.getSematicDescription());
                            }
                        }
                    }
                }

            }

        } else if (requestCode == 61682 && resultCode == Activity.RESULT_OK) {

            // The scanner's "result" text is stored under currentFieldId and copied into the
            // matching type 52 view, with the cursor placed at the end.
            String result = data.getStringExtra("result");

            if (!TextUtils.isEmpty(result)) {

                textValues.remove(currentFieldId);
                textValues.put(currentFieldId, result);
                for (int i = 0; i < allViews.size(); i++) {
                    // The type 52 check keeps the cast to ItemInputViewNew limited to scan views.
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputViewNew inputViewNew = (ItemInputViewNew) allViews.get(i);
                        if (inputViewNew != null) {
                            if (inputViewNew.getSubmitID().equals(currentFieldId)) {
                                inputViewNew.setInputText(textValues.get(currentFieldId));
                                inputViewNew.setSubmitText(textValues.get(currentFieldId));
                                inputViewNew.setSelection(textValues.get(currentFieldId).length());
                            }
                        }


                    }
                }
            }

        }
        // 选择文件回调
        else if (requestCode == 4659 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // FileHelper turns the returned content Uri into a file path; an empty path
                // ignores the pick.
                String picturePath = FileHelper.getPath(CreateDynamicCustomerActivity.this, data.getData());
                if (!TextUtils.isEmpty(picturePath)) {
                    // 1024 * 1024 * 8 = 8,388,608 bytes; a larger file is rejected with a toast
                    // before any upload starts.
                    File avaterFile = new File(picturePath);
                    //限制文件大小不能超过8M
                    if (avaterFile.length() > 1024 * 1024 * 8) {
                        showToast("请选择8M以内的文件");
                        return;
                    }
                    // A fresh one-element list is used for each pick, so the upload callback's
                    // index-based name lookup matches the single uploaded file.
                    selectedPicPaths = new ArrayList<>();
                    selectedPicPaths.add(picturePath);
                    if (selectedPicPaths != null && selectedPicPaths.size() != 0) {
                        uploadFiles(selectedPicPaths);
                    }

                }


            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog and city picker before the window goes away keeps Android from
        // reporting a leaked window.
        dismissDialog();
        dismissCityPicker();
    }

    @Override
    public void addListneer() {

    }

    private void dismissCityPicker() {

        if (cityPicker != null) {
            if (cityPicker.isShowing()) {
                cityPicker.dismiss();
            }
        }
    }

    private void dismissDialog() {

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void initView() {
        // editMode is read here from the intent; the rest of the screen's behavior depends on it.
        editMode = getIntent().getBooleanExtra("editCustomerFLAG", false);
        String title = editMode ? getString(R.string.edit_customer) : getString(R.string.create_customer);
        tl.setTitle(title).setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The close button opens MainActivity.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_dynamic_customer;
    }

    /**
     * The view binder calls this for the submit button. A null from collectFieldInfo means a
     * validation toast was already shown, so nothing is sent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_createCustomerSubmit:
                //提交
                CustomerFieldInfo submitObj = collectFieldInfo();
                if (submitObj == null) {
                    return;
                }
                submitCustomer(submitObj);
                break;
            default:
                break;
        }
    }

    private void submitCustomer(CustomerFieldInfo submitObj) {
        showLoadingDialog();
        // The button stays unclickable while the request runs, which blocks duplicate posts;
        // onFinished turns it back on.
        btn_createCustomerSubmit.setClickable(false);
        HttpRequestUtils.httpPostJson(getSubmitUrl(), new Gson().toJson(submitObj), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_createCustomerSubmit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // A raw BaseResponse is enough here, since only the success flag and the error
                // message are read.
                BaseResponse response = new Gson().fromJson(json, BaseResponse.class);
                if (response.isSuccess()) {
                    if (editMode) {
                        Toast.makeText(mContext, getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, getString(R.string.create_success), Toast.LENGTH_SHORT).show();
                    }
                    // Records a "CustomerEdited" flag in preferences before the screen closes.
                    preferences.setBoolean("CustomerEdited", true);
                    finish();
                } else {
                    Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Walks the fields in server order, and index i becomes each view's viewId. Types 1 and 34
     * give text, 2 and 35 multi-line text, 3 a number, 8 a decimal, 4 email; 5, 6, 7, 9 and 10
     * give selects. Unknown types create no view and are never submitted.
     */
    private void buildForm() {

        for (int i = 0; i < fields.size(); i++) {
            switch (fields.get(i).getFiledType()) {
                case 1:
                    addTextField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2:
                    addTextField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3:
                    addTextField(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4:
                    addTextField(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 5:
                    addSelectField(i);
                    break;
                case 6:
                    addSelectField(i);
                    break;
                case 7:
                    addSelectField(i);
                    break;
                case 8:
                    addTextField(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 9:
                    addSelectField(i);
                    break;
                case 10:
                    addSelectField(i);
                    break;
                case 16://地区
                    addDistrictField(i);
                    break;
                case 25:
                    addNationField(i);
                    break;
                case 26:
                    // Type 26 code field. In create mode it starts disabled with an auto-generate
                    // hint, and the right icon switches to manual entry (enabled and focused) and
                    // back (disabled and cleared), toggling noInputChecked each time. In edit mode
                    // noInputChecked becomes true, so the code must not be empty.
                    scanInputView = new ItemInputViewNew(mContext);
                    configureInputView(i, scanInputView);

                    if (!editMode) {
                        scanInputView.setShowRightView(true);
                        scanInputView.setEnable(false);
                        scanInputView.setRightImageSrc(R.mipmap.icon_edit);
                        scanInputView.setInputHintText(getString(R.string.code_auto_generate));
                        scanInputView.setInputHintTextColor(Color.parseColor("#333333"));

                        scanInputView.setOnRightViewClickListener(() -> {
                            noInputChecked = !noInputChecked;
                            if (scanInputView.isInputEnabled()) {
                                scanInputView.setEnable(false);
                                scanInputView.setInputText("");
                                scanInputView.setInputHintText(getString(R.string.code_auto_generate));
                                scanInputView.setInputHintTextColor(Color.parseColor("#333333"));
                            } else {
                                scanInputView.setInputHintText(getString(R.string.code_input_manually));
                                scanInputView.setInputHintTextColor(Color.parseColor("#999999"));
                                scanInputView.setInputText("");
                                scanInputView.setEnable(true);
                                scanInputView.setFocus(true);
                            }
                        });
                    } else {
                        noInputChecked = !noInputChecked;
                    }

                    if (fields.get(i).isIsShow()) {
                        llCustomerForm.addView(scanInputView);
                    }
                    inputViews.add(scanInputView);
                    allViews.add(scanInputView);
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
                    addTextField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 35:
                    addTextField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 36:
                    addLongitudeField(i);
                    break;
                case 37:
                    addLatitudeField(i);
                    break;
                case 51:
                    addFileField(i);
                    break;
                case 52:
                    addScanInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * False only between an address-picker fill and the next Address text change.
     */
    private boolean addressAutoFill = true;
    /**
     * Upper limit of files per file field, checked before each pick.
     */
    private int maxFileCount = 8;

    /**
     * Used only for the type 26 code field. It always sets TYPE_CLASS_TEXT, and in edit mode it
     * fills the text from the field's stored SelectValueBean value.
     */
    private void configureInputView(int position, ItemInputViewNew inputView) {
        inputView.setInput(true);
        inputView.setFiledType(fields.get(position).getFiledType());
        inputView.setItemTitleText(fields.get(position).getName());
        if (editMode) {
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                inputView.setInputText(valueBean.getValue());
            }
        }
        inputView.setSubmitID(fields.get(position).getID());
        inputView.setRequired(fields.get(position).isIsRequired());
        inputView.setTitleName(fields.get(position).getName());

        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        // Required fields get the "required" hint wording; optional fields get the plain one.
        if (fields.get(position).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_required, fields.get(position).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, fields.get(position).getName()));

        }


        int inputType = InputType.TYPE_CLASS_TEXT;


        inputView.setInputType(inputType);

        inputView.setShowBottomLine(true);
        inputView.setViewID(position);
        inputView.setShowType(fields.get(position).getID());


    }

    /**
     * dialCode is taken from the field value in both modes. In create mode the view then displays
     * defaultDialCode but submits an empty string.
     */
    private void addDialCodeField(final int position) {

        dialCodeView = new SelectItemViewNew(this);

        final String value = fields.get(position).getValue();
        CustomerField.SelectValueBean valueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
        if (valueBean != null) {
            dialCode = valueBean.getValue();
        }
        configureSelectView(position, false, dialCodeView);
        if (!editMode) {
            dialCodeView.setSubmitText("");
            dialCodeView.setSelectedText(defaultDialCode);
        }

        // Only views built before this field are refreshed here; fields built later read dialCode
        // when they are created.
        refreshPhoneDialTexts();
        refreshAreaHints();

        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(dialCodeView);
        }
        selectViews.add(dialCodeView);
        allViews.add(dialCodeView);
    }

    /**
     * For "Area" select views: a non-default dial code clears the selection and shows the
     * not-needed hint; the default or an empty code shows the unchosen hint.
     */
    private void refreshAreaHints() {

        for (SelectItemViewNew item : selectViews) {
            if ("Area".equals(item.getSubmitID())) {
                if (!TextUtils.isEmpty(dialCode)) {
                    if (dialCode.equals(defaultDialCode)) {
                        item.setSelectedHintText(getString(R.string.unchoiced));
                    } else {
                        item.setSelectedHintText(getString(R.string.area_not_needed_hint));
                        item.setSelectedText("");
                        item.setSubmitText("");
                    }
                } else {
                    item.setSelectedHintText(getString(R.string.unchoiced));
                }
            }
        }
    }

    /**
     * Builds the payload from preferences and allViews. It stops at the first view that fails
     * validation and returns null, so only the first invalid field in form order gets a toast.
     * Hidden views are checked too.
     */
    private CustomerFieldInfo collectFieldInfo() {
        CustomerFieldInfo result = new CustomerFieldInfo();

        result.setServiceSpaceID(preferences.getServiceSpaceId());
        result.setServiceNetworkType(preferences.getServiceNetworkType());
        result.setServiceNetworkID(preferences.getServiceNetworkId());
        result.setUserID(preferences.getUserId());
        if (editMode) {
            // The customer ID is sent only in edit mode; create requests leave it unset.
            result.setID(customerId);
        }
        List<CustomerFieldInfo.FieldInfo> fieldInfos = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            BaseView item = allViews.get(i);
            if (validateField(item)) {
                return null;
            }

            CustomerFieldInfo.FieldInfo fieldInfo = buildFieldInfo(item);
            fieldInfos.add(fieldInfo);
        }
        result.setCustomFields(fieldInfos);
        return result;
    }

    private void refreshDialText(ItemInputViewNew item) {

        // The phone prefix is dialCode followed by two spaces.
        item.setDialText(dialCode + "  ");
    }

    private CustomerFieldInfo.FieldInfo buildFieldInfo(BaseView item) {
        CustomerFieldInfo.FieldInfo info = new CustomerFieldInfo.FieldInfo();
        // Each submitted pair is the view's submit ID as key and its submit text as value.
        info.setKey(item.getSubmitID());
        info.setValue(item.getSubmitText());
        return info;
    }


    /**
     * Returns true after showing a toast when the view fails; the first matching branch decides.
     * The type 26 code field is checked against noInputChecked, "USCI" with isIdCard, and
     * FixedPhone and type 34 phones with rules that depend on dialCode. Email checks apply to
     * inputs whose type is 32.
     */
    private boolean validateField(final BaseView view) {
        if (view == null) {
            return false;
        }

        if (view.getFiledType() == 26) {

            if (noInputChecked && TextUtils.isEmpty(view.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else if ("USCI".equals(view.getSubmitID())) {
            if (TextUtils.isEmpty(view.getSubmitText()) && view.isRequired()) {
                Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (!TextUtils.isEmpty(view.getSubmitText()) && !CommonUtil.isIdCard(view.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            // A required type 51 field whose submit text is "[]", meaning no files, fails here.
            if (view != null) {//考虑到为空的情况
                if (view.isRequired()) {
                    if ("[]".equals(view.getSubmitText()) && view.getFiledType() == 51) {
                        Toast.makeText(this, getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }

            }

            if ("FixedPhone".equals(view.getSubmitID())) {
                if (TextUtils.isEmpty(view.getSubmitText()) && view.isRequired()) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!TextUtils.isEmpty(view.getSubmitText()) && "+86".equals(dialCode) && !CommonUtil.isFixedPhone(view.getSubmitText())) {
                    // With "+86" a fixed phone must pass isFixedPhone; with any other dial code it
                    // must pass isNumericWithDash.
                    Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!TextUtils.isEmpty(view.getSubmitText()) && !"+86".equals(dialCode) && !CommonUtil.isNumericWithDash(view.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }

            } else if (view.isRequired()) {
                if (view.isInput()) {
                    if (TextUtils.isEmpty(view.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    } else if (view.getInputType() == 32 && !CommonUtil.isEmail(view.getSubmitText())) {
                        // 32 is InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, the type buildForm
                        // passes for field type 4.
                        Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    } else if (view.getFiledType() == 34 && !TextUtils.isEmpty(view.getSubmitText())) {
                        // Type 34 numbers are checked only when the field is required: isMobile
                        // under "+86", isNumericWithDash otherwise.
                        if ("+86".equals(dialCode) && !CommonUtil.isMobile(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        } else if (!"+86".equals(dialCode) && !CommonUtil.isNumericWithDash(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                } else if (TextUtils.isEmpty(view.getSubmitText())) {
                    // Required select views fail when nothing has been chosen.
                    Toast.makeText(this, getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else if (view.getInputType() == 32 && view != null && view.isRequired() && !CommonUtil.isEmail(view.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (view.getInputType() == 32 && view != null && !view.isRequired() && !TextUtils.isEmpty(view.getSubmitText())
                    && !CommonUtil.isEmail(view.getSubmitText())) {
                // An optional email field is checked only when it is not empty.
                Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;


    }

    /**
     * The checked flags live on the field's own options, so reopening the dialog shows the earlier
     * checks. The dialog is shown before setContentView, which lets the custom layout replace the
     * AlertDialog's default content.
     */
    private void showMultipleSelectDialog(final int position, final SelectItemViewNew selectItemView) {

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = fields.get(position).getOptions();

        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);

        dialog.setContentView(R.layout.dialog_select_two);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.optionView);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.title);
        TextView tvEnsure = (TextView) dialog.getWindow().findViewById(R.id.tv_select_success);
        tvTitle.setText(fields.get(position).getName());
        listView.setAdapter(multipleSelectAdapter);
        dialog.getWindow().findViewById(R.id.iv_del).setOnClickListener(v -> dismissDialog());
        tvEnsure.setOnClickListener(v -> {
            //确定按钮的事件
            StringBuilder resultStr = new StringBuilder();
            // Checked options are joined in option order. With A (key k1) and B (key k2) checked,
            // the view shows "A,B" and submits "k1,k2"; with none checked, both texts become
            // empty.
            StringBuilder resultKeyStr = new StringBuilder();
            List<KeyValueBean> keyValueBeans = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isChecked())
                    keyValueBeans.add(options.get(i));
            }
            for (int i = 0; i < keyValueBeans.size(); i++) {
                resultStr.append(keyValueBeans.get(i).getValue());
                resultKeyStr.append(keyValueBeans.get(i).getKey());
                if (i < keyValueBeans.size() - 1) {
                    resultStr.append(",");
                    resultKeyStr.append(",");
                }
            }
            selectItemView.setSelectedText(resultStr.toString());
            selectItemView.setSubmitText(resultKeyStr.toString());
            dismissDialog();


        });

        // Tapping a row flips both the adapter's selected map and the option's checked flag,
        // keeping the list and the confirm button in step.
        listView.setOnItemClickListener((parent, view, position1, id) -> {
            //点击时修改checkBox的状态
            boolean checked = multipleSelectAdapter.getSelectedMap().get(position1);
            //取反
            multipleSelectAdapter.getSelectedMap().put(position1, !checked);
            options.get(position1).setChecked(!checked);
            multipleSelectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 显示数据选择对话框
     *
     * @param selectItemView 触发事件的view
     */
    private void showSingleSelectDialog(final int position, final SelectItemViewNew selectItemView) {
        // Resets the tapped index, then pre-checks the option whose value equals the view's
        // current text, so the dialog opens showing the existing choice.
        selectedOptionIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        List<KeyValueBean> options = fields.get(position).getOptions();
        if (options.size() > 0) {
            for (KeyValueBean keyValueBean : options) {
                if (keyValueBean.getValue().equals(selectItemView.getSelectedText())) {
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }

        singleSelectAdapter = new DialogKeyValueSelectAdapter(mContext, options);

        dialog.setContentView(R.layout.dialog_select_two);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.optionView);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.title);
        TextView tvEnsure = (TextView) dialog.getWindow().findViewById(R.id.tv_select_success);
        tvTitle.setText(fields.get(position).getName());
        listView.setAdapter(singleSelectAdapter);
        dialog.getWindow().findViewById(R.id.iv_del).setOnClickListener(v -> {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    selectedOptionIndex = -1;
                }
            }
        });
        tvEnsure.setOnClickListener(v -> {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            //确定按钮的事件
            if (selectedOptionIndex == -1) {
                // With nothing tapped, confirming just closes the dialog and the previous value
                // stays.
                return;
            }

            String resultStr = fields.get(position).getOptions().get(selectedOptionIndex).getValue();
            String resultKeyStr = fields.get(position).getOptions().get(selectedOptionIndex).getKey();
            selectItemView.setSelectedText(resultStr);
            selectItemView.setSubmitText(resultKeyStr);
            selectedOptionIndex = -1;

        });

        // initViewMap clears the earlier marks before the tapped row is marked, so only one option
        // stays checked.
        listView.setOnItemClickListener((parent, view, position1, id) -> {
            //点击时修改checkBox的状态
            singleSelectAdapter.initViewMap(fields.get(position).getOptions());
            fields.get(position).getOptions().get(position1).setChecked(true);
            singleSelectAdapter.getSelectedMap().put(position1, true);
            singleSelectAdapter.notifyDataSetChanged();
            selectedOptionIndex = position1;
        });
    }

    /**
     * The selected date is written to both the shown and the submitted text in the same format.
     */
    private void showDatePicker(final SelectItemViewNew selectItemView) {
        DatePickerDialog dialog = new DatePickerDialog(mContext);

        dialog.setOnDateChangeListener(selectedDate -> {
            selectItemView.setSelectedText(dateFormat.format(selectedDate));
            selectItemView.setSubmitText(dateFormat.format(selectedDate));

        });

        dialog.setDisplayText(true, getString(R.string.clear));
        try {
            // Unparseable text, such as an empty field, throws ParseException, which is caught, so
            // the picker opens without a preset date.
            dialog.setDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * 设置选项
     *
     * @param position
     */
    private SelectItemViewNew addSelectField(final int position) {
        SelectItemViewNew item = new SelectItemViewNew(this);
        configureSelectItem(position, item);
        if (fields.get(position).getFiledType() == 16) {
            if (!TextUtils.isEmpty(dialCode)) {
                if (!defaultDialCode.equals(dialCode)) {
                    item.setSelectedHintText(getString(R.string.area_not_needed_hint));
                }
            }
        }

        // The soft keyboard is hidden first; the dialog then depends on the type: 5, 6 and 9
        // single select, 7 date, 10 multiple select.
        item.setOnItemClickListener((view, p) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            switch (fields.get(position).getFiledType()) {
                case 5:
                case 6:
                    showSingleSelectDialog(position, item);
                    break;
                case 7:
                    showDatePicker(item);
                    break;
                case 9:
                    showSingleSelectDialog(position, item);
                    break;
                case 10:
                    showMultipleSelectDialog(position, item);
                    break;
            }

        });

        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(item);
        }
        selectViews.add(item);
        allViews.add(item);
        return item;
    }

    /**
     * Type 52 text field with a scan button. A stored SelectValue text is restored into textValues
     * and the input. The QR result comes back under code 61682 and is written in by
     * onActivityResult.
     */
    private void addScanInputField(final int position, int inputType, boolean multiLine) {

        ItemInputViewNew item = new ItemInputViewNew(mContext);

        item.setItemTitleText(fields.get(position).getName());
        item.setInput(true);
        item.setShowRightView(true);

        String value = fields.get(position).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                textValues.put(fields.get(position).getID(), selectValue.getValue());
                item.setInputText(textValues.get(fields.get(position).getID()));
            }
        }

        item.setOnRightViewClickListener(() -> {
            //点击扫码事件
            if (permissions != null) {
                // A denial of either permission shows the camera toast; only the granted CAMERA
                // result starts QrActivity.
                permissions.requestEach("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe((Permission p) -> {
                    if (!p.granted) {
                        Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                    } else {
                        if (p.name.equals("android.permission.CAMERA")) {

                            currentFieldId = fields.get(position).getID();
                            CreateDynamicCustomerActivity.this.startActivityForResult(new Intent(CreateDynamicCustomerActivity.this, QrActivity.class), 61682);
                        }
                    }
                });
            }

        });

        item.setInputHintText("请扫码或手动输入");

        item.setSubmitID(fields.get(position).getID());
        item.setRequired(fields.get(position).isIsRequired());

        item.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        item.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fields.get(position).isIsRequired()) {
            item.setInputHintText("请输入" + fields.get(position).getName() + "（必填）");
        } else {
            item.setInputHintText("请输入" + fields.get(position).getName());
        }


        item.setInputType(multiLine ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType);
        item.setMultipleInput(multiLine);

        item.setShowBottomLine(true);
        item.setFiledType(fields.get(position).getFiledType());
        item.setViewID(position);
        item.setShowType(fields.get(position).getID());


        inputViews.add(item);
        allViews.add(item);

        if (fields.get(position).isShow()) {
            llCustomerForm.addView(item);
        }
    }


    /**
     * Opens ChooseMaintainStaffActivity with the current staff under staffRequestCode. In edit
     * mode, selectedStaff is first built from the key and value stored in the field.
     */
    private void addStaffField(final int position) {
        staffView = new SelectItemViewNew(this);
        staffView.setOnItemClickListener((view, p) -> {
            Intent staffIntent = new Intent(CreateDynamicCustomerActivity.this, ChooseMaintainStaffActivity.class);
            staffIntent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG, selectedStaff);
            startActivityForResult(staffIntent, staffRequestCode);
        });
        if (editMode) {
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                selectedStaff = new MaintainEmployee();
                selectedStaff.setID(valueBean.getKey());
                selectedStaff.setName(valueBean.getValue());
            }
        }
        configureSelectView(position, false, staffView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(staffView);
        }
        selectViews.add(staffView);
        allViews.add(staffView);
    }


    /**
     * 配置选择控件
     *
     * @param position
     */
    private void configureSelectItem(int position, SelectItemViewNew item) {
        item.setItemText(fields.get(position).getName());
        item.setInput(false);
        item.setViewID(position);
        item.setFiledType(fields.get(position).getFiledType());

        if (editMode) {
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                item.setSubmitText(valueBean.getKey());
                item.setSelectedText(valueBean.getValue());
            }
        }

        if (fields.get(position).isIsRequired()) {
            item.setSelectedHintText(getString(R.string.please_select_required, fields.get(position).getName()));

        } else {
            item.setSelectedHintText(getString(R.string.please_select_tip, fields.get(position).getName()));
        }

        item.setTitleName(fields.get(position).getName());
        item.setRequired(fields.get(position).isIsRequired());
        item.setSubmitID(fields.get(position).getID());

        item.setSelectedTextColor(Color.BLACK);
        item.setShowBottomLine(true);
        item.setItemTextSize(DensityUtil.dip2px(this, 15));
        item.setSelectedTextSize(DensityUtil.dip2px(this, 14));

    }

    /**
     * Shared setup for the special select views. In create mode it only sets the hint, so defaults
     * already written, such as the nation text, stay. In edit mode the stored key and value
     * replace them.
     */
    private void configureSelectView(int position, boolean input, SelectItemViewNew item) {
        if (editMode) {
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                item.setSelectedText(valueBean.getValue());
                item.setSubmitText(valueBean.getKey());
            }
        } else {
            if (fields.get(position).isIsRequired()) {
                item.setSelectedHintText(getString(R.string.please_select_required, fields.get(position).getName()));
            } else {
                item.setSelectedHintText(getString(R.string.please_select_tip, fields.get(position).getName()));
            }
        }


        item.setFiledType(fields.get(position).getFiledType());
        item.setInput(input);
        item.setItemText(fields.get(position).getName());
        item.setViewID(position);
        item.setTitleName(fields.get(position).getName());
        item.setRequired(fields.get(position).isIsRequired());
        item.setSubmitID(fields.get(position).getID());

        item.setSelectedTextColor(Color.BLACK);
        item.setShowBottomLine(true);
        item.setItemTextSize(DensityUtil.dip2px(this, 15));
        item.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * The label picker gets the ids currently held in customerMessage; the initial labels come
     * from the field's list value, a JSON array of key/value pairs.
     */
    private void addLabelField(final int position) {

        labelView = new SelectItemViewNew(CreateDynamicCustomerActivity.this);
        labelView.setOnItemClickListener((view, p) -> {
            Intent intent = new Intent(CreateDynamicCustomerActivity.this, ChooseCustomerFlagActivity.class);
            if (customerMessage != null) {
                intent.putExtra("labelsFlag", customerMessage.getLabelIDs());
            }
            startActivityForResult(intent, labelRequestCode);
        });

        configureSelectView(position, false, labelView);

        String options = fields.get(position).getListValue();
        List<KeyValueBean> keyValueBeans = new Gson().fromJson(options, new TypeToken<ArrayList<KeyValueBean>>() {
        }.getType());
        setLabels(keyValueBeans);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(labelView);
        }
        selectViews.add(labelView);
        allViews.add(labelView);
    }

    /**
     * An empty list clears the shown text but leaves the submit text as it was. customerMessage
     * always receives the joined ids, or null when there are none, so the next picker opens with
     * them.
     */
    private void setLabels(List<KeyValueBean> values) {
        String labels = null;

        if (values != null && values.size() != 0) {

            labels = joinLabelValues(values);
            labelView.setSelectedText(labels);
            labelView.setSubmitText(joinLabelKeys(values));
        } else {
            labelView.setSelectedText("");
        }

        if (customerMessage == null) {
            customerMessage = new CustomerInfo.CustomerMessage();
            customerMessage.setLabelIDs(joinLabelKeys(values));
        } else {
            customerMessage.setLabelIDs(joinLabelKeys(values));
        }


    }

    private String joinLabelValues(List<KeyValueBean> values) {
        StringBuilder labelBuilder = new StringBuilder();
        String result = null;
        if (values != null && values.size() != 0) {
            // Joins values with "、" and then drops the final separator character. For example, A
            // and B give "A、B"; a null or empty list returns null.
            for (KeyValueBean label : values) {
                labelBuilder.append(label.getValue());
                LogUtils.log("gton", "labelBuilder:" + label.getValue());
                labelBuilder.append("、");
            }
            LogUtils.log("gton", "labelBuilder-:" + labelBuilder.toString());
            result = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return result;
    }

    private String joinLabelKeys(List<KeyValueBean> values) {
        StringBuilder labelBuilder = new StringBuilder();
        String result = null;
        if (values != null && values.size() != 0) {
            for (KeyValueBean label : values) {
                labelBuilder.append(label.getKey());

                // Same scheme for keys: k1 and k2 give "k1、k2".
                labelBuilder.append("、");
            }

            result = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }

        return result;
    }

    /**
     * In create mode the nation defaults to "中国" for both texts before configureSelectView, which
     * then only sets the hint.
     */
    private void addNationField(final int position) {
        nationView = new SelectItemViewNew(this);
        nationView.setOnItemClickListener((view, p) -> {
            Intent nationIntent = new Intent(mContext, ChooseNationsActivity.class);
            startActivityForResult(nationIntent, nationRequestCode);
        });

        if (!editMode) {
            nationView.setSelectedText("中国");
            nationView.setSubmitText("中国");
        }
        configureSelectView(position, false, nationView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(nationView);
        }
        selectViews.add(nationView);
        allViews.add(nationView);
    }

    private void addDistrictField(int position) {
        districtView = new SelectItemViewNew(CreateDynamicCustomerActivity.this);

        districtView.setOnItemClickListener((view, p) -> {
            // The picker needs a dial code, and only "+86" opens it, passing the current
            // districtInfo; any other code shows the not-needed hint.
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
                return;
            }
            if (dialCode.equals("+86")) {
                Intent districtIntent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                districtIntent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(districtIntent, districtRequestCode);
            } else {
                Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();
            }
        });


        configureSelectView(position, false, districtView);


        if (editMode) {
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                restoreDistrictText(valueBean.getValue());
            }
        }

        // When dialCode is anything other than the default, including null, the not-needed hint is
        // shown.
        if (!defaultDialCode.equals(dialCode)) {
            districtView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }

        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(districtView);
        }

        selectViews.add(districtView);
        allViews.add(districtView);
    }

    /**
     * Splits the stored "A-B-C" value into province A, city B and district C for districtInfo. It
     * builds geoResult's address detail the same way only when no geoResult exists yet; shorter
     * values fill only the leading parts.
     */
    private void restoreDistrictText(String district) {
        if (!TextUtils.isEmpty(district)) {
            String[] parts = district.split("-");
            applyDistrictParts(parts);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent address = geoResult.getAddressDetail();
                if (address == null) {
                    address = new MapGeoResultInfo.AddressComponent();
                }
                if (parts.length > 0) {
                    address.province = parts[0];
                }
                if (parts.length > 1) {
                    address.city = parts[1];
                }
                if (parts.length > 2) {
                    address.district = parts[2];
                }
                geoResult.setAddressDetail(address);
            }
        }
    }

    private void applyDistrictParts(String[] parts) {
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
     * Copies the picker's province, city, district and semantic description into districtInfo,
     * creating it when it is absent.
     */
    private void updateDistrictInfo(MapGeoResultInfo mapGeoResultInfo) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }

        districtInfo.setProvince(mapGeoResultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(mapGeoResultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(mapGeoResultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(mapGeoResultInfo.getSematicDescription());
    }

    /**
     * Empties the text of every Address input.
     */
    private void clearAddressInputs() {
        for (ItemInputViewNew item : inputViews) {
            if ("Address".equals(item.getSubmitID())) {

                item.setInputText("");

            }
        }
    }

    /**
     * Text input for types 1, 2, 3, 4, 8, 34 and 35. The "Address" field also gets a location
     * button that opens ChooseAddressActivity, and a listener that keeps coordinates in step with
     * typed text.
     */
    private ItemInputViewNew addTextField(final int position, int inputType, boolean isPassword) {
        final ItemInputViewNew item = new ItemInputViewNew(mContext);


        configureTextField(position, inputType, isPassword, item);

        if ("Address".equals(fields.get(position).getID())) {
            item.setRightImageSrc(R.mipmap.icon_address_location);
            item.setShowRightView(true);
            item.setOnRightViewClickListener(() -> {
                Intent addressIntent = new Intent(mContext, ChooseAddressActivity.class);
                startActivityForResult(addressIntent, addressRequestCode);
            });

            // Typing in the address clears the latitude and longitude submit texts and the
            // geocoded location, and stores the typed text as the description. A change right
            // after a picker fill skips this once via addressAutoFill.
            item.setOnTextChangeListener(newText -> {

                if (addressAutoFill) {
                    if (latitudeView != null)
                        latitudeView.setSubmitText("");
                    if (longitudeView != null)
                        longitudeView.setSubmitText("");
                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        geoResult.setSematicDescription(newText);
                    }
                } else {
                    addressAutoFill = true;
                }

                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            });

            // In edit mode the stored address text becomes geoResult's description.
            if (editMode) {
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String value = fields.get(position).getValue();
                CustomerField.SelectValueBean valueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
                if (valueBean != null) {
                    geoResult.setSematicDescription(valueBean.getValue());
                }
            }

        } else if ("Telephone".equals(item.getSubmitID())) {

            // The phone prefix uses dialCode as it stands at build time; later changes arrive
            // through refreshPhoneDialTexts.
            item.setDialText(dialCode + "  ");
        } else if ("FixedPhone".equals(item.getSubmitID())) {
            item.setDialText(dialCode + "  ");
        }

        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(item);
        }

        inputViews.add(item);
        allViews.add(item);
        return item;
    }

    private void configureTextField(final int position, int inputType, boolean isPassword, final ItemInputViewNew item) {
        item.setItemTitleText(fields.get(position).getName());
        item.setInput(true);
        item.setFiledType(fields.get(position).getFiledType());

        if (editMode) {
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                if (item.getFiledType() == 34) {
                    refreshDialText(item);
                }
                item.setInputText(valueBean.getValue());
            }
        } else {
            final int index = position;
            // In create mode each text field gets a DynamicCustomerTextLengthListener bound to
            // this activity and the field's index.
            item.setOnTextLengthChangeListener(new DynamicCustomerTextLengthListener(this, index));
        }

        item.setSubmitID(fields.get(position).getID());
        item.setRequired(fields.get(position).isIsRequired());
        item.setTitleName(fields.get(position).getName());

        item.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        item.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fields.get(position).isIsRequired()) {
            item.setInputHintText(getString(R.string.please_input_required, fields.get(position).getName()));
        } else {
            item.setInputHintText(getString(R.string.please_tip_hint, fields.get(position).getName()));

        }

        // A true isPassword makes the input multi-line with a 500-character limit. A plain number
        // allows 9 characters and a decimal 10; other types keep the view's own limit.
        if (isPassword) {
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            item.setInputLength(500);
        }
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            item.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            item.setInputLength(10);
        }
        item.setInputType(inputType);
        item.setMultipleInput(isPassword);

        item.setShowBottomLine(true);
        item.setViewID(position);
        item.setShowType(fields.get(position).getID());


    }

    /**
     * The latitude view has no click handler. The address picker fills its submit text, and
     * Address edits or district picks clear it.
     */
    private void addLatitudeField(final int viewId) {
        latitudeView = new SelectItemViewNew(this);
        configureSelectView(viewId, false, latitudeView);
        if (fields.get(viewId).isIsShow()) {
            llCustomerForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Same as the latitude field, for longitude.
     */
    private void addLongitudeField(final int viewId) {
        longitudeView = new SelectItemViewNew(this);
        configureSelectView(viewId, false, longitudeView);
        if (fields.get(viewId).isIsShow()) {
            llCustomerForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * Uploads the picked file with the account ids from preferences. correlationId is customerId
     * in edit mode and empty in create mode. The returned paths are added to fileValues under
     * currentFieldId, and the matching file view is refreshed.
     */
    private void uploadFiles(ArrayList<String> picPaths) {
        showLoadingDialog();
        showToast(R.string.uploading_files);
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (editMode) {
            params.put("correlationId", customerId);
        } else {
            params.put("correlationId", "");
        }

        // fileType and type are sent as the fixed values 0 and 570.
        params.put("fileType", 0);
        params.put("type", 570);
        fileUploadUtils.upload(picPaths,
                params,
                ConstantValue.uploadResourceFilesUrl,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            JSONObject jsonObj;
                            try {
                                jsonObj = new JSONObject(result);

                                // A ResultCode other than 0 shows the server's ErrorMsg and adds
                                // nothing.
                                int resultCode = jsonObj.getInt("ResultCode");
                                if (resultCode == 0) {
                                    BaseUploadFilesBean uplodFiles = new Gson().fromJson(result, BaseUploadFilesBean.class);
                                    List<String> filePaths = new ArrayList<>();
                                    for (int j = 0; j < uplodFiles.getResultValue().size(); j++) {


                                        // Stops at the first entry whose result is non-zero and
                                        // shows its message; entries before it are still added.
                                        if (uplodFiles.getResultValue().get(j).getResult() != 0) {
                                            showToast(uplodFiles.getResultValue().get(j).getMessage());
                                            break;
                                        } else {
                                            filePaths.add(uplodFiles.getResultValue().get(j).getFilePath());
                                            if (!TextUtils.isEmpty(uplodFiles.getResultValue().get(j).getTipsMsg())) {
                                                showToast(uplodFiles.getResultValue().get(j).getTipsMsg());
                                            }
                                        }
                                    }

                                    if (fileValues.get(currentFieldId) == null) {
                                        fileValues.put(currentFieldId, new ArrayList<>());
                                    }
                                    // Each entry is named from the picked path at the same index
                                    // and given the returned URL as its address.
                                    for (int i = 0; i < filePaths.size(); i++) {
                                        CeShiBean ceShiBean = new CeShiBean();
                                        ceShiBean.setName(FileUtils.getFileName(selectedPicPaths.get(i)));
                                        ceShiBean.setUrl(filePaths.get(i));
                                        fileValues.get(currentFieldId).add(ceShiBean);

                                    }
                                    for (int i = 0; i < allViews.size(); i++) {
                                        // Only the type 51 view with the current field id is
                                        // refreshed, with the full list and its JSON submit text.
                                        if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 51) {
                                            //将相应id对应的SelectFileViewNew中的图片更新
                                            SelectFileViewNew selectFileViewNew = (SelectFileViewNew) allViews.get(i);
                                            if (selectFileViewNew != null) {
                                                if (selectFileViewNew.getSubmitID().equals(currentFieldId)) {
                                                    selectFileViewNew.updateImages(fileValues.get(currentFieldId));
                                                    selectFileViewNew.setSubmitText(new Gson().toJson(fileValues.get(currentFieldId)));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    showToast(jsonObj.getString("ErrorMsg"));
                                }

                            } catch (JSONException e) {
                                //显示失败消息
                                e.printStackTrace();

                                // A response that is not valid JSON shows the upload-failure
                                // toast.
                                showToast(getString(R.string.upload_failure));
                            }
                            // Picked paths are cleared once the response has been handled.
                            selectedPicPaths.clear();

                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request shows the same upload-failure toast.
                        showToast(getString(R.string.upload_failure));
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The loading dialog opened at the start of the upload is hidden when the
                        // request finishes.
                        hideLoadingDialog();
                    }
                });
    }
}
