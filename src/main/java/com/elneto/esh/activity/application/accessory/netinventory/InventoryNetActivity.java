/*
 * Shows a paged stock list, filtered by one selected network, one stock type and an optional count
 * range. loadFilters fetches the network and type choices, marks the first of each, writes their
 * ids into the shared filter and loads page 1. A network choice returns through onActivityResult
 * from a list screen, and a type choice comes from a dropdown popup. The count range comes from
 * two edit texts. Each change resets pageIndex to 1 and calls loadStockList, which sends filter as
 * JSON and either replaces or appends rows. initView must create the popups before addListneer
 * attaches listeners to them.
 */
package com.elneto.esh.activity.application.accessory.netinventory;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.netinventory.NetInventoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.InventoryFilterBean;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStaffPop;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStaffTypePop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The list listener interface routes pull-to-refresh to onRefresh and pull-at-end to onLoadMore.
 */
public class InventoryNetActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_select_net)
    TextView tv_select_net;
    @BindView(R.id.tv_select_type)
    TextView tv_select_type;
    /**
     * dismissPopups sets this box to checked. Nothing in this class sets it unchecked.
     */
    @BindView(R.id.img_arrow)
    CheckBox img_arrow;//箭头图标状态显示
    @BindView(R.id.img_arrow_type)
    CheckBox img_arrow_type;
    @BindView(R.id.ll_num_input)
    LinearLayout ll_num_input;
    @BindView(R.id.et_num_end)
    EditText et_num_end;
    @BindView(R.id.et_num_start)
    EditText et_num_start;

    /**
     * Sent as the type query parameter. The type popup replaces it with the first selected value,
     * and it is also passed to the search screen.
     */
    private String inventoryType = "1";//配件库存默认
    private String selectedTypeName = "";//选择类型的名称
    private String filterJson = "";
    /**
     * Accumulates rows across pages and is cleared when page 1 arrives. The adapter is given this
     * same list after each load.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockList = new ArrayList<>();
    /**
     * Shared query state: the network id list, type id list and count range. Every stock request
     * serializes it whole as the condition parameter.
     */
    private InventoryFilterResulter filter = new InventoryFilterResulter();
    private String searchKey = "";
    /**
     * Stays null until loadFilters succeeds. Its checked flags mirror the current network choice
     * and travel to the list screen.
     */
    private List<BaseFilter> networkFilters;//网点列表
    private List<BaseFilter> typeFilters;//库存类型

    /**
     * Page numbers start at 1. Page 1 means the response replaces stockList, and any higher page
     * appends to it.
     */
    private int pageIndex = 1;
    private NetInventoryAdapter adapter;

    private InventorySelectStaffPop staffPop;
    private InventorySelectStaffTypePop staffTypePop;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Ties the startActivityForResult in onViewClicked to the check in onActivityResult.
     */
    private final int requestCode = 97;

    /**
     * Dereferences staffPop and staffTypePop, so it must run after initView has created them.
     */
    @Override
    public void addListneer() {
        staffPop.setSelectListener(new InventorySelectStaffPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> networkIds, List<String> networkNames) {
                // Expects at least one id. Only the first is used, and an empty first id becomes
                // an empty list, not a list holding an empty string.
                if (!TextUtils.isEmpty(networkIds.get(0))) {
                    filter.setNetWorkList(networkIds);
                } else {
                    networkIds.clear();
                    filter.setNetWorkList(networkIds);
                }
                dismissPopups();
                if (filter != null) {
                    // This local shadows the field. applyFilter then stores it and reloads page 1.
                    String filterJson = new Gson().toJson(filter);
                    tv_select_net.setText(networkNames.get(0));
                    applyFilter(filterJson, inventoryType);
                }

            }

            @Override
            public void onDismiss() {
                dismissPopups();
            }


        });
        staffTypePop.setSelectListener(new InventorySelectStaffTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> typeValues, List<String> typeNames) {

                dismissPopups();
                if (filter != null) {
                    String filterJson = new Gson().toJson(filter);
                    // inventoryType is not part of filter; it travels as the separate type
                    // parameter, so the JSON captured above is unaffected by this change.
                    inventoryType = typeValues.get(0);//参数
                    selectedTypeName = typeNames.get(0);//显示名
                    tv_select_type.setText(selectedTypeName);
                    applyFilter(filterJson, inventoryType);
                }
            }

            @Override
            public void onDismiss() {
                dismissPopups();
            }


        });
    }

    @Override
    public void initData() {
        // Subscribes onMessageEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        loadFilters();
    }

    @Override
    public void initView() {
        // The title bar's search icon opens the search screen and passes the current inventory
        // type to it.
        tl.setBackVisible(false).setRight3Image(R.drawable.my_search_icon).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {

            @Override
            public void onRight3Click() {
                Intent intent = new Intent(mContext, InventoryNetSearchActivity.class);
                intent.putExtra("type", inventoryType);
                startActivity(intent);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves stockList non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new NetInventoryAdapter(mContext);
        list_view.setAdapter(adapter);
        staffPop = new InventorySelectStaffPop(mContext);
        staffTypePop = new InventorySelectStaffTypePop(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_netwrok_staff_stock;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == InventoryNetActivity.this.requestCode) {
            if (resultCode == RESULT_OK) {

                // The list screen is expected to return its selection under "list". The data is
                // read only on RESULT_OK.
                List<BaseFilter> list = (List<BaseFilter>) data.getSerializableExtra("list");

                List<String> ids = new ArrayList<>();
                ids.add(list.get(0).getID());
                if (!TextUtils.isEmpty(ids.get(0))) {
                    filter.setNetWorkList(ids);
                } else {
                    ids.clear();
                    filter.setNetWorkList(ids);
                }
                tv_select_net.setText(list.get(0).getName());
                String filterJson = new Gson().toJson(filter);
                applyFilter(filterJson, inventoryType);
                // For example, if the returned id equals the id at index 2, only index 2 stays
                // checked. The list screen then opens with that entry marked.
                for (int i = 0; i < networkFilters.size(); i++) {
                    if (list.get(0).getID().equals(networkFilters.get(i).getID())) {
                        networkFilters.get(i).setChecked(true);
                    } else {
                        networkFilters.get(i).setChecked(false);
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page. Its rows are appended because pageIndex is no longer 1.
        pageIndex++;
        loadStockList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // A "dismiss" message posted on the bus closes both popups on the main thread.
        if (messageEvent.getMessage().equals("dismiss")) {
            dismissPopups();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1, so the response replaces the existing rows.
        pageIndex = 1;
        loadStockList();
    }

    @OnClick({R.id.net_work_button, R.id.type_button, R.id.number_toggle_button, R.id.search_number_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the network choices with their checked flags. The cast relies on the list
            // being Serializable, which holds for the ArrayList Gson builds for List fields.
            case R.id.net_work_button:
                Intent intent = new Intent(mContext, InventoryNetListActivity.class);
                intent.putExtra("data", (Serializable) networkFilters);
                intent.putExtra("title", "网点");
                startActivityForResult(intent, requestCode);

                break;
            case R.id.type_button:
                // Refreshes the type choices on every tap and toggles the popup, which drops down
                // below the network label.
                staffTypePop.setTypes(typeFilters);
                if (!staffTypePop.isShowing()) {
                    staffTypePop.showAsDropDown(tv_select_net);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissPopups();
                }

                break;
            case R.id.number_toggle_button:
                // If the range row is visible, both fields are cleared before they are read, so
                // count1 and count2 become empty strings. The row is hidden and page 1 reloads
                // without a range. If the row is hidden, it is only shown and nothing reloads.
                if (ll_num_input.isShown()) {
                    et_num_start.setText("");
                    et_num_end.setText("");

                    String numberStart = et_num_start.getText().toString();
                    String numberEnd = et_num_end.getText().toString();
                    ll_num_input.setVisibility(View.GONE);
                    filter.setCount1(numberStart);
                    filter.setCount2(numberEnd);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadStockList();
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.search_number_button: {
                String numberStart = et_num_start.getText().toString();
                String numberEnd = et_num_end.getText().toString();
                // The row stays visible while either bound is set. Bounds are sent as typed: start
                // "5" and end "" give count1 "5" and count2 "".
                if (TextUtils.isEmpty(numberStart) && TextUtils.isEmpty(numberEnd)) {
                    ll_num_input.setVisibility(View.GONE);
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                filter.setCount1(numberStart);
                filter.setCount2(numberEnd);
                pageIndex = 1;
                showLoadingDialog();
                loadStockList();
                break;
            }

            default:
                break;
        }
    }

    /**
     * 执行查询
     */
    private void loadStockList() {
        // The page size is fixed at 20, and the condition is the JSON of the whole filter at call
        // time.
        String url1 = ConstantValue.getNetWorkStockUrl + getPreferences().getServiceSpaceId() + "&searchKey=" + searchKey +
                "&type=" + inventoryType + "&condition=" + new Gson().toJson(filter) +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&pageIndex=" + pageIndex + "&pageSize=" + 20 + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url1, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // After a failure, load-more is disabled and the empty view shown. The finish
                // handler below still stops the list's refresh indicators.
                list_view.setPullLoadEnable(false);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing only on page 1 makes refresh and filter changes replace the rows, while
                // load-more appends.
                if (pageIndex == 1) {
                    stockList.clear();
                }
                OrganizeInventoryBean organizeInventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                List<OrganizeInventoryBean.ResultValueBean.Bean> productStocks = organizeInventoryBean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = organizeInventoryBean.getResultValue().getAccessoryStock();
                // Only the list matching the response's type is kept. Type 2 adds productStock
                // rows tagged 2, and type 1 adds accessoryStock rows tagged 1, so each row records
                // which list it came from.
                if (productStocks != null && organizeInventoryBean.getResultValue().getType() == 2) {
                    for (int i = 0; i < productStocks.size(); i++) {
                        productStocks.get(i).setTypeInt(2);
                    }
                    stockList.addAll(productStocks);
                }
                if (accessoryStock != null && organizeInventoryBean.getResultValue().getType() == 1) {
                    for (int i = 0; i < accessoryStock.size(); i++) {
                        accessoryStock.get(i).setTypeInt(1);
                    }
                    stockList.addAll(accessoryStock);
                }
                // This checks the accumulated list. After a later page returns nothing, earlier
                // rows stay visible and load-more stays enabled.
                if (stockList == null ||
                        stockList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // A resultCode of -1 raises a toast only on later pages. A failed first page shows
                // just the empty view.
                if (pageIndex != 1 && organizeInventoryBean.getResultCode() == -1) {
                    showToast(R.string.load_error);
                }
                // The adapter always receives the whole accumulated list, not only the new page.
                adapter.setData(stockList);
            }

        });
    }

    /**
     * Called once from initData. On success it seeds the filter and starts the first stock load.
     * On failure no stock load is made and the empty view is shown.
     */
    private void loadFilters() {
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStockFilterUrl + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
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
                InventoryFilterBean inventoryFilterBean = new Gson().fromJson(result, InventoryFilterBean.class);
                networkFilters = inventoryFilterBean.getResultValue().getNetWorkList();
                typeFilters = inventoryFilterBean.getResultValue().getTypeList();
                // The first network and type are marked checked, so the list screen and the type
                // popup open with them selected.
                if (networkFilters.size() != 0) {
                    networkFilters.get(0).setChecked(true);//默认选中第一个网点
                }
                if (typeFilters.size() != 0) {
                    typeFilters.get(0).setChecked(true);//默认选中第一个
                }
                List<String> netWorks = new ArrayList<>();
                if (networkFilters.size() != 0 && !TextUtils.isEmpty(inventoryFilterBean.getResultValue().getNetWorkList().get(0).getID())) {//网点ID列表
                    netWorks.add(inventoryFilterBean.getResultValue().getNetWorkList().get(0).getID());
                    filter.setNetWorkList(netWorks);
                }
                List<String> types = new ArrayList<>();
                if (typeFilters.size() != 0 && !TextUtils.isEmpty(inventoryFilterBean.getResultValue().getTypeList().get(0).getID())) {//类型ID列表
                    types.add(inventoryFilterBean.getResultValue().getTypeList().get(0).getID());
                    // The filter gets a copy of the type list, so clearing types just below leaves
                    // the filter's type list intact.
                    filter.setTypeList(new ArrayList<>(types));
                }

                pageIndex = 1;
                types.clear();
                loadStockList();


            }
        });
    }

    /**
     * Stores the chosen type and JSON, shows the loading dialog and reloads from page 1.
     */
    public void applyFilter(String filterJson, String type) {//筛选条件
        inventoryType = type;
        this.filterJson = filterJson;
        showLoadingDialog();
        pageIndex = 1;
        loadStockList();
    }

    /**
     * The null checks cover calls made before initView has created the popups. Each existing popup
     * is dismissed and its arrow box set to checked.
     */
    public void dismissPopups() {
        if (this.staffPop != null) {
            this.staffPop.dismiss();
            img_arrow.setChecked(true);
        }
        if (this.staffTypePop != null) {
            this.staffTypePop.dismiss();
            img_arrow_type.setChecked(true);
        }

    }

}
