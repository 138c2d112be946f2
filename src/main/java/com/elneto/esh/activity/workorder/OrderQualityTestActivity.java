/*
 * Records a pass/fail quality-check result with a remark for one work order, either as a new entry
 * or, when the intent flags continued editing, by first loading the existing check and then
 * posting an edit. The result is picked from a fixed two-item list in a custom dialog. Its
 * position is kept in selectedIndex and turned into the key "1" or "0" only at submit time, while
 * an edit load fills qualifiedValue, qualityCheckId and workProcessId directly. Submission reuses
 * those fields, disables the submit button until the request finishes, and closes the screen once
 * the server answers ResultCode 0.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.QualityCheckInfo;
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

/**
 * 质检录入
 */

public class OrderQualityTestActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private RelativeLayout resultLayout;
    private EditText remarkEdit;
    private Button submitButton;
    private LinearLayout contentLayout;
    private AlertDialog dialog;
    private TitleLayout titleLayout;
    private DialogKeyValueSelectAdapter selectAdapter;
    /**
     * Holds the two entries built by initOptions: index 0 is key "1" (合格) and index 1 is key "0"
     * (不合格). loadQualityCheck and the dialog both rely on this order.
     */
    private List<KeyValueBean> options = new ArrayList<>();
    private TextView resultText;
    private String workOrderId;
    private String qualityCheckId;//质检id
    private boolean isEdited;//是否是继续编辑.
    private boolean fromFragmentIndex;//是否是Main的首页进入
    /**
     * Position in options chosen in the dialog, -1 until the user picks one; once set it overrides
     * any qualifiedValue loaded for editing.
     */
    private int selectedIndex=-1;
    /**
     * Key sent as IsQualified; on a new check it stays null until submit derives it from
     * selectedIndex, so a form with no choice is rejected with a toast.
     */
    private String qualifiedValue=null;
    /**
     * Stays empty unless loadQualityCheck fills it, so a new check posts an empty WorkProcessID.
     */
    private String workProcessId="";//工序id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_quality;
    }

    @Override
    public void addListneer() {
        resultLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only the work order id comes from the intent; qualityCheckId stays null unless the edit
        // load supplies it.
        workOrderId = getIntent().getStringExtra("workOrderId");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // 初始化质检结果.
        initOptions();

        // titleLayout must already be bound by initView before this runs.
        if (isEdited) {
            titleLayout.setTitle("修改质检");
        }

        if (isEdited) {
            // 加载质检内容.
            loadQualityCheck(workOrderId);
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        resultLayout = (RelativeLayout) findViewById(R.id.layout_result);
        resultText = (TextView) findViewById(R.id.tv_result);
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        submitButton = (Button) findViewById(R.id.btn_submit);
        titleLayout = (TitleLayout) findViewById(R.id.titleLayout);
        // Closing always returns to MainActivity and finishes this screen; the extra is 1 when
        // opened from the main index and 2 otherwise.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // 如果是来自Main的index , 需要跳回首页
                if (fromFragmentIndex) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
            }
        });
        contentLayout = (LinearLayout) findViewById(R.id.layout_content);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_result:
                showQualityDialog("请选择是否合格");
                break;
            case R.id.btn_submit:
                // Example: the user picks 不合格, so selectedIndex 1 gives key "0"; if an edit loaded
                // "1" and the dialog was never used, the loaded "1" is sent unchanged.
                if(selectedIndex!=-1) {
                    qualifiedValue=options.get(selectedIndex).getKey();
                }
                String remark = remarkEdit.getText().toString();//备注
                if(TextUtils.isEmpty(qualifiedValue)){
                    Toast.makeText(this, "请选择是否合格", Toast.LENGTH_SHORT).show();
                }else {
                    // Submit is guarded twice: isNotRapidClick filters quick repeats, and
                    // submitQuality makes the button unclickable until the request finishes.
                    if (CommonUtil.isNotRapidClick()) {
                        submitQuality(workOrderId, qualityCheckId, qualifiedValue, remark, getPreferences().getUserId());
                    }
                }
                break;
        }
    }


    /**
     * 显示质检内容对话框
     *
     * @param title
     */
    private void showQualityDialog(final String title) {
        // A new dialog and adapter are built on every open, and the adapter is handed the shared
        // options list each time, including any checked flag set by an edit load.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.layout_dialog_selectuser_new);
        ListView listResult = (ListView) dialog.getWindow().findViewById(R.id.list);
        TextView titleTv = (TextView) dialog.getWindow().findViewById(R.id.title);
        TextView customLayout = (TextView) dialog.getWindow().findViewById(R.id.dismiss);
        titleTv.setText(title);
        listResult.setAdapter(selectAdapter);

        // The close icon and the dismiss text only hide the dialog; neither touches the current
        // selection.
        dialog.getWindow().findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        customLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        listResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter's selection map is rebuilt from options before position i is marked.
                // The dialog stays open after a pick, and the label and index are kept for submit.
                selectAdapter.initViewMap(options);
                selectAdapter.getSelectedMap().put(i, true);
                selectAdapter.notifyDataSetChanged();
                resultText.setText(options.get(i).getValue());
                selectedIndex = i;//记录当前选中的项
            }
        });
    }

    private void initOptions() {
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("合格");
        options.add(keyValueBean);
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("0");
        keyValueBean1.setValue("不合格");
        options.add(keyValueBean1);
    }

    /**
     * 加载质检信息
     *
     * @param workOrderId
     */
    private void loadQualityCheck(String workOrderId) {
        // The work order id is appended directly to the query URL.
        String url = ConstantValue.getQualityCheckInfoByWorkOrderIdUrl + workOrderId;
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A null response is ignored here; the loading dialog is still hidden by
                // onFinished.
                if (null != response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // 解析json
                            QualityCheckInfo qualityCheckInfo = new Gson().fromJson(response, QualityCheckInfo.class);
                            remarkEdit.setText(qualityCheckInfo.getResultValue().getRemark());
                            // Puts the cursor after the restored remark.
                            remarkEdit.setSelection(remarkEdit.getText().length());//设置光标到最后
                            // These ids are what submitQuality later sends back with the edit.
                            qualityCheckId = qualityCheckInfo.getResultValue().getQualityCheckID();
                            workProcessId = qualityCheckInfo.getResultValue().getWorkProcessID();
                            boolean isQualified = qualityCheckInfo.getResultValue().isIsQualified();
                            // Maps the boolean onto the keys and positions initOptions defines:
                            // true gives "1" and index 0, false gives "0" and index 1.
                            if(isQualified){
                                resultText.setText("合格");
                                qualifiedValue="1";
                                options.get(0).setChecked(true);
                            }else {
                                qualifiedValue="0";
                                resultText.setText("不合格");
                                options.get(1).setChecked(true);
                            }


                        } else {
                            // On a non-zero ResultCode the form is hidden behind the empty view
                            // and the server's ErrorMsg is shown.
                            showEmptyView();
                            contentLayout.setVisibility(View.GONE);
                            Toast.makeText(OrderQualityTestActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 提交质检结果
     *
     * @param workOrderId
     * @param qualityCheckId
     * @param isQualified
     * @param remark
     * @param userId
     */
    private void submitQuality(final String workOrderId, final String qualityCheckId, final String isQualified, final String remark, final String userId) {
        submitButton.setClickable(false);
        showLoadingDialog();
        String url = "";
        // isEdited chooses between the edit URL and the create URL; the body fields are the same
        // for both.
        if (isEdited) {
            url = ConstantValue.editQualityCheckUrl;
        } else {
            url = ConstantValue.qualityCheckUrl;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("WorkOrderID", workOrderId);
        map.put("QualityCheckID", qualityCheckId);
        map.put("IsQualified", isQualified);
        map.put("Remark", remark);
        map.put("UserID", userId);
        // The service network id comes from stored preferences, not from the intent.
        map.put("serviceNetworkId",getPreferences().getServiceNetworkId());
        map.put("WorkProcessID",workProcessId);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs whatever the outcome, so the button is re-enabled and loading hidden after
                // both success and failure.
                submitButton.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (null != response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only ResultCode 0 closes the screen; any other code shows ErrorMsg and
                        // keeps the form for another try, and a JSON parse error is only logged.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            finish();
                        } else {
                            Toast.makeText(OrderQualityTestActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
