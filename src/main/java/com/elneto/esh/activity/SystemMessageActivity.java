/*
 * Shows a paged list of system messages for one service space and lets the user refresh, page,
 * open, mark read and delete them. initView binds the adapter to the shared messages list and
 * registers the click handlers, and initData starts the first page. Pull-up raises pageIndex, and
 * pull-down resets it to 1 and bumps requestGeneration, so replies to requests started before the
 * refresh are dropped. Row clicks mark the message read and open its work order. A long click
 * opens a delete dialog whose buttons come back to onClick, and the options dialog's mark-all
 * action arrives through onMarkAllRead.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.SystemMessageAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.SystemMessage;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.MessageOperationDialog;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener, MessageOperationDialog.OnOperationClickListener {

    private ImageView backButton;
    private ImageView moreButton;
    private XListView listView;

    /**
     * The adapter holds this same list; every change here is followed by notifyDataSetChanged.
     */
    private List<SystemMessage.SystemNoticeItem> messages = new ArrayList<>();
    private SystemMessageAdapter adapter;
    /**
     * One-based page number sent with each request; it is rolled back when a page beyond the first
     * fails.
     */
    private int pageIndex = 1;
    /**
     * Bumped on each refresh; every request captures it, so a reply from before a refresh can be
     * told apart.
     */
    private int requestGeneration;
    /**
     * Set while a pull-up request is in flight, so repeated pull-ups don't skip pages; it also
     * marks a reply as belonging to a pull-up.
     */
    private boolean loadingMore;
    private AlertDialog dialog;

    /**
     * Holds the list position from the last long click; the code treats it as one ahead of its
     * index in messages.
     */
    private int selectedPosition = 0;//选中的item位置

    private String serviceSpaceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initView() {
        // The id from the intent is used only for loading; mark-all and delete-all use the id
        // stored in preferences.
        serviceSpaceId = getIntent().getStringExtra("ServiceSpaceID");
        backButton = (ImageView) findViewById(R.id.iv_scannerBarCode);
        moreButton = (ImageView) findViewById(R.id.imgMore);
        listView = (XListView) findViewById(R.id.xlListView);
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        adapter = new SystemMessageAdapter(mContext, messages);
        listView.setAdapter(adapter);
        bindListeners();
    }

    @Override
    protected void launchLogin() {
        Intent toLoginIntent = new Intent(mContext, LoginActivity.class);
        startActivity(toLoginIntent);
        finish();
    }

    /**
     * Uses listView, so initView must have run first.
     */
    @Override
    public void initData() {
        if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
            loadMessages();
        } else {
            listView.setVisibility(View.GONE);
            showEmptyView();
            hideLoadingDialog();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scannerBarCode:
                finish();
                break;
            case R.id.imgMore:
                MessageOperationDialog dialog = new MessageOperationDialog(this);
                dialog.setOnOperationClickListener(this);
                dialog.show();
                break;
            case R.id.tvDelete:
                // The position is one ahead of the index, so position 1 means messages.get(0).
                deleteMessage(messages.get(selectedPosition - 1).getID());
                dismissDialog();
                break;
            case R.id.tvCancel:
                dismissDialog();
                break;
            case R.id.tvEmptyMessage:
                deleteAllMessages();
                dismissDialog();
                break;
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onLoadMore() {
        if (!loadingMore) {
            loadingMore = true;
            pageIndex++;
            loadMessages();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing before the reply arrives keeps old pages from mixing with the new first page.
        pageIndex = 1;
        requestGeneration++;
        messages.clear();
        adapter.notifyDataSetChanged();
        if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
            loadMessages();
        } else {
            listView.setVisibility(View.GONE);
            showEmptyView();
            hideLoadingDialog();
        }
    }

    private void loadMessages() {
        String url = "http://app.workorder.example/newapi/Content/GetMessages?" + "userId=" + getPreferences().getUserId() +
                "&serviceSpaceId=" + serviceSpaceId +
                "&state=0" +
                "&pageSize=20" +
                "&pageIndex=" + pageIndex;
        // Captured at send time so the callbacks can compare against the current generation and
        // page.
        final int generation = requestGeneration;
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed page 4 rolls pageIndex back to 3, so the next pull-up asks for page 4
                // again; a stale request does not touch the newer page count.
                if (generation == requestGeneration && requestedPage > 1) {
                    pageIndex = requestedPage - 1;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The options button appears once there is at least one message and is hidden
                // again only by the delete paths.
                if (messages.size() > 0) {
                    moreButton.setVisibility(View.VISIBLE);
                }
                listView.stopLoadMore();
                hideLoadingDialog();
                // Reset here, because onSuccess still needs to see it set in order to choose the
                // no-more-data toast.
                loadingMore = false;
                listView.stopRefresh();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // Drops a reply to a request started before the latest refresh, so it cannot
                    // add rows to the new list.
                    if (generation != requestGeneration) {
                        return;
                    }
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("ResultCode");
                    // For example, a -1 on page 5 sets pageIndex back to 4.
                    if (resultCode != 0 && requestedPage > 1) {
                        pageIndex = requestedPage - 1;
                    }
                    if (resultCode == 0) {
                        SystemMessage systemMessage = new Gson().fromJson(result, SystemMessage.class);
                        List<SystemMessage.SystemNoticeItem> temp = systemMessage.getResultValue();
                        // Pages are appended; only onRefresh clears earlier ones.
                        messages.addAll(temp);
                        hideEmptyView();
                        listView.setVisibility(View.VISIBLE);
                    } else if (resultCode == -1 && loadingMore) {
                        showToast(getString(R.string.no_more_data));
                    } else {
                        listView.setVisibility(View.GONE);
                        showEmptyView();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void markAllRead() {
        Map<String, String> params = new HashMap<>();
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceSpaceID", getPreferences().getStringValue("ServiceSpaceID"));
        showLoadingDialog();
        HttpRequestUtils.httpPostJson("http://app.workorder.example/newapi/MessageModule/ReadAllMessage", params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // The read flags are changed locally only after the server reports success.
                    if (json.getInt("ResultCode") == 0) {
                        for (int i = 0; i < messages.size(); i++) {
                            messages.get(i).setRead(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showOperationDialog() {
        // Stored in the field so that onClick's dismissDialog can close it after delete, cancel or
        // empty.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.delete_item_dialog, null);
        dialog.setContentView(view);
        TextView delete = (TextView) view.findViewById(R.id.tvDelete);
        TextView cancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView emptyMessage = (TextView) view.findViewById(R.id.tvEmptyMessage);
        // All three buttons are handled by onClick, keyed on their view ids.
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
        emptyMessage.setOnClickListener(this);
    }

    private void deleteMessage(String id) {
        // The item is captured when the request is sent and later removed as an object, not by
        // index.
        final SystemMessage.SystemNoticeItem item = messages.get(selectedPosition - 1);
        Map<String, String> params = new HashMap<>();
        params.put("ID", id);
        HttpRequestUtils.httpPostJson("http://app.workorder.example/newapi/MessageModule/DeleteMessage", params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("删除失败");
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("ResultCode") == 0) {
                        // Removing by object means rows added or removed before the reply do not
                        // shift which entry is deleted.
                        messages.remove(item);
                        if (messages.size() == 0) {
                            moreButton.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindListeners() {
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the position is saved here; nothing is deleted until a dialog button is
                // clicked.
                showOperationDialog();
                selectedPosition = i;
                return true;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Converts the click position to an index in messages, e.g. position 3 is
                // messages.get(2).
                int index = i - 1;
                // The read request is sent and the detail screen opened at once, without waiting
                // for the reply.
                markRead(index);
                Intent detailIntent = new Intent();
                detailIntent.setClass(mContext, WorkOrderDetailActivity.class);
                detailIntent.putExtra("isFragmentIndexOrder", true);
                detailIntent.putExtra("workOrderId", messages.get(index).getWorkOrderID());
                startActivity(detailIntent);
            }
        });
    }

    private void deleteAllMessages() {
        Map<String, String> params = new HashMap<>();
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceSpaceID", getPreferences().getStringValue("ServiceSpaceID"));
        HttpRequestUtils.httpPostJson("http://app.workorder.example/newapi/MessageModule/DeleteAllMessage", params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("删除失败");
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("ResultCode") == 0) {
                        // After the server confirms, the local list is emptied and the empty view
                        // shown.
                        messages.clear();
                        if (messages.size() == 0) {
                            moreButton.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        listView.setVisibility(View.GONE);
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

    /**
     * The position is fixed when the request is sent, and that same index is marked once the
     * server reports success.
     */
    private void markRead(final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("ID", messages.get(position).getID());
        HttpRequestUtils.httpPostJson("http://app.workorder.example/newapi/MessageModule/ReadMessage", params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("ResultCode") == 0) {
                        messages.get(position).setRead(true);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onMarkAllRead() {
        markAllRead();
    }
}
