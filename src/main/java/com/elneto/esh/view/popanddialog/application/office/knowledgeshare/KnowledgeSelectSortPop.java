/*
 * Shows a list of sort options in a translucent, full-width popup and reports the chosen option to
 * a listener. The option list is owned here and refilled by updateFilters. A tap updates each
 * option's checked and sortUp flags in place, refreshes the adapter, then calls onItemSelected
 * with the tapped option's key and value as one-element lists. A touch on the root view while
 * showing dismisses the popup and calls onDismiss.
 */
package com.elneto.esh.view.popanddialog.application.office.knowledgeshare;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.office.knowledgeshare.KnowledgeSelectSortAdapter;
import com.elneto.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSelectSortPop extends PopupWindow implements View.OnClickListener{

    private ListView listView;

    private KnowledgeSelectSortAdapter adapter;
    private OnSelectLsitener selectListener;
    /**
     * Handed to the adapter in createContentView; updateFilters refills this same instance instead
     * of assigning a new list.
     */
    private List<BaseFilter> filters = new ArrayList<>();




    @Override

    public void onClick(View v) {

        int id = v.getId();

    }


    /**
     * Delegates to the three-argument constructor, where all setup happens.
     */
    public KnowledgeSelectSortPop(Context context) {


        this(context, null);

    }



    public KnowledgeSelectSortPop(
            Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }


    /**
     * Only valid after construction, because adapter is created in the constructor through
     * createContentView. An empty sorts list leaves the popup with no rows.
     */
    public void updateFilters(List<BaseFilter> sorts){

        filters.clear();

        filters.addAll(sorts);

        adapter.notifyDataSetChanged();

    }

    public KnowledgeSelectSortPop(
            Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // The background is a translucent dark ARGB color. Turning focus off keeps the popup from
        // taking input focus from the window beneath.
        setBackgroundDrawable(new ColorDrawable(0x77333333));

        setFocusable(false);

        setOutsideTouchable(false);

        setTouchable(true);

        setWidth(ActionBar.LayoutParams.MATCH_PARENT);

        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);

        View v = createContentView(context);

        setContentView(v);

        // Runs after setContentView so the listener sits on the view that is actually shown.
        bindTouchDismiss(v);

    }



    public void setSelectListener(OnSelectLsitener l) {

        this.selectListener = l;

    }



    private View createContentView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.pop_knowledge_select_left, null);

        listView = (ListView)view.findViewById(R.id.listview);

        adapter = new KnowledgeSelectSortAdapter(context,filters);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping the option that is already checked only flips its direction, for example
                // sortUp false becomes true, and leaves the other options untouched.
                if (filters.get(position).isChecked()){   //若已选中，只切换取值的大小
                    filters.get(position).setSortUp(!(filters.get(position).isSortUp()));
                } else {     //若未选中，标识变成选中，其它的从选中变成未选中，取值大小恢复默认
                    // Otherwise every option, including the tapped one, is unchecked and reset to
                    // sortUp false before the tapped one is checked. Only the tapped option ends
                    // up checked, and it starts with sortUp false.
                    for (int i=0;i<filters.size();i++){
                        filters.get(i).setChecked(false);
                        filters.get(i).setSortUp(false);
                    }

                    filters.get(position).setChecked(true);
                }

                adapter.notifyDataSetChanged();

                //通知上一级刷新
                if (selectListener!=null){
                    // Example: tapping unchecked option B while A is checked sends [B key], [B
                    // value], false; tapping B again sends the same lists with true.
                    List<String> selectKeys = new ArrayList<>();
                    List<String> selectValues = new ArrayList<>();
                    selectKeys.add(filters.get(position).getKey());
                    selectValues.add(filters.get(position).getValue());
                    selectListener.onItemSelected(selectKeys,selectValues,filters.get(position).isSortUp());
                }

            }
        });
        return view;

    }



    /**点击屏幕消失*/

    private void bindTouchDismiss(View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (isShowing()) {
                    dismiss();
                    if (selectListener!=null){
                        selectListener.onDismiss();
                    }
                }
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });
    }


    /**
     * onItemSelected carries the single tapped option plus its direction. onDismiss is called only
     * from the touch dismissal in bindTouchDismiss.
     */
    public interface OnSelectLsitener {
        void onItemSelected(List<String> key, List<String> value, boolean isSortUp);
        void onDismiss();
    }



}
