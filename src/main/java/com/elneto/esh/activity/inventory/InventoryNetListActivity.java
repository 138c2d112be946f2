/*
 * Shows a single-choice list of BaseFilter items passed in the intent, lets the user narrow it by
 * a name keyword and returns the chosen item to the caller. initView creates the adapter that
 * initData then fills, so initView must run first; addListneer wires list clicks and search
 * events. allFilters, searchResults and selectedFilters share the same BaseFilter objects, so a
 * checked flag set while searching is also seen on the full list. selectedFilters holds at most
 * one item, which the done button returns under the extra "list".
 */
package com.elneto.esh.activity.inventory;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.InventorySelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择网点列表
 */
public class InventoryNetListActivity extends BaseAnnotationActivity {
    XListView list_search;
    SimpleSearchView mySimpleSearchView;
    TextView tv_goSearch;
    TextView tv_title;
    private InventorySelectAdapter selectAdapter;
    /**
     * An empty keyword means the full list is showing; onItemClick uses this to decide which list
     * the clicked position indexes.
     */
    private String searchKeyword = "";
    private List<BaseFilter> searchResults = new ArrayList<>();
    private List<BaseFilter> allFilters = new ArrayList<>();
    private List<BaseFilter> selectedFilters = new ArrayList<>();

    @Override
    public void addListneer() {
        // 列表项点击即选中该项并刷新适配器
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: the previous pick is dropped before the clicked item is added.
                selectedFilters.clear();
                if (TextUtils.isEmpty(searchKeyword)) {
                    searchResults.clear();
                    //重置所有选择
                    for (int i = 0; i < allFilters.size(); i++) {
                        allFilters.get(i).setChecked(false);
                    }
                    // 标记当前项已选中并加入结果集
                    allFilters.get(position - 1).setChecked(true);
                    selectedFilters.add(allFilters.get(position - 1));
                } else {
                    for (int i = 0; i < searchResults.size(); i++) {
                        searchResults.get(i).setChecked(false);
                    }
                    // While a keyword is set, the position indexes searchResults, the list the
                    // adapter was last given.
                    searchResults.get(position - 1).setChecked(true);
                    selectedFilters.add(searchResults.get(position - 1));

                }
                selectAdapter.notifyDataSetChanged();
            }
        });
        //查询输入及清除事件监听
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKeyword = query;
                if (TextUtils.isEmpty(searchKeyword)) {
                    showToast("请输入搜索内容");
                } else {
                    applyKeywordFilter();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {//点击X 清除内容
                // Clearing the keyword returns to the full list, and the checked flags are rebuilt
                // from the kept choice; for example, with a selection of ID 7, only the item with
                // ID 7 stays checked.
                searchKeyword = "";
                for (int i = 0; i < allFilters.size(); i++) {
                    if (!selectedFilters.isEmpty() && allFilters.get(i).getID().equals(selectedFilters.get(0).getID())) {
                        allFilters.get(i).setChecked(true);
                    } else {
                        allFilters.get(i).setChecked(false);
                    }
                }
                selectAdapter.setItems(allFilters);
                hideEmptyView();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same reset as pressing X, applied when the text is emptied by editing; a
                // null Editable is ignored.
                if (s != null && s.length() == 0) {
                    searchKeyword = "";
                    for (int i = 0; i < allFilters.size(); i++) {
                        if (!selectedFilters.isEmpty() && allFilters.get(i).getID().equals(selectedFilters.get(0).getID())) {
                            allFilters.get(i).setChecked(true);
                        } else {
                            allFilters.get(i).setChecked(false);
                        }
                    }
                    selectAdapter.setItems(allFilters);
                    hideEmptyView();
                }
            }
        });

    }

    @Override
    public void initData() {
        hideLoadingDialog();
        selectedFilters.clear();
        searchResults.clear();
        // 解析传入的筛选数据与标题，并设置默认选中项
        Serializable array = getIntent().getSerializableExtra("data");
        // The caller must pass a List of BaseFilter as the Serializable extra "data"; these
        // objects are what the adapter shows and whose flags change.
        allFilters = (List<BaseFilter>) array;
        String title = getIntent().getStringExtra("title");
        tv_title.setText("选择" + title);
        mySimpleSearchView.setQueryHint("请输入" + title + "名称");
        // Only the first checked item becomes the preselection, which keeps selectedFilters to one
        // entry.
        for (int i = 0; i < allFilters.size(); i++) {
            if (allFilters.get(i).isChecked()) {
                selectedFilters.add(allFilters.get(i));
                break;
            }
        }
        selectAdapter.setItems(allFilters);
    }

    @Override
    public void initView() {
        list_search.setPullRefreshEnable(false);
        list_search.setPullLoadEnable(false);
        selectAdapter = new InventorySelectAdapter(mContext);
        list_search.setAdapter(selectAdapter);
}
/**
 * Shared click handler for the back, search and done views, each attached by the view binder.
 */
public void onViewClicked(View view) {
    switch (view.getId()) {
        case R.id.iv_back:
            finish();
            break;
        case R.id.tv_goSearch:
            // 手动触发搜索：获取当前搜索词并刷新列表
            searchKeyword = mySimpleSearchView.getQueryText();
            if (TextUtils.isEmpty(searchKeyword)) {
                showToast("请输入搜索内容");
            } else {
                applyKeywordFilter();
            }
            break;
        case R.id.tv_done:
            Intent intent = new Intent();
            // Sends an empty list if nothing was chosen, or the one chosen filter.
            intent.putExtra("list", (Serializable) selectedFilters);
            setResult(Activity.RESULT_OK, intent);
            finish();
            break;
    }
}
    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_select;
    }
    /**
     * 1. 根据关键词过滤
     * 实现方法：通过循环判断每个数据的name是否包含关键词，来过滤数据
     */

    private void applyKeywordFilter() {
        searchResults.clear();
        for (int i = 0; i < allFilters.size(); i++) {
            // Matching is a case-sensitive substring test: keyword "ab" keeps "cab" but not "AB".
            if (allFilters.get(i).getName().contains(searchKeyword)) {
                searchResults.add(allFilters.get(i));
            }
        }
        if (searchResults.size() == 0) {
            showEmptyView();
        } else {
            // 根据已选中数据,匹配搜索结果选中状态
            for (int i = 0; i < searchResults.size(); i++) {
                // Flags follow the stored choice rather than the previous search, so the choice
                // stays checked whenever it matches the new keyword.
                if (!selectedFilters.isEmpty() && searchResults.get(i).getID().equals(selectedFilters.get(0).getID())) {
                    searchResults.get(i).setChecked(true);
                } else {
                    searchResults.get(i).setChecked(false);
                }
            }
            hideEmptyView();
        }
        // Runs on both branches, so an empty result also clears the list behind the empty view.
        selectAdapter.setItems(searchResults);
    }

}
