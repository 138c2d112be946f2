/*
 * Form for recording a failed return visit. initData fills two fixed option lists, fail reasons
 * and follow-up actions. Tapping fail_reason or follow_up opens a single-choice dialog, and saving
 * it writes the chosen label into the matching TextView and its key into failReasonCode or
 * followUpCode. The submit button needs both codes, then posts them with the typed description,
 * the work order id and the user and network ids from Preferences. The post goes to the edit URL
 * or the save URL depending on ReturnVisitActivity.isEdited, and success finishes the host
 * activity. Both dialogs share the selectedIndex, dialog and selectAdapter fields, so only one
 * dialog is in use at a time.
 */
package com.elneto.esh.fragment.workorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.ReturnVisitActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.ReceiptData;
import com.elneto.esh.domain.workorder.SubmitReceiptOrder;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnVisitErrFragment extends BaseAnnotationFragment{

    TextView tv;//回访失败原因
    TextView tv_todo;//回访后续操作
    EditText edit;//回访描述
    Button btn;//提交回访

    private List<KeyValueBean> failReasons = new ArrayList<>();
    private List<KeyValueBean> followUpOptions = new ArrayList<>();
    private DialogKeyValueSelectAdapter selectAdapter;
    /**
     * Index of the row tapped in the open dialog; -1 means none. It is reset when each dialog
     * opens and after a successful save.
     */
    private int selectedIndex = -1;
    private AlertDialog dialog;
    /**
     * An empty string means not chosen yet; onViewClicked checks both codes with TextUtils.isEmpty
     * before submitting.
     */
    private String failReasonCode="";
    private String followUpCode="";
    private Preferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_return_visit_err;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        initFailReasons();
        initFollowUpOptions();
        // Preferences is created here because submitVisit reads the user id and service network id
        // from it.
        preferences = new Preferences(mContext);
    }

    @Override
    public void initView() {

    }

    public void onViewClicked(View view) {
        // Ids come from the bound views: fail_reason and follow_up open dialogs, and btn submits.
        switch (view.getId()) {
            case R.id.fail_reason:
                showFailReasonDialog(failReasons,"回访失败原因");
                break;
            case R.id.follow_up:
                showFollowUpDialog(followUpOptions,"回访后续操作");

                break;
            case R.id.btn:

               // The fail reason is checked first, so with neither value chosen only the
               // fail-reason toast appears and nothing is sent.
               if (TextUtils.isEmpty(failReasonCode)){
                   showToast("请选择回访失败原因");
                   return;
               }

                if (TextUtils.isEmpty(followUpCode)){
                    showToast("请选择回访后续操作");
                    return;
                }

                submitVisit();

                break;
        }
    }

    /**
     * 提交失败回访
     */
    private void submitVisit() {

        // The button is made unclickable until onFinished makes it clickable again, so a second
        // submit cannot start while the request is pending.
        btn.setClickable(false);
        showLoadDialog();
        SubmitReceiptOrder submit = new SubmitReceiptOrder();
        List<ReceiptData.CustomFields> customFieldsList = new ArrayList<>();

        // Status is always sent as "2". The other fields carry the two chosen keys and the typed
        // description.
        ReceiptData.CustomFields filed1 = new ReceiptData.CustomFields();
        filed1.setKey("Status");
        filed1.setValue("2");
        ReceiptData.CustomFields filed2 = new ReceiptData.CustomFields();
        filed2.setKey("FailureType");
        filed2.setValue(failReasonCode);

        ReceiptData.CustomFields filed3 = new ReceiptData.CustomFields();
        filed3.setKey("FailureOperType");
        filed3.setValue(followUpCode);

        ReceiptData.CustomFields filed4 = new ReceiptData.CustomFields();
        filed4.setKey("Description");
        filed4.setValue(edit.getText().toString());

        // Fields are sent in the order Status, FailureType, Description, FailureOperType.
        customFieldsList.add(filed1);
        customFieldsList.add(filed2);
        customFieldsList.add(filed4);
        customFieldsList.add(filed3);

        submit.setCustomFields(customFieldsList);
        // Both workOrderId and isEdited are static fields of ReturnVisitActivity, so that activity
        // must have set them before this fragment submits.
        submit.setWorkOrderID(ReturnVisitActivity.workOrderId);
        submit.setUserID(preferences.getUserId());
        submit.setServiceNetworkID(preferences.getServiceNetworkId());

        // When isEdited is true the edit URL is used; otherwise the save URL.
        String url = ReturnVisitActivity.isEdited? ConstantValue.editReturnVisitUrl:ConstantValue.saveReturnVisitUrl;
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(submit), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String res) {
                super.onSuccess(res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // On 0 the host activity closes. Any other code shows ErrorMsg from the
                    // response, and a missing ErrorMsg raises a JSONException that is only
                    // printed.
                    if (0 == resultCode) {
                        showToast("提交成功");
                        mContext.finish();
                    } else {
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The button is made clickable again and the dialog hidden here, for both success
                // and error responses.
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });

    }

    /**
     * 初始化回访后续操作
     */
    private void initFollowUpOptions() {
        // Cleared first so that calling initData again does not add the two options a second time.
        followUpOptions.clear();
        KeyValueBean item1 = new KeyValueBean();
        // These keys are what followUpCode receives and what is sent as FailureOperType.
        item1.setKey("1");
        item1.setValue("继续回访");
        item1.setChecked(false);
        KeyValueBean item2 = new KeyValueBean();
        item2.setKey("2");
        item2.setValue("不再回访，继续执行流程后续节点");
        item2.setChecked(false);
        followUpOptions.add(item1);
        followUpOptions.add(item2);
    }

    /**
     * 初始化回访失败原因
     */
    private void initFailReasons() {
        // Cleared first for the same reason as the follow-up list; keys "1" to "3" become
        // failReasonCode, sent as FailureType.
        failReasons.clear();

        KeyValueBean item1 = new KeyValueBean();
        item1.setKey("1");
        item1.setValue("无法联系客户");
        item1.setChecked(false);

        KeyValueBean item2 = new KeyValueBean();
        item2.setKey("2");
        item2.setValue("客户不方便");
        item2.setChecked(false);

        KeyValueBean item3 = new KeyValueBean();
        item3.setKey("3");
        item3.setValue("其他");
        item3.setChecked(false);
        failReasons.add(item1);
        failReasons.add(item2);
        failReasons.add(item3);
    }
    /**
     * 显示回访后续操作Dialog
     */
    private void showFollowUpDialog(final List<KeyValueBean> options, final String title) {
        // Resetting the index here means a row tapped in an earlier dialog cannot be saved by this
        // one.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // show() comes before setContentView because an AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.dialog_string_select);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.mListView);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_Title);
        TextView tv_save = (TextView) dialog.getWindow().findViewById(R.id.tv_Save);
        TextView tvNoContent = (TextView) dialog.getWindow().findViewById(R.id.tv_noContent);
        // With an empty options list the hint text replaces the list. The two fixed lists built in
        // initData are never empty.
        if (options.size() > 0) {//如果项为空，则显示提示文字
            tvNoContent.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tvNoContent.setText("您还没有选择数据");
        }
        tv_title.setText(title);
        lv.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Example: the user taps the second row (i = 1) and then Save, so tv_todo shows
                // the second label and followUpCode becomes "2". Saving without a tap shows a
                // toast built from "请选择" and the title.
                if (selectedIndex != -1) {
                    tv_todo.setText(options.get(selectedIndex).getValue());
                    followUpCode = options.get(selectedIndex).getKey();
                    options.get(selectedIndex).setChecked(true);
                    // options is the list that onViewClicked passed in, so this assignment keeps
                    // the same list object.
                    followUpOptions = options;
                    selectedIndex =-1;
                } else {
                    showToast("请选择" + title);
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position is marked in the adapter's selected map and the list
                // redrawn; selectedIndex records it for Save.
                selectAdapter.initViewMap(options);
                selectAdapter.getSelectedMap().put(i, true);
                selectAdapter.notifyDataSetChanged();
                selectedIndex = i;
            }
        });
    }

    /**
     *  显示回访失败原因Dialog
     */

    private void showFailReasonDialog(final List<KeyValueBean> options, final String title) {
        // Works like showFollowUpDialog, but saving writes into tv and failReasonCode and uses a
        // fixed toast text.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.dialog_string_select);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.mListView);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_Title);
        TextView tv_save = (TextView) dialog.getWindow().findViewById(R.id.tv_Save);
        TextView tvNoContent = (TextView) dialog.getWindow().findViewById(R.id.tv_noContent);
        if (options.size() > 0) {//如果项为空，则显示提示文字
            tvNoContent.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tvNoContent.setText("您还没有选择回访失败原因");
        }
        tv_title.setText(title);
        lv.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Example: the user taps the first row (i = 0) and saves, so tv shows that
                // reason's label and failReasonCode becomes "1".
                if (selectedIndex != -1) {
                    tv.setText(options.get(selectedIndex).getValue());
                    failReasonCode = options.get(selectedIndex).getKey();
                    options.get(selectedIndex).setChecked(true);
                    failReasons = options;
                    selectedIndex=-1;
                } else {
                    showToast("请选择回访失败原因");
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same selection steps as the follow-up dialog: the tap is marked in the adapter
                // and the index kept until Save.
                selectAdapter.initViewMap(options);
                selectAdapter.getSelectedMap().put(i, true);
                selectAdapter.notifyDataSetChanged();
                selectedIndex = i;
            }
        });
    }
}
