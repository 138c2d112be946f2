/*
 * Shows a dimmed, full-screen filter panel for allocation records. It offers type, accessory type
 * and state selectors, start and end date pickers, and a network picker that appears only in some
 * cases. A caller builds it from an activity, passes the server's option lists to setFilterBean,
 * registers a submit listener and opens or closes it with toggleAtAnchor. Every selector, date and
 * network callback writes ids or values into resultFilter and readable names into
 * resultFilterCopy, and submit hands both objects to the listener. Reset clears the remembered
 * names and networks, unchecks the options and swaps in two new result objects.
 */
package com.elneto.esh.view.popanddialog.application.accessory.netallocation;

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

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationFilterBean;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationFilterResulter;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListNetPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 筛选弹窗
 */
public class AllocationSelectPopWindow extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    /**
     * Must be set before submit is tapped, otherwise onClick throws IllegalStateException.
     */
    private OnSubmitClickListener submitListener;
    /**
     * Option lists from the last setFilterBean call; resetFilter unchecks items in these lists, so
     * setFilterBean has to run before reset is tapped.
     */
    private AllocationFilterBean.ResultValueBean filterBean;
    private TextView networkText, startTimeText, endTimeText;
    private SelectItemNormal typeSelector, stateSelector, accessoryTypeSelector;
    /**
     * Formats a picked date as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, the string used for the label and both result objects.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Display names currently chosen in each selector; applyFilterData hands them back to the
     * selectors so earlier choices show again.
     */
    private List<String> productTypeNames = new ArrayList<>(), stateNames = new ArrayList<>(), typeNames = new ArrayList<>();
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNetworks = new ArrayList<>();
    /**
     * Holds ids and date strings for the request.
     */
    private AllocationFilterResulter resultFilter = new AllocationFilterResulter();
    /**
     * Mirrors resultFilter with display names instead of ids, for showing the active filter.
     */
    private AllocationFilterResulter resultFilterCopy = new AllocationFilterResulter();
    /**
     * Context cast to an activity at construction, used for Preferences and as the date dialog's
     * owner.
     */
    private AppCompatActivity activity;
    /**
     * Last anchor passed to toggleAtAnchor; the network picker opens against it, so network taps
     * do nothing until the panel has been toggled once.
     */
    private View anchorView;
    private SelectListNetPullPop networkPop;
    /**
     * Id of the last tapped view, read later by onDateChanged2 to decide between start and end
     * date.
     */
    private int clickedId;
    private RelativeLayout networkLayout;

    public AllocationSelectPopWindow(Context context) {
        this(context, null);
    }

    @Override
    public void onClick(View v) {
        // Saved before the switch because the date result arrives later in a separate callback.
        clickedId = v.getId();
        switch (v.getId()) {
            // Both date labels fall through to the same picker; clickedId is what tells the
            // results apart.
            case R.id.deviceInfo_startTimeText:
                //开始时间
            case R.id.deviceInfo_endTimeText:
                //结束时间
                showDatePicker();
                break;
            case R.id.dialog_commonSelect_reset:
                //重置
                resetFilter(filterBean);
                break;
            case R.id.dialog_commonSelect_submit:
                //提交
                if (submitListener != null) {
                    // Passes the id filter first and the name copy second.
                    submitListener.onSubmit(resultFilter, resultFilterCopy);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.pushPop_setNetLayout:
                if (anchorView != null) {
                    // Hands over the previous network choice so the picker can show it as
                    // selected.
                    networkPop.setSelectedAndLoad("申请网点", selectedNetworks);
                    networkPop.toggle(anchorView);
                }
                break;
        }
    }

    /**
     * 根据数据配置控件
     *
     * @param bean
     */
    private void applyFilterData(AllocationFilterBean.ResultValueBean bean) {
        // The network row shows only when the stored service network type is 1 and the options
        // include at least one request network; a null list counts as none.
        boolean isNetVisibility = new Preferences(activity).getServiceNetworkType() == 1 && bean.getRequestNetworkList() != null && bean.getRequestNetworkList().size() != 0;
        networkLayout.setVisibility(isNetVisibility ? View.VISIBLE : View.GONE);
        typeSelector.setData(bean.getTypeList());
        accessoryTypeSelector.setData(bean.getAccessoryTypeList());
        stateSelector.setData(bean.getAllocationStateList());

        // Gives each selector its remembered names, which are empty right after a reset.
        accessoryTypeSelector.setAllNames(productTypeNames);
        stateSelector.setAllNames(stateNames);
        typeSelector.setAllNames(typeNames);
    }

    /**
     * 设置筛选数据
     *
     * @param filterBean
     */
    public void setFilterBean(AllocationFilterBean.ResultValueBean filterBean) {
        // Stored before applying because resetFilter later reads this field.
        this.filterBean = filterBean;
        applyFilterData(filterBean);
    }

    public AllocationSelectPopWindow(Context context, AttributeSet attrs) {
        // Both shorter constructors end in the three-argument one, which builds the view.
        this(context, attrs, 0);
    }

    public void setSubmitListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    private void initView(Context context) {
        activity=(AppCompatActivity) context;
        // A half-transparent grey fills the screen behind the content, since width and height
        // below match the parent.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable with a background and outside touches allowed, so a touch outside the window
        // or the back key closes it.
        setFocusable(true);
        setAnimationStyle(R.style.ActionSheetDialogAnimation);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Inflated without a parent; the popup's own size settings decide the layout.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_commonselect, null);
        typeSelector = contentView.findViewById(R.id.dialog_commonselect_selectType);
        accessoryTypeSelector = contentView.findViewById(R.id.dialog_commonselect_selectVersionType);
        stateSelector = contentView.findViewById(R.id.dialog_commonselect_selectState);
        startTimeText = contentView.findViewById(R.id.deviceInfo_startTimeText);
        endTimeText = contentView.findViewById(R.id.deviceInfo_endTimeText);
        networkLayout = contentView.findViewById(R.id.pushPop_setNetLayout);
        networkText = contentView.findViewById(R.id.pushPop_netDomText);

        TextView reset = contentView.findViewById(R.id.dialog_commonSelect_reset);
        TextView submit = contentView.findViewById(R.id.dialog_commonSelect_submit);

        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        reset.setOnClickListener(this);
        submit.setOnClickListener(this);
        networkLayout.setOnClickListener(this);

        // One network picker is created here and reused for every opening.
        networkPop = new SelectListNetPullPop(context);

        setContentView(contentView);
        // Must run after networkPop and the selectors exist, because it registers listeners on
        // them.
        setupSelectListeners();
        // A touch that reaches the root view itself closes the panel; returning false leaves the
        // event unconsumed.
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

    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择时间");
        dialog.show();
    }

    public AllocationSelectPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView casts this context, so the window must be built from an AppCompatActivity.
        initView(context);
    }

    private void setupSelectListeners() {
        networkPop.setSelectListener(new SelectListNetPullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectedIds, List<String> selectedNetNames, List<NetSettlementChooseNetBean.ResultValueBean> selectedNetBeans) {
                // Ids go to resultFilter on every selection, even an empty one, while the copy
                // gets null when nothing is chosen.
                resultFilter.setRequestnetworkids(selectedIds);
                // Kept so the next opening of the picker starts from this selection.
                selectedNetworks = selectedNetBeans;
                // An empty name list means all networks, and the label shows the all text.
                if (selectedNetNames != null && selectedNetNames.size() == 0) {
                    networkText.setText("全部");
                    resultFilterCopy.setRequestnetworkids(null);
                } else {
                    StringBuilder builder = new StringBuilder();
                    // Joins names with commas and no trailing comma, e.g. A, B and C give "A,B,C".
                    for (int i = 0; i < selectedNetNames.size(); i++) {
                        builder.append(selectedNetNames.get(i));
                        if (i < selectedNetNames.size() - 1) {
                            builder.append(",");
                        }
                    }
                    resultFilterCopy.setRequestnetworkids(selectedNetNames);
                    networkText.setText(builder.toString());
                }
            }
        });
        typeSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // After the clear, containsAll is true only for an empty selection, so the list
                // ends up holding exactly selectedNames; the type argument is not used.
                typeNames.clear();
                if (!typeNames.containsAll(selectedNames)) {
                    typeNames.addAll(selectedNames);
                }
                // Ids feed the request and names feed the display copy, the same split used by the
                // other two selectors.
                resultFilter.setType(selectedIds);
                resultFilterCopy.setType(selectedNames);
            }
        });
        stateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                resultFilter.setState(selectedIds);
                resultFilterCopy.setState(selectedNames);
            }
        });
        accessoryTypeSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                productTypeNames.clear();
                if (!productTypeNames.containsAll(selectedNames)) {
                    productTypeNames.addAll(selectedNames);
                }
                resultFilter.setProducttype(selectedIds);
                resultFilterCopy.setProducttype(selectedNames);
            }
        });
    }

    public void toggleAtAnchor(View anchor) {
        // Stored even when closing, so the network picker has an anchor for later taps.
        anchorView = anchor;
        if (!isShowing()) {
            // Shown at the bottom of the anchor's window with no offset; with full-screen size it
            // covers the window.
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    public void resetFilter(AllocationFilterBean.ResultValueBean bean) {
        // Labels go back to their placeholder texts.
        networkText.setText("全部");
        startTimeText.setText("开始时间");
        endTimeText.setText("结束时间");

        // Unchecks every option in the stored lists so the re-applied selectors start blank.
        for (int i = 0; i <filterBean.getAllocationStateList().size() ; i++) {
            filterBean.getAllocationStateList().get(i).setChecked(false);
        }
        for (int i = 0; i <filterBean.getAccessoryTypeList().size() ; i++) {
            filterBean.getAccessoryTypeList().get(i).setChecked(false);
        }
        for (int i = 0; i <filterBean.getTypeList().size() ; i++) {
            filterBean.getTypeList().get(i).setChecked(false);
        }

        stateNames.clear();
        typeNames.clear();
        productTypeNames.clear();
        // Clears the list in place, which also empties any list the network picker last returned
        // and this field still points to.
        selectedNetworks.clear();

        // Clears the names the selectors display before they are rebuilt from the options.
        stateSelector.clearNames();
        typeSelector.clearNames();
        accessoryTypeSelector.clearNames();

        // Rebuilds the selectors from the bean passed in, using the name lists just emptied.
        applyFilterData(bean);
        resultFilter = null;
        resultFilterCopy = null;
        // Fresh result objects drop everything picked before reset; objects already handed to the
        // listener keep their old values.
        resultFilter=new AllocationFilterResulter();
        resultFilterCopy=new AllocationFilterResulter();
    }

    @Override
    public void onDateChanged2(Date selectedDate) {
        String result = dateFormat.format(selectedDate);
        // A clickedId matching neither label leaves both filters and labels unchanged.
        switch (clickedId) {
            case R.id.deviceInfo_startTimeText:
                //开始时间
                startTimeText.setText(result);
                // The same formatted string goes to the label, the request filter and the copy.
                resultFilter.setStartdate(result);
                resultFilterCopy.setStartdate(result);
                break;
            case R.id.deviceInfo_endTimeText:
                //结束时间
                endTimeText.setText(result);
                resultFilter.setEnddate(result);
                resultFilterCopy.setEnddate(result);
                break;
        }
    }

    /**
     * Implemented by the caller to receive the chosen filter on submit.
     */
    public interface OnSubmitClickListener {
        public void onSubmit(AllocationFilterResulter resultFilter, AllocationFilterResulter resultFilterCopy);
    }
}
