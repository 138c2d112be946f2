/*
 * Lists knowledge articles for one view and category in a paged, pull-to-refresh XListView, with
 * search, sort and filter controls, and opens KnowledgeDetailActivity for a tapped row. Each
 * control ends by adjusting the shared query state (pageIndex, searchKey, sortField,
 * sortDirection) and calling loadList, which sends a GET and fills resultList. Page 1 replaces the
 * list and later pages append to it; a response for a page that is no longer current is dropped.
 * onResume reloads page 1, so the list is refreshed each time the screen comes back to the
 * foreground.
 */
package com.elneto.esh.activity.application.office.knowledgeshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.office.knowledgeshare.KnowledgeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.knowledgeshare.KnowledgeBean;
import com.elneto.esh.domain.application.office.notification.NoticeFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.FilterResulter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.office.knowledgeshare.KnowledgeSelectSortPop;
import com.elneto.esh.view.popanddialog.application.office.knowledgeshare.knowledgeSelectPopWindow;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeShareActivity extends BaseAnnotationActivity implements View.OnClickListener,
        XListView.IXListViewListener {

    @BindView(R.id.tl)
    TitleLayout tl;

    private XListView listView;
    private KnowledgeAdapter adapter;
    /**
     * 1-based page for the next request; reset to 1 for any new query, raised by onLoadMore and
     * stepped back when a load-more finds nothing.
     */
    private int pageIndex = 1;
    private List<KnowledgeBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Set only by onLoadMore and reset at the start of loadList, so it marks just the next request
     * as a load-more.
     */
    private boolean isLoadingMore;

    // 搜索布局
    private SimpleSearchView searchView;
    /**
     * Empty means no search filter; it is sent as the searchKey parameter.
     */
    private String searchKey = "";

    // 筛选组件
    private knowledgeSelectPopWindow filterPop;

    // 排序组件
    private KnowledgeSelectSortPop sortPop;
    private LinearLayout sortAnchor;
    /**
     * Holds the last result submitted from the filter pop.
     */
    private FilterResulter filterResult = new FilterResulter();
    private ImageView sortButton;
    private List<BaseFilter> sortList = new ArrayList<>();
    /**
     * Sort key and direction ("asc" or "desc") sent with each list request.
     */
    private String sortField = "";
    private String sortDirection = "";
    /**
     * Serialized filterPost, built once in initData and sent as the condition parameter.
     */
    private String conditionJson = "";

    // 外界传进来的 viewId,cateId
    private String viewId;
    private String categoryId = "";
    /**
     * Carries only the category id into conditionJson.
     */
    private NoticeFilterPostBean filterPost = new NoticeFilterPostBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledgeshare;
    }

    @Override
    public void addListneer() {
        sortPop.setSelectListener(new KnowledgeSelectSortPop.OnSelectLsitener() {
            @Override
            public void onItemSelected(List<String> key, List<String> code, boolean direction) {
                dismissSortPop();
                if (key != null) {
                    sortField = key.get(0);
                    if (direction) {
                        sortDirection = "asc";
                    } else {
                        sortDirection = "desc";
                    }
                    showLoadingDialog();
                    pageIndex = 1;
                    loadList();
                }
            }

            @Override
            public void onDismiss() {
                dismissSortPop();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Row positions are read as one ahead of resultList indices, hence position -
                    // 1; the extras are the ones KnowledgeDetailActivity reads in initData and
                    // initView.
                    Intent intent = new Intent(KnowledgeShareActivity.this, KnowledgeDetailActivity.class);
                    intent.putExtra("knowledgeUrl", resultList.get(position - 1).getUrl());
                    intent.putExtra("id", resultList.get(position - 1).getID());
                    intent.putExtra("isGood", resultList.get(position - 1).isIsThumbsup());
                    intent.putExtra("isStar", resultList.get(position - 1).isIsStarMarker());
                    intent.putExtra("viewId", viewId);
                    startActivity(intent);
                }
        });

        // 提交软键盘搜索监听事件
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String textContent) {

                // The submitted text becomes the search key; submitSearch rejects an empty one.
                searchKey = textContent;
                submitSearch();
                return false;
            }
        });

        // 通过监听输入框是否被完全删空来判断是否要清空搜索记录
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search drops the key and reloads page 1 without the loading dialog.
                searchKey = "";
                pageIndex = 1;
                loadList();
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves the box empty resets the search and reloads page 1; other
                // edits do nothing until the search is submitted.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        loadList();
                    }
                }
            }
        });

        filterPop.setSubmitListener(new knowledgeSelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmit(FilterResulter result) {
                filterResult = result;
                if (filterPop != null) {
                    if (filterPop.isShowing()) {
                        filterPop.dismiss();
                    }
                }
                // A null result only closes the pop; otherwise the list is emptied at once so old
                // rows are not shown while page 1 reloads.
                if (filterResult != null) {
                    pageIndex = 1;
                    resultList.clear();
                    adapter.notifyDataSetChanged();
                    showLoadingDialog();
                    loadList();
                }
            }
        });
    }

    @Override
    public void initData() {
        viewId = getIntent().getStringExtra("viewId");
        categoryId = getIntent().getStringExtra("categoryid");
        // The sortList extra must be present and non-empty: its first entry is marked checked and
        // supplies the initial sort field, with descending order.
        sortList = (List<BaseFilter>) getIntent().getSerializableExtra("sortList");
        // The category id is fixed into the condition JSON here, once per launch.
        filterPost.setSys_categoryid(categoryId);
        Gson gson = new Gson();
        conditionJson = gson.toJson(filterPost);


        for (int i = 0; i < sortList.size(); i++) {
            sortList.get(0).setChecked(true);
        }
        // 初始排序字段
        sortField = sortList.get(0).getKey();
        sortDirection = "desc";
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRight3Image(R.mipmap.filter).setRightTextVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The filter icon toggles the filter pop anchored at the search view.
                filterPop.toggle(searchView);
            }
        });
        sortPop = new KnowledgeSelectSortPop(mContext);
        sortAnchor = (LinearLayout) findViewById(R.id.ll_column);
        sortButton = findViewById(R.id.btn_sort);
        sortButton.setOnClickListener(this);
        searchView = findViewById(R.id.searchView);
        listView = (XListView) findViewById(R.id.listView);
        listView.setXListViewListener(this);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a loaded page shows that more rows may exist.
        listView.setPullLoadEnable(false);
        // 单选模式
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        adapter = new KnowledgeAdapter(KnowledgeShareActivity.this);
        listView.setAdapter(adapter);
        filterPop = new knowledgeSelectPopWindow(KnowledgeShareActivity.this);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sort:
                // The sort pop is refreshed from sortList on each tap, then opened below
                // ll_column, or closed if it is already showing.
                sortPop.updateFilters(sortList);
                if (!sortPop.isShowing()) {
                    sortPop.showAsDropDown(sortAnchor);
                } else {
                    dismissSortPop();
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with page 2 showing, pageIndex becomes 3; if page 3 comes back empty or fails,
        // onFinished steps it back to 2.
        pageIndex = pageIndex + 1;
        isLoadingMore = true;
        loadList();         //调用list加载方法
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1, and the list is cleared when that answer arrives.
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, which replaces resultList.
        pageIndex = 1;
        loadList();
    }

    private void hideKeyboard6() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Uses the search input's window token, so it closes the keyboard opened for that field.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    private void loadList() {
        // Snapshots the load-more flag and the page before the async call, so the callbacks judge
        // this request and not a later one.
        final boolean loadingMore = isLoadingMore;
        isLoadingMore = false;
        final int requestedPage = pageIndex;
        // The condition and search key are URL-encoded, and pageSize is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getKnowledgesListUrl + "?serviceSpaceId=" +
                getPreferences().getServiceSpaceId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                + "&pageSize=20&pageIndex=" + pageIndex + "&viewId=" + viewId + "&sort=" + sortField
                + "&direction=" + sortDirection + "&condition=" + Uri.encode(conditionJson)

                + "&searchKey=" + Uri.encode(searchKey), new HttpCommonCallBackListener() {

            // Per-request flags, set only by onSuccess on a ResultCode 0 answer; loaded stays
            // false on any failure.
            private boolean loaded;
            private boolean hasMore = true;

            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes the page bump of a failed or empty load-more, but only if no newer
                // request has changed pageIndex meanwhile, so the next pull asks for the same page
                // again.
                if (loadingMore && (!loaded || !hasMore) && requestedPage == pageIndex) {
                    pageIndex--;
                }
                hideLoadingDialog();
                // Ends both the pull-refresh and the load-more indicators, whichever one started
                // the request.
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A response for a page that is no longer the current one is ignored.
                if (requestedPage != pageIndex) {
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        KnowledgeBean result = gson.fromJson(response, KnowledgeBean.class);
                        List<KnowledgeBean.ResultValueBean> list = result.getResultValue();
                        resultList.addAll(list);
                        loaded = true;
                        // An empty page means the end was reached; hasMore decides whether
                        // pull-load stays enabled.
                        hasMore = !list.isEmpty();
                    } else {
                        showToast(getString(R.string.load_failed));
                    }
                    // On a non-zero ResultCode hasMore keeps its initial true, so pull-load stays
                    // enabled when rows already exist.
                    if (resultList.size() > 0) {
                        hideEmptyView();
                        listView.setPullLoadEnable(hasMore);
                    } else {
                        showEmptyView();
                        listView.setPullLoadEnable(false);
                    }

                    // viewId 为 5 或 6 时不显示点赞/收藏布局
                    if("5".equals(viewId) || "6".equals(viewId)) {
                        adapter.setShowLayout(false);
                    } else {
                        adapter.setShowLayout(true);
                    }

                    adapter.setData(resultList);


                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.load_failed));
                    // A parse failure keeps the rows already loaded and shows the empty view only
                    // if there are none.
                    if (resultList.isEmpty()) {
                        showEmptyView();
                    }
                    adapter.setData(resultList);
                }
            }

        });
    }

    private void submitSearch() {
        // An empty search key only shows a prompt and sends no request; otherwise the keyboard is
        // hidden and page 1 reloads with the loading dialog.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
        } else {
            hideKeyboard6();
            pageIndex = 1;
            showLoadingDialog();
            loadList();
        }
    }

    public void dismissSortPop() {
        // Does nothing while sortPop is still null, since it is only created in initView.
        if (sortPop != null) {

            sortPop.dismiss();
        }
    }
}
