/*
 * Shows the cost-approval screen for one work order. initData reads the work order id and flags
 * from the intent, and loadData fetches the approval record. The Gson-parsed result value is kept
 * in resultValue, and buildFeeItems turns it into fee rows with child items for the expandable
 * list, plus a summed total. The agree and refuse buttons both open CostAuditPostActivity for a
 * result, passing the same record and an approve flag; a RESULT_OK reply closes this screen as
 * well. The title bar's close action leaves through intent2Main with the flag read at start.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.WorkOrderCostAuditIAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.CostAuditBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：费用审核
 */
public class CostAuditActivity extends BaseAnnotationActivity {
    /**
     * Package-visible so the view binder can assign them; its unbind sets them back to null.
     */
    ExpendListView elist_view;
    TitleLayout tl;
    TextView mTvAllPrice;
    private WorkOrderCostAuditIAdapter adapter;
    private Preferences preferences;
    private String workOrderId;
    private boolean isFragmentIndexOrder;
    /**
     * Approval record from the last successful load, null until then; both buttons pass it to the
     * post screen as the "data" extra.
     */
    private CostAuditBean.ResultValueBean resultValue;
    //是否重新编辑
    private boolean isEdited;

    /**
     * Parent rows and their child item groups. Each approval code matched in buildFeeItems appends
     * one entry to both lists in the same step, so a fee row and its items sit at the same index.
     */
    private List<CeShiBean> feeBeans = new ArrayList<>();
    private List<List<CostAuditBean.ResultValueBean.AccessorysBean>> accessoryGroups = new ArrayList<>();
    /**
     * Both buttons launch with this request code, and onActivityResult reacts only to results
     * carrying it.
     */
    private int requestCode = 0x1234;
    /**
     * Running sum of the fee amounts of every matched code, shown in mTvAllPrice.
     */
    private float totalPrice = 0f;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_audit;
    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderID");
        preferences = new Preferences(this);
        // isEdited is only forwarded to the post screen, where it picks the edit URL over the
        // new-approval URL.
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        // Must run after preferences is created, since the request URL is built from its user and
        // network values.
        loadData();

    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });
        adapter = new WorkOrderCostAuditIAdapter(this);
        elist_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Agree and refuse results are handled alike: RESULT_OK means the post screen submitted,
        // and any other result leaves this screen open.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                //已经提交，结束界面
                finish();
            }
        }
    }

    /**
     * The view binder wires this to both buttons. The two cases differ only in the "type" extra,
     * true for agree and false for refuse, which the post screen uses as its approval flag and
     * title.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                Intent intent = new Intent(this, CostAuditPostActivity.class);
                intent.putExtra("type", true);
                intent.putExtra("isEdited", isEdited);
                // If the load has not succeeded, resultValue is null; the post screen's submit
                // then fails into its data-error toast.
                intent.putExtra("data", resultValue);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn_refuse:
                Intent refuseIntent = new Intent(this, CostAuditPostActivity.class);
                refuseIntent.putExtra("type", false);
                refuseIntent.putExtra("isEdited", isEdited);
                refuseIntent.putExtra("data", resultValue);
                startActivityForResult(refuseIntent, requestCode);
                break;
            default:
                break;
        }

    }

    //获取审核内容
    private void loadData() {
        // The query string carries the work order id, then the user id and the service network id
        // and type from preferences. onFinished hides the loading dialog after success or failure,
        // and onError shows a generic error toast.
        HttpRequestUtils.httpGet(
            ConstantValue.getCostApprovalUrl + workOrderId + "&userId=" + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    showErrToast();
                }

                @Override
                public void onFinished() {
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // The whole body is mapped onto CostAuditBean, but only its result value is
                    // kept; refresh rebuilds the list from it.
                    CostAuditBean item = new Gson().fromJson(result, CostAuditBean.class);
                    resultValue = item.getResultValue();
                    refresh();
                }
            });
    }

    //刷新数据
    private void refresh() {
        buildFeeItems();
    }

    //根据ApprovalID字段构建费用项目列表
    private void buildFeeItems() {
        // Codes are checked in a fixed order (customer, then network, then staff, each with
        // accessory, service and other fees), so row order follows these blocks and not the order
        // of ids in getApprovalID. Example: ids [5, 1] with accessoryfee 30 and serviceNetworkfee
        // 50 give a customer accessory row, then a network service row, and a total of 80.0.
        feeBeans = new ArrayList<>();
        // Code 1 is the customer accessory fee. Its children are the accessory list shown at the
        // customer price, each marked type 1, as are the other accessory groups (codes 2 and 3).
        if (resultValue.getApprovalID().contains(1)) {
            CeShiBean feeBean = new CeShiBean();
            feeBean.setName("客户配件费用");
            feeBean.setPrice(resultValue.getAccessoryfee());
            feeBeans.add(feeBean);
            totalPrice += resultValue.getAccessoryfee();
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getAccessorys());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getPrice());
                accessorys.get(i).setAccessoryType(1);
            }
            accessoryGroups.add(accessorys);
        }
        // Codes 4, 5 and 6 share getFeeItems, and codes 7, 8 and 9 share getOtherFeeItems. Each
        // code fills showPrice from the column for its party: price for customers, networkPrice
        // for networks, staffPrice for staff.
        if (resultValue.getApprovalID().contains(4)) {
            CeShiBean feeBean = new CeShiBean();
            feeBean.setName("客户服务费用");
            feeBean.setPrice(resultValue.getServicefee());
            totalPrice += resultValue.getServicefee();
            feeBeans.add(feeBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getPrice());
            }
            accessoryGroups.add(accessorys);
        }
        if (resultValue.getApprovalID().contains(7)) {
            CeShiBean feeBean = new CeShiBean();
            feeBean.setName("客户其它费用");
            feeBean.setPrice(resultValue.getOtherfee());
            totalPrice += resultValue.getOtherfee();
            feeBeans.add(feeBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getPrice());
            }
            accessoryGroups.add(accessorys);
        }
        // Network codes read networkPrice into showPrice, so the same item list shows the
        // network's amount.
        if (resultValue.getApprovalID().contains(2)) {
            CeShiBean feeBean = new CeShiBean();
            feeBean.setName("网点配件费用");
            feeBean.setPrice(resultValue.getAccessoryNetworkfee());
            totalPrice += resultValue.getAccessoryNetworkfee();
            feeBeans.add(feeBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getAccessorys());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getNetworkPrice());
                accessorys.get(i).setAccessoryType(1);
            }
            accessoryGroups.add(accessorys);
        }
        if (resultValue.getApprovalID().contains(5)) {
            CeShiBean feeBean = new CeShiBean();
            feeBean.setName("网点服务费用");
            feeBean.setPrice(resultValue.getServiceNetworkfee());
            totalPrice += resultValue.getServiceNetworkfee();
            feeBeans.add(feeBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getNetworkPrice());
            }
            accessoryGroups.add(accessorys);
        }
        if (resultValue.getApprovalID().contains(8)) {
            CeShiBean feeBean = new CeShiBean();
            feeBean.setName("网点其它费用");
            feeBean.setPrice(resultValue.getOtherNetworkfee());
            totalPrice += resultValue.getOtherNetworkfee();
            feeBeans.add(feeBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getNetworkPrice());
            }
            accessoryGroups.add(accessorys);
        }
        // Staff codes read staffPrice into showPrice in the same way.
        if (resultValue.getApprovalID().contains(3)) {
            CeShiBean feeBean = new CeShiBean();
            feeBean.setName("员工配件费用");
            feeBean.setPrice(resultValue.getAccessoryStafffee());
            totalPrice += resultValue.getAccessoryStafffee();
            feeBeans.add(feeBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getAccessorys());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getStaffPrice());
                accessorys.get(i).setAccessoryType(1);
            }
            accessoryGroups.add(accessorys);
        }
        if (resultValue.getApprovalID().contains(6)) {
            CeShiBean feeBean = new CeShiBean();
            feeBean.setName("员工服务费用");
            feeBean.setPrice(resultValue.getServiceStafffee());
            totalPrice += resultValue.getServiceStafffee();
            feeBeans.add(feeBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getStaffPrice());
            }
            accessoryGroups.add(accessorys);
        }
        if (resultValue.getApprovalID().contains(9)) {
            CeShiBean feeBean = new CeShiBean();
            feeBean.setName("员工其它费用");
            feeBean.setPrice(resultValue.getOtherStafffee());
            totalPrice += resultValue.getOtherStafffee();
            feeBeans.add(feeBean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getStaffPrice());
            }
            accessoryGroups.add(accessorys);
        }
        // Parent rows and child groups are handed over together, so the adapter receives them
        // aligned by index.
        adapter.setDataWithChildren(feeBeans, accessoryGroups, false);
        // Concatenating a float prints at least one decimal place, so a total of 80 shows as "¥
        // 80.0".
        mTvAllPrice.setText("¥ " + totalPrice);
    }


}
