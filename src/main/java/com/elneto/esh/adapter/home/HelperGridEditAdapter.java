/*
 * Grid adapter for editing a set of helper shortcuts: each cell shows an icon picked from the
 * item's key, the item's value as its label, and an add badge whose image follows the checked
 * flag. The icon comes from one long chain of exact string comparisons against the key; a key with
 * no match clears the icon, so a reused cell does not keep the previous image. Cells are reused
 * through ViewHolder, and all item data is read from the list given to the constructor.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HelperItemNewBean;

import com.elneto.esh.R;
import java.util.List;

public class HelperGridEditAdapter extends BaseCommonAdapter<HelperItemNewBean.ResultValueBean.ValueBean> {
    /**
     * Same list object passed to the base constructor; getView reads items only from this field.
     */
    private List<HelperItemNewBean.ResultValueBean.ValueBean> items;
    private Context context;

    public HelperGridEditAdapter(Context context, List<HelperItemNewBean.ResultValueBean.ValueBean> list) {
        super(context, list);
        this.context = context;
        items = list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.item_helper_grid_edit, i);

        ImageView ivIcon = viewHolder.findView(R.id.iv_gridImage);
        TextView tv = viewHolder.findView(R.id.tv_gridName);
        ImageView ivAction = viewHolder.findView(R.id.iv_add);
        // A checked item shows icon_statistic_add_small_un and an unchecked one
        // icon_statistic_add_small; it is set as the background, apart from any image on that
        // view, and is reset on every bind so a reused cell always matches its item.
        ivAction.setBackgroundResource(items.get(i).isChecked() ? R.mipmap.icon_statistic_add_small_un : R.mipmap.icon_statistic_add_small);
        //通知公告
        if ("HasBulletin".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.depart_announcement_icon);
        } else if ("HasKnowledge".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.zsfx);
        } else if ("HasStatemented".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.my_statement);
        } else if ("HasAccessory".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.my_beijian);
        } else if ("HasEvaluate".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.my_pingjia);
        } else if ("HasCustomer".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.customer_file_icon);
        } else if ("HasProduct".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.product_file_icon);
        } else if ("HasApproval".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.approval_icon);
        } else if ("HasStaffLocation".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.staff_position);
        } else if ("HasStaffTrack".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.track);
        } else if ("HasNetworkAllocation".equals(items.get(i).getKey())) {
            // Matching is exact and case-sensitive: "HasNetworkAllocation" has a lower-case w
            // while "HasNetWorkStock" just below has a capital W, and each spelling matches only
            // itself.
            ivIcon.setImageResource(R.mipmap.icon_allocation);
        } else if ("HasAccessoryStock".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_accessory_stock);
        } else if ("HasNetWorkStock".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_accessory_net);
        } else if ("HasStaffStock".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_accessory_staff);
        } else if ("HasCustomerProject".equals(items.get(i).getKey())) {
            // Customer keys each map to their own icon; a key with different spelling or case
            // lands in the final else and shows no icon.
            ivIcon.setImageResource(R.mipmap.icon_customer_project);
        } else if ("HasCustomerContract".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_contract);
        } else if ("HasCustomerReceivablesPlan".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_manager);
        } else if ("HasCustomerServicePlan".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_plan);
        } else if ("HasCustomerServiceReminder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_remind);
        } else if ("HasEnterStock".equals(items.get(i).getKey())) {
            // Stock order keys: enter, export, allocate and audit each have a separate icon.
            ivIcon.setImageResource(R.mipmap.icon_in_storage);
        } else if ("HasExportStock".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_out_storage);
        } else if ("HasAllocateStockOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_inentory_allocation);
        } else if ("HasAuditStockOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_review);
        } else if ("HasCustomerContact".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_app_contract);
        } else if ("HasStaffUseSummary".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_staff_all);
        } else if ("HasStatementCharge".equals(items.get(i).getKey())) {
            // Settlement keys come in pairs, a plain key and one ending in "Order", and the
            // "Order" key of each pair takes the _form variant of the same icon.
            ivIcon.setImageResource(R.mipmap.icon_settlement_customer);
        } else if ("HasStatementChargeOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_settlement_customer_form);
        } else if ("HasStatementNetwork".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_settlement_net);
        } else if ("HasStatementNetworkOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_settlement_net_form);
        } else if ("HasStatementStaff".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_settlement_staff);
        } else if ("HasStatementStaffOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_settlement_staff_form);
        } else if ("HasStatisticAccept".equals(items.get(i).getKey())) {
            // Statistic keys map to icon_statistic_* images named after each key's last word.
            ivIcon.setImageResource(R.mipmap.icon_statistic_accept);
        } else if ("HasStatisticProcess".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_statistic_count);
        } else if ("HasStatisticTimeless".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_statistic_timeless);
        } else if ("HasStatisticEvalution".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_statistic_evalution);
        } else if ("HasStatisticFault".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_statistic_fault);
        } else if ("HasWorkOrderStatistic".equals(items.get(i).getKey())) {
            // Data-report keys map to icon_data_report_* images; "HasNetWorkStatistic" again uses
            // a capital W, unlike "HasServiceNetwork" below.
            ivIcon.setImageResource(R.mipmap.icon_data_report_work);
        } else if ("HasPerformanceStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_data_report_performance);
        } else if ("HasAccessoryStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_data_report_accessory);
        } else if ("HasStatementStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_data_report_settlement);
        } else if ("HasCustomerStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_data_report_customer);
        } else if ("HasProductStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_data_report_product);
        } else if ("HasStaffStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_data_report_staff);
        } else if ("HasNetWorkStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_data_report_net);
        } else if ("HasServiceNetwork".equals(items.get(i).getKey())) {
            // Organization keys map to icon_organization_* images.
            ivIcon.setImageResource(R.mipmap.icon_organization_net);
        } else if ("HasServiceSpace".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_organization_space);
        } else if ("HasRoleManage".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_organization_role);
        } else if ("HasPersonManage".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_organization_person);
        } else if ("HasNetworkAddress".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_organization_log);
        } else if ("HasCustomerSubscribe".equals(items.get(i).getKey())) {
            // These four keys map to icon_call_center_* images.
            ivIcon.setImageResource(R.mipmap.icon_call_center_booking);
        } else if ("HasCustomerMail".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_call_center_email);
        } else if ("HasCustomerOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_call_center_order);
        } else if ("HasFeedback".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_call_center_advice);
        } else if ("HasSaledOrder".equals(items.get(i).getKey())) {
            // Sales and exchange keys share no naming rule with their icons, so each pairing has
            // to be kept by hand.
            ivIcon.setImageResource(R.mipmap.icon_shop_return);
        } else if ("HasOrderDist".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_accessory_sell);
        } else if ("HasSaledDist".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_sell_exchange);
        } else if ("HasCustomerFeeItem".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_customer_feeitem);
        } else if ("HasDocument".equals(items.get(i).getKey())) {
            // Application keys map to icon_application_* images; "HasMyProject" and "HasProject"
            // are separate keys with separate icons, as are "HasMyTask" and "HasTask".
            ivIcon.setImageResource(R.mipmap.icon_application_file);
        } else if ("HasSupplier".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_application_supplier);
        } else if ("HasMyProject".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_application_project_my);
        } else if ("HasProject".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_application_project_all);
        } else if ("HasMyTask".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_application_task_my);
        } else if ("HasTask".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_application_task_all);
        } else if ("HasAccessoryPlan".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_application_materia_plan);
        } else if ("HasWorkHour".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_application_work_hour);
        } else if ("HasCostManagement".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_application_cost);
        } else if ("HasQualitySecurity".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_application_quality_safe);
        } else if ("HasProjectStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_report_project);
        } else if ("9999".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_statistic_add);
        } else if ("HasMyCourse".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_training_course);
        } else if ("HasMyExam".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_training_exam);
        } else if ("HasMyTraining".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(R.mipmap.icon_training_training);
        } else if ("HasCertificate".equals(items.get(i).getKey())) {
            // A key with no branch, or a null key, gets the image view cleared. Any new key needs
            // its own branch here to get an icon.
            ivIcon.setImageResource(R.mipmap.icon_organization_certificate);
        } else if ("HasCustomerProductQRCode".equals(items.get(i).getKey())) {
            // Last explicit key before the fallback; a new key placed after this branch would
            // never be reached past the final else.
            ivIcon.setImageResource(R.mipmap.icon_product_qr_code);
        } else {
            ivIcon.setImageDrawable(null);
        }

        // The label comes from the item's value, not its key, so the key is used only to pick the
        // icon.
        tv.setText(items.get(i).getValue());
        return viewHolder.getRootView();
    }

}
