/*
 * Lets the user pick one product for a work order, either from two lists (categories and the
 * products in the chosen category) or from a keyword search, and returns it to the host activity.
 * loadProducts fetches the categories for the stored service space. onProductsLoaded fills
 * categories and the flat allProducts list, checks the category that holds selectedProductId, and
 * shows that category's products. Tapping a category swaps the product list, and tapping a product
 * or a search hit ends the activity with that item through finishWithResult. initView must run
 * before initData and addListneer, because they use the preferences and search adapter it creates.
 */
package com.elneto.esh.fragment.workorder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.ProductCategoryAdapter;
import com.elneto.esh.adapter.workorder.ProductItemInfoAdapter;
import com.elneto.esh.adapter.workorder.SearchProdctResultAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.workorder.CpProductInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品类型或产品
 */

public class ProductInfoFragment extends BaseAnnotationFragment {
    /**
     * Extra key that finishWithResult always sets to true alongside the chosen item.
     */
    public static String IS_PRODUCT_FLAG = "isProductFlag";
    ListView mListProductList;
    ListView mListProductType;
    LinearLayout mLlProductInfo;
    RecyclerView mRecycleSearchProduct;
    LinearLayout mRlSearchTitle;
    SimpleSearchView mSimpleSearchView;
    TextView mTvGoSearch;
    private String categoryId;
    private String selectedProductId;
    private boolean autoSelect;

    /**
     * Products of the category shown on the right. This field is replaced by reference, not
     * copied, whenever the category changes.
     */
    private List<CpProductInfo.ProductItem> products = new ArrayList<>();
    private List<CpProductInfo.ProductItem> checkedProducts = new ArrayList<>();
    /**
     * Every product across all loaded categories; this is the pool that searchProducts scans.
     */
    private List<CpProductInfo.ProductItem> allProducts = new ArrayList<>();
    /**
     * The same list object is handed to categoryAdapter, so it is filled in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private ArrayList<CpProductInfo> categories = new ArrayList<>();
    /**
     * Shared by reference with searchAdapter, which is why searchProducts clears and refills it
     * instead of creating a new list.
     */
    private List<CpProductInfo.ProductItem> searchResults = new ArrayList<>();


    private LinearLayoutManager layoutManager;
    private SearchProdctResultAdapter searchAdapter;
    private ProductCategoryAdapter categoryAdapter;
    private ProductItemInfoAdapter itemAdapter;
    private Preferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_info_detail;
    }



    /**
     * Appends to allProducts and categories rather than replacing them, so each successful load
     * adds to what is already held. The categories are flagged before they enter the categories
     * field, so findCheckedCategoryIndex can see the preselected one. If none is flagged, the
     * first category is shown.
     */
    private void onProductsLoaded(List<CpProductInfo> data) {
        for (CpProductInfo category : data) {
            List<CpProductInfo.ProductItem> categoryProducts = category.getProduct();
            if (categoryProducts != null) {
                allProducts.addAll(categoryProducts);
            }
        }

        markPreselectedCategories(data);

        categories.addAll(data);
        categoryAdapter.notifyDataSetChanged();

        if (!categories.isEmpty()) {
            products = productsOf(categories.get(findCheckedCategoryIndex()));
        }

        markSelectedProduct();

        showProducts(products);
    }

    /**
     * Checks the product whose ID equals selectedProductId. Afterwards checkedProducts refers to
     * the same list object as products, not a copy. Nothing is checked when selectedProductId is
     * null or empty.
     */
    private void markSelectedProduct() {
        for (int i = 0; i < products.size(); i++) {
            boolean productSelected = !TextUtils.isEmpty(selectedProductId)
                    && selectedProductId.equals(products.get(i).getID());
            if (productSelected) {
                products.get(i).setChecked(true);
                checkedProducts = products;
            }
        }
    }



    @Override
    public void addListneer() {
        mSimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit to the query hides the earlier results and brings back the category and
                // product lists.
                mRecycleSearchProduct.setVisibility(View.GONE);
                mLlProductInfo.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchProducts(query);
                return false;
            }

        });


        searchAdapter.setOnProductItemClickListener(position -> {
            // position indexes searchResults directly, which matches the rows because the adapter
            // shows this same list.
            if (!searchResults.isEmpty()) {
                finishWithResult(searchResults.get(position));
            }
        });

        mListProductType.setOnItemClickListener((parent, view, position, id) -> {
            // Only one category stays checked: all are cleared before the tapped one is set.
            for (int i = 0; i < categories.size(); i++) {
                categories.get(i).setChecked(false);
            }
            categories.get(position).setChecked(true);
            categoryAdapter.notifyDataSetChanged();
            categoryId = categories.get(position).getID();

            // showProducts builds a new adapter because products now points at a different list.
            products = productsOf(categories.get(position));
            showProducts(products);
        });

        mListProductList.setOnItemClickListener((parent, view, position, id) -> {
            // The checked flag flips, and the item at position is returned to the host either way.
            if (!products.get(position).isChecked()) {
                products.get(position).setChecked(true);
            } else {
                products.get(position).setChecked(false);
            }
            itemAdapter.notifyDataSetChanged();
            checkedProducts = products;

            finishWithResult(checkedProducts.get(position));
        });
    }

    @Override
    public void initData() {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        categoryAdapter = new ProductCategoryAdapter(mContext, categories);
        mListProductType.setAdapter(categoryAdapter);

        // With autoSelect, the selection is replayed over whatever categories holds before the
        // network load; loadProducts later runs the same marking on the fetched data.
        if (autoSelect) {
            if (!TextUtils.isEmpty(selectedProductId)) {
                markPreselectedCategories(categories);
            }
            categoryAdapter.notifyDataSetChanged();

            if (categories != null && categories.size() > 0) {
                products = productsOf(categories.get(findCheckedCategoryIndex()));
            }
            markSelectedProduct();

            showProducts(products);
        }

        // Needs preferences, so initView must already have run.
        loadProducts(preferences.getServiceSpaceId());


    }

    @Override
    public void initView() {
        preferences = new Preferences(mContext);
        layoutManager = new LinearLayoutManager(mContext);
        mRecycleSearchProduct.setLayoutManager(layoutManager);
        searchAdapter = new SearchProdctResultAdapter(mContext, searchResults);
        mRecycleSearchProduct.setAdapter(searchAdapter);

    }

    /**
     * Only the go-search view is routed here, and it searches the current query text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_search:
                searchProducts(mSimpleSearchView.getQueryText());
                break;
        }
    }

    /**
     * Name matching is case-sensitive against the raw query, while code and type are both
     * lowercased. Example: query "Ab" matches code "XAB-1" through "ab", but matches a name only
     * if it contains "Ab" exactly. An empty query shows the hint toast and leaves the results
     * untouched. No hits shows a toast and keeps the category lists visible.
     */
    private void searchProducts(String query) {
        if (!TextUtils.isEmpty(query)) {
            //根据输入的关键字搜索名称和编号，还要根据产品类型
            searchResults.clear();
            for (CpProductInfo.ProductItem item : allProducts) {
                String keyword = query.toLowerCase();
                String code = item.getCode().toLowerCase();
                String productType = item.getType().toLowerCase();
                if (item.getName().contains(query) || code.contains(keyword) || productType.contains(keyword)) {
                    searchResults.add(item);
                }
            }
            if (!searchResults.isEmpty()) {
                mRecycleSearchProduct.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
            } else {
                Toast.makeText(mContext, getString(R.string.search_no_product), Toast.LENGTH_SHORT).show();
            }
            searchAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(mContext, getString(R.string.search_hint), Toast.LENGTH_SHORT).show();

        }
    }





    /**
     * Returns the index of the last checked category, or 0 when none is checked, and on each pass
     * sets the first category's flag from the index found so far. Example with A, B, C where only
     * C is checked: passes 0 and 1 check A, then pass 2 finds index 2 and unchecks A, so the
     * result is 2. With no checked category, A ends checked and 0 is returned. An empty list
     * returns 0 without touching anything.
     */
    private int findCheckedCategoryIndex() {
        int categoryIndex = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).isChecked()) {
                categoryIndex = i;
            }
            if (categoryIndex > 0)
                categories.get(0).setChecked(false);
            else
                categories.get(0).setChecked(true);
        }
        return categoryIndex;
    }

    /**
     * mContext is used as the host Activity here: it receives RESULT_OK with the item under "Data"
     * and then closes.
     */
    private void finishWithResult(CpProductInfo.ProductItem productItem) {
        Intent intent = new Intent();
        intent.putExtra("Data", productItem);
        intent.putExtra(IS_PRODUCT_FLAG, true);
        mContext.setResult(Activity.RESULT_OK, intent);
        mContext.finish();
    }


    private void loadProducts(String serviceSpaceId) {
        String url = "http://app.example/newapi/Customer/GetProductListBySpaceId?serviceSpaceId=" + serviceSpaceId;
        // The dialog shown here is hidden only in the callback's onFinished.
        showLoadDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("ProductInfoFragment", "Product-info--:" + s);
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse<List<CpProductInfo>>>() {
                }.getType();
                // A null parse result is ignored silently, and a reply whose isSuccess is false
                // shows its error message. Only a non-null result list reaches onProductsLoaded.
                BaseResponse<List<CpProductInfo>> productInfis = gson.fromJson(s, type);
                if (productInfis != null) {
                    if (productInfis.isSuccess()) {
                        List<CpProductInfo> productCategories = productInfis.getResultValue();

                        if (productCategories != null) {
                            onProductsLoaded(productCategories);
                        }
                    } else {
                        Toast.makeText(mContext, productInfis.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * The category's product list, or a new empty list when it has none, so null never reaches
     * the adapter.
     */
    private static List<CpProductInfo.ProductItem> productsOf(CpProductInfo category) {
        List<CpProductInfo.ProductItem> categoryProducts = category.getProduct();
        return categoryProducts != null ? categoryProducts : new ArrayList<CpProductInfo.ProductItem>();
    }

    /**
     * Replaces the adapter on each call, so the list view always shows the given list even when it
     * is a new object.
     */
    private void showProducts(List<CpProductInfo.ProductItem> products) {
        itemAdapter = new ProductItemInfoAdapter(mContext, products);
        mListProductList.setAdapter(itemAdapter);
    }

    /**
     * Checks every category that contains selectedProductId and scrolls the category list to it;
     * with several matches, the last one's position wins. The parameter shadows the field, so a
     * list can be marked before it becomes the field's contents.
     */
    private void markPreselectedCategories(List<CpProductInfo> categories) {
        if (!TextUtils.isEmpty(selectedProductId)) {
            for (int i = 0; i < categories.size(); i++) {
                List<CpProductInfo.ProductItem> products = categories.get(i).getProduct();
                if (products != null) {
                    for (CpProductInfo.ProductItem item : products) {
                        if (selectedProductId.equals(item.getID())) {
                            categories.get(i).setChecked(true);
                            mListProductType.setSelection(i);
                        }
                    }
                }
            }
        }
    }
}
