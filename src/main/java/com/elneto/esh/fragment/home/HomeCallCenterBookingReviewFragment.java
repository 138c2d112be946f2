/*
 * Shows reviewed call-center bookings in a paged, pull-to-refresh list with a search box and an
 * outside filter. The binder fills the view fields, initView attaches an adapter over resultList,
 * and addListneer wires row taps to the detail screen and search input to reloads. Resume,
 * refresh, load-more, search and setFilter each set the shared pageIndex, searchKey or condition
 * and call loadBookings. Its reply handlers replace or extend resultList and pass it to the
 * adapter. A request keeps the page it asked for, and a reply for a page that is no longer current
 * is ignored.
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
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.elneto.esh.activity.home.HomeCallCenterBookingActivity;
import com.elneto.esh.adapter.application.customerservice.servicebooking.CallCenterBookingAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingBean;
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

/**
 * 描述:首页已审核预约
 */
public class HomeCallCenterBookingReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    /**
     * Package-private so the generated binder can assign them; the binder's unbind sets them back
     * to null.
     */
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;


    private CallCenterBookingAdapter adapter;
    /**
     * 1-based page number; loadBookings sends it, and the reply handlers check it against the page
     * each request asked for.
     */
    private int pageIndex = 1;
    /**
     * Empty means no search term. condition is the filter from setFilter and survives searches and
     * refreshes.
     */
    private String searchKey = "";
    private String condition = "";
    /**
     * One list object shared with the adapter and changed in place by the reply handlers.
     */
    private List<CallCenterBookingBean.ResultValueBean> resultList = new ArrayList<>();

    @Override
    public void initData() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_subscribe;
    }


    @Override
    public void initView() {
        // Pull-to-load stays off until loadBookings gets a page with rows.
        mySimpleSearchView.setQueryHint("输入编号/客户名称/联系人/联系电话/序列号/服务区域/地址");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        // The adapter is made here; search and setFilter call adapter.setData, so initView has to
        // run before them.
        adapter = new CallCenterBookingAdapter(mContext, resultList);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterCustomerBookingDetailActivity.class);
                // position runs one ahead of resultList, so position 1 opens resultList.get(0).
                intent.putExtra("id", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A keyboard submit goes down the same path as tapping tv_goSearch.
                searchKey = query;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query drops the search term, keeps condition and reloads page 1.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                loadBookings();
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
                // Only an emptied field triggers a reload; other edits wait for a submit.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadDialog();
                    loadBookings();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onLoadMore() {
        // Requests the next page, for example 4 after 3; a failure or a non-zero resultCode sets
        // pageIndex back to 3.
        pageIndex += 1;
        loadBookings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {

        }
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; old rows stay until the page-1 reply clears them.
        pageIndex = 1;
        loadBookings();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume, for example returning from the detail screen, reloads page 1 with the
        // current searchKey and condition.
        pageIndex = 1;
        showLoadDialog();
        loadBookings();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Casting mContext means this fragment must sit inside HomeCallCenterBookingActivity;
            // the filter banner is also hidden.
            case R.id.img_first_data:
                ((HomeCallCenterBookingActivity) mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch:
                // Uses the box's current text, so the button works without a keyboard submit.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }

    private void search() {
        // With an empty term only a toast appears; no request is sent and the list stays.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.toast_search_key);
        } else {
            pageIndex = 1;
            resultList.clear();
            // Hands the emptied list over at once, so stale rows disappear while loading.
            adapter.setData(resultList);
            showLoadDialog();
            loadBookings();
        }
    }


    //客服预约单已审核
    private void loadBookings() {
        // state=2 selects reviewed bookings. pageSize is fixed at 20, so pageIndex 3 asks for the
        // third block of 20, rows 41 to 60. condition is appended as it stands and searchKey is URL-encoded.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getCustomerSubscribeBySearchKeyUrl + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=2&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A later page's error keeps the rows shown; only a first page's shows the empty
                // view and disables pull-to-load.
                if (requestPage > 1) {
                    // Rolls back only when no newer request changed pageIndex: a failed page 3
                    // leaves pageIndex at 2, so the next pull asks for page 3 again.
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
                super.onFinished();
                // Has no page check, so the dialog and both indicators stop for every reply,
                // including one that onSuccess ignores.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A refresh that resets pageIndex to 1 while page 2 is loading makes the page-2
                // reply fail this check, so it is ignored.
                if (requestPage != pageIndex) {
                    return;
                }
                // A first page replaces the list; any later page adds to it.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                CallCenterBookingBean callCenterBookingBean = new Gson().fromJson(result, CallCenterBookingBean.class);
                // Only resultCode 0 adds rows; any other code is handled as no data.
                if (callCenterBookingBean.getResultCode() == 0) {
                    resultList.addAll(callCenterBookingBean.getResultValue());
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
                        showToast(R.string.toast_no_data);
                        // A non-zero code on page 3 puts pageIndex back to 2 with pull-to-load
                        // still on, so the next pull asks for page 3 again.
                        pageIndex--;
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // Runs on every success path for the current page, so the adapter reflects clears as well as appends.
                adapter.setData(resultList);
            }
        });
    }


    /**
     * Receives a filter condition and a label from outside and reloads page 1 with that condition;
     * searchKey is left as it is.
     */
    public void setFilter(String condition, String content) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        adapter.setData(resultList);
        loadBookings();
        // A non-empty label appears in the ll_show banner until img_first_data hides it.
        if (!TextUtils.isEmpty(content)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(content);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
