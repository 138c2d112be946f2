/*
 * Runs the change screen for a work order: it loads the change details for the order id from the
 * intent, shows the target network name, the logistics choice and a remark, and posts the edited
 * details back. loadDetail stores the server's ResultValue in resultValue and calls updateViews.
 * updateViews also sets the two options' checked state to match the transport flag. The dialog and
 * submit both work on that same resultValue and change nothing until it has loaded. A remark is
 * not required here, and a successful post closes the screen.
 */
package com.elneto.esh.activity.workorder;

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
import com.elneto.esh.domain.workorder.ExceptionChangeBean;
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
 * 变更工单
 */
public class ExceptionChangeActivity extends BaseAnnotationActivity {
    /**
     * Set by id in ExceptionChangeActivity$$ViewBinder, hence not private; unbinding sets them
     * back to null.
     */
    TextView text_name;
    TextView text_logistics;
    EditText edt_content;
    TitleLayout tl;
    Button btn;

    /**
     * Taken from the intent and handed to intent2Main when the title bar is closed.
     */
    private boolean isFragmentIndexOrder;
    private String workOrderId;
    /**
     * Server detail for this order, null until loadDetail succeeds; it is both what the views show
     * and the body that submit posts.
     */
    private ExceptionChangeBean.ResultValueBean resultValue;
    /**
     * Fixed order matters here: updateViews checks index 0 for a true transport flag and index 1
     * for false, matching keys "1" and "0".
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
     * Key of the last confirmed row, compared only with "1".
     */
    private String selectedKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exception_change;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // A missing "workOrderID" extra leaves workOrderId null, and the request URL would then
        // contain the text null.
        workOrderId = getIntent().getStringExtra("workOrderID");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // Options must exist before loadDetail's success runs, because updateViews sets their
        // checked flags by index.
        initOptions();
        loadDetail();
    }

    @Override
    public void initView() {
        // Closing the title bar goes to the main screen through intent2Main with the intent's
        // flag.
        tl.setCloseVisible(true).setRightTextVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });
    }

    /**
     * Shared handler for both bound clicks, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // A remark is optional on this screen; only the rapid-click guard stands before
                // submit.
                if (CommonUtil.isNotRapidClick())
                    submit();
                break;
            case R.id.option:
                // The dialog offers the logistics yes/no choice that sets resultValue's transport
                // flag.
                showSelectDialog("物流选项", options);
                break;
        }
    }

    /**
     * Called once from initData; a second call would append duplicates, since options is never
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
        // Without loaded details there is no body to post, so only the generic error toast is
        // shown.
        if (resultValue == null) {
            showErrToast();
            return;
        }
        // Stays unclickable until onFinished, so a second submit cannot start from the button
        // meanwhile.
        btn.setClickable(false);
        showLoadingDialog();
        // The remark is read from the box at send time, so later edits are included.
        resultValue.setRemark(edt_content.getText().toString());
        Gson gson = new Gson();
        // The whole detail object, with the edited remark and transport flag, is posted as JSON.
        HttpRequestUtils.httpPostJson(ConstantValue.abnormalForwardUrl, gson.toJson(resultValue),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onSuccess(String res) {
                        super.onSuccess(res);
                        if (res != null) {
                            JSONObject jObj = null;
                            try {
                                jObj = new JSONObject(res);
                                // ResultCode 0 closes the screen, and any other code shows the
                                // server's ErrorMsg; a body without these keys throws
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
                        // Undoes the two steps taken before the request by re-enabling the button
                        // and hiding the loader.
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
     * Called only after resultValue is set; it resets the remark box from resultValue, so callers
     * save typed text into it first.
     */
    private void updateViews() {
        text_name.setText(resultValue.getTargetNetworkName());
        text_logistics.setText(resultValue.isIsTransport() ? "是" : "否");
        // Keeps the option items' checked flags in step with the transport flag so they show the
        // current choice: true checks index 0, false checks index 1.
        if(resultValue.isIsTransport()){
            options.get(0).setChecked(true);
            options.get(1).setChecked(false);
        }else{
            options.get(0).setChecked(false);
            options.get(1).setChecked(true);
        }

        edt_content.setText(resultValue.getRemark());
    }

    /**
     * 获取详情数据
     */
    private void loadDetail() {
        showLoadingDialog();
        // The order id follows the base URL directly, so that constant must already end with its
        // query key; user and service network values come from the stored preferences.
        HttpRequestUtils.httpGet(ConstantValue.getAbnormalForwardUrl + workOrderId +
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
                        // The response maps onto ExceptionChangeBean, and its ResultValue part
                        // becomes this screen's editable state.
                        ExceptionChangeBean exceptionChangeBean = gson.fromJson(res, ExceptionChangeBean.class);
                        resultValue = exceptionChangeBean.getResultValue();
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
        // Clears any earlier selection, so confirming without a tap changes nothing.
        selectedIndex = -1;
        // A fresh dialog and adapter are built on each open; the dialog is shown first, then given
        // the custom layout, and its views are looked up in that layout.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(ExceptionChangeActivity.this, dictionaryList);
        alertDialog.setContentView(R.layout.dialog_pick_service_dispatch);
        ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.lv);
        TextView tvTitle = (TextView) alertDialog.getWindow().findViewById(R.id.tv_title);
        TextView tvConfirm = (TextView) alertDialog.getWindow().findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        listView.setAdapter(adapter);
        alertDialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing drops the tapped row and leaves resultValue unchanged.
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
                    // The choice is applied only if a row was tapped and details have loaded;
                    // otherwise the dialog just closes.
                    if (selectedIndex != -1 && resultValue != null) {
                        selectedKey = dictionaryList.get(selectedIndex).getKey();
                        // The remark is saved before updateViews, which would otherwise reset the
                        // box to the old value.
                        resultValue.setRemark(edt_content.getText().toString());
                        // Key "1" sets transport to true and any other key sets false; confirming
                        // row 1 gives key "0", so the flag is false and updateViews checks index
                        // 1.
                        if (selectedKey.equals("1"))
                            resultValue.setIsTransport(true);
                        else
                            resultValue.setIsTransport(false);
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
                // Each tap reinitialises the adapter's map from the list, then marks the tapped
                // row on the item and in the adapter's selected map and redraws.
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                //设置选中的项
                selectedIndex = position;
            }
        });
    }
}
