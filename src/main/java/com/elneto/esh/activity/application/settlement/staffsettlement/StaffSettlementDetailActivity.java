/*
 * Shows one staff settlement: a list header filled from the ResultValueBean passed in the intent,
 * and under it a paged list of per-staff detail rows fetched by statement id. initView inflates
 * the header and finds its TextViews, and initData reads the extras, fills the header and requests
 * page 1; fillHeaderViews therefore needs findHeaderViews to have run first. Pages of 20 rows
 * accumulate in details, and refresh or load-more reset or advance pageIndex before calling
 * loadDetails.
 */
package com.elneto.esh.activity.application.settlement.staffsettlement;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.staffsettlement.StaffSettlementDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.staffsettlement.StaffSettlementBean;
import com.elneto.esh.domain.application.settlement.staffsettlement.StaffSettlementDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>类描述：员工结算详情
 */
public class StaffSettlementDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Read from the "data" extra and used only to fill the header.
     */
    private StaffSettlementBean.ResultValueBean statementValue; // 当前结算单详情
    private StaffSettlementDetailAdapter adapter;
    private List<StaffSettlementDetailBean.ResultValueBean> details = new ArrayList<>();
    /**
     * Starts at 1; initData and onRefresh reset it, and onLoadMore raises it before each request.
     */
    private int pageIndex = 1; // 页码
    /**
     * Read from the "id" extra and sent as staffStatementId.
     */
    private String statementId; // 结算单ID

    private TextView captionView;
    private TextView periodView;
    private TextView ruleView;
    private TextView operatorView;
    private TextView createTimeView;
    private TextView remarkView;
    private View headerView;

    XListView list_view;
    TitleLayout tl;

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_settlement_detail;
    }

    @Override
    public void initData() {
        statementId = getIntent().getStringExtra("id");
        statementValue = (StaffSettlementBean.ResultValueBean) getIntent().getSerializableExtra("data");
        pageIndex = 1;
        fillHeaderViews();
        loadDetails(); // 根据大Item 查询所有子Item
    }

    @Override
    public void initView() {
        tl.setTitle("\u5458\u5de5\u7ed3\u7b97\u8be6\u60c5").setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // Inflated without a parent and added as a list header, so it scrolls with the rows.
        headerView = getLayoutInflater().inflate(R.layout.layout_staff_settlement_detail_header, null);
        list_view.addHeaderView(headerView);
        list_view.setXListViewListener(this);
        // Both pull gestures start off; onSuccess turns load-more on only after a non-empty page
        // whose code is not -1.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new StaffSettlementDetailAdapter(this);
        list_view.setAdapter(adapter);
        findHeaderViews();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadDetails();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadDetails();
    }


    /**
     * 函数功能描述：查询结算单的详情
     */
    private void loadDetails() {
        // The service space id is appended straight after the base URL, with the other values
        // following as named parameters; on page 2 the URL ends with "&pageSize=20&pageIndex=2".
        String url = ConstantValue.getStaffStatementStaffBySearchKeyUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&staffStatementId=" + statementId
                + "&pageSize=20"
                + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and turns load-more off.
                StaffSettlementDetailActivity.this.showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                StaffSettlementDetailActivity.this.hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Page 1 clears the list before parsing, so a refresh replaces the rows instead of
                // adding to them.
                if (pageIndex == 1) {
                    details.clear();
                }

                StaffSettlementDetailBean detailBean = new Gson().fromJson(result, StaffSettlementDetailBean.class);
                // On a later page, code -1 or a null ResultValue means there are no more rows and
                // shows the just_this_page toast; page 1 never shows it.
                if (pageIndex != 1 && detailBean.getResultCode() == -1
                        || pageIndex != 1 && detailBean.getResultValue() == null) {
                    // 已是最后一页
                    StaffSettlementDetailActivity.this.showToast(R.string.just_this_page);
                }

                if (detailBean.getResultValue() != null) {
                    details.addAll(detailBean.getResultValue());
                }

                // 页面上是否显示没有数据的图
                if (details.isEmpty() && pageIndex == 1) {
                    StaffSettlementDetailActivity.this.showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    StaffSettlementDetailActivity.this.hideEmptyView();
                    list_view.setPullLoadEnable(detailBean.getResultCode() != -1
                            && detailBean.getResultValue() != null
                            && !detailBean.getResultValue().isEmpty());
                }
                // The whole accumulated list is handed to the adapter after every successful page.
                adapter.setData(details);
            }
        });
    }


    /**
     * 查找列表头部的控件
     */
    private void findHeaderViews() {
        captionView = (TextView) headerView.findViewById(R.id.tv_caption);
        periodView = (TextView) headerView.findViewById(R.id.tv_period);
        ruleView = headerView.findViewById(R.id.tv_rule);
        operatorView = headerView.findViewById(R.id.tv_operator);
        createTimeView = headerView.findViewById(R.id.tv_create_time);
        remarkView = headerView.findViewById(R.id.tv_remark);
    }

    /**
     * 填充列表头部的数据
     */
    private void fillHeaderViews() {
        captionView.setText(statementValue.getCaption());
        // Each label is a fixed prefix joined to a getter's value; a null value is shown as the
        // text "null".
        periodView.setText("\u7ed3\u7b97\u5468\u671f\uff1a" + statementValue.getStartDate() + " \u81f3 " + statementValue.getEndDate());
        ruleView.setText("\u7ed3\u7b97\u89c4\u5219\uff1a" + statementValue.getStatementRuleName());
        operatorView.setText("\u7ed3\u7b97\u4eba\u5458\uff1a" + statementValue.getOperatorName());
        createTimeView.setText("\u7ed3\u7b97\u65f6\u95f4\uff1a" + statementValue.getCreateTime());
        remarkView.setText("\u5907\u6ce8\uff1a" + statementValue.getRemark());
    }
}
