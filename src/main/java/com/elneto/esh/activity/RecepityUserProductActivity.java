/*
 * Lets a staff member pick products for a work order, keeps the selection across searches, and
 * returns it to the caller. initData reads the work order ID and the products already chosen from
 * the intent, marks them checked and starts loadProducts, which fetches matches for the search key
 * and replaces productList. After each load, the rows whose IDs are in checkedProducts are
 * re-checked and the list goes to the adapter. A row tap adds or removes that product in
 * checkedProducts by ID, and confirm returns the checked entries of checkedProducts.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RecepityUserProductActivity extends BaseAnnotationActivity {
    /**
     * Package-private so the generated view binder can assign these three; they are null after
     * unbind.
     */
    ListView mListView;
    SmartRefreshLayout mRefreshChooseNet;
    SimpleSearchView mSimpleSearchView;
    private ChooseProductMultipleReturnAdapter adapter;
    /**
     * The running selection: seeded from the intent in initData, then updated by row taps. Entries
     * are matched to rows by ID, since after a reload a row and its entry here may be different
     * objects.
     */
    List<ProductNewBean.ResultValueBean.Bean> checkedProducts = new ArrayList<>();
    List<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    private String workOrderId;
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();
    /**
     * Kept so that pull-to-refresh repeats the current search; an empty value means no filter.
     */
    private String searchKey = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recepity_user_product;
    }

    @Override
    public void addListneer() {
        mRefreshChooseNet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // No clear is needed here because onSuccess clears productList itself.
                loadProducts(searchKey);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }


        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles by ID. With checkedProducts holding ID 7, tapping the row with ID 7
                // unchecks it, removes that entry and returns; tapping ID 9 finds no match and
                // falls through to check and add it. The empty-list branch performs the same add
                // without the search. Positions are used as indexes directly, with no header
                // offset.
                if (checkedProducts.size() == 0) {
                    productList.get(position).setChecked(true);
                    checkedProducts.add(productList.get(position));
                    adapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < checkedProducts.size(); i++) {
                        if (productList.get(position).getID().equals(checkedProducts.get(i).getID())) {
                            ((productList)).get(position).setChecked(false);
                            // The removal by index is followed at once by return, so the loop
                            // never continues over the shifted list.
                            checkedProducts.remove(i);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    productList.get(position).setChecked(true);
                    checkedProducts.add(((productList)).get(position));
                    adapter.notifyDataSetChanged();
                }

            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query reloads the unfiltered list and keeps the selection in
                // checkedProducts.
                searchKey = "";
                loadProducts(searchKey);
                hideEmptyView();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Reads the text from the view rather than from the query argument; an empty key
                // only shows a hint.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入产品编码、名称、型号");
                } else {
                    loadProducts(searchKey);
                }
                return false;
            }

        });
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderIdFlag");
        // The loop below calls size() on this list, so the launching intent is expected to supply
        // it. Marking each entry checked lets confirm's isChecked filter keep these entries even
        // if no loaded row matches them.
        checkedProducts = (List<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedProductFlag");
        for (int i = 0; i < checkedProducts.size(); i++) {
            (checkedProducts.get(i)).setChecked(true);
        }
        loadProducts(searchKey);
    }

    @Override
    public void initView() {
        // The adapter receives its rows through setItems after each load rather than sharing a
        // list.
        adapter = new ChooseProductMultipleReturnAdapter(mContext);
        mListView.setAdapter(adapter);
        mRefreshChooseNet.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshChooseNet.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more stays disabled, in line with the empty onLoadMore.
        mRefreshChooseNet.setEnableLoadMore(false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_trainingResult_back:
                finish();
                break;
            case R.id.btn_trainingResult_saveBranch:
                selectedProducts.clear();
                // Walks checkedProducts rather than productList, so products picked under an
                // earlier search are still returned.
                for (ProductNewBean.ResultValueBean.Bean checkedProduct : checkedProducts) {
                    if (checkedProduct.isChecked()) {
                        selectedProducts.add(checkedProduct);
                    }
                }
                if (selectedProducts.size() == 0) {
                    Toast.makeText(RecepityUserProductActivity.this, "请选择产品", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // Sent as a Serializable extra, the same way checkedProductFlag is read.
                intent.putExtra("Data", selectedProducts);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    private void loadProducts(String key) {
        // Only the key passes through Uri.encode; the stored IDs and workOrderId are appended as
        // they are.
        String url =ConstantValue.getStaffProductByKeyUrl +
                "serviceSpaceId=" + getPreferences().getStringValue("ServiceSpaceID") +
                "&serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID") +
                "&userId=" + getPreferences().getUserId() +
                "&workOrderId=" + workOrderId+
                "&searchKey=" + Uri.encode(key);
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared on each success, so a load replaces the rows instead of adding to them.
                productList.clear();
                // No result code is checked. A null ResultValue shows the empty view and hides the
                // list, while an empty but non-null one keeps the list visible with no rows.
                ProductSearchBean productsBean = new Gson().fromJson(result, ProductSearchBean.class);
                List<ProductNewBean.ResultValueBean.Bean> productBeans =  productsBean.getResultValue();
                if (productBeans!=null){
                    productList.addAll(productBeans);
                    hideEmptyView();
                    mListView.setVisibility(View.VISIBLE);
                }else{
                    showEmptyView();
                    mListView.setVisibility(View.GONE);
                }
            }



            @Override
            public void onFinished() {
                super.onFinished();
                mRefreshChooseNet.finishRefresh();
                // Rows come back as new objects, so the IDs in checkedProducts are re-applied
                // before setItems hands the list to the adapter.
                markCheckedProducts(checkedProducts);
                adapter.setItems(productList);
                hideLoadingDialog();


            }
        });
    }

    /**
     * Compares every row with every entry by ID and only ever sets checked to true; unchecking
     * happens only in the tap handler.
     */
    private void markCheckedProducts(List<ProductNewBean.ResultValueBean.Bean> list) {
        for (ProductNewBean.ResultValueBean.Bean checkedProduct : productList) {
            for (ProductNewBean.ResultValueBean.Bean checkedProduct2 : list) {
                if (checkedProduct.getID().equals( checkedProduct2.getID())) {
                    checkedProduct.setChecked(true);
                }
            }
        }

    }
}
