/*
 * Lets the user pick one service network from a paged, searchable server list and returns it to
 * the caller. The position extra it was started with is kept and sent back with the chosen row as
 * the activity result. Every reload goes through loadData, whether it comes from start-up,
 * refresh, load-more, a submitted search or clearing the search text. loadData builds a GET URL
 * from the stored user and network settings, the current searchKey and pageIndex. The response
 * fills resultList, which is handed to the adapter, and switches the empty view and pull-to-load
 * on or off.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.BaseServiceNetListAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.BaseServiceNetListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseChooseNetActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Value passed through from the starting intent and echoed back with the result; defaults to
     * 0.
     */
    private int position;
    @BindView(R.id.xlist_view)
    XListView xlist_view;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.tl)
    TitleLayout tl;
    private ArrayList<BaseServiceNetListBean.ResultValueBean> resultList = new ArrayList<>();
    private BaseServiceNetListAdapter adapter;
    private int selectedIndex = -1;
    private String searchKey = "";
    /**
     * 1-based page of the last request; load-more advances it before the request, and a
     * no-more-data reply winds it back.
     */
    private int pageIndex = 1;
    /**
     * Incremented for each request so a callback can tell whether a newer request has started
     * since it was sent.
     */
    private int requestSeq = 0;

    @Override
    public void initData() {
        position = getIntent().getIntExtra("position", 0);
        loadData();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity rather than finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        xlist_view.setXListViewListener(this);
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(true);
        adapter = new BaseServiceNetListAdapter(this);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // the list's header row shifts item positions by one
                intent.putExtra("data", (Serializable) resultList.get(position - 1));
                // The field is qualified because the click parameter named position shadows it.
                intent.putExtra("position", BaseChooseNetActivity.this.position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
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
                if (s != null) {
                    // Only an emptied field triggers a reload, restoring the unfiltered list just
                    // as the delete button does; other edits wait for a submit.
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadingDialog();
                        loadData();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // If the server reports no more rows, the success callback decrements this again, so the
        // page number stays on the last page that had data.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; the page 1 response clears it before adding rows, so the
        // old rows stay visible until data arrives.
        pageIndex = 1;
        loadData();
    }

    private void search(){
        // An empty key only shows a toast and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_keyword);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadData();
        }
    }

    private void loadData() {
        // Pages are 1-based with 20 rows each, so pageIndex 3 asks for rows 41 to 60; searchKey is
        // URL-encoded before it is appended.
        final int seq = ++requestSeq;
        String url = ConstantValue.getServiceNetworkBySearchKeyUrl + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (seq != requestSeq) {
                    return;
                }
                if (pageIndex == 1) {
                    resultList.clear();
                }
                BaseServiceNetListBean appCommonBean = new Gson().fromJson(result, BaseServiceNetListBean.class);
                // Beyond page 1, result code -1 shows the no-more-data toast, steps the page back
                // and stops further loading.
                if (pageIndex != 1 && appCommonBean.getResultCode() == -1) {
                    showToast(R.string.nomoredata);
                    pageIndex--;
                    xlist_view.setPullLoadEnable(false);
                    return;
                }
                // Rows are appended, so for page 2 and beyond the adapter receives the whole
                // accumulated list, not just the new page.
                resultList.addAll(appCommonBean.getResultValue());
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(true);
                }
                // Relies on initView having created the adapter before any response arrives.
                adapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                xlist_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }
        });
    }
    @Override
    protected int getLayoutId(){
        return R.layout.activity_base_choose_net;
    }
}
