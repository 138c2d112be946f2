/*
 * Shows one net settlement: a list header filled from the settlement passed in the starting
 * intent, followed by a paged list of its per-network rows fetched from the server. initView adds
 * the header to the list, sets up the adapter and finds the header's text views; initData then
 * reads the intent extras, fills the header and loads page 1. pageIndex is the shared paging
 * state: onRefresh resets it to 1, onLoadMore raises it, and loadDetails uses it in the URL and to
 * decide whether to replace or append rows.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NetSettlementDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    ImageView iv_empty;
    TitleLayout tl;

    private String statementId;
    private NetSettlementBean.ResultValueBean statement;
    private List<NetSettlementDetailBean.ResultValueBean> details = new ArrayList<>();
    private NetSettlementDetailAdapter detailAdapter;
    private int pageIndex = 1;
    /**
     * Text views inside headerView, found once by findHeaderViews and written by fillHeaderViews.
     */
    private TextView captionView, periodView, ruleView, operatorView, timeView, remarkView;
    private View headerView;

    @Override
    public void initData() {
        // The id extra selects which settlement's rows are requested, and the data extra supplies
        // the header text.
        statementId = getIntent().getStringExtra("id");
        statement = (NetSettlementBean.ResultValueBean) getIntent().getSerializableExtra("data");
        pageIndex = 1;
        // fillHeaderViews writes to views found in initView, so initView must have run before this
        // call or the header fields are still null.
        fillHeaderViews();
        loadDetails();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext,MainActivity.class));
            }
        });
        headerView = getLayoutInflater().inflate(R.layout.header_net_settlement_detail, null);
        list_view.addHeaderView(headerView);
        list_view.setXListViewListener(this);
        // Pull refresh stays off and load-more starts off; loadDetails turns load-more on only
        // after a page that returned rows.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        detailAdapter = new NetSettlementDetailAdapter(this);
        list_view.setAdapter(detailAdapter);
        findHeaderViews();
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_detail;
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request and is rolled back if the request fails.
        pageIndex++;
        loadDetails();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadDetails();
    }

    /**
     * Note:请求详情列表数据
     */
    private void loadDetails() {
        // Requests 20 rows per page for the stored service space, network and network type,
        // limited to the settlement given by statementId.
        String url = ConstantValue.getNetWorkStatementNetWorkBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType"
                + "=" + getPreferences().getServiceNetworkType() + "&netWorkStatementId=" + statementId
                + "&pageSize=" + 20 + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
                // A failed later page steps the page number back and keeps the rows listed; a
                // failed first page shows the empty image.
                if (pageIndex > 1) {
                    pageIndex--;
                } else {
                    iv_empty.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(false);
                }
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
                // Page 1 replaces the list, so a refresh drops rows from earlier pages before the
                // new ones are added.
                if (pageIndex == 1) {
                    details.clear();
                }
                NetSettlementDetailBean info = new Gson().fromJson(result, NetSettlementDetailBean.class);
                // Because && binds tighter than ||, the no-more-data toast shows only for later
                // pages whose ResultCode is -1 or whose ResultValue is null.
                if (pageIndex != 1 && info.getResultCode() == -1 || pageIndex != 1 && info.getResultValue() == null) {
                    showToast(R.string.no_more_data);
                }
                //解析返回的数据，存入集合
                if (info.getResultValue() != null) {
                    details.addAll(info.getResultValue());
                }
                // The empty image appears only when page 1 brings no rows. An empty later page
                // leaves the existing rows visible and ends load-more.
                if (details.isEmpty() && pageIndex == 1) {
                    iv_empty.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(false);
                } else {
                    iv_empty.setVisibility(View.GONE);
                    // Load-more stays on after any non-empty page, even a short one: a page of 5
                    // rows still enables it. It is switched off only when a later page comes back
                    // empty, null or with ResultCode -1.
                    list_view.setPullLoadEnable(info.getResultCode() != -1
                            && info.getResultValue() != null
                            && !info.getResultValue().isEmpty());
                }
                detailAdapter.setData(details);
            }
        });
    }

    /**
     * Must run after headerView is inflated in initView.
     */
    private void findHeaderViews() {
        captionView = headerView.findViewById(R.id.tv_name);
        periodView = headerView.findViewById(R.id.tv_date_cycle);
        ruleView = headerView.findViewById(R.id.tv_rule);
        operatorView = headerView.findViewById(R.id.tv_person);
        timeView = headerView.findViewById(R.id.tv_date);
        remarkView = headerView.findViewById(R.id.tv_remark);
    }

    /**
     * The data extra must be present, since every line reads from statement and joins a fixed
     * label with one of its fields.
     */
    private void fillHeaderViews() {
        captionView.setText(statement.getCaption());
        periodView.setText("结算周期：" + statement.getStartDate() + " 至 " + statement.getEndDate());
        ruleView.setText("结算规则：" + statement.getStatementRuleName());
        operatorView.setText("结算人员：" + statement.getOperatorName());
        timeView.setText("结算时间：" + statement.getCreateTime());
        remarkView.setText("备注：" + statement.getRemark());
    }
}
