/*
 * Shows a paged list of stock orders for review, requested with the service space, network and
 * user id from preferences, and lets the user search by keyword or narrow the list through a
 * filter popup. Resume, refresh, load more, search, clearing the search, and submitting or
 * clearing filters each set the shared pageIndex, searchKey and condition fields as needed and
 * then normally call loadList. loadList's success callback replaces or extends resultList and
 * pushes it to the adapter. Filter options are fetched separately into filterValue and handed to
 * the popup when it opens. initView must run before addListneer, because filterPop is created
 * there.
 */
package com.elneto.esh.activity.application.accessory.inandoutaudit;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.inandoutaudit.InAndOutReviewAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.inandoutaudit.InAndOutReviewFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配件仓库出入库审核列表
 */

public class InAndOutReviewActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_goSearch;//搜索

    TextView tv_show;//筛选条件选择内容
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;//筛选条件选择内容布局

    TitleLayout tl;

    private InAndOutReviewAdapter adapter;

    private InAndOutReviewFilterPop filterPop;//筛选条件的popupwindow
    private AccessoryInStorageFilterPostBean filterPostBean;//返回的筛选数据
    private AccessoryInstorageFilterBean.ResultValueBean filterValue;//筛选的内容

    /**
     * 1-based page number sent with each request; page 1 rebuilds the list, while higher values
     * append a page of up to 20 rows.
     */
    private int pageIndex = 1;
    private String searchKey = "";//搜索的关键字
    /**
     * Set when a filter is submitted and reset when filters are cleared through img_first_data.
     */
    private String condition = "";//筛选条件toJson转成的字符串
    /**
     * The adapter gets this same list in its constructor and again through setData after each
     * load.
     */
    private List<InStorageListBean.ResultValueBean> resultList = new ArrayList<>();//所有datas数据
    private List<String> label = new ArrayList<>();//筛选条件选择的文字


    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_and_out_review;
    }


    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                // Click positions are shifted by one: position i reads resultList entry i - 1, so
                // position 1 opens the first order.
                intent.putExtra("id", resultList.get(i - 1).getID());
                intent.putExtra("title1", resultList.get(i - 1).getProductType() == 1 ? "配件" : "成品");
                // Any type other than 1 or 2 gets the transfer label.
                intent.putExtra("title2", resultList.get(i - 1).getType() == 1 ? "入库单" :
                        (resultList.get(i - 1).getType() == 2 ? "出库单" : "库存调拨单"));//1 入库 2 出库 3 库存调拨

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

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Goes back to page 1 with no keyword; condition from the filter popup is kept, so
                // active filters still apply.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                //这个方法回调时表示已经清空完mySimpleSearchView中的内容了
                showLoadingDialog();

                loadList();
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
                if (s != null) {
                    // Only a field that has been emptied triggers a reload; typed text waits for
                    // submit or the search button.
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadingDialog();

                        loadList();
                    }
                }


            }
        });

//        提交筛选
        filterPop.setOnSubmitClickListener(new InAndOutReviewFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean result, AccessoryInStorageFilterPostBean postData) {
                //点击了确定之后的回调
                filterPostBean = result;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null result leaves the list and condition unchanged, but the label row below
                // is still rebuilt from postData.
                if (filterPostBean != null) {
                    resultList.clear();
                    // The whole result bean is serialized to JSON, and loadList sends it
                    // URI-encoded as the condition parameter.
                    condition = new Gson().toJson(result);
                    pageIndex = 1;
                    showLoadingDialog();

                    loadList();
                }
                // Labels come from postData rather than result, in this order: warehouses,
                // categories, states, then the creation-date range.
                label.clear();
                if (postData.getWarehouselist() != null && postData.getWarehouselist().size() != 0) {
                    for (int i = 0; i < postData.getWarehouselist().size(); i++) {
                        label.add(postData.getWarehouselist().get(i));
                    }
                }
                if (postData.getCategorylist() != null && postData.getCategorylist().size() != 0) {
                    for (int i = 0; i < postData.getCategorylist().size(); i++) {
                        label.add(postData.getCategorylist().get(i));
                    }
                }
                if (postData.getStatelist() != null && postData.getStatelist().size() != 0) {
                    for (int i = 0; i < postData.getStatelist().size(); i++) {
                        label.add(postData.getStatelist().get(i));
                    }
                }
                // Date label example: start S and end E give 创建日期：S至E; only one of them gives
                // 创建日期： followed by that value; if both are empty, no date label is added.
                if (!TextUtils.isEmpty(postData.getStartdate()) && !TextUtils.isEmpty(postData.getEnddate())) {
                    label.add("创建日期：" + postData.getStartdate() + "至" + postData.getEnddate());
                } else if (!TextUtils.isEmpty(postData.getStartdate()) && TextUtils.isEmpty(postData.getEnddate())) {
                    label.add("创建日期：" + postData.getStartdate());
                } else if (TextUtils.isEmpty(postData.getStartdate()) && !TextUtils.isEmpty(postData.getEnddate())) {
                    label.add("创建日期：" + postData.getEnddate());
                }

                if (label.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String text = "";
                    // Joins labels with commas and drops the trailing one, so [A, B] gives "A,B".
                    for (int i = 0; i < label.size(); i++) {
                        text += label.get(i) + ",";
                    }
                    if (text.endsWith(",")) {
                        text = text.substring(0, text.length() - 1);
                    }
                    tv_show.setText(text);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void initData() {
        loadFilterOptions();
    }

    @Override
    public void initView() {

        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // filterValue stays null until loadFilterOptions succeeds with ResultCode 0, so
                // the popup can receive null if it is opened before then.
                filterPop.setFilterBean(filterValue);
                filterPop.toggleAt(tl);

            }
        });

        list_view.setXListViewListener(this);
        //设置刷新可用
        list_view.setPullRefreshEnable(true);
        //设置加载更多不可用
        list_view.setPullLoadEnable(false);
        adapter = new InAndOutReviewAdapter(InAndOutReviewActivity.this, resultList);
        list_view.setAdapter(adapter);

        // addListneer registers a submit listener on this popup, so it must already exist when
        // that method runs.
        filterPop = new InAndOutReviewFilterPop(this);

    }

    @Override
    public void onLoadMore() {
        // pageIndex is stepped back in onError if this request fails.
        pageIndex = pageIndex + 1;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        // Reloads page 1 on every resume, including the first, which is how the list is first
        // filled; initData only fetches filter options. The list is not cleared here, because
        // onSuccess clears it when page 1 arrives.
        pageIndex = 1;
        loadList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            case R.id.img_first_data:
                // Clears filters but keeps searchKey, so an active keyword still applies to this
                // reload.
                showLoadingDialog();
                resultList.clear();
                condition = "";
                pageIndex = 1;
                loadList();

                loadFilterOptions();
                // loadFilterOptions is asynchronous, so resetFilter receives the filterValue held
                // before the new options arrive.
                filterPop.resetFilter(filterValue);

                ll_show.setVisibility(View.GONE);

                break;
        }
    }


    //加载筛选的选项
    private void loadFilterOptions() {
        HttpRequestUtils.httpGet(ConstantValue.getEnterStockFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (t != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        // Options are kept only when ResultCode is 0; any other code, or text that
                        // is not valid JSON, leaves filterValue as it was.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            AccessoryInstorageFilterBean inStockFilterBean = new Gson().fromJson(t, AccessoryInstorageFilterBean.class);
                            filterValue = inStockFilterBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //搜索
    private void search() {
        // An empty keyword shows a hint toast and leaves the list and page number untouched.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    //请求数据
    private void loadList() {
        // The request always asks for type=0 and state=0 with 20 rows per page; condition and
        // searchKey are URI-encoded so that JSON and free text survive in the query string.
        HttpRequestUtils.httpGet(ConstantValue.getStockOrderBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&type=0&state=0&condition=" + Uri.encode(condition) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // After an error with no rows listed, load-more is switched off until a later
                // success turns it back on; listed rows stay and the failed page is asked again.
                if (resultList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                // Ends the loading dialog and both pull indicators together, for whichever of the
                // other callbacks ran.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Page 1 replaces the list, so this clear also covers resume and refresh, which do
                // not clear it first.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                InStorageListBean dataBean = new Gson().fromJson(t, InStorageListBean.class);
                // On a later page, ResultCode -1 is treated as no more rows: a toast is shown, and
                // the list, the adapter and the load-more state stay as they were.
                if (pageIndex != 1 && dataBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                } else {
                    resultList.addAll(dataBean.getResultValue());
                    if (resultList == null || resultList.size() == 0) {
                        // An empty page 1 shows the empty view and turns load-more off; if a later
                        // page adds nothing to an empty list, load-more stays on.
                        if (pageIndex == 1) {
                            //没有数据
                            //显示空视图
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                    } else {
                        // 反之有数据
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                    adapter.setData(resultList);
                }
            }
        });
    }
}
