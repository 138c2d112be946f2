/*
 * Renders one grid cell per ValueBean: the key string picks a fixed mipmap icon and the value
 * becomes the caption. The key is tested in a long if/else chain of exact, case-sensitive
 * String.equals calls, and the first match sets the icon. A key with no match leaves the
 * ImageView's image unchanged. HelperListAdapter creates one of these for each section row and
 * places it in that row's nested grid.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.HelperItemNewBean;

import java.util.List;

public class HelperGridNewAdapter extends BaseCommonAdapter<HelperItemNewBean.ResultValueBean.ValueBean> {
    /** context */
    private Context context;
    /**
     * The same list reference given to the base constructor; icons and captions are read from it
     * by position.
     */
    private List<HelperItemNewBean.ResultValueBean.ValueBean> dataList;

    public HelperGridNewAdapter(Context context, List<HelperItemNewBean.ResultValueBean.ValueBean> items) {
        super(context, items);
        this.context = context;
        this.dataList = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Gets the item_helper cell through ViewHolder, passing convertView and the layout id; the
        // icon and caption views are looked up inside it.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_helper, position);
        ImageView iv_icon = (ImageView) holder.findView(R.id.iv_icon);
        TextView name = (TextView) holder.findView(R.id.name);

        // Calling equals on the literal means a null key does not throw; it just matches no
        // branch. Matching is exact, so HasCustomer does not catch HasCustomerProject or
        // HasCustomerStatistic, and each key needs its own branch.
        if ("HasBulletin".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_notice_new);
        } else if ("HasKnowledge".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_work_knowledge);
        } else if ("HasStatemented".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_report);
        } else if ("HasAccessory".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_accessories);
        } else if ("HasEvaluate".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_appraise);
        } else if ("HasCustomer".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_customer);
        } else if ("HasProduct".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_machines);
        } else if ("HasApproval".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_appply);
        } else if ("HasStaffLocation".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_location);
        } else if ("HasStaffTrack".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_track);
        } else if ("HasNetworkAllocation".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_network_apply);
        } else if ("HasAccessoryStock".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_parts_store);
        } else if ("HasNetWorkStock".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_network_store);
        } else if ("HasStaffStock".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_person_store);
        }else if ("HasCustomerProject".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_customer_project);
        }else if ("HasCustomerContract".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_customer_contract);
        }else if ("HasCustomerReceivablesPlan".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_money_plan);
        }else if ("HasCustomerServicePlan".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_service_plan);
        }else if ("HasCustomerServiceReminder".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_service_remind);
        }else if ("HasEnterStock".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_store_wrap);
        }else if ("HasExportStock".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_order_wrap);
        }else if ("HasAllocateStockOrder".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_stock_work_wrap);
        }else if ("HasAuditStockOrder".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_check_stock);
        }else if ("HasCustomerContact".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_customer_contact);
        } else if ("HasStaffUseSummary".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_use_sum);
        }else if ("HasStatementCharge".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_fee_wrap);
        }else if ("HasStatementChargeOrder".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_fee_order);
        }else if ("HasStatementNetwork".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_network_sett);
        }else if ("HasStatementNetworkOrder".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_network_sett_sub);
        }else if ("HasStatementStaff".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_staff_sett);
        }else if ("HasStatementStaffOrder".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_staff_sett_sub);
        }else if ("HasStatisticAccept".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_statistic_receive);
        }else if ("HasStatisticProcess".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_working_time);
        }else if ("HasStatisticTimeless".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_deadline);
        }else if ("HasStatisticEvalution".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_assessment);
        }else if ("HasStatisticFault".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_class_reason);
        }else if ("HasWorkOrderStatistic".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_order_count);
        }else if ("HasPerformanceStatistic".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_achievement);
        }else if ("HasAccessoryStatistic".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_parts_count);
        }else if ("HasStatementStatistic".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_frees_count);
        }else if ("HasCustomerStatistic".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_customer_count);
        }else if ("HasProductStatistic".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_work_count_wrap);
        }else if ("HasStaffStatistic".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_people_count_wrap);
        }else if ("HasNetWorkStatistic".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_net_count_wrap);
        } else if ("9999".equals(dataList.get(position).getKey())) {
            iv_icon.setImageResource(R.mipmap.ic_question);
        }

        // The caption is set for every item, matched or not, straight from the bean's value.
        name.setText(dataList.get(position).getValue());

        return holder.getItemView();
    }
}
