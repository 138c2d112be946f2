/*
 * Shows the home page's pending work-order list, with a horizontal row of per-state counts and a
 * tab strip built from the same counts. On resume it fetches the counts and the field settings,
 * and the settings request's finish then loads orders, either page 1 fresh or every page loaded so
 * far in one request. Tab selection, count clicks, pull-to-refresh, load-more, the base class's
 * onJustDoIt and a broadcast all lead to loadOrders or reloadOrders, which share pendState,
 * pageIndex and the orders list. isFirstLoad keeps the tab selection during the first load from
 * firing a second order request.
 */
package com.elneto.esh.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.HomePageOrderSettingActivity;
import com.elneto.esh.activity.workorder.OrderMapActivity;
import com.elneto.esh.adapter.home.HomePageOrderAdapter;
import com.elneto.esh.adapter.workorder.HomeWorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.home.HomePageOrderSettingBean;
import com.elneto.esh.domain.home.HomePendWorkCountBean;
import com.elneto.esh.domain.home.OrderFieldSettingsListBean;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentOrder extends BaseAnnotationFragment implements View.OnClickListener, XListView.IXListViewListener {

    @BindView(R.id.list_orderIndex)
    XListView list_orderIndex;
    @BindView(R.id.progressBar_order)
    ProgressBar progressBar_order;
    @BindView(R.id.ll_orderNodata)
    LinearLayout ll_orderNodata;
    @BindView(R.id.iv_workdOderNada)
    ImageView iv_workdOderNada;
    @BindView(R.id.tv_workorderTip)
    TextView tv_workorderTip;
    @BindView(R.id.tv_unhandleNums)
    TextView tv_unhandleNums;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.iv_mapIcon)
    ImageView iv_mapIcon;
    @BindView(R.id.iv_order_set)
    ImageView iv_order_set;

    /**
     * Renders the orders list and also receives the visible field settings from loadFieldSettings.
     */
    private HomeWorkOrderAdapter workOrderAdapter;
    /**
     * Reset to 0 only when the order request returns result code -1, and then passed to
     * unReadListener.
     */
    private int unhandledCount = 0;
    private HomePageOrderAdapter pageOrderAdapter;
    /**
     * One entry per pending state, shared by pageOrderAdapter and the tab navigator; filled once,
     * and later count responses only overwrite values in place, so entries keep their checked
     * flags.
     */
    private List<HomePendWorkCountBean.ResultValueBean> countList = new ArrayList<>();
    /**
     * Sent as the pendstate query parameter; set from the selected tab's type.
     */
    private String pendState = "";
    /**
     * 1-based page number; each page holds 20 orders, which reloadOrders relies on when it asks
     * for pageIndex * 20 rows.
     */
    private int pageIndex = 1;
    /**
     * Accumulates orders across pages; cleared when page 1 loads and on every reload.
     */
    private List<WorkOrderItemDetail> orders = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * True from onResume until an order request finishes; while true, selecting a tab changes the
     * filter but does not load.
     */
    private boolean isFirstLoad = true;//第一次加载
    private RxPermissions permissions;
    /**
     * Holds only the settings whose isShow flag is true.
     */
    private List<OrderFieldSettingsListBean> fieldSettings = new ArrayList<>();
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private MessageReceiver messageReceiver;
    /**
     * Called only when the order request returns result code -1, with the count reset to zero.
     */
    private OnUnReadOrderNumsChangeListener unReadListener;//未读工单数改变监听

    @Override
    public void initData() {
        permissions = new RxPermissions(this);
        // The receiver registered here is unregistered in onDestroy.
        registerMessageReceiver();
    }

    @Override
    public void initView() {
        //工单订单数
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal so the per-state count items sit in a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view.setLayoutManager(linearLayoutManager);
        pageOrderAdapter = new HomePageOrderAdapter(mContext);
        recycle_view.setAdapter(pageOrderAdapter);
        // A click makes that count item the only checked one, resets to page 1 and reloads with
        // the spinner shown.
        pageOrderAdapter.setOnItemClickListener(new HomePageOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every flag is cleared first so that exactly one entry is checked after the next
                // line.
                for (int i = 0; i < countList.size(); i++) {
                    countList.get(i).setChecked(false);
                }
                countList.get(position).setChecked(true);
                pageOrderAdapter.setItems(countList);
                if (position == 0) {
                    pendState = "";
                } else if (position == 1) {
                    pendState = "";
                } else if (position == 2) {
                    pendState = "";
                } else if (position == 3) {
                    pendState = "";
                }
                // Back to page 1 so the success handler clears orders instead of appending to
                // them.
                pageIndex = 1;
                progressBar_order.setVisibility(View.VISIBLE);
                loadOrders();
            }
        });
        list_orderIndex.setXListViewListener(this);
        list_orderIndex.setPullRefreshEnable(true);
        // Load-more stays off until a successful order response turns it on.
        list_orderIndex.setPullLoadEnable(false);
        iv_mapIcon.setOnClickListener(this);
        iv_order_set.setOnClickListener(this);
        workOrderAdapter = new HomeWorkOrderAdapter(getActivity());
        workOrderAdapter.setFragmentIndex(true);
        workOrderAdapter.setFragmentIndexOrder(true);
        list_orderIndex.setAdapter(workOrderAdapter);
        //标题栏
        commonNavigator = new CommonNavigator(mContext);
        // Places the selected tab about a quarter of the strip's width from its left edge when the
        // strip scrolls.
        commonNavigator.setScrollPivotX(0.25F);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows countList, so the strip is rebuilt by
                // commonNavigator.notifyDataSetChanged once counts arrive.
                return countList == null ? 0 : countList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView result = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.order_indicator_text_tab, null);
                final ImageView iconView = (ImageView) view.findViewById(R.id.indicator_iv);
                final TextView titleView = (TextView) view.findViewById(R.id.tabLabel);
                iconView.setImageResource(R.mipmap.leftbar_bg_s);
                // The label joins the state name and its count, e.g. name Pending with value 3
                // gives Pending(3).
                titleView.setText(countList.get(index).getName() + "(" + countList.get(index).getValue() + ")");
                result.setContentView(view);
                result.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onDeselected(int i, int i1) {
                        // Deselected tabs turn grey, shrink to 80% and hide their marker icon.
                        titleView.setTextColor(getResources().getColor(R.color.text_color_666666));
                        titleView.setScaleX((float) 0.8);
                        titleView.setScaleY((float) 0.8);
                        iconView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSelected(int i, int i1) {
                        titleView.setTextColor(getResources().getColor(R.color.blue));
                        // The filter comes from the selected tab's type, and paging restarts at 1
                        // so the next load replaces the list.
                        pendState = countList.get(i).getType();
                        pageIndex = 1;
                        // During the first load, orders are already requested from
                        // loadFieldSettings' onFinished, so loading here too would send a
                        // duplicate request.
                        if (!isFirstLoad) {
                            loadOrders();
                        }
                        titleView.setScaleX(1.0F);
                        titleView.setScaleY(1.0F);
                        iconView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                result.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The indicator is driven by hand here: onPageSelected fires the select
                        // and deselect callbacks, and onPageScrolled with zero offset scrolls the
                        // strip to this tab.
                        magic_indicator.onPageSelected(index);
                        magic_indicator.onPageScrolled(index, 0, 0);
                    }
                });
                return result;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line; the selection shows through the title
                // colour, its scale and the icon.
                return null;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_order;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mapIcon:
                Intent intent = new Intent();
                // The map screen receives a flag telling it the request came from this home order
                // list.
                intent.putExtra("isFragmentIndexOrder", true);
                intent.setClass(getActivity(), OrderMapActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_order_set:
                //添加设置监听
                intent = new Intent();
                intent.setClass(getActivity(), HomePageOrderSettingActivity.class);
                // These extras match the fixed tableName=WorkOrder, viewId=home and viewType=0
                // that loadFieldSettings queries, so the settings screen edits the same settings
                // this list displays.
                intent.putExtra("tableName", "WorkOrder");
                intent.putExtra("viewId", "home");
                intent.putExtra("viewType", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * 切换到本页面
     */
    @Override
    public void onResume() {
        super.onResume();
        // Set again so that tab selection while counts refresh does not load; orders load after
        // the field settings request finishes.
        isFirstLoad = true;
        loadPendCounts();
        loadFieldSettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initData.
        mContext.unregisterReceiver(messageReceiver);
    }

    @Override
    public void onJustDoIt(boolean operateAtOnce) {
        super.onJustDoIt(operateAtOnce);
        try {
            // Counts are refreshed, then orders: page 1 is fetched fresh, while deeper pages are
            // re-fetched all at once so the rows already scrolled through stay in the list.
            loadPendCounts();
            if (pageIndex == 1) {
                loadOrdersIfOnline();
            } else {
                // For example, with pageIndex 3 this calls reloadOrders(60), which asks for page 1
                // with 60 rows.
                reloadOrders(pageIndex * 20);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the list.
        pageIndex = 1;
        loadOrdersIfOnline();
    }

    @Override
    public void onLoadMore() {
        // The page number moves forward before the request, so the response is appended as the
        // next 20 rows.
        pageIndex++;
        loadOrdersIfOnline();
    }

    /**
     * 加载工单列表
     */
    private void loadOrders() {
        // The base URL is followed directly by the service space ID, so it has to end where that
        // value belongs in the query.
        String getPendWorkOrders = ConstantValue.getPendWorkOrdersUrl;
        getPendWorkOrders += getPreferences().getServiceSpaceId();
        getPendWorkOrders += "&serviceNetworkId=";
        getPendWorkOrders += getPreferences().getServiceNetworkId();
        getPendWorkOrders += "&userID=";
        getPendWorkOrders += getPreferences().getUserId();
        getPendWorkOrders += "&pendstate=";
        getPendWorkOrders += pendState;
        getPendWorkOrders += "&pageIndex=";
        getPendWorkOrders += pageIndex;
        getPendWorkOrders += "&pageSize=";
        // The fixed size of 20 matches the pageIndex * 20 used when reloading.
        getPendWorkOrders += "20";
        HttpRequestUtils.httpGet(getPendWorkOrders, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 clears the list before the response is parsed, so a refresh replaces
                // rather than appends.
                if (pageIndex == 1) {
                    orders.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        // The whole response is parsed again with Gson; its result value holds
                        // this page's orders.
                        SpaceWorkOrderList workOrderList = new Gson().fromJson(result, SpaceWorkOrderList.class);
                        orders.addAll(workOrderList.getResultValue());
                        workOrderAdapter.setWorkOrderItems(orders);
                        // Load-more stays off only when the first page comes back empty; a
                        // non-empty list or any later page leaves it on.
                        if (orders.isEmpty()) {
                            if (pageIndex == 1) {
                                list_orderIndex.setPullLoadEnable(false);
                            } else {
                                list_orderIndex.setPullLoadEnable(true);
                            }
                        } else {
                            list_orderIndex.setPullLoadEnable(true);
                        }
                        // The no-data panel follows the combined list, not just this page.
                        if (orders.size() == 0) {
                            ll_orderNodata.setVisibility(View.VISIBLE);
                        } else {
                            ll_orderNodata.setVisibility(View.GONE);
                        }
                    } else if (resultCode == -1) {
                        ll_orderNodata.setVisibility(View.VISIBLE);
                        list_orderIndex.setPullLoadEnable(false);
                        tv_unhandleNums.setText("");
                        unhandledCount = 0;
                        if (unReadListener != null) {
                            unReadListener.onUnReadCountChanged(unhandledCount);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // Views are null-checked because the unbinder nulls these fields, and the response
                // can arrive after the view is gone.
                if (throwable != null) {
                    if (ll_orderNodata != null) {
                        ll_orderNodata.setVisibility(View.VISIBLE);
                    }
                    if (tv_workorderTip != null) {
                        tv_workorderTip.setText("");
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error: it hides the spinner, ends both pull states and
                // clears isFirstLoad so later tab selections load orders.
                progressBar_order.setVisibility(View.GONE);
                list_orderIndex.stopRefresh();
                list_orderIndex.stopLoadMore();
                list_orderIndex.setRefreshTime(getResources().getString(R.string.refresh));
                isFirstLoad = false;
            }
        });
    }

    /**
     * 有网才加载工单列表，没网则显示没网数据，不显示加载控件
     */
    private void loadOrdersIfOnline() {
        // When offline, no request is made; the list and spinner are hidden, the empty panel shows
        // and a toast reports the lost network.
        if (CommonUtil.isNetworkAvailable(mContext)) {
            loadOrders();
        } else {
            list_orderIndex.setVisibility(View.GONE);
            progressBar_order.setVisibility(View.GONE);
            ll_orderNodata.setVisibility(View.VISIBLE);
            showToast(R.string.nonework);
        }
    }

    /**
     * 加载工单订单数
     */
    private void loadPendCounts() {
        String pendWorkCountUrl = ConstantValue.getPendWorkCountUrl;
        pendWorkCountUrl += getPreferences().getServiceSpaceId();
        pendWorkCountUrl += "&serviceNetworkId=";
        pendWorkCountUrl += getPreferences().getServiceNetworkId();
        pendWorkCountUrl += "&serviceNetworkType=";
        // Unlike the order URL, the count request also carries the service network type.
        pendWorkCountUrl += getPreferences().getServiceNetworkType();
        pendWorkCountUrl += "&userID=";
        pendWorkCountUrl += getPreferences().getUserId();
        HttpRequestUtils.httpGet(pendWorkCountUrl, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        HomePendWorkCountBean pendWorkCountBean = new Gson().fromJson(result, HomePendWorkCountBean.class);
                        // The first response fills countList; later ones copy each value by
                        // position, which relies on later responses listing at least as many
                        // states in the same order.
                        if (countList.isEmpty())
                            countList.addAll(pendWorkCountBean.getResultValue());
                        else {
                            for (int i = 0; i < countList.size(); i++) {
                                countList.get(i).setValue(pendWorkCountBean.getResultValue().get(i).getValue());
                            }
                        }
                        // Ensures one count item is checked, defaulting to the first when none is,
                        // such as after the first fill.
                        boolean isChecked = false;//是否有选中项
                        for (int i = 0; i < countList.size(); i++) {
                            if (countList.get(i).isChecked()) {
                                isChecked = true;
                                break;
                            }
                        }
                        if (!isChecked && !countList.isEmpty()) {
                            countList.get(0).setChecked(true);
                        }
                        pageOrderAdapter.setItems(countList);
                        // Rebuilds the tab strip so its titles show the new counts.
                        commonNavigator.notifyDataSetChanged();
                        //发送工单未读数消息
                        EventBus.getDefault().post(new MessageEvent("ORDER_UN_READ", pendWorkCountBean.getResultValue().get(0).getValue()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * 加载首页工单字段设置
     */
    private void loadFieldSettings() {
        String getTableSettingUrl = ConstantValue.getTableSettingUrl;
        getTableSettingUrl += getPreferences().getServiceSpaceId();
        getTableSettingUrl += "&userId=";
        getTableSettingUrl += getPreferences().getUserId();
        // The table, view and view type are fixed to the same values passed to the settings
        // screen.
        getTableSettingUrl += "&tableName=WorkOrder&viewId=home&viewType=0";
        HttpRequestUtils.httpGet(getTableSettingUrl, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        // The old settings are dropped, and only entries marked to be shown are
                        // kept.
                        fieldSettings.clear();
                        List<OrderFieldSettingsListBean> list = new Gson().fromJson(result, HomePageOrderSettingBean.class).getResultValue().getFieldSettingsList();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isIsShow()) {
                                fieldSettings.add(list.get(i));
                            }
                        }
                        workOrderAdapter.setFieldSettings(fieldSettings);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Orders load in onFinished so they follow the settings request whether it
                // succeeded or failed; page 1 loads fresh, deeper pages reload in one request.
                if (pageIndex == 1) {
                    loadOrdersIfOnline();
                } else {
                    reloadOrders(pageIndex * 20);
                }
                hideLoadingDialog();
            }
        });
    }

    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // High priority places this receiver early among the receivers of an ordered broadcast for
        // this action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.elneto.esh.MESSAGE_RECEIVED_ACTION");
        mContext.registerReceiver(messageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any intent with another action is ignored.
            if (!"com.elneto.esh.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                return;
            }

            //收到消息后刷新列表数据
            loadPendCounts();
            // Refreshes counts and orders the same way onJustDoIt does, but loadOrders is called
            // directly, so no network check or offline panel is involved.
            if (pageIndex == 1) {
                loadOrders();
            } else {
                reloadOrders(pageIndex * 20);
            }
        }
    }

    /**
     * Re-fetches every page loaded so far as one page-1 request whose size is passed in; pageIndex
     * is left unchanged so the next load-more continues from the right page. For example, pageSize
     * 40 fetches rows 1 to 40 in one call.
     */
    private void reloadOrders(int pageSize) {
        String getPendWorkOrders = ConstantValue.getPendWorkOrdersUrl;
        getPendWorkOrders += getPreferences().getServiceSpaceId();
        getPendWorkOrders += "&serviceNetworkId=";
        getPendWorkOrders += getPreferences().getServiceNetworkId();
        getPendWorkOrders += "&userID=";
        getPendWorkOrders += getPreferences().getUserId();
        getPendWorkOrders += "&pendstate=";
        getPendWorkOrders += pendState;
        getPendWorkOrders += "&pageIndex=1&pageSize=" + pageSize;
        HttpRequestUtils.httpGet(getPendWorkOrders, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared before parsing because this response replaces all loaded
                // pages.
                orders.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        SpaceWorkOrderList workOrderList = new Gson().fromJson(result, SpaceWorkOrderList.class);
                        orders.addAll(workOrderList.getResultValue());
                        workOrderAdapter.setWorkOrderItems(orders);
                        if (orders.isEmpty()) {
                            if (pageIndex == 1) {
                                list_orderIndex.setPullLoadEnable(false);
                            } else {
                                list_orderIndex.setPullLoadEnable(true);
                            }
                        }
                        list_orderIndex.setPullLoadEnable(true);
                        if (orders.size() == 0) {
                            ll_orderNodata.setVisibility(View.VISIBLE);
                        } else {
                            ll_orderNodata.setVisibility(View.GONE);
                        }
                    } else if (resultCode == -1) {
                        // Result code -1 only shows the empty panel; unlike loadOrders, the count
                        // text and listener are left alone.
                        ll_orderNodata.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                if (throwable != null) {
                    if (ll_orderNodata != null) {
                        ll_orderNodata.setVisibility(View.VISIBLE);
                    }
                    if (tv_workorderTip != null) {
                        tv_workorderTip.setText("");
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The same cleanup as loadOrders' onFinished, including ending the first-load
                // phase.
                progressBar_order.setVisibility(View.GONE);
                list_orderIndex.stopRefresh();
                list_orderIndex.stopLoadMore();
                list_orderIndex.setRefreshTime(getResources().getString(R.string.refresh));
                isFirstLoad = false;
            }
        });
    }

    /**
     * The callback receives the new unread order count; in this class it fires only from the -1
     * branch of loadOrders.
     */
    public interface OnUnReadOrderNumsChangeListener {
        /**
         * 回调未读工单数改变
         */
        void onUnReadCountChanged(int unReadCount);
    }
}
