/*
 * Shows one settlement statement: a header with its period, number, rule, operator, time, remark
 * and amount, above a paged list of the work orders it contains. The statement id and period
 * arrive as intent extras in initData and feed two independent requests: loadDetailList fetches
 * the rows and loadStatementDetail fetches the header. The header's TextViews are looked up once
 * in bindHeaderViews and filled by showDetail when the detail response arrives, so showDetail
 * needs those fields already set.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.mine.MyIncomeDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailBean;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailMoreBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

//我的收益--结算单详情页面
public class MyIncomeDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    TitleLayout tl;
    private MyIncomeDetailAdapter adapter;
    private String statementId;//结算单id，用于查询当前结算单下的所有工单
    private String startTime;//周期
    private String endTime;//周期
    private StaffSettlementFormDetailMoreBean.ResultValueBean statementDetail;//结算单详情
    private int pageIndex = 1;//页码，用于加载更多
    private List<StaffSettlementFormDetailBean.ResultValueBean> detailList = new ArrayList<>();//存储列表
    private View headerView;
    private TextView periodText, numberText, ruleText, operatorText, timeText, remarkText, amountText;

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income_detail;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // These keys match the extras MyIncomeActivity puts when a statement row is clicked.
        statementId = getIntent().getStringExtra("jieSuanId");//获取结算单id
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        loadDetailList();
        loadStatementDetail();
    }

    @Override
    public void initView() {
        // Closing jumps to MainActivity with fragment_type 3 and finishes this screen rather than
        // stepping back.
        tl.setCloseVisible(true).setOnCloseListener(() -> {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("fragment_type", 3);
            startActivity(intent);
            finish();
        });
        // The header is inflated with no parent and added as a list header, so it scrolls with the
        // work orders and its children are looked up through headerView in bindHeaderViews.
        headerView = getLayoutInflater().inflate(R.layout.header_my_income_detail, null);
        list_view.addHeaderView(headerView);
        // Refresh stays off for the whole screen, and load-more stays off until a non-empty
        // response arrives.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new MyIncomeDetailAdapter(detailList, this);
        list_view.setAdapter(adapter);
        bindHeaderViews();
    }

    @Override
    public void onLoadMore() {
        //加载更多
        pageIndex++;
        loadDetailList();
    }

    @Override
    public void onRefresh() {
        //刷新
        pageIndex = 1;
        loadDetailList();
    }

    private void loadDetailList() {
        //获取结算单下的工单列表
        String url = ConstantValue.getStaffStatementWorkOrderByIdUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&staffStatementId=" + statementId
                + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //获取列表出错
                super.onError(ex, isOnCallback);
                // A failed page turns load-more off, so no further pages are requested by pulling
                // after an error.
                list_view.setPullLoadEnable(false);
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
                //获取列表成功
                super.onSuccess(result);
                // Only page 1 replaces the rows; later pages append to what is already shown.
                if (pageIndex == 1) {
                    detailList.clear();
                }
                Gson gson = new Gson();
                StaffSettlementFormDetailBean detailBean = gson.fromJson(result, StaffSettlementFormDetailBean.class);

                // A ResultCode of -1 on a later page triggers the no-more-data toast; on page 1 it
                // shows nothing.
                if (pageIndex != 1 && detailBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                detailList.addAll(detailBean.getResultValue());
                // Load-more is turned on whenever any rows are held, whatever the size of this
                // page, and off only when the list is empty.
                if (detailList != null && detailList.size() != 0) {
                    list_view.setPullLoadEnable(true);
                } else {
                    list_view.setPullLoadEnable(false);
                }
                // setData hands the adapter the same list instance it was constructed with.
                adapter.setData(detailList);
            }
        });
    }

    /**
     * Requests the statement itself by its id, together with the current user and service network.
     */
    private void loadStatementDetail() {
        //获取当前结算单的详情
        String url = ConstantValue.getStaffStatementOrderByIdUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&id=" + statementId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // When the detail cannot be loaded, the title bar's third right item is hidden and
                // showDetail is never called.
                tl.setRight3Visible(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StaffSettlementFormDetailMoreBean detailMoreBean = new Gson().fromJson(result, StaffSettlementFormDetailMoreBean.class);
                // The parsed ResultValue is kept in statementDetail for showDetail to read.
                statementDetail = detailMoreBean.getResultValue();
                showDetail();
            }
        });
    }

    private void bindHeaderViews() {
        //初始化顶部详情部分布局
        periodText = (TextView) headerView.findViewById(R.id.tv_cycle);
        numberText = (TextView) headerView.findViewById(R.id.tv_name);
        ruleText = (TextView) headerView.findViewById(R.id.tv_rule);
        operatorText = (TextView) headerView.findViewById(R.id.tv_person);
        timeText = (TextView) headerView.findViewById(R.id.tv_time);
        remarkText = (TextView) headerView.findViewById(R.id.tv_remark);
        amountText = (TextView) headerView.findViewById(R.id.tv_price);
    }

    private void showDetail() {
        //展示结算单详情
        periodText.setText("结算周期：" + startTime + "至" + endTime);
        ruleText.setText("结算规则：" + statementDetail.getStatementRuleName());
        operatorText.setText("结算人员：" + statementDetail.getOperatorName());
        timeText.setText("结算时间：" + statementDetail.getCreateTime());
        remarkText.setText("备注：" + statementDetail.getRemark());
        amountText.setText("¥ " + CommonUtil.formatNumberString(statementDetail.getAmount()));
        // The statement number is shown without a label, unlike the other header lines.
        numberText.setText(statementDetail.getNumber());
    }
}
