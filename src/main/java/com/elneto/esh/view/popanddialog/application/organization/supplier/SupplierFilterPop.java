/*
 * Shows a full-screen supplier filter sheet where the user picks supplier levels and a province,
 * city and district chain, then hands the choices to a listener on submit. setFilterData feeds the
 * level options and province tree, and toggleAnchor shows the sheet and stores the anchor that the
 * nested pick-lists need before they can open. Each pick-list callback writes into the shared
 * filterPost and the index fields, and clears the levels below it. The submit click joins the
 * chosen place names into one area string and passes filterPost and shadowPost to the
 * OnSubmitClickListener.
 */
package com.elneto.esh.view.popanddialog.application.organization.supplier;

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
import com.elneto.esh.domain.application.organization.supplier.SupplierFilterBean;
import com.elneto.esh.domain.application.organization.supplier.SupplierFilterPostBean;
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

/**
 * Bottom sheet for supplier filters, acting as its own click handler for the reset, submit and
 * three place rows.
 */
public class SupplierFilterPop extends PopupWindow implements View.OnClickListener {
    /**
     * Bean last given to setFilterData; reset reads its level and province lists, so it must be
     * set before the reset button is tapped.
     */
    private SupplierFilterBean.ResultValueBean resultValue;
    private AppCompatActivity activity;
    /**
     * Values sent to the listener: level ids plus province, city, district and the joined area
     * string.
     */
    private SupplierFilterPostBean filterPost = new SupplierFilterPostBean();
    /**
     * Companion to filterPost that holds level names instead of ids and the same joined area
     * string.
     */
    private SupplierFilterPostBean shadowPost = new SupplierFilterPostBean();
    private OnSubmitClickListener submitListener;// 提交数据
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int clickedId;
    private SelectItemNormal levelSelector;

    private TextView areaText;
    private TextView provinceText;
    private TextView cityText;
    private SelectListSingleProvincePop provincePop;
    private SelectListSingleCityPop cityPop;
    private SelectListSingleAreaPop areaPop;
    private SelectListSinglePullPop pullPop;
    private RelativeLayout cityLayout;
    /**
     * Province tree copied from the filter bean; cityList and areaList are refilled from it each
     * time their pick-list opens.
     */
    private List<CityFilterBean.ResultValueBean> provinceList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean> cityList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList = new ArrayList<>();
    /**
     * Positions of the current picks in their lists, with -1 meaning nothing chosen; city and
     * district rows refuse to open while the level above is -1.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int areaIndex = -1;
    /**
     * Set only by toggleAnchor; while it is null, tapping a place row does not open its pick-list.
     */
    private View anchorView;
    /**
     * Level names picked most recently, given back to the level selector whenever fillLevels
     * reloads it.
     */
    private List<String> levelNames = new ArrayList<>();

    public SupplierFilterPop(Context context) {
        this(context, null);
    }

    public SupplierFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Refills provinceList from resultValue's provinces and reloads the level options, keeping
     * levelNames as the selected names.
     */
    private void fillLevels(SupplierFilterBean.ResultValueBean resultValue) {
        provinceList.clear();
        provinceList.addAll(resultValue.getProvinceList()); //省份
        levelSelector.setData(resultValue.getLevelList());
        levelSelector.setAllNames(levelNames);
    }

    /**
     * All constructors end here, and initView casts the context to AppCompatActivity, so the sheet
     * must be built from such an activity.
     */
    public SupplierFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    public void setFilterData(SupplierFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        fillLevels(resultValue);
    }

    private void initView(final Context context) {
        activity = (AppCompatActivity) context;
        // 0x77333333 is ARGB, a partly transparent dark grey that dims the screen behind the
        // sheet.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.AnimationActionSheet);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The pick-lists are created once here and reused, so their selection state lasts between
        // openings of the sheet.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_supplier_filter, null);
        cityLayout = contentView.findViewById(R.id.rl_city_select_pop_supplierfilterlayout);
        areaText = contentView.findViewById(R.id.tv_list_filter02_item_dialog);
        provinceText = contentView.findViewById(R.id.tv_province_item_popsuppliersfilter);
        cityText = contentView.findViewById(R.id.tv_city_item_popsuppliersfilter);
        levelSelector = contentView.findViewById(R.id.normalselector_supplierlevel_popsuppliersfilter);

        TextView reset = contentView.findViewById(R.id.tv_filter_reset_item_dialog);
        TextView submit = contentView.findViewById(R.id.tv_filter_submit_item_dialog);

        contentView.findViewById(R.id.rl_area_select_pop_supplierfilterlayout).setOnClickListener(this);
        contentView.findViewById(R.id.rl_province_select_pop_supplierfilterlayout).setOnClickListener(this);
        contentView.findViewById(R.id.rl_city_select_pop_supplierfilterlayout).setOnClickListener(this);
        reset.setOnClickListener(this);
        submit.setOnClickListener(this);

        pullPop = new SelectListSinglePullPop(context);
        provincePop = new SelectListSingleProvincePop(context);
        cityPop = new SelectListSingleCityPop(context);
        areaPop = new SelectListSingleAreaPop(context);

        setContentView(contentView);
        setUpSelectors();
        // A touch that reaches the content view itself closes the sheet. Returning false lets the
        // event go on being handled.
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

    private void setUpSelectors() {
        levelSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // levelNames is replaced by the latest names on every selection, so fillLevels can
                // restore them when the sheet opens again.
                levelNames.clear();
                if (!levelNames.containsAll(selectedNames)) {
                    levelNames.addAll(selectedNames);
                }
                // filterPost carries the selected level ids, and shadowPost carries the names the
                // selector passes as selectedNames.
                filterPost.setLevelist(selectedIds);
                shadowPost.setLevelist(selectedNames);
            }
        });

        provincePop.setOnSelectListener(new SelectListSingleProvincePop.OnSelectLsitener() {
            @Override
            public void onProvinceSelected(String id, String name, int index) {
                // An empty id means the user chose the "all" entry, which clears the province and
                // everything under it.
                if (!TextUtils.isEmpty(id)) {
                    filterPost.setProvince(name);
                    provinceText.setText(name);
                    provinceIndex = index;
                    // Unticks every city of the new province so its city list opens with no old
                    // tick, then resets city and district to "全部" because they belonged to the
                    // previous province.
                    for (int i = 0; i < provinceList.get(provinceIndex).getCity().size(); i++) {
                        provinceList.get(provinceIndex).getCity().get(i).setChecked(false);
                    }
                    filterPost.setCity(null);
                    cityText.setText("全部");
                    cityIndex = -1;
                    filterPost.setCity_area(null);
                    areaText.setText("全部");
                    areaIndex = -1;
                } else {
                    filterPost.setProvince(null);
                    filterPost.setCity(null);
                    filterPost.setCity_area(null);
                    // Also clears the joined area string, which is only rebuilt on submit.
                    filterPost.setArea(null);
                    cityText.setText("全部");
                    cityIndex = -1;
                    areaText.setText("全部");
                    areaIndex = -1;
                    provinceIndex = -1;
                    provinceText.setText("全部");
                }
                // Closes the province list once a choice is made, whichever branch ran.
                if (provincePop != null && provincePop.isShowing()) {
                    provincePop.dismiss();
                }
            }
        });
        cityPop.setSelectListener(new SelectListSingleCityPop.OnSelectLsitener() {
            @Override
            public void onSelected(String id, String name, int index) {
                if (!TextUtils.isEmpty(id)) {
                    filterPost.setCity(name);
                    cityText.setText(name);
                    cityIndex = index;
                    // Needs provinceIndex to be set. The city row only opens when it is, so the
                    // new city's districts can be unticked here by index.
                    for (int i = 0; i < provinceList.get(provinceIndex).getCity().get(cityIndex).getArea().size(); i++) {
                        provinceList.get(provinceIndex).getCity().get(cityIndex).getArea().get(i).setChecked(false);
                    }
                    filterPost.setCity_area(null);
                    areaText.setText("全部");
                    areaIndex = -1;
                } else {
                    // Choosing "all" cities also drops the district, since it only has meaning
                    // inside a city.
                    filterPost.setCity(null);
                    filterPost.setCity_area(null);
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
            public void onSelected(String id, String name, int index) {
                // Leaf of the chain: only the district name and index change, nothing below needs
                // clearing.
                if (!TextUtils.isEmpty(id)) {
                    filterPost.setCity_area(name);
                    areaText.setText(name);
                    areaIndex = index;
                } else {
                    filterPost.setCity_area(null);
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
        // Stores the id of the tapped view in clickedId before acting on it.
        clickedId = view.getId();
        switch (view.getId()) {
            case R.id.tv_filter_reset_item_dialog:
                reset(resultValue);
                break;
            case R.id.tv_filter_submit_item_dialog:
                // These three checks run in order and each later match overwrites the area string.
                // For example, province A, city B and district C end as "A-B-C", and province A
                // alone ends as "A".
                if (!TextUtils.isEmpty(filterPost.getProvince())) {
                    filterPost.setArea(filterPost.getProvince());
                    shadowPost.setArea(filterPost.getProvince());
                }
                if (!TextUtils.isEmpty(filterPost.getProvince()) && !TextUtils.isEmpty(filterPost.getCity())) {
                    filterPost.setArea(filterPost.getProvince() + "-" + filterPost.getCity());
                    shadowPost.setArea(filterPost.getProvince() + "-" + filterPost.getCity());
                }
                if (!TextUtils.isEmpty(filterPost.getProvince()) && !TextUtils.isEmpty(filterPost.getCity()) && !TextUtils.isEmpty(filterPost.getCity_area())) {
                    filterPost.setArea(filterPost.getProvince() + "-" + filterPost.getCity() + "-" + filterPost.getCity_area());
                    shadowPost.setArea(filterPost.getProvince() + "-" + filterPost.getCity() + "-" + filterPost.getCity_area());
                }
                // With no place chosen, filterPost gets a null area and shadowPost an empty
                // string.
                if (TextUtils.isEmpty(filterPost.getProvince()) && TextUtils.isEmpty(filterPost.getCity()) && TextUtils.isEmpty(filterPost.getCity_area())) {
                    filterPost.setArea(null);
                    shadowPost.setArea("");
                }
                // The same two objects reach the listener on each submit until reset replaces
                // them, so later picks also change objects the listener already holds.
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(filterPost));
                if (submitListener != null)
                    submitListener.onSubmit(filterPost, shadowPost);
                else {
                    // Submitting with no listener set is a hard error, so setOnSubmitClickListener
                    // must be called before the sheet is used.
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.rl_area_select_pop_supplierfilterlayout:
                // The district list is built from the chosen city. Without a city the user only
                // sees a toast and nothing opens.
                if (cityIndex == -1) {
                    CommonUtil.showGlobalToast("请选择市");
                    return;
                }
                areaList.clear();
                // Reads provinceList with both indices, which works because a city cannot be set
                // while provinceIndex is -1.
                areaList.addAll(provinceList.get(provinceIndex).getCity().get(cityIndex).getArea());
                if (anchorView != null) {
                    // Passes areaIndex so the list can mark the current district.
                    areaPop.setData(areaList, "区县", areaIndex);
                    areaPop.toggle(anchorView);
                }
                break;
            case R.id.rl_province_select_pop_supplierfilterlayout:
                if (anchorView != null) {
                    // The province list gets no index and opens with toggleAtView, unlike the city
                    // and district lists, which use toggle.
                    provincePop.setData(provinceList, "省份");
                    provincePop.toggleAtView(anchorView);
                }
                break;

            case R.id.rl_city_select_pop_supplierfilterlayout:
                // Cities depend on the province, so the row stays closed until one is picked.
                if (provinceIndex == -1) {
                    CommonUtil.showGlobalToast("请选择省");
                    return;
                }
                cityList.clear();
                cityList.addAll(provinceList.get(provinceIndex).getCity());
                if (anchorView != null) {
                    // Passes cityIndex so the list can mark the current city.
                    cityPop.setData(cityList, "城市", cityIndex);
                    cityPop.toggle(anchorView);
                }
                break;
        }
    }


    /**
     * Each call flips the sheet between shown at the bottom of the anchor's window and dismissed.
     * It also stores the anchor the pick-lists open against.
     */
    public void toggleAnchor(View anchor) {
        this.anchorView = anchor;
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Brings the sheet back to no filters: indices to -1, labels to "全部", ticks removed from the
     * bean, and the level selector refilled through fillLevels.
     */
    public void reset(SupplierFilterBean.ResultValueBean bean) {
        provinceIndex = -1;
        cityIndex = -1;
        areaIndex = -1;
        areaText.setText("全部");
        provinceText.setText("全部");
        cityText.setText("全部");
        // Levels and provinces are unticked and the kept names emptied, so nothing stays picked.
        for (int i = 0; i < bean.getLevelList().size(); i++) {
            // Ticks live in the bean objects, which the level selector and province list also use,
            // so clearing them here clears those views.
            bean.getLevelList().get(i).setChecked(false);
        }
        for (int i = 0; i < bean.getProvinceList().size(); i++) {
            bean.getProvinceList().get(i).setChecked(false);
        }
        levelNames.clear();
        levelSelector.clearNames();
        fillLevels(bean);
        filterPost = null;
        shadowPost = null;
        // New post objects replace the old ones, so objects already handed to onSubmit are not
        // changed by picks made after the reset.
        filterPost = new SupplierFilterPostBean();
        shadowPost = new SupplierFilterPostBean();
    }


    /**
     * 提交回调接口
     */
    public interface OnSubmitClickListener {
        /**
         * Receives the id-based filter and the name-based copy. Both are the pop's own fields, not
         * copies.
         */
        void onSubmit(SupplierFilterPostBean postData, SupplierFilterPostBean shadowPostData);
    }


}
