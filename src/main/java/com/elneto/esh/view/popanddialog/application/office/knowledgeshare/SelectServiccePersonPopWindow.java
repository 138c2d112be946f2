/*
 * Lets the user tick any number of service persons in a full-screen popup and hands the ticked ids
 * and names to a listener on submit. updatePersons refills the owned person list and passes it to
 * the adapter's initMap. Each row tap flips both the adapter's checked-state entry and the
 * person's own checked flag. The submit button dismisses the popup and then reports
 * adapter.getSelectedIds and getSelectedNames, while the quit button and touches on the root view
 * only dismiss. toggle shows the popup at the right or closes it if it is showing.
 */
package com.elneto.esh.view.popanddialog.application.office.knowledgeshare;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.office.knowledgeshare.ServicePersonalSelectAdapter;
import com.elneto.esh.domain.common.FilterCondition;
import com.elneto.esh.view.common.ExpendListView;

import java.util.ArrayList;
import java.util.List;

public class SelectServiccePersonPopWindow extends PopupWindow implements View.OnClickListener{

    private TextView titleView;
    private ExpendListView listView;
    private ServicePersonalSelectAdapter adapter;
    private OnServiccePersonSelectLsitener selectListener;
    /**
     * Passed to the adapter at creation; updatePersons clears and refills this instance, so the
     * reference never changes.
     */
    private List<FilterCondition.FilterDetail.ServicePersonListBean> persons = new ArrayList<>();




    @Override

    public void onClick(View v) {

        int id = v.getId();

        switch (id) {

            // Dismisses first, then notifies, so the listener runs with the popup already closed.
            // It still reports even if the popup was not showing.
            case R.id.btn_submit://提交
                if (isShowing()) {
                    dismiss();
                }
                if (selectListener != null) {
                    selectListener.onPersonsSelected(adapter.getSelectedIds(),adapter.getSelectedNames());
                }

                break;

            // Closes without calling the listener.
            case R.id.iv_quit://退出

                if (isShowing()) {
                    dismiss();
                }

                break;

        }

    }


    public SelectServiccePersonPopWindow(Context context) {
        this(context, null);
    }



    public SelectServiccePersonPopWindow(
            Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }


    /**
     * initMap runs after the refill so it sees the new rows. Call this only after construction,
     * when adapter exists.
     */
    public void updatePersons(List<FilterCondition.FilterDetail.ServicePersonListBean> persons){

        this.persons.clear();

        this.persons.addAll(persons);

        adapter.initMap(this.persons);

        adapter.notifyDataSetChanged();

    }

    public SelectServiccePersonPopWindow(
            Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        setBackgroundDrawable(new ColorDrawable(0x77333333));

        // Focusable and outside-touchable, unlike the sort popup, so a touch outside the popup can
        // close it.
        setFocusable(true);

        // 设置弹出窗体动画效果

        setAnimationStyle(R.style.Popwindow_3);

        setOutsideTouchable(true);

        setTouchable(true);

        setWidth(ActionBar.LayoutParams.MATCH_PARENT);

        setHeight(ActionBar.LayoutParams.MATCH_PARENT);

        View v = createContentView(context);

        setContentView(v);

        bindTouchDismiss(v);

    }



    public void setSelectListener(OnServiccePersonSelectLsitener l) {

        this.selectListener = l;

    }



    private View createContentView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_apartment_category, null);

        view.findViewById(R.id.btn_submit).setOnClickListener(this);

        view.findViewById(R.id.iv_quit).setOnClickListener(this);

        titleView = (TextView)view.findViewById(R.id.tv_search_bar_title);
        titleView.setText("服务人员");

        listView = (ExpendListView)view.findViewById(R.id.listview);

        adapter = new ServicePersonalSelectAdapter(context,persons);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored Boolean is unboxed, so an entry must exist for position before a row
                // can be tapped.
                boolean check = adapter.getCheckedStates().get(position);
                adapter.getCheckedStates().put(position, !check);
                // The bean flag is flipped together with the map entry so both describe the same
                // tick, for example false to true on the first tap.
                persons.get(position).setChecked(!check);
                adapter.notifyDataSetChanged();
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
                }
                return false;
            }
        });
    }



    public void toggle(View v) {

        if (!isShowing()) {

            // Shown with RIGHT gravity and zero offsets in the window of v; a second call while it
            // is showing closes it.
            showAtLocation(v, Gravity.RIGHT, 0, 0);

        } else {

            dismiss();

        }

    }



    public interface OnServiccePersonSelectLsitener {

        /**
         * key carries the selected ids and value the matching names, both read from the adapter at
         * submit.
         */
        void onPersonsSelected(List<String> key, List<String> value);

    }



}
