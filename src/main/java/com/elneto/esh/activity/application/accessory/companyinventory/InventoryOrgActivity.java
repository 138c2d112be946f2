/*
 * Shows a paged stock list for one warehouse, filtered by warehouse, state and a count range, with
 * the data loaded over HTTP. initData registers for events and fetches the filter options. A
 * successful fetch preselects the first warehouse and state, seeds filterResult and requests the
 * first page. Each later change reloads through loadStockData from page 1, whether it comes from a
 * popup selection, the count range, pull-to-refresh, refreshByCondition or a return to the screen;
 * onLoadMore asks for the next page. The shared state is filterResult, serialized into every
 * request, together with warehouseId, pageIndex and stockList, which accumulates pages for the
 * adapter.
 */
package com.elneto.esh.activity.application.accessory.companyinventory;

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
import com.elneto.esh.adapter.application.accessory.companyinventory.OrganizeInventoryAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.InventoryFilterBean;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.popanddialog.application.accessory.companyinventory.InventorySelectTypePop;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStatePop;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 公司库存
 */
public class InventoryOrgActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    /**
     * Not private because the generated binder in the same package assigns these fields directly.
     */
    ImageView img_create;
    XListView list_view;

    /**
     * Used as arrow indicators: each is unchecked while its popup is open and checked again when
     * that popup is dismissed.
     */
    CheckBox img_arrow;
    CheckBox img_arrow_type;

    /**
     * Both lists stay null until loadFilterData succeeds, so opening a popup before that hands it
     * null.
     */
    private List<BaseFilter> stateFilters;
    private List<BaseFilter> warehouseFilters;

    private OrganizeInventoryAdapter inventoryAdapter;
    private InventorySelectStatePop statePop;
    //库房选择
    private InventorySelectTypePop typePop;
    private String searchType = "1";
    private String warehouseName = "";
    private String warehouseId;
    private String conditionJson = "";
    /**
     * Accumulates items across pages; it is emptied only when a response arrives while pageIndex
     * is 1.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockList = new ArrayList<>();

    private String searchKey = "";

    /**
     * One-based page number sent with every stock request.
     */
    private int pageIndex = 1;
    /**
     * Serialized with Gson into the condition parameter of each stock request, and also passed to
     * the lower-limit screen.
     */
    private InventoryFilterResulter filterResult = new InventoryFilterResulter();
    private int stockType = 0;
    private InventoryFilterBean.ResultValueBean resultValue;
    private String requestUrl = "";
    private ListPopupWindow listPopupWindow;
    private List<String> moreOperations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_org;
    }

    /**
     * One handler serves four bound views and dispatches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Acts as a toggle. If the count row is visible, both bounds are cleared, the row is
            // hidden and page 1 reloads without a count filter. Otherwise the row is only revealed
            // and nothing is reloaded.
            case R.id.ll_clear_num: {
                if (ll_num_input.isShown()) {
                    et_num_start.setText("");
                    et_num_end.setText("");
                    // Reading the fields back after clearing them stores empty strings as the
                    // bounds.
                    String numStart = et_num_start.getText().toString();
                    String numEnd = et_num_end.getText().toString();
                    ll_num_input.setVisibility(View.GONE);
                    filterResult.setCount1(numStart);
                    filterResult.setCount2(numEnd);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadStockData();
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
            }
            break;
            // The row is hidden only when both bounds are empty, but the reload happens either
            // way. Example: start "5" and end "" keep the row visible and send count1 "5" and
            // count2 "".
            case R.id.tv_search_num:
                String numStart = et_num_start.getText().toString();
                String numEnd = et_num_end.getText().toString();
                if (TextUtils.isEmpty(numStart) && TextUtils.isEmpty(numEnd)) {
                    ll_num_input.setVisibility(View.GONE);
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                filterResult.setCount1(numStart);
                filterResult.setCount2(numEnd);
                pageIndex = 1;
                showLoadingDialog();
                loadStockData();
                break;
            case R.id.rl_select_war:
                // The popup gets the current list each time, so it reflects checked flags set by
                // loadFilterData.
                typePop.updateData(warehouseFilters);
                if (!typePop.isShowing()) {
                    typePop.showAsDropDown(tv_select_war);
                    img_arrow.setChecked(false);
                } else {
                    // A second tap while the popup is showing closes it, which also re-checks its
                    // arrow.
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

    @Override
    public void addListneer() {
        img_create.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AllocationCreateActivity.class);
            // The value is null when the filters have not loaded yet.
            intent.putExtra("warehouseId", warehouseId);
            startActivity(intent);
        });
        statePop.setSelectListener(new InventorySelectStatePop.OnSelectLsitener() {

            @Override
            public void onSelected(List<String> ids, List<String> names) {
                // Calls get(0), so ids must hold at least one element. An empty first id clears
                // the list, so the serialized condition carries no state ids.
                if (!TextUtils.isEmpty(ids.get(0))) {
                    filterResult.setStateList(ids);
                } else {
                    ids.clear();
                    filterResult.setStateList(ids);
                }
                dismissPopups();
                if (filterResult != null) {
                    filterResult.setStateList(ids);
                    String resultJson = new Gson().toJson(filterResult);
                    // Only the first selected name is shown as the label.
                    tv_select_state.setText(names.get(0));
                    refreshByCondition(resultJson, warehouseId);
                }
            }

            @Override
            public void onDismiss() {
                statePop.dismiss();
                img_arrow_type.setChecked(true);
            }


        });
        typePop.setOnSelectListener(new InventorySelectTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names, List<Integer> types) {
                dismissPopups();
                if (filterResult != null) {
                    filterResult.setWarehouseList(ids);
                    String resultJson = new Gson().toJson(filterResult);
                    // The full id list goes into filterResult, but only the first selection
                    // becomes the current warehouse, name and stock type.
                    warehouseId = ids.get(0);
                    warehouseName = names.get(0);
                    stockType = types.get(0);
                    tv_select_war.setText(warehouseName);
                    refreshByCondition(resultJson, warehouseId);
                    if (stockType == 2 && getPreferences().getServiceNetworkType() != 1) {
                        img_create.setVisibility(View.GONE);
                    } else {
                        img_create.setVisibility(View.GONE);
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
    public void initData() {
        // Registered here and unregistered in onDestroy; onMessageEvent is the subscriber.
        EventBus.getDefault().register(this);
        // setOperation compares against this same literal, so the two strings must stay identical.
        moreOperations.add("\u8bbe\u7f6e\u5b89\u5168\u5e93\u5b58");
        loadFilterData();
    }

    @Override
    public void initView() {
        // The right-hand second icon opens the search screen for the current warehouse; the third
        // opens the more-operations menu below it.
        tl.setBackVisible(false).setRight2Image(R.mipmap.search).setRight3Image(R.mipmap.mord_list).setRight2Visible(true).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        Intent intent = new Intent(mContext, InventoryOrgSearchActivity.class);
                        intent.putExtra("warehouseid", warehouseId);
                        startActivity(intent);
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The menu opens only if it is not already showing, and it gets a fresh adapter
                // each time; the 10 dp vertical offset is converted to pixels.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    MoreOperationAdapter mMoreOperationAdapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(mMoreOperationAdapter);
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until loadStockData receives a non-empty list.
        list_view.setPullLoadEnable(false);
        inventoryAdapter = new OrganizeInventoryAdapter(mContext);
        list_view.setAdapter(inventoryAdapter);
        // The popups created here must exist before addListneer or onViewClicked use them.
        statePop = new InventorySelectStatePop(mContext);
        typePop = new InventorySelectTypePop(mContext);
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener((position) -> {
            setOperation(position);
        });
    }

    private void setOperation(int position) {
        // position indexes moreOperations; the chosen entry opens the lower-limit screen with the
        // current warehouse and the filter JSON.
        String componentName = moreOperations.get(position);
        if ("\u8bbe\u7f6e\u5b89\u5168\u5e93\u5b58".equals(componentName)) {
            Intent intent = new Intent(mContext, InventoryOrgSetLowerLimitChooseActivity.class);
            intent.putExtra("warehouseid", warehouseId);
            intent.putExtra("condition", new Gson().toJson(filterResult));
            startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only the "dismiss" message acts, closing any open popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {
            dismissPopups();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onError in loadStockData rolls it back if the
        // request fails.
        pageIndex++;
        loadStockData();
    }

    private void loadFilterData() {
        // Fetches the filter options for the current service space and network from the stored
        // preferences.
        HttpRequestUtils.httpGet(ConstantValue.getOrgStockFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                InventoryFilterBean bean = gson.fromJson(result, InventoryFilterBean.class);
                resultValue = bean.getResultValue();
                stateFilters = bean.getResultValue().getStateList();
                warehouseFilters = bean.getResultValue().getWarehouseList();
                // With an empty warehouse list, warehouseId keeps its previous value, which is
                // null on first load.
                if (warehouseFilters.size() != 0) {
                    warehouseId = warehouseFilters.get(0).getID();
                    stockType = warehouseFilters.get(0).getStockType();
                    warehouseFilters.get(0).setChecked(true);
                    tv_select_war.setText(warehouseFilters.get(0).getName());
                    if (stockType == 2) {
                        img_create.setVisibility(View.GONE);
                    } else {
                        img_create.setVisibility(View.GONE);
                    }
                }
                if (stateFilters.size() != 0) {
                    stateFilters.get(0).setChecked(true);
                }
                List<String> warehouseIds = new ArrayList<>();
                // Only a non-empty id is added, so an empty first id leaves filterResult without a
                // warehouse filter.
                if (warehouseFilters.size() != 0 && !TextUtils.isEmpty(bean.getResultValue().getWarehouseList().get(0).getID())) {
                    warehouseIds.add(bean.getResultValue().getWarehouseList().get(0).getID());
                    filterResult.setWarehouseList(warehouseIds);
                }
                List<String> stateIds = new ArrayList<>();
                if (stateFilters.size() != 0 && !TextUtils.isEmpty(bean.getResultValue().getStateList().get(0).getID())) {
                    stateIds.add(bean.getResultValue().getStateList().get(0).getID());
                    filterResult.setStateList(stateIds);
                }
                showLoadingDialog();
                loadStockData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the screen shows the empty view and load-more is turned off.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void loadStockData() {
        // The page size is fixed at 20, and the condition is the current filterResult serialized
        // to JSON.
        requestUrl = ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseid=" + warehouseId + "&searchkey=" + searchKey + "&condition=" + new Gson().toJson(filterResult) + "&pageIndex=" + pageIndex + "&pageSize=20";
        // Captured so onError can tell whether pageIndex has changed since this request was sent.
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener(){


            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are stopped whatever triggered the load, and the loading dialog
                // is hidden.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // This checks the current pageIndex rather than requestedPage.
                if (pageIndex == 1) {
                    stockList.clear();
                }
                OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                List<OrganizeInventoryBean.ResultValueBean.Bean> ps = bean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> as = bean.getResultValue().getAccessoryStock();
                // The response's type selects which list is used: type 2 takes product stock and
                // type 1 takes accessory stock. Each item is tagged with that type, and any other
                // type adds nothing.
                if (ps != null && bean.getResultValue().getType() == 2) {
                    for (int i = 0; i < ps.size(); i++) {
                        ps.get(i).setTypeInt(2);
                    }
                    stockList.addAll(ps);
                }

                if (as != null && bean.getResultValue().getType() == 1) {
                    for (int i = 0; i < as.size(); i++) {
                        as.get(i).setTypeInt(1);
                    }
                    stockList.addAll(as);
                }
                // Load-more is enabled whenever the accumulated list is non-empty.
                if (stockList == null || stockList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                // A result code of -1 on a page after the first shows the no-more-data toast.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                // The display mode comes from the response's stock type, and the adapter always
                // receives the whole accumulated list.
                inventoryAdapter.setDisplayMode(bean.getResultValue().getStockType());
                inventoryAdapter.setData(stockList);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Example: load-more moves pageIndex from 2 to 3, and that request fails while
                // pageIndex is still 3, so it goes back to 2 and the next load-more asks for page
                // 3 again. If a refresh has reset pageIndex to 1 in the meantime, nothing changes,
                // and a failed page 1 keeps 1.
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1, and stockList is replaced when that response
        // arrives.
        pageIndex = 1;
        loadStockData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, using the current filter from page 1.
        pageIndex = 1;
        showLoadingDialog();
        loadStockData();
    }

    /**
     * Closes whichever popup is open and re-checks its arrow; the null checks allow calling it
     * before initView has created the popups.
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
     * 综合查询
     *
     * @param conditionJson
     * @param warehouseId
     */
    public void refreshByCondition(String conditionJson, String warehouseId) {
        // The stored warehouseId is the one loadStockData, the create screen and the search screen
        // read; the list then reloads from page 1.
        this.warehouseId = warehouseId;
        this.conditionJson = conditionJson;
        showLoadingDialog();
        pageIndex = 1;
        loadStockData();
    }

    /**
     * Bound by the generated binder, so like the fields above they must stay accessible from the
     * same package.
     */
    EditText et_num_end;
    EditText et_num_start;
    LinearLayout ll_num_input;
    TextView tv_select_war;
    RelativeLayout rl_select_war;
    RelativeLayout rl_select_state;
    TextView tv_select_state;
    TitleLayout tl;
}
