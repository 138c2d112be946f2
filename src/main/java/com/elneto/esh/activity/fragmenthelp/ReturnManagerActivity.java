/*
 * Shows a paged list of receivable plans fetched over HTTP, narrowed by a search key and by a JSON
 * condition built in ReturnManagerFilterPop. Search, clear, filter submit, reset, pull-to-refresh,
 * load-more and onResume all lead to requestPlanList. That method reads the shared pageIndex,
 * searchKey and filterJson fields and merges parsed rows into planList, which the adapter
 * displays. addListneer needs filterPop already created by initView, and loadFilterData fills
 * filterResult with the options the popup shows. Tapping a row opens the detail screen, and a
 * permissions request decides whether the add button is visible.
 */
package com.elneto.esh.activity.fragmenthelp;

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
import com.elneto.esh.adapter.fragmenthelp.ReturnManagerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ContractPermissionsBean;
import com.elneto.esh.domain.ReturnManagerFilterPostBean;
import com.elneto.esh.domain.fragmenthelp.ContractPlanBean;
import com.elneto.esh.domain.fragmenthelp.ReturnManagerFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.ReturnManagerFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：回款计划列表
 */
public class ReturnManagerActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_goSearch;
    ImageView img_add;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    private ReturnManagerFilterPop filterPop;
    /**
     * Last bean submitted from the filter popup; its Gson form becomes filterJson.
     */
    private ReturnManagerFilterPostBean filterPostBean;
    private ReturnManagerFilterBean.ResultValueBean filterResult;
    /**
     * Rows gathered across all loaded pages; the adapter is given this list, and item clicks index
     * into it.
     */
    private List<ContractPlanBean.ResultValueBean> planList = new ArrayList<>();
    private ReturnManagerAdapter adapter;
    private String searchKey = "";
    /**
     * Gson form of the submitted filter, sent as the condition parameter; empty means no filter,
     * and reset returns it to empty.
     */
    private String filterJson = "";
    /**
     * Page that requestPlanList asks for, starting at 1; refresh, search, filter and reset set it
     * to 1, and load-more adds one.
     */
    private int pageIndex = 1;
    private List<String> filterLabels = new ArrayList<>();//筛选标签
    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_manager;
    }

    @Override
    public void addListneer() {
        //列表点击
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ReturnManagerDetailActivity.class);
                // List positions run one ahead of planList, so position 1 opens planList.get(0).
                intent.putExtra("receivablesPlanId", planList.get(i - 1).getID());
                startActivity(intent);
            }
        });
        //搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query becomes the key, and searchPlans rejects it with a toast if
                // it is empty.
                searchKey = query;
                searchPlans();
                return false;
            }
        });
        //清空事件
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query drops only the search key; any filterJson still applies to
                // the reloaded first page.
                searchKey = "";
                pageIndex=1;
                planList.clear();
                showLoadingDialog();
                requestPlanList();
            }
        });
        //搜索文字监听
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reacts only when the text becomes empty, doing the same first-page reload as the
                // delete listener, so typing itself sends no requests.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex=1;
                    planList.clear();
                    showLoadingDialog();
                    requestPlanList();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new ReturnManagerFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(ReturnManagerFilterPostBean filterPostBean, ReturnManagerFilterPostBean itemBean) {
                // The popup's post bean drives the request, while itemBean only feeds the label
                // text built below.
                ReturnManagerActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // The request goes out before the labels are built; if the submitted bean is null,
                // filterJson keeps its previous value and nothing is fetched.
                if (ReturnManagerActivity.this.filterPostBean != null) {
                    planList.clear();
                    Gson gson = new Gson();
                    filterJson = gson.toJson(filterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    requestPlanList();
                }
                // Labels are rebuilt from scratch on every submit, starting with each selected
                // status.
                filterLabels.clear();
                if (itemBean.getstatuslist()!= null && itemBean.getstatuslist().size() != 0) {
                    for (int i = 0; i < itemBean.getstatuslist().size(); i++) {
                        filterLabels.add(itemBean.getstatuslist().get(i));
                    }
                }
                // For each range pair, both ends give "a至b" and one end alone gives just that
                // value; e.g. getplanedamount1 "100" with an empty getplanedamount2 gives
                // "计划回款金额：100", and two empty ends add no label.
                if (!TextUtils.isEmpty(itemBean.getplanedamount1()) &&
                        !TextUtils.isEmpty(itemBean.getplanedamount2())) {
                    filterLabels.add("计划回款金额：" + itemBean.getplanedamount1() + "至" +
                            itemBean.getplanedamount2());
                }else if (!TextUtils.isEmpty(itemBean.getplanedamount1()) &&
                        TextUtils.isEmpty(itemBean.getplanedamount2())){
                    filterLabels.add("计划回款金额：" + itemBean.getplanedamount1());
                }else if (TextUtils.isEmpty(itemBean.getplanedamount1()) &&
                        !TextUtils.isEmpty(itemBean.getplanedamount2())){
                    filterLabels.add("计划回款金额：" + itemBean.getplanedamount2());
                }
                if (!TextUtils.isEmpty(itemBean.getplaneddate1()) &&
                !TextUtils.isEmpty(itemBean.getplaneddate2())) {
                    filterLabels.add("计划回款日期：" + itemBean.getplaneddate1() + "至" +
                            itemBean.getplaneddate2());
                }else if (!TextUtils.isEmpty(itemBean.getplaneddate1()) &&
                        TextUtils.isEmpty(itemBean.getplaneddate2())){
                    filterLabels.add("计划回款日期：" + itemBean.getplaneddate1());
                }else if (TextUtils.isEmpty(itemBean.getplaneddate1()) &&
                        !TextUtils.isEmpty(itemBean.getplaneddate2())){
                    filterLabels.add("计划回款日期：" + itemBean.getplaneddate2());
                }
                if (!TextUtils.isEmpty(itemBean.getActualamount1()) &&
                        !TextUtils.isEmpty(itemBean.getActualamount2())) {
                    filterLabels.add("实际回款金额：" + itemBean.getActualamount1() + "至" +
                            itemBean.getActualamount2());
                }else if (!TextUtils.isEmpty(itemBean.getActualamount1()) &&
                        TextUtils.isEmpty(itemBean.getActualamount2())){
                    filterLabels.add("实际回款金额：" + itemBean.getActualamount1());
                }else if (TextUtils.isEmpty(itemBean.getActualamount1()) &&
                        !TextUtils.isEmpty(itemBean.getActualamount2())){
                    filterLabels.add("实际回款金额：" + itemBean.getActualamount2());
                }
                if (!TextUtils.isEmpty(itemBean.getactualdate1()) &&
                        !TextUtils.isEmpty(itemBean.getactualdate2())) {
                    filterLabels.add("实际回款日期：" + itemBean.getactualdate1() + "至" +
                            itemBean.getactualdate2());
                }else if (!TextUtils.isEmpty(itemBean.getactualdate1()) &&
                        TextUtils.isEmpty(itemBean.getactualdate2())){
                    filterLabels.add("实际回款日期：" + itemBean.getactualdate1());
                }else if (TextUtils.isEmpty(itemBean.getactualdate1()) &&
                        !TextUtils.isEmpty(itemBean.getactualdate2())){
                    filterLabels.add("实际回款日期：" + itemBean.getactualdate2());
                }
                // Labels are joined with commas and the trailing comma is cut, e.g. labels A and B
                // give "A,B," and then "A,B"; with no labels the strip is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String str = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        str += filterLabels.get(i) + ",";
                    }
                    if (str.endsWith(",")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    tv_show.setText(str);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        adapter = new ReturnManagerAdapter(this);
        list_view.setAdapter(adapter);
        // The popup must exist before addListneer registers its submit listener on it.
        filterPop = new ReturnManagerFilterPop(this);
    }

    @Override
    public void initData() {
        // Only the filter options load here; the list itself is fetched in onResume.
        loadFilterData();
    }

    @Override
    public void onRefresh() {
        // Asks for page 1 without clearing planList, which is cleared only when the response
        // arrives, so the old rows stay visible until then.
        pageIndex = 1;
        requestPlanList();
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request and is stepped back if it fails.
        pageIndex++;
        requestPlanList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        // Every return to this screen reloads from page 1 and checks permissions again, so plans
        // changed on other screens show up.
        pageIndex=1;
        requestPlanList();
        loadPermissions();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // The button reads the current query text instead of waiting for a submit.
                searchKey = mySimpleSearchView.getQueryText();
                searchPlans();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.img_add:
                startActivity(new Intent(mContext, ReturnMannagerCreatePlanActivity.class));
                break;
            case R.id.img_choose:
                // The popup receives whatever options loadFilterData last stored.
                filterPop.setFilterData(filterResult);
                filterPop.show(img_choose);
                break;
            case R.id.reset:
                showLoadingDialog();
                planList.clear();
                // Reset clears the filter condition but keeps searchKey; it also fetches the
                // filter options again and resets the popup.
                filterJson = "";
                pageIndex = 1;
                requestPlanList();
                loadFilterData();
                filterPop.resetFilter(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 请求计划列表
     */
    private void requestPlanList() {
        // Builds the query with the filter JSON and the search key URL-encoded and a fixed page
        // size of 20; an empty filterJson sends an empty condition.
        String url = ConstantValue.getReceivablesPlanBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition=" + Uri.encode(filterJson)
                + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20"
                + "&pageIndex=" + pageIndex;
        // Holds the page this call asked for, because pageIndex can change before the response
        // arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A first-page response replaces the list; later pages are appended.
                if (requestPage == 1) {
                    planList.clear();
                }
                Gson gson = new Gson();
                ContractPlanBean bean = gson.fromJson(result, ContractPlanBean.class);
                // ResultCode -1 on a later page is shown as no more data; the returned list is
                // still appended.
                if (requestPage != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                planList.addAll(bean.getResultValue());
                // With no rows at all, the empty view shows and load-more is disabled; any rows
                // enable it again.
                if (planList == null || planList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setItems(planList);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog and ends the refresh and load-more indicators,
                // whichever one started this request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page leaves the shown rows and steps pageIndex back, e.g. failing
                // page 3 sets it to 2, unless another request has already moved pageIndex; a
                // failed first page or an empty list shows the empty view.
                if (requestPage != 1 && planList.size() > 0) {
                    if (pageIndex == requestPage) {
                        pageIndex = requestPage - 1;
                    }
                    return;
                }
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }

    /**
     * 加载筛选数据
     */
    private void loadFilterData() {
        String url = ConstantValue.getReceivablesPlanFilterUrl + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // filterResult is replaced only on ResultCode 0; any other code or a parse error
                // keeps the previous options.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            Gson gson = new Gson();
                            ReturnManagerFilterBean bean = gson.fromJson(result, ReturnManagerFilterBean.class);
                            filterResult = bean.getResultValue();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The filter button becomes clickable once this request ends, whatever the
                // response content.
                img_choose.setClickable(true);
                hideLoadingDialog();
            }
        });
    }
    /**
     * 加载权限
     */
    private void loadPermissions() {
        // The space id is appended directly to the URL base, followed by userId and
        // serviceNetworkId.
        String url = ConstantValue.getContractPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId="
                + getPreferences().getUserId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        Gson gson = new Gson();
                        ContractPermissionsBean bean = gson.fromJson(result, ContractPermissionsBean.class);
                        // The add button shows only when the response allows creating plans; a
                        // non-zero code or bad JSON leaves its visibility unchanged.
                        if (bean.getResultValue().isCanCreateReceivablesPlan()){
                            img_add.setVisibility(View.VISIBLE);
                        }else {
                            img_add.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both this request and the list request close the dialog opened in onResume.
                hideLoadingDialog();
            }
        });
    }
    /**
     * 搜索计划
     */
    private void searchPlans() {
        // An empty key is rejected with a toast and sends no request; otherwise the search
        // restarts from page 1 with the current filterJson.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_keyword_null);
        } else {
            pageIndex = 1;
            planList.clear();
            showLoadingDialog();
            requestPlanList();
        }
    }
}
