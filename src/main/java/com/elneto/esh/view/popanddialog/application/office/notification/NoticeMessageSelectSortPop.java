/*
 * Shows a popup list of sort filters and tells a listener which one the user picked. The filters
 * live in one list that is handed to the adapter. updateFilters refills that list, and each item
 * click changes the entries' checked and sort-up flags. The listener then receives the tapped
 * entry's ID, name and direction. Touches that reach the content view close the popup and report
 * onDismiss.
 */
package com.elneto.esh.view.popanddialog.application.office.notification;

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
import com.elneto.esh.adapter.application.office.notification.NoticeSelectSortAdapter;
import com.elneto.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

public class NoticeMessageSelectSortPop extends PopupWindow implements View.OnClickListener {

    private OnSelectLsitener selectListener;
    /**
     * Refilled in place by updateFilters and never reassigned, so it stays the instance handed to
     * the adapter in createContentView.
     */
    private List<BaseFilter> filters = new ArrayList<>();
    private NoticeSelectSortAdapter adapter;
    private ListView listView;

    public NoticeMessageSelectSortPop(Context context) {
        this(context, null);
    }

    public NoticeMessageSelectSortPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeMessageSelectSortPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // With focus and outside touches turned off, closing comes from the content view's touch
        // listener installed below.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = createContentView(context);
        setContentView(contentView);
        installDismissTouchListener(contentView);
    }

    public void setSelectListener(OnSelectLsitener selectListener) {
        this.selectListener = selectListener;
    }

    private View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_select_sort_type, null);
        listView = contentView.findViewById(R.id.list_view);
        adapter = new NoticeSelectSortAdapter(context, filters);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the checked entry flips its direction. Tapping another entry first
                // clears every entry's checked and sort-up flags, so after a switch only the
                // tapped entry is checked, and it starts with sort-up false.
                if (filters.get(position).isChecked()) {
                    filters.get(position).setSortUp(!filters.get(position).isSortUp());
                } else {
                    for (int i = 0; i < filters.size(); i++) {
                        filters.get(i).setChecked(false);
                        filters.get(i).setSortUp(false);
                    }
                    filters.get(position).setChecked(true);
                }

                adapter.notifyDataSetChanged();
                if (selectListener != null) {
                    // Both lists always hold one element, the tapped entry. Example: with A
                    // checked and sort-up false, tapping A sends A's ID and name with true.
                    // Tapping B next clears A and sends B's ID and name with false.
                    List<String> IDs = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    IDs.add(filters.get(position).getID());
                    names.add(filters.get(position).getName());
                    selectListener.onSelected(IDs, names, filters.get(position).isSortUp());
                }
            }
        });

        return contentView;
    }

    public void updateFilters(List<BaseFilter> filters) {
        // Copies the caller's entries, so later changes to the passed list itself do not reach the
        // popup; the entry objects themselves are shared.
        this.filters.clear();
        this.filters.addAll(filters);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * 使列表项以外全屏dismiss
     *
     * @param contentView
     */
    private void installDismissTouchListener(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The isShowing check keeps onDismiss to one call per showing, even if more touch
                // events arrive. Returning false leaves the event unconsumed.
                if (isShowing()) {
                    dismiss();
                    if (selectListener != null) {
                        selectListener.onDismiss();
                    }
                }
                return false;
            }
        });
    }

    public interface OnSelectLsitener {
        void onSelected(List<String> IDs, List<String> names, boolean isSortUp);

        void onDismiss();
    }

}
