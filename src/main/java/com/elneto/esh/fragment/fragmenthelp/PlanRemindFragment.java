/*
 * Lists the service reminders of one service plan, twenty per page, with pull-to-refresh and
 * load-more, and opens a reminder's detail screen by its id when a row is tapped. Each time the
 * fragment is shown it reads the permission bean from the host ServicePlanDetailActivity and
 * stores it in servicePermission, which onRefresh then uses. loadReminders builds its query from
 * planId plus the service space id, network id and network type from getPreferences(). It adds the
 * page to remindList, which the adapter also uses, and moves pageIndex on. A reply for a page
 * other than the current pageIndex is ignored.
 */
package com.elneto.esh.fragment.fragmenthelp;

import com.elneto.esh.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.activity.fragmenthelp.ServicePlanDetailActivity;
import com.elneto.esh.activity.fragmenthelp.ServiceRemindDetailActivity;
import com.elneto.esh.adapter.fragmenthelp.PlanRemindAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ServicePlanPerBean;
import com.elneto.esh.domain.fragmenthelp.PlanRemindBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//服务提醒
public class PlanRemindFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView mXListView;
    LinearLayout ll_no_per;
    private List<PlanRemindBean.ResultValueBean> remindList = new ArrayList<>();
    private PlanRemindAdapter adapter;
    private int pageIndex = 1;
    private String planId;
    /**
     * Set in onJustDoIt, so it stays null until the fragment has been shown once; onRefresh reads
     * it without a check.
     */
    private ServicePlanPerBean.ResultValueBean servicePermission;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_plans;
    }

    @Override
    public void initView() {
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only after a successful page that leaves the list
        // non-empty.
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        adapter = new PlanRemindAdapter(getActivity(), remindList);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ServiceRemindDetailActivity.class);
                // List positions are one ahead of remindList, so position 1 is index 0; only the
                // reminder's ID is passed to the detail screen.
                intent.putExtra("serviceReminderId", remindList.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onJustDoIt(boolean isShowed) {
        super.onJustDoIt(isShowed);
        if (isShowed) {
            // The permission is read again on every show, so a change in the host's bean takes
            // effect the next time the fragment appears.
            servicePermission = ((ServicePlanDetailActivity) mContext).getPermissionBean();
            if (servicePermission.isCanViewServiceReminder()) {
                pageIndex = 1;
                showLoadDialog();
                remindList.clear();
                adapter.notifyDataSetChanged();
                loadReminders();
                ll_no_per.setVisibility(View.GONE);
            } else {
                ll_no_per.setVisibility(View.VISIBLE);
                mXListView.setPullLoadEnable(false);

            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore() {
        loadReminders();
    }

    @Override
    public void onRefresh() {
        if (servicePermission.isCanViewServiceReminder()) {
            pageIndex = 1;
            remindList.clear();
            adapter.notifyDataSetChanged();
            loadReminders();
            ll_no_per.setVisibility(View.GONE);
        } else {
            // Without permission, a refresh only ends the pull animation and leaves the list as it
            // is.
            mXListView.stopRefresh();
        }
    }

    private void loadReminders() {
        // The page this request is for; if a refresh sets pageIndex back to 1 while page 2 is
        // still pending, the page-2 reply finds 2 is not 1 and is dropped.
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getServiceReminderBySearchKeyUrl + planId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&pageIndex=" + pageIndex + "&pageSize=20", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestedPage != pageIndex) {
                    return;
                }
                // Catches every Exception, so errors from either JSONObject or Gson are only
                // logged and do not stop the callback.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        PlanRemindBean planRemindBean = new Gson().fromJson(result, PlanRemindBean.class);
                        List<PlanRemindBean.ResultValueBean> productInfoList = planRemindBean.getResultValue();
                        remindList.addAll(productInfoList);
                        pageIndex += 1;
                        if (remindList.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        if (remindList.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Shows the empty view even over rows that are already loaded, and leaves the
                // load-more setting as it was.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog, shows the rows changed in onSuccess and stops both
                // pull animations so a new pull can start.
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }
        });
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
