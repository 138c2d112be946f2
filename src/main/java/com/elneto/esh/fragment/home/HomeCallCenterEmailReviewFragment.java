/*
 * Shows a paged, searchable list of customer-service emails for state=2, twenty rows per page,
 * with the same flow as the state=1 list. Search, query deletion, pull-to-refresh, load-more and
 * applyCondition update pageIndex, searchKey or condition and then call loadEmails, which requests
 * one page and merges it into resultList, the list the adapter also holds. The key is URL-encoded
 * with URLEncoder here, and the clear-filter button only asks the host activity to refresh and
 * hides the banner. requestedPage lets each callback act on the page it asked for.
 */
package com.elneto.esh.fragment.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.customeremail.CallCenterEmailDetailActivity;
import com.elneto.esh.activity.home.HomeCallCenterEmailActivity;
import com.elneto.esh.adapter.application.customerservice.customeremail.CallCenterEmailAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEmailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCallCenterEmailReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;

    /**
     * 1-based page of the latest request; failed later pages move it back by one.
     */
    private int pageIndex = 1;
    /**
     * Empty means no full-text filter; search() refuses to send a null or empty key.
     */
    private String searchKey = "";
    /**
     * Server-side filter from applyCondition, appended to the URL as is, without encoding.
     */
    private String condition = "";
    /**
     * Shared with the adapter and indexed by item clicks, so it has to match what the list shows.
     */
    private List<CallCenterEmailBean.ResultValueBean> resultList = new ArrayList<>();
    private CallCenterEmailAdapter emailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.xlist_view_simplesearchview;
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("邮件全文搜索");

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful response leaves at least one row.
        list_view.setPullLoadEnable(false);
        emailAdapter = new CallCenterEmailAdapter(mContext, resultList);
        list_view.setAdapter(emailAdapter);
    }

    @Override
    public void initData() {
        pageIndex = 1;
        showLoadDialog();
        loadEmails();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //进入详情
                Intent intent = new Intent(mContext, CallCenterEmailDetailActivity.class);
                // Subtracting one maps list position 1 to index 0, on the assumption that position
                // 0 is a header row.
                intent.putExtra("id", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                //搜索
                search();
                return false;
            }
        });
        // Deleting the query reloads page 1 with no key; the current condition stays in force.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                //删除搜索内容
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                loadEmails();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reloads only when the box becomes empty; other edits wait for an explicit
                // search.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadDialog();
                    loadEmails();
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
    public void onRefresh() {
        // Rows stay on screen until the response, when onSuccess clears them because page 1 was
        // requested.
        pageIndex = 1;
        loadEmails();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; a failed page 4 puts pageIndex back to 3, so the next
        // pull asks for page 4 again.
        pageIndex += 1;
        loadEmails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String msg = event.getMessage();
        if (msg.equals("dismiss")) {

        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            // Unlike the state=1 list, nothing here resets condition or reloads; any reload
            // depends on the host activity's refresh, and the cast throws if the host is another
            // activity type.
            case R.id.img_first_data:
                ((HomeCallCenterEmailActivity)mContext).refresh();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void search() {
        // A null or empty key only shows a toast; no request is sent.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.Please_enter_keywords);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadEmails();
        }
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the fallback returning the raw value
     * is not reached in practice.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private void loadEmails() {
        // Example: page 1, empty condition and key "a b" end the URL with
        // "&condition=&searchKey=a+b&state=2&pageSize=20&pageIndex=1", since URLEncoder turns a
        // space into a plus sign.
        String url = ConstantValue.getCustomerMailBySearchKeyUrl
                + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&condition=" + condition + "&searchKey=" + encodeParam(searchKey) +
                "&state=2&pageSize=20&pageIndex=" + pageIndex;
        // Fixed when the request is sent, since later gestures can change pageIndex before the
        // reply.
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing on reply lets a refresh swap the rows in one step rather than appending
                // duplicates.
                if (requestedPage == 1) {
                    resultList.clear();
                }
                CallCenterEmailBean resultBean = new Gson().fromJson(result, CallCenterEmailBean.class);
                if (resultBean.getResultCode() == 0) {
                    List<CallCenterEmailBean.ResultValueBean> resultValue = resultBean.getResultValue();
                    // Rows are appended after earlier pages; a page shorter than twenty leaves
                    // load-more on, so only a non-zero result code marks the end.
                    resultList.addAll(resultValue);
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    // A non-zero result code on a later page counts as the end of the list. The
                    // loaded rows stay, a toast is shown and pageIndex steps back.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.Already_on_the_last_page);
                        pageIndex--;
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // Called after every parsed response, so the adapter always receives the current
                // resultList.
                emailAdapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A later page's error keeps the rows shown; only a first page's shows the empty view.
                if (requestedPage > 1) {
                    // Steps back only if pageIndex still equals the failed page; a refresh that
                    // reset it to 1 in the meantime is kept.
                    if (pageIndex == requestedPage) {
                        pageIndex = requestedPage - 1;
                    }
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs the cleanup for whichever gesture started the request: the dialog and both
                // list animations.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    /**
     * Sets the server-side filter and reloads page 1 keeping the current search key; a non-empty
     * title shows it in the ll_show banner, an empty title hides the banner.
     */
    public void applyCondition(String Condition, String title) {
        this.condition = Condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadEmails();
        if (!TextUtils.isEmpty(title)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(title);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
