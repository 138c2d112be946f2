/*
 * Builds a titled filter row that shows BaseFilter entries through FilterPopNormalSingleAdapter in
 * a grid, with a header area that toggles an expanded mode. The constructor pulls the title,
 * colour and size from the SelectItem styleable, then initView inflates R.layout.itemlist into
 * this view and listens to the adapter's selection results. On each result, selectedNames and
 * allNames are either rebuilt from the adapter's lists or merged with them and pruned, according
 * to isShowAll. The outcome is passed to OnSelectedResultListener and shown comma-joined. setData
 * works only through the adapter created during construction.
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

public class SelectItemNormalSingleView extends LinearLayout implements View.OnClickListener {
    private float titleSize;
    private int titleColor;
    private DisplayMetrics displayMetrics;
    private TextView titleText;
    private TextView namesText;
    private CheckBox checkBox;
    private ExpandGridView gridView;
    private String itemTitle;
    private FilterPopNormalSingleAdapter adapter;
    /**
     * Follows the checkbox; every click on the header area flips it, and callbacks branch on it.
     */
    private boolean isShowAll = false;
    private SelectItemNormalSingleView.OnSelectedResultListener selectedResultListener;
    private SelectItemNormalSingleView.OnItemTitleClickListener titleClickListener;
    /**
     * Chosen names; getSelectData exposes this exact list, including later changes.
     */
    private List<String> selectedNames = new ArrayList<String>();
    /**
     * Names summarised while collapsed; they build up across callbacks without duplicates.
     */
    private List<String> allNames = new ArrayList<>();
    /**
     * Given to the adapter when it is built, and refilled in place by setData.
     */
    private List<BaseFilter> filterList=new ArrayList<>();

    public SelectItemNormalSingleView(Context context) {
        // Passes through to the three-argument constructor, so setup happens once.
        this(context, null);
    }

    public SelectItemNormalSingleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Swaps the contents of allNames; the summary updates only on the next adapter callback.
     */
    public void setAllNames(List<String> list){
        allNames.clear();
        allNames.addAll(list);
    }
    public void setData(List<BaseFilter> list) {
        filterList.clear();
        filterList.addAll(list);
        // The adapter is reset with the refilled list and notified so the grid refreshes.
        adapter.reset(filterList);
        adapter.notifyDataSetChanged();
    }

    public void clearSelectedNames() {
        selectedNames.clear();
    }

    public List<String> getSelectData() {
        // Callers receive the live field, so clearing it here clears theirs too.
        return selectedNames;
    }

    public SelectItemNormalSingleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Obtained first because initView uses density to convert the title size.
        displayMetrics = getResources().getDisplayMetrics();
        titleSize = 15 / displayMetrics.density;
        // Index 0 yields the title, index 1 the colour (black if unset), and index 2 the size in
        // pixels (15 if unset).
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectItem, defStyleAttr, 0);
        itemTitle = array.getString(0);
        titleColor = array.getColor(1, Color.BLACK);
        titleSize = array.getDimensionPixelSize(2, 15);
        array.recycle();
        initView(context);
    }

    private void initView(Context context) {
        adapter = new FilterPopNormalSingleAdapter(context, filterList);
        // attachToRoot true places the layout's children inside this LinearLayout.
        View layout = LayoutInflater.from(context).inflate(R.layout.itemlist, this, true);
        titleText = (TextView) layout.findViewById(R.id.title_text);
        namesText = (TextView) layout.findViewById(R.id.tv_allgroup);
        gridView = (ExpandGridView) layout.findViewById(R.id.gridview);
        checkBox = (CheckBox) layout.findViewById(R.id.checkbox);
        layout.findViewById(R.id.ll_all).setOnClickListener(this);
        titleText.setText(itemTitle);
        titleText.setTextColor(titleColor);
        // Divides pixels by density for setTextSize's scaled-pixel unit; 45 px at density 3
        // becomes 15.
        titleText.setTextSize(titleSize / displayMetrics.density);
        gridView.setAdapter(adapter);
        adapter.setOnSelectResultListener(new FilterPopNormalSingleAdapter.OnSelectResultListener() {
            @Override
            public void onSelectResult(List selectResultList, int position, List allList, List removeSelectNames, List removeNames) {
                // Both lists are reset when expanded, so they match the adapter rather than
                // accumulating.
                if (isShowAll) {
                    selectedNames.clear();
                    allNames.clear();
                }
                //把选择的文本添加到集合中
                for (int i = 0; i < selectResultList.size(); i++) {
                    // Only names not already present are added; ["Q"] merged with ["Q","R"] gives
                    // ["Q","R"].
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
                        // Expanded mode forwards the adapter's lists unchanged.
                        selectedResultListener.onSelectionChanged(selectResultList, position, allList);
                    }
                    setNames(allList);
                } else {
                    //如果不显示全部，取消某些不予以选择的数据
                    if (removeSelectNames.size() > 0) {
                        // Pruning comes after merging, so removed names are absent afterwards:
                        // ["Q","R"] minus ["Q"] leaves ["R"].
                        selectedNames.removeAll((removeSelectNames));
                    }
                    if (removeNames.size() > 0) {
                        allNames.removeAll((removeNames));
                    }
                    if (selectedResultListener != null) {
                        // The listener gets the field lists, which stay shared with this view.
                        selectedResultListener.onSelectionChanged(selectedNames, position, allNames);
                    }
                    setNames(allNames);
                }
            }
        });


    }

    /**
     * Produces "Q,R" from ["Q","R"] with no trailing comma, and "全部" for an empty list.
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
        // adapter exists from construction on, so the toggle rests on isShowAll.
        if (adapter != null && !isShowAll) {
            checkBox.setChecked(true);
            isShowAll = true;
            adapter.setExpanded(true);
            adapter.notifyDataSetChanged();
            // Called only on the expanding click.
            if (titleClickListener != null) {
                titleClickListener.onTitleClick();
            }
        } else if (adapter != null && isShowAll) {
            // The collapsing path unchecks the box and collapses the adapter silently.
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
        // Needs titleText, so it may be called only after the constructor.
        titleText.setText(itemTile);
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        // Accepts pixels and applies the same density division as initView.
        titleText.setTextSize(titleSize / displayMetrics.density);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titleText.setTextColor(titleColor);
    }

    public void setOnSelectedResultListener(SelectItemNormalSingleView.OnSelectedResultListener selectedResultListener) {
        this.selectedResultListener = selectedResultListener;
    }

    public interface OnItemTitleClickListener {
        void onTitleClick();
    }

    public void setOnItemTitleClickListener(SelectItemNormalSingleView.OnItemTitleClickListener listener) {
        this.titleClickListener = listener;
    }

}
