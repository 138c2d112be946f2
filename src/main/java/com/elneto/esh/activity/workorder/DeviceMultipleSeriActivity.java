/*
 * Lets the user search a customer's devices page by page, tick several of them, and return the
 * ticked ones to the caller. initData seeds the selection from the intent and starts the first
 * load. The search box, pull-to-refresh and load-more all go through loadProducts, which appends
 * each page to products and advances pageIndex. When a request finishes, syncCheckedState re-marks
 * loaded rows whose ID is in selectedDevices, so ticks survive paging and new searches. Row taps
 * toggle membership in selectedDevices, and the confirm view hands that list back with RESULT_OK.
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

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.DeviceMultipleNewAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.ChooseProductInfo;
import com.elneto.esh.domain.ProductSeriResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceMultipleSeriActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    SimpleSearchView mSimpleSearchView;
    LinearLayout rlSearchTitle;
    XListView mListProductFile;

    /**
     * Next page to request. It starts at 1, is reset to 1 before a new search, a search clear or a
     * refresh, and only grows after a non-empty page.
     */
    private int pageIndex = 1;
    /**
     * All rows loaded so far for the current query. Pages are appended, so this list is cleared
     * whenever pageIndex goes back to 1, otherwise rows would repeat.
     */
    private List<ChooseProductInfo> products = new ArrayList<>();
    /**
     * Set by load-more and cleared only by refresh. It decides whether a non-zero ResultCode shows
     * the no-more-data toast and which list indicator onFinished stops.
     */
    private boolean isLoadingMore;
    private String searchKey = "";
    private String customerId;
    private List<ChooseProductInfo> checkedDevices = new ArrayList<>();
    private DeviceMultipleNewAdapter adapter;
    /**
     * The selection that confirm returns. Matching against it is done by ID in both the tap
     * handler and syncCheckedState, so reloaded rows still match earlier picks.
     */
    private ArrayList<ChooseProductInfo> selectedDevices = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chooseseri;
    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        // Devices the caller already chose are marked checked and copied into selectedDevices. If
        // the extra is absent, the selection starts empty.
        checkedDevices = getIntent().getParcelableArrayListExtra("checked_device_flag");
        if (checkedDevices != null) {
            for (ChooseProductInfo info : checkedDevices) {
                info.setChecked(true);
            }
            selectedDevices.addAll(checkedDevices);
        }
        // The first load uses the initial empty search key at page 1.
        loadProducts(customerId, searchKey);
    }

    @Override
    public void initView() {
        adapter = new DeviceMultipleNewAdapter(this);
        mListProductFile.setAdapter(adapter);
        mListProductFile.setPullRefreshEnable(true);
        mListProductFile.setPullLoadEnable(true);
        // A pull-down calls onRefresh and a pull-up calls onLoadMore, and both end in
        // loadProducts.
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        // 搜索框
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;

                performSearch(searchKey);
                return false;
            }
        });

        // 搜索栏内容改变
        mSimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // 确认查询的标签
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                searchKey = mSimpleSearchView.getQueryText();
                performSearch(searchKey);
                return false;
            }
        });

        // Clearing the box drops the key and the old rows and restarts at page 1 before reloading.
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            products.clear();
            loadProducts(customerId, searchKey);
        });

        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 点击item 选中未选中
                if (selectedDevices.size() == 0) {
                    // position - 1 maps the tapped row onto products, so row 1 selects products[0]
                    // and row 2 selects products[1].
                    products.get(position - 1).setChecked(true);
                    selectedDevices.add(products.get(position - 1));
                    adapter.setItems(products);
                } else {
                    // A row whose ID is already selected is unticked, that entry is removed, and
                    // the handler returns. If no ID matches, the loop falls through and the row is
                    // ticked and added. For example, with selection [A, B], tapping B matches at i
                    // = 1, and B is removed.
                    for (int i = 0; i < selectedDevices.size(); i++) {
                        // 如果id 相等
                        if (products.get(position - 1).getID().equals(selectedDevices.get(i).getID())) {
                            products.get(position - 1).setChecked(false);
                            selectedDevices.remove(i);
                            adapter.setItems(products);
                            return;
                        }
                    }
                    products.get(position - 1).setChecked(true);
                    selectedDevices.add(products.get(position - 1));
                    adapter.setItems(products);

                }

            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageIndex and products are kept, so the next page is appended to the rows already shown.
        isLoadingMore = true;
        loadProducts(customerId, searchKey);
    }

    @Override
    public void onRefresh() {
        // Refresh also empties the search key, so it reloads page 1 with no filter text.
        pageIndex = 1;
        products.clear();
        searchKey = "";
        isLoadingMore = false;
        loadProducts(customerId, searchKey);

    }

    /**
     * The fl_video view finishes without setting a result. The shaixuanOrder view refuses an empty
     * selection with a toast; otherwise it returns selectedDevices under "Data" with RESULT_OK.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_video:
                finish();
                break;
            case R.id.shaixuanOrder:
                if (selectedDevices.size() == 0) {
                    Toast.makeText(DeviceMultipleSeriActivity.this, "请选择客户设备", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("Data", selectedDevices);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Rejects an empty key with a hint toast. Otherwise it hides the keyboard, clears the rows and
     * restarts from page 1. The request uses the searchKey field, which both callers assign to the
     * same value just before the call.
     */
    private void performSearch(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(mContext, mContext.getString(R.string.string_product_hint), Toast.LENGTH_SHORT).show();
        } else {
            // 如果不为空
            //先收起软键盘
            hideKeyboard();
            // 清空 如果不清空会重复
            products.clear();
            pageIndex = 1;
            // 然后去查询
            loadProducts(customerId, this.searchKey);

        }
    }

    private void hideKeyboard() {
        // Does nothing when mContext is null. The window token comes from the search box's input
        // field.
        if (mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
        }

    }

    /**
     * The nested ID comparison ticks each loaded product found in selectedDevices. It only sets
     * ticks and never clears them, then hands the whole accumulated list to the adapter.
     */
    private void syncCheckedState() {
        for (ChooseProductInfo product : products) {
            for (ChooseProductInfo checkedProduct : selectedDevices) {
                if (product.getID().equals(checkedProduct.getID())) {
                    product.setChecked(true);
                }
            }
        }
        adapter.setItems(products);
    }

    private void loadProducts(String customerId, String searchKey) {
        // The query carries the customer, the service network type and service space from
        // preferences, the URL-encoded key, and paging at 20 rows per page. For example, after two
        // non-empty pages, pageIndex is 3.
        String url = "http://app.example/newapi/Customer/GetCustomerProductsBySearchKey"
            + "?customerId=" + customerId
            + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
            + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20" + "&pageIndex=" + pageIndex;
        // The list stays hidden until onFinished chooses between showing the list and showing the
        // empty view.
        mListProductFile.setVisibility(View.GONE);

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // On ResultCode 0 the rows are appended, and pageIndex advances only if the
                    // page had rows. So after an empty page, the next load-more asks for the same
                    // page again.
                    if (json.getInt("ResultCode") == 0) {
                        List<ChooseProductInfo> newResult = new Gson().fromJson(result, ProductSeriResult.class).getProductInfos();
                        if (newResult != null) {
                            products.addAll(newResult);
                        }
                        // 如果不是空的
                        if (newResult != null && newResult.size() > 0) {
                            pageIndex++;
                        }

                    } else if (json.getInt("ResultCode") != 0 && isLoadingMore) {
                        // 加载更多时提示没有更多数据
                        Toast.makeText(mContext, R.string.string_hint_no_more, Toast.LENGTH_SHORT).show();
                    } else {
                        // 显示空的
                        showEmptyView();
                        mListProductFile.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // A JSON parse failure is only logged here, and products keeps whatever it
                    // held before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // 如果不为0
                if (products.size() > 0) {
                    hideEmptyView();
                    mListProductFile.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    mListProductFile.setVisibility(View.GONE);
                }

                // Ticks are re-applied to newly loaded rows before the adapter shows them.
                syncCheckedState();

                // Stops whichever indicator matches how the load was started, as recorded in
                // isLoadingMore.
                if (isLoadingMore) {
                    mListProductFile.stopLoadMore();
                } else {
                    mListProductFile.stopRefresh();
                }
                mListProductFile.setRefreshTime(getResources().getString(R.string.string_refresh));
            }
        });
    }
}
