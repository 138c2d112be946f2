/*
 * Shows a paginated list of network allocation records for the current service space and network,
 * fetched by HTTP GET and parsed with Gson. Filtering works through three dropdown popups and one
 * full filter popup. The dropdowns write warehouse, state and category lists into
 * accessoryPostFilter, whose JSON becomes condition; the full popup supplies its own JSON
 * condition and a summary line shown in ll_show. Every reload goes through loadList, which reads
 * the shared fields productType, searchKey, condition and pageIndex, so callers set those first
 * and reset pageIndex to 1 for a fresh query. initData registers for EventBus and loads the filter
 * options, whose success triggers the first list load.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.netallocation.NetAllocationInfoAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStoragePostFilter;
import com.elneto.esh.domain.application.accessory.netallocation.NetAllocationInfoBean;
import com.elneto.esh.domain.application.accessory.netallocation.NetAllocationInfoFilterBean;
import com.elneto.esh.domain.application.accessory.netallocation.NetAllocationInfoPostFilter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageSelectPop;
import com.elneto.esh.view.popanddialog.application.accessory.companyinventory.InventorySelectTypePop;
import com.elneto.esh.view.popanddialog.application.accessory.netallocation.NetAllocationInfoPop;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStatePop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配件  -- 网络调拨信息
 */
public class NetAllocationInfoActivity extends BaseAnnotationActivity implements XListView.IXListViewListener, DatePickerDialog.OnDateChangeListener {


    /**
     * Assigned by NetAllocationInfoActivity$$ViewBinder during binding and set back to null when
     * it unbinds.
     */
    LinearLayout ll_show;
    TextView tv_show;
    XListView list_view;
    CheckBox img_arrow;
    CheckBox img_arrow_state;
    CheckBox img_arrow_type;
    LinearLayout ll_num_input;
    TextView tv_select_war;
    TextView tv_select_type;
    RelativeLayout rl_select_war;
    RelativeLayout rl_select_state;
    TextView tv_select_state;
    TextView tv_date_start;
    TextView tv_date_end;
    TitleLayout tl;


    /**
     * The three dropdowns and the full filter popup are created in initView, and each selection
     * listener in addListneer is attached to one of them.
     */
    private InventorySelectStatePop statePop;
    private InventorySelectTypePop warehousePop;
    private AccessoryInStorageSelectPop categoryPop;
    private NetAllocationInfoPop filterPop;

    /**
     * Filter options returned by loadFilterData; handed to filterPop when it opens and when the
     * filters are reset.
     */
    private NetAllocationInfoFilterBean.ResultValueBean filterResult;
    /**
     * Option lists handed to the matching dropdown each time it is opened.
     */
    private List<BaseFilter> warehouseFilters;
    private List<BaseFilter> stateFilters;
    private List<BaseFilter> productTypeFilters;

    /**
     * Records which date field opened the picker, so that onDateChanged2 knows which text to set.
     */
    private int currentDateViewId;

    /**
     * Sent as productType on every list request and passed to the search screen; the category
     * dropdown replaces it with its first selected value, or with an empty string when none is
     * selected.
     */
    private String productType = "1";
    private String warehouseName = "";
    /**
     * JSON filter appended to the list URL; an empty string sends no filter condition.
     */
    private String condition = "";
    /**
     * Reused buffer for the labels shown in tv_show after the full filter popup submits.
     */
    private List<String> selectedFilters = new ArrayList<>();

    private NetAllocationInfoAdapter netAllocationAdapter;
    /**
     * Accumulates pages: it is cleared when a page-1 response arrives and appended to for later
     * pages.
     */
    private ArrayList<NetAllocationInfoBean.ResultValueBean> netAllocationList = new ArrayList<>();

    private String searchKey = "";
    /**
     * 1-based page number, sent with a fixed page size of 20.
     */
    private int pageIndex = 1;

    // 配件入库查询对象
    private AccessoryInStoragePostFilter accessoryPostFilter = new AccessoryInStoragePostFilter();

    /**
     * Warehouse type chosen in the dropdown; type 2, combined with a network type other than 1,
     * shows the title's third button.
     */
    private int warehouseType = 0;

    /**
     * Replaced by whatever the full filter popup submits.
     */
    private NetAllocationInfoPostFilter netAllocationPostFilter = new NetAllocationInfoPostFilter();

    /**
     * Dereferences the popups built in initView, so it depends on initView having run first.
     */
    @Override
    public void addListneer() {
        statePop.setSelectListener(new InventorySelectStatePop.OnSelectLsitener() {//状态
            @Override
            public void onSelected(List<String> viewState, List<String> viewStateNames) {
                // An empty first id is treated as no state filter, so the list is emptied before
                // being stored.
                if (!TextUtils.isEmpty(viewState.get(0))) {
                    accessoryPostFilter.setStatelist(viewState);
                } else {
                    viewState.clear();
                    accessoryPostFilter.setStatelist(viewState);
                }
                dismissPopups();
                if (accessoryPostFilter != null) {
                    accessoryPostFilter.setStatelist(viewState);
                    String Condition = new Gson().toJson(accessoryPostFilter);
                    // Only the first selected name is shown in the bar.
                    tv_select_state.setText(viewStateNames.get(0));
                    // Restarts at page 1 with the serialized filter.
                    reloadWithCondition(Condition);
                }
            }

            @Override
            public void onDismiss() {
                statePop.dismiss();
                // Arrow checkboxes are unchecked while their popup is open and checked again once
                // it closes.
                img_arrow_state.setChecked(true);
            }
        });
        warehousePop.setOnSelectListener(new InventorySelectTypePop.OnSelectLsitener() {//仓库
            @Override
            public void onSelected(List<String> viewId, List<String> viewName, List<Integer> viewType) {
                if (accessoryPostFilter != null) {
                    // The JSON also carries any state and category lists chosen earlier, since all
                    // three dropdowns share accessoryPostFilter.
                    accessoryPostFilter.setWarehouselist(viewId);
                    String Condition = new Gson().toJson(accessoryPostFilter);
                    warehouseName = viewName.get(0);
                    warehouseType = viewType.get(0);
                    tv_select_war.setText(warehouseName);
                    // Example: warehouse type 2 with network type 0 shows the button that opens
                    // filterPop; type 2 with network type 1, or any other warehouse type, hides
                    // it.
                    if (warehouseType == 2 && getPreferences().getServiceNetworkType() != 1) {
                        tl.setRight3Visible(true);
                    } else {
                        tl.setRight3Visible(false);
                    }
                    dismissPopups();
                    reloadWithCondition(Condition);
                }
            }

            @Override
            public void onDismiss() {
                warehousePop.dismiss();
                img_arrow.setChecked(true);
            }

        });
        categoryPop.setOnSelectListener(new AccessoryInStorageSelectPop.OnSelectLsitener() {//类型
            @Override
            public void onSelected(List<String> viewType, List<String> viewTypeNames, List<Integer> viewIndex) {
                // Same rule as the state dropdown: an empty first value clears the category list.
                if (!TextUtils.isEmpty(viewType.get(0))) {
                    accessoryPostFilter.setCategorylist(viewType);
                } else {
                    viewType.clear();
                    accessoryPostFilter.setCategorylist(viewType);
                }
                dismissPopups();
                if (accessoryPostFilter != null) {
                    accessoryPostFilter.setCategorylist(viewType);
                    // The category choice flows into both the condition JSON and the productType
                    // URL parameter; an empty selection sends an empty productType.
                    productType = viewType.isEmpty() ? "" : viewType.get(0);
                    String Condition = new Gson().toJson(accessoryPostFilter);
                    tv_select_type.setText(viewTypeNames.get(0));
                    reloadWithCondition(Condition);
                }
            }

            @Override
            public void onDismiss() {
                categoryPop.dismiss();
                img_arrow_type.setChecked(true);
            }

        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, NetAllocationInfoDetailActivity.class);
                // Rows are offset by one, so position 1 opens netAllocationList index 0; the bean
                // is cast to Serializable so that it can travel as an intent extra.
                intent.putExtra("bean", (Serializable) netAllocationList.get(position - 1));
                startActivity(intent);
            }
        });
        filterPop.setSubmitListener(new NetAllocationInfoPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(NetAllocationInfoPostFilter netAllocation, NetAllocationInfoPostFilter netAllocationValues) {
                // Only the first argument becomes the query, while the second supplies the labels
                // for the summary bar.
                netAllocationPostFilter = netAllocation;

                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (netAllocationPostFilter != null) {
                    // If the submitted filter is null, nothing is reloaded and the old condition
                    // stays, but the summary below is still rebuilt.
                    condition = new Gson().toJson(netAllocation);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                // Labels are gathered in this order: type, product type, state, requesting network
                // ids, and then the date range.
                selectedFilters.clear();
                // Collect the labels of the chosen filters
                if (netAllocationValues.getTypelist() != null) {
                    if (netAllocationValues.getTypelist().size() != 0) {
                        for (int i = 0; i < netAllocationValues.getTypelist().size(); i++) {
                            selectedFilters.add(netAllocationValues.getTypelist().get(i));
                        }
                    }
                }
                if (netAllocationValues.getProducttypelist() != null) {
                    if (netAllocationValues.getProducttypelist().size() != 0) {
                        for (int i = 0; i < netAllocationValues.getProducttypelist().size(); i++) {
                            selectedFilters.add(netAllocationValues.getProducttypelist().get(i));
                        }
                    }
                }
                if (netAllocationValues.getStatelist() != null) {
                    if (netAllocationValues.getStatelist().size() != 0) {
                        for (int i = 0; i < netAllocationValues.getStatelist().size(); i++) {
                            selectedFilters.add(netAllocationValues.getStatelist().get(i));
                        }
                    }
                }
                if (netAllocationValues.getRequestnetworkids() != null) {
                    for (int i = 0; i < netAllocationValues.getRequestnetworkids().size(); i++) {
                        selectedFilters.add(netAllocationValues.getRequestnetworkids().get(i));
                    }
                }
                // With both dates, the label joins start and end around the separator in the
                // string; with only one date, that date alone follows the label; with neither, no
                // date label is added.
                if (!TextUtils.isEmpty(netAllocationValues.getStartdate()) && !TextUtils.isEmpty(netAllocationValues.getEnddate())) {
                    selectedFilters.add("创建日期：" + netAllocationValues.getStartdate() + "至" + netAllocationValues.getEnddate());
                } else if (!TextUtils.isEmpty(netAllocationValues.getStartdate()) && TextUtils.isEmpty(netAllocationValues.getEnddate())) {
                    selectedFilters.add("创建日期：" + netAllocationValues.getStartdate());
                } else if (TextUtils.isEmpty(netAllocationValues.getStartdate()) && !TextUtils.isEmpty(netAllocationValues.getEnddate())) {
                    selectedFilters.add("创建日期：" + netAllocationValues.getEnddate());
                }
                // Render the selected views
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    // Labels are joined with commas and the trailing comma is trimmed, so
                    // ["A","B"] gives "A,B".
                    String msg = "";
                    for (int j = 0; j < selectedFilters.size(); j++) {
                        msg += selectedFilters.get(j) + ",";
                    }
                    if (msg.endsWith(",")) {
                        msg = msg.substring(0, msg.length() - 1);
                    }
                    tv_show.setText(msg);
                } else {
                    // Hides the summary bar when no filter label was collected.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Registers for EventBus and then requests the filter options; their success handler starts
     * the first list load.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        loadFilterData();
    }

    /**
     * Pull-to-load-more starts disabled and is enabled by loadList only after a non-empty result.
     */
    @Override
    public void initView() {
        tl.setRightTextVisible(false)
                .setRight2Image(R.drawable.chat_icon_search)
                .setRight3Image(R.drawable.choose_btn_selecter)
                .setRight2Visible(true).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        // The search screen receives the current productType.
                        Intent intent = new Intent(mContext, NetAllocationInfoSearchActivity.class);
                        intent.putExtra("type", productType);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // filterPop is given the latest filter options each time it opens;
                        // filterResult stays null until loadFilterData succeeds.
                        filterPop.setFilterBean(filterResult);
                        filterPop.toggleAtAnchor(tl);
                    }
                });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        netAllocationAdapter = new NetAllocationInfoAdapter(this);
        list_view.setAdapter(netAllocationAdapter);

        statePop = new InventorySelectStatePop(mContext);
        warehousePop = new InventorySelectTypePop(mContext);
        categoryPop = new AccessoryInStorageSelectPop(mContext);
        filterPop = new NetAllocationInfoPop(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_allocation_info;
    }

    /**
     * Unregisters from EventBus, matching the registration in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the next page; loadList appends it because pageIndex is now above 1.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        loadList();
    }

    /**
     * Every event closes the full filter popup, but only a "dismiss" message also closes the
     * dropdowns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {
            dismissPopups();
        }
        if (filterPop != null && filterPop.isShowing()) {
            filterPop.dismiss();
        }
    }

    /**
     * Restarts from page 1, so the response replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    /**
     * Single click handler for every view bound by NetAllocationInfoActivity$$ViewBinder,
     * dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toggle://还原条件
                // Clears the condition, then reloads both the list and the filter options;
                // filterPop is reset with filterResult as it stands at the time of this call.
                showLoadingDialog();
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilterData();
                filterPop.resetFilter(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.rl_select_state://状态
                // Each dropdown receives its option list before showing, and tapping while it is
                // open closes it instead.
                statePop.setStates(stateFilters);
                if (!statePop.isShowing()) {
                    statePop.showAsDropDown(tv_select_state);
                    img_arrow_state.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.rl_select_war://仓库
                warehousePop.updateData(warehouseFilters);
                if (!warehousePop.isShowing()) {
                    warehousePop.showAsDropDown(tv_select_war);
                    img_arrow.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.rl_select_type://类型
                categoryPop.updateItems(productTypeFilters);
                if (!categoryPop.isShowing()) {
                    categoryPop.showAsDropDown(tv_select_type);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.tv_search://查询
                // The dates are written into accessoryPostFilter, so the query keeps any dropdown
                // selections along with them; when both dates are empty, the date row is hidden.
                String dateStart = tv_date_start.getText().toString();
                String dateEnd = tv_date_end.getText().toString();
                if (TextUtils.isEmpty(dateStart) && TextUtils.isEmpty(dateEnd)) {
                    ll_num_input.setVisibility(View.GONE);
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                accessoryPostFilter.setStartdate(dateStart);
                accessoryPostFilter.setEnddate(dateEnd);
                condition = new Gson().toJson(accessoryPostFilter);
                pageIndex = 1;
                loadList();
                break;
            case R.id.tv_date_start://开始时间
            // Both date fields share one picker, and the stored id decides which field the picked
            // date fills.
            case R.id.tv_date_end://结束时间
                currentDateViewId = view.getId();
                showDatePicker();
                break;
            case R.id.img_show_filter://展开缩放
                // An open date row collapses only when both dates are empty; a row holding a date
                // stays open.
                if (ll_num_input.isShown()) {
                    String mStartTime = tv_date_start.getText().toString();
                    String mEndTime = tv_date_end.getText().toString();
                    if (TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) {
                        ll_num_input.setVisibility(View.GONE);
                    }
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 加载过滤数据
     */
    private void loadFilterData() {
        // On success, stores the filter options, marks the first product type as checked for the
        // category dropdown and loads the list; on error, shows the empty view.
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryAllocationDetailFilterUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showEmptyView();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        NetAllocationInfoFilterBean netAllocationInfoFilterBean = new Gson().fromJson(result, NetAllocationInfoFilterBean.class);
                        filterResult = netAllocationInfoFilterBean.getResultValue();
                        productTypeFilters = netAllocationInfoFilterBean.getResultValue().getProductTypeList();
                        if (productTypeFilters.size() != 0) {
                            productTypeFilters.get(0).setChecked(true);
                        }
                        showLoadingDialog();
                        loadList();
                    }
                });
    }

    /**
     * 显示日期选项框
     */
    private void showDatePicker() {
        // The activity itself is the listener, so the chosen date arrives in onDateChanged2.
        DatePickerDialog mDialog = new DatePickerDialog(NetAllocationInfoActivity.this);
        mDialog.setOnDateChangeListener(this);
        mDialog.setDisplayText(true, "请选择日期");
        mDialog.show();
    }

    public void reloadWithCondition(String condition) {
        // Used by the dropdown listeners so that every selection stores its condition and restarts
        // at page 1.
        this.condition = condition;
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    /***********************************************
     * 取消筛选弹窗
     *******************************************/
    public void dismissPopups() {
        // Each dropdown is closed only if it is showing, and its arrow checkbox is then checked
        // again.
        if (statePop != null && statePop.isShowing()) {
            statePop.dismiss();
            img_arrow_state.setChecked(true);
        }
        if (warehousePop != null && warehousePop.isShowing()) {
            warehousePop.dismiss();
            img_arrow.setChecked(true);
        }
        if (categoryPop != null && categoryPop.isShowing()) {
            categoryPop.dismiss();
            img_arrow_type.setChecked(true);
        }
    }

    /**
     * 加载列表
     */
    private void loadList() {
        // Every request carries the shared fields as query parameters, and pageIndex picks which
        // page of 20 rows comes back.
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryAllocationDetailBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                        + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&productType=" + productType
                        + "&searchkey=" + searchKey
                        + "&condition=" + condition
                        + "&pageIndex=" + pageIndex
                        + "&pageSize=" + 20,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request turns load-more off so that the list stops asking for
                        // further pages.
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Both spinners are stopped and the dialog is hidden, whichever way the
                        // request ended.
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A page-1 response replaces the list, while later pages append to it.
                        if (pageIndex == 1) {
                            netAllocationList.clear();
                        }
                        NetAllocationInfoBean netAllocationInfoBean = new Gson().fromJson(result, NetAllocationInfoBean.class);

                        // Rows are added only when resultCode is 0; any other code leaves the list
                        // as it was, which for page 1 means empty.
                        if (netAllocationInfoBean.getResultCode() == 0) {
                            netAllocationList.addAll(netAllocationInfoBean.getResultValue());
                        }
                        // Load-more stays enabled as long as the accumulated list has rows; an
                        // empty list shows the empty view instead.
                        if (netAllocationList == null || netAllocationList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        netAllocationAdapter.setData(netAllocationList);
                    }
                });
    }

    @Override
    public void onDateChanged2(Date date) {
        // Formats with FormatUtils.df1 and writes the text into whichever date field opened the
        // picker; any other id is ignored.
        String timeFormat = FormatUtils.df1.format(date);
        switch (currentDateViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(timeFormat);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(timeFormat);
                break;
        }
    }

}
