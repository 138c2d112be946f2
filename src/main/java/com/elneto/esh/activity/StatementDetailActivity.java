/*
 * Shows the line items of one settlement statement, page by page. initView reads the statement id
 * and period from the intent, prints the period and attaches the adapter over details. initData
 * loads page 1, onLoadMore asks for the next page, and onRefresh starts again from page 1.
 * loadDetails captures the refresh generation and load-more state at request time, so its
 * callbacks can ignore replies that a later refresh has outdated. onFinished undoes the page step
 * of a load-more that did not succeed.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.StatementDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.StatementDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;

public class StatementDetailActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {

    private TextView periodText;
    private XListView listView;
    private List<StatementDetail.JieSuanDetailEntity> details = new ArrayList<>();
    private StatementDetailAdapter adapter;
    /**
     * 1-based page requested next; raised by onLoadMore and rolled back when that load fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String statementId;
    /**
     * True while a load-more request is outstanding, so repeated scroll-to-end events do not skip
     * pages.
     */
    private boolean loadingMore;
    /**
     * Raised by each refresh; requests started before the latest refresh see a different value and
     * leave the screen alone.
     */
    private int refreshGeneration;
    private String startTime;
    private String endTime;

    @Override
    public void initView() {
        statementId = getIntent().getStringExtra("jieSuanId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        findViewById(R.id.back_btn).setOnClickListener(this);
        periodText = (TextView) findViewById(R.id.period_text);
        listView = (XListView) findViewById(R.id.statement_detail_list);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        findViewById(R.id.home_btn).setOnClickListener(this);
        // Each yyyy-MM-dd value is reformatted to MM/dd, dropping the year; if either value fails
        // to parse, the period text stays unset.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outFormat = new SimpleDateFormat("MM/dd");
        try {
            Date startDate = format.parse(startTime);
            Date endDate = format.parse(endTime);
            String start = outFormat.format(startDate);
            String end = outFormat.format(endDate);
            periodText.setText("结算周期  " + start + "-" + end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        adapter = new StatementDetailAdapter(details, StatementDetailActivity.this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadDetails(statementId);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statement_detail;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_btn:
                Intent intent = new Intent(StatementDetailActivity.this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                finish();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting paging, bumping the generation and clearing details together means any
        // in-flight page request is ignored and the list restarts at page 1.
        pageIndex = 1;
        refreshGeneration++;
        loadingMore = false;
        details.clear();
        loadDetails(statementId);
    }

    @Override
    public void onLoadMore() {
        // Only one load-more runs at a time; pageIndex is raised before the request so the URL
        // asks for the next page.
        if (!loadingMore) {
            pageIndex++;
            loadingMore = true;
            loadDetails(statementId);
        }
    }

    private void loadDetails(String id) {
        String url = "http://app.service.example/api/WorkOrder/GetStaffStatementOrderDetails?statmentOrderId=" + id + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        // Captured now because the fields can change before the callbacks run.
        final int generation = refreshGeneration;
        final boolean isLoadMore = loadingMore;
        // A one-element array, since the anonymous callback cannot assign a local variable;
        // onSuccess sets it and onFinished reads it.
        final boolean[] succeeded = {false};
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Outdated by a refresh started after this request; the newer request owns the
                // list and spinner state.
                if (generation != refreshGeneration) {
                    return;
                }
                // A failed or rejected load-more rolls the page back. From page 2, a load-more
                // asks for page 3; if it fails, pageIndex returns to 2, so the next try asks for
                // page 3 again.
                if (isLoadMore && !succeeded[0]) {
                    pageIndex--;
                }
                loadingMore = false;
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.setRefreshTime(getResources().getString(R.string.just_now));
                adapter.notifyDataSetChanged();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != refreshGeneration) {
                    return;
                }
                if(result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            succeeded[0] = true;
                            Gson gson = new Gson();
                            StatementDetail statementDetail = gson.fromJson(result, StatementDetail.class);
                            List<StatementDetail.JieSuanDetailEntity> resultValue = statementDetail.getResultValue();
                            if (resultValue != null) {
                                // Pages are appended, so after a refresh has cleared the list this
                                // rebuilds it from page 1.
                                details.addAll(resultValue);
                            }
                            // An empty page during load-more shows a toast saying there is nothing
                            // more.
                            if (resultValue != null && resultValue.size() == 0 && loadingMore) {
                                Toast.makeText(StatementDetailActivity.this, R.string.no_more, Toast.LENGTH_SHORT).show();
                            }
                            if (details != null && details.size() == 0) {
                                listView.setVisibility(View.GONE);
                                showEmptyView();
                            } else {
                                listView.setVisibility(View.VISIBLE);
                                hideEmptyView();
                            }
                        } else if (jsonObject.getInt("ResultCode") == -1 && loadingMore) {
                            Toast.makeText(StatementDetailActivity.this, R.string.no_more, Toast.LENGTH_SHORT).show();
                        } else if (jsonObject.getInt("ResultCode") == -1 && !loadingMore) {
                            showEmptyView();
                            listView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
