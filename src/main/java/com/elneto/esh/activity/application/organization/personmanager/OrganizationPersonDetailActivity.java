/*
 * Shows one service person's details, fetched by servicePersonId, and offers edit and remove when
 * the server allows them. loadDetail runs on every onResume, so coming back from the edit screen
 * reloads the data. A successful response is parsed into detail, and fillDetail fills the fields.
 * It also shows the title's right text and the remove button only for the matching action names.
 * The remove button opens a confirmation dialog, and confirming calls deleteServicePerson, which
 * closes the screen on success. detail stays null until the first load succeeds, and both the edit
 * path and the delete path read it.
 */
package com.elneto.esh.activity.application.organization.personmanager;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonDetailBean;
import com.elneto.esh.domain.base.BaseActionBean2;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 服务人员
 * 详情
 * */
@Deprecated
public class OrganizationPersonDetailActivity extends BaseAnnotationActivity {
    TextView tv_net; //服务网点
    TextView tv_name; //名称
    TextView tv_sex; //性别
    TextView tv_position; //职位
    TextView tv_phone; //常用手机1
    TextView tv_mail; //邮箱
    TextView tv_role; //角色
    TextView tv_flag; //标签
    TextView tv_num;  //证书编号
    ImageView iv_callTel;
    TextView tv_year; //从业时间
    TextView tv_level;//人员级别
    Button btn;
    TitleLayout tl;
    /**
     * This ID comes from the intent extra "servicePersonId" and is added straight into the detail
     * URL.
     */
    private String servicePersonId = "";
    /**
     * This stays null until a load succeeds; onRightTextClick and deleteServicePerson both read
     * its ID.
     */
    private OrganizationPersonDetailBean.ResultValueBean detail;
    private DeleteDialog deleteDialog;

    @Override
    public void addListneer() {
        // deleteDialog is created in initView, so this must run after initView.
        deleteDialog.setOnDeleteItemClickListener(() -> deleteServicePerson());
    }

    @Override
    public void initData() {
        servicePersonId = getIntent().getStringExtra("servicePersonId");
    }

    @Override
    public void initView() {
        deleteDialog = new DeleteDialog(this);
        // The right text starts hidden; fillDetail shows it only when the server lists an edit
        // action.
        tl.setCloseVisible(true)
                .setRightTextVisible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext,
                                MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        Intent intent = new Intent(mContext, OrganizationPersonCreateActivity.class);
                        intent.putExtra("title", "编辑服务人员");
                        // The edit screen gets the ID from the loaded detail, not from
                        // servicePersonId.
                        intent.putExtra("servicePersonId", detail.getID());
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it is not left showing over an activity that has been
        // destroyed.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume also refreshes the data after returning from the edit screen.
        loadDetail();
    }

    private void fillDetail() {
        tv_name.setText(detail.getName());

        // Gender codes: 1 shows 男, 2 shows 女, and any other value, such as 0, shows 保密.
        if (detail.getGender() == 1) {
            tv_sex.setText("男");
        } else if (detail.getGender() == 2) {
            tv_sex.setText("女");
        } else {
            tv_sex.setText("保密");
        }
        tv_phone.setText(detail.getTelephone());
        tv_mail.setText(detail.getEmail());
        tv_net.setText(detail.getServiceNetworkName());
        tv_role.setText(detail.getRoleName());
        tv_flag.setText(detail.getSkillTagsName());
        tv_num.setText(detail.getCertNumber());

        tv_year.setText(detail.getWorkYear());
        tv_position.setText(detail.getTitile());
        tv_level.setText(detail.getLevel());

        // Visibility is only turned on here. A later load that no longer lists an action does not
        // hide the control it showed before.
        for (int i = 0; i < detail.getOtherAction().size(); i++) {
            if ("编辑".equals(detail.getOtherAction().get(i).getName())) {
                tl.setRightTextVisible(true);
            }
            if ("移除".equals(detail.getOtherAction().get(i).getName())) {
                btn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_personmanager_detail_layout;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn:
                //移除
                if (deleteDialog == null || deleteDialog.isShowing()) {
                    return;
                }
                deleteDialog.show();
                // The dialog's text is set after it is shown.
                deleteDialog.setTexts("您确认移除吗？", "确认");
                break;
        }
    }

    private void loadDetail() {
        // The base URL is followed directly by the service space ID, and the person, user, network
        // and network type values are added as query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getServicePersonUrl +
                        getPreferences().getServiceSpaceId() +
                        "&servicePersonId=" + servicePersonId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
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
                            if (jsonObject.getInt("ResultCode") == 0) {
                                OrganizationPersonDetailBean organizationPersonDetailBean = new Gson().fromJson(result, OrganizationPersonDetailBean.class);
                                detail = organizationPersonDetailBean.getResultValue();
                                fillDetail();
                            } else {
                                // When ResultCode is not 0, detail keeps whatever value it had
                                // before and only the error message is shown.
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("加载失败");
                        }
                    }
                });
    }

    /**
     * This needs detail to be loaded, because the ID sent is detail.getID().
     */
    private void deleteServicePerson() {
        Map<String, Object> param = new HashMap<>();
        param.put("ID", detail.getID());
        param.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        param.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        param.put("UserID", getPreferences().getUserId());
        // The loading dialog is hidden in onFinished, whichever way the request ends.
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.deleteServicePersonUrl,
                new Gson().toJson(param),
                new HttpCommonCallBackListener() {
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
                            // The screen closes only on ResultCode 0; any other code or a parse
                            // error shows 删除失败 and leaves it open.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                showToast("删除成功");
                                finish();
                            } else {
                                showToast("删除失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("删除失败");
                        }
                    }
                });
    }
}
