/*
 * Lets the user hand a work order over to another staff member. onCreate loads the candidate staff
 * for workOrderId with a GET request. A ResultCode of 0 with a non-empty list attaches
 * DynamicAdapter, while an empty list or any error shows the empty view with a message. Tapping a
 * row stores that staff member's ID and name in nextHandlerId and nextHandlerName and redraws the
 * radio buttons. The title bar's right text then posts the work order ID with the chosen handler
 * as JSON, and the screen closes when the server answers ResultCode 0.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ServiceStaff;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转接工单
 */
public class WorkOrderTransferActivity extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Read from the launching intent; it is appended to the staff list URL and sent as workOrderID
     * in the transfer request.
     */
    private String workOrderId;
    private ProgressBar progressBar;
    private TextView emptyText;
    private LinearLayout emptyLayout;
    private XListView listView;
    /**
     * Filled from getResultValue of a successful staff response and null until then; the adapter
     * is attached only once it holds at least one entry, since getCount reads its size.
     */
    private List<ServiceStaff.ServiceStaffInfo> staffList;
    private DynamicAdapter adapter;
    /**
     * Set together by a row tap; submitTransfer refuses to send while either is empty.
     */
    private String nextHandlerId;
    private String nextHandlerName;
    private TitleLayout titleLayout;

    @Override
    public void finish() {
        super.finish();
        //activity切换时的动画
        overridePendingTransition(R.anim.zoom_out_back, R.anim.splash_fade_to_scale);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(WorkOrderTransferActivity.this,LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.splash_fade_in_scale, R.anim.splash_fade_out_scale);
        setContentView(R.layout.activity_workorder_transfer);
        workOrderId = getIntent().getStringExtra("workOrderId");
        progressBar = (ProgressBar) findViewById(R.id.pb_load_progress);
        emptyText = (TextView) findViewById(R.id.empty_text);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        listView = (XListView) findViewById(R.id.lv_book);
        //初始化控件
        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        // The close control is hidden and its handler is empty; the right text is the only title
        // action, and it checks the network before submitting.
        titleLayout.setCloseVisible(false).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    submitTransfer();
                } else {
                    CommonUtil.showToastText(WorkOrderTransferActivity.this.getApplicationContext(),"网络连接不上");
                }
            }
        });
        //初始化控件
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // 填充FooterView
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_list_footer, null);
        // The footer is added before any adapter is set, which older Android ListView versions
        // require for footers.
        listView.addFooterView(footerView);
        adapter = new DynamicAdapter();
        // The adapter is created here but bound to the list only after a non-empty staff response.
        refreshStaffs();
    }

    @Override
    public void onLoadMore() {
        listView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        listView.stopRefresh();
    }


    private void refreshStaffs() {
        // With no network the spinner is hidden and nothing is requested, leaving the list
        // unbound.
        if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
            progressBar.setVisibility(View.VISIBLE);
            requestStaffList();
        } else {
            progressBar.setVisibility(View.GONE);
            CommonUtil.showToastText(getApplicationContext(),"网络连接不上");
        }
    }
    /**
     * 转接提交
     */
    private void submitTransfer() {
        // 1提交数据验证检查
        // 2获取需要提交的数据
        String wrokOrderId = workOrderId;
        String nexthandId = nextHandlerId;
        String nexthandName = nextHandlerName;
        // 3判断数据是否需要必填项
        if (!TextUtils.isEmpty(nexthandId) && !TextUtils.isEmpty(nexthandName)) {
            progressBar.setVisibility(View.VISIBLE);
            transferOrder(wrokOrderId, nexthandId, nexthandName);
        } else {
            Toast.makeText(this, "请选择一个处理人员", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 请求数据
     */
    private void requestStaffList() {
        // The work order ID is concatenated straight onto the URL; onFinished hides the spinner
        // and onSuccess chooses between the list and the empty view.
        HttpRequestUtils.httpGet(ConstantValue.getTransferStaffsUrl+workOrderId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    // ResultCode 0 means success. Any other code, or a malformed body, shows the
                    // error view.
                    if (new JSONObject(response).getInt("ResultCode") == 0) {
                        // The same body is parsed a second time, with Gson into ServiceStaff, once
                        // the code is known to be 0.
                        ServiceStaff staffs = new Gson().fromJson(response, ServiceStaff.class);
                        staffList = staffs.getResultValue();
                        if (staffList == null || staffList.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyText.setText("组织没有相关人员！");
                        } else {
                            // Binding here, after staffList is set, keeps getCount from reading a
                            // null list.
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyText.setText("请求出错啦！");
                        CommonUtil.showToastText(WorkOrderTransferActivity.this.getApplicationContext(), "服务器连接异常，请稍后再试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyText.setText("请求出错啦！");
                    CommonUtil.showToastText(WorkOrderTransferActivity.this.getApplicationContext(), "服务器连接异常，请稍后再试！");
                }

            }
        });
    }

    /**
     * 转接工单
     */
    private void transferOrder(String workOrderId, String nexthandId, String nexthandName) {
        // The body is a flat JSON object with the keys workOrderID, nexthandID and nexthandName in
        // any order, e.g. {"workOrderID":"W1","nexthandID":"7","nexthandName":"A"}.
        Map<String, String> map = new HashMap<>();
        map.put("workOrderID", workOrderId);
        map.put("nexthandID", nexthandId);
        map.put("nexthandName", nexthandName);
        HttpRequestUtils.httpPostJson(ConstantValue.transferUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    // The screen closes only on ResultCode 0. Any other result leaves it open with
                    // a message.
                    if (new JSONObject(response).getInt("ResultCode") == 0) {
                        finish();
                    } else {
                        CommonUtil.showToastText(getApplicationContext(), "转单失败，请稍后再试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtil.showToastText(getApplicationContext(), "转单失败，请稍后再试！");
                }

            }
        });
    }

    /**
     * Caches a row's views in the row's tag, so recycled rows skip findViewById.
     */
    class ServiceStaffViewHolder {
        RadioButton radioButton;
        TextView nameText;
        RelativeLayout layout;
    }

    public class DynamicAdapter extends BaseAdapter {
        /**
         * Index of the tapped row, or -1 before any tap; it decides which radio button is checked.
         */
        private int selectedPosition = -1;

        @Override
        public int getCount() {

            return staffList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; rows read staffList by index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ServiceStaffViewHolder serviceStaffViewHolder = null;
            // Rows are inflated once and then recycled through their ViewHolder tag.
            if (convertView == null) {
                serviceStaffViewHolder = new ServiceStaffViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_item_service_staff, null);
                serviceStaffViewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.rb_staff);
                serviceStaffViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                serviceStaffViewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_service_staff);
                convertView.setTag(serviceStaffViewHolder);
            } else {
                serviceStaffViewHolder = (ServiceStaffViewHolder) convertView.getTag();

            }
            serviceStaffViewHolder.nameText.setText(staffList.get(position).getName());
            // Recycled rows may carry an old check, so it is cleared here and set again from
            // selectedPosition below.
            serviceStaffViewHolder.radioButton.setChecked(false);
            // The radio tag holds the ID and the name joined by an underscore; ID 7 and name A
            // give 7_A.
            serviceStaffViewHolder.radioButton.setTag(staffList.get(position).getID() + "_" + staffList.get(position).getName());
            // The whole row layout takes the tap, not just the radio button; the listener is
            // replaced on each bind so it uses this row's position.
            serviceStaffViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextHandlerId = staffList.get(position).getID();
                    nextHandlerName = staffList.get(position).getName();
                    selectedPosition = position;
                    // Redraws every row so only the radio at selectedPosition stays checked.
                    notifyDataSetChanged();
                }
            });
            if (selectedPosition == position) {
                serviceStaffViewHolder.radioButton.setChecked(true);
            } else {
                serviceStaffViewHolder.radioButton.setChecked(false);
            }
            return convertView;
        }
    }
}
