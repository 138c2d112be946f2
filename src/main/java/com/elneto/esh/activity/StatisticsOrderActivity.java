/*
 * Shows the work orders handled in one period, picked by the caller's statisticType extra; per the
 * field note, 1 is today, 2 is yesterday and 3 is this month. onCreate sets the layout, initView
 * reads the extra and sets up the list, and setupList binds the adapter and starts the first load.
 * Pull-to-refresh runs the same load again through onRefresh. Each response clears mOrderItems and
 * refills it in place, because the adapter holds that same list, and onFinished tells the adapter
 * to redraw.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.WorkdOrder2CustomerAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsOrderActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {

    private ProgressBar loadingBar;//加载进度
    private ImageView emptyPanel;//数据为空显示图片
    private XListView listView;
    private WorkdOrder2CustomerAdapter adapter;
    /**
     * The adapter is built on this exact list instance, so loads must clear and refill it rather
     * than assign a new list.
     */
    private List<WorkOrderItemDetail> mOrderItems = new ArrayList<>();
    private Preferences preferences;
    /**
     * With any value other than 1, 2 or 3 the title stays as the layout sets it, and the value is
     * still sent as the request's statisticType.
     */
    private int statisticType;//统计类型 1-今日，2-昨日，3-本月

    /**
     * 初始化控件
     */
    private void initView() {
        preferences = new Preferences(StatisticsOrderActivity.this);
        // The extra key is read exactly as spelled here, so callers must use the same spelling; if
        // the extra is missing, the type is 0.
        statisticType = getIntent().getIntExtra("statistisxType", 0);
        emptyPanel = (ImageView) findViewById(R.id.noDate);
        loadingBar = (ProgressBar) findViewById(R.id.progressBar);
        listView = (XListView) findViewById(R.id.dispatchList);
        TextView title= (TextView) findViewById(R.id.title);
        if(statisticType==1){
            title.setText("今日处理工单");
        }else if(statisticType==2){
            title.setText("昨日处理工单");
        }else if(statisticType==3){
            title.setText("本月处理工单");
        }
        listView.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled, so a single request returns the whole list and there is
        // no paging.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        //设置activity退出动画
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

    @Override
    protected void launchLogin() {
        Intent toLoginIntent = new Intent(this, LoginActivity.class);
        startActivity(toLoginIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置activity切换动画
        overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
        setContentView(R.layout.activity_statistics_order);
        initView();
        setupList();
    }

    @Override
    public void onRefresh() {
        // Space and network ids come from preferences on each refresh, so the request always uses
        // the currently stored selection.
        loadStatistics(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"), preferences.getUserId(), statisticType);
    }

    @Override
    public void onLoadMore() {

    }

    private void loadStatistics(String spaceId, String networkId, String userId, int type) {
        // Each value is appended to the query as given, e.g. type 2 ends the query with
        // "&statisticType=2".
        String statisticUrl = "http://app.workorder.example/api/WorkOrder/GetProWorkOrders?" +
                "serviceSpaceId=" + spaceId +
                "&serviceNetworkId=" + networkId +
                "&userId=" + userId +
                "&statisticType=" + type;
        LogUtils.log("TAG", "statisticUrl：" + statisticUrl);
        HttpRequestUtils.httpGet(statisticUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    LogUtils.log("TAG", "onError:" + ex.getMessage());
                }
            }

            // Hiding the spinner, redrawing the adapter and closing the refresh header happen
            // here, so onSuccess only changes the data.
            @Override
            public void onFinished() {
                super.onFinished();
                loadingBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.setRefreshTime(getString(R.string.refresh_time));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "statistic：" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A ResultCode other than 0 shows the empty image and leaves the current
                        // rows in place.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            // Clearing first makes a refresh replace the rows instead of appending
                            // duplicates.
                            mOrderItems.clear();

                            SpaceWorkOrderList spaceWorkOrderList = new Gson().fromJson(result, SpaceWorkOrderList.class);
                            List<WorkOrderItemDetail> mOrderItems1 = spaceWorkOrderList.getResultValue();
                            // A missing ResultValue is treated like an empty list.
                            if (mOrderItems1 != null) {
                                mOrderItems.addAll(mOrderItems1);
                            }
                            // With no rows the list is hidden and the empty image shown; nothing
                            // here turns the list back on later.
                            if (mOrderItems.size() == 0) {
                                listView.setVisibility(View.GONE);
                                emptyPanel.setVisibility(View.VISIBLE);
                            }
                        } else {
                            emptyPanel.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setupList() {
        adapter = new WorkdOrder2CustomerAdapter(this, mOrderItems);
        listView.setAdapter(adapter);
        // When offline, no request is made: the network-error image replaces the empty image and
        // the spinner is hidden, so the list stays empty.
        if(CommonUtil.isNetworkAvailable(this)){
            loadStatistics(preferences.getStringValue("ServiceSpaceID"), preferences.getStringValue("ServiceNetworkID"), preferences.getUserId(), statisticType);
        }else{
            emptyPanel.setVisibility(View.VISIBLE);
            emptyPanel.setImageResource(R.mipmap.ic_net_error);
            loadingBar.setVisibility(View.GONE);
        }
    }
}
