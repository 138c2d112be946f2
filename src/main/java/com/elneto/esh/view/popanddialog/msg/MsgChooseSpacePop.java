/*
 * Shows a full-width, single-choice list in a popup over a translucent dark background and reports
 * the chosen entry's ID and name to a listener. The popup owns one items list that it shares by
 * reference with the adapter, so updateItems refills that same list rather than replacing it. A
 * tap on a row rewrites both the items' check flags and the adapter's per-position state map, then
 * notifies the listener. A touch that reaches the content view itself closes the popup and fires
 * onDismiss.
 */
package com.elneto.esh.view.popanddialog.msg;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.elneto.esh.R;
import com.elneto.esh.adapter.msg.MsgChooseSpaceAdapter;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.msg.MsgChooseSpaceBean;

import java.util.ArrayList;
import java.util.List;

public class MsgChooseSpacePop extends PopupWindow implements View.OnClickListener {
    private ListView listView;
    private MsgChooseSpaceAdapter adapter;

    private InventoryFilterResulter filterResult = new InventoryFilterResulter();
    private List<MsgChooseSpaceBean.ResultValueBean> items = new ArrayList<>();
    private OnSelectLsitener selectListener;


    public MsgChooseSpacePop(Context context) {
        this(context, null);
    }

    public MsgChooseSpacePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void updateItems(List<MsgChooseSpaceBean.ResultValueBean> items) {
        this.items.clear();
        // Clearing and refilling keeps the list instance the adapter was built with. A null
        // argument throws from addAll after the old items have already been cleared.
        this.items.addAll(items);
        this.adapter.initMap(this.items);
        adapter.notifyDataSetChanged();
    }

    public MsgChooseSpacePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // The popup is neither focusable nor outside-touchable, so touches outside it go to the
        // window beneath and do not close it. Closing relies on the content-view touch listener
        // instead.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        View view = createContentView(context);
        setContentView(view);
        setOutsideTouchDismiss(view);
    }

    public void setSelectListener(OnSelectLsitener selectListener) {
        this.selectListener = selectListener;
    }

    private View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_list_check, null);
        listView = view.findViewById(R.id.list_check);
        // The adapter holds this same items list, which is why updateItems changes it in place.
        adapter = new MsgChooseSpaceAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.getStates().get(position).booleanValue();
                // 单选：先清空所有选中状态，再选中当前项
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setCheck(false);
                    adapter.getStates().put(i, false);
                }
                // For example, tapping position 2 of four rows first sets positions 0 to 3 to
                // false, then sets only 2 to true, so exactly one entry stays checked.
                adapter.getStates().put(position, true);
                items.get(position).setCheck(true);
                adapter.notifyDataSetChanged();

                //回调再次赋值state
                if (selectListener != null) {
                    // Each list always holds exactly one element: the tapped row's ID in one and
                    // its name in the other.
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    ids.add(items.get(position).getID());
                    names.add(items.get(position).getName());
                    selectListener.onSelect(ids, names);
                }
            }
        });

        return view;
    }

    private void setOutsideTouchDismiss(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // onDismiss fires only on this touch path; a dismiss() called from elsewhere does
                // not reach the listener.
                if (MsgChooseSpacePop.this.isShowing()) {
                    MsgChooseSpacePop.this.dismiss();
                    if (selectListener != null) {
                        selectListener.onDismiss();
                    }
                }
                return false;
            }
        });
    }


    public interface OnSelectLsitener {
        void onSelect(List<String> ids, List<String> names);

        void onDismiss();
    }
}
