/*
 * Shows a paged staff stock list and lets the user narrow it by staff, stock type and quantity
 * range, or open a search screen. Filter choices are collected in filterResult and serialized with
 * Gson into condition. loadStockList sends condition in its URL together with stockType, searchKey
 * and pageIndex. Each filter change or refresh resets pageIndex to 1 and clears stockItems before
 * loading. initData registers for EventBus and fetches the filter options, and only that response
 * triggers the first stock load. Staff picks come back through onActivityResult, and type picks
 * through the type popup listener; both end in reloadWithFilter.
 */
package com.elneto.esh.activity.inventory;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.staffinventory.StaffInventoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.InventoryFilterResulter;
import com.elneto.esh.domain.inventory.InventoryFilterBean;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStaffPop;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStaffTypePop;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织库存 - 员工库存
 */
public class InventoryStaffNewActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_select_net; //员工筛选
    TextView tv_select_type; //类型筛选
    CheckBox img_arrow; // 箭头开关
    CheckBox img_arrow_type; // 类型箭头开关
    LinearLayout ll_num_input; // 数量输入框
    EditText et_num_end; // 数量限制
    EditText et_num_start;

    private StaffInventoryAdapter staffAdapter;
    private InventorySelectStaffPop staffPop; //员工筛选弹窗
    private InventorySelectStaffTypePop staffTypePop; //员工类型筛选弹窗
    private List<BaseFilter> staffFilters;
    private List<BaseFilter> typeFilters;
    private String stockType = "1"; //库存类型（零件传1，整机传2）
    private String stockTypeName = "";//库存类型（零件、整机）
    /**
     * Accumulates the chosen staff ids, type ids and count bounds. Its Gson JSON becomes
     * condition.
     */
    private InventoryFilterResulter filterResult = new InventoryFilterResulter();
    /**
     * Holds every loaded page, appended in order. The adapter is given this list after each
     * response, so clearing it before a reload drops the earlier pages.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockItems = new ArrayList<>();
    private String condition = ""; //条件筛选
    private String searchKey = ""; //搜索字段
    /**
     * Starts at 1. onLoadMore increments it before requesting, and onError steps it back without
     * going below 1.
     */
    private int pageIndex = 1;//加载到第几页


    /**
     * onActivityResult compares against the literal 102, which is the same value.
     */
    private final int requestCode = 102;

    /**
     * 点击事件
     *
     * @param view
     */
    public void onViewClicked(View view) {
        // Shared by the two cases that open another screen.
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_net:
                //选择员工
                intent = new Intent(mContext, InventoryNetListActivity.class);
                // staffFilters is null until loadFilterData succeeds.
                intent.putExtra("data", (Serializable) staffFilters);
                intent.putExtra("title", "员工");
                // The picked staff comes back through onActivityResult under request code 102.
                startActivityForResult(intent, requestCode);
                break;
            case R.id.ll_select_type:
                //选择类型
                staffTypePop.setTypes(typeFilters);
                // Acts as a toggle. Opening the popup unchecks the type arrow; clicking while it
                // shows closes it through dismissPopups, which re-checks both arrows.
                if (!staffTypePop.isShowing()) {
                    staffTypePop.showAsDropDown(tv_select_net);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissPopups();
                }

                break;
            case R.id.iv_search:
                //搜索
                intent = new Intent(mContext, InventoryStaffSearchActivity.class);
                // Only stockType is passed; the search screen does not receive the current
                // condition.
                intent.putExtra("type", stockType);
                startActivity(intent);
                break;
            case R.id.ll_num_toggle:
                // When the range row is open, it closes only if both bounds are empty. If either
                // bound is filled, the click leaves it visible.
                if (ll_num_input.isShown()) {
                    String num1 = et_num_start.getText().toString();
                    String num2 = et_num_end.getText().toString();

                    if (TextUtils.isEmpty(num1) && TextUtils.isEmpty(num2)) {
                        //输入数字为空，不显示
                        ll_num_input.setVisibility(View.GONE);
                    }
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_confirm:
                //确认数量筛选
                String numS = et_num_start.getText().toString();
                String numE = et_num_end.getText().toString();
                // Empty bounds hide the row, but the reload below still runs and sends both
                // counts. For example, start "5" and end "" keep the row visible and send count1
                // "5" and count2 "".
                if (TextUtils.isEmpty(numS) && TextUtils.isEmpty(numE)) {
                    ll_num_input.setVisibility(View.GONE);
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }

                filterResult.setCount1(numS);
                filterResult.setCount2(numE);
                condition = new Gson().toJson(filterResult);
                // Restarts at the first page with an empty list. Unlike reloadWithFilter, this
                // path does not show the loading dialog.
                pageIndex = 1;
                stockItems.clear();
                loadStockList();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_staff_new;
    }

    @Override
    public void initView() {
        // Pull refresh and load more call back into onRefresh and onLoadMore below.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);

        staffAdapter = new StaffInventoryAdapter(mContext);
        list_view.setAdapter(staffAdapter);

        // Both popups are built once and reused; addListneer and dismissPopups act on these same
        // instances.
        staffPop = new InventorySelectStaffPop(mContext);
        staffTypePop = new InventorySelectStaffTypePop(mContext);
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy. The filter request that follows starts the
        // first stock load.
        EventBus.getDefault().register(this);
        loadFilterData();
    }

    //关闭筛选器
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the exact message "dismiss" closes the popups; any other message is ignored.
        if (event.getMessage().equals("dismiss")) {
            dismissPopups();
        }
    }

    @Override
    public void addListneer() {
        //选择员工
        staffPop.setSelectListener(new InventorySelectStaffPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectBeans, List<String> selectName) {
                // An empty first id is turned into an empty staff list before it is stored. The
                // check reads selectBeans.get(0), so the popup must deliver at least one entry.
                if (!TextUtils.isEmpty(selectBeans.get(0))) {
                    filterResult.setStaffList(selectBeans);
                } else {
                    selectBeans.clear();
                    filterResult.setStaffList(selectBeans);
                }
                dismissPopups();
                // filterResult is assigned at construction and never set to null in this class, so
                // this branch always runs.
                if (filterResult != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(filterResult);
                    tv_select_net.setText(selectName.get(0));
                    //重新加载设置过滤后的数据
                    reloadWithFilter(json, stockType);
                }
            }

            @Override
            public void onDismiss() {
                dismissPopups();
            }
        });

        //设置库存类型
        staffTypePop.setSelectListener(new InventorySelectStaffTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectBeans, List<String> selectName) {
                dismissPopups();
                if (filterResult != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(filterResult);
                    // The type choice goes into stockType and is sent as the type URL parameter,
                    // not inside condition. The JSON above comes from filterResult, which this
                    // listener does not change.
                    stockType = selectBeans.get(0);
                    stockTypeName = selectName.get(0);

                    tv_select_type.setText(stockTypeName);
                    //重新加载设置过滤后的数据
                    reloadWithFilter(json, stockType);
                }
            }

            @Override
            public void onDismiss() {
                dismissPopups();
            }
        });
    }

    /**
     * 获取数据列表
     */
    private void loadStockList() {
        // Each request combines searchKey, stockType and condition with ids from preferences. For
        // example, pageIndex 3 asks for pageIndex=3&pageSize=20.
        String url = ConstantValue.getStaffStockUrl +
                getPreferences().getServiceSpaceId() + "&searchKey=" + searchKey + "&type=" + stockType + "&condition=" +
                condition + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&pageIndex=" + pageIndex + "&pageSize=20&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Gson gson = new Gson();
                OrganizeInventoryBean bean = gson.fromJson(result, OrganizeInventoryBean.class);
                List<OrganizeInventoryBean.ResultValueBean.Bean> list = bean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> list1 = bean.getResultValue().getAccessoryStock();
                // Only the list that matches the response type is used. Type 2 appends
                // productStock tagged 2, and type 1 appends accessoryStock tagged 1; the other
                // list is ignored.
                if (list != null && bean.getResultValue().getType() == 2) {
                    for (int j = 0; j < list.size(); j++) {
                        //设置为整机
                        list.get(j).setTypeInt(2);
                    }
                    stockItems.addAll(list);
                }
                if (list1 != null && bean.getResultValue().getType() == 1) {
                    for (int j = 0; j < list1.size(); j++) {
                        //设置为配件
                        list1.get(j).setTypeInt(1);
                    }
                    stockItems.addAll(list1);
                }

                // The empty check covers all accumulated pages. An empty later page therefore
                // leaves the list shown and load more enabled.
                if (stockItems == null || stockItems.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                // A result code of -1 on a page after the first shows the no-more-data toast. The
                // page counter is not rolled back here.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }

                // The adapter receives the full accumulated list after every successful response.
                staffAdapter.setItems(stockItems);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed load more returns the counter to the last page that loaded, for example
                // from 2 back to 1, so the next pull asks for page 2 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (stockItems.isEmpty()) {
                    showEmptyView();
                }
                // Load more stays off after any error until a later successful response turns it
                // back on.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, ending both pull indicators and hiding the
                // dialog.
                list_view.stopRefresh();// 刷新
                list_view.stopLoadMore();// 加载更多
                list_view.setRefreshTime(getResources().getString(R.string.delegate_pull_refresh));
                hideLoadingDialog();
            }
        });
    }

    //加载所有筛选数据
    private void loadFilterData() {
        // Fetches the staff and type options, using the same space and network ids as the stock
        // request.
        String url = ConstantValue.getStaffStockFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Gson gson = new Gson();
                InventoryFilterBean bean = gson.fromJson(result, InventoryFilterBean.class);

                staffFilters = bean.getResultValue().getStaffList();
                typeFilters = bean.getResultValue().getTypeList();
                // The first option of each list is marked checked as the default selection.
                if (staffFilters.size() != 0) {
                    staffFilters.get(0).setChecked(true);
                }
                if (typeFilters.size() != 0) {
                    typeFilters.get(0).setChecked(true);
                }
                //默认选中第一项
                List<String> list = new ArrayList<>();
                List<String> list2 = new ArrayList<>();
                // The first option's id goes into filterResult only if it is non-empty. Otherwise
                // that part of filterResult is left as it was.
                if (staffFilters.size() != 0 && !TextUtils.isEmpty(bean.getResultValue().getStaffList().get(0).getID())) {
                    list.add(bean.getResultValue().getStaffList().get(0).getID());
                    filterResult.setStaffList(list);
                }
                if (typeFilters.size() != 0 && !TextUtils.isEmpty(bean.getResultValue().getTypeList().get(0).getID())) {
                    list2.add(bean.getResultValue().getTypeList().get(0).getID());
                    filterResult.setTypeList(list2);
                }

                //加载数据
                pageIndex = 1;
                // condition is set directly here rather than through reloadWithFilter. So
                // stockType keeps its initial "1", and stockItems is not cleared.
                condition = gson.toJson(filterResult);
                // The first stock request waits for the filter data and sends the first choices.
                loadStockList();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // After a failure no stock load is attempted, so the list stays empty until a pull
                // refresh.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    //关闭弹窗
    public void dismissPopups() {
        // Both popups are closed whichever one was open, and each closed popup has its arrow
        // re-checked.
        if (staffPop != null) {
            staffPop.dismiss();
            img_arrow.setChecked(true);
        }
        if (staffTypePop != null) {
            staffTypePop.dismiss();
            img_arrow_type.setChecked(true);
        }
    }

    /**
     * 重新加载数据
     */
    public void reloadWithFilter(String result, String type) {
        // Shared by both filter listeners and onActivityResult. It replaces type and condition,
        // shows the dialog, and restarts from page 1 with an empty list.
        stockType = type;
        condition = result;
        showLoadingDialog();
        pageIndex = 1;
        stockItems.clear();
        loadStockList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // A pull refresh keeps the current filters and restarts from page 1.
        pageIndex = 1;
        stockItems.clear();
        loadStockList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onError undoes the step if the page fails.
        pageIndex++;
        loadStockList();
    }

    // 接收列表选择信息(员工)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // Only the first picked entry is read from the returned list.
            List<BaseFilter> list = (List<BaseFilter>) data.getSerializableExtra("list");
            List<String> list2 = new ArrayList<>();
            list2.add(list.get(0).getID());
            // An empty id stores an empty staff list, the same rule the staff popup listener
            // applies.
            if (!TextUtils.isEmpty(list2.get(0))) {
                filterResult.setStaffList(list2);
            } else {
                list2.clear();
                filterResult.setStaffList(list2);
            }
            tv_select_net.setText(list.get(0).getName());
            //重新加载数据
            Gson gson = new Gson();
            String resultJson = gson.toJson(filterResult);
            reloadWithFilter(resultJson, stockType);

            // Mirrors the pick into staffFilters by id, checking the matching entry and unchecking
            // the rest. The next launch of the staff list screen then receives the current choice.
            for (int i = 0; i < staffFilters.size(); i++) {
                if (list.get(0).getID().equals(staffFilters.get(i).getID())) {
                    staffFilters.get(i).setChecked(true);
                } else {
                    staffFilters.get(i).setChecked(false);
                }
            }
        }
    }
}
