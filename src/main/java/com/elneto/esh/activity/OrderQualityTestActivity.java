/*
 * Lets the user record whether a work order passed quality inspection, with a remark, and send the
 * result to the server. onCreate calls initViews to read the intent extras and bind the views,
 * then initData to build the two pass/fail options. In edit mode, initData also fetches the
 * existing check so the form is prefilled. Tapping the root layout opens a pick dialog that stores
 * the chosen position. Submit turns that position into the "1"/"0" key and posts it.
 * qualifiedValue, qualityCheckId and workProcessId are shared state: loadQualityCheck fills them
 * and submitQualityCheck sends them.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.workorder.QualityCheckInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//质检
public class OrderQualityTestActivity extends BaseActivity implements View.OnClickListener {

    private ProgressBar progressBar;
    private RelativeLayout rootLayout;
    private String workOrderId;
    private AlertDialog selectDialog; // 下拉选择控件
    private DialogKeyValueSelectAdapter selectAdapter; // 下拉选择Adapter
    /**
     * Holds exactly two entries, built in initData. Index 0 is key "1" (qualified) and index 1 is
     * key "0" (unqualified), so dialog positions map straight onto these keys.
     */
    private List<KeyValueBean> keyValueList = new ArrayList<>(); // 下拉选择总集合
    /**
     * Stays -1 until the user taps an option in the dialog during this session. A loaded record
     * does not change it.
     */
    private int selectedIndex = -1; // 记录选择的位置
    private TextView resultText;
    /**
     * Holds "1" or "0". In edit mode loadQualityCheck sets it, and a later dialog pick overwrites
     * it at submit time. When it is still null or empty, submit is refused.
     */
    private String qualifiedValue = null; // 返回给后台的字符串
    private EditText remarkInput;
    private Button submitButton;
    /**
     * Read from the "isEdited" extra, defaulting to false. It picks the title, whether the
     * existing record is loaded, and which endpoint submit posts to.
     */
    private boolean isEdited; //判断是修改还是第一次质检
    private TextView titleText;
    /**
     * Stays null unless loadQualityCheck succeeds. On a first check it is sent as a null value.
     */
    private String qualityCheckId;
    private boolean isFragmentIndexOrder; //判断是从工单列表首页还是从主页传过来的
    private ImageView errorImage;
    private LinearLayout contentLayout;
    private TextView errorText;
    private Preferences preferences;
    /**
     * Starts empty and is replaced by the loaded record's WorkProcessID in edit mode. Submit
     * always sends it.
     */
    private String workProcessId = "";

    @Override
    public void finish() {
        super.finish();
        // Every exit plays the slide-right animation, including after a successful submit and the
        // return_back jump.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 未登录
     */
    @Override
    protected void launchLogin() {
        Intent intent = new Intent(OrderQualityTestActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                showSelectDialog("请选择是否合格");
                break;
            case R.id.btn_back_orderCheck:
                finish();
                break;
            case R.id.submit:
                // A pick made in the dialog takes precedence. With no pick, the value loaded from
                // the server stays in edit mode, and a new check stays null.
                if (selectedIndex != -1) {
                    qualifiedValue = keyValueList.get(selectedIndex).getKey();
                }
                String remarkValue = remarkInput.getText().toString();
                // isEmpty treats both null and "" as not chosen, so the request is never sent
                // without a pass/fail key.
                if (TextUtils.isEmpty(qualifiedValue)) {
                    Toast.makeText(OrderQualityTestActivity.this, "请选择是否合格！", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitQualityCheck(workOrderId, qualityCheckId, qualifiedValue, remarkValue, preferences.getUserId());
                break;
            case R.id.return_back:
                //返回工单列表首页
                if (isFragmentIndexOrder) {
                    Intent intent = new Intent(OrderQualityTestActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                //返回工单
                } else {
                    Intent intent = new Intent(OrderQualityTestActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the enter transition slides in from the left.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_order_quality_test);
        // initViews must run first, because initData reads isEdited, workOrderId and titleText,
        // which are set there.
        initViews();
        initData();
    }

    private void initData() {
        //构造选择是否合格的数据
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("合格");
        keyValueList.add(keyValueBean1);
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("0");
        keyValueBean2.setValue("不合格");
        keyValueList.add(keyValueBean2);
        if (isEdited) { //修改质检时更改标题
            titleText.setText("修改质检");
        }
        if (isEdited) {//当要修改质检信息时，要先去把信息加载出来
            // The load runs only when editing. A first check starts with an empty form and no
            // qualityCheckId.
            loadQualityCheck(workOrderId);
        }
    }

    private void initViews() {
        preferences = new Preferences(this);
        workOrderId = getIntent().getStringExtra("workOrderId");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        resultText = (TextView) findViewById(R.id.tv_result);
        remarkInput = (EditText) findViewById(R.id.et_remark);
        submitButton = (Button) findViewById(R.id.submit);
        titleText = (TextView) findViewById(R.id.tv_title);
        errorImage = (ImageView) findViewById(R.id.iv_load_error);
        contentLayout = (LinearLayout) findViewById(R.id.pager_layout);
        errorText = (TextView) findViewById(R.id.tv_noresult);

        rootLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        findViewById(R.id.btn_back_orderCheck).setOnClickListener(this);
        findViewById(R.id.return_back).setOnClickListener(this);
    }

    /**
     * 请求服务器获得工单质检信息
     */
    private void loadQualityCheck(String workOrderId) {
        String url = "http://app.example/api/WorkOrder/GetQualityCheckInfo?workOrderId=" + workOrderId;
        LogUtils.log("TAG", "获取质检信息url：" + url);
        // The spinner stays visible until onFinished hides it, whatever the outcome.
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "质检信息result：" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("ResultCode");
                        // The body is parsed twice: once with JSONObject to read ResultCode, then,
                        // only when the code is 0, mapped in full with Gson.
                        if (code == 0) {
                            QualityCheckInfo qualityCheckInfo = new Gson().fromJson(result, QualityCheckInfo.class);
                            remarkInput.setText(qualityCheckInfo.getResultValue().getRemark());
                            // Moves the cursor to the end of the loaded remark so typing appends
                            // to it.
                            remarkInput.setSelection(remarkInput.getText().length());
                            qualityCheckId = qualityCheckInfo.getResultValue().getQualityCheckID();
                            workProcessId = qualityCheckInfo.getResultValue().getWorkProcessID();
                            // For example, IsQualified true shows "合格", sets qualifiedValue "1"
                            // and checks entry 0. So submitting without opening the dialog resends
                            // the loaded result.
                            if (qualityCheckInfo.getResultValue().isIsQualified()) {
                                resultText.setText("合格");
                                qualifiedValue = "1";
                                keyValueList.get(0).setChecked(true);
                            } else {
                                qualifiedValue = "0";
                                resultText.setText("不合格");
                                keyValueList.get(1).setChecked(true);
                            }
                        } else {
                            // On a non-zero code, the form is swapped for the error image and
                            // ErrorMsg is shown as a toast.
                            errorImage.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            errorText.setVisibility(View.GONE);
                            Toast.makeText(OrderQualityTestActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A malformed body is only logged, so the form stays as it was and the
                        // spinner still hides in onFinished.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 提交质检结果
     */
    private void submitQualityCheck(String workOrderId, String qualityCheckId, String qualifiedValue, String
            remarkValue, final String UserID) {
        String url = "";
        // Only the endpoint differs between a first check and an edit. The same seven parameters
        // are posted either way.
        if (isEdited) {
            url = "http://app.example/api/WorkOrder/EditQualityCheck";
        } else {
            url = "http://app.example/api/WorkOrder/QualityCheck";
        }
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("QualityCheckID", qualityCheckId);
        params.put("IsQualified", qualifiedValue);
        params.put("Remark", remarkValue);
        params.put("UserID", UserID);
        params.put("serviceNetworkId", preferences.getServiceNetworkId());
        params.put("WorkProcessID", workProcessId);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "质检结果result：" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("ResultCode");
                        // Code 0 closes the screen. Otherwise ErrorMsg is shown and the form stays
                        // open for another try.
                        if (code == 0) {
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


    /**
     * 显示选择是否合格的对话框，默认选中的为上一次选中的
     */
    private void showSelectDialog(String title) {
        // A new dialog and adapter are built on every open, from the same keyValueList, so the
        // checked flags on its entries carry over between openings.
        selectDialog = new AlertDialog.Builder(this).create();
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(OrderQualityTestActivity.this, keyValueList);
        // The content is replaced after show(), and its views are then looked up through the
        // dialog's window.
        selectDialog.setContentView(R.layout.dialog_keyvalue);
        final ListView listView = (ListView) selectDialog.getWindow().findViewById(R.id.lv_types);
        TextView cancelTv = (TextView) selectDialog.getWindow().findViewById(R.id.tv_cancel);
        TextView delTv = (TextView) selectDialog.getWindow().findViewById(R.id.tv_del);
        // The caller's prompt text is placed in the tv_del view.
        delTv.setText(title);
        listView.setAdapter(selectAdapter);
        selectDialog.getWindow().findViewById(R.id.tv_make_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm and cancel both just dismiss. The choice was already applied on item
                // tap, so cancel does not undo it.
                if (selectDialog != null && selectDialog.isShowing()) {
                    selectDialog.dismiss();
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectDialog != null && selectDialog.isShowing()) {
                    selectDialog.dismiss();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: all checked states are cleared, then only the tapped position is
                // marked. resultText and selectedIndex update at once, while qualifiedValue is
                // resolved only at submit.
                selectAdapter.clearSelection(keyValueList);
                selectAdapter.getCheckedStates().put(position, true);
                selectAdapter.notifyDataSetChanged();
                resultText.setText(keyValueList.get(position).getValue());
                selectedIndex = position;
            }
        });
    }
}
