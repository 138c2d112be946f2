/*
 * Shows a paged list of return and exchange records with state=1, fetched 20 per page from a
 * search URL for the stored service space and network. The list is narrowed by a search key and a
 * filter condition. Pull-to-refresh, onResume, search, clearing the search box and applyFilter all
 * restart at page 1 and call loadData, while load-more moves to the next page. loadData remembers
 * the page it asked for, so its callback can drop replies that a newer request has overtaken.
 * Successful replies are added to resultList, which is then handed whole to the adapter.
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

public class HomeCallCenterShopReturnExchangeNoReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Package-private so the view binder can assign these views directly.
     */
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;
    private CallCenterReturnExchangeAdapter adapter;
    /**
     * 1-based number of the page most recently requested; loadData sends it and its callbacks
     * compare against it.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    private String condition = "";
    /**
     * All rows loaded since the last reset; later pages are appended, not replaced.
     */
    private List<CallCenterSaledBean.ResultValueBean> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_callcenter_shop_return_exchange_home_no_review;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterShopReturnExchangeDetailActivity.class);
                // Offset by one, so position 1 opens resultList index 0.
                intent.putExtra("id", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                loadData();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box reloads; typed text waits for submit or the tv_goSearch
                // button.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadDialog();
                    loadData();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("输入退换编号/订单编号/客户/联系人/联系电话");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a reply leaves resultList non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new CallCenterReturnExchangeAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // resultList is not cleared, so the next page's rows are appended to what is shown.
        pageIndex++;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        event.getMessage().equals("dismiss");
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; onSuccess clears it when the page-1 reply arrives, so old
        // rows stay visible until then.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, including the return from the detail screen.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }


    @Override
    public void initData() {


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // Reads the box directly, so the button works without a submit.
                this.searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            case R.id.img_first_data:
                ((HomeCallCenterShopReturnExchangeActivity) mContext).resetFilter();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void search() {
        // An empty key only shows a toast; reloading without a key goes through the delete and
        // text-changed listeners.
        if (TextUtils.isEmpty(this.searchKey)) {
            showToast(R.string.minute_plan_input_key_null);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadData();
        }
    }

    private void loadData() {
        // Captured so the callbacks can tell whether pageIndex moved on while this request was in
        // flight.
        final int requestPage = pageIndex;
        // Only searchKey goes through Uri.encode; for the second page the URL ends with
        // "&pageIndex=2".
        HttpRequestUtils.httpGet(ConstantValue.getSaledOrderBySearchKeyUrl+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&condition="+condition+"&searchKey=" + Uri.encode(searchKey) + "&state=1&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed later page steps pageIndex back so the next load-more asks for it
                // again, but only if no newer request has changed it: page 3 failing while
                // pageIndex is 3 leaves it at 2.
                if (requestPage > 1) {
                    if (requestPage == pageIndex) {
                        pageIndex--;
                    }
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, ending the dialog and both pull indicators.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Example: load-more asks for page 2, then a refresh sets pageIndex to 1; the
                // page-2 reply has requestPage 2, which is not 1, so it is dropped.
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 1) {
                    resultList.clear();
                }
                Gson gson = new Gson();
                CallCenterSaledBean bean = gson.fromJson(result, CallCenterSaledBean.class);

                // Only result code 0 counts as success.
                if (bean.getResultCode() == 0) {
                    resultList.addAll(bean.getResultValue());
                    // The check covers the whole list, so an empty later page after earlier rows
                    // keeps load-more on.
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.onRefresh_data_error);
                        // A rejected later page is undone so the next load-more retries it, and
                        // the rows already shown stay.
                        pageIndex--;
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // The adapter gets the list on every kept reply, including an error reply that
                // left it unchanged.
                adapter.setData(resultList);
            }
        });
    }

    /**
     * condition is kept for every later load until replaced. A non-empty tv_tile is shown in the
     * ll_show strip, and an empty one hides it; clicking img_first_data also hides the strip and
     * calls the activity's resetFilter.
     */
    public void applyFilter(String condition, String tv_tile) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadData();
        if (!TextUtils.isEmpty(tv_tile)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(tv_tile);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
