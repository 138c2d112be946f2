/*
 * Shows a paged, searchable list of one customer's product files and hands the tapped one back to
 * the hosting activity as its result. initView has to run before addListneer and initData, because
 * it creates the adapter and the preferences those two use. setCustomerId should be called before
 * the first load, since every request sends customerId. loadProducts builds a GET query from the
 * customer, the preferences, the search key and the paging fields. Its callback writes into
 * productInfos, the list the adapter shares, and moves pageIndex forward. Search submit, delete,
 * pull refresh and load more all end in loadProducts, each resetting pageIndex, isLoadingMore and
 * the list in its own way.
 */
package com.elneto.esh.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseProductInfoActivity;
import com.elneto.esh.adapter.workorder.UserProductFileInfoAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.application.product.product.ProductResult;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProductInfoFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    //标题搜索lauout
    LinearLayout rlSearchTitle;
    //搜索框控件
    SimpleSearchView mSimpleSearchView;
    //产品档案列表
    XListView mListProductFile;

    /**
     * pageSize is sent with every request. pageIndex is the next page to ask for: it starts at 1
     * and only moves forward when a page comes back non-empty.
     */
    private int pageSize = 20;
    private int pageIndex = 1;
    /**
     * Set true by onLoadMore and false by onRefresh. It decides whether a non-zero ResultCode
     * gives a toast or the empty view.
     */
    private boolean isLoadingMore;
    /**
     * The adapter holds this same instance, so it is only ever cleared or appended in place, never
     * reassigned.
     */
    private List<ProductInfo> productInfos = new ArrayList<>();
    private UserProductFileInfoAdapter adapter;
    private String searchKey = "";//查询关键字
    private Preferences preferences;
    private String customerId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_info;
    }

    @Override
    public void addListneer() {
        //点击软键上的搜索btn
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
        // This listener reads the text from the view itself rather than from the query argument.
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = mSimpleSearchView.getQueryText();
                searchProducts(searchKey);
                return false;
            }
        });
        // Clearing the box drops the filter, goes back to page 1, empties the list and reloads it
        // unfiltered.
        mSimpleSearchView.setOnQueryDeleteListener(() ->{
            searchKey = "";
            pageIndex = 1;
            productInfos.clear();
            loadProducts(customerId, searchKey);//无搜索关键词 刷新列表

        });

        // Copies the tapped row into a bean, returns it under the key "Data" with RESULT_OK and
        // finishes the activity. It does nothing while mContext is null.
        adapter.setClickListener(position -> {
                if (null != mContext) {
                    ProductNewBean.ResultValueBean.Bean productBean = toProductBean(position);

                    Intent intent = new Intent();
                    intent.putExtra("Data", productBean);
                    mContext.setResult(Activity.RESULT_OK, intent);
                    mContext.finish();

                }

            });

    }

    @Override
    public void initData() {
        loadProducts(customerId, searchKey);
    }

    @Override
    public void initView() {
        // The adapter is given the productInfos instance, so later changes to that list show up
        // after notifyDataSetChanged.
        adapter = new UserProductFileInfoAdapter(mContext, productInfos);
        mListProductFile.setAdapter(adapter);
        preferences = new Preferences(mContext);
        // Turns on both pull gestures and routes them to onRefresh and onLoadMore below.
        mListProductFile.setPullRefreshEnable(true);
        mListProductFile.setPullLoadEnable(true);
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is left alone, so this asks for the page after the last non-empty one.
        isLoadingMore = true;
        loadProducts(customerId, searchKey);
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1. The cast means this fragment must be hosted by
        // ChooseProductInfoActivity, which is also asked to reload its count.
        pageIndex = 1;
        isLoadingMore = false;
        ((ChooseProductInfoActivity) getActivity()).loadProductCount();
        loadProducts(customerId, searchKey);
    }

    /**
     * Each field is read from productInfos at position. Latitude and longitude are turned into
     * strings by concatenating them with "".
     */
    private ProductNewBean.ResultValueBean.Bean toProductBean(int position) {
        ProductNewBean.ResultValueBean.Bean productBean = new ProductNewBean.ResultValueBean.Bean();
        productBean.setProductFileID(productInfos.get(position).getID());//产品档案ID
        productBean.setID(productInfos.get(position).getProductID());//产品ID
        productBean.setName(productInfos.get(position).getProductName());//产品名称
        productBean.setType(productInfos.get(position).getProductType());//产品型号
        productBean.setSerialNumber(productInfos.get(position).getSerialNumber());//产品序列号
        productBean.setArea(productInfos.get(position).getArea());
        productBean.setAddress(productInfos.get(position).getAddress());
        productBean.setContact(productInfos.get(position).getContact());
        productBean.setContactID(productInfos.get(position).getContactID());
        productBean.setLatitude(productInfos.get(position).getLatitude() + "");
        productBean.setLongitude(productInfos.get(position).getLongitude() + "");
        productBean.setTelephone(productInfos.get(position).getTelephone());
        productBean.setMail(productInfos.get(position).getCustomerMail());
        productBean.setGuaranteedState(productInfos.get(position).getGuaranteedState());
        productBean.setCategoryID(productInfos.get(position).getCategoryID());
        return productBean;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    //加载列表数据
    private void loadProducts(String customerId, String searchKey) {
        // Only the search key is URL-encoded; the other values are appended as they are. For
        // example, the first load sends "&searchKey=&pageSize=20&pageIndex=1".
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductsBySearchKeyUrl +
                "?customerId=" + customerId
                + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                + "&serviceSpaceId=" + preferences.getServiceSpaceId()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Shows the list when productInfos has items and the empty view when it has none.
                // It then redraws the adapter and stops both pull indicators.
                hideLoadingDialog();
                if (productInfos.size() > 0) {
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
                // Page 1 replaces the list, while any later page is appended to it.
                if (pageIndex == 1) productInfos.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {

                        // The same body is parsed a second time with Gson to get the typed product
                        // list.
                        List<ProductInfo> productInfos1 = new Gson().fromJson(result, ProductResult.class).getProductInfos();
                        if (productInfos1 != null) {
                            productInfos.addAll(productInfos1);
                        }

                        // Example: page 1 returns 20 items, so pageIndex becomes 2. If page 2
                        // comes back empty it stays 2, and the next load asks for page 2 again.
                        if (productInfos1 != null && productInfos1.size() > 0) {
                            pageIndex++;
                        }
                    } else if (jsonObject.getInt("ResultCode") != 0 && isLoadingMore) {
                        Toast.makeText(mContext, R.string.no_more_data, Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other non-zero ResultCode hides the list and shows the empty view.
                        showEmptyView();
                        mListProductFile.setVisibility(View.GONE);
                    }
                } catch (JSONException e1) {
                    // A malformed body is only logged. If this was page 1, the list has already
                    // been cleared.
                    e1.printStackTrace();
                }

            }

        });

    }

    //搜索客户产品档案信息
    private void searchProducts(String searchKey) {
        // An empty key gives a toast and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(mContext, mContext.getString(R.string.search_keyword_be_null), Toast.LENGTH_SHORT).show();
        } else {
            // Clears the old results on screen right away instead of waiting for the response.
            hideKeyboard();
            productInfos.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            // Sends the searchKey field, which both submit listeners assign before calling this
            // method.
            loadProducts(customerId, this.searchKey);

        }
    }

    private void hideKeyboard() {
        // Hides the soft keyboard through the search input's window token, and skips it while
        // mContext is null.
        if (mContext != null) {
            ((InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput()
                                    .getWindowToken(),
                            0);
        }
    }

}
