/*
 * Lets the user pick accessories, either by walking a category tree or by paging through keyword
 * search results, and returns the picks to the caller. Rows are fetched over HTTP into
 * categoryItems and searchItems and tagged with typeInt 2 for categories and 3 for selectable
 * accessories. They are shown in a ListView or an XListView, and only one of the two areas is
 * visible at a time. A horizontal breadcrumb RecyclerView records the category path and ends with
 * a "请选择" placeholder. Accessories toggled in either list collect in checkedItems, matched by ID;
 * the ticks are re-applied after every load, and the checked items are filtered by ID into the
 * result intent when the title's right text is tapped.
 */
package com.elneto.esh.activity.common;

import android.app.Activity;
import android.content.Intent;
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
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.AccessoryRecycleAdapter;
import com.elneto.esh.adapter.common.ChooseAccessoryAdapter;
import com.elneto.esh.adapter.common.SearchAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessoryNewResult;
import com.elneto.esh.domain.common.AccessorySearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own breadcrumb click listener through onItemClick3 and as the XListView pull
 * listener through onRefresh and onLoadMore.
 */
public class ChooseAccessoryParActivity extends BaseAnnotationActivity implements AccessoryRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_two_accessory_des;
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only accessory rows change the selection; tapping a category row replaces the
                // list with that category's children instead.
                if (categoryItems.get(position).getTypeInt() == 3) {
                    //没有一个添加进去
                    if (checkedItems.size() == 0) {
                        categoryItems.get(position).setChecked(true);
                        checkedItems.add(categoryItems.get(position));
                        chooseAdapter.notifyDataSetChanged();
                    } else {
                        //判断是否需要向集合中添加数据
                        for (int i = 0; i < checkedItems.size(); i++) {
                            // Toggle by ID: the first selected entry with the same ID is removed
                            // and the row unchecked, and the return skips the add below; tapping
                            // an already ticked accessory therefore drops it from checkedItems.
                            if (categoryItems.get(position).getID().equals(checkedItems.get(i).getID())) {
                                categoryItems.get(position).setChecked(false);
                                checkedItems.remove(i);
                                chooseAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        //集合中不存在该数据
                        categoryItems.get(position).setChecked(true);
                        // Reached only when no selected entry shares the row's ID, so this path
                        // never adds a second entry for one ID.
                        checkedItems.add(categoryItems.get(position));
                        chooseAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The tapped category's own ID selects the child level to load.
                    loadCategoryAccessories(userToken, categoryItems.get(position).getID());
                    AccessoryItemDetail accessoryItem = new AccessoryItemDetail();
                    accessoryItem.setName(categoryItems.get(position).getName());
                    // The crumb stores the parent's ID rather than the category's own, so tapping
                    // it later reloads the level where this category was listed.
                    accessoryItem.setID(categoryItems.get(position).getParentID());
                    // Inserting at size() - 1 keeps the placeholder last: [请选择] becomes [A, 请选择],
                    // then [A, B, 请选择].
                    breadcrumbs.add(breadcrumbs.size() - 1, accessoryItem);
                    // Scrolls to the placeholder at the end so the newest crumb stays in view.
                    mRecyclerView.scrollToPosition(breadcrumbs.size() - 1);
                    recycleAdapter.setItems(breadcrumbs);
                }
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions in this list are one ahead of searchItems indexes, so position 1
                // maps to searchItems index 0; every search row has typeInt 3, set in
                // loadSearchResults.
                if (searchItems.get(position - 1).getTypeInt() == 3) {
                    if (checkedItems.size() == 0) {
                        searchItems.get(position - 1).setChecked(true);
                        checkedItems.add(searchItems.get(position - 1));
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        // The same ID toggle as the category list, applied to searchItems and
                        // redrawn through searchAdapter.
                        for (int i = 0; i < checkedItems.size(); i++) {
                            //判断是否有集合中的data，如果有就删除如果没有就添加
                            if (searchItems.get(position - 1).getID().equals(checkedItems.get(i).getID())) {
                                searchItems.get(position - 1).setChecked(false);
                                checkedItems.remove(i);
                                searchAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        searchItems.get(position - 1).setChecked(true);
                        checkedItems.add(searchItems.get(position - 1));
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query returns to browsing at the root: the page counter and query
                // reset, the breadcrumbs go back to the lone placeholder, and category "0" is
                // reloaded.
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                queryText = "";
                initBreadcrumb();
                loadCategoryAccessories(userToken, "0");
                mImgNodata.setVisibility(View.GONE);
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //用户点击键盘上的搜索按钮后调用
                queryText = mSimpleSearchView.getQueryText();
                // An empty query only shows a hint; a non-empty one starts again from page 1 so
                // the new results replace the old ones.
                if (TextUtils.isEmpty(queryText)) {
                    CommonUtil.showToastText(mContext, "请输入配件编码/配件名称");
                } else {
                    pageIndex = 1;
                    loadSearchResults(queryText, pageIndex);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The stored service space ID is appended as the first value of every request URL.
        preferences = new Preferences(this);
        userToken = preferences.getServiceSpaceId();
        warehouseId = getIntent().getStringExtra("warehouseId");
        initialChecked = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");

        //设置选项之前的状态
        if (initialChecked != null) {
            // Accessories already chosen by the caller arrive under "checkedAccessoryFlag", are
            // marked checked and are seeded into checkedItems, so they appear ticked and are
            // returned again unless the user deselects them.
            for (AccessoryItemDetail item : initialChecked) {
                item.setChecked(true);
            }
            checkedItems.addAll(initialChecked);
        }
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        // Starts at category "0", the root level; initBreadcrumb uses recycleAdapter, which
        // initView creates, so initView has to run first.
        loadCategoryAccessories(userToken, "0");
        initBreadcrumb();
    }

    @Override
    public void initView() {
        tl.setBackVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // selectedResults is rebuilt on every tap, so an earlier attempt leaves nothing
                // behind.
                selectedResults.clear();
                for (AccessoryItemDetail item : checkedItems) {
                    // Only checked entries whose ID is not yet collected are kept, so two entries
                    // sharing an ID give one result.
                    if (item.isChecked()) {
                        //同一 ID 的配件只返回一次
                        if (!containsItemId(item, selectedResults)) {
                            selectedResults.add(item);
                        }
                    }
                }
                // With no picks the screen stays open and shows a hint instead of returning an
                // empty list.
                if (selectedResults.size() == 0) {
                    showToast("请选择配件");
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the picks from the "Data" extra with RESULT_OK.
                intent.putParcelableArrayListExtra("Data", selectedResults);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        chooseAdapter = new ChooseAccessoryAdapter(this);
        mListView.setAdapter(chooseAdapter);
        searchAdapter = new SearchAccessoryAdapter(this);
        mXListView.setAdapter(searchAdapter);
        // Pull-to-refresh and load-more both call back into this activity's onRefresh and
        // onLoadMore.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A horizontal layout lets the breadcrumb path scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        recycleAdapter = new AccessoryRecycleAdapter(mContext);
        mRecyclerView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(ChooseAccessoryParActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @BindView(R.id.ll_productInfo)
    LinearLayout mLlProductInfo;
    @BindView(R.id.xlist_view)
    XListView mXListView;
    @BindView(R.id.mSimpleSearchView)
    SimpleSearchView mSimpleSearchView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.img_nodata)
    ImageView mImgNodata;
    /**
     * Rows of the current category level, categories first and then accessories, replaced on every
     * category load.
     */
    private List<AccessoryItemDetail> categoryItems = new ArrayList<>();
    /**
     * Search rows gathered across pages; cleared only when page 1 loads.
     */
    private List<AccessoryItemDetail> searchItems = new ArrayList<>();
    /**
     * Sent as the workOrderId parameter of both requests.
     */
    private String workOrderId = "";
    /**
     * Current search page: onRefresh and new queries set it to 1 and onLoadMore adds 1; the
     * success handler reads this field rather than its page argument.
     */
    private static int pageIndex = 1;
    private ChooseAccessoryAdapter chooseAdapter;
    private SearchAccessoryAdapter searchAdapter;
    private Preferences preferences;
    private String userToken;
    private String warehouseId;

    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Category path shown in the RecyclerView; after initBreadcrumb the "请选择" placeholder is
     * always its last element.
     */
    List<AccessoryItemDetail> breadcrumbs = new ArrayList<>();
    private AccessoryRecycleAdapter recycleAdapter;
    //已选中的配件
    private List<AccessoryItemDetail> checkedItems = new ArrayList<>();
    /**
     * Built from checkedItems when the choice is confirmed; it is an ArrayList because it goes
     * into the intent as a parcelable list.
     */
    private ArrayList<AccessoryItemDetail> selectedResults;
    private String queryText;
    /**
     * Replaced in initData by the intent's list, which is null if the extra is absent.
     */
    private List<AccessoryItemDetail> initialChecked = new ArrayList<>();

    public ChooseAccessoryParActivity() {
        this.selectedResults = new ArrayList<AccessoryItemDetail>();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page with the same query; onSuccess appends the rows because pageIndex
        // is no longer 1.
        pageIndex += 1;
        loadSearchResults(queryText, pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadSearchResults(queryText, pageIndex);
    }


    /**
     * 设置面包屑的逻辑
     */
    private void initBreadcrumb() {
        // Resets the path to just the placeholder, marked checked, and pushes it to the adapter.
        breadcrumbs.clear();
        AccessoryItemDetail initAccessoryItem = new AccessoryItemDetail();
        initAccessoryItem.setName("请选择");
        initAccessoryItem.setChecked(true);
        breadcrumbs.add(initAccessoryItem);
        recycleAdapter.setItems(breadcrumbs);
    }

    /**
     * Builds the search URL with the query URL-encoded so spaces and symbols survive, then fetches
     * one page.
     */
    private void loadSearchResults(String queryValue, int page) {
        String waratimeId = workOrderId;
        StringBuffer sb = new StringBuffer();
        sb.append(ConstantValue.getOrgStockUrl).append(userToken)
                .append("&searchKey=").append(Uri.encode(queryValue))
                .append("&pageIndex=").append(page)
                .append("&workOrderId=").append(waratimeId)
                .append("&serviceNetWorkId=").append(getPreferences().getServiceNetworkId());
        showLoadingDialog();
        HttpRequestUtils.httpGet(sb.toString(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Page 1 replaces earlier results; later pages append.
                if (pageIndex == 1)
                    searchItems.clear();
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int resultCode = resultObject.getInt("ResultCode");
                    // ResultCode 0 means success; for any other code only page 1 reacts, by
                    // showing the no-data image.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        AccessorySearchBean searchBean = gson.fromJson(result, AccessorySearchBean.class);
                        List<AccessoryItemDetail> resultItems = searchBean.getResultValue();
                        if (resultItems != null) {
                            for (int i = 0; i < resultItems.size(); i++) {
                                // Every search row is marked 3 so the click handler treats it as
                                // selectable.
                                resultItems.get(i).setTypeInt(3);
                            }
                            searchItems.addAll(resultItems);
                            mImgNodata.setVisibility(View.GONE);
                            searchAdapter.setData(searchItems);
                            mXListView.setVisibility(View.VISIBLE);
                        }else{
                            // A null list on a later page keeps the rows already shown; only an
                            // empty first page swaps in the no-data image.
                            if (pageIndex == 1) {
                                mImgNodata.setVisibility(View.VISIBLE);
                                mXListView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (pageIndex == 1) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Rows parsed by Gson are new objects, so ticks from checkedItems are copied onto
                // them by ID before the adapter redraws.
                markCheckedSearchResults(checkedItems);
                searchAdapter.initViewMap(searchItems);
                // Both stop calls are made so that whichever of refresh or load-more started the
                // request is ended.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                searchAdapter.notifyDataSetChanged();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Loads one category level: id "0" is the root, any other id loads the children of that
     * category.
     */
    private void loadCategoryAccessories(String userToken, String id) {
        String waratimeId = workOrderId;
        StringBuffer sb = new StringBuffer();
        sb.append(ConstantValue.getOrgCategoryAndAccessoryListUrl).append(userToken).append("&categoryId=").append(id)
                .append("&workOrderId=").append(waratimeId).append("&warehouseId=").append(warehouseId).append("&serviceNetworkId=").append(getPreferences().getServiceNetworkId())
                .append("&queryType=1");
        showLoadingDialog();
        HttpRequestUtils.httpGet(sb.toString(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing, so a failed parse or a non-zero code leaves
                // categoryItems empty instead of holding the previous level.
                categoryItems.clear();
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int resultCode = resultObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        AccessoryNewResult accessoryNewResult = gson.fromJson(result, AccessoryNewResult.class);
                        List<AccessoryItemDetail> category = accessoryNewResult.getResultValue().getCategory();
                        List<AccessoryItemDetail> accessory = accessoryNewResult.getResultValue().getAccessory();
                        // Categories are added before accessories, so they list first.
                        if (category != null) {
                            for (int i = 0; i < category.size(); i++) {
                                category.get(i).setTypeInt(2);
                            }
                            categoryItems.addAll(category);
                        }
                        if (accessory != null) {
                            for (int i = 0; i < accessory.size(); i++) {
                                accessory.get(i).setTypeInt(3);
                            }
                            categoryItems.addAll(accessory);
                        }

                        // A level with neither categories nor accessories shows the no-data image
                        // in place of the list.
                        if (categoryItems != null && categoryItems.size() != 0) {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        } else {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        }
                        chooseAdapter.setData(categoryItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                markCheckedCategoryItems(checkedItems);
                chooseAdapter.initViewMap(categoryItems);
                chooseAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                // Each new level starts scrolled to the top.
                mListView.setSelection(0);
            }
        });
    }

    /**
     * Sets checked to true on each search row whose ID matches any selected entry; rows are never
     * unchecked here.
     */
    private void markCheckedSearchResults(List<AccessoryItemDetail> selectedValues) {
        for (AccessoryItemDetail searchItem : searchItems) {
            for (AccessoryItemDetail selectedValue : selectedValues) {
                if (searchItem.getID().equals(selectedValue.getID())) {
                    searchItem.setChecked(true);
                }
            }
        }
    }

    /**
     * 判断列表中是否已有相同 ID 的配件
     */
    private boolean containsItemId(AccessoryItemDetail categoryItems, List<AccessoryItemDetail> selectedResults) {
        // Linear scan by ID; an empty list returns false at once.
        if (selectedResults.size() > 0) {
            for (int i = 0; i < selectedResults.size(); i++) {
                AccessoryItemDetail resultItem = selectedResults.get(i);
                if (categoryItems.getID().equals(resultItem.getID())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The same ID matching as markCheckedSearchResults, applied to the current category level.
     */
    private void markCheckedCategoryItems(List<AccessoryItemDetail> selectedValues) {
        for (AccessoryItemDetail categoryItem : categoryItems) {
            for (AccessoryItemDetail selectedValue : selectedValues) {
                if (categoryItem.getID().equals(selectedValue.getID())) {
                    categoryItem.setChecked(true);
                }
            }
        }
    }


    /**
     * 点击面包屑的逻辑
     */
    @Override
    public void onItemClick3(int position) {
        //“请选择”占位项不响应点击
        if (breadcrumbs.get(position).getName().contains("请选择")) {
            return;
        }
        // Loads the level stored in the crumb's ID, which is the parent of the category the crumb
        // names.
        loadCategoryAccessories(userToken, breadcrumbs.get(position).getID());
        // Removes the tapped crumb and every crumb after it except the placeholder: with [A, B,
        // 请选择], tapping 0 clears indexes 0 to 1 and leaves [请选择], while tapping 1 leaves [A, 请选择].
        breadcrumbs.subList(position, breadcrumbs.size() - 1).clear();
        recycleAdapter.setItems(breadcrumbs);
        mRecyclerView.scrollToPosition(breadcrumbs.size() - 1);
    }

}
