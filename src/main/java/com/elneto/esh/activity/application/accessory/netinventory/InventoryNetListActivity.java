/*
 * Lets the user pick one item from a list passed in the launching intent under "data", and
 * optionally narrow that list by part of a name. initData loads allItems and takes the first item
 * already checked as the selection. filterBySearch copies the matching items into searchResults
 * for the adapter to show, and clearing the query shows allItems again. selectedItems holds at
 * most one item, and its ID is used to re-mark the checked flag each time the shown list is
 * switched. The right-hand text in the title bar returns selectedItems to the caller.
 */
package com.elneto.esh.activity.application.accessory.netinventory;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.inventoryallocation.InventorySelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 从传入的列表中单选一项，可按名称搜索
 */
public class InventoryNetListActivity extends BaseAnnotationActivity {

    /**
     * Assigned by the view binder. They are null before bind and after unbind.
     */
    SimpleSearchView mySimpleSearchView;
    TextView tv_goSearch;
    XListView list_search;
    TextView tv_title;
    TitleLayout tl;

    /**
     * Created in initView. Both setData calls and notifyDataSetChanged rely on it.
     */
    private InventorySelectAdapter adapter;

    /**
     * 搜索的关键字
     */
    private String searchKeyword = "";
    //搜索的结果
    private List<BaseFilter> searchResults = new ArrayList<>();
    //全部的数据源
    private List<BaseFilter> allItems = new ArrayList<>();
    //选中的数据
    private List<BaseFilter> selectedItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_select;
    }

    /**
     * Reads the current query from the search view. An empty or null query shows a toast and
     * leaves the shown list unchanged.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKeyword = mySimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKeyword)) {
                    showToast("请输入搜索内容");
                } else {
                    filterBySearch();
                }
                break;

        }
    }

    @Override
    public void addListneer() {
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is replaced, never added to, so at most one item is ever selected.
                selectedItems.clear();
                // An empty keyword means the adapter shows allItems; otherwise it shows
                // searchResults. The tap is resolved against whichever list is on screen.
                if (TextUtils.isEmpty(searchKeyword)) {
                    searchResults.clear();
                    for (int j = 0; j < allItems.size(); j++) {
                        allItems.get(j).setChecked(false);
                    }
                    // Position is shifted down by one. Tapping row 3 selects index 2.
                    allItems.get(position - 1).setChecked(true);
                    selectedItems.add(allItems.get(position - 1));
                } else {
                    // searchResults holds the same objects as allItems, so this check also marks
                    // the item in allItems. Only the filtered subset is unchecked, however, which
                    // is why the delete and empty-text handlers re-mark allItems by ID.
                    for (int j = 0; j < searchResults.size(); j++) {
                        searchResults.get(j).setChecked(false);
                    }
                    searchResults.get(position - 1).setChecked(true);
                    selectedItems.add(searchResults.get(position - 1));
                }
                adapter.notifyDataSetChanged();
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Keyboard submit follows the same path as the search button.
                searchKeyword = query;
                if (TextUtils.isEmpty(searchKeyword)) {
                    showToast("请输入搜索内容");
                } else {
                    filterBySearch();
                }

                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Leaves search mode. allItems is re-marked so that only the item whose ID matches
                // the selection is checked, then the full list is shown again.
                searchKeyword = "";
                for (int i = 0; i < allItems.size(); i++) {
                    if (!selectedItems.isEmpty() && allItems.get(i).getID().equals(selectedItems.get(0).getID())) {
                        allItems.get(i).setChecked(true);
                    } else {
                        allItems.get(i).setChecked(false);
                    }
                }
                adapter.setData(allItems);
                hideEmptyView();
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
                // Runs the same reset when the text becomes empty, for example after the last
                // character is deleted. A null Editable is ignored.
                if (s != null && s.length() == 0) {
                    searchKeyword = "";
                    for (int i = 0; i < allItems.size(); i++) {
                        if (!selectedItems.isEmpty() && allItems.get(i).getID().equals(selectedItems.get(0).getID())) {
                            allItems.get(i).setChecked(true);
                        } else {
                            allItems.get(i).setChecked(false);
                        }
                    }
                    adapter.setData(allItems);
                    hideEmptyView();
                }

            }
        });

    }

    @Override
    public void initData() {
        hideLoadingDialog();
        selectedItems.clear();
        searchResults.clear();
        // The incoming list object itself becomes allItems, and its checked flags are changed in
        // place from here on.
        allItems = (List<BaseFilter>) getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("title");
        // The title extra is used in both the heading and the search hint.
        tv_title.setText("选择" + title);
        mySimpleSearchView.setQueryHint("请输入" + title + "名称");
        // Only the first checked item becomes the selection, because the loop stops there.
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).isChecked()) {
                selectedItems.add(allItems.get(i));
                break;
            }
        }
        adapter.setData(allItems);
    }

    @Override
    public void initView() {
        // Close opens MainActivity without finishing this screen. The right-hand text finishes it
        // with a result.
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Returns the pick under "list" with RESULT_OK. The list is
                // empty if nothing was chosen.
                Intent intent = new Intent();
                intent.putExtra("list", (Serializable) selectedItems);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The whole list is local, so both pull gestures are turned off.
        list_search.setPullRefreshEnable(false);
        list_search.setPullLoadEnable(false);

        adapter = new InventorySelectAdapter(mContext);
        list_search.setAdapter(adapter);
    }

    /**
     * Rebuilds searchResults from allItems each time, so an earlier filter never narrows a later
     * one.
     */
    private void filterBySearch() {
        searchResults.clear();
        for (int i = 0; i < allItems.size(); i++) {
            // This is a case-sensitive substring match. The keyword "ab" matches "cab" but not
            // "AB".
            if (allItems.get(i).getName().contains(searchKeyword)) {
                searchResults.add(allItems.get(i));
            }
        }
        // When nothing matches, the empty view is shown, but the empty list is still handed to the
        // adapter at the end.
        if (searchResults.size() == 0) {
            showEmptyView();
        } else {
            for (int i = 0; i < searchResults.size(); i++) {
                // Marks only the result whose ID equals the current selection, so the checkmark
                // survives a new search.
                if (!selectedItems.isEmpty() && searchResults.get(i).getID().equals(selectedItems.get(0).getID())) {
                    searchResults.get(i).setChecked(true);
                } else {
                    searchResults.get(i).setChecked(false);
                }
            }
            hideEmptyView();
        }
        adapter.setData(searchResults);
    }
}
