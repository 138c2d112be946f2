/*
 * Builds a titled filter row whose grid lists service-mode entries through
 * ItemServiceModelAdapter, with a clickable header area that switches the row between collapsed
 * and expanded. The constructor reads the title, colour and size from the SelectItem styleable,
 * and initView inflates R.layout.itemlist into this view and registers a callback on the adapter.
 * Each adapter callback either rebuilds or merges the selectedNames and allNames lists, depending
 * on isShowAll. It then forwards the result to the OnSelectedResultListener and writes the joined
 * names into the summary text. The data setters rely on the adapter that initView creates, and
 * every constructor reaches initView through the chained calls.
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
import com.elneto.esh.domain.FilterCondition;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the header area, so onClick handles only that one registered
 * view.
 */
public class SelectItem5 extends LinearLayout implements View.OnClickListener {
    private float titleSize;
    private int titleColor;
    private DisplayMetrics displayMetrics;
    private TextView titleText, namesText;
    private CheckBox checkBox;
    private ExpandGridView gridView;
    private String itemTitle;
    private ItemServiceModelAdapter adapter;
    /**
     * Kept equal to the checkbox state; it flips on each header click and decides whether a
     * callback replaces or accumulates the name lists.
     */
    private boolean isShowAll = false;
    private OnSelectedResultListener selectedResultListener;
    private OnItemTitleClickListener titleClickListener;
    /**
     * Names picked in the grid; getSelectData hands out this same list object, so callers see
     * later callbacks and clearSelectedNames.
     */
    private List<String> selectedNames = new ArrayList<String>();
    /**
     * Names joined into the summary text while collapsed; it grows across callbacks and skips
     * duplicates.
     */
    private List<String> allNames = new ArrayList<>();
    /**
     * The list given to the adapter at creation; setServiceModeList refills it in place rather
     * than replacing it.
     */
    private List<FilterCondition.FilterDetail.ServiceModeListBean> serviceModeList=new ArrayList<>();

    public SelectItem5(Context context) {
        // Chains to the three-argument constructor, so initView runs exactly once whichever
        // constructor is used.
        this(context, null);
    }

    public SelectItem5(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }
    /**
     * Replaces allNames outright; the summary text is not redrawn until the next adapter callback,
     * which then merges new names into these.
     */
    public void setServerModelNames(List<String> list){
        allNames.clear();
        allNames.addAll(list);
    }
    public void setServiceModeList(List<FilterCondition.FilterDetail.ServiceModeListBean> serviceModeListBeans) {
        serviceModeList.clear();
        serviceModeList.addAll(serviceModeListBeans);
        LogUtils.log("TAG", "设置setCategoryList");
        // Resets the adapter with the field list and then notifies it, so the grid redraws with
        // the new entries.
        adapter.reset(serviceModeList);
        adapter.notifyDataSetChanged();
    }

    public void clearSelectedNames() {
        selectedNames.clear();
    }

    public List<String> getSelectData() {
        // Returns the live list, not a copy.
        return selectedNames;
    }

    public SelectItem5(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read before initView, because initView divides the title size by the density.
        displayMetrics = getResources().getDisplayMetrics();
        titleSize = 15 / displayMetrics.density;
        LogUtils.log("TAG", "density：" + displayMetrics.density);
        LogUtils.log("TAG", "densityDpi：" + displayMetrics.densityDpi);
        // Indices 0, 1 and 2 give the title string (null when unset), the colour (black by
        // default) and the size in pixels (15 by default).
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectItem, defStyleAttr, 0);
        itemTitle = array.getString(0);
        titleColor = array.getColor(1, Color.BLACK);
        titleSize = array.getDimensionPixelSize(2, 15);
        // The TypedArray is recycled once all three values are read and must not be touched
        // afterwards.
        array.recycle();
        LogUtils.log("ShaiXuanItem", "获取的数据：" + itemTitle);
        LogUtils.log("ShaiXuanItem", "获取的颜色：" + titleColor);
        initView(context);
    }

    private void initView(Context context) {
        adapter = new ItemServiceModelAdapter(context, serviceModeList);
        // attachToRoot is true, so the returned view is this LinearLayout and the inflated
        // children become its own.
        View layout = LayoutInflater.from(context).inflate(R.layout.itemlist, this, true);
        titleText = (TextView) layout.findViewById(R.id.title_text);
        namesText = (TextView) layout.findViewById(R.id.tv_allgroup);
        gridView = (ExpandGridView) layout.findViewById(R.id.gridview);
        checkBox = (CheckBox) layout.findViewById(R.id.checkbox);
        layout.findViewById(R.id.ll_all).setOnClickListener(this);
        titleText.setText(itemTitle);
        titleText.setTextColor(titleColor);
        // setTextSize(float) takes scaled pixels, so the pixel size is divided by density: 30 px
        // at density 2 gives 15.
        titleText.setTextSize(titleSize / displayMetrics.density);
        gridView.setAdapter(adapter);
        adapter.setSelectResultListener(new ItemServiceModelAdapter.OnSelectResultListener() {
            @Override
            public void onSelectResult(List selectResultList, int position, List allList, List removeSelectNames, List removeNames) {
                // In expanded mode both lists are emptied first, so afterwards they equal the
                // adapter's lists instead of being unions with older results.
                if (isShowAll) {
                    selectedNames.clear();
                    allNames.clear();
                }
                //把选择的文本添加到集合中
                for (int i = 0; i < selectResultList.size(); i++) {
                    // contains checks the raw element while add stores toString(); with String
                    // elements these agree. For example, selected ["A"] plus results ["A","B"]
                    // gives ["A","B"].
                    if (!selectedNames.contains(selectResultList.get(i))) {
                        selectedNames.add(selectResultList.get(i).toString());
                    }
                }
                for (int i = 0; i < allList.size(); i++) {
                    if (!allNames.contains(allList.get(i))) {
                        allNames.add(allList.get(i).toString());
                    }
                }
                if (isShowAll) {//显示全部时直接使用适配器给出的数据
                    LogUtils.log("TAG", "选择数据1isShow：" + isShowAll);
                    if (selectedResultListener != null) {
                        // When expanded, the listener receives the adapter's own lists rather than
                        // the field copies.
                        selectedResultListener.onSelectionChanged(selectResultList, position, allList);
                    }
                    setNames(allList);
                } else {
                    //如果不显示全部，取消某些不予以选择的数据
                    if (removeSelectNames.size() > 0) {
                        // Removal runs after merging, so a name that is both newly returned and
                        // listed for removal ends up absent: ["A","B"] plus ["C"] minus ["A"]
                        // gives ["B","C"].
                        selectedNames.removeAll((removeSelectNames));
                    }
                    if (removeNames.size() > 0) {
                        allNames.removeAll((removeNames));
                    }
                    if (selectedResultListener != null) {
                        // The field lists themselves are passed, so the listener holds objects
                        // that later callbacks keep changing.
                        selectedResultListener.onSelectionChanged(selectedNames, position, allNames);
                    }
                    setNames(allNames);
                }
            }
        });


    }


    /**
     * Joins the entries with commas and no trailing separator, so ["A","B","C"] becomes "A,B,C";
     * an empty list shows "全部" instead.
     */
    private void setNames(List list) {
        if (list.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                stringBuilder.append(list.get(i));
                if (i < list.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            namesText.setText(stringBuilder.toString());
        } else {
            namesText.setText("全部");
        }
    }

    @Override
    public void onClick(View v) {
        // adapter is always set after construction, so in practice the branch depends only on
        // isShowAll.
        if (adapter != null && !isShowAll) {
            checkBox.setChecked(true);
            isShowAll = true;
            Log.e("ShaiXuanItem", "itemAdapter.setShowAll(true);");
            adapter.setExpanded(true);
            adapter.notifyDataSetChanged();
            if (titleClickListener != null) {
                // The title listener fires only when the row switches to expanded, never when it
                // collapses.
                titleClickListener.onTitleClick();
            }
        } else if (adapter != null && isShowAll) {
            checkBox.setChecked(false);
            isShowAll = false;
            Log.e("ShaiXuanItem", "itemAdapter.setShowAll(false);");
            adapter.setExpanded(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the selected names, the position reported by the adapter, and all names for the
     * current mode.
     */
    public interface OnSelectedResultListener {
        void onSelectionChanged(List<String> selectResultList, int position, List<String> allList);
    }

    public void setItemTile(String itemTile) {
        this.itemTitle = itemTile;
        // Uses titleText, so this works only after the constructor's initView has run.
        titleText.setText(itemTile);
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        // Expects a pixel value and applies the same density division as initView.
        titleText.setTextSize(titleSize / displayMetrics.density);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titleText.setTextColor(titleColor);
    }

    public void setOnSelectedResultListener(OnSelectedResultListener selectedResultListener) {
        this.selectedResultListener = selectedResultListener;
    }

    public interface OnItemTitleClickListener {
        void onTitleClick();
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        this.titleClickListener = listener;
    }

}
