/*
 * Lists settlement records from the server in pages of 20, with keyword search, a filter popup and
 * a line summarising the active filters. Every trigger (resume, pull refresh, load more, search,
 * clearing the search text, filter submit, reset) first adjusts the shared state pageIndex,
 * searchKey and conditionJson and then calls loadList, which builds the GET request from that
 * state. A response is applied only if its page is still current; page 1 replaces resultList and
 * later pages append to it. Filter options come from loadFilterOptions at start and on reset, and
 * the popup's submission becomes conditionJson and the summary text.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.customersettlement.NetSettlementFormAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.NetSettlementFormBean;
import com.elneto.esh.domain.customersettlement.NetSettlementFormFilterBean;
import com.elneto.esh.domain.customersettlement.NetSettlementFormFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.customersettlement.NetSettlementFormFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetSettlementFormActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;
    private NetSettlementFormAdapter adapter;
    /**
     * Every row loaded so far, across pages; the adapter is given this same list and item clicks
     * index into it.
     */
    private List<NetSettlementFormBean.ResultValueBean> resultList = new ArrayList<>();
    private int pageIndex = 1;
    private String searchKey = "";

    private List<String> selectedFilters = new ArrayList<>();
    /**
     * Gson JSON of the last submitted filter, or empty when none applies; sent URL-encoded as the
     * condition parameter.
     */
    private String conditionJson = "";
    private NetSettlementFormFilterPostBean filterPost;
    private NetSettlementFormFilterPop filterPop;
    /**
     * Filter options from the last successful loadFilterOptions; null until then, and handed as is
     * to the popup.
     */
    private NetSettlementFormFilterBean.ResultValueBean filterValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_form_2;
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load more stays off until a response leaves rows in resultList.
        list_view.setPullLoadEnable(false);
        adapter = new NetSettlementFormAdapter(this);
        list_view.setAdapter(adapter);

        // The popup is built once and reused; it is given the options each time it opens and is
        // reset by the reset click.
        filterPop = new NetSettlementFormFilterPop(this);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, NetSettlementFormDetailActivity.class);
                // Positions run one ahead of resultList, so position 1 opens the detail of
                // resultList.get(0).
                intent.putExtra("id", resultList.get(i - 1).getID());
                startActivity(intent);
            }
        });

        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchList();
                return false;
            }
        });
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Deleting the query drops the keyword but keeps conditionJson, and reloads from
                // page 1.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadList();
            }
        });
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the text by editing has the same effect as the delete action; a
                // non-empty change does nothing until the query is submitted.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });

        filterPop.setOnSubmitClickListener(new NetSettlementFormFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(NetSettlementFormFilterPostBean submitBean, NetSettlementFormFilterPostBean showBean) {
                // submitBean carries what is sent to the server, showBean what is shown in the
                // summary.
                filterPost = submitBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // Only a non-null submission replaces conditionJson and reloads page 1; the
                // summary is rebuilt either way.
                if (filterPost != null) {
                    resultList.clear();
                    conditionJson = new Gson().toJson(submitBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                showFilterSummary(showBean);
            }
        });
    }

    @Override
    public void initData() {
        loadFilterOptions();
    }

    public void onViewClicked(View view) {
        // Compares the clicked view's id with five ids; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.search_button_text:
                searchKey = view_search.getQueryText();
                searchList();
                break;
            case R.id.filter_chioce_type_img:
                // The popup gets the latest options before it opens, so options loaded after the
                // first open still reach it.
                filterPop.setFilterData(filterValue);
                filterPop.toggleAtAnchor(img_choose);
                break;
            case R.id.detail_button:
                startActivity(new Intent(mContext, NetSettlementFormOverDetailActivity.class));
                break;
            case R.id.reset_button:
                // Reset clears the filter condition and summary and reloads page 1 and the filter
                // options, but keeps searchKey, so an active keyword still applies.
                showLoadingDialog();
                resultList.clear();
                conditionJson = "";
                pageIndex = 1;
                loadList();
                loadFilterOptions();

                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the keyword and filter; the old rows stay until the page 1 response clears
        // them.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request so that the callback sees its own page as
        // current.
        pageIndex++;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, including back from a detail screen, reloads page 1 with the
        // current keyword and filter.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    private void loadList() {
        // The space id is appended directly after the base URL, so that constant must end with its
        // parameter name. searchKey and conditionJson are URL-encoded. With pageSize 20,
        // pageIndex 3 asks for rows 41 to 60.
        String url = ConstantValue.getNetWorkStatementOrderBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + Uri.encode(conditionJson)
                + "&pageSize=20&pageIndex=" + pageIndex;
        // requestPage is captured per request so a late response can be recognised: if page 2 was
        // requested and a refresh then set pageIndex to 1, the page 2 response finds 2 != 1 and is
        // dropped.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (requestPage != pageIndex) {
                    return;
                }
                // Page 1 clears the list only when its data arrives, so a refresh keeps showing
                // the old rows meanwhile.
                if (requestPage == 1) {
                    resultList.clear();
                }
                NetSettlementFormBean netSettlementFormBean = new Gson().fromJson(response, NetSettlementFormBean.class);
                // A ResultCode of -1 on a later page shows the no-more-data toast, but the
                // returned rows are still appended.
                if (pageIndex != 1 && netSettlementFormBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                resultList.addAll(netSettlementFormBean.getResultValue());
                // resultList is never null here; when it is still empty after appending, the empty
                // view shows and load more is turned off.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setItems(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view shows even if rows from earlier pages are still
                // listed.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog and both pull indicators are stopped here, whichever trigger started
                // the request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    private void loadFilterOptions() {
        // Reads ResultCode with org.json first and maps the body with Gson only when it is 0; any
        // other code, a null body or a JSON error leaves filterValue and the filter icon as they
        // were.
        String url = ConstantValue.getNetWorkStatementOrderFilterUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            NetSettlementFormFilterBean netSettlementFormFilterBean = new Gson().fromJson(response, NetSettlementFormFilterBean.class);
                            filterValue = netSettlementFormFilterBean.getResultValue();
                            // The filter icon becomes clickable only once options are available.
                            img_choose.setClickable(true);
                        }
                    } catch (JSONException e) {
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

    private void searchList() {
        // An empty keyword shows the hint toast and sends no request, leaving the current rows.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    private void showFilterSummary(NetSettlementFormFilterPostBean showBean) {
        // Collects the chosen spaces, networks and states in that order, then at most one
        // settlement time entry, and joins them with commas into tv_show; for example spaces [A],
        // states [B] and only a start date S give A,B,结算时间：S.
        selectedFilters.clear();
        if (showBean.getServicespacelist() != null) {
            for (int i = 0; i < showBean.getServicespacelist().size(); i++) {
                selectedFilters.add(showBean.getServicespacelist().get(i));
            }
        }
        if (showBean.getNetworklist() != null) {
            for (int i = 0; i < showBean.getNetworklist().size(); i++) {
                selectedFilters.add(showBean.getNetworklist().get(i));
            }
        }
        if (showBean.getStatelist() != null) {
            for (int i = 0; i < showBean.getStatelist().size(); i++) {
                selectedFilters.add(showBean.getStatelist().get(i));
            }
        }
        // 结算时间
        if (!TextUtils.isEmpty(showBean.getStartdate()) && !TextUtils.isEmpty(showBean.getEnddate())) {
            // Both dates give a range entry, only one date gives an entry with that date alone,
            // and neither gives no entry.
            selectedFilters.add("结算时间：" + showBean.getStartdate() + "至" + showBean.getEnddate());
        } else if (!TextUtils.isEmpty(showBean.getStartdate()) && TextUtils.isEmpty(showBean.getEnddate())) {
            selectedFilters.add("结算时间：" + showBean.getStartdate());
        } else if (TextUtils.isEmpty(showBean.getStartdate()) && !TextUtils.isEmpty(showBean.getEnddate())) {
            selectedFilters.add("结算时间：" + showBean.getEnddate());
        }
        if (selectedFilters.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String content = "";
            for (int i = 0; i < selectedFilters.size(); i++) {
                content += selectedFilters.get(i) + ",";
            }
            // Every item was followed by a comma, so the last one is cut: [A, B] builds A,B, and
            // shows A,B.
            if (content.endsWith(",")) {
                content = content.substring(0, content.length() - 1);
            }
            tv_show.setText(content);
        } else {
            // With nothing selected the summary bar is hidden.
            ll_show.setVisibility(View.GONE);
        }
    }
}
