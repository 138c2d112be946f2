/*
 * Shows a paged list of stock-in records fetched over HTTP, narrowed by a search keyword and by a
 * filter chosen in a popup. pageIndex, searchKey, filterCondition and resultList are shared by
 * every path that reloads the list. Each fresh query resets the page to 1, and all of them end in
 * loadInStorageList. Separately, loadFilterOptions fetches the choices the popup offers into
 * filterBean. addListneer registers listeners on filterPop and dialog, which are created in
 * initView, so it depends on initView having run first.
 */
package com.elneto.esh.activity.accessoryinstorage;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.accessoryinstorage.AccessoryInStorageAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.AccessoryInstorageFilterBean;
import com.elneto.esh.domain.fragmenthelp.InStorageListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.AccessoryInStorageDialog;
import com.elneto.esh.view.AccessoryInStorageFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配件入库列表
 */
public class AccessoryInStorageActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    SimpleSearchView mySimpleSearchView;
    ImageView img_add;
    ImageView img_choose;
    LinearLayout ll_show;
    TextView tv_show;
    TextView tv_goSearch;

    /**
     * The page number is 1-based. onLoadMore increments it, and every new query, refresh or resume
     * sets it back to 1.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * Holds the JSON form of the last submitted filter and is sent URL-encoded as the condition
     * parameter. It is emptied again by reset.
     */
    private String filterCondition = "";
    /**
     * The adapter receives this same list instance, so clearing or filling it changes the data the
     * adapter holds.
     */
    private List<InStorageListBean.ResultValueBean> resultList = new ArrayList<>();
    private List<String> filterLabels = new ArrayList<>();
    private AccessoryInStorageAdapter adapter;
    private AccessoryInStorageFilterPop filterPop;
    private AccessoryInStorageDialog dialog;

    private AccessoryInStorageFilterPostBean filterPostBean;
    /**
     * filterBean stays null until a filter-options request returns ResultCode 0. It is handed to
     * the popup as is.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterBean;


    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(mContext, AccessoryInStorageDetailActivity.class);
                // The click position is offset by one from resultList, so row position 1 reads
                // resultList index 0. A productType of 1 picks the accessory title, and any other
                // value picks the finished-product title.
                intent.putExtra("id", resultList.get(position - 1).getID());
                intent.putExtra("title", resultList.get(position - 1).getProductType() == 1 ? "配件入库单" : "成品入库单");
                startActivity(intent);
            }
        });
        // 清除搜索内容监听
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query drops only the keyword. Any active filterCondition still
                // applies to the reloaded first page.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadInStorageList();
            }
        });
        // 点击键盘搜索监听
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                searchByKeyword();
                return false;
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
                // Erasing the text by hand reloads the unfiltered-by-keyword first page just as
                // the delete action does. Non-empty text changes are ignored until submit.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadInStorageList();
                }
            }
        });

        filterPop.setOnSubmitClickListener(new AccessoryInStorageFilterPop.OnSubmitClickListener() {
            //筛选点击确定按钮回调
            @Override
            public void onSubmitClick(AccessoryInStorageFilterPostBean postBean, AccessoryInStorageFilterPostBean checkedBean) {
                // postBean is what gets sent to the server, while checkedBean only supplies the
                // labels shown in the bar.
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null postBean leaves filterCondition and the list untouched, but the label bar
                // below is still rebuilt.
                if (filterPostBean != null) {
                    resultList.clear();
                    filterCondition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadInStorageList();
                }
                // Labels are collected as warehouses, then categories, then one date label. For
                // example, warehouse A, category B, start s and end e give "A,B,创建日期：s至e".
                filterLabels.clear();
                if (checkedBean.getWarehouselist() != null && checkedBean.getWarehouselist().size() != 0) {
                    for (int i = 0; i < checkedBean.getWarehouselist().size(); i++) {
                        filterLabels.add(checkedBean.getWarehouselist().get(i));
                    }
                }
                if (checkedBean.getCategorylist() != null && checkedBean.getCategorylist().size() != 0) {
                    for (int i = 0; i < checkedBean.getCategorylist().size(); i++) {
                        filterLabels.add(checkedBean.getCategorylist().get(i));
                    }
                }
                // With both dates the label shows a range, and with only one it shows that single
                // date. With neither, no date label is added.
                if (!TextUtils.isEmpty(checkedBean.getStartdate()) && !TextUtils.isEmpty(checkedBean.getEnddate())) {
                    filterLabels.add("创建日期：" + checkedBean.getStartdate() + "至" + checkedBean.getEnddate());
                } else if (!TextUtils.isEmpty(checkedBean.getStartdate()) && TextUtils.isEmpty(checkedBean.getEnddate())) {
                    filterLabels.add("创建日期：" + checkedBean.getStartdate());
                } else if (TextUtils.isEmpty(checkedBean.getStartdate()) && !TextUtils.isEmpty(checkedBean.getEnddate())) {
                    filterLabels.add("创建日期：" + checkedBean.getEnddate());
                }
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String str1 = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        str1 = str1 + filterLabels.get(i) + ",";
                    }
                    // Every label was followed by a comma, so the last one is cut. For example,
                    // "A,B," becomes "A,B".
                    if (str1.endsWith(",")) {
                        str1 = str1.substring(0, str1.length() - 1);
                    }
                    tv_show.setText(str1);
                } else {
                    // When no labels were selected, the bar is hidden.
                    ll_show.setVisibility(View.GONE);
                }
            }

        });
        dialog.setOnItemClickListener(new AccessoryInStorageDialog.OnItemClickListener() {
            @Override
            public void onReturnMaterialClick() {
                Intent intent = new Intent(mContext, CreateReturnMaterialActivity.class);
                startActivity(intent);
            }

            @Override
            public void onInStorageClick() {
                Intent intent = new Intent(mContext, CreateInStorageActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Only the filter options are fetched here. The first list load comes from onResume.
        loadFilterOptions();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Loading more stays off until a response shows that rows exist.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryInStorageAdapter(this, resultList);
        list_view.setAdapter(adapter);
        filterPop = new AccessoryInStorageFilterPop(this);
        dialog = new AccessoryInStorageDialog(this);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadInStorageList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadInStorageList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1, which picks up records created from the
        // screens started here. The current keyword and filter are kept.
        showLoadingDialog();
        pageIndex = 1;
        loadInStorageList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_in_storage;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                // The dialog is opened only when it is not already visible, and its item texts are
                // set after show.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                    dialog.setItemTexts("入库单", "退料单");
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_choose:
                // The popup gets whatever filterBean holds now, which is null until the options
                // request has succeeded.
                filterPop.setFilterData(filterBean);
                filterPop.showPop(img_choose);

                break;
            case R.id.tv_goSearch:
                // The search button reads the current text instead of waiting for a keyboard
                // submit.
                searchKey = mySimpleSearchView.getQueryText();
                searchByKeyword();
                break;
            // Reset clears the filter but keeps searchKey. loadFilterOptions is asynchronous, so
            // resetFilter receives the filterBean held before the new options arrive.
            case R.id.tv_reset://重置
                showLoadingDialog();
                resultList.clear();
                filterCondition = "";
                pageIndex = 1;
                loadInStorageList();
                loadFilterOptions();
                filterPop.resetFilter(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * 加载入库单列表
     */
    private void loadInStorageList() {
        // The base URL is followed directly by the service space id. The condition and the keyword
        // are encoded with Uri.encode, the page size is fixed at 20 and type is fixed at 1.
        String url = ConstantValue.getStockOrderBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&type=1&condition=" + Uri.encode(filterCondition) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex;
        // The page is captured when the request is sent. For example, if page 3 was requested and
        // a refresh then set pageIndex to 1, the late page-3 response fails this check and is
        // discarded.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view is shown and load-more is turned off, but rows already
                // in resultList are left as they were.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // These calls run after success or error alike, so the loading dialog and the pull
                // spinners never stay visible.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // Page 1 replaces the rows, while later pages append to them.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                InStorageListBean resultValueBean = new Gson().fromJson(result, InStorageListBean.class);
                // A ResultCode of -1 on a later page only shows a toast. The earlier rows stay,
                // and the adapter is not updated.
                if (pageIndex != 1 && resultValueBean.getResultCode() == -1) {
                    showToast(R.string.page_error);
                    return;
                }
                if (resultValueBean.getResultValue() != null) {
                    resultList.addAll(resultValueBean.getResultValue());
                }
                // An empty page 1 shows the empty view. Whenever rows exist, load-more is enabled
                // again.
                if (resultList == null || resultList.size() == 0) {
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setItems(resultList);
            }
        });
    }


    /**
     * 加载查询条件列表
     */
    private void loadFilterOptions() {
        // The options request sends the service space id and the network id, but not the user,
        // keyword or page.
        String url = ConstantValue.getEnterStockFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The filter button is made clickable when the request ends, whether it
                        // succeeded or failed.
                        img_choose.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int ResultCode = jsonObject.getInt("ResultCode");
                                // Only ResultCode 0 replaces filterBean, so any other code keeps
                                // the previous options. A body that is not JSON or lacks
                                // ResultCode throws JSONException, which is caught and printed
                                // with filterBean left unchanged.
                                if (ResultCode == 0) {
                                    AccessoryInstorageFilterBean bean = new Gson().fromJson(s, AccessoryInstorageFilterBean.class);
                                    filterBean = bean.getResultValue();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
        );
    }

    /**
     * 关键字搜索入库单列表
     */
    private void searchByKeyword() {
        // An empty keyword only shows the hint and does not reload. A non-empty keyword starts
        // again from page 1 with the list cleared.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadInStorageList();
        }
    }

}
