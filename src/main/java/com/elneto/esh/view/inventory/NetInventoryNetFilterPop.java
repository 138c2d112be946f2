/*
 * Builds a full-screen popup styled like the other inventory filters from the same layout, looks
 * up only the type selector, and registers a SelectStaffPop callback that copies selected ids into
 * its InventoryFilterResulter. Both constructors reach init, which casts the context to
 * AppCompatActivity, applies the popup settings and installs a touch listener that dismisses the
 * popup.
 */
package com.elneto.esh.view.inventory;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.InventoryFilterResulter;
import com.elneto.esh.view.selectview.SelectItemNormal;

import java.util.ArrayList;
import java.util.List;

public class NetInventoryNetFilterPop extends PopupWindow implements View.OnClickListener{
    /**
     * Receives network ids from the staff picker callback.
     */
    private InventoryFilterResulter result=new InventoryFilterResulter();
    private AppCompatActivity activity;

    private List<BaseFilter> selectedFilters = new ArrayList<>();

    private SelectStaffPop staffSelectPop;
    /**
     * Bound to the type selector in init; its selection callback is registered in initListeners.
     */
    private SelectItemNormal typeSelectView ;

    public NetInventoryNetFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        init(context);
    }

    /**
     * Same window setup as NetInventoryFilterPop: translucent backdrop, focus, outside-touch
     * dismissal and full-window size.
     */
    private void init(Context context) {
        this.activity= (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        this.setAnimationStyle(R.style.pop_anim_bottom_up_default);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // Inflates the layout NetInventoryFilterPop uses, so the type selector id resolves to the
        // same view kind.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_inventory_filter_pop, null);

        typeSelectView = (SelectItemNormal) contentView.findViewById(R.id.selectitem_inventory_filter_pop_type);

        // Created before initListeners, which registers the selection callback on it.
        staffSelectPop = new SelectStaffPop(context);
        setContentView(contentView);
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

    /**
     * Calls init after the PopupWindow super constructor has set up the window.
     */
    public NetInventoryNetFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }


    private void initListeners() {
        staffSelectPop.setSelectListener(new SelectStaffPop.OnServiccePersonSelectLsitener() {
            @Override
            public void onPersonsSelected(List<String> selectedIds, List<String> netWorkList) {
                // Selected ids replace the result's network list whatever the names list holds.
                result.setNetWorkList(selectedIds);
                if (netWorkList==null||netWorkList.size()!=0){
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < netWorkList.size(); i++) {
                        builder.append(netWorkList.get(i));
                        if (i < netWorkList.size() - 1)
                            builder.append(",");
                    }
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
        v.getId();
    }
}
