/*
 * Shows the service reminders of one service plan as a paged, pull-to-refresh list, and opens a
 * reminder's detail screen when a row is tapped. The host sets the plan id through
 * setServicePlanId. Each time the fragment becomes visible it reads the permission bean from
 * ServicePlanDetailActivity. With permission, it resets to page 1, empties the shared list and
 * calls loadReminds; pull-to-refresh repeats that reset, and load-more fetches the next page. The
 * HTTP callbacks append rows to remindList, advance pageIndex and switch load-more on or off by
 * whether any rows are held.
 */
package com.elneto.esh.fragment.application.product.serviceplan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanDetailActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindDetailActivity;
import com.elneto.esh.adapter.application.product.serviceremind.PlanRemindAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.serviceplan.PlanRemindBean;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanPerBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PlanRemindFragment extends BaseAnnotationFragment implements XListView.IXListViewListener{
    @Override
    protected int getLayoutId() {
        return R.layout.planremind_fragment;
    }
    XListView mXListView;
    LinearLayout ll_no_per;
    private PlanRemindAdapter adapter;
    /**
     * This one list instance is handed to PlanRemindAdapter and is only cleared or appended in
     * place, so the adapter always sees the current rows.
     */
    private List<PlanRemindBean.ResultValueBean> remindList = new ArrayList<>();
    /**
     * The page number sent to the server. It resets to 1 on a fresh load and rises after each
     * ResultCode 0 reply, so after two successful loads it is 3.
     */
    private int pageIndex = 1;
    /**
     * Set in onJustDoIt; onRefresh reads it, so refresh depends on the fragment having been shown
     * first.
     */
    private ServicePlanPerBean.ResultValueBean servicePlanPer;
    private String servicePlanId;
    public void setServicePlanId(String servicePlanId) {
        this.servicePlanId = servicePlanId;
    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //执行提醒详情
                Intent intent = new Intent(mContext,ServiceRemindDetailActivity.class);
                // The tapped position is reduced by one before indexing remindList, so position 1
                // opens remindList[0].
                intent.putExtra("serviceReminderId",remindList.get(position-1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //执行提醒适配器
        mXListView.setAutoLoadEnable(false);//不可滑动自动加载
        mXListView.setPullRefreshEnable(true);//可下拉刷新
        mXListView.setPullLoadEnable(false);//不可上拉加载
        mXListView.setXListViewListener(this);
        adapter = new PlanRemindAdapter(getActivity(), remindList);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            servicePlanPer = ((ServicePlanDetailActivity)mContext).getPermissionBean();

            //获取执行提醒权限
            if (servicePlanPer.isCanViewServiceReminder()) {
                // Resetting the page and clearing the list before the request keeps a reload from
                // appending page 1 after earlier pages. Notifying first shows the empty list while
                // the request runs.
                pageIndex = 1;
                showLoadDialog();
                remindList.clear();
                adapter.notifyDataSetChanged();
                loadReminds();
                ll_no_per.setVisibility(View.GONE);
            }else{
                // Without permission nothing is requested; the panel is shown and paging is turned
                // off.
                ll_no_per.setVisibility(View.VISIBLE);
                mXListView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        //获取执行提醒权限
        if (servicePlanPer.isCanViewServiceReminder()) {
            pageIndex = 1;
            remindList.clear();
            adapter.notifyDataSetChanged();
            loadReminds();
            ll_no_per.setVisibility(View.GONE);
        }else{
            // Ends the pull gesture's refresh state, because no request will run whose onFinished
            // would stop it.
            mXListView.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the current pageIndex, which the last successful reply has already advanced to the
        // next page.
        loadReminds();
    }
    //加载执行提醒列表
    private void loadReminds() {
        // The URL is the base URL plus the user id and the plan, network and page parameters, with
        // a fixed page size of 20.
        HttpRequestUtils.httpGet(ConstantValue.getServiceReminderBySearchKeyByUserUrl + getPreferences().getUserId()
                + "&servicePlanId=" + servicePlanId
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&pageIndex=" + pageIndex + "&pageSize=20", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                // A failed request shows the empty view only when no rows are loaded, so rows from
                // earlier pages stay visible.
                if (remindList.size() == 0) {
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The adapter is notified here, after the callback, which also redraws rows
                // appended in onSuccess. The refresh and load-more indicators are stopped in the
                // same place.
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(PlanRemindFragment.this.getResources().getString(R.string.justNow));

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On ResultCode 0 the page is appended and pageIndex advances even if the page
                    // is empty. For example, 20 rows on page 1 leave pageIndex at 2 with load-more
                    // on.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        PlanRemindBean planRemindBean = new Gson().fromJson(result, PlanRemindBean.class);
                        List<PlanRemindBean.ResultValueBean> list = planRemindBean.getResultValue();
                        remindList.addAll(list);
                        pageIndex++;
                        if (remindList.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if(jsonObject.getInt("ResultCode") == -1){
                        if (remindList.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }

                } catch (Exception e) {
                    // A reply that cannot be parsed is only logged, and the list keeps its earlier
                    // rows.
                    e.printStackTrace();

                }
            }
        });

    }

}
