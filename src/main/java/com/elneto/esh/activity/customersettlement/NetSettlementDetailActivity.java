/*
 * Shows one settlement's header, taken from the launching intent, above a paged list of its
 * network rows fetched by HTTP GET, 20 at a time. initView sets up the pull-to-refresh list, and
 * initData reads the extras, fills the header and requests page 1. onRefresh resets pageIndex to 1
 * and onLoadMore advances it. Each reply either replaces or extends the shared details list, and
 * load-more is enabled only after a page comes back with rows.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.customersettlement.NetSettlementDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.NetSettlementBean;
import com.elneto.esh.domain.customersettlement.NetSettlementDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NetSettlementDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_name;
    TextView tv_person;
    TextView tv_date_cycle;
    TextView tv_rule;
    TextView tv_date;
    TextView tv_remark;
    ImageView iv_empty;

    private NetSettlementDetailAdapter adapter;
    /**
     * Rows gathered across pages; cleared only when page 1 succeeds, so a failed refresh keeps the
     * old rows.
     */
    private List<NetSettlementDetailBean.ResultValueBean> details = new ArrayList<>();
    /**
     * The 1-based page to request; raised before a load-more and lowered again if that request
     * fails.
     */
    private int pageIndex = 1;
    private NetSettlementBean.ResultValueBean settlement;
    private String settlementId;

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_home:
                intent = new Intent(NetSettlementDetailActivity.this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_detail;
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a page returns rows.
        list_view.setPullLoadEnable(false);
        adapter = new NetSettlementDetailAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Both the "id" and "data" extras are needed: the id goes into the request URL, and
        // showSettlementInfo reads the bean without a null check.
        settlementId = getIntent().getStringExtra("id");
        settlement = (NetSettlementBean.ResultValueBean) getIntent().getSerializableExtra("data");
        pageIndex = 1;
        showSettlementInfo();
        loadDetails();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadDetails();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so loadDetails sends the new page number; onError undoes this.
        pageIndex++;
        loadDetails();
    }

    private void showSettlementInfo() {
        tv_name.setText(settlement.getCaption());
        // Each header line is a fixed label followed by the bean's value.
        tv_date_cycle.setText("结算周期：" + settlement.getStartDate() + " 至 " + settlement.getEndDate());
        tv_rule.setText("结算规则：" + settlement.getStatementRuleName());
        tv_person.setText("结算人员：" + settlement.getOperatorName());
        tv_date.setText("结算时间：" + settlement.getCreateTime());
        tv_remark.setText("备注：" + settlement.getRemark());
    }

    private void loadDetails() {
        // The service space id is appended straight to the base URL, then the other parameters;
        // the page size is fixed at 20, so page 2 covers rows 21 to 40.
        String url = ConstantValue.getNetWorkStatementNetWorkBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&netWorkStatementId=" + settlementId + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page is rolled back so the next load-more retries it; a failed
                // first page shows the empty image and turns load-more off.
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
                // Both indicators are stopped whichever gesture started the request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list and later pages append; this runs before parsing, so
                // page 1 clears the list even when it brings no rows.
                if (pageIndex == 1) details.clear();
                NetSettlementDetailBean s = new Gson().fromJson(result, NetSettlementDetailBean.class);
                // For pages after the first, a -1 code or a null value means no more rows and
                // shows a toast; && binds tighter than ||.
                if (pageIndex != 1 && s.getResultCode() == -1 || pageIndex != 1 && s.getResultValue() == null) {
                    showToast(R.string.message_no_more_data);
                }
                if (s.getResultValue() != null) {
                    details.addAll(s.getResultValue());
                }
                // The empty image appears only when the first page leaves the list empty.
                if (details.isEmpty() && pageIndex == 1) {
                    iv_empty.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(false);
                } else {
                    iv_empty.setVisibility(View.GONE);
                    // Load-more stays on only if the code is not -1 and this page had rows; e.g.
                    // if page 3 returns an empty list, load-more turns off while rows 1 to 40 stay
                    // shown.
                    list_view.setPullLoadEnable(s.getResultCode() != -1
                            && s.getResultValue() != null
                            && !s.getResultValue().isEmpty());
                }
                adapter.setItems(details);
            }
        });
    }
}
