/*
 * Shows a customer's products page by page from a server query filtered by a search key, and keeps
 * a multi-selection that getCheckedProducts turns into beans. Search submit, search delete,
 * pull-to-refresh and load-more all end in loadProducts. They share pageIndex, searchKey and
 * loadingMore to decide which page to request and how to merge it. initView builds the adapter and
 * preferences that addListneer and loadProducts read, so it has to run before either.
 * setCustomerId belongs before the first load, because customerId goes into every request URL.
 */
package com.elneto.esh.fragment.common;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elneto.esh.activity.common.ChooseProductMultipleAndBomActivity;
import com.elneto.esh.adapter.workorder.UserProductFileInfoMultipleAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.application.product.product.ProductResult;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bom 多选fragment
 */
public class ChooseProductBomMultipleFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    SimpleSearchView mSimpleSearchView;
    LinearLayout rlSearchTitle;
    XListView mListProductFile;
    private String searchKey = "";

    /**
     * Set by onLoadMore and cleared by onRefresh. It is read only when the server returns a
     * non-zero ResultCode, to choose between a toast and the empty view. Search and delete leave
     * it unchanged.
     */
    private boolean loadingMore;
    // 分页属性
    private int pageSize = 20;
    /**
     * One-based index of the next page to request. Refresh, search and delete reset it to 1, and
     * each non-empty page raises it by one, so after a first page of 20 items it is 2.
     */
    private int pageIndex = 1;
    private List<ProductInfo> productList = new ArrayList<>();
    private UserProductFileInfoMultipleAdapter adapter;
    private String customerId;
    private Preferences preferences;
    /**
     * Entries are matched against list rows by getID, not by object identity.
     */
    private List<ProductInfo> selectedProducts = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_product_bom_multiple;
    }

    @Override
    public void addListneer() {
        // 搜索框
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextSubmit(String query) {

                searchKey = query;
                searchProducts(searchKey);

                return false;
            }
        });
        mSimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = mSimpleSearchView.getQueryText();
                searchProducts(searchKey);

                return false;
            }
        });
        // Clearing the search drops the key and the loaded rows, then reloads from page 1. Unlike
        // searchProducts, it accepts the empty key.
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            productList.clear();
            loadProducts(customerId, searchKey);
        });
        // 设置点击监听
        adapter.setClickListener(position -> {

            // Toggles the tapped row: if its ID is already in selectedProducts it is unchecked and
            // removed, otherwise it is checked and added. With an empty selection the loop would
            // find nothing, so the first branch adds directly. Example: tapping the same product
            // twice adds it, then removes it.
            if (mContext != null) {

                if (selectedProducts.size() == 0) {
                    productList.get(position).setChecked(true);
                    selectedProducts.add(productList.get(position));
                    adapter.notifyDataSetChanged();

                } else {
                    for (int i = 0; i < selectedProducts.size(); i++) {
                        if (productList.get(position).getID().equals(selectedProducts.get(i).getID())) {
                            productList.get(position).setChecked(false);
                            selectedProducts.remove(i);
                            adapter.notifyDataSetChanged();
                            // Returning here keeps the code below from re-adding the product just
                            // removed.
                            return;
                        }
                    }

                    productList.get(position).setChecked(true);
                    selectedProducts.add(productList.get(position));
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Requests the first page. If setCustomerId has not been called, string concatenation puts the
     * text null into the customerId parameter.
     */
    @Override
    public void initData() {

        // 加载产品
        loadProducts(customerId, searchKey);



    }

    @Override
    public void initView() {

        adapter = new UserProductFileInfoMultipleAdapter(mContext, productList);
        mListProductFile.setAdapter(adapter);

        preferences = new Preferences(mContext);

        mListProductFile.setPullRefreshEnable(true);
        // 设置是否可以上拉加载
        mListProductFile.setPullLoadEnable(true);
        // 设置监听
        mListProductFile.setXListViewListener(this);



    }

    @Override
    public void onLoadMore() {

        // pageIndex is left as is, so this requests the page after the last non-empty one.
        loadingMore = true;

        // 加载产品
        loadProducts(customerId, searchKey);
    }

    @Override
    public void onRefresh() {

        // Existing rows stay on screen until the response arrives, because onSuccess empties the
        // list only when pageIndex is 1. The host is cast to ChooseProductMultipleAndBomActivity
        // to reload its count, so any other host activity throws ClassCastException.
        pageIndex = 1;

        loadingMore = false;

        ((ChooseProductMultipleAndBomActivity) getActivity()).loadBomCount();

        loadProducts(customerId, searchKey);
    }

    /**
     * 隐藏搜索框键盘
     */
    private void hideKeyboard() {
        if (mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
        }
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * 加载客户产品
     */
    private void loadProducts(String customerId, String searchKey) {

        // The search key is URL-encoded; every other value is appended as is. For example,
        // pageSize=20 with pageIndex=3 requests the third block of 20 items.
        String url = ConstantValue.getCustomerProductsBySearchKeyUrl + "?customerId=" + customerId + "&serviceNetworkType=" + preferences.getServiceNetworkType() + "&serviceSpaceId=" +
                preferences.getServiceSpaceId() + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Chooses the empty view from the current list size and stops both the refresh and
                // load-more indicators, since either may have started this request.
                super.onFinished();
                hideLoadingDialog();

                if (productList.size() > 0) {
                    hideEmptyView();
                    mListProductFile.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    mListProductFile.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
                mListProductFile.stopRefresh();
                mListProductFile.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // A first-page response replaces the rows; later pages are appended.
                if (pageIndex == 1) {
                    productList.clear();
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 is the success case. A null product list adds nothing and
                    // leaves pageIndex unchanged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProductResult productResult = gson.fromJson(result, ProductResult.class);
                        List<ProductInfo> productInfos = productResult.getProductInfos();

                        if (productInfos != null) {
                            productList.addAll(productInfos);
                            // An empty page does not advance pageIndex, so the next load-more asks
                            // for the same page again.
                            if (productInfos.size() > 0) {
                                pageIndex++;
                            }
                        }
                    } else {
                        // On a non-zero code, a normal load shows the empty view. A load-more
                        // keeps the current rows and only shows the no-more-data toast.
                        if (jsonObject.getInt("ResultCode") == 0 || !loadingMore) {
                            showEmptyView();
                            mListProductFile.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(mContext, R.string.no_more_data, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; on page 1 the rows were already cleared
                    // above.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds one new bean per selected product in selection order, copying getProductID rather
     * than getID. An empty selection gives an empty list.
     */
    public List<ProductNewBean.ResultValueBean.Bean> getCheckedProducts() {
        List<ProductNewBean.ResultValueBean.Bean> list = new ArrayList<>();
        for (int i = 0; i < selectedProducts.size(); i++) {
            ProductNewBean.ResultValueBean.Bean bean = new ProductNewBean.ResultValueBean.Bean();
            bean.setID(selectedProducts.get(i).getProductID());
            bean.setName(selectedProducts.get(i).getProductName());
            bean.setType(selectedProducts.get(i).getProductType());

            list.add(bean);
        }
        return list;
    }

    /**
     * 根据客户的id和搜索字段搜索产品
     *
     * @param searchKey
     */
    private void searchProducts(String searchKey) {

        // An empty key is refused with a toast, and the current rows and pageIndex stay as they
        // are.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(mContext, mContext.getString(R.string.input_search_keyword), Toast.LENGTH_SHORT).show();
            return;
        }

        hideKeyboard();

        productList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        // Passes the field, which both submit listeners set to the same value before calling, so
        // it equals the parameter.
        loadProducts(customerId, this.searchKey);

    }
}
