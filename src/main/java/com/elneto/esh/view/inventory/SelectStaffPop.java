/*
 * Full-screen single-choice picker over a list of BaseFilter entries, shown from the right side of
 * its anchor's window. setFilters loads the entries into selectedFilters, the list the
 * StaffSelectAdapter was built on, and refreshes the adapter. Each row tap clears every flag in
 * both the entries and the adapter's checked map and then toggles the tapped row. Submit dismisses
 * the picker and reports the adapter's selected ids and names to the registered listener; close
 * only dismisses.
 */
package com.elneto.esh.view.inventory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.StaffSelectAdapter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.ExpendListView;

import java.util.ArrayList;
import java.util.List;

public class SelectStaffPop extends PopupWindow implements View.OnClickListener {
    private OnServiccePersonSelectLsitener selectListener;
    /**
     * Passed as the same list object to the adapter's constructor; setFilters refills it in place
     * instead of assigning a new list.
     */
    private List<BaseFilter> selectedFilters = new ArrayList<>();
    private StaffSelectAdapter adapter;
    private  ExpendListView listView;
    private TextView titleText ;

    public interface OnServiccePersonSelectLsitener {
        void onPersonsSelected(List<String> selectedIds,List<String> selectedNames);
    }

    public SelectStaffPop(Context context) {
        this(context, null);
    }

    public SelectStaffPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Applies the shared popup settings, then builds and installs the content view and its
     * dismiss-on-touch handler.
     */
    public SelectStaffPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        this.setAnimationStyle(R.style.pop_anim_bottom_up_default);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        View contentView =  createContentView(context);
        setContentView(contentView);
        bindDismissOnTouch(contentView);
    }

    private void bindDismissOnTouch(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    public void setSelectListener(OnServiccePersonSelectLsitener selectListener) {
        this.selectListener = selectListener;
    }


    /**
     * Copies references, not entries, so check flags changed here are seen on the caller's
     * BaseFilter objects; the refilled list then goes to initMap before the refresh.
     */
    public void setFilters(List<BaseFilter> netWorkList) {
        selectedFilters.clear();
        selectedFilters.addAll(netWorkList);

        adapter.initMap(selectedFilters);
        adapter.notifyDataSetChanged();


    }

    @NonNull
    private View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_staff_select_pop, null);

        contentView.findViewById(R.id.selectstaff_pop_submit).setOnClickListener(this);
        contentView.findViewById(R.id.selectstaff_pop_close).setOnClickListener(this);
        titleText = (TextView) contentView.findViewById(R.id.selectstaff_pop_title);
        titleText.setText("全部服务网点");
        listView = (ExpendListView) contentView.findViewById(R.id.selectstaff_pop_exlv);
        adapter = new StaffSelectAdapter(context, selectedFilters);

        listView.setAdapter(adapter);
       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 //单选

                    boolean isChecked = adapter.getCheckedMap().get(position);

                    // Clears the entry flag and the adapter's map at each index so at most one row
                    // stays checked.
                    for (int j = 0; j < selectedFilters.size(); j++) {
                        selectedFilters.get(j).setChecked(false);
                          adapter.getCheckedMap().put(j, false);
                       }
                           adapter.getCheckedMap().put(position, !isChecked);
                           selectedFilters.get(position).setChecked(!isChecked);
                          adapter.notifyDataSetChanged();

            }
        });
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Close dismisses without calling the listener, so the picked row is not reported.
            case R.id.selectstaff_pop_close:
                if (isShowing())
                    dismiss();
                break;
            case R.id.selectstaff_pop_submit:
                if (isShowing())
                    dismiss();
                // Dismisses first, then reports the adapter's selected ids and names; with no
                // listener the choice is not sent anywhere.
                if (selectListener!=null)selectListener.onPersonsSelected(adapter.getSelectedIds(),adapter.getSelectedNames());
                break;
        }
    }

    /**
     * Toggles the picker, showing it at the right side of the anchor's window when hidden.
     */
    public void showAtView(View pDropDown){
        if (!isShowing()){
            showAtLocation(pDropDown, Gravity.RIGHT,0,0);
        }else {
            dismiss();
        }
    }
}
