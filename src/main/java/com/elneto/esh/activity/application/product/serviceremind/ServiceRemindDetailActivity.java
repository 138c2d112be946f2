/*
 * Shows one service reminder, identified by the serviceReminderId extra. On every resume it
 * fetches the detail and fills the text views. Only after that succeeds does it fetch the user's
 * permissions, which decide whether the process button and the delete entry in the title menu
 * appear. Deletion runs from the popup menu through a confirmation dialog to a JSON POST, and the
 * screen finishes on success. detail stays null until the first successful load and is read by the
 * button handler and applyPermissions. initView must run before addListneer, because the popup and
 * dialog it wires are created there.
 */
package com.elneto.esh.activity.application.product.serviceremind;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.serviceplan.ServicePlanPerBean;
import com.elneto.esh.domain.application.product.serviceremind.ServiceRemindDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.ScrollEditText;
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

/**
 * function:服务提醒详情
 */
public class ServiceRemindDetailActivity extends BaseAnnotationActivity {

    /**
     * These view fields are package-private because the ViewBinder in this package assigns them
     * directly from the layout.
     */
    TitleLayout tl;
    TextView tv_customer;
    TextView tv_name;
    TextView tv_name_type;
    TextView tv_service_type;
    TextView tv_contact;
    TextView tv_phone;
    TextView tv_date;
    TextView tv_state;
    ScrollEditText et_explain;
    ImageView iv_callTel;
    Button btn;
    private ListPopupWindow listPopupWindow;
    /**
     * Rebuilt on each permission response, so its indices line up with the rows the popup adapter
     * shows and with pos in setOperation.
     */
    private List<String> moreOperations = new ArrayList<>();
    private String reminderId;
    /**
     * Null until loadDetail succeeds and fillDetail stores the response. It is replaced on every
     * resume.
     */
    private ServiceRemindDetailBean.ResultValueBean detail;
    private DeleteDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_remind_detail;
    }

    @Override
    public void initData() {
        reminderId = getIntent().getStringExtra("serviceReminderId");

    }

    @Override
    public void initView() {
        // Closing goes to MainActivity with fragment_type 3 instead of just finishing. The
        // right-hand menu icon starts visible, and applyPermissions hides it when no operation is
        // allowed.
        tl.setCloseVisible(true).setTitle(R.string.serviceremind).setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A new adapter is built from the current operation list on each open, so
                // permission changes since the last resume show up. The isShowing check stops a
                // second tap from re-showing an open popup.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    // The drop-down sits 10 dp below the menu icon, converted to pixels for the
                    // device density.
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                }
            }
        });
        listPopupWindow = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    public void addListneer() {
        // The tapped row position maps straight to an index in moreOperations.
        listPopupWindow.setOnItemClickListener(pos -> setOperation(pos));
        // Confirming in the dialog is the only path that calls deleteReminder.
        deleteDialog.setOnDeleteItemClickListener(this::deleteReminder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button is hidden on every resume until the fresh permission response decides again,
        // so a stale VISIBLE state from an earlier load does not linger.
        btn.setVisibility(View.GONE);
        loadDetail();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                Intent intent = new Intent(this, ServiceRemindCreateOrderActivity.class);
                intent.putExtra("serviceReminderId", reminderId);
                // detail is non-null here in practice: the button only becomes visible in
                // applyPermissions, which runs after fillDetail has stored the detail.
                intent.putExtra("ServicePattern", detail.getServiceCategoryID());
                intent.putExtra("ServiceCategoryName", detail.getServiceCategoryName());
                intent.putExtra("isEdited", true);
                startActivity(intent);
                break;
            case R.id.iv_callTel:
                if (detail != null && !TextUtils.isEmpty(detail.getContactTelephone())) {
                    // Builds a tel: URI from the dial prefix followed directly by the number.
                    // ACTION_DIAL only opens the dialer prefilled, without placing the call.
                    String num = "tel: " + detail.getCustomerDial() + detail.getContactTelephone();
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(num));
                    startActivity(dialIntent);
                } else {
                    showToast("暂无电话信息");
                }
                break;
        }
    }

    private void loadDetail() {
        String url = ConstantValue.getServiceReminderUrl + reminderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                ServiceRemindDetailBean bean = gson.fromJson(result, ServiceRemindDetailBean.class);
                // ResultCode 0 means success. The permission request is chained here rather than
                // sent in parallel, so applyPermissions can rely on detail being set.
                if (bean.getResultCode() == 0) {
                    fillDetail(bean.getResultValue());
                    loadOperationPermission();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The loading dialog is hidden on both error and finish, so whichever callback
                // arrives, no spinner is left on screen.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void loadOperationPermission() {
        // The permission query is scoped to the stored service space, user and service network
        // ids.
        String getPreJson = ConstantValue.getServicePlanPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" +
                getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(getPreJson, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // A non-zero code is ignored silently: the button stays hidden and the
                    // operation list keeps its previous contents.
                    if (resultCode == 0) {
                        ServicePlanPerBean servicePlanPerBean = new Gson().fromJson(result, ServicePlanPerBean.class);
                        applyPermissions(servicePlanPerBean.getResultValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void deleteReminder() {
        // The spinner covers the whole POST and is hidden in onFinished whether the call succeeds
        // or fails.
        showLoadingDialog();
        String ServiceReminderId = reminderId;
        String url = ConstantValue.deleteServiceReminderUrl;
        Map<String, String> map = new HashMap<>();
        map.put("ServiceReminderID", ServiceReminderId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // The body is a flat JSON object with the three string keys ServiceReminderID, UserID and
        // ServiceNetworkID.
        String params = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        // Finishing returns to the previous screen, because the deleted reminder
                        // no longer exists.
                        finish();
                    } else {
                        showToast(R.string.delete_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void applyPermissions(ServicePlanPerBean.ResultValueBean permission) {
        moreOperations.clear();
        // The button needs both conditions. For example, ProcessState 1 with the process
        // permission shows it, while ProcessState 2, or a missing permission, hides it.
        if (detail.getProcessState() == 1 && permission.isCanProcessServiceReminder()) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
        if (permission.isCanDeleteServiceReminder()) {
            moreOperations.add("删除服务提醒");
        }

        // The menu icon appears only when at least one operation is listed. With no delete
        // permission the list is empty and the icon is hidden.
        if (moreOperations.size() > 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void fillDetail(ServiceRemindDetailBean.ResultValueBean resultValueBean) {
        detail = resultValueBean;
        tv_customer.setText(resultValueBean.getCustomerName());
        tv_name.setText(resultValueBean.getCorrelationName());
        tv_name_type.setText(resultValueBean.getCorrelationTypeName());
        tv_service_type.setText(resultValueBean.getServiceCategoryName());
        tv_contact.setText(resultValueBean.getContact());
        // The displayed phone puts a space between dial prefix and number, while the dial intent
        // joins them with no space.
        tv_phone.setText(resultValueBean.getCustomerDial() + " " + resultValueBean.getContactTelephone());
        tv_date.setText(resultValueBean.getServiceDate());
        tv_state.setText(resultValueBean.getProcessStateName());
        et_explain.setText(resultValueBean.getDescription());
    }

    private void setOperation(int pos) {
        String operation = moreOperations.get(pos);
        // Starts order creation with the same extras as the process button.
        if ("新建工单".equals(operation)) {
            Intent createOrderIntent = new Intent(this, ServiceRemindCreateOrderActivity.class);
            createOrderIntent.putExtra("serviceReminderId", reminderId);
            createOrderIntent.putExtra("ServicePattern", detail.getServiceCategoryID());
            createOrderIntent.putExtra("ServiceCategoryName", detail.getServiceCategoryName());
            createOrderIntent.putExtra("isEdited", true);
            startActivity(createOrderIntent);
        } else if ("删除服务提醒".equals(operation)) {

            // The isShowing check stops a second dialog from opening on a repeated tap. The
            // message is set after show.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗？");
            }
        }
    }
}
