/*
 * Shows a paged list of knowledge items fetched by HTTP GET, with pull-to-refresh, load-more,
 * keyword search and a filter popup. Every action that starts a new result set resets pageIndex to
 * 1, clears knowledgeList and refreshes the adapter, then loads through loadKnowledge, which
 * checks connectivity before calling requestKnowledge. The request callback appends each page to
 * knowledgeList and, in onFinished, resets the loading flags, rolls back the page number when a
 * load-more brings nothing, and updates the empty view and the list's pull states. DynamicAdapter
 * renders knowledgeList directly, so any change to the list must be followed by
 * notifyDataSetChanged.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.FilterResulter;
import com.elneto.esh.domain.KnowledgeSharingList;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.knowledgeSelectPopWindow;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 知识分享
 */
public class KnowledgeShareActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * Hidden when offline and shown again by updateListState once the list has at least one item.
     */
    LinearLayout contentLayout;

    private TextView titleView;

    /**
     * Set by onLoadMore and cleared in onFinished, so a second load-more gesture while one page is
     * in flight does not skip a page number.
     */
    boolean isLoadingMore = false;
    DynamicAdapter adapter;
    private XListView listView;

    //搜索框
    private SimpleSearchView searchView ;
    //搜索
    TextView searchButton ;
    //筛选弹出框
    private knowledgeSelectPopWindow filterPopWindow;

    //页码
    private int pageIndex = 1;
    //知识列表
    private List<KnowledgeSharingList.KnowledgeInfo> knowledgeList = new ArrayList<>();
    //是否处于搜索状态
    boolean isSearching ;

    //搜索关键字
    String searchKey = "";

    /**
     * Starts as an empty filter, so even the first request sends a serialized condition; replaced
     * by whatever the popup submits.
     */
    FilterResulter filterResult = new FilterResulter();
    //正在刷新
    boolean isRefreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledgeshare;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.tv_title);
        titleView.setText("知识分享");

        contentLayout = findViewById(R.id.ll_content);
        searchButton = findViewById(R.id.iv_search);
        searchButton.setOnClickListener(this);
        findViewById(R.id.iv_filter).setOnClickListener(this);
        searchView = findViewById(R.id.search_view);
        findViewById(R.id.iv_back).setOnClickListener(this);

        listView = findViewById(R.id.listview);
        listView.setXListViewListener(this);
        // Load-more stays off until updateListState finds at least one item.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new DynamicAdapter();
        listView.setAdapter(adapter);

        filterPopWindow  = new knowledgeSelectPopWindow(this);

    }

    @Override
    public void addListneer() {

        //搜索提交
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit event to the search view's default handling.
                searchKey = query;
                submitSearch();
                return false;
            }
        });

        //点击删除
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {

            @Override
            public void onQueryDelete() {
                // Only acts while a search is active, so clearing an already empty box does not
                // trigger a reload; the reload keeps the current filter.
                if (isSearching){
                    isSearching = false;

                    searchKey = "";
                    pageIndex = 1;
                    knowledgeList.clear();
                    adapter.notifyDataSetChanged();
                    loadKnowledge(searchKey);
                }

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

                //输入被清空时退出搜索
                if (s != null && s.length() == 0 && isSearching){

                    isSearching = false;

                    searchKey = "";
                    pageIndex = 1;
                    knowledgeList.clear();
                    adapter.notifyDataSetChanged();
                    loadKnowledge(searchKey);
                }
            }

        });


        //筛选提交
        filterPopWindow.setOnSubmitClickListener(new knowledgeSelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmit(FilterResulter filterResulter) {
                filterResult = filterResulter;
                if (filterPopWindow != null && filterPopWindow.isShowing()){
                    filterPopWindow.dismiss();
                }

                // A null result skips the reload, but filterResult is still overwritten with it.
                // This path calls requestKnowledge directly, without loadKnowledge's connectivity
                // check.
                if (filterResult != null) {
                    pageIndex = 1;
                    knowledgeList.clear();
                    adapter.notifyDataSetChanged();
                    showLoadingDialog();
                    requestKnowledge(searchKey);
                }
            }
        });
    }

    @Override
    public void initData() {

        loadKnowledge(searchKey);
    }

    @Override
    public void onRefresh() {

        pageIndex = 1;

        // Turns a null key into an empty string before it is URL-encoded.
        if (TextUtils.isEmpty(searchKey)){
            searchKey = "";
        }

        isRefreshing = true;
        knowledgeList.clear();
        adapter.notifyDataSetChanged();
        loadKnowledge(searchKey);
    }

    @Override
    public void onLoadMore() {

        // pageIndex is advanced before the request; onFinished moves it back if that page fails or
        // comes back empty, so the next attempt asks for the same page again.
        if (!isLoadingMore) {
            isLoadingMore = true;
            pageIndex++;

            if (TextUtils.isEmpty(searchKey)){
                searchKey = "";
            }

            loadKnowledge(searchKey);
        }

    }

    private void updateListState() {

        // With no items the empty view is shown and load-more is disabled; otherwise the list is
        // shown and load-more is enabled. onFinished may disable load-more again afterwards when
        // the last page was empty.
        if (knowledgeList == null || knowledgeList.size() == 0) {
            showEmptyView();
            listView.setPullLoadEnable(false);
            hideLoadingDialog();
        } else {
            hideEmptyView();
            listView.setPullLoadEnable(true);
            contentLayout.setVisibility(View.VISIBLE);
            hideLoadingDialog();
        }
    }

    private void requestKnowledge( String keyWord) {

        // Pages are 20 items. The filter is sent as URL-encoded JSON in condition, and the keyword
        // is URL-encoded in searchKey.
        String url = "http://app.service.example/newapi/Content/Konwlegdes?serviceSpaceId="
                + getPreferences().getStringValue("ServiceSpaceID") + "&networkType=" + getPreferences().getInt("ServiceNetworkType")
                + "&serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID") + "&pageSize=20&pageIndex=" + pageIndex
                + "&condition=" + Uri.encode(new Gson().toJson(filterResult)) + "&searchKey=" + Uri.encode(keyWord);

        // Both values are captured when the request is sent so the callback can tell which page it
        // asked for and whether it was a load-more.
        final boolean loadingMore = isLoadingMore;
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            // loaded marks a response with ResultCode 0. hasMore stays true unless that response
            // held an empty list, so a request that fails does not by itself switch off load-more.
            private boolean loaded;
            private boolean hasMore = true;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Drops a response whose page no longer matches, e.g. page 3 was requested by
                // load-more, then a search reset pageIndex to 1, so the stale page 3 is not
                // appended to the new results. onFinished still runs.
                if (requestedPage != pageIndex) {
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(result);
                    int i = jo.getInt("ResultCode");
                    // ResultCode 0 appends the page; -1 shows the server error, and also the empty
                    // view unless a load-more is in progress. Any other code adds nothing and
                    // leaves the rest to onFinished.
                    if (i == 0) {
                        KnowledgeSharingList knowledgelist = new Gson().fromJson(result, KnowledgeSharingList.class);
                        List<KnowledgeSharingList.KnowledgeInfo> list = knowledgelist.getResultValue();
                        knowledgeList.addAll(list);
                        loaded = true;
                        hasMore = !list.isEmpty();

                    } else if (i == -1 && isLoadingMore){
                        isLoadingMore = false;
                        showToast(getString(R.string.server_error));
                    }else if (i == -1 && !isLoadingMore){
                        showEmptyView();
                        listView.setPullLoadEnable(false);
                        showToast(getString(R.string.server_error));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.server_error));
                }
            }


            @Override
            public void onFinished() {
                super.onFinished();
                // Example: load-more raised pageIndex from 2 to 3 and page 3 came back empty;
                // pageIndex returns to 2, and hasMore being false then disables load-more. The
                // page check avoids decrementing after another action has already reset the page.
                if (loadingMore && (!loaded || !hasMore) && requestedPage == pageIndex) {
                    pageIndex--;
                }
                isLoadingMore = false;
                isRefreshing = false;
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                updateListState();
                if (!hasMore) {
                    listView.setPullLoadEnable(false);
                }

                // Ends both the refresh and the load-more animations whichever gesture started the
                // request.
                if (listView != null){
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(getResources().getString(R.string.dateFormat_MmDdHhMm));
                }
            }

        });
    }

    //隐藏软键盘
    private void hideSoftInput(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the search input's window token to close the keyboard opened for that field.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);

    }

    private void loadKnowledge(final String keyWord) {

        // Offline, the list is emptied and hidden and load-more is disabled instead of keeping
        // stale rows; no request is sent.
        boolean isNetConnected = CommonUtil.isNetworkAvailable(getApplicationContext());
        if (isNetConnected) {
            requestKnowledge(keyWord);
        } else {
            isRefreshing = false;
            showEmptyView();
            hideLoadingDialog();
            knowledgeList.clear();
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            contentLayout.setVisibility(View.GONE);
            listView.setPullLoadEnable(false);
            showToast(getString(R.string.network_error));
        }

    }


    /**
     * Rows are read straight from knowledgeList by position, so the count always matches the
     * list's current size.
     */
    public class DynamicAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return knowledgeList.size();
        }

        @Override
        public Object getItem(int position) {

            // Returns the position, not the list item; callers needing the data read knowledgeList
            // themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            KnowledgeViewHolder holder = null;
            View view = null;

            // A new row is inflated only when there is no recycled view; the holder stored in its
            // tag saves repeated findViewById calls on reuse.
            if (convertView == null) {
                holder = new KnowledgeViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_knowledgeshare, null);
                holder.captionView = (TextView) view.findViewById(R.id.tv_topic);
                holder.authorView = (TextView) view.findViewById(R.id.tv_author);
                holder.itemDivider = view.findViewById(R.id.view_divider);
                holder.stickyView = (TextView) view.findViewById(R.id.tv_sticky);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (KnowledgeViewHolder) view.getTag();
            }

            // Both branches set visibility because recycled rows keep the state of the item they
            // last showed.
            if (knowledgeList.get(position).isStickied()){
                holder.stickyView.setVisibility(View.VISIBLE);
            }else{
                holder.stickyView.setVisibility(View.GONE);
            }

            holder.captionView.setText(knowledgeList.get(position).getCaption());
            holder.authorView.setText(knowledgeList.get(position).getAuthor() + "  " + knowledgeList.get(position).getUpdateTime());

            // The last row hides its divider; every other row shows it.
            if (position == knowledgeList.size() -1){
                holder.itemDivider.setVisibility(View.GONE);
            }else{
                holder.itemDivider.setVisibility(View.VISIBLE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(KnowledgeShareActivity.this ,KnowledgeDetailActivity.class);
                    // The item is looked up when the row is clicked, and its URL is passed to the
                    // detail screen under the key "knowledgeUrl".
                    intent.putExtra("knowledgeUrl" ,knowledgeList.get(position).getUrl());
                    startActivity(intent);
                }
            });
            return view;
        }

    }

    class KnowledgeViewHolder {

        //标题
        TextView captionView;
        //作者
        TextView authorView;
        //置顶
        TextView stickyView ;
        //分隔线
        View itemDivider ;

    }

    @Override
    protected void launchLogin() {

            // Opens the login screen and closes this one so back does not return here.
            startActivity(new Intent(this , LoginActivity.class));
            finish();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_filter:
                // The filter popup is anchored to the search view.
                filterPopWindow.show(searchView);
                break;
            case R.id.iv_search:
                // The search button reads the box's current text, while the keyboard submit
                // receives the query from the listener.
                searchKey = searchView.getQueryText();
                submitSearch();
                break;
            default:
                break;
        }
    }



    //提交搜索
    private void submitSearch(){

        // An empty key shows a prompt instead of searching. A search submitted during a
        // pull-to-refresh is ignored rather than queued.
        if (TextUtils.isEmpty(searchKey)){
            showToast("请输入搜索内容");
        }else{

            if (isRefreshing){
                return;
            }

            hideSoftInput();

            pageIndex = 1;
            isSearching = true;
            knowledgeList.clear();
            adapter.notifyDataSetChanged();
            showLoadingDialog();

            loadKnowledge(searchKey);
        }
    }

}
