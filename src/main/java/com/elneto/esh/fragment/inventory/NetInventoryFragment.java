/*
 * Shows a paged, pull-to-refresh list of stock for a service network, filtered by network and by
 * item type. initData registers for EventBus messages and requests the filter options; a
 * successful options response preselects the first entries and triggers the first stock load.
 * Choices from the network popup, the type popup or the network list screen all go through
 * applyFilter. applyFilter resets paging and reloads. loadStock reads shared fields (type,
 * condition, searchKey, pageIndex) to build its request, and appends the rows to stockList.
 * addListneer uses the popups created in initView, so initView has to run first.
 */
package com.elneto.esh.fragment.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.netinventory.InventoryNetListActivity;
import com.elneto.esh.activity.application.accessory.netinventory.InventoryNetSearchActivity;
import com.elneto.esh.adapter.application.accessory.netinventory.NetInventoryAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.InventoryFilterResulter;
import com.elneto.esh.domain.inventory.InventoryFilterBean;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.utils.Preferences;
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

public class NetInventoryFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_select_net;
    TextView tv_select_type;
    CheckBox img_arrow;
    CheckBox img_arrow_type;
    /**
     * Sent as the type query parameter and passed to the search screen; replaced when the type
     * popup reports a selection.
     */
    private String type = "1";// 1 配件 2 物品
    private String typeName = "";
    /**
     * JSON form of filterResulter, set only by applyFilter; it stays empty for the first load
     * started from loadFilters.
     */
    private String condition = "";
    private NetInventoryAdapter adapter;
    /**
     * Rows accumulated across pages; cleared by onRefresh and applyFilter, and handed to the
     * adapter whole after every response.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockList = new ArrayList<>();
    private String searchKey = "";// 搜索关键字
    /**
     * One-based page number sent with a fixed page size of 20.
     */
    private int pageIndex = 1;//第几页

    private Preferences preferences;
    private InventorySelectStaffPop netPop;
    private InventorySelectStaffTypePop typePop;
    /**
     * Both are filled only when the filter request succeeds and stay null until then; netWorkList
     * goes to the network list screen and typeList to the type popup.
     */
    private List<BaseFilter> netWorkList, typeList;

    /**
     * Same value as the literal checked in onActivityResult.
     */
    private final int requestCode = 97;
    /**
     * Current network and type id selections, serialized with Gson into the condition parameter.
     */
    private InventoryFilterResulter filterResulter = new InventoryFilterResulter();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_net_inventory;
    }


    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so dismiss messages reach this fragment
        // for its whole lifetime.
        EventBus.getDefault().register(this);
        preferences = new Preferences(getActivity());
        // The first stock load waits until this request succeeds.
        loadFilters();
    }

    @Override
    public void initView() {
        // Pulling down calls onRefresh; scrolling to the end calls onLoadMore.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        adapter = new NetInventoryAdapter(mContext);
        list_view.setAdapter(adapter);
        netPop = new InventorySelectStaffPop(mContext);
        typePop = new InventorySelectStaffTypePop(mContext);

    }

    @Override
    public void addListneer() {

        //网点
        netPop.setSelectListener(new InventorySelectStaffPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names) {
                // ids must hold at least one entry. An empty first id leaves the network filter as
                // an empty list rather than a list holding an empty string.
                if (!TextUtils.isEmpty(ids.get(0))) {
                    filterResulter.setNetWorkList(ids);
                } else {
                    ids.clear();
                    filterResulter.setNetWorkList(ids);
                }
                // Besides closing both popups, this re-checks the arrow checkboxes.
                dismissPopups();
                if (filterResulter != null) {
                    Gson gson = new Gson();
                    String conditionJson = gson.toJson(filterResulter);
                    tv_select_net.setText(names.get(0));
                    // Only the network part of the condition changes; the current type is passed
                    // through unchanged.
                    applyFilter(conditionJson, type);
                }
            }

            @Override
            public void onDismiss() {
                dismissPopups();
            }
        });
        //类型 配件物品
        typePop.setSelectListener(new InventorySelectStaffTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names) {
                // Only type and its label change here. The condition JSON is the current
                // filterResulter, whose type list this selection does not touch.
                dismissPopups();
                if (filterResulter != null) {
                    Gson gson = new Gson();
                    String conditionJson = gson.toJson(filterResulter);
                    type = ids.get(0);
                    typeName = names.get(0);
                    tv_select_type.setText(typeName);
                    applyFilter(conditionJson, type);
                }
            }

            @Override
            public void onDismiss() {
                dismissPopups();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onJustDoIt(boolean setUserVisibleHint) {
        super.onJustDoIt(setUserVisibleHint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches popups and checkboxes; any message other than
     * "dismiss" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {

            dismissPopups();

        }
    }

    /**
     * Receives clicks from the three buttons bound by the view binder, told apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search://搜索
                Intent searchIntent = new Intent(mContext, InventoryNetSearchActivity.class);
                searchIntent.putExtra("type", type);
                startActivity(searchIntent);
                break;
            case R.id.btn_select_type://配件 物品
                // typeList is still null if the filter request has not succeeded yet.
                typePop.setTypes(typeList);
                if (!typePop.isShowing()) {
                    // Opening unchecks the type arrow; closing through dismissPopups checks it
                    // again.
                    typePop.showAsDropDown(tv_select_net);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.btn_net_list://网点列表

                Intent intent = new Intent(mContext, InventoryNetListActivity.class);
                // The choice made on this screen comes back through onActivityResult under request
                // code 97.
                intent.putExtra("data", (Serializable) netWorkList);
                intent.putExtra("title", "网点");
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    /**
     * 获取数据
     */
    private void loadStock() {
        // Example: with type "1", empty searchKey and condition, and pageIndex 1, the query ends
        // with "&type=1&condition=&serviceNetworkId=...&pageIndex=1&pageSize=20&userId=...".
        String url = ConstantValue.getNetWorkStockUrl + preferences.getServiceSpaceId() + "&searchKey=" + searchKey + "&type=" + type + "&condition=" + condition + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&pageIndex=" + pageIndex + "&pageSize=20&userId=" + preferences.getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // After a failed request, load-more stays off until a later response finds rows.
                list_view.setPullLoadEnable(false);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are stopped because the same callback serves refresh, load-more
                // and filter reloads.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                list_view.setRefreshTime(getResources().getString(R.string.refresh_just_now));
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizeInventoryBean organizeBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                List<OrganizeInventoryBean.ResultValueBean.Bean> productBeanList = organizeBean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryBeanList = organizeBean.getResultValue().getAccessoryStock();
                // Only the list matching the response's type is appended, and each row is tagged
                // with that type. For example, a type 2 response adds product rows with typeInt 2
                // and ignores the accessory list.
                if (productBeanList != null && organizeBean.getResultValue().getType() == 2) {
                    for (int i = 0; i < productBeanList.size(); i++) {
                        productBeanList.get(i).setTypeInt(2);
                    }
                    stockList.addAll(productBeanList);
                }
                if (accessoryBeanList != null && organizeBean.getResultValue().getType() == 1) {
                    for (int i = 0; i < accessoryBeanList.size(); i++) {
                        accessoryBeanList.get(i).setTypeInt(1);
                    }
                    stockList.addAll(accessoryBeanList);
                }
                // stockList is never null. It is empty only when nothing has been loaded since the
                // last reset, so an empty later page keeps the earlier rows visible.
                if (stockList == null || stockList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // A result code of -1 on a page after the first is reported as no more data; the
                // rows already shown stay.
                if (pageIndex != 1 && organizeBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                // The whole accumulated list is passed every time, not just the new page.
                adapter.setItems(stockList);
            }
        });
    }

    private void loadFilters() {
        // Filter options depend only on the service space id.
        String url = ConstantValue.getNetWorkStockFilterUrl + preferences.getServiceSpaceId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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
                InventoryFilterBean filpterBean = new Gson().fromJson(result, InventoryFilterBean.class);
                netWorkList = filpterBean.getResultValue().getNetWorkList();
                typeList = filpterBean.getResultValue().getTypeList();
                // The first network and the first type are marked checked so the selectors start
                // on them.
                if (netWorkList.size() != 0) {
                    netWorkList.get(0).setChecked(true);
                }
                if (typeList.size() != 0) {
                    typeList.get(0).setChecked(true);
                }
                List<String> idWorkList = new ArrayList();
                // The first ids seed the condition; an empty id is left out, so that filter stays
                // unset.
                if (netWorkList.size() != 0 && !TextUtils.isEmpty(filpterBean.getResultValue().getNetWorkList().get(0).getID())) {
                    idWorkList.add(filpterBean.getResultValue().getNetWorkList().get(0).getID());
                    filterResulter.setNetWorkList(idWorkList);
                }
                List<String> idTypeList = new ArrayList();
                if (typeList.size() != 0 && !TextUtils.isEmpty(filpterBean.getResultValue().getTypeList().get(0).getID())) {
                    idTypeList.add(filpterBean.getResultValue().getTypeList().get(0).getID());
                    filterResulter.setTypeList(idTypeList);
                }
                // The first load always starts from page 1.
                pageIndex = 1;
                idTypeList.clear();
                loadStock();
            }
        });
    }


    @Override
    public void onRefresh() {
        // Clearing before the request makes page 1 replace the rows instead of adding to them.
        pageIndex = 1;
        stockList.clear();
        loadStock();
    }

    @Override
    public void onLoadMore() {
        // The next page is appended to stockList by loadStock.
        pageIndex++;
        loadStock();
    }

    /**
     * 跳转查询到此方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the requestCode field, so the literal 97 is compared.
        if (requestCode == 97 && resultCode == Activity.RESULT_OK) {

            // Only the first entry of the returned list is used; the list must not be empty.
            List<BaseFilter> list = (List<BaseFilter>) data.getSerializableExtra("list");
            List<String> netWork = new ArrayList<>();
            netWork.add(list.get(0).getID());
            // As in the popup listener, an empty id clears the network filter.
            if (!TextUtils.isEmpty(netWork.get(0))) {
                filterResulter.setNetWorkList(netWork);
            } else {
                netWork.clear();
                filterResulter.setNetWorkList(netWork);
            }
            tv_select_net.setText(list.get(0).getName());
            Gson gson = new Gson();
            String conditionJson = gson.toJson(filterResulter);
            applyFilter(conditionJson, type);
            // Checked flags are matched by ID so the list screen shows the new selection the next
            // time it opens.
            for (int i = 0; i < netWorkList.size(); i++) {
                if (list.get(0).getID().equals(netWorkList.get(i).getID())) {
                    netWorkList.get(i).setChecked(true);
                } else {
                    netWorkList.get(i).setChecked(false);
                }
            }
        }
    }

    /**
     * Each popup is closed only if it exists, and its arrow checkbox is checked again at the same
     * time.
     */
    public void dismissPopups() {
        if (netPop != null) {
            netPop.dismiss();
            img_arrow.setChecked(true);
        }
        if (typePop != null) {
            typePop.dismiss();
            img_arrow_type.setChecked(true);
        }

    }

    public void applyFilter(String conditionJson, String type) {
        // Stores the new type and condition, then restarts from page 1 with an empty list. The
        // loading dialog shown here is hidden in loadStock's onFinished.
        this.type = type;
        condition = conditionJson;
        showLoadDialog();
        pageIndex = 1;
        stockList.clear();
        loadStock();
    }


}
