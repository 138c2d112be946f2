/*
 * Shows the messages of one message account in a list, lets the user filter them by service space,
 * delete one or all of them, and open the record a message refers to. initData reads the intent
 * extras, attaches a WorkMsgAdapter and starts loadMessages and loadSpaces. loadMessages requests
 * a page (page size 20) built from messageAccountId, serviceSpaceId and pageIndex, and merges the
 * rows into messages, which feeds the adapter. pageIndex is shared state: onRefresh advances it, a
 * space selection resets it to 1, and failed loads roll it back. A long press stores
 * selectedPosition for the delete options. A tap switches the user's default service space before
 * opening a detail screen chosen by message type.
 */
package com.elneto.esh.activity.msg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellDetailActivity;
import com.elneto.esh.activity.application.accessory.inandoutaudit.InAndOutReviewDetailActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationDetailActivity;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeDetailActivity;
import com.elneto.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceDetailActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.elneto.esh.activity.application.office.approval.ApprotalDetailedInfoActivity;
import com.elneto.esh.activity.application.office.approval.CopiedApproalActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindDetailActivity;
import com.elneto.esh.activity.application.project.cost.ProjectCostDetailActivity;
import com.elneto.esh.activity.application.project.materialplan.ProjectMaterialPlanDetailActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailActivity;
import com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeDetailActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskDetailActivity;
import com.elneto.esh.activity.application.project.workhour.ProjectWorkHourDetailActivity;
import com.elneto.esh.activity.application.settlement.netsettlementform.NetSettlementFormDetailActivity;
import com.elneto.esh.activity.application.settlement.staffsettlementform.StaffSettlementFormDetailActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.adapter.msg.WorkMsgAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.home.SpaceTransferResult;
import com.elneto.esh.domain.msg.MsgChooseSpaceBean;
import com.elneto.esh.domain.msg.WorkMsgBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.popanddialog.msg.MsgChooseSpacePop;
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

public class SystemMessageActivity extends BaseAnnotationActivity implements View.OnClickListener {
    TitleLayout tl;
    ListView list_view;
    private WorkMsgAdapter adapter;
    /**
     * Backing list passed to the adapter. Its order is the reverse of the order pages arrive from
     * the server (see loadMessages).
     */
    private List<WorkMsgBean.ResultValueBean> messages = new ArrayList<>();
    /**
     * One-based page number sent to the server. Page 1 replaces the list, while higher pages are
     * merged above the rows already shown.
     */
    private int pageIndex = 1;
    SmartRefreshLayout mRefresh;
    private AlertDialog optionsDialog;
    private String messageAccountId;
    private String title;
    /**
     * Message type from the "type" intent extra, defaulting to 4, and passed on to the adapter.
     */
    private int messageType;
    RelativeLayout rl_select_state;
    CheckBox img_arrow_type;
    TextView tv_select_state;
    private MsgChooseSpacePop spacePop;
    /**
     * Row index recorded on long press, and read later by the delete option in onClick and by
     * deleteMessage.
     */
    private int selectedPosition = 0;
    /**
     * The empty string means no space has been chosen yet, and it is sent as an empty
     * serviceSpaceId parameter. Picking the synthetic all-spaces entry sets it back to "".
     */
    private String serviceSpaceId = "";
    /**
     * Filled once by loadSpaces, with a synthetic all-spaces entry first, then handed to the popup
     * each time it opens.
     */
    private List<MsgChooseSpaceBean.ResultValueBean> spaces = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    public void initView() {
        // The close button opens MainActivity with fragment_type 1. The right-hand icon opens
        // MsgLevelSettingActivity with the account id and title, and reads those fields when
        // tapped, so it uses the values set in initData.
        tl.setCloseVisible(true).setRight3Image(R.drawable.message_set).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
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
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        mRefresh.setRefreshHeader(new ClassicsHeader(this));
        // Loading more is turned off, so the pull-down refresh header is the only gesture that
        // fetches another page.
        mRefresh.setEnableLoadMore(false);
        spacePop = new MsgChooseSpacePop(mContext);
    }

    @Override
    public void initData() {
        // The account id is the key of every message query and is also passed to the settings
        // screen.
        messageAccountId = getIntent().getStringExtra("messageAccountID");
        title = getIntent().getStringExtra("title");
        messageType = getIntent().getIntExtra("type", 4);
        tl.setTitle(title);
        adapter = new WorkMsgAdapter(mContext, messageType);
        list_view.setAdapter(adapter);
        // Messages and spaces load independently. The popup gets the spaces list only when opened,
        // so late arrival of spaces does not block the message list.
        loadMessages();
        loadSpaces();
    }

    @Override
    public void addListneer() {
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Advanced before the request so loadMessages asks for the next page. It is rolled
                // back when the request fails or the server answers with a non-zero code.
                pageIndex++;
                loadMessages();
            }
        });
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is shown before the position is stored. This is harmless because its
                // buttons are read only on a later click.
                showOptionsDialog();
                selectedPosition = position;
                // Returning true consumes the long press, so the item click listener does not also
                // fire for it.
                return true;
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the tap when CommonUtil.isNotRapidClick() reports false, so a double tap
                // does not start two space switches.
                if (!CommonUtil.isNotRapidClick()) {
                    return;
                }
                // The position indexes messages directly, which matches the adapter rows because
                // setData is given this same list.
                openMessageDetail(messages.get(position).getRelationID(), messages.get(position).getServiceSpaceId(), messages.get(position).getType());
            }
        });
        spacePop.setSelectListener(new MsgChooseSpacePop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> id, List<String> names) {
                // An empty first name leaves serviceSpaceId and the label unchanged, but the list
                // still reloads from page 1 below.
                if (!TextUtils.isEmpty(names.get(0))) {
                    tv_select_state.setText(names.get(0));
                    serviceSpaceId = id.get(0);
                }
                dismissSpacePop();
                // A new filter restarts paging, and page 1 replaces the whole list in
                // loadMessages.
                pageIndex = 1;
                loadMessages();
            }

            @Override
            public void onDismiss() {
                spacePop.dismiss();
                // The checkbox is set back to checked when the popup closes. onViewClicked
                // unchecks it while the popup is open, so checked stands for the collapsed arrow.
                img_arrow_type.setChecked(true);
            }
        });
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // Deletes the row recorded by the last long press. Its id is read now, before the
                // request is sent.
                deleteMessage(messages.get(selectedPosition).getID());
                dismissOptionsDialog();
                break;
            case R.id.tv_cancel:
                dismissOptionsDialog();
                break;
            case R.id.tv_delete_all:
                deleteAllMessages();
                dismissOptionsDialog();
                break;
        }
    }

    /**
     * 删除所有系统消息
     */
    private void deleteAllMessages() {
        // Sends the user id, the account id of the first row and the current space filter.
        // messages must not be empty here, and the dialog is opened only by long-pressing an
        // existing row.
        String url = ConstantValue.deleteAllMessageUrl;
        Map map = new HashMap();
        map.put("UserID", getPreferences().getUserId());
        map.put("MessageAccountID", messages.get(0).getMessageAccountID());
        map.put("ServiceSpaceID", serviceSpaceId);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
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
                    // Only ResultCode 0 clears the local list. Any other code leaves the rows in
                    // place and shows the failure toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        messages.clear();
                        adapter.notifyDataSetChanged();
                        // The list is hidden and the empty view shown, the same state loadMessages
                        // produces for an empty page 1.
                        list_view.setVisibility(View.GONE);
                        showEmptyView();
                    } else {
                        showToast("删除失败");
                    }
                } catch (JSONException e) {
                    // A malformed response body is only logged, and no toast is shown in that
                    // case.
                    e.printStackTrace();
                }
            }
        });
    }

    private void dismissOptionsDialog() {
        // The null check covers the case where no long press has happened yet and the dialog was
        // never built.
        if (optionsDialog != null && optionsDialog.isShowing()) {
            optionsDialog.dismiss();
        }
    }

    private void loadMessages() {
        // The same loading dialog is also hidden by loadSpaces' onFinished, so whichever request
        // finishes first dismisses it.
        showLoadingDialog();
        // The base URL is concatenated directly with the user id, and the other values are
        // appended as query parameters without encoding.
        HttpRequestUtils.httpGet(ConstantValue.getMessagesUrl + getPreferences().getUserId()
                + "&messageAccountId=" + messageAccountId + "&serviceSpaceId=" + serviceSpaceId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request for page 2 or later steps the counter back, so the next pull
                // asks for the same page again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Runs on both success and error, which ends the pull-down animation in every
                // case.
                mRefresh.finishRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 empties the list before the response is parsed, so even a failing page-1
                // response leaves no old rows.
                if (pageIndex == 1) {
                    messages.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        WorkMsgBean work = new Gson().fromJson(result, WorkMsgBean.class);
                        // work's code is the same ResultCode that was just found to be 0, so in
                        // practice the else branch runs.
                        if (work.getResultCode() == -1 && pageIndex == 1) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                            list_view.setVisibility(View.VISIBLE);
                            // For page 1 the rows are added in server order, and the reverse below
                            // puts the server's first row last.
                            if (pageIndex == 1) {
                                messages.addAll(work.getResultValue());
                            } else {
                                // Undoes the earlier reversal so the new page can be appended in
                                // server order before everything is reversed again. Example: page
                                // 1 [a,b,c] is shown as [c,b,a]; page 2 [d,e] gives [a,b,c] then
                                // [a,b,c,d,e] then [e,d,c,b,a].
                                Collections.reverse(messages);
                                messages.addAll(work.getResultValue());
                            }
                            Collections.reverse(messages);
                            adapter.setData(messages);
                            if (pageIndex == 1) {
                                // Page 1 scrolls to the last row, which is the server's first row.
                                list_view.setSelection(messages.size() - 1);
                            } else {
                                if (work.getResultValue().size() != 0) {
                                    // Selecting the new page's size keeps the previous top row in
                                    // view. In the example, index 2 is c, the row that was on top
                                    // before the pull.
                                    list_view.setSelection(work.getResultValue().size());
                                }
                            }
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        showToast(getString(R.string.info_no_data));
                        if (pageIndex == 1) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                            pageIndex--;
                        }
                        // Page 1 was cleared earlier, so in that case the adapter receives an
                        // empty list.
                        adapter.setData(messages);
                    } else {
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // Any other code hides the list and shows the empty view. Rows already in
                        // messages stay in the adapter.
                        list_view.setVisibility(View.GONE);
                        showEmptyView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadSpaces() {
        // The URL combines the stored space id, network id, user id and network type from
        // preferences, and is independent of the message filter.
        HttpRequestUtils.httpGet(ConstantValue.getServiceSpaceListUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userid=" + getPreferences().getUserId() + "&ServiceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Parsing runs outside the try block, so a body Gson cannot parse throws
                        // here instead of being caught below.
                        MsgChooseSpaceBean types = new Gson().fromJson(result, MsgChooseSpaceBean.class);
                        try {
                            // The synthetic entry is checked and has an empty ID, so choosing it
                            // clears the space filter.
                            MsgChooseSpaceBean.ResultValueBean bean = new MsgChooseSpaceBean.ResultValueBean();
                            bean.setCheck(true);
                            bean.setID("");
                            bean.setName("全部空间");
                            spaces.add(bean);
                            // If the result list is null, addAll throws, the catch ignores it, and
                            // spaces then holds only the synthetic entry.
                            spaces.addAll(types.getResultValue());
                        } catch (Exception e) {

                        }
                    }
                });
    }

    private void showOptionsDialog() {
        // A new dialog is built on every long press and replaces the reference.
        // dismissOptionsDialog acts only on the latest one.
        optionsDialog = new AlertDialog.Builder(mContext).create();
        optionsDialog.setCanceledOnTouchOutside(false);
        // show() runs before setContentView, because an AlertDialog's window content is set up
        // when it is shown and the custom layout then replaces it.
        optionsDialog.show();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_orders, null);
        optionsDialog.setContentView(inflate);
        TextView tv_delete = (TextView) inflate.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_delete_all = (TextView) inflate.findViewById(R.id.tv_delete_all);
        // The buttons route to this activity's onClick, which tells them apart by view id.
        tv_delete.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_delete_all.setOnClickListener(this);
    }

    public void dismissSpacePop() {
        // The checkbox is updated only when the popup was actually showing, which keeps the arrow
        // in step with the popup.
        if (spacePop != null && spacePop.isShowing()) {
            spacePop.dismiss();
            img_arrow_type.setChecked(true);
        }
    }

    /**
     * 先切换到消息所在的服务空间，再按消息类型打开对应的详情页
     */
    private void openMessageDetail(String id, String networkId, int type) {
        // The body names the message's service space plus the organization and user ids from
        // preferences.
        Map map = new HashMap();
        map.put("serviceSpaceId", networkId);
        map.put("OrganizationID", getPreferences().getOrganizationId());
        map.put("UserID", getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(ConstantValue.setDefaultServiceSpaceUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "切换空间：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Navigation happens only after the server accepts the space switch. A
                    // non-zero code shows the server's ErrorMsg, and this listener adds nothing
                    // for request errors.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        SpaceTransferResult data = new Gson().fromJson(result, SpaceTransferResult.class);
                        // The returned space is stored in preferences before any detail screen
                        // starts, so that screen reads the new space.
                        getPreferences().setString("ServiceSpaceName", data.getResultValue().getServiceSpaceName());
                        getPreferences().setString("ServiceSpaceID", data.getResultValue().getServiceSpaceID());
                        getPreferences().setString("ServiceNetworkID", data.getResultValue().getServiceNetworkID());
                        getPreferences().setInt("ServiceNetworkType", data.getResultValue().getServiceNetworkType());
                        // The branches are matched by number, not in numeric order. Types 0 and 1
                        // share the work-order screen, and 12, 13, 24 and 25 share
                        // InAndOutReviewDetailActivity.
                        if (type == 0) { // 普通工单
                            Intent intent = new Intent();
                            intent.setClass(mContext, WorkOrderDetailActivity.class);
                            intent.putExtra("isFragmentIndexOrder", true);
                            intent.putExtra("workOrderId", id);
                            startActivity(intent);
                        } else if (type == 1) { // 快速工单
                            Intent intent = new Intent();
                            intent.setClass(mContext, WorkOrderDetailActivity.class);
                            intent.putExtra("isFragmentIndexOrder", true);
                            intent.putExtra("workOrderId", id);
                            startActivity(intent);
                        } else if (type == 12) { // 出库审批结果
                            Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 13) { // 入库审批结果
                            Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 14) { // 调拨审批结果
                            Intent intent = new Intent(mContext, AllocationDetailActivity.class);
                            // This screen takes its id under its own EXTRA_ID constant, and type
                            // 17 uses the key serviceReminderId. The other screens use the key
                            // "id".
                            intent.putExtra(AllocationDetailActivity.EXTRA_ID, id);
                            startActivity(intent);
                        } else if (type == 15) { // 内部结算审批结果
                            Intent intent = new Intent(mContext, StaffSettlementFormDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 16) { // 对外结算审批结果
                            Intent intent = new Intent(mContext, NetSettlementFormDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 17) { // 服务提醒
                            Intent intent = new Intent(mContext, ServiceRemindDetailActivity.class);
                            intent.putExtra("serviceReminderId", id);
                            startActivity(intent);
                        } else if (type == 18) { // 提交给我的审批
                            Intent intent = new Intent(mContext, ApprotalDetailedInfoActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 19) { // 提交的审批
                            Intent intent = new Intent(mContext, ApprotalDetailedInfoActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 20) { // 抄送给我的审批
                            Intent intent = new Intent(mContext, CopiedApproalActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 23) { // 商城订单（待发货）
                            Intent intent = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 21) { // 售后预约（待确认）
                            Intent intent = new Intent(mContext, CallCenterCustomerBookingDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 22) {
                            Intent intent = new Intent(mContext, CallCenterAdviceDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 24) {
                            Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 25) {
                            Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 26) { // 商城订单（换货待发货）
                            Intent intent = new Intent(mContext, CallCenterShopReturnExchangeDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 27) { // 配件订单
                            Intent intent = new Intent(mContext, AccessorySellDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 28) { // 领用交换单
                            Intent intent = new Intent(mContext, SaledExchangeDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 29) { // 29 质量监察单
                            Intent intent = new Intent(mContext, ProjectQualitySafeDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 30) { // 30 项目立项
                            Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 31) { // 31 项目任务
                            Intent intent = new Intent(mContext, ProjectTaskDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 32) { // 32 项目物料计划（项目物料申请）
                            Intent intent = new Intent(mContext, ProjectMaterialPlanDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 35) { // 35 项目立项审批结果
                            Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 36) { // 36 项目人工审批结果
                            Intent intent = new Intent(mContext, ProjectWorkHourDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (type == 37) { // 37 项目费用审批结果
                            Intent intent = new Intent(mContext, ProjectCostDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else {
                            // Covers every number without a branch, such as 2 to 11, 33 and 34.
                            showToast("暂不支持的消息类型");
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除某条消息
     */
    private void deleteMessage(String id) {
        // The row object is captured now, so the later removal targets the row that was selected
        // when the request was sent, even if selectedPosition changes in the meantime.
        final WorkMsgBean.ResultValueBean item = messages.get(selectedPosition);
        String url = ConstantValue.deleteMessageUrl;
        Map map = new HashMap();
        map.put("ID", id);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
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
                        messages.remove(item);
                        // The adapter is given the list again after the removal so it redraws
                        // without the row.
                        adapter.setData(messages);
                    } else {
                        showToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // The id check limits this handler to the space selector, the only view bound to it.
        if (view.getId() == R.id.rl_select_state) {
            // The popup is refreshed with spaces on every open, so entries loaded after the first
            // open still appear.
            spacePop.updateItems(spaces);
            if (!spacePop.isShowing()) {
                // Opening the popup unchecks the arrow. Tapping again while it is open closes it
                // through dismissSpacePop, which checks the arrow again.
                spacePop.showAsDropDown(rl_select_state);
                img_arrow_type.setChecked(false);
            } else {
                dismissSpacePop();
            }
        }
    }
}
