/*
 * Shows an exchange dispatch for receipt and posts the user's choice of goods condition and remark
 * back to the server. initData reads the intent extras and builds the three fixed condition
 * options, then loadDetail fetches the record. Its success callback stores the record in
 * receiveBean, and fillViews copies the addresses, accessory and product lists, condition name and
 * remark into the views. The cancel view opens a single-choice dialog that writes the chosen key
 * and name into receiveBean. Submit refuses until a condition is set, then copies the edited
 * remark and the user ids into that same bean and posts it as JSON.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.LogisticsReceiveGoodsAccessoryAdapter;
import com.elneto.esh.adapter.common.LogisticsReceiveGoodsProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeReceviceGoodsBean;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 置换单寄出单收货
 */
public class SaledExchangeReceiveGoodsActivity extends BaseAnnotationActivity {

    /**
     * Written by the view binder, which is why these fields carry no access modifier; they are
     * nulled again on unbind.
     */
    TextView tvSendName, tvSendPhone, tvSendLocation, tvSendeeName, tvSendeePhone, tvSendeeLocation;
    ExpendListView lvAccessory,lvProduct;
    TextView tvState;
    ScrollEditText edit;
    RelativeLayout rl_product, rl_accessory;
    TitleLayout tl;
    Button  btn_submit;

    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private LogisticsReceiveGoodsProductAdapter productAdapter;

    /**
     * Null until loadDetail succeeds; the dialog and submit edit it in place, and the whole object
     * is serialized as the submit body.
     */
    private SaledExchangeReceviceGoodsBean.ResultValueBean receiveBean;

    private String workOrderId;

    /**
     * Record id taken from the "id" extra and appended directly to the detail URL.
     */
    private String id;

    /**
     * Holds the three condition options; the dialog is always given this list, so the reassignment
     * on confirm keeps the same list.
     */
    private List<KeyValueBean> signStates = new ArrayList<>();

    /**
     * Row picked in the open dialog, or -1 when nothing has been picked since the last confirm.
     * Cancelling the dialog leaves it unchanged, so a pick made before cancelling still counts on
     * the next confirm.
     */
    private int selectedSignStateIndex = -1;
    private AlertDialog signStateDialog;
    private DialogKeyValueSelectAdapter signStateDialogAdapter;

    private List<AccessoryItemDetail> accessoryList = new ArrayList<>();

    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();

    private Preferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_receive_goods;
    }

    @Override
    public void initData() {

        id = getIntent().getStringExtra("id");
        preferences = new Preferences(this);

        workOrderId = getIntent().getStringExtra("workOrderId");

        tl.setRightTextVisible(false);

        initSignStates();

        loadDetail();
    }

    @Override
    public void initView() {
        edit.requestFocus();
        edit.setFocusableInTouchMode(true);
        edit.setFocusable(true);
        edit.setCursorVisible(true);
        // The adapters must exist before the detail response arrives, because fillAccessories and
        // fillProducts hand their lists to them.
        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    /**
     * 将地址信息填充到界面
     */
    private void fillAddresses() {
        tvSendName.setText(receiveBean.getSendManName());
        tvSendPhone.setText(receiveBean.getSendManMobile());
        // The area passes through simplifyDashes, and the street is appended directly; a null
        // street becomes empty so the text does not end in "null".
        tvSendLocation.setText(StringUtils.simplifyDashes(receiveBean.getSendManPrintArea()) + (receiveBean.getSendManPrintStreet() == null ? "" : receiveBean.getSendManPrintStreet()));

        tvSendeeName.setText(receiveBean.getRecManName());
        tvSendeePhone.setText(receiveBean.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.simplifyDashes(receiveBean.getRecManPrintArea()) + (receiveBean.getRecManPrintStreet() == null ? "" : receiveBean.getRecManPrintStreet()));
    }

    /**
     * 将配件列表填充到界面
     */
    private void fillAccessories() {
        // The field is replaced by the server's list. A null or empty list hides the section and
        // leaves the adapter's earlier contents untouched.
        accessoryList = receiveBean.getAccessorys();
        if (accessoryList != null && accessoryList.size() != 0) {
            rl_accessory.setVisibility(View.VISIBLE);
            accessoryAdapter.setAccessories(accessoryList);
        } else {
            rl_accessory.setVisibility(View.GONE);
        }
    }

    /**
     * 将产品列表填充到界面
     */
    private void fillProducts() {
        // Same rule as the accessories: no products hides the product section.
        productList = receiveBean.getProducts();
        if (productList != null && productList.size() != 0) {
            rl_product.setVisibility(View.VISIBLE);
            productAdapter.setProducts(productList);
        } else {
            rl_product.setVisibility(View.GONE);
        }
    }

    /**
     * 将签收状态信息填充到界面
     */
    private void fillSignState() {
        tvState.setText(receiveBean.getSignStateName());
    }

    /**
     * 将备注信息填充到界面
     */
    private void fillRemark() {
        edit.setText(receiveBean.getRemark());
    }

    /**
     * 统一填充界面方法
     */
    private void fillViews() {
        fillAddresses();
        fillAccessories();
        fillProducts();
        fillSignState();
        fillRemark();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:

                // There is nothing to submit until the detail has loaded.
                if (receiveBean == null) {
                    return;
                }
                //1.货品情况必填
                if (receiveBean.getSignState()==0) {
                    showToast("请选择物品情况");
                    return;
                }

                //提交前保存用户编辑后的备注
                receiveBean.setRemark(edit.getText().toString());
                // Guards against a double post; submitReceive also makes the button unclickable
                // until the request finishes.
                if (CommonUtil.isNotRapidClick()) {
                    submitReceive();
                }
                break;
            case R.id.cancel:
                // The cancel view opens the condition picker rather than leaving the screen.
                showSignStateDialog(signStates, "货品情况");
                break;
        }
    }

    /**
     * A new dialog and adapter are built on each call. Calling setContentView after show() makes
     * the custom layout replace the alert's own, and the views are then found through the dialog's
     * window.
     */
    private void showSignStateDialog(final List<KeyValueBean> beans, String title) {
        signStateDialog = new AlertDialog.Builder(mContext).create();
        signStateDialog.show();
        signStateDialog.setCanceledOnTouchOutside(false);
        signStateDialogAdapter = new DialogKeyValueSelectAdapter(mContext, beans);
        signStateDialog.setContentView(R.layout.dialog_key_value_select_layout);
        ListView lv = (ListView) signStateDialog.getWindow().findViewById(R.id.lvValue);
        TextView tvTitle = (TextView) signStateDialog.getWindow().findViewById(R.id.tvTitle);
        TextView tvOk = (TextView) signStateDialog.getWindow().findViewById(R.id.btnOk);
        TextView tvEmpty = (TextView) signStateDialog.getWindow().findViewById(R.id.tvEmpty);
        // The empty message appears only when no options are passed; the fixed list of three
        // always shows the list.
        if (beans.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tvEmpty.setText("您还没有选择货品情况");
        }
        tvTitle.setText(title);
        lv.setAdapter(signStateDialogAdapter);
        signStateDialog.getWindow().findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signStateDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the check, so without a pick the toast appears and the
                // user has to reopen the picker.
                signStateDialog.dismiss();
                if (selectedSignStateIndex != -1) {
                    beans.get(selectedSignStateIndex).setChecked(true);
                    // For example, picking the second row gives index 1; its key "2" is parsed to
                    // signState 2, and its name "货品损坏" (goods damaged) is shown in tvState.
                    // Integer.valueOf only accepts numeric keys, and the keys here are "1" to "3".
                    receiveBean.setSignState(Integer.valueOf(beans.get(selectedSignStateIndex).getKey()));
                    receiveBean.setSignStateName(beans.get(selectedSignStateIndex).getValue());
                    fillSignState();
                    signStates = beans;
                    // Reset so the next confirm requires a fresh pick.
                    selectedSignStateIndex = -1;
                } else {
                    showToast("请选择货品情况");
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // initViewMap is called with beans before the tapped position is stored as true,
                // and the redraw shows the mark; the index is kept for the confirm button.
                signStateDialogAdapter.initViewMap(beans);
                signStateDialogAdapter.getSelectedMap().put(position, true);
                signStateDialogAdapter.notifyDataSetChanged();
                selectedSignStateIndex = position;
            }
        });
    }

    /**
     * Cleared first so that repeated calls do not add duplicate options. The keys are strings to
     * fit KeyValueBean and are parsed back to ints on confirm.
     */
    private void initSignStates() {
        signStates.clear();
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("货品完好");
        bean1.setChecked(false);
        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("2");
        bean2.setValue("货品损坏");
        bean2.setChecked(false);
        KeyValueBean bean3 = new KeyValueBean();
        bean3.setKey("3");
        bean3.setValue("未收到货");
        bean3.setChecked(false);
        signStates.add(bean1);
        signStates.add(bean2);
        signStates.add(bean3);
    }

    /**
     * 提交签收情况
     */
    private void submitReceive() {
        // Re-enabled in onFinished, whether the request succeeds or fails.
        btn_submit.setClickable(false);
        showLoadingDialog();
        // The body is the whole loaded record, with the edited remark, the selected condition and
        // these preference ids written over its fields.
        receiveBean.setUserID(preferences.getUserId());
        receiveBean.setServiceNetworkID(preferences.getServiceNetworkId());
        receiveBean.setServiceSpaceID(preferences.getServiceSpaceId());

        HttpRequestUtils.httpPostJson(ConstantValue.saledReceiptUrl, new Gson().toJson(receiveBean), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // ResultCode 0 closes the screen, any other code shows ErrorMsg, and a reply
                    // that cannot be parsed is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadDetail() {
        // id is appended directly after getSaledReceiptUrl, and every later parameter starts with
        // "&", so the base URL must end where the id value goes.
        String loadingUrl = ConstantValue.getSaledReceiptUrl + id + "&userId=" + preferences.getUserId() +
                "&ServiceSpaceID=" + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        HttpRequestUtils.httpGet(loadingUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Runs after success or failure, so the loading dialog is hidden either way.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Gson maps the whole response; only its ResultValue is kept before the views are
                // filled.
                SaledExchangeReceviceGoodsBean bean = new Gson().fromJson(s, SaledExchangeReceviceGoodsBean.class);
                receiveBean = bean.getResultValue();
                fillViews();
            }
        });
    }
}
