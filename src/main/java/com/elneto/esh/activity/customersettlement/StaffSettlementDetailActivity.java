/*
 * Shows one saved staff settlement: a header filled from the settlement passed in the intent, and
 * a paged list of its staff rows fetched by settlement id, twenty per page. Pull-to-refresh sets
 * pageIndex back to 1 and load-more increments it, and both call loadDetails. Page 1 replaces the
 * accumulated rows while later pages append to them. Each response also decides whether the empty
 * view shows and whether load-more stays enabled.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.customersettlement.StaffSettlementDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.StaffSettlementBean;
import com.elneto.esh.domain.customersettlement.StaffSettlementDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class StaffSettlementDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_title;
    TextView tv_name;
    TextView tv_person;
    TextView tv_date_cycle;
    TextView tv_rule;
    TextView tv_date;
    TextView tv_remark;
    private StaffSettlementDetailAdapter adapter;
    /**
     * Holds the rows of every page loaded so far; the whole list is handed to the adapter after
     * each response.
     */
    private List<StaffSettlementDetailBean.ResultValueBean> details = new ArrayList<>();
    /**
     * Counts pages from 1; the value 1 also means "replace the rows" in onSuccess.
     */
    private int pageIndex = 1;
    private String statementId;
    private StaffSettlementBean.ResultValueBean statement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_settlement_detail;
    }

    @Override
    public void initData() {
        // The intent must carry both extras: "id" selects the rows to fetch, and "data" is read
        // directly by fillHeader.
        statementId = getIntent().getStringExtra("id");
        statement = (StaffSettlementBean.ResultValueBean) getIntent().getSerializableExtra("data");
        pageIndex = 1;
        fillHeader();
        loadDetails();
    }

    @Override
    public void initView() {
        tv_title.setText("员工结算详情");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only once a response brings rows.
        list_view.setPullLoadEnable(false);
        adapter = new StaffSettlementDetailAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {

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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_home:
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("fragment_type", 3);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 加载结算明细
     */
    private void loadDetails() {
        // The string starts with the service space id value with no key, so the base URL constant
        // must end with that parameter's key. Page 2, for example, ends in
        // "&pageSize=20&pageIndex=2".
        String params = getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&staffStatementId=" + statementId + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getStaffStatementStaffBySearchKeyUrl + params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing before parsing makes a refresh replace the old rows instead of
                // appending duplicates.
                if (pageIndex == 1) {
                    details.clear();
                }
                StaffSettlementDetailBean bean = new Gson().fromJson(result, StaffSettlementDetailBean.class);
                // The "no more data" toast appears only for pages after the first, when the server
                // answers -1 or sends no rows.
                if (pageIndex != 1 && bean.getResultCode() == -1 || pageIndex != 1 && bean.getResultValue() == null) {
                    showToast(R.string.no_more_data);
                }
                if (bean.getResultValue() != null) {
                    details.addAll(bean.getResultValue());
                }
                // The empty view appears only when page 1 has no rows. Load-more stays on only
                // while the page brought rows.
                if (details.isEmpty() && pageIndex == 1) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    // Load-more stays enabled only when the page brought rows; if page 3 returns
                    // an empty list, the next pull cannot request page 4.
                    list_view.setPullLoadEnable(bean.getResultCode() != -1
                            && bean.getResultValue() != null
                            && !bean.getResultValue().isEmpty());
                }
                adapter.setItems(details);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and turns off load-more, even if rows from
                // earlier pages are still listed.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped because this callback does not know whether a
                // refresh or a load-more started the request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    /**
     * 填充头部
     */
    private void fillHeader() {
        // Each header line puts a fixed label in front of the settlement's value; only the caption
        // is shown without a label.
        tv_name.setText(statement.getCaption());
        tv_date_cycle.setText("结算周期：" + statement.getStartDate() + " 至 " + statement.getEndDate());
        tv_rule.setText("结算规则：" + statement.getStatementRuleName());
        tv_person.setText("结算人员：" + statement.getOperatorName());
        tv_date.setText("结算时间：" + statement.getCreateTime());
        tv_remark.setText("备注：" + statement.getRemark());
    }
}
