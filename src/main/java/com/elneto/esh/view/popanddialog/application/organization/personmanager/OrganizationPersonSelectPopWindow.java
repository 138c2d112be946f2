/*
 * Full-screen filter popup for an organization's person list. It inflates a form with type and
 * skill pickers and a network row, and keeps two parallel filter objects: one filled with selected
 * ids and one with the matching display names. The picker callbacks, bound once during init, write
 * into both filters and into kept name lists. The network row opens a separate list popup, whose
 * selection is joined into the row's label. setFilterBean must be called before the popup is used
 * or reset, toggleAtLocation supplies the anchor the network popup opens against, and the submit
 * button hands both filters to the registered listener.
 */
package com.elneto.esh.view.popanddialog.application.organization.personmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonFilterBean;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonPostFilter;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListNetPullPop;

import java.util.ArrayList;
import java.util.List;

public class OrganizationPersonSelectPopWindow extends PopupWindow implements
        View.OnClickListener {

    /**
     * Set by toggleAtLocation; the network row does nothing until it is non-null.
     */
    private View anchorView;
    private OnSubmitClickListener submitListener;
    private OrganizationPersonFilterBean.ResultValueBean filterBean;
    private RelativeLayout networkLayout;
    private TextView networkText;
    private SelectItemNormal typeSelect;
    private SelectItemNormal skillSelect;
    /**
     * Collects the selected network, type and skill ids, while nameFilter holds the matching
     * names. reset replaces both with new objects, and the callbacks read these fields on every
     * call, so they write into the replacements.
     */
    private OrganizationPersonPostFilter idFilter = new OrganizationPersonPostFilter();
    private OrganizationPersonPostFilter nameFilter = new OrganizationPersonPostFilter();
    private int clickedId;


    public OrganizationPersonSelectPopWindow(Context context) {
        this(context, null);
    }

    public OrganizationPersonSelectPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitClickListener) {
        this.submitListener = submitClickListener;
    }

    /**
     * The shorter constructors funnel here. Field initializers run right after super(), so the
     * name and network lists already exist when init runs.
     */
    public OrganizationPersonSelectPopWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void onClick(View v) {
        clickedId = v.getId();
        switch (v.getId()) {
            case R.id.btn_filter_result:
                // Submitting with no listener registered throws IllegalStateException instead of
                // dropping the filters.
                if (submitListener != null) {
                    submitListener.onSubmit(idFilter, nameFilter);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.btn_filter_reset:
                reset(filterBean);
                break;
            case R.id.rl_choose_organize_net:
                // The network popup is given the current selection before it opens, so what was
                // picked earlier is passed back to it.
                if (anchorView != null) {
                    networkPop.setSelectedAndLoad("所属网点", selectedNetworks);
                    networkPop.toggle(anchorView);
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(final Context context) {
        // 设置背景色
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // 获取焦点
        setFocusable(true);
        // 设置动画
        setAnimationStyle(R.style.take_photo_anim);
        // 设置可以触摸弹出框以外的区域
        setOutsideTouchable(true);
        // 设置弹出框可触摸
        setTouchable(true);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View menuView = LayoutInflater.from(context).inflate(R.layout.layout_select_organization_person, null);
        typeSelect = (SelectItemNormal) menuView.findViewById(R.id.sin_type_organize_person);
        skillSelect = (SelectItemNormal) menuView.findViewById(R.id.sin_skill_organize_person);
        networkLayout = (RelativeLayout) menuView.findViewById(R.id.rl_choose_organize_net);
        networkText = (TextView) menuView.findViewById(R.id.tv_choose_organize_net);

        TextView filterReset = (TextView) menuView.findViewById(R.id.btn_filter_reset);
        TextView filterResult = (TextView) menuView.findViewById(R.id.btn_filter_result);
        filterReset.setOnClickListener(this);
        filterResult.setOnClickListener(this);
        networkLayout.setOnClickListener(this);

        // Must be created before bindListeners, which registers a callback on it.
        networkPop = new SelectListNetPullPop(context);

        setContentView(menuView);

        bindListeners();
        // Touches that no child view consumes reach this listener and close the popup; returning
        // false lets the event continue.
        menuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private List<String> typeNames = new ArrayList<>();
    private List<String> skillNames = new ArrayList<>();

    /**
     * Binds the bean's type and skill lists to the two pickers and passes along the kept name
     * lists that the selection callbacks refill.
     */
    private void setupFilterData(OrganizationPersonFilterBean.ResultValueBean fb) {
        //类型
        typeSelect.setData(fb.getTypeList());
        typeSelect.setAllNames(typeNames);
        //技能标签
        skillSelect.setData(fb.getSkillTagList());
        skillSelect.setAllNames(skillNames);
    }

    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNetworks = new ArrayList<>();

    private SelectListNetPullPop networkPop;


    private void bindListeners() {
        networkPop.setSelectListener(new SelectListNetPullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names, List<NetSettlementChooseNetBean.ResultValueBean> list) {
                selectedNetworks = list;
                // The ids are stored before the empty-names check, so idFilter is updated in both
                // branches.
                idFilter.setNetworkList(ids);

                // An empty name list shows "全部" and stores null, not an empty list, in nameFilter.
                if (names != null && names.size() == 0) {
                    networkText.setText("全部");
                    nameFilter.setNetworkList(null);
                    return;
                }
                // Joins the names with commas and no trailing comma: ["East","West"] gives
                // "East,West".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < names.size(); i++) {
                    stringBuilder.append(names.get(i));
                    if (i < names.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                nameFilter.setNetworkList(names);
                networkText.setText(stringBuilder.toString());

            }
        });

        typeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                typeNames.clear();
                // Right after the clear, containsAll is true only for an empty selection, so the
                // list ends up equal to selectedNames either way: ["A"] is added, while [] leaves
                // it empty.
                if (!typeNames.containsAll(selectedNames))
                    typeNames.addAll(selectedNames);
                idFilter.setTypeList(selectedIds);
                nameFilter.setTypeList(selectedNames);
            }
        });
        skillSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                skillNames.clear();
                if (!skillNames.containsAll(selectedNames))
                    skillNames.addAll(selectedNames);
                idFilter.setFlaglist(selectedIds);
                nameFilter.setFlaglist(selectedNames);
            }
        });
    }

    /**
     * Shows at the bottom with zero offsets, or dismisses the popup if it is already showing. The
     * anchor is kept for the network popup.
     */
    public void toggleAtLocation(View anchorView) {
        this.anchorView = anchorView;
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * The reset button passes the stored filterBean, so the items unticked here belong to the same
     * bean that setupFilterData re-binds. The fresh filter objects at the end drop earlier
     * choices, and objects already given to onSubmit are no longer written to.
     */
    public void reset(OrganizationPersonFilterBean.ResultValueBean fb) {
        networkText.setText("全部");
        for (int i = 0; i < filterBean.getTypeList().size(); i++) {
            filterBean.getTypeList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getSkillTagList().size(); i++) {
            filterBean.getSkillTagList().get(i).setChecked(false);
        }
        typeNames.clear();
        skillNames.clear();
        selectedNetworks.clear();
        typeSelect.clearNames();
        skillSelect.clearNames();
        setupFilterData(fb);
        idFilter = null;
        nameFilter = null;
        idFilter = new OrganizationPersonPostFilter();
        nameFilter = new OrganizationPersonPostFilter();
    }


    /**
     * Must be called before reset, which reads this field.
     */
    public void setFilterBean(OrganizationPersonFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        setupFilterData(filterBean);
    }

    public interface OnSubmitClickListener {
        void onSubmit(OrganizationPersonPostFilter IdFilters, OrganizationPersonPostFilter nameFilter);
    }

}
