/*
 * Lists the receivables bills for one customer and lets a row be deleted after a confirmation
 * dialog. onJustDoIt(true) reads contract permissions from the host activity, clears the shared
 * returnOrders list and loads it with a GET. The response rows are appended to that list, and the
 * permissions go to the adapter. The adapter's edit click opens the delete dialog. Confirming
 * posts a JSON delete request, and success reloads the list and posts an EventBus message.
 * setCustomerId must be called before any load.
 */
package com.elneto.esh.fragment.application.customer.returnmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.returnmanager.ReturnManagerDetailActivity;
import com.elneto.esh.adapter.application.customer.returnmanager.ReturnOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.elneto.esh.domain.application.customer.returnmanager.ReturnOrderBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回款单
 */

public class ReturnOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Both views are assigned by the generated view binder from R.id.list_view and R.id.ll_no_per.
     */
    XListView mXListView;
    LinearLayout ll_no_per;

    /**
     * Holds only the most recently shown delete dialog; its two buttons dismiss it through this
     * field.
     */
    private AlertDialog dialog;
    private ReturnOrderAdapter adapter;
    private List<ReturnOrderBean.ResultValueBean> returnOrders = new ArrayList<>();
    /**
     * Read from the host activity on each onJustDoIt(true) and handed to the adapter after each
     * successful load.
     */
    private ContractPermissionsBean.ResultValueBean permissions;
    private String customerId;

    @Override
    public void addListneer() {
        // Uses adapter, which initView creates, so initView must have run before this method.
        adapter.setListener(new ReturnOrderAdapter.OnClickListener() {
            @Override
            public void onEditClick(int position) {
                showDeleteDialog(position);
            }
        });
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is on; auto-load and pull-to-load are off, and onLoadMore is empty.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        adapter = new ReturnOrderAdapter(getActivity(), returnOrders);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listview;
    }

    @Override
    public void onJustDoIt(boolean isShowDialog) {
        super.onJustDoIt(isShowDialog);
        if (isShowDialog) {
            // mContext is cast to ReturnManagerDetailActivity, so hosting this fragment in any
            // other context throws ClassCastException here.
            permissions = ((ReturnManagerDetailActivity) mContext).getContractPermissions();
            showLoadDialog();
            // The load appends with addAll, so clearing first keeps a reload from duplicating
            // rows.
            returnOrders.clear();
            adapter.notifyDataSetChanged();
            loadReturnOrders();
        }
    }

    @Override
    public void onRefresh() {
        returnOrders.clear();
        adapter.notifyDataSetChanged();
        loadReturnOrders();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The row position is captured when the dialog opens, and the row's ID is read from
     * returnOrders only when the user confirms.
     */
    private void showDeleteDialog(final int position) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.common_single_bottom_dialog_layout,
                null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        tvTitle.setText("删除回款单");
        tvContent.setText("你确定要删除回款单吗");

        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the delete request starts its own loading dialog.
                dialog.dismiss();
                deleteReturnOrder(returnOrders.get(position).getID());
            }
        });

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(dialogView);
        dialog.show();
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    private void loadReturnOrders() {
        // customerId is appended directly after the base URL, followed by service space id,
        // service network id and network type from preferences as query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getReceivablesBillListUrl + customerId +
                "&serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String value) {
                super.onSuccess(value);
                try {
                    JSONObject json = new JSONObject(value);
                    // ResultCode 0 appends the parsed rows, -1 shows the empty view, and any other
                    // code leaves the list and the empty view as they were. For example, code 0
                    // with an empty ResultValue array leaves the size at 0 and shows the empty
                    // view.
                    if (json.getInt("ResultCode") == 0) {
                        ReturnOrderBean bean = new Gson().fromJson(value, ReturnOrderBean.class);
                        List<ReturnOrderBean.ResultValueBean> oldResultValue = bean.getResultValue();
                        returnOrders.addAll(oldResultValue);
                        adapter.setPermission(permissions);
                        if (returnOrders.size() == 0) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                    } else if (json.getInt("ResultCode") == -1) {
                        showEmptyView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showEmptyView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The adapter is notified here rather than in onSuccess, so appended rows and new
                // permissions reach the list in one update.
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                // Sets the list's refresh time label to the just_now string resource.
                mXListView.setRefreshTime(getResources().getString(R.string.just_now));
            }
        });
    }

    private void deleteReturnOrder(String id) {
        showLoadDialog();
        // The JSON body carries ReceivablesBillID, UserID and ServiceNetworkID, built from a map
        // by Gson.
        String url = ConstantValue.deleteReceivablesBillUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("ReceivablesBillID", id);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String value) {
                super.onSuccess(value);
                // A null body skips all handling, so no toast appears and the list is not
                // reloaded.
                if (value != null) {
                    try {
                        JSONObject obj = new JSONObject(value);
                        int resultCode = obj.getInt("ResultCode");
                        // On code 0 the list is reloaded through onRefresh and a MessageEvent with
                        // that string is posted for its subscribers. Any other code toasts the
                        // response's ErrorMsg.
                        if (resultCode == 0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                            EventBus.getDefault().post(new MessageEvent("Return_Manager_Detail_Activity_refresh"));
                        } else {
                            Toast.makeText(mContext, obj.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A parse failure is only printed, and the user sees no message.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog shown at the start of the delete is hidden once the request
                // is done.
                hideLoadingDialog();
            }
        });
    }
}
