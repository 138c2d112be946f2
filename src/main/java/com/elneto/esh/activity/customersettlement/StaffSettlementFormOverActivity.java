/*
 * Shows a paged, searchable and filterable list of staff settlement records. initData loads the
 * filter options. After that, onResume, pull-to-refresh, load-more, search, filter submit and
 * reset all go through loadSettlementList, which builds a GET URL from stored preferences plus
 * searchKey, filterJson and pageIndex. These three fields are the shared query state: callers set
 * them, usually reset pageIndex to 1, and then request. loadSeq tags each request so that a late
 * reply to an older request is dropped. The filter popup gets its options from loadFilterOptions
 * and returns the chosen conditions, which are sent as JSON and also summarised in a text strip.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.customersettlement.StaffSettlementFormOverAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.StaffSettlementFormFilterBean;
import com.elneto.esh.domain.customersettlement.StaffSettlementFormFilterPostBean;
import com.elneto.esh.domain.customersettlement.StaffSettlementFormOverBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.customersettlement.StaffSettlementFormFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffSettlementFormOverActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    //更多按钮
    @BindView(R.id.img_choose)
    ImageView img_choose;
    //条件展示
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.list_view)
    XListView list_view;
    //搜索view
    @BindView(R.id.view_search)
    SimpleSearchView view_search;
    @BindView(R.id.ll_show) LinearLayout ll_show;
    /**
     * Created in initView; addListneer registers on it, so initView has to have run first.
     */
    private StaffSettlementFormFilterPop filterPop;
    /**
     * Options from the last successful filter request. It stays null until one succeeds and is
     * passed unchanged to the popup's setData and resetData.
     */
    private StaffSettlementFormFilterBean.ResultValueBean filterValue;
    /**
     * The last submitted filter. Only its null check gates a reload; the request itself uses
     * filterJson.
     */
    private StaffSettlementFormFilterPostBean filterPost;
    private StaffSettlementFormOverAdapter adapter;
    /**
     * Rows accumulated across pages. The same list object is handed to the adapter on every
     * successful reply.
     */
    private List<StaffSettlementFormOverBean.ResultValueBean> settlementList = new ArrayList<>();
    /**
     * The 1-based page number sent with each request; page 1 replaces the rows, while higher pages
     * append to them.
     */
    private int pageIndex = 1;
    /**
     * The empty string means no keyword; the value is URL-encoded into the request.
     */
    private String searchKey = "";
    /**
     * A reused buffer that showFilterSummary clears and refills on each call.
     */
    private List<String> conditionLabels = new ArrayList<>();
    /**
     * Gson JSON of the submitted filter, or empty for no filter. It is URL-encoded into the
     * condition parameter.
     */
    private String filterJson = "";
    /** Incremented for every list request; only the reply to the latest request is applied. */
    private int loadSeq = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.act_net_settle_over_form;
    }
    @Override
    public void initData() {
        loadFilterOptions();
    }
    @Override
    public void initView() {
        // Pull-to-load starts disabled and is enabled only once a reply returns rows.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new StaffSettlementFormOverAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new StaffSettlementFormFilterPop(this);
    }
    @Override
    public void addListneer() {
        //搜索view搜索框回车事件
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchContent) {
                searchKey = searchContent;
                searchSettlements();
                return false;
            }
        });
        //搜索view删除字符
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                settlementList.clear();
                showLoadingDialog();
                loadSettlementList();
            }
        });
        //搜索view内容改变
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied box triggers a reload; while the user types, the list stays
                // as it is until a search is submitted.
                if(s != null && s.length() == 0){
                    searchKey = "";
                    pageIndex = 1;
                    settlementList.clear();
                    showLoadingDialog();
                    loadSettlementList();
                }
            }
        });
        //条件筛选提交
        filterPop.setOnSubmitClickListener(new StaffSettlementFormFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(StaffSettlementFormFilterPostBean bean,StaffSettlementFormFilterPostBean filterBean) {
                filterPost = bean;
                if(filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if(filterPost != null) {
                    settlementList.clear();
                    // filterJson is built from bean; filterPost is kept only for the null check
                    // above.
                    filterJson = new Gson().toJson(bean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadSettlementList();
                }
                showFilterSummary(filterBean);
            }
        });
    }
    @OnClick({R.id.img_choose, R.id.fl_back, R.id.fl_home, R.id.fl_search, R.id.ll_detail,R.id.ll_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset clears filterJson but not searchKey, so a keyword search stays in force. The
            // options are re-fetched, but resetData receives the options held now, before that
            // fetch replies.
            case R.id.ll_reset:
                showLoadingDialog();
                settlementList.clear();
                filterJson = "";
                pageIndex = 1;
                loadSettlementList();
                loadFilterOptions();
                filterPop.resetData(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.ll_detail://转入概览
                startActivity(new Intent(mContext,NetSettlementFormOverDetailActivity.class));
                break;
            case R.id.fl_search://搜索事件
                // Uses the box's current text rather than the last submitted keyword.
                searchKey = view_search.getQueryText();
                searchSettlements();
                break;
            case R.id.fl_back://返回
                finish();
                break;
            case R.id.fl_home://主页
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.img_choose://更多按钮

                // setData runs before each show so the popup reflects the latest options.
                // filterValue can still be null here if the options request has not yet succeeded.
                filterPop.setData(filterValue);
                filterPop.showPop(img_choose);
                break;
        }
    }
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadSettlementList();
    }
    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request and is not rolled back after an error or an
        // empty page; for example, 2 becomes 3 and page 3 is requested.
        pageIndex++;
        loadSettlementList();
    }
    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadSettlementList();
    }

    /**
     * 加载结算单列表
     */
    private void loadSettlementList() {
        // The pre-increment tags this request. For example, if a refresh takes seq 4 and a search
        // then takes 5, the refresh reply finds loadSeq at 5 and is ignored. Only onSuccess checks
        // the tag: onFinished and onError also act for stale replies.
        final int seq = ++loadSeq;
        // Preference values are concatenated raw, while searchKey and filterJson are URL-encoded.
        // The page size is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getStaffStatementDetailedBySearchKeyUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(filterJson)
                + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (seq != loadSeq) {
                    return;
                }
                if (pageIndex == 1) {
                    settlementList.clear();
                }
                StaffSettlementFormOverBean bean = new Gson().fromJson(result, StaffSettlementFormOverBean.class);
                // A ResultCode of -1 past page 1 only shows a toast; the reply's rows are still
                // appended.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.not_more_data_auto_hide);
                }
                settlementList.addAll(bean.getResultValue());
                // The list field is never reassigned, so only the size check matters. An empty
                // result, or a page without rows, hides load-more.
                if (settlementList == null || settlementList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    // Load-more stays on while the latest page returned rows. For example, with 45
                    // rows, pages 1 to 3 return 20, 20 and 5; because 5 is not zero, page 4 is
                    // fetched, comes back empty, and only then turns load-more off.
                    list_view.setPullLoadEnable(!bean.getResultValue().isEmpty());
                }
                adapter.setItems(settlementList);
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
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }

    /**
     * 加载筛选项
     */
    private void loadFilterOptions() {
        HttpRequestUtils.httpGet(ConstantValue.getStaffStatementDetailedFilterUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The code is read with org.json first, so Gson maps the full body only
                        // when the code is 0. getInt throws when ResultCode is missing or not
                        // numeric, which also skips the update.
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            StaffSettlementFormFilterBean bean = new Gson().fromJson(result, StaffSettlementFormFilterBean.class);
                            filterValue = bean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFinished() {
                super.onFinished();
                img_choose.setClickable(true);
            }
        });
    }
    /**
     * 搜索结算单
     */
    private void searchSettlements() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.text_input_search_keyword);
        } else {
            pageIndex = 1;
            settlementList.clear();
            showLoadingDialog();
            loadSettlementList();
        }
    }

    /**
     * 展示筛选的内容
     */
    private void showFilterSummary(StaffSettlementFormFilterPostBean bean) {
        conditionLabels.clear();
        // bean must not be null here, while a null staff list simply adds nothing.
        if(bean.getStafflist() != null) {
            for(int i = 0; i< bean.getStafflist().size();i++) {
                conditionLabels.add(bean.getStafflist().get(i));
            }
        }
        // With both dates the time item shows a range, with one date it shows only that date, and
        // with neither date no time item is added.
        if(!TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())) {
            conditionLabels.add("结算时间：" + bean.getStartdate() + "至" + bean.getEnddate());
        } else if(!TextUtils.isEmpty(bean.getStartdate()) && TextUtils.isEmpty(bean.getEnddate())){
            conditionLabels.add("结算时间：" + bean.getStartdate());
        }else if(TextUtils.isEmpty(bean.getStartdate()) && !TextUtils.isEmpty(bean.getEnddate())){
            conditionLabels.add("结算时间：" + bean.getEnddate());
        }
        if(conditionLabels.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String probablyConditionsString = "";
            for (int i = 0 ; i < conditionLabels.size(); i ++) {
                probablyConditionsString += conditionLabels.get(i) + ",";
            }
            // Each item is followed by a comma, so the trailing comma is trimmed. The check holds
            // whenever the list is non-empty.
            if (probablyConditionsString.endsWith(",")) {
                probablyConditionsString = probablyConditionsString.substring(0, probablyConditionsString.length() - 1);
            }
            tv_show.setText(probablyConditionsString);
        }else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
