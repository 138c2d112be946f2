/*
 * Searches allocations by key and pages through the results in an XListView; tapping a row opens
 * AllocationDetailActivity. A search from the query submit or the button resets pageIndex to 1,
 * while load-more increments it first. requestList then replaces results for page 1 and appends
 * for later pages. searchKey, pageIndex and results are shared by all callbacks, so a response is
 * handled using whatever pageIndex holds when it arrives.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationBean;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AllocationSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView xlist_view;
    SimpleSearchView simple_search_view;
    LinearLayout ll;
    TitleLayout tl;
    private AllocationAdapter adapter;
    /**
     * Last searched key, sent URL-encoded on every page request, including load-more.
     */
    private String searchKey = "";
    /**
     * 1-based number of the page being requested; each page holds up to 20 items.
     */
    private int pageIndex = 1;
    /**
     * All rows loaded so far, in list order, and the list the adapter is given.
     */
    private List<AllocationBean> results = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_search;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AllocationDetailActivity.class);
                // position 0 is the list header
                intent.putExtra(AllocationDetailActivity.EXTRA_ID, results.get(position - 1).getID());
                startActivity(intent);
            }
        });

        simple_search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchKey is stored before validation, so an empty submit is rejected but still
                // becomes the key used by a later load-more.
                searchKey = query;
                searchAllocation(searchKey);
                return false;
            }
        });

        simple_search_view.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query hides the list and shows ll. pageIndex keeps its value until
                // the next search resets it.
                ll.setVisibility(View.VISIBLE);
                results.clear();
                xlist_view.setVisibility(View.GONE);
                adapter.setData(results);
            }
        });

        simple_search_view.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Emptied text clears the results and shows ll, but unlike onDelete it does not
                // hide the list.
                if (s != null && s.length() == 0) {
                    ll.setVisibility(View.VISIBLE);
                    results.clear();
                    adapter.setData(results);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    @Override
    public void initData() {
        // The list starts hidden, and nothing is requested until a search is made.
        hideLoadingDialog();
        xlist_view.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // The title's close action starts MainActivity.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        xlist_view.setXListViewListener(this);
        // Only load-more is enabled. Pull-to-refresh is off, although onRefresh would reload page
        // 1.
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(true);
        adapter = new AllocationAdapter(this);
        xlist_view.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Unlike searchAllocation, this path accepts an empty key. Paging restarts at page 1.
                searchKey = simple_search_view.getQueryText();
                pageIndex = 1;
                showLoadingDialog();
                requestList();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. A failed load-more steps pageIndex back in onError.
        pageIndex++;
        requestList();
    }

    private void searchAllocation(String searchKey) {
        // Rejects an empty key with a toast. Otherwise it clears the results and loads page 1
        // behind the loading dialog.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(this, "请输入调拨编号", Toast.LENGTH_SHORT).show();
        } else {
            results.clear();
            pageIndex = 1;
            showLoadingDialog();
            requestList();
        }
    }

    private void requestList() {
        // Only searchKey is URL-encoded, and condition is sent empty.
        HttpRequestUtils.httpGet(ConstantValue.getAllocationListUrl + "serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                        "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&condition=&pageSize=20&searchKey=" + Uri.encode(searchKey) + "&pageIndex=" + pageIndex
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            AllocationListBean model = new Gson().fromJson(result, AllocationListBean.class);
                            List<AllocationBean> allocationBeans = model.getResultValue();
                            // Page 1 replaces the list and later pages append to it. For example,
                            // page 2 adding 20 rows after the first 20 leaves 40 in results.
                            if (pageIndex == 1) {
                                results.clear();
                            }
                            results.addAll(allocationBeans);
                            adapter.setData(results);
                            // ll is shown only when the first page comes back empty; an empty
                            // later page keeps the list on screen.
                            if (pageIndex == 1 && results.size() == 0) {
                                ll.setVisibility(View.VISIBLE);
                                xlist_view.setVisibility(View.GONE);
                            } else {
                                ll.setVisibility(View.GONE);
                                xlist_view.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // A body that fails to parse, or has a null list (which makes addAll
                            // throw), rolls pageIndex back just as onError does. The next
                            // load-more then asks for the same page again.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            e.printStackTrace();
                            CommonUtil.showDefaultToast(mContext);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Rolling back a failed page keeps pageIndex at the last page that loaded;
                        // page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        CommonUtil.showDefaultToast(mContext);
                    }

                    // Ends the XListView's refresh and load-more states and hides the loading
                    // dialog, whatever the outcome.
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        xlist_view.stopRefresh();
                        xlist_view.stopLoadMore();
                    }
                });
    }
}
