/*
 * Lets the user pick several products of one customer from a paged, searchable list and returns
 * the picked set to the caller. initData reads the customer id and any products already chosen,
 * marks them checked and seeds selectedProducts, then loads page 1. Searching, clearing the
 * search, pull-to-refresh and load-more share pageIndex, searchKey, isLoadingMore and the products
 * list, and each goes through loadProducts. After every request markCheckedProducts copies the
 * checked state from selectedProducts onto loaded items by ID, so picks survive reloads and
 * paging, and confirm returns selectedProducts.
 */
package com.elneto.esh.activity.workorder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.DeviceMultipleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.ProductInfo;
import com.elneto.esh.domain.ProductResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceMultipleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.mSimpleSearchView)
    SimpleSearchView mSimpleSearchView;
    @BindView(R.id.rl_searchTitle)
    LinearLayout rlSearchTitle;
    @BindView(R.id.mListProductFile)
    XListView mListProductFile;

    private Preferences preferences;

    private String customerId;//客户ID
    private DeviceMultipleAdapter adapter;//产品适配器
    private int pageSize = 20;//每页的大小
    private int pageIndex = 1;//页标
    private boolean isLoadingMore;//是否加载更多
    private List<ProductInfo> products = new ArrayList<>();//产品型号List
    private String searchKey = "";// 搜索关键字

    private boolean isSearching;//是否搜索中

    //设置型号时传过来的List
    private List<ProductInfo> initialCheckedProducts = new ArrayList<>();
    /**
     * Holds the picks across page loads and searches; they are matched to products by ID, not by
     * object identity.
     */
    private ArrayList<ProductInfo> selectedProducts = new ArrayList<>();//选择返回的结果

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_multiple;
    }

    @Override
    public void addListneer() {
        //搜索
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

        // Clearing the query empties the list and reloads page 1 without a key.
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            isSearching = false;
            searchKey = "";
            pageIndex = 1;
            products.clear();
            loadProducts(customerId, searchKey);
        });

        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //第一次进入没有数据 选择后往里面添加一条
                if (selectedProducts.size() == 0) {
                    // The list position is one ahead of the products index, so position 1 selects
                    // products[0].
                    products.get(position - 1).setChecked(true);
                    selectedProducts.add(products.get(position - 1));
                    adapter.setItems(products);
                } else { //以下判断传回数据里面是否有选择的这条信息

                    // Example: with A and B selected, tapping B matches its ID, unchecks it and
                    // removes it, leaving A; tapping an unselected C falls through the loop and
                    // adds it.
                    for (int i = 0; i < selectedProducts.size(); i++) {
                        if (products.get(position - 1).getID().equals(selectedProducts.get(i).getID())) {

                            products.get(position - 1).setChecked(false);
                            selectedProducts.remove(i);
                            adapter.setItems(products);
                            return;
                        }
                    }
                    products.get(position - 1).setChecked(true);
                    selectedProducts.add(products.get(position - 1));
                    adapter.setItems(products);
                }
            }
        });
    }

    @OnClick({
            R.id.confirm_button,
            R.id.cancel_button
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_button:
                // Confirming with nothing picked keeps the screen open and shows a hint.
                if (selectedProducts.size() == 0) {
                    Toast.makeText(this, "请选择客户项目", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // Returns selectedProducts, including any preselected items passed in, under the
                // "Data" extra.
                intent.putParcelableArrayListExtra("Data", selectedProducts);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.cancel_button:
                // Cancel sets no result before closing.
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("mCustomerIdFlag");   //获取客户ID
        // getParcelableArrayListExtra gives null when the extra is absent, which the check below
        // handles.
        initialCheckedProducts = getIntent().getParcelableArrayListExtra("checked_device_flag");

        if (initialCheckedProducts != null) {//设置默认值
            for (ProductInfo item : initialCheckedProducts) {
                item.setChecked(true);
            }
            selectedProducts.addAll(initialCheckedProducts);
        }

        // Relies on initView having run, because the URL reads preferences set there.
        loadProducts(customerId, searchKey);
    }

    @Override
    public void initView() {
        adapter = new DeviceMultipleAdapter(this);
        mListProductFile.setAdapter(adapter);
        preferences = new Preferences(mContext);
        // Both gestures report back through this activity's onRefresh and onLoadMore.
        mListProductFile.setPullRefreshEnable(true);
        mListProductFile.setPullLoadEnable(true);
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        // Refresh drops any search key and rebuilds the list from page 1.
        pageIndex = 1;
        products.clear();
        searchKey = "";
        isLoadingMore = false;
        loadProducts(customerId, searchKey);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is left as is, since each non-empty page already advanced it.
        isLoadingMore = true;
        loadProducts(customerId, searchKey);
    }


    private void searchProducts(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(mContext, mContext.getString(R.string.input_search_keyword), Toast.LENGTH_SHORT).show();
        } else {
            hideKeyboard();
            // A new search replaces the current list instead of appending to it.
            products.clear();
            isSearching = true;
            pageIndex = 1;
            loadProducts(customerId, searchKey);
        }
    }

    private void hideKeyboard() {
        if (mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard using the window token of the search input field.
            imm.hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
        }
    }


    private void loadProducts(String customerId, String searchKey) {
        String productUrl = "http://app.service.example/newapi/Customer/GetCustomerProductsBySearchKey?customerId=" + Uri.encode(customerId) + "" +
                "&serviceNetworkType=" + preferences.getServiceNetworkType() + "" +
                "&serviceSpaceId=" + preferences.getServiceSpaceId() + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;

        LogUtils.log("UserProductInfoFragment", "productUrl:" + productUrl);

        // The list stays hidden while the request runs, and onFinished decides whether to show it
        // or the empty view.
        mListProductFile.setVisibility(View.GONE);
        HttpRequestUtils.httpGet(productUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Visibility follows the list size after the response, so a load-more that adds
                // nothing keeps the earlier items shown.
                if (products.size() > 0) {
                    hideEmptyView();
                    mListProductFile.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    mListProductFile.setVisibility(View.GONE);
                }

                // Runs after every request so newly loaded items pick up checks made on earlier
                // pages or before a search.
                markCheckedProducts();

                if (isLoadingMore) {
                    mListProductFile.stopLoadMore();
                } else {
                    mListProductFile.stopRefresh();
                }
                mListProductFile.setRefreshTime(getResources().getString(R.string.refresh_time));
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LogUtils.log("UserProductInfoFragment", "product-result:" + t);
                try {
                    JSONObject object = new JSONObject(t);
                    // ResultCode 0 marks success; pageIndex grows only when the page had items, so
                    // an empty page is asked for again on the next load-more.
                    if (object.getInt("ResultCode") == 0) {
                        List<ProductInfo> productInfos = new Gson().fromJson(t, ProductResult.class).getProductInfos();

                        if (productInfos != null && productInfos.size() > 0) {
                            products.addAll(productInfos);
                            pageIndex++;
                        }
                    } else if (object.getInt("ResultCode") == 0 || !isLoadingMore) {
                        showEmptyView();
                        mListProductFile.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(mContext, R.string.no_more_data, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void markCheckedProducts() {
        for (ProductInfo item : products) {
            for (ProductInfo checkedItem : selectedProducts) {
                // Compares every loaded item with every selection by ID, so cost grows with both
                // list sizes; it only sets checks and never clears them.
                if (item.getID().equals(checkedItem.getID())) {
                    item.setChecked(true);
                }
            }
        }

        adapter.setItems(products);
    }

}
