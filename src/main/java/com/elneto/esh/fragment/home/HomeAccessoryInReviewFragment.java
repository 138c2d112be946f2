/*
 * Lists accessory stock orders requested with type=1 and state=2 in a paged pull-to-refresh list
 * with search and filter. initView gives resultList to the adapter, addListneer wires item clicks
 * and the search box, and initData loads page 1. Each reload path first sets pageIndex, and
 * possibly searchKey or condition, then calls loadData, which builds the GET URL from stored
 * preferences and those fields, escaping text through encodeParam. The reply replaces resultList
 * on page 1, appends on later pages and steps pageIndex back when a later page fails, then hands
 * the list to the adapter.
 */
package com.elneto.esh.fragment.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.inandoutaudit.InAndOutReviewDetailActivity;
import com.elneto.esh.activity.home.HomeAccessoryInActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//已审核（辅材入库）
public class HomeAccessoryInReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Assigned by HomeAccessoryInReviewFragment$$ViewBinder.bind and nulled by its unbinder;
     * package-private so that binder can set them.
     */
    XListView list_view;
    TextView tv_goSearch;   //搜索
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    /**
     * 1-based page number for the request; page 1 rebuilds the list in the reply, higher pages
     * append.
     */
    private int pageIndex = 1;
    /**
     * Sent with each request until changed, so a key from an earlier search also narrows later
     * filters, refreshes and load-more pages.
     */
    private String searchKey = "";
    /**
     * Changed only by applyFilter; searches and pulls keep sending the last value.
     */
    private String condition = "";
    private AccessoryInStorageAdapter adapter;
    /**
     * Passed to the adapter in initView and only cleared or appended to, never reassigned, so the
     * adapter always reads the current rows.
     */
    private List<InStorageListBean.ResultValueBean> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_application_accessory_in_storage;
    }

    @Override
    public void initView()
    {
        mySimpleSearchView.setQueryHint("请输入入库单编号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more is off until some page returns rows, which prevents paging past an empty list.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryInStorageAdapter(mContext, resultList);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer()
    {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                // Positions are shifted by one: position 1 reads resultList index 0, so position 0
                // counts as a row ahead of the data.
                intent.putExtra("id", resultList.get(position - 1).getID());
                // productType 1 chooses the first label, anything else the second; the next line
                // maps type 1, type 2 and any other value to three labels.
                intent.putExtra("title1", resultList.get(position - 1).getProductType() == 1 ? "配件" : "成品");
                intent.putExtra("title2", resultList.get(position - 1).getType() == 1 ? "入库单" : resultList.get(position - 1).getType() == 2 ? "出库单" : "库存调拨单");
               startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //提交内容时回调
                searchKey = query;
                search();
                return false;
            }
        });

        //删除搜索内容的回调
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Drops the key and the rows, then asks for page 1 so the reply shows unsearched
                // rows; the filter condition stays.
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
                //搜索内容被清空时清空list，重新拉取数据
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
    public void initData()
    {
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }


    /**
     * Reached from the two listeners the binder sets; an id other than these two does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.tv_goSearch:
                // Takes the current box text on click, while onQueryTextSubmit is handed the
                // query; both then go through search.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            // The host must be HomeAccessoryInActivity, or this cast throws ClassCastException.
            case R.id.img_first_data:
                ((HomeAccessoryInActivity)this.mContext).reset();
                // Only hides the filter title bar; condition keeps its value in this method.
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    //搜索
    private void search() {
        // Null or empty input gives a prompt and no request, so the current rows stay in
        // resultList.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadData();
        }
    }

    /**
     * 数据加载
     */
    private void loadData() {
        // Records the page this request asks for; a reply is ignored when pageIndex no longer
        // matches. Example: load-more moves pageIndex to 3, a refresh then sets it to 1, and the
        // page-3 reply sees 3 != 1 and returns without changing the list.
        final int requestPage = pageIndex;
        // Each page asks for 20 rows. After two load-more pulls pageIndex is 3. Of the query
        // parameters, only state=2 differs from the request in HomeAccessoryInNoReviewFragment
        // (state=1).
        HttpRequestUtils.httpGet(ConstantValue.getStockOrderBySearchKeyUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType()
                + "&userId="
                + getPreferences().getUserId()
                + "&type=1&state=2"
                + "&condition="
                + encodeParam(condition)
                + "&searchKey="
                + encodeParam(searchKey)
                + "&pageSize="
                + 20
                + "&pageIndex="
                + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                //第一页，需要数据清空否者下拉刷新的数据追加到上次的之后，不会覆盖上次的数据
                if (pageIndex == 1) {
                    resultList.clear();
                }
                // Parsing comes after the page check, so a stale body is never parsed.
                InStorageListBean controlBean = new Gson().fromJson(result, InStorageListBean.class);
                if (controlBean.getResultCode() == 0) {
                    // A later page with zero rows leaves the list non-empty, so load-more stays
                    // enabled. Example: 20 rows from page 1, none from page 2, and the 20 rows
                    // keep it on.
                    resultList.addAll(controlBean.getResultValue());
                    //empty
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A failed first page shows the empty view. A failed later page keeps the rows
                    // already shown, shows a toast and steps pageIndex back.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        showToast(R.string.loadName_failure);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // Runs for every parsed response for the current page, including a non-zero result code.
                adapter.setData(resultList);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestPage != pageIndex) {
                    return;
                }
                // An error on the first page shows the empty view and turns off load-more. On a
                // later page the rows stay and pageIndex steps back so it is asked again.
                if (pageIndex == 1) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Uses URLEncoder's form rules, so a space becomes "+" rather than the "%20" Uri.encode would
     * give, and a null value is first turned into the text "null" by String.valueOf. UTF-8 is a
     * charset every Java platform must support, so the catch branch that returns the raw text is
     * not expected to run.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    //筛选功能
    public void applyFilter(String conditions, String title)
    {
        condition = conditions;
        showLoadDialog();
        // The page resets before loadData so the request is for page 1 and its reply replaces the
        // list.
        pageIndex = 1;
        resultList.clear();
        loadData();
        //控制筛选标题的显示隐藏
        if (!TextUtils.isEmpty(title)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(title);
        }else{
            ll_show.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Ends event delivery to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取其他Fragment发来的消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {


        switch (event.getMessage()) {
            case "dismiss":
            {
                break;
            }

        }
    }

    @Override
    public void onRefresh()
    {
        // Unlike initData and search, no loading dialog appears here; onFinished still stops the
        // refresh indicator.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore()
    {
        // Raised before the request; a failed reply lowers it again so the next pull retries that
        // page. Example: from page 1 a pull asks for 2, and on failure pageIndex returns to 1.
        pageIndex++;
        loadData();
    }
}
