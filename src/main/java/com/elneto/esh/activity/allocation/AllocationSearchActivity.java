/*
 * Searches allocations by key and pages through the results 20 at a time. Submitting a query or
 * pressing the search button resets to page 1 and calls requestAllocationList, while scrolling to
 * the end raises pageIndex and requests the next page. The success handler replaces resultList on
 * page 1 and appends to it on later pages, and a failed load rolls pageIndex back. Clearing the
 * query empties the list and shows ll. Tapping a row opens AllocationDetailActivity with that
 * row's id.
 */
package com.elneto.esh.activity.allocation;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.allocation.AllocationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.allocation.AllocationBean;
import com.elneto.esh.domain.allocation.AllocationListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AllocationSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{
    SimpleSearchView simple_search_view;
    XListView xlist_view;
    LinearLayout ll;

    /**
     * Last submitted key, reused for later pages and by onRefresh.
     */
    private String searchKey = "";
    private AllocationAdapter adapter;
    /**
     * 1-based number of the page most recently requested.
     */
    private int pageIndex = 1;
    private List<AllocationBean> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_search;
    }

    @Override
    public void initData() {
        // The list stays hidden until a search returns rows.
        hideLoadingDialog();
        xlist_view.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        xlist_view.setXListViewListener(this);
        // Only load-more is enabled; pull-to-refresh is turned off.
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(true);
        adapter = new AllocationAdapter(this);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AllocationDetailActivity.class);
                // The position is reduced by one so list position 1 maps to resultList index 0.
                intent.putExtra(AllocationDetailActivity.ID_KEY, resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        simple_search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                searchKey = newText;
                searchAllocation(searchKey);
                return false;
            }

        });

        simple_search_view.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // ll is the same layout the success handler shows when page 1 comes back empty.
                ll.setVisibility(View.VISIBLE);
                resultList.clear();
                adapter.setItems(resultList);
            }
        });

        simple_search_view.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {

            @Override
            public void onTextChanged(CharSequence calpescharSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a fully cleared field resets the results; changing to other nonempty text
                // keeps the old list until the next submit.
                if (editable != null && editable.length() == 0) {
                    ll.setVisibility(View.VISIBLE);
                    resultList.clear();
                    adapter.setItems(resultList);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Raised before the request. onError and a failed parse step it back, so after page 2 a
        // failed load-more returns pageIndex to 2 and the next scroll asks for page 3 again.
        pageIndex++;
        requestAllocationList();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and applies the same empty-key check as a query submit.
        pageIndex = 1;
        searchAllocation(searchKey);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_search:
                // Takes the key straight from the view. It skips the empty-key check and restarts
                // paging at 1.
                searchKey = simple_search_view.getQueryText();
                pageIndex = 1;
                requestAllocationList();
                break;
        }
    }

    private void searchAllocation(String searchKeyWord) {
        // An empty key only shows a toast; no request is sent and the current list stays.
        if (TextUtils.isEmpty(searchKeyWord)) {
            Toast.makeText(this, "请输入调拨编号", Toast.LENGTH_SHORT).show();
        } else {
            // resultList is emptied before the request is sent, not only when page 1 succeeds.
            resultList.clear();
            pageIndex = 1;
            requestAllocationList();
        }
    }

    private void requestAllocationList() {
        showLoadingDialog();
        // condition is sent empty and pageSize is fixed at 20; only searchKey is encoded with
        // Uri.encode, while the preference values are appended as they are.
        String get = ConstantValue.getAllocationListUrl +
                "serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&condition=" + "&pageSize=20" + "&searchKey=" + Uri.encode(searchKey) + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(get, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // Undoes the increment from onLoadMore so the same page is requested next time;
                // page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                CommonUtil.showDefaultToast(mContext);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Stops both the refresh and load-more indicators whenever a request finishes.
                xlist_view.stopRefreshAndLoad();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    AllocationListBean bean = new Gson().fromJson(s, AllocationListBean.class);
                    List<AllocationBean> orderList = bean.getResultValue();
                    // Page 1 replaces the list and later pages append to it, so two full pages
                    // give 40 rows.
                    if (pageIndex == 1) {
                        resultList.clear();
                    }
                    resultList.addAll(orderList);
                    adapter.setItems(resultList);
                    // Only an empty first page shows ll; an empty later page keeps the rows
                    // already shown.
                    if (pageIndex == 1 && resultList.size() == 0) {
                        ll.setVisibility(View.VISIBLE);
                        xlist_view.setVisibility(View.GONE);
                    } else {
                        ll.setVisibility(View.GONE);
                        xlist_view.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    e.printStackTrace();
                    CommonUtil.showDefaultToast(mContext);
                }
            }
        });
    }
}
