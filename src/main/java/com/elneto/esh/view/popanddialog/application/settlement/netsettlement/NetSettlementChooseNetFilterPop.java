/*
 * A full-screen filter popup for choosing a service point's region. The user picks a province,
 * then a city within it, then an area within that city, each in its own single-choice sub-popup.
 * Chosen names go into postBean, and the index fields track positions in provinceList so the city
 * and area lists can be built from the chosen parent. Picking a higher level clears every level
 * below it. On confirm, the names are joined into one hyphenated area string in both beans, and
 * then both beans go to the listener.
 */
package com.elneto.esh.view.popanddialog.application.settlement.netsettlement;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.elneto.esh.domain.application.customer.project.CustomerProjectFilterBean;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.popanddialog.common.SelectListSingleAreaPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleCityPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleProvincePop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务点选择 省份筛选 PopupWindow
 */
public class NetSettlementChooseNetFilterPop extends PopupWindow implements View.OnClickListener {

    /** 提交筛选所需的参数 */
    private CustomerContactFilterPostBean postBean = new CustomerContactFilterPostBean();
    /**
     * Within this class, this bean only ever receives the joined area string.
     */
    private CustomerContactFilterPostBean secondPostBean = new CustomerContactFilterPostBean();

    /**
     * The constructor context is cast here in initView, so a context that is not an
     * AppCompatActivity throws ClassCastException.
     */
    private AppCompatActivity activity;

    private CustomerProjectFilterBean.ResultValueBean filterBean;

    /** 参考的view */
    private View anchorView;
    /** 点的是哪个view */
    private int clickedId;

    /** 选择省份,下面以此类推 */
    private SelectListSingleProvincePop provincePop;
    /**
     * Each sub-popup is built once in initView and gets its selection listener in initListeners.
     */
    private SelectListSingleCityPop cityPop;
    private SelectListSingleAreaPop areaPop;

    /**
     * 省、市、区县列表
     */
    private List<CityFilterBean.ResultValueBean> provinceList = new ArrayList<>();
    /**
     * Refilled from the chosen province or city each time its picker opens, so they always hold
     * children of the current parent.
     */
    private List<CityFilterBean.ResultValueBean.CityBean> cityList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList = new ArrayList<>();

    private TextView areaText;
    private TextView provinceText;
    private TextView cityText;

    /**
     * -1 means nothing is chosen. The city tap checks provinceIndex and the area tap checks
     * cityIndex. Because a province change resets cityIndex to -1, a set cityIndex always comes
     * with a set provinceIndex.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;


    public NetSettlementChooseNetFilterPop(Context context) {
        this(context, null);
    }

    @Override
    public void onClick(View v) {

        clickedId = v.getId();

        switch (v.getId()) {
            case R.id.confirm_tv: // 确定
                // 按已选择的省、市、区县拼接地区
                if (!TextUtils.isEmpty(postBean.getProvince())) {

                    // The three checks run in order, and each longer match overwrites the last.
                    // With province "P", city "C" and no area, the result is "P", then "P-C",
                    // which stays.
                    postBean.setArea(postBean.getProvince());
                    secondPostBean.setArea(postBean.getProvince());

                }
                if (!TextUtils.isEmpty(postBean.getProvince()) && !TextUtils.isEmpty(postBean.getCity())) {

                    postBean.setArea(postBean.getProvince() + "-" + postBean.getCity());
                    secondPostBean.setArea(postBean.getProvince() + "-" + postBean.getCity());

                }
                if (!TextUtils.isEmpty(postBean.getProvince())
                        && !TextUtils.isEmpty(postBean.getCity())
                        && !TextUtils.isEmpty(postBean.getCity_area())) {

                    postBean.setArea(postBean.getProvince() + "-" + postBean.getCity() + "-" + postBean.getCity_area());
                    secondPostBean.setArea(postBean.getProvince() + "-" + postBean.getCity() + "-" + postBean.getCity_area());

                }
                if (TextUtils.isEmpty(postBean.getProvince()) && TextUtils.isEmpty(postBean.getCity())
                        && TextUtils.isEmpty(postBean.getCity_area())) {

                    // With nothing chosen, postBean gets null while secondPostBean gets an empty
                    // string.
                    postBean.setArea(null);
                    secondPostBean.setArea("");

                }
                // Logs the outgoing bean as JSON through Gson just before it is submitted.
                LogUtils.log("TAG","shaiXuan:" + new Gson().toJson(postBean));

                if (submitListener != null) {
                    submitListener.onSubmit(postBean, secondPostBean);
                } else {
                    // Confirm fails hard if no submit listener was set.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;

            case R.id.reset_tv:
                resetFilter(filterBean);
                break;

            case R.id.province_text_ll:
                /**
                 * 选择省份
                 */

                if (anchorView != null) {
                    // The whole province list is passed on every open, and unlike the city and
                    // area pickers no current index is given.
                    provincePop.setData(provinceList, "选择省份");
                    provincePop.toggleAtView(anchorView);
                }
                break;
            case R.id.city_text_ll:
                /**
                 * 选择城市
                 */
                if (provinceIndex == -1) {

                    // A toast asks for a province first, and the method returns before cityList is
                    // touched.
                    CommonUtil.showGlobalToast("请选择省");

                    return;
                }
                cityList.clear();
                // Copies the chosen province's cities into the shared list the city picker shows.
                cityList.addAll(provinceList.get(provinceIndex).getCity());

                if (anchorView != null) {
                    cityPop.setData(cityList, "选择城市", cityIndex);
                    cityPop.toggle(anchorView);
                }
                break;

            case R.id.area_text_ll:
                /**
                 * 选择城区
                 */

                if (cityIndex == -1) {

                    CommonUtil.showGlobalToast("请选择市");

                    return;
                }
                areaList.clear();
                // provinceIndex is valid here because cityIndex is only set once a province has
                // been chosen.
                areaList.addAll(provinceList.get(provinceIndex).getCity().get(cityIndex).getArea());

                if (anchorView != null) {
                    areaPop.setData(areaList, "选择区县", areaIndex);
                    areaPop.toggle(anchorView);
                }
                break;

        }
    }

    public NetSettlementChooseNetFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * 拿到省份列表，开始装载
     *
     * @param bean bean
     */
    private void loadProvinces(CustomerProjectFilterBean.ResultValueBean bean) {
        // Cleared first so a repeated setFilterBean or reset replaces the provinces instead of
        // adding to them.
        provinceList.clear();
        provinceList.addAll(bean.getProvinceList());
    }

    /**
     * 筛选提交点击监听事件
     */
    private OnSubmitClickListener submitListener;

    /**
     * 设置 确定按钮 监听事件
     *
     * @param listener 处理事件
     */
    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

    /**
     * 拿到服务点筛选数据,设置筛选数据
     *
     * @param filterBean bean
     */
    public void setFilterBean(CustomerProjectFilterBean.ResultValueBean filterBean) {
        // Kept so the reset button can pass it to resetFilter. Until this runs, provinceList is
        // empty and the province picker has nothing to show.
        this.filterBean = filterBean;

        loadProvinces(filterBean);
    }

    public NetSettlementChooseNetFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        activity = (AppCompatActivity) context;
        // The popup fills the whole window, so this translucent colour is the backdrop around the
        // filter panel.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_right_in);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_settlement_choose_net_filter, null);

        areaText = contentView.findViewById(R.id.area_text_tv);
        // The province label uses the work_place_text_tv view.
        provinceText = contentView.findViewById(R.id.work_place_text_tv);
        cityText = contentView.findViewById(R.id.city_text_tv);

        TextView resetTv = contentView.findViewById(R.id.reset_tv);
        TextView confirmTv = contentView.findViewById(R.id.confirm_tv);

        contentView.findViewById(R.id.area_text_ll).setOnClickListener(this);
        contentView.findViewById(R.id.province_text_ll).setOnClickListener(this);
        contentView.findViewById(R.id.city_text_ll).setOnClickListener(this);

        resetTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);

        provincePop = new SelectListSingleProvincePop(context);
        cityPop = new SelectListSingleCityPop(context);
        areaPop = new SelectListSingleAreaPop(context);

        setContentView(contentView);
        // Must come after the three sub-popups are built, since it registers listeners on them.
        initListeners();

        // Touches on the root view that no child consumes close the popup. Returning false leaves
        // the event unconsumed.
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

    private void initListeners() {
        /**
         * 选择省份
         */
        provincePop.setOnSelectListener(new SelectListSingleProvincePop.OnSelectLsitener() {
            @Override
            public void onProvinceSelected(String id, String name, int index) {
                // An empty id is the "all" entry and clears every level. Otherwise the new
                // province is stored, and its city and area choices are reset.
                if (!TextUtils.isEmpty(id)) {

                    postBean.setProvince(name);
                    provinceText.setText(name);
                    provinceIndex = index;

                    // Unticks every city of the newly chosen province, so no earlier city tick
                    // stays marked when the city picker opens.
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

                    // provinceIndex goes back to -1 here, so the city tap shows its toast until a
                    // province is chosen again.
                    provinceIndex = -1;
                    provinceText.setText("全部");

                }

                if (provincePop != null && provincePop.isShowing()) {
                    provincePop.dismiss();
                }


            }
        });

        /**
         * 选择城市
         */
        cityPop.setSelectListener(new SelectListSingleCityPop.OnSelectLsitener() {
            @Override
            public void onSelected(String id, String name, int index) {
                if (!TextUtils.isEmpty(id)) {

                    postBean.setCity(name);
                    cityText.setText(name);
                    cityIndex = index;

                    // Unticks the areas of the newly chosen city, using provinceIndex, which is
                    // valid because the city picker only opens once a province is chosen.
                    for (int i = 0; i < provinceList.get(provinceIndex).getCity().get(cityIndex).getArea().size(); i++) {
                        provinceList.get(provinceIndex)
                                .getCity().get(cityIndex)
                                .getArea().get(i)
                                .setChecked(false);
                    }

                    postBean.setCity_area(null);
                    areaText.setText("全部");
                    areaIndex = -1;

                } else {

                    // Choosing "all" cities also drops the area, because an area only makes sense
                    // inside a chosen city.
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

        /**
         * 选择地区
         */
        areaPop.setSelectListener(new SelectListSingleAreaPop.OnSelectLsitener() {
            @Override
            public void onSelected(String id, String name, int index) {
                // Area is the last level, so a pick only sets or clears the area name and index.
                if (!TextUtils.isEmpty(id)) {
                    postBean.setCity_area(name);
                    areaText.setText(name);
                    areaIndex = index;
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
     * The anchor is saved for the sub-pickers, and a call while the popup is showing closes it
     * instead.
     */
    public void toggleShowAt(View anchor) {
        anchorView = anchor;
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * params carries the province, city and area names plus the joined area string. Within this
     * class, params2 only gets the area string.
     */
    public interface OnSubmitClickListener {
        /**
         * 确定按钮点击事件
         */
        void onSubmit(CustomerContactFilterPostBean params, CustomerContactFilterPostBean params2);
    }


    /**
     * 重置
     */
    public void resetFilter(CustomerProjectFilterBean.ResultValueBean bean) {

        // Resetting the indices to -1 makes the city and area taps ask for a parent choice again.
        provinceIndex = -1;
        cityIndex = -1;
        areaIndex = -1;

        areaText.setText("全部");
        provinceText.setText("全部");
        cityText.setText("全部");
        // Provinces are unticked, so none stays picked.
        for (int i = 0; i < bean.getProvinceList().size(); i++) {
            bean.getProvinceList().get(i).setChecked(false);
        }

        // Reloads the province list from the same bean after its entries are unticked.
        loadProvinces(bean);
        // New beans drop the province, city, area and joined area values. A listener holding the
        // old instances keeps the old values.
        postBean = null;
        secondPostBean = null;
        postBean = new CustomerContactFilterPostBean();
        secondPostBean = new CustomerContactFilterPostBean();
    }


}
