/*
 * Shows a non-focusable popup list of BaseFilter items through StaffSelectAdapter and allows one
 * selection at a time. Tapping a row unchecks every item, checks the tapped one, and reports its
 * ID, name and stock type to an optional OnSelectLsitener. The items list belongs to this popup
 * and is handed to the adapter, so updateItems refills it in place and then calls initMap. A touch
 * that reaches the root view closes the popup and calls onDismiss.
 */
package com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.StaffSelectAdapter;
import com.elneto.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

public class AccessoryInStorageSelectPop extends PopupWindow implements View.OnClickListener {
    private StaffSelectAdapter adapter;
    private ListView listView;
    private OnSelectLsitener selectListener;
    /**
     * Created empty so the adapter built in createContentView starts with no rows; the click
     * handler also indexes into it by position.
     */
    private List<BaseFilter> items=new ArrayList<>();

    public AccessoryInStorageSelectPop(Context context) {
        this(context, null);

    }

    public AccessoryInStorageSelectPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Copies the caller's entries into items, so later changes to the caller's list have no effect
     * here, then calls initMap before redrawing.
     */
    public void updateItems(List<BaseFilter> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.initMap(this.items);
        adapter.notifyDataSetChanged();
    }

    public AccessoryInStorageSelectPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Being neither focusable nor outside-touchable, the popup lets touches outside it reach
        // the window beneath, and those touches do not close it.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = createContentView(context);
        setContentView(view);
        bindTouchDismiss(view);

    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.selectListener = listener;
    }

    /**
     * 创建页面
     *
     */
    private View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_statuses, null);
        listView = view.findViewById(R.id.listview);
        adapter = new StaffSelectAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               boolean isClicked=adapter.getCheckedMap().get(position);
                // Every item and every checked-map entry is cleared first, so exactly the tapped
                // row is checked afterwards.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i, false);
                }
                adapter.getCheckedMap().put(position, true);
                items.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                if(selectListener!=null){
                    // Each list holds one element taken from the tapped item; for example, tapping
                    // position 2 reports the ID, name and stock type of items.get(2).
                    List<String> itemIds = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    List<Integer> isCountings = new ArrayList<>();
                    itemIds.add(items.get(position).getID());
                    names.add(items.get(position).getName());
                    isCountings.add(items.get(position).getStockType());
                    selectListener.onSelected(itemIds,names,isCountings);
                }
            }
        });
        return view;
    }

    private void bindTouchDismiss(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // onDismiss is called only when this touch closed a showing popup; calling dismiss
                // from elsewhere does not trigger it.
                if(isShowing()){
                    dismiss();

                    if(selectListener!=null){
                        selectListener.onDismiss();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

        }

    }
    /**
     *          一般用于确认选择结果
     */
    public interface OnSelectLsitener {
        void onSelected(List<String> selectId, List<String> name, List<Integer> stockStatus);
        void onDismiss();
    }
}
