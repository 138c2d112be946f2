/*
 * Builds a return-visit form at runtime from field definitions fetched from the server, checks the
 * user's entries and posts them back. initData reads the work order id and preferences, then
 * loadData fetches the field list into items, and addViews turns each entry into a form view
 * chosen by its FiledType. Each view is added to views and, when shown, to mLayout. Select, date,
 * rating, scan and file views write their result into the view's submit text, and scanner and file
 * chooser results come back through onActivityResult, routed by currentViewId. The button listener
 * walks views in order, stops at the first invalid field, and otherwise sends every submit ID and
 * text as custom fields.
 */
package com.elneto.esh.fragment.workorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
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
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.workorder.ReturnVisitActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.ReceiptData;
import com.elneto.esh.domain.workorder.ReturnVisitBean;
import com.elneto.esh.domain.workorder.ReturnVisitListBean;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.domain.workorder.SubmitReceiptOrder;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.form.BaseView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ItemInputView;
import com.elneto.esh.view.form.SelectFileView;
import com.elneto.esh.view.form.SelectItemView;
import com.elneto.esh.view.popanddialog.workorder.RatingBarView;
import com.elneto.esh.view.popanddialog.workorder.ShowTextView;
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

public class ReturnVisitSucFragment extends BaseAnnotationFragment {
    /**
     * Filled by the generated view binder; every visible field view is added into this container.
     */
    LinearLayout mLayout;
    Button btn;
    private Preferences preferences;
    private String workOrderId;
    private RxPermissions rxPermissions;

    /**
     * Field definitions from the server, replaced wholesale in loadData; every builder and
     * listener indexes into it by the position the view was built from.
     */
    private List<ReturnVisitBean> items = new ArrayList<>();
    private DialogMultipleSelectAdapter multipleSelectAdapter;//多选Dialog适配器
    private DialogKeyValueSelectAdapter keyValueSelectAdapter;//单选Dialog适配器
    private AlertDialog dialog;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Row tapped in the open single-select dialog; -1 means none, so confirming without a tap
     * changes nothing.
     */
    private int selectedIndex = -1;
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();
    /**
     * Every field view built by addViews, shown or hidden, in server order; the submit listener
     * walks it, and the scanner and upload handlers search it by submit ID and FiledType.
     */
    private ArrayList<BaseView> views = new ArrayList<>();
    private ArrayList<SelectItemView> selectItemViews = new ArrayList<>();
    /**
     * Latest text per scan-input field ID, seeded from preloaded values and overwritten by scanner
     * results.
     */
    private Map<String, String> inputValues = new HashMap<>();
    /**
     * ID of the field that launched the scanner or file chooser, recorded just before launch so
     * onActivityResult and uploadFiles know which view to update.
     */
    private String currentViewId;
    /**
     * Uploaded files per file-field ID; each list is serialized to JSON as that field's submit
     * text.
     */
    private Map<String, ArrayList<CeShiBean>> fileMap = new HashMap<>();
    /**
     * Paths sent in the current upload; uploadFiles reads file names from it by index, and it is
     * cleared after any non-null upload response.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    /**
     * The layout must hold views with ids mLayout and btn, since the view binder requires both.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_return_visit_suc;
    }

    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {
        // Validation runs over views in order and returns at the first failing field, so only one
        // toast is shown and nothing is sent.
        mContext.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ReceiptData.CustomFields> customFields = new ArrayList<>();
                SubmitReceiptOrder submitReceiptOrder = new SubmitReceiptOrder();
                for (BaseView baseView : views) {
                    // A required field whose submit ID is Evalution is checked against the shared
                    // rating rather than its text, so with no tap and no preloaded score rating
                    // stays 0 and submission is blocked.
                    if (baseView != null && baseView.isRequired() && baseView.getSubmitID().equals("Evalution") && rating == 0) {
                        CommonUtil.showToastText(mContext, "请选择" + baseView.getItemTitleText());
                        return;
                    }
                    // A required field with empty submit text gets a prompt that depends on the
                    // field kind: input fields ask the user to type, the others to choose.
                    if (baseView != null && baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText())) {
                        if (baseView.isInput()) {
                            CommonUtil.showToastText(mContext, "请输入" + baseView.getItemTitleText());
                        } else {
                            CommonUtil.showToastText(mContext, "请选择" + baseView.getItemTitleText());
                        }
                        return;
                    }
                    // Input type 32 routes the text through CommonUtil.isEmail; a required field
                    // of this type must pass it.
                    if (baseView.getInputType() == 32 && baseView != null && baseView.isRequired() && !CommonUtil.isEmail(baseView.getSubmitText())) {
                        CommonUtil.showToastText(mContext, "请输入正确的" + baseView.getItemTitleText());
                        return;
                    }
                    // An optional field of the same type may stay empty, but any text it has must
                    // still pass the email check.
                    if (baseView.getInputType() == 32 && baseView != null && !baseView.isRequired() && !TextUtils.isEmpty(baseView.getSubmitText()) && !CommonUtil.isEmail(baseView.getSubmitText())) {
                        CommonUtil.showToastText(mContext, "请输入正确的" + baseView.getItemTitleText());
                        return;
                    }
                    // Hidden fields sit in views as well, so their preloaded values are sent
                    // alongside the visible ones.
                    ReceiptData.CustomFields customFields1 = new ReceiptData.CustomFields();
                    customFields1.setKey(baseView.getSubmitID());
                    customFields1.setValue(baseView.getSubmitText());
                    customFields.add(customFields1);
                }
                // A fixed Status entry with value 1 is appended after all field entries.
                ReceiptData.CustomFields customFields1 = new ReceiptData.CustomFields();
                customFields1.setKey("Status");
                customFields1.setValue("1");
                customFields.add(customFields1);
                submitReceiptOrder.setCustomFields(customFields);
                submitReceiptOrder.setWorkOrderID(workOrderId);
                submitReceiptOrder.setUserID(preferences.getUserId());
                submitReceiptOrder.setServiceNetworkID(preferences.getServiceNetworkId());
                submitReceiptOrder.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
                Log.e("TAG", new Gson().toJson(submitReceiptOrder));
                // The payload is serialized once for the log and again for the request body.
                submit(new Gson().toJson(submitReceiptOrder));
            }
        });
    }

    @Override
    public void initData() {
        // RxPermissions is created before any field view exists, since scan and file views request
        // permissions through it when tapped.
        rxPermissions = new RxPermissions(this);
        // The work order id is read from a static field on ReturnVisitActivity, so that activity
        // must set it before this fragment initializes.
        workOrderId = ReturnVisitActivity.workOrderId;
        preferences = new Preferences(mContext);
        // loadData runs last because its query uses workOrderId and preferences.
        loadData();
    }

    /**
     * Shared by all rating bars: it holds the last value preloaded or tapped on any of them, and
     * the submit check reads it.
     */
    private int rating;
    private ShowTextView showTextView1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 61682 is the request code addInputView uses to open QrActivity; the scanned text comes
        // back in the result extra.
        if (requestCode == 61682) {
            if (resultCode == Activity.RESULT_OK) {
                String ewm = data.getStringExtra("result");
                if (!TextUtils.isEmpty(ewm)) {
                    inputValues.remove(currentViewId);
                    inputValues.put(currentViewId, ewm);
                    // Only the view whose submit ID matches currentViewId and whose FiledType is
                    // 52, the scan-input type in addViews, receives the text.
                    for (int i = 0; i < views.size(); i++) {
                        if (currentViewId.equals(views.get(i).getSubmitID())&&views.get(i).getFiledType()==52) {
                            ItemInputView inputView = (ItemInputView) views.get(i);
                            if (inputView != null && inputView.getSubmitID().equals(currentViewId)) {
                                inputView.setInputText(inputValues.get(currentViewId));
                                inputView.setSubmitText(inputValues.get(currentViewId));
                                // Setting the cursor at the text length places it after the
                                // scanned code.
                                inputView.setSelection(inputValues.get(currentViewId).length());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 4659) {
            // This branch handles the file chooser that openFileChooser starts with request code
            // 4659.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    // FileHelper turns the returned content URI into a file path; if no path can
                    // be resolved, handling ends silently.
                    String path = FileHelper.getPath(mContext, uri);
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    File file = new File(path);
                    // 8 * 1024 * 1024 is 8388608 bytes, so a file of 9000000 bytes is refused with
                    // a toast and not uploaded.
                    if (file.length() > 8 * 1024 * 1024) {
                        showToast("请选择8M以内的文件");
                        return;
                    }
                    if (!TextUtils.isEmpty(path)) {
                        // A fresh one-element list replaces selectedFilePaths, so each upload
                        // carries only the chosen file and uploadFiles pairs it with the first
                        // returned URL.
                        selectedFilePaths = new ArrayList<>();
                        selectedFilePaths.add(path);
                        if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                            uploadFiles(selectedFilePaths);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an attachment field for items[i]: tapping its icon asks for storage permission and
     * opens the file chooser, and a preloaded value fills fileMap and the view's file list.
     */
    private void addFileView(final int i) {
        final SelectFileView selectFileView = new SelectFileView(mContext);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(mContext, 16));
        selectFileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int id) {
                // requestEach emits one Permission per requested name; only a granted storage
                // emission records currentViewId and opens the chooser.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, getString(R.string.permission_storage), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        currentViewId = items.get(i).getID();
                        int remainNum;
                        // Each field holds at most 8 files: with 3 already uploaded remainNum is
                        // 5, and with 8 it is 0, so openFileChooser only shows the limit toast.
                        if (fileMap.get(currentViewId) != null) {
                            remainNum = 8 - fileMap.get(currentViewId).size();
                        } else {
                            remainNum = 8;
                        }
                        openFileChooser(remainNum);
                    }
                });
            }
        });
        selectFileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> beanList) {
                // When the view's list changes, the stored list for this field is refilled in
                // place and the submit text is re-serialized, keeping fileMap and the submit text
                // in step.
                fileMap.get(items.get(i).getID()).clear();
                fileMap.get(items.get(i).getID()).addAll(beanList);
                selectFileView.setSubmitText(new Gson().toJson(beanList));
            }
        });
        selectFileView.setItemText(items.get(i).getName());
        selectFileView.setItemTitleText(items.get(i).getName());
        selectFileView.setViewID(i);
        String currValue = items.get(i).getValue();
        // With no stored value at all, no fileMap entry is made here; uploadFiles creates one on
        // the first upload.
        if (!TextUtils.isEmpty(currValue)) {
            // The stored value is SelectValue JSON whose value is itself a JSON array of CeShiBean
            // entries, so it is parsed in two steps.
            SelectValue selectValue = new Gson().fromJson(currValue, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                ArrayList<CeShiBean> list = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (list != null) {
                    fileMap.put(items.get(i).getID(), list);
                    selectFileView.updateImages(fileMap.get(items.get(i).getID()));
                    selectFileView.setSubmitText(new Gson().toJson(fileMap.get(items.get(i).getID())));
                }
            } else {
                // An empty inner value registers an empty list, giving the field the submit text
                // [].
                fileMap.put(items.get(i).getID(), new ArrayList<CeShiBean>());
                selectFileView.setSubmitText(new Gson().toJson(fileMap.get(items.get(i).getID())));
            }
        }
        selectFileView.setRequired(items.get(i).isIsRequired());
        selectFileView.setSubmitID(items.get(i).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(items.get(i).getFiledType());
        // The view joins views even when hidden, so its submit text is still sent; only visible
        // views are added to mLayout.
        views.add(selectFileView);
        if (items.get(i).isIsShow()) {
            mLayout.addView(selectFileView);
        }
    }

    /**
     * Builds a tap-to-choose row for items[index] and returns it; the FiledType decides on tap
     * which dialog opens.
     */
    private SelectItemView addSelectItemView(final int index) {
        final SelectItemView selectItemView = new SelectItemView(mContext);
        KeyValueBean keyValue = new KeyValueBean();
        selectItemView.setItemText(items.get(index).getName());
        selectItemView.setInput(false);
        selectItemView.setShowBottomLine(true);
        selectItemView.setViewID(index);
        String currValue = items.get(index).getValue();
        if (!TextUtils.isEmpty(currValue)) {
            // A stored value fills the row: by default the option value is displayed and its key
            // becomes the submit text.
            SelectValue selectValue = new Gson().fromJson(currValue, SelectValue.class);
            keyValue.setKey(selectValue.getKey());
            keyValue.setChecked(true);
            keyValue.setValue(selectValue.getValue());
            if (selectValue != null && !TextUtils.isEmpty(selectValue.getValue())) {
                // The Signature field shows a fixed signed label and submits the stored value
                // instead of the key.
                if (items.get(index).getID().equals("Signature")) {
                    selectItemView.setSelectedText("已签名");
                    selectItemView.setSubmitText(selectValue.getValue());
                } else {
                    selectItemView.setSelectedText(selectValue.getValue());
                    selectItemView.setSubmitText(selectValue.getKey());
                }

            } else {
                // When the stored value is empty, the row shows a hint instead of a value.
                setSelectedHint(index, selectItemView);
            }
        } else {
            setSelectedHint(index, selectItemView);
        }
        selectItemView.setFiledType(items.get(index).getFiledType());
        selectItemView.setTitleName(items.get(index).getName());
        selectItemView.setRequired(items.get(index).isIsRequired());
        selectItemView.setSubmitID(items.get(index).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setItemTextSize(DensityUtil.dip2px(mContext, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(mContext, 14));
        selectItemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int id) {
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is closed before a dialog opens; the null checks skip this
                // when no view has focus.
                if (mContext.getCurrentFocus() != null && mContext.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // 6 and 10 open the multiple-select dialog, 7 the date picker and 9 the
                // single-select dialog; any other FiledType makes the tap do nothing.
                switch (items.get(index).getFiledType()) {
                    case 6:
                        showMultipleSelectDialog(index, selectItemView);
                        break;
                    case 7:
                        showDatePicker(selectItemView);
                        break;
                    case 9:
                        showSingleSelectDialog(index, selectItemView);
                        break;
                    case 10:
                        showMultipleSelectDialog(index, selectItemView);
                        break;
                    default:
                        break;
                }
            }
        });
        if (items.get(index).isIsShow()) {
            mLayout.addView(selectItemView);
        }
        selectItemViews.add(selectItemView);
        views.add(selectItemView);
        return selectItemView;
    }

    /**
     * Adds read-only display text for an entry of FiledType 100; showTextView1 keeps only the most
     * recently built one.
     */
    private void addShowTextView(int i) {
        showTextView1 = new ShowTextView(mContext);
        String displayText = items.get(i).getDisplayText();
        showTextView1.setTextContent(displayText);
        if (items.get(i).isIsShow()) {
            mLayout.addView(showTextView1);
        }
        // It joins views too, so the submit loop also visits it and sends an entry for it.
        views.add(showTextView1);
    }

    /**
     * remainNum only decides whether the chooser opens; a GET_CONTENT chooser without a multiple
     * flag returns one document per launch.
     */
    private void openFileChooser(int remainNum) {
        if (remainNum > 0) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("*/*");
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // The result comes back to onActivityResult under request code 4659.
            startActivityForResult(Intent.createChooser(i, "选择文件"), 4659);
        } else {
            showToast("已超出最多上传数量");
        }
    }

    /**
     * Builds a star rating row for items[position] and returns it; a preloaded key of 4 sets
     * rating to 4 and shows 4 stars, while an empty key means 0.
     */
    private BaseView addRatingBarView(final int position) {
        RatingBarView ratingBarView = new RatingBarView(mContext);
        ratingBarView.setItemTitleText(items.get(position).getName());
        ratingBarView.setFiledType(items.get(position).getFiledType());
        ratingBarView.setSubmitID(items.get(position).getID());
        ratingBarView.setRequired(items.get(position).isIsRequired());
        ratingBarView.setTitleName(items.get(position).getName());
        ratingBarView.setInput(false);
        // Like the other builders, the view joins views whether or not it is shown.
        views.add(ratingBarView);
        String value = items.get(position).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                if (selectValue.getKey().equals("")) {
                    rating = 0;
                    ratingBarView.setSubmitText(selectValue.getKey());
                    ratingBarView.setRatingBar(0);
                } else {
                    rating = Integer.valueOf(selectValue.getKey());
                    ratingBarView.setSubmitText(selectValue.getKey());
                    ratingBarView.setRatingBar(Integer.valueOf(selectValue.getKey()));
                }
            }
        }
        if (items.get(position).isIsShow()) {
            mLayout.addView(ratingBarView);
        }
        ratingBarView.setOnItemClickListener(new RatingBarView.OnItemClickListener() {
            @Override
            public void onRatingSelected(int n) {
                // Each tap updates both the shared rating read by the submit check and this view's
                // submit text, so a tap of 3 gives the text 3.
                rating = n;
                ratingBarView.setSubmitText(rating + "");
            }
        });
        return ratingBarView;
    }

    private void loadData() {
        // The query carries the work order id and the user and service network values taken from
        // preferences.
        HttpRequestUtils.httpGet(ConstantValue.getReturnVisitNotEvaluatedUrl + "&workOrderId=" + workOrderId + "&userId=" + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Views are built only when ResultCode is 0; any other code, or a body
                        // that is not valid JSON, leaves the form empty with no message.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            ReturnVisitListBean returnVisitListBean = new Gson().fromJson(result, ReturnVisitListBean.class);
                            // items is replaced by the response list before addViews indexes into
                            // it.
                            items = returnVisitListBean.getResultValue();
                            addViews();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden whether the request succeeded or failed.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Maps each FiledType to a builder: 1, 2, 3, 4 and 8 are text inputs with different keyboards,
     * 2 being multi-line; 6, 7, 9 and 10 are select rows; 41 is a rating bar; 51 a file list; 52 a
     * scan-or-type input; 100 display text. Types not listed build no view and so are left out of
     * the submission.
     */
    private void addViews() {
        for (int i = 0; i < items.size(); i++) {
            switch (items.get(i).getFiledType()) {
                case 1:
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2:
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3:
                    addTextInputView(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4:
                    addTextInputView(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 6:
                    addSelectItemView(i);
                    break;
                case 7:
                    addSelectItemView(i);
                    break;
                case 8:
                    addTextInputView(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 9:
                    addSelectItemView(i);
                    break;
                case 10:
                    addSelectItemView(i);
                    break;
                case 41:
                    addRatingBarView(i);
                    break;
                case 51:
                    addFileView(i);
                    break;
                case 52:
                    addInputView(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 100:
                    addShowTextView(i);
                    break;
            }
        }
    }

    /**
     * Builds a text field with a scan button for items[i]; a preloaded value goes into inputValues
     * and the field text, and a later scan overwrites both.
     */
    private void addInputView(final int i, final int inputType, final boolean isSinger) {
        final ItemInputView inputView = new ItemInputView(mContext);
        inputView.setItemTitleText(items.get(i).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        String value = items.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                inputValues.put(items.get(i).getID(), selectValue.getValue());
                inputView.setInputText(inputValues.get(items.get(i).getID()));
            }
        }
        inputView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (rxPermissions != null) {
                    // Camera and storage are requested together: a denial of either shows the
                    // camera toast, and only a granted camera emission records currentViewId and
                    // launches QrActivity, so one tap opens at most one scanner.
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                        if (!permission.granted) {
                            Toast.makeText(mContext, getString(R.string.permission_camera), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                            currentViewId = items.get(i).getID();
                            Intent intent = new Intent(mContext, QrActivity.class);
                            startActivityForResult(intent, 61682);
                        }
                    });
                }
            }
        });
        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(items.get(i).getID());
        inputView.setRequired(items.get(i).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (items.get(i).isIsRequired()) {
            inputView.setInputHintText("请输入" + items.get(i).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + items.get(i).getName());
        }
        // isSinger adds the multi-line flag to the given type and is also passed on as the view's
        // multi-line setting.
        if (isSinger) {
            inputView.setInputType(inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else {
            inputView.setInputType(inputType);
        }
        inputView.setMultipleInput(isSinger);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(items.get(i).getFiledType());
        inputView.setViewID(i);
        inputView.setShowType(items.get(i).getID());
        inputViews.add(inputView);
        views.add(inputView);
        if (items.get(i).isIsShow()) {
            mLayout.addView(inputView);
        }
    }

    /**
     * Opens a single-choice dialog over the options of items[position]; confirming copies the
     * tapped option's value to the row text and its key to the submit text.
     */
    private void showSingleSelectDialog(final int position, final SelectItemView selectItemView) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // The pending choice is reset on open so a tap left from an earlier dialog is not applied.
        selectedIndex = -1;
        final List<KeyValueBean> list = items.get(position).getOptions();
        // Options are marked by comparing each value with the row's current text, so the current
        // choice shows as checked when the dialog reopens.
        if (list.size() > 0) {
            for (KeyValueBean keyValue : list) {
                if (keyValue.getValue().equals(selectItemView.getSelectedText())) {
                    keyValue.setChecked(true);
                } else {
                    keyValue.setChecked(false);
                }
            }
        }
        keyValueSelectAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.dialog_multiple_item_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        final TextView title = (TextView) dialog.getWindow().findViewById(R.id.title);
        TextView txtConfirm = (TextView) dialog.getWindow().findViewById(R.id.txtConfirm);
        title.setText(items.get(position).getName());
        listView.setAdapter(keyValueSelectAdapter);
        //取消按钮
        (dialog.getWindow().findViewById(R.id.txtCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    // Cancelling clears the pending choice so it cannot carry into the next
                    // confirm.
                    selectedIndex = -1;
                }
            }
        });
        //确定按钮
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // With no row tapped selectedIndex is still -1, and the row keeps its old value.
                if (selectedIndex != -1) {
                    String value = items.get(position).getOptions().get(selectedIndex).getValue();
                    String key = items.get(position).getOptions().get(selectedIndex).getKey();
                    selectItemView.setSelectedText(value);
                    selectItemView.setSubmitText(key);
                    selectedIndex = -1;
                }
            }
        });
        //条目点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // Each tap re-initializes the adapter's map from the options before marking the
                // tapped row, and records position2 for the confirm button.
                keyValueSelectAdapter.initViewMap(items.get(position).getOptions());
                items.get(position).getOptions().get(position2).setChecked(true);
                keyValueSelectAdapter.getSelectedMap().put(position2, true);
                keyValueSelectAdapter.notifyDataSetChanged();
                selectedIndex = position2;
            }
        });
    }

    /**
     * Builds a plain text field for items[i] and returns it; a preloaded key becomes the submit
     * text and its value the shown text.
     */
    private BaseView addTextInputView(final int i, final int inputType, final boolean isSinger) {
        final ItemInputView inputView = new ItemInputView(mContext);
        inputView.setItemTitleText(items.get(i).getName());
        inputView.setInput(true);
        String value = items.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                inputView.setSubmitText(selectValue.getKey());
                inputView.setInputText(selectValue.getValue());
            }
        }
        inputView.setOnTextLengthChangeListener(new ItemInputView.OnTextLengthChangeListener() {
            public void onLengthChanged(int length) {
            }
        });
        // Length limits depend on the exact type: 9 characters for whole numbers, 10 for decimals,
        // and 500 for multi-line text; other types keep the view's own limit.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            inputView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            inputView.setInputLength(10);
        }
        inputView.setFiledType(items.get(i).getFiledType());
        inputView.setSubmitID(items.get(i).getID());
        inputView.setRequired(items.get(i).isIsRequired());
        inputView.setTitleName(items.get(i).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (items.get(i).isIsRequired()) {
            inputView.setInputHintText("请输入" + items.get(i).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + items.get(i).getName());
        }
        int inputTypeNew;
        if (isSinger) {
            inputTypeNew = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            inputView.setInputLength(500);
        } else {
            inputTypeNew = inputType;
        }
        inputView.setInputType(inputTypeNew);
        inputView.setMultipleInput(isSinger);
        inputView.setShowBottomLine(true);
        inputView.setViewID(i);
        inputView.setShowType(items.get(i).getID());
        if (items.get(i).isIsShow()) {
            mLayout.addView(inputView);
        }
        inputViews.add(inputView);
        views.add(inputView);
        return inputView;
    }

    /**
     * Opens a multiple-choice dialog whose checked flags live on the option objects themselves, so
     * choices carry over between openings; cancel closes without writing, and confirm joins every
     * checked option.
     */
    private void showMultipleSelectDialog(int position, final SelectItemView selectItemView) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> list = items.get(position).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(list, mContext);
        dialog.setContentView(R.layout.dialog_multiple_item_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView title = (TextView) dialog.getWindow().findViewById(R.id.title);
        TextView txtConfirm = (TextView) dialog.getWindow().findViewById(R.id.txtConfirm);
        title.setText(items.get(position).getName());
        listView.setAdapter(multipleSelectAdapter);
        //取消按钮
        (dialog.getWindow().findViewById(R.id.txtCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        //确定按钮
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                StringBuilder sbValue = new StringBuilder();
                StringBuilder sbKey = new StringBuilder();
                // With options A, B and C, checking B and C builds ,B,C, which setSelectedValues
                // turns into B,C; checking A and C builds A,C directly.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        // 非首项前加分隔符，开头多余的逗号由setSelectedValues去掉
                        if (i != 0) {
                            sbValue.append(",");
                            sbKey.append(",");
                        }
                        sbValue.append(list.get(i).getValue());
                        sbKey.append(list.get(i).getKey());
                    }
                }
                setSelectedValues(sbValue, sbKey, selectItemView);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap flips the adapter's map entry and the option's own flag together, keeping
                // the two in step.
                boolean isChecked = multipleSelectAdapter.getSelectedMap().get(position);
                multipleSelectAdapter.getSelectedMap().put(position, !isChecked);
                list.get(position).setChecked(!isChecked);
                multipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Signature gets a plain typing prompt; other rows get a choose prompt naming the field,
     * marked as required when isIsRequired is true.
     */
    private void setSelectedHint(int position, SelectItemView selectItemView) {
        if (items.get(position).getID().equals("Signature")) {
            selectItemView.setSelectedHintText("请输入");
        } else {
            if (items.get(position).isIsRequired()) {
                selectItemView.setSelectedHintText("请选择" + items.get(position).getName() + "（必填）");
            } else {
                selectItemView.setSelectedHintText("请选择" + items.get(position).getName());
            }
        }
    }

    /**
     * 将多选的结果设置到该选项的右边name和key field
     *
     * @param sbSelectedValues 所有选中项的Value
     * @param sbSelectedKeys   所有选中项的key
     */
    private void setSelectedValues(StringBuilder sbSelectedValues, StringBuilder sbSelectedKeys, SelectItemView selectItemView) {
        // An empty builder yields 0, so nothing is stripped and an
        // empty string is set. Only one leading comma is ever removed.
        int firstValueChar = sbSelectedValues.toString().length() != 0 ? sbSelectedValues.toString().charAt(0) : 0;
        int firstKeyChar = sbSelectedKeys.toString().length() != 0 ? sbSelectedKeys.toString().charAt(0) : 0;
        if (firstValueChar == ',') {
            selectItemView.setSelectedText(sbSelectedValues.toString().substring(1, sbSelectedValues.toString().length()));
        } else {
            selectItemView.setSelectedText(sbSelectedValues.toString());
        }
        if (firstKeyChar == ',') {
            selectItemView.setSubmitText(sbSelectedKeys.toString().substring(1, sbSelectedKeys.toString().length()));
        } else {
            selectItemView.setSubmitText(sbSelectedKeys.toString());
        }
    }

    /**
     * 显示时间选择器，并设置得到时间到选择器点右边name和key field
     *
     * @param selectItemView 时间选择器
     */
    private void showDatePicker(final SelectItemView selectItemView) {
        // Picking a date writes the same yyyy-MM-dd string to both the shown and the submitted
        // text.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
        datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                selectItemView.setSelectedText(dateFormat.format(date));
                selectItemView.setSubmitText(dateFormat.format(date));
            }
        });
        datePickerDialog.setDisplayText(true, "选择日期");
        try {
            // The row's current text seeds the picker; when it is not in yyyy-MM-dd form the
            // ParseException is only logged and the picker opens without a set date.
            datePickerDialog.setDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    private void submit(String s) {
        // The button stays unclickable until onFinished, so a second tap cannot post the form
        // while a request is running.
        btn.setClickable(false);
        showLoadDialog();
        String api;
        // The static ReturnVisitActivity.isEdited flag chooses the edit endpoint over the save
        // endpoint.
        if (ReturnVisitActivity.isEdited) {
            api = ConstantValue.editReturnVisitUrl;
        } else {
            api = ConstantValue.saveReturnVisitUrl;
        }
        HttpRequestUtils.httpPostJson(api, s, new HttpCommonCallBackListener() {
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
                    JSONObject jsonObject = new JSONObject(result);
                    // On ResultCode 0 the hosting activity is finished; otherwise the server's
                    // ErrorMsg is shown and the form stays open.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("提交成功");
                        mContext.finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 文件上传
     *
     * @param filePaths 文件路径
     */
    private void uploadFiles(final ArrayList<String> filePaths) {
        // Uploads the given paths with work order and account parameters, then appends each
        // returned URL, paired by index with its local file name, to fileMap under currentViewId
        // and refreshes the matching file view.
        showLoadDialog();
        Toast.makeText(mContext, R.string.uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        final Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        params.put("correlationId", workOrderId);
        // fileType and type are fixed values sent with every upload from this form.
        params.put("fileType", 0);
        params.put("type", 110);
        fileUploadUtils.upload(filePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean uploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> fileUrlList = new ArrayList<>();
                            //遇到上传失败的文件时提示并停止收集
                            for (int i = 0; i < uploadFilesBean.getResultValue().size(); i++) {
                                // A nonzero Result stops the loop, so only files before the first
                                // failure are added; a successful entry's tips message is still
                                // shown.
                                if (uploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                fileUrlList.add(uploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(uploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }
                            // A field with no preloaded value gets its list on its first upload.
                            if (fileMap.get(currentViewId) == null) {
                                fileMap.put(currentViewId, new ArrayList<CeShiBean>());
                            }
                            for (int i = 0; i < fileUrlList.size(); i++) {
                                CeShiBean ceShiBean = new CeShiBean();
                                // Names come from selectedFilePaths at the same index as the URL;
                                // because collecting stops at the first failure, the first n paths
                                // line up with the n URLs.
                                ceShiBean.setName(FileUtils.getFileName(selectedFilePaths.get(i)));
                                ceShiBean.setUrl(fileUrlList.get(i));
                                fileMap.get(currentViewId).add(ceShiBean);
                            }
                            for (int i = 0; i < views.size(); i++) {
                                // Only a view that matches currentViewId and has FiledType 51, the
                                // file type in addViews, is cast and refreshed.
                                if (currentViewId.equals(views.get(i).getSubmitID())&&views.get(i).getFiledType()==51) {
                                    SelectFileView selectFileView = (SelectFileView) views.get(i);
                                    if (selectFileView != null && selectFileView.getSubmitID().equals(currentViewId)) {
                                        selectFileView.updateImages(fileMap.get(currentViewId));
                                        selectFileView.setSubmitText(new Gson().toJson(fileMap.get(currentViewId)));
                                    }
                                }
                            }
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A response body that is not valid JSON is reported to the user as a
                        // network error.
                        showToast(getString(R.string.network_error));
                    }
                    // The path list is cleared after every non-null response, whether the upload
                    // succeeded or not.
                    selectedFilePaths.clear();
                }
            }
        });
    }
}
