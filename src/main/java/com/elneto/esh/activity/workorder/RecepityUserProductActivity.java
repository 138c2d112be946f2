/*
 * Lets the user pick products for a work order. It loads the user's products from the server into
 * a pull-to-refresh list with search, and keeps the picks in checkedProducts, matched by ID. The
 * intent supplies the work order ID and the products already chosen. After each load, loaded items
 * whose IDs are among the picks are flagged checked before the adapter gets the data. Confirming
 * returns the picks that are still flagged as a Serializable list under "Data" with RESULT_OK.
 */
package com.elneto.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.ChooseProductMultipleReturnAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RecepityUserProductActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * These fields have no access modifier so the view binder in the same package can assign them.
     */
    XListView mListView;
    TitleLayout tl;

    SimpleSearchView mSimpleSearchView;

    private ChooseProductMultipleReturnAdapter adapter;
    private String searchKey = "";
    private String workOrderId;
    /**
     * Replaced in initData by the list passed in the intent.
     */
    List<ProductNewBean.ResultValueBean.Bean> checkedProducts =new ArrayList<ProductNewBean.ResultValueBean.Bean>();
    List<ProductNewBean.ResultValueBean.Bean> products =new ArrayList<ProductNewBean.ResultValueBean.Bean>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recepity_user_product;

    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions run one ahead of the list index. With nothing checked, the
                // tapped product is simply flagged and added.
                if (checkedProducts.size() == 0) {
                    products.get(position-1).setChecked(true);
                    checkedProducts.add(products.get(position-1));
                    adapter.notifyDataSetChanged();

                } else {
                    //看是否已经在里面了
                    for (int i = 0; i < checkedProducts.size(); i++) {
                        if (products.get(position-1).getID().equals(checkedProducts.get(i).getID())) {
                            products.get(position-1).setChecked(false);
                            checkedProducts.remove(i);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    //如果没重复在放进去
                    products.get(position-1).setChecked(true);
                    checkedProducts.add(products.get(position-1));
                    adapter.notifyDataSetChanged();

                }
            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                // Shows the loading dialog, reloads with an empty key, and hides the empty view
                // before the response arrives.
                showLoadingDialog();
                loadProducts(searchKey);
                hideEmptyView();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Reads the text from the search view rather than from the query argument.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入产品编码、名称、型号");
                } else {
                    showLoadingDialog();
                    loadProducts(searchKey);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        workOrderId=getIntent().getStringExtra("workOrderIdFlag");
        // Each passed-in product is flagged checked, so the confirm filter returns it even if it
        // never appears in a loaded page.
        checkedProducts= (List<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedProductFlag");
        for (int i=0;i<checkedProducts.size();i++){
            checkedProducts.get(i).setChecked(true);
        }
        showLoadingDialog();
        loadProducts(searchKey);
    }

    @Override
    public void initView() {

        tl.setCloseVisible(true).setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity without finishing this screen or setting a
                        // result.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                    }
                }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                selectedProducts.clear();
                // Only entries whose flag is still true are returned; if none are, a toast is
                // shown and the screen stays open.
                for (ProductNewBean.ResultValueBean.Bean product : checkedProducts) {
                    if(product.isChecked()) {
                        selectedProducts.add(product);
                    }
                }
                if (selectedProducts.size() == 0) {
                    Toast.makeText(getApplicationContext(), "请选择产品", Toast.LENGTH_SHORT).show();
                    return;
                }
                //回传数据
                Intent intent = new Intent();
                intent.putExtra("Data", selectedProducts);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The adapter starts without data; setData in onFinished fills it after each load.
        adapter = new ChooseProductMultipleReturnAdapter(mContext);
        mListView.setAdapter(adapter);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        // Repeats the current search key.
        loadProducts(searchKey);
    }

    @Override
    public void onLoadMore() {
    }

    private void loadProducts(String searchKey) {
        HttpRequestUtils.httpGet(
                ConstantValue.getStaffProductByKeyUrl
                        + "serviceSpaceId=" + getPreferences().getStringValue("ServiceSpaceID")
                        + "&serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID")
                        + "&userId=" + getPreferences().getUserId()
                        + "&workOrderId="+workOrderId
                        + "&searchKey=" + Uri.encode(searchKey),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        mListView.stopLoadMore();
                        mListView.stopRefresh();
                        // Flags are applied before setData so the adapter receives products
                        // already marked; the loading dialog is hidden last.
                        markChecked(checkedProducts);
                        adapter.setData(products);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        products.clear();
                        Gson gson = new Gson();
                        ProductSearchBean productSearchBean = gson.fromJson(result, ProductSearchBean.class);
                        List<ProductNewBean.ResultValueBean.Bean> bean = productSearchBean.getResultValue();

                        // Only a null result hides the list; a non-null empty list keeps the list
                        // visible with the empty view hidden.
                        if (bean != null) {
                            products.addAll(bean);
                            hideEmptyView();
                            mListView.setVisibility(View.VISIBLE);
                        } else {
                            showEmptyView();
                            mListView.setVisibility(View.GONE);
                        }

                    }
                });
    }


    // Marks loaded products whose ID is among the given ones as checked
    private void markChecked(List<ProductNewBean.ResultValueBean.Bean> checkedProducts) {
        for (int i = 0; i < products.size(); i++) {
            for (ProductNewBean.ResultValueBean.Bean bean : checkedProducts) {
                // Sets true only, comparing every loaded product with every pick by ID.
                if (products.get(i).getID().equals(bean.getID())) {
                    products.get(i).setChecked(true);
                }
            }
        }
    }
}
