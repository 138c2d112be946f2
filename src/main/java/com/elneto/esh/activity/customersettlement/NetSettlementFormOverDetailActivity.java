/*
 * Shows one settlement statement's detail rows as a paged, pull-to-refresh list that can be
 * narrowed by a search key and by filter conditions picked in a popup. Every list load goes
 * through loadList, which builds a GET query from stored preferences, the statement id from the
 * launching Intent, the JSON condition, the search key and the page. The search, filter, reset and
 * paging paths share pageIndex, items, condition and searchKey; search, filter and reset set
 * pageIndex to 1 before loading, and onSuccess clears items whenever page 1 comes back. Filter
 * options are fetched separately by loadFilter and handed to the popup when it opens or is reset.
 */
package com.elneto.esh.activity.customersettlement;

import com.elneto.esh.R;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.customersettlement.NetSettlementFormOverAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.NetSettlementFormOverBean;
import com.elneto.esh.domain.customersettlement.NetSettlementFormOverFilterBean;
import com.elneto.esh.domain.customersettlement.NetSettlementFormOverFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.customersettlement.NetSettlementFormOverFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * [结算单明细列表界面，支持搜索与筛选]
 */

public class NetSettlementFormOverDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Package-visible so the ViewBinder can assign them; they are null before binding and after
     * unbind.
     */
    XListView list_view;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;
    private NetSettlementFormOverAdapter adapter;
    /**
     * Rows accumulated across pages; the same list instance is passed to the adapter after each
     * successful load.
     */
    private List<NetSettlementFormOverBean.ResultValueBean> items = new ArrayList<>();
    /**
     * 1-based page number sent with each request; onSuccess treats page 1 as a fresh list.
     */
    private int pageIndex = 1;
    private String statementId;
    /**
     * JSON of the last submitted filter, empty when no filter is active; it is sent URL-encoded as
     * the condition parameter.
     */
    private String condition = "";
    private NetSettlementFormOverFilterPop filterPop;
    /**
     * Last filter bean returned by the popup; only its null check decides whether submitting
     * reloads the list.
     */
    private NetSettlementFormOverFilterPostBean filterParams;
    /**
     * Options fetched by loadFilter; null until that request succeeds with ResultCode 0, and the
     * popup gets whatever value it holds at the moment it is opened or reset.
     */
    private NetSettlementFormOverFilterBean.ResultValueBean filterOptions;
    private List<String> filterLabels=new ArrayList<>();
    /**
     * Sent with every load, so paging, refreshing and filtering keep the current search applied.
     */
    private String searchKey="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_form_over_detail_2;
    }

    @Override
    public void initData() {
        // The statement id comes from the Intent extra "id" and is sent with every list request as
        // networkStatementId.
        statementId = getIntent().getStringExtra("id");
        // Only the filter options are fetched here; the first list load happens in onResume.
        loadFilter();
    }


    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful response leaves at least one row in the list.
        list_view.setPullLoadEnable(false);
        adapter = new NetSettlementFormOverAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new NetSettlementFormOverFilterPop(this);
    }

    @Override
    public void addListneer() {
        //提交搜索时触发
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Stores the query and defers to search, which refuses an empty key with a hint
                // toast.
                searchKey=query;
                search();
                return false;
            }
        });
        //点击删除也会触发
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query drops the search key and reloads from page 1 with whatever
                // filter condition is still set.
                searchKey="";
                pageIndex=1;
                items.clear();
                showLoadingDialog();
                loadList();
            }
        });
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            //输入文字时会触发
            @Override
            public void beforeTextChanged(CharSequence s, int start, int couint, int after) {

            }
            //输入文字时会触发
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            //内容被清空时重新加载
            @Override
            public void afterTextChanged(Editable editable) {
                // Only reacts once the text has become empty; non-empty edits return here, so
                // typing alone sends no request.
                if (editable == null || editable.length() != 0) {
                    return;
                }
                searchKey="";
                pageIndex=1;
                items.clear();
                showLoadingDialog();
                loadList();
            }
        });

        filterPop.setOnSubmitClickListener(new NetSettlementFormOverFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(final NetSettlementFormOverFilterPostBean d2,final NetSettlementFormOverFilterPostBean d1) {
                filterParams = d2;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterParams != null) {
                    items.clear();
                    // Gson turns the popup's bean into the JSON string that loadList encodes into
                    // the URL.
                    condition = new Gson().toJson(d2);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                showFilterSummary(d1);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The next page's rows are appended by onSuccess, since only page 1 clears the list.
        pageIndex++;
        loadList();
    }

    @Override
    public void onRefresh() {
        // Refreshing keeps searchKey and condition, so the new first page still honours the
        // current search and filter.
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes to the foreground, including its first start
        // after initData.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_group:
                finish();
                break;
            case R.id.img:
                Intent intent1 = new Intent(this, MainActivity.class);
                // MainActivity is opened with fragment_type 3; what that value selects is decided
                // there.
                intent1.putExtra("fragment_type", 3);
                startActivity(intent1);
                break;
            case R.id.tv_jiesuanName:
                // The button reads the text box directly, so a search runs even when the
                // keyboard's submit action was not used.
                searchKey=view_search.getQueryText();
                search();
                break;
            case R.id.forever:
                // Reset clears the filter condition but keeps searchKey, reloads page 1, fetches
                // the filter options again, resets the popup with the options held now and hides
                // the summary bar.
                showLoadingDialog();
                items.clear();
                condition="";
                pageIndex=1;
                loadList();
                loadFilter();
                filterPop.reset(filterOptions);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.flip:
                // The popup receives the latest fetched options before each toggle at img_choose,
                // so options that arrive after an earlier opening still show.
                filterPop.setFilterData(filterOptions);
                filterPop.toggleAtAnchor(img_choose);
                break;
        }
    }


    private void loadList() {
        // All parameters go into one GET URL: condition and searchKey pass through Uri.encode
        // because they can hold JSON punctuation or free text, the ids come from preferences as
        // they are, and pageSize is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStatementDetailedBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()+ "&condition=" + Uri.encode(condition) +"&networkStatementId=" + statementId + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=" + 20+ "&pageIndex=" + pageIndex,new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view is shown and load-more is turned off; the adapter
                // keeps the rows it already has.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // onFinished runs after either outcome, so the loading dialog and both pull
                // indicators are stopped in one place.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                // Page 1 replaces the list; later pages are appended to it.
                if (pageIndex == 1) {
                    items.clear();
                }
                NetSettlementFormOverBean responseBean = new Gson().fromJson(result, NetSettlementFormOverBean.class);
                // On any page after the first, ResultCode -1 brings the no-more-data toast, and
                // the rows in the response are still appended below.
                if (pageIndex != 1 && responseBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                items.addAll(responseBean.getResultValue());
                // The empty view and load-more follow the accumulated list, not this page: e.g. 20
                // rows from page 1 plus none from page 2 still leaves 20 rows shown and load-more
                // enabled.
                if (items != null && items.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                adapter.setItems(items);
            }
        });
    }

    private void loadFilter(){
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStatementDetailedFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // img_choose is made clickable once the filter request ends, whether or not it
                // succeeded.
                img_choose.setClickable(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Gson parses the body only when ResultCode is 0; any other code keeps the
                        // previous filterOptions, and malformed JSON is logged and ignored.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            NetSettlementFormOverFilterBean bean = new Gson().fromJson(result, NetSettlementFormOverFilterBean.class);
                            filterOptions = bean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void search(){
        // An empty key is refused with a hint and nothing reloads; clearing a search goes through
        // the delete and empty-text listeners instead.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
            return;
        }
        pageIndex=1;
        items.clear();
        showLoadingDialog();
        loadList();
    }

    /**
     * Builds the summary bar from the popup's display bean: each network entry first, then one
     * settlement-time label.
     */
    private void showFilterSummary(NetSettlementFormOverFilterPostBean d) {
        filterLabels.clear();
        if (d.getNetworklist()!=null) {
            for(int i = 0; i< d.getNetworklist().size(); i++){
                filterLabels.add(d.getNetworklist().get(i));
            }
        }
        // A range is shown when both dates are set, and only the present date when one is missing;
        // e.g. networks A and B with only an end date give A, B and a time label holding the end
        // date.
        if (!TextUtils.isEmpty(d.getStartdate()) && !TextUtils.isEmpty(d.getEnddate())) {
            filterLabels.add("结算时间：" + d.getStartdate() + "至" + d.getEnddate());
        }else if (!TextUtils.isEmpty(d.getStartdate()) && TextUtils.isEmpty(d.getEnddate())) {
            filterLabels.add("结算时间：" + d.getStartdate());
        }else if (TextUtils.isEmpty(d.getStartdate()) && !TextUtils.isEmpty(d.getEnddate())) {
            filterLabels.add("结算时间：" + d.getEnddate());
        }
        // An empty label list hides the bar.
        if (filterLabels.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String show = "";
            // Labels are joined with a comma after each one, and the trailing comma is then cut
            // off, so two labels A and B read "A,B".
            for (int i = 0; i < filterLabels.size(); i++) {
                show = show + filterLabels.get(i)+ ",";
            }
            String finalShow = show;
            if (show.endsWith(",")) {
                finalShow = show.substring(0, show.length() - 1);
            }
            tv_show.setText(finalShow);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
