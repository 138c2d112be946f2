/*
 * Shows a paged stock list for the user's service space, filtered by network, stock type and an
 * optional count range, and reloads it whenever a filter changes. At start, initData registers for
 * EventBus messages and fetches the filter options. Their first network and type entries become
 * the default filter, which is serialized as condition before the first page is requested. A
 * filter change resets pageIndex to 1, clears stockItems and calls loadStockList, either through
 * applyFilter or, for the count range, inline. Pull-to-refresh restarts at page 1, while load-more
 * asks for the next page; each response is appended to stockItems and the whole list is handed to
 * the adapter.
 */
package com.elneto.esh.activity.inventory;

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

public class InventoryNetNewActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Sent as the type query parameter; it starts at "1" and is replaced by the type popup's first
     * selected id.
     */
    private String type = "1";
    private String typeName = "" ;
    /**
     * JSON form of filterResulter sent with every list request. Editing filterResulter has no
     * effect on requests until it is serialized into this field again.
     */
    private String condition = "";
    private List<BaseFilter> netFilters;
    private List<BaseFilter> typeFilters;
    /**
     * Accumulates every page loaded since the last reset; the adapter always receives this whole
     * list, not just the latest page.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockItems = new ArrayList<>();
    private String searchKey = "";
    private NetInventoryAdapter inventoryAdapter;
    /**
     * 1-based page number; each request asks for 20 rows of this page.
     */
    private int pageIndex = 1;
    private InventorySelectStaffPop netSelectPop;
    private InventorySelectStaffTypePop typeSelectPop;
    /**
     * Compared with the literal 0x61 in onActivityResult, so both values must change together.
     */
    private final int requestCode = 0x61;
    private InventoryFilterResulter filterResulter = new InventoryFilterResulter();
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_select_net)
    TextView tv_select_net;
    @BindView(R.id.tv_select_type)
    TextView tv_select_type;
    @BindView(R.id.img_arrow)
    CheckBox img_arrow;
    @BindView(R.id.img_arrow_type)
    CheckBox img_arrow_type;
    @BindView(R.id.ll_num_input)
    LinearLayout ll_num_input;
    @BindView(R.id.et_num_end)
    EditText et_num_end;
    @BindView(R.id.et_num_start)
    EditText et_num_start;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_net_new;
    }

    /**
     * Dereferences netSelectPop and typeSelectPop, so it relies on initView having created them
     * first.
     */
    @Override
    public void addListneer() {
        netSelectPop.setSelectListener(new InventorySelectStaffPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> contents) {
                // An empty first id becomes an empty network list rather than a list holding a
                // blank id, and the caller's ids list itself is cleared. Example: ["7"] is sent as
                // ["7"], while [""] is sent as an empty list.
                if (!TextUtils.isEmpty(ids.get(0))) {
                    filterResulter.setNetWorkList(ids);
                } else {
                    ids.clear();
                    filterResulter.setNetWorkList(ids);
                }
                dismissPopups();
                if (filterResulter != null) {
                    Gson gson = new Gson();
                    String condition = gson.toJson(filterResulter);
                    // The label shows only the first content, even when more ids are kept.
                    tv_select_net.setText(contents.get(0));
                    applyFilter(condition, type);
                }
            }

            @Override
            public void onDismiss() {
                dismissPopups();
            }
        });
        typeSelectPop.setSelectListener(new InventorySelectStaffTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> contents) {
                dismissPopups();
                if (filterResulter != null) {
                    Gson gson = new Gson();
                    // filterResulter is not edited here, so on reload only the type query
                    // parameter differs from the previous request.
                    String condition = gson.toJson(filterResulter);
                    type = ids.get(0);
                    typeName = contents.get(0);
                    tv_select_type.setText(typeName);
                    applyFilter(condition, type);
                }
            }

            @Override
            public void onDismiss() {
                dismissPopups();
            }
        });
    }

    private void loadStockList() {
        // Builds every query value into the URL, including the JSON condition; the page size is
        // fixed at 20 and pageIndex selects the page.
        String url = ConstantValue.getNetWorkStockUrl +  getPreferences().getServiceSpaceId() + "&searchKey=" + searchKey + "&type=" + type +
                "&condition=" + condition + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&pageIndex=" + pageIndex + "&pageSize=20&userId="+getPreferences().getUserId() ;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Stops both the refresh and the load-more indicators, since this callback does
                // not know which gesture started the request, then closes the loading dialog.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                list_view.setRefreshTime(getResources().getString(R.string.just));
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                OrganizeInventoryBean bean = gson.fromJson(result, OrganizeInventoryBean.class);
                List<OrganizeInventoryBean.ResultValueBean.Bean> productStocks = bean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStocks = bean.getResultValue().getAccessoryStock();
                // The result's type decides which list is used. Type 2 keeps productStock tagged
                // with typeInt 2, type 1 keeps accessoryStock tagged with 1, and any other type
                // appends nothing. Example: type 1 with 5 accessory rows adds 5 items tagged 1 and
                // ignores productStock.
                if (productStocks != null && bean.getResultValue().getType() == 2) {       //产品
                    for (int i = 0; i < productStocks.size(); i++) {

                        productStocks.get(i).setTypeInt(2);

                    }
                    stockItems.addAll(productStocks);
                }
                if (accessoryStocks != null && bean.getResultValue().getType() == 1) {       //配件
                    for (int i = 0; i < accessoryStocks.size(); i++) {

                        accessoryStocks.get(i).setTypeInt(1);

                    }
                    stockItems.addAll(accessoryStocks);
                }

                // Decided on the accumulated list, so when a later page returns nothing, the
                // earlier rows keep load-more enabled; only an empty first page shows the empty
                // view.
                if (stockItems == null || stockItems.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // A resultCode of -1 brings up the no-more toast only past the first page.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.net_empty_more);
                }
                inventoryAdapter.setItems(stockItems);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // stockItems and the adapter stay as they were; only load-more is disabled and the
                // empty view is shown.
                list_view.setPullLoadEnable(false);
                showEmptyView();
            }
        });
    }

    /**
     * netFilters and typeFilters stay null until this request succeeds; the type popup and
     * onActivityResult both read them.
     */
    private void loadFilterOptions() {
        String url = ConstantValue.getNetWorkStockFilterUrl + getPreferences().getServiceSpaceId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                InventoryFilterBean bean = gson.fromJson(result, InventoryFilterBean.class);
                netFilters = bean.getResultValue().getNetWorkList();
                typeFilters = bean.getResultValue().getTypeList();
                // Marks the first entry of each list as checked; these same objects are later
                // passed to the network list screen and to the type popup.
                if (netFilters.size() != 0) {
                    netFilters.get(0).setChecked(true);
                }
                if (typeFilters.size() != 0) {
                    typeFilters.get(0).setChecked(true);
                }
                List<String> netIds = new ArrayList<>();
                // The first id goes into filterResulter only when it is non-empty; otherwise that
                // list is left as filterResulter already had it.
                if (netFilters.size() != 0 && !TextUtils.isEmpty(bean.getResultValue().getNetWorkList().get(0).getID())) {
                    netIds.add(bean.getResultValue().getNetWorkList().get(0).getID());
                    filterResulter.setNetWorkList(netIds);
                }
                List<String> typeIds = new ArrayList<>();
                if (typeFilters.size() != 0 && !TextUtils.isEmpty(bean.getResultValue().getTypeList().get(0).getID())) {
                    typeIds.add(bean.getResultValue().getTypeList().get(0).getID());
                    filterResulter.setTypeList(typeIds);
                }
                // The first list request waits for the filter options, so it goes out with the
                // default filter in condition.
                pageIndex = 1;
                condition = gson.toJson(filterResulter);
                loadStockList();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure no list request is made, so the screen stays empty until a refresh.
                showEmptyView();
            }
        });
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; onMessageEvent needs this registration to
        // receive the dismiss message.
        EventBus.getDefault().register(this);
        loadFilterOptions();
    }


    @Override
    public void initView() {
        // Refresh and load-more gestures call back onRefresh and onLoadMore on this activity.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        inventoryAdapter = new NetInventoryAdapter(mContext);
        list_view.setAdapter(inventoryAdapter);
        netSelectPop = new InventorySelectStaffPop(mContext);
        typeSelectPop = new InventorySelectStaffTypePop(mContext);
    }

    /**
     * Any posted MessageEvent whose text is "dismiss" closes both popups; delivery happens on the
     * main thread, where views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {
            dismissPopups();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Clearing before the request makes the list restart, instead of appending page 1 again
        // after the old rows.
        stockItems.clear();
        loadStockList();
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 this requests page 3, and its rows are appended after those
        // already in stockItems.
        pageIndex++;
        loadStockList();
    }
    @OnClick({R.id.back_button, R.id.ll_select_net, R.id.ll_select_type,R.id.iv_search_stock, R.id.toggle_num_input, R.id.confirm_num})
    public void onViewClicked(View view) {
        Intent intent;
        // All six bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.ll_select_net:
                 intent = new Intent(mContext,InventoryNetListActivity.class);
                 // netFilters is sent with its checked flags, and the chosen entry comes back in
                 // onActivityResult under requestCode.
                 intent.putExtra("data", (Serializable) netFilters);
                 intent.putExtra("title","网点");
                startActivityForResult(intent, requestCode);
                break;
            case R.id.ll_select_type:
                // The popup opens below tv_select_net. Its arrow box is unchecked while the popup
                // is open and rechecked by dismissPopups, so checked means closed.
                typeSelectPop.setTypes(typeFilters);
                if (!typeSelectPop.isShowing()) {
                    typeSelectPop.showAsDropDown(tv_select_net);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.iv_search_stock:
                intent = new Intent(mContext,InventoryNetSearchActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.toggle_num_input:
                // A second press hides the count panel only when both bounds are empty, so typed
                // bounds keep it visible.
                if (!ll_num_input.isShown()) {
                    ll_num_input.setVisibility(View.VISIBLE);
                } else {
                    String numStart = et_num_start.getText().toString();
                    String numEnd = et_num_end.getText().toString();
                    if (!TextUtils.isEmpty(numStart) || !TextUtils.isEmpty(numEnd)) {

                    } else {
                        ll_num_input.setVisibility(View.GONE);
                    }

                }
                break;
            case R.id.confirm_num:
                String numStart = et_num_start.getText().toString();
                String numEnd = et_num_end.getText().toString();

                // Empty bounds hide the panel but are still stored as empty strings, replacing any
                // earlier bounds in the next request.
                if (TextUtils.isEmpty(numStart) && TextUtils.isEmpty(numEnd)) {
                    ll_num_input.setVisibility(View.GONE);
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                filterResulter.setCount1(numStart);
                filterResulter.setCount2(numEnd);
                condition = new Gson().toJson(filterResulter);
                pageIndex = 1;
                stockItems.clear();
                loadStockList();
                break;
        }
    }

    /**
     * Closes both popups and checks both arrow boxes, whether or not either popup was showing.
     */
    public void dismissPopups() {
        if (netSelectPop != null) {
            netSelectPop.dismiss();
            img_arrow.setChecked(true);
        }
        if (typeSelectPop != null) {
            typeSelectPop.dismiss();
            img_arrow_type.setChecked(true);
        }
    }

    /**
     * Unlike the count confirm path, this also shows the loading dialog, which the list request's
     * onFinished hides.
     */
    public void applyFilter(String condition,String type) {
        this.type = type;
        this.condition = condition;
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

    /**
     * 为跳转到网点列表的 result
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first returned entry is taken as the selection, with the same empty-id rule as the
        // network popup.
        if (requestCode == 0x61 && resultCode == RESULT_OK) {
            List<BaseFilter> baseFilters = (List<BaseFilter>) data.getSerializableExtra("list");
            List<String> ids = new ArrayList<>();
            ids.add(baseFilters.get(0).getID());
            if (!TextUtils.isEmpty(ids.get(0))) {
                filterResulter.setNetWorkList(ids);
            } else {
                ids.clear();
                filterResulter.setNetWorkList(ids);
            }
            Gson gson = new Gson();
            String condition = gson.toJson(filterResulter);
            tv_select_net.setText(baseFilters.get(0).getName());
            applyFilter(condition,type);

            // Runs after the reload has started. It moves the checked flag in netFilters to the
            // entry whose id matches, so the next launch of the list receives the new selection.
            for (int i = 0; i < netFilters.size(); i++) {
                if (baseFilters.get(0).getID().equals(netFilters.get(i).getID())) {
                    netFilters.get(i).setChecked(true);
                } else {
                    netFilters.get(i).setChecked(false);
                }
            }
        }

    }
}
