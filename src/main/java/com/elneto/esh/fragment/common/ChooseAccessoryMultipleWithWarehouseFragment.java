/*
 * Lets the user pick several accessories from the activity's warehouse, either by browsing a
 * category tree or by searching by code or name. Browsing calls loadInventory for the current
 * categoryId and fills inventoryItems with categories, then stocked accessories; tapping a
 * category descends and extends the breadcrumb, and tapping a breadcrumb climbs back. Searching
 * calls searchAccessories page by page into the same inventoryItems, shown in mXListView instead
 * of the browse panel. Picks live in the activity's static checkedAccessories list, and after each
 * load markCheckedItems rebuilds every row's checked flag from it.
 */
package com.elneto.esh.fragment.common;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryMultipleWithWarehouseActivity;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.ChooseAccessoryProductMultiAdapter;
import com.elneto.esh.adapter.common.AccessoryRecycleAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择配件Fragment
 */
public class ChooseAccessoryMultipleWithWarehouseFragment extends BaseAnnotationFragment implements AccessoryRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {

    ListView mListView;
    RecyclerView mRecyclerView;//面包屑
    SmartRefreshLayout mRefreshChooseNet;
    XListView mXListView;
    SimpleSearchView mSimpleSearchView;
    LinearLayout mLlProductInfo;
    ImageView mImgNodata;
    private String categoryId;
    private ChooseAccessoryProductMultiAdapter productAdapter;
    private Preferences preferences;
    private String searchKey;
    /**
     * One-based page number for search requests; it is reset to 1 for each new query or
     * pull-refresh and incremented on load-more, and the search callback reads it to choose
     * between replacing and appending rows.
     */
    private static int pageIndex = 1;
    private AccessoryRecycleAdapter breadcrumbAdapter;//面包屑Adapter
    /**
     * Rows for whichever list is visible, fed to the one shared adapter; category rows carry
     * typeInt 2 and accessory rows typeInt 3.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> inventoryItems = new ArrayList<>();
    /**
     * After resetBreadcrumb the last entry is the placeholder crumb; new crumbs are inserted
     * before it and removed up to it.
     */
    List<AccessoryItemDetail> breadcrumbItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_accessory_with_inventory;
    }

    @Override
    public void initView() {
        // One adapter backs both lists, so browse rows and search rows render the same way and
        // share checked state.
        productAdapter = new ChooseAccessoryProductMultiAdapter(mContext);
        mListView.setAdapter(productAdapter);
        mXListView.setAdapter(productAdapter);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);

        //面包屑初始值设置
        //横向RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        breadcrumbAdapter = new AccessoryRecycleAdapter(mContext);
        mRecyclerView.setAdapter(breadcrumbAdapter);

        breadcrumbAdapter.setOnItemClickListener(this);
        //刷新控件
        mRefreshChooseNet.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshChooseNet.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more stays off for the browse panel, because loadInventory requests no page and the
        // onLoadMore callback below is empty.
        mRefreshChooseNet.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        // Starts in browse mode with the category panel shown and the search list hidden;
        // categoryId "0" is also the value restored when the search is cleared.
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        categoryId = "0";

        // The dialog is closed by loadInventory's callbacks. resetBreadcrumb must have run before
        // any category click, since that click inserts at size() - 1.
        showLoadDialog();
        loadInventory();
        resetBreadcrumb();
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // typeInt 3 marks a stocked accessory, which toggles selection; any other row is a
                // category to descend into.
                if (inventoryItems.get(position).getTypeInt() == 3) {
                    // Toggles by accessory ID. An empty selection takes the add path directly;
                    // otherwise a matching entry is removed and the row unchecked, returning
                    // early, and the row is added only when no entry matches.
                    if (ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.size() == 0) {
                        inventoryItems.get(position).setChecked(true);
                        ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.add(inventoryItems.get(position));
                        productAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.size(); i++) {
                            if (inventoryItems.get(position).getAccessory().getID().equals(ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.get(i).getAccessory().getID())) {
                                inventoryItems.get(position).setChecked(false);
                                ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.remove(i);
                                productAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        inventoryItems.get(position).setChecked(true);
                        ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.add(inventoryItems.get(position));
                        productAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The new crumb takes the clicked category's name but its parentID, so tapping
                    // that crumb later reloads the level the category was picked from.
                    categoryId = inventoryItems.get(position).getID();
                    showLoadDialog();
                    loadInventory();
                    AccessoryItemDetail accessoryItemDetail = new AccessoryItemDetail();
                    accessoryItemDetail.setName(inventoryItems.get(position).getName());
                    accessoryItemDetail.setID(inventoryItems.get(position).getParentID());
                    // Inserting before the last entry keeps the placeholder at the end: [请选择]
                    // becomes [A, 请选择], then [A, B, 请选择].
                    breadcrumbItems.add(breadcrumbItems.size() - 1, accessoryItemDetail);
                    mRecyclerView.scrollToPosition(breadcrumbItems.size() - 1);
                    breadcrumbAdapter.setItems(breadcrumbItems);
                }
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same toggle as the browse list, with the row position shifted by one, so
                // position 1 selects inventoryItems index 0; non-accessory rows are ignored here.
                if (inventoryItems.get(i - 1).getTypeInt() == 3) {
                    if (ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.size() == 0) {
                        inventoryItems.get(i - 1).setChecked(true);
                        ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.add(inventoryItems.get(i - 1));
                        productAdapter.notifyDataSetChanged();
                    } else {
                        for (int j = 0; j < ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.size(); j++) {
                            if (inventoryItems.get(i - 1).getAccessory().getID().equals(ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.get(j).getAccessory().getID())) {
                                inventoryItems.get(i - 1).setChecked(false);
                                ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.remove(j);
                                productAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        inventoryItems.get(i - 1).setChecked(true);
                        ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories.add(inventoryItems.get(i - 1));
                        productAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query returns to browse mode at categoryId "0" with a fresh
                // breadcrumb and page 1, and reloads that level.
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                searchKey = "";
                resetBreadcrumb();
                categoryId = "0";
                showLoadDialog();
                loadInventory();
                mImgNodata.setVisibility(View.GONE);
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = mSimpleSearchView.getQueryText();
                // An empty query only shows the prompt toast; a non-empty one restarts from page
                // 1.
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入配件编码/配件名称");
                } else {
                    showLoadDialog();
                    pageIndex = 1;
                    searchAccessories(searchKey, pageIndex);
                }
                return false;
            }
        });

        mRefreshChooseNet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the current category, and loadInventory's onFinished
                // ends the refresh state.
                loadInventory();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void onJustDoIt(boolean notifyInfo) {// 收到通知后刷新选中状态
        super.onJustDoIt(notifyInfo);
        // Rebuilds checked flags from the shared selection when notified, skipping this until
        // initView has created the adapter.
        if (notifyInfo) {
            if (productAdapter != null) {
                markCheckedItems(ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories);
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request so the callback sees a page above 1 and appends
        // instead of replacing.
        pageIndex++;
        searchAccessories(searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        searchAccessories(searchKey, pageIndex);
    }

    /**
     * 初始化面包屑
     */
    private void resetBreadcrumb() {
        // Leaves a single placeholder crumb, pre-checked and with no ID set.
        breadcrumbItems.clear();
        AccessoryItemDetail accessoryItemDetail = new AccessoryItemDetail();
        accessoryItemDetail.setName("请选择");
        accessoryItemDetail.setChecked(true);
        breadcrumbItems.add(accessoryItemDetail);
        breadcrumbAdapter.setItems(breadcrumbItems);
    }

    /**
     * 查询仓库
     */
    private void loadInventory() {
        // Requests one category level of the activity's warehouse, with no page number or search
        // key.
        String url = ConstantValue.getStockCategoryAndAccessoryListUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&warehouseId=" +
                ChooseAccessoryMultipleWithWarehouseActivity.warehouseId + "&categoryId=" + categoryId + "&queryType=1";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared on any successful reply before the result code is checked,
                // so a non-zero code or a parse failure leaves it empty.
                inventoryItems.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        OrganizeInventoryBean organizeInventoryBean = gson.fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> organizeItem = organizeInventoryBean.getResultValue().getCategory();
                        List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryItem = organizeInventoryBean.getResultValue().getAccessoryStock();
                        // Categories are added before accessories, so within one reply category
                        // rows come first; either list may be null and is then skipped.
                        if (organizeItem != null) {
                            for (int i = 0; i < organizeItem.size(); i++) {
                                organizeItem.get(i).setTypeInt(2);
                            }
                            inventoryItems.addAll(organizeItem);
                        }
                        if (accessoryItem != null) {
                            for (int i = 0; i < accessoryItem.size(); i++) {
                                accessoryItem.get(i).setTypeInt(3);
                            }
                            inventoryItems.addAll(accessoryItem);
                        }
                        // An empty level swaps the list and the refresh layout for the no-data
                        // image.
                        if (inventoryItems != null && inventoryItems.size() != 0) {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                            mRefreshChooseNet.setVisibility(View.VISIBLE);
                        } else {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            mRefreshChooseNet.setVisibility(View.GONE);
                        }
                        productAdapter.setData(inventoryItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Rebuilds the checked flags of the loaded rows from the shared selection, then
                // ends both refresh states of the browse layout.
                markCheckedItems(ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories);//标记已经选择过的item
                productAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                //结束刷新控件的刷新和加载状态
                mRefreshChooseNet.finishRefresh();
                mRefreshChooseNet.finishLoadMore();
            }
        });
    }

    /**
     * 搜索配件
     */
    private void searchAccessories(String wareHouseId, int pageId) {
        // The first argument is sent URL-encoded as searchkey, and results come 20 per page for
        // the given page number.
        String url = ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseid=" + ChooseAccessoryMultipleWithWarehouseActivity.warehouseId + "&searchkey=" + Uri.encode(wareHouseId) + "&pageIndex=" + pageId + "&pageSize=20";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Page 1 replaces the rows and later pages append. The check reads the field
                // pageIndex, which every caller also passes as pageId.
                if (pageIndex == 1) {
                    inventoryItems.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        OrganizeInventoryBean organizeInventoryBean = gson.fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryItem = organizeInventoryBean.getResultValue().getAccessoryStock();
                        if (accessoryItem != null) {
                            for (int i = 0; i < accessoryItem.size(); i++) {
                                accessoryItem.get(i).setTypeInt(3);
                            }
                            inventoryItems.addAll(accessoryItem);
                            mImgNodata.setVisibility(View.GONE);
                            productAdapter.setData(inventoryItems);
                            mXListView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty or failed later page keeps the rows already shown; only
                            // page 1 falls back to the no-data image.
                            if (pageIndex == 1) {
                                mImgNodata.setVisibility(View.VISIBLE);
                                mXListView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (pageIndex == 1) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                markCheckedItems(ChooseAccessoryMultipleWithWarehouseActivity.checkedAccessories);//标记已经选择过的item
                productAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                // Ends both XListView states, whether the call came from refresh or from
                // load-more.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }
        });
    }

    /**
     * 标记已经选中过的item
     */
    private void markCheckedItems(List<OrganizeInventoryBean.ResultValueBean.Bean> checkedAccessories) {
        // Each row is first unchecked, then checked if any selected entry has the same accessory
        // ID. Rows with no accessory, such as categories, stay unchecked, and the cost is rows
        // times selections.
        for (OrganizeInventoryBean.ResultValueBean.Bean item : inventoryItems) {
            item.setChecked(false);
            for (OrganizeInventoryBean.ResultValueBean.Bean checkedItem : checkedAccessories) {
                if (item.getAccessory() != null) {
                    if (item.getAccessory().getID().equals(checkedItem.getAccessory().getID())) {
                        item.setChecked(true);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick3(int position) {
        // The placeholder crumb has no level to load, so tapping it does nothing.
        if (breadcrumbItems.get(position).getName().contains("请选择")) {
            return;
        }
        // A crumb's ID is the parentID of the category it names, so this loads the level where
        // that category was chosen.
        categoryId = breadcrumbItems.get(position).getID();
        showLoadDialog();
        loadInventory();
        // Removes from the tapped crumb up to but not including the placeholder: in [A, B, 请选择],
        // position 1 clears only B, leaving [A, 请选择].
        breadcrumbItems.subList(position, breadcrumbItems.size() - 1).clear();//移除之后的面包屑
        breadcrumbAdapter.setItems(breadcrumbItems);
        mRecyclerView.scrollToPosition(breadcrumbItems.size() - 1);
    }
}
