/*
 * Full-screen popup that gathers an inventory filter from a type selector and a staff choice, and
 * hands an InventoryFilterResulter to a submit listener. setResultValue keeps the bean, copies its
 * staff entries into selectedFilters and gives its type list to typeSelectView; reset later reads
 * that stored bean. Tapping the staff row passes selectedFilters to a SelectStaffPop whose
 * callback writes picked ids into the result's staff list and rewrites the summary label. Reset
 * clears flags and swaps in a fresh result, and submit passes the current result to the listener.
 */
package com.elneto.esh.view.inventory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.InventoryFilterResulter;
import com.elneto.esh.domain.inventory.InventoryFilterBean;
import com.elneto.esh.view.selectview.SelectItemNormal;

import java.util.ArrayList;
import java.util.List;

public class StaffInventoryFilterPop extends PopupWindow implements View.OnClickListener{
    private View anchorView;
    /**
     * Receives staff ids from the picker callback and is replaced by resetChecks, so references
     * taken earlier miss later choices.
     */
    private InventoryFilterResulter result=new InventoryFilterResulter();
    private AppCompatActivity activity;
    private TextView filterText;
    private InventoryFilterBean.ResultValueBean resultValue;
    public void setSubmitListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    private OnSubmitClickListener submitListener;

    /**
     * Holds the same entry objects as the bean's staff list, since populate copies references.
     */
    private List<BaseFilter> selectedFilters = new ArrayList<>();

    private SelectStaffPop staffSelectPop;

    private RelativeLayout networkLayout;
    private SelectItemNormal typeSelectView ;
    public interface OnSubmitClickListener{
        void onSubmit(InventoryFilterResulter result);
    }

    /**
     * Must run before reset, since resetChecks reads the bean stored here; it also fills the
     * picker list and the type selector.
     */
    public void setResultValue(InventoryFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        populate(resultValue);
    }


    private void populate(InventoryFilterBean.ResultValueBean resultValue) {
        selectedFilters.clear();
        selectedFilters.addAll(resultValue.getStaffList());
        typeSelectView.setData(resultValue.getTypeList());
    }

    public StaffInventoryFilterPop(Context context) {
        this(context,null);
    }

    public StaffInventoryFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here; init casts the context to AppCompatActivity, so a non-activity
     * context throws ClassCastException.
     */
    public StaffInventoryFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        this.activity= (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        this.setAnimationStyle(R.style.pop_anim_bottom_up_default);
        // Outside-touchable and focusable together let taps outside dismiss the popup; both sizes
        // are MATCH_PARENT.
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // Same view ids as the network filter layout, but a staff-specific layout file.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_staff_inventory_filter_pop, null);
        filterText = (TextView) contentView.findViewById(R.id.inventory_filter_pop_title_net);
        networkLayout = (RelativeLayout) contentView.findViewById(R.id.inventory_filter_pop_net);
        typeSelectView = (SelectItemNormal) contentView.findViewById(R.id.selectitem_inventory_filter_pop_type);
        TextView resetText = (TextView) contentView.findViewById(R.id.inventory_filter_pop_reset);
        TextView submit = (TextView) contentView.findViewById(R.id.inventory_filter_pop_submit);
        networkLayout.setOnClickListener(this);
        resetText.setOnClickListener(this);
        submit.setOnClickListener(this);

        staffSelectPop = new SelectStaffPop(context);
        setContentView(contentView);
        // Needs staffSelectPop and typeSelectView to exist, as it registers on both.
        initListeners();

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

    private void initListeners() {
        staffSelectPop.setSelectListener(new SelectStaffPop.OnServiccePersonSelectLsitener() {
            @Override
            public void onPersonsSelected(List<String> selectedIds, List<String> netWorkList) {
                result.setStaffList(selectedIds);
                // Example: names ["A", "B", "C"] give the label "A,B,C", with a comma only between
                // entries; an empty names list shows 全部, while the ids still replace the staff
                // list.
                if (netWorkList!=null&&netWorkList.size()==0){
                    filterText.setText("全部");
                }else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < netWorkList.size(); i++) {
                        builder.append(netWorkList.get(i));
                        if (i < netWorkList.size() - 1)
                            builder.append(",");
                    }
                    filterText.setText(builder.toString());
                }
            }
        });
        typeSelectView.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectionChanged(List<String> ids, int count, List<String> selectedNames) {
                ids.size();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.inventory_filter_pop_reset:
                // The label is reset here, the flags and result in resetChecks.
                filterText.setText("全部");
                //重置全部勾选项
                resetChecks(resultValue);

                break;
            case R.id.inventory_filter_pop_net:
                // anchorView comes only from showAtView, so the staff row is inert until the popup
                // has been shown once.
                if (anchorView==null)
                    return;
                // The picker receives the shared entries, so its check changes show up in this
                // class's selectedFilters.
                staffSelectPop.setFilters(selectedFilters);
                staffSelectPop.showAtView(anchorView);
                break;

            case R.id.inventory_filter_pop_submit:
                // Hands over the live result; with no listener registered the click throws
                // IllegalStateException.
                if (submitListener!=null){
                    submitListener.onSubmit(result);
                }else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }

                break;
        }
    }

    /**
     * Clears type and staff check flags on the stored bean, not the argument. It then swaps in a
     * fresh result so earlier selections are dropped.
     */
    private void resetChecks(InventoryFilterBean.ResultValueBean resultValue) {
        //类型重置
        for (int i = 0; i < this.resultValue.getTypeList().size(); i++) {
            this.resultValue.getTypeList().get(i).setChecked(false);
        }
        // These are the bean's own staff entries, so the bean loses their flags too.
        for (BaseFilter filter : selectedFilters) {
            filter.setChecked(false);
        }
        result=null;
        result=new InventoryFilterResulter();

    }


    /**
     * Toggles: shows the popup at the bottom of the anchor's window when hidden, otherwise
     * dismisses it; the anchor is kept for the staff picker either way.
     */
    public void showAtView(View anchorView){
        this.anchorView=anchorView;
        if (!isShowing()){
            showAtLocation(anchorView,Gravity.BOTTOM,0,0);
        }else {
            dismiss();
        }
    }
}
