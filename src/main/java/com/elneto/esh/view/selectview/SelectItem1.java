/*
 * Builds a titled row over an expandable grid of categories that gathers the chosen IDs and names
 * across adapter callbacks. It shows the names as a comma-joined subtitle and reports them
 * outward. The constructor inflates the layout and wires one category adapter whose callback
 * merges, trims or replaces the held lists. The branch it takes depends on showAll. Clicking the
 * title row flips showAll, expands or collapses the grid and mirrors the state in the select-all
 * checkbox. Callers may preload names, replace categories or clear the held IDs.
 */
package com.elneto.esh.view.selectview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.FilterCondition;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectItem1 extends LinearLayout implements View.OnClickListener {
    private String itemTitle;
    private int titleColor;
    private int type;
    private TextView titleView;
    private TextView selectedNamesView;
    private OnSelectedResultListener selectedResultListener;
    private OnItemTitleClickListener itemTitleClickListener;
    /**
     * IDs gathered across adapter callbacks, stored as strings and kept free of duplicates.
     */
    private List<String> selectedItems = new ArrayList<>();
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    private boolean showAll = false;
    private List<BaseFilter> filters = new ArrayList<>();
    /**
     * Names matching the gathered IDs; they drive the subtitle text.
     */
    private List<String> orderTypeNames = new ArrayList<>();
    private List<FilterCondition.FilterDetail.CategoryListBean> categoryList = new ArrayList<>();
    private ItemCategoryAdapter categoryAdapter;
    private List<BaseFilter> newFilter;
    private ExpandGridView gridView;
    private CheckBox selectAllCheckBox;
    private float titleSize = 15 / displayMetrics.density;

    public SelectItem1(final Context context) {
        this(context, null);
    }

    public SelectItem1(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The names are joined with commas and no trailing comma, so [A, B] shows "A,B". An empty list
     * shows the fixed text 全部 instead.
     */
    private void setNames(List<String> orderTypeNames) {
        if (orderTypeNames.size() > 0) {
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < orderTypeNames.size(); i++) {
                names.append(orderTypeNames.get(i));
                if (i < orderTypeNames.size() - 1) {
                    names.append(",");
                }
            }
            selectedNamesView.setText(names.toString());
        } else {
            selectedNamesView.setText("全部");
        }

    }

    /**
     * Uses the same styleable attributes as SelectItem: the title and color are read, and the
     * title size is kept in pixels, defaulting to 15.
     */
    public SelectItem1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogUtils.log("TAG", "density：" + displayMetrics.density);
        LogUtils.log("TAG", "densityDpi：" + displayMetrics.densityDpi);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectItem, defStyleAttr, 0);
        itemTitle = typedArray.getString(R.styleable.SelectItem_itemtitle);
        titleColor = typedArray.getColor(R.styleable.SelectItem_titleColor, Color.BLACK);
        titleSize = typedArray.getDimensionPixelSize(R.styleable.SelectItem_titleSize, 15);
        typedArray.recycle();
        LogUtils.log("ShaiXuanItem", "获取的数据：" + itemTitle);
        LogUtils.log("ShaiXuanItem", "获取的颜色：" + titleColor);
        initView(context);
    }

    public List<FilterCondition.FilterDetail.CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public List<String> getSelectData() {
        return selectedItems;
    }

    public int getType() {
        return type;
    }

    private void initView(Context context) {
        // The adapter is created before inflation and bound to categoryList, which setCategoryList
        // refills in place so the adapter keeps the same list.
        categoryAdapter = new ItemCategoryAdapter(context, categoryList);
        View rootView = LayoutInflater.from(context).inflate(R.layout.ite_shaixuan_item, this, true);
        titleView = (TextView) rootView.findViewById(R.id.tvItem);
        selectedNamesView = (TextView) rootView.findViewById(R.id.tvSelectResult);
        gridView = (ExpandGridView) rootView.findViewById(R.id.gvItem);
        selectAllCheckBox = (CheckBox) rootView.findViewById(R.id.selectAllCheckBox);
        rootView.findViewById(R.id.llItem).setOnClickListener(this);
        titleView.setText(itemTitle);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(titleSize / (displayMetrics.density));
        gridView.setAdapter(categoryAdapter);
        this.categoryAdapter.setOnSelectResultListener(new ItemCategoryAdapter.OnSelectResultListener() {
            @Override
            public void onSelectResult(List selectData, int type, List orderTypeNames, List unselectData, List unOrderTypeNames) {
                // While expanded, the held lists are emptied so they are rebuilt from this
                // callback alone.
                if (showAll) {
                    selectedItems.clear();
                    SelectItem1.this.orderTypeNames.clear();
                }
                // The incoming IDs are merged without duplicates; each is stored through toString,
                // since the callback's lists are raw.
                for (int i = 0; i < selectData.size(); i++) {
                    if (!selectedItems.contains(selectData.get(i))) {
                        selectedItems.add(selectData.get(i).toString());
                    }
                }
                for (int i = 0; i < orderTypeNames.size(); i++) {
                    if (!SelectItem1.this.orderTypeNames.contains(orderTypeNames.get(i))) {
                        SelectItem1.this.orderTypeNames.add(orderTypeNames.get(i).toString());
                    }
                }
                if (showAll) {//全选选项
                    LogUtils.log("TAG", "选择数据1isShow：" + showAll);
                    if (selectedResultListener != null) {
                        // When expanded, the adapter's own lists are reported and shown directly
                        // instead of the held ones.
                        selectedResultListener.onSelectedResult(selectData, type, orderTypeNames);
                    }
                    setNames(orderTypeNames);
                } else {
                    // When collapsed, IDs the adapter reports as unselected are removed after the
                    // merge. Example: held [1, 2], incoming selected [2] and unselected [1] leaves
                    // [2].
                    if (unselectData.size() > 0) {
                        selectedItems.removeAll(unselectData);
                    }
                    if (unOrderTypeNames.size() > 0) {
                        SelectItem1.this.orderTypeNames.removeAll(unOrderTypeNames);
                    }
                    if (selectedResultListener != null) {
                        selectedResultListener.onSelectedResult(selectedItems, type, SelectItem1.this.orderTypeNames);
                    }
                    setNames(SelectItem1.this.orderTypeNames);
                }
                LogUtils.log("TAG", "setOnSelectResultListener执行setNames");
            }
        });
    }

    /**
     * The list is cleared and refilled in place rather than swapped, so the adapter keeps pointing
     * at the same instance after the reset.
     */
    public void setCategoryList(List<FilterCondition.FilterDetail.CategoryListBean> categoryList) {
        this.categoryList.clear();
        this.categoryList.addAll(categoryList);
        categoryAdapter.reset(this.categoryList);
        categoryAdapter.notifyDataSetChanged();
    }

    public void setItemTile(String itemTile) {
        this.itemTitle = itemTile;
        titleView.setText(itemTile);
    }

    public void setNewFilter(List<BaseFilter> newFilter) {
        this.newFilter = newFilter;
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener itemTitleClickListener) {
        this.itemTitleClickListener = itemTitleClickListener;
    }

    public void setOnSelectedResultListener(OnSelectedResultListener selectedResultListener) {
        this.selectedResultListener = selectedResultListener;
    }

    /**
     * Replaces the held names only; selectedItems and the subtitle stay as they are until the next
     * callback.
     */
    public void setOrderTypeNames(List<String> orderTypeNames) {
        this.orderTypeNames.clear();
        this.orderTypeNames.addAll(orderTypeNames);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titleView.setTextColor(titleColor);
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        this.titleView.setTextSize(titleSize / displayMetrics.density);
    }

    @Override
    public void onClick(View v) {
        LogUtils.log("TAG", "onClick" + type);
        // Each click flips showAll, expands or collapses the grid and sets the select-all checkbox
        // to match. The title-click listener fires only on expansion.
        if (categoryAdapter != null && !showAll) {
            selectAllCheckBox.setChecked(true);
            showAll = true;
            Log.e("ShaiXuanItem", "itemAdapter.setShowAll(true);");
            categoryAdapter.setExpanded(true);
            categoryAdapter.notifyDataSetChanged();
            if (itemTitleClickListener != null) {
                itemTitleClickListener.onItemTitleClick();
            }
        } else if (categoryAdapter != null && showAll) {
            selectAllCheckBox.setChecked(false);
            showAll = false;
            Log.e("ShaiXuanItem", "itemAdapter.setShowAll(false);");
            categoryAdapter.setExpanded(false);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the IDs are cleared; the held names and the shown subtitle are left as they are.
     */
    public void clearSelectedItems() {
        selectedItems.clear();
    }

    public interface OnItemTitleClickListener {
        void onItemTitleClick();
    }

    public interface OnSelectedResultListener {
        void onSelectedResult(List<String> selectData, int type, List<String> orderTypeNames);
    }
}
