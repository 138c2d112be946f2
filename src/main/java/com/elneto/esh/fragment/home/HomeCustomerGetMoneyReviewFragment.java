/*
 * Lists customer settlement forms requested with state=2 in pages of 20, supports text search and
 * an external filter, and opens a detail screen for the tapped row. Each full reload (resume,
 * refresh, search, clearing the box, applyFilter) sets pageIndex to 1 before loadData; load-more
 * raises it by one. pageIndex, searchKey, condition and results are shared state read by loadData
 * when it builds each request. Its callbacks merge the reply into results, hand that list to the
 * adapter set up in initView, and adjust the empty view and load-more switch.
 */
package com.elneto.esh.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailActivity;
import com.elneto.esh.activity.home.HomeCustomerGetMoneyActivity;
import com.elneto.esh.adapter.application.settlement.customersettlementform.CustomerSettlementFormAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCustomerGetMoneyReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Next page to request: reset to 1 by reloads, increased by onLoadMore, and decreased again
     * when a later page fails.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * Changed only by applyFilter; every later request sends it, including text searches.
     */
    private String condition = "";
    private CustomerSettlementFormAdapter adapter;
    private List<CustomerSettlementFormBean.ResultValueBean> results = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.common_pulltorefresh_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        messageEvent.getMessage().equals("dismiss");
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入工单编号/客户名称");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled and is switched on only once a reply leaves results non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerSettlementFormAdapter(mContext);
        list_view.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CustomerSettlementFormDetailActivity.class);
                // The list's position runs one ahead of results, so the row at position 1 reads
                // results[0]; its ID and the row cast to Serializable go into the intent.
                intent.putExtra("id", results.get(position - 1).getID());
                intent.putExtra("data", (Serializable) results.get(position - 1));
                startActivity(intent);
            }
        });


        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });

        // 监听搜索删除按钮
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                results.clear();
                showLoadDialog();
                loadData();
            }
        });
        // 监听搜索框文字变化，清空时重新加载
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only when the box becomes empty, dropping the text filter and reloading
                // page 1 without a submit.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    results.clear();
                    showLoadDialog();
                    loadData();

                }

            }
        });
    }

    @Override
    public void onRefresh() {
        // Rows are kept until the reply arrives; its first-page branch clears them then, so the
        // list does not blank out during a pull.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Increased before loadData so the next page is asked for; with pages 1 and 2 shown, the
        // request carries pageIndex=3.
        pageIndex = pageIndex + 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1, so changes made on the detail screen show
        // up.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }

    @OnClick({R.id.back_view, R.id.tv_goSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Casting mContext requires the host to be HomeCustomerGetMoneyActivity; another host
            // throws ClassCastException here.
            case R.id.img_first_data:
                ((HomeCustomerGetMoneyActivity) mContext).refreshData();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }


    private void search() {
        // TextUtils.isEmpty is true for null and for an empty key; then only a toast appears and
        // no request is made.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_cannot_be_empty);
        } else {
            pageIndex = 1;
            results.clear();
            showLoadDialog();
            loadData();
        }
    }

    private void loadData() {
        // Captures the requested page so onError can compare it with pageIndex, which other calls
        // may change while the request runs.
        final int requestPage = pageIndex;
        // The URL joins the stored service-space and network values, condition, searchKey
        // percent-encoded by Uri.encode, state=2, pageSize=20 and the current pageIndex.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerStatementOrderBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=2&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (pageIndex == 1) {
                    results.clear();
                }

                CustomerSettlementFormBean customerSettlementFormBean = new Gson().fromJson(result, CustomerSettlementFormBean.class);
                // A resultCode of 0 is treated as data; every other code goes to the no-data
                // branch.
                if (customerSettlementFormBean.getResultCode() == 0) {
                    results.addAll(customerSettlementFormBean.getResultValue());
                    // Tested on the merged list, so an empty later page keeps earlier rows and
                    // load-more on; only an all-empty result shows the empty view.
                    if (results.isEmpty()){
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                }else {
                    if (pageIndex == 1) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.have_none_data);
                        // Undoes the increment of onLoadMore: a page 3 with no data sets pageIndex
                        // back to 2, so the next pull asks for 3 again.
                        pageIndex--;
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }

                // Reached after either branch, giving the adapter the current results.
                adapter.setData(results);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Once the request ends, the dialog is closed and both pull animations stop, so
                // the list can be pulled again.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // results is left as it is here, and the adapter is not updated. A later page's
                // error keeps the rows shown; only a first page's shows the empty view.
                if (requestPage > 1) {
                    // Rolls back only while pageIndex still equals this request's page. A failed
                    // page 3 turns 3 into 2; if a refresh has meanwhile set it to 1, it is left
                    // alone.
                    if (pageIndex == requestPage) {
                        pageIndex = requestPage - 1;
                    }
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

        });
    }

    /**
     * Stores condition first because loadData reads it when building the URL. The banner updates
     * immediately rather than on reply, and an empty value hides it while the condition is still
     * sent.
     */
    public void applyFilter(String condition, String value) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        results.clear();
        loadData();

        if (!TextUtils.isEmpty(value)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(value);
        } else {
            ll_show.setVisibility(View.GONE);
        }

    }
}
