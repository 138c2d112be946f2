/*
 * Filter row: a clickable title with a checkbox, a summary of chosen names, and an expandable grid
 * of BaseFilter options driven by FilterPopNormalAdapter. Tapping the title toggles expanded,
 * which flips the checkbox and the adapter's show-all mode. Only the expanding tap notifies
 * OnItemTitleClickListener. Each adapter result updates names and allNames: while expanded the
 * adapter's lists replace them, otherwise new entries are merged and unselected ones removed. The
 * summary then shows allNames joined by commas, or 全部 when empty, and OnSelectedResultListener
 * gets names, type and allNames.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.FilterPopNormalAdapter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.selectview.ExpandGridView;

import java.util.ArrayList;
import java.util.List;

public class SelectItemNormal extends LinearLayout implements View.OnClickListener{
    private String title;
    private int titleColor;
    private TextView titleView;
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    private OnSelectedResultListener selectedResultListener;
    /**
     * Selected values without duplicates, passed as the listener's first argument and returned
     * live by getSelectData.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Display names without duplicates. setNames turns them into the summary text.
     */
    private List<String> allNames = new ArrayList<>();
    private TextView namesView;
    private ExpandGridView gridView;
    private FilterPopNormalAdapter adapter;
    /**
     * Changed only by onClick. It chooses between replacing the lists and merging into them in the
     * adapter callback.
     */
    private boolean expanded = false;
    private OnItemTitleClickListener itemTitleClickListener;
    /**
     * Given to the adapter's constructor, then refilled in place by setData.
     */
    private List<BaseFilter> filters = new ArrayList<>();
    private CheckBox checkBox;

    public SelectItemNormal(Context context) {
        this(context, null);
    }

    public List<String> getSelectData() {
        return names;
    }

    /**
     * Joins with commas and no trailing comma, for example [A, B, C] gives "A,B,C". An empty list
     * shows 全部.
     */
    private void setNames(List list) {
        if (list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i));
                if (i < list.size() - 1) {
                    builder.append(",");
                }

            }
            namesView.setText(builder.toString());
        } else {
            namesView.setText("全部");
        }
    }

    /**
     * 筛选结果回调
     */
    public interface OnSelectedResultListener {
        void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames);
    }

    /**
     * 条目标题选中事件
     */
    public interface OnItemTitleClickListener {
        void onTitleClick();

    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener itemTitleClickListener) {
        this.itemTitleClickListener = itemTitleClickListener;
    }


    public SelectItemNormal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Initialized after displayMetrics because it is declared later. The constructor then
     * overwrites it with the attribute value.
     */
    private float titleSize = 15 / displayMetrics.density;

    public SelectItemNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectItem, defStyleAttr, 0);
        title = ta.getString(R.styleable.SelectItem_title);
        titleColor = ta.getColor(R.styleable.SelectItem_title_color, Color.BLACK);
        // A pixel value with default 15. initView divides it by density, so 30 px at density 2.0
        // gives 15.
        titleSize = ta.getDimensionPixelSize(R.styleable.SelectItem_title_size, 15);
        ta.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // Created before inflation and before any data, so the grid starts from the empty filters
        // list.
        adapter = new FilterPopNormalAdapter(context, filters);
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_normal, this, true);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        namesView = (TextView) view.findViewById(R.id.tv_items);
        gridView = (ExpandGridView) view.findViewById(R.id.gridView);
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        View rl_title = view.findViewById(R.id.rl_title);
        rl_title.setOnClickListener(this);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(titleSize / displayMetrics.density);

        gridView.setAdapter(adapter);
        adapter.setOnSelectResultListener(new FilterPopNormalAdapter.OnSelectResultListener() {
            @Override
            public void onResultSelected(List names, int type, List allNames, List unselectNames, List unselectAllNames) {
                // While expanded the lists are cleared first, so they end up equal to the
                // adapter's lists without duplicates.
                if (expanded) {
                    SelectItemNormal.this.names.clear();
                    SelectItemNormal.this.allNames.clear();
                }

                // Skips values already present and stores each as its toString form. For example,
                // receiving [A, A] adds A once.
                for (int i = 0; i < names.size(); i++) {
                    if (!SelectItemNormal.this.names.contains(names.get(i))) {
                        SelectItemNormal.this.names.add(names.get(i).toString());
                    }
                }
                for (int j = 0; j < allNames.size(); j++) {
                    if (!SelectItemNormal.this.allNames.contains(allNames.get(j))) {
                        SelectItemNormal.this.allNames.add(allNames.get(j).toString());
                    }
                }

                if (expanded) {
                    LogUtils.log("TAG", "选择数据1isShow：" + expanded);
                    if (selectedResultListener != null) {
                        // Passes the adapter's lists as received, not the deduplicated fields.
                        selectedResultListener.onSelectedResult(names, type, allNames);
                    }
                    setNames(allNames);
                } else {
                    // When collapsed, the new result is merged into the existing lists and then
                    // the adapter's unselected entries are removed. For example, names [A] with
                    // result [B] and unselected [A] leaves [B].
                    if (unselectNames.size() > 0) {
                        SelectItemNormal.this.names.removeAll(unselectNames);
                    }

                    if (unselectAllNames.size() > 0) {
                        SelectItemNormal.this.allNames.removeAll(unselectAllNames);
                    }

                    if (selectedResultListener != null) {
                        selectedResultListener.onSelectedResult(SelectItemNormal.this.names, type, SelectItemNormal.this.allNames);
                    }
                    setNames(SelectItemNormal.this.allNames);
                }
            }
        });
    }

    /**
     * 设置回调监听
     */
    public void setOnSelectedResultListener(OnSelectedResultListener listener) {
        this.selectedResultListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Expanding sets the checkbox and show-all and notifies the title listener. Collapsing
        // reverses the first two without a callback.
        if (adapter != null && expanded == false) {
            checkBox.setChecked(true);
            expanded = true;
            adapter.setShowAll(true);
            adapter.notifyDataSetChanged();
            if (itemTitleClickListener != null) {
                itemTitleClickListener.onTitleClick();
            }
        } else if (adapter != null && expanded == true) {
            checkBox.setChecked(false);
            expanded = false;
            adapter.setShowAll(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the options and resets adapter state but keeps names and allNames as they were.
     */
    public void setData(List<BaseFilter> data) {
        filters.clear();
        filters.addAll(data);
        adapter.resetState(filters);
        adapter.notifyDataSetChanged();
    }

    public void setItemTile(String itemTile) {
        this.title = itemTile;
        titleView.setText(itemTile);
    }

    /**
     * The argument is treated as pixels and divided by density, like the constructor's attribute
     * value.
     */
    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        titleView.setTextSize(titleSize / displayMetrics.density);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titleView.setTextColor(titleColor);
    }

    /**
     * Replaces allNames without refreshing the summary. The next adapter result redraws it.
     */
    public void setAllNames(List<String> allNames) {
        this.allNames.clear();
        this.allNames.addAll(allNames);
    }

    /**
     * Clears only names. allNames and the summary text stay unchanged.
     */
    public void clearNames() {
        names.clear();

    }
}
