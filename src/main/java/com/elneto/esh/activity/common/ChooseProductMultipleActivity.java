/*
 * Lets the user pick several products and returns the picks to the caller, either by drilling down
 * a category tree or by keyword search. initData seeds checkedProducts from the caller's intent
 * and loads the root level, category ID "0". Tapping a category loads its children into
 * categoryList and adds a breadcrumb, while tapping a product toggles it in checkedProducts. A
 * successful search fills searchResults page by page and shows them in a separate list in place of
 * the tree. After each load, items whose ID is already in checkedProducts are flagged checked, and
 * the title's right-hand button sends checkedProducts back.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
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
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.ChooseProductMultipleAdapter;
import com.elneto.esh.adapter.common.ProductRecycleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品
 */
public class ChooseProductMultipleActivity extends BaseAnnotationActivity implements ProductRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {

    /**
     * Package-private so the ViewBinder in the same package can assign them; each is null before
     * binding and after unbind.
     */
    ListView mListView;
    ImageView mImgNodata;
    RecyclerView mRecyclerView;
    XListView mXListView;
    SimpleSearchView mSimpleSearchView;
    TitleLayout tl;
    LinearLayout mLlProductInfo;

    private ChooseProductMultipleAdapter listAdapter;
    private ProductRecycleAdapter breadcrumbAdapter;
    private ChooseProductMultipleAdapter searchAdapter;
    /**
     * Breadcrumb trail. The root entry made by resetBreadcrumb stays last, because new crumbs are
     * inserted just before it and trimming stops short of it.
     */
    List<ProductNewBean.ResultValueBean.Bean> breadcrumbs = new ArrayList<>();
    /**
     * Holds the current tree level: categories with typeInt 2, followed by products with typeInt
     * 3. The same list object is cleared and refilled in place.
     */
    List<ProductNewBean.ResultValueBean.Bean> categoryList = new ArrayList<>();
    private List<ProductNewBean.ResultValueBean.Bean> searchResults = new ArrayList<>();
    /**
     * Holds the selections shared by the tree list and the search list. Matching is by ID, and
     * initData may replace this object with the list passed in the intent.
     */
    List<ProductNewBean.ResultValueBean.Bean> checkedProducts = new ArrayList<>();
    /**
     * Static, so the page number is shared by every instance of this activity and keeps its value
     * after the screen closes. onDelete, onRefresh and a new query each reset it to 1.
     */
    private static int pageIndex = 1;
    private String sessionId;
    private String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product;
    }

    @Override
    public void initView() {
        // Closing starts MainActivity without finishing this screen or setting a result. The
        // right-hand text confirms: it returns checkedProducts under the "Data" extra with
        // RESULT_OK, or shows a toast and stays when nothing is picked.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // 确定
                if (checkedProducts.size() == 0) {
                    showToast("请选择产品");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("Data", (Serializable) checkedProducts);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        listAdapter = new ChooseProductMultipleAdapter(mContext);
        mListView.setAdapter(listAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal, so the breadcrumb trail runs left to right.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        breadcrumbAdapter = new ProductRecycleAdapter(mContext);
        mRecyclerView.setAdapter(breadcrumbAdapter);
        breadcrumbAdapter.setOnItemClickListener(this);

        // Search results use their own adapter on the XListView, whose pull to refresh and load
        // more gestures reach onRefresh and onLoadMore through this listener.
        searchAdapter = new ChooseProductMultipleAdapter(this);
        mXListView.setAdapter(searchAdapter);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
    }

    @Override
    public void initData() {
        // Starts in tree mode: the category panel is shown and the search list stays hidden until
        // a search succeeds.
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        // A missing extra falls back to an empty list, so later size checks, loops and adds have a
        // list to work on.
        checkedProducts = (List<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checked_product_flag");
        if (checkedProducts == null) {
            checkedProducts = new ArrayList<>();
        }
        sessionId = getPreferences().getServiceSpaceId();
        // Category ID "0" is the root of the tree.
        loadCategories(sessionId, "0");
        resetBreadcrumb();
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // typeInt 3 marks a product, and tapping it toggles its selection. Any other type
                // is a category, and tapping it drills down.
                if (categoryList.get(position).getTypeInt() == 3) {
                    if (checkedProducts!=null&&checkedProducts.size() != 0) {
                        // Toggles by ID. If a selected item has the same ID, it is removed and
                        // unchecked and the handler returns; otherwise the loop ends and the item
                        // is added. The empty-list branch below simply adds.
                        for (int i = 0; i < checkedProducts.size(); i++) {
                            //若是已经添加过，则取消添加
                            if (categoryList.get(position).getID().equals(checkedProducts.get(i).getID())) {
                                categoryList.get(position).setChecked(false);
                                checkedProducts.remove(i);
                                listAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        categoryList.get(position).setChecked(true);
                        checkedProducts.add(categoryList.get(position));
                        listAdapter.notifyDataSetChanged();
                    } else {
                        categoryList.get(position).setChecked(true);
                        checkedProducts.add(categoryList.get(position));
                        listAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Drilling down gives the new crumb the clicked category's name but its
                    // parent's ID, so tapping it later reloads the level where the category was
                    // listed. Example: from the root, tapping category A whose parent is "0" gives
                    // breadcrumbs [A (ID "0"), root].
                    loadCategories(sessionId, categoryList.get(position).getID());
                    ProductNewBean.ResultValueBean.Bean bean = new ProductNewBean.ResultValueBean.Bean();
                    bean.setName(categoryList.get(position).getName());
                    bean.setID(categoryList.get(position).getParentID());
                    breadcrumbs.add(breadcrumbs.size() - 1, bean);
                    breadcrumbAdapter.setData(breadcrumbs);
                    mRecyclerView.scrollToPosition(breadcrumbs.size() - 1);
                }
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one higher than searchResults indexes, so position 1 maps to
                // index 0. searchProducts types every hit as 3, so each row tap toggles a
                // selection.
                if (searchResults.get(position - 1).getTypeInt() == 3) {
                    if (checkedProducts.size() == 0) {
                        searchResults.get(position - 1).setChecked(true);
                        checkedProducts.add(searchResults.get(position - 1));
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < checkedProducts.size(); i++) {
                            //若是已经添加过，则取消添加
                            if (searchResults.get(position - 1).getID().equals(checkedProducts.get(i).getID())) {
                                searchResults.get(position - 1).setChecked(false);
                                checkedProducts.remove(i);
                                searchAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        searchResults.get(position - 1).setChecked(true);
                        checkedProducts.add(searchResults.get(position - 1));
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
                // Clearing the query rebuilds tree mode from scratch: page 1, an empty key, the
                // root breadcrumb and the root categories.
                pageIndex = 1;
                searchKey = "";
                resetBreadcrumb();
                loadCategories(sessionId, "0");
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入产品编码、名称、型号");
                    return false;
                }
                // A new query always starts again from page 1.
                pageIndex = 1;
                searchProducts(searchKey, pageIndex);
                return false;
            }

        });
    }

    @Override
    public void onLoadMore() {//加载更多
        // The page is advanced before the request; searchProducts' onError steps it back if that
        // page fails.
        pageIndex++;
        searchProducts(searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {//刷新
        pageIndex = 1;
        searchProducts(searchKey, pageIndex);
    }

    @Override
    public void onItemClick5(int position) {
        // Tapping the root entry, which is always last, does nothing.
        if (breadcrumbs.get(position).getName().contains("请选择")) {
            return;
        }
        // Loads the crumb's stored parent ID, then drops this crumb and every crumb after it
        // except the root. Continuing the example, tapping A at position 0 reloads "0" and clears
        // subList(0, 1), which leaves [root].
        loadCategories(sessionId, breadcrumbs.get(position).getID());
        breadcrumbs.subList(position, breadcrumbs.size() - 1).clear();
        breadcrumbAdapter.setData(breadcrumbs);
        mRecyclerView.scrollToPosition(breadcrumbs.size() - 1);
    }

    /**
     * 根据产品编码、名称查询
     */
    private void searchProducts(final String searchKey, final int pageindex) {
        showLoadingDialog();
        // Only the key is URL-encoded; sessionId and the page number are appended as they are.
        String url = ConstantValue.searchProductListUrl + sessionId + "&searchKey=" + Uri.encode(searchKey) + "&pageIndex=" + pageindex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page is requested again on the next load-more.
                if (pageindex > 1 && pageIndex == pageindex) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                // Re-flags every result already in checkedProducts, so checks survive a reload or
                // a new page.
                markSearchChecked(checkedProducts);
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Page 1 replaces the results and later pages append to them. This check reads the
                // shared pageIndex field, not this request's pageindex argument.
                if (pageIndex == 1) {
                    searchResults.clear();
                }
                ProductSearchBean productSearchBean = new Gson().fromJson(result, ProductSearchBean.class);
                List<ProductNewBean.ResultValueBean.Bean> list = productSearchBean.getResultValue();
                // Each hit is typed as a product so the row click can toggle it. A null list on
                // page 1 shows the no-data image; a null later page leaves the view unchanged.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setTypeInt(3);
                    }
                    searchResults.addAll(list);
                    mImgNodata.setVisibility(View.GONE);
                    mXListView.setVisibility(View.VISIBLE);
                } else if (pageIndex == 1) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mXListView.setVisibility(View.GONE);
                }
                searchAdapter.setData(searchResults);
            }
        });
    }

    /**
     * 根据id展示出分类和产品
     */
    private void loadCategories(String sessionId, String categoryId) {
        String url = ConstantValue.getCategoryAndProductListUrl + sessionId + "&categoryId=" + categoryId;
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                markCategoryChecked(checkedProducts);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Each response replaces the whole level, with categories added first so they
                // appear above products.
                categoryList.clear();
                Gson gson = new Gson();
                ProductNewBean category = gson.fromJson(result, ProductNewBean.class);
                List<ProductNewBean.ResultValueBean.Bean> productList = category.getResultValue().getProduct();
                List<ProductNewBean.ResultValueBean.Bean> categorylist = category.getResultValue().getCategory();
                if (categorylist != null) {
                    for (int i = 0; i < categorylist.size(); i++) {
                        categorylist.get(i).setTypeInt(2);
                    }
                    categoryList.addAll(categorylist);
                }
                if (productList != null) {
                    for (int i = 0; i < productList.size(); i++) {
                        productList.get(i).setTypeInt(3);
                    }
                    categoryList.addAll(productList);
                }
                // When the response has neither categories nor products, the no-data image takes
                // the list's place.
                if (categoryList == null || categoryList.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }
                listAdapter.setData(categoryList);
            }
        });
    }

    /**
     * Rebuilds the trail as a single root entry, flagged checked, which onItemClick5 recognises by
     * its name.
     */
    private void resetBreadcrumb() {
        breadcrumbs.clear();
        ProductNewBean.ResultValueBean.Bean productRoot = new ProductNewBean.ResultValueBean.Bean();
        productRoot.setName("请选择");
        productRoot.setChecked(true);
        breadcrumbs.add(productRoot);
        breadcrumbAdapter.setData(breadcrumbs);
    }

    /**
     * 标记查询到的数据是否选中
     *
     * @param productlists 可以多个
     */
    private void markSearchChecked(List<ProductNewBean.ResultValueBean.Bean> productlists) {
        // Compares every result with every pick by ID. It only sets checked and never unchecks, so
        // rows become unchecked only through the click handler.
        for (ProductNewBean.ResultValueBean.Bean searchlist : searchResults) {
            for (ProductNewBean.ResultValueBean.Bean productlist : productlists) {
                if (searchlist.getID().equals(productlist.getID())) {
                    searchlist.setChecked(true);
                }
            }
        }
    }

    /**
     * 标记列表数据是否选中
     *
     * @param ProductLists 可以多个
     */
    private void markCategoryChecked(List<ProductNewBean.ResultValueBean.Bean> ProductLists) {
        // Applies the same ID matching as markSearchChecked to the current tree level, again
        // setting flags without clearing them.
        for (ProductNewBean.ResultValueBean.Bean categorys : categoryList) {
            for (ProductNewBean.ResultValueBean.Bean ProductList : ProductLists) {
                if (categorys.getID().equals(ProductList.getID())) {
                    categorys.setChecked(true);
                }
            }
        }
    }
}
