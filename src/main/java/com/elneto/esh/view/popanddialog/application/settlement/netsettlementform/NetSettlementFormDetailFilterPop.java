/*
 * Full-screen popup that collects two filters for a settlement form detail list. Service
 * categories are chosen in an embedded SelectItemNormal, and product categories in a separate
 * SelectCategoryMultiPopWindow. setResultValue supplies the option lists and must run before
 * reset. Each selection updates two beans: postFilter gets ids and postFilterCopy gets names for
 * display. Submit hands both beans and the selected product categories to the listener. Reset
 * unchecks the service categories, clears the remembered names, rebinds the options and replaces
 * both beans.
 */
package com.elneto.esh.view.popanddialog.application.settlement.netsettlementform;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailFilterBean;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.SelectItemNormal;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络结算表单明细筛选器
 */

public class NetSettlementFormDetailFilterPop extends PopupWindow implements View.OnClickListener {

    private AppCompatActivity activity;
    private int clickedViewId;
    private OnSubmitClickListener submitListener;
    /**
     * Fresh instances are created on reset, so beans already passed to the listener keep their
     * values.
     */
    private NetSettlementFormDetailFilterPostBean postFilter = new NetSettlementFormDetailFilterPostBean();
    private NetSettlementFormDetailFilterPostBean postFilterCopy = new NetSettlementFormDetailFilterPostBean();
    /**
     * Last bean given to setResultValue; reset unchecks its service categories, so it must be set
     * before reset runs.
     */
    private NetSettlementFormDetailFilterBean.ResultValueBean resultBean;

    private SelectItemNormal serviceCategorySelector;//服务分类
    //多选相关属性
    private TextView categoryText;
    /**
     * Set by togglePopup; until then, taps on the product category row do nothing.
     */
    private View anchorView;//锚点view
    private SelectCategoryMultiPopWindow categoryPopup;
    /**
     * Names of the checked service categories, fed back into the selector by bindResult so a
     * rebind keeps the visible selection.
     */
    private List<String> selectedServiceNames = new ArrayList<>();

    /**
     * bindResult fills this with the bean's full product category list; after a selection the
     * listener points it at the same list object as selectedProductCategories, so clearing one
     * then clears the other.
     */
    private List<BaseFilter> productCategories = new ArrayList<>();//产品分类 多选
    private List<BaseFilter> selectedProductCategories = new ArrayList<>();//产品分类---已选择的

    public NetSettlementFormDetailFilterPop(Context context) {
        this(context, null);
    }

    public NetSettlementFormDetailFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetSettlementFormDetailFilterPop(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopFromBottomAnim);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_net_settlement_form_detail_filter, null);
        serviceCategorySelector = view.findViewById(R.id.select_item_normal);

        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        view.findViewById(R.id.layout_category).setOnClickListener(this);//产品分类
        // Created once here and reused, so its state carries over between openings.
        categoryPopup = new SelectCategoryMultiPopWindow(context);
        categoryText = view.findViewById(R.id.tv_category);//产品分类结果

        setContentView(view);
        bindListeners();
        // A touch reaching the root view outside any clickable child dismisses the popup;
        // returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (NetSettlementFormDetailFilterPop.this.isShowing()) {
                    NetSettlementFormDetailFilterPop.this.dismiss();
                }
                return false;
            }
        });
    }

    private void bindListeners() {
        serviceCategorySelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int type, List<String> selectedNames) {
                //实时更新已选择的结果，保证界面刷新后不会丢失已选择的结果
                selectedServiceNames.clear();
                // After the clear this leaves the list equal to selectedNames: containsAll is
                // false for any non-empty selection, and an empty selection adds nothing.
                if (!selectedServiceNames.containsAll(selectedNames)) {
                    selectedServiceNames.addAll(selectedNames);
                }

                //传给接口
                postFilter.setServicecategorylist(selectedIds);

                //传给界面展示，因为展示的时候不需要id了，所以这里传名称
                postFilterCopy.setServicecategorylist(selectedNames);
            }
        });

        categoryPopup.setOnCategorySelectListener(new SelectCategoryMultiPopWindow.OnCategorySelectLsitener() {
            @Override
            public void onSelected(List<BaseFilter> categoryList, List<BaseFilter> productNameList) {
                // Both fields now reference the list the popup passed, which is also what submit
                // hands to the listener.
                selectedProductCategories = categoryList;
                productCategories = categoryList;
                // No selection shows 全部 and sets both product lists to null rather than to an
                // empty list.
                if (categoryList == null || categoryList.size() == 0) {
                    categoryText.setText("全部");
                    postFilter.setProductcategorylist(null);
                    postFilterCopy.setProductcategorylist(null);
                } else {
                    List<String> selectedIds = new ArrayList<>();
                    List<String> selectedNames = new ArrayList<>();
                    //名称之间以","隔开
                    StringBuilder stringBuilder = new StringBuilder();
                    // The label text is built from productNameList; for example, names A and B
                    // become "A,B", with no trailing comma because a comma is only appended before
                    // the last index.
                    for (int i = 0; i < productNameList.size(); i++) {//产品名称
                        selectedNames.add(categoryList.get(i).getName());//传给界面展示，因为展示的时候不需要id了，所以这里传名称
                        stringBuilder.append(productNameList.get(i).getName());
                        if (i < productNameList.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    // Ids come from categoryList, one per selected category, in the order the
                    // popup supplied.
                    for (int i = 0; i < categoryList.size(); i++) {//产品分类
                        selectedIds.add(categoryList.get(i).getID());//传给接口
                    }

                    categoryText.setText(stringBuilder.toString());
                    postFilterCopy.setProductcategorylist(selectedNames);
                    postFilter.setProductcategorylist(selectedIds);
                }
            }
        });

    }

    public void setResultValue(NetSettlementFormDetailFilterBean.ResultValueBean valueBean) {
        resultBean = valueBean;
        bindResult(valueBean);
    }

    /**
     * Expects non-null product and service category lists; the service selector is given the
     * remembered names so its checked items survive the rebind.
     */
    private void bindResult(NetSettlementFormDetailFilterBean.ResultValueBean valueBean) {
        productCategories.clear();
        productCategories.addAll(valueBean.getProductCategoryList());
        serviceCategorySelector.setData(valueBean.getServiceCategoryList());
        serviceCategorySelector.setAllNames(selectedServiceNames);
    }

    /**
     * Remembers the anchor for the product category popup, then shows this popup at the bottom of
     * the window or dismisses it.
     */
    public void togglePopup(View anchor) {
        anchorView = anchor;
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        clickedViewId = v.getId();

        switch (v.getId()) {
            case R.id.layout_category://产品分类
                //弹出或处理点击
                if (anchorView != null) {
                    // The current productCategories list is pushed to the popup before each toggle
                    // so it can mark earlier choices.
                    categoryPopup.setSelectedItems(productCategories);
                    categoryPopup.toggle(anchorView);
                }
                break;

            case R.id.tv_reset:
                // Resets against the bean from the last setResultValue call.
                reset(resultBean);
                break;

            case R.id.tv_submit:
                if (submitListener != null) {
                    submitListener.onSubmitClick(postFilter, postFilterCopy, selectedProductCategories);
                } else {
                    throw new IllegalStateException("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    public void reset(NetSettlementFormDetailFilterBean.ResultValueBean valueBean) {
        //清空清空数据
        for (int i = 0; i < resultBean.getServiceCategoryList().size(); i++) {
            resultBean.getServiceCategoryList().get(i).setChecked(false);
        }
        categoryText.setText("全部");
        productCategories.clear();
        selectedServiceNames.clear();
        serviceCategorySelector.clearNames();
        bindResult(valueBean);

        // Replacing the beans rather than clearing them leaves any beans already submitted
        // untouched.
        postFilter = null;
        postFilterCopy = null;
        postFilter = new NetSettlementFormDetailFilterPostBean();
        postFilterCopy = new NetSettlementFormDetailFilterPostBean();
    }

    /**
     * filterBean carries ids, filterCacheBean carries display names, and productCategoryList holds
     * the BaseFilter items chosen last.
     */
    public interface OnSubmitClickListener {
        void onSubmitClick(NetSettlementFormDetailFilterPostBean filterBean,
               NetSettlementFormDetailFilterPostBean filterCacheBean,
               List<BaseFilter> productCategoryList);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
    }

}
