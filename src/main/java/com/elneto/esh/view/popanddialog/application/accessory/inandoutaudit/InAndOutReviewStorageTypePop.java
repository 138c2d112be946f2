/*
 * Full-screen popup listing in/out categories as CustomerBean entries for single choice. An item
 * click keeps at most one entry checked and records its ID and name; tapping the checked entry
 * again clears the choice. The submit button dismisses the popup and reports the recorded ID and
 * name lists to the listener, emptying them first when nothing is selected, while the back button
 * only dismisses.
 */
package com.elneto.esh.view.popanddialog.application.accessory.inandoutaudit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.SelectListNormalCustomerAdapter;
import com.elneto.esh.domain.common.CustomerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:出入库审核的筛选pop[选择出入库类别]
 */
public class InAndOutReviewStorageTypePop extends PopupWindow implements View.OnClickListener {
    private ExpandableListView listView;
    private Context context;
    private TextView titleView;
    private LinearLayout containerLayout;

    private ProgressBar progressBar;
    private SelectListNormalCustomerAdapter adapter;
    /**
     * True while one entry is checked; at submit it decides whether the recorded lists are sent or
     * emptied first.
     */
    private boolean hasSelection = false;

    /**
     * Backing list shared with the adapter, which picks up check changes after
     * notifyDataSetChanged.
     */
    private List<CustomerBean.ResultValueBean> customers = new ArrayList<>();
    private OnSelectLsitener selectListener;
    /**
     * Each holds at most one element, refilled on every new selection.
     */
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();

    public interface OnSelectLsitener {
        void onSelected(List<String> ids, List<String> names);
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.selectListener = listener;
    }

    public InAndOutReviewStorageTypePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets up a dimmed popup that fills the window and dismisses itself on touches that reach the
     * content view.
     */
    public InAndOutReviewStorageTypePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.animation_setting_pop);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(-1);
        setHeight(-1);
        View contentView = createContentView(context);
        setContentView(contentView);
        setDismissOnTouch(contentView);
    }

    private View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_in_and_out_review_filter_storage_layout, null);
        View submitView = contentView.findViewById(R.id.tv_in_and_out_review_storage_sublime);
        submitView.setOnClickListener(this);
        View backView = contentView.findViewById(R.id.title_back_image);
        backView.setOnClickListener(this);
        titleView = contentView.findViewById(R.id.title_title_text);
        titleView.setText("出入库类别");
        listView = contentView.findViewById(R.id.elv_cardpackage_value);
        progressBar = contentView.findViewById(R.id.elv_progressbar);
        containerLayout = contentView.findViewById(R.id.elv_container_layout);
        adapter = new SelectListNormalCustomerAdapter(context, customers);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions run one ahead of list indexes, so position 1 acts on the first
                // entry. Clicking the checked entry unchecks everything; otherwise all are
                // unchecked and only the clicked one is checked.
                if (customers.get(position - 1).isChecked()) {
                    for (int i = 0; i < customers.size(); i++) {
                        customers.get(i).setChecked(false);
                    }
                    hasSelection = false;
                } else {
                    for (int i = 0; i < customers.size(); i++) {
                        customers.get(i).setChecked(false);
                    }
                    customers.get(position - 1).setChecked(true);
                    hasSelection = true;
                }
                // On deselect the lists still hold the old entry; submit clears them because
                // hasSelection is then false.
                if (hasSelection) {
                    selectedIds.clear();
                    selectedNames.clear();
                    selectedIds.add(customers.get(position - 1).getID());
                    selectedNames.add(customers.get(position - 1).getName());
                }

                // Redraws the rows so the check marks match the flags.
                adapter.notifyDataSetChanged();
            }
        });
        return contentView;
    }


    private void setDismissOnTouch(View contentView) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_image://返回
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.tv_in_and_out_review_storage_sublime://提交
                // The popup closes before the listener is told, even when no listener is set.
                if (isShowing()) {
                    dismiss();
                }
                if (selectListener != null) {
                    if (!hasSelection) {
                        selectedIds.clear();
                        selectedNames.clear();
                    }

                    // The same list objects are passed on every submit, and this popup clears or
                    // refills them on later clicks.
                    selectListener.onSelected(selectedIds, selectedNames);
                }

                break;

        }
    }

}
