/*
 * Shows a read-only detail of one order, identified by the "id" intent extra. initData reads that
 * id and requests the order from the server. On a ResultCode of 0, Gson parses the JSON and
 * fillDetail writes the header fields, fills either the product list or the accessory list, and
 * shows the approval block when the state is 2. initView wires the title bar and attaches both
 * adapters to the shared products and accessories lists, which fillDetail later appends to.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.elneto.esh.domain.base.BaseProductBean;
import com.elneto.esh.domain.common.BaseAccessoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessorySellLookOutStorageActivity extends BaseAnnotationActivity {
    ImageView img_state;
    TextView tv_warehose;
    TextView tv_type;
    TextView tv_take_user;
    TextView tv_make_user;
    TextView tv_date;
    TextView tv_code;
    TextView tv_accessory_type;
    TextView tv_remark;
    ExpendListView list_product;
    ExpendListView list_accessory;
    LinearLayout ll_approver;
    TextView tv_approval_name;
    TextView tv_approval_date;
    TextView tv_approval_result;
    TextView tv_approval_content;
    TextView tv_category_name;
    TitleLayout tl;
    /**
     * Order id from the launching intent, sent in the request URL as distID.
     */
    private String distId;
    /**
     * Backing lists shared with the adapters; fillDetail adds to them and then notifies the
     * matching adapter.
     */
    private List<BaseProductBean> products = new ArrayList<>();
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private List<BaseAccessoryBean> accessories = new ArrayList<>();
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;

    @Override
    public void addListneer() {
    }

    private void loadDetail() {
        // The URL is built by concatenation: the service space id follows the base URL directly,
        // then serviceNetworkId and distID are added as extra query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getOrderExportInfoUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&distID=" + distId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // The loading dialog is hidden on finish, so it closes whether the request
                // succeeded or failed.
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // A null body is ignored; a body that is not JSON or lacks ResultCode falls into
                // the JSONException branch and only prints a stack trace, leaving the screen
                // empty.
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("ResultCode");
                        // Only ResultCode 0 fills the screen; any other code is dropped without a
                        // message.
                        if (code == 0) {
                            // Once the code check has passed, the body is parsed a second time,
                            // now into the typed bean.
                            AccessoryInStorageDetailBean bean = new Gson().fromJson(s, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean resultValue = bean.getResultValue();
                            //初始化赋值
                            fillDetail(resultValue);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra yields null, which string concatenation then writes into the URL as the
        // text null.
        distId = getIntent().getStringExtra("id");
        loadDetail();
    }

    @Override
    public void initView() {
        // The right title text is hidden; closing starts MainActivity with fragment_type 3 rather
        // than just finishing this screen.
        tl.setCloseVisible(true).setRightTextVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // The adapters wrap the same list objects that fillDetail fills, so those lists must stay
        // the same instances for notifyDataSetChanged to show new rows.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, products);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessories);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_out_storage;
    }

    /**
     * Runs inside the request callback and assumes initView has already created both adapters.
     */
    private void fillDetail(AccessoryInStorageDetailBean.ResultValueBean resultValue) {
        tv_warehose.setText(resultValue.getWarehouseName());
        tv_type.setText(resultValue.getCategoryName());
        // The receiver label depends on the category: 员工领料 (employee pick-up) gives 收货人员
        // (receiving staff), and every other category gives 收货单位(人员) (receiving unit or staff).
        tv_category_name.setText(resultValue.getCategoryName().equals("员工领料") ? "收货人员" : "收货单位(人员)");
        tv_take_user.setText(resultValue.getRecipientName());
        tv_make_user.setText(resultValue.getOperatorName());
        tv_date.setText(resultValue.getCreateTime());
        tv_code.setText(resultValue.getNumber());
        // productType 1 titles the list 配件列表 (accessory list); any other value titles it 产品列表
        // (product list).
        tv_accessory_type.setText(resultValue.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(resultValue.getRemark());

        // Only productType 2 fills the product list; every other value, 1 included, fills the
        // accessory list, so only one list gets rows. Rows are appended, not replaced.
        if (resultValue.getProductType() == 2) {
            products.addAll(resultValue.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessories.addAll(resultValue.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        // State 2 shows the approver block and the state image; other states hide the image and
        // leave ll_approver at its layout visibility.
        if (resultValue.getState() == 2) {
            ll_approver.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.VISIBLE);
            tv_approval_name.setText(resultValue.getApproverName());
            tv_approval_date.setText(resultValue.getAuditTime());
            // Audit result 1 shows 通过 (passed), 2 shows 未通过 (not passed), and anything else shows
            // 未知 (unknown); for example, 0 gives 未知.
            if (resultValue.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (resultValue.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        } else {
            img_state.setVisibility(View.GONE);
        }
        // The audit message is set for every state, even when the approver block stays hidden.
        tv_approval_content.setText(resultValue.getAuditMsg());
    }
}
