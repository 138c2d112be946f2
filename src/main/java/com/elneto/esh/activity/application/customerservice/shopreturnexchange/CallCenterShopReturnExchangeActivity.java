/*
 * Lists after-sales return and exchange orders page by page from the server and lets the user
 * narrow them with a search key and a filter popup. Three fields drive each request: pageIndex,
 * searchKey and conditionJson, which holds the popup's chosen filter serialized as JSON. Every
 * search, filter, reset, refresh and resume sets these fields and calls loadList, which adds the
 * results to saledList and hands it to the adapter. loadFilterCondition fetches the filter options
 * into filterValue, which the popup reads when opened or reset. Tapping a row opens the detail
 * screen with that order's ID.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customerservice.shopreturnexchange.CallCenterReturnExchangeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledBean;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledFilterBean;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customerservice.shopreturnexchange.CallCenterReturnExchangeFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CallCenterShopReturnExchangeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;
    /**
     * Page number of the next request, starting at 1. Page 1 replaces the list, while later pages
     * append to it.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * The popup's filter as JSON, sent URL-encoded as the condition parameter; empty means no
     * filter.
     */
    private String conditionJson = "";
    private CallCenterReturnExchangeAdapter adapter;
    /**
     * Backs both the adapter and the row clicks, and holds every page loaded since the last page-1
     * load.
     */
    private List<CallCenterSaledBean.ResultValueBean> saledList = new ArrayList<>();
    private CallCenterReturnExchangeFilterPop filterPop;//筛选
    /**
     * Filter options from the server. It stays null until loadFilterCondition succeeds and is what
     * the popup is given when opened.
     */
    private CallCenterSaledFilterBean.ResultValueBean filterValue;
    private CallCenterShopReturnExchangeFilterPostBean filterPostBean;
    /**
     * Text labels of the current filter, rebuilt on each submit and shown in tv_show joined by
     * commas.
     */
    private List<String> filterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_return_exchange;
    }

    @Override
    public void initView() {
        // The third right-hand title button opens the filter popup. The latest filterValue is
        // passed in on every tap, so options that arrive after start-up are still shown.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(filterValue);
                filterPop.toggle(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response puts rows in the list; see onSuccess in loadList.
        list_view.setPullLoadEnable(false);
        adapter = new CallCenterReturnExchangeAdapter(this);
        list_view.setAdapter(adapter);
        //筛选
        filterPop = new CallCenterReturnExchangeFilterPop(this);
    }

    @Override
    public void initData() {
        // Only the filter options are fetched here; the order list itself is loaded in onResume.
        loadFilterCondition();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CallCenterShopReturnExchangeDetailActivity.class);
                // The position is shifted down by one, so position 1 opens the first order in
                // saledList.
                intent.putExtra("id", saledList.get(position - 1).getID());
                startActivity(intent);
            }
        });


        //搜索
        //监听键盘搜索按钮
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Keyboard submit stores the query and runs the same check as the search button,
                // so an empty query only shows a hint.
                searchKey = query;
                searchByKey();
                return false;
            }
        });

        //监听清除按钮点击事件
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the box drops the key but keeps conditionJson, so the active filter
                // still applies to the reloaded first page.
                searchKey = "";
                pageIndex = 1;
                saledList.clear();
                showLoadingDialog();
                loadList();
            }
        });

        //监听输入框文字变化事件（输入框清空时重新加载列表）
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload; other typing waits for submit or the
                // search button.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        saledList.clear();
                        showLoadingDialog();
                        loadList();
                    }
                }
            }
        });

        //筛选点击事件
        filterPop.setOnSubmitClickListener(new CallCenterReturnExchangeFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterShopReturnExchangeFilterPostBean postBean, CallCenterShopReturnExchangeFilterPostBean tvFilterLabels) {
                // The post bean is stored before the popup closes. A null bean skips the reload,
                // but the labels below are still rebuilt.
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPostBean != null) {
                    saledList.clear();
                    // Gson turns the bean into the condition used for this page and every later
                    // page until a reset.
                    conditionJson = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                //筛选条件集合
                filterLabels.clear();
                //售后类型
                if (null != tvFilterLabels.getTypelist() && tvFilterLabels.getTypelist().size() != 0) {
                    for (int i = 0; i < tvFilterLabels.getTypelist().size(); i++) {
                        filterLabels.add(tvFilterLabels.getTypelist().get(i));
                    }
                }

                //状态
                if (null != tvFilterLabels.getStatelist() && tvFilterLabels.getStatelist().size() != 0) {
                    for (int i = 0; i < tvFilterLabels.getStatelist().size(); i++) {
                        filterLabels.add(tvFilterLabels.getStatelist().get(i));
                    }
                }
                //创建日期
                if (!TextUtils.isEmpty(tvFilterLabels.getCreatetime1()) && !TextUtils.isEmpty(tvFilterLabels.getCreatetime2())) {
                    filterLabels.add("创建日期：" + tvFilterLabels.getCreatetime1() + "至" + tvFilterLabels.getCreatetime2());
                } else if (!TextUtils.isEmpty(tvFilterLabels.getCreatetime1()) && TextUtils.isEmpty(tvFilterLabels.getCreatetime2())) {
                    filterLabels.add("创建日期：" + tvFilterLabels.getCreatetime1());
                } else if (TextUtils.isEmpty(tvFilterLabels.getCreatetime1()) && !TextUtils.isEmpty(tvFilterLabels.getCreatetime2())) {
                    filterLabels.add("创建日期：" + tvFilterLabels.getCreatetime2());
                }
                // The labels are joined with commas and the trailing comma is trimmed. For types
                // [A], states [B] and only a start date S, the text is "A,B,创建日期：S". With no
                // labels the bar is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String tvFilterLabel = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        tvFilterLabel += filterLabels.get(i) + ",";
                    }
                    if (tvFilterLabel.endsWith(",")) {
                        tvFilterLabel = tvFilterLabel.substring(0, tvFilterLabel.length() - 1);
                    }
                    tv_show.setText(tvFilterLabel);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 without clearing saledList first, because the success
        // handler clears it for page 1 before adding rows.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The page number moves forward before the request and is stepped back if it fails.
        pageIndex++;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1 with the current key and filter, and this also
        // produces the first load after the activity starts.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                //搜索
                searchKey = mySimpleSearchView.getQueryText();
                searchByKey();
                break;
            //重置
            case R.id.tv_cancel:
                // Reset clears the filter and reloads, but it leaves searchKey untouched, so an
                // entered key still narrows the list.
                showLoadingDialog();
                saledList.clear();
                conditionJson = "";
                pageIndex = 1;
                loadList();
                loadFilterCondition();
                // The popup is reset with the filterValue held now. The reply from
                // loadFilterCondition replaces that value only after it arrives.
                filterPop.resetFilter(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    //获取筛选条件
    private void loadFilterCondition() {
        // The service space id is appended directly to the base URL, followed by the network id,
        // user id and network type as query parameters.
        String loadFilterUrl = ConstantValue.getSaledOrderFilterUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(loadFilterUrl, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                String result = t;
                try {
                    if (result != null) {
                        JSONObject json = new JSONObject(result);
                        int resultCode = json.getInt("ResultCode");
                        // filterValue is replaced only when ResultCode is 0; any other code or a
                        // parse failure keeps the previous value.
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            CallCenterSaledFilterBean bean = gson.fromJson(result, CallCenterSaledFilterBean.class);
                            filterValue = bean.getResultValue();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //搜索方法
    private void searchByKey() {
        // An empty key only shows the hint toast and leaves the current list and page unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            saledList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    //售后列表
    private void loadList() {
        // The requested page is captured so the callbacks judge by this request's page even if
        // pageIndex changes before the reply arrives.
        final int requestPage = pageIndex;
        // Each request asks for a fixed page size of 20. conditionJson and searchKey are
        // URL-encoded because JSON and free text can contain reserved characters.
        String saledListUrl = ConstantValue.getSaledOrderBySearchKeyUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition=" + Uri.encode(conditionJson)
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pageSize=" + 20
                + "&pageIndex=" + requestPage;
        HttpRequestUtils.httpGet(saledListUrl, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops the loading dialog and both pull indicators once the request ends.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                try {
                    // A failed first page empties the list, shows the empty view and disables
                    // load-more.
                    if (requestPage == 1) {
                        showEmptyView();
                        saledList.clear();
                        adapter.setData(saledList);
                        list_view.setPullLoadEnable(false);
                    } else {
                        // The page is stepped back only if nothing has reset pageIndex in the
                        // meantime, so a refresh that set it to 1 is kept. For example, load-more
                        // raises 2 to 3; if page 3 fails, pageIndex returns to 2 and the next
                        // load-more asks for page 3 again.
                        if (pageIndex == requestPage) {
                            pageIndex--;
                        }
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Page 1 replaces the earlier rows, which is why refresh and resume can reload
                // without clearing the list themselves.
                if (requestPage == 1) {
                    saledList.clear();
                }
                CallCenterSaledBean saledBean = null;
                try {
                    saledBean = new Gson().fromJson(t, CallCenterSaledBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On later pages, ResultCode -1 means there are no more rows and shows a toast;
                // rows already shown stay in place.
                if (saledBean != null && requestPage != 1 && saledBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (saledBean != null && saledBean.getResultValue() != null) {
                    saledList.addAll(saledBean.getResultValue());
                }
                // Load-more is enabled whenever the list has rows, so it stays on even after a
                // no-more-data page.
                if (saledList == null || saledList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(saledList);
            }
        });
    }
}
