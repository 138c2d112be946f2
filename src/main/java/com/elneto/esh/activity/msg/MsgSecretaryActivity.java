/*
 * Shows one message account's messages as a list kept in reverse of the order the server returns
 * them, so each pull-down that fetches the next page places it above the rows already shown. The
 * account id comes from the launching intent and goes into the list, customer-service, settings
 * and clear requests. A long press opens a dialog whose buttons come back to onClick, which uses
 * the position the long press saved to delete one message, or clears them all. Title-bar and
 * bottom links open settings, the main screen, help and customer service, and onResume refreshes
 * the update-log flag the help link passes on.
 */
package com.elneto.esh.activity.msg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.activity.mine.HelpActivity;
import com.elneto.esh.adapter.msg.MsgSecretaryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.mine.MineRedBean;
import com.elneto.esh.domain.msg.MsgDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.msg.ListPopupMsgWindow;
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

public class MsgSecretaryActivity extends BaseAnnotationActivity implements View.OnClickListener {

    SmartRefreshLayout mRefresh;
    ListView list_view;
    TextView tv_new;
    LinearLayout ll_bottom;
    TitleLayout tl;
    private MsgSecretaryAdapter adapter;
    private List<MsgDetailBean.ResultValueBean> messageList = new ArrayList<>();
    /**
     * Page last requested, starting at 1; each pull-down raises it before loading, and a failed
     * request lowers it back.
     */
    private int pageIndex = 1;
    /**
     * Replaced by each long press; dismissDialog closes whichever one is current.
     */
    private AlertDialog dialog;
    private String messageAccountId;
    /**
     * Index into messageList saved at long-press. The delete path reads it when the request is
     * sent.
     */
    private int selectedPosition;
    private ListPopupMsgWindow listPopupWindow;
    /**
     * Null until loadCustomerService succeeds, and empty after a non-zero result code;
     * onViewClicked treats both as not loaded.
     */
    private String customerServiceUrl;
    //更多
    private List<String> moreOperations = new ArrayList<>();
    private boolean hasNewUpdateLog = false;//是否有新的更新日志

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_secretary_home;
    }

    @Override
    public void addListneer() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more is turned off in initView, so this stays empty and only the pull-down
            // fetches pages.
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down asks for the next page instead of reloading page 1; after page 1 it
                // requests page 2, which loadMessages places above the current rows.
                pageIndex++;
                loadMessages();
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, WebBaseGetDataActivity.class);
                // The message content is sent as both title and content, along with type 1 and the
                // message's relation id.
                intent.putExtra("title", messageList.get(position).getContent());
                intent.putExtra("content", messageList.get(position).getContent());
                intent.putExtra("type", 1);
                intent.putExtra("id", messageList.get(position).getRelationID());
                startActivity(intent);
            }
        });
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showOperationDialog();
                // The position is stored after the dialog is shown, which still works because the
                // dialog's buttons only fire after this handler returns; returning true consumes
                // the long press so no item click follows.
                selectedPosition = position;
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Read before either request, since both put this id into their URLs.
        messageAccountId = getIntent().getStringExtra("id");
        loadMessages();
        loadCustomerService();
    }

    @Override
    public void initView() {
        // Close returns to the main screen with fragment_type 1; the right-hand button opens level
        // settings for this account.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.icon_msg_setting).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                Intent intent = new Intent(mContext, MsgLevelSettingActivity.class);
                intent.putExtra("id", messageAccountId);
                intent.putExtra("title", "示例小组");
                startActivity(intent);
            }
        });
        moreOperations.add("功能介绍");
        moreOperations.add("教学视频");
        moreOperations.add("更新日志");
        //下拉刷新
        ClassicsHeader header = new ClassicsHeader(this);
        mRefresh.setRefreshHeader(header);
        mRefresh.setEnableLoadMore(false);
        adapter = new MsgSecretaryAdapter(this);
        list_view.setAdapter(adapter);
        listPopupWindow = new ListPopupMsgWindow(this);
        listPopupWindow.setItemClickListener(new MsgSecretaryItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // Uses the row saved by the last long press; deleteMessage captures that same row
                // before sending.
                deleteMessage(messageList.get(selectedPosition).getID());
                dismissDialog();
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_clear:
                // The dialog closes right away; the list changes only if the server reports
                // success.
                clearAllMessages();
                dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried on every resume, not only at start, so the flag is refreshed each time the
        // screen comes back to the foreground.
        loadNewUpdateLogStatus();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new:
                Intent intent = new Intent(this, HelpActivity.class);
                // Passes the flag from loadNewUpdateLogStatus; it stays false until that request
                // reports a new log.
                intent.putExtra("isshow", hasNewUpdateLog);
                startActivity(intent);
                break;
            case R.id.tv_customer_service:
                // TextUtils.isEmpty covers both null (not yet loaded, or a parse error) and the
                // empty string set on a non-zero result code.
                if (TextUtils.isEmpty(customerServiceUrl)) {
                    showToast("暂未获取我的客服");
                    return;
                }
                Intent customerServiceIntent = new Intent(this, CustomerServiceActivity.class);
                customerServiceIntent.putExtra("url", customerServiceUrl);
                startActivity(customerServiceIntent);
                break;
        }
    }

    /**
     * 更新最新的版本及更新日志状态
     */
    private void loadNewUpdateLogStatus() {
        // Built from stored preferences; the flag ends true only on ResultCode 0 with newUpdateLog
        // set, and every other path, including a JSON error or a network error, resets it to
        // false.
        HttpRequestUtils.httpGet(ConstantValue.getVersionAndLogReminderUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userid=" + getPreferences().getUserId() + "&ServiceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //解析返回值
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    if (jsonObject1.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        MineRedBean mineRedBean = gson.fromJson(result, MineRedBean.class);
                        if (mineRedBean.getResultValue().isNewUpdateLog()) {
                            hasNewUpdateLog = true;
                        } else {
                            hasNewUpdateLog = false;
                        }
                    } else {
                        hasNewUpdateLog = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hasNewUpdateLog = false;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hasNewUpdateLog = false;
            }
        });
    }

    private void showOperationDialog() {
        // A new dialog per long press; outside touches don't dismiss it, so it closes through a
        // button or back.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg_secretary_delete, null);
        // setContentView comes after show because AlertDialog installs its own layout when first
        // shown, which would replace custom content set earlier.
        dialog.setContentView(inflate);
        TextView tv_delete = inflate.findViewById(R.id.tv_delete);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_clear = inflate.findViewById(R.id.tv_clear);
        // All three buttons go to this activity's onClick, which tells them apart by id.
        tv_delete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
    }

    private void loadCustomerService() {
        HttpRequestUtils.httpGet(ConstantValue.getMyCustomerServiceUrl + getPreferences().getUserId() + "&messageAccountId=" + messageAccountId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // ResultValue is the customer-service page address itself, later handed to
                        // CustomerServiceActivity as "url".
                        customerServiceUrl = jsonObject.getString("ResultValue");
                    } else {
                        customerServiceUrl = "";
                    }
                } catch (JSONException e) {
                    // A parse error leaves the earlier value in place, null if nothing has loaded
                    // yet.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Shows the empty view only when no messages have been loaded.
                if (messageList.isEmpty()) {
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * 删除一条消息
     */
    private void deleteMessage(String id) {
        // The item object, not its index, is captured so a page load that reorders messageList
        // while the request is in flight cannot shift which entry gets removed.
        final MsgDetailBean.ResultValueBean item = messageList.get(selectedPosition);
        String url = ConstantValue.deleteMessageUrl;
        Map<String, String> hashMap = new HashMap<>();
        // The request body is JSON with a single ID entry holding the message id.
        hashMap.put("ID", id);
        String jsonString = new Gson().toJson(hashMap);
        HttpRequestUtils.httpPostJson(url, jsonString, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // Removes the row that was selected when the request was sent.
                        messageList.remove(item);
                        // The empty view follows the remaining count, so deleting the last message
                        // shows it.
                        if (messageList.size() == 0) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                        adapter.setData(messageList);
                    } else {
                        showToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("删除失败");
            }
        });
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        // The null check covers a click before any dialog exists; isShowing skips one already
        // closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 加载消息
     */
    private void loadMessages() {
        HttpRequestUtils.httpGet(ConstantValue.getMessagesUrl + getPreferences().getUserId() + "&messageAccountId=" + messageAccountId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list; later pages add to it.
                if (pageIndex == 1) {
                    messageList.clear();
                }
                MsgDetailBean msgDetailBean = new Gson().fromJson(result, MsgDetailBean.class);
                // ResultCode -1 on page 1 means no messages; on a later page it falls to the
                // non-zero branch, which keeps the rows already shown.
                if (msgDetailBean.getResultCode() == -1 && pageIndex == 1) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                    if (msgDetailBean.getResultCode() == 0) {
                        if (pageIndex == 1) {
                            messageList.addAll(msgDetailBean.getResultValue());
                        } else {
                            // Trace for a later page: page 1 [a,b,c] is stored as [c,b,a]; with
                            // page 2 [d,e,f], reversing gives [a,b,c], appending gives
                            // [a,b,c,d,e,f], and the reverse below gives [f,e,d,c,b,a], so the new
                            // page lands on top.
                            Collections.reverse(messageList);//逆转顺序
                            messageList.addAll(msgDetailBean.getResultValue());
                        }
                        Collections.reverse(messageList);//恢复原来顺序
                        adapter.setData(messageList);
                        if (pageIndex == 1) {
                            // Page 1 scrolls to the last row.
                            list_view.setSelection(messageList.size() - 1);
                        } else {
                            if (msgDetailBean.getResultValue().size() != 0) {
                                // Jumps to the first row that was visible before the load; in the
                                // trace above, 3 new rows put c at position 3.
                                list_view.setSelection(msgDetailBean.getResultValue().size());
                            }
                        }
                    } else {
                        if (messageList.isEmpty()) {
                            showEmptyView();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Undoes the pull-down's increment so the next pull retries the same page;
                // pageIndex never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (messageList.isEmpty()) {
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the refresh header always stops.
                hideLoadingDialog();
                mRefresh.finishRefresh();
            }
        });
    }

    /**
     * 清空全部消息记录
     */
    private void clearAllMessages() {
        String url = ConstantValue.deleteAllMessageUrl;
        Map<String, String> hashMap = new HashMap<>();
        // The body carries the user and account ids, so all of this account's messages are cleared
        // for this user.
        hashMap.put("UserID", getPreferences().getUserId());
        hashMap.put("MessageAccountID", messageAccountId);
        String jsonString = new Gson().toJson(hashMap);
        HttpRequestUtils.httpPostJson(url, jsonString, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // On success the list is emptied locally without reloading.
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("删除失败");
            }
        });
    }
}
