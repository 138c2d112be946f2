/*
 * Lets the user pick several accessories from one warehouse's stock and hands the picks back to
 * the caller, either by browsing a category tree or by keyword search. initData seeds the
 * selection from the caller's extras and loads the root category. Tapping a category row drills
 * down and adds a breadcrumb, and tapping a breadcrumb climbs back. Both lists toggle entries in
 * the shared checkedAccessories list, matched by accessory ID, and each reload re-ticks rows that
 * are already picked. Search results come twenty per page through the static pageNumber, and
 * confirm returns the picks as a serializable extra.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.AccessoryNewRecycleAdapter;
import com.elneto.esh.adapter.workorder.ChooseAccessoryProductMultiAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.inventory.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChooseAccessoryProductMultiActivity extends BaseAnnotationActivity implements AccessoryNewRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {

    ListView mListView;
    RecyclerView mRecyclerView;
    XListView mXListView;
    SimpleSearchView mSimpleSearchView;
    LinearLayout mLlProductInfo;
    ImageView mImgNodata;
    private ChooseAccessoryProductMultiAdapter categoryAdapter;
    private String warehouseId;
    private List<OrganizeInventoryBean.ResultValueBean.Bean> categoryItems = new ArrayList<>();//目录
    private List<OrganizeInventoryBean.ResultValueBean.Bean> stockItems = new ArrayList<>();//搜索
    private ChooseAccessoryProductMultiAdapter stockAdapter;
    /**
     * This field is static, so every instance of this activity shares it. searchStock's parameter
     * of the same name shadows it, which is why the response handler names the class explicitly.
     */
    private static int pageNumber = 1;
    /**
     * The list always ends with the placeholder crumb from resetBreadcrumbs, and drill-down
     * inserts new crumbs just before it.
     */
    List<AccessoryItemDetail> breadcrumbs = new ArrayList<>();
    private AccessoryNewRecycleAdapter accessoryAdapter;
    private String searchKey;
    /**
     * Holds the running selection across browse and search. An accessory ID appears here at most
     * once, because tapping a matching entry removes it instead of adding it again.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> checkedAccessories = new ArrayList<>();//选中配件
    /**
     * initData replaces this with the list the caller passed in, which can leave it null.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> checkedAccessoryFlag = new ArrayList<>();
    private ArrayList<AccessoryItemDetail> accessoryItemDetails = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_accessory_product_multi;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void addListneer() {
        // Rows with typeInt 3 are accessories and toggle selection; any other row is treated as a
        // category and opened.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //配件编码列表
                if (categoryItems.get(position).getTypeInt() == 3) {
                    if (checkedAccessories.size() == 0) {
                        categoryItems.get(position).setChecked(true);
                        checkedAccessories.add(categoryItems.get(position));
                        categoryAdapter.notifyDataSetChanged();
                    } else {
                        // Searches linearly by accessory ID. On a match the row is unchecked and
                        // removed and the handler returns, so the add below runs only for a new
                        // ID. For example, with picks [A, B], tapping B removes index 1 and leaves
                        // [A].
                        for (int i = 0; i < checkedAccessories.size(); i++) {
                            if (categoryItems.get(position).getAccessory().getID().equals(checkedAccessories.get(i).getAccessory().getID())) {
                                categoryItems.get(position).setChecked(false);
                                checkedAccessories.remove(i);
                                categoryAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        categoryItems.get(position).setChecked(true);
                        checkedAccessories.add(categoryItems.get(position));
                        categoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The crumb takes the tapped category's name but its parent's ID, so tapping
                    // that crumb later reloads the level in which this category was listed.
                    // Starting from [placeholder], opening A gives [A, placeholder], and then
                    // opening B gives [A, B, placeholder].
                    loadCategory(categoryItems.get(position).getID());
                    AccessoryItemDetail accessoryItemDetail = new AccessoryItemDetail();
                    accessoryItemDetail.setName(categoryItems.get(position).getName());
                    accessoryItemDetail.setID(categoryItems.get(position).getParentID());
                    breadcrumbs.add(breadcrumbs.size() - 1, accessoryItemDetail);
                    mRecyclerView.scrollToPosition(breadcrumbs.size() - 1);
                    accessoryAdapter.setItems(breadcrumbs);
                }
            }
        });
        // Uses the same toggle as the category list, except that stockItems is read at position -
        // 1, so list position 1 maps to the first result. Rows that are not accessories are
        // ignored.
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (stockItems.get(position - 1).getTypeInt() == 3) {
                    if (checkedAccessories.size() == 0) {
                        stockItems.get(position - 1).setChecked(true);
                        checkedAccessories.add(stockItems.get(position - 1));
                        stockAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < checkedAccessories.size(); i++) {
                            if (stockItems.get(position - 1).getAccessory().getID().equals(checkedAccessories.get(i).getAccessory().getID())) {
                                stockItems.get(position - 1).setChecked(false);
                                checkedAccessories.remove(i);
                                stockAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        stockItems.get(position - 1).setChecked(true);
                        checkedAccessories.add(stockItems.get(position - 1));
                        stockAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Clearing the query leaves search mode: the browse panel returns, the page counter and
        // keyword reset, and the tree restarts at root category "0".
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageNumber = 1;
                searchKey = "";
                resetBreadcrumbs();
                loadCategory("0");
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Reads the view's own text rather than the query argument. An empty keyword only
                // shows a hint toast and sends no request.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入配件编码/配件名称");
                } else {
                    pageNumber = 1;
                    searchStock(searchKey, pageNumber);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The caller's picks are marked checked and copied into checkedAccessories, so they show
        // as ticked and are returned again on confirm even if the user adds nothing.
        warehouseId = getIntent().getStringExtra("warehouseId");
        checkedAccessoryFlag = (List<OrganizeInventoryBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedAccessoryFlag");
        if (checkedAccessoryFlag != null) {
            for (OrganizeInventoryBean.ResultValueBean.Bean s : checkedAccessoryFlag) {
                s.setChecked(true);
            }
            checkedAccessories.addAll(checkedAccessoryFlag);
        }
        // The screen opens in browse mode at root category "0", with the search result list
        // hidden.
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        loadCategory("0");
        resetBreadcrumbs();
    }

    @Override
    public void initView() {
        // The same adapter class is used twice: one instance serves the category browse list and
        // the other serves the paged search results in the XListView.
        categoryAdapter = new ChooseAccessoryProductMultiAdapter(this);
        mListView.setAdapter(categoryAdapter);
        stockAdapter = new ChooseAccessoryProductMultiAdapter(this);
        mXListView.setAdapter(stockAdapter);
        //刷新和加载更多
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        // The breadcrumb trail scrolls horizontally, and taps on it arrive in onItemClick(int)
        // below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        accessoryAdapter = new AccessoryNewRecycleAdapter(mContext);
        mRecyclerView.setAdapter(accessoryAdapter);
        accessoryAdapter.setOnItemClickListener(this);
    }

    /**
     * Handles both back and confirm. Confirm with no picks shows a toast and stays open. Otherwise
     * the picks go back under the key "Data" with result code -1, which is Activity.RESULT_OK.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();//返回
                break;
            case R.id.confirm:
                if (checkedAccessories.size() == 0) {
                    Toast.makeText(ChooseAccessoryProductMultiActivity.this, "请选择配件", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Data", (Serializable) checkedAccessories);
                    setResult(-1, intent);
                    finish();
                }
                break;
        }
    }

    /***
     * 获取配件分类列表和配件数据列表
     *
     */
    private void loadCategory(String categoryId) {
        // One request returns both the subcategories and the accessory stock under categoryId for
        // this warehouse.
        String requestUrl = ConstantValue.getStockCategoryAndAccessoryListUrl + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&warehouseId=" + warehouseId + "&categoryId=" + categoryId + "&queryType=1";
        showLoadingDialog();
        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Re-ticks the rows whose accessory is already picked, using whatever
                // categoryItems holds when the request finishes, then scrolls the list back to the
                // top.
                super.onFinished();
                //选中分类下的配件勾选
                markCheckedCategories(checkedAccessories);
                categoryAdapter.initCheckedStates(categoryItems);
                categoryAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                mListView.setSelection(0);
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                // The old rows are dropped before parsing, and the adapter receives the new list
                // only when ResultCode is 0.
                categoryItems.clear();
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        Gson gson = new Gson();
                        OrganizeInventoryBean organizeInventoryBean = gson.fromJson(responseInfo, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> category = organizeInventoryBean.getResultValue().getCategory();
                        List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = organizeInventoryBean.getResultValue().getAccessoryStock();
                        // Categories are tagged typeInt 2 and accessories typeInt 3, then merged
                        // into one list with categories first. The click handler relies on these
                        // tags to choose between drill-down and toggle.
                        if (category != null) {
                            for (int i = 0; i < category.size(); i++) {
                                category.get(i).setTypeInt(2);
                            }
                            categoryItems.addAll(category);
                        }
                        if (accessoryStock != null) {
                            for (int i = 0; i < accessoryStock.size(); i++) {
                                accessoryStock.get(i).setTypeInt(3);
                            }
                            categoryItems.addAll(accessoryStock);
                        }
                        // A level with no categories and no stock replaces the list with the
                        // no-data image.
                        if (categoryItems == null || categoryItems.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        }
                        categoryAdapter.setData(categoryItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 重设分类面包屑
     */
    private void resetBreadcrumbs() {
        // After a reset the placeholder crumb is the only entry, and it stays last from then on.
        // Taps on it are ignored in onItemClick.
        breadcrumbs.clear();
        AccessoryItemDetail accessoryItemDetail = new AccessoryItemDetail();
        accessoryItemDetail.setName("请选择");
        accessoryItemDetail.setChecked(true);
        breadcrumbs.add(accessoryItemDetail);
        accessoryAdapter.setItems(breadcrumbs);
    }

    /**
     * 分类 选中配件勾选
     */
    private void markCheckedCategories(List<OrganizeInventoryBean.ResultValueBean.Bean> items) {
        // This only ever sets checked and never clears it, so it relies on freshly parsed rows
        // starting unchecked. Category rows have no accessory and are skipped, while each picked
        // item is expected to have one.
        for (OrganizeInventoryBean.ResultValueBean.Bean item : categoryItems) {
            for (OrganizeInventoryBean.ResultValueBean.Bean searchItem : items) {
                if (item.getAccessory() != null) {
                    if (item.getAccessory().getID().equals(searchItem.getAccessory().getID())) {
                        item.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * 搜索框搜索配件
     * searchCode	查询编码/名称关键字
     * pageIndex 页码
     */
    private void searchStock(String searchCode, int pageNumber) {
        // Requests page pageNumber with a page size of 20. The keyword is URI-encoded because it
        // is free user input.
        String requestUrl = ConstantValue.getOrgStockUrl + getPreferences().getUserId() +
                "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseid=" + warehouseId + "&searchkey=" + Uri.encode(searchCode) + "&pageIndex=" + pageNumber + "&pageSize=" + 20;
        showLoadingDialog();
        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs for refresh and load-more alike, so it stops both XListView indicators and
                // re-ticks results that are already picked.
                hideLoadingDialog();
                //选中配件勾选
                markCheckedStock(checkedAccessories);
                stockAdapter.initCheckedStates(stockItems);
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                stockAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                // Any response switches the screen to search mode and hides the category panel.
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Page 1 replaces the results and later pages append to them. An empty later page
                // keeps what is already shown, while an empty or failed first page shows the
                // no-data image.
                if (ChooseAccessoryProductMultiActivity.pageNumber == 1) {
                    stockItems.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        Gson gson = new Gson();
                        OrganizeInventoryBean organizeInventoryBean = gson.fromJson(responseInfo, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = organizeInventoryBean.getResultValue().getAccessoryStock();
                        if (accessoryStock != null && !accessoryStock.isEmpty()) {
                            for (int i = 0; i < accessoryStock.size(); i++) {
                                accessoryStock.get(i).setTypeInt(3);
                            }
                            stockItems.addAll(accessoryStock);
                            mImgNodata.setVisibility(View.GONE);
                            stockAdapter.setData(stockItems);
                            mXListView.setVisibility(View.VISIBLE);
                        } else if (ChooseAccessoryProductMultiActivity.pageNumber == 1) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    } else if (ChooseAccessoryProductMultiActivity.pageNumber == 1) {
                        mImgNodata.setVisibility(View.VISIBLE);
                        mXListView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 搜索 选中配件勾选
     */
    private void markCheckedStock(List<OrganizeInventoryBean.ResultValueBean.Bean> items) {
        // Every row here comes from accessoryStock, so getAccessory is called without the null
        // check the category version uses.
        for (OrganizeInventoryBean.ResultValueBean.Bean item : stockItems) {
            for (OrganizeInventoryBean.ResultValueBean.Bean searchItem : items) {
                if (item.getAccessory().getID().equals(searchItem.getAccessory().getID())) {
                    item.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        if (breadcrumbs.get(position).getName().contains("请选择")) {
            return;
        }
        loadCategory(breadcrumbs.get(position).getID());
        breadcrumbs.subList(position, breadcrumbs.size() - 1).clear();
        accessoryAdapter.setItems(breadcrumbs);
        mRecyclerView.scrollToPosition(breadcrumbs.size() - 1);
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        searchStock(searchKey, pageNumber);
    }

    @Override
    public void onLoadMore() {
        pageNumber++;
        searchStock(searchKey, pageNumber);
    }
}
