/*
 * Shows a full-screen filter panel for customer projects and gathers the user's choices into two
 * post beans: one holds the values to send and one holds the display names. setFilterData fills
 * the multi-select controls, the customer list and the province tree. Clicks then open sub-popups
 * or a date picker, and their callbacks write into the beans and update the labels. Province, city
 * and area form a cascade tracked by three selected indexes, and a change at one level resets the
 * levels below it. On submit the levels are joined into one area string and both beans go to the
 * listener; reset clears everything and swaps in fresh beans.
 */
package com.elneto.esh.view.popanddialog.application.customer.project;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.customer.project.CustomerProjectFilterBean;
import com.elneto.esh.domain.application.customer.project.CustomerProjectFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListSingleAreaPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleCityPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleProvincePop;
import com.elneto.esh.view.popanddialog.common.SelectListSinglePullPop;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Java 原生 PopupWindow

public class CustomerProjectFilterPop extends PopupWindow implements View.OnClickListener,  DatePickerDialog.OnDateChangeListener {

    /**
     * Set by casting the constructor's Context, so the popup must be built with an
     * AppCompatActivity or construction fails. It is later used for the date dialog and for
     * loading customers.
     */
    private AppCompatActivity activity;
    /**
     * Set only by toggleAtBottom. Until then the area, customer, province and city clicks open
     * nothing, because each of them checks this for null.
     */
    private View anchorView;
    /*数据接口类*/
    //此对象传的是 实际的 id 值
    private CustomerProjectFilterPostBean filterIds = new CustomerProjectFilterPostBean();
    //此对象传的是 显示的 name 值
    private CustomerProjectFilterPostBean filterNames = new CustomerProjectFilterPostBean();

    /**
     * Kept by setFilterData. reset unticks this object's project type list, so setFilterData must
     * have run before any reset.
     */
    private CustomerProjectFilterBean.ResultValueBean filterData;

    /**
     * Pattern is a four-digit year, then a two-digit month and a two-digit day, joined by hyphens.
     * The same string goes to the label and to both beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the id of the last clicked view. All six date fields share one picker, and
     * onDateChanged2 reads this id to decide which label and bean fields receive the date. Every
     * click overwrites it, not only date clicks.
     */
    private int clickedViewId;

    /*存储选择的筛选名字*/
    private List<String> warrantyPeriodNames = new ArrayList<>();
    /**
     * Each name list holds the names last picked in its matching multi-select control.
     * bindFilterData hands it back through setAllNames, and reset empties it.
     */
    private List<String> enabledStateNames = new ArrayList<>();
    private List<String> warrantyTypeNames = new ArrayList<>();
    private List<String> warrantyStatusNames = new ArrayList<>();
    private List<String> projectTypeNames = new ArrayList<>();
    /**
     * Emptied in reset along with the name lists above.
     */
    private List<String> cachedNames  = new ArrayList<>();
    private List<String> extraNames  = new ArrayList<>();

    /*界面控件*/
    private SelectItemNormal projectTypeSelect;
    private SelectItemNormal warrantyPeriodSelect;
    private SelectItemNormal enabledStateSelect;
    private SelectItemNormal warrantyTypeSelect;
    private SelectItemNormal warrantyStatusSelect;
    /**
     * The date labels serve as both display text and click targets. reset puts their placeholder
     * hints back.
     */
    private TextView deliveryStartText;
    private TextView deliveryEndText;
    /**
     * The area, province, city and customer labels show either the picked value or the default
     * text for all.
     */
    private TextView areaText;
    private TextView provinceText;
    private TextView cityText;
    private TextView customerText;
    private TextView acceptanceStartText;
    private TextView acceptanceEndText;
    private TextView warrantyStartText;
    private TextView warrantyEndText;
    private RelativeLayout provinceLayout;

    /**
     * The single-choice sub-popups are created once in initView and then reused. Each callback
     * closes its own popup after a result.
     */
    private SelectListSinglePullPop customerPop;
    private SelectListSingleProvincePop provincePop;
    private SelectListSingleCityPop cityPop;
    private SelectListSingleAreaPop areaPop;


    /**
     * Refilled from the filter data on each bind. Clearing it first makes a rebind replace the
     * entries instead of appending duplicates.
     */
    private List<BaseFilter> customerList = new ArrayList<>();
    /**
     * Root of the province, city and area tree. On each click, the city and area lists are copied
     * out of it through the selected indexes.
     */
    private List<CityFilterBean.ResultValueBean> provinceList = new ArrayList<>();
    private  List<CityFilterBean.ResultValueBean.CityBean> cityList  = new ArrayList<>();
    private  List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList  = new ArrayList<>();
    /**
     * Each index is -1 when nothing is picked at that level. The city click needs a province index
     * and the area click needs a city index, or a toast is shown instead. Picking a province
     * resets city and area to -1, and picking a city resets area to -1.
     */
    private int selectedProvinceIndex = -1;
    private int selectedCityIndex = -1;
    private int selectedAreaIndex = -1;

    /**
     * Must be set before the user submits, because the submit branch throws IllegalStateException
     * when it is null.
     */
    private OnSubmitClickListener submitListener;

    public CustomerProjectFilterPop(Context context) {
        this(context, null);

    }

    public CustomerProjectFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Every constructor ends here. initView builds the whole content, so all widgets and
     * sub-popups exist as soon as construction returns.
     */
    public CustomerProjectFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * Stores the data, then binds it to the widgets. reset and the cascade clicks read what this
     * call supplies.
     */
    public void setFilterData(CustomerProjectFilterBean.ResultValueBean filterData) {
        this.filterData = filterData;

        bindFilterData(filterData);
    }

    /**
     * Pushes the option lists into the five multi-select controls and refills the customer and
     * province lists. Each control that gets setData is then given its saved name list through
     * setAllNames, so names chosen earlier are handed back to it.
     */
    private void bindFilterData(CustomerProjectFilterBean.ResultValueBean data){

        projectTypeSelect.setData(data.getProjectTypeList());


        customerList.clear();
        customerList.addAll(data.getCustomerList());


        provinceList.clear();
        provinceList.addAll(data.getProvinceList());

        warrantyPeriodSelect.setData(data.getWarrantyPeriodList());

        enabledStateSelect.setData(data.getEnabledStateList());

        warrantyTypeSelect.setData(data.getWarrantyTypeList());

        warrantyStatusSelect.setData(data.getWarrantyStatusList());

        // After a reset these lists are empty, so each control is handed no names.
        warrantyPeriodSelect.setAllNames(warrantyPeriodNames);

        enabledStateSelect.setAllNames(enabledStateNames);

        warrantyTypeSelect.setAllNames(warrantyTypeNames);

        warrantyStatusSelect.setAllNames(warrantyStatusNames);

        projectTypeSelect.setAllNames(projectTypeNames);

    }


    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }


    /**
     * Configures the window, inflates the content, wires the click handlers, creates the
     * sub-popups and then registers their callbacks.
     */
    private void initView(Context context) {
        activity = (AppCompatActivity) context;

        // The 0x77 alpha byte makes the grey fill roughly 47 percent opaque, which dims whatever
        // lies behind the full-screen window.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable lets the window take key events such as back, which dismisses it.
        setFocusable(true);
        setAnimationStyle(R.style.popwindow_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);


        // Inflated with a null parent, so the layout root's own layout parameters are not applied.
        // The window's match-parent size set above governs instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_filter_customer_project, null);

        /*多项选择的控件，只要调用了 setData 方法，就手动调用 setAllNames 方法*/
        projectTypeSelect = contentView.findViewById(R.id.sel_project_type);//项目类型选择列表
        provinceLayout  = contentView.findViewById(R.id.select_city_layout);
        warrantyPeriodSelect = contentView.findViewById(R.id.sel_warranty_period);//保修期选择列表
        enabledStateSelect = contentView.findViewById(R.id.sel_enabled_state);//启用状态选择列表
        warrantyTypeSelect = contentView.findViewById(R.id.sel_warranty_type);//保修类型选择列表
        warrantyStatusSelect = contentView.findViewById(R.id.sel_warranty_status);//保修状态选择列表

        deliveryStartText = contentView.findViewById(R.id.tv_delivery_date_from);//交付日期从
        deliveryEndText = contentView.findViewById(R.id.tv_delivery_date_to);//交付日期到
        areaText = contentView.findViewById(R.id.tv_area);//区县
        customerText = contentView.findViewById(R.id.tv_customer);//客户
        provinceText = contentView.findViewById(R.id.tv_province);//省份
        cityText = contentView.findViewById(R.id.tv_city);//城市
        acceptanceStartText = contentView.findViewById(R.id.tv_acceptance_date_from);//验收日期从
        acceptanceEndText = contentView.findViewById(R.id.tv_acceptance_date_to);//验收日期到
        warrantyStartText = contentView.findViewById(R.id.tv_warranty_expired_date_from);//保修截止日期从
        warrantyEndText = contentView.findViewById(R.id.tv_warranty_expired_date_to);//保修截止日期到

        //底部按钮
        TextView resetBtn = contentView.findViewById(R.id.btn_reset);
        TextView submitBtn = contentView.findViewById(R.id.btn_submit);

        //所有控件点击事件监听器
        contentView.findViewById(R.id.sel_area).setOnClickListener(this);
        contentView.findViewById(R.id.sel_customer).setOnClickListener(this);
        contentView.findViewById(R.id.sel_province).setOnClickListener(this);
        contentView.findViewById(R.id.select_city_layout).setOnClickListener(this);

        // The six date labels share one branch in onClick, which saves their id before opening the
        // picker.
        deliveryStartText.setOnClickListener(this);
        deliveryEndText.setOnClickListener(this);
        acceptanceStartText.setOnClickListener(this);
        acceptanceEndText.setOnClickListener(this);
        warrantyStartText.setOnClickListener(this);
        warrantyEndText.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        //创建一些 sub pop
        customerPop = new SelectListSinglePullPop(context);
        provincePop = new SelectListSingleProvincePop(context);
        cityPop  = new SelectListSingleCityPop(context);
        areaPop  = new SelectListSingleAreaPop(context);

        setContentView(contentView);

        // Must run after the four sub-popups are created above, because it registers callbacks on
        // them.
        setupSelectListeners();

        //触屏收起弹窗
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch on the content view itself closes the popup. Returning false leaves the
                // event unconsumed, so the view's normal touch handling still runs.
                if (isShowing()) {
                    dismiss();
                }

                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Saved before the switch so that onDateChanged2 can later tell which date field opened
        // the picker.
        clickedViewId = v.getId();

        switch (v.getId()) {
            case R.id.sel_area:// 区域
            {
                // Areas exist only under a chosen city, so without one the user is told to pick a
                // city first.
                if (selectedCityIndex == -1) {
                    CommonUtil.showGlobalToast("请选择市");
                    return;
                }
                areaList.clear();
                // Copies the areas of the chosen province's chosen city. Clearing first keeps a
                // previous city's areas from remaining in the list.
                areaList.addAll(provinceList.get(selectedProvinceIndex).getCity().get(selectedCityIndex).getArea());

                if (anchorView != null) {//区域
                    areaPop.setData(areaList, "区县", selectedAreaIndex);
                    areaPop.toggle(anchorView);
                }

            }
            break;

            case R.id.sel_customer://客户
            {

                if (anchorView != null) {
                    // Customer options are loaded by the popup itself through the activity, not
                    // taken from customerList.
                    customerPop.loadWithTitle(activity, "所属客户", false);
                    customerPop.toggle(anchorView);
                }
            }
            break;

            case R.id.sel_province://省
            {
                if (anchorView != null) {//省份

                    // The province popup gets the whole provinceList with no selected index, and
                    // it is shown with toggleAtView rather than toggle.
                    provincePop.setData(provinceList, "省份");
                    provincePop.toggleAtView(anchorView);
                }
            }
            break;

            case R.id.select_city_layout://城市
            {
                // Cities come from the chosen province, so a province must be picked first.
                if (selectedProvinceIndex == -1) {
                    CommonUtil.showGlobalToast("请选择省");
                    return;
                }
                cityList.clear();
                cityList.addAll(provinceList.get(selectedProvinceIndex).getCity());

                if (anchorView != null) {//城市
                    cityPop.setData(cityList, "城市", selectedCityIndex);
                    cityPop.toggle(anchorView);
                }

            }
            break;
            case R.id.tv_delivery_date_from: //交付日期从
            case R.id.tv_delivery_date_to://交付日期 到
            case R.id.tv_acceptance_date_from://验收日期 从
            case R.id.tv_acceptance_date_to://验收日期 到
            case R.id.tv_warranty_expired_date_from://保修截止日期 从
            case R.id.tv_warranty_expired_date_to://保修截止日期 到
            {
                // One picker serves all six date fields, and onDateChanged2 routes the result by
                // clickedViewId.
                showDatePicker();
            }
            break;

            case R.id.btn_reset://重置按钮
            {
                // Passes the stored filter data, which reset unticks and then binds again.
                reset(filterData);
            }
            break;

            case R.id.btn_submit://提交按钮
            {


                // Builds the combined area string level by level, each later check overwriting the
                // earlier one. With province P, city C and area A the result is P-C-A; without an
                // area it is P-C, and with only a province it is P.
                if(!TextUtils.isEmpty(filterIds.getProvince()) ){

                    filterIds.setArea(filterIds.getProvince());
                    filterNames.setArea(filterIds.getProvince());
                }



                if(!TextUtils.isEmpty(filterIds.getProvince()) && !TextUtils.isEmpty(filterIds.getCity()) ){
                    filterIds.setArea(filterIds.getProvince()+"-"+filterIds.getCity());
                    filterNames.setArea(filterIds.getProvince()+"-"+filterIds.getCity());
                }
                if(!TextUtils.isEmpty(filterIds.getProvince()) && !TextUtils.isEmpty(filterIds.getCity()) && !TextUtils.isEmpty(filterIds.getCity_area()) ){
                    filterIds.setArea(filterIds.getProvince()+"-"+filterIds.getCity()+"-"+filterIds.getCity_area());
                    filterNames.setArea(filterIds.getProvince()+"-"+filterIds.getCity()+"-"+filterIds.getCity_area());

                }
                // With nothing picked at any level, the value bean's area is null and the name
                // bean's area is an empty string.
                if(   TextUtils.isEmpty(filterIds.getProvince()) && TextUtils.isEmpty(filterIds.getCity()) && TextUtils.isEmpty(filterIds.getCity_area()) ){
                    filterIds.setArea(null);
                    filterNames.setArea("");
                }
                // Logs the value bean as JSON before handing it on.
                LogUtils.log("TAG","shaiXuan:"+new Gson().toJson(filterIds));

                // Both beans are passed as the same objects this popup keeps editing. Only reset
                // replaces them with new ones.
                if (submitListener != null) {
                    submitListener.onSubmit(filterIds, filterNames);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }

            }
            break;
        }
    }

    /**
     * A new dialog is made for each click, with this popup as its date listener. The picked date
     * arrives in onDateChanged2.
     */
    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setDisplayText(true, "请选择日期");
        datePickerDialog.show();
    }


    /**
     * Registers result callbacks on the five multi-select controls and the four single-choice
     * sub-popups. Multi-select callbacks store ids in filterIds and names in filterNames, and keep
     * a copy of the names for rebinding. Single-choice callbacks also update labels and indexes
     * and clear the levels that depend on them.
     */
    private void setupSelectListeners() {

        /**项目类型选择*/
        projectTypeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // The saved names are replaced by the new selection. After clear the list is
                // empty, so containsAll is false for any non-empty selection and the names are
                // copied in. An empty selection leaves the list empty.
                projectTypeNames.clear();
                if (!projectTypeNames.containsAll(selectedNames)) {
                    projectTypeNames.addAll(selectedNames);
                }

                filterIds.setProjecttypelist(selectedIds);
                filterNames.setProjecttypelist(selectedNames);

            }
        });


        /**保修期*/
        warrantyPeriodSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {

                warrantyPeriodNames.clear();
                if (!warrantyPeriodNames.containsAll(selectedNames)) {
                    warrantyPeriodNames.addAll(selectedNames);
                }

                for (int i = 0; i < warrantyPeriodNames.size(); i++) {
                }

                filterIds.setWarrantyperiodlist(selectedIds);
                filterNames.setWarrantyperiodlist(selectedNames);




            }
        });

        /**启用状态多项选择*/
        enabledStateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                enabledStateNames.clear();
                if (!enabledStateNames.containsAll(selectedNames)) {
                    enabledStateNames.addAll(selectedNames);
                }

                for (int i = 0; i < enabledStateNames.size(); i++) {
                }

                filterIds.setEnabledstatelist(selectedIds);
                filterNames.setEnabledstatelist(selectedNames);

            }
        });

        /**保修类型*/
        warrantyTypeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                warrantyTypeNames.clear();
                if (!warrantyTypeNames.containsAll(selectedNames)) {
                    warrantyTypeNames.addAll(selectedNames);
                }

                filterIds.setWarrantytypelist(selectedIds);
                filterNames.setWarrantytypelist(selectedNames);

            }
        });

        /**保修状态*/
        warrantyStatusSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {

                warrantyStatusNames.clear();
                if (!warrantyStatusNames.containsAll(selectedNames)) {
                    warrantyStatusNames.addAll(selectedNames);
                }

                // Warranty status is stored under the guaranteed-state fields of both beans.
                filterIds.setGuaranteedstatelist(selectedIds);
                filterNames.setGuaranteedstatelist(selectedNames);
            }
        });


        customerPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectOne, List<String> selectedIds) {

                // An empty result, or one whose first entry is empty, means all customers. The
                // label shows the default text and both customer lists are cleared to null.
                if (selectOne.size() == 0 || TextUtils.isEmpty(selectOne.get(0))) {
                    customerText.setText("全部");
                    filterIds.setCustomerlist(null);
                    filterNames.setCustomerlist(null);
                } else {
                    // The value bean takes selectOne and the name bean takes selectedIds. The
                    // first entry of selectedIds is shown on the label, so selectedIds must hold
                    // at least one entry here.
                    filterIds.setCustomerlist(selectOne);
                    filterNames.setCustomerlist(selectedIds);
                    customerText.setText(selectedIds.get(0));
                }
                // The popup closes after every result, whether a customer or all customers was
                // chosen.
                if (customerPop != null && customerPop.isShowing()) {
                    customerPop.dismiss();
                }
            }
        });

        provincePop.setOnSelectListener(new SelectListSingleProvincePop.OnSelectLsitener() {


            @Override
            public void onProvinceSelected(String select, String id, int currentSelectIndex) {

                // A non-empty name means a real province, and an empty one means all provinces.
                if (!TextUtils.isEmpty(select)) {
                    filterIds.setProvince(id);
                    provinceText.setText(id);
                    // Must be set before the loop below, which reads the newly picked province's
                    // cities through this index and unticks each of them.
                    selectedProvinceIndex = currentSelectIndex;

                        /*将原省的市和区恢复默认*/
                    for (int i = 0; i < provinceList.get(selectedProvinceIndex).getCity().size(); i++) {
                        provinceList.get(selectedProvinceIndex).getCity().get(i).setChecked(false);
                    }
                    //市区恢复全部，手动将 id 设为null
                    filterIds.setCity(null);
                    cityText.setText("全部");//市恢复全部
                    selectedCityIndex = -1;

                    filterIds.setCity_area(null);
                    areaText.setText("全部");//区恢复全部
                    selectedAreaIndex = -1;


                } else {

                    // Choosing all provinces clears every level in the value bean, including the
                    // combined area, and resets all three indexes and labels.
                    filterIds.setProvince(null);

                    filterIds.setCity(null);
                    filterIds.setCity_area(null);

                    filterIds.setArea(null);

                    cityText.setText("全部");
                    selectedCityIndex = -1;

                    areaText.setText("全部");
                    selectedAreaIndex = -1;

                    selectedProvinceIndex = -1;

                    provinceText.setText("全部");

                }
                if (provincePop != null && provincePop.isShowing()) {
                    provincePop.dismiss();
                }
            }
        });


        cityPop.setSelectListener(new SelectListSingleCityPop.OnSelectLsitener() {
            @Override
            public void onSelected(String select, String id, int currentSelectIndex) {

                // A real city is stored, then every area of that city is unticked and the area
                // choice is cleared. An area picked under another city would not belong to this
                // one.
                if (!TextUtils.isEmpty(select)) {
                    filterIds.setCity(id);
                    cityText.setText(id);
                    selectedCityIndex = currentSelectIndex;
                    //区恢复全部，手动将 id 设为null
                    for(int i=0;i<provinceList.get(selectedProvinceIndex).getCity().get(selectedCityIndex).getArea().size();i++){
                        provinceList.get(selectedProvinceIndex).getCity().get(selectedCityIndex).getArea().get(i).setChecked(false);
                    }
                    filterIds.setCity_area(null);
                    areaText.setText("全部");//区恢复全部
                    selectedAreaIndex = -1;//区索引恢复 -1

                } else {

                    // Choosing all cities clears the city and area but keeps the province.
                    filterIds.setCity(null);

                    filterIds.setCity_area(null);
                    selectedCityIndex = -1;
                    selectedAreaIndex = -1;
                    areaText.setText("全部");
                    cityText.setText("全部");

                }
                if (cityPop != null && cityPop.isShowing()) {
                    cityPop.dismiss();
                }

            }
        });


        areaPop.setSelectListener(new SelectListSingleAreaPop.OnSelectLsitener() {
            @Override
            public void onSelected(String select, String id, int currentSelectIndex) {

                // Area is the last level, so a pick here touches nothing else. An empty name
                // clears only the area.
                if (!TextUtils.isEmpty(select)) {
                    filterIds.setCity_area(id);

                    areaText.setText(id);
                    selectedAreaIndex = currentSelectIndex;

                } else {

                    filterIds.setCity_area(null);

                    selectedAreaIndex = -1;

                    areaText.setText("全部");

                }
                if (areaPop != null && areaPop.isShowing()) {
                    areaPop.dismiss();
                }

            }
        });


    }


    /**
     * Records the anchor that the sub-popups will attach to, then shows this popup at the bottom
     * of the anchor's window or dismisses it if it is already showing. A call while showing only
     * dismisses, but the anchor is still replaced.
     */
    public void toggleAtBottom(View anchor) {
        this.anchorView = anchor;
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }

    }

    /*重置筛选*/
    public void reset(CustomerProjectFilterBean.ResultValueBean data) {

        /*数据全部重置*/
        selectedProvinceIndex = -1;//省索引
        selectedCityIndex = -1;//市索引
        selectedAreaIndex = -1;//区域索引



        // Date labels get back their field-specific hints, and the cascade and customer labels
        // return to the default text for all.
        deliveryStartText.setText("交付开始日期");
        deliveryEndText.setText("交付结束日期");
        acceptanceStartText.setText("验收开始日期");
        acceptanceEndText.setText("验收结束日期");
        warrantyStartText.setText("保修截止开始日期");
        warrantyEndText.setText("保修截止结束日期");
        areaText.setText("全部");
        provinceText.setText("全部");
        cityText.setText("全部");
        customerText.setText("全部");


        // The project type list is read from the stored filterData, while the other lists come
        // from the argument. onClick passes filterData, so in that path both refer to the same
        // data.
        for(int i=0;i<filterData.getProjectTypeList().size();i++){
            filterData.getProjectTypeList().get(i).setChecked(false);
        }
        // Unticking every option in the data means the rebind below starts with nothing checked.
        for(int i=0;i<data.getWarrantyPeriodList().size();i++){
            data.getWarrantyPeriodList().get(i).setChecked(false);
        }
        for(int i=0;i<data.getWarrantyStatusList().size();i++){
            data.getWarrantyStatusList().get(i).setChecked(false);
        }
        for(int i=0;i<data.getWarrantyTypeList().size();i++){
            data.getWarrantyTypeList().get(i).setChecked(false);
        }
        for(int i=0;i<data.getEnabledStateList().size();i++){
            data.getEnabledStateList().get(i).setChecked(false);
        }
        // Provinces are unticked too, so none stays picked and a first touch picks one.
        for(int i=0;i<data.getProvinceList().size();i++){
            data.getProvinceList().get(i).setChecked(false);
        }


        // The saved name lists are emptied before clearNames and the rebind, so setAllNames in
        // bindFilterData hands each control an empty list.
        warrantyPeriodNames.clear();
        enabledStateNames.clear();
        warrantyTypeNames.clear();
        warrantyStatusNames.clear();
        cachedNames.clear();
        projectTypeNames.clear();
        extraNames.clear();


        warrantyPeriodSelect.clearNames();
        enabledStateSelect.clearNames();
        warrantyTypeSelect.clearNames();
        warrantyStatusSelect.clearNames();
        projectTypeSelect.clearNames();




        // Rebinding refreshes the controls, the customer list and the province list from the now
        // unticked data.
        bindFilterData(data);


        // Fresh beans replace the old ones, so nothing picked before the reset carries over. A
        // listener that kept the earlier beans still holds their old values.
        filterIds = null;
        filterNames = null;
        filterIds = new CustomerProjectFilterPostBean();
        filterNames = new CustomerProjectFilterPostBean();

    }
    @Override
    public void onDateChanged2(Date date) {
        // Formats the date once, then writes the same string to the label and to both beans, so a
        // date's value and its display name are identical.
        String dateStr = dateFormat.format(date);
        // An id that is not one of the six date fields matches no case, and nothing changes.
        switch (clickedViewId) {
            case R.id.tv_delivery_date_from://交付日期 从
                deliveryStartText.setText(dateStr);
                filterIds.setDeliverydate1(dateStr);
                filterNames.setDeliverydate1(dateStr);
                break;
            case R.id.tv_delivery_date_to://交付日期 到
                deliveryEndText.setText(dateStr);
                filterIds.setDeliverydate2(dateStr);
                filterNames.setDeliverydate2(dateStr);
                break;
            case R.id.tv_acceptance_date_from://验收日期 从
                acceptanceStartText.setText(dateStr);
                filterIds.setAcceptancedate1(dateStr);
                filterNames.setAcceptancedate1(dateStr);
                break;
            case R.id.tv_acceptance_date_to://验收日期 到
                acceptanceEndText.setText(dateStr);
                filterIds.setAcceptancedate2(dateStr);
                filterNames.setAcceptancedate2(dateStr);
                break;
            case R.id.tv_warranty_expired_date_from://保修截止日期 从
                warrantyStartText.setText(dateStr);
                filterIds.setWarrantyend1(dateStr);
                filterNames.setWarrantyend1(dateStr);
                break;
            case R.id.tv_warranty_expired_date_to://保修截止日期 到
                warrantyEndText.setText(dateStr);
                filterIds.setWarrantyend2(dateStr);
                filterNames.setWarrantyend2(dateStr);
                break;

        }

    }


    /**
     * Called on submit with the value bean first and the display-name bean second.
     */
    public interface OnSubmitClickListener {
        void onSubmit(CustomerProjectFilterPostBean postBean, CustomerProjectFilterPostBean namemap);
    }

}
