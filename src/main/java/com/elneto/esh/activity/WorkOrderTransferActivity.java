/*
 * Hands a work order over to another staff member. onCreate calls loadStaffs, which checks the
 * network and then requestStaffs GETs the candidates for workOrderId. A reply with ResultCode 0
 * and a non-empty list fills staffList and attaches the single-choice adapter; any other reply
 * shows the empty layout with a message. Tapping a row stores nextHandlerId, nextHandlerName and
 * the adapter's selectedPosition. Confirm checks the network, and then submitTransfer requires
 * both fields before transferWorkOrder POSTs them. Each request shows progressBar before it starts
 * and hides it in its onFinished callback.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.ServiceStaff;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单转单
 */
public class WorkOrderTransferActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * The adapter is attached only after staffList holds at least one entry, because getCount
     * reads staffList.size().
     */
    private DynamicAdapter staffAdapter;
    private ProgressBar progressBar;
    /**
     * This stays null until a request succeeds with ResultCode 0.
     */
    private List<ServiceStaff.ServiceStaffInfo> staffList;
    /**
     * These stay null until a row is tapped. submitTransfer refuses to send if either one is
     * empty.
     */
    private String nextHandlerId;
    private String nextHandlerName;
    private String workOrderId;
    private XListView staffListView;
    private ImageView emptyImage;
    private TextView emptyText;
    private LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        setContentView(R.layout.activity_work_order_transfer);
        workOrderId = getIntent().getStringExtra("workOrderId");

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        emptyText = (TextView) findViewById(R.id.empty_text);
        emptyImage = (ImageView) findViewById(R.id.not_found);
        emptyLayout = (LinearLayout) findViewById(R.id.address_layout_empty);

        findViewById(R.id.transfer_confirm).setOnClickListener(this);
        findViewById(R.id.back_ini).setOnClickListener(this);

        staffListView = (XListView) findViewById(R.id.transfer_staff_listview);
        staffListView.setPullRefreshEnable(false);
        staffListView.setPullLoadEnable(false);
        staffListView.setChoiceMode(XListView.CHOICE_MODE_SINGLE);

        // The footer view is added before any adapter is set on the list.
        View view = LayoutInflater.from(this).inflate(R.layout.self_pop_listview_footer, null);
        staffListView.addFooterView(view);
        staffAdapter = new DynamicAdapter();

        loadStaffs();
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.transfer_confirm:
                // Without a network connection, a toast is shown and no request is made.
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    submitTransfer();
                } else {
                    CommonUtil.showToastText(getApplicationContext(), "网络连接不上");
                }
                break;
            case R.id.back_ini:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 提交转单
     */
    private void submitTransfer() {
        String workOrderIdStr = workOrderId;
        String nextHandlerIdStr = nextHandlerId;
        String nextHandlerNameStr = nextHandlerName;
        // For example, if no row has been tapped, both values are null, so a toast appears, no
        // request is sent and the progress bar stays hidden.
        if (TextUtils.isEmpty(nextHandlerIdStr) || TextUtils.isEmpty(nextHandlerNameStr)) {
            Toast.makeText(this, "请选择一个处理人员", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bar is hidden again in the POST callback's onFinished.
        progressBar.setVisibility(View.VISIBLE);
        transferWorkOrder(workOrderIdStr, nextHandlerIdStr, nextHandlerNameStr);
    }

    /**
     * 转单
     *
     * @param workOrderId       工单ID
     * @param nextHandlerId     下一接收人ID
     * @param nextHandlerName   下一接收人名称
     */
    private void transferWorkOrder(String workOrderId, String nextHandlerId, String nextHandlerName) {

        String url = "http://app.example/api/WorkOrder/Transfer";
        // These three parameters make up the body of the transfer request.
        Map<String, String> params = new HashMap<>();
        params.put("workOrderID", workOrderId);
        params.put("nexthandID", nextHandlerId);
        params.put("nexthandName", nextHandlerName);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                LogUtils.log("TAG","转单成功："+data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 closes the screen. Any other code, or unparsable data,
                    // leaves it open and shows a message.
                    if (resultCode == 0) {
                        WorkOrderTransferActivity.this.finish();
                    } else {
                        CommonUtil.showToastText(getApplicationContext(), "转单失败，请稍后再试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtil.showToastText(getApplicationContext(), "转单失败，请稍后再试！");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This hides the bar that submitTransfer made visible.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void loadStaffs() {
        if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
            progressBar.setVisibility(View.VISIBLE);
            requestStaffs();
        } else {
            progressBar.setVisibility(View.GONE);
            CommonUtil.showToastText(getApplicationContext(), "网络连接不上");
        }
    }

    private void requestStaffs() {
        // workOrderId is appended to the query string exactly as it came in the intent extra.
        String url = "http://app.example/api/WorkOrder/GetTransferStaffs?workOrderID=" + workOrderId;
        LogUtils.log("TAG", "本组织服务人员url：" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                LogUtils.log("TAG", "本组织服务人员data：" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        // The reply is parsed twice: first with JSONObject to read ResultCode,
                        // then as a whole by Gson into ServiceStaff, whose getResultValue gives
                        // the list.
                        ServiceStaff serviceStaff = new Gson().fromJson(data, ServiceStaff.class);
                        staffList = serviceStaff.getResultValue();
                        // A null or empty list leaves the adapter unattached and shows the empty
                        // layout instead.
                        if (staffList != null && staffList.size() != 0) {
                            staffListView.setAdapter(staffAdapter);
                            staffAdapter.notifyDataSetChanged();
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyText.setText("组织没有相关人员！");
                        }
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyText.setText("请求出错啦！");
                        CommonUtil.showToastText(getApplicationContext(), "服务器连接异常，请稍后再试！");
                    }
                } catch (JSONException e) {
                    // Unparsable data shows the empty layout with an error message.
                    e.printStackTrace();
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyText.setText("请求出错啦！");
                    CommonUtil.showToastText(getApplicationContext(), "服务器连接异常，请稍后再试！");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The progress bar shown by loadStaffs is hidden here.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onLoadMore() {
        staffListView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        staffListView.stopRefresh();
    }

    /**
     * This holds the row's views in the view's tag, so a recycled row needs no new findViewById
     * calls.
     */
    class ServiceStaffViewHolder {
        TextView nameText;
        RadioButton radioButton;
        RelativeLayout itemLayout;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    public class DynamicAdapter extends BaseAdapter {
        /**
         * -1 means no row is chosen. The value is kept across notifyDataSetChanged, so the checked
         * state survives scrolling and redraws.
         */
        private int selectedPosition = -1;

        @Override
        public int getCount() {
            return staffList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ServiceStaffViewHolder staffViewHolder = null;
            if (view == null) {
                staffViewHolder = new ServiceStaffViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.listitem_service_staff, null);
                staffViewHolder.radioButton = (RadioButton) view.findViewById(R.id.radiobutton_valid);
                staffViewHolder.nameText = (TextView) view.findViewById(R.id.staff_name);
                staffViewHolder.itemLayout = (RelativeLayout) view.findViewById(R.id.staff_layout);
                view.setTag(staffViewHolder);
            } else {
                staffViewHolder = (ServiceStaffViewHolder) view.getTag();
            }
            staffViewHolder.nameText.setText(staffList.get(position).getName());
            // A recycled view may still carry another row's checked state, so it is cleared on
            // each bind and then set from selectedPosition below.
            staffViewHolder.radioButton.setChecked(false);
            staffViewHolder.radioButton.setTag(staffList.get(position).getID() + "_" + staffList.get(position).getName());
            // The listener is replaced on every bind, so it always uses the position this view is
            // currently showing.
            staffViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.log("TAG", "点击了选择");
                    // The chosen staff member's id and name are stored for submitTransfer.
                    nextHandlerId = staffList.get(position).getID();
                    nextHandlerName = staffList.get(position).getName();
                    selectedPosition = position;
                    // The redraw moves the check mark. For example, tapping row 2 and then row 0
                    // sets selectedPosition to 0, so row 2 is drawn unchecked.
                    notifyDataSetChanged();
                }
            });
            if (selectedPosition == position) {
                staffViewHolder.radioButton.setChecked(true);
            } else {
                staffViewHolder.radioButton.setChecked(false);
            }
            return view;
        }
    }

}
