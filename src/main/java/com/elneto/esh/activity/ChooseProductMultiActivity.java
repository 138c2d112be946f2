/*
 * Lets the user pick several spare parts from one warehouse, either by walking a category tree or
 * by keyword search, and returns the picks to the caller. Browsing uses mListView with a
 * breadcrumb row in mRecyclerView: loadCategoryProducts fills productList with categories tagged
 * typeInt 2 followed by stock items tagged 3, and tapping a category loads its children and adds a
 * crumb. Searching swaps in mXListView, where searchProducts pages through results as pageIndex
 * changes. Both lists share checkedList, which starts from the intent's selection, is re-applied
 * to freshly loaded rows by matching product IDs, and is sent back as "Data" on confirm.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.AccessoryNewRecycleAdapter;
import com.elneto.esh.adapter.workorder.ChooseProductMultiAdapter;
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

public class ChooseProductMultiActivity extends BaseAnnotationActivity implements AccessoryNewRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mXListView)
    XListView mXListView;
    @BindView(R.id.mSimpleSearchView)
    SimpleSearchView mSimpleSearchView;
    @BindView(R.id.mLlProductInfo)
    LinearLayout mLlProductInfo;
    @BindView(R.id.mImgNodata)
    ImageView mImgNodata;

    private ChooseProductMultiAdapter listAdapter;
    private ChooseProductMultiAdapter xListAdapter;
    private AccessoryNewRecycleAdapter accessoryAdapter;

    /**
     * productList holds the current category level and is replaced on each load, while
     * searchResultList grows page by page.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> productList = new ArrayList<>();
    private List<OrganizeInventoryBean.ResultValueBean.Bean> searchResultList = new ArrayList<>();

    /**
     * Breadcrumb entries, where the last entry stays the "请选择" placeholder because new crumbs are
     * inserted before it and trimming stops short of it.
     */
    List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private String searchKey;
    /**
     * This is static, so it is shared by every instance and keeps its value after the screen
     * closes. onRefresh and a submitted search reset it and onLoadMore increments it.
     */
    private static int pageIndex = 1;
    /**
     * Taken from the intent in initData and sent in both the browse and search URLs.
     */
    private String warehouseId;
    //已经选择的配件
    private List<OrganizeInventoryBean.ResultValueBean.Bean> checkedList = new ArrayList<>();
    //由Intent传入的已选配件
    private List<OrganizeInventoryBean.ResultValueBean.Bean> checkedAccessoryList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product_multi;
    }

    @Override
    public void initView() {
        //初始化配件选择列表
        listAdapter = new ChooseProductMultiAdapter(ChooseProductMultiActivity.this);
        mListView.setAdapter(listAdapter);
        //初始化配件搜索列表
        xListAdapter = new ChooseProductMultiAdapter(ChooseProductMultiActivity.this);
        mXListView.setAdapter(xListAdapter);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        //初始化面包屑导航
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        accessoryAdapter = new AccessoryNewRecycleAdapter(mContext);
        mRecyclerView.setAdapter(accessoryAdapter);
        accessoryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows tagged 3 are stock items that toggle selection; any other row is a category
                // to drill into.
                if (productList.get(position).getTypeInt() == 3) {
                    if (checkedList.size() == 0) {
                        productList.get(position).setChecked(true);
                        checkedList.add(productList.get(position));
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // Selection is matched by product ID, not by object, so a bean that came
                        // from the intent or another list still counts. On a match the item is
                        // unchecked, removed and the handler returns; with no match it is appended
                        // below.
                        for (int i = 0; i < checkedList.size(); i++) {
                            if (productList.get(position).getProduct().getID().equals(checkedList.get(i).getProduct().getID())) {
                                productList.get(position).setChecked(false);
                                checkedList.remove(i);
                                listAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        productList.get(position).setChecked(true);
                        checkedList.add(productList.get(position));
                        listAdapter.notifyDataSetChanged();
                    }

                } else {
                    // The category's own ID fetches its children.
                    loadCategoryProducts(productList.get(position).getID());
                    AccessoryItemDetail item = new AccessoryItemDetail();
                    item.setName(productList.get(position).getName());
                    // The crumb stores the parent ID, so tapping it later reloads the level this
                    // category was picked from.
                    item.setID(productList.get(position).getParentID());
                    // Inserting at size - 1 keeps the placeholder last; for example [Root, 请选择]
                    // becomes [Root, Pumps, 请选择].
                    accessoryItems.add(accessoryItems.size() - 1, item);
                    mRecyclerView.scrollToPosition(accessoryItems.size() - 1);
                    accessoryAdapter.setItems(accessoryItems);
                }
            }
        });
        //产品库存
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The search list's adapter rows are read at position - 1, so position 0 is
                // treated as a non-data row.
                if (searchResultList.get(position - 1).getTypeInt() == 3) {
                    if (checkedList.size() == 0) {
                        searchResultList.get(position - 1).setChecked(true);
                        checkedList.add(searchResultList.get(position - 1));
                        xListAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < checkedList.size(); i++) {
                            if (searchResultList.get(position - 1).getProduct().getID().equals(checkedList.get(i).getProduct().getID())) {
                                searchResultList.get(position - 1).setChecked(false);
                                checkedList.remove(i);
                                xListAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        searchResultList.get(position - 1).setChecked(true);
                        checkedList.add(searchResultList.get(position - 1));
                        xListAdapter.notifyDataSetChanged();
                    }


                }
            }
        });

        // Clearing the query returns to browsing from the root category and starts the breadcrumbs
        // over.
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                searchKey = "";
                resetAccessoryItems();
                loadCategoryProducts("0");
                mImgNodata.setVisibility(View.GONE);
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                searchKey = mSimpleSearchView.getQueryText();
                // An empty key only shows a prompt and sends no request.
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入配件编码/配件名称");
                } else {
                    // A new search always starts at the first page, which also makes onSuccess
                    // clear the old results.
                    pageIndex = 1;
                    searchProducts(searchKey, pageIndex);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        warehouseId = getIntent().getStringExtra("warehouseId");
        // This is null when the caller passed no selection, which the check below handles.
        checkedAccessoryList = (List<OrganizeInventoryBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedAccessoryFlag");
        if (checkedAccessoryList != null) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : checkedAccessoryList) {
                // Flagging the beans and copying them into checkedList means confirming returns
                // them even if they are never shown in a list.
                bean.setChecked(true);
            }
            checkedList.addAll(checkedAccessoryList);
        }
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        // "0" is the ID used for the root level of the category tree.
        loadCategoryProducts("0");
        resetAccessoryItems();

    }
    @OnClick({R.id.img_close,R.id.tv_confirm})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.tv_confirm:
                // Confirming with nothing selected only shows a toast and keeps the screen open.
                if (checkedList.size() == 0) {
                    Toast.makeText(ChooseProductMultiActivity.this, "请选择配件", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // checkedList is an ArrayList, which is Serializable, so the cast holds.
                    intent.putExtra("Data", (Serializable) checkedList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }
    /**
     * Builds a GET URL from the service space, network, warehouse and category IDs and fetches one
     * category level. onSuccess replaces productList, and onFinished re-applies selections and
     * refreshes the adapter.
     */
    private void loadCategoryProducts(String categoryId) {
        //获取配件类别
        StringBuilder sb = new StringBuilder();
        sb.append(ConstantValue.getStockCategoryAndProductListUrl);
        sb.append(getPreferences().getServiceSpaceId());
        sb.append("&serviceNetworkId=");
        sb.append(getPreferences().getServiceNetworkId());
        sb.append("&warehouseId=");
        sb.append(warehouseId);
        sb.append("&categoryId=");
        sb.append(categoryId);
        sb.append("&queryType=");
        sb.append(1);
        // The dialog is hidden in onFinished.
        showLoadingDialog();
        HttpRequestUtils.httpGet(sb.toString(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Also catches the case where onSuccess never filled the list, for example after a
                // failed request.
                if (productList.isEmpty()) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                // Rows from the server arrive unchecked, so selections are restored by product ID
                // before the adapter reads its checked states.
                markCheckedProducts(checkedList);
                listAdapter.initCheckedStates(productList);
                listAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                mListView.setSelection(0);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is emptied before parsing, so a non-zero ResultCode or a parse error
                // leaves it empty, and onFinished then shows the no-data image.
                productList.clear();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        OrganizeInventoryBean inventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> category = inventoryBean.getResultValue().getProductCategory();
                        List<OrganizeInventoryBean.ResultValueBean.Bean> product = inventoryBean.getResultValue().getProductStock();
                        if (category != null) {
                            for (int i = 0; i < category.size(); i++) {
                                // Categories are added before products, so they appear first, and
                                // the tag 2 sends their clicks to the drill-down branch.
                                category.get(i).setTypeInt(2);
                            }
                            productList.addAll(category);
                        }
                        if (product != null) {
                            for (int i = 0; i < product.size(); i++) {
                                // The tag 3 marks these rows as selectable stock items for the
                                // click handlers.
                                product.get(i).setTypeInt(3);
                            }
                            productList.addAll(product);
                        }
                        //没找到信息
                        if (productList == null || productList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        }
                        listAdapter.setItems(productList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Leaves a single checked "请选择" entry, which the insert and trim logic expects to be the last
     * crumb.
     */
    private void resetAccessoryItems() {
        accessoryItems.clear();
        AccessoryItemDetail item = new AccessoryItemDetail();
        item.setName("请选择");
        item.setChecked(true);
        accessoryItems.add(item);
        accessoryAdapter.setItems(accessoryItems);
    }

    /**
     * Category rows have no product and are skipped. This only sets flags to true and never clears
     * one, so deselection happens in the click handler.
     */
    private void markCheckedProducts(List<OrganizeInventoryBean.ResultValueBean.Bean> checkedList) {
        for (OrganizeInventoryBean.ResultValueBean.Bean bean1 : productList) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean2 : checkedList) {
                if (bean1.getProduct() == null) {
                    continue;
                }

                if (bean1.getProduct().getID().equals(bean2.getProduct().getID())) {
                    bean1.setChecked(true);
                }
            }
        }
    }

    /**
     * The pageIndex parameter shadows the static field. The request uses the parameter, while
     * onSuccess and onFinished also read the static field to see whether this is still the current
     * page.
     */
    private void searchProducts(String searchKey, int pageIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ConstantValue.getOrgStockUrl);
        sb.append(getPreferences().getServiceSpaceId());
        sb.append("&serviceNetWorkId=");
        sb.append(getPreferences().getServiceNetworkId());
        sb.append("&warehouseid=");
        sb.append(warehouseId);
        sb.append("&searchkey=");
        // The key is URL-encoded because it is user text placed in a query string.
        sb.append(Uri.encode(searchKey));
        sb.append("&pageIndex=");
        sb.append(pageIndex);
        sb.append("&pageSize=");
        // Results are requested 20 per page.
        sb.append(20);
        showLoadingDialog();
        HttpRequestUtils.httpGet(sb.toString(), new HttpCommonCallBackListener() {
            // Set only when this page returned at least one product, and read in onFinished.
            private boolean loaded;

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Steps the shared page counter back after an empty later page, so the next
                // load-more asks for the same page again. For example, onLoadMore sets it to 3,
                // page 3 comes back empty, and it returns to 2. The equality check leaves it alone
                // if a newer request has already changed it.
                if (!loaded && pageIndex > 1 && ChooseProductMultiActivity.pageIndex == pageIndex) {
                    ChooseProductMultiActivity.pageIndex--;
                }
                markCheckedSearchResults(checkedList);
                xListAdapter.initCheckedStates(searchResultList);
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                xListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Only the first page clears old results, so later pages append.
                if (ChooseProductMultiActivity.pageIndex == 1) {
                    searchResultList.clear();
                }
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        OrganizeInventoryBean inventoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);

                        List<OrganizeInventoryBean.ResultValueBean.Bean> product = inventoryBean.getResultValue().getProductStock();
                        if (product != null) {
                            for (int i = 0; i < product.size(); i++) {
                                product.get(i).setTypeInt(3);
                            }
                            // An empty but non-null page sets this to false, which lets onFinished
                            // roll back the page counter.
                            loaded = !product.isEmpty();
                            searchResultList.addAll(product);
                            mImgNodata.setVisibility(View.GONE);
                            xListAdapter.setItems(searchResultList);
                            mXListView.setVisibility(View.VISIBLE);
                        } else {
                            // A missing product list on the first page shows the no-data image,
                            // while on later pages the rows already loaded stay visible.
                            if (ChooseProductMultiActivity.pageIndex == 1) {
                                mImgNodata.setVisibility(View.VISIBLE);
                                mXListView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (ChooseProductMultiActivity.pageIndex == 1) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.showToastText(mContext, "数据解析失败");
                }

            }
        });
    }

    /**
     * Every search row is a stock item, so each one is matched on its product ID.
     */
    private void markCheckedSearchResults(List<OrganizeInventoryBean.ResultValueBean.Bean> checkedList) {
        for (OrganizeInventoryBean.ResultValueBean.Bean bean1 : searchResultList) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean2 : checkedList) {
                if (bean1.getProduct().getID().equals(bean2.getProduct().getID())) {
                    bean1.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The placeholder crumb has no category to load, so tapping it does nothing.
        if (accessoryItems.get(position).getName().contains("请选择")) {
            return;
        }
        loadCategoryProducts(accessoryItems.get(position).getID());
        // Removes the tapped crumb and all crumbs after it except the placeholder. For example,
        // tapping position 1 in [Root, Pumps, Seals, 请选择] clears Pumps and Seals and leaves [Root,
        // 请选择], while the list shows the level Pumps was chosen from.
        accessoryItems.subList(position, accessoryItems.size() - 1).clear();
        accessoryAdapter.setItems(accessoryItems);
        mRecyclerView.scrollToPosition(accessoryItems.size() - 1);
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one.
        startActivity(new Intent(ChooseProductMultiActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the current searchKey from the first page.
        pageIndex = 1;
        searchProducts(searchKey, pageIndex);
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request, and searchProducts steps it back if that
        // page turns out empty.
        pageIndex++;
        searchProducts(searchKey, pageIndex);
    }
}
