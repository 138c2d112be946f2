/*
 * Shows one stock in/out order for review and lets the user submit an approve or reject decision.
 * initData reads the record id and title from the launching intent, builds the two audit choices
 * and requests the order. The response fills the header texts and, depending on the order's
 * product type, either the product or the accessory list. A selection dialog writes auditResult
 * and marks the chosen option. The commit click checks that a result exists, and for key 2 that an
 * opinion was typed, before posting the decision and closing the screen on success.
 */
package com.elneto.esh.activity.review;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.accessoryinstorage.AccessoryInStorageDetailAccessoryAdapter;
import com.elneto.esh.adapter.accessoryinstorage.AccessoryInStorageDetailProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryInStorageDetailBean;
import com.elneto.esh.domain.BaseAccessoryBean;
import com.elneto.esh.domain.BaseProductBean;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：出入库单待审核页面
 **/
public class InAndOutReviewDetailAuditActivity extends BaseAnnotationActivity {
    /**
     * Both lists are handed to the adapters in initView and filled in place by showDetail, so
     * these list objects must not be replaced or the adapters stop seeing new rows.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    private DeleteDialog deleteDialog;
    /**
     * Rebuilt by initAuditOptions with keys 1 and 2; the dialog changes their checked flags, so
     * the choice persists between openings.
     */
    private List<KeyValueBean> auditOptions = new ArrayList<>();
    private String recordId;
    private DialogKeyValueSelectAdapter auditAdapter;
    /**
     * -1 means no row has been tapped in the current dialog; the item listener sets it, and it is
     * reset when the dialog opens and after a confirm.
     */
    private int selectedIndex = -1;
    /**
     * Key of the confirmed option; it stays null until a selection is confirmed, and submitAudit
     * sends it as AuditResult.
     */
    private String auditResult;
    /**
     * Holds the open selection dialog; dismissDialog clears it.
     */
    private AlertDialog auditDialog;
    /**
     * Package-private so the binder class in this package can assign them; they are null until
     * bound and again after unbinding.
     */
    TextView tv_warehose;
    TextView tv_warehose_text;
    TextView tv_type_text;
    TextView tv_take_user_text;
    TextView tv_type;
    TextView tv_take_user;
    TextView tv_make_user;
    TextView tv_date;
    TextView tv_code;
    TextView tv_accessory_type;
    TextView tv_remark;
    ExpendListView list_product;
    ExpendListView list_accessory;
    TextView tv_approval_result;
    EditText et_approval_content;
    TextView tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_out_review_detail;
    }

    @Override
    public void initView() {
        // The adapters are created over the field lists before any data arrives and show empty
        // lists until showDetail fills them.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        deleteDialog = new DeleteDialog(InAndOutReviewDetailAuditActivity.this);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // An empty string matches neither key, so neither option's checked flag is set here.
        initAuditOptions("");
        // If the extra is absent this is null; string concatenation then puts the text null into
        // the request URL.
        recordId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        loadDetail();
    }

    private void loadDetail() {
        // The service space id is appended straight after the base URL constant, followed by the
        // named network id and record id parameters.
        String url = ConstantValue.getStockOrderUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="+getPreferences().getServiceNetworkId()
                + "&id="+recordId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading indicator once the request completes.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing ResultCode makes getInt throw, which leads to the failure
                        // toast; any nonzero code leaves the screen unchanged and shows no
                        // message.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            // The same response string is then mapped in full onto the bean with
                            // Gson to reach the typed result value.
                            AccessoryInStorageDetailBean inStorageDetailBean = new Gson().fromJson(result,
                                    AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean resultValue = inStorageDetailBean.getResultValue();
                            showDetail(resultValue);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("数据加载失败");
                }
            }
        });
    }

    private void dismissDialog() {
        // The reference is cleared only when the dialog was showing; a dialog that is not showing
        // keeps its reference.
        if (auditDialog != null && auditDialog.isShowing()) {
            auditDialog.dismiss();
            auditDialog = null;
        }
    }

    private void submitAudit() {
        String url = ConstantValue.auditStockOrderUrl;
        // Shown before the post and hidden in onFinished.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ID", recordId);
        params.put("AuditResult", auditResult);
        params.put("ApproverID", getPreferences().getUserId());
        params.put("ApproverName", getPreferences().getUserName());
        // Sent as typed, and it may be empty when the result is key 1.
        params.put("AuditMsg", et_approval_content.getText().toString());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // Appending an empty string turns the value into text for the string-only map.
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType() +"");
        params.put("userId", getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // An unparsable response lands in the catch, where the outcome is reported as
                    // unknown because the decision may already have been applied.
                    JSONObject resultObject = new JSONObject(result);
                    int resultCode = resultObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("审核成功");
                        finish();
                    } else {
                        // A failed audit shows the server's ErrorMsg and keeps the screen open;
                        // getString throws if that key is missing, which also leads to the catch.
                        showToast(resultObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("审核结果未知，请刷新列表确认后再操作");
                }
            }
        });
    }

    /**
     * Single click target for the four views the binder wires up; it switches on the view id, and
     * any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // The guard keeps repeated taps from re-showing a dialog that is already open.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessageText("您确认删除吗？");
                }
                break;
            case R.id.tv_approval:
                // Passes the shared auditOptions list, so the dialog's checked flags carry over to
                // later openings.
                showAuditDialog(auditOptions, "审核处理");
                break;
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_commit:
                // Commit is refused until a result has been confirmed in the dialog. For key 2 an
                // opinion must also be typed, while key 1 may be sent without one.
                if (TextUtils.isEmpty(auditResult)) {
                    showToast("请选择审核处理结果");
                    return;
                } else if (auditResult.equals("2")) {
                    if (TextUtils.isEmpty(et_approval_content.getText().toString())) {
                        showToast("请输入审核意见");
                        return;
                    }
                }
                submitAudit();
                break;
        }
    }

    /**
     * Clears the list first, so repeated calls always leave exactly two entries. The argument
     * picks which option is pre-checked, and any value other than 1 or 2 leaves both flags as they
     * were constructed.
     */
    private void initAuditOptions(String auditResult) {
        auditOptions.clear();
        KeyValueBean pass = new KeyValueBean();
        pass.setKey("1");
        pass.setValue("通过");

        KeyValueBean notPass = new KeyValueBean();
        notPass.setKey("2");
        notPass.setValue("不通过");
        if (auditResult.equals("1")) {
            pass.setChecked(true);
            notPass.setChecked(false);
        } else if (auditResult.equals("2")) {
            notPass.setChecked(true);
            pass.setChecked(false);
        }

        auditOptions.add(pass);
        auditOptions.add(notPass);
    }

    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean detailBean) {
        // Two category names get the shorter label and every other name gets the longer one; the
        // category name must be non-null, since equals is called on it.
        if (detailBean.getCategoryName().equals("员工退料") || detailBean.getCategoryName().equals("员工领料")) {
            tv_take_user_text.setText("出入库人员");
        } else {
            tv_take_user_text.setText("出入库单位(人员)");
        }
        tv_type.setText(detailBean.getCategoryName());
        tv_take_user.setText(detailBean.getRecipientName());
        tv_warehose.setText(detailBean.getWarehouseName());
        tv_make_user.setText(detailBean.getOperatorName());
        tv_date.setText(detailBean.getCreateTime());
        tv_code.setText(detailBean.getNumber());
        // Label and list each key off product type on their own. Type 1 gets the first label and
        // fills the accessory list, type 2 gets the second label and fills the product list, and a
        // value such as 3 gets the second label and fills the accessory list.
        tv_accessory_type.setText(detailBean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(detailBean.getRemark());
        if (detailBean.getProductType() == 2) {
            // Rows are appended without clearing; loadDetail runs once from initData, so each list
            // is filled once.
            productList.addAll(detailBean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(detailBean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        //加载审核结果
        if (detailBean.getState() == 2) {//已审核
            if (detailBean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            }else if (detailBean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            }else {
                tv_approval_result.setText("未知");
            }
        }
    }

    /**
     * Builds a new dialog on each call over the given options. A row tap only marks the adapter's
     * checked state and remembers its position, and confirm copies that choice into auditResult,
     * the result text and the options' checked flags. Closing through the quit view leaves the
     * earlier choice unchanged.
     */
    private void showAuditDialog(final List<KeyValueBean> options, String title) {
        // Reset so that a tap from an earlier dialog cannot carry over.
        selectedIndex = -1;
        auditDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first; its content is then replaced by the custom layout, whose
        // views are looked up through the window.
        auditDialog.show();
        // Touching outside does not close it, so the dialog ends only through the quit or confirm
        // views.
        auditDialog.setCanceledOnTouchOutside(false);
        auditAdapter = new DialogKeyValueSelectAdapter(this, options);
        auditDialog.setContentView(R.layout.dialog_key_value_select);
        ListView listView = (ListView) auditDialog.getWindow().findViewById(R.id.list_view);
        TextView tvTitle = (TextView) auditDialog.getWindow().findViewById(R.id.tv_title);
        TextView tvConfirm = (TextView) auditDialog.getWindow().findViewById(R.id.tv_confirm);
        TextView emptyContent = (TextView) auditDialog.getWindow().findViewById(R.id.empty_content);
        // With the two options from initAuditOptions, the list branch is taken; the empty message
        // appears only for an empty list.
        if (options.size() > 0) {
            emptyContent.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyContent.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyContent.setText("您还没有添加在保状态");
        }
        tvTitle.setText(title);
        listView.setAdapter(auditAdapter);
        auditDialog.getWindow().findViewById(R.id.iv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the choice is applied; the choice comes from
                // selectedIndex, which the item listener wrote.
                dismissDialog();
                if (selectedIndex != -1) {
                    // For example, tapping the second row sets selectedIndex to 1, so auditResult
                    // becomes 2 and the result text takes that option's label.
                    auditResult = options.get(selectedIndex).getKey();
                    tv_approval_result.setText(options.get(selectedIndex).getValue());
                    // Every option is unchecked before the chosen one is checked, so exactly one
                    // stays marked for the next opening.
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's position map is reset from the options and then only the tapped
                // position is marked; the options' own flags change only on confirm.
                auditAdapter.resetCheckedStates(options);
                auditAdapter.getCheckedStates().put(position, true);
                auditAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }
}
