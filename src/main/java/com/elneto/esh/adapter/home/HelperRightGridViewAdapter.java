/*
 * Fills each grid cell with an icon and a caption for one ValueBean. The bean's key picks a mipmap
 * icon through a long chain of exact string comparisons, and the bean's value becomes the caption
 * text. The adapter keeps its own reference to the list it was built with and reads every cell
 * from it by position, so a position in valueList and a position in the grid are the same. A key
 * with no branch gets no icon at all, not a placeholder, but its caption is still shown.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HelperItemNewBean;

import java.util.List;

public class HelperRightGridViewAdapter  extends BaseCommonAdapter<HelperItemNewBean.ResultValueBean.ValueBean> {

    /**
     * getView reads cells only from this field, so the list held here decides what each position
     * shows.
     */
    private List<HelperItemNewBean.ResultValueBean.ValueBean> valueList;

    public HelperRightGridViewAdapter(Context context, List<HelperItemNewBean.ResultValueBean.ValueBean> valueList) {
        super(context, valueList);
        this.context = context;
        this.valueList = valueList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_helperlist_two, position);
        ImageView grilImage = viewHolder.findView(R.id.galleryImage);
        TextView grilText = viewHolder.findView(R.id.text);
        // Each branch calls equals on the string literal and passes the key as the argument, so a
        // null key matches nothing and falls through to the else branch instead of throwing.
        // Matching is exact and case-sensitive. Every literal in the chain is distinct, so branch
        // order does not change which icon a key gets; it only changes how many comparisons a key
        // needs before it is found.
        if ("HasBulletin".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_bulletin);
        } else if ("HasKnowledge".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_knowledge);
        } else if ("HasStatemented".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statemented);
        } else if ("HasAccessory".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_accessory);
        } else if ("HasEvaluate".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_evaluate);
        } else if ("HasCustomer".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer);
        } else if ("HasProduct".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_product);
        } else if ("HasApproval".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_approval);
        } else if ("HasStaffLocation".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_staff_location);
        } else if ("HasStaffTrack".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_staff_track);
        } else if ("HasNetworkAllocation".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_network_allocation);
        } else if ("HasAccessoryStock".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_accessory_stock);
        } else if ("HasNetWorkStock".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_network_stock);
        } else if ("HasStaffStock".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_staff_stock);
        } else if ("HasCustomerProject".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_project);
        } else if ("HasCustomerContract".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_contract);
        } else if ("HasCustomerReceivablesPlan".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_receivables_plan);
        } else if ("HasCustomerServicePlan".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_service_plan);
        } else if ("HasCustomerServiceReminder".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_service_reminder);
        } else if ("HasEnterStock".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_enter_stock);
        } else if ("HasExportStock".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_export_stock);
        } else if ("HasAllocateStockOrder".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_allocate_stock_order);
        } else if ("HasAuditStockOrder".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_audit_stock_order);
        } else if ("HasCustomerContact".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_contact);
        } else if ("HasStaffUseSummary".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_staff_use_summary);
        } else if ("HasStatementCharge".equals(valueList.get(position).getKey())) {
            // Each statement key and its Order counterpart are separate keys with separate icons.
            // For example, "HasStatementChargeOrder" never falls back to the "HasStatementCharge"
            // icon, because the comparison is not a prefix test.
            grilImage.setImageResource(R.mipmap.helper_statement_charge);
        } else if ("HasStatementChargeOrder".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statement_charge_order);
        } else if ("HasStatementNetwork".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statement_network);
        } else if ("HasStatementNetworkOrder".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statement_network_order);
        } else if ("HasStatementStaff".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statement_staff);
        } else if ("HasStatementStaffOrder".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statement_staff_order);
        } else if ("HasStatisticAccept".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statistic_accept);
        } else if ("HasStatisticProcess".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statistic_process);
        } else if ("HasStatisticTimeless".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statistic_timeless);
        } else if ("HasStatisticEvalution".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statistic_evaluation);
        } else if ("HasStatisticFault".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statistic_fault);
        } else if ("HasWorkOrderStatistic".equals(valueList.get(position).getKey())) {
            // The keys in this group put Statistic at the end, while the group above puts it after
            // Has. A key such as "HasStatisticWorkOrder" would therefore match neither group.
            grilImage.setImageResource(R.mipmap.helper_work_order_statistic);
        } else if ("HasPerformanceStatistic".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_performance_statistic);
        } else if ("HasAccessoryStatistic".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_accessory_statistic);
        } else if ("HasStatementStatistic".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_statement_statistic);
        } else if ("HasCustomerStatistic".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_statistic);
        } else if ("HasProductStatistic".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_product_statistic);
        } else if ("HasStaffStatistic".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_staff_statistic);
        } else if ("HasNetWorkStatistic".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_network_statistic);
        } else if ("HasServiceNetwork".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_service_network);
        } else if ("HasServiceSpace".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_service_space);
        } else if ("HasRoleManage".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_role_manage);
        } else if ("HasPersonManage".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_person_manage);
        } else if ("HasNetworkAddress".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_network_address);
        } else if ("HasCustomerSubscribe".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_subscribe);
        } else if ("HasCustomerMail".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_mail);
        } else if ("HasCustomerOrder".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_order);
        } else if ("HasFeedback".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_feedback);
        } else if ("HasSaledOrder".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_saled_order);
        } else if ("HasOrderDist".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_order_dist);
        } else if ("HasSaledDist".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_saled_dist);
        } else if ("HasCustomerFeeItem".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_fee_item);
        } else if ("HasDocument".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_document);
        } else if ("HasSupplier".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_supplier);
        } else if ("HasMyProject".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_my_project);
        } else if ("HasProject".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_project);
        } else if ("HasMyTask".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_my_task);
        } else if ("HasTask".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_task);
        } else if ("HasAccessoryPlan".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_accessory_plan);
        } else if ("HasWorkHour".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_work_hour);
        } else if ("HasCostManagement".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_cost_management);
        } else if ("HasQualitySecurity".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_quality_security);
        } else if ("HasProjectStatistic".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_project_statistic);
        } else if ("9999".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_9999);
        } else if ("HasMyCourse".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_my_course);
        } else if ("HasMyExam".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_my_exam);
        } else if ("HasMyTraining".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_my_training);
        } else if ("HasCertificate".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_certificate);
        } else if ("HasCustomerProductQRCode".equals(valueList.get(position).getKey())) {
            grilImage.setImageResource(R.mipmap.helper_customer_product_qrcode);
        } else {
            // Clearing the drawable matters because the cell may be a reused view. Without it, an
            // unknown key would keep the icon of whatever item the view showed last.
            grilImage.setImageDrawable(null);
        }
        // The caption is set for every key, including unmatched ones, so an unknown key still
        // shows its value text next to an empty icon.
        grilText.setText(valueList.get(position).getValue());
        return viewHolder.getRootView();
    }
}
