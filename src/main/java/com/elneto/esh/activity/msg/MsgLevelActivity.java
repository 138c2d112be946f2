/*
 * Shows one message account's messages in a pull-to-refresh list and lets the user open a message,
 * delete one, or clear them all. initData reads the account id and loads page 1. Each pull raises
 * pageIndex and fetches the next page, whose rows are placed above the ones already shown. A tap
 * opens the message in WebBaseGetDataActivity. A long press records the row in selectedPosition
 * and opens a dialog whose buttons route to onClick for single or full deletion. messageList is
 * the list the adapter is refreshed from after every change.
 */
package com.elneto.esh.activity.msg;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.msg.MsgLevelAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.msg.MsgDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgLevelActivity extends BaseAnnotationActivity implements View.OnClickListener {

    TitleLayout tl;

    ListView list_view;
    SmartRefreshLayout mRefresh;

    /**
     * Rows in display order, which is the reverse of the order the server returns them; every load
     * and delete changes this list and then hands it to the adapter.
     */
    private List<MsgDetailBean.ResultValueBean> messageList = new ArrayList<>();
    private MsgLevelAdapter adapter;
    private String messageAccountId;
    /**
     * Page last requested, starting at 1; raised before each pull-to-refresh load and lowered
     * again if that load fails.
     */
    private int pageIndex = 1;
    private AlertDialog actionDialog;
    /**
     * Row chosen by the last long press; onClick and deleteMessage read it to pick the message to
     * delete.
     */
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_level;
    }

    @Override
    public void addListneer() {

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Pull-to-refresh fetches the next page rather than reloading page 1; loadMessages
                // inserts the new rows above the existing ones.
                pageIndex++;
                loadMessages();
            }

            // Load-more is disabled in initView, so paging happens only through onRefresh.
            @Override
            public void onLoadMore(RefreshLayout refresh) {
            }
        });

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The message content is passed as both title and content, with type 2 and the
                // message's relation id as id.
                Intent intent = new Intent(mContext, WebBaseGetDataActivity.class);
                intent.putExtra("title", messageList.get(position).getContent());
                intent.putExtra("content", messageList.get(position).getContent());
                intent.putExtra("type", 2);
                intent.putExtra("id", messageList.get(position).getRelationID());
                startActivity(intent);
            }
        });

        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is created before selectedPosition is set, but its buttons read the
                // position only when clicked, by which time it has been recorded.
                showActionDialog();
                selectedPosition = position;
                return true;
            }
        });
    }

    @Override
    public void initData() {

        // Account id sent with the list, delete-all and settings requests; it is null if the
        // launching intent has no "id" extra.
        messageAccountId = getIntent().getStringExtra("id");

        loadMessages();
    }

    @Override
    public void initView() {

        tl.setCloseVisible(true)

                .setRight3Image(R.mipmap.icon_msg_setting)

                .setRight3Visible(true)

                .setOnCloseListener(new TitleLayout.OnCloseListener() {

                    @Override
                    public void onClose() {
                        // Closing opens MainActivity with fragment_type 1 instead of finishing
                        // this activity.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 1);
                        startActivity(intent);
                    }
                })

                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {

                    @Override
                    public void onRight3Click() {
                        Intent intent = new Intent(mContext, MsgLevelSettingActivity.class);
                        intent.putExtra("id", messageAccountId);
                        startActivity(intent);
                    }
                });

        mRefresh.setRefreshHeader(new ClassicsHeader(MsgLevelActivity.this));

        mRefresh.setEnableLoadMore(false);

        adapter = new MsgLevelAdapter(MsgLevelActivity.this);
        list_view.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // Handles the three dialog buttons; each case dismisses the dialog right after starting
        // its request, so the dialog closes before the server replies.
        switch (v.getId()) {
            case R.id.tv_del_this:
                // The message id comes from the row recorded at the last long press.
                deleteMessage(messageList.get(selectedPosition).getID());
                dismissActionDialog();
                break;
            case R.id.tv_cancle:
                dismissActionDialog();
                break;
            case R.id.tv_del_all:
                clearAllMessages();
                dismissActionDialog();
                break;
        }
    }

    private void showActionDialog() {
        // A new dialog is built on each long press and kept in actionDialog so that
        // dismissActionDialog can close it.
        actionDialog = new AlertDialog.Builder(mContext).create();

        actionDialog.setCanceledOnTouchOutside(false);

        // show() runs before setContentView so that the custom layout replaces the dialog's built
        // content rather than being replaced when the dialog first shows.
        actionDialog.show();

        View rootView = LayoutInflater.from(mContext)

                .inflate(R.layout.dialog_del, null);

        actionDialog.setContentView(rootView);

        TextView tv_del_this = (TextView) rootView.findViewById(R.id.tv_del_this);
        TextView tv_cancle = (TextView) rootView.findViewById(R.id.tv_cancle);
        TextView tv_del_all = (TextView) rootView.findViewById(R.id.tv_del_all);

        // All three buttons report to this activity's onClick, which switches on the view id.
        tv_del_this.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        tv_del_all.setOnClickListener(this);
    }

    private void clearAllMessages() {
        String clearUrl = ConstantValue.deleteAllMessageUrl;
        Map<String, String> param = new HashMap<>();
        // The user id and account id go in the JSON body; on ResultCode 0 the local list is
        // emptied without reloading from the server.
        param.put("UserID", getPreferences().getUserId());
        param.put("MessageAccountID", messageAccountId);
        String json = new Gson().toJson(param);
        HttpRequestUtils.httpPostJson(clearUrl, json, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("删除失败");
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // Any ResultCode other than 0 counts as failure; a body without ResultCode
                    // throws JSONException, which is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {

                        messageList.clear();
                        adapter.setData(messageList);
                        showEmptyView();
                    } else {
                        showToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void dismissActionDialog() {
        // Guards against a click arriving before any dialog exists and against dismissing a dialog
        // that is already closed.
        Dialog dialog = actionDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {

                actionDialog.dismiss();
            }
        }
    }

    /**
     * 获取消息列表
     */
    private void loadMessages() {
        // The query appends the user id, account id, a fixed page size of 20 and the current page
        // to getMessagesUrl.
        final String queryUrl = ConstantValue.getMessagesUrl + getPreferences().getUserId() + "&messageAccountId=" + messageAccountId + "&pageSize=" + 20 + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(queryUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Undoes the increment made in onRefresh so the next pull asks for the same page
                // again; pageIndex never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (messageList.isEmpty()) {
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the loading dialog and the refresh
                // animation always end.
                super.onFinished();
                hideLoadingDialog();
                mRefresh.finishRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list; later pages merge into it.
                if (pageIndex == 1) {
                    messageList.clear();
                }
                MsgDetailBean bean = new Gson().fromJson(result, MsgDetailBean.class);
                // ResultCode -1 on page 1 shows the empty view; on a later page it reaches the
                // branch below, which keeps the rows already shown.
                if (bean.getResultCode() == -1 && pageIndex == 1) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                    if (bean.getResultCode() == 0) {
                        if (pageIndex == 1) {

                            messageList.addAll(bean.getResultValue());
                        } else {

                            // For a later page the list is reversed back to server order, the new
                            // page is appended, and the reverse below restores display order.
                            // Example: shown [c,b,a], new page [d,e] gives [a,b,c], then
                            // [a,b,c,d,e], then [e,d,c,b,a], so the new rows land on top.
                            Collections.reverse(messageList);
                            messageList.addAll(bean.getResultValue());
                        }

                        // Display order is server order reversed; on page 1, [a,b,c] becomes
                        // [c,b,a].
                        Collections.reverse(messageList);
                        adapter.setData(messageList);
                        if (pageIndex == 1) {
                            // Page 1 scrolls to its last row.
                            list_view.setSelection(messageList.size() - 1);
                        } else {
                            if (bean.getResultValue().size() != 0) {
                                // Scrolls to index n, the first old row after n new ones, so the
                                // row the user was viewing stays in sight; with the 2 new rows
                                // above, c is at index 2.
                                list_view.setSelection(bean.getResultValue().size());
                            }
                        }
                    } else {
                        if (messageList.isEmpty()) {
                            showEmptyView();
                        }
                    }
                }
            }
        });
    }

    /**
     * 删除指定消息
     */
    private void deleteMessage(String messageId) {
        // The row is captured when the request is sent, so the success handler removes this
        // message even if a later long press changes selectedPosition; List.remove(Object) matches
        // it by equals.
        final MsgDetailBean.ResultValueBean item = messageList.get(selectedPosition);
        String queryUrl = ConstantValue.deleteMessageUrl;
        Map<String, String> param = new HashMap<>();
        param.put("ID", messageId);
        String json = new Gson().toJson(param);
        HttpRequestUtils.httpPostJson(queryUrl, json, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("删除失败");
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.getInt("ResultCode") == 0) {

                        // Removes the row that was selected when the request was sent.
                        messageList.remove(item);
                        // Removing the last row switches to the empty view, and the adapter is
                        // still refreshed with the empty list.
                        if (messageList.size() == 0) {
                            showEmptyView();
                        }
                        adapter.setData(messageList);
                    } else {
                        showToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
