/*
 * Shows one call-center email. On every resume it fetches the detail from the server, then fills
 * the header texts, the work-order grid and an HTML body in a WebView, and derives the visible
 * action buttons and overflow menu entries from the response's action lists. addListneer registers
 * callbacks on the popup, bottom dialog and delete dialog that initView creates, so initView has
 * to run first. Every user action reads detailBean, which is set only by a successful load. Status
 * changes and deletion are posted as JSON carrying the mail id together with the user and service
 * ids from preferences.
 */
package com.elneto.esh.activity.application.customerservice.customeremail;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.adapter.application.customerservice.customeremail.CallCenterEmailDetailAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEmailDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.popanddialog.application.customerservice.customeremail.CallCenterEmailDetailDialog;
import com.elneto.esh.view.popanddialog.common.BaseThreeBottomDialog;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 呼叫中心邮件详情
 */
public class CallCenterEmailDetailActivity extends BaseAnnotationActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;//主题
    @BindView(R.id.tv_person_send)
    TextView tv_person_send;//发件人名称
    @BindView(R.id.tv_email)
    TextView tv_email;//发件人邮箱
    @BindView(R.id.tv_date)
    TextView tv_date;//时间
    @BindView(R.id.tv_person_receive)
    TextView tv_person_receive;//收件人
    @BindView(R.id.tv_remark)
    TextView tv_remark;//邮件备注
    @BindView(R.id.grid_view)
    MyGridView grid_view;//工单列表
    @BindView(R.id.web_view)
    WebView web_view;//邮件内容
    @BindView(R.id.img_arrow)
    CheckBox img_arrow;//内容开关

    @BindView(R.id.ll_more)
    LinearLayout ll_more;//隐藏视图
    @BindView(R.id.btn_tag)
    Button btn_tag;//标记
    @BindView(R.id.btn_link)
    Button btn_link;//链接客户
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.btn_create)
    Button btn_create;//创建工单
    @BindView(R.id.ll_action)
    LinearLayout ll_action;//操作视图
    @BindView(R.id.tl)
    TitleLayout tl;//自定义标题

    /**
     * Shares the workOrders list instance: bindDetail refills that list in place and notifies this
     * adapter, so the list must not be reassigned.
     */
    private CallCenterEmailDetailAdapter adapter;
    private String mailId;
    /**
     * Backing list for the grid; a grid click position indexes straight into it to find the work
     * order ID.
     */
    private List<CallCenterEmailDetailBean.ResultValueBean.WorkOrdersBean> workOrders = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    private CallCenterEmailDetailDialog detailDialog;
    /**
     * Labels shown in the overflow popup; setOperation maps a popup position back to a label here,
     * so the popup adapter must be built from this same list.
     */
    private List<String> moreOperations = new ArrayList<>();
    private BaseThreeBottomDialog bottomDialog;

    /**
     * Null until the first successful loadDetail; the button handlers, menu actions and delete or
     * status posts all dereference it, so they depend on a load having succeeded.
     */
    private CallCenterEmailDetailBean.ResultValueBean detailBean;
    private DeleteDialog deleteDialog;


    /**
     * 动态配置显示更多操作数据
     */
    private void refreshMoreOperations() {
        //更多操作数据
        moreOperations.clear();
        // Walks otherActionList by index and copies the value of each accepted entry; the list was
        // cleared first, so labels from a previous load do not linger.
        for (int i = 0; i < detailBean.getOtherActionList().size(); i++) {
            if (!detailBean.getOtherActionList().get(i).getValue().contains("")) {
                moreOperations.add(detailBean.getOtherActionList().get(i).getValue());
            }
        }
        // The third title icon is what opens the popup, so it is hidden whenever no label was
        // kept.
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * 处理操作动作项
     */
    private void setOperation(int position) {
        // position comes from the popup click and indexes moreOperations, the same list the popup
        // adapter was built from.
        String operation = moreOperations.get(position);
        if ("".equals(operation)) {
            // Status codes 1 and 2 are the same ones the tag bottom dialog sends from its first
            // and second items.
            updateStatus(1);
        } else if ("".equals(operation)) {
            updateStatus(2);
        } else if (operation.contains("")) {
            // The link and remark screens receive the mail id under the key mailID, while the
            // create-order screen uses MailID.
            Intent intent = new Intent(mContext, CallCenterEmailLinkCustomerActivity.class);
            intent.putExtra("mailID", detailBean.getID());
            startActivity(intent);
        } else if ("".equals(operation)) {
            //删除邮件
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                // Shown only when it exists and is not already visible; its confirm callback, set
                // in addListneer, runs deleteEmail.
                deleteDialog.show();
                deleteDialog.setMessage("");
            }
        } else if ("".equals(operation)) {
            Intent intent = new Intent(mContext, CallCenterEmailDetailCreateRemarkActivity.class);
            intent.putExtra("mailID", detailBean.getID());
            // Sends the current remark along with the mail id.
            intent.putExtra("remark", detailBean.getRemark());
            startActivity(intent);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_email_detail;
    }

    @Override
    public void addListneer() {
        // The first and second items of the bottom dialog post status 1 and 2; the third item does
        // nothing.
        bottomDialog.setOnItemClickListener(new BaseThreeBottomDialog.OnItemClickListener() {
            @Override
            public void onFirstItemClick() {
                updateStatus(1);
            }

            @Override
            public void onSecondItemClick() {
                updateStatus(2);
            }

            @Override
            public void onThirdItemClick() {

            }
        });
        // position indexes workOrders, the list the adapter displays, so the clicked tile's work
        // order ID is passed to the detail screen.
        grid_view.setOnItemClickListener((parent, view, position, id) -> {
            //工单详情
            Intent intent = new Intent();
            intent.setClass(mContext, WorkOrderDetailActivity.class);
            intent.putExtra("isFragmentIndexOrder", true);
            intent.putExtra("workOrderId", workOrders.get(position).getID());
            startActivity(intent);
        });
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
        // Deletion runs only after the user confirms in the dialog.
        deleteDialog.setOnDeleteItemClickListener(() -> deleteEmail());
        img_arrow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked arrow hides ll_more, and unchecking it shows ll_more again.
                if (isChecked) {
                    ll_more.setVisibility(View.GONE);
                } else {
                    ll_more.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Read once here and appended to the detail URL on every load.
        mailId = getIntent().getStringExtra("");
    }

    @Override
    public void initView() {
        // These are created before addListneer registers callbacks on them; without them those
        // registrations would fail.
        listPopupWindow = new ListPopupWindow(this);
        bottomDialog = new BaseThreeBottomDialog(this);
        //标题
        tl
                .setBackVisible(true)
                .setRight3Image(R.mipmap.mord_list).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity with fragment_type 3 instead of only finishing this
                // screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    // A new adapter is built on each open from moreOperations as it stands at that
                    // moment.
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    // Drops the popup below the icon, with a 10 dp vertical offset converted to
                    // pixels for the device density.
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                }
            }
        });

        detailDialog = new CallCenterEmailDetailDialog(this);
        deleteDialog = new DeleteDialog(this);


        // Uses the same workOrders list that bindDetail refills.
        adapter = new CallCenterEmailDetailAdapter(mContext, workOrders);
        grid_view.setAdapter(adapter);


        web_view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
        web_view.getSettings().setAppCacheEnabled(true); // 开启 Application Caches 功能
        web_view.getSettings().setJavaScriptEnabled(false);// 邮件内容不执行Javascript
        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(false);
        // The wide viewport together with overview mode lets the email HTML lay out at its own
        // width and then scale down to fit the view.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the detail after returning from the link, remark or
        // create-order screens started from here.
        loadDetail();
    }

    @OnClick({R.id.btn_tag, R.id.btn_link, R.id.btn_create, R.id.btn_person_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tl_btn_close:
                finish();
                break;
            case R.id.btn_create:
                Intent intent = new Intent(mContext, CallCenterEmailCreateOrderTypeActivity.class);
                intent.putExtra("MailID", detailBean.getID());
                startActivity(intent);
                break;
            case R.id.btn_tag:
                //标记
                if (bottomDialog != null && !bottomDialog.isShowing()) {
                    bottomDialog.show();
                    bottomDialog.setTwoTexts("", "");
                }
                break;
            case R.id.btn_link:
                Intent linkCustomerIntent = new Intent(mContext, CallCenterEmailLinkCustomerActivity.class);
                linkCustomerIntent.putExtra("mailID", detailBean.getID());
                // Passes the button's current text as the next screen's title;
                // refreshActionButtons sets that text from the action list.
                linkCustomerIntent.putExtra("title", btn_link.getText().toString());
                startActivity(linkCustomerIntent);
                break;

            case R.id.btn_person_info:
                //联系人信息
                if (detailDialog != null && !detailDialog.isShowing()) {
                    detailDialog.show();
                    // Fills the dialog after show() with the customer name, contact name and
                    // telephone from the loaded detail.
                    detailDialog.setEmailInfo(detailBean.getCustomerName() + "", detailBean.getContactName() + "", detailBean.getContactTelephone() + "");
                }
                break;
        }
    }


    /**
     * 多个操作动作
     */
    private void refreshActionButtons() {
        // With no actions the whole action bar is hidden. Otherwise each button becomes visible
        // when an action value matches it, and btn_link also takes that value as its label.
        if (detailBean.getActionList().isEmpty()) {
            ll_action.setVisibility(View.GONE);
        } else {
            ll_action.setVisibility(View.VISIBLE);
            for (int i = 0; i < detailBean.getActionList().size(); i++) {
                if (detailBean.getActionList().get(i).getValue().contains("")) {
                    btn_tag.setVisibility(View.VISIBLE);
                }
                if (detailBean.getActionList().get(i).getValue().contains("")) {
                    btn_link.setVisibility(View.VISIBLE);
                    btn_link.setText(detailBean.getActionList().get(i).getValue());
                }
                if (detailBean.getActionList().get(i).getValue().contains("")) {
                    btn_create.setVisibility(View.VISIBLE);
                }
                // isShown is true only when every ancestor is also visible, which is why ll_action
                // is made visible first. These checks run inside the loop, so they also see
                // buttons revealed by earlier entries, and a divider appears only between two
                // shown neighbours.
                if (btn_tag.isShown() && btn_link.isShown()) {
                    view1.setVisibility(View.VISIBLE);
                }
                if (btn_link.isShown() && btn_create.isShown()) {
                    view2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 绑定详情数据
     */
    private void bindDetail() {
        // Cleared before refilling so repeated resumes do not duplicate grid tiles.
        workOrders.clear();
        tv_name.setText(detailBean.getSubject());
        tv_person_send.setText(detailBean.getDisplayName());
        tv_email.setText(detailBean.getSenderAddress());
        tv_date.setText(detailBean.getReceivedTime() + "");
        tv_person_receive.setText(detailBean.getRecipientAddress() + "");
        tv_remark.setText(detailBean.getRemark() + "");
        if (!detailBean.getWorkOrders().isEmpty()) {
            workOrders.addAll(detailBean.getWorkOrders());
        }
        // Notifies even when no work orders came back, so the grid empties after the clear above.
        adapter.notifyDataSetChanged();
        // With a null base URL the body is loaded as standalone HTML in UTF-8.
        web_view.loadDataWithBaseURL(null, detailBean.getBodyContent(), "text/html", "utf-8", null);
        // Runs after the fields are bound; both refresh steps read action lists from the freshly
        // loaded detailBean.
        refreshMoreOperations();
        refreshActionButtons();
    }

    /**
     * 查询邮件详情
     */
    private void loadDetail() {
        // Mail id and user id go into the query string; onFinished hides the loading dialog after
        // both success and error.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerMailUrl + mailId + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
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
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only ResultCode 0 is parsed into the bean. Any other code shows the
                        // server's ErrorMsg and leaves the previous detail on screen.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // The same response text is parsed twice: first as a JSONObject to
                            // read ResultCode, then by Gson into the typed bean.
                            CallCenterEmailDetailBean bean = new Gson().fromJson(result, CallCenterEmailDetailBean.class);
                            detailBean = bean.getResultValue();
                            bindDetail();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing ResultCode is only logged, and the screen
                        // keeps its current contents.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 删除邮件
     */
    private void deleteEmail() {
        // The loading dialog is shown before posting and hidden in onFinished.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("MailID", detailBean.getID());
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        // The four parameters are serialized as one JSON object of string values.
        HttpRequestUtils.httpPostJson(ConstantValue.deleteCustomerMailUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast(R.string.delete_success);
                        // On success the screen closes, since the email it shows was deleted.
                        finish();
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
     * 更改邮件状态
     */
    private void updateStatus(int status) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("MailID", detailBean.getID());
        // Status is sent as a string, so status 1 becomes "1".
        params.put("Status", status + "");
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("UserID", getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(ConstantValue.changeCustomerMailStatusUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // The screen is not reloaded after a status change; the new state appears
                        // on the next resume through loadDetail.
                        showToast("");
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
