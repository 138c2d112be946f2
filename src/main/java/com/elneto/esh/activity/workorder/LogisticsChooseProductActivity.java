/*
 * Multi-select product picker: it loads every product of the service space once, then filters that
 * copy locally. allProducts holds the full server result and productList holds the rows currently
 * shown, and both hold the same bean objects. checkedList is replaced by the caller's
 * "checkedProductFlag" extra and is matched to rows by ID. The title's right-hand text returns the
 * checked beans as a list in the "Data" result extra.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.LogisticsChooseProductAdapter;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LogisticsChooseProductActivity extends BaseAnnotationActivity {

    ListView mListView;
    SimpleSearchView mSimpleSearchView;
    ImageView mImgNodata;
    private LogisticsChooseProductAdapter adapter;

    private Preferences preferences;
    private String serviceSpaceId;

    /**
     * Holds the same bean objects as productList for taps made here, so setting a row's flag also
     * changes the entry's flag.
     */
    List<ProductNewBean.ResultValueBean.Bean> checkedList = new ArrayList<>();
    List<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    /**
     * Unfiltered server result; filterProducts always starts from it, so narrowing one search and
     * then typing another never searches inside the previous result.
     */
    private List<ProductNewBean.ResultValueBean.Bean> allProducts = new ArrayList<>();

    TitleLayout tl;
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedList = new ArrayList<>();
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chooseproduct;
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The tap toggles by ID: an already selected product is unchecked, removed and the
                // handler returns; otherwise it is checked and added. Positions are used directly
                // as productList indexes.
                if (checkedList.size() == 0) {
                    productList.get(position).setChecked(true);
                    checkedList.add(productList.get(position));
                    adapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < checkedList.size(); i++) {
                        if (productList.get(position).getID().equals(checkedList.get(i).getID())) {
                            productList.get(position).setChecked(false);
                            checkedList.remove(i);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    productList.get(position).setChecked(true);
                    checkedList.add(productList.get(position));
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Delete reloads from the server rather than copying allProducts back, so the list
                // also picks up any server-side changes.
                searchKey = "";
                loadProducts(searchKey);
                mImgNodata.setVisibility(View.GONE);
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入产品编码、名称、型号");
                } else {
                    // Filters the full loaded list, so each search starts from all products.
                    // Only delete reloads the full list from the server.
                    filterProducts(searchKey);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        serviceSpaceId = preferences.getServiceSpaceId();
        // Replaces the empty list created at declaration, so selections made on an earlier visit
        // are pre-marked once products load.
        checkedList = (List<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedProductFlag");
        loadProducts(searchKey);
    }

    @Override
    public void initView() {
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
                        selectedList.clear();
                        // Only entries whose own checked flag is set are returned, so a product
                        // unselected here is left out even though it was in the incoming list.
                        for (ProductNewBean.ResultValueBean.Bean bean : checkedList) {
                            if (bean.isChecked()) {
                                selectedList.add(bean);
                            }
                        }
                        if (selectedList.size() == 0) {
                            showToast("请选择产品");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("Data", selectedList);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
        adapter = new LogisticsChooseProductAdapter(mContext);
        mListView.setAdapter(adapter);
    }

    /**
     * 加载产品
     */
    private void loadProducts(String searchKey) {
        // serviceSpaceId is appended straight after the base URL, and the key is passed as given.
        String url = ConstantValue.searchProductListUrl + serviceSpaceId + "&searchKey=" + searchKey;
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished marks and redraws after success or failure, so the adapter always
                // ends up showing productList, which is empty after a failed parse or a null
                // result.
                markChecked(checkedList);
                adapter.setData(productList);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                productList.clear();
                allProducts.clear();
                // Both lists were cleared just before this, so a null ResultValue leaves them
                // empty, and the no-data image replaces the list.
                ProductSearchBean bean = new Gson().fromJson(result, ProductSearchBean.class);
                List<ProductNewBean.ResultValueBean.Bean> resultValue = bean.getResultValue();
                if (resultValue != null) {
                    productList.addAll(resultValue);
                    allProducts.addAll(resultValue);
                    mImgNodata.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }

            }
        });
    }

    private void filterProducts(String search) {
        productList.clear();
        for (int i = 0; i < allProducts.size(); i++) {
            // The match is case-sensitive and checks name, code or type, e.g. "AB" matches code
            // "AB-100" but not "ab-100".
            if (allProducts.get(i).getName().contains(search) || allProducts.get(i).getCode().contains(search) || allProducts.get(i).getType().contains(search)) {
                productList.add(allProducts.get(i));
            }
        }
        markChecked(checkedList);
        adapter.setData(productList);
    }

    /**
     * 标记已选中的产品【默认选中】
     */
    private void markChecked(List<ProductNewBean.ResultValueBean.Bean> checkedList) {
        // Only sets flags; a row stays checked even if its entry has since left checkedList,
        // because tap handling clears the flag itself.
        for (ProductNewBean.ResultValueBean.Bean bean : productList) {
            for (ProductNewBean.ResultValueBean.Bean bean1 : checkedList) {
                if (bean.getID().equals(bean1.getID())) {
                    bean.setChecked(true);
                }
            }
        }
    }
}
