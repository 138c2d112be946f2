/*
 * Lists the receivables bills of one contract and lets the user delete a bill. On the first
 * visible call, onJustDoIt reads the contract permissions from the host activity, clears orderList
 * and calls requestList. That request appends the server's bills to orderList, passes the
 * permissions to the adapter and toggles the empty view. The adapter's onEdit callback opens a
 * confirmation dialog; confirming posts a delete for that row's ID, and a successful delete
 * reloads the list and posts an EventBus message. orderList is the list given to the adapter's
 * constructor, and the adapter is notified after each clear or append.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.fragmenthelp.ReturnManagerDetailActivity;
import com.elneto.esh.adapter.fragmenthelp.ReturnOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ContractPermissionsBean;
import com.elneto.esh.domain.fragmenthelp.ReturnOrderBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    private ReturnOrderAdapter adapter;
    /**
     * Read from the host activity in onJustDoIt and handed to the adapter after each successful
     * load.
     */
    private ContractPermissionsBean.ResultValueBean permission;
    XListView mXListView;
    /**
     * Holds the dialog from the latest showDeleteDialog call so both buttons can dismiss it; each
     * call replaces it with a new dialog.
     */
    private AlertDialog dialog;
    LinearLayout ll_no_per;
    private List<ReturnOrderBean.ResultValueBean> orderList = new ArrayList<>();
    private String contractId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listview;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        // adapter is created in initView, so this has to run after initView or it throws
        // NullPointerException.
        adapter.setListener(new ReturnOrderAdapter.OnClickListener() {
            @Override
            public void onEdit(int position) {
                showDeleteDialog(position);
            }
        });
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is enabled; load-more and auto-load are off, and onLoadMore does
        // nothing.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);

        adapter = new ReturnOrderAdapter(getActivity(), orderList);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isFirst) {
        super.onJustDoIt(isFirst);
        if (isFirst) {
            // mContext must be a ReturnManagerDetailActivity, or this cast throws
            // ClassCastException.
            permission = ((ReturnManagerDetailActivity) mContext).getContractPermissions();
            showLoadDialog();
            orderList.clear();
            adapter.notifyDataSetChanged();
            requestList();
        }
    }

    @Override
    public void onRefresh() {
        // requestList appends rather than replaces, so without this clear each refresh would list
        // every bill twice.
        orderList.clear();
        adapter.notifyDataSetChanged();
        requestList();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * position is used to index orderList when OK is tapped, so it must still point at the same
     * bill at that moment.
     */
    private void showDeleteDialog(final int position) {
        View mAlertDialogContent = LayoutInflater.from(mContext).inflate(R.layout.app_alert_dialog, null);
        TextView title = (TextView) mAlertDialogContent.findViewById(R.id.title);
        TextView content = (TextView) mAlertDialogContent.findViewById(R.id.content);

        title.setText("删除回款单");
        content.setText("你确定要删除回款单吗");

        mAlertDialogContent.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mAlertDialogContent.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request starts; deleteOrder shows its own
                // loading dialog.
                dialog.dismiss();
                deleteOrder(orderList.get(position).getID());
            }
        });

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(mAlertDialogContent);
        dialog.show();
    }

    /**
     * 请求列表
     */
    private void requestList() {
        // Values are concatenated without URL encoding. For example, contractId "C1", space "S",
        // network "N" and type "2" give base +
        // "C1&serviceSpaceId=S&serviceNetworkId=N&serviceNetworkType=2".
        String url = ConstantValue.getReceivablesBillListUrl + contractId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // onFinished runs after both success and failure, so the adapter is refreshed,
                // both indicators are stopped and the refresh time is set from R.string.date_just
                // exactly once per request.
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.date_just));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode is read with org.json first, and the body is parsed with Gson
                    // only when it is 0. A code of -1 shows the empty view; any other code leaves
                    // the list and the empty view unchanged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ReturnOrderBean returnOrderBean = gson.fromJson(result, ReturnOrderBean.class);
                        List<ReturnOrderBean.ResultValueBean> data = returnOrderBean.getResultValue();
                        orderList.addAll(data);

                        adapter.setPermissions(permission);

                        // orderList was cleared before the request, so its size here equals the
                        // number of bills returned.
                        if (orderList.size() == 0) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        showEmptyView();
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON shows the empty view.
                    e.printStackTrace();
                    showEmptyView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Network failures also show the empty view; onFinished still stops the
                // indicators.
                showEmptyView();
            }
        });
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * 删除回款单
     */
    private void deleteOrder(String id) {
        showLoadDialog();
        String url = ConstantValue.deleteReceivablesBillUrl;
        Map<String, String> params = new HashMap<>();
        // The body carries the bill ID plus the current user and service network from preferences.
        params.put("ReceivablesBillID", id);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            // onRefresh clears orderList and requests it again so the deleted bill
                            // disappears; the string event is posted for any subscriber that also
                            // needs to reload.
                            onRefresh();
                            EventBus.getDefault().post(new MessageEvent("Return_Manager_Detail_Activity_refresh"));
                        } else {
                            // A failed delete shows the server's ErrorMsg and leaves the list as
                            // it was.
                            Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }
}
