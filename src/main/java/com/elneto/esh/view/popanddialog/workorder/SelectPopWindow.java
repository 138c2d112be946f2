/*
 * Full-screen popup that gathers work-order filter choices and passes them to a submit listener.
 * Multi-select rows, four sub-popups (product, product category, service staff, service outlet)
 * and eight date fields each write into two FilterResulter objects: resultFilter gets the selected
 * ids and secondaryResult the matching display names, while dates go to both as yyyy-MM-dd
 * strings. setFilterDetail supplies the option lists and has to run before reset is used. toggleAt
 * stores the anchor that the sub-popups open against. All date fields share one picker, and the id
 * of the last clicked view decides which field a picked date fills.
 */
package com.elneto.esh.view.popanddialog.workorder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.FilterCondition;
import com.elneto.esh.domain.common.FilterResulter;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectCategoryPopWindow;
import com.elneto.esh.view.popanddialog.common.SelectListNetPullPop;
import com.elneto.esh.view.popanddialog.common.SelectListStaffPullPop;
import com.elneto.esh.view.popanddialog.common.SelectProductPopWindow;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description: 筛选Pop
 */
public class SelectPopWindow extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    /**
     * Cast from the constructor's Context, so this window can only be built from an
     * AppCompatActivity; the date picker and category popup both receive it.
     */
    private AppCompatActivity activity;
    private OnSubmitClickListener submitListener;
    /**
     * Multi-select rows whose callbacks keep the name lists below and both FilterResulter objects
     * up to date.
     */
    private SelectItemNormal categoryItem, channelItem, networkItem, workStateItem, serviceModeItem, guaranteedItem, prescriptionItem;
    private TextView startDateView, endDateView, productText, categoryText, staffText, netText, serviceStartView, serviceEndView,
            reportStartView, reportEndView, finishEndView, finishStartView;
    private RelativeLayout networkLayout;
    private LinearLayout filterLayout;

    /**
     * Holds the ids of each choice; this is the object the submit listener gets first, and reset
     * replaces it with a new instance.
     */
    private FilterResulter resultFilter = new FilterResulter();
    /**
     * Parallel to resultFilter but holds display names, so a caller can show what was picked
     * without looking ids up again.
     */
    private FilterResulter secondaryResult=new FilterResulter();
    private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");;
    /**
     * Name lists that mirror the latest selection of each row; applyFilterDetail passes them back
     * to the rows through setAllNames.
     */
    private List<String> workStateNames = new ArrayList<>();
    private List<String> serviceModeNames = new ArrayList<>();
    private List<String> guaranteedNames = new ArrayList<>();
    private List<String> prescriptionNames = new ArrayList<>();
    private List<String> categoryNames = new ArrayList<>();
    private List<String> networkNames = new ArrayList<>();
    private List<String> channelNames = new ArrayList<>();
    private List<BaseFilter> productFilters = new ArrayList<>();
    /**
     * Last staff and outlet picks returned by the sub-popups, handed back to them on the next open
     * so earlier choices stay marked.
     */
    private List<OrganizationPersonListBean.ResultValueBean> staffList = new ArrayList<>();
    private List<NetSettlementChooseNetBean.ResultValueBean> netList = new ArrayList<>();

    /**
     * Option lists set by setFilterDetail; reset reads this field directly, so it must not be null
     * when reset is tapped.
     */
    private FilterCondition.FilterDetail filterDetail;
    private SelectProductPopWindow productPop;

    private SelectCategoryPopWindow categoryPop;
    private SelectListStaffPullPop staffPop;
    private SelectListNetPullPop netPop;
    /**
     * Product category chosen in the category popup, passed to the product popup; reset sets it
     * back to "0".
     */
    private String categoryId = "0";
    private boolean categoryChanged = false;
    private boolean filterVisible = true;
    /**
     * Id of the last view clicked in this window; onDateChanged2 reads it to know which date field
     * the picker was opened for.
     */
    private int clickedId;
    /**
     * Set by toggleAt; until then the four sub-popup rows ignore clicks because they have nothing
     * to anchor on.
     */
    private View anchorView;


    public SelectPopWindow(Context context) {
        this(context, null);
    }

    public SelectPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so initView runs once for every way of building the
     * window.
     */
    public SelectPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Configures the popup, binds every view from pop_select_window, wires all clicks to onClick
     * and creates the four sub-popups. The sub-popups are built before setupSelectListeners
     * because that method attaches listeners to them.
     */
    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // ARGB color with partial alpha, so the screen behind the full-size window stays dimly
        // visible.
        ColorDrawable background = new ColorDrawable(0x77333333);
        setBackgroundDrawable(background);
        // Focusable plus outside-touchable lets the window take input and close when touched
        // outside it.
        setFocusable(true);
        setAnimationStyle(R.style.popwindow_top_bottom_anim);
        setOutsideTouchable(true);
        setTouchable(true);
        // Window fills the whole screen; the touch listener below uses the blank area of the
        // content root to dismiss it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_select_window, null);
        categoryItem = (SelectItemNormal) contentView.findViewById(R.id.category_seted);
        channelItem = (SelectItemNormal) contentView.findViewById(R.id.screen_channel);
        networkItem = (SelectItemNormal) contentView.findViewById(R.id.screen_network);
        networkLayout = (RelativeLayout) contentView.findViewById(R.id.ll_select_net);
        workStateItem = (SelectItemNormal) contentView.findViewById(R.id.screen_workstate);
        serviceModeItem = (SelectItemNormal) contentView.findViewById(R.id.screen_servicemode);
        guaranteedItem = (SelectItemNormal) contentView.findViewById(R.id.screen_guaranteedstatus);
        prescriptionItem = (SelectItemNormal) contentView.findViewById(R.id.screen_prescription);
        startDateView = (TextView) contentView.findViewById(R.id.screen_start_date);
        endDateView = (TextView) contentView.findViewById(R.id.screen_end_date);
        productText = (TextView) contentView.findViewById(R.id.tv_select_product);
        categoryText = (TextView) contentView.findViewById(R.id.tv_select_category);
        staffText = (TextView) contentView.findViewById(R.id.tv_select_staff);
        netText = (TextView) contentView.findViewById(R.id.tv_select_net);
        filterLayout = (LinearLayout) contentView.findViewById(R.id.layout_filter);
        serviceStartView = (TextView) contentView.findViewById(R.id.screen_servicestart_date);
        serviceEndView = (TextView) contentView.findViewById(R.id.screen_serviceend_date);
        reportStartView = (TextView) contentView.findViewById(R.id.screen_reportstart_date);
        reportEndView = (TextView) contentView.findViewById(R.id.screen_reportend_date);
        finishStartView = (TextView) contentView.findViewById(R.id.screen_finishstart_date);
        finishEndView = (TextView) contentView.findViewById(R.id.screen_finishend_date);
        TextView reset = (TextView) contentView.findViewById(R.id.tv_reset);
        TextView submit = (TextView) contentView.findViewById(R.id.tv_submit);
        View selectProduct = contentView.findViewById(R.id.ll_select_product);
        View selectCategory = contentView.findViewById(R.id.ll_select_category);
        View selectStaff = contentView.findViewById(R.id.ll_select_staff);
        View selectNet = contentView.findViewById(R.id.ll_select_net);
        // All clickable parts share one listener; onClick tells them apart by view id.
        selectProduct.setOnClickListener(this);
        selectCategory.setOnClickListener(this);
        selectStaff.setOnClickListener(this);
        selectNet.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        serviceStartView.setOnClickListener(this);
        serviceEndView.setOnClickListener(this);
        reportStartView.setOnClickListener(this);
        reportEndView.setOnClickListener(this);
        finishStartView.setOnClickListener(this);
        finishEndView.setOnClickListener(this);
        reset.setOnClickListener(this);
        submit.setOnClickListener(this);


        productPop = new SelectProductPopWindow(context);
        categoryPop = new SelectCategoryPopWindow(context);
        staffPop = new SelectListStaffPullPop(context);
        netPop = new SelectListNetPullPop(context);
        setContentView(contentView);

        setupSelectListeners();

        // Fires for touches the content root handles itself, such as taps on empty space, and
        // dismisses the window. Returning false leaves the event unconsumed.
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


    //  设置各种筛选
    private void setupSelectListeners() {
        // 服务种类
        categoryItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Each row callback follows one pattern: the name list is cleared and refilled, so
                // it always ends equal to selectedNames (empty stays empty, since the containsAll
                // check only skips an add of nothing). Ids go to resultFilter and names to
                // secondaryResult under the same field.
                categoryNames.clear();
                if (!categoryNames.containsAll(selectedNames)) {
                    categoryNames.addAll(selectedNames);
                }
                resultFilter.setCategorylist(selectedIds);
                secondaryResult.setCategorylist(selectedNames);
            }
        });
        //渠道
        channelItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                channelNames.clear();
                if (!channelNames.containsAll(selectedNames)) {
                    channelNames.addAll(selectedNames);
                }
                resultFilter.setChannel(selectedIds);
                secondaryResult.setChannel(selectedNames);
            }
        });
        //网点
        networkItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                networkNames.clear();
                if (!networkNames.containsAll(selectedNames)) {
                    networkNames.addAll(selectedNames);
                }
                // Writes the same networklist field as the outlet popup further down, so whichever
                // of the two reports last decides the value.
                resultFilter.setNetworklist(selectedIds);
                secondaryResult.setNetworklist(selectedNames);
            }
        });
        //工单状态
        workStateItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                workStateNames.clear();
                if (!workStateNames.containsAll(selectedNames)) {
                    workStateNames.addAll(selectedNames);
                }
                for (int i = 0; i < workStateNames.size(); i++) {
                }
                resultFilter.setPendstate(selectedIds);
                secondaryResult.setPendstate(selectedNames);
            }
        });
        //服务方式
        serviceModeItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                serviceModeNames.clear();
                if (!serviceModeNames.containsAll(selectedNames)) {
                    serviceModeNames.addAll(selectedNames);
                }
                resultFilter.setServicemodelist(selectedIds);
                secondaryResult.setServicemodelist(selectedNames);
            }
        });
        //保修状态
        guaranteedItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                guaranteedNames.clear();
                if (!guaranteedNames.containsAll(selectedNames)) {
                    guaranteedNames.addAll(selectedNames);
                }
                resultFilter.setGuaranteedstatelist(selectedIds);
                secondaryResult.setGuaranteedstatelist(selectedNames);
            }
        });
        prescriptionItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                prescriptionNames.clear();
                if (!prescriptionNames.containsAll(selectedNames)) {
                    prescriptionNames.addAll(selectedNames);
                }
                resultFilter.setPrescriptionlist(selectedIds);
                secondaryResult.setPrescriptionlist(selectedNames);
            }
        });
        //产品
        productPop.setOnProductSelectListener(new SelectProductPopWindow.OnProductSelectLsitener() {
            // Product popup result. Ids are stored as given; names are shown in the row text and
            // stored in secondaryResult.
            @Override
            public void onProductSelected(List<String> selectedIds, List<String> selectedNames) {
                resultFilter.setProlist(selectedIds);
                // An empty selection shows "全部" and stores null names; any other list is joined
                // with commas, so ["A","B"] becomes the text "A,B".
                if (selectedNames!=null&&selectedNames.size()==0){
                    productText.setText("全部");
                    secondaryResult.setProlist(null);
                }else {
                    StringBuilder stringBuilder=new StringBuilder();
                    for (int i=0;i<selectedNames.size();i++){
                        stringBuilder.append(selectedNames.get(i));
                        if (i<selectedNames.size()-1){
                            stringBuilder.append(",");
                        }
                    }
                    secondaryResult.setProlist(selectedNames);
                    productText.setText(stringBuilder.toString());
                }

            }

        });
        //产品大类
        categoryPop.setOnCategorySelectListener(new SelectCategoryPopWindow.OnCategorySelectLsitener() {
            @Override
            public void onCategorySelected(String id, String name) {
                // This compares string contents. On a change, products picked
                // under the old category are dropped in place, their names leave secondaryResult
                // and the text returns to "全部". The product pop is scoped by categoryId.
                if (TextUtils.equals(categoryId, id)) {
                    categoryChanged = false;
                }
                else {
                    // A new category is remembered so the next product popup open is scoped to it;
                    // categoryChanged records that this pick differed.
                    categoryId = id;
                    categoryChanged = true;
                    productText.setText("全部");
                    if (resultFilter.getProlist()!=null){
                        resultFilter.getProlist().clear();
                    }
                    secondaryResult.setProlist(null);
                }
                // Text, id and name are updated on every pick, even when the category is
                // unchanged.
                categoryText.setText(name);
                resultFilter.setProcategoryid(id);
                secondaryResult.setProcategoryid(name);

            }
        });
        //服务人员
        staffPop.setOnSelectListener(new SelectListStaffPullPop.OnSelectLsitener() {
            // Staff popup result, handled like the product one: empty names show "全部" and store
            // null, otherwise a comma-joined text.
            @Override
            public void onSelected(List<String> selectedIds, List<String> selectedNames, List<OrganizationPersonListBean.ResultValueBean> netlistchoose) {
                // Keeps the popup's own list so the next loadWithTitle call can show the same
                // staff as chosen.
                staffList = netlistchoose;
                resultFilter.setServicepersonlist(selectedIds);
                if (selectedNames!=null&&selectedNames.size()==0){
                    staffText.setText("全部");
                    secondaryResult.setServicepersonlist(null);
                }else {
                    StringBuilder stringBuilder=new StringBuilder();
                    for (int i=0;i<selectedNames.size();i++){
                        stringBuilder.append(selectedNames.get(i));
                        if (i<selectedNames.size()-1){
                            stringBuilder.append(",");
                        }
                    }
                    secondaryResult.setServicepersonlist(selectedNames);
                    staffText.setText(stringBuilder.toString());

                }
            }
        });
        //服务网点
        netPop.setSelectListener(new SelectListNetPullPop.OnSelectLsitener() {
            // Outlet popup result, handled like the staff one; its ids go into networklist of
            // resultFilter.
            @Override
            public void onSelected(List<String> selectedId, List<String> selectedNames, List<NetSettlementChooseNetBean.ResultValueBean> netSettlementChooseNetBeans) {
                // Saved so setSelectedAndLoad can restore these outlets as picked on the next
                // open.
                netList = netSettlementChooseNetBeans;
                resultFilter.setNetworklist(selectedId);
                if (selectedNames!=null&&selectedNames.size()==0){
                    netText.setText("全部");
                    secondaryResult.setNetworklist(null);
                }else {
                    StringBuilder stringBuilder=new StringBuilder();
                    for (int i=0;i<selectedNames.size();i++){
                        stringBuilder.append(selectedNames.get(i));
                        if (i<selectedNames.size()-1){
                            stringBuilder.append(",");
                        }
                    }
                    secondaryResult.setNetworklist(selectedNames);
                    netText.setText(stringBuilder.toString());
                }
            }
        });
    }


    /**
     * pop的弹出和收起
     */
    public void toggleAt(View anchor) {
        // The anchor is stored before the show or dismiss, so sub-popups opened later anchor on
        // the latest view passed here. When shown, the window is placed at the bottom of the
        // anchor's window with no offset.
        anchorView=anchor;
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // Saved before the switch so the date callback, which arrives later from the picker, can
        // still tell which field was tapped.
        clickedId = v.getId();
        switch (v.getId()) {
            //选择产品
            case R.id.ll_select_product:
                if (anchorView != null) {
                    // The current category id is passed on every open, so the product list follows
                    // the latest category pick.
                    productPop.setCategoryId(categoryId);
                    productPop.toggle(anchorView);
                }
                break;
            //选择产品分类
            case R.id.ll_select_category:
                if (anchorView != null) {
                    // Reloads root categories through the activity before each toggle.
                    categoryPop.showWithRootCategory(activity);
                    categoryPop.toggle(anchorView);
                }
                break;
            //选择服务人员
            case R.id.ll_select_staff:
                if (anchorView != null) {
                    // Passes the previous staff picks back so they show as chosen.
                    staffPop.loadWithTitle("服务人员",staffList);
                    staffPop.toggle(anchorView);
                }
                break;
            //选择服务网点
            case R.id.ll_select_net:
                if (anchorView != null) {
                    netPop.setSelectedAndLoad("服务网点", netList);
                    netPop.toggle(anchorView);
                }
                break;
            //选择时间
            case R.id.screen_start_date:
                // Each of the eight date fields opens the same picker; which field gets the date
                // is decided in onDateChanged2 from clickedId.
                showDatePicker();
                break;
            case R.id.screen_end_date:
                showDatePicker();
                break;
            case R.id.screen_servicestart_date:
                showDatePicker();
                break;
            case R.id.screen_serviceend_date:
                showDatePicker();
                break;
            case R.id.screen_reportstart_date:
                showDatePicker();
                break;
            case R.id.screen_reportend_date:
                showDatePicker();
                break;
            case R.id.screen_finishstart_date:
                showDatePicker();
                break;
            case R.id.screen_finishend_date:
                showDatePicker();
                break;
            //重置
            case R.id.tv_reset:
                // Passes the stored filterDetail, so reset works on the option lists from
                // setFilterDetail.
                resetFilters(filterDetail);
                break;
            //确定
            case R.id.tv_submit:
                // Logs the id filter as JSON before handing it off.
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(resultFilter));
                if (submitListener != null) {
                    // Both objects are handed over as they are; later picks keep writing into them
                    // until reset swaps in new instances.
                    submitListener.onSubmitClick(resultFilter,secondaryResult);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
        }

    }

    /**
     * A new picker per tap; its result returns through onDateChanged2 because this window is set
     * as its listener.
     */
    private void showDatePicker() {
        DatePickerDialog datePicker = new DatePickerDialog(activity);
        datePicker.setOnDateChangeListener(this);
        datePicker.setDisplayText(true, "请选择时间");
        datePicker.show();
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    /**
     * GONE hides the filter block and frees its space; VISIBLE shows it again.
     */
    public void setFilterVisible(boolean visible) {
        filterVisible = visible;
        if (visible) {
            filterLayout.setVisibility(View.VISIBLE);
        } else {
            filterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the option lists for reset, then loads them into the rows right away.
     */
    public void setFilterDetail(FilterCondition.FilterDetail filterDetail) {
        this.filterDetail = filterDetail;
        applyFilterDetail(filterDetail);
    }

    /**
     * Unchecks every option in each list, resets all texts to their labels, clears name lists and
     * row names, reloads the rows and then replaces both FilterResulter objects. Names are cleared
     * before applyFilterDetail, so setAllNames passes the rows empty lists.
     */
    public void resetFilters(FilterCondition.FilterDetail filterDetail) {
        // Clears the product scope, so the next product popup open is no longer limited to the old
        // category.
        categoryId = "0";
        //重置单选复选框状态
        for (int i = 0; i < this.filterDetail.getCategoryList().size(); i++) {
            this.filterDetail.getCategoryList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterDetail.getProductList().size(); i++) {
            filterDetail.getProductList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterDetail.getServicePersonList().size(); i++) {
            filterDetail.getServicePersonList().get(i).setChecked(false);
        }
        // Null checks on the network list are only here; the other lists are read without them.
        for (int i = 0; filterDetail.getNetworkList() != null && i < filterDetail.getNetworkList().size(); i++) {
            filterDetail.getNetworkList().get(i).setChecked(false);
        }
        for (int i = 0; filterDetail.getNetworkList() != null && i < filterDetail.getNetworkList().size(); i++) {
            this.filterDetail.getNetworkList().get(i).setChecked(false);
        }

        for (int i = 0; i < filterDetail.getWorkStateList().size(); i++) {
            this.filterDetail.getWorkStateList().get(i).setChecked(false);

        }
        for (int i = 0; i < filterDetail.getServiceModeList().size(); i++) {
            this.filterDetail.getServiceModeList().get(i).setChecked(false);

        }
        for (int i = 0; i < filterDetail.getGuaranteedStateList().size(); i++) {
            this.filterDetail.getGuaranteedStateList().get(i).setChecked(false);

        }
        for (int i = 0; i < filterDetail.getPrescriptionList().size(); i++) {
            this.filterDetail.getPrescriptionList().get(i).setChecked(false);

        }
        for (int i = 0; i < filterDetail.getChannelList().size(); i++) {
            this.filterDetail.getChannelList().get(i).setChecked(false);
        }
        // Date views go back to their labels; their values in the FilterResulter objects are
        // dropped by the swap at the end.
        startDateView.setText("创建开始日期");
        endDateView.setText("创建结束日期");
        serviceStartView.setText("服务开始日期");
        serviceEndView.setText("服务结束日期");
        reportStartView.setText("完工开始日期");
        reportEndView.setText("完工结束日期");
        finishStartView.setText("关闭开始时间");
        finishEndView.setText("关闭结束时间");

        productText.setText("全部");
        staffText.setText("全部");
        netText.setText("全部");
        categoryText.setText("全部");

        workStateNames.clear();
        serviceModeNames.clear();
        guaranteedNames.clear();
        prescriptionNames.clear();
        networkNames.clear();
        categoryNames.clear();
        channelNames.clear();
        // Clears the last staff and outlet picks so the sub-popups open with nothing chosen.
        netList.clear();
        staffList.clear();

        workStateItem.clearNames();
        serviceModeItem.clearNames();
        guaranteedItem.clearNames();
        prescriptionItem.clearNames();
        networkItem.clearNames();
        categoryItem.clearNames();
        channelItem.clearNames();


        applyFilterDetail(filterDetail);
        // New instances instead of cleared ones: objects already handed to the submit listener
        // keep their values, and later picks write into the new ones.
        resultFilter=null;
        secondaryResult=null;
        resultFilter=new FilterResulter();
        secondaryResult=new FilterResulter();

    }

    /**
     * Pushes the option lists into the rows, then gives each row its matching name list so any
     * names still held show as chosen.
     */
    private void applyFilterDetail(FilterCondition.FilterDetail filterDetail) {
        categoryItem.setData(filterDetail.getCategoryList());
        productFilters.clear();
        // Copied into a local list rather than kept as a reference to the filterDetail list.
        productFilters.addAll(filterDetail.getProductList());
        channelItem.setData(filterDetail.getChannelList());
        // networkItem stays hidden in both branches; networkLayout, the outlet popup row, is made
        // visible only when the network list has entries.
        if (filterDetail.getNetworkList()==null||filterDetail.getNetworkList().size()==0) {
            networkItem.setVisibility(View.GONE);
        } else {
            networkItem.setVisibility(View.GONE);
            networkLayout.setVisibility(View.VISIBLE);
        }
        workStateItem.setData(filterDetail.getWorkStateList());
        serviceModeItem.setData(filterDetail.getServiceModeList());
        guaranteedItem.setData(filterDetail.getGuaranteedStateList());
        prescriptionItem.setData(filterDetail.getPrescriptionList());
        // These lists are the ones the row callbacks refill, so after setFilterDetail the rows
        // show the names picked before.
        workStateItem.setAllNames(workStateNames);
        serviceModeItem.setAllNames(serviceModeNames);
        guaranteedItem.setAllNames(guaranteedNames);
        prescriptionItem.setAllNames(prescriptionNames);
        networkItem.setAllNames(networkNames);
        categoryItem.setAllNames(categoryNames);
        channelItem.setAllNames(channelNames);
    }


    //   开始时间  结束时间
    @Override
    public void onDateChanged2(Date checkinDate) {
        // The picked date is formatted as yyyy-MM-dd and written to the view, resultFilter and
        // secondaryResult under the same field.
        String dateString=dateFormat.format(checkinDate);
        // Only date field ids are handled; if clickedId holds any other id, the date is dropped.
        switch (clickedId) {
            case R.id.screen_start_date:
                startDateView.setText(dateString);
                resultFilter.setStartdate(dateString);
                secondaryResult.setStartdate(dateString);
                break;
            case R.id.screen_end_date:
                endDateView.setText(dateString);
                resultFilter.setEnddate(dateString);
                secondaryResult.setEnddate(dateString);
                break;
            case R.id.screen_servicestart_date:
                serviceStartView.setText(dateString);
                resultFilter.setServicestartdate(dateString);
                secondaryResult.setServicestartdate(dateString);
                break;
            case R.id.screen_serviceend_date:
                serviceEndView.setText(dateString);
                resultFilter.setServiceenddate(dateString);
                secondaryResult.setServiceenddate(dateString);
                break;
            case R.id.screen_reportstart_date:
                reportStartView.setText(dateString);
                resultFilter.setReportstartdate(dateString);
                secondaryResult.setReportstartdate(dateString);
                break;
            case R.id.screen_reportend_date:
                reportEndView.setText(dateString);
                resultFilter.setReportenddate(dateString);
                secondaryResult.setReportenddate(dateString);
                break;
            case R.id.screen_finishstart_date:
                finishStartView.setText(dateString);
                resultFilter.setFinishstartdate(dateString);
                secondaryResult.setFinishstartdate(dateString);
                break;
            case R.id.screen_finishend_date:
                finishEndView.setText(dateString);
                resultFilter.setFinishenddate(dateString);
                secondaryResult.setFinishenddate(dateString);
                break;
        }
    }

    /**
     * Receives the id filter first and the name filter second, both built up by this window.
     */
    public interface OnSubmitClickListener {
        void onSubmitClick(FilterResulter filters, FilterResulter filters1);
    }
}
