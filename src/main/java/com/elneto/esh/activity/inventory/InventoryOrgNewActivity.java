/*
 * Shows a paged stock list for the current service space and network, filtered by warehouse, state
 * and an optional count range. initData registers for EventBus messages and calls loadFilters,
 * which fetches the warehouse and state options, makes the first of each the default in filter,
 * then loads page one. Every stock request sends filter as JSON together with warehouseId and
 * pageIndex, and the results accumulate in stockItems, which the adapter displays. Popup
 * selections and the confirm button reset pageIndex and stockItems before reloading;
 * pull-to-refresh restarts at page one and load-more advances the page.
 */
package com.elneto.esh.activity.inventory;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationCreateActivity;
import com.elneto.esh.adapter.inventory.OrganizeInventoryNewAdapter;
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
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStatePop;
import com.elneto.esh.view.popanddialog.application.accessory.companyinventory.InventorySelectTypePop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织库存界面
 */

public class InventoryOrgNewActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These view fields are package-visible so the binder in the same package can assign them.
     * They are null before binding and after unbind.
     */
    XListView list_view;
    CheckBox img_arrow;
    CheckBox img_arrow_type;
    LinearLayout ll_num_input;
    EditText et_num_end;
    EditText et_num_start;
    ImageView img_add;
    TextView tv_select_war;
    RelativeLayout rl_select_war;
    RelativeLayout rl_select_state;
    TextView tv_select_state;
    private OrganizeInventoryNewAdapter adapter;
    /**
     * Both option lists stay null until loadFilters succeeds. The select-row clicks pass them to
     * the popups each time one is opened.
     */
    private List<BaseFilter> warehouseFilters;
    private List<BaseFilter> stateFilters;
    private InventorySelectStatePop statePop;
    private InventorySelectTypePop typePop;
    private InventoryFilterBean.ResultValueBean filterResult;
    private String warehouseName = "";
    /**
     * warehouseId starts as the first warehouse from loadFilters and is replaced by applyFilter.
     * It is sent with every stock request and passed to the search and allocation screens.
     */
    private String warehouseId;
    private String conditionJson = "";
    /**
     * stockItems accumulates rows across pages. It is cleared only when the page is reset, and the
     * adapter is handed this same list after every response.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockItems = new ArrayList<>();
    private String searchKey = "";
    /**
     * pageIndex starts at 1. onLoadMore raises it before requesting, and onError lowers it again,
     * so if page 3 fails the value returns to 2 and the next load-more asks for 3 again.
     */
    private int pageIndex = 1;//页数
    /**
     * filter holds the warehouse list, the state list and count1/count2. It is serialized with
     * Gson into the condition parameter of every stock request.
     */
    private InventoryFilterResulter filter = new InventoryFilterResulter();
    /**
     * stockType decides whether the add button is visible; value 2 shows it (see the two places
     * that set it).
     */
    private int stockType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_org_new;
    }

    @Override
    public void initData() {
        // Registration here is paired with the unregister in onDestroy. Between the two, "dismiss"
        // messages close the popups.
        EventBus.getDefault().register(this);
        loadFilters();
    }

    @Override
    public void addListneer() {
        // addListneer dereferences statePop and typePop, so it relies on initView having created
        // them first.
        statePop.setSelectListener(new InventorySelectStatePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> single, List<String> singleName) {
                // An empty first ID is treated as no state restriction: the list is cleared, so
                // filter serializes an empty state list.
                if (!TextUtils.isEmpty(single.get(0))) {
                    filter.setStateList(single);
                } else {
                    single.clear();
                    filter.setStateList(single);
                }
                dismissPopups();
                if (filter != null) {
                    filter.setStateList(single);
                    //发起查询
                    String conditionJson = new Gson().toJson(filter);
                    tv_select_state.setText(singleName.get(0));
                    applyFilter(conditionJson, warehouseId);
                }
            }

            @Override
            public void onDismiss() {
                statePop.dismiss();
                // Both onDismiss handlers re-check the arrow box, the same state dismissPopups
                // leaves when a popup closes.
                img_arrow_type.setChecked(true);
            }
        });
        typePop.setOnSelectListener(new InventorySelectTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> single, List<String> singleName, List<Integer> stockType) {
                dismissPopups();
                if (filter != null) {
                    filter.setWarehouseList(single);
                    //发起查询
                    String conditionJson = new Gson().toJson(filter);
                    warehouseName = singleName.get(0);
                    InventoryOrgNewActivity.this.stockType=stockType.get(0);
                    tv_select_war.setText(warehouseName);
                    // The JSON was built after setWarehouseList, so it already names the new
                    // warehouse that applyFilter also stores.
                    applyFilter(conditionJson, single.get(0));
                    // Unlike the initial default in loadFilters, this path also requires a service
                    // network type other than 1 before showing the add button.
                    if (InventoryOrgNewActivity.this.stockType==2&&getPreferences().getServiceNetworkType()!=1){
                        img_add.setVisibility(View.VISIBLE);
                    }else {
                        img_add.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onDismiss() {
                typePop.dismiss();
                img_arrow.setChecked(true);
            }
        });
    }

    @Override
    public void initView() {
        // The adapter is set once here. Later responses only replace its items through setItems.
        list_view.setXListViewListener(InventoryOrgNewActivity.this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        adapter = new OrganizeInventoryNewAdapter(mContext);
        list_view.setAdapter(adapter);

        statePop = new InventorySelectStatePop(mContext);
        typePop = new InventorySelectTypePop(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // This builds on the current stockItems, so the new page is appended to the rows already
        // shown.
        pageIndex = pageIndex + 1;
        loadStockList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Runs on the main thread, so it can close the popups and update the arrow boxes directly.
        if (messageEvent.getMessage().equals("dismiss")) {
            dismissPopups();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from page one and drops the rows already loaded, so the list is
        // rebuilt from scratch.
        pageIndex = 1;
        stockItems.clear();
        loadStockList();
    }

    /**
     * This single handler receives the debounced clicks from all seven ids the binder wires, and
     * it branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_img:
                Intent searchIntent = new Intent(mContext, InventoryOrgSearchActivity.class);
                searchIntent.putExtra("warehouseid",warehouseId);
                startActivity(searchIntent);
                break;
            case R.id.iv_num_toggle:
                // A visible count row is hidden only when both fields are empty, so a typed range
                // keeps it open. isShown also requires every ancestor to be visible.
                if (ll_num_input.isShown()) {
                    String startNum = et_num_start.getText().toString();
                    String endNum = et_num_end.getText().toString();
                    if (TextUtils.isEmpty(startNum) && TextUtils.isEmpty(endNum)) {
                        ll_num_input.setVisibility(View.GONE);
                    }
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.confirm:
                //先判断数量选择条件
                String startNum = et_num_start.getText().toString();
                String endNum = et_num_end.getText().toString();
                // With start "10" and end "", the row stays visible, count1 becomes "10", count2
                // becomes "", and the list reloads from page one. Empty strings are sent as well.
                if (TextUtils.isEmpty(startNum) && TextUtils.isEmpty(endNum)) {
                    ll_num_input.setVisibility(View.GONE);
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                filter.setCount1(startNum);
                filter.setCount2(endNum);
                pageIndex = 1;
                stockItems.clear();
                loadStockList();
                break;
            case R.id.img_add:
                //添加调拨单
                Intent intent = new Intent(mContext, AllocationCreateActivity.class);
                intent.putExtra("warehouseId", warehouseId);
                startActivity(intent);
                break;
            case R.id.rl_select_war:
                // The options are pushed again on each open so the popup reflects the latest
                // loadFilters result. Tapping while it is showing closes it instead.
                typePop.updateData(warehouseFilters);
                if (!typePop.isShowing()) {
                    typePop.showAsDropDown(tv_select_war);
                    // The arrow box is unchecked while its popup is open and checked again
                    // whenever the popup closes.
                    img_arrow.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.rl_select_state:
                statePop.setStates(stateFilters);
                if (!statePop.isShowing()) {
                    statePop.showAsDropDown(tv_select_state);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
        }
    }

    /**
     * 获取库存列表
     */
    private void loadStockList() {
        showLoadingDialog();
        // The query is built by concatenation from the current warehouseId, searchKey, filter JSON
        // and pageIndex, with the page size fixed at 20.
        String url = ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseid=" + warehouseId
                + "&searchkey=" + searchKey + "&condition=" + new Gson().toJson(filter)
                + "&pageIndex=" + pageIndex + "&pageSize=20";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Rolls back the increment from onLoadMore; page one is never lowered.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                list_view.stopRefresh();
                list_view.stopLoadMore();
                list_view.setRefreshTime(getResources().getString(R.string.just_refresh));
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizeInventoryBean organizeInventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                List<OrganizeInventoryBean.ResultValueBean.Bean> product = organizeInventoryBean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> access = organizeInventoryBean.getResultValue().getAccessoryStock();
                // The response type picks one list: type 2 adds productStock rows tagged 2, type 1
                // adds accessoryStock rows tagged 1, and any other type adds nothing.
                if (product != null && organizeInventoryBean.getResultValue().getType() == 2) {//商品仓库
                    for (int i = 0; i < product.size(); i++) {
                        product.get(i).setTypeInt(2);
                    }
                    stockItems.addAll(product);
                }
                if (access != null && organizeInventoryBean.getResultValue().getType() == 1) {//配件仓库

                    for (int i = 0; i < access.size(); i++) {
                        access.get(i).setTypeInt(1);
                    }
                    stockItems.addAll(access);
                }

                // The check uses the accumulated list, so an empty later page keeps the rows
                // already shown and load-more stays enabled.
                if (stockItems == null || stockItems.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // A result code of -1 shows the no-more-data toast only on later pages; on page
                // one the empty view covers that case.
                if (pageIndex != 1) {
                    if (organizeInventoryBean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }

                // The display mode comes from each response's stockType, and the adapter then gets
                // the whole accumulated list.
                adapter.setDisplayMode(organizeInventoryBean.getResultValue().getStockType());
                adapter.setItems(stockItems);
            }
        });
    }

    private void loadFilters() {
        String url = ConstantValue.getOrgStockFilterUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // If the filters fail to load, no stock request is made, so the screen stays empty
                // until it is reopened.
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
                InventoryFilterBean inventoryFilterBean = new Gson().fromJson(result, InventoryFilterBean.class);
                filterResult = inventoryFilterBean.getResultValue();
                stateFilters = inventoryFilterBean.getResultValue().getStateList();
                warehouseFilters = inventoryFilterBean.getResultValue().getWarehouseList();
                // The first warehouse becomes the default: its id, its stock type, its checked
                // mark and its label. Here stockType 2 alone shows the add button.
                if (warehouseFilters.size() != 0) {
                    warehouseId = warehouseFilters.get(0).getID();
                    stockType=warehouseFilters.get(0).getStockType();
                    warehouseFilters.get(0).setChecked(true);
                    tv_select_war.setText(warehouseFilters.get(0).getName());
                    if (stockType==2){
                        img_add.setVisibility(View.VISIBLE);
                    }else {
                        img_add.setVisibility(View.GONE);
                    }
                }
                if (stateFilters.size() != 0) {
                    stateFilters.get(0).setChecked(true);
                }

                // The warehouse list is set only when a first warehouse exists and its ID is not
                // empty. Otherwise filter keeps its earlier warehouse list. The state list below
                // follows the same rule.
                List<String> warehouseList = new ArrayList<>();
                if (warehouseFilters.size() != 0
                        && !TextUtils.isEmpty(inventoryFilterBean.getResultValue().getWarehouseList().get(0).getID())) {
                    warehouseList.add(inventoryFilterBean.getResultValue().getWarehouseList().get(0).getID());
                    filter.setWarehouseList(warehouseList);
                }
                List<String> stateList = new ArrayList<>();
                if (stateFilters.size() != 0
                        && !TextUtils.isEmpty(inventoryFilterBean.getResultValue().getStateList().get(0).getID())) {
                    stateList.add(inventoryFilterBean.getResultValue().getStateList().get(0).getID());
                    filter.setStateList(stateList);
                }
                showLoadingDialog();
                loadStockList();
            }
        });
    }

    /**
     * The null checks let this run before initView has created the popups. Each closed popup's
     * arrow box is checked again.
     */
    public void dismissPopups() {
        if (statePop != null && statePop.isShowing()) {
            statePop.dismiss();
            img_arrow_type.setChecked(true);
        }
        if (typePop != null && typePop.isShowing()) {
            typePop.dismiss();
            img_arrow.setChecked(true);
        }
    }

    /**
     * conditionJson is only stored here. The request itself serializes filter again, so filter
     * must already hold the new selection.
     */
    public void applyFilter(String conditionJson, String warehouseId) {
        this.warehouseId = warehouseId;
        this.conditionJson = conditionJson;
        showLoadingDialog();
        pageIndex = 1;
        stockItems.clear();
        loadStockList();
    }

}
