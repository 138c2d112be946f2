/*
 * Lets the user tick several products of a customer in a paged, searchable XListView and returns
 * the ticked ones to the caller under "Data". Products already chosen arrive in the intent, are
 * marked checked and seed selectedProducts; every loaded page is then re-marked by ID against that
 * list in updateCheckedState, so ticks survive refresh, search and paging. Row taps toggle an item
 * in or out of selectedProducts, and the title bar's right text returns the list with RESULT_OK or
 * toasts when nothing is selected. products, pageIndex, searchKey and loadingMore are shared by
 * the search, refresh, load-more and response handlers.
 */
package com.elneto.esh.activity.common;

import android.app.Activity;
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
import com.elneto.esh.adapter.common.DeviceMultipleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.application.product.product.ProductResult;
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

/**
 * 用于多选产品
 */
public class DeviceMultipleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    SimpleSearchView mSimpleSearchView;
    LinearLayout rlSearchTitle;
    XListView mListProductFile;
    TitleLayout tl;

    /**
     * Rows handed to the adapter; holds every loaded page, and a page-1 response clears it first.
     */
    private List<ProductInfo> products = new ArrayList<>();//产品
    private String searchKey = "";//搜索关键字
    private int pageIndex = 1;//页码
    private int pageSize = 20;//要取的数量
    /**
     * Set by onLoadMore and cleared only by onRefresh, so after a load-more it stays true until
     * the next pull-to-refresh.
     */
    private boolean loadingMore;//判断是刷新还是加载更多
    private String customerId;//客户id

    private DeviceMultipleAdapter adapter;

    /**
     * getParcelableArrayListExtra gives null when the extra is absent, hence the null check in
     * initData.
     */
    private List<ProductInfo> checkedProducts = new ArrayList<>();//已勾选产品
    /**
     * Items the user has ticked, matched by getID; this list is what the right text returns.
     */
    private ArrayList<ProductInfo> selectedProducts = new ArrayList<>();//已选择的产品

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        checkedProducts = getIntent().getParcelableArrayListExtra("checked_device_flag");
        if (checkedProducts != null){
            for (ProductInfo info : checkedProducts){
                info.setChecked(true);
            }
            // The same objects just marked checked, so selectedProducts starts with their checked
            // flags already set.
            selectedProducts.addAll(checkedProducts);
        }
        loadProducts(customerId,searchKey);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext,MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // An empty selection keeps the activity open with a toast instead of returning an
                // empty list.
                if(selectedProducts.size()==0){
                    showToast("请选择客户项目");
                }else{
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("Data",selectedProducts);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });

        adapter = new DeviceMultipleAdapter(this);
        mListProductFile.setAdapter(adapter);
        mListProductFile.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves products non-empty, where it is switched on.
        mListProductFile.setPullLoadEnable(false);
        mListProductFile.setXListViewListener(this);

    }

    @Override
    public void addListneer() {
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keywords) {
                searchKey = keywords;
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
            public void afterTextChanged(Editable editable) {

            }
        });

        // Reads the edit box text rather than the query argument passed to the callback.
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = mSimpleSearchView.getQueryText();//编辑框中的键值
                searchProducts(searchKey);
                return false;
            }
        });

        // Clears the shown rows at once and reloads the unfiltered first page; loadingMore is left
        // as it is.
        mSimpleSearchView.setOnQueryDeleteListener(()->{
            searchKey = "";
            pageIndex = 1;
            products.clear();
            loadProducts(customerId,searchKey);
        });

        //列表点击事件
        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats row position n as products index n-1. With nothing selected yet,
                // the tapped row is simply ticked and added.
                if(selectedProducts.size()==0){
                    products.get(position-1).setChecked(true);
                    selectedProducts.add(products.get(position-1));
                    adapter.setData(products);
                }else{
                    // Matching is by ID, not identity, so a row from a reloaded page can untick a
                    // selected copy from the intent: if ID 7 is selected, tapping the row with ID
                    // 7 unticks it, removes it and returns; with no match the loop falls through
                    // and the row is added.
                    for(int i=0;i<selectedProducts.size();i++){
                        if(products.get(position-1).getID().equals(selectedProducts.get(i).getID())){
                            products.get(position-1).setChecked(false);
                            selectedProducts.remove(i);
                            adapter.setData(products);
                            return;
                        }
                    }
                    products.get(position-1).setChecked(true);
                    selectedProducts.add(products.get(position-1));
                    adapter.setData(products);

                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageIndex already points at the next unread page, since it advanced after the last
        // non-empty one.
        loadingMore = true;
        loadProducts(customerId, searchKey);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Refresh also drops the search filter and restarts at page 1.
        searchKey = "";
        loadingMore = false;
        loadProducts(customerId, searchKey);
    }

    /**
     * Only ever sets flags to true; unticking happens in the row click handler. For each row of
     * each page it scans all of selectedProducts by ID, then hands the list to the adapter.
     */
    private void updateCheckedState() {
        for (ProductInfo info : products) {
            for (ProductInfo checkedinfo : selectedProducts) {
                if (info.getID().equals(checkedinfo.getID())) {
                    info.setChecked(true);
                }
            }
        }
        adapter.setData(products);
    }


    /**
     * 加载产品
     * @param customerId
     * @param searchKey
     */
    private void loadProducts(String customerId, String searchKey){
        // Only searchKey is passed through Uri.encode; the id, network type, space id and paging
        // numbers are appended as they are.
        StringBuilder url=new StringBuilder();
        url.append(ConstantValue.getCustomerProductsBySearchKeyUrl);
        url.append("?customerId="+customerId);
        url.append("&serviceNetworkType="+getPreferences().getServiceNetworkType());
        url.append("&serviceSpaceId="+getPreferences().getServiceSpaceId());
        url.append("&searchKey="+Uri.encode(searchKey));
        url.append("&pageSize="+pageSize);
        url.append("&pageIndex="+pageIndex);
        HttpRequestUtils.httpGet(url.toString(), new HttpCommonCallBackListener(){
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                if (loadingMore) {
                    mListProductFile.stopLoadMore();
                } else {
                    mListProductFile.stopRefresh();
                }

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Read when the response arrives, so any page-1 response replaces the list, even
                // one that then fails.
                if(pageIndex==1) {
                    products.clear();
                }
                try {
                    List<ProductInfo> productInfos;
                    JSONObject jsonObject=new JSONObject(result);
                    // ResultCode 0 marks success, and only then is the body parsed by Gson into a
                    // ProductResult.
                    if(jsonObject.getInt("ResultCode")==0){
                        ProductResult productResult = new Gson().fromJson(result, ProductResult.class);
                        productInfos=productResult.getProductInfos();
                        if(productInfos!=null&&productInfos.size()>0){
                            products.addAll(productInfos);
                            // Advanced only on a non-empty page, so an empty load-more page
                            // repeats the same index next time.
                            pageIndex++;
                        }
                    }else if(jsonObject.getInt("ResultCode") != 0 && loadingMore){
                        // A failed load-more toasts that there is no more data and keeps the rows
                        // already shown.
                        Toast.makeText(mContext, R.string.toast_noMoreData, Toast.LENGTH_SHORT).show();
                    }else{
                        showEmptyView();
                        mListProductFile.setVisibility(View.GONE);
                    }
                    // Final visibility follows whether any rows are loaded, overriding the
                    // branches above; load-more is enabled only while rows exist.
                    if(products.size()>0){
                        hideEmptyView();
                        mListProductFile.setPullLoadEnable(true);
                        mListProductFile.setVisibility(View.VISIBLE);
                    }else{
                        showEmptyView();
                        mListProductFile.setPullLoadEnable(false);
                        mListProductFile.setVisibility(View.GONE);
                    }
                    updateCheckedState();
                } catch (JSONException e) {
                    e.printStackTrace();
                    updateCheckedState();
                    showToast("数据加载失败");
                }

            }
        });
    }

    /**
     * 按条件搜索产品
     * @param keywords
     */
    private void searchProducts(String keywords){
        // An empty keyword only toasts; no request is sent.
        if(TextUtils.isEmpty(keywords)){
            Toast.makeText(mContext, mContext.getString(R.string.input_search_keyword), Toast.LENGTH_SHORT).show();
        }else{
            // Clears the rows at once, so old results vanish before the response arrives.
            hideKeyboard14();
            products.clear();
            pageIndex=1;
            loadProducts(customerId,searchKey);
        }
    }

    /**
     * Skipped when mContext is null; hides the keyboard using the search box's window token.
     */
    private void hideKeyboard14(){
        if(mContext!=null){
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(MainActivity.INPUT_METHOD_SERVICE);
            // 隐藏键盘
            imm.hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout the binder above looks the four views up in.
        return R.layout.activity_project_multiple;
    }
}
