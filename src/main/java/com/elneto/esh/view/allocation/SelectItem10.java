/*
 * Builds a collapsible filter row by inflating custom_item10 into this LinearLayout: a clickable
 * title row with a check box on top of an ExpandGridView filled by a CategoryAdapter. The
 * constructor reads the title, colour and size from the SelectItem styleable before calling
 * initView, because initView applies those values to the title view. The adapter is built on the
 * same categoryList instance that setCategoryList refills, so both share one live list. Tapping
 * the title row toggles the adapter between showing all entries and its shorter list, and the
 * check box mirrors that state.
 */
package com.elneto.esh.view.allocation;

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
import com.elneto.esh.domain.BaseFilter;
import com.elneto.esh.domain.allocation.AllocationFilterBean;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.selectview.ExpandGridView;

import java.util.ArrayList;
import java.util.List;

public class SelectItem10 extends LinearLayout implements android.view.View.OnClickListener {

    private String itemTitle;
    private int titleColor, type;
    private CheckBox checkBox;
    private float titleSize;
    private List<BaseFilter> baseFilters = new ArrayList<>();
    private List<BaseFilter> newFilters;
    private TextView titleView;
    private TextView namesView;
    private ExpandGridView gridView;
    private List<String> selectData = new ArrayList<>();
    List<String> pendingNames = new ArrayList<>();
    List<String> orderTypeNames = new ArrayList<>();
    /**
     * Field initializers run right after the super constructor returns, so this value is ready
     * before the constructor body uses the density.
     */
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    boolean showAll = false;
    private CategoryAdapter adapter;

    private List<AllocationFilterBean.ResultValueBean.TypeListBean> categoryList = new ArrayList<>();
    private OnItemTitleClickListener onItemTitleClickListener;
    OnSelectedResultListener onSelectedResultListener;

    public interface OnSelectedResultListener {
        void onSelectedResult(List<String> ids, int type, List<String> allCategoryIds);
    }

    public interface OnItemTitleClickListener {
        void onItemTitleClick();
    }

    public SelectItem10(Context context) {
        this(context, null);
    }

    public SelectItem10(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectItem10(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleSize = 15 / displayMetrics.density;
        LogUtils.log("TAG", "density：" + displayMetrics.density);
        LogUtils.log("TAG", "densityDpi：" + displayMetrics.densityDpi);
        // Attribute indexes 0, 1 and 2 are read as title, colour and size, in that order; the
        // TypedArray must be recycled once those reads are done.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SelectItem, defStyleAttr, 0);
        itemTitle = attributes.getString(0);
        titleColor = attributes.getColor(1, Color.BLACK);
        // Replaces the earlier value with a pixel size, or 15 px when unset; initView divides it
        // by density before passing it to setTextSize, e.g. 30 px at density 2.0 gives 15.
        titleSize = attributes.getDimensionPixelSize(2, 15);
        attributes.recycle();
        LogUtils.log("ShaiXuanItem", "获取的数据：" + itemTitle);
        LogUtils.log("ShaiXuanItem", "获取的颜色：" + titleColor);
        initView(context);
    }

    /**
     * Joins the entries with commas and no spaces, e.g. ["A", "B"] gives "A,B"; an empty list
     * shows "全部" instead; a null list throws.
     */
    final void setNames(List names) {
        if (names.size() > 0) {
            StringBuilder mStringBuilder = new StringBuilder();
            for (int i = 0; i < names.size(); i++) {
                mStringBuilder.append(names.get(i));
                if (i < names.size() - 1) {
                    mStringBuilder.append(",");
                }
            }
            namesView.setText(mStringBuilder.toString());
        } else {
            namesView.setText("全部");
        }

    }

    /**
     * Returns the live list the adapter draws from, not a copy, so changes made through it show
     * after the adapter is next notified.
     */
    public List<AllocationFilterBean.ResultValueBean.TypeListBean> getCategoryList() {
        return categoryList;
    }

    public List<String> getSelectData() {
        return selectData;
    }

    public int getType() {
        return type;
    }

    public void clearPendingNames() {
        pendingNames.clear();
    }

    @Override
    public void onClick(View v) {
        LogUtils.log("TAG", "onClick" + type);
        // Toggles between showing all items and the collapsed list
        if (null != adapter && !showAll) {
            checkBox.setChecked(true);
            showAll = true;
            Log.e("ShaiXuanItem", "itemAdapter.setShowAll(true);");
            adapter.setShowAll(true);
            adapter.notifyDataSetChanged();
            if (null != onItemTitleClickListener) {
                onItemTitleClickListener.onItemTitleClick();
            }
        } else if (null != adapter && showAll) {
            checkBox.setChecked(false);
            showAll = false;
            Log.e("ShaiXuanItem", "itemAdapter.setShowAll(false);");
            adapter.setShowAll(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears before copying, so passing the list returned by getCategoryList would leave it empty;
     * the argument must be a separate list.
     */
    public void setCategoryList(List<AllocationFilterBean.ResultValueBean.TypeListBean> categoryList) {
        this.categoryList.clear();
        this.categoryList.addAll(categoryList);
        adapter.setData(this.categoryList);
        adapter.notifyDataSetChanged();
    }


    public void setItemTile(String itemTitle) {
        this.itemTitle = itemTitle;
        titleView.setText(itemTitle);
    }

    public void setNewFilter(List<BaseFilter> newFilters) {
        this.newFilters = newFilters;
    }


    public void setOnItemTitleClickListener(OnItemTitleClickListener onItemTitleClickListener) {
        this.onItemTitleClickListener = onItemTitleClickListener;
    }


    public void setOnSelectedResultListener(OnSelectedResultListener onSelectedResultListener) {

        this.onSelectedResultListener = onSelectedResultListener;
    }

    public void setOrderTypeNames(List<String> orderTypeNames) {
        this.orderTypeNames.clear();
        this.orderTypeNames.addAll(orderTypeNames);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titleView.setTextColor(titleColor);
    }

    /**
     * Takes a size in pixels and converts it to density-independent units for setTextSize, e.g. 45
     * px at density 3.0 becomes 15.
     */
    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        titleView.setTextSize(titleSize / displayMetrics.density);
    }

    private void initView(Context context) {
        // Created before inflation so gridView can receive it below, and on categoryList itself so
        // later refills reach it without a new adapter.
        adapter = new CategoryAdapter(context, categoryList);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_item10, this, true);
        titleView = (TextView) view.findViewById(R.id.tv_title_name);
        namesView = (TextView) view.findViewById(R.id.branch_id);
        gridView = (ExpandGridView) view.findViewById(R.id.gv_all_names);
        checkBox = (CheckBox) view.findViewById(R.id.switchMenu);
        // Only the title row is wired to onClick, so taps on the grid do not toggle the expanded
        // state.
        view.findViewById(R.id.title_layout).setOnClickListener(this);
        titleView.setText(itemTitle);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(titleSize / displayMetrics.density);
        gridView.setAdapter(adapter);
        adapter.setOnItemSelectListener(new SelectItemListener(this));
    }

}
