/*
 * Lists the user's products in a pull-to-refresh view, loaded 20 at a time by HTTP GET and
 * filtered by a search keyword. The search box, the fromNetWork callback, pull-to-refresh and
 * load-more each set keyword, pageIndex and sometimes clear products before calling loadProducts.
 * Each request captures the page and keyword it was sent for, and both result callbacks ignore it
 * once either value has changed. A failed or empty later page lowers pageIndex again, so the next
 * load-more asks for the same page. The products list is shared with the adapter and is changed
 * only in place.
 */
package com.elneto.esh.fragment.mine;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.mine.MyProductAdpter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProductFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;

    private MyProductAdpter adapter;
    /**
     * Passed to the adapter in initView, so it must be cleared and filled in place rather than
     * replaced.
     */
    private List<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
    private String keyword = "";
    /**
     * This is the page of the current request; a failed or empty later page rolls it back.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This only delegates; setup happens in initView, addListneer and onJustDoIt.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myproductlist;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // startSearch reads this field, so keyword must be set before the call.
                keyword = query;
                pageIndex = 1;
                startSearch();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {

                keyword = "";
                pageIndex = 1;
                // The rows are cleared at once, before any reply. This path shows no loading
                // dialog.
                products.clear();
                loadProducts();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box reloads; typed text waits for a submit.
                if (s != null && s.length() == 0) {
                    keyword = "";
                    pageIndex = 1;
                    products.clear();
                    loadProducts();
                }
            }
        });
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a page with items enables it.
        list_view.setPullLoadEnable(false);
        adapter = new MyProductAdpter(getActivity(), products);
        list_view.setAdapter(adapter);
        products.clear();
    }

    @Override
    public void onJustDoIt(boolean fromNetWork){
        super.onJustDoIt(fromNetWork);
        if (fromNetWork){
            // Only a true fromNetWork reloads, starting from page 1 with the rows cleared and the
            // dialog shown.
            pageIndex=1;
            products.clear();
            showLoadDialog();
            loadProducts();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised first; onError or an empty reply lowers it back.
        pageIndex++;
        loadProducts();
    }

    @Override
    public void onRefresh() {
        // The rows are kept until a page-1 reply clears them in onSuccess.
        pageIndex = 1;
        loadProducts();
    }

    private void startSearch() {

        if (TextUtils.isEmpty(keyword)) {
            showToast(R.string.search_hint);
        } else {
            //先收起软键盘
            hideKeyboard();

            // The adapter is told right after the clear, so the old results vanish before the
            // request returns.
            products.clear();
            adapter.notifyDataSetChanged();

            loadProducts();
        }
    }

    /**
     * 收起软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mySimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
    }

    private void loadProducts() {
        // These are captured at send time so the callbacks can spot a reply overtaken by a newer
        // page or keyword.
        final int requestPage = pageIndex;
        final String requestKey = keyword;
        // The base constant is followed directly by searchKey=, so it must already end with the
        // query separator. The keyword is URI-encoded and the page size is fixed at 20.
        String uri = ConstantValue.getProductsByUserIdUrl+"searchKey="+Uri.encode(keyword)+"&serviceSpaceId="+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+ getPreferences().getServiceNetworkId()+"&pageIndex="+pageIndex+"&pageSize=20&userId="
                +getPreferences().getUserId();
        HttpRequestUtils.httpGet(uri, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                list_view.stopRefresh();
                list_view.stopLoadMore();
                list_view.setRefreshTime(getResources().getString(R.string.just_now));
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
                // For example, a page-1 search for "a" is still in flight when the box is cleared;
                // the page matches but the keyword does not, so the old reply is ignored.
                if (requestPage != pageIndex || !TextUtils.equals(requestKey, keyword)) {
                    return;
                }
                // A failed page 1 empties the list. A failed later page keeps the rows and rolls
                // back, for example 3 to 2, so the next load-more retries page 3.
                if (pageIndex == 1) {
                    products.clear();
                    showEmptyView();
                } else {
                    pageIndex--;
                    hideEmptyView();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                // A stale reply still goes to super.onSuccess, but it does not touch products or
                // pageIndex.
                if (requestPage != pageIndex || !TextUtils.equals(requestKey, keyword)) {
                    super.onSuccess(result);
                    return;
                }

                // The clear happens only when a current page-1 reply arrives, so earlier rows stay
                // during the request.
                if (pageIndex == 1) {
                    products.clear();
                }
                super.onSuccess(result);

                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getInt("ResultCode") == 0) {
                        ProductSearchBean productSearchBean = new Gson().fromJson(result, ProductSearchBean.class);

                        List<ProductNewBean.ResultValueBean.Bean> list = productSearchBean.getResultValue();

                        // An empty page 1 shows the empty view and disables load-more. An empty
                        // page 4 rolls back to 3 with load-more left on. A null list changes
                        // nothing.
                        if (list != null && list.size() == 0) {   //说明没有更多了
                            if (pageIndex == 1) {
                                list_view.setPullLoadEnable(false);
                                showEmptyView();
                            }else {
                                pageIndex--;
                                hideEmptyView();
                                list_view.setPullLoadEnable(true);
                            }
                        } else if (list != null && list.size() > 0) {

                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                            products.addAll(list);
                        }
                    } else {
                        // Any non-zero ResultCode is handled like an empty page.
                        if (pageIndex == 1) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            pageIndex--;
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                    }
                } catch (JSONException e) {
                    // Only logs. pageIndex is not rolled back here, and a page-1 list has already
                    // been cleared.
                    e.printStackTrace();
                }
            }
        });
    }

}
