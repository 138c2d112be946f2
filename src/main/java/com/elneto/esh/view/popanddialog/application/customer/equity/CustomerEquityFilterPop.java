/*
 * A full-screen popup that collects customer-equity filter criteria into two
 * CustomerEquityFilterPostBean objects and passes both to a listener on submit. The criteria are
 * end and create date ranges, count and used-count ranges, and a customer choice. Both beans get
 * the same values, except the customer list: filterPost holds the selected ids and filterPostCopy
 * holds their names. All four date fields share one picker flow: onClick records clickedViewId,
 * and onDateChanged2 reads it to decide which label and bean properties get the formatted date.
 * setServicePlanFilter must run before reset, because reset walks servicePlanFilter's plan state
 * list.
 */
package com.elneto.esh.view.popanddialog.application.customer.equity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.customer.equity.CustomerEquityFilterPostBean;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanFilterBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.popanddialog.common.SelectListSinglePullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerEquityFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
  /**
   * Both beans are replaced by new instances in reset, so a listener holding the earlier objects
   * keeps the values they had before the reset.
   */
  private CustomerEquityFilterPostBean filterPost = new CustomerEquityFilterPostBean();
  private CustomerEquityFilterPostBean filterPostCopy = new CustomerEquityFilterPostBean();
  private ServicePlanFilterBean.ResultValueBean servicePlanFilter;
  private TextView endTimeStartView, endTimeEndView, createTimeStartView, createTimeEndView,customerNameView;
  private EditText countStartEdit, countEndEdit, usedCountStartEdit, usedCountEndEdit;
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  private AppCompatActivity activity;
  private View anchorView;
  private OnSubmitClickListener submitListener;
  /**
   * Holds the id of the last clicked view; onDateChanged2 routes the picked date by this value, so
   * the date lands in whichever date field was tapped last.
   */
  private int clickedViewId;
  private  SelectListSinglePullPop customerListPop;

  public CustomerEquityFilterPop(Context context) {
    this(context, null);
  }

  public CustomerEquityFilterPop(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  private List<OrganizationPersonListBean.ResultValueBean> personList=new ArrayList<>();
  /**
   * The context is cast to AppCompatActivity, so any other Context throws ClassCastException here;
   * the activity is later needed for the date dialog and the customer list.
   */
  private void initView(Context context) {
    activity = (AppCompatActivity) context;
    // The alpha byte 0x77 makes the full-screen background partly transparent over the screen
    // behind it.
    setBackgroundDrawable(new ColorDrawable(0x77333333));
    setFocusable(true);
    setAnimationStyle(R.style.pop_window_anim);
    setOutsideTouchable(true);
    setTouchable(true);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    View root = LayoutInflater.from(context).inflate(R.layout.pop_customer_equity_filter, null);
    endTimeStartView = root.findViewById(R.id.tv_end_time_start);
    endTimeEndView = root.findViewById(R.id.tv_end_time_end);
    createTimeStartView = root.findViewById(R.id.tv_create_time_start);
    createTimeEndView = root.findViewById(R.id.tv_create_time_end);
    countStartEdit = root.findViewById(R.id.et_count_start);
    countEndEdit = root.findViewById(R.id.et_count_end);
    usedCountStartEdit = root.findViewById(R.id.et_used_count_start);
    usedCountEndEdit = root.findViewById(R.id.et_used_count_end);

    root.findViewById(R.id.tv_owner).setOnClickListener(this);
    customerNameView = root.findViewById(R.id.tv_customer_name);
    // The nested customer popup is created here, but its selection listener is wired in
    // initCustomerListPop once the content view is set.
    customerListPop = new SelectListSinglePullPop(context);

    endTimeStartView.setOnClickListener(this);
    endTimeEndView.setOnClickListener(this);
    createTimeStartView.setOnClickListener(this);
    createTimeEndView.setOnClickListener(this);
    root.findViewById(R.id.btn_reset).setOnClickListener(this);
    root.findViewById(R.id.btn_submit).setOnClickListener(this);
    setContentView(root);
    initCustomerListPop();
    // A touch that reaches the root view, such as on its empty area, closes the popup; returning
    // false lets the event continue to other handlers.
    root.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        if (isShowing()) {
          dismiss();
        }
        return false;
      }
    });
  }
  private void initCustomerListPop() {

    // Closes the customer list after every selection, whether it was cleared or set.
    customerListPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener() {
      @Override
      public void onSelected(List<String> selectedId, List<String>selectedname) {
        //专门给生成要参数的
        // An empty selection or an empty first id resets the label and clears the customer list
        // in both beans. A non-empty first id stores the ids for the query and the names for
        // display.
        if (selectedId.size()==0||TextUtils.isEmpty(selectedId.get(0))){
          customerNameView.setText("全部");
          filterPost.setSys_customerlist(null);
          filterPostCopy.setSys_customerlist(null);
        }else {
          filterPost.setSys_customerlist(selectedId);
          filterPostCopy.setSys_customerlist(selectedname);
          customerNameView.setText(selectedname.get(0));
        }

        if (customerListPop!=null&&customerListPop.isShowing()){
          customerListPop.dismiss();
        }
      }
    });
  }

  /**
   * Shows the popup at the bottom of the anchor's window, or hides it if it is already visible.
   * The anchor is stored for reuse when the customer list is opened.
   */
  public void toggle(View anchorView) {
    this.anchorView = anchorView;
    if (!isShowing()) {
      showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    } else {
      dismiss();
    }
  }

  private void updatePlanFilter(ServicePlanFilterBean.ResultValueBean filter) {


  }

  /**
   * Restores placeholder labels, clears the four count fields, unchecks every plan state and
   * resets the customer label. It then swaps in fresh beans, which also drops any picked dates and
   * customer selection. A null servicePlanFilter makes the loop throw NullPointerException.
   */
  public void reset(ServicePlanFilterBean.ResultValueBean filter) {
    endTimeStartView.setText("截止开始日期");
    endTimeEndView.setText("截止结束日期");
    createTimeStartView.setText("创建开始日期");
    createTimeEndView.setText("创建结束日期");
    countStartEdit.setText("");
    countEndEdit.setText("");
    usedCountStartEdit.setText("");
    usedCountEndEdit.setText("");
    personList.clear();
    for (int i=0;i<servicePlanFilter.getPlanStateList().size();i++){
      servicePlanFilter.getPlanStateList().get(i).setChecked(false);
    }
    customerNameView.setText("全部");
    updatePlanFilter(filter);
    filterPost=null;
    filterPostCopy=null;
    filterPost=new CustomerEquityFilterPostBean();
    filterPostCopy=new CustomerEquityFilterPostBean();
  }

  @Override
  public void onClick(View view) {
    // The id is stored before branching so the asynchronous date callback still knows which field
    // started the picker.
    clickedViewId = view.getId();
    switch (view.getId()) {

      case R.id.tv_owner:
        // The customer list opens only after toggle has set anchorView; until then, a tap here
        // does nothing.
        if (anchorView != null) {

          customerListPop.loadWithTitle(activity,"所属客户",false);
          customerListPop.toggle(anchorView);
        }
        break;
      case R.id.tv_end_time_start:
      case R.id.tv_end_time_end:
      case R.id.tv_create_time_start:
      case R.id.tv_create_time_end:
        showDatePicker();
        break;
      case R.id.btn_reset:
        // Resets against the filter given to setServicePlanFilter, not against a new one.
        reset(servicePlanFilter);
        break;
      case R.id.btn_submit:

        // Empty and non-empty inputs both end up as the field's text, for example "" or "5". The
        // values are not checked to be numbers or to form an ordered range.
        String countStart = countStartEdit.getText().toString();
        String countEnd = countEndEdit.getText().toString();
        if (TextUtils.isEmpty(countStart)) {
          filterPost.setSys_count_start("");
          filterPostCopy.setSys_count_start("");
        } else {
          filterPost.setSys_count_start(countStart);
          filterPostCopy.setSys_count_start(countStart);
        }
        if (TextUtils.isEmpty(countEnd)) {
          filterPost.setSys_count_end("");
          filterPostCopy.setSys_count_end("");
        } else {
          filterPost.setSys_count_end(countEnd);
          filterPostCopy.setSys_count_end(countEnd);

        }

        String usedCountStart = usedCountStartEdit.getText().toString();
        String usedCountEnd = usedCountEndEdit.getText().toString();

        if (TextUtils.isEmpty(usedCountStart)) {
          filterPost.setSys_usedcount_start("");
          filterPostCopy.setSys_usedcount_start("");
        } else {
          filterPost.setSys_usedcount_start(usedCountStart);
          filterPostCopy.setSys_usedcount_start(usedCountStart);

        }
        if (TextUtils.isEmpty(usedCountEnd)) {
          filterPost.setSys_usedcount_end("");
          filterPostCopy.setSys_usedcount_end("");
        } else {
          filterPost.setSys_usedcount_end(usedCountEnd);
          filterPostCopy.setSys_usedcount_end(usedCountEnd);

        }

        // Submitting does not dismiss the popup. Without a registered listener, the click throws
        // IllegalStateException instead of being ignored.
        if (submitListener != null) {
          submitListener.onSubmit(filterPost,filterPostCopy);
        } else {
          throw new IllegalStateException("must add a \"onSubmitClickListener\"");
        }
        break;
    }
  }

  /**
   * A new dialog is built on each tap, with this popup as its date listener.
   */
  private void showDatePicker() {
    DatePickerDialog dialog = new DatePickerDialog(activity);
    dialog.setOnDateChangeListener(this);
    dialog.setDisplayText(true, "请选择日期");
    dialog.show();
  }

  @Override
  public void onDateChanged2(Date date) {
    // Each pick updates the label and the same property in both beans. A click id outside the four
    // date views changes nothing.
    String dateString = dateFormat.format(date);
    switch (clickedViewId) {
      case R.id.tv_create_time_end:
        createTimeEndView.setText(dateString);
        filterPost.setSys_createtime_end(dateString);
        filterPostCopy.setSys_createtime_end(dateString);
        break;
      case R.id.tv_create_time_start:
        createTimeStartView.setText(dateString);
        filterPost.setSys_createtime_start(dateString);
        filterPostCopy.setSys_createtime_start(dateString);
        break;
      case R.id.tv_end_time_end:
        endTimeEndView.setText(dateString);
        filterPost.setSys_endtime_end(dateString);
        filterPostCopy.setSys_endtime_end(dateString);
        break;
      case R.id.tv_end_time_start:
        endTimeStartView.setText(dateString);
        filterPost.setSys_endtime_start(dateString);
        filterPostCopy.setSys_endtime_start(dateString);
        break;
    }

  }

  /**
   * Both shorter constructors delegate here, so initView runs once for every construction path.
   */
  public CustomerEquityFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public void setOnSubmitClickListener(OnSubmitClickListener listener) {
    submitListener = listener;
  }

  /**
   * Stores the filter that reset later unchecks.
   */
  public void setServicePlanFilter(ServicePlanFilterBean.ResultValueBean servicePlanFilter) {
    this.servicePlanFilter = servicePlanFilter;
    updatePlanFilter(servicePlanFilter);
  }

  /**
   * The listener receives the popup's live bean instances, so later date picks or selections in
   * the popup keep mutating them until reset replaces them.
   */
  public interface OnSubmitClickListener {
    void onSubmit(CustomerEquityFilterPostBean filterPost,CustomerEquityFilterPostBean filterPostCopy);
  }
}
