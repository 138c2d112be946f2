/*
 * Lets the user pick one customer product from a paged, searchable list and relate it to the QR
 * code whose id arrives in the intent extra "qrCodeId". initData reads that id and loads the first
 * page. loadProducts builds a GET URL from the preferences, searchKey and pageIndex, appends each
 * non-empty page to products and hands the whole list to the adapter. Search submit, search clear
 * and pull-to-refresh all reset pageIndex to 1 and clear products before loading, while load-more
 * keeps both. Tapping a row stores its ID and posts the relation through bindProduct, which closes
 * the screen when ResultCode is 0.
 */
package com.elneto.esh.activity.application.product.qrcode;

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
import com.elneto.esh.domain.application.product.qrcode.ProductQrCodeRelationBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductQrCodeDetailRelationProductActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Assigned by the generated view binder, which is why these four fields are not private.
     */
    SimpleSearchView mSimpleSearchView;
    LinearLayout rlSearchTitle;
    XListView mListProductFile;
    TitleLayout tl;
    private ProductQrRelationAdapter adapter;
    /**
     * Next page to request, starting at 1; it advances only when a page returns rows, so after an
     * empty page the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Rows from every page loaded since the last reset; the row click indexes into it, so it must
     * match what the adapter shows.
     */
    private List<ProductQrCodeRelationBean.ResultValueBean> products = new ArrayList<>();
    private String searchKey = "";
    private String qrCodeId;
    private String customerProductId;
    /**
     * Tells onFinished which XListView indicator to stop; load-more sets it true and only a
     * refresh sets it back to false.
     */
    private boolean loadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code_product;
    }

    @Override
    public void addListneer() {
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search(searchKey);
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
                // Takes the key from the view's current input text rather than from the query
                // argument.
                searchKey = mSimpleSearchView.getQueryText();
                search(searchKey);
                return false;
            }
        });
        // Clearing the search returns to the unfiltered first page; products is emptied first so
        // the new page does not append to the filtered rows.
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            products.clear();
            loadProducts();
        });
        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list's header
                customerProductId = products.get(position - 1).getID();
                // customerProductId must be set before this call, because bindProduct reads it
                // into the request body.
                bindProduct();
            }
        });
    }

    @Override
    public void initData() {
        // This id is later sent as QRCodeID by bindProduct.
        qrCodeId = getIntent().getStringExtra("qrCodeId");
        loadProducts();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close starts MainActivity instead of finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        adapter = new ProductQrRelationAdapter(ProductQrCodeDetailRelationProductActivity.this);
        mListProductFile.setAdapter(adapter);
        mListProductFile.setPullRefreshEnable(true);
        mListProductFile.setPullLoadEnable(true);
        // The activity is its own list listener, so the pull gestures reach onRefresh and
        // onLoadMore below.
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void onLoadMore() {
        // Leaves pageIndex and products alone so the next page is appended, and makes onFinished
        // stop the load-more indicator.
        loadingMore = true;
        loadProducts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        products.clear();
        // A refresh also drops any active search key, so it always reloads the unfiltered first
        // page.
        searchKey = "";
        loadingMore = false;
        loadProducts();
    }

    private void search(String key) {
        // An empty key only shows a toast; the current list and page stay as they are.
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(mContext, mContext.getString(R.string.string_products_tip), Toast.LENGTH_SHORT).show();
        } else {
            //隐藏键盘
            hideKeyboard8();
            // Clearing and going back to page 1 makes the search results replace the earlier rows
            // instead of following them.
            products.clear();
            pageIndex = 1;
            loadProducts();
        }
    }

    private void hideKeyboard8() {
        // Uses the search input's window token to hide the soft keyboard; does nothing when
        // mContext is null.
        if (mContext != null) {
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
        }
    }

    /**
     * Posts a JSON body with five keys. ResultCode 0 shows a toast and finishes the activity; any
     * other code shows ErrorMsg and leaves the list open for another pick. A response that is not
     * valid JSON only prints a stack trace.
     */
    private void bindProduct() {
        String url = ConstantValue.relationCustomerProductQRCodeUrl;
        // Paired with hideLoadingDialog in the callback's onFinished.
        showLoadingDialog();
        Map<String, Object> productMap = new HashMap<String, Object>();
        productMap.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        productMap.put("QRCodeID", qrCodeId);
        productMap.put("CustomerProductID", customerProductId);
        productMap.put("UserID", getPreferences().getUserId());
        productMap.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(productMap), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws JSONException when ResultCode is missing or not a number,
                    // which the catch below handles.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("\u6210\u529f");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches page pageIndex and appends it; for example, after two full pages of 20 rows,
     * pageIndex is 3 and products holds 40 rows.
     */
    private void loadProducts() {
        // Page size is fixed at 20, and searchKey is URL-encoded into the query string.
        String url = ConstantValue.getUnRelationCustomerProductsUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex;
        // The list stays hidden during the request; onFinished shows it again only if rows exist.
        mListProductFile.setVisibility(View.GONE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Decided by the whole accumulated list, so a load-more that adds nothing still
                // shows the earlier rows.
                if (products.size() > 0) {
                    hideEmptyView();
                    mListProductFile.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    mListProductFile.setVisibility(View.GONE);
                }
                if (loadingMore) {
                    mListProductFile.stopLoadMore();
                } else {
                    mListProductFile.stopRefresh();
                }
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // The response is parsed again with Gson into the bean; the JSONObject
                        // above only serves to read ResultCode.
                        ProductQrCodeRelationBean bean = new Gson().fromJson(s, ProductQrCodeRelationBean.class);
                        List<ProductQrCodeRelationBean.ResultValueBean> beanList = bean.getResultValue();
                        // An empty or missing page leaves pageIndex unchanged, so only pages that
                        // returned rows move the cursor forward.
                        if (beanList != null && beanList.size() > 0) {
                            products.addAll(beanList);
                            pageIndex += 1;
                        }
                    } else {
                        // A non-zero code during load-more gives a toast; on a first or refreshed
                        // load it shows the empty view instead.
                        if (loadingMore) {
                            Toast.makeText(mContext, R.string.string_no_more, Toast.LENGTH_SHORT).show();
                        } else {
                            showEmptyView();
                            mListProductFile.setVisibility(View.GONE);
                        }
                    }
                    // Runs for every parsed response, including a non-zero code, so the adapter
                    // always holds the current list.
                    adapter.setData(products);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
