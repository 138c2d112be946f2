/*
 * Shows an organisation's stock list filtered by warehouse and by state, with both filters picked
 * from dropdown popups. On start it registers for EventBus messages and fetches the available
 * warehouses and states. It puts the first of each into the shared InventoryFilterResulter as the
 * defaults, then fetches page one of stock. The filter is serialised as JSON into every stock
 * request, and picking a new warehouse or state updates it and restarts paging through
 * filterByWarehouse. Rows accumulate in stockList across pages until a refresh or filter change
 * clears it, and the adapter gets the whole list after each page.
 */
package com.elneto.esh.fragment.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgSearchActivity;
import com.elneto.esh.adapter.inventory.OrganizeInventoryNewAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.InventoryFilterResulter;
import com.elneto.esh.domain.inventory.InventoryFilterBean;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStaffTypePop;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStatePop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织库存
 */

public class OrganizeInventoryFragment extends BaseAnnotationFragment implements XListView.IXListViewListener{
    /**
     * Package-visible so the view binder in this package can assign these fields on bind and null
     * them on unbind.
     */
    XListView list_view;
    ImageView tv_goSearch;

    CheckBox img_arrow;
    CheckBox img_arrow_type;
    TextView tv_select_war;
    RelativeLayout rl_select_war;
    RelativeLayout rl_select_state;
    TextView tv_select_state;


    /**
     * Created in initView; addListneer dereferences both popups without null checks, so initView
     * has to run before it.
     */
    private OrganizeInventoryNewAdapter adapter;
    private InventorySelectStatePop statePop;
    private InventorySelectStaffTypePop staffTypePop;

    /**
     * staffType holds the id last picked in the warehouse popup, starting at "1"; warehouseName is
     * that pick's label.
     */
    private String staffType = "1";
    private String warehouseName = "";
    private String condition = "";
    /**
     * Sent as the warehouseid parameter of every stock request; set from the first warehouse by
     * loadFilters and replaced by filterByWarehouse.
     */
    private String warehouseId;
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockList=new ArrayList<>();
    private String searchKey ="";
    /**
     * 1-based page number; onRefresh and filterByWarehouse reset it to 1, and onLoadMore
     * increments it before requesting.
     */
    private int pageIndex = 1;
    /**
     * Serialised to JSON for the condition parameter; it carries the selected warehouse and state
     * id lists.
     */
    private InventoryFilterResulter filter = new InventoryFilterResulter();
    /**
     * Filter options from loadFilters; they stay null until that request succeeds and are handed
     * to the popups each time one opens.
     */
    private List<BaseFilter> stateList;
    private List<BaseFilter> warehouseList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_organize_inventory;
    }

    @Override
    public void initView() {
        // Enables pull-to-refresh and load-more with this fragment as the listener, so onRefresh
        // and onLoadMore below drive paging.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        adapter = new OrganizeInventoryNewAdapter(mContext);
        list_view.setAdapter(adapter);
        statePop = new InventorySelectStatePop(mContext);
        staffTypePop = new InventorySelectStaffTypePop(mContext);
    }

    @Override
    public void initData() {
        // Paired with unregister in onDestroy; until then a "dismiss" event closes any open popup.
        EventBus.getDefault().register(this);
        // Stock is not requested here; loadFilters requests it once the defaults are in place.
        loadFilters();
    }

    @Override
    public void addListneer() {
        statePop.setSelectListener(new InventorySelectStatePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectedDepartmentId, List<String> selectedDepartmentName) {
                // An empty first id empties the list, so the serialised filter sends an empty
                // state list; otherwise the picked ids go in as given.
                if(!TextUtils.isEmpty(selectedDepartmentId.get(0))){
                    filter.setStateList(selectedDepartmentId);
                }else{
                    selectedDepartmentId.clear();
                    filter.setStateList(selectedDepartmentId);
                }
                dismissPopups();
                if (filter != null) {
                    filter.setStateList(selectedDepartmentId);
                    String condition = new Gson().toJson(filter);
                    tv_select_state.setText(selectedDepartmentName.get(0));
                    // Passes the current warehouseId back in, so only the state changes and paging
                    // restarts at page one.
                    filterByWarehouse(condition, warehouseId);
                }

            }

            @Override
            public void onDismiss() {
                statePop.dismiss();
                img_arrow_type.setChecked(true);
            }
        });
        staffTypePop.setSelectListener(new InventorySelectStaffTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectedDepartmentId, List<String> selectedDepartmentName) {
                dismissPopups();
                if (filter != null) {
                    filter.setWarehouseList(selectedDepartmentId);
                    String condition = new Gson().toJson(filter);
                    // The picked id becomes both the filter's warehouse list and, through
                    // filterByWarehouse, the warehouseid parameter. Example: picking id W2 named
                    // Main labels the selector Main, sets warehouseId to W2 and reloads page one.
                    staffType = selectedDepartmentId.get(0);
                    warehouseName = selectedDepartmentName.get(0);
                    tv_select_war.setText(warehouseName);
                    filterByWarehouse(condition, staffType);
                }
            }

            @Override
            public void onDismiss() {
                staffTypePop.dismiss();
                img_arrow.setChecked(true);
            }
        });
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 are shown, pageIndex becomes 3 and that page's rows are
        // appended to stockList.
        pageIndex++;
        loadStockList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Cleared before the request so page one is not appended after the old rows.
        stockList.clear();
        loadStockList();
    }



    public void onViewClicked(View view) {
        // All three click-bound views from the view binder route here and are told apart by id.
        switch (view.getId()) {
            case R.id.rg_staff:
                Intent intent = new Intent(mContext, InventoryOrgSearchActivity.class);
                // Hands the current warehouse id to the search screen under the key "warehouseid".
                intent.putExtra("warehouseid", warehouseId);
                startActivity(intent);
                break;
            case R.id.rl_select_war:
                // Options are handed over on every open so the popup shows what loadFilters last
                // received.
                staffTypePop.setTypes(warehouseList);
                // A tap on an open selector closes it instead; the arrow box stays unchecked while
                // its popup is showing.
                if (!staffTypePop.isShowing()) {
                    staffTypePop.showAsDropDown(tv_select_war);
                    img_arrow.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.rl_select_state:
                statePop.setStates(stateList);
                if (!statePop.isShowing()) {
                    statePop.showAsDropDown(tv_select_state);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any other message text is ignored.
        if (messageEvent.getMessage().equals("dismiss")) {
            dismissPopups();
        }
    }

    /**
     * Builds a GET from the user id, service network id, warehouse, search key, JSON filter, page
     * and a fixed page size of 20. On success the page is appended, and onFinished stops the
     * list's refresh and load-more indicators and hides the loading dialog.
     */
    private void loadStockList() {
        HttpRequestUtils.httpGet(ConstantValue.getOrgStockByUserUrl + getPreferences().getUserId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId()
                        + "&warehouseid=" + warehouseId + "&searchkey=" + searchKey + "&condition=" + new Gson().toJson(filter)
                        + "&pageIndex=" + pageIndex + "&pageSize=20", new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);

                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                        list_view.setRefreshTime(getResources().getString(R.string.currenttime));
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> productStock = bean.getResultValue().getProductStock();
                        List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = bean.getResultValue().getAccessoryStock();
                        //整机
                        if (productStock != null) {
                            if (bean.getResultValue().getType() == 2) {
                                for (int i = 0; i < productStock.size(); i++) {
                                    productStock.get(i).setTypeInt(2);
                                }
                                stockList.addAll(productStock);
                            }
                        }
                        //保件
                        if (accessoryStock != null) {
                            if (bean.getResultValue().getType() == 1) {
                                for (int i = 0; i < accessoryStock.size(); i++) {
                                    accessoryStock.get(i).setTypeInt(1);
                                }
                                stockList.addAll(accessoryStock);
                            }
                        }
                        // Emptiness is judged on the accumulated list, so an empty later page
                        // leaves earlier rows shown and load-more still enabled.
                        if (stockList == null || stockList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        // ResultCode -1 past page one is reported as no more data; on page one it
                        // gives no toast.
                        if (pageIndex != 1 && bean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }
                        // The display mode follows the stock type of the latest response, and the
                        // adapter receives the full accumulated list, not just this page.
                        adapter.setDisplayMode(bean.getResultValue().getStockType());
                        adapter.setItems(stockList);
                    }
                }

        );
    }

    /**
     * Fetches the warehouse and state options; only its success path starts the first stock
     * request.
     */
    private void loadFilters() {
        HttpRequestUtils.httpGet(ConstantValue.getOrgStockFilterByUserUrl + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // On failure no stock request follows, so the empty view is shown and
                        // load-more is turned off.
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
                        InventoryFilterBean bean= new Gson().fromJson(result,InventoryFilterBean.class);
                        stateList = bean.getResultValue().getStateList();
                        warehouseList = bean.getResultValue().getWarehouseList();
                        // The first warehouse is the default: its id becomes warehouseId, it is
                        // marked checked for the popup and its name fills the label. With no
                        // warehouses, warehouseId stays null.
                        if (warehouseList.size() != 0) {
                            warehouseId = warehouseList.get(0).getID();
                            warehouseList.get(0).setChecked(true);
                            tv_select_war.setText(warehouseList.get(0).getName());
                        }
                        // The first state is likewise marked checked for the popup.
                        if (stateList.size() != 0) {
                            stateList.get(0).setChecked(true);
                        }
                        List<String> warhouseIdList=new ArrayList<>();
                        // Only a non-empty first id goes into the filter; otherwise the filter's
                        // warehouse list is not set here. The state list below follows the same
                        // rule.
                        if(warehouseList.size() != 0 && !TextUtils.isEmpty(bean.getResultValue().getWarehouseList().get(0).getID())){
                            warhouseIdList.add(bean.getResultValue().getWarehouseList().get(0).getID());
                            filter.setWarehouseList(warhouseIdList);
                        }
                        List<String> stateIdList=new ArrayList<>();
                        if(stateList.size() != 0 && !TextUtils.isEmpty(bean.getResultValue().getStateList().get(0).getID())){
                            stateIdList.add(bean.getResultValue().getStateList().get(0).getID());
                            filter.setStateList(stateIdList);
                        }
                        // Page one is requested with the defaults just placed in the filter.
                        showLoadDialog();
                        loadStockList();
                    }

                }
        );
    }

    /**
     * Closes whichever popup is open and re-checks its arrow box; popups that are null or already
     * closed are skipped, so a call with nothing open does nothing.
     */
    public void dismissPopups() {
        if (statePop != null) {
            if (statePop.isShowing()) {
                statePop.dismiss();
                img_arrow_type.setChecked(true);
            }
        }
        if (staffTypePop != null) {
            if (staffTypePop.isShowing()) {
                staffTypePop.dismiss();
                img_arrow.setChecked(true);
            }
        }
    }

    /**
     * The staffType argument becomes warehouseId for the next request; the condition argument is
     * stored in the field, while the request rebuilds its condition from filter.
     */
    public void filterByWarehouse(String condition, String staffType) {
        this.warehouseId = staffType;
        this.condition = condition;
        showLoadDialog();
        // Resets to page one and clears the rows before loading, as onRefresh does, but with the
        // loading dialog shown.
        pageIndex = 1;
        stockList.clear();
        loadStockList();
    }


}
