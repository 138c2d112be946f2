/*
 * Lists allocation records with state=2 in pages of twenty, narrowed by a search key and by a
 * condition given to filterByCondition. initView sets up the list and adapter, addListneer
 * attaches item-click and search handlers, and initData triggers the first request. Each request
 * is made by loadAllocations from pageIndex, searchKey, condition and saved preferences. Its
 * callback updates the shared allocations list, the adapter, pull-to-load state and pageIndex, and
 * it discards any response whose page is no longer the current one.
 */
package com.elneto.esh.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationDetailActivity;
import com.elneto.esh.activity.home.HomeAccessoryNetAllocationActivity;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationBean;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAccessoryNetAllocationReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    LinearLayout ll_show;
    SimpleSearchView mySimpleSearchView;


    /**
     * Page number sent to the server, starting at 1; raised by onLoadMore, reset by fresh loads,
     * decremented when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Passed through Uri.encode; reset to empty when the search text is deleted or emptied.
     */
    private String searchKey = "";
    /**
     * Changed only by filterByCondition and appended to the URL unencoded.
     */
    private String condition = "";
    private AllocationAdapter adapter;
    /**
     * Backing rows for the adapter: cleared on page-1 replies, new searches and filters, extended
     * by later pages, and read by item clicks.
     */
    private List<AllocationBean> allocations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_accessory_net_allocation;
    }

    @Override
    public void initData() {
        // Starts again from page 1, so calling initData twice does not resume at a later page.
        pageIndex = 1;
        showLoadDialog();
        loadAllocations();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AllocationDetailActivity.class);
                // Clicked positions are one ahead of allocations, so position 1 opens the first
                // record.
                intent.putExtra(AllocationDetailActivity.EXTRA_ID, allocations.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // An empty query only produces a toast in searchAllocations, so no request is
                // sent.
                searchAllocations();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // The list is not cleared here; the page-1 reply clears it before adding rows.
                searchKey = "";
                pageIndex = 1;
                showLoadDialog();
                loadAllocations();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied field reloads; other edits wait for submit or the search button,
                // so typing sends nothing.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadDialog();
                    loadAllocations();
                }
            }
        });
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves allocations non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new AllocationAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Example: from page 4 this asks for page 5; if that fails or returns a non-zero code,
        // pageIndex goes back to 4 and the next pull retries page 5.
        this.pageIndex++;
        loadAllocations();
    }

    @Override
    public void onRefresh() {
        // Because the page-1 reply clears allocations first, a refresh replaces the list instead
        // of appending.
        this.pageIndex = 1;
        loadAllocations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        messageEvent.getMessage().equals("dismiss");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // The query text can be empty, in which case searchAllocations just shows a toast.
                searchKey = mySimpleSearchView.getQueryText();
                searchAllocations();
                break;
            // mContext must be a HomeAccessoryNetAllocationActivity or the cast throws
            // ClassCastException; after the reset the banner is hidden.
            case R.id.img_first_data:
                ((HomeAccessoryNetAllocationActivity) mContext).resetFilter();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    private void searchAllocations() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_enter_search_key);
        } else {
            pageIndex = 1;
            // The rows are dropped before page 1 is requested, but the adapter sees the change
            // only once the reply arrives.
            allocations.clear();
            showLoadDialog();
            loadAllocations();
        }
    }


    private void loadAllocations() {
        // Records the page this request targets. Example: pageIndex is 2 when a refresh sets it to
        // 1; the page-2 reply compares 2 with 1 and is ignored.
        final int requestPage = pageIndex;
        // state=2 and pageSize=20 are constant; searchKey is encoded while condition and the
        // preference values go in verbatim.
        String url = ConstantValue.getAllocationListUrl + "serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() +
                "&state=2&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Stale replies leave pageIndex and the views alone.
                if (requestPage != pageIndex) {
                    return;
                }
                try {
                    // Failure on page 1 shows the empty view and turns load-more off; failure on a
                    // later page only steps pageIndex back, keeping the rows already shown.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // The list is cleared before the result code is read, so a page-1 reply with a
                // non-zero code also leaves it empty.
                if (pageIndex == 1) {
                    allocations.clear();
                }
                AllocationListBean allocationListBean = new Gson().fromJson(result, AllocationListBean.class);
                if (allocationListBean.getResultCode() == 0) {
                    allocations.addAll(allocationListBean.getResultValue());
                    // Checks all loaded rows, not just this page, so an empty later page keeps
                    // load-more enabled.
                    if (allocations.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A non-zero result code on a later page keeps the loaded rows, shows a toast
                    // and steps pageIndex back.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        showToast(R.string.no_data);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // Runs on every successful response for the current page so the adapter always matches
                // allocations.
                adapter.setData(allocations);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // No page check applies here, so the dialog and both list indicators stop after
                // any request, even one whose result was dropped.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });

    }

    /**
     * Reloads page 1 with the new condition, then shows action in the banner or hides the banner
     * when action is null or empty, without waiting for the reply.
     */
    public void filterByCondition(String condition, String action) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        allocations.clear();
        loadAllocations();
        if (!TextUtils.isEmpty(action)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(action);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
