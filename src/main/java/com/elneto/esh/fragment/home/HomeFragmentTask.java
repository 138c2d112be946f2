/*
 * Shows the current user's pending project tasks, split into categories with counts, and opens a
 * task's detail or the order map on tap. One request fills pendWorkCounts, which feeds both a
 * horizontal RecyclerView and the MagicIndicator tabs; choosing a category in either sets
 * pendState and reloads page 1 of tasks. Tasks arrive 20 per page into taskList, which is appended
 * to on load-more and replaced on refresh. On resume, on onJustDoIt and on a message broadcast,
 * the counts are fetched again and the task list is reloaded up to the current page. initData must
 * run before onDestroy, because onDestroy unregisters the receiver that initData registers.
 */
package com.elneto.esh.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.task.ProjectTaskDetailActivity;
import com.elneto.esh.activity.workorder.OrderMapActivity;
import com.elneto.esh.adapter.application.project.task.ProjectMyTaskAdapter;
import com.elneto.esh.adapter.home.HomePageOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.domain.home.HomePendWorkCountBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务-项目管理
 */

public class HomeFragmentTask extends BaseAnnotationFragment implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * These view fields are filled by the view binder and set back to null when it unbinds, so
     * callbacks that arrive late check the ones they touch for null.
     */
    XListView list_orderIndex;
    ProgressBar progressBar_order;
    LinearLayout ll_orderNodata;//订单没数据的时候
    ImageView iv_workdOderNada;
    TextView tv_workorderTip;
    TextView tv_unhandleNums;
    RecyclerView recycle_view;
    MagicIndicator magic_indicator;
    ImageView iv_mapIcon;

    /**
     * Receives the unread count; loadTaskPage reports 0 through it when the server answers with
     * ResultCode -1.
     */
    public interface OnUnReadOrderNumsChangeListener {
        void onUnReadNumsChanged(int unreadNums);
    }

    private OnUnReadOrderNumsChangeListener unreadNumsListener;
    private int unreadCount = 0;
    /**
     * Category rows with name, count, type and checked flag. The list is filled once and then
     * updated in place, so both the RecyclerView adapter and the navigator keep reading the same
     * objects.
     */
    private List<HomePendWorkCountBean.ResultValueBean> pendWorkCounts = new ArrayList<>();
    /**
     * Type of the selected category, sent as pendstate; it stays empty until a category is
     * selected.
     */
    private String pendState = "";
    /**
     * One-based page number; pages hold 20 tasks, so the first pageIndex × 20 tasks have been
     * loaded.
     */
    private int pageIndex = 1;//当前页
    private CommonNavigator navigator;
    private List<ProjectTaskBean.ResultValueBean> taskList = new ArrayList<>();
    /**
     * Stays true from onResume until a task request finishes, so tab selection does not start a
     * second request while the resume load is still in flight.
     */
    private boolean initialLoadPending = true;
    private ProjectMyTaskAdapter taskAdapter;
    private HomePageOrderAdapter orderAdapter;

    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_task;
    }

    @Override
    public void addListneer() {
        list_orderIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ProjectTaskDetailActivity.class);
                // Positions are shifted down by one to index taskList, so list row 1 opens the
                // first task.
                intent.putExtra("id", taskList.get(i - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        // Registering here pairs with the unregister in onDestroy.
        registerMessageReceiver();//注册接收消息广播

    }

    @Override
    public void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal layout lays the category chips out in a single row.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view.setLayoutManager(mLayoutManager);
        orderAdapter = new HomePageOrderAdapter(mContext);
        recycle_view.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new HomePageOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Only the tapped chip stays checked; loadPendWorkCounts relies on this single
                // flag to keep the selection across refreshes.
                for (int i = 0; i < pendWorkCounts.size(); i++) {
                    pendWorkCounts.get(i).setChecked(false);
                }
                pendWorkCounts.get(pos).setChecked(true);
                orderAdapter.setItems(pendWorkCounts);
                pendState = pendWorkCounts.get(pos).getType();
                // A new category restarts paging, and loadTaskPage clears taskList on page 1, so
                // tasks from the old category are not mixed in.
                pageIndex = 1;
                progressBar_order.setVisibility(View.VISIBLE);
                loadTaskPage();
            }
        });
        list_orderIndex.setXListViewListener(this);
        list_orderIndex.setPullRefreshEnable(true);
        // Load-more stays off until a successful response enables it.
        list_orderIndex.setPullLoadEnable(false);
        iv_mapIcon.setOnClickListener(this);
        taskAdapter = new ProjectMyTaskAdapter(getActivity());
        list_orderIndex.setAdapter(taskAdapter);
        navigator = new CommonNavigator(mContext);
        // Scroll pivot 0.25 keeps the selected tab about a quarter of the way in from the left
        // edge when the tab row scrolls.
        navigator.setScrollPivotX(0.25f);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Zero tabs until the counts response has filled the list.
                if (pendWorkCounts == null) {
                    return 0;
                }
                return pendWorkCounts.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customView = LayoutInflater.from(context).inflate(R.layout.item_order_status, null);
                final ImageView img_tab = customView.findViewById(R.id.img_tab);
                final TextView tv_tabDate = customView.findViewById(R.id.tv_tabDate);
                img_tab.setImageResource(R.mipmap.you_arrow_ico);
                // The tab label is the category name followed by its count in brackets, for
                // example "Pending(3)".
                tv_tabDate.setText(pendWorkCounts.get(index).getName() + "(" + pendWorkCounts.get(index).getValue() + ")");
                commonPagerTitleView.setContentView(customView);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        //未选中
                        tv_tabDate.setTextColor(getResources().getColor(R.color.secondary_font_color));
                        // Deselected tabs shrink to 80% and hide the arrow, so only the selected
                        // tab shows it at full size.
                        tv_tabDate.setScaleX(0.8f);
                        tv_tabDate.setScaleY(0.8f);
                        img_tab.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSelected(int i, int totalCount) {
                        //选中
                        tv_tabDate.setTextColor(getResources().getColor(R.color.primary_color));
                        // Selecting a tab switches the category and restarts at page 1, like a tap
                        // on a chip in the row above.
                        pendState = pendWorkCounts.get(i).getType();
                        pageIndex = 1;
                        // While a resume load is pending, the list is already being fetched, so no
                        // second request is sent.
                        if (!initialLoadPending) {
                            loadTaskPage();
                        }

                        tv_tabDate.setScaleX(1.0f);
                        tv_tabDate.setScaleY(1.0f);
                        img_tab.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No ViewPager is attached, so the click passes the selection and a zero
                        // scroll offset to the indicator directly, which moves the highlight to
                        // this tab.
                        magic_indicator.onPageSelected(index);
                        magic_indicator.onPageScrolled(index, 0, 0);
                    }
                });

                return commonPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected tab is shown only by its colour, scale
                // and arrow.
                return null;
            }
        });

        magic_indicator.setNavigator(navigator);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mapIcon:
                Intent intent = new Intent();
                // The extra tells the map screen that it was opened from this home list.
                intent.putExtra("isFragmentIndexOrder", true);
                intent.setClass(getActivity(), OrderMapActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mContext.unregisterReceiver(messageReceiver);
    }

    @Override
    public void onJustDoIt(boolean isClick) {
        super.onJustDoIt(isClick);
        try {
            // Counts are always refetched; tasks are reloaded through one of two paths depending
            // on how far the user has paged.
            loadPendWorkCounts();
            if (pageIndex == 1) {
                loadTaskList();
            } else {

                // Refetches all loaded pages in one request, for example pageIndex 3 asks for the
                // first 60 tasks, so the list keeps its length and load-more continues from page
                // 4.
                reloadTasks(pageIndex * 20);
            }

        } catch (Exception ex) {
            //忽略加载异常

        }

    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request, so the next page is fetched and loadTaskPage
        // appends it.
        pageIndex++;
        loadTaskList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadTaskList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is raised before the loads below and is lowered again when a task request
        // finishes.
        initialLoadPending = true;
        loadPendWorkCounts();
        if (pageIndex == 1) {
            loadTaskList();
        } else {
            reloadTasks(pageIndex * 20);
        }


    }

    /**
     * 从服务器加载我的任务数据
     */
    private void loadTaskList() {
        // Without a network the list is hidden and the empty panel shown instead of sending a
        // request.
        if (CommonUtil.isNetworkAvailable(mContext)) {
            loadTaskPage();
        } else {
            list_orderIndex.setVisibility(View.GONE);
            progressBar_order.setVisibility(View.GONE);
            ll_orderNodata.setVisibility(View.VISIBLE);
            showToast(R.string.noNet);
        }
    }

    /**
     * 加载各类待办任务数量
     */
    private void loadPendWorkCounts() {
        // The query carries the service space, network, network type and user from preferences,
        // appended in this order after the base URL.
        String url = ConstantValue.getPendTaskCountUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userID=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        HomePendWorkCountBean bean = new Gson().fromJson(result, HomePendWorkCountBean.class);
                        // The first response fills the list; later ones copy each new count onto
                        // the row at the same position and keep the existing objects and checked
                        // flags.
                        if (pendWorkCounts.isEmpty()) {//待办量集合为空,第一次进入
                            pendWorkCounts.addAll(bean.getResultValue());
                        } else {

                            for (int i = 0; i < pendWorkCounts.size(); i++) {
                                pendWorkCounts.get(i).setValue(bean.getResultValue().get(i).getValue());

                            }
                        }
                        // If no row is checked, for example on first load, the first category
                        // becomes the selected one.
                        boolean flag = false;
                        for (int j = 0; j < pendWorkCounts.size(); j++) {

                            if (pendWorkCounts.get(j).isChecked() == true) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            if (!pendWorkCounts.isEmpty()) {

                                pendWorkCounts.get(0).setChecked(true);
                            }
                        }
                        // Both views are refreshed from the same list so the chips and the tabs
                        // show the same counts.
                        orderAdapter.setItems(pendWorkCounts);
                        navigator.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 从服务器分页加载我的任务
     */
    private void loadTaskPage() {
        // Requests page pageIndex of 20 tasks for the current pendState, using the same user and
        // space values as the counts request.
        String url = ConstantValue.getPendTasksUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&userID=" + getPreferences().getUserId() + "&pendstate=" + pendState + "&pageIndex=" + pageIndex + "&pageSize=" + 20;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Views are checked because the response can arrive after the bindings were
                // cleared.
                if (ex != null) {
                    if (ll_orderNodata != null) {
                        ll_orderNodata.setVisibility(View.VISIBLE);
                    }
                    if (tv_workorderTip != null) {
                        tv_workorderTip.setText("出错了..");
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs once the request ends, to stop the progress bar and the pull-to-refresh and
                // load-more animations.
                progressBar_order.setVisibility(View.GONE);
                list_orderIndex.stopRefresh();
                list_orderIndex.stopLoadMore();
                list_orderIndex.setRefreshTime(getResources().getString(R.string.freshTimeStr));
                // A finished request ends the resume window, so later tab selections load on their
                // own.
                initialLoadPending = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list and later pages append to it; the clear happens before
                // parsing, so a page-1 response that fails to parse still empties the list.
                if (pageIndex == 1) {
                    taskList.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        ProjectTaskBean orderListBean = new Gson().fromJson(result, ProjectTaskBean.class);
                        taskList.addAll(orderListBean.getResultValue());
                        taskAdapter.setData(taskList);
                        // Load-more is turned off only when page 1 comes back empty; otherwise it
                        // stays on.
                        if (taskList.isEmpty()) {
                            if (pageIndex == 1) {
                                list_orderIndex.setPullLoadEnable(false);
                            } else {
                                list_orderIndex.setPullLoadEnable(true);
                            }
                        } else {
                            list_orderIndex.setPullLoadEnable(true);
                        }
                        // The empty panel follows the whole accumulated list, not just this page.
                        if (taskList.size() == 0) {
                            ll_orderNodata.setVisibility(View.VISIBLE);
                        } else {
                            ll_orderNodata.setVisibility(View.GONE);
                        }
                    } else if (resultCode == -1) {
                        ll_orderNodata.setVisibility(View.VISIBLE);
                        list_orderIndex.setPullLoadEnable(false);
                        tv_unhandleNums.setText("待处理工单（0）");
                        unreadCount = 0;
                        if (unreadNumsListener != null) {
                            unreadNumsListener.onUnReadNumsChanged(unreadCount);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public HomeFragmentTask() {
    }

    private MessageReceiver messageReceiver;

    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // High priority puts this receiver early among ordered broadcasts for the action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.elneto.esh.MESSAGE_RECEIVED_ACTION");
        mContext.registerReceiver(messageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On a matching broadcast, refreshes the same way as onResume, except the page-1
            // branch calls loadTaskPage directly and skips the network check.
            if ("com.elneto.esh.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                loadPendWorkCounts();
                if (pageIndex == 1) {

                    loadTaskPage();
                } else {
                    reloadTasks(pageIndex * 20);
                }

            }
        }
    }

    /**
     * Reloads the first pageSize tasks as a single page 1, so the list shows what the user had
     * already scrolled through; pageIndex is left unchanged.
     */
    private void reloadTasks(int pageSize) {
        String url = ConstantValue.getPendTasksUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&userID=" + getPreferences().getUserId() + "&pendstate=" + pendState + "&pageIndex=" + 1 + "&pageSize=" + pageSize;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {

                    if (ll_orderNodata != null) {
                        ll_orderNodata.setVisibility(View.VISIBLE);
                    }
                    if (tv_workorderTip != null) {
                        tv_workorderTip.setText("出错了..");
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar_order.setVisibility(View.GONE);
                list_orderIndex.stopRefresh();
                list_orderIndex.stopLoadMore();
                list_orderIndex.setRefreshTime(getResources().getString(R.string.freshTimeStr));
                initialLoadPending = false;

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Every response replaces the list, since it holds all pages up to the current
                // one.
                taskList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        ProjectTaskBean orderListBean = new Gson().fromJson(result, ProjectTaskBean.class);
                        taskList.addAll(orderListBean.getResultValue());
                        taskAdapter.setData(taskList);
                        if (taskList.isEmpty()) {
                            if (pageIndex == 1) {
                                list_orderIndex.setPullLoadEnable(false);
                            } else {
                                list_orderIndex.setPullLoadEnable(true);
                            }
                        }
                        list_orderIndex.setPullLoadEnable(true);
                        // The empty panel is shown when the reload returns no tasks and hidden
                        // otherwise.
                        if (taskList.size() == 0) {
                            ll_orderNodata.setVisibility(View.VISIBLE);
                        } else {
                            ll_orderNodata.setVisibility(View.GONE);
                        }
                    } else if (resultCode == -1) {
                        // On ResultCode -1 only the empty panel is shown here; the unread count is
                        // not reset, unlike in loadTaskPage.
                        ll_orderNodata.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
