/*
 * Shows one staff member's details for a project and submits that person's joining. initData reads
 * the project id from the intent, and loadDetail fetches the staff record into staffInfo.
 * showDetail then renders it and may close the screen through a dialog if the person has already
 * signed or joined. Tapping the team row opens a group picker whose result updates teamId and the
 * team label. Tapping the button copies the team, project and preference ids into staffInfo and
 * posts it as JSON; on a zero result code the screen moves on to
 * ProjectDetailStaffAddQrDocActivity with the staff and project ids.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.materialplan.MateriaManageChooseGroupActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectDetailStaffAddQrBean;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectDetailStaffAddQrActivity extends BaseAnnotationActivity {

  TextView tv_name;
  TextView tv_phone;
  TextView tv_sex;
  TextView tv_team;
  TextView tv_project_name;
  Button btn;
  private String projectId;
  private ProjectDetailStaffAddQrBean.ResultValueBean staffInfo;
  /**
   * Stays "" until the team picker returns; if no team is chosen, the loaded team id is kept.
   */
  private String teamId = "";

  @Override
  protected int getLayoutId() {
    return R.layout.activity_project_detail_staff_add_qr;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData() {
    // The extra is read under the lower-case key "projectid", while this screen passes "projectId"
    // to the picker.
    projectId = getIntent().getStringExtra("projectid");
    loadDetail();
  }

  @Override
  public void addListneer() {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1017 is the request code used when opening the group picker. A cancelled pick or null data
    // leaves teamId and the label unchanged, and the picked item arrives as a BaseKeyValueBean in
    // the "data" extra.
    if (requestCode == 1017) {
      if (resultCode == RESULT_OK && data != null) {
        BaseKeyValueBean baseKeyValueBean = (BaseKeyValueBean) data.getSerializableExtra("data");
        teamId = baseKeyValueBean.getKey();
        tv_team.setText(baseKeyValueBean.getValue());
      }
    }

  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn:
        // Taps on the button do nothing until loadDetail has filled staffInfo.
        if (staffInfo == null) {
          break;
        }
        if (!teamId.isEmpty()) {
          staffInfo.setProjectTeamID(teamId);
        }
        // The name is taken from the label, which holds either the loaded team name or the one
        // picked in onActivityResult.
        staffInfo.setProjectTeamName(tv_team.getText().toString());
        staffInfo.setProjectID(projectId);
        // These overwrite any ids the server returned with the current user's preference values.
        staffInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        staffInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        staffInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        submitJoin();
        break;
      case R.id.ll_team:
        Intent intent = new Intent(this, MateriaManageChooseGroupActivity.class);
        intent.putExtra("projectId",projectId);
        startActivityForResult(intent, 1017);
        break;
    }
  }

  private void showDetail() {
    tv_project_name.setText(staffInfo.getProjectName());
    tv_name.setText(staffInfo.getName());
    tv_phone.setText(staffInfo.getTelephone());
    // Gender 1 maps to the first label and any other value to the second.
    tv_sex.setText(staffInfo.getGender() == 1 ? "男" : "女");
    tv_team.setText(staffInfo.getProjectTeamName());
    // signState 2 is checked before isJoined, and its dialog closes the screen on any button. A
    // joined but unsigned person gets a dialog whose button named base_dialog_tv_submit opens
    // ProjectDetailStaffAddQrDocActivity, while any other button only closes. If neither case
    // holds, no dialog appears and the form stays open for submitting.
    if (staffInfo.getSignState() == 2) {
      DialogUtils.showMessageDialog(mContext, "提示",
              "已加入项目，并完成了签名", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      }, true);
    } else if (staffInfo.isIsJoined()) {
      DialogUtils.showMessageDialog(mContext, "提示",
              "已加入项目，是否去签名", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (CommonUtil.isViewNamed(v, "base_dialog_tv_submit")) {
            Intent intent = new Intent(mContext, ProjectDetailStaffAddQrDocActivity.class);
            intent.putExtra("staffid", staffInfo.getStaffID());
            intent.putExtra("projectid", projectId);
            startActivity(intent);
            finish();
          } else {
            finish();
          }
        }
      }, true);
    }
  }

  private void loadDetail() {
    HttpRequestUtils.httpGet(ConstantValue.getProjectServicePersonUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&projectid=" + projectId, new HttpCommonCallBackListener() {
      @Override
      public void onError(Throwable e, boolean isOnCallback) {
        super.onError(e, isOnCallback);
      }

      @Override
      public void onSuccess(String result) {
        super.onSuccess(result);
        ProjectDetailStaffAddQrBean projectDetailStaffAddQrBean = new Gson().fromJson(result, ProjectDetailStaffAddQrBean.class);
        // Assigned before the result code is checked; on a non-zero code only the error message is
        // shown and the labels stay unfilled.
        staffInfo = projectDetailStaffAddQrBean.getResultValue();
        if (projectDetailStaffAddQrBean.getResultCode() == 0) {
          showDetail();

        } else {
          showToast(projectDetailStaffAddQrBean.getErrorMsg());
        }
      }

      @Override
      public void onFinished() {
        super.onFinished();
        hideLoadingDialog();
      }
    });
  }

  private void submitJoin() {
    // The button stays unclickable while the request runs and is made clickable again in
    // onFinished, so a second submit cannot start meanwhile.
    btn.setClickable(false);
    showLoadingDialog();
    // Gson serialises the whole bean, so the body carries every staffInfo field, including those
    // set in onViewClicked.
    HttpRequestUtils.httpPostJson(ConstantValue.createProjectPersonUrl, new Gson().toJson(staffInfo), new HttpCommonCallBackListener() {
      @Override
      public void onError(Throwable e, boolean isOnCallback) {
        super.onError(e, isOnCallback);
      }

      @Override
      public void onSuccess(String result) {
        super.onSuccess(result);
        try {
          JSONObject jsonObject = new JSONObject(result);
          // getInt throws JSONException when ResultCode is missing; that is caught below and a
          // failure toast is shown.
          String resultCode = jsonObject.getInt("ResultCode") + "";
          // The integer code is turned into a string and compared with "0": a code of 0 becomes
          // "0" and continues, while 3 becomes "3" and shows ErrorMsg.
          if (resultCode.equals("0")) {
            showToast("成功");
            Intent intent = new Intent(mContext, ProjectDetailStaffAddQrDocActivity.class);
            intent.putExtra("staffid", staffInfo.getStaffID());
            intent.putExtra("projectid", projectId);
            startActivity(intent);
            finish();
          } else {
            // If ErrorMsg is missing, getString also throws and ends in the same catch.
            showToast(jsonObject.getString("ErrorMsg"));
          }

        } catch (JSONException e) {
          e.printStackTrace();
          showToast("提交失败");
        }
      }

      @Override
      public void onFinished() {
        super.onFinished();
        // Runs once the request ends, so the button is usable again after an error or a non-zero
        // code.
        btn.setClickable(true);
        hideLoadingDialog();
      }
    });
  }
}
