/*
 * Shows a paged, searchable product list in which the user checks several products to return to
 * the caller. initData reads the checked products, warehouse type and user id from the Intent,
 * falling back to the stored user id, and loads page 1. Refresh, load-more, search and clearing
 * the search each reset or advance pageIndex and call loadProducts. The onFinished callback of
 * loadProducts re-marks checked items and passes productList to the adapter. Item taps toggle
 * products in checkedProducts by ID, and the right title action returns the entries that are still
 * flagged.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.ChooseProductMultipleReturnAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选产品
 */
public class ChooseProductMultipleReturnActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private Preferences preferences;
    private String serviceSpaceId;//服务空间id
    @BindView(R.id.mListView)
    XListView mListView;
    @BindView(R.id.mSimpleSearchView)
    SimpleSearchView mSimpleSearchView;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * One-based page number sent with each request; it goes back to 1 on refresh or a new search.
     */
    private int pageIndex = 1;

    List<ProductNewBean.ResultValueBean.Bean> cachedProducts = new ArrayList<>();
    /**
     * Replaced in initData by the "checkedProductFlag" extra; items tapped later are the same
     * objects as those in productList.
     */
    List<ProductNewBean.ResultValueBean.Bean> checkedProducts = new ArrayList<>();//选中的产品
    /**
     * Accumulates every loaded page and is cleared whenever pageIndex is reset to 1.
     */
    List<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();//产品
    List<ProductNewBean.ResultValueBean.Bean> tempProducts = new ArrayList<>();
    private ChooseProductMultipleReturnAdapter adapter;
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();

    private String searchKey = "";
    private String userId = "";//用户Id
    /**
     * From the "warehouseTypeFalg" extra, default 0; it is the first value appended to the product
     * URL.
     */
    private int warehouseType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product_multiple;
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (checkedProducts.size() == 0) {
                    // List positions are one greater than productList indexes, so position 1 maps
                    // to productList index 0.
                    productList.get(position - 1).setChecked(true);
                    checkedProducts.add(productList.get(position - 1));
                    adapter.notifyDataSetChanged();
                } else {
                    // Searches by ID. A match unchecks the item, removes it and returns; no match
                    // falls through and adds it. For example, tapping an item with ID X twice
                    // first adds X and then removes it.
                    for (int j = 0; j < checkedProducts.size(); j++) {
                        if (productList.get(position - 1).getID().equals(checkedProducts.get(j).getID())) {
                            productList.get(position - 1).setChecked(false);
                            checkedProducts.remove(j);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    productList.get(position - 1).setChecked(true);
                    checkedProducts.add(productList.get(position - 1));
                    adapter.notifyDataSetChanged();
                }

            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query reloads page 1 with no search key.
                searchKey = "";
                pageIndex = 1;
                productList.clear();
                loadProducts(searchKey);
                hideEmptyView();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = mSimpleSearchView.getQueryText();
                // An empty submit shows a prompt and leaves the current list unchanged.
                if (!TextUtils.isEmpty(searchKey)) {
                    pageIndex = 1;
                    productList.clear();
                    loadProducts(searchKey);
                } else {
                    CommonUtil.showToastText(mContext, "请输入产品编码、名称、型号");
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        serviceSpaceId = preferences.getServiceSpaceId();
        checkedProducts = (List<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedProductFlag");
        warehouseType = getIntent().getIntExtra("warehouseTypeFalg", 0);
        userId = getIntent().getStringExtra("userId");
        // Uses the logged-in user's id when the caller passed none.
        if (TextUtils.isEmpty(userId)) {
            userId = getPreferences().getUserId();
        }
        loadProducts(searchKey);
    }

    @Override
    public void initView() {
        // The close button is hidden, but its listener would open MainActivity with fragment_type
        // 3.
        tl.setCloseVisible(false)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        selectedProducts.clear();
                        // Only entries whose own checked flag is set are returned. Entries that
                        // came in through the Intent keep whatever flag they arrived with, because
                        // markCheckedProducts flags the productList objects, not these entries.
                        for (ProductNewBean.ResultValueBean.Bean bean : checkedProducts) {
                            if (bean.isChecked()) {
                                selectedProducts.add(bean);
                            }
                        }
                        if (selectedProducts.size() == 0) {
                            Toast.makeText(getApplicationContext(), "请选择产品", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent();
                            // ArrayList is Serializable, so the list can be put into the Intent
                            // directly.
                            intent.putExtra("Data", selectedProducts);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
        adapter = new ChooseProductMultipleReturnAdapter(mContext);
        // Enables both pull gestures, which arrive through onRefresh and onLoadMore on this
        // activity.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onFinished steps it back if the request does
        // not succeed.
        pageIndex++;
        loadProducts(searchKey);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        productList.clear();
        loadProducts(searchKey);
    }

    private void loadProducts(String key) {
        // Fixed page size of 20. The search key is URL-encoded into the query.
        String url = ConstantValue.getProductsByUserIdTypeUrl + warehouseType + "&searchKey=" + Uri.encode(key) + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&pageIndex=" + pageIndex + "&pageSize=" + 20
                + "&userId=" + userId;
        showLoadingDialog();
        // A one-element array lets the anonymous callback record success, because a captured local
        // must be effectively final.
        final boolean[] succeeded = {false};
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes a failed load-more so the next attempt asks for the same page. For
                // example, if page 3 fails, pageIndex returns to 2 and the next load-more requests
                // 3 again.
                if (!succeeded[0] && pageIndex > 1) {
                    pageIndex--;
                }
                // Runs after both success and failure: stops both pull indicators, reapplies the
                // checks and gives the adapter the whole accumulated list.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                markCheckedProducts(checkedProducts);
                adapter.setData(productList);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                ProductSearchBean baseResponse = gson.fromJson(result, ProductSearchBean.class);
                List<ProductNewBean.ResultValueBean.Bean> result1 = baseResponse.getResultValue();
                // Set even for an empty page, since the request itself did not fail.
                succeeded[0] = true;
                if (result1 == null || result1.size() == 0) {
                    // An empty first page hides the list behind the empty view; an empty later
                    // page leaves the loaded items visible.
                    if (pageIndex == 1) {
                        showEmptyView();
                        mListView.setVisibility(View.GONE);
                    }
                } else {
                    productList.addAll(result1);
                    hideEmptyView();
                    mListView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Compares every loaded product with every checked product by ID and only ever sets the flag
     * to true, never clearing it. The parameter is given the checkedProducts field.
     */
    private void markCheckedProducts(List<ProductNewBean.ResultValueBean.Bean> checkedProducts) {
        for (ProductNewBean.ResultValueBean.Bean status : productList) {
            for (ProductNewBean.ResultValueBean.Bean checkedProduct : checkedProducts) {
                if (status.getID().equals(checkedProduct.getID())) {
                    status.setChecked(true);
                }
            }
        }
    }


}
