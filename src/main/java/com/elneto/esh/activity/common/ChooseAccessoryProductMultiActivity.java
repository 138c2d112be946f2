/*
 * Lets the user pick several accessories from a warehouse, either by drilling through categories
 * or by a paged keyword search, and returns the picked rows to the caller. Category browsing fills
 * categoryList through loadCategory and shows it in mListView, while a breadcrumb bar in
 * mRecyclerView tracks the path. Searching fills accessoryList page by page through
 * loadAccessoryPage and shows it in mXListView. Both lists share checkedList: tapping a row of
 * type 3 toggles it in or out by accessory ID, and after each load the matching rows are ticked
 * again. The right title action returns checkedList as the "Data" extra with RESULT_OK.
 */
package com.elneto.esh.activity.common;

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

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.ChooseAccessoryProductMultiAdapter;
import com.elneto.esh.adapter.common.AccessoryRecycleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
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

import org.json.JSONObject;

/**
 * Breadcrumb taps arrive through onItemClick3, and the search list's pull gestures arrive through
 * onRefresh and onLoadMore.
 */
public class ChooseAccessoryProductMultiActivity extends BaseAnnotationActivity implements AccessoryRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {
    ListView mListView;
    RecyclerView mRecyclerView;
    SimpleSearchView mSimpleSearchView;
    LinearLayout mLlProductInfo;
    ImageView mImgNodata;
    TitleLayout tl;
    XListView mXListView;

    /**
     * Adapter for the category browser in mListView; accessoryAdapter below serves the search
     * results in mXListView.
     */
    private ChooseAccessoryProductMultiAdapter categoryAdapter;
    private ChooseAccessoryProductMultiAdapter accessoryAdapter;
    private List<OrganizeInventoryBean.ResultValueBean.Bean> categoryList = new ArrayList<>();
    private List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryList = new ArrayList<>();
    private AccessoryRecycleAdapter breadcrumbAdapter;
    /**
     * The path shown in the breadcrumb bar. resetBreadcrumb keeps a placeholder entry as its last
     * item, and new path entries are inserted just before it.
     */
    List<AccessoryItemDetail> breadcrumbList = new ArrayList<>();
    private String searchKey;
    /**
     * Static, so the search page index is shared by every instance of this activity. A new search,
     * a refresh or a cleared query sets it back to 1.
     */
    private static int currentPage = 1;
    private String warehouseId;
    /**
     * The current selection, which is returned to the caller. Rows are matched by accessory ID,
     * not by object identity.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> checkedList = new ArrayList<>();
    private List<OrganizeInventoryBean.ResultValueBean.Bean> initialCheckedList = new ArrayList<>();
    private ArrayList<AccessoryItemDetail> selectedItems = new ArrayList<>();

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //3.配件
                if (categoryList.get(position).getTypeInt() == 3) {
                    // Toggle rule: if the row's accessory ID is already in checkedList, the row is
                    // unchecked and removed; otherwise it is checked and appended. With an empty
                    // checkedList the loop below would find nothing, so this branch gives the same
                    // result as the fall-through.
                    if (checkedList.size() == 0) {
                        categoryList.get(position).setChecked(true);
                        checkedList.add(categoryList.get(position));
                        categoryAdapter.notifyDataSetChanged();
                    } else {
                        // Example: checkedList holds IDs [A, B] and the tapped row has ID B. The
                        // loop matches at i = 1, removes B and returns, leaving [A].
                        for (int i = 0; i < checkedList.size(); i++) {
                            if (categoryList.get(position).getAccessory().getID().equals(checkedList.get(i).getAccessory().getID())) {
                                categoryList.get(position).setChecked(false);
                                checkedList.remove(i);
                                categoryAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        categoryList.get(position).setChecked(true);
                        checkedList.add(categoryList.get(position));
                        categoryAdapter.notifyDataSetChanged();
                    }
                    //2.分类
                } else {
                    // Any row not of type 3 is treated as a category and its children are
                    // requested. The breadcrumb entry added for it stores the category's parent
                    // ID, so tapping that entry later reloads the level this category was listed
                    // in.
                    loadCategory(categoryList.get(position).getID());
                    AccessoryItemDetail item = new AccessoryItemDetail();
                    item.setName(categoryList.get(position).getName());
                    item.setID(categoryList.get(position).getParentID());
                    // Inserting at size - 1 keeps the placeholder last: [placeholder] becomes [A,
                    // placeholder], then [A, B, placeholder].
                    breadcrumbList.add(breadcrumbList.size() - 1, item);
                    mRecyclerView.scrollToPosition(breadcrumbList.size() - 1);
                    breadcrumbAdapter.setItems(breadcrumbList);
                }

            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The positions this list reports are one ahead of accessoryList indices, so
                // position 1 maps to index 0. The toggle rule is the same as in the category list.
                if (accessoryList.get(position - 1).getTypeInt() == 3) {
                    if (checkedList.size() == 0) {
                        accessoryList.get(position - 1).setChecked(true);
                        checkedList.add(accessoryList.get(position - 1));
                        accessoryAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < checkedList.size(); i++) {
                            if (accessoryList.get(position - 1).getAccessory().getID().equals(checkedList.get(i).getAccessory().getID())) {
                                accessoryList.get(position - 1).setChecked(false);
                                checkedList.remove(i);
                                accessoryAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        accessoryList.get(position - 1).setChecked(true);
                        checkedList.add(accessoryList.get(position - 1));
                        accessoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query switches back to category browsing from root ID "0", with a
                // fresh breadcrumb and the search page reset to 1.
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                currentPage = 1;
                searchKey = "";
                resetBreadcrumb();
                loadCategory("0");
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = mSimpleSearchView.getQueryText();
                // An empty query only shows a prompt and leaves the current view as it is.
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入配件编码/配件名称");
                } else {
                    // a new search always starts from the first page
                    currentPage = 1;
                    loadAccessoryPage(searchKey, currentPage);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        warehouseId = getIntent().getStringExtra("warehouseId");

        // The caller may pass earlier selections under "checkedAccessoryFlag". They are marked
        // checked and seeded into checkedList, so later loads show them ticked and the returned
        // list includes them. A missing extra leaves checkedList empty.
        initialCheckedList = (List<OrganizeInventoryBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedAccessoryFlag");
        if (initialCheckedList != null) {
            for (OrganizeInventoryBean.ResultValueBean.Bean item : initialCheckedList) {
                item.setChecked(true);
            }
            checkedList.addAll(initialCheckedList);
        }

        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);

        // Browsing starts at root category ID "0", and the breadcrumb is reset to its single
        // placeholder.
        loadCategory("0");
        resetBreadcrumb();

    }

    @Override
    public void initView() {
        // The back button is hidden. Closing opens MainActivity with fragment_type 3, and this
        // activity is not finished there.
        tl.setBackVisible(false).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Confirming needs at least one selection. When there is one, checkedList itself
                // goes into the result as a Serializable and the activity finishes.
                if (checkedList.size() == 0) {
                    showToast("请选择配件");
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Data", (Serializable) checkedList);
                    ChooseAccessoryProductMultiActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        categoryAdapter = new ChooseAccessoryProductMultiAdapter(this);
        mListView.setAdapter(categoryAdapter);

        accessoryAdapter = new ChooseAccessoryProductMultiAdapter(this);
        mXListView.setAdapter(accessoryAdapter);
        // Pull-to-refresh and load-more both call back into onRefresh and onLoadMore below through
        // the listener registered next.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        breadcrumbAdapter = new AccessoryRecycleAdapter(mContext);
        mRecyclerView.setAdapter(breadcrumbAdapter);
        breadcrumbAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_accessory_product_multi;
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onLoadMore() {
        // Advances the shared page and fetches it with the current searchKey. Because the page is
        // no longer 1, the response is appended rather than replacing the list.
        currentPage++;
        loadAccessoryPage(searchKey, currentPage);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the next successful response clear accessoryList before adding results.
        currentPage = 1;
        loadAccessoryPage(searchKey, currentPage);
    }


    /**
     * Rebuilds the breadcrumb as a single checked placeholder entry, which is the entry
     * onItemClick3 ignores taps on.
     */
    private void resetBreadcrumb() {
        breadcrumbList.clear();
        AccessoryItemDetail item = new AccessoryItemDetail();
        item.setName("请选择");
        item.setChecked(true);
        breadcrumbList.add(item);
        breadcrumbAdapter.setItems(breadcrumbList);
    }

    /**
     * Ticks every category-list row whose accessory ID appears in the given list. Rows without an
     * accessory, such as categories, are skipped by the null check. It only sets flags to true and
     * never clears them.
     */
    private void markCheckedCategories(List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryResults) {
        for (OrganizeInventoryBean.ResultValueBean.Bean item : categoryList) {
            for (OrganizeInventoryBean.ResultValueBean.Bean checkedItem : accessoryResults) {
                if (item.getAccessory() != null && item.getAccessory().getID().equals(checkedItem.getAccessory().getID())) {
                    item.setChecked(true);
                }
            }
        }
    }

    private void loadAccessoryPage(String key, int page) {
        // The query combines the service space and network from preferences, the warehouse, the
        // URL-encoded key, the page index and a fixed page size of 20.
        String url = ConstantValue.getOrgStockUrl + getPreferences()
                .getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId()
                + "&warehouseid=" + warehouseId + "&searchkey=" + Uri.encode(key) + "&pageIndex=" + page + "&pageSize=" + 20;
        showLoadingDialog();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // The callback reads the shared currentPage rather than the page argument. On page
                // 1 the old results are dropped, so a new search or refresh replaces the list.
                if (currentPage == 1) {
                    accessoryList.clear();
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    //成功
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        OrganizeInventoryBean organizeInventoryBean = gson.fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryResults = organizeInventoryBean.getResultValue().getAccessoryStock();
                        if (accessoryResults != null && !accessoryResults.isEmpty()) {
                            for (int i = 0; i < accessoryResults.size(); i++) {
                                // All search results are tagged type 3, so tapping them toggles
                                // selection.
                                accessoryResults.get(i).setTypeInt(3);
                            }
                            accessoryList.addAll(accessoryResults);
                            mImgNodata.setVisibility(View.GONE);
                            accessoryAdapter.setData(accessoryList);
                            mXListView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty page after the first leaves the rows already loaded
                            // visible. Only an empty first page, or an error code on page 1, shows
                            // the no-data image.
                            if (currentPage == 1) {
                                mImgNodata.setVisibility(View.VISIBLE);
                                mXListView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (currentPage == 1) {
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
                hideLoadingDialog();
                // Re-applies the ticks from checkedList to the loaded rows, rebuilds the adapter's
                // view map and ends both pull indicators before redrawing.
                markCheckedAccessories(checkedList);
                accessoryAdapter.initViewMap(accessoryList);
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                accessoryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Matches by accessory ID with a nested loop, so n loaded rows and m selected rows take n × m
     * comparisons. Like markCheckedCategories, it only ever sets flags to true.
     */
    private void markCheckedAccessories(List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryResults) {
        for (OrganizeInventoryBean.ResultValueBean.Bean item : accessoryList) {
            for (OrganizeInventoryBean.ResultValueBean.Bean checkedItem : accessoryResults) {
                if (item.getAccessory().getID().equals(checkedItem.getAccessory().getID())) {
                    item.setChecked(true);
                }
            }
        }
    }

    /**
     * Fetches one category level: the child categories of categoryID followed by the accessories
     * stocked under it, both placed in categoryList for mListView.
     */
    private void loadCategory(String categoryID) {
        String url = ConstantValue.getStockCategoryAndAccessoryListUrl + getPreferences()
                .getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&warehouseId=" + warehouseId + "&categoryId=" + categoryID + "&queryType=1";
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared on any successful response, before its result code is
                // checked.
                categoryList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    //成功
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        OrganizeInventoryBean organizeInventoryBean = gson.fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> categoryResults = organizeInventoryBean.getResultValue().getCategory();
                        List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryResults = organizeInventoryBean.getResultValue().getAccessoryStock();
                        // Categories are tagged type 2 and accessories type 3, and they are
                        // appended in that order, so subcategories appear above accessories. The
                        // type decides whether a tap drills down or toggles the selection.
                        if (categoryResults != null) {
                            for (int i = 0; i < categoryResults.size(); i++) {
                                categoryResults.get(i).setTypeInt(2);
                            }
                            categoryList.addAll(categoryResults);
                        }
                        if (accessoryResults != null) {
                            for (int i = 0; i < accessoryResults.size(); i++) {
                                accessoryResults.get(i).setTypeInt(3);
                            }
                            categoryList.addAll(accessoryResults);
                        }

                        if (categoryList == null || categoryList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        }
                        categoryAdapter.setData(categoryList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Restores the ticks from checkedList, rebuilds the view map and jumps the list
                // back to its top row for the new level.
                markCheckedCategories(checkedList);
                categoryAdapter.initViewMap(categoryList);
                categoryAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                mListView.setSelection(0);
            }
        });
    }

    @Override
    public void onItemClick3(int position) {
        // The placeholder entry is not a level to return to, so taps on it do nothing.
        if (breadcrumbList.get(position).getName().contains("请选择")) {
            return;
        }
        loadCategory(breadcrumbList.get(position).getID());
        // Removes the tapped entry and every entry after it, up to but not including the
        // placeholder. Example: with [A, B, C, placeholder], a tap on B (position 1) clears
        // indices 1 and 2, leaving [A, placeholder]. Meanwhile loadCategory fetches B's stored ID,
        // which is the parent level where B was listed.
        breadcrumbList.subList(position, breadcrumbList.size() - 1).clear();
        breadcrumbAdapter.setItems(breadcrumbList);
        mRecyclerView.scrollToPosition(breadcrumbList.size() - 1);
    }

}
