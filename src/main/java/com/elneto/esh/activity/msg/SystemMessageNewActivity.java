/*
 * Lists the system messages of one message account in pages of 20, and navigates from a message to
 * its related detail screen. It lets the user delete one message or all of them. initData reads
 * the account id and title from the launching intent and fetches page 1. Each pull-down refresh
 * advances pageIndex and fetches the next page, whose items are placed above those already shown.
 * messages is the list handed to the adapter, and item clicks, the delete dialog and the delete
 * callbacks all index into it, so its order must match what the adapter shows.
 */
package com.elneto.esh.activity.msg;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.WorkOrderDetailActivity;
import com.elneto.esh.activity.allocation.AllocationDetailActivity;
import com.elneto.esh.adapter.msg.SystemMessageNewAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.SystemMessage;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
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

public class SystemMessageNewActivity extends BaseAnnotationActivity implements View.OnClickListener {
    TextView tv_title;
    SmartRefreshLayout mRefresh;
    ListView list_view;
    private SystemMessageNewAdapter adapter;
    private List<SystemMessage.SystemNoticeItem> messages = new ArrayList<>();
    /**
     * 1-based page number of the latest request; a failed request above page 1 rolls it back.
     */
    private int pageIndex = 1;
    private AlertDialog dialog;
    /**
     * Row last long-pressed; delete-one reads messages at this index.
     */
    private int selectedPosition = 0;
    private String messageAccountId;
    private String title;

    /**
     * Opens the login screen and finishes this one so it is not left on the back stack.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void initData() {
        // The extra key is spelled messageAccountID. Its value is sent as messageAccountId in the
        // list query and as "id" to the level-setting screen.
        messageAccountId = getIntent().getStringExtra("messageAccountID");
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        adapter = new SystemMessageNewAdapter(mContext, title);
        list_view.setAdapter(adapter);
        loadMessages();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_new;
    }

    @Override
    public void initView() {
        mRefresh.setRefreshHeader(new ClassicsHeader(this));
        // Load-more is switched off, so paging happens only through pull-down refresh, which is
        // why onLoadMore is empty.
        mRefresh.setEnableLoadMore(false);

    }

    @Override
    public void addListneer() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down asks for the next page instead of reloading page 1. loadMessages reads
                // pageIndex after this increment, so 1 becomes 2.
                pageIndex++;
                loadMessages();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is shown before selectedPosition is set. This works because its
                // buttons can only be tapped after this handler returns.
                showDeleteDialog();
                selectedPosition = position;
                return true;
            }
        });

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes messages directly. Type 1 opens the work-order detail with the
                // relation id; any other type opens the allocation detail with the same id.
                if (messages.get(position).getType() == 1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WorkOrderDetailActivity.class);
                    intent.putExtra("isFragmentIndexOrder", true);
                    intent.putExtra("workOrderId", messages.get(position).getRelationID());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, AllocationDetailActivity.class);
                    intent.putExtra(AllocationDetailActivity.ID_KEY, messages.get(position).getRelationID());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Receives the three debounced clicks bound in SystemMessageNewActivity$$ViewBinder; ids with
     * no case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.mIVlevelSetting:

                Intent intent = new Intent(this, MsgLevelSettingActivity.class);
                intent.putExtra("id", messageAccountId);
                startActivity(intent);

                break;
            case R.id.iv_home:
                Intent intentHome = new Intent(this, MainActivity.class);
                intentHome.putExtra("fragment_type", 1);
                startActivity(intentHome);
                break;
        }
    }


    /**
     * A new AlertDialog is built on every long press and replaces the field. setContentView is
     * called after show(), once the dialog exists, so the custom layout replaces its default
     * content.
     */
    private void showDeleteDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        View view = LayoutInflater.from(mContext).inflate(R.layout.message_item_delete_dialog, null);
        dialog.setContentView(view);

        TextView tv_delete_one = (TextView) view.findViewById(R.id.tv_delete_one);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_delete_all = (TextView) view.findViewById(R.id.tv_delete_all);

        tv_delete_one.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_delete_all.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete_one:
                deleteMessage(messages.get(selectedPosition).getID());
                dismissDialog();
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_delete_all:
                //删除所有
                deleteAllMessages();
                dismissDialog();
                break;
        }
    }

    private void dismissDialog() {
        // dialog stays null until the first long press, so dismissing must tolerate both null and
        // an already closed dialog.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
    }

    private void deleteMessage(final String id) {
        String url = "http://app.service-portal.example/newapi/MessageModule/DeleteMessage";
        Map<String, String> params = new HashMap<>();
        params.put("ID", id);
        // Only a ResultCode of 0 counts as success. Any other code, or a transport error, shows
        // the failure toast, while a reply that is not JSON is only printed.
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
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
                        // Removes the first entry whose ID matches. If none matches, nothing is
                        // removed, but the adapter is still refreshed.
                        for (int i = 0; i < messages.size(); i++) {
                            if (id.equals(messages.get(i).getID())) {
                                messages.remove(i);
                                break;
                            }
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

    private void deleteAllMessages() {
        String url = "http://app.service-portal.example/newapi/MessageModule/DeleteAllMessage";
        Map<String, String> params = new HashMap<>();
        // The bulk delete is scoped by stored preferences, the user id and ServiceSpaceID, not by
        // messageAccountId.
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceSpaceID", getPreferences().getStringValue("ServiceSpaceID"));
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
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
                        // On success the local list is emptied and the list view is replaced by
                        // the empty view. pageIndex is left unchanged.
                        messages.clear();
                        adapter.notifyDataSetChanged();
                        list_view.setVisibility(View.GONE);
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

    private void loadMessages() {
        // The user id is appended straight after ConstantValue.getMessagesUrl, followed by the
        // account id, a fixed pageSize of 20 and the current pageIndex.
        String url = ConstantValue.getMessagesUrl + getPreferences().getUserId() + "&messageAccountId=" + messageAccountId + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Undoes the increment from onRefresh so the same page is requested on the next
                // pull; page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                // The loading dialog and the refresh animation are cleared only here, not in
                // onSuccess or onError.
                super.onFinished();
                hideLoadingDialog();
                mRefresh.finishRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        SystemMessage systemMessage = gson.fromJson(result, SystemMessage.class);
                        // An empty first page shows the empty view. An empty later page falls to
                        // the else branch, where the two reversals cancel out, the list stays
                        // unchanged and pageIndex stays advanced.
                        if (systemMessage.getResultValue().isEmpty() && pageIndex == 1) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                            list_view.setVisibility(View.VISIBLE);
                            // messages is kept reversed relative to the pages as received.
                            // Example: page 1 gives [A,B,C], stored as [C,B,A]. Page 2 gives
                            // [D,E], so [C,B,A] is turned back to [A,B,C], extended to [A,B,C,D,E]
                            // and reversed to [E,D,C,B,A], putting the new page on top.
                            if (pageIndex == 1) {
                                messages.addAll(systemMessage.getResultValue());
                            } else {
                                Collections.reverse(messages);
                                messages.addAll(systemMessage.getResultValue());
                            }
                            Collections.reverse(messages);
                            adapter.setItems(messages);
                            if (pageIndex == 1) {
                                // Page 1 scrolls to the last row, which holds the first item the
                                // server returned.
                                list_view.setSelection(messages.size() - 1);
                            } else {
                                int selection;
                                if (systemMessage.getResultValue().size() == 0) {
                                } else {
                                    // Selecting the count of new rows keeps the previous top row
                                    // in view. In the example above, page 2 adds 2 rows, and
                                    // selection 2 lands on C.
                                    selection = systemMessage.getResultValue().size();
                                    list_view.setSelection(selection);
                                }
                            }
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        // ResultCode -1 shows the date_error string and leaves the list as it is,
                        // showing the empty view only on page 1.
                        showToast(getString(R.string.date_error));
                        if (pageIndex == 1) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                    } else {
                        // Any other code hides the list and shows the empty view, even when
                        // earlier pages were loaded.
                        list_view.setVisibility(View.GONE);
                        showEmptyView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
