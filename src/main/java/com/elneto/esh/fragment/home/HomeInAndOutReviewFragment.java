/*
 * Shows a paged list of stock orders fetched over HTTP and filtered by a search key and by a
 * condition string set through applyCondition. Resume, pull-to-refresh, search submit, search
 * clear and applyCondition each reset pageIndex to 1 and call loadData, while load-more increments
 * it first. loadData captures the page it asked for, and its callbacks ignore any response whose
 * page no longer matches pageIndex. Results accumulate in resultList, which is the same list the
 * adapter was built with. Tapping a row opens the detail screen with the order id and two labels.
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
import com.elneto.esh.activity.application.accessory.inandoutaudit.InAndOutReviewDetailActivity;
import com.elneto.esh.activity.home.HomeInAndOutReviewActivity;
import com.elneto.esh.adapter.application.accessory.inandoutaudit.InAndOutReviewAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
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

public class HomeInAndOutReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;

    private InAndOutReviewAdapter adapter;
    /**
     * 1-based page of the latest request; stepped back by one when a later page fails, so the next
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private String condition = "";
    /**
     * The same instance is passed to the adapter in initView, so clearing or appending here
     * changes the adapter's data too.
     */
    private List<InStorageListBean.ResultValueBean> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_settlement_do;
    }


    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                // Positions are shifted by one relative to resultList: i = 1 reads element 0.
                intent.putExtra("id", resultList.get(i - 1).getID());
                // Product type 1 picks the first label; any other value picks the second.
                intent.putExtra("title1", resultList.get(i - 1).getProductType() == 1 ? "配件" : "成品");
                // Type 1 and type 2 each get their own label, and any other type falls through to
                // the third.
                intent.putExtra("title2", resultList.get(i - 1).getType() == 1 ? "入库单" : (resultList.get(i - 1).getType() == 2 ? "出库单" : "库存调拨单"));
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyWorld) {
                searchKey = keyWorld;
                searchByKey();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search reloads page 1 without a key, but condition keeps whatever
                // applyCondition last set.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                loadData();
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
            public void afterTextChanged(Editable s) {
                // Reloads only when the text becomes empty; other edits wait for submit or the
                // search button.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadDialog();
                    loadData();
                }
            }
        });
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入出入库单编号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled, and onSuccess turns it on once a page leaves resultList
        // non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new InAndOutReviewAdapter(mContext, resultList);
        list_view.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {

        }
    }


    @Override
    public void onLoadMore() {
        // The page is incremented before the request; loadData's callbacks undo this if the page
        // fails or returns a non-zero result code.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // resultList is not cleared here; onSuccess clears it when page 1 arrives, so the old rows
        // stay visible until then.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // The button reads the current query text, whereas submit receives the text as an
                // argument.
                searchKey = mySimpleSearchView.getQueryText();
                searchByKey();
                break;
            // mContext is cast to HomeInAndOutReviewActivity, so the host must be that activity;
            // the condition banner is hidden, but condition itself is left unchanged.
            case R.id.img_first_data:
                ((HomeInAndOutReviewActivity) mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void searchByKey() {
        // An empty key only shows a hint and sends no request, so the current list and page stay
        // as they are.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadData();
        }
    }

    private void loadData() {
        // Captured so the callbacks can tell whether pageIndex moved on while this request was in
        // flight; e.g. page 2 is requested, the user refreshes to 1, and page 2's response sees 2
        // != 1 and is dropped.
        final int requestPage = pageIndex;
        // condition and searchKey are URL-encoded. The page size stays 20 and pageIndex
        // counts from 1.
        HttpRequestUtils.httpGet(ConstantValue.getStockOrderBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(condition) + "&searchKey=" + Uri.encode(searchKey) + "&state=2&type=0&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestPage != pageIndex) {
                    return;
                }
                // e.g. page 3 fails: pageIndex returns to 2 and the rows are kept, so the next
                // load-more requests page 3 again.
                if (requestPage > 1) {
                    pageIndex--;
                    return;
                }
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Unlike onError and onSuccess, this has no page check, so the loading dialog and
                // list indicators stop whenever any request ends.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // Page 1 replaces the list here, which covers resume and refresh, since neither
                // clears the list beforehand.
                if (requestPage == 1) {
                    resultList.clear();
                }
                InStorageListBean bean = new Gson().fromJson(result, InStorageListBean.class);
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                    // Emptiness is judged on the whole list, so an empty later page added to
                    // earlier rows still leaves load-more enabled.
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A non-zero code on page 1 shows the empty view; on a later page it is
                    // treated as the end of the data, so pageIndex steps back and the rows already
                    // loaded stay.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        showToast(R.string.no_more_data);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // Runs on every parsed response for the current page, so the adapter always matches resultList.
                adapter.setData(resultList);
            }
        });
    }

    /**
     * The condition persists through later searches, refreshes and resumes until this is called
     * again; a non-empty title shows the banner with that text, and an empty or null title hides
     * it.
     */
    public void applyCondition(String conditions, String title) {
        condition = conditions;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadData();
        if (!TextUtils.isEmpty(title)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(title);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
