/*
 * Shows a searchable, paged list of AccessorySellBean rows with state=1, fetched 20 per page by a
 * GET built from stored service ids plus the optional condition and search key. Search submit, the
 * search button, clearing the query, applyCondition, resume, pull-to-refresh and load-more all
 * adjust the shared pageIndex and results and then call requestList. A reply is applied only if
 * pageIndex still equals the page it asked for, so an older reply cannot overwrite a newer reload.
 * The reset control requires the host to be a HomeAccessorySellActivity.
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
import com.elneto.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceDetailActivity;
import com.elneto.esh.activity.home.HomeAccessorySellActivity;
import com.elneto.esh.adapter.application.accessory.accessorysell.AccessorySellAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellBean;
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

public class HomeAccessorySellNoReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll;
    /**
     * 1-based page of the current request: every full reload resets it to 1, load-more raises it,
     * and a failed later page lowers it back.
     */
    private int pageIndex = 1;
    /**
     * Empty means no search filter; search() refuses to send an empty key, while emptying the
     * query field resets it and reloads.
     */
    private String searchKey = "";
    /**
     * Changed only by applyCondition and kept across searches, refreshes and resumes.
     */
    private String condition = "";
    /**
     * Rows loaded so far across pages; a page-1 success replaces them and later pages append.
     */
    private List<AccessorySellBean.ResultValueBean> results = new ArrayList<>();
    private AccessorySellAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_unreview;
    }

    @Override
    public void initData() {

    }

    /**
     * img_first_data makes the host activity reload and hides the condition banner; the cast
     * throws ClassCastException if the host is a different activity type.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_first_data:
                ((HomeAccessorySellActivity) mContext).reload();
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_goSearch: {
                // The button reads the field's current text without waiting for a submit; an empty
                // text only produces a toast in search().
                searchKey = mySimpleSearchView.getQueryText();
                search();
            }
        }
    }

    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("输入单据编号/订单编号/联系人/联系电话/物流单号");
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is enabled only after a reply leaves at least one row in
        // results.
        list_view.setPullLoadEnable(false);
        adapter = new AccessorySellAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterAdviceDetailActivity.class);
                // position is reduced by one before indexing results, so list position 1 opens
                // results[0]; that row's ID goes to the detail screen as the "id" extra.
                intent.putExtra("id", results.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitted text replaces searchKey and passes through the same empty check as the
                // button.
                searchKey = query;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query drops only the search filter, keeps condition, and reloads
                // page 1 behind a loading dialog.
                searchKey = "";
                pageIndex = 1;
                results.clear();
                showLoadDialog();
                requestList();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {

                // Only a fully emptied field triggers a reload; typing or partial deletion sends
                // no request, and a null Editable is ignored.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    results.clear();
                    showLoadDialog();
                    requestList();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        if (message.equals("dismiss")) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh leaves the old rows on screen until page 1 arrives, because results is
        // cleared in onSuccess rather than here, and it shows no loading dialog.
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the stale-reply check compares against the new page.
        // For example, a failed page 3 sets pageIndex back to 2, so the next load-more asks for 3
        // again.
        pageIndex++;
        requestList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current searchKey and condition.
        pageIndex = 1;
        showLoadDialog();
        requestList();
    }

    private void search() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.condition_you_search);
        } else {
            pageIndex = 1;
            results.clear();
            showLoadDialog();
            requestList();
        }
    }

    private void requestList() {
        // Captured page used by the stale-reply check. If a refresh resets pageIndex to 1 while
        // page 2 is in flight, the page-2 reply sees 2 != 1 and changes nothing.
        final int requestPage = pageIndex;
        // The search key is URL-encoded and other values are appended as they stand, so an empty
        // searchKey or condition goes out as an empty parameter. Only state=1 differs from the request in
        // HomeAccessorySellReviewFragment.
        String url = ConstantValue.getOrderDistBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition=" + condition + "&searchKey=" + Uri.encode(searchKey) + "&state=1&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestPage != pageIndex) {
                    return;
                }
                // A failed first page shows the empty view and turns load-more off; a failed later
                // page rolls pageIndex back and leaves load-more on so the user can retry.
                if (pageIndex == 1) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    pageIndex--;
                    list_view.setPullLoadEnable(true);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // Clearing here covers refresh and resume, which request page 1 without clearing
                // results first.
                if (pageIndex == 1) {
                    results.clear();
                }
                AccessorySellBean accessorySellBean = new Gson().fromJson(result, AccessorySellBean.class);
                // resultCode 0 is success. Any other code on a later page is treated as the end of
                // the data: pageIndex steps back, a no-data toast appears and the existing rows
                // stay visible.
                if (accessorySellBean.getResultCode() == 0) {
                    results.addAll(accessorySellBean.getResultValue());
                    // Emptiness is judged on the accumulated list, so an empty later page still
                    // leaves load-more enabled.
                    if (results.isEmpty()) {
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
                        pageIndex--;
                        showToast(R.string.no_data);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // The adapter receives the same list instance after every accepted reply,
                // including ones with a non-zero result code.
                adapter.setData(results);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog and stops both XListView indicators, so whichever
                // gesture started the request ends its animation.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    /**
     * Reloads from page 1 with the new condition and keeps the search key, so both filters apply
     * together. A non-empty bannerText is shown in the banner; an empty one hides it.
     */
    public void applyCondition(String condition, String bannerText) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        results.clear();
        requestList();
        // The banner only reflects bannerText; the img_first_data reset also hides it.
        if (!TextUtils.isEmpty(bannerText)) {
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(bannerText);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }

}
