package com.elneto.esh.fragment.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.MsgLevelActivity;
import com.elneto.esh.activity.msg.MsgSecretaryActivity;
import com.elneto.esh.activity.msg.SystemMessageActivity;
import com.elneto.esh.adapter.msg.HomeMsgAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.msg.MsgMainBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.titlelayout.TitleLayout;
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
 * Lists the user's message accounts with unread counts. There is pull-to-refresh only, and the
 * list also reloads when a message broadcast arrives.
 */
public class FragmentMsgIndex extends BaseAnnotationFragment implements XListView.IXListViewListener{
    XListView list_view;
    TitleLayout tl;
    private List<MsgMainBean.ResultValueBean> messageList= new ArrayList<>();

    private HomeMsgAdapter adapter;
    private MessageReceiver messageReceiver;
    /**
     * This makes the loading dialog appear only on the first initial load, not on later visits.
     */
    private int loadCount=1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_index;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions are one ahead of messageList indexes, so every lookup uses
                // position - 1. Types 1 and 2 open their own screens. All other types open
                // SystemMessageActivity. Every branch marks the account as read.
                if (messageList.get(position-1).getType() == 1) {
                    Intent intent = new Intent(getContext(), MsgSecretaryActivity.class);
                    intent.putExtra("id",messageList.get(position - 1).getMessageAccountID());
                    startActivity(intent);
                    markAsRead(messageList.get(position - 1).getMessageAccountID());
                } else if (messageList.get(position-1).getType() == 2) {
                    Intent intent = new Intent(getContext(), MsgLevelActivity.class);
                    intent.putExtra("id",messageList.get(position - 1).getMessageAccountID());
                    startActivity(intent);
                    markAsRead(messageList.get(position - 1).getMessageAccountID());
                }
                else if (messageList.get(position-1).getType() == 4) {
                    markAsRead(messageList.get(position - 1).getMessageAccountID());
                    openMessageDetail(messageList.get(position - 1).getMessageAccountID(), messageList.get(position -1).getName(), messageList.get(position-1).getType());

                }
                else if (messageList.get(position-1).getType()==5) {
                    markAsRead(messageList.get(position - 1).getMessageAccountID());
                    openMessageDetail(messageList.get(position - 1).getMessageAccountID(), messageList.get(position -1).getName(), messageList.get(position-1).getType());

                } else {
                    markAsRead(messageList.get(position - 1).getMessageAccountID());
                    openMessageDetail(messageList.get(position - 1).getMessageAccountID(), messageList.get(position -1).getName(), messageList.get(position-1).getType());
                }
            }
        });
    }

    @Override
    public void initData() {
        registerMessageReceiver();
    }

    @Override
    public void initView() {
        tl.setTitle("消息").setBackVisible(false).setRightTextVisible(false);
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // The whole account list comes back in one request, so load-more is off and onLoadMore
        // does nothing.
        list_view.setPullLoadEnable(false);
        adapter=new HomeMsgAdapter(mContext);
        list_view.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initData.
        mContext.unregisterReceiver(messageReceiver);

    }

    @Override
    public void onJustDoIt(boolean isInit) {
        super.onJustDoIt(isInit);
        if (isInit) {
            if (loadCount == 1) {
                showLoadDialog();
                loadCount++;
            }
            loadMessageList();
        }
    }
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        loadMessageList();
    }

    private void loadMessageList() {
        HttpRequestUtils.httpGet(ConstantValue.getMessageAccountsUrl + getPreferences().getUserId(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a failed request the list is emptied so stale accounts are not left on
                // screen.
                messageList.clear();
                adapter.setData(messageList);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                messageList.clear();
                MsgMainBean mainBean=new Gson().fromJson(result,MsgMainBean.class);
                //没有通知数据，返回error=-1
                if (mainBean.getResultCode()==-1) {
                    adapter.setData(messageList);
                    showEmptyView();
                }else {
                    messageList.addAll(mainBean.getResultValue());
                    if (messageList == null || messageList.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                        // The unread total is posted only when at least one account came back.
                        postUnreadCount();
                    }
                    adapter.setData(messageList);
                }
            }
        });
    }

    //计算未读数目
    private void postUnreadCount() {
        // This adds up the counts of accounts that are not set to do-not-disturb. For example, "3"
        // and "5" give 8. Any count containing "+", such as "99+", sets the total to 999 and stops
        // the loop. Other counts must parse as integers, or Integer.valueOf throws
        // NumberFormatException.
        int unread = 0;
        for (int i = 0; i < messageList.size(); i++) {
            if (!messageList.get(i).isIsDontDisturb()) {
                if (messageList.get(i).getCount().contains("+")) {
                    unread = 999;
                    break;
                }
                unread = unread + Integer.valueOf(messageList.get(i).getCount());
            }
        }
        // The total is sent as a MSG_UN_READ MessageEvent.
        EventBus.getDefault().post(new MessageEvent("MSG_UN_READ", unread));
    }

    /**
     * 监听通知消息推送
     */
    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // 1000 is the highest priority an app receiver may use, so this receiver is among the
        // first to get ordered broadcasts.
        filter.setPriority(1000);
        filter.addAction("com.elneto.esh.MESSAGE_RECEIVED_ACTION");
        mContext.registerReceiver(messageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with this action reloads the whole account list.
            if ("com.elneto.esh.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                loadMessageList();
            }
        }
    }

    //设置通知为已读
    private void markAsRead(String messageAccountID) {
        // This posts a JSON body with UserID and MessageAccountID. The list on screen is not
        // updated here; it changes on the next load.
        String url = ConstantValue.readAllMessageUrl;
        Map<String, String> params = new HashMap<>();
        params.put("UserID", getPreferences().getUserId());
        params.put("MessageAccountID", messageAccountID);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //消息详情通道
    private void openMessageDetail(String messageAccountID, String title,int type) {
        // The detail screen receives the service space id, account id, title and type under these
        // keys.
        Intent  intent = new Intent();
        intent.putExtra("ServiceSpaceID", getPreferences().getStringValue("ServiceSpaceID"));
        intent.putExtra("messageAccountID", messageAccountID);
        intent.putExtra("title", title);
        intent.putExtra("type",type);
        intent.setClass(getContext(),SystemMessageActivity.class);
        startActivity(intent);
    }

}
