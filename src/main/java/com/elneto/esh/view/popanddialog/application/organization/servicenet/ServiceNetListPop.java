/*
 * Full-screen filter popup for a service-network list, with a type picker and a cascading
 * province, city and district chooser. Each level opens as its own single-choice popup, anchored
 * at the view given to toggleAtLocation. The selection callbacks record positions (provinceId,
 * cityId, areaId, where -1 means none) and write names into idFilter, resetting every lower level
 * when a higher one changes. On submit, the chosen levels are joined with "-" into an area string
 * on both filter objects before they go to the listener. setFilterBean must come first, since it
 * fills the province list that the cascade indexes into.
 */
package com.elneto.esh.view.popanddialog.application.organization.servicenet;

import android.annotation.SuppressLint;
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
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectListSingleAreaPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleCityPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleProvincePop;
import com.elneto.esh.view.popanddialog.common.SelectListSinglePullPop;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ServiceNetListPop extends PopupWindow implements View.OnClickListener {

    private View anchorView;
    private OnSubmitClickListener submitListener;
    private ServiceNetListFilterBean.ResultValueBean filterBean;
    private RelativeLayout cityLayout;
    private TextView areaText;
    private TextView provinceText;
    private TextView cityText;
    private SelectItemNormal typeSelect;
    /**
     * idFilter carries type ids plus the province, city and district names, while nameFilter
     * carries type names and the same area string. reset swaps in new objects, and the callbacks
     * read these fields on every call.
     */
    private ServiceNetLstPostBean idFilter = new ServiceNetLstPostBean();
    private ServiceNetLstPostBean nameFilter = new ServiceNetLstPostBean();
    private int clickedId;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<CityFilterBean.ResultValueBean> provinceList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean> cityList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList = new ArrayList<>();
    /**
     * Positions into provinceList, into that province's city list and into that city's area list.
     * The city and district rows check for -1 before indexing.
     */
    private int provinceId = -1, cityId = -1, areaId = -1;
    private SelectListSinglePullPop pullPop;
    private SelectListSingleProvincePop provincePop;
    private SelectListSingleCityPop cityPop;
    private SelectListSingleAreaPop areaPop;
    private AppCompatActivity activity;

    public ServiceNetListPop(Context context) {
        this(context, null);
    }

    public ServiceNetListPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitClickListener) {
        this.submitListener = submitClickListener;
    }

    /**
     * The shorter constructors funnel here. Field initializers run right after super(), so the
     * lists exist when init runs.
     */
    public ServiceNetListPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void onClick(View v) {
        clickedId = v.getId();
        switch (v.getId()) {
            case R.id.btn_filter_result:
                // The three ifs build the area from the deepest filled level, each later one
                // overwriting the earlier: province "P" with city "C" and no district gives "P-C",
                // and adding district "D" gives "P-C-D".
                if (!TextUtils.isEmpty(idFilter.getProvince())) {
                    idFilter.setArea(idFilter.getProvince());
                    nameFilter.setArea(idFilter.getProvince());
                }
                if (!TextUtils.isEmpty(idFilter.getProvince()) && !TextUtils.isEmpty(idFilter.getCity())) {
                    idFilter.setArea(idFilter.getProvince() + "-" + idFilter.getCity());
                    nameFilter.setArea(idFilter.getProvince() + "-" + idFilter.getCity());
                }
                if (!TextUtils.isEmpty(idFilter.getProvince()) && !TextUtils.isEmpty(idFilter.getCity()) && !TextUtils.isEmpty(idFilter.getCity_area())) {
                    idFilter.setArea(idFilter.getProvince() + "-" + idFilter.getCity() + "-" + idFilter.getCity_area());
                    nameFilter.setArea(idFilter.getProvince() + "-" + idFilter.getCity() + "-" + idFilter.getCity_area());
                }
                // With no level chosen, idFilter's area becomes null while nameFilter's becomes an
                // empty string.
                if (TextUtils.isEmpty(idFilter.getProvince()) && TextUtils.isEmpty(idFilter.getCity()) && TextUtils.isEmpty(idFilter.getCity_area())) {
                    idFilter.setArea(null);
                    nameFilter.setArea("");
                }
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(idFilter));
                if (submitListener != null) {
                    submitListener.onSubmit(idFilter, nameFilter);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.btn_filter_reset:
                reset(filterBean);
                break;

            case R.id.rl_choose_area_region:
                // A district needs a chosen city; otherwise a toast asks for one and no popup
                // opens.
                if (cityId == -1) {
                    CommonUtil.showGlobalToast("请选择市");
                    return;
                }
                areaList.clear();
                // Loads the chosen city's districts by the stored positions and passes areaId so
                // the popup knows the current pick.
                areaList.addAll(provinceList.get(provinceId).getCity().get(cityId).getArea());
                if (anchorView != null) {
                    areaPop.setData(areaList, "区县", areaId);
                    areaPop.toggle(anchorView);
                }
                break;
            case R.id.rl_choose_service_net_province:
                if (anchorView != null) {
                    // The province popup opens through toggleAtView, while the city and district
                    // popups use toggle.
                    provincePop.setData(provinceList, "省份");
                    provincePop.toggleAtView(anchorView);
                }
                break;
            case R.id.rl_choose_city_region:
                // A city needs a chosen province; otherwise a toast asks for one and no popup
                // opens.
                if (provinceId == -1) {
                    CommonUtil.showGlobalToast("请选择省");
                    return;
                }
                cityList.clear();
                cityList.addAll(provinceList.get(provinceId).getCity());

                if (anchorView != null) {
                    cityPop.setData(cityList, "城市", cityId);
                    cityPop.toggle(anchorView);
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(final Context context) {
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        activity = (AppCompatActivity) context;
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
        View menuView = LayoutInflater.from(context).inflate(R.layout.layout_select_service_net, null);
        cityLayout = (RelativeLayout) menuView.findViewById(R.id.rl_choose_city_region);
        areaText = (TextView) menuView.findViewById(R.id.tv_choose_area_region);
        provinceText = (TextView) menuView.findViewById(R.id.tv_choose_service_net_province);
        cityText = (TextView) menuView.findViewById(R.id.tv_choose_city_region);
        typeSelect = (SelectItemNormal) menuView.findViewById(R.id.snn_type_service_net);
        TextView filterReset = (TextView) menuView.findViewById(R.id.btn_filter_reset);
        TextView filterResult = (TextView) menuView.findViewById(R.id.btn_filter_result);
        menuView.findViewById(R.id.rl_choose_area_region).setOnClickListener(this);
        menuView.findViewById(R.id.rl_choose_service_net_province).setOnClickListener(this);
        menuView.findViewById(R.id.rl_choose_city_region).setOnClickListener(this);
        filterReset.setOnClickListener(this);
        filterResult.setOnClickListener(this);

        // All four sub-popups must exist before bindListeners registers callbacks on them.
        pullPop = new SelectListSinglePullPop(context);
        provincePop = new SelectListSingleProvincePop(context);
        cityPop = new SelectListSingleCityPop(context);
        areaPop = new SelectListSingleAreaPop(context);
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

    /**
     * Refills provinceList in place, so the stored positions index the bean's current provinces.
     * It then binds the types and passes the kept type names.
     */
    private void setupFilterData(ServiceNetListFilterBean.ResultValueBean fb) {
        provinceList.clear();
        provinceList.addAll(fb.getProvinceList()); //省份
        typeSelect.setData(fb.getTypeList());//类型
        typeSelect.setAllNames(typeNames);
    }

    private void bindListeners() {

        typeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // Leaves typeNames equal to selectedNames, because after the clear containsAll
                // holds only for an empty selection.
                typeNames.clear();
                if (!typeNames.containsAll(selectedNames))
                    typeNames.addAll(selectedNames);
                idFilter.setTypeList(selectedIds);
                nameFilter.setTypeList(selectedNames);
            }
        });

        provincePop.setOnSelectListener(new SelectListSingleProvincePop.OnSelectLsitener() {
            @Override
            public void onProvinceSelected(String id, String name, int position) {
                // A non-empty id selects a province; an empty id clears the province and every
                // level below it.
                if (!TextUtils.isEmpty(id)) {
                    // The province name, not its id, goes into idFilter, and submit builds the
                    // area string from these names.
                    idFilter.setProvince(name);
                    provinceText.setText(name);
                    provinceId = position;
                    // Unticks the new province's cities and clears the city and district, so a
                    // city picked under the previous province cannot remain.
                    for (int j = 0; j < provinceList.get(provinceId).getCity().size(); j++) {
                        provinceList.get(provinceId).getCity().get(j).setChecked(false);
                    }
                    idFilter.setCity(null);
                    cityText.setText("全部");
                    cityId = -1;
                    idFilter.setCity_area(null);
                    areaText.setText("全部");
                    areaId = -1;
                } else {
                    idFilter.setProvince(null);
                    idFilter.setCity(null);
                    idFilter.setCity_area(null);
                    idFilter.setArea(null);
                    cityText.setText("全部");
                    cityId = -1;
                    areaText.setText("全部");
                    areaId = -1;
                    provinceId = -1;
                    provinceText.setText("全部");
                }
                // Each level's callback closes its own popup once the choice is handled.
                if (provincePop != null && provincePop.isShowing()) {
                    provincePop.dismiss();
                }
            }
        });

        cityPop.setSelectListener(new SelectListSingleCityPop.OnSelectLsitener() {
            @Override
            public void onSelected(String id, String name, int position) {
                if (!TextUtils.isEmpty(id)) {
                    idFilter.setCity(name);
                    cityText.setText(name);
                    cityId = position;
                    // Unticks the chosen city's districts and resets the district level, keeping
                    // the province choice.
                    for (int j = 0; j < provinceList.get(provinceId).getCity().get(cityId).getArea().size(); j++) {
                        provinceList.get(provinceId).getCity().get(cityId).getArea().get(j).setChecked(false);
                    }
                    idFilter.setCity_area(null);
                    areaText.setText("全部");
                    areaId = -1;
                } else {
                    // Clearing the city also clears the district, while the province stays as
                    // chosen.
                    idFilter.setCity(null);
                    idFilter.setCity_area(null);
                    cityId = -1;
                    areaId = -1;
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
            public void onSelected(String id, String name, int position) {
                if (!TextUtils.isEmpty(id)) {
                    // The district is the lowest level, so nothing below it needs resetting.
                    idFilter.setCity_area(name);
                    areaText.setText(name);
                    areaId = position;
                } else {
                    idFilter.setCity_area(null);
                    areaId = -1;
                    areaText.setText("全部");
                }
                if (areaPop != null && areaPop.isShowing()) {
                    areaPop.dismiss();
                }
            }
        });
    }

    /**
     * Shows at the bottom with zero offsets, or dismisses the popup if it is already showing. The
     * anchor is kept for the three place popups.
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
     * The reset button passes the stored filterBean. Positions go back to -1 and labels to "全部"
     * before setupFilterData re-binds the types and refills provinceList from fb.
     */
    public void reset(ServiceNetListFilterBean.ResultValueBean fb) {
        provinceId = -1;
        cityId = -1;
        areaId = -1;
        areaText.setText("全部");
        provinceText.setText("全部");
        cityText.setText("全部");
        // Types and provinces are unticked and the kept names emptied, so nothing stays picked.
        for (int i = 0; i < fb.getTypeList().size(); i++) {
            fb.getTypeList().get(i).setChecked(false);
        }
        for (int i = 0; i < fb.getProvinceList().size(); i++) {
            fb.getProvinceList().get(i).setChecked(false);
        }
        typeNames.clear();
        typeSelect.clearNames();
        setupFilterData(fb);
        // Fresh filter objects drop all earlier choices; objects already given to onSubmit are no
        // longer written to.
        idFilter = null;
        nameFilter = null;
        idFilter = new ServiceNetLstPostBean();
        nameFilter = new ServiceNetLstPostBean();
    }


    /**
     * Must be called before use: reset reads this field, and the province popup lists only the
     * provinces loaded here.
     */
    public void setFilterBean(ServiceNetListFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        setupFilterData(filterBean);
    }

    /**
     * Receives both filters after submit has set the area string on each.
     */
    public interface OnSubmitClickListener {
        void onSubmit(ServiceNetLstPostBean IdFilter, ServiceNetLstPostBean nameFilter);
    }

}
