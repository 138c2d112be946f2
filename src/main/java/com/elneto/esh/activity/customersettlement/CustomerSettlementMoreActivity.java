/*
 * Shows a paged, searchable and filterable list of customer settlement records, and opens a detail
 * screen when a row is tapped. The search key, the JSON filter condition and the page index are
 * shared state that every loadList call reads to build its GET request. Its callbacks add each
 * page to resultList and hand that list to the adapter. Filter options come from a separate
 * request in loadFilter and feed the filter popup. Submitting the popup stores the new condition,
 * reloads page one and shows a comma-joined summary of the chosen filters.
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
import com.elneto.esh.adapter.customersettlement.CustomerSettlementMoreAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementBean;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterBean;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.popanddialog.application.settlement.customersettlement.CustomerSettlementFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementOverDetailActivity;

public class CustomerSettlementMoreActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_search;

    /**
     * Rows of every page loaded so far. loadList clears it when a page-one response succeeds and
     * appends to it otherwise, and this same list is handed to the adapter after each successful
     * load.
     */
    private List<CustomerSettlementBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * One-based page number sent to the server. It is reset to 1 for any new query and incremented
     * by load-more.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    SimpleSearchView view_search;
    ImageView img_choose;
    private CustomerSettlementFilterPop filterPop;
    private CustomerSettlementFilterBean.ResultValueBean filterResult;
    private List<String> conditionList = new ArrayList<>();
    /**
     * The filter popup's selection as a Gson JSON string. An empty string means no filter; it is
     * URL-encoded into every list request.
     */
    private String condition = "";
    TextView tv_show;
    LinearLayout ll_show;
    private CustomerSettlementFilterPostBean filterPostBean;
    private CustomerSettlementMoreAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement;
    }

    @Override
    public void initView() {
        // Pull-to-refresh is on from the start, but load-more stays off until a successful load
        // returns a non-empty list.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);

        adapter = new CustomerSettlementMoreAdapter(this);
        list_view.setAdapter(adapter);

        filterPop = new CustomerSettlementFilterPop(this);
    }

    @Override
    public void initData() {
        loadFilter();
    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerSettlementOverDetailActivity.class);
                // The list position is one greater than the resultList index, so tapping position
                // 1 opens the record at index 0.
                intent.putExtra("id", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // 当点击搜索按钮时触发该方法
                searchKey = query;
                search();
                return false;
            }
        });

        // Clearing the query through the delete control drops the search key and reloads page one
        // with no key.
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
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
                //文本框为空
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });

        filterPop.setSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean temFilterPost, CustomerSettlementFilterPostBean filterSummaryBean) {
                filterPostBean = temFilterPost;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null post bean leaves the condition and the list as they are. The summary
                // below is still rebuilt, from filterSummaryBean, a separate object from the one
                // sent to the server.
                if (filterPostBean != null) {
                    resultList.clear();
                    Gson gson = new Gson();
                    condition = gson.toJson(temFilterPost);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                showFilterSummary(filterSummaryBean);
            }
        });
    }

    /**
     * Receives clicks from the four views wired by the view binder and branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_group:
                finish();
                break;
            case R.id.forever:
                // Reset clears the filter condition but not searchKey, then reloads page one and
                // the filter options. It resets the popup with the options held at this moment and
                // hides the summary bar.
                showLoadingDialog();
                resultList.clear();
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilter();
                filterPop.resetFilter(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.img_choose:
                // The popup gets the most recently loaded options before each toggle, so options
                // that arrive later are still shown.
                filterPop.setFilterData(filterResult);
                filterPop.toggleAtAnchor(img_choose);
                break;
            case R.id.tv_search:
                searchKey = view_search.getQueryText();
                search();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The old rows stay in resultList until the response arrives, because loadList clears only
        // when page one succeeds. If the refresh fails, the old rows remain.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. If the request fails, onError steps it back, so
        // pulling again retries the same page.
        pageIndex++;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page one with the current key and condition.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    private void loadList() {
        // Builds the GET URL from the user and service network ids in preferences, plus the
        // encoded search key and condition, asking for 20 rows of the current page. Uri.encode
        // keeps characters of the JSON condition, such as braces and quotes, from breaking the
        // query string.
        String url = ConstantValue.getCustomerStatementedBySearchKeyByUserUrl + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + Uri.encode(condition)
                + "&pageSize=20" + "&pageIndex=" + pageIndex;
        // Captured because pageIndex can change while the request is in flight. The callbacks
        // compare against the page this request asked for.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Page one replaces the list, so the clear happens here on success rather than
                // before the request.
                if (requestPage == 1) {
                    resultList.clear();
                }

                Gson gson = new Gson();
                CustomerSettlementBean customerSettlementBean = gson.fromJson(
                        result, CustomerSettlementBean.class);
                // On later pages a result code of -1 only triggers the no-more-data toast; its
                // result value is still appended below.
                if (requestPage != 1 && customerSettlementBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                resultList.addAll(customerSettlementBean.getResultValue());

                // A non-empty list hides the empty view and allows load-more. An empty one shows
                // the empty view and turns load-more off.
                if (resultList != null && resultList.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }

                adapter.setItems(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                // Steps the page back only if no other load has moved pageIndex since. For
                // example, a failed page 3 sets it to 2, so the next load-more asks for page 3
                // again. A failed page one is never stepped back.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
                if (resultList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog and stops both pull animations once the request ends.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

        });
    }

    private void loadFilter() {
        String url = ConstantValue.getCustomerStatementedFilterByUserUrl + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The result code is read with JSONObject first, so the Gson mapping runs only for
                // code 0. For any other code, or on a parse error, filterResult keeps its earlier
                // value and img_choose is left as it was.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            CustomerSettlementFilterBean checkFilterBean = gson.fromJson(
                                    result, CustomerSettlementFilterBean.class);
                            filterResult = checkFilterBean.getResultValue();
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
                // This hides the same dialog that loadList and the reset action show, so it can
                // close while a list request is still running.
                hideLoadingDialog();
            }
        });
    }

    private void search() {
        // An empty key only shows the hint toast. Clearing the search is handled by the delete and
        // text-change listeners instead.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * Builds the summary bar text: only the first customer name, then every product and category
     * entry, then a creation-date label from whichever of the start and end dates are set. Entries
     * are joined with commas and the trailing comma is cut, so customers [A, B] and products [P]
     * give "A,P". An empty selection hides the bar.
     */
    private void showFilterSummary(CustomerSettlementFilterPostBean postBean) {
        conditionList.clear();
        //客户结算，筛选项添加客户名称
        if (postBean.getCustomerlist() != null && postBean.getCustomerlist().size() != 0) {
            conditionList.add(postBean.getCustomerlist().get(0));
        }
        if (postBean.getProlist() != null) {
            for (int i = 0; i < postBean.getProlist().size(); i++) {
                conditionList.add(postBean.getProlist().get(i));
            }
        }
        if (!postBean.getCategorylist().isEmpty()) {
            for (int i = 0; i < postBean.getCategorylist().size(); i++) {
                conditionList.add(postBean.getCategorylist().get(i));
            }
        }
        if (!TextUtils.isEmpty(postBean.getStartdate())
                && !TextUtils.isEmpty(postBean.getEnddate())) {
            conditionList.add("创建日期：" + postBean.getStartdate() + "至" + postBean.getEnddate());
        } else if (!TextUtils.isEmpty(postBean.getStartdate())
                && TextUtils.isEmpty(postBean.getEnddate())) {
            conditionList.add("创建日期：" + postBean.getStartdate());
        } else if (TextUtils.isEmpty(postBean.getStartdate())
                && !TextUtils.isEmpty(postBean.getEnddate())) {
            conditionList.add("创建日期：" + postBean.getEnddate());
        }

        if (conditionList.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String temConditionStr = "";
            for (int i = 0; i < conditionList.size(); i++) {
                temConditionStr += conditionList.get(i) + ",";
            }
            if (temConditionStr.endsWith(",")) {
                temConditionStr = temConditionStr.substring(0, temConditionStr.length() - 1);
            }
            tv_show.setText(temConditionStr);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }

}
