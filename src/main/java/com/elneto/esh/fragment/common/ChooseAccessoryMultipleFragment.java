/*
 * Lets the user browse accessory categories level by level, or search accessories by code or name,
 * and tick several accessories into the hosting activity's shared checkedAccessories list.
 * Browsing fills mListView from loadAccessoryList for the current categoryId. A horizontal
 * breadcrumb in mRecyclerView grows when the user drills in and is cut back when a breadcrumb
 * entry is tapped. Search fills mXListView page by page from loadSearchResults. Both lists share
 * one adapter and one items list, so each load replaces or extends the same rows. Checked marks
 * sit on the items but are rebuilt from the shared list by syncCheckedState when a request
 * finishes and when the fragment becomes visible.
 */
package com.elneto.esh.fragment.common;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryMultipleActivity;
import com.elneto.esh.adapter.common.AccessoryRecycleAdapter;
import com.elneto.esh.adapter.common.ChooseAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessoryNewResult;
import com.elneto.esh.domain.common.AccessorySearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the breadcrumb adapter's click listener through onItemClick3, and as the XListView's
 * pull listener through onRefresh and onLoadMore, which drive search paging.
 */
public class ChooseAccessoryMultipleFragment extends BaseAnnotationFragment implements AccessoryRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {

    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefresh_choose_net)
    SmartRefreshLayout mRefreshChooseNet;
    @BindView(R.id.mXListView)
    XListView mXListView;
    @BindView(R.id.mSimpleSearchView)
    SimpleSearchView mSimpleSearchView;
    @BindView(R.id.mLl_product_info)
    LinearLayout mLlProductInfo;
    @BindView(R.id.mImg_nodata)
    ImageView mImgNodata;
    /**
     * Category whose child categories and accessories loadAccessoryList fetches; "0" is used for
     * the root level.
     */
    private String categoryId;
    private Preferences preferences;
    /**
     * Search page number. It is static, so every instance of this fragment shares it, and stale
     * search responses are checked against it.
     */
    private static int pageIndex = 1;
    /**
     * Current search text; it is set to empty when the search box is cleared.
     */
    private String searchKey;
    /**
     * The same adapter instance serves both mListView and mXListView, and both show items.
     */
    private ChooseAccessoryAdapter listAdapter;
    private AccessoryRecycleAdapter pathAdapter;
    /**
     * Rows currently shown. When browsing, categories (type 2) come first, then accessories (type
     * 3); when searching, there are only accessories (type 3).
     */
    private List<AccessoryItemDetail> items = new ArrayList<>();
    /**
     * Breadcrumb entries. The last one is always the "请选择" placeholder. Each earlier entry stores
     * the parent ID of the category it names, so tapping it reloads the level where that category
     * was listed.
     */
    List<AccessoryItemDetail> categoryPath = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_accessory;
    }


    @Override
    public void addListneer() {
        //设置列表监听事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 3 rows are accessories and toggle their checked state; any other type is a
                // category and is opened.
                if (items.get(position).getTypeInt() == 3) {
                    // With nothing checked yet there is nothing to compare against, so the row is
                    // simply checked and added.
                    if (ChooseAccessoryMultipleActivity.checkedAccessories.size() == 0) {
                        items.get(position).setChecked(true);
                        ChooseAccessoryMultipleActivity.checkedAccessories.add(items.get(position));
                        listAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Matching is by ID rather than by object, because every load parses new
                    // instances, so the shared list can hold objects from an earlier load or from
                    // search. A match means the row was checked, so it is unchecked and that entry
                    // is removed.
                    for (int i = 0; i < ChooseAccessoryMultipleActivity.checkedAccessories.size(); i++) {
                        if (items.get(position).getID().equals(ChooseAccessoryMultipleActivity.checkedAccessories.get(i).getID())) {
                            items.get(position).setChecked(false);
                            ChooseAccessoryMultipleActivity.checkedAccessories.remove(i);
                            listAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // No entry matched, so the row becomes checked and joins the shared list.
                    items.get(position).setChecked(true);
                    ChooseAccessoryMultipleActivity.checkedAccessories.add(items.get(position));
                    listAdapter.notifyDataSetChanged();
                } else {
                    // Opening a category: it becomes the current level and its contents are
                    // requested.
                    categoryId = items.get(position).getID();
                    showLoadDialog();
                    loadAccessoryList();

                    // The new entry goes just before the trailing placeholder. For example, from
                    // [请选择], tapping category A gives [A, 请选择]; tapping B inside A then gives [A,
                    // B, 请选择]. The entry keeps A's parent ID, so tapping it later leads back to
                    // the level that listed A.
                    AccessoryItemDetail path = new AccessoryItemDetail();
                    path.setName(items.get(position).getName());
                    path.setID(items.get(position).getParentID());
                    categoryPath.add(categoryPath.size() - 1, path);
                    // Scrolls so the end of the breadcrumb, where the placeholder sits, stays in
                    // view.
                    mRecyclerView.scrollToPosition(categoryPath.size() - 1);
                    pathAdapter.setItems(categoryPath);
                }
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // XListView 的头部占了第一个位置
                if (items.get(position - 1).getTypeInt() == 3) {
                    if (ChooseAccessoryMultipleActivity.checkedAccessories.size() == 0) {
                        items.get(position - 1).setChecked(true);
                        ChooseAccessoryMultipleActivity.checkedAccessories.add(items.get(position - 1));
                        listAdapter.notifyDataSetChanged();
                        return;
                    }
                    for (int i = 0; i < ChooseAccessoryMultipleActivity.checkedAccessories.size(); i++) {
                        if (items.get(position - 1).getID().equals(ChooseAccessoryMultipleActivity.checkedAccessories.get(i).getID())) {
                            items.get(position - 1).setChecked(false);
                            ChooseAccessoryMultipleActivity.checkedAccessories.remove(i);
                            listAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    items.get(position - 1).setChecked(true);
                    ChooseAccessoryMultipleActivity.checkedAccessories.add(items.get(position - 1));
                    listAdapter.notifyDataSetChanged();
                }
            }
        });

        // Clearing the query leaves search mode. The category list comes back, the search page and
        // key are reset, and browsing restarts at the root with a fresh breadcrumb.
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                searchKey = "";
                resetCategoryPath();
                categoryId = "0";
                showLoadDialog();
                loadAccessoryList();
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Read from the view rather than from the query argument. An empty value shows a
                // prompt toast and sends no request.
                searchKey = mSimpleSearchView.getQueryText();

                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入配件编码/配件名称");
                    return false;
                }
                showLoadDialog();
                // Starts again from page 1, so a new query replaces the earlier results.
                pageIndex = 1;
                loadSearchResults(searchKey, pageIndex);

                return false;
            }

        });
        // Only pull-to-refresh is active here, because load more is switched off in initView; a
        // refresh reloads the current category level.
        mRefreshChooseNet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAccessoryList();
            }
        });
    }

    @Override
    public void initData() {
        // Preferences must exist before the first load, because the request URL reads the service
        // space ID from it.
        preferences = new Preferences(mContext);
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        // Starts at the root level, with the category list shown and the search list hidden.
        categoryId = "0";
        showLoadDialog();
        loadAccessoryList();
        // Relies on pathAdapter from initView; the breadcrumb starts as just the placeholder.
        resetCategoryPath();
    }

    @Override
    public void initView() {

        //mListView 初始化
        listAdapter = new ChooseAccessoryAdapter(mContext);
        mListView.setAdapter(listAdapter);
        // Because both lists share listAdapter, switching between browsing and search only changes
        // which list is visible.
        mXListView.setAdapter(listAdapter);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);


        //mRecyclerView 初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal, so the breadcrumb reads left to right.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        pathAdapter = new AccessoryRecycleAdapter(mContext);
        mRecyclerView.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener(this);

        mRefreshChooseNet.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshChooseNet.setRefreshFooter(new ClassicsFooter(mContext));
        // Category levels are requested without a page number, so paging exists only for search.
        mRefreshChooseNet.setEnableLoadMore(false);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // On becoming visible, the checked marks are rebuilt from the shared list, whose contents
        // other code can change. This step is skipped while listAdapter is still null.
        if (isVisibleToUser) {
            if (listAdapter != null) {
                syncCheckedState(ChooseAccessoryMultipleActivity.checkedAccessories);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 搜索结果加载更多
     */
    @Override
    public void onLoadMore() {
        // Requests the next page for the current searchKey. The response is appended because
        // pageIndex is no longer 1.
        pageIndex++;
        loadSearchResults(searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response replace the current rows.
        pageIndex = 1;
        loadSearchResults(searchKey, pageIndex);
    }

    /**
     * Rebuilds the breadcrumb as a single checked placeholder entry with no ID; onItemClick3
     * ignores taps on it.
     */
    private void resetCategoryPath() {
        categoryPath.clear();
        AccessoryItemDetail path = new AccessoryItemDetail();
        path.setName("请选择");
        path.setChecked(true);
        categoryPath.add(path);
        pathAdapter.setItems(categoryPath);
    }

    /**
     * 加载配件分类列表
     */
    private void loadAccessoryList() {

        // Fetches one whole level: the child categories and accessories of categoryId for the
        // current service space and the activity's work order.
        HttpRequestUtils.httpGet(ConstantValue.getCategoryAndAccessoryListUrl + preferences.getServiceSpaceId() + "&categoryId=" + categoryId + "&workOrderId=" + ChooseAccessoryMultipleActivity.workOrderId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Re-applies checked marks to whatever items now holds, then ends the loading
                // dialog and any pull-refresh animation.
                super.onFinished();
                syncCheckedState(ChooseAccessoryMultipleActivity.checkedAccessories);
                listAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                mRefreshChooseNet.finishRefresh();
                mRefreshChooseNet.finishLoadMore();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Cleared before parsing, so a reply with a non-zero ResultCode or a parse error
                // leaves no rows behind.
                items.clear();
                try {
                    int code = new JSONObject(json).getInt("ResultCode");
                    // The lists are parsed only when ResultCode is 0.
                    if (code == 0) {
                        AccessoryNewResult result = new Gson().fromJson(json, AccessoryNewResult.class);
                        List<AccessoryItemDetail> categorys = result.getResultValue().getCategory();
                        List<AccessoryItemDetail> accessorys = result.getResultValue().getAccessory();
                        // Either list may be null. The type tags set here drive the click handler:
                        // 2 for categories, 3 for accessories.
                        if (categorys != null) {
                            for (int i = 0; i < categorys.size(); i++) {
                                categorys.get(i).setTypeInt(2);
                            }
                            items.addAll(categorys);
                        }
                        if (accessorys != null) {
                            for (int i = 0; i < accessorys.size(); i++) {
                                accessorys.get(i).setTypeInt(3);
                            }
                            items.addAll(accessorys);
                        }
                        // An empty level hides the list and the refresh layout and shows the
                        // no-data image instead.
                        if (items == null || items.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            mRefreshChooseNet.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                            mRefreshChooseNet.setVisibility(View.VISIBLE);
                        }
                        listAdapter.setData(items);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载搜索的内容
     */
    private void loadSearchResults(final String searchKey, final int pageIndex) {
        // searchKey is URI-encoded because it is free text typed by the user.
        HttpRequestUtils.httpGet(ConstantValue.searchAccessoryListUrl + preferences.getServiceSpaceId() + "&searchKey=" + Uri.encode(searchKey) + "&pageIndex=" + pageIndex + "&workOrderId=" + ChooseAccessoryMultipleActivity.workOrderId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                syncCheckedState(ChooseAccessoryMultipleActivity.checkedAccessories);
                listAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The parameters shadow the fields, and comparing them drops a response for an
                // older page or query. For example, page 1 of "abc" arriving after the user has
                // already submitted "abd" is ignored.
                if (pageIndex != ChooseAccessoryMultipleFragment.pageIndex || !TextUtils.equals(searchKey, ChooseAccessoryMultipleFragment.this.searchKey)) {
                    return;
                }
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Page 1 replaces the rows; later pages append to them.
                if (ChooseAccessoryMultipleFragment.pageIndex == 1) {
                    items.clear();
                }
                try {
                    int code = new JSONObject(result).getInt("ResultCode");
                    if (code == 0) {
                        AccessorySearchBean accessorySearchBean = new Gson().fromJson(result, AccessorySearchBean.class);
                        List<AccessoryItemDetail> accessories = accessorySearchBean.getResultValue();
                        // A null list on page 1 shows the no-data image. On later pages it leaves
                        // the rows already loaded as they are.
                        if (accessories != null) {
                            for (int i = 0; i < accessories.size(); i++) {
                                accessories.get(i).setTypeInt(3);
                            }
                            items.addAll(accessories);
                            mImgNodata.setVisibility(View.GONE);
                            listAdapter.setData(items);
                            mXListView.setVisibility(View.VISIBLE);
                        } else {
                            //如果第一页就没有数据，则显示无数据的画面
                            if (ChooseAccessoryMultipleFragment.pageIndex == 1) {
                                mImgNodata.setVisibility(View.VISIBLE);
                                mXListView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A non-zero ResultCode is handled the same way as an empty result.
                        if (ChooseAccessoryMultipleFragment.pageIndex == 1) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * For each row, unchecks it, then checks it again if any entry in checkedList has the same ID.
     * Each row needs a non-null ID, and the work grows with rows times checked entries.
     */
    private void syncCheckedState(List<AccessoryItemDetail> checkedList) {
        for (AccessoryItemDetail item : items) {
            item.setChecked(false);
            for (AccessoryItemDetail itemdetail : checkedList) {
                if (item.getID().equals(itemdetail.getID())) {
                    item.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onItemClick3(int position) {
        // The placeholder has nothing to load, so tapping it does nothing.
        if (categoryPath.get(position).getName().contains("请选择")) {
            return;
        }
        // The entry's ID is the parent of the category it names, so this reloads the level that
        // listed that category.
        categoryId = categoryPath.get(position).getID();
        showLoadDialog();
        loadAccessoryList();
        // 去掉点击位置之后的路径，保留最后的“请选择”
        categoryPath.subList(position, categoryPath.size() - 1).clear();
        pathAdapter.setItems(categoryPath);
        mRecyclerView.scrollToPosition(categoryPath.size() - 1);

    }


}
