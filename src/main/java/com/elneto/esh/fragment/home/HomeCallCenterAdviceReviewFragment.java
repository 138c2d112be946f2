/*
 * Shows a searchable list of CallCenterAdviceBean rows requested twenty per page with state 2, and
 * opens a detail screen when a row is tapped. Refresh, load-more, onResume, keyword search,
 * clearing the search and applyCondition each adjust the shared pageIndex, searchKey or condition
 * fields before calling loadData. loadData builds the query URL from those fields and the stored
 * preferences. A page-1 response replaces resultList and a later page appends to it; failed pages
 * roll pageIndex back. requestSeq numbers each request so that callbacks of superseded requests
 * change nothing.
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
import com.elneto.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceDetailActivity;
import com.elneto.esh.activity.home.HomeCallCenterAdviceActivity;
import com.elneto.esh.adapter.application.customerservice.complaintadvice.CallCenterAdviceAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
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
 * Description:工作台客户反馈列表（state=2）
 */

public class HomeCallCenterAdviceReviewFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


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
    private CallCenterAdviceAdapter adapter;
    /**
     * The page number sent as pageIndex, starting at 1. It is raised by onLoadMore and lowered
     * again when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * An empty value means no keyword filter. The value is URL-encoded when appended to the query string.
     */
    private String searchKey = "";
    /**
     * Set only by applyCondition and put into the URL unencoded, so it must already be valid
     * query-string text.
     */
    private String condition = "";
    /**
     * The displayed rows. The adapter is built over this list in initView and is passed it again
     * after each accepted response.
     */
    private List<CallCenterAdviceBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Incremented for every request; callbacks of earlier requests are ignored.
     */
    private int requestSeq;


    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterAdviceDetailActivity.class);
                // Positions are one ahead of resultList indexes: tapping position 1 opens
                // resultList.get(0), whose ID goes to the detail activity as the "id" extra.
                intent.putExtra("id", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query replaces the search key, and search() refuses it if it is
                // empty.
                searchKey = query;
                search();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search removes the keyword and reloads the first page with the
                // loading dialog. The applied condition stays in effect.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadDialog();
                loadData();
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
            public void afterTextChanged(Editable editable) {
                // This runs whenever the box ends up empty. If onDelete fires for the same
                // clearing, requestSeq lets only the later response update the list.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadDialog();
                    loadData();
                }
            }
        });
    }



    @Override
    public void initView() {
        mySimpleSearchView.setQueryHint("请输入反馈者/内容");
        // 设置监听
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a page comes back with a full 20 rows.
        list_view.setPullLoadEnable(false);
        // 填充数据
        adapter = new CallCenterAdviceAdapter(mContext, resultList);
        list_view.setAdapter(adapter);
    }
    /**
     * EventBus消息返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Refresh leaves resultList as it is. The page-1 response clears it in onSuccess, so the
        // old rows remain visible while the request runs.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_settlement_do;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume, the first one included, reloads page 1 behind the loading dialog.
        pageIndex = 1;
        showLoadDialog();
        loadData();
    }


    @OnClick({R.id.tv_goSearch, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                // Reads the search box text directly rather than the last submitted query.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            case R.id.img_first_data:
                ((HomeCallCenterAdviceActivity)mContext).reload();
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    private void search() {
        // TextUtils.isEmpty treats null and "" alike, so a blank search only shows the hint toast
        // and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadDialog();
            loadData();
        }
    }

    private void loadData() {
        // Uri.encode is applied to searchKey only; the preference values and condition are
        // concatenated as they are.
        String url = ConstantValue.getCustomerFeedbackBySearchKeyUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition="+ condition + "&searchKey=" + Uri.encode(searchKey) + "&state=" + 2 + "&pageSize=20&pageIndex=" + pageIndex;
        // Example: a refresh sends seq 8, then a search sends seq 9 before 8 answers. The
        // callbacks of 8 compare 8 with 9 and return early, so only 9 updates the list and hides
        // the dialog.
        final int seq = ++requestSeq;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (seq != requestSeq) {
                    return;
                }
                // pageIndex is read when the answer arrives, not when the request was sent.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                Gson gson = new Gson();
                CallCenterAdviceBean bean = gson.fromJson(result, CallCenterAdviceBean.class);
                if (bean.getResultCode() == 0) {
                    // On resultCode 0 the page's rows are appended to whatever the page-1 clear
                    // above left.
                    resultList.addAll(bean.getResultValue());
                    if (resultList.isEmpty()) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        // A page of 20 rows keeps load-more on, while a shorter page, such as 12
                        // rows, turns it off as the last page.
                        list_view.setPullLoadEnable(bean.getResultValue().size() >= 20);
                    }
                } else {
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        // For a later page, pageIndex is rolled back and load-more stays enabled,
                        // so the same page can be requested again. Example: a failed page 4 resets
                        // pageIndex to 3, and the next pull asks for 4.
                        pageIndex--;
                        showToast(R.string.no_more_data);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // This runs for both result-code branches, so the adapter always receives the
                // current list.
                adapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (seq != requestSeq) {
                    return;
                }
                // A first-page error shows the empty view and turns off load-more. A later-page
                // error keeps the loaded rows and rolls the page back for another attempt.
                if (pageIndex == 1) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (seq != requestSeq) {
                    return;
                }
                // Clears the loading dialog and both pull indicators once the newest request ends,
                // whether it succeeded or failed.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    /**
     * Reloads page 1 under the new condition. A non-empty conditionName is shown in the banner,
     * and an empty or null one hides the banner.
     */
    public void applyCondition(String condition,String conditionName) {
        this.condition = condition;
        showLoadDialog();
        pageIndex = 1;
        resultList.clear();
        loadData();
        if (!TextUtils.isEmpty(conditionName)){
            ll_show.setVisibility(View.VISIBLE);
            tv_show.setText(conditionName);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }
}
