/*
 * Shows one service staff member whose id comes from the launching intent. Each resume reloads the
 * details, fills the header text views, and then fetches permissions to rebuild the list of extra
 * operations behind the title bar's third right icon. A details fragment and a certificates
 * fragment share one container, and an indicator tab switches between them by visibility. Popup
 * entries open the edit, password or certificate-creation screens, or confirm a delete request
 * that closes this screen on success. initView must run before initData, which uses
 * fragmentManager, and before addListneer, which uses the popup and the dialog.
 */
package com.elneto.esh.activity.application.organization.personmanager;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.organization.certificate.CertificateCreateActivity;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter2;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonDetailBean;
import com.elneto.esh.domain.base.BaseActionBean2;
import com.elneto.esh.domain.base.BasePermissionBean;
import com.elneto.esh.fragment.application.organization.staff.StaffDetailCertificateFragment;
import com.elneto.esh.fragment.application.organization.staff.StaffDetailDetailFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffDetailActivity extends BaseAnnotationActivity {

    /**
     * These six view fields are assigned by StaffDetailActivity$$ViewBinder and nulled when it
     * unbinds.
     */
    FixedIndicatorView indicator;
    TextView tv_name;
    TextView tv_net;
    TextView tv_role;
    TextView tv_phone;
    TitleLayout tl;
    private StaffDetailDetailFragment detailFragment;
    private StaffDetailCertificateFragment certificateFragment;
    private FragmentManager fragmentManager;


    private List<String> indicatorTitles = new ArrayList<>();
    private IndicatorViewUtil indicatorUtil;
    private String servicePersonId;
    /**
     * Stays null until the first successful detail request. The call button, the operations and
     * the delete request all read it.
     */
    private OrganizationPersonDetailBean.ResultValueBean personDetail;
    private BasePermissionBean.ResultValueBean permission;
    private ListPopupWindow listPopupWindow;//更多操作弹窗
    /**
     * Rebuilt by updateMoreOperations. setOperation indexes it by the position the popup reports.
     */
    private List<BaseActionBean2> moreOperations = new ArrayList<>();//更多操作对象
    private DeleteDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_detail;
    }

    @Override
    public void addListneer() {
        // Tab index 0 shows detailFragment and 1 shows certificateFragment, matching the two
        // titles added in initView; any other index changes nothing.
        indicator.setOnIndicatorItemClickListener((tabView, select) -> {
            switch (select) {
                case 0:
                    switchFragment(detailFragment);
                    break;
                case 1:
                    switchFragment(certificateFragment);
                    break;
            }
            return false;
        });

        // The position refers to moreOperations, because the adapter shown in the popup is built
        // from that same list.
        listPopupWindow.setOnItemClickListener(position -> {
            setOperation(position);
        });

        deleteDialog.setOnDeleteItemClickListener(() -> {
            deleteStaff();
        });

    }

    @Override
    public void initData() {
        // If the extra is missing this is null, and string concatenation in requestDetail then
        // writes it as the text null.
        servicePersonId = getIntent().getStringExtra("servicePersonId");
        // initFragments begins a transaction on fragmentManager, which initView assigns.
        initFragments();
    }

    @Override
    public void initView() {
        tl
                .setRight3Image(R.drawable.add_black)
                .setRight3Visible(true)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The adapter is rebuilt on every open so the popup reflects the current
                        // moreOperations. The isShowing check keeps a second tap from reopening a
                        // visible popup.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            BaseOtherActionAdapter2 popupWindowAdapter = new BaseOtherActionAdapter2(mContext, moreOperations);
                            listPopupWindow.setAdapter(popupWindowAdapter);
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                        }
                    }
                });

        // There is one title per fragment tab, and the tab indices used in addListneer follow this
        // order.
        indicatorTitles.add("");
        indicatorTitles.add("");

        deleteDialog = new DeleteDialog(StaffDetailActivity.this);

        fragmentManager = getSupportFragmentManager();
        indicatorUtil = new IndicatorViewUtil(mContext, indicator, indicatorTitles);
        indicatorUtil.setupIndicator();

        listPopupWindow = new ListPopupWindow(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume requests the details again, so changes made in the edit or password screens
        // show up when the user returns.
        requestDetail();//获取服务人员详情
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_callTel:
                // TextUtils.isEmpty is true for both null and an empty string, so either case
                // shows the toast instead of opening the dialer.
                if (!TextUtils.isEmpty(personDetail.getTelephone())) {
                    String data = "" + personDetail.getTelephone();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(data));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "暂无电话信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 获取服务人员详情
     */
    private void requestDetail() {
        String url = ConstantValue.getServicePersonUrl + getPreferences().getServiceSpaceId()
                + "&servicePersonId=" + servicePersonId + "&isGetPasswordModify=" + 1 + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizationPersonDetailBean organizationPersonDetailBean = new Gson().fromJson(result, OrganizationPersonDetailBean.class);
                // A result code of 0 means success. The permission request is only chained from
                // here, so updateMoreOperations always runs after personDetail has been assigned.
                if (organizationPersonDetailBean.getResultCode() == 0) {
                    personDetail = organizationPersonDetailBean.getResultValue();

                    showStaffInfo();
                    requestPermission();
                } else {
                    showToast(organizationPersonDetailBean.getErrorMsg());
                }
            }
        });
    }

    private void showStaffInfo() {
        tv_name.setText(personDetail.getName());
        tv_net.setText(personDetail.getServiceNetworkName() + "");
        tv_role.setText(personDetail.getRoleName() + "");
        tv_phone.setText(personDetail.getTelephone() + "");
        // The certificate fragment receives StaffID, while editing and deleting use the record's
        // ID.
        certificateFragment.setUserId(personDetail.getStaffID());
    }

    /**
     * 获取人员证书管理等权限
     **/
    private void requestPermission() {
        String url = ConstantValue.getStaffCertificatePermissionsUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BasePermissionBean basePermissionBean = new Gson().fromJson(result, BasePermissionBean.class);
                // When the code is not 0, the operations list and the icon's visibility are left
                // as they were.
                if (basePermissionBean.getResultCode() == 0) {
                    permission = basePermissionBean.getResultValue();
                    updateMoreOperations();
                }
            }
        });
    }

    private void initFragments() {
        detailFragment = new StaffDetailDetailFragment();
        certificateFragment = new StaffDetailCertificateFragment();

        detailFragment.setServicePersonId(servicePersonId);

        // Both fragments are added and hidden in one transaction, and then the details fragment is
        // shown. Tab 0 is visible first, and later switches only toggle visibility, so each
        // fragment keeps its state.
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(R.id.fl_container, detailFragment);
        beginTransaction.hide(detailFragment);

        beginTransaction.add(R.id.fl_container, certificateFragment);
        beginTransaction.hide(certificateFragment);

        beginTransaction.show(detailFragment);
        beginTransaction.commit();
    }


    /**
     * 更新更多操作 包含服务详情返回的列表
     */
    private void updateMoreOperations() {
        // The list is cleared first because this runs after every resume; otherwise the server
        // actions would pile up. For example, two server actions plus create permission give three
        // entries and a visible icon, while zero actions without permission hide the icon.
        moreOperations.clear();
        moreOperations.addAll(personDetail.getOtherAction());
        if (permission.isCanCreate()) {
            BaseActionBean2 bean = new BaseActionBean2();
            // Action 99 marks this locally added entry, and setOperation maps it to certificate
            // creation.
            bean.setAction(99);
            bean.setName("");
            moreOperations.add(bean);
        }
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void setOperation(int position) {
        // Codes 1 (edit), 3 (delete confirmation), 4 (password) and 99 (certificate) are handled;
        // any other code does nothing.
        int action = moreOperations.get(position).getAction();
        if (action == 1) {
            Intent intent = new Intent(mContext, OrganizationPersonCreateActivity.class);
            intent.putExtra("title", "编辑服务人员");
            intent.putExtra("servicePersonId", personDetail.getID());
            startActivity(intent);
        } else if (action == 3) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setTexts("", "");
            }
        } else if (action == 4) {
            Intent intent = new Intent(mContext, ChangeStaffPasswordActivity.class);
            // The password screen receives StaffID under the same servicePersonId key that the
            // edit screen gets ID under.
            intent.putExtra("servicePersonId", personDetail.getStaffID());
            startActivity(intent);
        } else if (action == 99) {
            Intent intent = new Intent(mContext, CertificateCreateActivity.class);
            intent.putExtra("staffName", personDetail.getName());
            intent.putExtra("staffId", personDetail.getStaffID());
            startActivity(intent);
        }
    }


    private void deleteStaff() {
        Map<String, Object> map = new HashMap<>();
        map.put("", personDetail.getID());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("UserID", getPreferences().getUserId());
        // The loading dialog shown here is hidden in onFinished, which runs after both success and
        // error.
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.deleteServicePersonUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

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
                    // A response without an integer ResultCode throws JSONException. The catch
                    // only prints the stack trace, so the screen stays open.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("");
                        // After a successful delete this screen closes, since the record it shows
                        // no longer exists.
                        finish();
                    } else {
                        showToast("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentTransaction trx = fragmentManager.beginTransaction();
        // Both fragments are hidden before the target is shown, so exactly one is visible
        // whichever tab was active. Hiding one that is already hidden changes nothing.
        trx.hide(detailFragment);
        trx.hide(certificateFragment);
        trx.show(targetFragment);
        trx.commit();
    }

}
