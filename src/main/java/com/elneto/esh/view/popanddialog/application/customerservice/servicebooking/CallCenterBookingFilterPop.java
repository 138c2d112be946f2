/*
 * Shows a full-screen popup filter for call-center bookings. The user picks channel, type, state,
 * customer, product category, product and a start and end date. Each pick is written into two
 * parallel beans: filterPost holds ids for the request, and displayPost holds names for showing
 * the chosen conditions. Child items and sub-popups report picks through listeners registered in
 * initListeners. onClick opens those popups or the date picker, and records the tapped id so
 * onDateChanged2 knows which date to fill. setResultValue must supply data before reset runs, and
 * a submit listener must be set before confirm is tapped.
 */
package com.elneto.esh.view.popanddialog.application.customerservice.servicebooking;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterBean;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.SelectItemNormal;
import com.elneto.esh.view.popanddialog.common.SelectCategoryPopWindow;
import com.elneto.esh.view.popanddialog.common.SelectListSinglePullPop;
import com.elneto.esh.view.popanddialog.common.SelectProductPopWindow;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CallCenterBookingFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

  /**
   * stateNames, channelNames and typeNames are the same list objects handed to their items by
   * bindData; the other name lists are only cleared in reset.
   */
  private List<String> stateNames = new ArrayList<String>();
  private List<String> productNames = new ArrayList<String>();
  private List<String> categoryNames = new ArrayList<String>();
  private List<String> customerNames = new ArrayList<String>();
  private List<String> pendingNames = new ArrayList<String>();
  private List<String> channelNames = new ArrayList<String>();
  private List<String> typeNames = new ArrayList<String>();
  private SelectItemNormal channelItem;
  private SelectItemNormal typeItem;
  private SelectItemNormal stateItem;
  private SelectListSinglePullPop customerPop;
  private static final String TAG = "TAG";
  private TextView startDateText, endDateText;
  private TextView productText;
  private TextView customerText;
  private TextView categoryText;
  private TextView otherText;
  private View stateAreaView;
  private AppCompatActivity activity;
  private OnSubmitClickListener submitListener;
  /**
   * Last data given to setResultValue; the reset button passes it to reset, which also reads its
   * type list directly, so it must be set first.
   */
  private CallCenterBookingFilterBean.ResultValueBean resultValue;
  private SelectProductPopWindow productPop;
  private SelectCategoryPopWindow categoryPop;
  /**
   * Set by toggleAtAnchor; the category, product and customer popups open only after it is
   * non-null.
   */
  private View anchorView;
  /**
   * reset swaps in a new bean, so a bean already handed to onSubmit keeps its values.
   */
  private CallCenterBookingFilterPostBean filterPost =
      new CallCenterBookingFilterPostBean(); // 用于接口请求
  private CallCenterBookingFilterPostBean displayPost =
      new CallCenterBookingFilterPostBean(); // 用于界面显示
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * Set at the start of every onClick; onDateChanged2 reads it to pick the start or end field.
   */
  private int lastClickedId;
  private List<BaseFilter> checkedFilters = new ArrayList<>();
  /**
   * Starts as "0" and returns to "0" in reset; it scopes the product popup and is compared with
   * each new category pick.
   */
  private String selectedCategoryId = "0";
  /**
   * True after a category pick that differs from the previous one, false when the same id is
   * picked again.
   */
  private boolean categoryChanged = false;

  /**
   * The two shorter constructors chain here, so every instance runs initView once.
   */
  public CallCenterBookingFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public CallCenterBookingFilterPop(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CallCenterBookingFilterPop(Context context) {
    this(context, null);
  }

  /**
   * GONE removes the state item and its area from layout instead of only hiding them.
   */
  public void setStateAreaVisible(boolean show) {
    if (show) {
      stateItem.setVisibility(View.VISIBLE);
      stateAreaView.setVisibility(View.VISIBLE);
    } else {
      stateItem.setVisibility(View.GONE);
      stateAreaView.setVisibility(View.GONE);
    }
  }

  /** 初始化视图 */
  private void initView(Context context) {
    // The context must be an AppCompatActivity or this cast throws; the activity is later used by
    // the date picker and the category and customer popups.
    activity = (AppCompatActivity) context;
    // The window fills the screen, so this translucent dark colour dims whatever lies behind the
    // panel.
    setBackgroundDrawable(new ColorDrawable(0x77333333)); // 设置PopupWindow的背景
    setFocusable(true); // 设置PopupWindow可以获得焦点
    setAnimationStyle(R.style.CommonPopWindow_InAnimOnly);
    // Together with setFocusable(true), this lets a touch outside the content dismiss the popup.
    setOutsideTouchable(true); // 设置PopupWindow外部可点击
    setTouchable(true); // 设置PopupWindow内部可点击
    setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    setHeight(WindowManager.LayoutParams.MATCH_PARENT);

    View view = LayoutInflater.from(context).inflate(R.layout.popuwindow_call_center_booking_shai_xuan, null);
    channelItem = (SelectItemNormal) view.findViewById(R.id.channel_item); //渠道
    stateItem = (SelectItemNormal) view.findViewById(R.id.state_item); //状态
    typeItem = (SelectItemNormal) view.findViewById(R.id.type_item); //类型

    startDateText = (TextView) view.findViewById(R.id.tvStartDate); //开始时间
    endDateText = (TextView) view.findViewById(R.id.tv_end_date); //结束时间
    productText = (TextView) view.findViewById(R.id.tv_product); //选择产品
    categoryText = (TextView) view.findViewById(R.id.tv_category); //选择产品类别
    otherText = (TextView) view.findViewById(R.id.tv_part);
    // Every sub-popup and item must exist before initListeners runs, because it registers a
    // listener on each one.
    customerPop = new SelectListSinglePullPop(context);
    customerText = (TextView) view.findViewById(R.id.tv_customer); //所属客户

    stateAreaView = view.findViewById(R.id.year_in_school);
    TextView tvReset = (TextView) view.findViewById(R.id.tvReset);
    TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);

    view.findViewById(R.id.ll_product).setOnClickListener(this);
    view.findViewById(R.id.ll_category).setOnClickListener(this);
    view.findViewById(R.id.ll_customer).setOnClickListener(this);
    startDateText.setOnClickListener(this);
    endDateText.setOnClickListener(this);
    tvReset.setOnClickListener(this);
    tvConfirm.setOnClickListener(this);

    productPop = new SelectProductPopWindow(context);
    categoryPop = new SelectCategoryPopWindow(context);

    setContentView(view);
    initListeners();

    // Any touch that reaches the root view itself dismisses the popup; returning false leaves the
    // event unconsumed.
    view.setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            if (isShowing()) {
              dismiss();
            }
            return false;
          }
        });
  }

  /** 初始化监听事件 */
  private void initListeners() {
    customerPop.setOnSelectListener(
        new SelectListSinglePullPop.OnSelectLsitener() {
          @Override
          public void onSelected(List<String> ids, List<String> names) {
            // An empty id list, or a list whose first id is empty (the 'all' entry), clears the
            // customer in both beans.
            if (ids.size() == 0 || TextUtils.isEmpty(ids.get(0))) {
              customerText.setText("全部");
              filterPost.setCustomerids(null);
              displayPost.setCustomerids(null);
            } else {
              // Ids go to the request bean and names to the display bean; only the first name is
              // shown in the text.
              filterPost.setCustomerids(ids);
              displayPost.setCustomerids(names);
              customerText.setText(names.get(0));
            }
            // Closes the customer list once a choice has been made.
            if (customerPop != null && customerPop.isShowing())
              customerPop.dismiss();
          }
        });
    channelItem.setOnSelectedResultListener(
        new SelectItemNormal.OnSelectedResultListener() {
          @Override
          public void onSelectedResult(
              List<String> selectedIds, int type, List<String> selectedNames) {
            // The name list is cleared first, so after this block it holds exactly selectedNames; for
            // example, ["a","b"] leaves channelNames as [a, b]. Each of these lists is the same
            // object handed to its item in bindData, so it is refilled in place.
            channelNames.clear();

            if (!channelNames.containsAll(selectedNames)) {
              channelNames.addAll(selectedNames);
            }

            filterPost.setChannel(selectedIds);
            displayPost.setChannel(selectedNames);
          }
        });

    typeItem.setOnSelectedResultListener(
        new SelectItemNormal.OnSelectedResultListener() {
          @Override
          public void onSelectedResult(
              List<String> selectedIds, int type, List<String> selectedNames) {
            // Type picks are stored as categoryids, which is a different field from the
            // procategoryid set by the category popup.
            typeNames.clear();

            if (!typeNames.containsAll(selectedNames)) {
              typeNames.addAll(selectedNames);
            }

            filterPost.setCategoryids(selectedIds);
            displayPost.setCategoryids(selectedNames);
          }
        });

    stateItem.setOnSelectedResultListener(
        new SelectItemNormal.OnSelectedResultListener() {
          @Override
          public void onSelectedResult(
              List<String> selectedIds, int type, List<String> selectedNames) {
            // Rebuilt in place like channelNames, so stateItem sees the new names through the list
            // bindData gave it.
            stateNames.clear();

            if (!stateNames.containsAll(selectedNames)) {
              stateNames.addAll(selectedNames);
            }

            for (int i = 0; i < stateNames.size(); i++) {
            }

            // State ids go to the request bean and state names to the display bean.
            filterPost.setState(selectedIds);
            displayPost.setState(selectedNames);
          }
        });

    productPop.setOnProductSelectListener(
        new SelectProductPopWindow.OnProductSelectLsitener() {
          @Override
          public void onProductSelected(List<String> ids, List<String> names) {
            // Ids are stored whatever the names hold, including an empty list.
            filterPost.setProductids(ids);

            // An empty name list shows 全部 and clears the display field; for names ["A","B"] the
            // text becomes "A,B".
            if (names != null && names.size() == 0) {
              productText.setText("全部");
              displayPost.setProductids(null);
            } else {
              StringBuilder stringBuilder = new StringBuilder();
              for (int i = 0; i < names.size(); i++) {
                stringBuilder.append(names.get(i));
                //display comma except the last one
                if (i < names.size() - 1) {
                  stringBuilder.append(",");
                }
              }

              displayPost.setProductids(names);
              productText.setText(stringBuilder.toString());
            }
          }
        });

    categoryPop.setOnCategorySelectListener(
        new SelectCategoryPopWindow.OnCategorySelectLsitener() {
          @Override
          public void onCategorySelected(String id, String name) {
            // 改变类目跟原本的类目不一样，则清空选择的产品内容
            if (TextUtils.equals(selectedCategoryId, id)) {
              categoryChanged = false;
            } else {
              selectedCategoryId = id;
              categoryChanged = true;
              productText.setText("全部");
              // The product id list is cleared in place, so the request bean keeps the same list
              // object, while the display field is set to null.
              if (filterPost.getProductids() != null)
                filterPost.getProductids().clear();
              displayPost.setProductids(null);
            }

            // The name is shown and stored for display; the id is stored for the request.
            categoryText.setText(name);
            // setCategory得到接口请求需要的数据
            filterPost.setProcategoryid(id);
            // 用于显示条件
            displayPost.setProcategoryid(name);
          }
        });
  }

  /** 开始时间与结束时间 */
  @Override
  public void onDateChanged2(Date date) {
    // The pattern yyyy-MM-dd gives a zero-padded year-month-day string, used for both fields
    // despite the variable name.
    String startDate = dateFormat.format(date);
    // Only the start and end ids fill anything; any other lastClickedId matches no case and leaves
    // both beans unchanged.
    switch (lastClickedId) {
      case R.id.tvStartDate:
        startDateText.setText(startDate);
        filterPost.setStartdate(startDate);
        displayPost.setStartdate(startDate);
        break;
      case R.id.tv_end_date:
        endDateText.setText(startDate);
        filterPost.setEnddate(startDate);
        displayPost.setEnddate(startDate);
        break;
    }
  }

  /** 点击事件 */
  @Override
  public void onClick(View v) {
    // Recorded before the switch so a later date callback knows which field was tapped.
    lastClickedId = v.getId();
    switch (v.getId()) {
      case R.id.ll_category:
        if (anchorView != null) {
          // Loads the root categories before toggling the category popup at the saved anchor.
          categoryPop.showWithRootCategory(activity);
          categoryPop.toggle(anchorView);
        }

        break;
      case R.id.ll_product:
        if (anchorView != null) {
          // The product popup receives the current category id, which is "0" until a category is
          // picked or after reset.
          productPop.setCategoryId(selectedCategoryId);
          productPop.toggle(anchorView);
        }

        break;
      case R.id.ll_customer:
        if (anchorView != null) {
          customerPop.loadWithTitle(activity, "所属客户", false);
          customerPop.toggle(anchorView);
        }

        break;
      case R.id.tvStartDate:
        showDatePicker();
        break;
      case R.id.tv_end_date:
        showDatePicker();
        break;
      // 其余的时间控件同样弹出日期选择
      case R.id.tv_appointEndTime:
        showDatePicker();
        break;
      case R.id.tv_appointStartTime:
        showDatePicker();
        break;
      case R.id.tv_closeEndTime:
        showDatePicker();
        break;
      case R.id.tv_closeStartTime:
        showDatePicker();
        break;
      case R.id.tv_finishEndTime:
        showDatePicker();
        break;
      case R.id.tv_finishStartTime:
        showDatePicker();
        break;
      case R.id.tvReset:
        reset(resultValue);
        break;
      case R.id.tvConfirm:
        // Logs the request bean as JSON before handing both beans to the listener.
        LogUtils.log(TAG, "shaiXuan:" + new Gson().toJson(filterPost));
        // With no listener set, tapping confirm throws IllegalStateException instead of
        // submitting.
        if (submitListener != null) {
          submitListener.onSubmit(filterPost, displayPost);
        } else {
          throw new IllegalStateException("must add a \"onSubmitClickListener\"");
        }
        break;
    }
  }

  /** 绑定筛选条件的数据 */
  private void bindData(CallCenterBookingFilterBean.ResultValueBean resultValue) {
    // Each item gets its options from the data and then the shared name list that its selection
    // listener refills.
    channelItem.setData(resultValue.getChannlList());
    stateItem.setData(resultValue.getStateList());
    typeItem.setData(resultValue.getTypeList());
    stateItem.setAllNames(stateNames);
    channelItem.setAllNames(channelNames);
    typeItem.setAllNames(typeNames);
  }

  /**
   * Stores the data for later resets and binds it to the channel, state and type items right away.
   */
  public void setResultValue(CallCenterBookingFilterBean.ResultValueBean resultValue) {
    this.resultValue = resultValue;
    bindData(resultValue);
  }

  private void showDatePicker() {
    // A new dialog is built on every tap, with this popup as its date listener.
    DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
    datePickerDialog.setOnDateChangeListener(this);
    datePickerDialog.setDisplayText(true, "请选择时间");
    datePickerDialog.show();
  }

  /** 在anchorView处显示，已显示时关闭 */
  public void toggleAtAnchor(View anchorView) {
    // The anchor is saved even when the call dismisses, so the sub-popups keep using the last
    // anchor given.
    this.anchorView = anchorView;
    if (!isShowing()) {
      // Shown at the bottom with no offset; since width and height are MATCH_PARENT, the content
      // covers the window.
      showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    } else {
      dismiss();
    }
  }

  public interface OnSubmitClickListener {
    void onSubmit(CallCenterBookingFilterPostBean filterPost, CallCenterBookingFilterPostBean displayPost);
  }

  public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
    this.submitListener = submitListener;
  }

  /**
   * Type flags are cleared on the stored resultValue and state and channel flags on data; the
   * reset button passes resultValue as data, so there both refer to the same object.
   */
  public void reset(CallCenterBookingFilterBean.ResultValueBean data) {
    selectedCategoryId = "0";

    for (int i = 0; i < resultValue.getTypeList().size(); i++) {
      resultValue.getTypeList().get(i).setChecked(false);
    }

    for (int i = 0; i < data.getStateList().size(); i++) {
      data.getStateList().get(i).setChecked(false);
    }

    for (int i = 0; i < data.getChannlList().size(); i++) {
      data.getChannlList().get(i).setChecked(false);
    }

    // Restores the placeholder texts shown before any choice.
    startDateText.setText("开始时间");
    endDateText.setText("结束时间");
    customerText.setText("全部");
    productText.setText("全部");
    otherText.setText("全部");

    // 选中类目重设
    categoryText.setText("全部");

    // Clearing these in place also empties the lists the items hold from bindData.
    stateNames.clear();
    productNames.clear();
    categoryNames.clear();
    pendingNames.clear();
    customerNames.clear();
    channelNames.clear();
    typeNames.clear();

    stateItem.clearNames();
    channelItem.clearNames();
    typeItem.clearNames();

    // Rebinding with the unchecked data redraws the items with nothing selected.
    bindData(data);

    filterPost = null;
    displayPost = null;

    // Fresh beans start empty, so the next confirm submits no conditions until new picks are made.
    filterPost = new CallCenterBookingFilterPostBean();
    displayPost = new CallCenterBookingFilterPostBean();
  }
}
