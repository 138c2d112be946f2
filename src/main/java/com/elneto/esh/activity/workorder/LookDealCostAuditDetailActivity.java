/*
 * Shows the outcome of a cost approval for one work-order process: the reviewer's remark, a pass
 * or fail verdict, and each approved fee category with its line items. The base activity's hooks
 * drive it. initView wires the close button and puts the adapter on elist_view, addListneer keeps
 * the groups of expandable_listview from toggling, and initData reads the intent extras and starts
 * the HTTP request. The success callback parses the response into resultValue and calls
 * refreshViews. That rebuilds the category rows and their parallel child lists and hands both to
 * the adapter, then fills in the verdict texts.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elneto.esh.adapter.workorder.WorkOrderCostAuditIAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.CostAuditBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.CustomExpandableListView;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LookDealCostAuditDetailActivity extends BaseAnnotationActivity {
    /**
     * Holds one row per fee category whose id is in the approval id list, in id order from 1 to 9.
     * The adapter pairs row i with entry i of accessoryGroups.
     */
    private List<CeShiBean> costItems = new ArrayList<>();
    /**
     * Child lists kept in step with costItems: entry i holds the line items shown under category
     * i.
     */
    private List<List<CostAuditBean.ResultValueBean.AccessorysBean>> accessoryGroups = new ArrayList<>();
    private WorkOrderCostAuditIAdapter costAuditAdapter;
    private String workOrderId;
    private String processId;
    /**
     * Set only by the success callback. refreshViews and everything it calls dereference it, so
     * they must not run before a response has been parsed.
     */
    private CostAuditBean.ResultValueBean resultValue;
    /**
     * A running sum of every category price that buildCostItems adds.
     */
    private float totalFee = 0f;
    private Preferences preferences;

    /**
     * These fields are assigned by the ViewBinder in the same package, so they cannot be private.
     */
    TitleLayout tl;
    TextView text_result;
    TextView text_content;
    CustomExpandableListView expandable_listview;
    ExpendListView elist_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_deal_cost_audit_detail;
    }

    @Override
    public void initView() {
        // Makes the close icon visible and routes it to intent2Main from the base class.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main();
            }
        });
        // The adapter starts empty; setDataWithChildren fills it once the response is parsed.
        costAuditAdapter = new WorkOrderCostAuditIAdapter(this);//适配器
        elist_view.setAdapter(costAuditAdapter);
    }

    @Override
    public void addListneer() {
        //不让应该分组被折叠
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the group click, so the list never toggles a group's
                // expanded state.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Both extras go straight into the request's query string, so the caller must supply them.
        workOrderId = getIntent().getStringExtra("workOrderId");
        processId = getIntent().getStringExtra("processId");
        // Supplies the user id and service-network id and type. It must exist before requestDetail
        // builds the URL.
        preferences = new Preferences(this);
        requestDetail();
    }

    /**
     * 请求费用审核详情
     */
    private void requestDetail() {
        // workOrderId is appended directly to the base URL. The user, process and service-network
        // id and type follow as &name=value pairs.
        HttpRequestUtils.httpGet(ConstantValue.getCostApprovalByProcessIdUrl + workOrderId + "&userId=" + preferences.getUserId() + "&processId=" + processId + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                // On failure only a toast is shown. resultValue stays unset and refreshViews is
                // not called.
                showErrToast();
            }

            @Override
            public void onFinished() {
                // Runs after success or error alike, so the loading dialog is dismissed either
                // way.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // Gson maps the whole response onto CostAuditBean. Its resultValue carries the
                // fees, the item lists and the approval ids read below.
                CostAuditBean costAuditBean = gson.fromJson(result, CostAuditBean.class);
                resultValue = costAuditBean.getResultValue();
                refreshViews();
            }
        });
    }

    /**
     * 刷新所有视图
     */
    private void refreshViews() {
        // Categories are built first, then the remark and verdict are set. Both steps read
        // resultValue.
        buildCostItems();
        showResult();
    }

    private void showResult() {
        text_content.setText(resultValue.getRemark());
        // When isIsApproval is true the text reads "通过" (passed); when false it reads "不通过" (not
        // passed).
        text_result.setText(resultValue.isIsApproval() ? "通过" : "不通过");
    }

    /**
     * 构建费用项
     */
    private void buildCostItems() {
        // costItems is replaced with a new list here, while accessoryGroups and totalFee keep what
        // they already hold and are added to.
        costItems = new ArrayList<>();
        // Ids 1 to 3 are accessory fees from getAccessorys, 4 to 6 are service fees from
        // getFeeItems, and 7 to 9 are other fees from getOtherFeeItems. Within each set the
        // customer, network and staff prices come in that order. For example, approval ids [1, 4]
        // give two rows: customer accessory fee with getPrice children, then customer service fee
        // with getPrice children.
        if (resultValue.getApprovalID().contains(1)) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName("客户配件费用");
            ceShiBean.setPrice(resultValue.getAccessoryfee());
            costItems.add(ceShiBean);
            totalFee += resultValue.getAccessoryfee();
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessoryItems = new ArrayList<>();
            // Each category copies the list through FileUtils.deepCopy before writing showPrice,
            // so this group's customer prices stay apart from the copies made for ids 2 and 3.
            accessoryItems = FileUtils.deepCopy(resultValue.getAccessorys());
            for (int i = 0; i < accessoryItems.size(); i++) {
                // showPrice is the value the adapter displays for a child. This group uses the
                // customer price.
                accessoryItems.get(i).setShowPrice(accessoryItems.get(i).getPrice());
                // Only accessory children are tagged with type 1; the service and other groups
                // below set no type.
                accessoryItems.get(i).setAccessoryType(1);
            }
            accessoryGroups.add(accessoryItems);
        }
        if (resultValue.getApprovalID().contains(2)) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName("网点配件费用");
            ceShiBean.setPrice(resultValue.getAccessoryNetworkfee());
            totalFee += resultValue.getAccessoryNetworkfee();
            costItems.add(ceShiBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessoryItems = new ArrayList<>();
            accessoryItems = FileUtils.deepCopy(resultValue.getAccessorys());
            for (int i = 0; i < accessoryItems.size(); i++) {
                // The network-level accessory group shows each item's network price.
                accessoryItems.get(i).setShowPrice(accessoryItems.get(i).getNetworkPrice());
                accessoryItems.get(i).setAccessoryType(1);
            }
            accessoryGroups.add(accessoryItems);
        }
        if (resultValue.getApprovalID().contains(3)) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName("员工配件费用");
            ceShiBean.setPrice(resultValue.getAccessoryStafffee());
            totalFee += resultValue.getAccessoryStafffee();
            costItems.add(ceShiBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessoryItems = new ArrayList<>();
            accessoryItems = FileUtils.deepCopy(resultValue.getAccessorys());
            for (int i = 0; i < accessoryItems.size(); i++) {
                // The staff-level accessory group shows each item's staff price.
                accessoryItems.get(i).setShowPrice(accessoryItems.get(i).getStaffPrice());
                accessoryItems.get(i).setAccessoryType(1);
            }
            accessoryGroups.add(accessoryItems);
        }
        if (resultValue.getApprovalID().contains(4)) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName("客户服务费用");
            ceShiBean.setPrice(resultValue.getServicefee());
            totalFee += resultValue.getServicefee();
            costItems.add(ceShiBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> serviceItems = new ArrayList<>();
            // Service line items come from getFeeItems but share the AccessorysBean type, so every
            // group fits the same adapter list.
            serviceItems = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < serviceItems.size(); i++) {
                serviceItems.get(i).setShowPrice(serviceItems.get(i).getPrice());
            }
            accessoryGroups.add(serviceItems);
        }
        if (resultValue.getApprovalID().contains(5)) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName("网点服务费用");
            ceShiBean.setPrice(resultValue.getServiceNetworkfee());
            totalFee += resultValue.getServiceNetworkfee();
            costItems.add(ceShiBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> serviceItems = new ArrayList<>();
            serviceItems = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < serviceItems.size(); i++) {
                // The network service group uses getNetworkPrice, matching getServiceNetworkfee in
                // its row.
                serviceItems.get(i).setShowPrice(serviceItems.get(i).getNetworkPrice());
            }
            accessoryGroups.add(serviceItems);
        }
        if (resultValue.getApprovalID().contains(6)) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName("员工服务费用");
            ceShiBean.setPrice(resultValue.getServiceStafffee());
            totalFee += resultValue.getServiceStafffee();
            costItems.add(ceShiBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> serviceItems = new ArrayList<>();
            serviceItems = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < serviceItems.size(); i++) {
                serviceItems.get(i).setShowPrice(serviceItems.get(i).getStaffPrice());
            }
            accessoryGroups.add(serviceItems);
        }
        if (resultValue.getApprovalID().contains(7)) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName("客户其它费用");
            ceShiBean.setPrice(resultValue.getOtherfee());
            totalFee += resultValue.getOtherfee();
            costItems.add(ceShiBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> otherItems = new ArrayList<>();
            // Other-fee children come from getOtherFeeItems. Ids 7, 8 and 9 each take their own
            // copy, as the accessory and service groups do.
            otherItems = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < otherItems.size(); i++) {
                otherItems.get(i).setShowPrice(otherItems.get(i).getPrice());
            }
            accessoryGroups.add(otherItems);
        }
        if (resultValue.getApprovalID().contains(8)) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName("网点其它费用");
            ceShiBean.setPrice(resultValue.getOtherNetworkfee());
            totalFee += resultValue.getOtherNetworkfee();
            costItems.add(ceShiBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> otherItems = new ArrayList<>();
            otherItems = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < otherItems.size(); i++) {
                otherItems.get(i).setShowPrice(otherItems.get(i).getNetworkPrice());
            }
            accessoryGroups.add(otherItems);
        }
        if (resultValue.getApprovalID().contains(9)) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName("员工其它费用");
            ceShiBean.setPrice(resultValue.getOtherStafffee());
            totalFee += resultValue.getOtherStafffee();
            costItems.add(ceShiBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> otherItems = new ArrayList<>();
            otherItems = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < otherItems.size(); i++) {
                otherItems.get(i).setShowPrice(otherItems.get(i).getStaffPrice());
            }
            accessoryGroups.add(otherItems);
        }
        // Hands the parallel row and child lists to the adapter on elist_view, so their sizes and
        // order must match.
        costAuditAdapter.setDataWithChildren(costItems, accessoryGroups, true);
    }
}
