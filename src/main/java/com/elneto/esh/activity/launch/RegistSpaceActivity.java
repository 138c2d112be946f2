/*
 * Collects the service-space step of a multi-screen sign-up: space name, industry, business types,
 * a service-network flag and staff count. It then submits the registration and logs the new
 * account in. initData restores earlier input from the static registerBean on
 * RegistCompanyActivity and starts loadBusinessTypes. That response fills the business-type grid
 * and supplies the industry list for the picker screen. onStop writes the current input back into
 * the same bean. Tapping register validates the input, joins the chosen keys and calls
 * submitRegistration. On ResultCode 0 that calls loginAndEnter, which stores the returned profile
 * and opens the main screen, or opens the login screen instead.
 */
package com.elneto.esh.activity.launch;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.launch.RegisterBusinessTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.UserInfo;
import com.elneto.esh.domain.launch.GetRegisterBean;
import com.elneto.esh.domain.launch.RegistOraanization;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.EncryUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class RegistSpaceActivity extends BaseAnnotationActivity {

    private RegisterBusinessTypeAdapter businessTypeAdapter;
    /**
     * Empty until setBusinessTypes replaces it with the server list. Until then, the onStop scan
     * and the register check find nothing selected.
     */
    private List<GetRegisterBean.ResultValueBean.BusinessTypeListBean> businessTypes = new ArrayList<>();
    /**
     * Account data handed over in the intent. submitRegistration reads every request field from it
     * except the ones gathered on this screen.
     */
    private RegistOraanization registInfo;
    /**
     * Shared by onStop and the register handler. It is cleared before each refill so keys are not
     * added twice.
     */
    private List<String> selectedTypeKeys = new ArrayList<>();
    /**
     * Empty means no industry has been picked or restored, and the register check rejects that. It
     * is set from the saved bean or from the picker result.
     */
    private String industryCode = "";
    /**
     * Mirrors the radio group. It defaults to true until initData copies the saved value.
     */
    private boolean hasServiceNetwork = true;
    EditText edit_spceName;
    TextView tv_trades;
    MyGridView grid_view;
    RadioGroup radioGroup;
    EditText et_num;
    TitleLayout tl;
    Button btn_regist;
    private RadioButton radioYes, radioNo;
    /**
     * Stays null until the business-type request returns ResultCode 0. The industry row checks it
     * before opening the picker.
     */
    private GetRegisterBean.ResultValueBean resultValue;

    @Override
    public void addListneer() {
        // Flips the checked flag of the tapped item, then redraws the grid. The position is used
        // as an index into businessTypes, the list given to the adapter in setBusinessTypes.
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (businessTypes.get(i).isChecked()) {
                    businessTypes.get(i).setChecked(false);
                } else {
                    businessTypes.get(i).setChecked(true);
                }
                businessTypeAdapter.notifyDataSetChanged();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other id leaves hasServiceNetwork unchanged.
                switch (i) {
                    case R.id.radio_true:// 有服务网点
                        hasServiceNetwork = true;
                        break;
                    case R.id.radio_false:// 无服务网点
                        hasServiceNetwork = false;
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Adds this screen to the application's registration activities. The title bar close
        // action later calls closeRegistActivity on the same instance.
        MainApplication.getInstance().addRegistActivity(this);
        registInfo = getIntent().getParcelableExtra("RegistOraanization");//注册信息
        // Restores input saved by an earlier onStop. An empty saved name leaves the field as it
        // is.
        if (!TextUtils.isEmpty(RegistCompanyActivity.registerBean.getServiceSpaceName())){
            edit_spceName.setText(RegistCompanyActivity.registerBean.getServiceSpaceName());
        }
        et_num.setText(RegistCompanyActivity.registerBean.getStaffCount());//人数
        // The industry name and code are restored together, and only when a code was saved.
        if (!TextUtils.isEmpty(RegistCompanyActivity.registerBean.getIndustry())) {
            tv_trades.setText(RegistCompanyActivity.registerBean.getIndustryName());
            industryCode = RegistCompanyActivity.registerBean.getIndustry();
        }
        // hasServiceNetwork is set directly, so it matches the saved value whether or not the
        // group's listener is already attached.
        if (RegistCompanyActivity.registerBean.getIsHasServiceNetWork()){
            radioYes.setChecked(true);
            hasServiceNetwork = true;
        }else {
            radioNo.setChecked(true);
            hasServiceNetwork = false;
        }
        // Called after the saved values are read. setBusinessTypes uses the saved keys to
        // pre-check grid items.
        loadBusinessTypes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_space;
    }

    @Override
    public void initView() {
        // The close button ends the whole sign-up through the application, not just this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                MainApplication.getInstance().closeRegistActivity();
            }
        });
        // The two radio buttons are not bound by the view binder, so they are looked up here.
        // initData needs them to restore the saved choice.
        radioYes = (RadioButton) findViewById(R.id.radio_true);
        radioNo = (RadioButton) findViewById(R.id.radio_false);
        businessTypeAdapter = new RegisterBusinessTypeAdapter(this);
        grid_view.setAdapter(businessTypeAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 256 is the request code used when opening the industry picker in onViewClicked. Results
        // for other codes, or results that are not OK, are ignored. The chosen item is read from
        // the "tardes" extra.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            GetRegisterBean.ResultValueBean.IndustryListBean fieldsInfo = (GetRegisterBean.ResultValueBean.IndustryListBean) data.getSerializableExtra("tardes");
            tv_trades.setText(fieldsInfo.getName());
            industryCode = fieldsInfo.getValue();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideYiWenView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when the industry picker covers this screen. This keeps
        // the shared bean holding the latest input for initData to restore.
        RegistCompanyActivity.registerBean.setServiceSpaceName(edit_spceName.getText().toString().trim());
        RegistCompanyActivity.registerBean.setIndustry(industryCode);
        RegistCompanyActivity.registerBean.setIndustryName(tv_trades.getText().toString().trim());
        selectedTypeKeys.clear();
        // Rebuilds the selected keys from the checked flags, so unchecked items drop out.
        for (int i = 0; i < businessTypes.size(); i++) {
            if (businessTypes.get(i).isChecked()) {
                selectedTypeKeys.add(businessTypes.get(i).getKey());//所选key
            }
        }
        RegistCompanyActivity.registerBean.setBusinessTypesList(selectedTypeKeys);
        RegistCompanyActivity.registerBean.setIsHasServiceNetWork(hasServiceNetwork);
        RegistCompanyActivity.registerBean.setStaffCount(et_num.getText().toString().trim());
    }

    @Override
    protected void launchLogin() {

    }

    public void onViewClicked(View view) {
        // Handles the four views the view binder routes here, each by its id.
        switch (view.getId()) {
            case R.id.btn_forwardStep:// 返回
                finish();
                break;
            case R.id.iv_delSpaceName:// 清空名称
                edit_spceName.setText("");
                break;
            case R.id.rl_trades:// 选择所属行业
                // Without the loaded server data there is no industry list to pass, so an error
                // toast is shown instead.
                if (resultValue == null) {
                    showErrToast();
                    break;
                }
                Intent intent = new Intent(mContext, RegisterTradesActivity.class);
                // The picker's choice comes back in onActivityResult under request code 256.
                intent.putExtra("data", resultValue.getIndustryList());
                startActivityForResult(intent, 256);
                break;

            case R.id.btn_regist:// 注册
                String spaceName = edit_spceName.getText().toString().trim();
                String num = et_num.getText().toString().trim();
                // Checks run in order: name present, name without spaces, industry chosen, at
                // least one business type, staff count present. The first failure shows a toast
                // and stops.
                if (TextUtils.isEmpty(spaceName)){
                    showToast(getString(R.string.input_space));
                    return;
                }
                if (spaceName.contains(" ")|| spaceName.contains(" ")){
                    showToast(getString(R.string.service_space_name_no_space));
                    return;
                }
                // industryCode stays empty until an industry is restored or picked.
                if (TextUtils.isEmpty(industryCode)) {
                    showToast("请选择所属行业");
                    return;
                }
                if (TextUtils.isEmpty(industryCode)) {
                    showToast("请选择所属行业");
                    return;
                }
                // Rebuilt from the grid here rather than trusting the list onStop last filled.
                selectedTypeKeys.clear();
                for (int i = 0; i < businessTypes.size(); i++) {
                    if (businessTypes.get(i).isChecked()) {
                        selectedTypeKeys.add(businessTypes.get(i).getKey());//所选key
                    }
                }
                if (selectedTypeKeys == null || selectedTypeKeys.size() == 0) {
                    showToast("请选择售后业务类型");
                    return;
                }
                // Joins the keys with commas only between items. For example, keys "1", "3", "5"
                // become "1,3,5", with no trailing comma.
                StringBuffer key = new StringBuffer();
                for (int i = 0; i < selectedTypeKeys.size(); i++) {
                    key.append(selectedTypeKeys.get(i));
                    if (i < selectedTypeKeys.size() - 1) {
                        key.append(",");
                    }
                }
                if (TextUtils.isEmpty(num)) {
                    showToast("请输入使用人员数量");
                    return;
                }
                // The name is stored on registInfo because submitRegistration reads
                // ServiceSpaceName from it.
                registInfo.setServiceSpaceName(spaceName);
                // Submission only happens when CommonUtil.isNotRapidClick returns true. Otherwise
                // the tap is ignored after validation.
                if (CommonUtil.isNotRapidClick()) {
                    submitRegistration(registInfo, key.toString());
                }
                break;
        }
    }


    private void loadBusinessTypes() {
        // The response drives both the grid contents and resultValue. onFinished hides the loading
        // dialog whatever the outcome.
        HttpRequestUtils.httpGet(ConstantValue.getRegisterUrl, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                // Only ResultCode 0 fills the grid and enables the industry picker. Errors and
                // cancellation close the loading dialog; errors also show a toast.
                GetRegisterBean bean = new Gson().fromJson(result, GetRegisterBean.class);
                if (bean.getResultCode() == 0) {
                    resultValue = bean.getResultValue();
                    setBusinessTypes(bean.getResultValue().getBusinessTypeList());//售后业务类型
                } else {
                    showErrToast();
                }
            }
        });
    }

    /**
     * 售后业务类型
     *
     * @param businessTypeList
     */
    private void setBusinessTypes(List<GetRegisterBean.ResultValueBean.BusinessTypeListBean> businessTypeList) {
        // Replaces the list, then marks as checked each item whose key appears in the saved bean.
        // Saved keys missing from the server list are ignored. The nested loops compare every
        // saved key with every item.
        businessTypes = businessTypeList;
        if (RegistCompanyActivity.registerBean.getBusinessTypesList()!=null){
            for (int i = 0; i < RegistCompanyActivity.registerBean.getBusinessTypesList().size(); i++) {
                for (int j = 0;j<businessTypes.size();j++){
                    if (RegistCompanyActivity.registerBean.getBusinessTypesList().get(i).equals(businessTypes.get(j).getKey())) {
                        businessTypes.get(j).setChecked(true);
                    }
                }
            }
        }
        // The adapter gets the list with the restored checks already applied.
        businessTypeAdapter.setData(businessTypes);
    }

    /**
     * 注册
     */
    private void submitRegistration(RegistOraanization registInfo, String key) {
        // The button stays unclickable until onFinished, which runs after both success and error.
        btn_regist.setClickable(false);
        showLoadingDialog();
        String requestUrl = ConstantValue.registerUrl;
        Map<String, Object> map = new HashMap<>();
        map.put("Contact", registInfo.getContact());
        // Username and password pass through EncryUtils before sending. The other fields go as
        // plain strings.
        map.put("UserName", EncryUtils.encryptAesToBase64(registInfo.getUserName()));
        map.put("PassWord", EncryUtils.encryptMd5ThenAes(registInfo.getPassWord()));
        map.put("OrganizationName", registInfo.getOrganizationName());
        map.put("OrganizationShortName", registInfo.getOrganizationShortName());
        map.put("ServiceSpaceName", registInfo.getServiceSpaceName());
        // The account type and the boolean flag become strings by concatenation. For example,
        // false becomes "false".
        map.put("AccountType", registInfo.getAccountType() + "");
        map.put("Industry", industryCode);
        map.put("BusinessTypes", key);
        map.put("IsHasServiceNetWork", hasServiceNetwork + "");
        // Staff count is read fresh from the field, not from the saved bean.
        map.put("StaffCount", et_num.getText().toString().trim());
        HttpRequestUtils.httpPostJson(requestUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                btn_regist.setClickable(true);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // A response that is not JSON shows the error toast; the user stays on this screen.
                if (s != null) {
                    try {
                        JSONObject obj = new JSONObject(s);
                        // Only ResultCode 0 moves on to login. Any other code shows the server's
                        // ErrorMsg and keeps the user here.
                        int code = obj.getInt("ResultCode");
                        if (code == 0) {
                            // The unencrypted password and username are kept in preferences before
                            // the login request is made.
                            getPreferences().setUserPsd(registInfo.getPassWord());
                            getPreferences().setUserPhoneNumber(registInfo.getUserName());
                            loginAndEnter(registInfo.getUserName(), registInfo.getPassWord());
                        } else {
                            showToast(obj.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToastErr();
                    }
                }
            }
        });
    }

    /**
     * 登录
     *
     * @param userName
     * @param pwd
     */
    private void loginAndEnter(String userName, final String pwd) {
        // Sends the same credentials, encrypted the same way as in submitRegistration, to the
        // login URL with Type "0".
        Map<String, Object> map = new HashMap<>();
        map.put("UserName", EncryUtils.encryptAesToBase64(userName));
        map.put("Password", EncryUtils.encryptMd5ThenAes(pwd));
        map.put("Type", "0");
        HttpRequestUtils.httpPostJson(ConstantValue.loginUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String userInfoStr) {
                try {
                    JSONObject obj = new JSONObject(userInfoStr);
                    // All activities are finished before either outcome, so the sign-up screens
                    // are gone whether the next screen is main or login.
                    MainApplication.getInstance().finishAllActivity();
                    if (obj.getInt("ResultCode") == 0) {
                        UserInfo userInfo = new Gson().fromJson(userInfoStr, UserInfo.class);
                        UserInfo.UserInfoDetail userInfoDetail = userInfo.getResultValue();
                        // Built from the application context, so the stored profile outlives this
                        // activity.
                        Preferences settings = new Preferences(getApplicationContext());
                        saveUserInfo(userInfoDetail, settings, pwd);
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        showToast(getString(R.string.register_success));
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存个人信息
     */
    private void saveUserInfo(UserInfo.UserInfoDetail userInfoDetail, Preferences settings, String psd) {
        // Copies the login profile into preferences. It also sets the logged-in flag that
        // SplashActivity reads through getLogined to choose its next screen.
        settings.setUserName(userInfoDetail.getName());
        settings.setUserId(userInfoDetail.getID());
        settings.setUserPsd(psd);
        settings.setUserPhoneNumber(userInfoDetail.getTelephone());
        settings.setDes(userInfoDetail.getDescription());
        settings.setEmail(userInfoDetail.getEmail());
        settings.setSpe(userInfoDetail.getSpeciality());
        settings.setWechat(userInfoDetail.getWeChat());
        settings.setTitle(userInfoDetail.getTitile());
        settings.setSex(userInfoDetail.getGender() + "");
        settings.setString("userImage", userInfoDetail.getHeadImg());
        settings.setLogined(true);
        settings.setString("ServiceSpaceID", userInfoDetail.getServiceSpaceID());
        settings.setString("ServiceNetworkID", userInfoDetail.getServiceNetworkID());
        settings.setString("ServiceSpaceName", userInfoDetail.getServiceSpaceName());
        settings.setServiceNetworkType(userInfoDetail.getServiceNetworkType());
        settings.setString("OrganizationID", userInfoDetail.getOrganizationID());
    }
}
