/*
 * Lists receivables plans page by page over HTTP, with keyword search, a filter popup, and buttons
 * to create a plan or open a plan's details. Every reload path resets pageIndex and calls
 * loadList. loadList builds a GET URL from preferences, condition, searchKey and the page, then
 * fills planList and hands it to the adapter. loadFilterConfig fills filterValue and reveals the
 * filter icon. loadCreatePermission shows or hides the create icon. addListneer registers on
 * filterPop, so it relies on initView having run first.
 */
package com.elneto.esh.activity.application.customer.returnmanager;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customer.returnmanager.ReturnManagerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.elneto.esh.domain.application.customer.returnmanager.ContractPlanBean;
import com.elneto.esh.domain.application.customer.returnmanager.ReturnManagerFilterBean;
import com.elneto.esh.domain.application.customer.returnmanager.ReturnManagerFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customer.returnmanager.ReturnManagerFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回款计划列表
 */

public class ReturnManagerActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Holds the rows of every page loaded so far and is passed to the adapter by reference; a new
     * search, filter or clear empties it, and each later page appends to it.
     */
    private List<ContractPlanBean.ResultValueBean> planList = new ArrayList<>();
    private ReturnManagerAdapter adapter;
    private ReturnManagerFilterBean.ResultValueBean filterValue;//筛选器的数据对象
    private ReturnManagerFilterPop filterPop;
    private ReturnManagerFilterPostBean filterPostBean;
    /**
     * An empty string sends no keyword, and an empty condition sends no filter; both are
     * URL-encoded into every list request.
     */
    private String searchKey = "";//搜索关键字
    private String condition = "";//筛选条件（JSON）
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.img_create)
    ImageView img_create;//创建计划
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * 当前页码
     */
    private int pageIndex = 1;
    /**
     * 筛选器的标签集合
     */
    private List<String> filterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grant_order;
    }

    @Override
    public void initView() {
        // The filter icon starts hidden, and only a successful loadFilterConfig shows it, so a tap
        // normally finds filterValue already set.
        tl
                .setRightTextVisible(false)
                .setRight3Image(R.mipmap.top_filter)
                .setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        filterPop.setFilterBean(filterValue);
                        filterPop.toggle(tl);
                    }
                });
        // Load-more stays off until loadList receives a non-empty result.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new ReturnManagerAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new ReturnManagerFilterPop(this);
    }

    @Override
    public void initData() {
        // Only the filter config loads here; the list and the create permission load in onResume.
        loadFilterConfig();
    }


    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ReturnManagerDetailActivity.class);
                // List positions are shifted by one against planList: tapping the first plan gives
                // i = 1, which reads planList index 0.
                intent.putExtra("receivablesPlanId", planList.get(i - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // submitSearch rejects an empty keyword and does not load.
                submitSearch();
                return false;
            }

        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clears only the keyword; the current filter condition is kept for the reload.
                searchKey = "";
                pageIndex = 1;
                planList.clear();
                showLoadingDialog();
                loadList();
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
                // Emptying the box by editing does the same reset as the delete button.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    planList.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new ReturnManagerFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ReturnManagerFilterPostBean filterPostBean, ReturnManagerFilterPostBean cancleModel) {
                // The posted bean is stored, but condition is rebuilt only when it is non-null;
                // otherwise the previous condition stays.
                ReturnManagerActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (ReturnManagerActivity.this.filterPostBean != null) {
                    planList.clear();
                    // The filter is sent as Gson JSON and URL-encoded in loadList.
                    condition = new Gson().toJson(filterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                //筛选项显示数据
                //计划状态、计划回款金额、计划回款日期、实际回款金额、实际回款日期
                filterLabels.clear();
                // A null or empty status list adds no label; otherwise each status becomes its own
                // label.
                if (cancleModel.getstatuslist() == null || cancleModel.getstatuslist().size() == 0) {
                } else {
                    for (int i = 0; i < cancleModel.getstatuslist().size(); i++) {
                        filterLabels.add(cancleModel.getstatuslist().get(i));
                    }
                }
                if (!TextUtils.isEmpty(cancleModel.getplanedamount1()) && !TextUtils.isEmpty(cancleModel.getplanedamount2())) {
                    filterLabels.add("计划回款金额：" + cancleModel.getplanedamount1() + "至" + cancleModel.getplanedamount2());
                } else if (!TextUtils.isEmpty(cancleModel.getplanedamount1()) && TextUtils.isEmpty(cancleModel.getplanedamount2())) {
                    filterLabels.add("计划回款金额：" + cancleModel.getplanedamount1());
                } else if (TextUtils.isEmpty(cancleModel.getplanedamount1()) && !TextUtils.isEmpty(cancleModel.getplanedamount2())) {
                    filterLabels.add("计划回款金额：" + cancleModel.getplanedamount2());
                }

                if (!TextUtils.isEmpty(cancleModel.getplaneddate1()) && !TextUtils.isEmpty(cancleModel.getplaneddate2())) {
                    filterLabels.add("计划回款日期：" + cancleModel.getplaneddate1() + "至" + cancleModel.getplaneddate2());
                } else if (!TextUtils.isEmpty(cancleModel.getplaneddate1()) && TextUtils.isEmpty(cancleModel.getplaneddate2())) {
                    filterLabels.add("计划回款日期：" + cancleModel.getplaneddate1());
                } else if (TextUtils.isEmpty(cancleModel.getplaneddate1()) && !TextUtils.isEmpty(cancleModel.getplaneddate2())) {
                    filterLabels.add("计划回款日期：" + cancleModel.getplaneddate2());
                }

                if (!TextUtils.isEmpty(cancleModel.getActualamount1()) && !TextUtils.isEmpty(cancleModel.getActualamount2())) {
                    filterLabels.add("实际回款金额：" + cancleModel.getActualamount1() + "至" + cancleModel.getActualamount2());
                } else if (!TextUtils.isEmpty(cancleModel.getActualamount1()) && TextUtils.isEmpty(cancleModel.getActualamount2())) {
                    filterLabels.add("实际回款金额：" + cancleModel.getActualamount1());
                } else if (TextUtils.isEmpty(cancleModel.getActualamount1()) && !TextUtils.isEmpty(cancleModel.getActualamount2())) {
                    filterLabels.add("实际回款金额：" + cancleModel.getActualamount2());
                }

                if (!TextUtils.isEmpty(cancleModel.getactualdate1()) && !TextUtils.isEmpty(cancleModel.getactualdate2())) {
                    filterLabels.add("实际回款日期：" + cancleModel.getactualdate1() + "至" + cancleModel.getactualdate2());
                } else if (!TextUtils.isEmpty(cancleModel.getactualdate1()) && TextUtils.isEmpty(cancleModel.getactualdate2())) {
                    filterLabels.add("实际回款日期：" + cancleModel.getactualdate1());
                } else if (TextUtils.isEmpty(cancleModel.getactualdate1()) && !TextUtils.isEmpty(cancleModel.getactualdate2())) {
                    filterLabels.add("实际回款日期：" + cancleModel.getactualdate2());
                }
                // Labels are joined with commas and the trailing comma is dropped, so ["A","B"]
                // shows "A,B".
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String showLabels = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        showLabels += filterLabels.get(i) + ",";
                    }
                    if (showLabels.endsWith(",")) {
                        showLabels = showLabels.substring(0, showLabels.length() - 1);
                    }
                    tv_show.setText(showLabels);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick({R.id.img_create, R.id.pllay_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, ReturnMannagerCreatePlanActivity.class));
                break;
            // Resets condition and page and reloads the list and filter config, but keeps the
            // search keyword. reset gets the filterValue already held, because loadFilterConfig
            // answers asynchronously.
            case R.id.pllay_clear:
                showLoadingDialog();
                planList.clear();
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilterConfig();
                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // planList is not cleared here; page-1 success in loadList replaces the rows, so the old
        // rows stay visible until the response arrives.
        pageIndex = 1;
        loadList();
    }


    @Override
    public void onLoadMore() {
        // The page number advances before the request and is stepped back if it fails.
        pageIndex++;
        loadList();
    }


    @Override
    protected void onResume() {
        // Runs on every resume, including the first start, so the list restarts at page 1 and the
        // permission is fetched again.
        super.onResume();
        // Both requests end in hideLoadingDialog, so the dialog closes when the first of them
        // finishes.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
        loadCreatePermission();
    }


    /**
     * 网络请求，获取筛选器的必要数据
     */
    private void loadFilterConfig() {
        // The service network id is appended straight onto the base filter URL.
        String appendUrl = ConstantValue.getReceivablesPlanFilterUrl + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(appendUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only ResultCode 0 is accepted. A parse error is printed and ignored, so
                        // filterValue and the icon stay as they were.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            ReturnManagerFilterBean returnManagerFilterBean = new Gson().fromJson(json, ReturnManagerFilterBean.class);
                            filterValue = returnManagerFilterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure, so the dialog from a clear or from the first load
                // always closes.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 网络请求，创建回款计划权限
     */
    private void loadCreatePermission() {
        StringBuilder appendUrl = new StringBuilder();
        // The space id follows the base URL directly, then the userId and serviceNetworkId
        // parameters.
        appendUrl.append(ConstantValue.getContractPermissionsUrl).append(getPreferences().getServiceSpaceId())
                .append("&userId=").append(getPreferences().getUserId())
                .append("&serviceNetworkId=").append(getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpGet(appendUrl.toString(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ContractPermissionsBean contractPermissionsBean = new Gson().fromJson(json, ContractPermissionsBean.class);
                        // The create icon follows isCanCreateReceivablesPlan; a non-zero
                        // ResultCode leaves its visibility unchanged.
                        if (contractPermissionsBean.getResultValue().isCanCreateReceivablesPlan()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 提交按关键字搜索
     */
    private void submitSearch() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.toast_keyword_is_empty);
            return;
        }
        pageIndex = 1;
        planList.clear();
        showLoadingDialog();
        loadList();
    }

    /**
     * 请求列表
     */
    private void loadList() {
        // The page size is fixed at 20. The condition and keyword are URL-encoded so JSON braces
        // and spaces survive; page 2 ends with "&pageSize=20&pageIndex=2".
        StringBuilder appendUrl = new StringBuilder();
        appendUrl.append(ConstantValue.getReceivablesPlanBySearchKeyUrl)
                .append("?serviceSpaceId=").append(getPreferences().getServiceSpaceId())
                .append("&serviceNetworkId=").append(getPreferences().getServiceNetworkId())
                .append("&serviceNetworkType=").append(getPreferences().getServiceNetworkType())
                .append("&condition=").append(Uri.encode(condition))
                .append("&searchKey=").append(Uri.encode(searchKey))
                .append("&pageSize=").append(20)
                .append("&pageIndex=").append(pageIndex);
        // Snapshot of the requested page, so the callbacks judge this response even if pageIndex
        // changed meanwhile, for example when a refresh reset it to 1.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(appendUrl.toString(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Page 1 replaces the rows; later pages append.
                if (requestPage == 1)
                    planList.clear();
                ContractPlanBean contractPlanBean = new Gson().fromJson(json, ContractPlanBean.class);
                // ResultCode -1 on a later page is shown as "all loaded", yet its ResultValue is
                // still appended.
                if (requestPage != 1 && contractPlanBean.getResultCode() == -1) {
                    showToast(R.string.toast_load_finish);
                }
                planList.addAll(contractPlanBean.getResultValue());
                // The empty view and disabled load-more follow an empty combined list, not just an
                // empty page.
                if (planList == null || planList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter receives the same list instance that later pages append to.
                adapter.setData(planList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page keeps the listed rows. Otherwise the empty view is shown,
                // but planList and the adapter keep their previous rows.
                if (requestPage != 1 && planList.size() > 0) {
                    // Steps back only if nothing moved pageIndex since the request: a failed
                    // load-more of page 3 resets it to 2, so the next load-more asks for 3 again.
                    if (pageIndex == requestPage) {
                        pageIndex = requestPage - 1;
                    }
                    return;
                }
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after success or error and stops both the refresh and load-more indicators,
                // whichever one started the request.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }


}
