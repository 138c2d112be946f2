/*
 * Builds a titled filter row holding an expandable grid of checkable entries, with one adapter
 * chosen by an integer type. The constructor reads the title attributes and inflates the layout,
 * then builds and attaches the adapter for the current type. The list setters append data to the
 * view's own list and reset that adapter on it. Clicks on the title row expand or collapse the
 * grid through the same adapter. Selections from the category adapter are forwarded outward as IDs
 * plus type.
 */
package com.elneto.esh.view.selectview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.FilterCondition;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectItem extends LinearLayout implements View.OnClickListener {
    private String itemTitle;
    private int titleColor;
    // 0: category, 1: product (channel), 2: network, 3: work state
    private int type;
    private TextView titleView;
    private TextView subtitleView;
    private ExpandGridView gridView;
    private OnSelectedResultListener selectedResultListener;
    private OnItemTitleClickListener itemTitleClickListener;
    private List<String> selectData = new ArrayList<>();
    /**
     * Read once at construction and used to turn pixel title sizes into the units setTextSize
     * expects.
     */
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    private boolean showAll = false;
    private List<BaseFilter> filters = new ArrayList<>();
    private List<FilterCondition.FilterDetail.CategoryListBean> categoryList = new ArrayList<>();
    private List<FilterCondition.FilterDetail.NetworkListBean> networkList = new ArrayList<>();
    private List<FilterCondition.FilterDetail.ChannelListBean> productList = new ArrayList<>();
    private List<FilterCondition.FilterDetail.WorkStateListBean> workStateList = new ArrayList<>();
    private ItemAdapter itemAdapter;
    private ItemCategoryAdapter categoryAdapter;
    private ItemNetworkAdapter networkAdapter;
    private ItemChannelAdapter channelAdapter;
    private ItemWorkStatusAdapter workStatusAdapter;
    private FilterCondition.FilterDetail filterDetail;
    private List<BaseFilter> newFilter;
    /**
     * The constructor overwrites this start value with a pixel size read from the attributes,
     * defaulting to 15 px.
     */
    private float titleSize = 15 / displayMetrics.density;

    public SelectItem(final Context context) {
        this(context, null);
    }

    public SelectItem(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public List<FilterCondition.FilterDetail.CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public List<FilterCondition.FilterDetail.NetworkListBean> getNetworkList() {
        return networkList;
    }

    public List<FilterCondition.FilterDetail.ChannelListBean> getProductList() {
        return productList;
    }

    /**
     * Attributes are read and the array recycled before initView runs. Because type is still its
     * default 0 at this point, initView builds and attaches the category adapter.
     */
    public SelectItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    public List<String> getSelectData() {
        return selectData;
    }

    public int getType() {
        return type;
    }

    //获取工作状态
    public List<FilterCondition.FilterDetail.WorkStateListBean> getWorkStateList() {
        return workStateList;
    }

    /**
     * initAdapters runs first so the grid and the listener registration below find an adapter to
     * use. Clicks on the llItem row reach onClick.
     */
    private void initView(Context context) {
        initAdapters(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.ite_shaixuan_item, this, true);
        titleView = (TextView) rootView.findViewById(R.id.tvItem);
        subtitleView = (TextView) rootView.findViewById(R.id.tvSelectResult);
        gridView = (ExpandGridView) rootView.findViewById(R.id.gvItem);
        rootView.findViewById(R.id.llItem).setOnClickListener(this);
        titleView.setText(itemTitle);
        titleView.setTextColor(titleColor);
        // setTextSize takes scaled-pixel units, so the stored pixel size is divided by density: 30
        // px at density 2 shows as 15.
        titleView.setTextSize(titleSize / (displayMetrics.density));
        switch (type) {
            case 0:
                gridView.setAdapter(categoryAdapter);
                break;
            case 1:
                gridView.setAdapter(channelAdapter);
                break;
            case 2:
                gridView.setAdapter(networkAdapter);
                break;
            case 3:
                gridView.setAdapter(workStatusAdapter);
                break;
        }
        // Only the selected IDs and the type reach the outside listener; names and unselected
        // lists are dropped. This call needs categoryAdapter to be non-null, which holds because
        // initAdapters ran with type 0.
        this.categoryAdapter.setOnSelectResultListener(new ItemCategoryAdapter.OnSelectResultListener() {
            @Override
            public void onSelectResult(List selectData, int type, List orderTypeNames, List unselectData, List unOrderTypeNames) {
                if (selectedResultListener != null) {
                    selectedResultListener.onSelectedResult(selectData, type);
                }
            }
        });
    }

    /**
     * Builds only the adapter matching the current type, backed by this view's own list field, so
     * the list setters can fill that list and reset the same adapter.
     */
    private void initAdapters(Context context) {
        switch (type) {
            case 0:
                categoryAdapter = new ItemCategoryAdapter(context, categoryList);
                break;
            case 1:
                channelAdapter = new ItemChannelAdapter(context, productList);
                break;
            case 2:
                networkAdapter = new ItemNetworkAdapter(context, networkList);
                break;
            case 3:
                workStatusAdapter = new ItemWorkStatusAdapter(context, workStateList);
                break;
        }
    }

    @NonNull
    private List<BaseFilter> convertToFilters(FilterCondition.FilterDetail filterConditions) {
        List<BaseFilter> baseFilters = new ArrayList<>();
        switch (type) {
            case 0:
                List<FilterCondition.FilterDetail.CategoryListBean> categoryList = filterConditions.getCategoryList();
                if (categoryList != null) {
                    for (int i = 0; i < categoryList.size(); i++) {
                        BaseFilter baseFilter = new BaseFilter();
                        baseFilter.setID(categoryList.get(i).getID());
                        baseFilter.setName(categoryList.get(i).getName());
                        baseFilters.add(baseFilter);
                    }
                }
                break;
            case 1:
                List<BaseFilter> productList = filterConditions.getProductList();
                if (productList != null) {
                    for (int i = 0; i < productList.size(); i++) {
                        BaseFilter baseFilter = new BaseFilter();
                        baseFilter.setID(productList.get(i).getID());
                        baseFilter.setName(productList.get(i).getName());
                        baseFilters.add(baseFilter);
                    }
                }
                break;
            case 2:
                List<FilterCondition.FilterDetail.NetworkListBean> networkList = filterConditions.getNetworkList();
                if (networkList != null) {
                    for (int i = 0; i < networkList.size(); i++) {
                        BaseFilter baseFilter = new BaseFilter();
                        baseFilter.setID(networkList.get(i).getID());
                        baseFilter.setName(networkList.get(i).getName());
                        baseFilters.add(baseFilter);
                    }
                }
                break;
            case 3:
                List<FilterCondition.FilterDetail.WorkStateListBean> workStateList = filterConditions.getWorkStateList();
                if (workStateList != null) {
                    for (int i = 0; i < workStateList.size(); i++) {
                        BaseFilter baseFilter = new BaseFilter();
                        baseFilter.setID(workStateList.get(i).getID());
                        baseFilter.setName(workStateList.get(i).getName());
                        baseFilters.add(baseFilter);
                    }
                }
                break;
        }
        return baseFilters;
    }

    /**
     * Toggles between expanded and collapsed, with showAll holding the current state. The
     * title-click listener fires only when expanding. A null adapter changes nothing.
     */
    private void setOnClick(BaseItemAdapter adapter) {
        if (adapter != null && !showAll) {
            showAll = true;
            Log.e("ShaiXuanItem", "itemAdapter.setShowAll(true);");
            adapter.setExpanded(true);
            adapter.notifyDataSetChanged();
            if (itemTitleClickListener != null) {
                itemTitleClickListener.onItemTitleClick();
            }
        } else if (adapter != null && showAll) {
            showAll = false;
            Log.e("ShaiXuanItem", "itemAdapter.setShowAll(false);");
            adapter.setExpanded(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        LogUtils.log("TAG", "onClick" + type);
        switch (type) {
            case 0:
                setOnClick(categoryAdapter);
                break;
            case 1:
                setOnClick(channelAdapter);
                break;
            case 2:
                setOnClick(networkAdapter);
                break;
            case 3:
                setOnClick(workStatusAdapter);
                break;
        }

    }

    /**
     * The new entries are appended to the existing list rather than replacing it, so two calls
     * keep both batches. The category adapter is then reset on the combined list, so that adapter
     * must exist.
     */
    public void setCategoryList(List<FilterCondition.FilterDetail.CategoryListBean> categoryList12) {
        this.categoryList.addAll(categoryList12);
        LogUtils.log("TAG", "设置setCategoryList");
        categoryAdapter.reset(categoryList);
        categoryAdapter.notifyDataSetChanged();

    }

    public void setItemTile(String itemTile) {
        this.itemTitle = itemTile;
        titleView.setText(itemTile);
    }

    /**
     * Appends like the other list setters, and needs networkAdapter, which exists only if
     * initAdapters ran with type 2.
     */
    public void setNetworkList(List<FilterCondition.FilterDetail.NetworkListBean> networkList) {
        this.networkList.addAll(networkList);
        LogUtils.log("TAG", "设置setNetworkList");
        networkAdapter.reset(this.networkList);
        networkAdapter.notifyDataSetChanged();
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
     * Appends to productList and resets channelAdapter, which exists only if initAdapters ran with
     * type 1.
     */
    public void setProductList(List<FilterCondition.FilterDetail.ChannelListBean> productList) {
        this.productList.addAll(productList);
        LogUtils.log("TAG", "设置产品");
        channelAdapter.reset(this.productList);
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * The detail is kept, and its entries for the current type are converted to BaseFilter objects
     * and handed to itemAdapter.
     */
    public void setShaiXuanData(FilterCondition.FilterDetail filterDetail) {
        this.filterDetail = filterDetail;
        this.itemAdapter.setFilters(convertToFilters(filterDetail));
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titleView.setTextColor(titleColor);
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        this.titleView.setTextSize(titleSize / displayMetrics.density);
    }

    /**
     * Stores the type and forwards it to the matching adapter, which must already exist. The
     * grid's adapter is not swapped here; the one attached in initView stays in use.
     */
    public void setType(int type) {
        this.type = type;

        switch (type) {
            case 0:
                categoryAdapter.setType(type);
                break;
            case 1:
                channelAdapter.setType(type);
                break;
            case 2:
                networkAdapter.setType(type);
                break;
            case 3:
                workStatusAdapter.setType(type);
                break;
        }
    }

    /**
     * Appends to workStateList and resets workStatusAdapter, which exists only if initAdapters ran
     * with type 3.
     */
    public void setWorkStateList(List<FilterCondition.FilterDetail.WorkStateListBean> workStateList) {
        this.workStateList.addAll(workStateList);
        LogUtils.log("TAG", "设置setWorkStateList");
        workStatusAdapter.reset(this.workStateList);
        workStatusAdapter.notifyDataSetChanged();
    }

    public interface OnItemTitleClickListener {
        void onItemTitleClick();
    }

    public interface OnSelectedResultListener {
        void onSelectedResult(List<String> selectData, int type);
    }
}
