/*
 * Shows the user's settlement statements for a chosen period as a paged, pull-to-refresh list,
 * together with the total income for that period. The filter fields (reportTimeType, startDate,
 * endDate) and pageIndex are shared state that loadIncomeList and loadTotalIncome both read when
 * they build their request URLs, so these fields must be set before either method is called.
 * Picking a row opens MyIncomeDetailActivity with that statement's id and period. Tapping the date
 * bar opens the date chooser, and its result updates the filter and reloads both the list and the
 * total.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.activity.home.HomePageDataChooseDateActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.mine.MyIncomeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.mine.StatementData;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//我的收益页面
public class MyIncomeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener, View.OnClickListener {
    TitleLayout tl;
    XListView list_view;
    TextView tv_time;
    TextView tv_price;
    /**
     * Tags the date-chooser launch so onActivityResult can tell its result apart; the parameter of
     * the same name there shadows this field, hence the this. prefix.
     */
    private final int requestCode = 0X1061;//代表查询结算单的requestCode
    private List<StatementData.JieSaunDanInfo> incomeList = new ArrayList<>();//存储结算单列表
    private MyIncomeAdapter adapter;//适配器
    private int pageIndex = 1;//页码
    private int reportTimeType = 8;//查询类型
    private String startDate = "", endDate = "";//起止日期
    /**
     * Passed to the chooser as its current selection and replaced by the chosen name on return.
     */
    private String dateLabel = "本月";
    private DecimalFormat priceFormat = new DecimalFormat("0.00");//格式化金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener((adapterView, view, i, l) -> {
            //条目的点击事件，跳转到我的收益明细页面
            i = i - 1;
            Intent intent = new Intent(mContext, MyIncomeDetailActivity.class);
            intent.putExtra("jieSuanId", incomeList.get(i).getID());
            intent.putExtra("startTime", incomeList.get(i).getStartDate());
            intent.putExtra("endTime", incomeList.get(i).getEndDate());
            startActivity(intent);
        });
        // ll_time is the only view routed to onClick, which opens the date chooser.
        findViewById(R.id.ll_time).setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadIncomeList();
        loadTotalIncome();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false);
        adapter = new MyIncomeAdapter(mContext, incomeList);
        list_view.setAdapter(adapter);
        // Load-more stays off until a successful response returns a full page of 20 statements.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(true);
        list_view.setXListViewListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                //跳转到选择收益时间页面
                Intent intent = new Intent(mContext, HomePageDataChooseDateActivity.class);
                intent.putExtra("name", dateLabel);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivityForResult(intent, requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from this screen's chooser changes the filter; cancelling leaves the
        // previous period and list untouched.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            // Falls back to 8, the same value the field starts with, when the chooser sends no
            // reportTimeType.
            reportTimeType = data.getIntExtra("reportTimeType", 8);
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            tv_time.setText(name);
            dateLabel = name;
            // The dialog shown here is hidden in loadIncomeList's onFinished, not by the total
            // request.
            showLoadingDialog();
            loadIncomeList();
            loadTotalIncome();
        }
    }

    @Override
    public void onLoadMore() {
        //加载更多
        pageIndex++;
        loadIncomeList();
    }

    @Override
    public void onRefresh() {
        //刷新
        pageIndex = 1;
        loadIncomeList();
    }

    private void loadIncomeList() {
        //获取结算单列表
        String url = ConstantValue.getStaffStatementOrdersUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&reportTimeType=" + reportTimeType
                + "&startDate=" + startDate
                + "&endDate=" + endDate
                + "&pageSize=20&pageIndex=" + pageIndex
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        // The URL appends the service space id directly after the base constant, then the user,
        // the current filter, a fixed page size of 20 and pageIndex.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a failed first page the list is emptied and the empty view shown; a failed
                // later page keeps the rows already loaded.
                if (pageIndex == 1) {
                    incomeList.clear();
                    showEmptyView();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both the refresh and load-more indicators and hides the loading dialog
                // whichever outcome occurred.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing happens before the body is parsed, so a page-1 response with a non-zero
                // ResultCode or unparsable JSON also leaves the list empty.
                if (pageIndex == 1) {
                    incomeList.clear();
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("ResultCode");
                    if (code == 0) {
                        //根据数据判断是否显示列表为空的布局
                        StatementData statementData = new Gson().fromJson(result, StatementData.class);
                        incomeList.addAll(statementData.getResultValue());
                        if (incomeList.size() == 0) {
                            if (pageIndex == 1) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                list_view.setPullLoadEnable(true);
                            }
                        } else {
                            hideEmptyView();
                            // Load-more is enabled only when this page held at least 20 rows: a
                            // page of 20 allows fetching the next page, while a page of 7 turns it
                            // off.
                            list_view.setPullLoadEnable(statementData.getResultValue().size() >= 20);
                        }
                    } else {
                        // A non-zero ResultCode shows the empty view and resets the total label to
                        // ¥0.00.
                        showEmptyView();
                        tv_price.setText("¥" + priceFormat.format(0.0f));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same filters as loadIncomeList. Its result sets tv_price, and its error path shows
     * the ¥0.00 total on page 1.
     */
    private void loadTotalIncome() {
        //获取当前时间范围内的总收益
        String url = ConstantValue.getStaffStatementOrderAmountUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&reportTimeType=" + reportTimeType
                + "&startDate=" + startDate
                + "&endDate=" + endDate
                + "&pageSize=20&pageIndex=" + pageIndex
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        // Sends the same filter fields and pageIndex as the list request, but adds
        // ?serviceSpaceId= after the base URL.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (pageIndex == 1) {
                    tv_price.setText("¥" + priceFormat.format(0.0f));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("ResultCode");
                    if (code == 0) {
                        // ResultValue here is a single amount read as a string and handed to
                        // showTotalIncome for formatting.
                        String totalIncome = object.getString("ResultValue");
                        showTotalIncome(totalIncome);
                    } else {
                        tv_price.setText("¥" + priceFormat.format(0.0f));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showTotalIncome(String totalIncome) {
        //显示总收益
        double amount = Double.parseDouble(totalIncome);
        String price = priceFormat.format(amount);
        tv_price.setText("¥ " + CommonUtil.formatNumberString(price));
    }
}
