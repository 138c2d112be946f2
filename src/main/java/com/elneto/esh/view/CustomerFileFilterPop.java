/*
 * Shows a full-screen filter popup for customer records and turns the user's picks into two
 * CustomerFileFilterPostBean objects for an OnSubmitClickListener. setFilterData fills the chip
 * groups and the province, maintainer and network lists. toggle records the anchor that the nested
 * pickers are shown against. Each nested picker's callback writes ids, uuids or positions into
 * postBean and display names into postBeanCopy, while provinceIndex, cityIndex and areaIndex track
 * the cascade, so a city needs a province and a district needs a city. Submit joins province, city
 * and district into one area string before calling the listener; reset clears the choices and
 * starts both beans afresh.
 */
package com.elneto.esh.view;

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
import com.elneto.esh.domain.CityFilterBean;
import com.elneto.esh.domain.CustomerFileFilterBean;
import com.elneto.esh.domain.CustomerFileFilterPostBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.customersettlement.SelectNetServicePopWindow;
import com.elneto.esh.view.selectview.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 客户档案的筛选弹框
 */
public class CustomerFileFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Update-date range labels; onDateChange writes the formatted date here and into both beans,
     * and reset restores the placeholder text.
     */
    private TextView startDateText;//跟新日期开始
    private TextView endDateText;//跟新日期结束

    /**
     * Service-date range labels, filled the same way through the shared date callback.
     */
    private TextView startServiceDateText;//服务日期开始
    private TextView endServiceDateText;//服务日期结束

    private TextView areaText;//区县
    private TextView maintenanceText;//维护人
    private TextView countryText;//国家
    private TextView provinceText;//省
    private TextView cityText;//市;
    /**
     * Shows the comma-joined names picked in networkPop, or the all label when the pick is empty.
     */
    private TextView networkText;

    /**
     * Set by toggle; every nested picker opens against it, so rows that open one do nothing until
     * toggle has run.
     */
    private View anchorView;
    /**
     * Id of the last clicked view, read by onDateChange to decide which of the four date fields a
     * picked date belongs to, since all four share one dialog callback.
     */
    private int clickedViewId;
    private AppCompatActivity activity;
    /**
     * 标签
     */
    private SelectItemNormal labelItem;
    /**
     * 来源
     */
    private SelectItemNormal sourceItem;
    /**
     * 等级
     */
    private SelectItemNormal levelItem;

    /**
     * Kept for reset, which walks its label list to uncheck items; setFilterData must have run
     * before reset is called or the reset button is tapped.
     */
    private CustomerFileFilterBean.ResultValueBean filterData;
    private OnSubmitClickListener submitListener;
    /**
     * Request-side values: uuids, ids and positions as the selectors report them.
     */
    private CustomerFileFilterPostBean postBean = new CustomerFileFilterPostBean();//提交的参数
    /**
     * Display-side twin of postBean: for the same selections it holds names instead of ids, and an
     * empty area string instead of null when no region is chosen.
     */
    private CustomerFileFilterPostBean postBeanCopy = new CustomerFileFilterPostBean();//提交的参数;
    /**
     * Formats picked dates as a four-digit year, two-digit month and two-digit day joined by
     * hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SelectListSingleCountryPop countryPop;
    private SelectListSingleProvincePop provincePop;
    private SelectListSingleCityPop cityPop;
    private SelectListSingleAreaPop areaPop;
    private SelectServiccePersonNewPopWindow maintenancePop;

    /**
     * The source, level and label lists are handed to the select items through setAllNames; the
     * listeners clear and refill these same instances rather than replacing them, so the items
     * keep the references they were given.
     */
    private List<String> countryNames = new ArrayList<>();
    private List<String> sourceNames = new ArrayList<>();
    private List<String> levelNames = new ArrayList<>();
    private List<String> labelNames = new ArrayList<>();
    private List<String> maintenanceNames = new ArrayList<>();
    private List<String> networkNames = new ArrayList<>();


    /**
     * Copies of lists from filterData; provinceList is the root of the province, city and district
     * tree that the index fields walk.
     */
    private List<BaseFilter> maintenanceList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean> provinceList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean> cityList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList = new ArrayList<>();

    /**
     * Positions in provinceList, in that province's city list and in that city's district list; -1
     * means nothing chosen. A valid provinceIndex must exist before cityIndex is used, and
     * cityIndex before areaIndex.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;
    private SelectNetServicePopWindow networkPop;
    private List<BaseFilter> networkList=new ArrayList<>();
    private RelativeLayout networkLayout;

    public CustomerFileFilterPop(Context context) {
        this(context, null);
    }

    public CustomerFileFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here; init casts the context to AppCompatActivity, so the context
     * must be one.
     */
    public CustomerFileFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }


    /**
     * Stores the data for reset and binds it; call it before the popup is used, since reset and
     * the cascade pickers read from what it copies.
     */
    public void setFilterData(CustomerFileFilterBean.ResultValueBean filterData) {
        this.filterData = filterData;
        bindData(filterData);
    }

    /**
     * Copies list data into the views and local lists. The network row is hidden when the default
     * network list is null or empty, and networkList then keeps whatever it held before.
     */
    private void bindData(CustomerFileFilterBean.ResultValueBean filterData) {
        if(filterData.getDefaultNetworkList()==null||filterData.getDefaultNetworkList().size()==0){
            networkLayout.setVisibility(View.GONE);
        }else{
            networkLayout.setVisibility(View.VISIBLE);
            networkList.clear();
            networkList.addAll(filterData.getDefaultNetworkList());
        }
        labelItem.setData(filterData.getLabelList());
        maintenanceList.clear();
        maintenanceList.addAll(filterData.getMaintenanceList());
        provinceList.clear();
        provinceList.addAll(filterData.getProvinceList());
        sourceItem.setData(filterData.getSourceList());
        levelItem.setData(filterData.getLevelList());
        sourceItem.setAllNames(sourceNames);
        levelItem.setAllNames(levelNames);
        labelItem.setAllNames(labelNames);
    }

    private void init(Context context) {
        // Any other context type fails here with ClassCastException; the activity is later used to
        // build the date dialog.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);//必须设置为true,点击返回键pop才会dismiss
        setAnimationStyle(R.style.popwin_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent; the popup itself is sized to match the parent in both
        // directions.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_customer_files_layout, null);
        labelItem = (SelectItemNormal) popView.findViewById(R.id.selectItem_label);
        sourceItem = (SelectItemNormal) popView.findViewById(R.id.selectItem_source);
        levelItem = (SelectItemNormal) popView.findViewById(R.id.selectItem_level);
        startDateText = (TextView) popView.findViewById(R.id.tv_startDate);
        networkLayout = (RelativeLayout) popView.findViewById(R.id.re_network);
        networkText = (TextView) popView.findViewById(R.id.tv_default_network);
        endDateText = (TextView) popView.findViewById(R.id.tv_endDate);
        areaText = (TextView) popView.findViewById(R.id.tv_area);
        maintenanceText = (TextView) popView.findViewById(R.id.tv_maintenance);
        countryText = (TextView) popView.findViewById(R.id.tv_country);
        provinceText = (TextView) popView.findViewById(R.id.tv_province);
        cityText = (TextView) popView.findViewById(R.id.tv_city);
        startServiceDateText = (TextView) popView.findViewById(R.id.tv_startServiceDate);
        endServiceDateText = (TextView) popView.findViewById(R.id.tv_endServiceDate);
        TextView resetView = (TextView) popView.findViewById(R.id.tv_reset);
        TextView submitView = (TextView) popView.findViewById(R.id.tv_submit);
        // The five cascade rows are registered by these ids, and onClick switches on the same ids
        // to pick the matching nested picker.
        popView.findViewById(R.id.radio_imageDetail).setOnClickListener(this);//区县
        popView.findViewById(R.id.rb22).setOnClickListener(this);//维护人
        popView.findViewById(R.id.remember_psd_text).setOnClickListener(this);//省
        popView.findViewById(R.id.rating_bar).setOnClickListener(this);//国家
        popView.findViewById(R.id.radio_true).setOnClickListener(this);//市
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        startServiceDateText.setOnClickListener(this);
        endServiceDateText.setOnClickListener(this);
        networkLayout.setOnClickListener(this);
        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        // Nested pickers are built once and reused on every open; their listeners are attached in
        // setupListeners right after.
        countryPop = new SelectListSingleCountryPop(context);
        provincePop = new SelectListSingleProvincePop(context);
        cityPop = new SelectListSingleCityPop(context);
        areaPop = new SelectListSingleAreaPop(context);
        maintenancePop = new SelectServiccePersonNewPopWindow(context);
        networkPop = new SelectNetServicePopWindow(context);
        setContentView(popView);
        setupListeners();

        // Touches that reach the root view itself, rather than being handled by a child, close the
        // popup; returning false leaves the event unconsumed.
        popView.setOnTouchListener(new View.OnTouchListener() {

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
     * Each call builds a new dialog; the result comes back through onDateChange, which relies on
     * onClick having set clickedViewId just before.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setTitle(true, "请选择日期");
        dialog.show();
    }

    private void setupListeners() {
        //默认网点
        networkPop.setOnServicePersonSelectListener(new SelectNetServicePopWindow.OnServiccePersonSelectLsitener() {
            @Override
            public void onSelected(List<String> servicePersonIds, List<String> servicePersonNames) {
                // The ids go into postBean before the empty check, so an empty pick still leaves
                // an empty id list there while postBeanCopy gets null.
                postBean.setDefaultnetworkids(servicePersonIds);
                if (servicePersonNames != null && servicePersonNames.size() == 0) {
                    networkText.setText("全部");
                    postBeanCopy.setDefaultnetworkids(null);
                } else {
                    // Joins names with commas: names A, B and C give A,B,C with no trailing comma.
                    StringBuilder strBuilder = new StringBuilder();
                    for (int i = 0; i < servicePersonNames.size(); i++) {
                        strBuilder.append(servicePersonNames.get(i));

                        if (i < servicePersonNames.size() - 1) {
                            strBuilder.append(",");
                        }
                    }
                    postBeanCopy.setDefaultnetworkids(servicePersonNames);
                    networkText.setText(strBuilder.toString());
                }
            }

        });

        //标签
        labelItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> positions, int position, List<String> names) {
                // After the clear, containsAll is true only for an empty names list, so labelNames
                // always ends up holding exactly the names just reported.
                labelNames.clear();
                if (!labelNames.containsAll(names)) {
                    labelNames.addAll(names);
                }
                // postBean gets the positions the item reports, postBeanCopy the matching names;
                // the source and level listeners below follow the same pattern.
                postBean.setlabellist(positions);
                postBeanCopy.setlabellist(names);
            }

        });
        //来源
        sourceItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> positions, int position, List<String> names) {
                sourceNames.clear();
                if (!sourceNames.containsAll(names)) {
                    sourceNames.addAll(names);
                }
                postBean.setsourcelist(positions);
                postBeanCopy.setsourcelist(names);
            }

        });
        //等级
        levelItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> positions, int position, List<String> names) {
                levelNames.clear();
                if (!levelNames.containsAll(names)) {
                    levelNames.addAll(names);
                }
                postBean.setlevellist(positions);
                postBeanCopy.setlevellist(names);
            }

        });
        //维护人
        maintenancePop.setOnServicePersonSelectListener(new SelectServiccePersonNewPopWindow.OnServiccePersonSelectLsitener() {
            @Override
            public void onSelected(List<String> servicePersonIds, List<String> servicePersonNames) {
                // An empty id list means all: both beans get null rather than an empty list, and
                // the label falls back to the all text.
                if (servicePersonIds.size() == 0) {
                    maintenanceText.setText("全部");
                    postBean.setmaintenancelist(null);
                    postBeanCopy.setmaintenancelist(null);
                } else {
                    postBean.setmaintenancelist(servicePersonIds);
                    postBeanCopy.setmaintenancelist(servicePersonNames);
                    StringBuilder strBuilder = new StringBuilder();
                    for (int i = 0; i < servicePersonNames.size(); i++) {
                        strBuilder.append(servicePersonNames.get(i));

                        if (i < servicePersonNames.size() - 1) {
                            strBuilder.append(",");
                        }

                    }
                    maintenanceText.setText(strBuilder.toString());

                }
                // The picker is closed from inside its own callback once the choice is stored.
                if (maintenancePop != null && maintenancePop.isShowing()) {
                    maintenancePop.dismiss();
                }
            }
        });
        // 国家
        countryPop.setOnSelectListener(new SelectListSingleCountryPop.OnSelectLsitener() {
            @Override
            public void onSelect(String countryName, String countryUuid, int countryPosition) {
                // Country is stored by name in both beans and leaves the province, city and
                // district indices untouched.
                if (TextUtils.isEmpty(countryName)) {
                    countryText.setText("全部");
                    postBean.setCountry(null);
                    postBeanCopy.setCountry(null);
                } else {
                    countryText.setText(countryName);
                    postBean.setCountry(countryName);
                    postBeanCopy.setCountry(countryName);
                }
            }
        });
        //省
        provincePop.setOnSelectListener(new SelectListSingleProvincePop.OnSelectLsitener() {
            @Override
            public void onSelect(String countryName, String countryUuid, int countryPosition) {
                // A non-empty name means a real province was picked: its uuid goes into postBean
                // and the label, its position becomes provinceIndex, and every city under it is
                // unchecked so the city picker reopens with no stale mark.
                if (!TextUtils.isEmpty(countryName)) {
                    postBean.setProvince(countryUuid);
                    provinceText.setText(countryUuid);
                    provinceIndex = countryPosition;
                    for (int i = 0; i < provinceList.get(provinceIndex).getCity().size(); i++) {
                        provinceList.get(provinceIndex).getCity().get(i).setChecked(false);
                    }
                    // A new province invalidates the city and district, so both are cleared and
                    // their indices reset to -1.
                    postBean.setCity(null);
                    cityText.setText("全部");
                    cityIndex = -1;
                    postBean.setCity_area(null);
                    areaText.setText("全部");
                    areaIndex = -1;
                } else {
                    // An empty name means all provinces: the whole chain, including the joined
                    // area, is cleared.
                    postBean.setProvince(null);
                    postBean.setCity(null);
                    postBean.setCity_area(null);
                    postBean.setArea(null);
                    cityText.setText("全部");
                    cityIndex = -1;
                    areaText.setText("全部");
                    areaIndex = -1;
                    provinceIndex = -1;
                    provinceText.setText("全部");
                }
                if (provincePop != null && provincePop.isShowing()) {
                    provincePop.dismiss();
                }
            }
        });
        //市
        cityPop.setOnSelectListener(new SelectListSingleCityPop.OnSelectLsitener() {
            @Override
            public void onSelect(String countryName, String countryUuid, int countryPosition) {
                if (!TextUtils.isEmpty(countryName)) {
                    postBean.setCity(countryUuid);
                    cityText.setText(countryUuid);
                    cityIndex = countryPosition;
                    // Reads the tree with provinceIndex, which onClick requires to be set before
                    // the city picker can open, and unchecks each district of the chosen city.
                    for (int i = 0; i < provinceList.get(provinceIndex).getCity().get(cityIndex).getArea().size(); i++) {
                        provinceList.get(provinceIndex).getCity().get(cityIndex).getArea().get(i).setChecked(false);
                    }
                    // A new city invalidates the district, so it is cleared and areaIndex returns
                    // to -1.
                    postBean.setCity_area(null);
                    areaText.setText("全部");
                    areaIndex = -1;
                } else {
                    postBean.setCity(null);
                    postBean.setCity_area(null);
                    cityIndex = -1;
                    areaIndex = -1;
                    areaText.setText("全部");
                    cityText.setText("全部");
                }
                if (cityPop != null && cityPop.isShowing()) {
                    cityPop.dismiss();
                }
            }
        });
        //区
        areaPop.setOnSelectListener(new SelectListSingleAreaPop.OnSelectLsitener() {
            @Override
            public void onSelect(String countryName, String countryUuid, int countryPosition) {
                // The district uuid is the last link of the chain; an empty name clears only the
                // district level.
                if (!TextUtils.isEmpty(countryName)) {
                    postBean.setCity_area(countryUuid);
                    areaText.setText(countryUuid);
                    areaIndex = countryPosition;
                } else {
                    postBean.setCity_area(null);
                    areaIndex = -1;
                    areaText.setText("全部");
                }
                if (areaPop != null && areaPop.isShowing()) {
                    areaPop.dismiss();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Saved before the switch so a later onDateChange can route the picked date.
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.radio_imageDetail://区县
                // The district picker needs a chosen city; without one a toast asks for a city and
                // nothing opens.
                if (cityIndex == -1) {
                    CommonUtil.showGlobalToast("请选择市");
                    return;
                }
                // Rebuilt from the tree on each open so it matches the current province and city,
                // and the current areaIndex is passed so the picker can mark it.
                areaList.clear();
                areaList.addAll(provinceList.get(provinceIndex).getCity().get(cityIndex).getArea());
                if (anchorView != null) {
                    areaPop.setData(areaList,"选择区县",areaIndex);
                    areaPop.show(anchorView);
                }
                break;
            case R.id.tv_reset:
                reset(filterData);
                break;
            case R.id.tv_startServiceDate:
                showDatePicker();
                break;
            case R.id.tv_endServiceDate:
                showDatePicker();
                break;
            case R.id.re_network:
                if (anchorView != null) {
                    networkPop.setData(networkList);
                    networkPop.setTitle("选择服务网点");
                    networkPop.show(anchorView);
                }
                break;
            case R.id.rb22://维护人
                if (anchorView != null) {
                    maintenancePop.setData(maintenanceList);
                    maintenancePop.show(anchorView);
                }
                break;
            case R.id.rating_bar://国家
                if (anchorView != null) {
                    // The country picker is fed the province list.
                    countryPop.setData(provinceList, "选择国家/地区");
                    countryPop.show(anchorView);

                }
                break;
            case R.id.remember_psd_text://省
                if (anchorView != null) {
                    provincePop.setData(provinceList, "选择省份");
                    provincePop.show(anchorView);
                }
                break;
            case R.id.radio_true://市
                // The city picker needs a chosen province; without one a toast asks for a province
                // and nothing opens.
                if (provinceIndex == -1) {
                    CommonUtil.showGlobalToast("请选择省");
                    return;
                }
                cityList.clear();
                cityList.addAll(provinceList.get(provinceIndex).getCity());
                if (anchorView != null) {
                    cityPop.setData(cityList, "选择城市", cityIndex);
                    cityPop.show(anchorView);
                }
                break;
            case R.id.tv_startDate:
                showDatePicker();
                break;
            case R.id.tv_endDate:
                showDatePicker();
                break;
            case R.id.tv_submit:
                // The three checks run in order and each later one overwrites area, so the deepest
                // chosen level wins; province P, city C and district D give P, then P-C, then
                // P-C-D.
                if (!TextUtils.isEmpty(postBean.getProvince())) {
                    postBean.setArea(postBean.getProvince());
                    postBeanCopy.setArea(postBean.getProvince());
                }
                if (!TextUtils.isEmpty(postBean.getProvince()) && !TextUtils.isEmpty(postBean.getCity())) {
                    postBean.setArea(postBean.getProvince() + "-" + postBean.getCity());
                    postBeanCopy.setArea(postBean.getProvince() + "-" + postBean.getCity());

                }
                if (!TextUtils.isEmpty(postBean.getProvince()) && !TextUtils.isEmpty(postBean.getCity()) && !TextUtils.isEmpty(postBean.getCity_area())) {
                    postBean.setArea(postBean.getProvince() + "-" + postBean.getCity() + "-" + postBean.getCity_area());
                    postBeanCopy.setArea(postBean.getProvince() + "-" + postBean.getCity() + "-" + postBean.getCity_area());
                }
                // With no region at all, postBean's area becomes null and postBeanCopy's area an
                // empty string.
                if (TextUtils.isEmpty(postBean.getProvince()) && TextUtils.isEmpty(postBean.getCity()) && TextUtils.isEmpty(postBean.getCity_area())) {
                    postBean.setArea(null);
                    postBeanCopy.setArea("");
                }
                // A missing listener makes the submit click throw IllegalStateException.
                if (submitListener != null) {
                    submitListener.submit(postBean, postBeanCopy);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            default:
        }
    }

    /**
     * Records the anchor for the nested pickers on every call, then shows the popup at the bottom
     * of the anchor's window or hides it if it is already showing.
     */
    public void toggle(View anchor) {
        this.anchorView = anchor;
        if (!isShowing()) {
            this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Unchecks label items through the stored filterData, but level and source items through the
     * argument, so the stored data must be non-null. It then clears selections and name lists,
     * re-binds, and replaces both beans so no earlier pick is submitted.
     */
    public void reset(CustomerFileFilterBean.ResultValueBean filterData) {
        provinceIndex = -1;
        cityIndex = -1;
        areaIndex = -1;
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        startServiceDateText.setText("开始日期");
        endServiceDateText.setText("结束日期");
        networkText.setText("全部");
        areaText.setText("全部");
        provinceText.setText("全部");
        cityText.setText("全部");
        maintenanceText.setText("全部");
        countryText.setText("全部");


        for (int i = 0; i < this.filterData.getLabelList().size(); i++) {
            this.filterData.getLabelList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterData.getLevelList().size(); i++) {
            filterData.getLevelList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterData.getSourceList().size(); i++) {
            filterData.getSourceList().get(i).setChecked(false);
        }
        // Cleared in place, because the select items were given these same list instances through
        // setAllNames.
        countryNames.clear();
        sourceNames.clear();
        levelNames.clear();
        maintenanceNames.clear();
        labelNames.clear();
        networkNames.clear();
        sourceItem.clearSelection();
        levelItem.clearSelection();
        labelItem.clearSelection();
        bindData(filterData);
        // The beans are replaced rather than emptied, so the objects handed to the listener on
        // earlier submits keep their values.
        postBean=null;
        postBeanCopy=null;
        postBean = new CustomerFileFilterPostBean();
        postBeanCopy = new CustomerFileFilterPostBean();
    }

    @Override
    public void onDateChange(Date date) {
        // Formats the date, then routes it by clickedViewId; if the last click was on any other
        // view, the date is dropped.
        String dateString = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.tv_startDate:
                startDateText.setText(dateString);
                postBean.setstartdate(dateString);
                postBeanCopy.setstartdate(dateString);

                break;
            case R.id.tv_endDate:
                endDateText.setText(dateString);
                postBean.setenddate(dateString);
                postBeanCopy.setenddate(dateString);
                break;
            case R.id.tv_startServiceDate:
                startServiceDateText.setText(dateString);
                postBean.setstartservicedate(dateString);
                postBeanCopy.setstartservicedate(dateString);
                break;
            case R.id.tv_endServiceDate:
                endServiceDateText.setText(dateString);
                postBean.setendservicedate(dateString);
                postBeanCopy.setendservicedate(dateString);
                break;
            default:
        }
    }

    /**
     * Receives the request bean and its name-based twin on each submit.
     */
    public interface OnSubmitClickListener {
        void submit(CustomerFileFilterPostBean postBean, CustomerFileFilterPostBean postBeanCopy);
    }

}
