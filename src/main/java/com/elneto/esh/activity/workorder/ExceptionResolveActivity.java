/*
 * Screen for handling an exception reported on a work order. initView reads the order id from the
 * intent, then initData fills a fixed list of four handling options and fetches the exception
 * detail, which fills the text, image grid, preselected option and transfer network. The user can
 * pick an option in a list dialog and, for the reassign option (key "3"), a service network from
 * another activity. The submit button checks these choices and posts them as JSON. A success code
 * finishes the screen. The fields handlingType, targetNetworkId and exceptionBean carry the state
 * between these steps.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.workorder.GridImageNoDelAdapterFault;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.ExceptionBean;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常处理
 */
public class ExceptionResolveActivity extends BaseAnnotationActivity implements View.OnClickListener {
    @Override
    public void addListneer() {
        // The same imageUrls list that loadExceptionDetail refills is passed, so the detail screen
        // gets the current URLs and the tapped index.
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {//查看大图
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The options are built before the request starts, so the dialog list is ready however
        // long the detail request takes.
        initHandleOptions();
        loadExceptionDetail();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The flag read from the intent tells intent2Main where to return.
                intent2Main(isFragmentIndexOrder);
            }
        });

        workOrderId = getIntent().getStringExtra("workOrderID");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        // The binder attaches no listener to this button, so the activity's own onClick is its
        // only handler.
        findViewById(R.id.btn_dealException).setOnClickListener(this);

        imageAdapter = new GridImageNoDelAdapterFault(this);
        imageAdapter.setDeleteVisible(false);
        gridview_image.setAdapter(imageAdapter);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exception_resolve;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 matches the request code used when the network picker is opened from ll_net; other
        // results pass straight to the superclass handling.
        if(requestCode==REQUEST_CODE_SERVICE_NET){
            if(resultCode== RESULT_OK){
                ServiceNetInfo returnServiceNetInfo  = data.getParcelableExtra("Data");
                serviceNetInfo  =  returnServiceNetInfo;
                // A null parcel leaves the earlier network choice and targetNetworkId untouched;
                // otherwise both the label and the id are replaced.
                if(serviceNetInfo!=null) {
                    tv_net.setText(serviceNetInfo.getName());
                    targetNetworkId = serviceNetInfo.getID();
                }
            }
        }
    }

    private final int REQUEST_CODE_SERVICE_NET = 1004;
    /**
     * -1 means no row is selected in the option dialog; any other value is the index of the tapped
     * row.
     */
    private int selectedOptionIndex = -1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dealException:
                // Empty or "0" counts as no option chosen, whether the value came from the server
                // or the dialog.
                if (TextUtils.isEmpty(handlingType) || "0".equals(handlingType)) {
                    showToast("请选择处理选项");
                    return;
                }
                // Only reassignment needs a network; for example, type "3" with targetNetworkId ""
                // stops here with a toast.
                if (handlingType.equals("3")) {
                    //重新分配
                    if (TextUtils.isEmpty(targetNetworkId)) {
                        showToast("请选择转运网点");
                        return;
                    }
                }
                // The parsed detail is needed for ID and WorkProcessID, so submitting before the
                // load returns is refused.
                if (exceptionBean == null || exceptionBean.getResultValue() == null) {
                    showToast("数据加载中，请稍后");
                    return;
                }
                // The rapid-click check from CommonUtil decides whether this tap may submit.
                if (CommonUtil.isNotRapidClick()) {
                    submitHandling(workOrderId,getPreferences().getUserId());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alertDialog!=null&&alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }

    Button btn_dealException;
    MyGridView gridview_image;
    private AlertDialog alertDialog;
    private DialogKeyValueSelectAdapter handleOptionAdapter;
    /**
     * Key of the chosen option, "1" to "4" from handleOptions, or whatever the server returned in
     * the detail.
     */
    private String handlingType;
    private String handlingTypeName;
    private ServiceNetInfo serviceNetInfo;

    TextView tv_net;
    EditText edt_content;
    TextView mTextLogistics;
    TextView mTextHandleOption;
    TextView text_exception_type;
    TextView tv_exceptionOptioninput;
    LinearLayout ll_net;
    TitleLayout tl;
    private GridImageNoDelAdapterFault imageAdapter;
    private ExceptionBean exceptionBean;
    private String workOrderId;
    private boolean isFragmentIndexOrder;
    private ArrayList<KeyValueBean> handleOptions = new ArrayList<>();
    /**
     * Empty string means no transfer network; submitHandling leaves TargetNetworkID out of the
     * request in that case.
     */
    private String targetNetworkId = "";
    private ArrayList<String> imageUrls = new ArrayList<>();

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_handle_option:
                showOptionDialog("处理选项", handleOptions);
                break;
            case R.id.ll_net:
                Intent intent = new Intent(this, AbnormalChooseServiceNetActivity.class);
                // The current choice is passed in under that key, and the result returns through
                // onActivityResult.
                intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
                intent.putExtra("work_order_id", workOrderId);
                startActivityForResult(intent, REQUEST_CODE_SERVICE_NET);
                break;
        }
    }

    /**
     * 获取工单详细
     */
    private void loadExceptionDetail() {
        showLoadingDialog();
        // The order id is appended directly after the base URL constant, followed by the user and
        // service-network values from preferences as query pairs.
        String Url = ConstantValue.getHandlingExceptionUrl + workOrderId + "&userId=" + getPreferences().getUserId()+ "&serviceNetworkId=" + getPreferences().getServiceNetworkId()+ "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(Url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs in onFinished, so the loading dialog is hidden whether the request succeeds
                // or not.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                exceptionBean = gson.fromJson(result, ExceptionBean.class);
                text_exception_type.setText(exceptionBean.getResultValue().getTypeName());
                tv_exceptionOptioninput.setText(exceptionBean.getResultValue().getAbnormalMsg());
                // The server's saved handling type preselects the option, so an unchanged detail
                // can be submitted without opening the dialog.
                handlingType = exceptionBean.getResultValue().getHandlingType();
                handlingTypeName = exceptionBean.getResultValue().getHandlingTypeName();
                mTextHandleOption.setText(handlingTypeName);
                // For a saved reassignment the network row is shown with the server's target; for
                // any other type the row is hidden and the target cleared, so no stale network is
                // sent.
                if("3".equals(handlingType)){//重新分配
                    ll_net.setVisibility(View.VISIBLE);
                    targetNetworkId = exceptionBean.getResultValue().getTargetNetworkID();
                    tv_net.setText(exceptionBean.getResultValue().getTargetNetworkName());
                }else{
                    ll_net.setVisibility(View.GONE);
                    targetNetworkId = "";
                    tv_net.setText("");
                }
                // The list is cleared and refilled in place rather than replaced, because the grid
                // click listener and the adapter both use this same instance.
                imageUrls.clear();
                imageUrls.addAll(exceptionBean.getResultValue().getImgList());
                imageAdapter.setData(imageUrls);

                edt_content.setText(exceptionBean.getResultValue().getHandlingResult());
            }
        });
    }

    /**
     * 初始化处理选项
     */
    private void initHandleOptions() {
        // Keys are the values sent as HandlingType; list order fixes the dialog row order, and the
        // dialog reads key and label by row index.
        KeyValueBean kvb1 = new KeyValueBean();
        kvb1.setValue("驳回请求");
        kvb1.setKey("1");
        KeyValueBean kvb2 = new KeyValueBean();
        kvb2.setValue("暂停执行");
        kvb2.setKey("2");
        KeyValueBean kvb3 = new KeyValueBean();
        kvb3.setValue("重新分配");
        kvb3.setKey("3");
        KeyValueBean kvb4 = new KeyValueBean();
        kvb4.setValue("取消工单");
        kvb4.setKey("4");
        handleOptions.add(kvb1);
        handleOptions.add(kvb2);
        handleOptions.add(kvb3);
        handleOptions.add(kvb4);
    }

    /**
     * 提交异常处理结果
     */
    private void submitHandling(String workOrderId, String userId) {
        // The button stays disabled until onFinished, which blocks another submit while this
        // request is in flight.
        btn_dealException.setClickable(false);
        showLoadingDialog();
        String baseUrl = ConstantValue.handlingExceptionUrl;
        Map<String, String> params = new HashMap<>();
        // ID is added only when the detail has one.
        if(!TextUtils.isEmpty(exceptionBean.getResultValue().getID())) {
            params.put("ID", exceptionBean.getResultValue().getID());
        }
        params.put("workOrderID", workOrderId);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // WorkProcessID is sent only when it is present.
        if(!TextUtils.isEmpty(exceptionBean.getResultValue().getWorkProcessID())) {
            params.put("WorkProcessID", exceptionBean.getResultValue().getWorkProcessID());
        }
        // Filled only after a reassignment choice, from either the server detail or the network
        // picker.
        if(!TextUtils.isEmpty(targetNetworkId)) {
            params.put("TargetNetworkID", targetNetworkId);
        }
        params.put("HandlingType", handlingType);
        params.put("UserID", userId);
        params.put("HandlingResult", edt_content.getText().toString());
        String data = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(baseUrl, data, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                btn_dealException.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // ResultCode 0 closes the screen; any other code shows the server's
                        // ErrorMsg. A reply missing either key lands in the JSONException catch.
                        int code = object.getInt("ResultCode");
                        if (code == 0) {//0 成功
                            finish();
                        } else {
                            Toast.makeText(ExceptionResolveActivity.this, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Picking any option clears the network, even when switching from "3" back to "3", so a new
     * network must then be picked before submitting.
     */
    private void updateNetVisibility(String type) {
        if ("3".equals(type)) {
            ll_net.setVisibility(View.VISIBLE);
        } else {
            ll_net.setVisibility(View.GONE);
        }
        targetNetworkId = "";
        tv_net.setText("");
    }

    /**
     * 选项选择对话框
     */
    private void showOptionDialog(final String title, final List<KeyValueBean> options) {
        // Reset on each opening, so a tap left over from a cancelled dialog is never applied.
        selectedOptionIndex = -1;
        alertDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView, so AlertDialog's own layout, installed when
        // it is first shown, does not overwrite dialog_list.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        handleOptionAdapter = new DialogKeyValueSelectAdapter(this, options);
        alertDialog.setContentView(R.layout.dialog_list);
        ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.dialog_list_view);
        TextView txt_title = (TextView) alertDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView txt_submit = (TextView) alertDialog.getWindow().findViewById(R.id.dialog_tv_submit);
        txt_title.setText(title);
        listView.setAdapter(handleOptionAdapter);

        alertDialog.getWindow().findViewById(R.id.ll_dialog_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    // Cancelling drops the tapped row; handlingType keeps its earlier value.
                    selectedOptionIndex = -1;
                }
            }
        });
        txt_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();

                    // Submitting with no row tapped just closes the dialog and leaves the current
                    // choice.
                    if (selectedOptionIndex != -1) {
                        // Only the handling-option dialog updates the choice; onViewClicked opens
                        // it with exactly this title.
                        if ("处理选项".equals(title)) {
                            handlingTypeName = options.get(selectedOptionIndex).getValue();
                            handlingType = options.get(selectedOptionIndex).getKey();
                            mTextHandleOption.setText(handlingTypeName);
                            selectedOptionIndex = -1;
                            updateNetVisibility(handlingType);
                        }
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's selection map is rebuilt from options before the tapped position
                // is marked, then the list is redrawn and the index stored for submit.
                handleOptionAdapter.initViewMap(options);
                options.get(position).setChecked(true);
                handleOptionAdapter.getSelectedMap().put(position, true);
                handleOptionAdapter.notifyDataSetChanged();
                selectedOptionIndex = position;
            }
        });
    }
}
