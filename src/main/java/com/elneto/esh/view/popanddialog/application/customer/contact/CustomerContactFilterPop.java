/*
 * Shows a bottom-anchored, full-screen filter popup for customer contacts, with pickers for
 * customer, province, city and district and with start and end dates. Each picker is its own
 * popup, and its callback writes into two beans. postBean holds what is sent as the filter
 * (customer ids, place names, dates), and altBean holds display forms such as customer names.
 * Province, city and district form a chain tracked by three indices: picking a higher level resets
 * the lower ones to -1 and 全部, and a lower picker refuses to open until its parent is chosen. On
 * submit the chosen levels are joined into one area string, and both beans go to the listener.
 */
package com.elneto.esh.view.popanddialog.application.customer.contact;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.elneto.esh.domain.application.customer.project.CustomerProjectFilterBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.popanddialog.common.SelectListSingleAreaPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleCityPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleProvincePop;
import com.elneto.esh.view.popanddialog.common.SelectListSinglePullPop;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerContactFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private List<BaseFilter> customerList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean> provinceList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean> cityList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList = new ArrayList<>();


    private TextView provinceText, customerText, cityText, areaText;
    private TextView startDateView, endDateView;
    private RelativeLayout cityLayout;
    private AppCompatActivity activity;

    /**
     * -1 means nothing is chosen at that level. Otherwise the values are positions in
     * provinceList, in that province's city list and in that city's area list, so cityIndex is
     * only meaningful under the current provinceIndex, and areaIndex only under the current
     * cityIndex.
     */
    private int provinceIndex = -1, cityIndex = -1, areaIndex = -1;
    private OnSubmitClickListener listener;
    private CustomerContactFilterPostBean postBean = new CustomerContactFilterPostBean();
    /**
     * Mirrors postBean for display. It gets customer names instead of ids and an empty string
     * instead of a null area, and it is never given the separate province, city or district
     * fields.
     */
    private CustomerContactFilterPostBean altBean = new CustomerContactFilterPostBean();

    private View anchorView;
    /**
     * Formats picked dates as a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private CustomerProjectFilterBean.ResultValueBean filterBean;
    private SelectListSinglePullPop customerPop;

    private SelectListSingleProvincePop provincePop;
    private SelectListSingleCityPop cityPop;
    private SelectListSingleAreaPop areaPop;
    /**
     * Stored on every click so onDateChanged2 can tell whether the start or the end field opened
     * the shared date dialog.
     */
    private int clickedViewId;

    @Override
    public void onClick(View v) {
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.rl_customer:
                if (anchorView != null) {
                    customerPop.loadWithTitle(activity, "所属客户", false);
                    customerPop.toggle(anchorView);
                }
                break;
            case R.id.tv_start_filtering_item:
                showDatePicker();
                break;
            case R.id.tv_end_filtering_item:
                showDatePicker();
                break;
            case R.id.rl_province:
                if (anchorView != null) {
                    // The province list is passed whole, so setFilterBean or reset must have
                    // filled it for the picker to show entries.
                    provincePop.setData(provinceList, "省份");
                    provincePop.toggleAtView(anchorView);
                }
                break;
            case R.id.rl_city:
                // With no province chosen, this shows a toast and returns without opening
                // anything.
                if (provinceIndex == -1) {
                    CommonUtil.showGlobalToast("请选择省");
                    return;
                } else {
                    // The city list is rebuilt from the chosen province on each open, so it always
                    // matches provinceIndex.
                    cityList.clear();
                    cityList.addAll(provinceList.get(provinceIndex).getCity());
                    if (anchorView != null) {
                        cityPop.setData(cityList, "城市", cityIndex);
                        cityPop.toggle(anchorView);
                    }
                }
                break;
            case R.id.rl_area:
                if (cityIndex == -1) {
                    CommonUtil.showGlobalToast("请选择市");
                    return;
                } else {
                    areaList.clear();
                    // Needs both indices. cityIndex only becomes non-negative after a province is
                    // picked, because picking or clearing a province sets it back to -1.
                    areaList.addAll(provinceList.get(provinceIndex).getCity().get(cityIndex).getArea());
                    if (anchorView != null) {
                        areaPop.setData(areaList, "区县", areaIndex);
                        areaPop.toggle(anchorView);
                    }
                }
                break;
            case R.id.iv_reset_filtering_item:
                reset(filterBean);
                break;
            case R.id.iv_submit_filtering_item:
                // 按已选的省、市、区县拼出地区
                if (!TextUtils.isEmpty(postBean.getProvince())) {
                    postBean.setArea(postBean.getProvince());
                    altBean.setArea(postBean.getProvince());
                }
                if (!TextUtils.isEmpty(postBean.getProvince()) && !TextUtils.isEmpty(postBean.getCity())) {
                    postBean.setArea(postBean.getProvince() + "-" + postBean.getCity());
                    altBean.setArea(postBean.getProvince() + "-" + postBean.getCity());
                }
                if (!TextUtils.isEmpty(postBean.getProvince()) && !TextUtils.isEmpty(postBean.getCity()) && !TextUtils.isEmpty(postBean.getCity_area())) {
                    postBean.setArea(postBean.getProvince() + "-" + postBean.getCity() + "-" + postBean.getCity_area());
                    altBean.setArea(postBean.getProvince() + "-" + postBean.getCity() + "-" + postBean.getCity_area());
                }
                // When nothing is chosen, postBean's area becomes null while altBean's becomes an
                // empty string.
                if (TextUtils.isEmpty(postBean.getProvince()) && TextUtils.isEmpty(postBean.getCity()) && TextUtils.isEmpty(postBean.getCity_area())) {
                    postBean.setArea(null);
                    altBean.setArea("");
                }
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(postBean));
                if (listener != null) {
                    listener.onSubmit(postBean, altBean);
                } else {
                    // Submitting without a listener throws, so setOnSubmitClickListener must be
                    // called before the submit button is used.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    public CustomerContactFilterPop(Context context) {
        this(context, null);
    }

    public CustomerContactFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Copies the entries into the lists the pickers read, keeping each list's identity. A
     * filterBean whose lists are null throws from addAll.
     */
    private void fillLists(CustomerProjectFilterBean.ResultValueBean filterBean) {
        customerList.clear();
        customerList.addAll(filterBean.getCustomerList());
        provinceList.clear();
        provinceList.addAll(filterBean.getProvinceList());
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the bean so that the reset button can reload the same lists later.
     */
    public void setFilterBean(CustomerProjectFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        fillLists(filterBean);
    }

    public interface OnSubmitClickListener {
        public void onSubmit(CustomerContactFilterPostBean postBean, CustomerContactFilterPostBean altBean);
    }

    public CustomerContactFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The cast requires an AppCompatActivity. The activity later hosts the date dialog and is
        // passed to the customer picker.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopAnimation);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View v = LayoutInflater.from(context).inflate(R.layout.pop_customer_contact_filtering, null);

        // 接着获得组件ID并设置点击事件
        cityLayout = v.findViewById(R.id.rl_city);
        startDateView = v.findViewById(R.id.tv_start_filtering_item);
        endDateView = v.findViewById(R.id.tv_end_filtering_item);
        areaText = v.findViewById(R.id.tv_area_filtering_item);
        customerText = v.findViewById(R.id.tv_customer_filtering_item);
        provinceText = v.findViewById(R.id.tv_province_filtering_item);
        cityText = v.findViewById(R.id.tv_city_filtering_item);
        TextView reset = v.findViewById(R.id.iv_reset_filtering_item);
        TextView submit = v.findViewById(R.id.iv_submit_filtering_item);

        v.findViewById(R.id.rl_area).setOnClickListener(this);
        v.findViewById(R.id.rl_customer).setOnClickListener(this);
        v.findViewById(R.id.rl_province).setOnClickListener(this);
        v.findViewById(R.id.rl_city).setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        reset.setOnClickListener(this);
        submit.setOnClickListener(this);
        customerPop = new SelectListSinglePullPop(context);
        provincePop = new SelectListSingleProvincePop(context);
        cityPop = new SelectListSingleCityPop(context);
        areaPop = new SelectListSingleAreaPop(context);
        setContentView(v);
        // Runs after all four pickers are created, because it registers a callback on each of
        // them.
        bindPickers();

        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    CustomerContactFilterPop.this.dismiss();
                }
                // 不拦截事件，让它继续向下分发
                return false;
            }
        });
    }

    private void showDatePicker() {
        // A new dialog is built for each tap. Its result comes back through onDateChanged2, which
        // routes it by clickedViewId.
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    private void bindPickers() {

        customerPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> customerid, List<String> customerName) {
                // An empty id list, or one whose first id is empty, clears the customer filter in
                // both beans and resets the label to 全部.
                if (customerid.size() == 0 || TextUtils.isEmpty(customerid.get(0))) {
                    customerText.setText("全部");
                    postBean.setCustomerlist(null);
                    altBean.setCustomerlist(null);
                } else {
                    // postBean takes the ids for the request and altBean takes the names. The
                    // label shows only the first name.
                    postBean.setCustomerlist(customerid);
                    altBean.setCustomerlist(customerName);
                    customerText.setText(customerName.get(0));
                }
                if (null != customerPop && customerPop.isShowing()) {
                    customerPop.dismiss();
                }
            }
        });

        provincePop.setOnSelectListener(new SelectListSingleProvincePop.OnSelectLsitener() {
            @Override
            public void onProvinceSelected(String areaId, String areaName, int index) {
                if (!TextUtils.isEmpty(areaId)) {
                    postBean.setProvince(areaName);
                    provinceText.setText(areaName);
                    provinceIndex = index;
                    // Unticks every city of the newly chosen province, so the city picker opens
                    // with nothing selected.
                    for (int i = 0; i < provinceList.get(provinceIndex).getCity().size(); i++) {
                        provinceList.get(provinceIndex).getCity().get(i).setChecked(false);
                    }
                    // City and district are cleared along with their indices, so cityIndex and
                    // areaIndex never point into another province's lists.
                    postBean.setCity(null);
                    cityText.setText("全部");
                    cityIndex = -1;
                    postBean.setCity_area(null);
                    areaText.setText("全部");
                    areaIndex = -1;
                } else {
                    // This clear path also nulls postBean's area, which the city and district
                    // clear paths leave alone.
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
                if (null != provincePop && provincePop.isShowing()) {
                    provincePop.dismiss();
                }
            }
        });
        cityPop.setSelectListener(new SelectListSingleCityPop.OnSelectLsitener() {
            @Override
            public void onSelected(String areaId, String areaName, int index) {
                if (!TextUtils.isEmpty(areaId)) {
                    postBean.setCity(areaName);
                    cityText.setText(areaName);
                    cityIndex = index;
                    // Unticks the districts of the chosen city so the district picker opens empty.
                    // provinceIndex is already set here because the city row only opens after a
                    // province is picked.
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
                if (null != cityPop && cityPop.isShowing()) {
                    cityPop.dismiss();
                }
            }
        });

        areaPop.setSelectListener(new SelectListSingleAreaPop.OnSelectLsitener() {
            @Override
            public void onSelected(String areaId, String areaName, int index) {
                // Only the district changes here. The province and city, with their indices, stay
                // as they were.
                if (!TextUtils.isEmpty(areaId)) {
                    postBean.setCity_area(areaName);
                    areaText.setText(areaName);
                    areaIndex = index;
                } else {
                    postBean.setCity_area(null);
                    areaIndex = -1;
                    areaText.setText("全部");
                }
                if (null != areaPop && areaPop.isShowing()) {
                    areaPop.dismiss();
                }
            }
        });
    }

    /**
     * Records rootView as the anchor that the nested pickers open against. Until toggle has run,
     * the customer, province, city and district rows do not open their pickers.
     */
    public void toggle(View rootView) {
        anchorView = rootView;
        if (!isShowing()) {
            showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public void reset(CustomerProjectFilterBean.ResultValueBean filterBean) {
        // Setting the indices back to -1 makes the city and district rows refuse to open until a
        // province is picked again.
        provinceIndex = -1;
        cityIndex = -1;
        areaIndex = -1;
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        areaText.setText("全部");
        provinceText.setText("全部");
        cityText.setText("全部");
        customerText.setText("全部");
        // Provinces are unticked, so the province picker shows none picked and a first touch picks.
        for (int i = 0; i < filterBean.getProvinceList().size(); i++) {
            filterBean.getProvinceList().get(i).setChecked(false);
        }
        fillLists(filterBean);
        // Both beans are replaced with empty ones, so a receiver that kept the old beans from an
        // earlier submit keeps their values.
        postBean = null;
        altBean = null;
        postBean = new CustomerContactFilterPostBean();
        altBean = new CustomerContactFilterPostBean();
    }

    @Override
    public void onDateChanged2(Date date) {
        String dateString = dateFormat.format(date);
        // A date arriving after any other click id is ignored. For example, after a start-field
        // tap the same string goes into startDateView, postBean and altBean.
        switch (clickedViewId) {
            case R.id.tv_start_filtering_item:
                startDateView.setText(dateString);
                postBean.setStartdate(dateString);
                altBean.setStartdate(dateString);
                break;
            case R.id.tv_end_filtering_item:
                endDateView.setText(dateString);
                postBean.setEnddate(dateString);
                altBean.setEnddate(dateString);
                break;
        }
    }
}
