/*
 * Shows the user's message accounts in a pull-to-refresh list and routes taps by account type.
 * Both onResume and a pull-down call loadMessages, which refills the shared resultValues list from
 * the server and hands it to the adapter. The click listener reads that same list, so a tap acts
 * on whatever the latest load stored. Types 1 and 2 open their own screens; any other type first
 * asks the server to switch the default service space, saves the returned space in preferences,
 * then opens SystemMessageActivity. All three branches also post a mark-as-read request for the
 * tapped account.
 */
package com.elneto.esh.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.msg.MsgAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.home.SpaceTransferResult;
import com.elneto.esh.domain.msg.MsgMainBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 主消息模块
 */
public class MsgMainActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * One list instance for the activity's lifetime: it is cleared and refilled in place rather
     * than replaced, and the same object is passed to the adapter.
     */
    private List<MsgMainBean.ResultValueBean> resultValues = new ArrayList<>();
    private MsgAdapter adapter;
    /**
     * Package-private so the generated view binder can assign them; they are null before binding
     * and after unbinding.
     */
    XListView list_view;
    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list has a header row, so positions are shifted by one
                int index= position - 1;
                // Type 1 opens MsgSecretaryActivity and type 2 opens MsgLevelActivity, each
                // receiving the message account ID under the "id" extra.
                if (resultValues.get(index).getType() == 1) {
                    Intent secretaryIntent = new Intent(mContext, MsgSecretaryActivity.class);
                    secretaryIntent.putExtra("id", resultValues.get(index).getMessageAccountID());
                    startActivity(secretaryIntent);
                    // The read mark is posted right after startActivity without waiting for it, so
                    // the server update runs alongside the newly opened screen.
                    markMessageRead(resultValues.get(index).getMessageAccountID());
                } else if (resultValues.get(index).getType() == 2) {
                    Intent levelIntent = new Intent(mContext, MsgLevelActivity.class);
                    levelIntent.putExtra("id", resultValues.get(index).getMessageAccountID());
                    startActivity(levelIntent);
                    markMessageRead(resultValues.get(index).getMessageAccountID());
                } else {
                    // The relation ID is sent as the service space to switch to, and passing true
                    // selects the openSystemMessage path once the switch succeeds.
                    switchSpaceAndOpen(resultValues.get(index).getRelationID(), resultValues.get(index).getMessageAccountID(), resultValues.get(index).getName(), true);
                    // Posted at once, before the space-switch reply arrives, so the account is
                    // marked read even if the switch later fails.
                    markMessageRead(resultValues.get(index).getMessageAccountID());
                }
            }
        });
    }

    @Override
    public void initView() {
        tl.setRight3Visible(false);
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled; paging in more rows is turned off.
        list_view.setPullLoadEnable(false);
        adapter = new MsgAdapter(this);
        list_view.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        loadMessages();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, for example after closing a message
        // screen, so the list is reloaded every time. The dialog shown here is hidden again in the
        // request's onFinished.
        showLoadingDialog();
        loadMessages();
    }

    /**
     * 标记为已读
     */
    private void markMessageRead(String relationID) {
        // Sends a JSON body with the user ID and the given account ID, built from a map by Gson.
        String url = ConstantValue.readAllMessageUrl;
        Map<String, String> map = new HashMap<>();
        map.put("UserID", getPreferences().getUserId());
        map.put("MessageAccountID", relationID);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    new JSONObject(result).getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 加载消息列表
     */
    private void loadMessages() {
        // The user ID is appended directly to ConstantValue.getMessageAccountsUrl with no separator added here.
        String url = ConstantValue.getMessageAccountsUrl + getPreferences().getUserId();
        // The user ID is the final path segment of a GET request. Both outcomes clear the list
        // before updating the adapter.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a network error the list is emptied, so the adapter stops showing rows from
                // an earlier load.
                resultValues.clear();
                adapter.setData(resultValues);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the dialog started in onResume and the refresh indicator started by a pull,
                // whichever began this load.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing so entries from an earlier load never mix with the new
                // ones.
                resultValues.clear();
                Gson gson = new Gson();
                MsgMainBean bean = gson.fromJson(result, MsgMainBean.class);
                // A ResultCode of -1 is treated as no data. The adapter is given the emptied list in
                // this case.
                if (bean.getResultCode() == -1) {
                    adapter.setData(resultValues);
                    showEmptyView();
                } else {
                    // Example: a reply listing 3 accounts fills the list with 3 entries, hides the
                    // empty view and gives the adapter those 3 rows.
                    resultValues.addAll(bean.getResultValue());
                    if (resultValues == null || resultValues.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    adapter.setData(resultValues);
                }
            }

        });
    }

    /**
     * Posts the target service space, the stored organization ID and the user ID; what happens
     * next depends on the reply's ResultCode.
     */
    private void switchSpaceAndOpen(String serviceSpaceID, String id, String name, boolean isSystemMessage) {
        Map<String, String> params = new HashMap<>();
        params.put("serviceSpaceId", serviceSpaceID);
        params.put("OrganizationID", getPreferences().getStringValue("OrganizationID"));
        params.put("UserID", getPreferences().getUserId());
        Gson gson = new Gson();
        String json = gson.toJson(params);

        HttpRequestUtils.httpPostJson(ConstantValue.setDefaultServiceSpaceUrl, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "切换空间：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // ResultCode 0 means the switch succeeded. The four space values are saved
                    // before opening because openSystemMessage reads ServiceSpaceID back from
                    // preferences.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        SpaceTransferResult spaceTransferResult = gson.fromJson(result, SpaceTransferResult.class);
                        getPreferences().setString("ServiceSpaceName", spaceTransferResult.getResultValue().getServiceSpaceName());
                        getPreferences().setString("ServiceSpaceID", spaceTransferResult.getResultValue().getServiceSpaceID());
                        getPreferences().setString("ServiceNetworkID", spaceTransferResult.getResultValue().getServiceNetworkID());
                        getPreferences().setInt("ServiceNetworkType", spaceTransferResult.getResultValue().getServiceNetworkType());
                        if (isSystemMessage) {
                            openSystemMessage(id, name);
                        } else {
                            skipOpen();
                        }
                    } else {
                        // On any other code, the server's ErrorMsg is shown as a toast and no
                        // screen is opened.
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
    }

    private void skipOpen() {

    }

    /**
     * Passes the service space saved by the preceding switch, along with the account ID and the
     * title shown on the opened screen.
     */
    private void openSystemMessage(String id, String name) {
        Intent intent = new Intent();
        intent.putExtra("ServiceSpaceID", getPreferences().getStringValue("ServiceSpaceID"));
        intent.putExtra("messageAccountID", id);
        intent.putExtra("title", name);
        intent.setClass(this, SystemMessageActivity.class);
        startActivity(intent);
    }
}
