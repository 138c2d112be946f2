/*
 * Screen for cancelling a work order, or for editing an existing cancellation when the "isEdited"
 * extra is true. initData reads the order id and builds the two yes/no options for whether the
 * product is shipped back. In edit mode it also fetches the saved cancellation to prefill the
 * remark and the choice. Tapping the logistics row opens a list dialog, and a confirmed selection
 * sets isTransport and its label. The submit button checks both inputs, posts JSON to the edit or
 * cancel endpoint, and closes the screen when ResultCode is 0.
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
import com.elneto.esh.domain.workorder.WorkOrderCancleBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderCancleActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    Button btn;
    TextView text_logistics;
    EditText edt_content;
    /**
     * Position tapped in the open dialog, or -1 when nothing has been picked since the dialog
     * opened; it is reset on open, cancel and confirm.
     */
    private int selectedIndex = -1;

    private String workOrderId;

    private ArrayList<KeyValueBean> options = new ArrayList<>();
    private DialogKeyValueSelectAdapter adapter;
    private AlertDialog dialog;
    /**
     * Holds the key "1" or "0" of the chosen option and stays null until the user confirms a
     * choice or fillViews sets it; the submit check relies on this.
     */
    private String isTransport;//是否需要寄回
    private boolean isEdited;//是否是编辑
    private WorkOrderCancleBean.ResultValueBean resultValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_cancle;
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderID");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        // An empty key matches neither branch in buildOptions, so both options start unchecked.
        buildOptions("");
        if (isEdited) {
            loadDetail();
        }

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setBackVisible(true).setRightTextVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main();
            }
        });
    }


    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Checks run in order, shipping choice first, then remark; the first failure shows
                // its toast and returns. Example: isTransport "1" with an empty remark shows the
                // second toast and sends nothing.
                if (TextUtils.isEmpty(isTransport)) {
                    showToast("请选择是否需要将产品寄回");
                    return;
                }
                if (TextUtils.isEmpty(edt_content.getText().toString())) {
                    showToast("请输入取消原因");
                    return;
                }
                // submit runs only when CommonUtil.isNotRapidClick returns true, in addition to
                // the debouncing listener from the binder.
                if (CommonUtil.isNotRapidClick()) {
                    submit();
                }
                break;
            case R.id.logistics:
                showSelectDialog("是否需要将产品寄回", options);
                break;
        }
    }

    /**
     * Rebuilds the shared options list in place, always yes (key "1") then no (key "0"), so dialog
     * positions 0 and 1 map to those keys. The key argument decides which option starts checked;
     * any other value leaves both at the bean's default. key must be non-null because equals is
     * called on it.
     */
    private void buildOptions(String key) {
        options.clear();
        KeyValueBean yesOption = new KeyValueBean();
        yesOption.setValue("是");
        yesOption.setKey("1");
        KeyValueBean noOption = new KeyValueBean();
        noOption.setValue("否");
        noOption.setKey("0");
        if (key.equals("1")) {
            yesOption.setChecked(true);
            noOption.setChecked(false);
        } else if (key.equals("0")) {
            yesOption.setChecked(false);
            noOption.setChecked(true);
        }
        options.add(yesOption);
        options.add(noOption);
    }

    /**
     * Runs only after loadDetail has set resultValue. It turns the boolean IsTransport into the
     * "1"/"0" key form used elsewhere and rebuilds options so the dialog opens with the saved
     * answer checked.
     */
    private void fillViews() {
        edt_content.setText(resultValue.getRemark());
        text_logistics.setText(resultValue.isIsTransport() ? "是" : "否");
        isTransport = resultValue.isIsTransport() ? "1" : "0";
        buildOptions(isTransport);
    }

    private void loadDetail() {
        // The query is built by concatenating the order id and three preference values onto
        // getCancelUrl. A ResultCode other than 0, or a body that fails to parse, leaves the views
        // unfilled.
        HttpRequestUtils.httpGet(ConstantValue.getCancelUrl + workOrderId+"&userId="+getPreferences().getUserId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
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
                        JSONObject json = new JSONObject(result);
                        // getInt throws JSONException when ResultCode is missing, which goes to
                        // the catch below.
                        if (json.getInt("ResultCode") == 0) {
                            WorkOrderCancleBean bean = new Gson().fromJson(result, WorkOrderCancleBean.class);
                            resultValue = bean.getResultValue();
                            fillViews();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Each call creates a new dialog and adapter over the given list. setContentView runs after
     * show, and the list, title and button views are then looked up through the dialog's window.
     */
    private void showSelectDialog(String title, final List<KeyValueBean> options) {
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.dialog_key_value_select);
        ListView listView = (ListView) dialog.getWindow()
                .findViewById(R.id.list_view);
        TextView tv_dialog_title = (TextView) dialog.getWindow()
                .findViewById(R.id.tv_dialog_title);
        TextView tv_submit = (TextView) dialog.getWindow()
                .findViewById(R.id.tv_submit);
        tv_dialog_title.setText(title);
        listView.setAdapter(adapter);
        dialog.getWindow()
                .findViewById(R.id.tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            selectedIndex = -1;
                        }
                    }
                });


        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    // Confirming with nothing tapped only closes the dialog, leaving isTransport
                    // and the label unchanged. Example: tap position 1 and confirm, and
                    // isTransport becomes "0" and the label shows the no text.
                    if (selectedIndex != -1) {
                        isTransport = options.get(selectedIndex).getKey();
                        text_logistics.setText("1".equals(isTransport) ? "是" : "否");
                        selectedIndex = -1;
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The tapped bean is marked checked in the same list the caller passed in, so the
                // change stays on options after the dialog closes.
                adapter.initViewMap(options);
                options.get(position).setChecked(true);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                selectedIndex = position;
            }// 响应列表中选项点击事件
        });
    }

    private void submit() {
        // Made unclickable until onFinished below re-enables it, so taps are ignored while the
        // request is pending.
        btn.setClickable(false);
        showLoadingDialog();
        String url = isEdited ? ConstantValue.editCancelUrl : ConstantValue.cancelWorkOrderUrl;
        Map<String, Object> map = new HashMap<>();
        map.put("WorkOrderID", workOrderId);
        map.put("UserID", getPreferences().getUserId());
        map.put("Remark", edt_content.getText().toString());
        // Sent as a boolean by comparing the key with "1"; onViewClicked has already made sure
        // isTransport is not empty.
        map.put("IsTransport", isTransport.equals("1"));
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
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
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("ResultCode") == 0) {
                            // On success the screen closes; any other ResultCode shows the
                            // server's ErrorMsg and keeps the form open.
                            finish();
                        } else {
                            showToast(json.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
