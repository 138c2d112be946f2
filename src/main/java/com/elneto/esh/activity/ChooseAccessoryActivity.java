/*
 * Shows accessory categories beside a paged, searchable list of the accessories in the selected
 * category, and lets the user tick items across categories before returning them. Categories load
 * first. The category index remembered in preferences, or 0 if that index is out of range, is
 * highlighted and its first page of 20 is fetched. Each successful page request increments
 * pageIndex, and when a request finishes, the ticks in previouslyChecked are applied again by ID.
 * previouslyChecked holds the selection across category switches: syncCheckedItems merges the
 * visible ticks into it before the list is cleared. Confirming returns the ticked items under
 * "Data" and saves the category index.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.AccessoryTypeAdapter;
import com.elneto.esh.adapter.ChooseAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.AccessoryResult;
import com.elneto.esh.domain.AccessoryType;
import com.elneto.esh.domain.AccessoryTypeResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChooseAccessoryActivity extends BaseAnnotationActivity implements
        XListView.IXListViewListener, View.OnClickListener {

    private ListView categoryList;
    private XListView accessoryList;

    private SimpleSearchView searchView;
    // 加载更多页时，只发送需要加载的第几页的数据
    private int pageIndex = 1;
    /**
     * Categories shown in the left list, filled once by loadCategories; selectedCategoryPos
     * indexes into it.
     */
    private List<AccessoryType> categories = new ArrayList<>();
    /**
     * Accessories of the current category and search, one page appended per successful request;
     * cleared whenever the category, search or refresh starts over.
     */
    private List<AccessoryItemDetail> accessories = new ArrayList<>();
    /**
     * Result list built on confirm; an ArrayList so it can be put in the intent as a parcelable
     * list.
     */
    private ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<>();
    private AccessoryTypeAdapter categoryAdapter;
    private ChooseAccessoryAdapter accessoryAdapter;
    /**
     * Stays -1 until initData reads the saved index; loadCategories clamps it to 0 when it falls
     * outside the loaded categories.
     */
    private int selectedCategoryPos = -1;

    private TextView emptyView;
    private String searchKey = "";
    /**
     * True only while a load-more request is running, so a ResultCode of -1 can be read as the end
     * of the data rather than an empty category.
     */
    private boolean loadingMore;

    /**
     * Accessories passed in by the caller; null when the intent has no such extra.
     */
    private List<AccessoryItemDetail> checkedAccessories = new ArrayList<>();

    // 记录已经选择的配件
    private List<AccessoryItemDetail> previouslyChecked = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_accessory;
    }

    @Override
    public void addListneer() {

        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every highlight before marking the tapped row, so only one category is
                // shown as selected.
                for (int i = 0; i < categories.size(); i++) {
                    AccessoryType item = categories.get(i);
                    item.setSelected(false);
                }
                selectedCategoryPos = position;
                categories.get(position).setSelected(true);
                categoryAdapter.notifyDataSetChanged();
                // Runs before accessories is cleared, otherwise ticks made on the current page
                // would be lost when switching category.
                syncCheckedItems();
                searchView.getEdit_searchInput().setText("");
                accessories.clear();
                pageIndex = 1;
                searchKey = "";
                loadAccessories(categories.get(position).getID(), pageIndex, searchKey);
            }
        });

        accessoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one ahead of the index into accessories. Positions that
                // map outside the list, such as 0, are ignored.
                if (position - 1 < 0 || position - 1 >= accessories.size()) {
                    return;
                }
                Boolean checked = accessoryAdapter.getCheckedMap()
                        .get(position - 1);
                // A position missing from the adapter's checked map counts as unticked, so the
                // first tap ticks it.
                boolean isChecked = checked != null && checked;
                accessoryAdapter.getCheckedMap().put(position - 1, !isChecked);
                accessories.get(position - 1)
                        .setChecked(!isChecked);
                accessoryAdapter.notifyDataSetChanged();
            }

        });

        // Clearing the query reloads page 1 of the current category with no search key.
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                pageIndex = 1;
                accessories.clear();
                searchKey = "";
                loadAccessories(categories.get(selectedCategoryPos).getID(), pageIndex, searchKey);
            }
        });

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search(searchKey);
                return false;
            }

        });

    }

    @Override
    public void initData() {
        // Incoming items are marked checked so that markChecked and the confirm step treat them as
        // part of the current selection.
        checkedAccessories = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");
        if (checkedAccessories != null) {
            for (AccessoryItemDetail detail : checkedAccessories) {
                detail.setChecked(true);
            }
            previouslyChecked.addAll(checkedAccessories);
        }
        // Index saved on the last confirm; it is checked against the category count only after the
        // categories arrive.
        selectedCategoryPos = getPreferences().getInt("AccessoryType");
        loadCategories();
    }

    @Override
    public void initView() {
        categoryList = (ListView) findViewById(R.id.cate_list);

        accessoryList = (XListView) findViewById(R.id.lv_Accessory);
        emptyView = (TextView) findViewById(R.id.tv_no_accessory);
        searchView = (SimpleSearchView) findViewById(R.id.view_search);

        accessoryList.setPullRefreshEnable(true); // 设置允许下拉刷新
        accessoryList.setPullLoadEnable(true); // 设置允许上拉加载更多
        accessoryList.setXListViewListener(this);

        findViewById(R.id.addItemButton).setOnClickListener(this);
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.right_search).setOnClickListener(this);

        categoryAdapter = new AccessoryTypeAdapter(this, categories);
        categoryList.setAdapter(categoryAdapter);

        accessoryAdapter = new ChooseAccessoryAdapter(this, accessories, false);
        accessoryList.setAdapter(accessoryAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.addItemButton:
                // Syncs first so ticks on the visible page count. Only items still checked are
                // copied, and duplicates by ID are skipped. An empty result shows a toast and
                // keeps the screen open.
                syncCheckedItems();
                selectedAccessories.clear();
                for (AccessoryItemDetail item : previouslyChecked) {
                    if (item.isChecked()) {
                        // 如果要添加的列表中不包含此配件加入此配件
                        if (!containsAccessory(item, selectedAccessories)) {
                            selectedAccessories.add(item);
                        }
                    }
                }
                if (selectedAccessories.size() == 0) {
                    Toast.makeText(ChooseAccessoryActivity.this,
                            "请选择配件", Toast.LENGTH_SHORT).show();
                } else {
                    getPreferences().setInt("AccessoryType",
                            selectedCategoryPos);
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("Data", selectedAccessories);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.right_search:
                searchKey = searchView.getQueryText();
                search(searchKey);
                break;
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(ChooseAccessoryActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one loaded, since pageIndex was already advanced by the
        // previous success.
        loadingMore = true;
        loadAccessories(categories.get(selectedCategoryPos).getID(), pageIndex, searchKey);
    }

    @Override
    public void onRefresh() {
        // Before categories load, or if the index is invalid, the pull indicator is simply
        // stopped.
        if (selectedCategoryPos < 0 || selectedCategoryPos >= categories.size()) {
            accessoryList.stopRefresh();
            return;
        }
        pageIndex = 1;
        accessories.clear();
        loadAccessories(categories.get(selectedCategoryPos).getID(), pageIndex, searchKey);
    }

    private void search(String key) {
        // Both callers assign searchKey before calling, so this checks the same text as key. A
        // search always restarts at page 1 of the current category.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(ChooseAccessoryActivity.this,
                    R.string.please_enter_keyword, Toast.LENGTH_SHORT).show();
        } else if (selectedCategoryPos >= 0 && selectedCategoryPos < categories.size()) {
            accessories.clear();
            pageIndex = 1;
            loadAccessories(categories.get(selectedCategoryPos).getID(), pageIndex, key);
        }
    }

    private void loadCategories() {
        String url = "http://app.service-center.example/newapi/Accessory/GetAccessoryCategories"
                + "?serviceSpaceId="
                + getPreferences().getStringValue("ServiceSpaceID");
        // Runs only once, from initData, so categories.addAll never duplicates entries. Errors,
        // including a non-zero ResultCode, leave the category list empty and load no accessories.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        AccessoryTypeResult result = new Gson().fromJson(
                                response, AccessoryTypeResult.class);
                        List<AccessoryType> resultValue = result
                                .getResultValue();
                        categories.addAll(resultValue);
                        // Out-of-range saved index, including -1, falls back to the first
                        // category. With an empty result, get(0) throws and the exception handler
                        // swallows it.
                        if (selectedCategoryPos < 0 || selectedCategoryPos >= categories.size()) {
                            selectedCategoryPos = 0;
                        }
                        categories.get(selectedCategoryPos).setSelected(true);
                        loadAccessories(categories
                                .get(selectedCategoryPos).getID(), pageIndex, searchKey);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Merges the visible ticks into previouslyChecked, matching items by ID. Example: remembered
     * [A, C], visible A unticked and B ticked. A goes to removed, and B goes to temp once, giving
     * [C, B].
     */
    private void syncCheckedItems() {
        /*
         * 同步当前配件列表的勾选状态与已记录的已选配件
         */
        // 尚无已记录的已选配件时
        if (previouslyChecked.size() == 0) {
            for (int i = 0; i < accessories.size(); i++) {
                AccessoryItemDetail item = accessories.get(i);
                if (item.isChecked()) {
                    previouslyChecked.add(item);
                }
            }
        } else {
            List<AccessoryItemDetail> temp = new ArrayList<>();
            List<AccessoryItemDetail> removed = new ArrayList<>();
            // 已经选择的集合
            for (int j = 0; j < previouslyChecked.size(); j++) {
                AccessoryItemDetail pitem = previouslyChecked.get(j);

                for (int i = 0; i < accessories.size(); i++) {
                    AccessoryItemDetail item = accessories.get(i);

                    // 找到已经选择的配件
                    if (item.getID().equals(pitem.getID())) {
                        if (!item.isChecked()) {
                            removed.add(pitem);
                        }
                    } else {
                        // A newly ticked item is unticked temporarily, so that later passes of the
                        // outer loop over other remembered items skip it and it is added to temp
                        // only once.
                        if (item.isChecked() && !containsAccessory(item, previouslyChecked)) {
                            temp.add(item);
                            item.setChecked(false);
                        }
                    }
                }
            }

            // Restores the ticks that were cleared to prevent duplicates above.
            for (int i = 0; i < temp.size(); i++) {
                AccessoryItemDetail item = temp.get(i);
                if (!item.isChecked()) {
                    item.setChecked(true);
                }
            }
            // removed holds the very objects taken from previouslyChecked, so removeAll finds
            // them.
            previouslyChecked.removeAll(removed);
            previouslyChecked.addAll(temp);
        }
    }

    /**
     * Compares by ID rather than object identity, because items from separate page loads are
     * separate objects; an empty list gives false.
     */
    private boolean containsAccessory(AccessoryItemDetail ai, List<AccessoryItemDetail> items) {
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                AccessoryItemDetail item = items.get(i);
                // 如果列表中找到一项其编号与ai相同则返回true
                if (ai.getID().equals(item.getID())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将当前配件列表中已记录勾选的配件设置为勾选
     */
    private void markChecked(List<AccessoryItemDetail> items) {
        // Only ever sets ticks and never clears them, so an item that was unticked but is still
        // listed in the argument stays ticked.
        for (int i = 0; i < accessories.size(); i++) {
            for (int j = 0; j < items.size(); j++) {
                AccessoryItemDetail newItem = accessories.get(i);
                AccessoryItemDetail oldItem = items.get(j);
                if (newItem.getID().equals(oldItem.getID())) {
                    newItem.setChecked(true);
                }
            }
        }
    }

    /***
     * 根据分类ID加载配件
     *
     * @param id        分类ID
     * @param pageIndex 第几页数据
     * @param key       搜索关键字
     */
    private void loadAccessories(String id, int pageIndex, String key) {
        // Fetches 20 items per page. The search key is URL-encoded, while the category ID and
        // service space ID are inserted as they are.
        String url = "http://app.service-center.example/newapi/Accessory/GetAccessoriesByCategoryId"
                + "?serviceSpaceId="
                + getPreferences().getStringValue("ServiceSpaceID")
                + "&categoryId="
                + id
                + "&pageSize=20&pageIndex="
                + pageIndex
                + "&searchKey="
                + Uri.encode(key);
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                accessoryList.stopRefresh();
                accessoryList.stopLoadMore();
                loadingMore = false;
                // The remembered ticks are applied to the accessories first, so the list passed to
                // initChecked already carries them; this runs after both success and failure.
                markChecked(previouslyChecked);
                accessoryAdapter.initChecked(accessories);
                accessoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        AccessoryResult result = new Gson().fromJson(response, AccessoryResult.class);
                        List<AccessoryItemDetail> resultValue = result.getResultValue();
                        accessories.addAll(resultValue);
                        // The parameter pageIndex hides the field, so the field is named
                        // explicitly. It only advances on success, so a failed page is requested
                        // again on the next load-more.
                        ChooseAccessoryActivity.this.pageIndex++;
                        accessoryList.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        // During load-more, ResultCode -1 means there are no more pages: a toast
                        // is shown and the loaded rows stay. Any other failure hides the list and
                        // shows the empty view.
                        if (loadingMore && jsonObject.getInt("ResultCode") == -1) {
                            Toast.makeText(ChooseAccessoryActivity.this, R.string.have_been_loaded, Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            accessoryList.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure hides the list only when nothing has been loaded yet, so
                    // pages already shown stay visible.
                    if (accessories.isEmpty()) {
                        accessoryList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

}
