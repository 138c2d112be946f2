/*
 * Lets the user pick several products for a work order and hands them back to the caller. initData
 * reads the work order id and any products chosen earlier from the launching intent, then
 * loadProducts fetches the matching list over HTTP. Each response refills productList and the
 * adapter, and onFinished re-marks items whose ID is in checkedProducts, so selections carry over
 * from one search to the next. Tapping a row toggles it in checkedProducts by ID, and the confirm
 * view returns that list as the result under "Data".
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.adapter.workorder.ChooseProductMultipleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogisticsChooseProductMultipleActivity extends BaseAnnotationActivity {
    private ChooseProductMultipleAdapter adapter;

    /**
     * 用来存产品信息的数组
     */
    List<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList();

    /**
     * Set by the generated view binder before initView and the listeners use them.
     */
    ListView mListView;
    ImageView mImgNodata;
    SimpleSearchView mSimpleSearchView;

    /**
     * 工单id
     */
    private String workOrderId;

    /**
     * 已选择的产品
     */
    List<ProductNewBean.ResultValueBean.Bean> checkedProducts = new ArrayList<>();


    /**
     * 搜索框关键字searchKey
     */
    private String searchKey = "";


    @Override
    public void addListneer() {
        // Toggles the tapped row. If an entry with the same ID is already in checkedProducts, it
        // is removed and unchecked; otherwise the row's bean is checked and appended. For example,
        // with checked IDs A and B, tapping B removes B and leaves A, and tapping C adds C.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                //如果已选产品没有内容
                if (checkedProducts == null || checkedProducts.size() == 0) {
                    productList.get(position).setChecked(true);
                    checkedProducts.add(productList.get(position));
                    adapter.notifyDataSetChanged();
                } else {
                    // Matching is by ID rather than by reference, because beans from a later
                    // search or from the intent are new objects, so only the ID links them to rows
                    // in productList.
                    for (int i = 0; i < checkedProducts.size(); i++) {
                        //如果点击的数组（总共的数组）里面的某一个item在已选产品里面，则取消它的选中状态
                        if (productList.get(position).getID().equals(checkedProducts.get(i).getID())) {
                            productList.get(position).setChecked(false);
                            checkedProducts.remove(i);
                            adapter.notifyDataSetChanged();
                            // Returning here keeps the add below from putting back the item that
                            // was just removed.
                            return;
                        }
                    }
                    ProductNewBean.ResultValueBean.Bean bean = productList.get(position);
                    bean.setChecked(true);
                    checkedProducts.add(productList.get(position));
                    adapter.notifyDataSetChanged();
                }
            }
        });


        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query reloads the unfiltered list with an empty key.
                searchKey = "";
                loadProducts(searchKey);
                mImgNodata.setVisibility(View.GONE);
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // 搜索回车键监听
                searchKey = mSimpleSearchView.getQueryText();
                // An empty query only shows a prompt, and the current list stays as it is.
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入产品编码、名称、型号");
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
        // The extra must be a serialized List of beans. When the caller passed none it is null,
        // and the fallback below keeps the later size and add calls from failing.
        checkedProducts = (List<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checked_product_flag");


        if (checkedProducts == null) {
            checkedProducts = new ArrayList<>();
        }


        // searchKey is still empty at this point, so the first load is unfiltered.
        loadProducts(searchKey);

    }

    @Override
    public void initView() {
        // The adapter starts empty; onSuccess fills it through setItems.
        adapter = new ChooseProductMultipleAdapter(mContext);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_choose_product_multiple;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_confirm:
                // Confirming with nothing chosen shows a prompt and keeps the screen open instead
                // of returning an empty result.
                if (checkedProducts.size() == 0) {
                    Toast.makeText(this, "请选择产品", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // The cast holds because checkedProducts is either an ArrayList created here or
                // the list deserialized from the intent.
                intent.putExtra("Data", (Serializable) checkedProducts);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Builds the query URL from the work order id and the URI-encoded key; for example, the key "a
     * b" is sent as "a%20b". The loading dialog shown here is hidden in onFinished.
     */
    private void loadProducts(String searchKey) {
        /**
         * 搜索网络数据
         */
        String url = ConstantValue.searchProductListUrl + workOrderId + "&searchKey=" + Uri.encode(searchKey);
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // onFinished follows both success and error, so checked flags are reapplied to
                // whatever productList holds; after an error that is still the previous list.
                markChecked(checkedProducts);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared first, so a search replaces the previous results rather than adding to
                // them.
                productList.clear();
                ProductSearchBean productSearchBean = new Gson().fromJson(result, ProductSearchBean.class);
                List<ProductNewBean.ResultValueBean.Bean> resultValue = productSearchBean.getResultValue();

                if (resultValue != null) {
                    for (int i = 0; i < resultValue.size(); i++) {
                        // Every returned bean gets type value 3 before it reaches the adapter.
                        resultValue.get(i).setTypeInt(3);
                    }
                    productList.addAll(resultValue);
                    mImgNodata.setVisibility(View.GONE);
                } else {
                    // Only a null result shows the no-data image; an empty list hides it and
                    // leaves the list view blank.
                    mImgNodata.setVisibility(View.VISIBLE);
                }

                adapter.setItems(productList);
            }
        });
    }

    /**
     * 遍历总的，让已选的选中
     * @param mCheckedProduct
     */
    private void markChecked(List<ProductNewBean.ResultValueBean.Bean> mCheckedProduct) {
        // Scans every pair of product and checked item, so the cost is the product count times the
        // checked count. It only sets flags to true and never clears one.
        for (ProductNewBean.ResultValueBean.Bean bean : productList){
            for (ProductNewBean.ResultValueBean.Bean checkedBean : mCheckedProduct){
                if (bean.getID().equals(checkedBean.getID())){
                    bean.setChecked(true);
                }
            }
        }
    }


}
