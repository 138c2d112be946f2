/*
 * Shows a full-screen filter popup for customer records, where the user picks labels, sources,
 * levels, registration and service date ranges, service networks, maintenance staff, country and a
 * province-city-district chain; Submit hands the result to a listener. Every pick is written at
 * once into two CustomerFileFilterPostBean objects. The cascading place pickers share
 * provinceIndex, cityIndex and areaIndex to know which nested list to show. Callers must pass an
 * AppCompatActivity, call setFilterBean before a reset or place pick, call setSubmitListener
 * before Submit is tapped, and open the popup with togglePopup, whose view also anchors every
 * sub-picker.
 */
package com.elneto.esh.view.popanddialog.application.customer.customer;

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
import com.elneto.esh.domain.application.customer.customer.CustomerFileFilterBean;
import com.elneto.esh.domain.application.customer.customer.CustomerFileFilterPostBean;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListNetPullPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleAreaPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleCityPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleCountryPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleProvincePop;
import com.elneto.esh.view.popanddialog.common.SelectListStaffPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for every field row and as the date listener for each
 * DatePickerDialog it creates, so clickedViewId is what routes a picked date to its field.
 */
public class CustomerFileFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    /**
     * Multi-select rows whose chosen ids and names arrive through the result listeners wired in
     * bindPopListeners.
     */
    private SelectItemNormal sourceItem, labelItem;
    /**
     * Display texts for each field; reset writes the no-selection label or a date placeholder into
     * each, and each pick overwrites it.
     */
    private TextView startDateText, endDateText, startServiceDateText, endServiceDateText, maintenanceText, countryText, provinceText, cityText, areaText, networkText;
    // postBean carries the selected ids, submitPostBean the selected names
    private CustomerFileFilterPostBean postBean = new CustomerFileFilterPostBean();
    private CustomerFileFilterPostBean submitPostBean = new CustomerFileFilterPostBean();
    /**
     * Formats picked dates as year, month and day joined by hyphens; the same string goes to the
     * screen and to both beans.
     */
    private SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Name lists handed to the select rows through setAllNames in bindFilter and emptied by reset;
     * sourceNames, levelNames and labelNames are refilled by the row listeners.
     */
    private List<String> networkNames = new ArrayList<>();
    private List<String> sourceNames = new ArrayList<>();
    private List<String> levelNames = new ArrayList<>();
    private List<String> labelNames = new ArrayList<>();
    private List<String> maintenanceNames = new ArrayList<>();
    private List<String> countryNames = new ArrayList<>();
    /**
     * Province tree copied from the filter data; cityList and areaList are rebuilt from the chosen
     * province and city each time their picker opens.
     */
    private List<CityFilterBean.ResultValueBean> provinceList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean> cityList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList = new ArrayList<>();
    /**
     * Positions of the chosen province, city and district in those lists, with -1 meaning none; a
     * city needs a province and a district needs a city before their pickers open.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;
    /**
     * Last selections returned by the network and staff pickers, passed back in when those pickers
     * reopen.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> networkList = new ArrayList<>();
    private List<OrganizationPersonListBean.ResultValueBean> staffList = new ArrayList<>();
    private SelectItemNormal levelItem;
    private SelectListSingleProvincePop provincePop;
    private SelectListSingleCityPop cityPop;
    private SelectListSingleAreaPop areaPop;
    private SelectListNetPullPop networkPop;
    private SelectListSingleCountryPop countryPop;
    private SelectListStaffPullPop staffPop;
    /**
     * Filter options from setFilterBean; the Reset button passes this same object back to reset.
     */
    private CustomerFileFilterBean.ResultValueBean filterBean;
    /**
     * Context cast in initView, used to build each DatePickerDialog.
     */
    private AppCompatActivity activity;
    /**
     * Id of the last clicked view; onDateChanged2 reads it to decide which date field the picked
     * date fills.
     */
    private int clickedViewId;
    /**
     * Set by togglePopup; while it is null the network, staff, province, country, city and
     * district pickers do not open.
     */
    private View anchorView;
    private OnSubmitClickListener submitListener;
    /**
     * Hidden by bindFilter when the filter data has no default networks.
     */
    private RelativeLayout networkLayout;

    public CustomerFileFilterPop(Context context) {
        this(context, null);
    }

    public CustomerFileFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; the Context must be an AppCompatActivity or the cast in initView
     * throws ClassCastException.
     */
    public CustomerFileFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // ARGB color with alpha 0x77, a translucent dark grey behind the content.
        setBackgroundDrawable(new ColorDrawable(0x77333333));

        setFocusable(true);
        setAnimationStyle(R.style.AnimationFade);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // Inflated with a null parent, so no parent layout params are applied to the root.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_customer_filter, null);
        labelItem = contentView.findViewById(R.id.item_label);
        sourceItem = contentView.findViewById(R.id.item_source);
        levelItem = contentView.findViewById(R.id.item_level);
        startDateText = contentView.findViewById(R.id.text_regdateBegin);
        networkLayout = contentView.findViewById(R.id.layout_net);
        networkText = contentView.findViewById(R.id.text_net);
        endDateText = contentView.findViewById(R.id.text_regdateEnd);
        areaText = contentView.findViewById(R.id.text_city_area);
        maintenanceText = contentView.findViewById(R.id.text_maintenaceName);
        countryText = contentView.findViewById(R.id.text_country);
        provinceText = contentView.findViewById(R.id.text_province);
        cityText = contentView.findViewById(R.id.text_city);
        startServiceDateText = contentView.findViewById(R.id.text_servicedatetimeBegin);
        endServiceDateText = contentView.findViewById(R.id.text_servicedatetimeEnd);
        TextView resetBtn = contentView.findViewById(R.id.text_reset);
        TextView submitBtn = contentView.findViewById(R.id.text_submit);

        // For the place and staff fields the row layouts take the clicks, while the date texts are
        // clicked directly.
        contentView.findViewById(R.id.layout_city_area).setOnClickListener(this);
        contentView.findViewById(R.id.layout_maintenance).setOnClickListener(this);
        contentView.findViewById(R.id.layout_province).setOnClickListener(this);
        contentView.findViewById(R.id.layout_country).setOnClickListener(this);
        contentView.findViewById(R.id.layout_city).setOnClickListener(this);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        startServiceDateText.setOnClickListener(this);
        endServiceDateText.setOnClickListener(this);
        networkLayout.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        // Sub-pickers are built once and reused; bindPopListeners wires their results back after
        // the content view is set.
        countryPop = new SelectListSingleCountryPop(context);
        provincePop = new SelectListSingleProvincePop(context);
        cityPop = new SelectListSingleCityPop(context);
        areaPop = new SelectListSingleAreaPop(context);
        staffPop = new SelectListStaffPullPop(context);
        networkPop = new SelectListNetPullPop(context);

        setContentView(contentView);

        bindPopListeners();

        // Touches that no child consumes reach this listener and close the popup; returning false
        // leaves the event unconsumed.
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
        // Recorded before dispatch so that a date picked later goes to the field that opened the
        // picker.
        clickedViewId = v.getId();
        switch (v.getId()) {
            // All four date fields share one handler; only clickedViewId tells them apart.
            case R.id.text_regdateBegin:
                showDatePicker();
                break;
            case R.id.text_regdateEnd:
                showDatePicker();
                break;
            case R.id.text_servicedatetimeBegin:
                showDatePicker();
                break;
            case R.id.text_servicedatetimeEnd:
                showDatePicker();
                break;
            // networkList holds the last picks returned by this picker and is handed back on each
            // open.
            case R.id.layout_net:
                if (anchorView != null) {
                    networkPop.setSelectedAndLoad("服务网点", networkList);
                    networkPop.toggle(anchorView);
                }
                break;
            case R.id.layout_maintenance:
                if (anchorView != null) {
                    staffPop.loadWithTitle("维护人员", staffList);
                    staffPop.toggle(anchorView);
                }
                break;
            // A district needs a chosen city. The list is rebuilt from provinceList through
            // provinceIndex and cityIndex. This works because a city can only be picked after a
            // province, and a new province resets cityIndex to -1.
            case R.id.layout_city_area:
                if (cityIndex == -1) {
                    CommonUtil.showGlobalToast("请选择市");
                    return;
                }
                areaList.clear();
                areaList.addAll(provinceList.get(provinceIndex).getCity().get(cityIndex).getArea());
                if (anchorView != null) {
                    areaPop.setData(areaList, "区县", areaIndex);
                    areaPop.toggle(anchorView);
                }
                break;
            // The province picker reads provinceList directly, without a current index.
            case R.id.layout_province:
                if (anchorView != null) {
                    provincePop.setData(provinceList, "省份");
                    provincePop.toggleAtView(anchorView);
                }
                break;
            case R.id.layout_country:
                if (anchorView != null) {
                    countryPop.setData(provinceList, "国家/地区");
                    countryPop.toggleAtView(anchorView);
                }
                break;
            // The city list is rebuilt from the chosen province each time and passed with the
            // current cityIndex.
            case R.id.layout_city:
                if (provinceIndex == -1) {
                    CommonUtil.showGlobalToast("请选择省");
                    return;
                }
                cityList.clear();
                cityList.addAll(provinceList.get(provinceIndex).getCity());
                if (anchorView != null) {
                    cityPop.setData(cityList, "城市", cityIndex);
                    cityPop.toggle(anchorView);
                }
                break;
            // Rebinds the stored filter data, so filterBean must already have been set through
            // setFilterBean.
            case R.id.text_reset:
                reset(filterBean);
                break;
            // Builds area from the place chain, each later test overwriting the earlier one:
            // province P and city C with no district gives P, then P-C; all three give P-C-D. With
            // none chosen, postBean gets null and submitPostBean an empty string. Only the area
            // field changes; province, city and district stay in postBean.
            case R.id.text_submit:

                if (!TextUtils.isEmpty(postBean.getProvince())) {
                    postBean.setArea(postBean.getProvince());
                    submitPostBean.setArea(postBean.getProvince());
                }
                if (!TextUtils.isEmpty(postBean.getProvince()) && !TextUtils.isEmpty(postBean.getCity())) {
                    postBean.setArea(postBean.getProvince() + "-" + postBean.getCity());
                    submitPostBean.setArea(postBean.getProvince() + "-" + postBean.getCity());
                }
                if (!TextUtils.isEmpty(postBean.getProvince()) && !TextUtils.isEmpty(postBean.getCity()) && !TextUtils.isEmpty(postBean.getCity_area())) {
                    postBean.setArea(postBean.getProvince() + "-" + postBean.getCity() + "-" + postBean.getCity_area());
                    submitPostBean.setArea(postBean.getProvince() + "-" + postBean.getCity() + "-" + postBean.getCity_area());
                }
                if (TextUtils.isEmpty(postBean.getProvince()) && TextUtils.isEmpty(postBean.getCity()) && TextUtils.isEmpty(postBean.getCity_area())) {
                    postBean.setArea(null);
                    submitPostBean.setArea("");
                }

                // Without a listener Submit throws IllegalStateException. The popup is not
                // dismissed here.
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, submitPostBean);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the options for later resets and binds them to the rows; must run before the first
     * reset or place pick.
     */
    public void setFilterBean(CustomerFileFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        bindFilter(filterBean);
    }

    /**
     * The network row shows only when default networks exist. The province list is copied into
     * provinceList, so later index lookups use this data. Each select row also gets the name list
     * this popup keeps for it.
     */
    private void bindFilter(CustomerFileFilterBean.ResultValueBean filterBean) {
        if (filterBean.getDefaultNetworkList() == null || filterBean.getDefaultNetworkList().size() == 0) {
            networkLayout.setVisibility(View.GONE);
        } else {
            networkLayout.setVisibility(View.VISIBLE);
        }
        labelItem.setData(filterBean.getLabelList());
        provinceList.clear();
        provinceList.addAll(filterBean.getProvinceList());
        sourceItem.setData(filterBean.getSourceList());
        levelItem.setData(filterBean.getLevelList());
        sourceItem.setAllNames(sourceNames);
        levelItem.setAllNames(levelNames);
        labelItem.setAllNames(labelNames);
    }

    public void setSubmitListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    /**
     * Creates a new dialog per click, with this popup as listener; onDateChanged2 receives the
     * picked date.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    /**
     * Wires each sub-picker and select row to write its pick into postBean and submitPostBean and
     * refresh its text; the place listeners also clear the levels below them.
     */
    private void bindPopListeners() {

        networkPop.setSelectListener(new SelectListNetPullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names, List<NetSettlementChooseNetBean.ResultValueBean> beans) {
                // Ids go to postBean even when empty; only submitPostBean is set to null for an
                // empty pick.
                postBean.setDefaultnetworkids(ids);
                networkList = beans;
                if (names != null && names.size() == 0) {
                    networkText.setText("全部");
                    submitPostBean.setDefaultnetworkids(null);
                } else {
                    // Joins names with commas, so A, B and C become "A,B,C" for the row text;
                    // submitPostBean gets the list itself.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        stringBuilder.append(names.get(i));
                        if (i < names.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    submitPostBean.setDefaultnetworkids(names);
                    networkText.setText(stringBuilder.toString());
                }

            }
        });

        labelItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // After the clear, the containsAll check passes whenever selectedNames is non-empty. The
                // list therefore always ends up equal to the latest selection. The same holds for
                // source and level.
                labelNames.clear();
                if (!labelNames.containsAll(selectedNames)) {
                    labelNames.addAll(selectedNames);
                }
                postBean.setlabellist(selectedIds);
                submitPostBean.setlabellist(selectedNames);
            }
        });

        sourceItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                sourceNames.clear();
                if (!sourceNames.containsAll(selectedNames)) {
                    sourceNames.addAll(selectedNames);
                }
                postBean.setsourcelist(selectedIds);
                submitPostBean.setsourcelist(selectedNames);
            }
        });

        levelItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                levelNames.clear();
                if (!levelNames.containsAll(selectedNames)) {
                    levelNames.addAll(selectedNames);
                }
                postBean.setlevellist(selectedIds);
                submitPostBean.setlevellist(selectedNames);
            }
        });

        staffPop.setOnSelectListener(new SelectListStaffPullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names, List<OrganizationPersonListBean.ResultValueBean> beans) {
                // Kept so the staff picker reopens with these selections through loadWithTitle.
                staffList = beans;
                // An empty pick clears the maintenance filter in both beans and shows the
                // no-selection label.
                if (ids.size() == 0) {
                    maintenanceText.setText("全部");
                    postBean.setmaintenancelist(null);
                    submitPostBean.setmaintenancelist(null);

                } else {
                    postBean.setmaintenancelist(ids);
                    submitPostBean.setmaintenancelist(names);
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < names.size(); i++) {
                        builder.append(names.get(i));
                        if (i < names.size() - 1) {
                            builder.append(",");
                        }
                    }
                    maintenanceText.setText(builder.toString());

                }
                // Closes the staff picker once a pick arrives.
                if (staffPop != null && staffPop.isShowing()) {
                    staffPop.dismiss();
                }
            }
        });

        countryPop.setOnSelectListener(new SelectListSingleCountryPop.OnSelectLsitener() {
            @Override
            public void onCountrySelected(String text, String id, int position) {
                // The country text, not its id, is stored in both beans; empty text means no
                // country filter.
                if (TextUtils.isEmpty(text)) {
                    countryText.setText("全部");
                    postBean.setCountry(null);
                    submitPostBean.setCountry(null);
                } else {
                    countryText.setText(text);
                    postBean.setCountry(text);
                    submitPostBean.setCountry(text);
                }
            }
        });

        provincePop.setOnSelectListener(new SelectListSingleProvincePop.OnSelectLsitener() {
            @Override
            public void onProvinceSelected(String id, String value, int selectedIndex) {
                // A non-empty id means a real province, and its index selects the entry in
                // provinceList, the list given to the picker. Its cities are unticked and city and
                // district are cleared, so the city picker opens with nothing chosen.
                if (!TextUtils.isEmpty(id)) {
                    postBean.setProvince(value);
                    provinceText.setText(value);
                    provinceIndex = selectedIndex;
                    for (int i = 0; i < provinceList.get(provinceIndex).getCity().size(); i++) {
                        provinceList.get(provinceIndex).getCity().get(i).setChecked(false);
                    }
                    postBean.setCity(null);
                    cityText.setText("全部");
                    cityIndex = -1;
                    postBean.setCity_area(null);
                    areaText.setText("全部");
                    areaIndex = -1;
                } else {
                    // An empty id clears the whole chain and the composed area in postBean, with
                    // all three indexes back to -1.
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

                // Province, city and district picks each close their picker here.
                if (provincePop != null && provincePop.isShowing()) {
                    provincePop.dismiss();
                }
            }
        });

        cityPop.setSelectListener(new SelectListSingleCityPop.OnSelectLsitener() {
            @Override
            public void onSelected(String id, String value, int selectedIndex) {
                // provinceIndex is valid here because the city picker opens only after a province
                // is chosen. The new city's districts are unticked and the old district is
                // cleared.
                if (!TextUtils.isEmpty(id)) {
                    postBean.setCity(value);
                    cityText.setText(value);
                    cityIndex = selectedIndex;

                    for (int i = 0; i < provinceList.get(provinceIndex).getCity().get(cityIndex).getArea().size(); i++) {
                        provinceList.get(provinceIndex).getCity().get(cityIndex).getArea().get(i).setChecked(false);
                    }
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

        areaPop.setSelectListener(new SelectListSingleAreaPop.OnSelectLsitener() {
            @Override
            public void onSelected(String id, String value, int selectedIndex) {
                // The district ends the chain, so a pick changes only its own value, text and
                // index.
                if (!TextUtils.isEmpty(id)) {
                    postBean.setCity_area(value);
                    areaText.setText(value);
                    areaIndex = selectedIndex;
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

    /**
     * The view anchors this popup at the bottom of its window and is kept as the anchor for every
     * sub-picker; a call while showing dismisses instead.
     */
    public void togglePopup(View view) {
        anchorView = view;
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }


    /**
     * Restores the untouched state: indexes to -1, texts to placeholders, ticks removed from the
     * label, level, source and province entries, kept name and pick lists emptied, then a rebind.
     * Label ticks are read from the stored filterBean and the rest from the argument; the Reset
     * button passes filterBean, so both are the same object there.
     */
    public void reset(CustomerFileFilterBean.ResultValueBean resultValueBean) {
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
        for (int i = 0; i < filterBean.getLabelList().size(); i++) {
            filterBean.getLabelList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValueBean.getLevelList().size(); i++) {
            resultValueBean.getLevelList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValueBean.getSourceList().size(); i++) {
            resultValueBean.getSourceList().get(i).setChecked(false);
        }
        // Provinces are unticked too, so the province picker shows none picked and a first touch picks.
        for (int i = 0; i < resultValueBean.getProvinceList().size(); i++) {
            resultValueBean.getProvinceList().get(i).setChecked(false);
        }
        networkNames.clear();
        sourceNames.clear();
        levelNames.clear();
        maintenanceNames.clear();
        labelNames.clear();
        countryNames.clear();

        // Emptied so the network and staff pickers reopen with nothing chosen.
        networkList.clear();
        staffList.clear();


        sourceItem.clearNames();
        levelItem.clearNames();
        labelItem.clearNames();

        // Rebinding after the clears hands the emptied name lists to the rows and refills
        // provinceList.
        bindFilter(resultValueBean);

        postBean = null;
        submitPostBean = null;
        // Fresh instances rather than cleared fields, so beans already passed to onSubmit keep
        // their values after a reset.
        postBean = new CustomerFileFilterPostBean();
        submitPostBean = new CustomerFileFilterPostBean();
    }

    /**
     * Called by the date dialog; clickedViewId, set in onClick, chooses the field, and the
     * formatted string goes to its text and to both beans.
     */
    @Override
    public void onDateChanged2(Date date) {
        String dateText = dataFormat.format(date);
        switch (clickedViewId) {
            case R.id.text_regdateBegin:
                startDateText.setText(dateText);
                postBean.setstartdate(dateText);
                submitPostBean.setstartdate(dateText);
                break;
            case R.id.text_regdateEnd:
                endDateText.setText(dateText);
                postBean.setenddate(dateText);
                submitPostBean.setenddate(dateText);
                break;
            case R.id.text_servicedatetimeBegin:
                startServiceDateText.setText(dateText);
                postBean.setstartservicedate(dateText);
                submitPostBean.setstartservicedate(dateText);
                break;
            case R.id.text_servicedatetimeEnd:
                endServiceDateText.setText(dateText);
                postBean.setendservicedate(dateText);
                submitPostBean.setendservicedate(dateText);
                break;
            // Any id other than the four date fields leaves everything unchanged.
            default:

        }
    }

    /**
     * Receives postBean first and submitPostBean second, as passed from the Submit handler.
     */
    public interface OnSubmitClickListener {
        void onSubmit(CustomerFileFilterPostBean submitBean, CustomerFileFilterPostBean showBean);
    }
}
