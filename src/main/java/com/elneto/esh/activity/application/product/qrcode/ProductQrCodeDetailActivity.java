/*
 * Shows one customer-product QR code record and the actions the current user may take on it. Each
 * onResume hides the access button and fetches the detail. On success the fields are filled, then
 * the user's permissions are fetched, and applyPermissions decides whether the button shows and
 * rebuilds moreOperations, the list behind the title bar's overflow popup. Picking a popup entry
 * either opens the relation screen or shows a confirmation dialog whose confirm handler posts a
 * delete or cancel-relation request. Views must be bound before initView runs, and detail stays
 * null until the first fetch succeeds.
 */
package com.elneto.esh.activity.application.product.qrcode;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.qrcode.ProductQrCodeDetailBean;
import com.elneto.esh.domain.application.product.qrcode.ProductQrCodePerBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductQrCodeDetailActivity extends BaseAnnotationActivity {


    TextView tv_create_name;
    TextView tv_create_time;
    TextView tv_code;
    TextView tv_product_name;
    TextView tv_product_code;
    TextView tv_customer;
    TextView tv_state;
    TextView tv_person;
    TextView tv_date;
    Button btn;
    TitleLayout tl;

    /**
     * Created in initView; addListneer attaches handlers to these objects, so it has to run after
     * initView or the fields are still null.
     */
    private ListPopupWindow listPopupWindow;
    /**
     * Rebuilt by applyPermissions; the popup adapter and setOperation both index this same list,
     * so a clicked position maps to the entry shown at that position.
     */
    private List<String> moreOperations = new ArrayList<>();
    private String qrCodeId; //编号
    private DeleteDialog deleteDialog;
    private DeleteDialog cancelRelationDialog;
    /**
     * Null until loadDetail succeeds; onViewClicked and applyPermissions read it without a check,
     * which holds because btn stays hidden and applyPermissions only runs after it has been set.
     */
    private ProductQrCodeDetailBean.ResultValueBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_qr_code_detail;
    }

    @Override
    public void initData() {
        qrCodeId = getIntent().getStringExtra("");
    }

    @Override
    public void initView() {
        // The third right icon is made visible here, but applyPermissions hides it again when the
        // user ends up with no operations.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.mord_list)
                .setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity with fragment_type 3 rather than just
                        // finishing this screen.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The adapter is rebuilt on every open so the popup reflects the current
                        // contents of moreOperations.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(moreOperationAdapter);
                            // The popup hangs under the third right icon, shifted down by 10 dp
                            // converted to pixels for the screen density.
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                        }
                    }
                });
        listPopupWindow = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
        cancelRelationDialog = new DeleteDialog(this);
    }

    @Override
    public void addListneer() {
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setOperation(position);
            }
        });
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                deleteQrCode();
            }
        });
        cancelRelationDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                cancelRelation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hiding the button before every reload keeps it unusable until fresh permissions arrive;
        // cancelRelation calls onResume directly to reuse this refresh.
        btn.setVisibility(View.GONE);
        loadDetail();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The dialog shows the access link taken from detail; the listener passed in has
                // an empty body, so clicks on it do nothing here.
                DialogUtils.showQrCodeDialog("", "\u60a8\u53ef\u5c06\u6b64\u4e8c\u7ef4\u7801\u8d34\u5728\u8bbe\u5907\u673a\u8eab\u4e0a\uff0c\u5ba2\u6237\u53ef\u626b\u7801\u8fdb\u884c\u5feb\u6377\u67e5\u770b\u8be5\u4ea7\u54c1\u4fe1\u606f\u4e0e\u62a5\u4fee\u7b49\u3002", mContext, detail.getAccessLink(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }, true);
                break;
        }
    }


    private void setOperation(int position) {
        // position comes from the popup, whose adapter was built from this same list, so it
        // indexes an entry that was on screen.
        String operation = moreOperations.get(position);
        if ("".equals(operation)) {
            Intent intent = new Intent(this, ProductQrCodeDetailRelationProductActivity.class);
            intent.putExtra("", qrCodeId);
            startActivity(intent);
        } else if ("".equals(operation)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setTitle("");
            }
        } else if ("".equals(operation)) {
            if (cancelRelationDialog != null && !cancelRelationDialog.isShowing()) {
                cancelRelationDialog.show();
                cancelRelationDialog.setTitle("");
                cancelRelationDialog.setMessage("");
            }
        }
    }

    private void showDetail() {
        tv_code.setText(detail.getNumber());
        tv_product_name.setText(detail.getProductName());
        tv_product_code.setText(detail.getCustomerProductNumber());
        tv_customer.setText(detail.getCustomerName());
        tv_state.setText(detail.getRelationStateName());
        tv_person.setText(detail.getRelationStaffName());
        tv_date.setText(detail.getRelationTime());
        tv_create_name.setText(detail.getCreateName());
        tv_create_time.setText(detail.getCreateTime());
    }

    private void deleteQrCode() {
        String relationCustomerProductQRCodeUrl = ConstantValue.deleteRelationCustomerProductQRCodeUrl;
        showLoadingDialog();
        // The request body is a flat JSON object holding the record id plus the user, network and
        // space ids read from preferences.
        Map<String, String> map = new HashMap<>();
        map.put("", qrCodeId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        String json = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(relationCustomerProductQRCodeUrl, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A ResultCode of 0 counts as success and any other code shows the failure
                    // toast; a body that is not JSON or lacks ResultCode only prints the
                    // exception.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (0 == resultCode) { //0返回成功
                        showToast(R.string.delete_success);
                        // After a delete the record is gone, so the screen closes instead of
                        // reloading.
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

    private void cancelRelation() {
        String relationCustomerProductQRCodeUrl = ConstantValue.cancelRelationCustomerProductQRCodeUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("", qrCodeId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        String json = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(relationCustomerProductQRCodeUrl, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (0 == resultCode) { //0返回成功
                        showToast(R.string.delete_success);
                        // After a cancel the record still exists, so the screen reloads it, which
                        // also rebuilds the operations for its new relation state.
                        onResume();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadDetail() {
        // The id is appended straight onto the URL constant with no separator added.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductQRCodeUrl + qrCodeId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ProductQrCodeDetailBean productQrCodeDetailBean = new Gson().fromJson(result, ProductQrCodeDetailBean.class);
                // On a non-zero code detail keeps its old value and permissions are not fetched,
                // so the button stays hidden from onResume.
                if (productQrCodeDetailBean.getResultCode() == 0) {
                    detail = productQrCodeDetailBean.getResultValue();
                    showDetail();
                    // Permissions are fetched only once detail is set, because applyPermissions
                    // reads its relation state.
                    loadPermission();
                } else {
                    showToast(productQrCodeDetailBean.getErrorMsg());
                }
            }
        });
    }

    private void loadPermission() {
        // The space id is appended right after the constant, then userId and serviceNetworkId
        // follow as further query parameters.
        String httpGetPermissionUrl = ConstantValue.getCustomerProductQRCodePermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(httpGetPermissionUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A non-zero code leaves moreOperations, the button and the overflow icon as
                    // they were.
                    if (0 == resultCode) { //0返回成功
                        ProductQrCodePerBean productQrCodePerBean = (new Gson()).fromJson(result, ProductQrCodePerBean.class);
                        applyPermissions(productQrCodePerBean.getResultValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void applyPermissions(ProductQrCodePerBean.ResultValueBean permission) {
        // Clearing first stops entries from an earlier load piling up, since this runs after every
        // successful reload.
        moreOperations.clear();
        if (permission.isCanViewCustomerProductQRCode()) { //是否可以打开访问链接
            btn.setVisibility(View.VISIBLE);
        }else {
            btn.setVisibility(View.GONE);
        }
        if (permission.isCanRelationCustomerProduct()) { //是否有关联客户
            // Relation state picks which relation entry can appear: state 1 allows the entry under
            // the relate permission, any other state allows the cancel entry, so at most one of
            // the two is added.
            if (detail.getRelationState() == 1) {
                moreOperations.add("");
            }
        }
        if (permission.isCanCancleRelationCustomerProduct()) {//是否有关联关系取消的权限,非未关联的才可以取消
            if (detail.getRelationState() != 1) {
                moreOperations.add("");
            }
        }
        if (permission.isCanDeleteCustomerProductQRCode()) { //客户产品QRCode删除
            moreOperations.add("");
        }
        // For example, with every permission granted and relation state 1 the list holds two
        // entries, the relate one then the delete one, and the icon shows; with no permissions the
        // list is empty and the icon hides.
        if (moreOperations.size() > 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }
}
