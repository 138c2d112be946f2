/*
 * Shows one staff member's stock in a pull-to-refresh, paged list, filtered by staff member and
 * stock type. initData registers for EventBus messages and calls loadFilters, which fetches the
 * staff and type options, preselects the first of each, fills filterResult and loads page 1. Later
 * choices arrive from the staff list screen in onActivityResult or from the popups; they update
 * filterResult and go through applyFilter, which stores the JSON as condition and reloads from
 * page 1. loadStockData appends each page to stockList, which onRefresh and applyFilter clear and
 * onLoadMore extends. addListneer dereferences staffPop and typePop, so it depends on initView
 * having created them first.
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
import com.elneto.esh.activity.application.accessory.staffinventory.InventoryStaffSearchActivity;
import com.elneto.esh.adapter.application.accessory.staffinventory.StaffInventoryAdapter;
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

public class StaffInventoryFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Assigned by the view binder's bind and set to null by its unbind, so they can only be used
     * between those two calls.
     */
    XListView list_view;
    TextView tv_select_net;
    TextView tv_select_type;
    CheckBox img_arrow;
    CheckBox img_arrow_type;

    private InventorySelectStaffPop staffPop;
    private InventorySelectStaffTypePop typePop;

    private StaffInventoryAdapter adapter;
    /**
     * Null until loadFilters succeeds; onActivityResult iterates it and onViewClicked sends it to
     * the staff list screen.
     */
    private List<BaseFilter> staffList;
    /**
     * Sent as the type query parameter; replaced by the id picked in the type popup or passed to
     * applyFilter.
     */
    private String type = "1";
    private String typeName = "";
    private List<BaseFilter> typeList;
    /**
     * Holds the selected staff and type ids; Gson serializes it to JSON, which applyFilter stores
     * as condition.
     */
    private InventoryFilterResulter filterResult = new InventoryFilterResulter();

    /**
     * Rows from every page loaded so far; the adapter always receives the whole list, not only the
     * latest page.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockList = new ArrayList<>();
    /**
     * Only applyFilter copies filterResult's JSON here, so the first load started by loadFilters
     * sends it empty.
     */
    private String condition = "";
    private String searchKey = "";

    /**
     * One-based page number sent with each request; the request always asks for 20 rows per page.
     */
    private int pageIndex = 1;
    private Preferences preferences;

    /**
     * Tags the staff list request so onActivityResult can pick out its result; the parameter there
     * has the same name, hence this.requestCode.
     */
    private final int requestCode = 102;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_staffinventory;
    }



    @Override
    public void addListneer() {
        //选择员工监听
        staffPop.setSelectListener(new InventorySelectStaffPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> idList, List<String> nameList) {
                // An empty first id is stored as an empty staff list rather than a list holding
                // one empty string; both lists must hold at least one item, or get(0) throws.
                if (!TextUtils.isEmpty(idList.get(0))) {
                    filterResult.setStaffList(idList);
                } else {
                    idList.clear();
                    filterResult.setStaffList(idList);
                }

                dismissPopups();

                //加载数据
                if (filterResult != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(filterResult);
                    tv_select_net.setText(nameList.get(0));
                    applyFilter(json, type);
                }

            }

            @Override
            public void onDismiss() {
                dismissPopups();
            }


        });


        //类型列表监听
        typePop.setSelectListener(new InventorySelectStaffTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> idList, List<String> nameList) {
                dismissPopups();
                if (filterResult != null) {
                    Gson gson = new Gson();
                    // Only the type query parameter changes here; filterResult still holds the
                    // type ids that loadFilters set.
                    String json = gson.toJson(filterResult);
                    type = idList.get(0);
                    typeName = nameList.get(0);
                    tv_select_type.setText(typeName);
                    applyFilter(json, type);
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
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep both calls together.
        EventBus.getDefault().register(this);
        // Must exist before loadFilters, whose URL reads the space and network ids from it.
        preferences = new Preferences(getActivity());

        loadFilters();
    }


    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        // With both modes enabled, pulling down calls onRefresh and pulling up calls onLoadMore.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        adapter = new StaffInventoryAdapter(mContext);
        list_view.setAdapter(adapter);

        staffPop = new InventorySelectStaffPop(mContext);
        typePop = new InventorySelectStaffTypePop(mContext);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Only the first entry of the returned list is used, both for the filter id and for
            // the label.
            List<BaseFilter> netList = (List<BaseFilter>) data.getSerializableExtra("list");
            List<String> checkList = new ArrayList<>();
            checkList.add(netList.get(0).getID());
            if (!TextUtils.isEmpty(checkList.get(0))) {

                filterResult.setStaffList(checkList);
            } else {
                checkList.clear();
                filterResult.setStaffList(checkList);
            }

            tv_select_net.setText(netList.get(0).getName());
            Gson gson = new Gson();
            String json = gson.toJson(filterResult);
            applyFilter(json, type);

            // Marks only the returned staff member as checked in staffList, so the next visit to
            // the list screen shows the current choice; the returned id must not be null, since
            // equals is called on it.
            for (int i = 0; i < staffList.size(); i++) {
                if (netList.get(0).getID().equals(staffList.get(i).getID())) {
                    staffList.get(i).setChecked(true);
                } else {
                    staffList.get(i).setChecked(false);
                }
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Delivered on the main thread, so the popups can be dismissed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {
            dismissPopups();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initData; a subscriber left
        // registered would keep receiving events after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onJustDoIt(boolean isLoadMore) {
        super.onJustDoIt(isLoadMore);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 and clearing first makes the reload replace the rows instead of
        // appending to them.
        pageIndex = 1;
        stockList.clear();
        loadStockData();
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, so the request asks for the next page.
        pageIndex += 1;
        loadStockData();
    }

    /**
     * Called by the view binder's listeners for the three row views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rll_select_net:
                Intent netIntent = new Intent(mContext, InventoryNetListActivity.class);
                netIntent.putExtra("data", (Serializable) staffList);
                netIntent.putExtra("title", "员工");
                startActivityForResult(netIntent, requestCode);
                break;
            case R.id.rll_select_type:
                // Types are set again on each open, so the popup shows whatever loadFilters has
                // loaded by then.
                typePop.setTypes(typeList);
                if (typePop.isShowing()) {
                    dismissPopups();
                } else {
                    // While the popup is open its arrow is unchecked; dismissPopups checks it
                    // again.
                    typePop.showAsDropDown(tv_select_net);
                    img_arrow_type.setChecked(false);
                }

                break;


            case R.id.rll_search:
                Intent intent = new Intent(mContext, InventoryStaffSearchActivity.class);
                // Passes only the current type to the search screen, not the staff filter.
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            default:
                break;
        }


    }

    /**
     * Builds the GET URL from the stored ids and the current searchKey, type, condition and
     * pageIndex; for example, page 2 of type "1" ends with &pageIndex=2&pageSize=20&userId=
     * followed by the stored user id.
     */
    private void loadStockData() {
        String url = ConstantValue.getStaffStockUrl + preferences.getServiceSpaceId() + "&searchKey=" + searchKey + "&type=" + type + "" +
                "&condition=" + condition + "&serviceNetworkId=" + preferences.getServiceNetworkId() +
                "&pageIndex=" + pageIndex + "&pageSize=20&userId=" + preferences.getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);

                List<OrganizeInventoryBean.ResultValueBean.Bean> stockList1 = bean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> stockList2 = bean.getResultValue().getAccessoryStock();
                // Only the list matching the response's type is kept: type 2 keeps productStock
                // and tags its rows with typeInt 2, type 1 keeps accessoryStock and tags its rows
                // with typeInt 1.
                if (stockList1 != null && bean.getResultValue().getType() == 2) {
                    for (int i = 0; i < stockList1.size(); i++) {
                        stockList1.get(i).setTypeInt(2);
                    }
                    stockList.addAll(stockList1);
                }
                if (stockList2 != null && bean.getResultValue().getType() == 1) {
                    for (int i = 0; i < stockList2.size(); i++) {
                        stockList2.get(i).setTypeInt(1);
                    }
                    stockList.addAll(stockList2);
                }


                // The list holds every page loaded so far, so the empty view appears only when no
                // page has returned any rows; load-more is then turned off.
                if (stockList == null || stockList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // A result code of -1 on any page after the first shows the last-page toast; page
                // 1 never shows it.
                if (pageIndex != 1) if (bean.getResultCode() == -1) {
                    showToast(R.string.page_last);
                }

                adapter.setItems(stockList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                list_view.stopRefresh();
                list_view.stopLoadMore();
                list_view.setRefreshTime(getResources().getString(R.string.recently));
                hideLoadingDialog();
            }
        });
    }

    private void loadFilters() {
        String url = ConstantValue.getStaffStockFilterUrl + preferences.getServiceSpaceId() + "&" + "serviceNetworkId=" + preferences.getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                InventoryFilterBean bean = gson.fromJson(result, InventoryFilterBean.class);
                staffList = bean.getResultValue().getStaffList();
                typeList = bean.getResultValue().getTypeList();
                // Preselects the first staff member and first type so the list screen and the
                // popup open with them checked; both lists must be non-null, or size() throws.
                if (staffList.size() != 0) {
                    staffList.get(0).setChecked(true);
                }
                if (typeList.size() != 0) {
                    typeList.get(0).setChecked(true);
                }
                List<String> checkList = new ArrayList<>();
                // Only a non-empty first id is put in the filter; otherwise filterResult keeps its
                // earlier value.
                if (staffList.size() != 0 && !TextUtils.isEmpty(bean.getResultValue().getStaffList().get(0).getID())) {
                    checkList.add(bean.getResultValue().getStaffList().get(0).getID());
                    filterResult.setStaffList(checkList);
                }
                List<String> checkList2 = new ArrayList<>();
                if (typeList.size() != 0 && !TextUtils.isEmpty(bean.getResultValue().getTypeList().get(0).getID())) {
                    checkList2.add(bean.getResultValue().getTypeList().get(0).getID());
                    filterResult.setTypeList(checkList2);
                }
                // Starts the first stock load on page 1 once the filters are known.
                pageIndex = 1;
                checkList2.clear();
                loadStockData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // No stock load follows a failure here, and staffList and typeList stay as they
                // were.
                super.onError(ex, isOnCallback);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * The null checks cover calls made before initView creates the popups; each arrow is checked
     * again once its popup closes.
     */
    public void dismissPopups() {
        if (staffPop != null) {
            staffPop.dismiss();
            img_arrow.setChecked(true);
        }
        if (typePop != null) {
            typePop.dismiss();
            img_arrow_type.setChecked(true);
        }
    }


    /**
     * Resets paging and clears the list before loading; for example, after scrolling to page 3, a
     * new filter loads page 1 with only the new results. The loading dialog shown here is hidden
     * in loadStockData's onFinished.
     */
    public void applyFilter(String value, String type) {
        this.type = type;
        this.condition = value;
        showLoadDialog();
        pageIndex = 1;
        stockList.clear();
        loadStockData();
    }

}
