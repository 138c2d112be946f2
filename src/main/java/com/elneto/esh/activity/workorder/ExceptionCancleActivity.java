/*
 * Runs the cancel screen for a work order: it reads the order id from the intent, fetches the
 * cancel details, shows the customer name, the ship-back choice and a remark, and posts the edited
 * details back. initData builds the two yes/no options and starts loadDetail, whose success
 * handler stores resultValue and fills the views. submit and the option dialog both read and write
 * that same resultValue, so neither changes anything until the detail request has succeeded. The
 * dialog keeps the tapped row in selectedIndex and copies it into resultValue only on confirm; a
 * successful submit closes the screen.
 */
package com.elneto.esh.activity.workorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.ExceptionCancleBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消工单
 */
public class ExceptionCancleActivity extends BaseAnnotationActivity {
    /**
     * Set by id in ExceptionCancleActivity$$ViewBinder, which is why they are not private;
     * unbinding sets them back to null.
     */
    TextView text_name;
    TextView text_logistics;
    EditText edt_content;
    TitleLayout tl;
    Button btn;

    /**
     * Read from the intent and passed to intent2Main when the title bar's close button is tapped.
     */
    private boolean isFragmentIndexOrder;
    private String workOrderId;
    /**
     * Server detail for this order; null until loadDetail succeeds. It is both what the views show
     * and the body that submit posts, so edits are written into it directly.
     */
    private ExceptionCancleBean.ResultValueBean resultValue;
    /**
     * Two entries in fixed order: index 0 has key "1" (yes) and index 1 has key "0" (no); the
     * confirm handler decides by key, not by position.
     */
    private ArrayList<KeyValueBean> options = new ArrayList<>();
    /**
     * 提示对话框
     */
    private DialogKeyValueSelectAdapter adapter;
    private AlertDialog alertDialog;
    /**
     * 对话框选中的项
     */
    private int selectedIndex = -1;
    /**
     * Key of the last confirmed row; it is only compared with "1" in the confirm handler.
     */
    private String selectedKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exception_cancle;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // The extra key is "workOrderID"; a missing extra leaves workOrderId null, and
        // loadDetail's string concatenation would then put the text null into the URL.
        workOrderId = getIntent().getStringExtra("workOrderID");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // Options are built before loading so the dialog has its rows whenever the user opens it.
        initOptions();
        loadDetail();
    }

    @Override
    public void initView() {
        // Closing the title bar goes to the main screen through intent2Main with the intent's flag
        // instead of just finishing.
        tl.setCloseVisible(true).setRightTextVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });
    }

    /**
     * One handler for both bound clicks, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // A reason is required: with an empty remark a prompt is shown and nothing is
                // sent.
                if (TextUtils.isEmpty(edt_content.getText().toString())) {
                    showToast("请输入取消原因");
                    return;
                }
                // A second guard against repeated taps on top of the binder's debouncing; submit
                // also disables the button while its request runs.
                if (CommonUtil.isNotRapidClick()) {
                    submit();
                }
                break;
            case R.id.option:
                // The dialog asks whether the product must be sent back; the answer sets
                // resultValue's transport flag.
                showSelectDialog("是否需要将产品寄回", options);
                break;
        }
    }

    /**
     * Called once from initData; a second call would append duplicate rows, since options is never
     * cleared.
     */
    private void initOptions() {
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setValue("是");
        keyValueBean1.setKey("1");
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setValue("否");
        keyValueBean2.setKey("0");
        options.add(keyValueBean1);
        options.add(keyValueBean2);
    }

    /**
     * 上传
     */
    private void submit() {
        // With no loaded details there is nothing to post, since the request body is resultValue
        // itself.
        if (resultValue == null) {
            showToast("详情加载失败");
            return;
        }
        // The button stays disabled until onFinished re-enables it, so a second submit cannot
        // start from it meanwhile.
        btn.setClickable(false);
        showLoadingDialog();
        // The remark is copied from the text box at send time, so typing done after the dialog
        // closed is included.
        resultValue.setRemark(edt_content.getText().toString());
        Gson gson = new Gson();
        // The whole detail object, with its edited remark and transport flag, is serialised as the
        // JSON body.
        HttpRequestUtils.httpPostJson(ConstantValue.abnormalCancelUrl, gson.toJson(resultValue),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onSuccess(String res) {
                        super.onSuccess(res);
                        if (res != null) {
                            JSONObject jObj = null;
                            try {
                                jObj = new JSONObject(res);
                                // ResultCode 0 closes the screen; any other code shows the
                                // server's ErrorMsg. A body without these keys throws
                                // JSONException, which is only logged.
                                if (jObj.getInt("ResultCode") == 0) {
                                    finish();
                                } else
                                    showToast(jObj.getString("ErrorMsg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Undoes the two steps taken before the request: the button becomes
                        // clickable again and the loader is hidden.
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showErrToast();
                    }
                });
    }

    /**
     * Called only once resultValue is set. It overwrites the remark box with resultValue's remark,
     * which is why the confirm handler saves the box into resultValue first.
     */
    private void updateViews() {
        text_name.setText(resultValue.getCustomerName());
        // The transport flag is shown as the yes or no text used by the options.
        text_logistics.setText(resultValue.isIsTransport() ? "是" : "否");
        edt_content.setText(resultValue.getRemark());
    }

    /**
     * 获取详情数据
     */
    private void loadDetail() {
        showLoadingDialog();
        // The order id follows the base URL directly, so that constant must already end with its
        // query key; user and service network values come from the stored preferences.
        HttpRequestUtils.httpGet(ConstantValue.getAbnormalCancelUrl + workOrderId +
                        "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String res) {
                        super.onSuccess(res);
                        Gson gson = new Gson();
                        // The response maps onto ExceptionCancleBean, and its ResultValue part
                        // becomes this screen's editable state.
                        ExceptionCancleBean exceptionCancleBean = gson.fromJson(res, ExceptionCancleBean.class);
                        resultValue = exceptionCancleBean.getResultValue();
                        updateViews();
                    }
                });
    }

    /**
     * 显示对话框
     *
     * @param title
     * @param dictionaryList
     */
    private void showSelectDialog(String title, final List<KeyValueBean> dictionaryList) {
        // Clears any selection left from an earlier dialog, so confirming without a tap changes
        // nothing.
        selectedIndex = -1;
        // A new dialog and adapter are built on each tap; the dialog is shown first, then given
        // the custom layout, and the list, title and confirm views are looked up in that layout.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(ExceptionCancleActivity.this, dictionaryList);
        alertDialog.setContentView(R.layout.dialog_pick_service_dispatch);
        ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.lv);
        TextView tvTitle = (TextView) alertDialog.getWindow().findViewById(R.id.tv_title);
        TextView tvConfirm = (TextView) alertDialog.getWindow().findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        listView.setAdapter(adapter);
        alertDialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing drops the tapped row without touching resultValue.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    selectedIndex = -1;
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    // Nothing is applied if no row was tapped or the details never loaded, but the
                    // dialog is still dismissed.
                    if (selectedIndex != -1 && resultValue != null) {
                        selectedKey = dictionaryList.get(selectedIndex).getKey();
                        // Key "1" means send back, so the flag becomes true; any other key gives
                        // false. Example: tapping row 1 and confirming gives key "0" and false.
                        if (selectedKey.equals("1"))
                            resultValue.setIsTransport(true);
                        else
                            resultValue.setIsTransport(false);
                        // The typed remark is saved before updateViews, which would otherwise
                        // reset the box to the old remark.
                        resultValue.setRemark(edt_content.getText().toString());
                        updateViews();
                        selectedIndex = -1;
                    }
                }
            }
        });
        //条目的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //更新适配器
                adapter.initViewMap(dictionaryList);
                //设置选中
                dictionaryList.get(position).setChecked(true);
                // Each tap first reinitialises the adapter's map from the list, then marks the
                // tapped row on the item and in the adapter's selected map and redraws.
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                //设置选中的项
                selectedIndex = position;
            }
        });
    }
}
