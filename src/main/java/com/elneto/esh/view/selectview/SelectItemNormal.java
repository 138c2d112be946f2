/*
 * Builds a titled filter row for generic BaseFilter entries shown through FilterPopNormalAdapter
 * in a grid. A clickable header area flips it between collapsed and expanded. Construction reads
 * the styled title, colour and size, then initView inflates R.layout.itemlist into this view and
 * subscribes to the adapter's selection callback. Each callback updates selectedNames and
 * allNames, replacing them when expanded and merging then pruning them when collapsed. It reports
 * them to OnSelectedResultListener and writes them comma-joined into the summary text. setData
 * needs the adapter from initView, which every constructor reaches.
 */
package com.elneto.esh.view.selectview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**筛选弹框普通item
 *
 */

public class SelectItemNormal extends LinearLayout implements View.OnClickListener {
    private float titleSize;
    private int titleColor;
    private DisplayMetrics displayMetrics;
    private TextView titleText, namesText;
    private CheckBox checkBox;
    private ExpandGridView gridView;
    private String itemTitle;
    private FilterPopNormalAdapter adapter;
    /**
     * Flipped by each header click and kept in step with the checkbox; callbacks branch on it.
     */
    private boolean isShowAll = false;
    private OnSelectedResultListener selectedResultListener;
    private OnItemTitleClickListener titleClickListener;
    /**
     * Picked names; the same list is returned by getSelectData, so changes are visible to its
     * holders.
     */
    private List<String> selectedNames = new ArrayList<String>();
    /**
     * Summary names while collapsed, accumulated across callbacks with duplicates skipped.
     */
    private List<String> allNames = new ArrayList<>();
    /**
     * Shared with the adapter since creation; setData refills it in place.
     */
    private List<BaseFilter> filterList=new ArrayList<>();

    public SelectItemNormal(Context context) {
        // Delegates down to the three-argument constructor, where the view is built.
        this(context, null);
    }

    public SelectItemNormal(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Replaces allNames but leaves the summary text as it is until the next callback.
     */
    public void setAllNames(List<String> list){
        allNames.clear();
        allNames.addAll(list);
    }
    public void setData(List<BaseFilter> list) {
        filterList.clear();
        filterList.addAll(list);
        // Resets and then notifies the adapter, so the grid redraws with the new filters.
        adapter.reset(filterList);
        adapter.notifyDataSetChanged();
    }

    public void clearSelectedNames() {
        selectedNames.clear();
    }

    public List<String> getSelectData() {
        // No copy is made; clearSelectedNames empties the list callers hold.
        return selectedNames;
    }

    public SelectItemNormal(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be read before initView, which divides the title size by density.
        displayMetrics = getResources().getDisplayMetrics();
        titleSize = 15 / displayMetrics.density;
        // Reads index 0 as the title (null when absent), 1 as the colour (black by default) and 2
        // as the pixel size (15 by default).
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectItem, defStyleAttr, 0);
        itemTitle = array.getString(0);
        titleColor = array.getColor(1, Color.BLACK);
        titleSize = array.getDimensionPixelSize(2, 15);
        array.recycle();
        initView(context);
    }

    private void initView(Context context) {
        adapter = new FilterPopNormalAdapter(context, filterList);
        // With attachToRoot true, the inflated children are attached directly to this
        // LinearLayout.
        View layout = LayoutInflater.from(context).inflate(R.layout.itemlist, this, true);
        titleText = (TextView) layout.findViewById(R.id.title_text);
        namesText = (TextView) layout.findViewById(R.id.tv_allgroup);
        gridView = (ExpandGridView) layout.findViewById(R.id.gridview);
        checkBox = (CheckBox) layout.findViewById(R.id.checkbox);
        layout.findViewById(R.id.ll_all).setOnClickListener(this);
        titleText.setText(itemTitle);
        titleText.setTextColor(titleColor);
        // setTextSize(float) is in scaled pixels, so 30 px on a density-2 screen is set as 15.
        titleText.setTextSize(titleSize / displayMetrics.density);
        gridView.setAdapter(adapter);
        adapter.setOnSelectResultListener(new FilterPopNormalAdapter.OnSelectResultListener() {
            @Override
            public void onSelectResult(List selectResultList, int position, List allList, List removeSelectNames, List removeNames) {
                // Expanded mode starts from empty lists so they end up matching the adapter's
                // lists exactly.
                if (isShowAll) {
                    selectedNames.clear();
                    allNames.clear();
                }
                //把选择的文本添加到集合中
                for (int i = 0; i < selectResultList.size(); i++) {
                    // contains guards against duplicates; ["A"] merged with ["A","B"] gives
                    // ["A","B"].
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
                        // In expanded mode the adapter's own lists are reported and displayed.
                        selectedResultListener.onSelectionChanged(selectResultList, position, allList);
                    }
                    setNames(allList);
                } else {
                    //如果不显示全部，取消某些不予以选择的数据
                    if (removeSelectNames.size() > 0) {
                        // Removal follows merging, so a removed name disappears even if just
                        // added: ["A","B"] minus ["B"] gives ["A"].
                        selectedNames.removeAll((removeSelectNames));
                    }
                    if (removeNames.size() > 0) {
                        allNames.removeAll((removeNames));
                    }
                    if (selectedResultListener != null) {
                        // The listener gets the field lists themselves, which later callbacks
                        // mutate.
                        selectedResultListener.onSelectionChanged(selectedNames, position, allNames);
                    }
                    setNames(allNames);
                }
            }
        });


    }

    /**
     * Comma-joins the entries, e.g. ["A","B"] becomes "A,B"; an empty list shows "全部".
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
        // adapter is always set by the constructor, so isShowAll alone picks the branch.
        if (adapter != null && !isShowAll) {
            checkBox.setChecked(true);
            isShowAll = true;
            adapter.setExpanded(true);
            adapter.notifyDataSetChanged();
            // Fired only when switching to expanded.
            if (titleClickListener != null) {
                titleClickListener.onTitleClick();
            }
        } else if (adapter != null && isShowAll) {
            // Collapsing unchecks the box and collapses the adapter with no title callback.
            checkBox.setChecked(false);
            isShowAll = false;
            adapter.setExpanded(false);
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnSelectedResultListener {
        void onSelectionChanged(List<String> selectResultList, int position, List<String> allList);
    }

    public void setItemTile(String itemTile) {
        this.itemTitle = itemTile;
        // Relies on titleText from initView, so it works only after construction.
        titleText.setText(itemTile);
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        // Takes pixels and divides by density, the same way initView does.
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
