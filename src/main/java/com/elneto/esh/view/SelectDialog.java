/*
 * Shows a centered dialog listing DguaranteePeriod names with radio buttons, and tells a listener
 * which row was tapped and when confirm is pressed. Checked states are kept by position in
 * checkedStates, which the inner SelectAdapter reads for each row. setPeriods copies in a new list
 * and pre-checks rows whose name equals a given text, while a row tap checks only that row and
 * reports its position. Confirm carries no data, so the listener has to keep the position it got
 * from onItemSelected.
 */
package com.elneto.esh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.DguaranteePeriod;
import com.elneto.esh.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private SelectAdapter adapter;
    private List<DguaranteePeriod> periods = new ArrayList<>();
    private ListView listView;
    private SelectDialog.OnItemClickListener itemClickListener;
    /**
     * Maps row position to its checked flag. getView unboxes the value for each position, so every
     * shown position needs an entry; resetChecked and markSelected both fill 0 to size - 1. Keys
     * above the size, left from an earlier and longer list, stay in the map.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * Set by markSelected and reset to -1 at the start of each setPeriods call. Row taps do not
     * change it.
     */
    private int selectedPosition = -1;

    public SelectDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // The adapter shares the periods list, so setPeriods refills it in place instead of
        // replacing it.
        adapter = new SelectAdapter(context, periods);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // onConfirm is called before the dialog is dismissed and passes no position.
                if (itemClickListener != null) {
                    itemClickListener.onConfirm();
                }
                dismissIfShowing();
                break;
            case R.id.tv_cancel:
                dismissIfShowing();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select);

        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_parts_select);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row is unchecked first so only the tapped row ends up checked. The list is
                // then redrawn after the listener is told.
                resetChecked(periods);
                checkedStates.put(position, true);

                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(position);
                }
                adapter.notifyDataSetChanged();
            }
        });


        setCancelable(true);
        // Taps outside the dialog do not close it, while the back key still does through
        // setCancelable(true).
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With MATCH_PARENT width, the 20dp padding on each side of the decor view keeps the
        // dialog off the screen edges. The transparent window background leaves the layout's own
        // background to show.
        getWindow().getDecorView().setPadding(DensityUtil.dip2px(context, 20), 0, DensityUtil.dip2px(context, 20), 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Checks every row whose name equals text and unchecks the rest, so selectedPosition ends on
     * the last match. Example: names [A, B, A] with text A check rows 0 and 2 and leave
     * selectedPosition at 2.
     */
    private void markSelected(List<DguaranteePeriod> dguaranteePeriods_, String text) {
        for (int i = 0; i < dguaranteePeriods_.size(); i++) {
            if (dguaranteePeriods_.get(i).getDguaranteePeriodName().equals(text)) {
                checkedStates.put(i, true);
                selectedPosition = i;
            } else {
                checkedStates.put(i, false);
            }
        }
    }

    public void setItemClickListener(SelectDialog.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemSelected(int position);

        void onConfirm();
    }

    public void setPeriods(List<DguaranteePeriod> dguaranteePeriods_, String text) {
        periods.clear();
        periods.addAll(dguaranteePeriods_);
        selectedPosition = -1;
        updateSelection(periods, text);
        adapter.notifyDataSetChanged();
        // listView is assigned in onCreate, so when a name matches, this scroll needs the dialog
        // to have been created first, for example by show(). With no match, selectedPosition stays
        // -1 and the list keeps its scroll.
        if (selectedPosition != -1) {
            listView.setSelection(selectedPosition);
        }
    }

    public void updateSelection(List<DguaranteePeriod> periods, String wantMarkSelect) {
        // A null or empty text unchecks every row, and so does a text that matches no name.
        if (TextUtils.isEmpty(wantMarkSelect)) {
            resetChecked(periods);
        } else {
            markSelected(periods, wantMarkSelect);
        }
    }

    public void resetChecked(List<DguaranteePeriod> periods) {
        for (int i = 0; i < periods.size(); i++) {
            checkedStates.put(i, false);
        }
    }


    public class SelectAdapter extends BaseCommonAdapter<DguaranteePeriod> {
        public SelectAdapter(Context context, List<DguaranteePeriod> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_select, position);
            RadioButton checkBox = (RadioButton) holder.findView(R.id.cb_select);
            TextView nameTextView = (TextView) holder.findView(R.id.tv_merchant_name);
            View line = holder.findView(R.id.line);
            // The Boolean from checkedStates is unboxed here, so this position must have an entry.
            checkBox.setChecked(checkedStates.get(position));
            nameTextView.setText(items.get(position).getDguaranteePeriodName());
            // The divider is hidden on the last row only.
            if (items.size() - 1 == position) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            return holder.getItemView();
        }
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }
}
