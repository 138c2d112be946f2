/*
 * Shows a paged, searchable and filterable list of stock review orders fetched over HTTP, and
 * opens a detail screen for a tapped row. The fields pageIndex, searchKey, conditionJson and items
 * are the shared state. Every reload path sets them and then calls loadList, which builds the
 * request from them. On success, page 1 replaces items and later pages append to them.
 * loadFilterOptions fills filterBean for the filter popup, and submitting the popup stores
 * serialized conditions and rebuilds a tag line. addListneer dereferences filterPop, which
 * initView creates, so initView must run first.
 */
package com.elneto.esh.activity.review;

import com.elneto.esh.R;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.inandoutreview.InAndOutReviewAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.AccessoryInstorageFilterBean;
import com.elneto.esh.domain.fragmenthelp.InStorageListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.InAndOutReviewFilterPop;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出入库复核列表页面
 */
public class InAndOutReviewActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * The ViewBinder in the same package assigns these fields directly, so they cannot be private.
     */
    XListView list_view;
    TextView tv_goSearch;
    ImageView img_add;
    ImageView img_choose;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    /**
     * One-based page counter sent with each request; it is raised before a load-more and lowered
     * again if that load fails.
     */
    private int pageIndex = 1;

    private InAndOutReviewAdapter adapter;

    /**
     * An empty value means no filter; it is sent URL-encoded as the condition parameter.
     */
    private String conditionJson = "";
    private AccessoryInStorageFilterPostBean filterPostBean;
    /**
     * Null until loadFilterOptions gets a response with ResultCode 0.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterBean;
    private InAndOutReviewFilterPop filterPop;

    /**
     * The same list instance is handed to the adapter and is changed in place.
     */
    private List<InStorageListBean.ResultValueBean> items = new ArrayList<>();
    private List<String> filterTags = new ArrayList<>();
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_and_out_review_2;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View view1, int i, long id) {
                Intent intent = new Intent(mContext, InAndOutReviewDetailActivity.class);
                // The position is reduced by one before indexing items, so tapping position 1
                // opens items.get(0).
                intent.putExtra("id", items.get(i - 1).getID());
                // productType 1 picks the first label and any other value picks the second; type
                // 1, type 2 and any other value pick among three titles.
                intent.putExtra("title1", items.get(i - 1).getProductType() == 1 ? "配件" : "成品");
                intent.putExtra("title2", items.get(i - 1).getType() == 1 ? "入库单" : items.get(i - 1).getType() == 2 ? "出库单" : "库存调拨单");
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
            public void onQueryDelete() {
                // Clearing the query reloads from page 1 without a search key; any filter held in
                // conditionJson is kept.
                searchKey = "";
                pageIndex = 1;
                items.clear();
                showLoadingDialog();
                loadList();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an edit that leaves the box empty triggers a request, so typing alone never
                // reloads; a search needs a submit or the search button.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        items.clear();
                        showLoadingDialog();
                        loadList();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        filterPop.setOnSubmitClickListener(new InAndOutReviewFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(AccessoryInStorageFilterPostBean filterPostBean,
                          AccessoryInStorageFilterPostBean tempFilterPostBean) {
                // The parameter shadows the field, so the outer instance is named explicitly.
                InAndOutReviewActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (InAndOutReviewActivity.this.filterPostBean != null) {
                    items.clear();
                    // Only the first bean is serialized and sent; the second one is used only to
                    // build the display tags.
                    conditionJson = new Gson().toJson(filterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }

                // Tags are rebuilt from scratch on each submit: warehouses, then categories, then
                // states, then the date.
                filterTags.clear();
                if (tempFilterPostBean.getWarehouselist() != null && tempFilterPostBean.getWarehouselist().size() != 0) {
                    for (int i = 0; i < tempFilterPostBean.getWarehouselist().size(); i++) {
                        filterTags.add(tempFilterPostBean.getWarehouselist().get(i));
                    }
                }
                if (tempFilterPostBean.getCategorylist() != null && tempFilterPostBean.getCategorylist().size() != 0) {
                    for (int i = 0; i < tempFilterPostBean.getCategorylist().size(); i++) {
                        filterTags.add(tempFilterPostBean.getCategorylist().get(i));
                    }
                }
                if (tempFilterPostBean.getStatelist() != null && tempFilterPostBean.getStatelist().size() != 0) {
                    for (int i = 0; i < tempFilterPostBean.getStatelist().size(); i++) {
                        filterTags.add(tempFilterPostBean.getStatelist().get(i));
                    }
                }
                // Both dates give "start至end", only one date gives that date alone, and neither
                // gives no date tag.
                if (!TextUtils.isEmpty(tempFilterPostBean.getStartdate()) && !TextUtils.isEmpty(tempFilterPostBean.getEnddate())) {
                    filterTags.add("创建日期：" + tempFilterPostBean.getStartdate() + "至" + tempFilterPostBean.getEnddate());
                } else if (!TextUtils.isEmpty(tempFilterPostBean.getStartdate()) && TextUtils.isEmpty(tempFilterPostBean.getEnddate())) {
                    filterTags.add("创建日期：" + tempFilterPostBean.getStartdate());
                } else if (TextUtils.isEmpty(tempFilterPostBean.getStartdate()) && !TextUtils.isEmpty(tempFilterPostBean.getEnddate())) {
                    filterTags.add("创建日期：" + tempFilterPostBean.getEnddate());
                }

                // Tags are joined with commas and the trailing comma is cut, so ["A","B"] shows as
                // "A,B"; with no tags the tag row is hidden.
                if (filterTags.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String tag = "";
                    for (int i = 0; i < filterTags.size(); i++) {
                        tag = tag + filterTags.get(i) + ",";
                    }
                    if (tag.endsWith(",")) {
                        tag = tag.substring(0, tag.length() - 1);
                    }
                    tv_show.setText(tag);
                } else {
                    ll_show.setVisibility(View.GONE);
                }


            }
        });


    }

    @Override
    public void initData() {
        // Only the filter options are fetched here; the list itself is loaded by onResume.
        loadFilterOptions();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is turned on by a successful response.
        list_view.setPullLoadEnable(false);

        adapter = new InAndOutReviewAdapter(this, items);
        list_view.setAdapter(adapter);

        filterPop = new InAndOutReviewFilterPop(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flip:
                // 筛选
                filterPop.setFilterOptions(filterBean);
                filterPop.show(img_choose);
                break;
            case R.id.forever:
                // 重置筛选条件
                showLoadingDialog();
                items.clear();
                conditionJson = "";
                pageIndex = 1;
                loadList();
                loadFilterOptions();
                filterPop.resetFilter(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.icon_group:
                this.finish();
                break;
            case R.id.tv_constractGender:
                // The button reads the current text from the search view instead of waiting for a
                // submit.
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Existing rows stay on screen until a page-1 success clears them.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request; onError lowers it again, so a failed load
        // of page 3 leaves pageIndex at 2.
        pageIndex++;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen is shown, page 1 is fetched again.
        showLoadingDialog();
        pageIndex = 1;
        loadList();


    }

    private void loadList() {
        // The request carries the preference ids, a fixed type of 0, the URI-encoded condition and
        // searchKey, 20 rows per page, and the current page.
        String url = ConstantValue.getStockOrderBySearchKeyUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&type=0&condition=" + Uri.encode(conditionJson) + "&searchKey="
                + Uri.encode(searchKey)
                + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failure with no rows shows the empty view. A failure after rows are shown only
                // rolls back a load-more page.
                if (items.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                // Hides the dialog and stops both pull indicators once the request ends.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list, which covers a pull-to-refresh that kept the old rows
                // visible.
                if (pageIndex == 1) {
                    items.clear();
                }
                InStorageListBean instorageListBean = new Gson().fromJson(result, InStorageListBean.class);
                // On later pages, ResultCode -1 means no more data: a toast is shown, items stay
                // unchanged and the adapter is not updated.
                if (pageIndex != 1 && instorageListBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                } else {
                    items.addAll(instorageListBean.getResultValue());
                    // An empty page 1 shows the empty view and turns load-more off; any other
                    // outcome hides it and turns load-more on.
                    if (items == null || items.size() == 0) {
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
                    adapter.setItems(items);
                }
            }
        });
    }

    private void loadFilterOptions() {
        String url = ConstantValue.getEnterStockFilterUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {


            @Override
            public void onFinished() {
                super.onFinished();
                // The filter button is made clickable when the request ends.
                img_choose.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Only ResultCode 0 replaces filterBean, so on any other code the previous
                        // options stay; parse errors are only printed.
                        if (resultCode == 0) {
                            AccessoryInstorageFilterBean accessoryInstorageFilterBean = new Gson()
                                    .fromJson(result,
                                            AccessoryInstorageFilterBean.class);
                            filterBean = accessoryInstorageFilterBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    /**
     * 搜索
     */
    private void search() {
        // An empty key shows a hint and sends no request; otherwise the list restarts from page 1.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            items.clear();
            showLoadingDialog();
            loadList();
        }
    }

}
