/*
 * Searches help content by keyword within a category given by the "type" extra, shows the results
 * in an XListView, and opens a tapped result in WebBaseActivity. A search can start from
 * submitting the query, from the go button, or from a QR scan result, and each one follows the
 * same steps: set keyword, reset pageNumber to 1, clear resultList, then call loadSearchResults.
 * That method hides the ll_searchOrder panel, shows the list, fetches JSON and hands the merged
 * list to the adapter. Clearing the query reverses this by emptying the list and showing the panel
 * again. keyword, pageNumber and resultList are shared by all of these paths.
 */
package com.elneto.esh.activity.msg;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.msg.MsgTypeSearchAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.msg.MsgTypeSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class MsgTypeSearchActivity extends BaseAnnotationActivity implements
        XListView.IXListViewListener {

    /**
     * View fields stay package-private because the view binder assigns them directly.
     */
    XListView list_search;
    TitleLayout tl;
    LinearLayout ll_searchOrder;
    SimpleSearchView mySimpleSearchView;
    TextView tv_goSearch;
    /**
     * Both come from the launching Intent in initData; searchType becomes part of the search URL.
     */
    private String pageTitle, searchType;

    private MsgTypeSearchAdapter searchAdapter;
    private String keyword = "";//搜索关键字
    private int pageNumber = 1;//默认请求页码
    /**
     * Accumulates results across pages and is the same list passed to the adapter through setData.
     */
    private List<MsgTypeSearchBean.ResultValueBean> resultList = new ArrayList<>();
    private InventoryFilterResulter resultFilter = new InventoryFilterResulter();
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_type_search;
    }

    @Override
    public void addListneer() {
        // The list position is offset by one against resultList, so tapping position 1 opens
        // resultList.get(0).
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(mContext, WebBaseActivity.class);
                intent.putExtra("title",
                        resultList.get(position - 1).getCaption());
                intent.putExtra("content",
                        resultList.get(position - 1).getAbstract());
                intent.putExtra("url",
                        resultList.get(position - 1).getLinkUrl());
                intent.putExtra("imgUrl",
                        resultList.get(position - 1).getImgUrl());
                startActivity(intent);
            }
        });

        mySimpleSearchView
                .setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {

                        // keyword is stored before the empty check so that onRefresh and
                        // onLoadMore later see the same value and show the prompt for it.
                        keyword = query;
                        if (TextUtils.isEmpty(keyword)) {
                            showToast("请输入搜索内容");
                        } else {
                            pageNumber = 1;
                            resultList.clear();
                            loadSearchResults();
                        }
                        return false;
                    }

                });
        mySimpleSearchView
                .setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {

                    @Override
                    public void onDelete() {
                        // Restores the start state: empty adapter, order panel visible, result
                        // list hidden, no empty view.
                        keyword = "";
                        pageNumber = 1;
                        resultList.clear();
                        searchAdapter.setData(resultList);
                        ll_searchOrder.setVisibility(View.VISIBLE);
                        list_search.setVisibility(View.GONE);
                        hideEmptyView();
                    }
                });

        mySimpleSearchView
                .setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Applies the same reset when the text becomes empty by editing rather
                        // than through the delete control; a null Editable is ignored.
                        if (s != null) {
                            if (s.length() == 0) {
                                keyword = "";
                                pageNumber = 1;
                                resultList.clear();
                                searchAdapter.setData(resultList);
                                ll_searchOrder.setVisibility(View.VISIBLE);
                                list_search.setVisibility(View.GONE);
                                hideEmptyView();
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }
                });


    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // "title" is shown in the title bar and "type" is appended to the search URL.
        pageTitle = intent.getStringExtra("title");
        searchType = intent.getStringExtra("type");
        tl.setTitle(pageTitle);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity with fragment_type 1 instead of only
                        // finishing this screen.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 1);
                        startActivity(intent);
                    }
                });
        // Created here, and onViewClicked checks for null, so a QR tap before initView runs does
        // nothing.
        rxPermissions = new RxPermissions(this);
        //给上拉加载下拉刷新控件设置监听器
        list_search.setXListViewListener(this);
        //禁用下拉刷新
        list_search.setPullRefreshEnable(false);
        //禁用上拉加载
        list_search.setPullLoadEnable(false);
        //初始化适配器
        searchAdapter = new MsgTypeSearchAdapter(this);
        //列表设置适配器
        list_search.setAdapter(searchAdapter);
    }

    /**
     * Shared by the QR button and the go button, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 二维码扫描
            case R.id.qrButton:
                if (rxPermissions != null) {
                    // requestEach emits once for each permission. Each denied one shows a toast,
                    // so denying both shows two toasts. The scanner opens only on the granted
                    // CAMERA emission, and a granted storage permission does nothing on its own.
                    rxPermissions
                            .requestEach(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(this,
                                            getString(R.string.no_permission),
                                            Toast.LENGTH_SHORT).show();
                                } else if (permission.name
                                        .equals(Manifest.permission.CAMERA)) {
                                    // The request code must match the check in onActivityResult.
                                    startActivityForResult(new Intent(this,
                                            QrActivity.class), 61680);
                                }
                            });
                }
                break;
            case R.id.tv_goSearch:
                // Reads the text from the view, because keyword is otherwise updated only on
                // submit or clear and may be out of date.
                keyword = mySimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入搜索内容");
                } else {
                    pageNumber = 1;
                    resultList.clear();
                    loadSearchResults();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with a non-empty "result" starts a search. The text is written
        // into the search view with the cursor at its end, then the usual reset-and-load runs.
        if (requestCode == 61680 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                mySimpleSearchView.setSearchViewText(result);
                mySimpleSearchView.setSelection(result.length());
                keyword = result;
                pageNumber = 1;
                resultList.clear();
                loadSearchResults();
            }

        }
    }

    @Override
    public void onRefresh() {
        // Both indicators are stopped on an empty keyword so the list does not stay in its
        // refreshing state.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            pageNumber = 1;
            resultList.clear();
            loadSearchResults();
        }

    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            // Advances the page; onSuccess then appends instead of replacing because pageNumber is
            // no longer 1.
            pageNumber++;
            loadSearchResults();
        }
    }

    private void loadSearchResults() {
        ll_searchOrder.setVisibility(View.GONE);
        list_search.setVisibility(View.VISIBLE);
        // The URL carries searchType and the keyword; pageNumber is not sent and only decides in
        // onSuccess whether to clear or append. Uri.encode percent-escapes the keyword, so "a&b"
        // is sent as "a%26b" and does not split the query.
        HttpRequestUtils.httpGet(ConstantValue.searchHelpUrl + searchType + "&searchkey=" + Uri.encode(keyword),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showEmptyView();
                        list_search.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        // Stops the list's refresh and load indicators, stamps the refresh time
                        // and hides the loading dialog.
                        super.onFinished();
                        list_search.stopRefresh();
                        list_search.stopLoadMore();
                        list_search
                                .setRefreshTime(getResources().getString(
                                        R.string.frequently));
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A first page replaces whatever the list still held.
                        if (pageNumber == 1) {
                            resultList.clear();
                        }
                        Gson gson = new Gson();
                        MsgTypeSearchBean bean = gson.fromJson(result, MsgTypeSearchBean.class);
                        if (pageNumber != 1) {
                            // On a later page, result code -1 shows the no-data toast, but the
                            // parsed result values are still appended below.
                            if (bean.getResultCode() == -1) {
                                showToast(R.string.no_dates);
                            }
                        }
                        resultList.addAll(bean.getResultValue());
                        // The empty view depends on the merged list, not on this page alone, so an
                        // empty later page still keeps earlier results on screen.
                        if (resultList == null || resultList.size() == 0) {
                            showEmptyView();
                            list_search.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_search.setPullLoadEnable(false);
                        }
                        // The whole accumulated list is handed over again on every response.
                        searchAdapter.setData(resultList);
                    }
                });
    }
}
