/*
 * Lets the user browse a tree of accessory categories, or search accessories by keyword, tick
 * accessories and return the ticked ones to the caller. initData loads the root category "0" into
 * the category list. Clicking a category loads its children and pushes a breadcrumb; clicking an
 * accessory (type 3) toggles it in the shared selectedIds list. Keyword searches fill a paged
 * pull-to-refresh list through searchAccessories. After each load, the onFinished callbacks
 * re-mark items whose ID is already in selectedIds. The title's right text returns the checked
 * items as the "Data" extra with RESULT_OK.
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
import com.elneto.esh.adapter.common.AccessoryRecycleAdapter;
import com.elneto.esh.adapter.common.ChooseAccessoryCategoryNumAdapter;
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

public class ChooseAccessoryCategoryNumActivity extends BaseAnnotationActivity implements AccessoryRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {
    /**
     * Static, so every instance of this activity shares one page counter. The search callback
     * reads it through the class name, because the searchAccessories parameter hides it.
     */
    private static int pageIndex = 1;
    ListView mListView;

    RecyclerView mRecyclerView;
    XListView mXListView;
    SimpleSearchView mSimpleSearchView;
    LinearLayout mLlProductInfo;
    ImageView mImgNodata;
    TitleLayout tl;
    private ChooseAccessoryCategoryNumAdapter categoryAdapter;
    /**
     * Holds the current level: categories marked type 2, followed by accessories marked type 3.
     */
    private List<AccessoryItemDetail> categoryItems = new ArrayList<>();
    private AccessoryRecycleAdapter breadcrumbAdapter;
    /**
     * 搜索结果
     */
    private List<AccessoryItemDetail> searchResults = new ArrayList<>();
    private String searchKeyword;
    private String userToken;
    private String workOrderId = "";
    private String warehouseId;
    private Preferences preferences;
    /**
     * The last entry is always the "请选择" placeholder; each level the user enters is inserted just
     * before it.
     */
    List<AccessoryItemDetail> breadcrumbList = new ArrayList<>();
    private ChooseAccessoryCategoryNumAdapter searchAdapter;
    private List<AccessoryItemDetail> checkedAccessories = new ArrayList<>();
    /**
     * Rebuilt on each "完成" press, and declared as ArrayList because putParcelableArrayListExtra
     * needs that type.
     */
    private ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<>();
    /**
     * Holds the chosen item objects themselves; both lists add and remove entries here, matching
     * them by getID.
     */
    private List<AccessoryItemDetail> selectedIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {

        return R.layout.activity_choose_spare_parts_category;
    }

    @Override
    public void initView() {
        // Closing opens MainActivity but does not finish this activity.
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                //关闭
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                //完成
                selectedAccessories.clear();
                // Keeps only checked entries and skips any whose ID is already collected. If
                // selectedIds holds two checked objects with ID "7", only the first is returned.
                for (int i = 0; i < selectedIds.size(); i++) {
                    if (selectedIds.get(i).isChecked()) {
                        if (!containsItem(selectedIds.get(i), selectedAccessories)) {
                            selectedAccessories.add(selectedIds.get(i));
                        }
                    }
                }
                // With nothing checked, a toast is shown and the activity stays open with no
                // result set.
                if (selectedAccessories.size() == 0) {
                    showToast("请选择配件");
                    return;
                }
                //返回选择的配件
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("Data", selectedAccessories);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //配件分类列表list
        categoryAdapter = new ChooseAccessoryCategoryNumAdapter(this);
        mListView.setAdapter(categoryAdapter);

        //配件分类搜索list
        searchAdapter = new ChooseAccessoryCategoryNumAdapter(this);
        mXListView.setAdapter(searchAdapter);
        // Both gestures report to this activity, which runs onRefresh (page 1) or onLoadMore (next
        // page).
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);

        //水平滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A horizontal layout lays the breadcrumbs out in one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        breadcrumbAdapter = new AccessoryRecycleAdapter(mContext);
        mRecyclerView.setAdapter(breadcrumbAdapter);
        breadcrumbAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        preferences = new Preferences(this);
        // This value is placed in the request URLs directly after each URL constant.
        userToken = preferences.getServiceSpaceId();
        warehouseId = getIntent().getStringExtra("warehouseId");
        workOrderId = getIntent().getStringExtra("workOrderIdFlag");
        // Accessories passed back in by the caller start as checked and enter selectedIds. The
        // mark methods can then tick them again in freshly loaded lists.
        checkedAccessories = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");
        if (checkedAccessories != null) {
            //如果选择过配件，则再次进来配件为选中状态
            for (AccessoryItemDetail item : checkedAccessories) {
                item.setChecked(true);
            }
            selectedIds.addAll(checkedAccessories);
        }

        //显示配件分类
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        // "0" is used as the root category id; the same call runs again when the search text is
        // deleted.
        loadCategories(userToken, "0");
        // Relies on breadcrumbAdapter already existing, since resetBreadcrumb pushes the list to
        // it.
        resetBreadcrumb();
    }

    @Override
    public void addListneer() {
        /**
         * 点击分类加载配件条目或者分类
         */
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 3 is the mark loadCategories gives accessories, so only accessories toggle;
                // any other row is a category to enter.
                if (categoryItems.get(position).getTypeInt() == 3) {//是多选
                    // With an empty selection there is nothing to match, so the item is checked
                    // and added at once.
                    if (selectedIds.size() == 0) {
                        categoryItems.get(position).setChecked(true);
                        selectedIds.add(categoryItems.get(position));
                        categoryAdapter.notifyDataSetChanged();
                    } else {
                        // Matching is by ID, not object identity. A reloaded copy of an accessory
                        // that was ticked earlier still unticks it, and the stored entry is
                        // removed.
                        for (int i = 0; i < selectedIds.size(); i++) {
                            if (categoryItems.get(position).getID().equals(selectedIds.get(i).getID())) {
                                //取消选择
                                categoryItems.get(position).setChecked(false);
                                selectedIds.remove(i);
                                categoryAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        categoryItems.get(position).setChecked(true);
                        selectedIds.add(categoryItems.get(position));
                        categoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    //点击类目加载配件列表
                    loadCategories(userToken, categoryItems.get(position).getID());
                    //更新条目
                    AccessoryItemDetail item = new AccessoryItemDetail();
                    item.setName(categoryItems.get(position).getName());
                    item.setID(categoryItems.get(position).getParentID());
                    // Inserting at size()-1 keeps the placeholder last: [A, 请选择] becomes [A, B,
                    // 请选择].
                    breadcrumbList.add(breadcrumbList.size() - 1, item);
                    mRecyclerView.scrollToPosition(breadcrumbList.size() - 1);
                    breadcrumbAdapter.setItems(breadcrumbList);
                }
            }
        });

        /**
         * 点击搜索结果加载配件条目
         */
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is offset by one because the list's header row takes position 0.
                // Search results are all typed 3, so each tap toggles a selection.
                if (searchResults.get(position - 1).getTypeInt() == 3) {
                    //是多选
                    if (selectedIds.size() == 0) {
                        searchResults.get(position - 1).setChecked(true);
                        selectedIds.add(searchResults.get(position - 1));
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < selectedIds.size(); i++) {
                            if (searchResults.get(position - 1).getID().equals(selectedIds.get(i).getID())) {
                                //取消选择
                                searchResults.get(position - 1).setChecked(false);
                                selectedIds.remove(i);
                                searchAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        searchResults.get(position - 1).setChecked(true);
                        selectedIds.add(searchResults.get(position - 1));
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        /**
         * 清除搜索关键字
         */
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query returns to the category view at the root and resets paging,
                // so the next search starts at page 1.
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                searchKeyword = "";
                resetBreadcrumb();//清空面包屑
                loadCategories(userToken, "0");
                mImgNodata.setVisibility(View.GONE);
            }
        });

        /**
         * 搜索配件关键字
         */
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKeyword = mSimpleSearchView.getQueryText();
                // An empty query only shows a toast, and the current list stays as it is.
                if (TextUtils.isEmpty(searchKeyword)) {
                    CommonUtil.showToastText(mContext, "请输入配件编码/配件名称");
                } else {
                    // A new keyword always starts again from the first page.
                    pageIndex = 1;
                    searchAccessories(searchKeyword, pageIndex);
                }
                // Returning false leaves the event unconsumed for the search view.
                return false;
            }
        });
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh and load-more reuse the last submitted keyword.
        pageIndex = 1;
        searchAccessories(searchKeyword, pageIndex);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The counter moves forward before the request is sent, so the callback sees the new page
        // number.
        pageIndex++;
        searchAccessories(searchKeyword, pageIndex);
    }

    /**
     * 重置面包屑
     */
    private void resetBreadcrumb() {
        // The placeholder has a name but no ID; onItemClick3 recognises it by name and ignores
        // taps on it.
        breadcrumbList.clear();
        AccessoryItemDetail breadcrumbItem = new AccessoryItemDetail();
        breadcrumbItem.setName("请选择");
        breadcrumbItem.setChecked(true);
        breadcrumbList.add(breadcrumbItem);
        breadcrumbAdapter.setItems(breadcrumbList);
    }

    /**
     * 搜索配件
     */
    private void searchAccessories(String searchKeyword, int pageIndex) {
        // The keyword is URL-encoded; the page number, work order, warehouse and service network
        // ids are appended as raw strings.
        String url = ConstantValue.searchStockAccessoryListUrl + userToken + "&searchKey=" + Uri.encode(searchKeyword) + "&pageIndex=" + pageIndex + "&workOrderId=" + workOrderId + "&warehouseId=" + warehouseId + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&queryType=" + 1;
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Page 1 clears the old results before the new ones are appended; later pages
                // append to what is already there.
                if (ChooseAccessoryCategoryNumActivity.pageIndex == 1) {
                    searchResults.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 marks success; any other code shows the empty image, but only
                    // on page 1.
                    if (resultCode == 0) {
                        AccessorySearchBean accessorySearchBean = new Gson().fromJson(response, AccessorySearchBean.class);
                        List<AccessoryItemDetail> resultValues = accessorySearchBean.getResultValue();
                        if (resultValues != null) {
                            for (int i = 0; i < resultValues.size(); i++) {
                                // Each result is marked type 3 so it can be ticked. Its server
                                // count moves into holdenCount, and count starts at 1.
                                resultValues.get(i).setTypeInt(3);
                                resultValues.get(i).setHoldenCount(resultValues.get(i).getCount());
                                resultValues.get(i).setCount(1);
                            }
                            searchResults.addAll(resultValues);
                            mImgNodata.setVisibility(View.GONE);
                            searchAdapter.setData(searchResults);
                            mXListView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty later page keeps the rows already shown; only an empty
                            // first page switches to the no-data image.
                            if (ChooseAccessoryCategoryNumActivity.pageIndex == 1) {
                                mImgNodata.setVisibility(View.VISIBLE);
                                mXListView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (ChooseAccessoryCategoryNumActivity.pageIndex == 1) {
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
                // Parsed results are new objects with checked unset, so they are ticked again from
                // selectedIds by ID.
                markCheckedCategories(selectedIds);

                searchAdapter.initViewMap(searchResults);
                // Both indicators are stopped, since the callback does not know whether a refresh
                // or a load-more started the request.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                searchAdapter.notifyDataSetChanged();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 获取配件分类条目
     */
    private void loadCategories(String token, String categoryId) {
        String url = ConstantValue.getStockCategoryAndAccessoryListUrl + token + "&categoryId=" + categoryId + "&workOrderId=" + workOrderId + "&warehouseId=" + warehouseId + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&queryType=" + 1;
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Cleared before parsing, so the old level disappears even when the response
                // cannot be parsed.
                categoryItems.clear();
                try {
                    JSONObject jasonObject = new JSONObject(response);
                    int resultCode = jasonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        AccessoryNewResult accessoryNewResult = new Gson().fromJson(response, AccessoryNewResult.class);
                        List<AccessoryItemDetail> category = accessoryNewResult.getResultValue().getCategory();
                        List<AccessoryItemDetail> accessory = accessoryNewResult.getResultValue().getAccessory();
                        if (category != null) {
                            for (int i = 0; i < category.size(); i++) {
                                // Categories are marked type 2 and listed before the accessories
                                // of the same level.
                                category.get(i).setTypeInt(2);
                            }
                            categoryItems.addAll(category);
                        }
                        if (accessory != null) {
                            for (int i = 0; i < accessory.size(); i++) {
                                accessory.get(i).setTypeInt(3);
                                accessory.get(i).setHoldenCount(accessory.get(i).getCount());
                                accessory.get(i).setCount(1);
                            }
                            categoryItems.addAll(accessory);
                        }

                        // An empty level shows the no-data image in place of the list.
                        if (categoryItems != null && categoryItems.size() != 0) {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        } else {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        }
                        categoryAdapter.setData(categoryItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ticks the loaded accessories that are already in selectedIds, so earlier picks
                // stay visible when the user moves between levels.
                markCheckedAccessories(selectedIds);
                categoryAdapter.initViewMap(categoryItems);
                categoryAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                // Moves the list back to the top for the newly loaded level.
                mListView.setSelection(0);
            }
        });
    }

    /**
     * 标记搜索结果中已经选择的配件
     */
    private void markCheckedCategories(List<AccessoryItemDetail> checkedCategories) {
        // Only sets checked to true; an entry missing from checkedCategories keeps whatever flag
        // it already has.
        for (AccessoryItemDetail result : searchResults) {
            for (AccessoryItemDetail category : checkedCategories) {
                if (result.getID().equals(category.getID())) {
                    result.setChecked(true);
                }
            }
        }
    }

    /**
     * 标记配件分类里已经选择的配件
     */
    private void markCheckedAccessories(List<AccessoryItemDetail> checkedAccessories) {
        // Compares every loaded row with every selected entry. A category row whose ID equals a
        // selected ID would be ticked as well.
        for (AccessoryItemDetail category : categoryItems) {
            for (AccessoryItemDetail item : checkedAccessories) {
                if (category.getID().equals(item.getID())) {
                    category.setChecked(true);
                }
            }
        }
    }

    /**
     * 判断items里面是否包含item
     */
    private boolean containsItem(AccessoryItemDetail item, List<AccessoryItemDetail> items) {
        // An empty list returns false. The item's ID must be non-null, because equals is called on
        // it.
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                AccessoryItemDetail checkItem = items.get(i);
                if (item.getID().equals(checkItem.getID())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onItemClick3(int position) {
        // Tapping the placeholder does nothing, since it has no ID to load.
        if (breadcrumbList.get(position).getName().contains("请选择")) {
            return;
        } else {
            // Loads the crumb's stored ID, which is the parent of the category it names.
            loadCategories(userToken, breadcrumbList.get(position).getID());
            // Removes the tapped crumb and every crumb after it, but not the placeholder. Example:
            // tapping B at position 1 in [A, B, C, 请选择] clears subList(1, 3) and leaves [A, 请选择].
            breadcrumbList.subList(position, breadcrumbList.size() - 1).clear();
            breadcrumbAdapter.setItems(breadcrumbList);
            mRecyclerView.scrollToPosition(breadcrumbList.size() - 1);
        }
    }
}
