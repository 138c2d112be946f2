/*
 * Shows a paged list of staff settlement records that can be narrowed by a search key and by a
 * filter built in a popup. Each load sends the preference ids, searchKey, the filter JSON held in
 * condition, and a 1-based pageIndex with 20 rows per page. Search, filter, reset, pull-to-refresh
 * and onResume all reset to page 1 before calling loadSettlements, while load-more advances the
 * page. requestSeq makes only the newest request's reply change the list. Filter options come from
 * a separate request and are passed to the popup whenever it is opened or reset.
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
import com.elneto.esh.adapter.customersettlement.StaffSettlementFormAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.StaffSettlementFormBean;
import com.elneto.esh.domain.customersettlement.StaffSettlementFormFilterBean;
import com.elneto.esh.domain.customersettlement.StaffSettlementFormFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.customersettlement.StaffSettlementFormFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffSettlementFormActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;
    /**
     * Stays null until loadFilterOptions gets a reply whose ResultCode is 0; an earlier or failed
     * load leaves the previous value.
     */
    private StaffSettlementFormFilterBean.ResultValueBean filterValue;

    /**
     * Grows with each loaded page; a copy of this list is not kept, the same instance is handed to
     * the adapter through setItems.
     */
    private List<StaffSettlementFormBean.ResultValueBean> settlementList = new ArrayList<StaffSettlementFormBean.ResultValueBean>();
    private StaffSettlementFormAdapter adapter;
    private StaffSettlementFormFilterPop filterPop;
    private StaffSettlementFormFilterPostBean filterPost;

    /**
     * Page to request next; 1 means the reply replaces the list instead of appending to it.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private List<String> filterTexts = new ArrayList<>();
    // JSON of the submitted filter, sent as the "condition" query parameter
    private String condition = "";
    /**
     * Sequence number of the latest list request; replies from older requests are ignored.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffsettlementform;
    }

    @Override
    public void initView() {
        // Load-more starts off and is switched on only by loadSettlements after a page that brings
        // rows. filterPop is created here, and addListneer registers its submit listener, so it
        // relies on initView running first.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new StaffSettlementFormAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new StaffSettlementFormFilterPop(this);
    }

    @Override
    public void initData() {
        // Only filter options load here; the list itself is first loaded by onResume.
        loadFilterOptions();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, StaffSettlementFormDetailActivity.class);
                // The list's positions run one ahead of settlementList indexes, so position 1 maps
                // to index 0.
                intent.putExtra("id", settlementList.get(position - 1).getID());
                intent.putExtra("data", (Serializable) settlementList.get(position - 1));
                startActivity(intent);
            }
        });
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                searchSettlements();
                // Returning false leaves further handling of the submit to the search view.
                return false;
            }
        });

        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query reloads page 1 with no search key but keeps the current
                // filter condition.
                searchKey = "";
                pageIndex = 1;
                settlementList.clear();
                showLoadingDialog();
                loadSettlements();
            }
        });
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires only when the text becomes empty, and can run alongside onQueryDelete;
                // requestSeq then keeps only the later reply.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    settlementList.clear();
                    showLoadingDialog();
                    loadSettlements();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new StaffSettlementFormFilterPop.OnSubmitClickListener() {

            @Override
            public void onSubmitClick(StaffSettlementFormFilterPostBean postBean, StaffSettlementFormFilterPostBean summaryBean) {
                // postBean becomes the request condition as JSON, while summaryBean only feeds the
                // summary line shown above the list.
                filterPost = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPost != null) {
                    settlementList.clear();
                    condition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadSettlements();
                }
                showFilterSummary(summaryBean);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request and stays advanced whatever the outcome.
        pageIndex++;
        loadSettlements();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadSettlements();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadSettlements();
    }

    private void loadSettlements() {
        // searchKey and condition are URL-encoded because condition is raw JSON and the key is
        // user text; pageSize is fixed at 20, so with pageIndex 3 the server is asked for rows 41
        // to 60.
        String url = ConstantValue.getStaffStatementOrderBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + Uri.encode(condition)
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex;
        // Each call takes a new number; a reply whose number no longer equals requestSeq belongs
        // to a superseded request and is dropped.
        final int seq = ++requestSeq;
        HttpRequestUtils.httpGet(url,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (seq != requestSeq) {
                            return;
                        }
                        // Checked when the reply arrives, so a page-1 reply replaces whatever rows
                        // are already in the list.
                        if (pageIndex == 1) {
                            settlementList.clear();
                        }
                        StaffSettlementFormBean bean = new Gson().fromJson(result, StaffSettlementFormBean.class);
                        // A ResultCode of -1 on a later page shows the all-loaded toast; its rows,
                        // if any, are still appended.
                        if (pageIndex != 1 && bean.getResultCode() == -1) {
                            showToast(R.string.LoadCompleted);
                        }
                        settlementList.addAll(bean.getResultValue());
                        // Load-more stays enabled only while there is at least one row and this
                        // page brought rows. An empty result shows the empty view.
                        if (settlementList == null || settlementList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(!bean.getResultValue().isEmpty());
                        }
                        adapter.setItems(settlementList);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (seq != requestSeq) {
                            return;
                        }
                        // Any failure of the latest request shows the empty view and turns off load-more,
                        // whatever rows were already shown.
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        // onFinished has no sequence check, so the loading dialog and the refresh
                        // and load-more indicators stop when any request finishes, including a
                        // superseded one.
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }
                });
    }

    public void onViewClicked(View view) {
        // Every click bound in the view binder arrives here and is routed by view id.
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.submitTv:
                startActivity(new Intent(mContext, StaffSettlementFormOverActivity.class));
                break;
            case R.id.img_choose:
                filterPop.setFilterData(filterValue);
                filterPop.show(img_choose);
                break;
            case R.id.resetTv:
                // Reset drops the filter condition but keeps searchKey, reloads page 1 and the
                // filter options, and hides the summary line.
                showLoadingDialog();
                settlementList.clear();
                condition = "";
                pageIndex = 1;
                loadSettlements();
                loadFilterOptions();
                // Runs before the new filter options arrive, so the popup is reset with the
                // filterValue already held.
                filterPop.resetFilter(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                searchKey = view_search.getQueryText();
                searchSettlements();
                break;
        }
    }


    private void loadFilterOptions() {
        // The request carries the same preference ids as the list plus the user id.
        HttpRequestUtils.httpGet(ConstantValue.getStaffStatementOrderFilterUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        if (data != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // getInt throws JSONException when ResultCode is absent, and the
                                // catch then leaves filterValue unchanged.
                                int resultCode = jsonObject.getInt("ResultCode");
                                if (resultCode == 0) {
                                    StaffSettlementFormFilterBean filterBean = new Gson().fromJson(data, StaffSettlementFormFilterBean.class);
                                    filterValue = filterBean.getResultValue();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs after success or failure alike, so the filter button becomes
                        // clickable whether or not options loaded.
                        img_choose.setClickable(true);
                    }
                });
    }

    private void searchSettlements() {
        // An empty key shows a prompt and sends no request, leaving the list and page unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_search);
        } else {
            pageIndex = 1;
            settlementList.clear();
            showLoadingDialog();
            loadSettlements();
        }
    }

    private void showFilterSummary(StaffSettlementFormFilterPostBean filterBean) {
        // Staff entries come first, then a date entry made of the label plus start and end joined
        // by 至, or just whichever date is set.
        filterTexts.clear();
        if (filterBean.getStafflist() != null) {
            for (int i = 0; i < filterBean.getStafflist().size(); i++) {
                filterTexts.add(filterBean.getStafflist().get(i));
            }
        }
        if ((!TextUtils.isEmpty(filterBean.getStartdate())) && (!TextUtils.isEmpty(filterBean.getEnddate()))) {
            filterTexts.add("结算时间：" + filterBean.getStartdate() + "至" + filterBean.getEnddate());
        } else if ((!TextUtils.isEmpty(filterBean.getStartdate())) && (TextUtils.isEmpty(filterBean.getEnddate()))) {
            filterTexts.add("结算时间：" + filterBean.getStartdate());
        } else if ((TextUtils.isEmpty(filterBean.getStartdate())) && (!TextUtils.isEmpty(filterBean.getEnddate()))) {
            filterTexts.add("结算时间：" + filterBean.getEnddate());
        }
        if (filterTexts.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String text = "";
            // Each entry gets a trailing comma that is cut once at the end, so staff A and B with
            // start S and end E show as A,B,label S至E.
            for (int i = 0; i < filterTexts.size(); i++) {
                text += filterTexts.get(i) + ",";
            }
            if (text.endsWith(",")) {
                text = text.substring(0, text.length() - 1);
            }
            tv_show.setText(text);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }


}
