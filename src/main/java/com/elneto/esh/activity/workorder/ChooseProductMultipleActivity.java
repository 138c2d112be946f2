/*
 * Lets the user pick several products, either by browsing categories level by level or by keyword
 * search, and returns the picks to the caller. Browsing fills categoryAndProductItems through
 * loadCategoryProducts, with categories tagged typeInt 2 and products typeInt 3. Clicking a
 * category loads its children and pushes a crumb onto navigationList, and clicking a crumb goes
 * back up. Searching shows a paged XListView fed by loadSearchResults through the static pageIndex
 * counter. Both views toggle entries in the shared checkedProducts list, matched by ID, and
 * checked flags are re-marked after every load; confirm sends the list back as the result.
 */
package com.elneto.esh.activity.workorder;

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

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.adapter.workorder.ChooseProductMultipleAdapter;
import com.elneto.esh.adapter.workorder.ProductNewRecycleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品(支持多选)
 */
public class ChooseProductMultipleActivity extends BaseAnnotationActivity implements ProductNewRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {
    LinearLayout mLlProductInfo;
    ListView mListView;
    RecyclerView mRecyclerView;
    ImageView mImgNodata;

    XListView mXListView;
    SimpleSearchView mSimpleSearchView;
    private ChooseProductMultipleAdapter searchAdapter;
    private String serviceSpaceId;
    /**
     * Holds the breadcrumb entries. The last entry is always the placeholder made by
     * resetNavigation, and new crumbs are inserted before it.
     */
    List<ProductNewBean.ResultValueBean.Bean> navigationList = new ArrayList<>();
    List<ProductNewBean.ResultValueBean.Bean> categoryAndProductItems = new ArrayList<>();
    private ProductNewRecycleAdapter navigationAdapter;
    /**
     * The counter is static, so every instance of this activity shares it. It is 1 for a new
     * search and grows with each load-more.
     */
    private static int pageIndex = 1;
    private ChooseProductMultipleAdapter listAdapter;
    private List<ProductNewBean.ResultValueBean.Bean> searchResults = new ArrayList<>();
    private String searchKey;
    /**
     * Holds the products the user has ticked, seeded from the caller's intent. Entries are
     * compared by ID, not by object identity.
     */
    List<ProductNewBean.ResultValueBean.Bean> checkedProducts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_production_info;
    }

    @Override
    public void initData() {
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        // The caller's extra is cast without a check; when the extra is absent, the list starts
        // empty.
        checkedProducts = (List<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checked_product_flag");
        if (null == checkedProducts) {
            checkedProducts = new ArrayList<>();
        }
        serviceSpaceId = getPreferences().getServiceSpaceId();
        // Category id 0 loads the top level.
        loadCategoryProducts(serviceSpaceId, "0");
        // resetNavigation uses navigationAdapter, which initView creates, so this depends on
        // initView having run first.
        resetNavigation();
    }

    @Override
    public void initView() {
        listAdapter = new ChooseProductMultipleAdapter(mContext);
        mListView.setAdapter(listAdapter);
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layout);
        navigationAdapter = new ProductNewRecycleAdapter(mContext);
        mRecyclerView.setAdapter(navigationAdapter);
        navigationAdapter.setOnItemClickListener(this);
        searchAdapter = new ChooseProductMultipleAdapter(this);
        mXListView.setAdapter(searchAdapter);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        //选择产品
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Products (typeInt 3) toggle their selection; categories drill down into their
                // children.
                if (categoryAndProductItems.get(i).getTypeInt() == 3) {
                    if (checkedProducts != null && checkedProducts.size() != 0) {
                        // If the ID is already selected, the item is unchecked, removed and the
                        // handler returns. Only when no match is found does the code below add it.
                        for (int x = 0; x < checkedProducts.size(); x++) {
                            if (categoryAndProductItems.get(i).getID().equals(checkedProducts.get(x).getID())) {
                                categoryAndProductItems.get(i).setChecked(false);
                                checkedProducts.remove(x);
                                listAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        categoryAndProductItems.get(i).setChecked(true);
                        checkedProducts.add(categoryAndProductItems.get(i));
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // With nothing selected yet there can be no match, so the item is added
                        // directly.
                        categoryAndProductItems.get(i).setChecked(true);
                        checkedProducts.add(categoryAndProductItems.get(i));
                        listAdapter.notifyDataSetChanged();
                    }
                } else {
                    loadCategoryProducts(serviceSpaceId, categoryAndProductItems.get(i).getID());
                    ProductNewBean.ResultValueBean.Bean newNavigation = new ProductNewBean.ResultValueBean.Bean();
                    newNavigation.setName(categoryAndProductItems.get(i).getName());
                    // The crumb takes the clicked category's name but its parent's ID, so tapping
                    // it later reloads the level in which the category was listed.
                    newNavigation.setID(categoryAndProductItems.get(i).getParentID());
                    // The crumb is inserted just before the trailing placeholder; for example,
                    // [placeholder] becomes [A, placeholder].
                    navigationList.add(navigationList.size() - 1, newNavigation);
                    navigationAdapter.setItems(navigationList);
                    mRecyclerView.scrollToPosition(navigationList.size() - 1);
                }
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to searchResults index i - 1, so position 1 is the first result.
                // Only products respond to clicks here.
                if (searchResults.get(i - 1).getTypeInt() == 3) {
                    if (checkedProducts.size() == 0) {
                        searchResults.get(i - 1).setChecked(true);
                        checkedProducts.add(searchResults.get(i - 1));
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        for (int j = 0; j < checkedProducts.size(); j++) {
                            if (searchResults.get(i - 1).getID().equals(checkedProducts.get(j).getID())) {
                                searchResults.get(i - 1).setChecked(false);
                                checkedProducts.remove(j);
                                searchAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        searchResults.get(i - 1).setChecked(true);
                        checkedProducts.add(searchResults.get(i - 1));
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                // Clearing the query drops the search and returns to the top-level category with a
                // fresh breadcrumb.
                pageIndex = 1;
                searchKey = "";
                resetNavigation();
                loadCategoryProducts(serviceSpaceId, "0");
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    // An empty query shows a hint and leaves the current list as it is.
                    showToast("请输入产品编码、名称、型号");
                } else {
                    // 新的搜索从第一页开始
                    pageIndex = 1;
                    loadSearchResults(searchKey, pageIndex);
                }
                return false;
            }
        });
    }


    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this picker without returning the selection.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page for the current searchKey. onSuccess appends the results because
        // the counter is then above 1.
        pageIndex++;
        loadSearchResults(searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {
        // Setting the counter to 1 makes onSuccess clear the old results before adding page 1.
        pageIndex = 1;
        loadSearchResults(searchKey, pageIndex);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_button:
                finish();
                break;
            case R.id.confirm_button:
                // Confirm refuses an empty selection; otherwise the whole list goes back under the
                // Data extra with RESULT_OK.
                if (checkedProducts.size() == 0) {
                    showToast("请选择产品");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("Data", (Serializable) checkedProducts);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void resetNavigation() {
        navigationList.clear();
        // The placeholder crumb has no ID; onItemClick2 recognises it by its name and ignores taps
        // on it.
        ProductNewBean.ResultValueBean.Bean newNav = new ProductNewBean.ResultValueBean.Bean();
        newNav.setName("请选择");
        newNav.setChecked(true);
        navigationList.add(newNav);
        navigationAdapter.setItems(navigationList);
    }

    /**
     * The parameter pageIndex shadows the static field, so the field is read as
     * ChooseProductMultipleActivity.pageIndex. The request always carries the parameter's value.
     */
    private void loadSearchResults(String searchContent, final int pageIndex) {
        showLoadingDialog();
        HttpRequestUtils.httpGet(ConstantValue.searchProductListUrl + serviceSpaceId + "&searchKey=" + Uri.encode(searchContent) + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page is requested again on the next load-more.
                if (pageIndex > 1 && ChooseProductMultipleActivity.pageIndex == pageIndex) {
                    ChooseProductMultipleActivity.pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                // This runs after success or failure, so checked flags are reapplied to whatever
                // searchResults holds.
                markSearchResultsChecked(checkedProducts);
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Clearing follows the shared counter, not the page this request asked for.
                if (ChooseProductMultipleActivity.pageIndex == 1) {
                    searchResults.clear();
                }
                Gson gson = new Gson();
                ProductSearchBean bean = gson.fromJson(result, ProductSearchBean.class);
                List<ProductNewBean.ResultValueBean.Bean> resultValue = bean.getResultValue();
                if (resultValue != null) {
                    for (int i = 0; i < resultValue.size(); i++) {
                        // Every search hit is tagged as a product, so the click handler treats
                        // each one as selectable.
                        resultValue.get(i).setTypeInt(3);
                    }
                    searchResults.addAll(resultValue);
                    mImgNodata.setVisibility(View.GONE);
                    mXListView.setVisibility(View.VISIBLE);
                } else {
                    // An empty later page keeps the earlier results on screen; only an empty first
                    // page shows the no-data image.
                    if (ChooseProductMultipleActivity.pageIndex == 1) {
                        mImgNodata.setVisibility(View.VISIBLE);
                        mXListView.setVisibility(View.GONE);
                    }
                }
                searchAdapter.setItems(searchResults);
            }
        });
    }


    private void loadCategoryProducts(String serviceSpaceId, String id) {
        String yiJiUrl = ConstantValue.getCategoryAndProductListUrl + serviceSpaceId + "&categoryId=" + id;
        showLoadingDialog();
        HttpRequestUtils.httpGet(yiJiUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed category load shows an error toast, whereas a failed search only
                // adjusts the counter.
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                markListItemsChecked(checkedProducts);
                // The adapter is notified after marking, so the list redraws with the restored
                // flags.
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Each load replaces the whole level, with categories first and then products, in
                // the order the server sends them.
                categoryAndProductItems.clear();
                ProductNewBean bean = new Gson().fromJson(result, ProductNewBean.class);
                List<ProductNewBean.ResultValueBean.Bean> products = bean.getResultValue().getProduct();
                List<ProductNewBean.ResultValueBean.Bean> categorys = bean.getResultValue().getCategory();
                if (categorys != null) {
                    for (int i = 0; i < categorys.size(); i++) {
                        categorys.get(i).setTypeInt(2);
                    }
                    categoryAndProductItems.addAll(categorys);
                }
                if (products != null) {
                    for (int i = 0; i < products.size(); i++) {
                        products.get(i).setTypeInt(3);
                    }
                    categoryAndProductItems.addAll(products);
                }
                // Either list may be absent; the no-data image shows only when neither list adds
                // an entry.
                if (categoryAndProductItems != null && categoryAndProductItems.size() != 0) {
                    mImgNodata.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                listAdapter.setItems(categoryAndProductItems);
            }
        });
    }


    /**
     * Sets checked on every search result whose ID is in the selection. It never clears a flag, so
     * unchecking relies on the click handlers. The cost is the number of results times the number
     * of selections.
     */
    private void markSearchResultsChecked(List<ProductNewBean.ResultValueBean.Bean> checkedProducts) {
        for (ProductNewBean.ResultValueBean.Bean product1 : searchResults) {
            for (ProductNewBean.ResultValueBean.Bean product2 : checkedProducts) {
                if (product1.getID().equals(product2.getID())) {
                    product1.setChecked(true);
                }
            }
        }
    }

    /**
     * Does the same marking for the browse list. It runs after each category load, so items
     * selected on other levels show as checked.
     */
    private void markListItemsChecked(List<ProductNewBean.ResultValueBean.Bean> checkedProducts) {
        for (ProductNewBean.ResultValueBean.Bean product1 : categoryAndProductItems) {
            for (ProductNewBean.ResultValueBean.Bean product2 : checkedProducts) {
                if (product1.getID().equals(product2.getID())) {
                    product1.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onItemClick2(int position) {
        // Taps on the trailing placeholder do nothing.
        if (navigationList.get(position).getName().contains("请选择")) {
            return;
        }
        loadCategoryProducts(serviceSpaceId, navigationList.get(position).getID());
        // Drops the tapped crumb and every crumb after it except the placeholder. For example, [A,
        // B, placeholder] with position 0 leaves [placeholder] while A's parent level loads.
        navigationList.subList(position, navigationList.size() - 1).clear();
        navigationAdapter.setItems(navigationList);
        // Scrolls to the placeholder at the end.
        mRecyclerView.scrollToPosition(navigationList.size() - 1);
    }
}
