/*
 * Shows one service reminder and offers dialing, creating a work order and deleting it. initData
 * reads the reminder id from the intent; initView sets up the title bar, the more-menu popup and
 * the delete dialog. On every resume loadDetail fetches the reminder, fillDetail stores it in
 * detailBean and fills the views, and only then loadPlanPermission fetches the user's rights,
 * which decide whether the button shows and what menuItems holds. Menu and button handlers read
 * detailBean and serviceReminderId. Confirming the delete dialog posts a delete request and closes
 * the screen on success. addListneer dereferences popupWindow and deleteDialog, so it depends on
 * initView having run first.
 */
package com.elneto.esh.activity.application.customer.serviceremind;

import com.elneto.esh.R;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.serviceplan.ServicePlanPerBean;
import com.elneto.esh.domain.application.product.serviceremind.ServiceRemindDetailBean;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindCreateOrderActivity;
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
 * 服务提醒详情
 */
public class ServiceRemindDetailActivity extends BaseAnnotationActivity {
    TextView tv_customer;//客户名称
    TextView tv_name;//产品名称
    TextView tv_service_type;//服务类型
    TextView tv_contact;//联系人
    TextView tv_phone;//手机
    TextView tv_date;//计划服务日期
    TextView tv_state;//服务提醒状态
    ScrollEditText et_explain;//说明
    ImageView iv_callTel;//拨打电话
    Button btn;//新建工单
    TitleLayout tl;
    private ListPopupWindow popupWindow;
    private DeleteDialog deleteDialog;
    /**
     * Rebuilt by applyPlanPermission; the popup adapter shows these labels and onPopupItemClick
     * indexes them by the clicked position.
     */
    private List<String> menuItems = new ArrayList<>();
    /**
     * Null until the first successful detail load; set in fillDetail and read by the click
     * handlers.
     */
    private ServiceRemindDetailBean.ResultValueBean detailBean;
    /**
     * Used in the detail URL and the delete request body, and passed on to the work order screen.
     */
    private String serviceReminderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_remind_detail;
    }

    @Override
    public void initData() {
        serviceReminderId = getIntent().getStringExtra("serviceReminderId");
    }

    @Override
    public void initView() {
        // Closing starts MainActivity with fragment_type 3 instead of just finishing this screen.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.ic_more_menu).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A new adapter is built on each open, so the popup lists whatever menuItems holds
                // at that moment; it drops 10dp below the more icon.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, menuItems);
                    popupWindow.setAdapter(adapter);
                    popupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });
        // Created after the title listener is registered; the listener only reads popupWindow on a
        // click, and checks it for null.
        popupWindow = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes state and permissions after returning from another
        // screen, such as work order creation.
        loadDetail();
    }

    @Override
    public void addListneer() {
        // The popup reports a position, which onPopupItemClick resolves against menuItems.
        popupWindow.setOnItemClickListener(this::onPopupItemClick);
        deleteDialog.setOnDeleteItemClickListener(this::deleteReminder);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_accessory://打电话
                // Dialing needs both a loaded detail and a telephone; the dial prefix is joined to
                // the number with no separator, e.g. prefix "12" and number "3456" give "tel:
                // 123456". ACTION_DIAL only opens the dialer with the number filled in.
                if (detailBean != null && !TextUtils.isEmpty(detailBean.getContactTelephone())) {
                    String num = "tel: " + detailBean.getCustomerDial() + detailBean.getContactTelephone();
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(num)));
                } else {
                    showToast("暂无电话信息");
                }
                break;
            case R.id.action_image://新建工单
                // Reads detailBean without a null check, so it relies on the detail having loaded
                // before the button is clicked.
                Intent intent = new Intent(this, ServiceRemindCreateOrderActivity.class);
                intent.putExtra("serviceReminderId", serviceReminderId);
                intent.putExtra("ServicePattern", detailBean.getServiceCategoryID());
                intent.putExtra("ServiceCategoryName", detailBean.getServiceCategoryName());
                intent.putExtra("isEdited", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * 删除服务提醒单
     */
    private void deleteReminder() {
        // Runs when the delete dialog is confirmed; the loading dialog is hidden in onFinished
        // whatever the outcome.
        String url = ConstantValue.deleteServiceReminderUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ServiceReminderID", serviceReminderId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());//服务网点
        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // ResultCode 0 means deleted, and the screen closes; any other code shows a
                    // failure toast and stays. A response that is not JSON only prints a stack
                    // trace.
                    if (resultCode == 0) {
                        showToast(R.string.delete_plan_success);
                        finish();
                    } else {
                        showToast(R.string.delete_plan_fail);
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

    /**
     * 加载详情
     */
    private void loadDetail() {
        // The reminder id is appended directly to the base URL.
        HttpRequestUtils.httpGet(ConstantValue.getServiceReminderUrl + serviceReminderId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ServiceRemindDetailBean bean = new Gson().fromJson(result, ServiceRemindDetailBean.class);
                // The permission request starts only after fillDetail, so applyPlanPermission
                // always finds detailBean set.
                if (bean.getResultCode() == 0) {
                    fillDetail(bean.getResultValue());
                    loadPlanPermission();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });

    }

    /**
     * 加载详情权限
     */
    private void loadPlanPermission() {
        // The service space id is appended directly to the base URL, followed by userId and
        // serviceNetworkId query parameters.
        String url = ConstantValue.getServicePlanPermissionsUrl + getPreferences().getServiceSpaceId() +
                "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A non-zero ResultCode leaves the button and the menu as they were.
                    if (resultCode == 0) {
                        ServicePlanPerBean servicePlanPerBean = new Gson().fromJson(result, ServicePlanPerBean.class);
                        ServicePlanPerBean.ResultValueBean resultValueBean = servicePlanPerBean.getResultValue();
                        applyPlanPermission(resultValueBean);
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

    /**
     * 点击更多按钮弹出的pop item点击事件
     */
    private void onPopupItemClick(int pos) {
        // The action is chosen by comparing the label text, so these literals must match the
        // strings added to menuItems.
        String item = menuItems.get(pos);
        if ("新建工单".equals(item)) {//新建工单
            Intent intent = new Intent(this, ServiceRemindCreateOrderActivity.class);
            intent.putExtra("serviceReminderId", serviceReminderId);
            intent.putExtra("ServicePattern", detailBean.getServiceCategoryID());
            intent.putExtra("ServiceCategoryName", detailBean.getServiceCategoryName());
            intent.putExtra("isEdited", true);
            startActivity(intent);
        } else if ("删除服务提醒".equals(item)) {//删除服务提醒单
            // Only one dialog is shown at a time; the confirmation text is set right after showing
            // it.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗？");
            }
        }

    }

    /**
     * 对于此次服务计划，应用的权限
     */
    private void applyPlanPermission(ServicePlanPerBean.ResultValueBean resultValueBean) {
        // Clearing first keeps repeated resumes from adding the delete entry more than once.
        menuItems.clear();
        // The button shows only when the reminder's process state is 1 and the user may process
        // reminders; otherwise it is removed from the layout.
        if (detailBean.getProcessState() == 1 && resultValueBean.isCanProcessServiceReminder()) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
        if (resultValueBean.isCanDeleteServiceReminder()) {
            menuItems.add("删除服务提醒");
        }
        // With no entries the more icon is hidden, so the popup never opens empty.
        if (menuItems.size() > 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * detailBean is stored before the views are filled; the phone line shows the dial prefix, a
     * space and the telephone, e.g. "12 3456".
     */
    private void fillDetail(ServiceRemindDetailBean.ResultValueBean resultValueBean) {
        this.detailBean = resultValueBean;
        tv_customer.setText(resultValueBean.getCustomerName());
        tv_name.setText(resultValueBean.getCustemerProductName());
        tv_service_type.setText(resultValueBean.getServiceCategoryName());
        tv_contact.setText(resultValueBean.getContact());
        tv_phone.setText(resultValueBean.getCustomerDial() + " " + resultValueBean.getContactTelephone());
        tv_date.setText(resultValueBean.getServiceDate());
        tv_state.setText(resultValueBean.getProcessStateName());
        et_explain.setText(resultValueBean.getDescription());
    }

}
