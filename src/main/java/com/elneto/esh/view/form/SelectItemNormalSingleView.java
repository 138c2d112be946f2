/*
 * Renders a titled filter section whose grid of options expands or collapses when the header row
 * is tapped. It keeps two string lists, the selected names and the display names, in step with
 * selection callbacks from the grid adapter. The constructor reads the title text, colour and size
 * from styled attributes, then initViews inflates the layout, wires the header tap to onClick and
 * installs the adapter listener. onClick toggles isExpand together with the adapter's show-all
 * mode and the checkbox, and that flag decides how the next selection is merged: replaced in
 * expanded mode, accumulated and pruned in collapsed mode. Each merge is reported to the
 * OnSelectedResultListener and rewrites the comma-joined summary text.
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
import com.elneto.esh.adapter.common.FilterPopNormalSingleAdapter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.selectview.ExpandGridView;

import java.util.ArrayList;
import java.util.List;

public class SelectItemNormalSingleView extends LinearLayout implements View.OnClickListener {

    private CheckBox checkBox;
    private FilterPopNormalSingleAdapter adapter;
    /**
     * Display values shown in the summary; setAllNames refills this same list object rather than
     * replacing it.
     */
    private List<String> allNames = new ArrayList<>();
    /**
     * Field initializers run after the LinearLayout constructor, so getResources() already works
     * here, and itemTilteSize below depends on this field being declared first.
     */
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    private TextView tv_item_name;
    private TextView tv_item_values;
    private ExpandGridView gv_item_data;


    /**
     * Mirrors the checkbox and the adapter's show-all mode; only onClick changes it, and the
     * selection listener reads it to choose a merge strategy.
     */
    private boolean isExpand = false;
    private String itemTile;
    private int itemTiltColor;
    /**
     * Only a starting value; the constructor overwrites it with the attribute or its default of 15
     * pixels.
     */
    private float itemTilteSize = 15 / displayMetrics.density;

    private List<String> selectedNames = new ArrayList<>();
    private OnSelectedResultListener selectedResultListener;
    private OnItemTitleClickListener itemTitleClickListener;

    /**
     * Handed to the adapter in initViews; setData refills it in place so that list object is kept.
     */
    private List<BaseFilter> filterList = new ArrayList();

    /**
     * Returns the internal list itself, so later selections and clearSelectedNames change what the
     * caller holds.
     */
    public List<String> getSelectData() {
        return selectedNames;
    }


    @Override
    public void onClick(View v) {
        // The title listener is notified only when expanding, not when collapsing; with no adapter
        // a tap does nothing.
        if (adapter != null && !isExpand) {
            checkBox.setChecked(true);
            isExpand = true;
            adapter.setShowAll(true);
            // The grid redraws only after this notify, showing either the full or the shortened
            // option set.
            adapter.notifyDataSetChanged();
            if(itemTitleClickListener!=null){
                itemTitleClickListener.onItemTitleClick();
            }
        } else if (adapter != null && isExpand) {
            checkBox.setChecked(false);
            isExpand = false;
            adapter.setShowAll(false);
            adapter.notifyDataSetChanged();
        }
    }

    public void setAllNames(List<String> names){
        allNames.clear();
        allNames.addAll(names);
    }

    /**
     * Needs the adapter created in the constructor; the adapter resets its selection state from
     * the refilled list before redrawing.
     */
    public void setData(List<BaseFilter> data) {
        filterList.clear();
        filterList.addAll(data);
        adapter.resetState(filterList);
        adapter.notifyDataSetChanged();
    }

    public void setItemTile(String itemTile) {
        this.itemTile = itemTile;
        tv_item_name.setText(itemTile);
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener onItemTitleClickListener) {
        itemTitleClickListener = onItemTitleClickListener;
    }

    public void setOnSelectedResultListener(OnSelectedResultListener onSelectedResultListener) {
        this.selectedResultListener = onSelectedResultListener;
    }

    public void setTitleColor(int color) {
        this.itemTiltColor = color;
        tv_item_name.setTextColor(color);
    }

    /**
     * The stored pixel size is divided by density, e.g. 30 on a density of 2 passes 15 to
     * setTextSize.
     */
    public void setTitleSize(float size) {
        this.itemTilteSize = size;
        tv_item_name.setTextSize(itemTilteSize / displayMetrics.density);
    }

    public SelectItemNormalSingleView(Context context) {
        this(context, null);
    }

    public SelectItemNormalSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Joins values with commas, e.g. [A, B, C] becomes "A,B,C"; an empty list shows the fixed
     * label 全部 instead.
     */
    private void setNames(List names) {
        if (names.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < names.size(); i++) {
                sb.append(names.get(i));

                if (i < names.size() - 1) {
                    sb.append(",");
                }
            }
            tv_item_values.setText(sb.toString());
        } else {
            tv_item_values.setText("全部");
        }
    }

    /**
     * Clears only selectedNames; allNames and the summary text are left as they were.
     */
    public void clearSelectedNames() {
        selectedNames.clear();
    }

    public interface OnSelectedResultListener {
        /**
         * data carries the selected names and allNames the display values, matching the two lists
         * kept by this view.
         */
        void onSelectedResult(List<String> data, int clickPosition, List<String> allNames);
    }

    public interface OnItemTitleClickListener {
        void onItemTitleClick();
    }

    public SelectItemNormalSingleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index in the SelectItem styleable: 0 title, 1 colour with black
        // as default, 2 size in pixels with 15 as default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectItem, defStyle, 0);
        itemTile = typedArray.getString(0);
        itemTiltColor = typedArray.getColor(1, Color.BLACK);
        itemTilteSize = typedArray.getDimensionPixelSize(2, 15);

        typedArray.recycle();
        // initViews must run after the attributes are read because it applies them to the title.
        initViews(context);

    }

    private void initViews(final Context context) {
        adapter = new FilterPopNormalSingleAdapter(context, filterList);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout becomes children of this view and the lookups below
        // search this view.
        View view = layoutInflater.inflate(R.layout.view_order_filter_selput_item, this, true);
        tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
        tv_item_values = (TextView) view.findViewById(R.id.tv_item_values);
        gv_item_data = (ExpandGridView) view.findViewById(R.id.gv_item_data);
        checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        // Only the ll_item_click row toggles expansion; grid taps go through the adapter listener.
        view.findViewById(R.id.ll_item_click).setOnClickListener(this);

        tv_item_name.setText(itemTile);
        tv_item_name.setTextColor(itemTiltColor);
        tv_item_name.setTextSize(itemTilteSize / displayMetrics.density);

        gv_item_data.setAdapter(adapter);


        adapter.setOnSelectResultListener(new FilterPopNormalSingleAdapter.OnSelectResultListener() {
            @Override
            public void onResultSelected(List data, int clickPosition, List values, List delData, List delValue) {
                // Expanded mode starts from empty lists, so after the two loops they hold exactly
                // the adapter's current data and values.
                if (isExpand) {
                    selectedNames.clear();
                    allNames.clear();
                }

                // Each entry is added as a string and skipped if already present, so repeated
                // callbacks add no duplicates.
                for (int i = 0; i < data.size(); i++) {
                    if (!selectedNames.contains(data.get(i))) {
                        selectedNames.add(data.get(i).toString());
                    }
                }

                for (int i = 0; i < values.size(); i++) {
                    if (!allNames.contains(values.get(i))) {
                        allNames.add(values.get(i).toString());
                    }
                }


                if (isExpand) {
                    LogUtils.log("TAG", "选择数据1isShow：" + isExpand);
                    if (selectedResultListener != null) {
                        // In expanded mode the listener receives the adapter's own lists, and the
                        // summary is built from its values.
                        selectedResultListener.onSelectedResult(data, clickPosition, values);
                    }
                    setNames(values);
                } else {

                    // Collapsed example: selectedNames [A], data [B], delData [A] gives [A, B]
                    // after the loop and [B] after removeAll.
                    if (delData.size() > 0) {
                        selectedNames.removeAll(delData);
                    }
                    if (delValue.size()>0) {
                        allNames.removeAll(delValue);
                    }

                    if (selectedResultListener != null) {
                        // In collapsed mode the listener receives this view's accumulated lists
                        // rather than the adapter's.
                        selectedResultListener.onSelectedResult(selectedNames, clickPosition, allNames);
                    }
                    setNames(allNames);
                }

            }

        });

    }
}
