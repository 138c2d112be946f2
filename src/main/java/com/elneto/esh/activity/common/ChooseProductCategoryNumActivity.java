/*
 * Lets the user pick products from a stock category tree or from a paged keyword search, and hands
 * the picked list back to the caller. Category browsing loads one level at a time through
 * loadCategoryProducts and shows categories and products in one ListView. A horizontal breadcrumb
 * row tracks the path, and the 请选择 placeholder is kept as its last entry. Search swaps that panel
 * for an XListView that searchProducts fills page by page. Both lists toggle products into
 * checkedProducts by ID, and each load marks matching rows checked again. The title bar's right
 * text returns checkedProducts with RESULT_OK.
 */
package com.elneto.esh.activity.common;

import android.app.Activity;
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

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.ChooseProductCategoryNumAdapter;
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
 * 选择产品 产品数量信息
 */
public class ChooseProductCategoryNumActivity extends BaseAnnotationActivity implements ProductRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {


    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.ll_product_info)
    LinearLayout mLlProductInfo;
    @BindView(R.id.lv)
    ListView mListView;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_no_data)
    ImageView mImgNodata;
    @BindView(R.id.xlv)
    XListView mXListView;
    @BindView(R.id.simple_search_view)
    SimpleSearchView mSimpleSearchView;

    /**
     * Last submitted query. onLoadMore and onRefresh reuse it, and clearing the search resets it
     * to empty.
     */
    private String searchKey;
    /**
     * Static, so the current search page is shared by every instance of this activity.
     * searchProducts has a parameter of the same name, which is why its callbacks name the class
     * to reach this field.
     */
    private static int pageIndex = 1;
    /**
     * Breadcrumb path, with new entries inserted just before the trailing 请选择 placeholder, whose
     * ID is left unset. Each real entry holds the parent ID of the category it is named after, so
     * clicking it reloads the level that listed that category.
     */
    List<ProductNewBean.ResultValueBean.Bean> breadcrumbs = new ArrayList<>();
    /**
     * Rows of the current level: categories (typeInt 2) first, then products (typeInt 3). The list
     * is rebuilt on every category load.
     */
    List<ProductNewBean.ResultValueBean.Bean> categoryItems = new ArrayList<>();
    private List<ProductNewBean.ResultValueBean.Bean> searchItems = new ArrayList<>();
    /**
     * Selected products, matched by getID(). It may start from the list the caller passed in, and
     * it is what the right text returns.
     */
    List<ProductNewBean.ResultValueBean.Bean> checkedProducts = new ArrayList<>();

    private ProductRecycleAdapter breadcrumbAdapter;
    private ChooseProductCategoryNumAdapter categoryAdapter;
    private ChooseProductCategoryNumAdapter searchAdapter;

    private String userToken;
    private String warehouseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_product_num_info;
    }

    @Override
    public void initView() {

        // Closing opens MainActivity without finishing this screen. The right text returns the
        // selection to the caller instead.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // An empty selection is not returned; the user stays here after the toast.
                if (checkedProducts.size() == 0) {
                    showToast("请选择产品");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("Data", (Serializable) checkedProducts);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        categoryAdapter = new ChooseProductCategoryNumAdapter(mContext);

        mListView.setAdapter(categoryAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal, so the breadcrumb path reads left to right; it is scrolled to its end after
        // each change.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        breadcrumbAdapter = new ProductRecycleAdapter(mContext);

        mRecyclerView.setAdapter(breadcrumbAdapter);

        breadcrumbAdapter.setOnItemClickListener(this);

        searchAdapter = new ChooseProductCategoryNumAdapter(this);
        mXListView.setAdapter(searchAdapter);

        // Both pull directions are enabled, and they arrive as onRefresh and onLoadMore below.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
    }

    @Override
    public void initData() {

        // Starts in category mode. Search mode hides this panel and shows mXListView instead.
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);

        warehouseId = getIntent().getStringExtra("warehouseId");

        // Products chosen earlier arrive under checked_product_flag. A missing extra becomes an
        // empty list, so the toggles below can add to it.
        checkedProducts = (List<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checked_product_flag");
        if (checkedProducts == null) {
            checkedProducts = new ArrayList<>();
        }

        userToken = getPreferences().getServiceSpaceId();


        // Category id "0" is the top level; clearing a search reloads it too.
        loadCategoryProducts(userToken, "0");

        resetBreadcrumbs();
    }


    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // Products (typeInt 3) toggle in checkedProducts. Any other row is a category and
                // opens its children.
                if (categoryItems.get(pos).getTypeInt() == 3) {
                    if (checkedProducts == null || checkedProducts.size() == 0) {
                        categoryItems.get(pos).setChecked(true);
                        checkedProducts.add(categoryItems.get(pos));
                        categoryAdapter.notifyDataSetChanged();
                    } else {
                        // A match by ID means the product was already chosen, so the row is
                        // unchecked, that entry removed and the method stops. Only when no entry
                        // matches is the product checked and appended, so this toggle never lists
                        // an ID twice.
                        for (int i = 0; i < checkedProducts.size(); i++) {
                            if (categoryItems.get(pos).getID().equals(checkedProducts.get(i).getID())) {
                                categoryItems.get(pos).setChecked(false);
                                checkedProducts.remove(i);
                                categoryAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        categoryItems.get(pos).setChecked(true);
                        checkedProducts.add(categoryItems.get(pos));
                        categoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    //加载子类目和其对应的产品信息
                    loadCategoryProducts(userToken, categoryItems.get(pos).getID());
                    ProductNewBean.ResultValueBean.Bean breadcrumbModel = new ProductNewBean.ResultValueBean.Bean();
                    breadcrumbModel.setName(categoryItems.get(pos).getName());
                    breadcrumbModel.setID(categoryItems.get(pos).getParentID());
                    // Inserted at size - 1 so the placeholder stays last. Example: from [请选择],
                    // opening category A gives [A, 请选择]. Opening B inside A then gives [A, B,
                    // 请选择], where crumb B holds A's ID.
                    breadcrumbs.add(breadcrumbs.size() - 1, breadcrumbModel);
                    breadcrumbAdapter.setData(breadcrumbs);
                    mRecyclerView.scrollToPosition(breadcrumbs.size() - 1);
                }
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // searchItems is read at position - 1 because the XListView's positions run one
                // ahead of the data list, so row 1 is searchItems[0]. searchProducts sets every
                // search row to typeInt 3.
                if (searchItems.get(position - 1).getTypeInt() == 3) {//产品
                    if (checkedProducts.size() == 0) {
                        searchItems.get(position - 1).setChecked(true);
                        checkedProducts.add(searchItems.get(position - 1));
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < checkedProducts.size(); i++) {
                            if (searchItems.get(position - 1).getID().equals(checkedProducts.get(i).getID())) {
                                searchItems.get(position - 1).setChecked(false);
                                checkedProducts.remove(i);
                                searchAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        searchItems.get(position - 1).setChecked(true);
                        checkedProducts.add(searchItems.get(position - 1));
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query returns to category mode at the top level, with page 1 and an
                // empty key.
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                searchKey = "";
                resetBreadcrumbs();
                loadCategoryProducts(userToken, "0");
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = mSimpleSearchView.getQueryText();
                // An empty query is refused with a toast; a valid one restarts at page 1.
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入产品编码、名称、型号");
                } else {
                    // a new search starts from the first page
                    pageIndex = 1;
                    searchProducts(searchKey, pageIndex);
                }
                return false;
            }
        });
    }

    @Override
    protected void launchLogin() {
        // Opens LoginActivity and finishes this screen, so back navigation does not return here.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onItemClick5(int position) {

        // The placeholder crumb stands for the current level, so clicking it reloads nothing.
        if (breadcrumbs.get(position).getName().contains("请选择")) {
            return;
        }
        // The crumb's ID is its category's parent, so this reloads the level where that category
        // was listed.
        loadCategoryProducts(userToken, breadcrumbs.get(position).getID());

        // Removes the clicked crumb and everything after it except the trailing placeholder.
        // Example: clicking B (position 1) in [A, B, 请选择] clears subList(1, 2), leaving [A, 请选择]
        // while A's children load.
        breadcrumbs.subList(position, breadcrumbs.size() - 1).clear();

        breadcrumbAdapter.setData(breadcrumbs);

        mRecyclerView.scrollToPosition(breadcrumbs.size() - 1);

    }

    @Override
    public void onLoadMore() {
        // The page number rises before the request, and onError in searchProducts steps it back if
        // the request fails.
        pageIndex++;
        searchProducts(searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {
        // Refresh asks for page 1, and onSuccess then clears searchItems before adding the
        // results.
        pageIndex = 1;
        searchProducts(searchKey, pageIndex);
    }

    /**
     * 重置面包屑
     */
    private void resetBreadcrumbs() {
        // Leaves only the placeholder, marked checked, as the trailing crumb that every insertion
        // goes before.
        breadcrumbs.clear();
        ProductNewBean.ResultValueBean.Bean breadcrumbModel = new ProductNewBean.ResultValueBean.Bean();
        breadcrumbModel.setName("请选择");
        breadcrumbModel.setChecked(true);
        breadcrumbs.add(breadcrumbModel);
        breadcrumbAdapter.setData(breadcrumbs);
    }

    /**
     * 搜索产品信息
     *
     * @param searchKey
     * @param pageIndex
     */
    private void searchProducts(String searchKey, int pageIndex) { //搜索
        showLoadingDialog();
        // Only searchKey is passed through Uri.encode, so spaces or symbols in the query do not
        // break the query string.
        String url = ConstantValue.searchStockProductListUrl + userToken + "&searchKey=" + Uri.encode(searchKey) +
                "&pageIndex=" + pageIndex + "&warehouseId=" + warehouseId + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&queryType=1";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed page is requested again on the next pull.
                if (ChooseProductCategoryNumActivity.pageIndex > 1) {
                    ChooseProductCategoryNumActivity.pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                // Reapplies checks from checkedProducts to the rows by ID, so products chosen
                // earlier or in category mode show as checked. It only sets flags and never clears
                // them.
                markCheckedSearchItems(checkedProducts);
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);

                // Page 1 replaces the list; later pages append to it.
                if (ChooseProductCategoryNumActivity.pageIndex == 1) {
                    searchItems.clear();
                }

                ProductSearchBean resultBean = new Gson().fromJson(result, ProductSearchBean.class);
                List<ProductNewBean.ResultValueBean.Bean> products = resultBean.getResultValue();
                if (products != null) {
                    //搜索出数据显示在listview
                    for (int i = 0; i < products.size(); i++) {
                        // The server's count moves into holdenCount and count starts at 1. For
                        // example, a count of 7 becomes holdenCount 7 and count 1.
                        products.get(i).setTypeInt(3);
                        products.get(i).setHoldenCount(products.get(i).getCount());
                        products.get(i).setCount(1);
                    }
                    searchItems.addAll(products);
                    mImgNodata.setVisibility(View.GONE);
                    mXListView.setVisibility(View.VISIBLE);
                } else if (ChooseProductCategoryNumActivity.pageIndex == 1) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mXListView.setVisibility(View.GONE);
                }

                searchAdapter.setData(searchItems);

            }
        });
    }

    //加载类目及类目下的 产品信息
    private void loadCategoryProducts(String userToken, String categoryId) {
        // categoryId goes into the URL without encoding, and the root level uses "0".
        String url = ConstantValue.getStockCategoryAndProductListUrl + userToken + "&categoryId=" + categoryId +
                "&warehouseId=" + warehouseId + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&queryType=1";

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
                // Marks rows checked by ID after each category load, so a level opened again shows
                // its chosen products as checked.
                markCheckedCategoryItems(checkedProducts);
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Each load replaces the current level's rows rather than appending to them.
                categoryItems.clear();
                ProductNewBean bean = new Gson().fromJson(result, ProductNewBean.class);
                List<ProductNewBean.ResultValueBean.Bean> products = bean.getResultValue().getProduct();
                List<ProductNewBean.ResultValueBean.Bean> categorys = bean.getResultValue().getCategory();

                if (categorys != null) {
                    for (int i = 0; i < categorys.size(); i++) {
                        categorys.get(i).setTypeInt(2);
                    }
                    categoryItems.addAll(categorys);
                }

                if (products != null) {
                    for (int i = 0; i < products.size(); i++) {
                        products.get(i).setTypeInt(3);
                        products.get(i).setHoldenCount(products.get(i).getCount());
                        products.get(i).setCount(1);
                    }
                    categoryItems.addAll(products);
                }
                // An empty level shows the no-data image in place of the list.
                if (categoryItems == null || categoryItems.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }

                categoryAdapter.setData(categoryItems);

            }
        });
    }

    /**
     * Nested loop over searchItems and checkedProducts by ID, costing rows times selections
     * comparisons.
     */
    private void markCheckedSearchItems(List<ProductNewBean.ResultValueBean.Bean> checkedProducts) {
        for (ProductNewBean.ResultValueBean.Bean productModel : searchItems) {
            for (ProductNewBean.ResultValueBean.Bean modelModel : checkedProducts) {
                if (productModel.getID().equals(modelModel.getID())) {
                    productModel.setChecked(true);
                }
            }
        }
    }

    /**
     * Same by-ID marking as markCheckedSearchItems, applied to the current category level.
     */
    private void markCheckedCategoryItems(List<ProductNewBean.ResultValueBean.Bean> checkedProducts) {
        for (ProductNewBean.ResultValueBean.Bean productModel : categoryItems) {
            for (ProductNewBean.ResultValueBean.Bean modelModel : checkedProducts) {
                if (productModel.getID().equals(modelModel.getID())) {
                    productModel.setChecked(true);
                }
            }
        }
    }
}
