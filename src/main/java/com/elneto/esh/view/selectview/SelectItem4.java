/*
 * Builds a filter row for work-status options as a LinearLayout with a header and an option grid.
 * The constructor reads the title styling from the SelectItem attributes, then initView inflates
 * the layout, attaches an ItemWorkStatusAdapter to the ExpandGridView and listens for its
 * selection results. Header clicks flip showAll, which checks the CheckBox and expands or
 * collapses the adapter. Selection results update selectedNames and workStatusNames, go to the
 * OnSelectedResultListener and appear as a comma-joined summary. Unlike the sibling rows, this one
 * has no type field and no filter list, so the type reported to the listener is the adapter's own.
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

public class SelectItem4 extends LinearLayout implements View.OnClickListener {

    private String title;//标题内容

    private int titleColor;//标题颜色
    private float titleSize;//标题大小

    private TextView titleView;

    private TextView selectedNamesView;

    private ExpandGridView gridView;
    private CheckBox checkBox;
    private ItemWorkStatusAdapter workStatusAdapter;
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    /**
     * Selected ids as strings; getSelectData exposes this same list object.
     */
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Names shown in collapsed mode, which setWordkerStatusNames can preload.
     */
    private List<String> workStatusNames = new ArrayList<>();
    /**
     * While true the grid is expanded and each callback rebuilds the lists instead of merging into
     * them.
     */
    private boolean showAll = false;
    private List<FilterCondition.FilterDetail.WorkStateListBean> workStatusList = new ArrayList<>();


    public SelectItem4(Context context) {
        this(context,null);
    }

    public SelectItem4(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs after the attributes are read so the views receive the configured title, color
     * and size.
     */
    public SelectItem4(Context context, @Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        titleSize = (float) 15/displayMetrics.density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectItem,defStyleAttr,0);
        title = typedArray.getString(R.styleable.SelectItem_title);
        titleColor = typedArray.getColor(R.styleable.SelectItem_titleColor, Color.BLACK);
        // Pixel size with a default of 15; with 30px on a density of 2, setTextSize later receives
        // 15.
        titleSize = typedArray.getDimensionPixelSize(R.styleable.SelectItem_titleSize,15);
        typedArray.recycle();
        initView(context);//引入标题的布局文件
    }

    /**
     * Leaves workStatusNames and the summary text untouched.
     */
    public void clearSelectedNames(){
        selectedNames.clear();
    }

    /**
     * Produces, e.g., "A,B" from ["A","B"], or "全部" when the list is empty.
     */
    private void setNames(List<String> selectedNames) {
        if (selectedNames.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < selectedNames.size(); j++) {
                stringBuilder.append(selectedNames.get(j));
                if (j < selectedNames.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            selectedNamesView.setText(stringBuilder.toString());

        }else{
            selectedNamesView.setText("全部");
        }
    }

    public List<String> getSelectData() {
        return selectedNames;
    }


    // 点击标题栏切换展开/收起全部选项
    @Override
    public void onClick(View v) {
        // Expanding checks the box, marks showAll, expands the adapter and then notifies the title
        // listener; collapsing reverses the first three steps without a notification.
        if(workStatusAdapter != null && !showAll){
            checkBox.setChecked(true);
            showAll = true;
            workStatusAdapter.setExpanded(true);
            workStatusAdapter.notifyDataSetChanged();
            if(titleClickListener != null){
                titleClickListener.onTitleClick();
            }

        }else if(workStatusAdapter != null && showAll){
            checkBox.setChecked(false);
            showAll = false;
            Log.e("ShaiXuanItem","itemAdapter.setShowAll(false);");
            workStatusAdapter.setExpanded(false);
            workStatusAdapter.notifyDataSetChanged();
        }
    }

    public void setItemTile(String string){
        title = string;
        titleView.setText(title);
    }
    /**
     * Replaces the stored names without refreshing the summary.
     */
    public void setWordkerStatusNames(List<String> statusName) {
        workStatusNames.clear();
        workStatusNames.addAll(statusName);
    }

    /**
     * Refills the list object the adapter was constructed with, then passes it to reset and
     * redraws.
     */
    public void setWorkStateList(List<FilterCondition.FilterDetail.WorkStateListBean> workStateListBeans) {
        workStatusList.clear();
        workStatusList.addAll(workStateListBeans);
        LogUtils.log("TAG", "设置setCategoryList");
        workStatusAdapter.reset(workStatusList);
        workStatusAdapter.notifyDataSetChanged();
    }

    private OnItemTitleClickListener titleClickListener;

    public interface OnItemTitleClickListener {
        void onTitleClick();
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public interface OnSelectedResultListener{
        void onResult(List<String> selectData, int type, List<String> names);
    }

    private OnSelectedResultListener selectedResultListener;

    /**
     * 选择结果回调
     */
    public void setOnSelectedResultListener(OnSelectedResultListener selectedResultListener) {
        this.selectedResultListener = selectedResultListener;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titleView.setTextColor(titleColor);
    }

    /**
     * Pixel input divided by density, matching the conversion in initView.
     */
    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        titleView.setTextSize(titleSize/displayMetrics.density);
    }

    private void initView(final Context context) {
        // Created before the grid binding and listener registration that rely on it.
        workStatusAdapter = new ItemWorkStatusAdapter(context,workStatusList);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_select, this, true);
        titleView = (TextView) view.findViewById(R.id.tv_select_title);
        selectedNamesView = (TextView) view.findViewById(R.id.tv_selected_name);
        gridView = (ExpandGridView) view.findViewById(R.id.gv);
        checkBox = (CheckBox) view.findViewById(R.id.cb_item);
        // Clicks on the header container toggle the expanded state.
        view.findViewById(R.id.linearLayout).setOnClickListener(this);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(titleSize / displayMetrics.density);
        gridView.setAdapter(workStatusAdapter);
        workStatusAdapter.setSelectResultListener(new ItemWorkStatusAdapter.OnSelectResultListener() {
            @Override
            public void onSelectResult(List selectId, int type, List selectName, List unSelectId, List unSelectName) {


                // Expanded mode starts both lists over on every callback.
                if(showAll){//全部
                    selectedNames.clear();
                    workStatusNames.clear();
                }

                // Adds each new id as a string and skips duplicates.
                for (int n = 0; n < selectId.size(); n++) {
                    if (!selectedNames.contains(selectId.get(n))) {
                        selectedNames.add(selectId.get(n).toString());
                    }
                }

                for (int n = 0; n < selectName.size(); n++) {
                    if (!workStatusNames.contains(selectName.get(n))) {
                        workStatusNames.add(selectName.get(n).toString());
                    }
                }

                // Expanded mode forwards and displays the adapter's lists directly.
                if(showAll){
                    if(selectedResultListener != null){
                        selectedResultListener.onResult(selectId, type, selectName);
                    }

                    setNames(selectName);
                }else{
                    // Collapsed mode removes deselected entries after merging, e.g. with string
                    // ids, ["1"] plus selectId ["2"] minus unSelectId ["1"] gives ["2"].
                    if(unSelectId.size()>0){
                        selectedNames.removeAll(unSelectId);
                    }

                    if(unSelectName.size()>0){
                        workStatusNames.removeAll(unSelectName);
                    }
                    if(selectedResultListener != null){
                        // The listener receives the live field lists.
                        selectedResultListener.onResult(selectedNames, type, workStatusNames);
                    }

                    setNames(workStatusNames);
                }

            }
        });

    }
}
