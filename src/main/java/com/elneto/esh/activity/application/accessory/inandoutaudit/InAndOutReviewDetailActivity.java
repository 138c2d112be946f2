/*
 * Shows one stock order's detail. It reads the order id from the launching intent, fetches the
 * order on every resume, and fills the header labels, the product or accessory list, the approval
 * block and the audit button from the response. Closing from the title bar starts the main screen.
 * The title bar's third right icon opens a popup of extra operations, and setOperation dispatches
 * the chosen row. The button opens the audit screen with the same id. The delete dialog's confirm
 * callback sends a delete request. showDetail refills in place the lists wrapped by the adapters.
 */
package com.elneto.esh.activity.application.accessory.inandoutaudit;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailProgressActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.elneto.esh.domain.base.BaseActionBean;
import com.elneto.esh.domain.base.BaseProductBean;
import com.elneto.esh.domain.common.BaseAccessoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InAndOutReviewDetailActivity extends BaseAnnotationActivity {
    @BindView(R.id.img_state)
    ImageView img_state;
    @BindView(R.id.tv_warehose)
    TextView tv_warehose;
    @BindView(R.id.tv_warehose_text)
    TextView tv_warehose_text;
    @BindView(R.id.tv_type_text)
    TextView tv_type_text;
    @BindView(R.id.tv_take_user_text)
    TextView tv_take_user_text;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_take_user)
    TextView tv_take_user;
    @BindView(R.id.tv_make_user)
    TextView tv_make_user;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_accessory_type)
    TextView tv_accessory_type;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.list_product)
    ExpendListView list_product;
    @BindView(R.id.list_accessory)
    ExpendListView list_accessory;
    @BindView(R.id.ll_approver)
    LinearLayout ll_approver;
    @BindView(R.id.tv_approval_name)
    TextView tv_approval_name;
    @BindView(R.id.tv_approval_date)
    TextView tv_approval_date;
    @BindView(R.id.tv_approval_result)
    TextView tv_approval_result;
    @BindView(R.id.tv_approval_content)
    TextView tv_approval_content;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Set from the "id" extra in initData and used in the fetch URL, the audit intent and the
     * delete body; it is null if the extra is absent.
     */
    private String orderId;
    /**
     * Stays null until a fetch returns ResultCode 0; setOperation checks for null before opening
     * the progress screen.
     */
    private AccessoryInStorageDetailBean.ResultValueBean resultBean;
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    /**
     * The adapters hold these same list objects, so showDetail clears and refills them instead of
     * replacing them, then notifies the adapter.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    /**
     * Rows for the popup; each icon tap builds a new adapter over this list, and setOperation
     * compares the tapped row by its label text.
     */
    private List<String> moreOperations = new ArrayList<>();

    private DeleteDialog deleteDialog;
    /**
     * Set in showDetail when any action has key "1". It is reset on each resume so that a reload
     * without that action hides the button.
     */
    private boolean hasAuditAction = false;

    /**
     * Dispatch works by label, so the string compared here must equal the one added in initData,
     * and any other row does nothing. The process list is cast to Serializable for the extra, so
     * its runtime type must implement it.
     */
    private void setOperation(int position) {
        if ("跟踪进度".equals(moreOperations.get(position)) && resultBean != null) {
            Intent intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
            intent.putExtra("bean", (Serializable) resultBean.getProcesses());
            startActivity(intent);
        }
    }

    @Override
    public void addListneer() {
        // Confirming in the dialog sends the delete request; deleteDialog is created in initView,
        // so this must run after initView.
        deleteDialog.setOnDeleteItemClickListener(() -> {
            deleteOrder();
        });
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        // Cleared first so that a repeated initData call does not duplicate the single entry.
        moreOperations.clear();
        moreOperations.add("跟踪进度");
    }

    @Override
    public void initView() {
        // Close starts MainActivity with fragment_type 3 rather than finishing. The popup is
        // offset 10dp, converted to pixels, below the third right icon.
        tl.setCloseVisible(true).setRight3Visible(true).setRight3Image(R.mipmap.mord_list).setOnCloseListener(() -> {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("fragment_type", 3);
            startActivity(intent);
        }).setOnRight3Listener(() -> {
            // A new adapter on each tap picks up the current contents of moreOperations.
            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
            listPopupWindow.setAdapter(adapter);
            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));

        });
        // Each adapter takes a field list by reference, so those fields must not be reassigned
        // later.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        // The dialog and popup are created after the title bar listeners that use them. This order
        // works because those listeners read the fields only when tapped.
        deleteDialog = new DeleteDialog(this);
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(position -> {
            setOperation(position);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before loadDetail so that button visibility depends only on the freshly loaded
        // action list.
        hasAuditAction = false;
        // Reloading on every resume shows current state again after returning from another screen,
        // such as the audit screen.
        loadDetail();
    }

    @OnClick({R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn:
                Intent intent = new Intent(mContext, InAndOutReviewDetailAuditActivity.class);
                intent.putExtra("id", orderId);
                // Type 1 and type 2 each get their own title; every other type, including 3, gets
                // the third title.
                intent.putExtra("title", resultBean.getType() == 1 ? "入库单审核" : (resultBean.getType() == 2 ? "出库单审核" : "调拨单审核"));
                startActivity(intent);
                break;
        }
    }

    private void loadDetail() {

        // The query is built by concatenation: the service space id follows the base URL directly,
        // then the network id, a fixed Type=12, the user id and the order id.
        String url = ConstantValue.getStockOrderUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&Type=12&userId=" + getPreferences().getUserId() + "&id=" + orderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog once the request completes.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A non-zero ResultCode or unparseable JSON leaves the previous resultBean and the
                // screen unchanged; a parse error is only printed.
                if (result != null) {
                    try {
                        JSONObject jsonResult = new JSONObject(result);
                        if (jsonResult.getInt("ResultCode") == 0) {
                            // The response is parsed twice: first as a JSONObject for the code
                            // check, then by Gson into the bean.
                            AccessoryInStorageDetailBean bean = new Gson().fromJson(result, AccessoryInStorageDetailBean.class);
                            resultBean = bean.getResultValue();
                            showDetail(resultBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        });
    }

    private void deleteOrder() {
        String url = ConstantValue.deleteStockOrderUrl;
        showLoadingDialog();
        // The request body is a one-key JSON object with the order id under StockOrderID.
        Map map = new HashMap<String, Object>();
        map.put("StockOrderID", orderId);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonResult = new JSONObject(result);
                    // On success this screen closes after the toast; on failure it stays open.
                    if (jsonResult.getInt("ResultCode") == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }


    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean bean) {
        /**
         * 头部标题
         */
        tl.setTitle(bean.getSubTitle());
        // This branch is tested first. A type 3 order with product type 1 relabels all three
        // header rows and shows the target warehouse in the type row. For example, type 3 with
        // product type 2 skips it and reaches the last branch, which keeps the layout's labels.
        if (bean.getProductType() == 1 && bean.getType() == 3) {//调拨单且是配件
            tv_warehose_text.setText("调出仓库");
            tv_type_text.setText("调入仓库");
            tv_take_user_text.setText("调拨类别");
            tv_type.setText(bean.getTargetWarehouseName());
            tv_take_user.setText(bean.getCategoryName());
        } else if (bean.getType() == 1) {//入库单
            tv_type_text.setText("入库类别");
            tv_type.setText(bean.getCategoryName());
            // equals is called on getCategoryName, so the category must be non-null here; the
            // category chooses which of the two delivery labels is shown.
            if (bean.getCategoryName().equals("员工退料"))
                tv_take_user_text.setText("交货人员");
            else
                tv_take_user_text.setText("交货单位(人员)");
            tv_take_user.setText(bean.getRecipientName());
        } else if (bean.getType() == 2) {//出库单
            tv_type_text.setText("出库类别");
            tv_type.setText(bean.getCategoryName());
            if (bean.getCategoryName().equals("员工领料"))
                tv_take_user_text.setText("收货人员");
            else
                tv_take_user_text.setText("收货单位(人员)");
            tv_take_user.setText(bean.getRecipientName());
        } else {
            // The remaining cases keep the layout's labels and fill only the category and
            // recipient values.
            tv_type.setText(bean.getCategoryName());
            tv_take_user.setText(bean.getRecipientName());
        }
        tv_warehose.setText(bean.getWarehouseName());
        tv_make_user.setText(bean.getOperatorName());
        tv_date.setText(bean.getCreateTime());
        tv_code.setText(bean.getNumber());
        // Product type 1 shows the accessory list label; any other value shows the product list
        // label.
        tv_accessory_type.setText(bean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(bean.getRemark());

        productList.clear();
        accessoryList.clear();

        // Only product type 2 fills the product list; every other value, 1 included, fills the
        // accessory list. Both lists were cleared first, so the unused list shows empty.
        if (bean.getProductType() == 2) {
            productList.addAll(bean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(bean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        // State 2 shows the approver block and the state image. Other states hide only the image
        // and leave ll_approver at its layout visibility.
        if (bean.getState() == 2) {
            ll_approver.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.VISIBLE);
            tv_approval_name.setText(bean.getApproverName());
            tv_approval_date.setText(bean.getAuditTime());
            // Result 1 maps to the pass label and 2 to the fail label; any other value shows the
            // unknown label.
            if (bean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (bean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }

        } else {
            img_state.setVisibility(View.GONE);

        }
        // The button is shown if any action has key "1"; repeated matches only set the same flags
        // again.
        for (int i = 0; i < bean.getActionList().size(); i++) {
            if ("1".equals(bean.getActionList().get(i).getKey())) {
                btn.setVisibility(View.VISIBLE);
                hasAuditAction = true;
            }
        }
        // The button is hidden when no action matches, which includes an empty action list.
        if (!hasAuditAction) {
            btn.setVisibility(View.GONE);
        }
        // The audit message is set whatever the state.
        tv_approval_content.setText(bean.getAuditMsg());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_and_out_review_detail;
    }
}
