/*
 * Shows one staff certificate, found by the staffCertificateId extra, and offers edit and delete
 * actions from a title-bar menu when the server grants them. initView builds the popup and the
 * delete dialog, and addListneer then hooks the dialog to deleteCertificate. Each onResume
 * refetches the detail. A successful fetch stores the bean in certificate, fills the views and
 * starts the permission fetch, whose result rebuilds moreOptions. The photo row fetches the image
 * URL separately and opens PhotoDetailActivity. A confirmed delete posts the certificate ID and
 * closes the screen on success.
 */
package com.elneto.esh.activity.application.organization.certificate;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.certificate.CertificateDetailBean;
import com.elneto.esh.domain.base.BasePermissionBean;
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
 * 证照详情页
 */
public class CertificateDetailActivity extends BaseAnnotationActivity {


    @BindView(R.id.tv_staff_name)
    TextView tv_staff_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.et_remark)
    ScrollEditText et_remark;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Set from the launching intent in initData and used as the certificate key in the detail and
     * permission requests.
     */
    private String staffCertificateId = "";
    /**
     * Starts as an empty bean so showDetail, setOperation and the photo row have an object to read
     * before the first fetch returns; each successful detail load replaces it.
     */
    private CertificateDetailBean.ResultValueBean certificate = new CertificateDetailBean.ResultValueBean();
    /**
     * Menu labels, rebuilt by updateMoreOperations in edit-then-delete order; popup row positions
     * index straight into this list.
     */
    private List<String> moreOptions = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    /**
     * Null until the first successful permission response.
     */
    private BasePermissionBean.ResultValueBean permission;
    private DeleteDialog deleteDialog;
    /**
     * Reused for each photo request and cleared first, so it holds only the latest image URL.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    public void addListneer() {
        // Needs the deleteDialog created in initView; if this ran before initView it would
        // dereference null.
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                deleteCertificate();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra leaves this null, and string concatenation then writes "null" into the
        // request URLs.
        staffCertificateId = intent.getStringExtra("staffCertificateId");

    }

    @Override
    public void initView() {
        // The menu icon starts visible here; updateMoreOperations hides it once a permission
        // response grants no action.
        tl.setRight3Image(R.mipmap.mord_list).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    // A fresh adapter over moreOptions is built on every open, so the popup shows
                    // the labels from the latest permission response.
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOptions);
                    listPopupWindow.setAdapter(adapter);
                    // Drops the popup 10dp below the menu icon, converted to pixels for the screen
                    // density.
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10f));
                }
            }
        });
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setOperation(position);
            }
        });
        deleteDialog = new DeleteDialog(this);
    }

    private void setOperation(int position) {
        // position comes from the popup rows, which mirror moreOptions, so it indexes the same
        // label list the adapter showed.
        String op = moreOptions.get(position);
        if ("".equals(op)) {
            // Passes the certificate id, plus the staff name and staff id from the loaded bean, to
            // CertificateCreateActivity.
            Intent intent = new Intent(mContext, CertificateCreateActivity.class);
            intent.putExtra("staffCertificateId", staffCertificateId);
            intent.putExtra("staffName", certificate.getStaffName());
            intent.putExtra("staffId", certificate.getStaffID());
            startActivity(intent);
        } else if ("".equals(op)) {
            // The isShowing check keeps a repeat tap from showing a dialog that is already open.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog or popup from staying attached to the window of a
        // destroyed activity.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if(listPopupWindow!=null&& listPopupWindow.isShowing()){
            listPopupWindow.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is read again from the server every time the screen returns to the
        // foreground, for example after the create screen closes.
        loadCertificateDetail();
    }

    @OnClick({R.id.rl_check_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_check_photo:
                // The image request's onFinished hides the loading dialog shown here.
                showLoadingDialog();
                // Reads the ID from the last loaded bean rather than from staffCertificateId.
                loadCertificateImage(certificate.getID());
                break;
        }
    }

    /**
     * 加载证照详情
     */
    private void loadCertificateDetail() {
        // Concatenates the service space id directly after the base URL, then adds the network,
        // certificate and user values as query pairs.
        String url = ConstantValue.getStaffCertificateUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&staffCertificateId=" + staffCertificateId
                + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CertificateDetailBean detailBean = new Gson().fromJson(result, CertificateDetailBean.class);
                // ResultCode 0 means success; any other code shows the server's ErrorMsg and
                // leaves the previous certificate in place.
                if (detailBean.getResultCode() == 0) {
                    certificate = detailBean.getResultValue();
                    // The permission request starts only after a detail load succeeds, so the menu
                    // is rebuilt only then.
                    loadPermission();
                    showDetail();
                } else {
                    showToast(detailBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 加载权限
     */
    private void loadPermission() {
        String url = ConstantValue.getStaffCertificatePermissionsUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&staffCertificateId=" + staffCertificateId
                + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BasePermissionBean permissionBean = new Gson().fromJson(result, BasePermissionBean.class);
                // On a nonzero code, permission and moreOptions keep their previous values.
                if (permissionBean.getResultCode() == 0) {
                    permission = permissionBean.getResultValue();
                    updateMoreOperations();
                }
            }
        });

    }

    /**
     * 根据权限更新更多操作
     */
    private void updateMoreOperations() {
        // Clearing first stops repeated resumes from appending duplicate labels. Example: with
        // edit and delete both allowed, the list holds two entries, edit at position 0 and delete
        // at 1; with neither allowed it is empty and the menu icon is hidden.
        moreOptions.clear();
        if (permission.isCanEdit()) {
            moreOptions.add("");
        }
        if (permission.isCanDelete()) {
            moreOptions.add("");
        }
        if (moreOptions.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }

    }


    private void showDetail() {
        tv_staff_name.setText(certificate.getStaffName());
        // Type 1 selects one label, and any other value selects the other.
        if (certificate.getType() == 1) {
            tv_type.setText("");
        } else {
            tv_type.setText("");
        }
        tv_name.setText(certificate.getCertificateName());
        tv_state.setText(certificate.getStateName());
        tv_date_start.setText(certificate.getStartTime());
        tv_num.setText(certificate.getNumber());
        tv_date_end.setText(certificate.getEndTime());
        et_remark.setText(certificate.getRemark());
    }


    private void deleteCertificate() {
        String url = ConstantValue.deleteStaffCertificateUrl;
        showLoadingDialog();
        Map<String, String> deleteData = new HashMap<>();
        // The request body is a JSON object whose single entry holds the certificate ID.
        deleteData.put("", certificate.getID());
        Gson gson = new Gson();
        HttpRequestUtils.httpPostJson(url, gson.toJson(deleteData), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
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
                    // getInt throws JSONException when ResultCode is missing or not a number; that
                    // case is only printed, with no toast, and the screen stays open.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("");
                        // On success the screen closes and returns to whatever started it.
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

    /**
     * 加载证照图片
     */
    private void loadCertificateImage(String id) {

        // Same endpoint as the detail request, with isGetImg=true added; the image URL is then
        // read from the response's ResultValue.
        String url = ConstantValue.getStaffCertificateUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&staffCertificateId=" + id
                + "&isGetImg=true&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // Unlike the detail and permission requests, an error here also shows the generic
                // error toast.
                showToastErr();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                CertificateDetailBean bean = gson.fromJson(result, CertificateDetailBean.class);
                if (bean.getResultCode() == 0) {
                    // Example: after two photo taps the list still holds one URL, the newest, and
                    // Position 0 points PhotoDetailActivity at it.
                    imageUrls.clear();
                    imageUrls.add(bean.getResultValue().getImageUrl());
                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    intent.putExtra("Position", 0);
                    startActivity(intent);
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }
}
