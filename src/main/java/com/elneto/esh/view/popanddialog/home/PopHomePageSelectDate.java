/*
 * Shows nine fixed period names as a full-width list on white. A tap turns the tapped name into a
 * start and end date through DateUtils and passes all three to the single registered listener. Any
 * way of closing the popup reaches that listener's onDismiss.
 */
package com.elneto.esh.view.popanddialog.home;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elneto.esh.utils.DateUtils;

/**
 * Lists the named periods of the home data board. Picking one reports its name and its date range
 * (as DateUtils gives it); dismissing reports onDismiss.
 */
public class PopHomePageSelectDate extends PopupWindow {

    /**
     * The list shows these strings and the tapped position indexes the same array, so the name
     * passed to DateUtils is exactly the label on screen.
     */
    private static final String[] NAMES = {"今天", "昨天", "本周", "上周", "本月", "上月", "本季度", "本年度", "上一年度"};
    private OnSelectLsitener listener;

    public PopHomePageSelectDate(Context context) {
        super(context);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Focusable together with outside-touchable lets a tap outside the list close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, NAMES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a tap does nothing. With one, the popup stays open after the
                // pick unless the listener dismisses it.
                if (listener != null) {
                    // The returned array must hold at least two entries: index 0 is used as the
                    // start and index 1 as the end.
                    String[] range = DateUtils.getDateRange(NAMES[position]);
                    listener.onSelect(NAMES[position], range[0], range[1]);
                }
            }
        });
        setContentView(listView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.listener = listener;
    }

    public interface OnSelectLsitener {
        void onDismiss();

        void onSelect(String name, String startDate, String endDate);
    }
}
