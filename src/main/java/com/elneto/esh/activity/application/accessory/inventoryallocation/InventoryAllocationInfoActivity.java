/*
 * Shows a paged list of stock allocation records, filtered by source warehouse, target warehouse,
 * state and date range. initData registers with EventBus and calls loadFilters. loadFilters
 * fetches the filter options, picks the first warehouse and the first state as defaults, and then
 * starts the first query. Popup choices and the search button write into the shared postFilter,
 * which loadList serializes to JSON and sends with warehouseId and pageIndex. search and refresh
 * reset pageIndex to 1, so the list is replaced; load-more increments it, so results are appended.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.inventoryallocation.InventoryAllocationInfoAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoFilterBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStoragePostFilter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.popanddialog.application.accessory.inventoryallocation.InventoryAllocationWarehousePop;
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

//库存调拨列表
public class InventoryAllocationInfoActivity extends BaseAnnotationActivity implements XListView.IXListViewListener, DatePickerDialog.OnDateChangeListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.img_arrow)
    CheckBox img_arrow;
    @BindView(R.id.img_arrow_state)
    CheckBox img_arrow_state;
    @BindView(R.id.img_arrow_war_in)
    CheckBox img_arrow_war_in;
    @BindView(R.id.ll_num_input)
    LinearLayout ll_num_input;
    @BindView(R.id.tv_select_war)
    TextView tv_select_war;
    @BindView(R.id.tv_select_war_in)
    TextView tv_select_war_in;
    @BindView(R.id.rl_select_war)
    RelativeLayout rl_select_war;
    @BindView(R.id.rl_select_state)
    RelativeLayout rl_select_state;
    @BindView(R.id.tv_select_state)
    TextView tv_select_state;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.tl)
    TitleLayout tl;

    private InventoryAllocationInfoAdapter infoAdapter;
    private InventorySelectStatePop statePop;
    private InventoryAllocationWarehousePop warehousePop;
    private InventoryAllocationWarehousePop warehouseInPop;

    private String defaultType = "1";
    private String warehouseName = "";
    /**
     * Source warehouse id. It is sent as warehouseid in every list request and handed to the
     * search screen. loadFilters sets it from the first warehouse, and the source popup replaces
     * it.
     */
    private String warehouseId;//默认选中第一个
    private String searchCondition = "";
    private ArrayList<AccessoryInStorageInfoBean.ResultValueBean> listItems = new ArrayList<>();
    private String searchKey = "";
    /**
     * The date picker callback receives only the date, so this records which of the two date
     * fields opened it.
     */
    private int clickedViewId;//显示时间的控件ID
    /**
     * One-based page number. Page 1 tells loadList to replace listItems rather than append.
     */
    private int pageIndex = 1;
    private AccessoryInStorageInfoFilterBean.ResultValueBean filterResult;
    /**
     * Only targetWarehouseFilters starts as a list here; the other three are assigned in
     * loadFilters onSuccess. targetWarehouseFilters is cleared and refilled in place, so the
     * target popup always receives the same list object.
     */
    private List<BaseFilter> stateFilters, warehouseFilters, initialWarehouseFilters, targetWarehouseFilters = new ArrayList<>();
    /**
     * Shared query condition. loadList serializes all of it on every request, so any field set
     * here applies to every later query until it is overwritten.
     */
    private AccessoryInStoragePostFilter postFilter = new AccessoryInStoragePostFilter();
    /**
     * Product type of the selected source warehouse. refreshTargetWarehouses keeps only target
     * warehouses of the same type.
     */
    private int productType = 1;
    private String targetWarehouseKeyword = "";


    @Override
    protected int getLayoutId() {
        return R.layout.pageflag_accessory_inventoryallocation_info_list;
    }

    @Override
    public void initView() {
        // Close returns to MainActivity. The second right button opens the search screen and
        // passes the current warehouseId under "warehouseid".
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setTitle(R.string.InventoryAllocation_info_page_title).setRight2Visible(true).setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                Intent intent = new Intent(mContext, InventoryAllocationInfoSearchActivity.class);
                intent.putExtra("warehouseid", warehouseId);
                startActivity(intent);
            }
        });
        list_view.setXListViewListener(this);
        // Pull-to-refresh reloads page one. Loading more stays off until loadList receives a
        // non-empty list.
        list_view.setPullRefreshEnable(true);
        //设置不允许加载更多
        list_view.setPullLoadEnable(false);
        infoAdapter = new InventoryAllocationInfoAdapter(InventoryAllocationInfoActivity.this);
        list_view.setAdapter(infoAdapter);
        statePop = new InventorySelectStatePop(mContext);
        // The source and target pickers are separate instances of the same popup class, so each
        // keeps its own items and checked marks.
        warehousePop = new InventoryAllocationWarehousePop(mContext);
        warehouseInPop = new InventoryAllocationWarehousePop(mContext);
    }

    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy; while registered, onMessageEvent can close the
        // popups.
        EventBus.getDefault().register(this);
        loadFilters();
    }

    @Override
    public void addListneer() {
        statePop.setSelectListener(new InventorySelectStatePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> state, List<String> statename) {
                // An empty first id means no state filter: the list is emptied before it is
                // stored, so the JSON carries an empty statelist.
                if (!TextUtils.isEmpty(state.get(0))) {
                    postFilter.setStatelist(state);
                } else {
                    state.clear();
                    postFilter.setStatelist(state);
                }
                dismissPopups();
                if (postFilter != null) {
                    postFilter.setStatelist(state);
                    String condition = new Gson().toJson(postFilter);
                    // The label shows the first chosen name, and search restarts the list at page
                    // one for the current warehouse.
                    tv_select_state.setText(statename.get(0));
                    search(condition, warehouseId);
                }
            }

            @Override
            public void onDismiss() {
                statePop.dismiss();
                // A checked arrow marks a closed popup; onViewClicked unchecks it when the popup
                // opens.
                img_arrow_state.setChecked(true);
            }
        });
        warehousePop.setOnSelectListener(new InventoryAllocationWarehousePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> warehouseid, List<String> warehousename, List<Integer> producttype) {
                if (postFilter != null) {
                    postFilter.setWarehouselist(warehouseid);
                    // Target ids are cleared because the valid targets depend on the new source's
                    // product type.
                    postFilter.setTargetwarehouseids(new ArrayList<String>());
                    String condition = new Gson().toJson(postFilter);
                    warehouseId = warehouseid.get(0);
                    warehouseName = warehousename.get(0);
                    // Only the first entry of each list is used, so the source filter acts as a
                    // single choice.
                    productType = producttype.get(0);
                    tv_select_war.setText(warehouseName);
                    search(condition, warehouseId);
                    // Rebuilds the target choices for the new productType and resets the target
                    // label; it also calls search itself.
                    refreshTargetWarehouses();
                    dismissPopups();
                }
            }

            @Override
            public void onDismiss() {
                warehousePop.dismiss();
                img_arrow.setChecked(true);
            }
        });
        warehouseInPop.setOnSelectListener(new InventoryAllocationWarehousePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> warehousein, List<String> warehousenamein, List<Integer> producttype) {
                postFilter.setTargetwarehouseids(warehousein);
                dismissPopups();
                if (postFilter != null) {
                    // The leading entry built by refreshTargetWarehouses has ID "", so picking it
                    // stores an empty target list, meaning no target filter.
                    if (TextUtils.isEmpty(warehousein.get(0))) {
                        postFilter.setTargetwarehouseids(new ArrayList<String>());
                    } else {
                        postFilter.setTargetwarehouseids(warehousein);
                    }
                    String condition = new Gson().toJson(postFilter);
                    tv_select_war_in.setText(warehousenamein.get(0));
                    // The source warehouse stays as it was; only the target ids in postFilter
                    // change.
                    search(condition, warehouseId);
                }
            }

            @Override
            public void onDismiss() {
                warehouseInPop.dismiss();
                img_arrow_war_in.setChecked(true);
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, InventoryAllocationInfoDetailActivity.class);
                // The list position is shifted by one before indexing listItems, so position 1
                // opens the first record.
                intent.putExtra("bean", (Serializable) listItems.get(position - 1));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_date_start, R.id.tv_date_end, R.id.rl_select_state, R.id.rl_select_war, R.id.tv_input_num, R.id.img_search, R.id.rl_select_war_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_war://选择仓库
                // The items are pushed before the toggle on every click. A click while the popup
                // is open closes all popups instead of reopening it.
                warehousePop.updateItems(warehouseFilters);
                if (warehousePop.isShowing()) {
                    dismissPopups();
                } else {
                    warehousePop.showAsDropDown(tv_select_war);
                    img_arrow.setChecked(false);
                }
                break;
            case R.id.rl_select_war_in://选择调入仓库
                // Uses the filtered target list built by refreshTargetWarehouses, not the full
                // warehouse list.
                warehouseInPop.updateItems(targetWarehouseFilters);
                if (warehouseInPop.isShowing()) {
                    dismissPopups();
                } else {
                    warehouseInPop.showAsDropDown(tv_select_war_in);
                    img_arrow_war_in.setChecked(false);
                }
                break;
            case R.id.rl_select_state://选择状态
                statePop.setStates(stateFilters);
                if (statePop.isShowing()) {
                    dismissPopups();
                } else {
                    statePop.showAsDropDown(tv_select_state);
                    img_arrow_state.setChecked(false);
                }
                break;
            case R.id.tv_input_num:
                // Toggles the date row. Hiding it clears both dates and requeries without a range;
                // showing it does not query.
                if (ll_num_input.isShown()) {
                    tv_date_start.setText("");
                    tv_date_end.setText("");
                    // Both fields were just cleared, so the start and end dates stored in
                    // postFilter become empty strings.
                    String startdate = tv_date_start.getText().toString();
                    String enddate = tv_date_end.getText().toString();
                    ll_num_input.setVisibility(View.GONE);
                    postFilter.setStartdate(startdate);
                    postFilter.setEnddate(enddate);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                break;
            //点击搜索按钮
            case R.id.img_search:
                //传递查询的日期
                String startdate = tv_date_start.getText().toString();
                String enddate = tv_date_end.getText().toString();
                // The row stays visible if either date is set, for example a start date alone. The
                // dates are always stored, so two empty fields remove an earlier range.
                if (TextUtils.isEmpty(startdate) && TextUtils.isEmpty(enddate)) {
                    ll_num_input.setVisibility(View.GONE);
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                postFilter.setStartdate(startdate);
                postFilter.setEnddate(enddate);
                pageIndex = 1;
                showLoadingDialog();
                loadList();
                break;
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                // Recorded before the picker opens so onDateChanged2 knows which field to fill.
                clickedViewId = view.getId();
                showDatePicker();
                break;
        }
    }

    @Override
    public void onDateChanged2(Date begin) {
        // Only fills the clicked field in df1 format. The range reaches postFilter only when the
        // search button or the date-row toggle runs.
        String date = FormatUtils.df1.format(begin);
        switch (clickedViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(date);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(date);
                break;
        }
    }

    /**
     * 得到筛选列表的数据
     */
    private void loadFilters() {
        // Space and network ids come from stored preferences.
        String filterUrl = ConstantValue.getAllocateStockDetailFilterUrl + "?serviceSpaceId="
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(filterUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view is shown, and no list request follows because only
                // onSuccess starts one.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AccessoryInStorageInfoFilterBean baseResultBean = new Gson().fromJson(result, AccessoryInStorageInfoFilterBean.class);
                filterResult = baseResultBean.getResultValue();
                stateFilters = baseResultBean.getResultValue().getStateList();
                initialWarehouseFilters = baseResultBean.getResultValue().getWarehouseList();
                warehouseFilters = baseResultBean.getResultValue().getWarehouseList();
                // The first warehouse becomes the default source. The target list is rebuilt at
                // the end of this method, after the default state is put into postFilter.
                if (warehouseFilters.size() != 0) {
                    // Besides the default id, the first warehouse's productType is recorded, which
                    // later decides which target warehouses are offered.
                    warehouseId = warehouseFilters.get(0).getID();
                    productType = warehouseFilters.get(0).getProductType();
                    warehouseFilters.get(0).setChecked(true);
                    tv_select_war.setText(warehouseFilters.get(0).getName());
                }
                if (initialWarehouseFilters.size() != 0) {
                    initialWarehouseFilters.get(0).setChecked(true);
                }
                if (stateFilters.size() != 0) {
                    stateFilters.get(0).setChecked(true);
                }
                List<String> warehouseid = new ArrayList<>();
                if (warehouseFilters.size() != 0
                        && !TextUtils.isEmpty(baseResultBean.getResultValue().getWarehouseList().get(0).getID())) {
                    warehouseid.add(baseResultBean.getResultValue().getWarehouseList().get(0).getID());
                }
                List<String> staffId = new ArrayList<>();
                // The first state's id becomes the only statelist entry when it is non-empty;
                // otherwise statelist keeps its previous value.
                if (stateFilters.size() != 0
                        && !TextUtils.isEmpty(baseResultBean.getResultValue().getStateList().get(0).getID())) {
                    staffId.add(baseResultBean.getResultValue().getStateList().get(0).getID());
                    postFilter.setStatelist(staffId);
                }
                // With a warehouse, the first query comes from refreshTargetWarehouses through
                // search. Without one, the list is loaded directly and warehouseId has no value
                // from these filters.
                if (warehouseFilters.size() != 0) {
                    refreshTargetWarehouses();
                } else {
                    showLoadingDialog();
                    loadList();
                }
            }
        });
    }

    /**
     * 收到"dismiss"消息时关闭弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Messages other than "dismiss" are ignored.
        if (event.getMessage().equals("dismiss")) {
            dismissPopups();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showDatePicker() {
        // A new dialog is built on each open, with this activity as its date listener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }

    @Override
    public void onRefresh() {
        // No loading dialog is shown here; the pull-refresh indicator is stopped in loadList's
        // onFinished.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before loading, and onSuccess appends because it is no
        // longer 1. For example, after a first page of 20, the next pull loads page 2, giving 40
        // rows.
        pageIndex++;
        loadList();
    }

    private void refreshTargetWarehouses() {
        // The list is cleared in place so the target popup's reference stays valid.
        targetWarehouseFilters.clear();
        List<BaseFilter> filterList = FileUtils.deepCopy(warehouseFilters);
        BaseFilter baseFilter = new BaseFilter();
        baseFilter.setName("全部仓库");
        // The empty ID marks the leading entry as no target filter; the target popup listener
        // checks for exactly this.
        baseFilter.setID("");
        targetWarehouseFilters.add(baseFilter);
        for (int i = 0; i < filterList.size(); i++) {
            // Only warehouses with the source's productType are kept. For example, with
            // productType 1, every type-1 warehouse stays, including the source itself.
            if (productType == filterList.get(i).getProductType()) {
                targetWarehouseFilters.add(filterList.get(i));
            }
        }
        //初始化状态选中第一个
        for (int i = 0; i < targetWarehouseFilters.size(); i++) {
            // All checked marks are reset, then only the leading entry is checked, matching the
            // label and the empty target ids set below.
            targetWarehouseFilters.get(i).setChecked(false);
        }
        targetWarehouseFilters.get(0).setChecked(true);
        targetWarehouseKeyword = "";
        tv_select_war_in.setText("全部仓库");
        // Target ids are emptied to match the leading entry, then search reloads page one.
        postFilter.setTargetwarehouseids(new ArrayList<String>());
        String condition = new Gson().toJson(postFilter);
        search(condition, warehouseId);
    }

    /**
     * 列表查询
     */
    private void loadList() {
        // Sends the source warehouse, searchKey, the full postFilter as JSON, and pageIndex, with
        // a fixed page size of 20.
        String orderurl = ConstantValue.getAllocateStockDetailBySearchKeyUrl + "?serviceSpaceId="
                + getPreferences().getServiceSpaceId() + "&serviceNetWorkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&warehouseid="
                + warehouseId + "&searchkey=" + searchKey + "&condition="
                + new Gson().toJson(postFilter) + "&pageIndex="
                + pageIndex + "&pageSize=" + 20;
        HttpRequestUtils.httpGet(orderurl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure, loading more is turned off; listItems keeps its current contents.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are stopped whichever one started the request, and on success or
                // failure alike.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (pageIndex == 1) {
                    // Cleared before parsing, so page one replaces the old rows even when the
                    // response carries none.
                    listItems.clear();
                }
                AccessoryInStorageInfoBean baseResultBean = new Gson().fromJson(result, AccessoryInStorageInfoBean.class);
                // Only result code 0 adds rows; any other code leaves the list as it is, which is
                // empty for page one.
                if (baseResultBean.getResultCode() == 0) {
                    listItems.addAll(baseResultBean.getResultValue());
                }
                // Loading more is enabled whenever any rows are held, so a later page that adds
                // nothing still leaves it on.
                if (listItems == null || listItems.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter receives the same list object on every call.
                infoAdapter.setData(listItems);
            }
        });
    }

    /**
     * 消失popwindow
     */
    public void dismissPopups() {
        // Null checks allow a call before initView has built the popups. Each popup that is
        // showing is closed and its arrow re-checked.
        if (statePop != null && statePop.isShowing()) {
            statePop.dismiss();
            img_arrow_state.setChecked(true);
        }
        if (warehousePop != null && warehousePop.isShowing()) {
            warehousePop.dismiss();
            img_arrow.setChecked(true);
        }
        if (warehouseInPop != null && warehouseInPop.isShowing()) {
            warehouseInPop.dismiss();
            img_arrow_war_in.setChecked(true);
        }
    }

    /**
     * 按条件和仓库从第一页重新查询
     */
    public void search(String condition, String warehouseId) {
        // Stores the warehouse and condition. loadList builds its condition from postFilter, not
        // from this string.
        this.warehouseId = warehouseId;
        this.searchCondition = condition;
        //开始下载数据
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }
}
