/*
 * Lets the user drill down a category tree to a single product and returns it to the caller. The
 * list shows the categories and products of the current level, fetched from the server per
 * category id. Tapping a category loads its children and adds a breadcrumb to the horizontal
 * recycler, while tapping a product finishes with that product. Once initData has run,
 * categoryPath ends with a "请选择" placeholder, and tapping an earlier crumb reloads its level and
 * cuts the path back. initView must run before initData, because initData fills the adapters that
 * initView creates.
 */
package com.elneto.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.ProductNewAdapter;
import com.elneto.esh.adapter.workorder.ProductNewRecycleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品目录
 */
public class ChooseProductNewActivity extends BaseAnnotationActivity implements ProductNewRecycleAdapter.OnItemClickListener {


    ListView mListView;
    RecyclerView mRecyclerView;
    ImageView mImgNodata;
    private ProductNewAdapter productAdapter;
    /**
     * Breadcrumb trail. Each entry's ID is the parent ID of the category it names, so loading that
     * ID shows the level where the category was picked.
     */
    List<ProductNewBean.ResultValueBean.Bean> categoryPath = new ArrayList<>();
    /**
     * Rows of the current level, shared with productAdapter; categories come first, then products.
     */
    List<ProductNewBean.ResultValueBean.Bean> items = new ArrayList<>();
    private ProductNewRecycleAdapter recycleAdapter;
    private String serviceSpaceId;
    private Preferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product_new;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        serviceSpaceId = preferences.getServiceSpaceId();
        // Category id "0" requests the top level. The placeholder is added at once, while the
        // request is still running, and recycleAdapter must already exist for this to work.
        loadProducts(serviceSpaceId, "0");
        addSelectPlaceholder();
    }

    @Override
    public void initView() {
        productAdapter = new ProductNewAdapter(mContext);
        mListView.setAdapter(productAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        recycleAdapter = new ProductNewRecycleAdapter(mContext);
        mRecyclerView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(this);
    }

    private void addSelectPlaceholder() {
        ProductNewBean.ResultValueBean.Bean category = new ProductNewBean.ResultValueBean.Bean();
        category.setName("请选择");
        category.setID("0");
        category.setChecked(true);
        categoryPath.add(category);
        recycleAdapter.setItems(categoryPath);
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // typeInt was set in loadProducts: 3 marks a product, and any other value is
                // treated as a category to open.
                if (items.get(position).getTypeInt() == 3) {
                    finishWithProduct(items.get(position));
                } else {
                    loadProducts(serviceSpaceId, items.get(position).getID());

                    ProductNewBean.ResultValueBean.Bean category = new ProductNewBean.ResultValueBean.Bean();
                    category.setName(items.get(position).getName());
                    category.setID(items.get(position).getParentID());
                    // The new crumb goes just before the placeholder, keeping the placeholder
                    // last: [请选择] becomes [A, 请选择], then [A, B, 请选择].
                    categoryPath.add(categoryPath.size() - 1, category);
                    recycleAdapter.setItems(categoryPath);
                    mRecyclerView.scrollToPosition(categoryPath.size() - 1);
                }
            }
        });
    }

    private void loadProducts(String serviceSpaceId, String categoryId) {
        String url = ConstantValue.getCategoryAndProductListUrl + serviceSpaceId + "&categoryId=" + categoryId;
        LogUtils.log("TAG", "Product-url--:" + url);
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // items is cleared only when a response arrives, so the previous level stays shown
                // while a request runs, and a request that never succeeds leaves it unchanged.
                items.clear();
                Gson gson = new Gson();
                ProductNewBean result = gson.fromJson(response, ProductNewBean.class);
                List<ProductNewBean.ResultValueBean.Bean> product = result.getResultValue().getProduct();
                List<ProductNewBean.ResultValueBean.Bean> category = result.getResultValue().getCategory();
                if (category != null) {
                    for (int i = 0; i < category.size(); i++) {
                        category.get(i).setTypeInt(2);
                    }
                    items.addAll(category);
                }
                if (product != null) {
                    for (int i = 0; i < product.size(); i++) {
                        product.get(i).setTypeInt(3);
                    }
                    items.addAll(product);
                }
                // With no categories and no products, the empty-state image takes the list's
                // place.
                if (items == null || items.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }
                productAdapter.setItems(items);
                LogUtils.log("TAG", response);
            }
        });
    }

    @Override
    public void onItemClick2(int position) {
        // The placeholder stands for no level of its own, so tapping it does nothing; any crumb
        // whose name contains the same text is ignored as well.
        if (categoryPath.get(position).getName().contains("请选择")) {
            return;
        }
        loadProducts(serviceSpaceId, categoryPath.get(position).getID());
        // Removes the tapped crumb and every later one except the placeholder. With [A, B, 请选择],
        // tapping B at position 1 loads B's parent level and leaves [A, 请选择]; tapping A loads the
        // top level and leaves [请选择].
        categoryPath.subList(position, categoryPath.size() - 1).clear();
        recycleAdapter.setItems(categoryPath);
        mRecyclerView.scrollToPosition(categoryPath.size() - 1);
    }

    /**
     * Returns the product as a key/value pair: the key is its ID, and the value is its name and
     * type joined by "-", so name Pump with type X1 gives "Pump-X1". Its category ID is sent under
     * productCategoryIdFlag.
     */
    private void finishWithProduct(ProductNewBean.ResultValueBean.Bean bean) {
        KeyValueBean.ObjArrayEntity resultProduct = new KeyValueBean.ObjArrayEntity();
        resultProduct.setKey(bean.getID());
        resultProduct.setValue(bean.getName() + "-" + bean.getType());
        Intent data = new Intent();
        data.putExtra("productCategoryIdFlag", bean.getCategoryID());
        data.putExtra("Data", resultProduct);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
