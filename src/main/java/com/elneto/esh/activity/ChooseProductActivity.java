/*
 * Shows product categories in one ListView and the products of the tapped category in another,
 * then returns the picked product and its category key to the caller as the activity result.
 * Categories come from the launching intent or, when that extra is absent, from an HTTP GET whose
 * JSON is parsed with Gson. A product key passed in the intent pre-marks the category and product
 * holding it, so the screen can reopen on an earlier choice. Selection lives in checked flags on
 * the shared category and product objects plus checkedIndex and checkedEntries, which the confirm
 * button reads.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.ProductCategoryAdapter;
import com.elneto.esh.adapter.ProductInfoAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.ProductListResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseProductActivity extends BaseActivity implements View.OnClickListener {
    private ListView categoryListView, productListView;
    private ProgressBar progressBar;
    private ArrayList<KeyValueBean> categories;
    private ProductCategoryAdapter categoryAdapter;
    private ProductInfoAdapter productAdapter;
    /**
     * The product list now shown; it is the same list object as one category's objArray, not a
     * copy.
     */
    private List<KeyValueBean.ObjArrayEntity> productEntries = new ArrayList<>();
    /**
     * List the current selection belongs to; confirm finds its category by comparing references
     * against each category's objArray.
     */
    private List<KeyValueBean.ObjArrayEntity> checkedEntries = new ArrayList<>();
    /**
     * Position of the selected product in checkedEntries; -1 means nothing is selected and confirm
     * only shows a toast.
     */
    private int checkedIndex = -1;
    private Preferences preferences;
    private String productKey;
    /**
     * Key of the last tapped category, used as the returned category id when no category's list
     * matches checkedEntries.
     */
    private String categoryKey;
    private boolean editMode;
    /**
     * 还原之前的数据，重新设置给ProductEntry
     */
    private void restoreSelection() {
        // If several products share productKey, the last one wins checkedIndex; an empty
        // productKey marks nothing.
        for (int i = 0; i < productEntries.size(); i++) {
            if (!TextUtils.isEmpty(productKey)) {
                if (productKey.equals(productEntries.get(i).getKey())) {
                    // 之前选中的没有被改变，根据之前的值保存给中间变量
                    productEntries.get(i).setIsChecked(true);
                    checkedIndex = i;
                    checkedEntries = productEntries;
                }
            }
        }
    }
    private void initData() {
        productKey = getIntent().getStringExtra("productKeyFlag");
        LogUtils.log("ChooseProductActivity","productKey:"+productKey);
        editMode = getIntent().getBooleanExtra("editProductFlag", false);

        // Without a passed list, an empty one is used and filled later by onProductsLoaded;
        // loadProducts needs preferences, so initView must run before initData.
        categories = getIntent().getParcelableArrayListExtra("productItemData");
        if (categories == null) {
            categories = new ArrayList<>();
            loadProducts(preferences.getServiceSpaceId());
        }

        categoryAdapter = new ProductCategoryAdapter(this, categories);
        categoryListView.setAdapter(categoryAdapter);

        // When categories are being loaded from the network the list is still empty here, so the
        // size check is skipped and productEntries stays the initial empty list until loading
        // finishes.
        if (editMode){
            if (!TextUtils.isEmpty(productKey)) {
                markProductKeySelected(categories);
            }
            categoryAdapter.notifyDataSetChanged();
            if (categories != null && categories.size() > 0) {
                // findCheckedCategoryIndex picks the category that markProductKeySelected flagged,
                // or index 0 when none was flagged.
                productEntries = categories.get(findCheckedCategoryIndex()).getObjArray();
            }
            restoreSelection();
            showProductInfo(productEntries);
        }

    }
    private void initView() {
        preferences = new Preferences(this);
        progressBar = (ProgressBar) findViewById(R.id.prg_loading);

        categoryListView = (ListView) findViewById(R.id.productCategoty);
        productListView = (ListView) findViewById(R.id.productDetail);

        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(ChooseProductActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imgBack:
                finish();
                break;

            case R.id.tvConfirm:
                if (checkedIndex != -1) {
                    // checkedIndex indexes checkedEntries, not productEntries, since the user may
                    // have switched categories after selecting.
                    KeyValueBean.ObjArrayEntity data = checkedEntries.get(checkedIndex);
                    Intent tent = new Intent();
                    String productCategoryId = categoryKey;
                    for (KeyValueBean category : categories) {
                        if (category.getObjArray() == checkedEntries) {
                            productCategoryId = category.getKey();
                        }
                    }
                    // The category sent back is the one whose product list holds the selection.
                    tent.putExtra("productCategoryIdFlag", productCategoryId);
                    tent.putExtra("Data", data);
                    setResult(RESULT_OK, tent);
                    // Resetting the index keeps a second confirm from returning a stale pick
                    // before finish takes effect.
                    checkedIndex = -1;
                    finish();
                } else {
                    Toast.makeText(ChooseProductActivity.this,"请选择产品",Toast.LENGTH_SHORT).show();
                }
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_product);
        initView();
        initData();
        setClickListeners();
    }

    private void showProductInfo(List<KeyValueBean.ObjArrayEntity> products) {
        productAdapter = new ProductInfoAdapter(getApplicationContext(), products);
        productListView.setAdapter(productAdapter);
    }

    private void loadProducts(String customeId) {

        // The service space id from Preferences selects which product list the server returns.
        String requestUrl = "http://app.service.example/newapi/Customer/GetProductList?serviceSpaceId=" + customeId;

        progressBar.setVisibility(View.VISIBLE);

        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading indicator is hidden here rather than in onSuccess so a failed
                // request also clears it.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String httpResultInfo) {
                super.onSuccess(httpResultInfo);
                LogUtils.log("ChooseProductActivity", "getProducts:" + httpResultInfo);
                try {
                    JSONObject jsonObject = new JSONObject(httpResultInfo);
                    // Any ResultCode other than 0 leaves the category list empty with no message;
                    // only the ResultCode is read before Gson parses the whole body.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProductListResult productData = new Gson().fromJson(httpResultInfo, ProductListResult.class);
                        List<KeyValueBean> products = productData.getResultValue();
                        onProductsLoaded(products);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void setClickListeners() {
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one category is flagged at a time; all flags are cleared before the tapped
                // one is set.
                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).setChecked(false);
                }
                LogUtils.log("TAG","productList:");
                categories.get(position).setChecked(true);
                categoryAdapter.notifyDataSetChanged();
                String key = categories.get(position).getKey();
                String value = categories.get(position).getValue();
                LogUtils.log("ChooseProductActivity", "productCategoryType-key:" + key);
                LogUtils.log("ChooseProductActivity", "productCategoryType-value:" + value);
                categoryKey = categories.get(position).getKey();
                // A category with a null objArray leaves the previous category's products on
                // screen, though categoryKey already points to the new category.
                if (categories.get(position).getObjArray() != null) {
                    productEntries = categories.get(position).getObjArray();
                    showProductInfo(productEntries);
                }

            }

        });

        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item is then toggled, so tapping an already checked product unchecks
                // it.
                productAdapter.resetChecked(productEntries);
                if (!productEntries.get(position).getIsChecked()) {
                    productEntries.get(position).setIsChecked(true);
                } else {
                    productEntries.get(position).setIsChecked(false);
                }
                productAdapter.notifyDataSetChanged();

                // Storing the list reference with the index lets confirm resolve the product even
                // after another category is shown.
                checkedIndex = position;
                checkedEntries = productEntries;
                // Unchecks products in every other category's list so only one product across all
                // categories stays flagged.
                clearOtherChecks(productEntries);
            }
        });
    }
    /**
     * 找出当前被选中的产品分类的下标
     */
    private int findCheckedCategoryIndex() {
        // Returns the last checked index, or 0 when none is checked; e.g. with only index 2
        // checked, i=0 and i=1 leave nums 0 and set category 0 checked, then i=2 sets nums to 2,
        // unchecks category 0 and 2 is returned.
        int nums = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).isChecked()) {
                nums = i;
            }

            LogUtils.log("TAG", "setProductCategoryData1-nums:" + nums);
            if (nums > 0) {
                LogUtils.log("TAG", "setProductCategoryData2-nums:" + nums);
                categories.get(0).setChecked(false);
            } else {
                categories.get(0).setChecked(true);
            }
        }
        return nums;
    }
    private void clearOtherChecks(List<KeyValueBean.ObjArrayEntity> currentChecked) {

        for (int i = 0; i < categories.size(); i++) {
            List<KeyValueBean.ObjArrayEntity> objArrays = categories.get(i).getObjArray();

            // The current list is skipped by reference, and null lists are skipped to avoid
            // iterating them.
            if (objArrays != null && objArrays != currentChecked) {
                for (KeyValueBean.ObjArrayEntity entity : objArrays) {
                    entity.setIsChecked(false);
                }
            }
        }
    }
    private void onProductsLoaded(List<KeyValueBean> products) {
        // Categories are flagged before being appended so findCheckedCategoryIndex can find the
        // one holding productKey.
        markProductKeySelected(products);
        categories.addAll(products);
        categoryAdapter.notifyDataSetChanged();
        if (categories.size() > 0) {
            // The chosen category's objArray becomes productEntries directly, so checked flags set
            // below are stored on the shared objects.
            productEntries = categories.get(findCheckedCategoryIndex()).getObjArray();
        }
        restoreSelection();
        showProductInfo(productEntries);
    }
    /**
     * 标记包含所选产品的分类
     */
    private void markProductKeySelected(List<KeyValueBean> products) {
        if (!TextUtils.isEmpty(productKey)) {
            for (int i = 0; i < products.size(); i++) {
                if (products.get(i).getObjArray() == null) {
                    continue;
                }
                for (KeyValueBean.ObjArrayEntity objArray : products.get(i).getObjArray()) {
                    if (productKey.equals(objArray.getKey())) {
                        // Every category containing the key is flagged and scrolled to; with
                        // several matches the list ends on the last one.
                        products.get(i).setChecked(true);
                        categoryListView.setSelection(i);
                    }
                }
            }
        }
    }


}
