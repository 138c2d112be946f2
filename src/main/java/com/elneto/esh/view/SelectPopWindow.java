/*
 * A full-screen pop-up panel where the user builds search filters and then submits them. Inline
 * selectors, four child pop-up windows (product, category, service person, network) and eight date
 * fields, filled through a shared DatePickerDialog, all write into two FilterResulter objects in
 * step. filterResult takes the ids and raw values, and resultForDisplay takes the matching
 * readable names. setFilterDetail must run before reset, and toggle must run before any child
 * window can open, because the child windows reuse the anchor view that toggle stores. A date
 * reaches the right field only because onClick records the clicked view id before the dialog
 * reports back.
 */
package com.elneto.esh.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.FilterCondition;
import com.elneto.esh.domain.FilterResulter;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.selectview.SelectItem1;
import com.elneto.esh.view.selectview.SelectItem2;
import com.elneto.esh.view.selectview.SelectItem3;
import com.elneto.esh.view.selectview.SelectItem4;
import com.elneto.esh.view.selectview.SelectItem5;
import com.elneto.esh.view.selectview.SelectItem6;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click handler for every tappable row and button in its layout, and as the date
 * listener for each DatePickerDialog it opens.
 */
public class SelectPopWindow extends PopupWindow implements
        View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Child windows are built once in initView and reused. Each one reports its picks back through
     * a listener that bindListeners registers.
     */
    private SelectCategoryPopWindow categoryPopWindow;
    private SelectServiccePersonPopWindow servicePersonPopWindow;
    private SelectServicceNetPopWindow serviceNetPopWindow;
    /**
     * Taken from the constructor context by a cast. It is used to open date dialogs and to let the
     * category window load its data.
     */
    private AppCompatActivity activity;
    /**
     * Each TextView mirrors one pick, either a chosen date or comma-joined names, so the user sees
     * the current filter without opening the child windows.
     */
    private TextView startDateText;
    private TextView endDateText;
    private TextView serviceStartDateText;
    private TextView serviceEndDateText;
    private TextView reportStartDateText;
    private TextView reportEndDateText;
    private TextView finishStartDateText;
    private TextView finishEndDateText;
    private TextView productText;
    private TextView categoryText;
    private TextView servicePersonText;
    private TextView networkText;
    private SelectProductPopWindow productPopWindow;
    /**
     * Set only by toggle. Child windows open against this view, so they stay closed until the
     * panel has been shown at least once.
     */
    private View anchorView;
    /**
     * Null until setFilterDetail runs. reset reads its lists directly, so a reset before that
     * point has no data to clear.
     */
    private FilterCondition.FilterDetail filterDetail;
    /**
     * These selectors are found in the inflated layout. Each reports through its own callback
     * interface, and all of them are wired in bindListeners.
     */
    private SelectItem1 categorySelector;
    private SelectItem2 channelSelector;
    private SelectItem3 networkSelector;
    private RelativeLayout networkContainer;
    private SelectItem4 workStateSelector;
    private SelectItem5 serviceModeSelector;
    private SelectItem6 guaranteedStateSelector;
    /**
     * Holds the values a query needs: ids, raw values and formatted dates. Every callback writes
     * it in parallel with resultForDisplay.
     */
    private FilterResulter filterResult = new FilterResulter();
    /**
     * Holds the same fields as filterResult but with readable names. A product, person or network
     * list is null when nothing is picked.
     */
    private FilterResulter resultForDisplay = new FilterResulter();
    private OnSubmitClickListener submitListener;
    /**
     * Formats picked dates as a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * Records the id of the last clicked view. onDateChanged uses it to decide which date field
     * the picked date belongs to.
     */
    private int clickedViewId;
    /**
     * The name lists are handed to the selectors in populateFilters and later cleared or refilled
     * in place, so the selectors and this window share the same list objects.
     */
    private List<String> workerStatusNames = new ArrayList<>();
    private List<String> serverModelNames = new ArrayList<>();
    private List<String> guaranteedStateNames = new ArrayList<>();
    private List<String> orderTypeNames = new ArrayList<>();//订单类型
    private List<String> networkNames = new ArrayList<>();//网点
    private List<String> channelNames = new ArrayList<>();//来源
    /**
     * Filled by populateFilters and passed to the child windows when they open. They are not read
     * from filterDetail at click time.
     */
    private List<BaseFilter> productList = new ArrayList<>();
    private List<FilterCondition.FilterDetail.ServicePersonListBean> servicePersonList = new ArrayList<>();
    private List<FilterCondition.FilterDetail.NetworkListBean> networkList =
            new ArrayList<>();

    /**
     * Starts as "0" and goes back to "0" on reset. It is passed to the product window and compared
     * against each category pick to detect a change.
     */
    private String categoryId = "0";
    /**
     * Set to true when the category window reports an id different from the stored one, and to
     * false when it reports the same id.
     */
    private boolean categoryChanged = false;


    @SuppressLint("ClickableViewAccessibility")
    public SelectPopWindow(Context context) {
        // Delegates through the three-argument constructor, so initView runs exactly once for
        // every construction path.
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public SelectPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public SelectPopWindow(Context context, AttributeSet attrs, int defStyle) {
        // The PopupWindow super constructor runs first, then initView builds the content.
        super(context, attrs, defStyle);
        initView(context);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context) {
        // The cast throws ClassCastException unless the context is an AppCompatActivity.
        activity = (AppCompatActivity) context;
        // A background drawable is set together with focus and outside touches, so a tap outside
        // the panel can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim_window);
        setOutsideTouchable(true);
        setTouchable(true);
        // Both dimensions are MATCH_PARENT, so the panel covers the whole window wherever it is
        // anchored.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent root, so root layout params from the XML are not applied. The
        // window size comes from the setWidth and setHeight calls above.
        View v = LayoutInflater.from(context).inflate(
                R.layout.workbanch_select_pop_win, null);
        categorySelector = v.findViewById(R.id.select_ordertype_selector);
        channelSelector = v.
                findViewById(R.id.select_source_selector);
        networkSelector = v.findViewById
                (R.id.select_network_selector);
        networkContainer = v.
                findViewById(R.id.select_network_layout);
        workStateSelector = v.
                findViewById(R.id.select_jobstatus_selector);
        serviceModeSelector = v.
                findViewById(R.id.select_servicemode_selector);
        guaranteedStateSelector = v.
                findViewById(R.id.select_bzstatus_selector);

        startDateText = v.findViewById(R.id.select_start_time_tv);
        endDateText = v.findViewById(R.id.select_end_time_tv);
        productText = v.findViewById(R.id.select_item_cp);
        categoryText = v.findViewById(R.id.select_item_fl);
        servicePersonText = v.findViewById(R.id.select_servicecharger);
        networkText = v.findViewById(R.id.select_network);
        serviceStartDateText = v.findViewById(R.id.select_item_start_service_tv);
        serviceEndDateText = v.findViewById(R.id.select_item_end_srvice_tv);
        reportStartDateText = v.findViewById(R.id.select_item_start_BX_tv);
        reportEndDateText = v.findViewById(R.id.select_item_end_BX_tv);
        finishStartDateText = v.findViewById(R.id.select_item_start_WG_tv);
        finishEndDateText = v.findViewById(R.id.select_item_end_WG_tv);
        TextView resetBtn = v.findViewById(R.id.select_reset);
        TextView submitBtn = v.findViewById(R.id.select_submit);
        View productLayout = v.findViewById(R.id.select_item_cp_layout);
        View categoryLayout = v.findViewById(R.id.select_item_fl_layout);
        View servicePersonLayout = v.findViewById(R.id.select_servicecharger_layout);
        // Uses the same id as networkContainer, so the clickable network row and the container
        // that populateFilters hides are one view.
        View networkLayout = v.findViewById(R.id.select_network_layout);
        productLayout.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
        servicePersonLayout.setOnClickListener(this);
        networkLayout.setOnClickListener(this);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        serviceStartDateText.setOnClickListener(this);
        serviceEndDateText.setOnClickListener(this);
        reportStartDateText.setOnClickListener(this);
        reportEndDateText.setOnClickListener(this);
        finishStartDateText.setOnClickListener(this);
        finishEndDateText.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // All four child windows are created before bindListeners, which registers callbacks on
        // each of them.
        productPopWindow = new SelectProductPopWindow(context);
        categoryPopWindow = new SelectCategoryPopWindow(context);
        servicePersonPopWindow = new SelectServiccePersonPopWindow(context);
        serviceNetPopWindow = new SelectServicceNetPopWindow(context);
        // setContentView comes before bindListeners and the touch listener, which both work on the
        // views just looked up.
        setContentView(v);
        bindListeners();
        // Any touch that reaches the root view's own listener dismisses the panel while it is
        // showing. Returning false leaves the event unconsumed either way.
        v.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                    return false;
                }
                return false;
            }
        });


    }

    //为各筛选项和弹出选择窗口注册选择结果回调
    private void bindListeners() {

        // Clears orderTypeNames and refills it with the display names. For example, ["A","B"]
        // fails containsAll on the empty list and is added. An empty list passes containsAll and
        // adds nothing, so the list ends empty either way. Ids go to filterResult and names go to
        // resultForDisplay.
        categorySelector.
                setOnSelectedResultListener(new SelectItem1.
                        OnSelectedResultListener() {
                    @Override
                    public void onSelectedResult(List<String> resultValues, int type, List<String> displayVlues) {
                        orderTypeNames.clear();
                        if (!orderTypeNames.containsAll(displayVlues)) {
                            orderTypeNames.addAll(displayVlues);
                        }
                        filterResult.setCategorylist(resultValues);
                        resultForDisplay.setCategorylist(displayVlues);
                    }
                });
        // Follows the same pattern for the source channel: replace channelNames, then store values
        // and names in the two result objects.
        channelSelector.
                setOnSelectedResultListener(new SelectItem2.OnSelectedResultListener() {
                    @Override
                    public void onResult(List<String> resultValues, int type, List<String> displayVlues) {
                        channelNames.clear();
                        if (!channelNames.containsAll(displayVlues)) {
                            channelNames.addAll(displayVlues);
                        }
                        filterResult.setChannel(resultValues);
                        resultForDisplay.setChannel(displayVlues);
                    }
                });
        // Writes the network list, the same field that the network pop-up callback further down
        // writes, so whichever reports last decides the stored network filter.
        networkSelector.
                setOnSelectedResultListener(new SelectItem3.OnSelectedResultListener() {
                    @Override
                    public void onResult(List<String> resultValues, int type, List<String> displayVlues) {
                        networkNames.clear();
                        if (!networkNames.containsAll(displayVlues)) {
                            networkNames.addAll(displayVlues);
                        }

                        filterResult.setNetworklist(resultValues);
                        resultForDisplay.setNetworklist(displayVlues);
                    }
                });
        // Replaces workerStatusNames with the picked names and stores the pending-state values and
        // names.
        workStateSelector.
                setOnSelectedResultListener(new SelectItem4.OnSelectedResultListener() {
                    @Override
                    public void onResult(List<String> resultValues, int type, List<String> displayVlues) {
                        workerStatusNames.clear();
                        if (!workerStatusNames.containsAll(displayVlues)) {
                            workerStatusNames.
                                    addAll(displayVlues);
                        }
                        for (int i = 0; i < workerStatusNames.size(); i++) {
                        }
                        filterResult.setPendstate(resultValues);
                        resultForDisplay.setPendstate(displayVlues);
                    }
                });
        // Replaces serverModelNames and stores service-mode values in filterResult and names in
        // resultForDisplay.
        serviceModeSelector.
                setOnSelectedResultListener(new SelectItem5.OnSelectedResultListener() {
                    @Override
                    public void onSelectionChanged(List<String> resultValues, int type, List<String> displayVlues) {
                        serverModelNames.clear();
                        if (!serverModelNames.containsAll(displayVlues)) {
                            serverModelNames.
                                    addAll(displayVlues);
                        }
                        filterResult.setServicemodelist(resultValues);
                        resultForDisplay.setServicemodelist(displayVlues);
                    }
                });

        // Replaces guaranteedStateNames and records the picked values and names for the
        // guaranteed-state filter.
        guaranteedStateSelector.
                setOnSelectedResultListener(new SelectItem6.OnSelectedResultListener() {
                    @Override
                    public void onSelectionChanged(List<String> resultValues, int type, List<String> displayVlues) {
                        guaranteedStateNames.clear();
                        if (!guaranteedStateNames.containsAll(displayVlues)) {
                            guaranteedStateNames.addAll
                                    (displayVlues);
                        }
                        filterResult.setGuaranteedstatelist(resultValues);
                        resultForDisplay.setGuaranteedstatelist(displayVlues);
                    }
                });
        // Product ids are stored as given. An empty name list shows the placeholder and nulls the
        // display list. Otherwise names are joined with commas only between items, so
        // ["X","Y","Z"] becomes "X,Y,Z" because the comma is skipped when i is size-1.
        productPopWindow.setSelectListener(new SelectProductPopWindow.OnProductSelectLsitener() {
            @Override
            public void onSelected(List<String> selectedIds, List<String> selectedDisNames) {
                filterResult.setProlist(selectedIds);
                if (selectedDisNames != null && selectedDisNames.size() == 0) {
                    productText.setText("全部");
                    resultForDisplay.setProlist(null);
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedDisNames.size(); i++) {
                        sb.append(selectedDisNames.get(i));
                        if (i < selectedDisNames.size() - 1) {
                            sb.append(",");
                        }
                    }
                    resultForDisplay.setProlist(selectedDisNames);
                    productText.setText(sb.toString());
                }
            }
        });
        // Fires whenever the category window reports a pick, whether or not the id changed.
        categoryPopWindow.setListener(new SelectCategoryPopWindow.OnCategorySelectLsitener() {
            @Override
            public void onSelected(String typeNo, String typeName) {
                // Picking the same category id again keeps the current product selection. A
                // different id resets the product text, empties the product id list and clears
                // the product display list.
                if (TextUtils.equals(categoryId, typeNo)) {
                    categoryChanged = false;
                } else {
                    categoryId = typeNo;
                    categoryChanged = true;
                    productText.setText("全部");
                    //点击产品分类时清除产品型号
                    if (filterResult.getProlist() != null) {
                        filterResult.getProlist().clear();
                    }
                    resultForDisplay.setProlist(null);
                }
                // The label, the id and the name are updated on every pick, including a repeat of
                // the same category.
                categoryText.setText(typeName);//产品分类
                filterResult.setProcategoryid(typeNo);//产品分类id
                resultForDisplay.setProcategoryid(typeName);//产品分类name
            }
        });
        // Mirrors the product callback for service persons: ids go to filterResult as given, an
        // empty name list shows the placeholder, and otherwise the names are comma-joined.
        servicePersonPopWindow.setSelectListener(new SelectServiccePersonPopWindow.OnServiccePersonSelectLsitener() {
            @Override
            public void onSelected(List<String> selectedIds, List<String> selectedDisNames) {
                filterResult.setServicepersonlist(selectedIds);
                if (selectedDisNames != null && selectedDisNames.size() == 0) {
                    servicePersonText.setText("全部");
                    resultForDisplay.setServicepersonlist(null);
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedDisNames.size(); i++) {
                        sb.append(selectedDisNames.get(i));
                        if (i < selectedDisNames.size() - 1) {
                            sb.append(",");
                        }
                    }
                    resultForDisplay.setServicepersonlist(selectedDisNames);
                    servicePersonText.setText(sb.toString());
                }
            }
        });
        // Same handling for networks. The ids overwrite any list the inline network selector
        // stored earlier.
        serviceNetPopWindow.setSelectListener(new SelectServicceNetPopWindow.OnServiccePersonSelectLsitener() {
            @Override
            public void onSelected(List<String> selectedIds, List<String> selectedDisNames) {
                filterResult.setNetworklist(selectedIds);
                if (selectedDisNames != null && selectedDisNames.size() == 0) {
                    networkText.setText("全部");
                    resultForDisplay.setNetworklist(null);
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedDisNames.size(); i++) {
                        sb.append(selectedDisNames.get(i));
                        if (i < selectedDisNames.size() - 1) {
                            sb.append(",");
                        }
                    }
                    resultForDisplay.setNetworklist(selectedDisNames);
                    networkText.setText(sb.toString());
                }
            }
        });
    }

    /**
     * Stores the anchor for later use by the child windows, then shows the panel at the bottom
     * with zero offset or dismisses it if it is already showing.
     */
    public void toggle(View anchor) {
        anchorView = anchor;
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Clears every checked flag, restores the placeholder labels, empties the name lists, clears
     * the selectors, re-feeds them through populateFilters and then starts both result objects
     * over.
     */
    public void reset(FilterCondition.FilterDetail f) {
        /** 重置所有选中的状态 */
        categoryId = "0";
        // Category flags are cleared through the field filterDetail while most other loops take
        // their bounds from f. From onClick both are the same object.
        for (int i = 0; i < filterDetail.getCategoryList().size(); i++) {
            filterDetail.getCategoryList().get(i).setChecked(false);
        }
        // Product and service-person flags are cleared directly on f.
        for (int i = 0; i < f.getProductList().size(); i++) {
            f.getProductList().get(i).setChecked(false);
        }
        for (int i = 0; i < f.getServicePersonList().size(); i++) {
            f.getServicePersonList().get(i).setChecked(false);
        }
        // The null check mirrors populateFilters, which also tolerates an absent network list.
        for (int i = 0; f.getNetworkList() != null && i < f.getNetworkList().size(); i++) {
            f.getNetworkList().get(i).setChecked(false);
        }
        for (int i = 0; f.getNetworkList() != null && i < f.getNetworkList().size(); i++) {
            filterDetail.getNetworkList().get(i).setChecked(false);
        }
        for (int i = 0; i < f.getWorkStateList().size(); i++) {
            filterDetail.getWorkStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < f.getServiceModeList().size(); i++) {
            filterDetail.getServiceModeList().get(i).setChecked(false);
        }
        for (int i = 0; i < f.getGuaranteedStateList().size(); i++) {
            filterDetail.getGuaranteedStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < f.getChannelList().size(); i++) {
            filterDetail.getChannelList().get(i).setChecked(false);
        }
        // Restores each date label to its placeholder text so no picked date stays visible.
        startDateText.setText("创建开始时间");
        endDateText.setText("创建结束时间");
        serviceStartDateText.setText("服务开始时间");
        serviceEndDateText.setText("服务结束时间");
        reportStartDateText.setText("报修开始时间");
        reportEndDateText.setText("报修结束时间");
        finishStartDateText.setText("完工开始时间");
        finishEndDateText.setText("完工结束时间");
        productText.setText("全部");
        servicePersonText.setText("全部");
        networkText.setText("全部");
        categoryText.setText("全部");

        // Lists are cleared in place rather than replaced, because the selectors hold these same
        // instances.
        workerStatusNames.clear();
        serverModelNames.clear();
        guaranteedStateNames.clear();
        networkNames.clear();
        orderTypeNames.clear();
        channelNames.clear();
        // Each selector also drops its own record of selected names or items.
        workStateSelector.clearSelectedNames();
        serviceModeSelector.clearSelectedNames();
        guaranteedStateSelector.clearSelectedNames();
        networkSelector.clearSelectedNames();
        categorySelector.clearSelectedItems();


        // The channel selector is cleared last, after the other selectors.
        channelSelector.clearSelectedNames();

        /** 将重置后的检索条件数据还原回来 */
        populateFilters(f);

        /** 清空重置前的检索结果 */
        filterResult = null;
        // New objects are put in place right after, so any FilterResulter handed to a submit
        // listener earlier is not touched by later picks.
        resultForDisplay = null;

        // Both result objects start empty after a reset.
        filterResult = new FilterResulter();
        resultForDisplay = new FilterResulter();
    }

    /**
     * Product, service person and network entries are copied into this window's own lists, which
     * hold the same element objects, so later reads use those lists. When the network list is null
     * or empty, networkList is emptied and the network container is hidden.
     */
    private void populateFilters(FilterCondition.FilterDetail filterDetail) {
        // The category and channel selectors receive filterDetail's lists directly. Product and
        // person entries are copied into this window's own lists.
        categorySelector.setCategoryList(filterDetail.getCategoryList());
        productList.clear();
        productList.addAll(filterDetail.getProductList());
        servicePersonList.clear();
        servicePersonList.addAll(filterDetail.getServicePersonList());
        channelSelector.setChannelList(filterDetail.getChannelList());
        //网点列表为空时隐藏网点选择
        if (filterDetail.getNetworkList() == null ||
                filterDetail.getNetworkList().size() == 0) {
            // With no network data, the selector and its row are both hidden, so the network child
            // window cannot be opened.
            networkSelector.setVisibility(View.GONE);
            networkContainer.setVisibility(View.GONE);
            networkList.clear();
        } else {
            /**进行重新赋值网点容器重时候将里面的元素进行重新赋值*/
            networkSelector.setVisibility(View.GONE);
            // The row is shown while the inline network selector stays hidden, so network picks
            // come through the child window backed by networkList.
            networkContainer.setVisibility(View.VISIBLE);
            networkList.clear();
            networkList.addAll(filterDetail.getNetworkList());
            networkSelector.setNetworkList(filterDetail.getNetworkList());

        }
        // The list setters run before the name-list setters for each selector.
        workStateSelector.setWorkStateList(filterDetail.getWorkStateList());
        serviceModeSelector.setServiceModeList(filterDetail.getServiceModeList());
        guaranteedStateSelector.setServiceModeList(filterDetail.getGuaranteedStateList());
        // Passes the shared name-list instances that the selection callbacks clear and refill.
        workStateSelector.setWordkerStatusNames(workerStatusNames);
        serviceModeSelector.setServerModelNames(serverModelNames);
        guaranteedStateSelector.setAllNames(guaranteedStateNames);
        networkSelector.setNetWorkNames(networkNames);
        categorySelector.setOrderTypeNames(orderTypeNames);
        channelSelector.setChannelNames(channelNames);

    }

    @Override
    public void onClick(View v) {

        // Recorded on every click before the switch, so the id is set by the time the date dialog
        // reports back. Any later click, such as submit, overwrites it.
        clickedViewId = v.getId();
        switch (v.getId()) {
            // Each child window needs the anchor stored by toggle. If there is none, the click
            // does nothing.
            case R.id.select_item_cp_layout:
                if (anchorView != null) {
                    // Passes the current category id, "0" before any pick or after a reset, before
                    // the product window opens.
                    productPopWindow.setCategoryId(categoryId);
                    productPopWindow.toggle(anchorView);
                }
                break;
            case R.id.select_item_fl_layout:
                if (anchorView != null) {
                    // The category window is reset and reloaded through the activity each time
                    // before it toggles open.
                    categoryPopWindow.resetAndLoad(activity);
                    categoryPopWindow.toggleAtLocation(anchorView);
                }
                break;
            case R.id.select_servicecharger_layout:
                if (anchorView != null) {
                    // Gives the window the person list copied in populateFilters.
                    servicePersonPopWindow
                            .setPersons(servicePersonList);
                    servicePersonPopWindow.toggle(anchorView);
                }
                break;
            case R.id.select_network_layout:
                if (anchorView != null) {
                    // Gives the window networkList, which is empty when the filter data had no
                    // networks.
                    serviceNetPopWindow.
                            setNetworks(networkList);
                    serviceNetPopWindow.toggle(anchorView);
                }
                break;

            // All eight date fields open the same picker. onDateChanged later routes the result by
            // clickedViewId.
            case R.id.select_start_time_tv:
                showDatePicker();
                break;

            case R.id.select_end_time_tv:
                showDatePicker();
                break;

            case R.id.select_item_start_service_tv:
                showDatePicker();
                break;

            case R.id.select_item_end_srvice_tv:
                showDatePicker();
                break;

            case R.id.select_item_start_BX_tv:
                showDatePicker();
                break;

            case R.id.select_item_end_BX_tv:
                showDatePicker();
                break;

            case R.id.select_item_start_WG_tv:
                showDatePicker();
                break;

            case R.id.select_item_end_WG_tv:
                showDatePicker();
                break;

            // Logs filterResult as JSON through Gson, then hands both result objects to the
            // listener, if one is set.
            case R.id.select_submit:
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(filterResult));
                if (submitListener != null) {
                    submitListener.onSubmit(filterResult, resultForDisplay);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.select_reset:
                // Resets using the stored filterDetail, the same object setFilterDetail received.
                reset(filterDetail);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog on every call and registers this window as its listener.
     */
    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.showTitle(true, "请选择时间");
        datePickerDialog.show();
    }

    /**
     * Formats the date once and writes the same string to the label and to both result objects for
     * the field that clickedViewId names. An id that is not a date field matches the default case
     * and changes nothing.
     */
    @Override
    public void onDateChanged(Date date) {

        String dateString = simpleDateFormat.format(date);
        switch (clickedViewId) {
            case R.id.select_start_time_tv:
                startDateText.setText(dateString);
                filterResult.setStartdate(dateString);
                resultForDisplay.setStartdate(dateString);
                break;

            case R.id.select_end_time_tv:
                endDateText.setText(dateString);
                filterResult.setEnddate(dateString);
                resultForDisplay.setEnddate(dateString);
                break;

            case R.id.select_item_start_service_tv:
                serviceStartDateText.setText(dateString);
                filterResult.setServicestartdate(dateString);
                resultForDisplay.setServicestartdate(dateString);
                break;

            case R.id.select_item_end_srvice_tv:
                serviceEndDateText.setText(dateString);
                filterResult.setServiceenddate(dateString);
                resultForDisplay.setServiceenddate(dateString);
                break;

            case R.id.select_item_start_BX_tv:
                reportStartDateText.setText(dateString);
                filterResult.setReportstartdate(dateString);
                resultForDisplay.setReportstartdate(dateString);
                break;

            case R.id.select_item_end_BX_tv:
                reportEndDateText.setText(dateString);
                filterResult.setReportenddate(dateString);
                resultForDisplay.setReportenddate(dateString);
                break;

            case R.id.select_item_start_WG_tv:
                finishStartDateText.setText(dateString);
                filterResult.setFinishstartdate(dateString);
                resultForDisplay.setFinishstartdate(dateString);
                break;

            case R.id.select_item_end_WG_tv:
                finishEndDateText.setText(dateString);
                filterResult.setFinishenddate(dateString);
                resultForDisplay.setFinishenddate(dateString);
                break;

            default:
                break;
        }
    }

    /**
     * Keeps the reference for reset and fills the selectors and child lists. Call it before
     * showing the panel or using reset.
     */
    public void setFilterDetail(FilterCondition.FilterDetail filterDetail) {
        this.filterDetail = filterDetail;
        populateFilters(filterDetail);
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    public void setOnSubmitClickListener(OnSubmitClickListener l) {
        submitListener = l;
    }

    /**
     * Receives the value result and the display-name result together on submit.
     */
    public interface OnSubmitClickListener {
        public void onSubmit(FilterResulter result, FilterResulter resultForDisplay);
    }


}
