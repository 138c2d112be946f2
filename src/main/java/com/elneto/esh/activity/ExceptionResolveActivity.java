/*
 * Runs the screen where a user records how a work-order exception is handled. initView reads the
 * work order id and wires the back, home and submit buttons. initData fills the four fixed
 * handling options and fetches the exception detail, which prefills the type, message, chosen
 * option, target network and remarks. Picking an option sets handlingType, shows the network row
 * only for key "3" and clears any earlier network; that row opens a chooser whose result sets
 * targetNetworkId. Submit checks these values, posts them and closes the screen when the server
 * returns ResultCode 0.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.AbnormalChooseServiceNetActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.workorder.ExceptionBean;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 工单异常处理 界面
 */
public class ExceptionResolveActivity extends BaseAnnotationActivity implements View.OnClickListener {

    @BindView(R.id.text_handle_option)
    TextView mTextHandleOption;

    @BindView(R.id.text_logistics)
    TextView mTextLogistics;

    @BindView(R.id.text_exception_type)
    TextView text_exception_type;

    @BindView(R.id.tv_net)
    TextView tv_net;

    @BindView(R.id.ll_net)
    LinearLayout ll_net;

    @BindView(R.id.tv_exceptionOptioninput)
    TextView tv_exceptionOptioninput;
    @BindView(R.id.edt_content)
    EditText edt_content;

    /**
     * Passed unchanged to intent2Main when the home icon is tapped. It is read from the launching
     * intent, with false as the default.
     */
    private boolean isFragmentIndexOrder;
    //handlingTypeName 为显示名称 HandlingType为处理类型
    private String workOrderId, handlingType, handlingTypeName;
    /**
     * Request code for the service network chooser; onActivityResult only accepts results that
     * carry this code.
     */
    private final int netRequestCode = 1004;
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter optionAdapter;
    /**
     * Index of the row ticked in the option dialog, or -1 while nothing is ticked. It is reset
     * when the dialog opens, on cancel and after a choice is applied.
     */
    private int choosePosition = -1;
    private ArrayList<KeyValueBean> handleOptions = new ArrayList<>();//处理选项集合
    private ArrayList<KeyValueBean> netList = new ArrayList<>();//服务网点集合
    /**
     * Null until the detail request succeeds. Submit refuses to run while it or its result value
     * is missing, because submitHandling reads the record and process ids from it.
     */
    private ExceptionBean workProcessBean;
    private ServiceNetInfo serviceNetInfo;
    /**
     * An empty string means no target network. It is set from the loaded detail or the chooser
     * result, and cleared whenever the handling option changes.
     */
    private String targetNetworkId = "";


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_spaceManager:
                intent2Main(isFragmentIndexOrder);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_exception_submit:
                // TextUtils.isEmpty also covers null, so the equals call below only ever runs on a
                // non-null type. "0" is rejected the same way as no choice.
                if (TextUtils.isEmpty(handlingType)||"0".equals(handlingType)) {
                    showToast("请选择处理选项");
                    return;
                }
                //如果处理类型不是转运（挂起或者取消）,则不需要选择服务网点
                if (handlingType.equals("3")) {
                    if (TextUtils.isEmpty(targetNetworkId)) {
                        showToast("请选择转运网点");
                        return;
                    }
                }
                if (workProcessBean == null || workProcessBean.getResultValue() == null) {
                    showToast("数据加载中，请稍后");
                    return;
                }
                // The loading dialog shown here is hidden by the submit request's onFinished
                // callback.
                showLoadingDialog();
                submitHandling(workOrderId, getPreferences().getUserId());
                break;
        }
    }



    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exception_resolve;
    }

    @Override
    public void initView() {
        // The id arrives under the extra key "workOrderID" and is used both for loading the detail
        // and in the submit body.
        workOrderId = getIntent().getStringExtra("workOrderID");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // These three buttons go through this class's onClick. The option text, logistics text and
        // network row are wired to onViewClicked by the generated binder instead.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_exception_submit).setOnClickListener(this);
        findViewById(R.id.img_spaceManager).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The options are built before the detail request, so the dialog list is ready while the
        // request is still pending.
        initHandleOptions();
        loadExceptionDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled chooser leaves the current network untouched.
        if (requestCode == netRequestCode && -1 == resultCode) {
            ServiceNetInfo item = data.getParcelableExtra("Data");
            serviceNetInfo = item;
            if (serviceNetInfo != null) {
                tv_net.setText(serviceNetInfo.getName());
                // Storing the ID here is what lets a type "3" submission pass the network check in
                // onClick.
                targetNetworkId = serviceNetInfo.getID();
            }
        }
    }

    /**
     * Builds the fixed option list with keys "1" to "4". The key becomes handlingType and is sent
     * as HandlingType; the value is only displayed.
     */
    private void initHandleOptions() {

        KeyValueBean bean1 = new KeyValueBean();
        bean1.setValue("驳回请求");
        bean1.setKey("1");

        KeyValueBean bean2 = new KeyValueBean();
        bean2.setValue("暂停执行");
        bean2.setKey("2");

        KeyValueBean bean3 = new KeyValueBean();
        bean3.setValue("重新分配");
        bean3.setKey("3");

        KeyValueBean bean4 = new KeyValueBean();
        bean4.setValue("取消工单");
        bean4.setKey("4");

        handleOptions.add(bean1);
        handleOptions.add(bean2);
        handleOptions.add(bean3);
        handleOptions.add(bean4);

    }


    @OnClick({R.id.text_handle_option, R.id.text_logistics, R.id.ll_net})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_handle_option:
                showOptionDialog("处理选项", handleOptions);
                break;
            case R.id.ll_net:
                // The current choice is passed under "choosedServiceNetItemFlag" along with the
                // work order id. The result comes back through onActivityResult under
                // netRequestCode.
                Intent intent = new Intent(this, AbnormalChooseServiceNetActivity.class);
                intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
                intent.putExtra("work_order_id", workOrderId);
                startActivityForResult(intent, netRequestCode);
                break;
        }
    }

    /**
     * 更改选项，同时控制网点显示
     */
    private void updateNetVisible(String handleType) {
        //如果处理类型是转运（即该类型为3），则需要选择服务网点
        if ("3".equals(handleType)) {
            ll_net.setVisibility(View.VISIBLE);
        } else {
            ll_net.setVisibility(View.GONE);
        }
        // Clearing here means any option change, even leaving "3" and choosing it again, forces a
        // fresh network pick before submit.
        targetNetworkId = "";
        tv_net.setText("");
    }

    /**
     * 加载工单异常详情
     */
    private void loadExceptionDetail() {
        showLoadingDialog();
        // The work order id is appended directly to the base URL. The user id and the stored
        // service network id and type follow as query parameters.
        String workProcessUrl = ConstantValue.getHandlingExceptionUrl + workOrderId + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.httpGet(workProcessUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);

                workProcessBean = new Gson().fromJson(json, ExceptionBean.class);
                text_exception_type.setText(workProcessBean.getResultValue().getTypeName());
                tv_exceptionOptioninput.setText(workProcessBean.getResultValue().getAbnormalMsg());
                handlingType = workProcessBean.getResultValue().getHandlingType();
                handlingTypeName = workProcessBean.getResultValue().getHandlingTypeName();
                mTextHandleOption.setText(handlingTypeName);
                // Restores a previously saved option "3": the server's target network is shown and
                // reused. Submitting again without touching the row keeps that network.
                if ("3".equals(handlingType)) {
                    ll_net.setVisibility(View.VISIBLE);
                    targetNetworkId = workProcessBean.getResultValue().getTargetNetworkID();
                    tv_net.setText(workProcessBean.getResultValue().getTargetNetworkName());
                } else {
                    ll_net.setVisibility(View.GONE);
                    targetNetworkId = "";
                    tv_net.setText("");

                }
                edt_content.setText(workProcessBean.getResultValue().getHandlingResult());

            }
        });
    }

    /**
     * 提交处理选项
     */
    private void submitHandling(String workOrderID, String userId) {
        // ID, WorkProcessID and TargetNetworkID are added only when non-empty, so a record without
        // them sends no such keys. The other five keys are always present.
        String submitHandlingUrl = ConstantValue.handlingExceptionUrl;
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(workProcessBean.getResultValue().getID())) {
            params.put("ID", workProcessBean.getResultValue().getID());
        }
        params.put("workOrderID", workOrderID);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        if (!TextUtils.isEmpty(workProcessBean.getResultValue().getWorkProcessID())) {
            params.put("WorkProcessID", workProcessBean.getResultValue().getWorkProcessID());
        }
        if (!TextUtils.isEmpty(targetNetworkId)) {
            params.put("TargetNetworkID", targetNetworkId);
        }
        //处理选项
        params.put("HandlingType", handlingType);
        //工程师ID
        params.put("UserID", userId);
        //备注
        params.put("HandlingResult", edt_content.getText().toString());

        // The body is sent as JSON, and onFinished hides the loading dialog that onClick showed.
        HttpRequestUtils.httpPostJson(submitHandlingUrl, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("ResultCode");
                        // ResultCode 0 closes the screen. Any other code shows the server's
                        // ErrorMsg and keeps the form, while a response that is not valid JSON is
                        // only logged.
                        if (result == 0) {
                            finish();
                        } else {
                            Toast.makeText(ExceptionResolveActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
                hideLoadingDialog();
            }
        });

    }

    /**
     * 弹出列表单选框
     *
     * @param optionName 要选择的选项名称，作为对话框标题
     * @param data       对应选项数据源
     */
    private void showOptionDialog(String optionName, List<KeyValueBean> data) {
        // Reset so that a tick left over from an earlier dialog cannot be applied to this one.
        choosePosition = -1;
        // The custom layout is set after show() because an AlertDialog installs its own content
        // when first shown, which would replace a layout set earlier.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(this, data);
        dialog.setContentView(R.layout.dialog_list_checked);
        ListView serviceNetListView = (ListView) dialog.getWindow().findViewById(R.id.serviceNetListView);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        tvTitle.setText(optionName);
        serviceNetListView.setAdapter(optionAdapter);

        dialog.getWindow().findViewById(R.id.tv_toCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                    choosePosition = -1;
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                    // Confirming with no row ticked just closes the dialog and keeps the previous
                    // option.
                    if (choosePosition == -1) {
                        return;
                    }
                    // The dialog title also decides which field gets updated. For example, ticking
                    // the third row gives choosePosition 2, so handlingType becomes "3", the label
                    // shows that row's value and the network row appears empty.
                    if ("处理选项".equals(optionName)) {
                        handlingTypeName = data.get(choosePosition).getValue();
                        handlingType = data.get(choosePosition).getKey();
                        mTextHandleOption.setText(handlingTypeName);
                        choosePosition = -1;
                        //根据处理类型控制网点选择(ll_net)的显示
                        updateNetVisible(handlingType);
                    }
                }
            }
        });

        serviceNetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps only one row ticked: the adapter clears every row, then the tapped row is
                // marked on its bean and in the adapter's checked map before the list redraws.
                optionAdapter.clearSelection(data);
                data.get(position).setChecked(true);
                optionAdapter.getCheckedStates().put(position, true);
                optionAdapter.notifyDataSetChanged();
                choosePosition = position;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still visible on destroy keeps its window from outliving the
        // activity.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
