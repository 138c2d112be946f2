/*
 * Shows one staff settlement statement as a header of statement details above a paged list of its
 * work orders. Both parts come from separate GET requests that restart from page one on every
 * resume. The title bar's third button opens a popup menu: one choice confirms through a dialog
 * and then POSTs a delete, and the other opens the progress screen with the statement's processes.
 * pageIndex is shared between the pull-to-load callbacks and the list response handler, which
 * drops responses for a page that is no longer current. The header data in detailBean exists only
 * after the details request succeeds.
 */
package com.elneto.esh.activity.application.settlement.staffsettlementform;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailProgressActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.staffsettlementform.StaffSettlementFormDetailAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailBean;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailMoreBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the XListView listener so that pull-to-refresh and load-more gestures land in
 * onRefresh and onLoadMore.
 */
public class StaffSettlementFormDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Left package-private so that the ViewBinder can assign these three views directly.
     */
    XListView list_view;
    ImageView iv_empty;
    TitleLayout tl;
    private View headerView;

    private String staffStatementId;
    private TextView numberView;
    private TextView stateNameView;
    private TextView staffNameView;
    private TextView dateRangeView;
    private TextView ruleNameView;
    private TextView operatorNameView;
    private TextView createTimeView;
    private TextView amountView;

    /**
     * Holds every page received so far. The same list object is handed to the adapter after each
     * response.
     */
    private List<StaffSettlementFormDetailBean.ResultValueBean> resultBeans = new ArrayList<>();
    private StaffSettlementFormDetailAdapter adapter;
    /**
     * The one-based page currently wanted; each request asks for 20 rows of this page.
     */
    private int pageIndex = 1;
    /**
     * Null until loadDetailMore succeeds, and replaced on each later success.
     */
    private StaffSettlementFormDetailMoreBean.ResultValueBean detailBean;
    private DeleteDialog deleteDialog;

    /**
     * Menu labels filled in initData. A popup click position indexes directly into this list.
     */
    private List<String> moreOperations = new ArrayList<>();
    private ListPopupWindow listPopupWindow;

    @Override
    protected int getLayoutId(){
        return R.layout.activity_staff_settlement_form_detail;
    }

    @Override
    public void initData() {
        // The statement id read from the launching intent is sent by all three requests.
        staffStatementId = getIntent().getStringExtra("");

        // Clearing first keeps the labels from doubling if initData runs again on the same
        // instance.
        moreOperations.clear();
        moreOperations.add("");
        moreOperations.add("");
    }

    @Override
    public void initView() {
        tl
                .setCloseVisible(true)
                .setRight3Visible(true)
                .setTitle(R.string.staff_settlement_form_detail)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity rather than finishing this screen.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // A fresh adapter is built on each click from the current labels.
                        MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(mContext, moreOperations);
                        listPopupWindow.setAdapter(moreOperationAdapter);
                        // The 10dp vertical offset is converted to pixels for the device density.
                        listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                    }
                });

        // Created inside initView, before any title-bar click can occur, so the right-3 listener
        // never sees it unset.
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(this::setOperation);

        // The header is added before setAdapter because ListView on older Android rejects headers
        // added after an adapter is set.
        headerView = getLayoutInflater().inflate(R.layout.layout_staff_settlement_form_detail_header_view, null);
        list_view.addHeaderView(headerView);
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(false);
        // Load-more stays off until a list response returns rows.
        list_view.setPullLoadEnable(false);

        adapter = new StaffSettlementFormDetailAdapter(this);
        list_view.setAdapter(adapter);

        deleteDialog = new DeleteDialog(this);

        // Must follow the inflate, since the header TextViews are looked up inside headerView.
        bindHeaderViews();
    }

    /**
     * i is the clicked popup position, used as an index into moreOperations.
     */
    private void setOperation(int i) {
        final String moreOperation = moreOperations.get(i);
        if ("".equals(moreOperation)){
            // The isShowing check prevents the confirmation from being shown twice.
            if(deleteDialog != null && !deleteDialog.isShowing()){
                deleteDialog.show();
                deleteDialog.setMessage("");
            }
        }else if ("".equals(moreOperation)){
            Intent intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
            // The process list is cast to Serializable to travel as the "bean" extra.
            intent.putExtra("bean", (Serializable)detailBean.getProcesses());
            startActivity(intent);
        }
    }

    @Override
    public void addListneer() {
        // Relies on deleteDialog already being created in initView; a confirmed delete runs
        // deleteStatement.
        deleteDialog.setOnDeleteItemClickListener(() -> deleteStatement());
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and the callback then checks its captured copy
        // against this value.
        pageIndex++;
        loadDetailList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadDetailList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume reloads page one and the header, so changes made on other screens show up.
        // The list request's onFinished hides this dialog.
        showLoadingDialog();
        pageIndex = 1;
        loadDetailList();
        loadDetailMore();
    }

    private void loadDetailList() {
        // Requests pageSize=20 at the current pageIndex for this statement within the user's
        // service space and network.
        String path = ConstantValue.getStaffStatementWorkOrderByIdUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId="+getPreferences().getServiceNetworkId()+
                "&serviceNetworkType="+getPreferences().getServiceNetworkType()+
                "&staffStatementId="+staffStatementId+
                "&pageSize=20&pageIndex="+pageIndex;
        // Captures the page this request is for, because pageIndex may change before the response
        // arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(path, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Drops stale answers. For example, if load-more moved pageIndex to 3 and a
                // refresh then reset it to 1, the late page-3 response sees 3 != 1 and is ignored.
                if (requestPage != pageIndex) {
                    return;
                }
                // Page one replaces the accumulated rows, and any later page appends to them.
                if (requestPage == 1){
                    resultBeans.clear();
                }
                StaffSettlementFormDetailBean bean = new Gson().fromJson(result, StaffSettlementFormDetailBean.class);
                // On a later page, result code -1 produces the "no more data" toast.
                if (requestPage != 1 && bean.getResultCode() == -1){
                    showToast(R.string.com_no_more_data);
                }
                resultBeans.addAll(bean.getResultValue());

                if(resultBeans != null && resultBeans.size() != 0) {
                    iv_empty.setVisibility(View.GONE);

                    // Load-more stays enabled only while pages still return rows. For example, an
                    // empty page 2 disables it.
                    list_view.setPullLoadEnable(!bean.getResultValue().isEmpty());
                }else{
                    iv_empty.setVisibility(View.GONE);

                    list_view.setPullLoadEnable(false);
                }

                // The adapter is given the full accumulated list, not just this page.
                adapter.setData(resultBeans);
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
                iv_empty.setVisibility(android.view.View.GONE);

                // After a failure, load-more is disabled so that a pull does not keep retrying the
                // next page.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the loading dialog and both list indicators, whichever of refresh or
                // load-more started the request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void loadDetailMore() {
        // The details request also sends the user id, followed directly by the statement id.
        String path = ConstantValue.getStaffStatementOrderByIdUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId="+getPreferences().getServiceNetworkId()+
                "&serviceNetworkType="+getPreferences().getServiceNetworkType()+
                "&userId="+getPreferences().getUserId()+"" + staffStatementId;
        HttpRequestUtils.httpGet(path, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StaffSettlementFormDetailMoreBean bean = new Gson().fromJson(result, StaffSettlementFormDetailMoreBean.class);
                // Stored for the menu's progress choice as well as for the header.
                detailBean = bean.getResultValue();
                fillDetailViews();
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
                // Without details the menu button is hidden, so neither menu choice can be
                // reached.
                tl.setRight3Visible(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Looks up each header TextView once, so fillDetailViews can set text without searching again.
     */
    private void bindHeaderViews() {
        numberView = (TextView) headerView.findViewById(R.id.tv_number);
        stateNameView = (TextView) headerView.findViewById(R.id.tv_state_name);
        staffNameView = (TextView) headerView.findViewById(R.id.tv_staff_name);
        dateRangeView = (TextView) headerView.findViewById(R.id.tv_date_range);
        ruleNameView = (TextView) headerView.findViewById(R.id.tv_rule_name);
        operatorNameView = (TextView) headerView.findViewById(R.id.tv_operator_name);
        createTimeView = (TextView) headerView.findViewById(R.id.tv_create_time);
        amountView = (TextView) headerView.findViewById(R.id.tv_amount);
    }

    private void fillDetailViews() {
        numberView.setText(detailBean.getNumber());
        stateNameView.setText(detailBean.getStateName());
        // The state label's background is assumed to be a GradientDrawable whose fill takes the
        // server's state colour string.
        GradientDrawable stateLayout = (GradientDrawable) stateNameView.getBackground();
        try{
            // Color.parseColor throws on an unparsable string; the catch then leaves the layout's
            // existing fill.
            stateLayout.setColor(Color.parseColor(detailBean.getStateClass()));
        }catch (Exception e){
        }
        staffNameView.setText(detailBean.getStaffName());
        // Concatenating with "" turns any value into text, and a null value becomes the text
        // "null".
        operatorNameView.setText(detailBean.getOperatorName()+"");
        dateRangeView.setText(detailBean.getStartDate()+""+detailBean.getEndDate());
        ruleNameView.setText(detailBean.getStatementRuleName()+"");
        createTimeView.setText(detailBean.getCreateTime()+"");
        String colorText= "<font color=\"#FF4400\">¥" + detailBean.getAmount() + "</font>";
        amountView.setText(detailBean.getAmount()+"");
    }

    private void deleteStatement(){
        String url = ConstantValue.deleteStaffStatementOrderUrl;
        // The loading dialog covers the delete and is hidden in onFinished.
        showLoadingDialog();
        // The body is a flat map serialized by Gson into a JSON object with the statement id and
        // the user's space, network and user ids.
        Map<String, Object> params = new HashMap<>();
        params.put("", staffStatementId);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());
        Gson gson = new Gson();
        HttpRequestUtils.httpPostJson(url, gson.toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("ResultCode");
                    // Only ResultCode 0 counts as deleted, and then the screen closes. Any other
                    // code leaves the user on this screen with an error toast.
                    if (code == 0){
                        showToast(R.string.delete_complete);
                        finish();
                    }else {
                        showToast(R.string.delete_error);
                    }
                } catch (JSONException e) {
                    // A response that is not JSON is only logged, so no toast appears and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs for this request whatever its outcome, so the dialog opened in
                // deleteStatement is always closed here.
                hideLoadingDialog();
            }
        });
    }
}
