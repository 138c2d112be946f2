package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HelperItemNewBean;

import java.util.List;

/**
 * Edit grid of helper entries. Each cell takes its icon from the key, its label from the value and
 * its action marker from the checked flag.
 */
public class HelperGridEditAdapter extends BaseCommonAdapter<HelperItemNewBean.ResultValueBean.ValueBean> {
    private List<HelperItemNewBean.ResultValueBean.ValueBean> items;
    private Context context;

    public HelperGridEditAdapter(Context context, List<HelperItemNewBean.ResultValueBean.ValueBean> list) {
        super(context, list);
        this.context = context;
        items = list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, 2131493634, i);

        ImageView ivIcon = viewHolder.findView(2131296937);
        TextView tv = viewHolder.findView(2131298275);
        ImageView ivAction = viewHolder.findView(2131296873);
        // The marker is set on every bind, so a recycled cell never keeps the previous item's
        // checked state.
        ivAction.setBackgroundResource(items.get(i).isChecked() ? 2131624194 : 2131624193);
        //通知公告
        if ("HasBulletin".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131623973);
        } else if ("HasKnowledge".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624296);
        } else if ("HasStatemented".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624250);
        } else if ("HasAccessory".equals(items.get(i).getKey())) {
            // Full-string equality means a shorter key such as "HasAccessory" never catches
            // "HasAccessoryStock" or "HasAccessoryPlan". The branch order therefore does not
            // matter for keys that share a prefix.
            ivIcon.setImageResource(2131624248);
        } else if ("HasEvaluate".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624249);
        } else if ("HasCustomer".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131623964);
        } else if ("HasProduct".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624255);
        } else if ("HasApproval".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131623943);
        } else if ("HasStaffLocation".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624272);
        } else if ("HasStaffTrack".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624278);
        } else if ("HasNetworkAllocation".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624020);
        } else if ("HasAccessoryStock".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624016);
        } else if ("HasNetWorkStock".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624013);
        } else if ("HasStaffStock".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624015);
        } else if ("HasCustomerProject".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624044);
        } else if ("HasCustomerContract".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624041);
        } else if ("HasCustomerReceivablesPlan".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624119);
        } else if ("HasCustomerServicePlan".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624166);
        } else if ("HasCustomerServiceReminder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624173);
        } else if ("HasEnterStock".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624099);
        } else if ("HasExportStock".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624164);
        } else if ("HasAllocateStockOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624100);
        } else if ("HasAuditStockOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624175);
        } else if ("HasCustomerContact".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624022);
        } else if ("HasStaffUseSummary".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624190);
        } else if ("HasStatementCharge".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624180);
        } else if ("HasStatementChargeOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624181);
        } else if ("HasStatementNetwork".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624182);
        } else if ("HasStatementNetworkOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624183);
        } else if ("HasStatementStaff".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624184);
        } else if ("HasStatementStaffOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624185);
        } else if ("HasStatisticAccept".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624191);
        } else if ("HasStatisticProcess".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624195);
        } else if ("HasStatisticTimeless".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624201);
        } else if ("HasStatisticEvalution".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624197);
        } else if ("HasStatisticFault".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624198);
        } else if ("HasWorkOrderStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624055);
        } else if ("HasPerformanceStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624050);
        } else if ("HasAccessoryStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624045);
        } else if ("HasStatementStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624052);
        } else if ("HasCustomerStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624046);
        } else if ("HasProductStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624051);
        } else if ("HasStaffStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624053);
        } else if ("HasNetWorkStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624049);
        } else if ("HasServiceNetwork".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624159);
        } else if ("HasServiceSpace".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624163);
        } else if ("HasRoleManage".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624162);
        } else if ("HasPersonManage".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624161);
        } else if ("HasNetworkAddress".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624158);
        } else if ("HasCustomerSubscribe".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624038);
        } else if ("HasCustomerMail".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624039);
        } else if ("HasCustomerOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624040);
        } else if ("HasFeedback".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624037);
        } else if ("HasSaledOrder".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624187);
        } else if ("HasOrderDist".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624014);
        } else if ("HasSaledDist".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624179);
        } else if ("HasCustomerFeeItem".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624043);
        } else if ("HasDocument".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624024);
        } else if ("HasSupplier".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624029);
        } else if ("HasMyProject".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624027);
        } else if ("HasProject".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624026);
        } else if ("HasMyTask".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624031);
        } else if ("HasTask".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624030);
        } else if ("HasAccessoryPlan".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624025);
        } else if ("HasWorkHour".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624032);
        } else if ("HasCostManagement".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624023);
        } else if ("HasQualitySecurity".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624028);
        } else if ("HasProjectStatistic".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624174);
        } else if ("9999".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624192);
        } else if ("HasMyCourse".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624205);
        } else if ("HasMyExam".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624206);
        } else if ("HasMyTraining".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624207);
        } else if ("HasCertificate".equals(items.get(i).getKey())) {
            // A key with no branch, or a null key, gets the image view cleared. Any new key needs
            // its own branch here to get an icon.
            ivIcon.setImageResource(2131624155);
        } else if ("HasCustomerProductQRCode".equals(items.get(i).getKey())) {
            ivIcon.setImageResource(2131624168);
        } else {
            ivIcon.setImageDrawable(null);
        }

        // The label comes from the value and is independent of whether the key matched a branch.
        tv.setText(items.get(i).getValue());
        return viewHolder.getRootView();
    }

}
