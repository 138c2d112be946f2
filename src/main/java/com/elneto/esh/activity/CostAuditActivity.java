/*
 * Shows the cost audit for one work order and hands the approve or reject decision to
 * CostAuditPostActivity. initData reads the intent extras and fetches the audit by GET. On success
 * the parsed resultValue drives buildFeeList. For each approval id present it adds one fee group
 * with its own item list, sums the fees into a total and shows the groups fully expanded. Approve
 * and reject open the post screen for a result, and this screen closes when that screen returns
 * RESULT_OK.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.CostAuditAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.workorder.CostAuditBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.CustomExpandableListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CostAuditActivity extends BaseAnnotationActivity {

    /**
     * One entry (name and fee) per fee category shown; each is added together with its item list
     * in accessoryGroups, so index i in both lists is the same group.
     */
    private List<CeShiBean> priceItems = new ArrayList<>();
    /**
     * Child rows per group, in the same order as priceItems, which is how the adapter pairs them.
     */
    private List<List<CostAuditBean.ResultValueBean.AccessorysBean>> accessoryGroups = new ArrayList<>();
    /**
     * Sent with startActivityForResult and checked again in onActivityResult to recognise the post
     * screen's reply.
     */
    private int requestCode = 0x1234;
    private CostAuditBean.ResultValueBean resultValue;
    private boolean isEdited; //区别请求审核还是编辑审核
    private boolean isFragmentIndexOrder;
    private String workOrderId;
    private Preferences preferences;
    /**
     * Running sum of every category fee added in buildFeeList, shown in mTvAllPrice.
     */
    private float totalPrice = 0f;
    @BindView(R.id.expandable_listview)
    CustomExpandableListView expandable_listview;

    @BindView(R.id.mTvAllPrice)
    TextView mTvAllPrice;

    @Override
    public void initData() {
        // Both flags default to false when the caller passed no extra; isEdited is forwarded to
        // the post screen, isFragmentIndexOrder to intent2Main.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderID");
        preferences = new Preferences(this);
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        // Nothing is shown until this request succeeds; resultValue stays null until then.
        requestCostAudit();
    }


    /**
     * Fetches the audit for workOrderId by GET. Success stores resultValue and builds the list, an
     * error shows a toast, and onFinished hides the loading dialog.
     */
    private void requestCostAudit() {
        // The work order id is appended straight after ConstantValue.getCostApprovalUrl with no parameter name, so
        // that value must end where the id belongs. The user and network values from Preferences
        // follow as named parameters.
        String url = ConstantValue.getCostApprovalUrl + workOrderId + "&userId=" + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The body is parsed with Gson; only resultValue is kept, and that same object is
                // later passed on to CostAuditPostActivity.
                CostAuditBean bean = new Gson().fromJson(result, CostAuditBean.class);
                resultValue = bean.getResultValue();
                refreshFeeList();
            }
        });
    }

    /**
     * Each approval id selects one fee and one item list: 1, 4 and 7 use the plain fees with
     * getPrice, 2, 5 and 8 the Network fees with getNetworkPrice, and 3, 6 and 9 the Staff fees
     * with getStaffPrice. Groups appear in the order 1, 4, 7, 2, 5, 8, 3, 6, 9. Example: ids {2,
     * 5} with accessoryNetworkfee 30 and serviceNetworkfee 50 give two groups and totalPrice 80.
     */
    private void buildFeeList() {
        priceItems = new ArrayList<>();
        CostAuditBean.ResultValueBean result = resultValue;
        List<CostAuditBean.ResultValueBean.AccessorysBean> accessoryBeans;


        if (resultValue.getApprovalID().contains(1)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("客户配件费用");
            bean.setPrice(result.getAccessoryfee());
            priceItems.add(bean);

            totalPrice += result.getAccessoryfee();
            accessoryBeans = new ArrayList<>();
            // The accessorys list feeds ids 1, 2 and 3, each with its own showPrice, so each group
            // works on the result of deepCopy; setting showPrice on shared objects would leave
            // every group showing the last price written.
            accessoryBeans = FileUtils.deepCopy(result.getAccessorys());
            for (int i = 0; i < accessoryBeans.size(); i++) {
                // showPrice is the value the row displays; here it is the plain price.
                accessoryBeans.get(i).setShowPrice(accessoryBeans.get(i).getPrice());
            }
            accessoryGroups.add(accessoryBeans);
        }

        if (resultValue.getApprovalID().contains(4)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("客户服务费用");
            bean.setPrice(result.getServicefee());
            totalPrice += result.getServicefee();
            priceItems.add(bean);
            accessoryBeans = new ArrayList<>();
            // feeItems is shared by ids 4, 5 and 6, so it is copied for the same reason as
            // accessorys.
            accessoryBeans = FileUtils.deepCopy(result.getFeeItems());
            for (int i = 0; i < accessoryBeans.size(); i++) {
                accessoryBeans.get(i).setShowPrice(accessoryBeans.get(i).getPrice());
            }
            accessoryGroups.add(accessoryBeans);
        }

        if (resultValue.getApprovalID().contains(7)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("客户其它费用");
            bean.setPrice(result.getOtherfee());
            totalPrice += result.getOtherfee();
            priceItems.add(bean);
            accessoryBeans = new ArrayList<>();
            // otherFeeItems is shared by ids 7, 8 and 9 and is copied likewise.
            accessoryBeans = FileUtils.deepCopy(result.getOtherFeeItems());
            for (int i = 0; i < accessoryBeans.size(); i++) {
                accessoryBeans.get(i).setShowPrice(accessoryBeans.get(i).getPrice());
            }
            accessoryGroups.add(accessoryBeans);
        }

        if (resultValue.getApprovalID().contains(2)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("网点配件费用");
            bean.setPrice(result.getAccessoryNetworkfee());
            totalPrice += result.getAccessoryNetworkfee();
            priceItems.add(bean);
            accessoryBeans = new ArrayList<>();
            accessoryBeans = FileUtils.deepCopy(result.getAccessorys());
            for (int i = 0; i < accessoryBeans.size(); i++) {
                // Same accessory rows as id 1, but showing the network price.
                accessoryBeans.get(i).setShowPrice(accessoryBeans.get(i).getNetworkPrice());
            }
            accessoryGroups.add(accessoryBeans);
        }

        if (resultValue.getApprovalID().contains(5)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("网点服务费用");
            bean.setPrice(result.getServiceNetworkfee());
            totalPrice += result.getServiceNetworkfee();
            priceItems.add(bean);
            accessoryBeans = new ArrayList<>();
            accessoryBeans = FileUtils.deepCopy(result.getFeeItems());
            for (int i = 0; i < accessoryBeans.size(); i++) {
                accessoryBeans.get(i).setShowPrice(accessoryBeans.get(i).getNetworkPrice());
            }
            accessoryGroups.add(accessoryBeans);
        }

        if (resultValue.getApprovalID().contains(8)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("网点其它费用");
            bean.setPrice(result.getOtherNetworkfee());
            totalPrice += result.getOtherNetworkfee();
            priceItems.add(bean);
            accessoryBeans = new ArrayList<>();
            accessoryBeans = FileUtils.deepCopy(result.getOtherFeeItems());
            for (int i = 0; i < accessoryBeans.size(); i++) {
                accessoryBeans.get(i).setShowPrice(accessoryBeans.get(i).getNetworkPrice());
            }
            accessoryGroups.add(accessoryBeans);
        }

        if (resultValue.getApprovalID().contains(3)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("员工配件费用");
            bean.setPrice(result.getAccessoryStafffee());
            totalPrice += result.getAccessoryStafffee();
            priceItems.add(bean);
            accessoryBeans = new ArrayList<>();
            accessoryBeans = FileUtils.deepCopy(result.getAccessorys());
            for (int i = 0; i < accessoryBeans.size(); i++) {
                // Same accessory rows again, now showing the staff price.
                accessoryBeans.get(i).setShowPrice(accessoryBeans.get(i).getStaffPrice());
            }
            accessoryGroups.add(accessoryBeans);
        }

        if (resultValue.getApprovalID().contains(6)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("员工服务费用");
            bean.setPrice(result.getServiceStafffee());
            totalPrice += result.getServiceStafffee();
            priceItems.add(bean);
            accessoryBeans = new ArrayList<>();
            accessoryBeans = FileUtils.deepCopy(result.getFeeItems());
            for (int i = 0; i < accessoryBeans.size(); i++) {
                accessoryBeans.get(i).setShowPrice(accessoryBeans.get(i).getStaffPrice());
            }
            accessoryGroups.add(accessoryBeans);
        }

        if (resultValue.getApprovalID().contains(9)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("员工其它费用");
            bean.setPrice(result.getOtherStafffee());
            totalPrice += result.getOtherStafffee();
            priceItems.add(bean);
            accessoryBeans = new ArrayList<>();
            accessoryBeans = FileUtils.deepCopy(result.getOtherFeeItems());
            for (int i = 0; i < accessoryBeans.size(); i++) {
                accessoryBeans.get(i).setShowPrice(accessoryBeans.get(i).getStaffPrice());
            }
            accessoryGroups.add(accessoryBeans);
        }


        // The adapter receives both parallel lists: priceItems for group headers and
        // accessoryGroups for their children.
        CostAuditAdapter adapter = new CostAuditAdapter(this, priceItems, accessoryGroups);
        expandable_listview.setAdapter(adapter);
        // Taken right after setAdapter, while no group is expanded yet, so the count equals the
        // number of groups; it is fixed before the loop so expanding groups does not grow it.
        int groupCount = expandable_listview.getCount();
        for (int i = 0; i < groupCount; i++) {
            expandable_listview.expandGroup(i);
        }

        // Float concatenation keeps one decimal, e.g. a total of 80 shows as "¥ 80.0".
        mTvAllPrice.setText("¥ " + totalPrice);

    }

    /**
     * Called from onSuccess; runs buildFeeList against the stored resultValue.
     */
    private void refreshFeeList() {
        buildFeeList();
    }

    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes the click, so the groups expanded in buildFeeList cannot
                // be collapsed.
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The post screen sets RESULT_OK only after the server reports ResultCode 0, so this
        // screen closes only after a successful submission.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_audit;
    }

    /**
     * Approve and reject open the same post screen and differ only in the boolean "type" extra:
     * true for approve, false for reject.
     */
    @OnClick({R.id.finishButton, R.id.mainButton, R.id.rejectButton, R.id.approveButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.approveButton:
                Intent intent = new Intent(CostAuditActivity.this, CostAuditPostActivity.class);
                intent.putExtra("type", true);
                intent.putExtra("isEdited", isEdited);
                // Sent as a Serializable extra; the post screen reads it back with
                // getSerializableExtra, fills in its decision fields and posts it.
                intent.putExtra("data", resultValue);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.rejectButton:
                Intent intent2 = new Intent(CostAuditActivity.this, CostAuditPostActivity.class);
                intent2.putExtra("type", false);
                intent2.putExtra("isEdited", isEdited);
                intent2.putExtra("data", resultValue);
                startActivityForResult(intent2, requestCode);
                break;
            case R.id.finishButton:
                finish();
                break;
            case R.id.mainButton:
                // Passes the isFragmentIndexOrder flag read from the launching intent.
                intent2Main(isFragmentIndexOrder);
                break;
        }
    }
}
