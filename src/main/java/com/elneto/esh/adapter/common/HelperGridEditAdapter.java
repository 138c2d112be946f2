/*
 * Draws one grid cell per key/value pair in the item_helper_grid_edit layout: the key picks a
 * drawable through exact string comparisons and the value becomes the label. The key chain is the
 * first part of HelperGridAdapter's, with the same drawables, and ends at "HasNetworkAddress", so
 * keys such as "HasCustomerSubscribe" or "HasMyTask" get no icon here. The list comes in the
 * constructor and is read by position through values.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HelperItemNewBean;

import java.util.List;

/**
 * Has no click handling of its own; HelperListEditAdapter creates one per row and reports taps
 * from the grid that hosts it.
 */
public class HelperGridEditAdapter extends BaseCommonAdapter<HelperItemNewBean.ResultValueBean.ValueBean> {

    private Context context;
    /**
     * Same list reference given to super; getView indexes it directly, so positions must be below
     * its size.
     */
    private List<HelperItemNewBean.ResultValueBean.ValueBean> values;

    /**
     * Keeps the caller's list reference rather than a copy, so the cells reflect that list's
     * contents at bind time.
     */
    public HelperGridEditAdapter(Context context, List<HelperItemNewBean.ResultValueBean.ValueBean> list) {
        super(context, list);
        this.context = context;
        this.values = list;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        // convertView may be a cell shown before, so icon and label are both set again below.
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_helper_grid_edit, i);

        ImageView iv_icon = (ImageView) holder.findView(R.id.iv_check_grid_icon);
        TextView tv_name = (TextView) holder.findView(R.id.tv_check_grid_name);


        // Each test calls equals on the literal, so a null key gives false instead of throwing,
        // and matching is exact and case-sensitive. The literals are distinct, so at most one
        // branch runs.
        if ("HasBulletin".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_bulletin);
        } else if ("HasKnowledge".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_knowledge);
        } else if ("HasStatemented".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_statemented);
        } else if ("HasAccessory".equals(values.get(i).getKey())) {
            // Exact matching means "HasAccessoryStock" and "HasAccessoryStatistic" pass this
            // branch and reach their own further down.
            iv_icon.setImageResource(R.drawable.module_accessory);
        } else if ("HasEvaluate".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_evaluate);
        } else if ("HasCustomer".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_customer);
        } else if ("HasProduct".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_product);
        } else if ("HasApproval".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_approval);
        }else if ("HasStaffLocation".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_staff_location);
        }else if ("HasStaffTrack".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_staff_track);
        }else if ("HasNetworkAllocation".equals(values.get(i).getKey())) {
            // Lowercase w here, while the stock and statistic keys below use "HasNetWork"; a key
            // differing only in case falls to the else.
            iv_icon.setImageResource(R.drawable.module_allocate);
        }else if ("HasAccessoryStock".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_accessory_stock);
        }else if ("HasNetWorkStock".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_net_stock);
        }else if ("HasStaffStock".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_staff_stock);
        }else if ("HasCustomerProject".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_customer_project);
        }else if ("HasCustomerContract".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_contract);
        }else if ("HasCustomerReceivablesPlan".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_customer_receivable);
        }else if ("HasCustomerServicePlan".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_customer_service_plan);
        }else if ("HasCustomerServiceReminder".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_customer_service_reminder);
        }else if ("HasEnterStock".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_enter_stock);
        }else if ("HasExportStock".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_export_stock);
        }else if ("HasAllocateStockOrder".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_allocate_stock_order);
        }else if ("HasAuditStockOrder".equals(values.get(i).getKey())) {
            // The drawable is picked per key, not by name: this key draws
            // module_customer_stock_check.
            iv_icon.setImageResource(R.drawable.module_customer_stock_check);
        }else if ("HasCustomerContact".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_network_contact);
        }else if ("HasStaffUseSummary".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_staff_user_statistic);
        }else if ("HasStatementCharge".equals(values.get(i).getKey())) {
            // "HasStatementCharge" and "HasStatementChargeOrder" are separate keys; exact matching
            // keeps the shorter literal from catching the longer.
            iv_icon.setImageResource(R.drawable.module_statement_charge);
        }else if ("HasStatementChargeOrder".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_statement_charge_order);
        }else if ("HasStatementNetwork".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_statement_network);
        }else if ("HasStatementNetworkOrder".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_statement_network_order);
        }else if ("HasStatementStaff".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_statement_staff);
        }else if ("HasStatementStaffOrder".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_statement_staff_order);
        }else if ("HasStatisticAccept".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_statistic_order_accept);
        }else if ("HasStatisticProcess".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_statistic_order_process);
        }else if ("HasStatisticTimeless".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_statistic_order_timeless);
        }else if ("HasStatisticEvalution".equals(values.get(i).getKey())) {
            // A key must equal the literal exactly as written here, or the cell gets no icon.
            iv_icon.setImageResource(R.drawable.module_statistic_order_evalution);
        }else if ("HasStatisticFault".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_statistic_order_fault);
        }else if ("HasWorkOrderStatistic".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_work_order_statistic);
        }else if ("HasPerformanceStatistic".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_performance_statistic);
        }else if ("HasAccessoryStatistic".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_accessory_statistic);
        }else if ("HasStatementStatistic".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_statement_statistic);
        }else if ("HasCustomerStatistic".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_customer_statistic);
        }else if ("HasProductStatistic".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_product_statistic);
        }else if ("HasStaffStatistic".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_staff_statistic);
        }else if ("HasNetWorkStatistic".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_network_statistic);
        }else if ("HasServiceNetwork".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_service_network);
        }else if ("HasServiceSpace".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_service_space);
        }else if ("HasRoleManage".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_role_manager);
        }else if ("HasPersonManage".equals(values.get(i).getKey())) {
            iv_icon.setImageResource(R.drawable.module_person_manager);
        }else if ("HasNetworkAddress".equals(values.get(i).getKey())) {
            // A key needs its own branch in this chain to get an icon in the edit grid; a branch
            // added to HelperGridAdapter does not carry over.
            iv_icon.setImageResource(R.drawable.module_networkadd_manager);
        } else {
            // Reached by any unmatched key and by a null key, since every test is
            // literal.equals(key).
            iv_icon.setImageDrawable(null);
        }


        // An unmatched key clears iv_icon, so a reused convertView does not show the icon of
        // whatever position it last held.
        tv_name.setText(values.get(i).getValue());
        return holder.getRootView();
    }
}
