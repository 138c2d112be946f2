/*
 * Shows a paged, searchable and filterable list of sale-exchange records, and opens a detail
 * screen when a row is tapped. Every request in loadList reads three shared fields: the search
 * key, a JSON filter condition and the page index. Each handler therefore sets these fields before
 * calling it. loadFilterOptions fetches the filter choices from initData and again on clear, and
 * the filter popup is filled from that result each time it opens. Page 1 replaces the list and
 * later pages append to it, while a failed later page rolls the index back.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.sellexchange.SellExchangeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeFilterBean;
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeFilterPostBean;
import com.elneto.esh.domain.application.accessory.sellexchange.SellExchangeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.sellexchange.SaledExchangeFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SaledExchangeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These view fields are assigned by the binder before they are used.
     */
    XListView list_view;
    TextView tv_goSearch;
    LinearLayout ll_show;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    TitleLayout tl;
    private SellExchangeAdapter adapter;
    /**
     * The page number starts at 1, and a page-1 response replaces items instead of appending.
     */
    private int pageIndex = 1;
    /**
     * An empty key means no search term, and it is sent URL-encoded in each list request.
     */
    private String searchKey = "";
    /**
     * Holds the Gson JSON of the last submitted filter body, and is emptied again by the clear
     * control.
     */
    private String filterJson = "";
    /**
     * Rows accumulated across pages; the adapter is handed this same list after each load.
     */
    private List<SellExchangeBean.ResultValueBean> items = new ArrayList<>();
    private SaledExchangeFilterPop filterPop;
    /**
     * Filter choices from the server; this stays null until loadFilterOptions succeeds.
     */
    private SaledExchangeFilterBean.ResultValueBean filterResult;
    private SaledExchangeFilterPostBean filterPost;
    private List<String> filterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange;
    }

    @Override
    public void initData() {
        loadFilterOptions();
    }

    @Override
    public void initView() {
        // filterPop is created at the end of initView, but this listener only runs on a click, so
        // the popup exists by then.
        tl.setBackVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterResult);
                filterPop.toggle(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new SellExchangeAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new SaledExchangeFilterPop(this);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SaledExchangeDetailActivity.class);
                // The clicked position is reduced by one before indexing, so position 1 maps to
                // items[0].
                intent.putExtra("id", items.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                performSearch();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query reloads page 1 with no search key, but the current filter
                // condition stays in effect.
                searchKey = "";
                pageIndex = 1;
                items.clear();
                showLoadingDialog();
                loadList();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied field triggers a reload; other edits wait for a submit or the
                // search button.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    items.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new SaledExchangeFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(SaledExchangeFilterPostBean body, SaledExchangeFilterPostBean filter) {
                // body becomes the request condition, while filter only supplies the display
                // labels below.
                filterPost = body;
                if (filterPop != null) {
                    if (filterPop.isShowing()) {
                        filterPop.dismiss();
                    }
                }
                // A null body skips the reload, but the labels are still rebuilt from filter.
                if (filterPost != null) {
                    items.clear();
                    filterJson = new Gson().toJson(body);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }

                // Labels are built as types, then states, then one date label. For example, types
                // [A] and states [B] with no dates produce the text "A,B".
                filterLabels.clear();
                if (filter.getTypelist() != null && filter.getTypelist().size() != 0) {
                    for (int i = 0; i < filter.getTypelist().size(); i++) {
                        filterLabels.add(filter.getTypelist().get(i));
                    }
                }
                if (filter.getStatelist() != null && filter.getStatelist().size() != 0) {
                    for (int i = 0; i < filter.getStatelist().size(); i++) {
                        filterLabels.add(filter.getStatelist().get(i));
                    }
                }
                // If both dates are set, they are shown as a range. If only one is set, that date
                // is shown alone, and if neither is set, no date label is added.
                if (!TextUtils.isEmpty(filter.getCreatetime1()) && !TextUtils.isEmpty(filter.getCreatetime2())) {
                    filterLabels.add("创建日期：" + filter.getCreatetime1() + "至" + filter.getCreatetime2());
                } else if (!TextUtils.isEmpty(filter.getCreatetime1()) && TextUtils.isEmpty(filter.getCreatetime2())) {
                    filterLabels.add("创建日期：" + filter.getCreatetime1());
                } else if (TextUtils.isEmpty(filter.getCreatetime1()) && !TextUtils.isEmpty(filter.getCreatetime2())) {
                    filterLabels.add("创建日期：" + filter.getCreatetime2());
                }
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String label = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        label += filterLabels.get(i) + ",";
                    }
                    // Removes the separator left after the last label.
                    if (label.endsWith(",")) {
                        label = label.substring(0, label.length() - 1);
                    }
                    tv_show.setText(label);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // items is not cleared here; the page-1 branch in onSuccess replaces it when the response
        // arrives.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The index is raised before the request, and onError lowers it again if this page fails.
        pageIndex += 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the screen resumes, keeping the current key and
        // filter.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // The search button reads the field's current text instead of waiting for a submit
                // event.
                searchKey = mySimpleSearchView.getQueryText();
                performSearch();
                break;
            case R.id.clear:
                showLoadingDialog();
                items.clear();
                // Clear drops the filter condition but keeps searchKey.
                filterJson = "";
                pageIndex = 1;
                loadList();
                loadFilterOptions();
                // The popup is reset with whatever filterResult is held when this line runs; the
                // refetch above replaces it only when its callback fires.
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadFilterOptions() {
        // The query string is built from stored preference values, appended to a base URL that
        // ends in an open parameter.
        HttpRequestUtils.httpGet(ConstantValue.getSaledDistFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Only ResultCode 0 replaces filterResult; any other code or a parse error
                        // leaves the previous choices in place.
                        if (object.getInt("ResultCode") == 0) {
                            SaledExchangeFilterBean filterBean = new Gson().fromJson(result, SaledExchangeFilterBean.class);
                            filterResult = filterBean.getResultValue();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    private void performSearch() {
        // An empty key shows a hint and sends no request, so the list and page index stay as they
        // were.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
            return;
        }
        pageIndex = 1;
        items.clear();
        showLoadingDialog();
        loadList();
    }

    private void loadList() {
        // Both the condition and the search key are URL-encoded, and the page size is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getSaledDistBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(filterJson) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing on page 1 makes a pull-to-refresh replace the rows rather than
                // duplicate them.
                if (pageIndex == 1) {
                    items.clear();
                }
                SellExchangeBean recordBean = new Gson().fromJson(result, SellExchangeBean.class);
                // A ResultCode of -1 on a page after the first is shown to the user as "no more
                // data".
                if (pageIndex != 1 && recordBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                items.addAll(recordBean.getResultValue());
                // Load-more stays enabled whenever any rows are shown, and is turned off only for
                // an empty list.
                if (items != null && items.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                adapter.setData(items);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                try {
                    // A failed first page empties the list. A failed later page undoes the
                    // increment, so the next load-more asks for the same page again.
                    if (pageIndex == 1) {
                        showEmptyView();
                        items.clear();
                        adapter.setData(items);
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex -= 1;
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the loading dialog and both pull indicators are
                // always stopped.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }
}
