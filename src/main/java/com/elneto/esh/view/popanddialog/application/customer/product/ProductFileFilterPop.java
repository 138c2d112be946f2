/*
 * A full-screen filter panel for product records: the user picks a customer, a project, a
 * province, city and district, a category, products, three warranty multi-selects and several date
 * ranges. Each pick is written into two post beans. filterPost gets ids or values, and
 * filterPostCopy gets the matching display names. Confirming hands both beans to the
 * OnSubmitClickListener. setResultBean must run first to supply the option lists, and toggle must
 * run to record the anchor that every sub-popup opens against. The province, city and district
 * pickers cascade through provinceIndex, cityIndex and areaIndex, which index into provinceList,
 * and reset returns all of this state to its initial values.
 */
package com.elneto.esh.view.popanddialog.application.customer.product;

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
import com.elneto.esh.domain.application.product.product.ProductFileFilterBean;
import com.elneto.esh.domain.application.product.product.ProductFileFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectCategoryPopWindow;
import com.elneto.esh.view.popanddialog.common.SelectListSingleAreaPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleCityPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleProjectPullPop;
import com.elneto.esh.view.popanddialog.common.SelectListSingleProvincePop;
import com.elneto.esh.view.popanddialog.common.SelectListSinglePullPop;
import com.elneto.esh.view.popanddialog.common.SelectProductPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductFileFilterPop extends PopupWindow implements
        View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Set in initView by casting the constructor's context, so building this popup from any
     * context that is not an AppCompatActivity throws ClassCastException.
     */
    private AppCompatActivity activity;
    /**
     * Recorded only by toggle; while it is null, the sub-popup rows do nothing when clicked.
     */
    private View anchorView;
    /**
     * Id of the most recently clicked view, saved at the top of onClick; onDateChanged2 uses it to
     * decide which date field a picked date belongs to.
     */
    private int clickedViewId;
    private OnSubmitClickListener submitListener;
    /**
     * Kept so the reset button and reset itself can reach the option lists supplied in
     * setResultBean.
     */
    private ProductFileFilterBean.ResultValueBean resultBean;
    /**
     * Request values for the filter: ids for customers, projects, products, category and warranty
     * options, plus the date strings and the region names.
     */
    private ProductFileFilterPostBean filterPost = new ProductFileFilterPostBean();
    /**
     * Name-side twin of filterPost: the same fields, but holding display names where filterPost
     * holds ids, and the same strings for dates.
     */
    private ProductFileFilterPostBean filterPostCopy = new ProductFileFilterPostBean();


    /**
     * Receives the product options copied in applyFilterBean.
     */
    private List<BaseFilter> productList = new ArrayList<>();

    private TextView manufactureStartText, manufactureEndText,
            exFactoryStartText, exFactoryEndText, purchaseStartText, purchaseEndText, installStartText, installEndText,
            warrantyStartText, warrantyEndText, areaText, customerText, productText, categoryText, projectText, provinceText, cityText;
    private RelativeLayout cityLayout;
    private SelectItemNormal warrantyPeriodItem, warrantyTypeItem, guaranteedStateItem;


    /**
     * Formats picked dates as zero-padded year-month-day, the string written to both the label and
     * the two post beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * These three lists mirror the names currently picked in each warranty multi-select and are
     * handed to the items by setAllNames in applyFilterBean.
     */
    private List<String> warrantyPeriodNames = new ArrayList<>();
    private List<String> warrantyTypeNames = new ArrayList<>();
    private List<String> guaranteedStateNames = new ArrayList<>();
    /**
     * Cleared in reset.
     */
    private List<String> customerNames = new ArrayList<>();
    private List<String> projectNames = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();


    private List<BaseFilter> customerList = new ArrayList<>();
    /**
     * Province tree from the bean; each province holds its cities and each city its districts, and
     * the index fields below point into it.
     */
    private List<CityFilterBean.ResultValueBean> provinceList = new ArrayList<>();
    /**
     * cityList and areaList are rebuilt from provinceList each time their row is clicked, so they
     * always reflect the current province and city choice.
     */
    private List<CityFilterBean.ResultValueBean.CityBean> cityList = new ArrayList<>();
    private List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areaList = new ArrayList<>();

    private SelectListSinglePullPop customerPop;
    private SelectListSingleProjectPullPop projectPop;
    private SelectListSingleProvincePop provincePop;
    private SelectListSingleCityPop cityPop;
    private SelectListSingleAreaPop areaPop;
    private SelectCategoryPopWindow categoryPop;
    private SelectProductPopWindow productPop;

    /**
     * Category passed to the product picker; "0" is the starting value, restored by reset, and a
     * change to another id clears the product selection.
     */
    private String categoryId = "0";

    /**
     * -1 means nothing picked at that level; the city row refuses to open while provinceIndex is
     * -1, and the district row while cityIndex is -1.
     */
    private int provinceIndex = -1, cityIndex = -1, areaIndex = -1;

    /**
     * Delegates through the chain to the three-argument constructor, which does all setup.
     */
    public ProductFileFilterPop(Context context) {
        this(context, null);
    }

    public ProductFileFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Refills the product, customer and province lists in place (clear then addAll, so the same
     * list objects are kept) and pushes the three warranty option lists and their picked names
     * into the select items; bean must be non-null.
     */
    private void applyFilterBean(ProductFileFilterBean.ResultValueBean bean) {
        // 赋值产品
        productList.clear();
        productList.addAll(bean.getProductList());

        // 赋值客户
        customerList.clear();
        customerList.addAll(bean.getCustomerList());

        // 省市区
        provinceList.clear();
        provinceList.addAll(bean.getProvinceList());


        warrantyPeriodItem.setData(bean.getWarrantyPeriodList());
        warrantyTypeItem.setData(bean.getWarrantyTypeList());
        guaranteedStateItem.setData(bean.getGuaranteedStateList());

        warrantyPeriodItem.setAllNames(warrantyPeriodNames);
        warrantyTypeItem.setAllNames(warrantyTypeNames);
        guaranteedStateItem.setAllNames(guaranteedStateNames);
    }

    /**
     * All view lookup, listener wiring and sub-popup creation happens in initView, so every field
     * is ready as soon as construction returns.
     */
    public ProductFileFilterPop(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must be called before reset or the province row is used, since both read the lists stored
     * here.
     */
    public void setResultBean(ProductFileFilterBean.ResultValueBean bean) {
        resultBean = bean;
        applyFilterBean(bean);
    }

    /**
     * Inflates the layout, wires every clickable row and date label to onClick, creates the
     * sub-popups once for reuse, and then installs their result callbacks.
     */
    private void initView(final Context context) {
        activity = (AppCompatActivity) context;
        // 设置背景
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        //获得焦点
        setFocusable(true);
        //设置动画效果
        setAnimationStyle(R.style.AnimBottom);
        // 点击外部消失
        setOutsideTouchable(true);
        setTouchable(true); //设置PopupWindow可触摸
        // Match-parent width and height make the window cover the whole screen, so touches outside
        // the panel land on the root view.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置视图


        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_product_file_filter, null);
        cityLayout = (RelativeLayout) rootView.findViewById(R.id.rl_all_product_file_filter_four);
        warrantyPeriodItem = (SelectItemNormal) rootView.findViewById(R.id.si_product_file_filter_warranty_period);
        warrantyTypeItem = (SelectItemNormal) rootView.findViewById(R.id.si_product_file_filter_warranty_type);
        guaranteedStateItem = (SelectItemNormal) rootView.findViewById(R.id.si_product_file_filter_warranty_status);
        manufactureStartText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_manufacture_date_left);
        manufactureEndText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_manufacture_date_right);
        areaText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_area);
        customerText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_customer);
        productText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_product);
        categoryText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_category);
        projectText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_project);
        provinceText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_province);
        cityText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_city);
        exFactoryStartText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_ex_factory_date_left);
        exFactoryEndText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_ex_factory_date_right);
        purchaseStartText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_purchase_date_left);
        purchaseEndText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_purchase_date_right);
        installStartText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_install_date_left);
        installEndText = (TextView) rootView.findViewById(R.id.tv_product_file_filter_install_date_right);
        warrantyStartText = (TextView) rootView.findViewById(R.id.tv_customer_maintenance_job_filter_warranty_time_left);
        warrantyEndText = (TextView) rootView.findViewById(R.id.tv_customer_maintenance_job_filter_warranty_time_right);
        TextView resetText = (TextView) rootView.findViewById(R.id.tv_customer_maintenance_job_filter_left);
        TextView SureText = (TextView) rootView.findViewById(R.id.tv_customer_maintenance_job_filter_right);
        // These row containers open the selection sub-popups, while the date labels further down
        // are clickable on their own.
        rootView.findViewById(R.id.rl_all_product_file_filter_five).setOnClickListener(this);
        rootView.findViewById(R.id.rl_product_file_filter_five).setOnClickListener(this);
        rootView.findViewById(R.id.rl_product_file_filter_one).setOnClickListener(this);
        rootView.findViewById(R.id.rl_product_file_filter_three).setOnClickListener(this);
        rootView.findViewById(R.id.rl_product_file_filter_two).setOnClickListener(this);
        rootView.findViewById(R.id.rl_product_file_filter_nine).setOnClickListener(this);
        rootView.findViewById(R.id.rl_all_product_file_filter_four).setOnClickListener(this);

        manufactureStartText.setOnClickListener(this);
        manufactureEndText.setOnClickListener(this);
        exFactoryStartText.setOnClickListener(this);
        exFactoryEndText.setOnClickListener(this);
        purchaseStartText.setOnClickListener(this);
        purchaseEndText.setOnClickListener(this);
        installStartText.setOnClickListener(this);
        installEndText.setOnClickListener(this);
        warrantyStartText.setOnClickListener(this);
        warrantyEndText.setOnClickListener(this);
        resetText.setOnClickListener(this);
        SureText.setOnClickListener(this);


        // 创建各选择弹窗
        customerPop = new SelectListSinglePullPop(context);
        projectPop = new SelectListSingleProjectPullPop(context);
        provincePop = new SelectListSingleProvincePop(context);
        cityPop = new SelectListSingleCityPop(context);
        areaPop = new SelectListSingleAreaPop(context);
        categoryPop = new SelectCategoryPopWindow(context);
        productPop = new SelectProductPopWindow(context);

        setContentView(rootView);
        bindListeners();
        // A touch handed to the root view itself (one no child consumed) closes the panel;
        // returning false leaves the event unconsumed.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(isShowing()){
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Required before confirming, because the confirm branch of onClick throws when no listener is
     * set.
     */
    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Stored before the switch so that a date picked later in showDatePicker's dialog can be
        // routed to this view's field.
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.rl_product_file_filter_five:
                if (anchorView != null) {
                    // The customer list is reloaded with its title on every open.
                    customerPop.loadWithTitle(activity, "所属客户", false);
                    customerPop.toggle(anchorView);
                }
                break;
            case R.id.rl_product_file_filter_one:
                if (anchorView != null) {
                    projectPop.reloadWithTitle(activity, "所属项目", false);
                    projectPop.toggleAtView(anchorView);
                }
                break;
            case R.id.rl_product_file_filter_three:
                if (anchorView != null) {
                    // The full province list is passed on every open; the choice comes back
                    // through onProvinceSelected.
                    provincePop.setData(provinceList, "省份");
                    provincePop.toggleAtView(anchorView);
                }
                break;
            // City row: refuses with a toast until a province is picked, then rebuilds cityList
            // from that province and passes cityIndex so the current city is shown.
            case R.id.rl_all_product_file_filter_four:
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
            // District row: same gating on cityIndex; it reads provinceList at provinceIndex and
            // cityIndex, both set by the earlier callbacks.
            case R.id.rl_all_product_file_filter_five:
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
            case R.id.rl_product_file_filter_two:
                if (anchorView != null) {
                    categoryPop.showWithRootCategory(activity);
                    categoryPop.toggle(anchorView);
                }
                break;
            // Products are offered for the current categoryId, so choosing a category first
            // narrows this list.
            case R.id.rl_product_file_filter_nine:
                if (anchorView != null) {
                    productPop.setCategoryId(categoryId);
                    productPop.toggle(anchorView);
                }
                break;
            // Every date label opens the same picker; which field receives the result is decided
            // later in onDateChanged2 from clickedViewId.
            case R.id.tv_product_file_filter_ex_factory_date_left:
                showDatePicker();
                break;
            case R.id.tv_product_file_filter_ex_factory_date_right:
                showDatePicker();
                break;
            case R.id.tv_product_file_filter_purchase_date_left:
                showDatePicker();
                break;
            case R.id.tv_product_file_filter_purchase_date_right:
                showDatePicker();
                break;
            case R.id.tv_product_file_filter_manufacture_date_left:
                showDatePicker();
                break;
            case R.id.tv_product_file_filter_manufacture_date_right:
                showDatePicker();
                break;
            case R.id.tv_customer_maintenance_job_filter_left:
                // Resets against the stored bean, so setResultBean must already have been called.
                reset(resultBean);
                break;
            case R.id.tv_customer_maintenance_job_filter_right:

                // Builds the area string from the most specific filled levels; each later test
                // overwrites the earlier result, so province P, city C and district D give
                // "P-C-D", and P alone gives "P".
                if (!TextUtils.isEmpty(filterPost.getProvince())) {
                    filterPost.setArea(filterPost.getProvince());
                    filterPostCopy.setArea(filterPost.getProvince());
                }
                if (!TextUtils.isEmpty(filterPost.getProvince()) && !TextUtils.isEmpty(filterPost.getCity())) {
                    filterPost.setArea(filterPost.getProvince() + "-" + filterPost.getCity());
                    filterPostCopy.setArea(filterPost.getProvince() + "-" + filterPost.getCity());
                }
                if (!TextUtils.isEmpty(filterPost.getProvince()) && !TextUtils.isEmpty(filterPost.getCity()) && !TextUtils.isEmpty(filterPost.getCity_area())) {
                    filterPost.setArea(filterPost.getProvince() + "-" + filterPost.getCity() + "-" + filterPost.getCity_area());
                    filterPostCopy.setArea(filterPost.getProvince() + "-" + filterPost.getCity() + "-" + filterPost.getCity_area());
                }
                // With no region at all, filterPost gets a null area while filterPostCopy gets an
                // empty string.
                if (TextUtils.isEmpty(filterPost.getProvince()) && TextUtils.isEmpty(filterPost.getCity()) && TextUtils.isEmpty(filterPost.getCity_area())) {
                    filterPost.setArea(null);
                    filterPostCopy.setArea("");
                }

                // Both beans are passed as live objects; reset later replaces the fields with new
                // beans rather than clearing these.
                if (submitListener != null) {
                    submitListener.onSubmit(filterPost, filterPostCopy);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.tv_customer_maintenance_job_filter_warranty_time_left:
                showDatePicker();
                break;
            case R.id.tv_customer_maintenance_job_filter_warranty_time_right:
                showDatePicker();
                break;
            case R.id.tv_product_file_filter_install_date_left:
                showDatePicker();
                break;
            case R.id.tv_product_file_filter_install_date_right:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    /**
     * A new dialog is built per click, with this popup as its listener, so the picked date arrives
     * in onDateChanged2.
     */
    private void showDatePicker() {
        DatePickerDialog picker = new DatePickerDialog(activity);
        picker.setOnDateChangeListener(this);
        picker.setDisplayText(true, "请选择日期");
        picker.show();
    }

    /**
     * Installs the result callbacks of all sub-popups and select items; each one writes ids to
     * filterPost, names to filterPostCopy and updates the matching label.
     */
    private void bindListeners() {

        // 选择产品回调
        productPop.setOnProductSelectListener(new SelectProductPopWindow.OnProductSelectLsitener() {
            @Override
            public void onProductSelected(List<String> productIds, List<String> productNames) {
                filterPost.setProductlist(productIds);
                filterPostCopy.setProductlist(productNames);
                if (productNames != null && productNames.size() == 0) {
                    productText.setText("全部");
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < productNames.size(); i++) {
                        builder.append(productNames.get(i));
                        if (i < productNames.size() - 1) {
                            builder.append(",");
                        }
                    }
                    productText.setText(builder.toString());
                }
            }
        });

        // 选择分类回调
        categoryPop.setOnCategorySelectListener(new SelectCategoryPopWindow.OnCategorySelectLsitener() {
            @Override
            public void onCategorySelected(String categoryId, String categoryName) {
                if (!TextUtils.equals(ProductFileFilterPop.this.categoryId, categoryId)) {
                    ProductFileFilterPop.this.categoryId = categoryId;
                    productText.setText("全部");
                    if (filterPost.getProductlist() != null) {
                        filterPost.getProductlist().clear();
                    }
                    if (filterPostCopy.getProductlist() != null) {
                        filterPostCopy.getProductlist().clear();
                    }
                }
                categoryText.setText(categoryName);
                filterPost.setProcategoryid(categoryId);
                filterPostCopy.setProcategoryid(categoryName);

            }
        });

        // 选择 保修时长
        warrantyPeriodItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {

            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                // After clear(), containsAll is false exactly when selectedNames is non-empty, so the list
                // ends up holding the same elements as selectedNames. An empty selection leaves it empty.
                warrantyPeriodNames.clear();
                if (!warrantyPeriodNames.containsAll(selectedNames)) {
                    warrantyPeriodNames.addAll(selectedNames);
                }
                for (int i = 0; i < warrantyPeriodNames.size(); i++) {


                }
                filterPost.setWarrantyperiodlist(selectedIds);
                filterPostCopy.setWarrantyperiodlist(selectedNames);
            }
        });

        // 选择 保修类型
        warrantyTypeItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {

            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                warrantyTypeNames.clear();
                if (!warrantyTypeNames.containsAll(selectedNames)) {
                    warrantyTypeNames.addAll(selectedNames);
                }
                filterPost.setWarrantytypelist(selectedIds);
                filterPostCopy.setWarrantytypelist(selectedNames);
            }
        });

        // 选择 保修状态
        guaranteedStateItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {

            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                guaranteedStateNames.clear();
                if (!guaranteedStateNames.containsAll(selectedNames)) {
                    guaranteedStateNames.addAll(selectedNames);
                }
                filterPost.setGuaranteedstatelist(selectedIds);
                filterPostCopy.setGuaranteedstatelist(selectedNames);
            }
        });

        // 选择客户回调
        customerPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectIds, List<String> selectResultNames) {
                // An empty selection or a blank first id relabels to "全部" and clears both
                // customer lists. A non-empty first id stores the selection and labels it with the
                // first name.
                if (selectIds.size() == 0 || TextUtils.isEmpty(selectIds.get(0))) {
                    customerText.setText("全部");
                    filterPost.setCustomerlist(null);
                    filterPostCopy.setCustomerlist(null);
                } else {
                    filterPost.setCustomerlist(selectIds);
                    filterPostCopy.setCustomerlist(selectResultNames);
                    customerText.setText(selectResultNames.get(0));
                }
                // Each single-select callback closes its own list after a pick.
                if (null != customerPop && customerPop.isShowing()) {
                    customerPop.dismiss();
                }
            }
        });

        // 选择项目回调
        projectPop.setOnSelectListener(new SelectListSingleProjectPullPop.OnSelectLsitener() {
            @Override
            public void onProjectsSelected(List<String> selectIds, List<String> selectResultNames) {
                // Same two cases as the customer callback, applied to projects.
                if (selectIds.size() == 0 || TextUtils.isEmpty(selectIds.get(0))) {
                    projectText.setText("全部");
                    filterPost.setprojectlist(null);
                    filterPostCopy.setprojectlist(null);
                } else {
                    filterPost.setprojectlist(selectIds);
                    filterPostCopy.setprojectlist(selectResultNames);
                    projectText.setText(selectResultNames.get(0));
                }
                if (null != projectPop && projectPop.isShowing()) {
                    projectPop.dismiss();
                }
            }
        });


        // 选择省份回调
        provincePop.setOnSelectListener(new SelectListSingleProvincePop.OnSelectLsitener() {
            @Override
            public void onProvinceSelected(String province, String provinceResult, int position) {
                if (!TextUtils.isEmpty(province)) {
                    filterPost.setProvince(provinceResult);
                    provinceText.setText(provinceResult);
                    provinceIndex = position;
                    // Unticking the new province's cities makes the city list open with nothing
                    // marked, which matches cityIndex being set to -1 below.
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
                    filterPost.setArea(null);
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

        // 选择城市回调
        cityPop.setSelectListener(new SelectListSingleCityPop.OnSelectLsitener() {
            @Override
            public void onSelected(String city, String cityResult, int position) {
                if (!TextUtils.isEmpty(city)) {
                    filterPost.setCity(cityResult);
                    cityText.setText(cityResult);
                    cityIndex = position;
                    for (int i = 0; i < provinceList.get(provinceIndex).getCity().get(cityIndex).getArea().size(); i++) {
                        provinceList.get(provinceIndex).getCity().get(cityIndex).getArea().get(i).setChecked(false);
                    }
                    filterPost.setCity_area(null);
                    areaText.setText("全部");
                    areaIndex = -1;
                } else {
                    filterPost.setCity(null);
                    filterPost.setCity_area(null);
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

        // 选择区县回调
        areaPop.setSelectListener(new SelectListSingleAreaPop.OnSelectLsitener() {
            @Override
            public void onSelected(String city, String cityResult, int position) {
                if (!TextUtils.isEmpty(city)) {
                    filterPost.setCity_area(cityResult);
                    areaText.setText(cityResult);
                    areaIndex = position;
                } else {
                    filterPost.setCity_area(null);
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
     * Records the anchor on every call, because sub-popups open against it; shows at the bottom
     * when hidden and dismisses when showing.
     */
    public void toggle(View anchor) {
        this.anchorView = anchor;
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Returns every label to its placeholder and every index to -1, and sets categoryId back to
     * "0". It also unticks the option flags, empties the name lists, reapplies the bean and swaps
     * in fresh post beans.
     */
    public void reset(ProductFileFilterBean.ResultValueBean bean) {

        provinceIndex = -1;
        cityIndex = -1;
        areaIndex = -1;
        categoryId = "0";

        manufactureStartText.setText("开始日期");
        manufactureEndText.setText("结束日期");

        exFactoryStartText.setText("开始日期");
        exFactoryEndText.setText("结束日期");

        purchaseStartText.setText("开始日期");
        purchaseEndText.setText("结束日期");

        installStartText.setText("开始日期");
        installEndText.setText("结束日期");

        warrantyStartText.setText("开始日期");
        warrantyEndText.setText("结束日期");


        areaText.setText("全部");
        provinceText.setText("全部");
        cityText.setText("全部");
        customerText.setText("全部");
        projectText.setText("全部");
        categoryText.setText("全部");
        productText.setText("全部");


        // Unticking these flags makes each selection list reopen with nothing picked.
        for (int i = 0; i < resultBean.getProductList().size(); i++) {
            resultBean.getProductList().get(i).setChecked(false);
        }
        for (int i = 0; i < bean.getWarrantyPeriodList().size(); i++) {
            bean.getWarrantyPeriodList().get(i).setChecked(false);
        }


        for (int i = 0; i < bean.getGuaranteedStateList().size(); i++) {
            bean.getGuaranteedStateList().get(i).setChecked(false);
        }


        for (int i = 0; i < bean.getWarrantyTypeList().size(); i++) {
            bean.getWarrantyTypeList().get(i).setChecked(false);
        }
        // Provinces are unticked too, so none stays picked and a first touch picks one.
        for (int i = 0; i < bean.getProvinceList().size(); i++) {
            bean.getProvinceList().get(i).setChecked(false);
        }

        // Emptied before applyFilterBean below hands the warranty name lists back to the select
        // items.
        warrantyPeriodNames.clear();
        warrantyTypeNames.clear();
        guaranteedStateNames.clear();
        projectNames.clear();
        customerNames.clear();
        provinceNames.clear();

        warrantyPeriodItem.clearNames();
        warrantyTypeItem.clearNames();
        guaranteedStateItem.clearNames();

        // Reapplied after the flags and names are cleared, so the items receive the unticked
        // options and empty name lists.
        applyFilterBean(bean);

        // New instances mean beans passed to onSubmit earlier are no longer written by this popup.
        filterPost = null;
        filterPostCopy = null;
        filterPost = new ProductFileFilterPostBean();
        filterPostCopy = new ProductFileFilterPostBean();
    }


    /**
     * Formats the date and writes it to the label, filterPost and filterPostCopy chosen by
     * clickedViewId; for example, after a click on the purchase start label it sets
     * purchaseStartText and purchasedate1. The two warranty-time labels write the warranty-end
     * pair.
     */
    @Override
    public void onDateChanged2(Date date) {
        String selResult = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.tv_product_file_filter_ex_factory_date_left:
                exFactoryStartText.setText(selResult);
                filterPost.setexfactorydate1(selResult);
                filterPostCopy.setexfactorydate1(selResult);
                break;
            case R.id.tv_product_file_filter_ex_factory_date_right:
                exFactoryEndText.setText(selResult);
                filterPost.setexfactorydate2(selResult);
                filterPostCopy.setexfactorydate2(selResult);
                break;
            case R.id.tv_product_file_filter_purchase_date_left:
                purchaseStartText.setText(selResult);
                filterPost.setpurchasedate1(selResult);
                filterPostCopy.setpurchasedate1(selResult);
                break;
            case R.id.tv_product_file_filter_purchase_date_right:
                purchaseEndText.setText(selResult);
                filterPost.setpurchasedate2(selResult);
                filterPostCopy.setpurchasedate2(selResult);
                break;
            case R.id.tv_product_file_filter_manufacture_date_left:
                manufactureStartText.setText(selResult);
                filterPost.setmanufacturedate1(selResult);
                filterPostCopy.setmanufacturedate1(selResult);
                break;
            case R.id.tv_product_file_filter_manufacture_date_right:
                manufactureEndText.setText(selResult);
                filterPost.setmanufacturedate2(selResult);
                filterPostCopy.setmanufacturedate2(selResult);
                break;
            case R.id.tv_product_file_filter_install_date_left:
                installStartText.setText(selResult);
                filterPost.setInstallationdate1(selResult);
                filterPostCopy.setInstallationdate1(selResult);
                break;
            case R.id.tv_product_file_filter_install_date_right:
                installEndText.setText(selResult);
                filterPost.setInstallationdate2(selResult);
                filterPostCopy.setInstallationdate2(selResult);
                break;
            case R.id.tv_customer_maintenance_job_filter_warranty_time_left:
                warrantyStartText.setText(selResult);
                filterPost.setWarrantyend1(selResult);
                filterPostCopy.setWarrantyend1(selResult);
                break;
            case R.id.tv_customer_maintenance_job_filter_warranty_time_right:
                warrantyEndText.setText(selResult);
                filterPost.setWarrantyend2(selResult);
                filterPostCopy.setWarrantyend2(selResult);
                break;
            default:
                break;
        }
    }

    /**
     * Receives filterPost with ids and values and filterPostCopy with the matching display names.
     */
    public interface OnSubmitClickListener {
        void onSubmit(ProductFileFilterPostBean filterPost, ProductFileFilterPostBean filterPostCopy);
    }
}
