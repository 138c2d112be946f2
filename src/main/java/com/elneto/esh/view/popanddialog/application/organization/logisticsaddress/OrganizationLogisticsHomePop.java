/*
 * A full-screen popup that filters a service-network list by province, then city, then district,
 * each picked from its own single-select popup. provinceIndex, cityIndex and areaIndex track the
 * current choice inside provinceList, with -1 meaning nothing is picked. Picking a level resets
 * every level below it, and the city and district pickers won't open until the level above is set.
 * On confirm, the picked names are joined into one hyphen-separated region string in both request
 * beans, which then go to the submit listener. setFilterData supplies the province tree and must
 * run before a reset.
 */
package com.elneto.esh.view.popanddialog.application.organization.logisticsaddress;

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
import com.elneto.esh.domain.application.organization.servicenet.ServiceNetListFilterBean;
import com.elneto.esh.domain.application.organization.servicenet.ServiceNetLstPostBean;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.popanddialog.common.SelectListSingleAreaPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleCityPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleProvincePop;
import com.elneto.esh.view.popanddialog.common.SelectListSinglePullPop;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OrganizationLogisticsHomePop extends PopupWindow implements View.OnClickListener {
    private TextView provinceText;
    private TextView cityText;
    private TextView areaText;
    private RelativeLayout cityRow;
    private SelectListSinglePullPop pullSelector;
    private OnSubmitClickListener submitListener;
    private SelectListSingleProvincePop provinceSelector;
    private SelectListSingleCityPop citySelector;
    private SelectListSingleAreaPop areaSelector;
    /**
     * Source of the province tree; loadProvinces copies its province list into provinceList.
     */
    private ServiceNetListFilterBean.ResultValueBean filterData;
    /**
     * Request sent on confirm, holding the picked province, city and district names plus the
     * combined area string built in onClick.
     */
    private ServiceNetLstPostBean postBean = new ServiceNetLstPostBean();
    /**
     * Only its area field is set here: the same combined string as postBean, or an empty string
     * when nothing is picked.
     */
    private ServiceNetLstPostBean selectedPostBean = new ServiceNetLstPostBean();
    private View anchorView;
    private AppCompatActivity activity;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int lastClickedId;
    /**
     * Working copy of the province tree that the three indices point into; its nested city and
     * district items carry checked flags that the listeners clear.
     */
    private List<CityFilterBean.ResultValueBean> provinceList = new ArrayList<CityFilterBean.ResultValueBean>();
    /**
     * Scratch lists refilled from the chosen province or city each time the city or district
     * picker opens.
     */
    private List<CityFilterBean.ResultValueBean.CityBean> cityList = new ArrayList<CityFilterBean.ResultValueBean.CityBean>();
    private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList = new ArrayList<CityFilterBean.ResultValueBean.CityBean.AreaBean>();
    /**
     * Position of the chosen province in provinceList, or -1 when none is picked; cityIndex and
     * areaIndex follow the same rule within the chosen province and city.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;

    public OrganizationLogisticsHomePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OrganizationLogisticsHomePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrganizationLogisticsHomePop(Context context) {
        this(context, null);
    }

    private void initView(final Context context) {
        // The context must be an AppCompatActivity or this cast throws.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_organization_logistics_home_filter, null);
        cityRow = view.findViewById(R.id.ll_select_city);
        areaText = (TextView) view.findViewById(R.id.tv_area);
        provinceText = view.findViewById(R.id.tv_province);
        cityText = view.findViewById(R.id.tv_city);
        TextView resetText = view.findViewById(R.id.tv_reset);
        TextView okText = view.findViewById(R.id.tv_ok);

        //设置监听器
        view.findViewById(R.id.ll_select_area).setOnClickListener(this);
        view.findViewById(R.id.rl_province_logistics_home).setOnClickListener(this);
        view.findViewById(R.id.ll_select_city).setOnClickListener(this);
        resetText.setOnClickListener(this);
        okText.setOnClickListener(this);

        pullSelector = new SelectListSinglePullPop(context);
        // The province, city and district pickers are created once here and reused each time they
        // open.
        provinceSelector = new SelectListSingleProvincePop(context);
        citySelector = new SelectListSingleCityPop(context);
        areaSelector = new SelectListSingleAreaPop(context);

        setContentView(view);
        setupSelectListeners();

        // A touch that reaches the root view rather than a child control closes the popup;
        // returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void setupSelectListeners() {
        provinceSelector.setOnSelectListener(new SelectListSingleProvincePop.OnSelectLsitener() {
            @Override
            public void onProvinceSelected(String selectedCode, String selectedName, int index) {
                // A non-empty code selects that province. An empty code clears the whole chain,
                // including the combined area, back to nothing picked.
                if (!TextUtils.isEmpty(selectedCode)) {
                    postBean.setProvince(selectedName);
                    provinceText.setText(selectedName);
                    provinceIndex = index;
                    // Cities of the new province are unchecked so an earlier city pick does not
                    // stay marked; the city and district are then cleared because they belonged to
                    // the old selection.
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

                if (provinceSelector != null && provinceSelector.isShowing()) {
                    provinceSelector.dismiss();
                }
            }
        });
        citySelector.setSelectListener(new SelectListSingleCityPop.OnSelectLsitener() {
            @Override
            public void onSelected(String code, String name, int index) {
                // Indexing here relies on provinceIndex being set; onClick opens the city picker
                // only when it is not -1.
                if (!TextUtils.isEmpty(code)) {
                    postBean.setCity(name);
                    cityText.setText(name);
                    cityIndex = index;
                    // The chosen city's districts are unchecked and the district is cleared, the
                    // same way a province pick clears the levels below it.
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
                if (citySelector != null && citySelector.isShowing()) {
                    citySelector.dismiss();
                }

            }
        });
        areaSelector.setSelectListener(new SelectListSingleAreaPop.OnSelectLsitener() {
            @Override
            public void onSelected(String code, String name, int index) {
                // District is the last level, so picking one resets nothing else.
                if (!TextUtils.isEmpty(code)) {
                    postBean.setCity_area(name);
                    areaText.setText(name);
                    areaIndex = index;
                } else {
                    postBean.setCity_area(null);
                    areaIndex =-1;
                    areaText.setText("全部");
                }

                if (areaSelector != null && areaSelector.isShowing()) {
                    areaSelector.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        lastClickedId = v.getId();
        switch (v.getId()) {
            case R.id.rl_province_logistics_home:
                if (anchorView != null) {
                    // The province picker opens only after showAtBottom has stored an anchor view.
                    provinceSelector.setData(provinceList, "省份");
                    provinceSelector.toggleAtView(anchorView);
                }
                break;
            case R.id.ll_select_city:
                // Without a province there are no cities to list, so a toast asks for one and the
                // click ends here.
                if (provinceIndex == -1) {
                    CommonUtil.showGlobalToast("请选择省");
                    break;
                }
                cityList.clear();
                // cityList is rebuilt from the chosen province on every opening and handed to the
                // picker along with the current cityIndex.
                cityList.addAll(provinceList.get(provinceIndex).getCity());
                if (anchorView != null) {
                    citySelector.setData(cityList, "城市",cityIndex);
                    citySelector.toggle(anchorView);
                }
                break;
            case R.id.ll_select_area:
                // The district picker likewise needs a chosen city; its list is rebuilt from that
                // city's districts each time.
                if (cityIndex == -1) {
                    CommonUtil.showGlobalToast("请选择市");
                    break;
                }
                areaList.clear();
                areaList.addAll(provinceList.get(provinceIndex).getCity().get(cityIndex).getArea());
                if (anchorView != null) {
                    areaSelector.setData(areaList, "区县",areaIndex);
                    areaSelector.toggle(anchorView);
                }
                break;
            case R.id.tv_reset:
                resetFilter(filterData);
                break;
            case R.id.tv_ok:

                // Later blocks overwrite earlier ones, so the most complete chain wins. With
                // province P, city C and district D the area becomes P-C-D; with only P and C it
                // is P-C; with only P it is P.
                if (!TextUtils.isEmpty(postBean.getProvince())) {
                    postBean.setArea(postBean.getProvince());
                    selectedPostBean.setArea(postBean.getProvince());
                }
                if (!TextUtils.isEmpty(postBean.getProvince())&&
                        !TextUtils.isEmpty(postBean.getCity())) {
                    postBean.setArea(postBean.getProvince()+"-"+postBean.getCity());
                    selectedPostBean.setArea(postBean.getProvince()+"-"+postBean.getCity());
                }
                if (!TextUtils.isEmpty(postBean.getProvince())&&
                        !TextUtils.isEmpty(postBean.getCity())  &&
                        !TextUtils.isEmpty(postBean.getCity_area())) {
                    postBean.setArea(postBean.getProvince()+"-"+postBean.getCity()+"-"+postBean.getCity_area());
                    selectedPostBean.setArea(postBean.getProvince()+"-"+postBean.getCity()+"-"+postBean.getCity_area());
                }
                // When nothing is picked, postBean's area becomes null while selectedPostBean's
                // area becomes an empty string.
                if (TextUtils.isEmpty(postBean.getProvince())&&
                        TextUtils.isEmpty(postBean.getCity()) &&
                        TextUtils.isEmpty(postBean.getCity_area())){
                    postBean.setArea(null);
                    selectedPostBean.setArea("");
                }

                LogUtils.log("TAG","shaiXuan:"+new Gson().toJson(postBean));
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, selectedPostBean);
                } else {
                    // Confirming with no listener set through setOnSubmitClickListener ends in
                    // this exception.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    /**
     * Works as a toggle and stores the anchor that the province, city and district pickers later
     * open against.
     */
    public void showAtBottom(View anchorView) {
        this.anchorView = anchorView;
        if (!this.isShowing()) {
            this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    /**
     * Indices and labels return to their unpicked state. Only top-level province flags are touched
     * here; city and district flags are cleared later when a new province or city is picked.
     */
    public void resetFilter(ServiceNetListFilterBean.ResultValueBean filterData) {
        provinceIndex = -1;
        cityIndex = -1;
        areaIndex = -1;
        areaText.setText("全部");
        provinceText.setText("全部");
        cityText.setText("全部");
        // Provinces are unticked, so none stays picked.
        for (int i = 0; i < filterData.getProvinceList().size(); i++) {
            filterData.getProvinceList().get(i).setChecked(false);
        }
        loadProvinces(filterData);

        // New beans replace the old ones, so beans already handed to the listener keep their
        // values and the next confirm starts from empty fields.
        postBean = null;
        selectedPostBean = null;
        postBean = new ServiceNetLstPostBean();
        selectedPostBean = new ServiceNetLstPostBean();

    }

    /**
     * Stores the options and loads provinceList at once; call this before the province picker or
     * reset is used.
     */
    public void setFilterData(ServiceNetListFilterBean.ResultValueBean resultValueBean) {
        filterData = resultValueBean;
        loadProvinces(filterData);
    }

    private void loadProvinces(ServiceNetListFilterBean.ResultValueBean filterData) {
        // Clearing first keeps repeated calls from appending the same provinces twice.
        provinceList.clear();
        provinceList.addAll(filterData.getProvinceList());
    }

    public interface OnSubmitClickListener {
        void onSubmit(ServiceNetLstPostBean postBean, ServiceNetLstPostBean selectedPostBean);
    }

}
