/*
 * Lists settlement records for the current service network in a paged pull-to-refresh list,
 * filtered by a search key and a JSON filter condition. Search, delete, filter submit,
 * clear-filter, refresh, load-more and onResume all change the shared pageIndex, searchKey,
 * filterJson and resultList, then call loadSettlements. loadSettlements builds the query from
 * these fields and, on success, replaces the list for page 1 or appends to it for later pages. It
 * then hands resultList to the adapter. Tapping a row opens the detail screen with that row's
 * record.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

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
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.netsettlement.NetSettlementFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetSettlementActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.img_create)
    ImageView img_create;
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.view_search)
    SimpleSearchView view_search;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;
    private NetSettlementAdapter settlementAdapter;
    private NetSettlementFilterPop filterPop;
    private List<NetSettlementBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * The page requested next. 1 means a fresh load that replaces resultList; higher values
     * append.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private List<String> filterLabels = new ArrayList<>();
    private CustomerContactFilterPostBean filterBean;
    /**
     * The filter serialised as JSON for the condition parameter. It is empty when no filter is
     * applied.
     */
    private String filterJson = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        img_create.setVisibility(View.VISIBLE);
        // The filter icon resets the popup's fields before showing it below the title bar.
        tl.setBackVisible(false).setRight3Image(R.drawable.icon_title_filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.reset();
                filterPop.togglePopup(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Loading more pages is off until a request returns a non-empty list.
        list_view.setPullLoadEnable(false);
        settlementAdapter = new NetSettlementAdapter(this);
        list_view.setAdapter(settlementAdapter);

        filterPop = new NetSettlementFilterPop(this);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Intent intent = new Intent(mContext, NetSettlementDetailActivity.class);
                // The list reports positions one higher than the resultList index, so tapping
                // position 1 opens resultList[0].
                intent.putExtra("id", resultList.get(position - 1).getID());
                intent.putExtra("data", (Serializable) resultList.get(position - 1));
                startActivity(intent);
            }
        });
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchSettlements();
                // Returns false, so the search view's own submit handling still runs.
                return false;
            }
        });
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadSettlements();
            }
        });

        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text by hand reloads page 1 without a search key, just as the
                // delete button does.
                if (s!=null&&s.length()==0){
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadSettlements();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        filterPop.setOnSubmitClickListener(new NetSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(CustomerContactFilterPostBean b, CustomerContactFilterPostBean showLabels) {
                filterBean = b;
                // The popup is closed whether or not a filter bean came back.
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // Only a non-null filter triggers a reload with a new condition. The labels are
                // refreshed in either case.
                if (filterBean != null) {
                    resultList.clear();
                    Gson gson = new Gson();
                    filterJson = gson.toJson(b);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadSettlements();
                }
                showFilterLabels(showLabels);
            }
        });
    }

    @OnClick({R.id.img_create, R.id.clearFilterView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext,NetSettlementCreateActivity.class));
                break;
            case R.id.clearFilterView:
                showLoadingDialog();
                resultList.clear();
                // An empty filterJson sends an empty condition, so page 1 is loaded again without
                // a filter.
                filterJson="";
                pageIndex = 1;
                loadSettlements();
                filterPop.resetFilters();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadSettlements();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request, so onSuccess sees a value other than 1 and
        // appends.
        pageIndex++;
        loadSettlements();
    }


    /**
     * An empty key shows a prompt and sends no request. Otherwise the search starts again from
     * page 1.
     */
    private void searchSettlements() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_key);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadSettlements();
        }
    }

    /**
     * 显示已选的筛选条件
     */
    private void showFilterLabels(CustomerContactFilterPostBean showLabels) {
        // Only the settlement date range makes a label. With both dates it shows start to end;
        // with one date it shows that date alone; with none, the label row is hidden.
        filterLabels.clear();
        if (!TextUtils.isEmpty(showLabels.getStartdate()) && !TextUtils.isEmpty(showLabels.getEnddate())) {
            filterLabels.add("结算时间：" + showLabels.getStartdate() + "至" + showLabels.getEnddate());
        }else if (!TextUtils.isEmpty(showLabels.getStartdate()) && TextUtils.isEmpty(showLabels.getEnddate())){
            filterLabels.add("结算时间：" + showLabels.getStartdate());
        }else if (TextUtils.isEmpty(showLabels.getStartdate()) && !TextUtils.isEmpty(showLabels.getEnddate())){
            filterLabels.add("结算时间：" + showLabels.getEnddate());
        }
        if (filterLabels.size() != 0) {
            ll_show.setVisibility(View.VISIBLE);
            String labels = "";
            for (int i = 0; i < filterLabels.size(); i++) {
                labels += filterLabels.get(i) + ",";
            }
            // Each label is followed by a comma, so the last one is cut off: one label "A,"
            // becomes "A".
            if (labels.endsWith(",")) {
                labels = labels.substring(0, labels.length() - 1);
            }
            tv_show.setText(labels);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back, for example from the create or detail screen, page 1 is
        // loaded again so the list shows current data.
        pageIndex = 1;
        loadSettlements();
    }
    /**
     * 网点的结算单（根据条件得到数据）
     */
    private void loadSettlements() {
        // searchKey and filterJson are URL-encoded, so spaces, ampersands and JSON braces cannot
        // break the query. With pageIndex 3 the URL ends with "&pageSize=20&pageIndex=3".
        String url = ConstantValue.getNetWorkStatementBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()+"&serviceNetworkType=" + getPreferences().getServiceNetworkType()+"&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + Uri.encode(filterJson) + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // pageIndex is read when the response arrives, not when the request was sent, so a
                // page 1 response replaces whatever is in the list.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                NetSettlementBean bean = new Gson().fromJson(result, NetSettlementBean.class);
                if (pageIndex != 1) {
                    // On later pages, a result code of -1 shows a no-data toast. The returned
                    // values are still appended.
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_data);
                    }
                }
                resultList.addAll(bean.getResultValue());
                // Load-more is turned on only while the list has rows. An empty result shows the
                // empty view and turns it off.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                settlementAdapter.setData(resultList);
            }
        });
    }
}
