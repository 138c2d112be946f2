/*
 * Shows a paged, searchable product list in which the user toggles products into a selection, then
 * returns the checked ones to the caller. initData reads the earlier selection, warehouse type and
 * user id from the intent and loads page 1. Refresh, search submit and clearing the query each
 * reset to page 1 with an empty productList, while load-more asks for the next page. Every
 * response is appended to productList, and onFinished re-marks the items whose ID appears in
 * checkedProducts before handing the list to the adapter, so a selection survives reloads and
 * searches. Submit sends the checked beans back in the "Data" extra.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.ChooseProductMultipleReturnAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductMultipleReturnActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView mListView;
    SimpleSearchView mSimpleSearchView;
    /**
     * The page number starts at 1; onFinished moves it back one step when a request for a later
     * page did not succeed.
     */
    private int pageIndex = 1;
    private ChooseProductMultipleReturnAdapter adapter;
    List<ProductNewBean.ResultValueBean.Bean> allProducts = new ArrayList<>();
    List<ProductNewBean.ResultValueBean.Bean> checkedProducts = new ArrayList<>();//选中的产品
    /**
     * Holds every page loaded for the current query in order, and list positions map onto it with
     * an offset of one.
     */
    List<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    List<ProductNewBean.ResultValueBean.Bean> pendingProducts = new ArrayList<>();
    private Preferences preferences;
    private String serviceSpaceId;
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedResults = new ArrayList<>();
    private int warehouseType;
    private String searchKey="";
    private String userId="";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product;
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //选中的产品列表是0 则直接保存列表选定的
                if (checkedProducts.size() == 0) {
                    // The tapped position is one more than the productList index, so tapping the
                    // first product gives position 1, which is index 0.
                    productList.get(position - 1).setChecked(true);
                    checkedProducts.add(productList.get(position - 1));
                    adapter.notifyDataSetChanged();
                } else {
                    // Tapping works as a toggle: if the tapped product's ID is already in the
                    // selection, that entry is removed and unchecked and the method returns.
                    // Otherwise control falls through and the product is added. Matching uses IDs
                    // because the selection may hold objects passed in through the intent rather
                    // than the list's own objects.
                    for (int i = 0; i < checkedProducts.size(); i++) {
                        if (productList.get(position - 1).getID().equals(checkedProducts.get(i).getID())) {
                            productList.get(position - 1).setChecked(false);
                            checkedProducts.remove(i);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    //选中的产品列表是有数据的  那么选定的数据不是列表选择的那条 则保存该条数据
                    productList.get(position - 1).setChecked(true);
                    checkedProducts.add(productList.get(position - 1));
                    adapter.notifyDataSetChanged();
                }

            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void a() {
                searchKey="";
                pageIndex = 1;
                productList.clear();
                loadProducts(searchKey);
                hideEmptyView();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey=mSimpleSearchView.getQueryText();
                // An empty query shows a prompt and starts no request.
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入产品编码、名称、型号");
                    return false;
                }
                pageIndex = 1;
                productList.clear();
                loadProducts(searchKey);
                return false;
            }
        });
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        serviceSpaceId = preferences.getServiceSpaceId();
        // The caller's earlier selection replaces the empty list, so those IDs show as checked
        // after the first load.
        checkedProducts = (List<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedProductFlag");
        warehouseType = getIntent().getIntExtra("warehouseTypeFalg", 0);
        userId=getIntent().getStringExtra("userId");
        // When the intent carries no user id, the stored user id is used instead.
        if(TextUtils.isEmpty(userId)){
            userId=getPreferences().getUserId();
        }
        loadProducts(searchKey);
    }

    @Override
    public void initView() {
        adapter = new ChooseProductMultipleReturnAdapter(mContext);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // The next page is appended to productList; if the request fails, onFinished moves
        // pageIndex back.
        pageIndex += 1;
        loadProducts(searchKey);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        productList.clear();
        loadProducts(searchKey);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.submitButton:
                // The result list is rebuilt on each submit from the selection, keeping only beans
                // whose checked flag is still set.
                selectedResults.clear();
                for (ProductNewBean.ResultValueBean.Bean bean : checkedProducts) {
                    if (bean.isChecked()) {
                        selectedResults.add(bean);
                    }
                }
                if(selectedResults.size()==0){
                    Toast.makeText(ChooseProductMultipleReturnActivity.this, "请选择产品", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("Data", selectedResults);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void loadProducts(String searchKey) {
        String url = "";
        // The warehouse type is appended directly after the base URL. Only the search key is
        // URL-encoded, and each page holds 20 items.
        url=ConstantValue.getProductsByUserIdTypeUrl+warehouseType+"&searchKey="+Uri.encode(searchKey)+"&serviceSpaceId="+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&pageIndex="+pageIndex+"&pageSize=20&userId="+userId;
        showLoadingDialog();

        // A one-element array lets the anonymous callback set a flag, because a captured local
        // variable cannot be reassigned.
        final boolean[] succeeded = {false};
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // For example, if load-more goes from page 2 to 3 and the request fails, pageIndex
                // returns to 2, so the next load-more asks for page 3 again.
                if (!succeeded[0] && pageIndex > 1) {
                    pageIndex--;
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // This runs after every request, including failed ones, so newly appended items
                // pick up earlier selections before the adapter redraws.
                markCheckedItems(checkedProducts);
                adapter.a(productList);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ProductSearchBean bean = new Gson().fromJson(result, ProductSearchBean.class);
                List<ProductNewBean.ResultValueBean.Bean> resultValue = bean.getResultValue();
                succeeded[0] = true;
                // An empty first page shows the empty view and hides the list; an empty later page
                // leaves the list as it is.
                if (resultValue == null || resultValue.size() == 0) {
                    if (pageIndex == 1) {
                        showEmptyView();
                        mListView.setVisibility(View.GONE);
                    }
                } else {
                    productList.addAll(resultValue);
                    hideEmptyView();
                    mListView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    //用来记住上一次选中的值
    private void markCheckedItems(List<ProductNewBean.ResultValueBean.Bean> list) {
        // Only sets flags to true and never clears them; each loaded item is compared against
        // every selected item.
        for (ProductNewBean.ResultValueBean.Bean newBean : productList) {
            for (ProductNewBean.ResultValueBean.Bean checkedBean : list) {
                if (newBean.getID().equals(checkedBean.getID())) {
                    newBean.setChecked(true);
                }
            }
        }
    }
}
