/*
 * Shows products for the user id kept in Preferences in a pull-to-refresh list, fetched 20 at a
 * time and optionally filtered by a search keyword. Searching, clearing the query, refreshing and
 * onJustDoIt(true) set pageIndex back to 1 before loadProducts runs, and loadProducts builds its
 * query from keyword, pageIndex and the Preferences ids. Results are appended to products, the
 * same list the adapter was built on, so each page lands after the rows already shown. pageIndex
 * is raised before a load-more request and lowered again when that page comes back empty, fails or
 * reports no more data.
 */
package com.elneto.esh.fragment.accessory;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.MyProductAdpter;
import com.elneto.esh.base.BaseAnnotationFragment;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MyProductFragment extends BaseAnnotationFragment implements XListView.IXListViewListener, View.OnClickListener {
    /**
     * Package-private so the generated view binder can assign them after inflation; they are null
     * before binding and after unbind.
     */
    XListView list_beiJian;
    TextView tv_goSearch;
    SimpleSearchView mySimpleSearchView;

    private MyProductAdpter adapter;
    private Preferences preferences;
    /**
     * Shared with the adapter created in initView; it is only cleared or appended to, never
     * reassigned, so the adapter keeps seeing the current rows.
     */
    private List<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
    /**
     * Sent URL-encoded as searchKey; reset whenever the query is deleted or its text is emptied.
     */
    private String keyword = "";
    /**
     * 1-based page number sent to the server; onLoadMore raises it before the request and the
     * callbacks lower it when that page yields nothing.
     */
    private int pageIndex = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attentionproduct;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting starts a fresh search from page 1; search() shows a prompt instead of
                // loading when the query is empty.
                keyword = query;
                pageIndex = 1;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                keyword = "";
                pageIndex = 1;
                // Deleting the query drops the filtered rows and reloads the first page without a
                // keyword.
                products.clear();
                loadProducts();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //监听内容变化，内容为空，显示列表第一页
                if (s == null) {
                    return;
                }
                // Emptying the text by typing does the same reset as the delete action, so the
                // list returns to page 1 without a keyword.
                if (s.length() == 0) {
                    keyword = "";
                    pageIndex = 1;
                    products.clear();
                    loadProducts();
                }
            }
        });
    }

    /**
     * 关闭软键盘
     */
    private void hideKeyboard() {
        // Uses the search input's window token, so the keyboard opened for that field is the one
        // hidden.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mySimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
    }



    @Override
    public void onJustDoIt(boolean canDoIt) {
        super.onJustDoIt(canDoIt);
        // Only a true argument reloads; the list is cleared first so page 1 replaces whatever was
        // shown.
        if (canDoIt) {
            pageIndex = 1;
            products.clear();
            loadProducts();
        }
    }
    @Override
    public void initData() {
        preferences = new Preferences(getActivity());
    }

    @Override
    public void initView() {
        tv_goSearch.setOnClickListener(this);
        list_beiJian.setXListViewListener(this);
        list_beiJian.setPullRefreshEnable(true);
        list_beiJian.setPullLoadEnable(true);
        // The adapter keeps the products reference, so addAll followed by notifyDataSetChanged is
        // enough to show new rows.
        adapter = new MyProductAdpter(getActivity(), products);
        list_beiJian.setAdapter(adapter);
        products.clear();
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1 loaded, pageIndex becomes 2 and page 2 is requested; if it returns
        // no rows the callback lowers it back to 1, so the next pull asks for page 2 again.
        pageIndex++;
        loadProducts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // The adapter is not notified here; the list is redrawn when the next page with rows is
        // added.
        products.clear();
        loadProducts();
    }

    private void loadProducts() {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            // The page size is fixed at 20 in the query, and Uri.encode keeps spaces and symbols
            // in the keyword from breaking the query string.
            HttpRequestUtils.httpGet(ConstantValue.getProductsByUserIdUrl + "searchKey=" + Uri.encode(keyword) + "&serviceSpaceId=" + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&pageIndex=" + pageIndex + "&pageSize=20&userId=" + preferences.getUserId(), new HttpCommonCallBackListener() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        // ResultCode 0 carries rows in ResultValue and -1 is handled as no data;
                        // any other code changes nothing here.
                        if (obj.getInt("ResultCode") == 0) {

                            Gson gson = new Gson();
                            ProductSearchBean productSearchBean = gson.fromJson(result, ProductSearchBean.class);
                            List<ProductNewBean.ResultValueBean.Bean> beans = productSearchBean.getResultValue();
                            // A null list matches neither branch, leaving the page number and
                            // views as they were.
                            if (beans != null && beans.size() == 0) {
                                // An empty first page means nothing matches: show the empty view
                                // and stop offering load-more.
                                if (pageIndex == 1) {
                                    list_beiJian.setPullLoadEnable(false);
                                    showEmptyView();
                                } else {
                                    //非第一页时，没有更多数据
                                    pageIndex--;
                                    hideEmptyView();
                                    list_beiJian.setPullLoadEnable(true);
                                }
                            } else if (beans != null && beans.size() > 0) {
                                hideEmptyView();
                                list_beiJian.setPullLoadEnable(true);
                                products.addAll(beans);
                                adapter.notifyDataSetChanged();
                            }

                        } else if (obj.getInt("ResultCode") == -1) {
                            // -1 on page 1 is treated like an empty result; on a later page the
                            // page is rolled back and a toast says there is no more data.
                            if (pageIndex == 1) {
                                showEmptyView();
                                list_beiJian.setPullLoadEnable(false);
                            } else {
                                //非第一页时
                                //更新结果返回为-1时，表明刷新加载到最后一页了
                                pageIndex--;
                                hideEmptyView();
                                list_beiJian.setPullLoadEnable(true);
                                showToast(R.string.no_more_data);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // A failed load-more rolls back the page it raised; page 1 is not lowered.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // Clears both pull indicators and the loading dialog once the request ends.
                    list_beiJian.stopRefresh();
                    list_beiJian.stopLoadMore();
                    list_beiJian.setRefreshTime(getResources().getString(R.string.xlistview_header_hint_normal_data));

                    hideLoadingDialog();
                }
            });

        } else {

            // Offline, no request is made: the dialog is closed, the empty view shown and
            // load-more turned off.
            hideLoadingDialog();
            showEmptyView();

            list_beiJian.setPullLoadEnable(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goSearch:
                // The button reads the text straight from the search view, so it works without the
                // keyboard's submit key.
                keyword = mySimpleSearchView.getQueryText();
                pageIndex = 1;
                search();
                break;
        }
    }

    private void search() {
        // An empty keyword only shows a prompt and leaves the current rows in place.
        if (TextUtils.isEmpty(keyword))
            showToast(R.string.please_enter_query_condition);
        else {
            hideKeyboard();
            products.clear();
            // Notifying right after clearing empties the list on screen before the new results
            // arrive.
            adapter.notifyDataSetChanged();
            loadProducts();
        }
    }
}
