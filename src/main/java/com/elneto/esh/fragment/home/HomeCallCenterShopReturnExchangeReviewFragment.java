/*
 * Shows a paged, searchable list of records fetched from a server as JSON with state=2, and opens
 * a detail activity for a tapped row. Search submission, the search button, clearing the query,
 * pull-to-refresh, load-more, onResume and applyCondition all end in loadReviewList. That method
 * builds the query from the shared pageIndex, searchKey and condition fields. Reset paths set
 * pageIndex to 1 first; the response callbacks then replace or extend returnExchangeList, toggle
 * the empty view and load-more, and step pageIndex back when a later page fails. The view fields
 * are filled by the companion binder, whose click listeners call onViewClicked.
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

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.elneto.esh.activity.home.HomeCallCenterShopReturnExchangeActivity;
import com.elneto.esh.adapter.application.customerservice.shopreturnexchange.CallCenterReturnExchangeAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//商店换货
public class HomeCallCenterShopReturnExchangeReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Package-private and unannotated, these are written by the companion binder; they are null
     * before binding and after unbind.
     */
    XListView list_view;
    TextView tv_goSearch;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TextView tv_show;
    LinearLayout ll;
    private CallCenterReturnExchangeAdapter returnExchangeAdapter;
    /**
     * The 1-based page last requested; load-more advances it before sending, and a failed later
     * page steps it back.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * Accumulates rows across pages; this same list object is passed to the adapter after each
     * parsed response.
     */
    private List<CallCenterSaledBean.ResultValueBean> returnExchangeList = new ArrayList<>();
    /**
     * Set only through applyCondition and kept across searches and refreshes until replaced.
     */
    private String condition = "";

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);//解除注册
    }

    /**
     * 当被订阅的消息发送过来之后，被订阅的方法就会执行
     * 这里我们需要加上 @Subscribe(threadMode = ThreadMode.MAIN)注解，来标注该方法要执行在主线程当中，这样也就避免了我们直接去调用Handler了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("dismiss")) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_settlement_do;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        // Positions run one ahead of returnExchangeList, so position 1 opens element 0, and that
        // record's id is passed to the detail screen.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, CallCenterShopReturnExchangeDetailActivity.class);
                intent.putExtra("id", returnExchangeList.get(i - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String pQeary) {
                searchKey = pQeary;
                runSearch();
                return false;
            }
        });

        // Clearing the query, by the delete control or by editing the text down to empty below,
        // drops the key and reloads page 1 with only condition applied.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                returnExchangeList.clear();
                showLoadDialog();
                loadReviewList();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        returnExchangeList.clear();
                        showLoadDialog();
                        loadReviewList();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("输入退换编号/订单编号/客户/联系人/联系电话");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        returnExchangeAdapter = new CallCenterReturnExchangeAdapter(mContext);
        list_view.setAdapter(returnExchangeAdapter);
        // The banner shows the close view this fragment listens on, not the clear image the others do.
        ll_show.findViewById(R.id.close).setVisibility(View.VISIBLE);
        ll_show.findViewById(R.id.img_first_data).setVisibility(View.GONE);
    }

    /**
     * Reloads page 1 on every resume without clearing the list; old rows stay until the page-1
     * response clears them.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        showLoadDialog();
        loadReviewList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                runSearch();
                break;
            // Assumes the host context is HomeCallCenterShopReturnExchangeActivity, since any
            // other host throws ClassCastException at the cast; the banner is hidden after the
            // activity resets its filter.
            case R.id.close:
                ((HomeCallCenterShopReturnExchangeActivity) mContext).resetFilter();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * An empty key only shows a hint toast and leaves the current list and page untouched;
     * otherwise the list restarts from page 1.
     */
    private void runSearch() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            returnExchangeList.clear();
            showLoadDialog();
            loadReviewList();
        }
    }

    /**
     * Unlike search, this path shows no load dialog and does not clear the list here; the page-1
     * response does the clearing.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadReviewList();
    }

    /**
     * Example: from page 2 this requests page 3; if that fails, pageIndex returns to 2, so the
     * next pull asks for page 3 again.
     */
    @Override
    public void onLoadMore() {
        pageIndex = pageIndex + 1;
        loadReviewList();
    }

    private void loadReviewList() {
        // pageIndex is 1-based, so page 3 asks for records 41–60 at 20 per page. condition goes
        // into the query exactly as stored; searchKey is encoded.
        final int requestPage = pageIndex;
        String url = ConstantValue.getSaledOrderBySearchKeyUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition
                + "&searchKey=" + Uri.encode(searchKey) + "&state=2&pageSize=20&pageIndex=" + requestPage;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A first page always replaces earlier rows, which covers onResume and onRefresh,
                // both of which leave the list filled.
                if (requestPage == 1) {
                    returnExchangeList.clear();
                }
                CallCenterSaledBean bean = new Gson().fromJson(result, CallCenterSaledBean.class);
                if (bean.getResultCode() == 0) {
                    // A later page that comes back with no rows leaves the list non-empty, so
                    // load-more stays enabled.
                    returnExchangeList.addAll(bean.getResultValue());
                    if (returnExchangeList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }

                } else {
                    // On a later page, a failed result keeps the rows already shown, shows a toast
                    // and steps pageIndex back.
                    if (requestPage == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.no_more_data);
                        // Rolls back only if no newer request has moved pageIndex; for example, a
                        // refresh to 1 during a page-3 load keeps 1.
                        if (pageIndex == requestPage) {
                            pageIndex = requestPage - 1;
                        }
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }

                // Runs for every parsed response; on a failed first page the list was cleared
                // above, so the adapter gets an empty list.
                returnExchangeAdapter.setData(returnExchangeList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A later page's error keeps the rows shown; only a first page's shows the empty view.
                if (requestPage > 1) {
                    if (pageIndex == requestPage) {
                        pageIndex = requestPage - 1;
                    }
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                // Ends the load dialog and both list indicators, since loadReviewList does not
                // record whether a refresh or a load-more started the request.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    /**
     * Stores the filter, reloads from page 1, and shows titles in the banner, or hides the banner
     * when titles is null or empty; this relies on the views already being bound.
     */
    public void applyCondition(String condition, String titles) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        returnExchangeList.clear();
        loadReviewList();
        if (!TextUtils.isEmpty(titles)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(titles);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
