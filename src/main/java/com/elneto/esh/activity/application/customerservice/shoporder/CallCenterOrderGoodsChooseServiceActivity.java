/*
 * Lets a call-center user pick goods, either category by category or through a keyword search, and
 * returns the picks to the caller. initData reads the goods type and any earlier picks from the
 * launching intent. loadLeftCategories then fetches the categories, checks the first one and calls
 * loadGoods for it. Tapping a goods row or a search row toggles that item in checkedList, which
 * both lists share and which markCheckedRight and markCheckedSearch use to re-mark rows after each
 * load. The two goods loaders also share pageIndex, and the confirm button returns checkedList as
 * the activity result.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterChooseGoodsAdapter;
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterChooseGoodsLeftAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterGoodsLeftBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterGoodsRightBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallCenterOrderGoodsChooseServiceActivity extends BaseAnnotationActivity {
    @BindView(R.id.list_view_right)
    XListView list_view_right;
    @BindView(R.id.list_view_search)
    XListView list_view_search;
    @BindView(R.id.list_view_left)
    ListView list_view_left;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.img_nodata_right)
    ImageView img_nodata_right;
    @BindView(R.id.mSimpleSearchView)
    SimpleSearchView mSimpleSearchView;
    /**
     * categoryId selects the goods that loadGoods fetches, and searchKey feeds searchGoods.
     * goodsType comes from the intent and goes into both the goods request and the category
     * request.
     */
    private String categoryId, searchKey, goodsType;
    private CallCenterChooseGoodsAdapter rightAdapter, searchAdapter;
    private CallCenterChooseGoodsLeftAdapter leftAdapter;
    private List<CallCenterGoodsLeftBean.ResultValueBean> leftList = new ArrayList<>();
    private List<CallCenterGoodsRightBean.ResultValueBean> rightList = new ArrayList<>();
    private List<CallCenterGoodsRightBean.ResultValueBean> searchList = new ArrayList<>();
    /**
     * pageIndex is the next page to request, and the category goods list and the search list share
     * it. It goes back to 1 on a refresh, a category tap, a cleared query or a new search.
     */
    private int pageIndex = 1, pageNumber = 1;
    /**
     * Holds the goods chosen so far across category and search results, matched by ID. initData
     * replaces this list with the one passed in the intent.
     */
    private List<CallCenterGoodsRightBean.ResultValueBean> checkedList = new ArrayList<>();
    @BindView(R.id.tl)
    TitleLayout tl;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_order_goods_choose_service;
    }

    @Override
    public void initView() {
        // Close opens MainActivity with fragment_type 3 and sets no result. The right-text button
        // returns the choice, but with nothing chosen it only shows a toast and the screen stays
        // open.
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() { //取消
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() { //确定
                if (checkedList.size() == 0) {
                    showToast("请选择商品");
                } else {
                    Intent intent = new Intent();
                    // checkedList is either the field's ArrayList or the object from
                    // getSerializableExtra, so the cast to Serializable holds in both cases.
                    intent.putExtra("Data", (Serializable) checkedList);
                    // The checked goods go back under the "Data" key.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Load-more stays off until a goods request returns a non-empty list, so no page past the
        // first is asked for before any data exists.
        list_view_right.setPullRefreshEnable(true);
        list_view_right.setPullLoadEnable(false);
        searchAdapter = new CallCenterChooseGoodsAdapter(this);
        list_view_search.setAdapter(searchAdapter);
        rightAdapter = new CallCenterChooseGoodsAdapter(this);
        leftAdapter = new CallCenterChooseGoodsLeftAdapter(this);
        list_view_right.setAdapter(rightAdapter);
        list_view_left.setAdapter(leftAdapter);
    }

    @Override
    public void initData() {
        // Both extras are read before loadLeftCategories runs, so goodsType is already set when
        // the category URL is built. checkList replaces the empty list so that earlier picks show
        // as checked.
        goodsType = getIntent().getStringExtra("type");
        checkedList = (List<CallCenterGoodsRightBean.ResultValueBean>) getIntent().getSerializableExtra("checkList");
        loadLeftCategories();
    }

    @Override
    public void addListneer() {
        list_view_right.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh starts from page 1, so loadGoods clears rightList on success.
                // Load-more moves to the next page and appends to the list.
                pageIndex = 1;
                loadGoods();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadGoods();
            }
        });
        list_view_search.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                searchGoods();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                searchGoods();
            }
        });
        list_view_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) { //左边的分类
                // Only one category is checked at a time. Every flag is cleared before the tapped
                // one is set, and its ID becomes categoryId for the page-1 reload.
                for (int i = 0; i < leftList.size(); i++) {
                    leftList.get(i).setCheck(false);
                }
                leftList.get(position).setCheck(true);
                categoryId = leftList.get(position).getID();
                leftAdapter.setData(leftList);
                showLoadingDialog();
                pageIndex = 1;
                loadGoods();
            }
        });

        list_view_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) { //右边的商品列表
                // The position is one past the index in rightList, so a tap reported as position 1
                // toggles rightList.get(0). If the tapped ID is already in checkedList, the row is
                // unchecked, the entry is removed and the method returns. Otherwise the row is
                // checked and appended.
                if (checkedList.size() == 0) { //为空表示第一个选
                    rightList.get(position - 1).setChecked(true);
                    checkedList.add(rightList.get(position - 1));
                    rightAdapter.setData(rightList);
                } else {
                    // Matching by ID rather than by object lets a bean that was fetched again on
                    // another page still remove the entry added earlier.
                    for (int i = 0; i < checkedList.size(); i++) {
                        if (rightList.get(position - 1).getID().equals(checkedList.get(i).getID())) { //选中过再点
                            rightList.get(position - 1).setChecked(false);
                            checkedList.remove(i);
                            rightAdapter.setData(rightList);
                            return;
                        }
                    }
                    rightList.get(position - 1).setChecked(true);
                    checkedList.add(rightList.get(position - 1));
                    rightAdapter.setData(rightList);
                }
            }
        });

        list_view_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) { //搜索出的商品列表
                // Works the same toggle as the goods list, on searchList. Both lists share
                // checkedList, so an item picked in search is removed when the same ID is tapped
                // in the category list.
                if (checkedList.size() == 0) {
                    searchList.get(position - 1).setChecked(true);
                    checkedList.add(searchList.get(position - 1));
                    searchAdapter.setData(searchList);
                } else {
                    for (int i = 0; i < checkedList.size(); i++) {
                        if (searchList.get(position - 1).getID().equals(checkedList.get(i).getID())) { //选中过再点
                            searchList.get(position - 1).setChecked(false);
                            checkedList.remove(i);
                            searchAdapter.setData(searchList);
                            return;
                        }
                    }
                    searchList.get(position - 1).setChecked(true);
                    checkedList.add(searchList.get(position - 1));
                    searchAdapter.setData(searchList);
                }
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query switches back to the category layout and fetches the
                // categories again. That checks the first category and reloads its goods from page
                // 1; the category chosen before is not restored.
                showLoadingDialog();
                ll_all.setVisibility(View.VISIBLE);
                list_view_search.setVisibility(View.GONE);
                hideEmptyView();
                searchKey = "";
                pageIndex = 1;
                loadLeftCategories();
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Reads the text from the view, not the text argument. Blank input only shows a
                // toast and keeps the current list.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入商品编码/名称");
                } else {
                    ll_all.setVisibility(View.GONE);
                    list_view_search.setVisibility(View.VISIBLE);
                    showLoadingDialog();
                    pageIndex = 1;
                    searchGoods();
                }
                return false;
            }
        });
    }

    private void searchGoods() {
        // requestedPage records the page this request asks for, because pageIndex can change
        // before the callback runs. On success the list is cleared only for page 1, and on error
        // this value drives the rollback.
        final int requestedPage = pageIndex;
        // The search sends an empty categoryid and no goodsType, so it is not tied to the selected
        // category. Uri.encode escapes the key for the query string, and each page holds at most
        // 20 rows.
        HttpRequestUtils.httpGet(ConstantValue.getGoodsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&categoryid=&searchKey="
                + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view_search.stopRefresh();
                list_view_search.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestedPage == 1) { //第一页时清空旧数据
                    searchList.clear();
                }
                CallCenterGoodsRightBean callCenterGoodsRightBean = new Gson().fromJson(result, CallCenterGoodsRightBean.class);
                searchList.addAll(callCenterGoodsRightBean.getResultValue());
                // The empty check covers the whole accumulated list. So a later page that returns
                // nothing keeps load-more on, as long as earlier pages had rows.
                if (searchList.isEmpty()) {
                    list_view_search.setPullLoadEnable(false);
                    showEmptyView();
                } else {
                    list_view_search.setPullLoadEnable(true);
                    hideEmptyView();
                }
                // Freshly parsed beans carry only what the JSON holds. Any bean whose ID is in
                // checkedList is set checked here, before the adapter sees the list.
                markCheckedSearch();
                searchAdapter.setData(searchList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The rollback happens only when no later request has moved pageIndex in the
                // meantime. For example, if page 3 fails while pageIndex is still 3, it becomes 2,
                // so the next load-more asks for page 3 again. A failed page 1 leaves pageIndex at
                // 1.
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
            }
        });
    }

    /**
     * Only ever sets flags to true, so rows already marked stay marked. The nested scan costs the
     * size of rightList times the size of checkedList.
     */
    private void markCheckedRight() { //把已经选过的标记出来
        for (CallCenterGoodsRightBean.ResultValueBean resultValueBean : rightList) {
            for (CallCenterGoodsRightBean.ResultValueBean checkResultValueBean : checkedList) {
                if (resultValueBean.getID().equals(checkResultValueBean.getID())) {
                    resultValueBean.setChecked(true);
                }
            }
        }
    }

    private void markCheckedSearch() { //把搜索中已经选过的标记出来
        for (CallCenterGoodsRightBean.ResultValueBean resultValueBean : searchList) {
            for (CallCenterGoodsRightBean.ResultValueBean checkResultValueBean : checkedList) {
                if (resultValueBean.getID().equals(checkResultValueBean.getID())) {
                    resultValueBean.setChecked(true);
                }
            }
        }
    }

    private void loadGoods() {
        final int requestedPage = pageIndex;
        // categoryId is whatever the last category tap or category load set. goodsType is the
        // intent value.
        HttpRequestUtils.httpGet(ConstantValue.getGoodsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&categoryid="
                + categoryId + "&goodsType=" + goodsType + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view_right.stopRefresh();
                list_view_right.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestedPage == 1) { //第一页时清空旧数据
                    rightList.clear();
                }
                CallCenterGoodsRightBean callCenterGoodsRightBean = new Gson().fromJson(result, CallCenterGoodsRightBean.class);
                rightList.addAll(callCenterGoodsRightBean.getResultValue());
                // The category list shows img_nodata_right when empty, while search uses the
                // shared empty view.
                if (rightList.isEmpty()) {
                    list_view_right.setPullLoadEnable(false);
                    img_nodata_right.setVisibility(View.VISIBLE);
                } else {
                    list_view_right.setPullLoadEnable(true);
                    img_nodata_right.setVisibility(View.GONE);
                }
                markCheckedRight();
                rightAdapter.setData(rightList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
            }
        });
    }

    private void loadLeftCategories() {
        HttpRequestUtils.httpGet(ConstantValue.getGoodsCategorysUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&goodsType=" + goodsType, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CallCenterGoodsLeftBean callCenterGoodsLeftBean = new Gson().fromJson(result, CallCenterGoodsLeftBean.class);
                // leftList is replaced by the parsed list rather than refilled, so the category
                // tap handler reads the new list. When the list is empty, nothing is checked and
                // no goods request is made, so the previous categoryId and goods stay on screen.
                leftList = callCenterGoodsLeftBean.getResultValue();
                if (!leftList.isEmpty()) {
                    leftList.get(0).setCheck(true);
                    categoryId = leftList.get(0).getID();
                    leftAdapter.setData(leftList);
                    loadGoods();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog that onDelete shows, whether or not any categories arrived.
                hideLoadingDialog();
            }
        });
    }
}
