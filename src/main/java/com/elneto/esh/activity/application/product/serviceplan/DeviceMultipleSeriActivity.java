/*
 * Shows a paged, searchable list of a customer's products and lets the user toggle several of
 * them, then returns the picks to the caller. initData reads the customer id and any earlier picks
 * from the intent, marks those picks checked and starts the first load. loadProducts builds a GET
 * URL from the customer id, the stored service network type and space id, the search key and
 * pageIndex, and appends each non-empty page to productList. productList holds the loaded rows and
 * selectedList holds the picks; rows are matched to picks by getID, and markCheckedItems
 * re-applies the checked flag after each load.
 */
package com.elneto.esh.activity.application.product.serviceplan;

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
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.ChooseProductInfo;
import com.elneto.esh.domain.common.ProductSeriResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//设备多选活动
public class DeviceMultipleSeriActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * This is the next page to request, starting at 1. onSuccess advances it only after a
     * non-empty page, and every reset path sets it back to 1 while also clearing productList.
     */
    private int pageIndex = 1;
    private String customerId;
    /**
     * Set by onLoadMore and cleared only by onRefresh. It chooses between stopLoadMore and
     * stopRefresh in onFinished, and it allows the no-more-data toast.
     */
    private boolean isLoadingMore;
    private List<ChooseProductInfo> productList = new ArrayList<>();//定义产品
    private DeviceMultipleAdapter adapter;

    private String searchKey = "";
    SimpleSearchView mSimpleSearchView;
    LinearLayout rlSearchTitle;
    private List<ChooseProductInfo> checkedList = new ArrayList<>();
    XListView mListProductFile;
    TitleLayout tl;
    /**
     * No reset path clears this list, so picks survive searches and reloads; it is the list
     * returned under the key Data.
     */
    private ArrayList<ChooseProductInfo> selectedList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_devicemultiple_seri;
    }

    @Override
    public void addListneer() {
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
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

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
        // Clearing the search box drops the filter and reloads the first page of the unfiltered
        // list.
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            productList.clear();
            loadProducts(customerId,searchKey);
        });
        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting one maps the list position to a productList index, so the first
                // product sits at position 1. Tapping a row whose ID is already in selectedList
                // unchecks and removes it; otherwise the row is checked and added. Example: with
                // picks A and B, tapping B removes it and leaves A.
                if (selectedList.size() == 0) {
                    productList.get(position - 1).setChecked(true);
                    selectedList.add(productList.get(position - 1));
                    adapter.setData(productList);
                } else {
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (productList.get(position - 1).getID().equals(selectedList.get(i).getID())) {
                            productList.get(position - 1).setChecked(false);
                            selectedList.remove(i);
                            adapter.setData(productList);
                            return;
                        }
                    }
                    productList.get(position - 1).setChecked(true);
                    selectedList.add(productList.get(position - 1));
                    adapter.setData(productList);
                }
            }
        });
    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        // Earlier picks arrive as a parcelable list; they are flagged checked and copied into
        // selectedList so that later loads mark them too.
        checkedList = getIntent().getParcelableArrayListExtra("checked_device_flag");
        if (checkedList != null) {
            for (ChooseProductInfo checkedInfo : checkedList) {
                checkedInfo.setChecked(true);
            }
            selectedList.addAll(checkedList);
        }
        loadProducts(customerId,searchKey);
    }

    @Override
    public void initView() {
        tl.setBackVisible(true)
                .setCloseVisible(true)
                .setOnCloseListener(() -> {
                    //点击了关闭按键
                    startActivity(new Intent(mContext, MainActivity.class));
                })
                .setOnRightTextListener(() -> {
                    // Confirming with nothing picked only shows a toast and keeps the screen open.
                    if (selectedList.size() == 0) {
                        showToast("请选择产品档案");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("Data", selectedList);
                    setResult(RESULT_OK, intent);
                    finish();
                });
        //设备列表
        adapter = new DeviceMultipleAdapter(this);
        mListProductFile.setAdapter(adapter);
        mListProductFile.setPullRefreshEnable(true);
        mListProductFile.setPullLoadEnable(true);
        mListProductFile.setXListViewListener(this);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        loadProducts(customerId, searchKey);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A refresh also drops the search key, so it always reloads the unfiltered first page;
        // selectedList is left untouched.
        pageIndex = 1;
        productList.clear();
        searchKey = "";
        isLoadingMore = false;
        loadProducts(customerId, searchKey);
    }

    /**
     * 给已选中的产品档案加上选中标识
     */
    private void markCheckedItems() {
        // This only ever sets flags to true; rows whose ID is not in selectedList keep the flag
        // they already had. With n rows and m picks it makes n times m ID comparisons.
        for (ChooseProductInfo productInfo : productList) {
            for (ChooseProductInfo checkProductInfo : selectedList) {
                if (productInfo.getID().equals(checkProductInfo.getID())) {
                    productInfo.setChecked(true);
                }
            }
        }
        adapter.setData(productList);
    }

    /**
     * 网络请求加载产品列表
     */
    private void loadProducts(String customerId, String searchKey) {
        // Only searchKey is encoded with Uri.encode; customerId and the preference values go in as
        // they are. Example: on page 3 with an empty key, the URL ends in
        // searchKey=&pageSize=20&pageIndex=3.
        String url = ConstantValue.getCustomerProductsBySearchKeyUrl + "?customerId=" + customerId + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" +
                getPreferences().getServiceSpaceId() + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20" + "&pageIndex=" + pageIndex;
        // The list stays hidden during the request; onFinished shows it again only when
        // productList has rows.
        mListProductFile.setVisibility(View.GONE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                if (productList.size() > 0) {
                    hideEmptyView();
                    mListProductFile.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    mListProductFile.setVisibility(View.GONE);
                }
                //给已选择的产品档案 加上标记
                markCheckedItems();

                // Whichever pull gesture started this load must be stopped, so the flag picks the
                // matching footer or header call.
                if (isLoadingMore) {
                    mListProductFile.stopLoadMore();
                } else {
                    mListProductFile.stopRefresh();
                }
                mListProductFile.setRefreshTime(getResources().getString(R.string.pic_loading_moder_refresh_time_foot_hint_normal));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(result);
                    // ResultCode 0 means success, and the whole body is parsed again with Gson
                    // into ProductSeriResult. Example: with pageIndex 1 and 20 rows returned,
                    // productList gains 20 rows and pageIndex becomes 2; an empty page leaves
                    // pageIndex unchanged, so the next load-more asks for the same page.
                    if (jsonObj.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProductSeriResult getFileResult = gson.fromJson(result, ProductSeriResult.class);
                        List<ChooseProductInfo> partuseEntities = getFileResult.getProductInfos();
                        if (partuseEntities != null && partuseEntities.size() > 0) {
                            productList.addAll(partuseEntities);
                            pageIndex++;
                        }
                    } else if (jsonObj.getInt("ResultCode") != 0 && isLoadingMore) {
                        Toast.makeText(mContext, R.string.pl_no_more_data, Toast.LENGTH_SHORT).show();
                        //没有更多数据了
                    } else {
                        //什么目前没有，就都不显示，显示空数据界面
                        showEmptyView();
                        mListProductFile.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 搜索产品
     */
    private void searchProducts(String searchKey) {
        // An empty key only shows a toast and loads nothing. Otherwise the list restarts at page
        // 1, using the key that the listener stored in the field.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(mContext, mContext.getString(R.string.pl_please_enter_search_key), Toast.LENGTH_SHORT).show();
        } else {
            hideSoftKeyboard();
            productList.clear();
            pageIndex = 1;
            loadProducts(customerId, this.searchKey);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // Nothing is hidden when mContext is null.
        if (mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput().getWindowToken(),
                    0);
        }
    }

}
