/*
 * Collects the service-space part of a registration (space name, industry, after-sales business
 * types, whether a service network exists, and staff count), then registers the account and logs
 * in with it. initData restores earlier entries from the static RegistCompanyActivity.registerBean
 * and starts a GET for the industry and business-type lists. onStop writes the current entries
 * back to that bean. The next-step click validates the entries, posts the registration and, on
 * result code 0, chains loginAfterRegist, which saves the session and opens MainActivity. Industry
 * selection goes through RegisterTradesActivity with request code 256.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.regist.RegisterTradesActivity;
import com.elneto.esh.adapter.launch.RegisterBusinessTypeAdapter;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.launch.RegistOraanization;
import com.elneto.esh.domain.common.UserInfo;
import com.elneto.esh.domain.launch.GetRegisterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.MyGridView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 注册服务空间页面
 */

public class RegistSpaceActivity extends BaseAnnotationActivity {

    /**
     * Null until loadRegisterData succeeds; the industry row refuses to open the picker while it
     * is null.
     */
    private GetRegisterBean.ResultValueBean resultValue;
    /**
     * Starts empty and is replaced by the server list in applyBusinessTypes; each item's checked
     * flag is the selection state that grid taps toggle and that onStop and the submit click read.
     */
    private List<GetRegisterBean.ResultValueBean.BusinessTypeListBean> businessTypeList = new ArrayList<>();

    private RegisterBusinessTypeAdapter businessTypeAdapter;

    /**
     * Scratch list, rebuilt from the checked items before each use in onStop and on submit.
     */
    private List<String> selectedBusinessTypes = new ArrayList<>();

    /**
     * Empty blocks submit; it is filled from the saved bean in initData or from the picker result
     * in onActivityResult.
     */
    private String industryCode = "";//用于提交到服务器的行业编号，默认为空

    /**
     * Mirrors the radio group; initData overwrites it from the saved bean, so the true default
     * lasts only until then.
     */
    private boolean hasServiceNetwork = true;

    /**
     * Its fields, plus this screen's values, form the registration request; submit writes the
     * space name into it before posting.
     */
    private RegistOraanization registOrganization;//上个页面传的组织个人信息

    MyGridView grid_view;

    RadioGroup radioGroup;

    TextView tv_trades;

    EditText edit_spceName;

    EditText et_num;

    /**
     * Looked up by hand in initView rather than bound, so initView must run before initData, which
     * checks one of them.
     */
    private RadioButton networkYesButton, networkNoButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_space;
    }

    @Override
    protected void launchLogin() {
    }

    @Override
    public void addListneer() {

        // Tapping a cell flips the checked flag of the item at that position, then tells the
        // adapter to redraw so the cell reflects it.
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (businessTypeList.get(position).isChecked()) {
                    businessTypeList.get(position).setChecked(false);
                } else {
                    businessTypeList.get(position).setChecked(true);
                }

                businessTypeAdapter.notifyDataSetChanged();
            }
        });

        // Only the two known button ids change the flag; any other id leaves it as it was.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_Y:
                        hasServiceNetwork = true;
                        break;
                    case R.id.rb_N:
                        hasServiceNetwork = false;
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Hands this activity to MainApplication, whose finishRegistActivities and
        // finishRegisteredActivities are called on logout and after login.
        MainApplication.getInstance().addRegistrationActivity(this);

        registOrganization = getIntent().getParcelableExtra("RegistOraanization");

        // The name and industry are restored only when non-empty, so a blank saved value leaves
        // the field untouched; the staff count is set unconditionally.
        if (!TextUtils.isEmpty(RegistCompanyActivity.registerBean.getServiceSpaceName())) {
            edit_spceName.setText(RegistCompanyActivity.registerBean.getServiceSpaceName());
        }

        et_num.setText(RegistCompanyActivity.registerBean.getStaffCount());

        if (!TextUtils.isEmpty(RegistCompanyActivity.registerBean.getIndustry())) {
            tv_trades.setText(RegistCompanyActivity.registerBean.getIndustryName());
            industryCode = RegistCompanyActivity.registerBean.getIndustry();
        }

        // Checking a radio button can also fire the group listener; the flag is assigned directly
        // here as well, so it matches either way.
        if (RegistCompanyActivity.registerBean.getIsHasServiceNetWork()) {
            networkYesButton.setChecked(true);
            hasServiceNetwork = true;
        } else {
            networkNoButton.setChecked(true);
            hasServiceNetwork = false;
        }

        // The fetch starts last, after the restored values are shown; saved business-type picks
        // are applied only when the response arrives.
        loadRegisterData();
    }

    @Override
    public void initView() {
        networkYesButton = (RadioButton) findViewById(R.id.rb_Y);
        networkNoButton = (RadioButton) findViewById(R.id.rb_N);

        businessTypeAdapter = new RegisterBusinessTypeAdapter(RegistSpaceActivity.this);
        grid_view.setAdapter(businessTypeAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the industry picker started with code 256 are handled; a cancelled
        // pick keeps the previous industry.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            GetRegisterBean.ResultValueBean.IndustryListBean tardes = (GetRegisterBean.ResultValueBean.IndustryListBean) data.getSerializableExtra("tardes");

            tv_trades.setText(tardes.getName());
            industryCode = tardes.getValue();//这里用于提交给服务器的是value，选中时显示的是name
        }
    }

    @Override
    protected void onStop() {
        // Saving in onStop rather than on submit means entries survive leaving this screen,
        // whether by back or by opening the industry picker, and initData restores them next time.
        super.onStop();

        RegistCompanyActivity.registerBean.setServiceSpaceName(edit_spceName.getText().toString().trim());
        RegistCompanyActivity.registerBean.setIndustry(industryCode);
        RegistCompanyActivity.registerBean.setIndustryName(tv_trades.getText().toString().trim());

        // Example: with server keys "1", "2" and "3" and only "2" checked, the bean gets ["2"].
        // Before the server list arrives the list is empty, so an empty selection is saved.
        selectedBusinessTypes.clear();
        for (int i = 0; i < businessTypeList.size(); i++) {
            if (businessTypeList.get(i).isChecked()) {
                selectedBusinessTypes.add(businessTypeList.get(i).getKey());
            }
        }
        RegistCompanyActivity.registerBean.setBusinessTypesList(selectedBusinessTypes);

        RegistCompanyActivity.registerBean.setIsHasServiceNetWork(hasServiceNetwork);
        RegistCompanyActivity.registerBean.setStaffCount(et_num.getText().toString().trim());
    }

    public void onViewClicked(View view) {
        // Every clickable view bound in the ViewBinder lands here and is told apart by id.
        switch (view.getId()) {
            case R.id.btn_next_step:
                String spaceName = edit_spceName.getText().toString().trim();
                String staffCount = et_num.getText().toString().trim();

                // Checks run in screen order and stop at the first failure with a toast: name
                // present, name free of spaces, industry chosen, at least one business type, staff
                // count present.
                if (TextUtils.isEmpty(spaceName)) {
                    showToast(getString(R.string.input_space));
                    return;
                }

                if (spaceName.contains(" ") || spaceName.contains(" ")) {
                    showToast(getString(R.string.service_space_name_no_space));
                    return;
                }

                if (TextUtils.isEmpty(industryCode)) {
                    showToast("请选择所属行业");
                    return;
                }

                if (TextUtils.isEmpty(industryCode)) {
                    showToast("请选择所属行业");
                    return;
                }

                // Rebuilt from the checked flags at click time, so it reflects the grid as it is
                // now.
                selectedBusinessTypes.clear();
                for (int i = 0; i < businessTypeList.size(); i++) {
                    if (businessTypeList.get(i).isChecked()) {
                        selectedBusinessTypes.add(businessTypeList.get(i).getKey());
                    }
                }

                if (selectedBusinessTypes == null || selectedBusinessTypes.size() == 0) {
                    showToast("请选择售后业务类型");
                    return;
                }

                // Joins the keys with commas and no trailing comma: ["1","3"] gives "1,3", and a
                // single ["2"] gives "2".
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < selectedBusinessTypes.size(); i++) {
                    buffer.append(selectedBusinessTypes.get(i));
                    if (i < selectedBusinessTypes.size() - 1) {
                        buffer.append(",");
                    }
                }

                if (TextUtils.isEmpty(staffCount)) {
                    showToast("请输入使用人员数量");
                    return;
                }

                // The space name is stored on the organisation object because submitRegistration
                // reads it from there, not from the field.
                registOrganization.setServiceSpaceName(spaceName);
                // The dialog is hidden in the request's onFinished, which runs after both success
                // and error.
                showLoadingDialog();

                submitRegistration(registOrganization, buffer.toString());
                break;
            case R.id.iv_imageTip:
            case R.id.fl_back_arrow:
                finish();
                break;
            case R.id.ll_clear:
                edit_spceName.setText("");
                break;
            case R.id.rl_company:
                // Without the loaded lists there is nothing to pick from, so an error toast is
                // shown instead.
                if (resultValue == null) {
                    showErrToast();
                    break;
                }
                Intent intent = new Intent(mContext, RegisterTradesActivity.class);
                // The picker returns its choice under the "tardes" extra, which onActivityResult
                // reads.
                intent.putExtra("data", resultValue.getIndustryList());
                startActivityForResult(intent, 256);
                break;
            case R.id.tv_logout:
                MainApplication.getInstance().finishRegistActivities();
                break;
        }
    }

    /**
     * 载入注册数据，包括行业和售后业务类型
     */
    private void loadRegisterData() {
        // Parses the body with Gson. Result code 0 supplies both resultValue and the business-type
        // list; any other code shows an error toast.
        HttpRequestUtils.httpGet(ConstantValue.getRegisterUrl, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                GetRegisterBean shegRegisterBean = new Gson().fromJson(result, GetRegisterBean.class);
                if (shegRegisterBean.getResultCode() == 0) {

                    resultValue = shegRegisterBean.getResultValue();
                    applyBusinessTypes(shegRegisterBean.getResultValue().getBusinessTypeList());

                } else {
                    showErrToast();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showErrToast();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Hides the loading dialog whichever way the request ends.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 向后台提交注册信息
     */
    private void submitRegistration(final RegistOraanization registOrganization, String businessTypes) {

        // All values are sent as strings: AccountType becomes its decimal text and the network
        // flag becomes "true" or "false".
        Map<String, String> params = new HashMap<>();
        params.put("Contact", registOrganization.getContact());
        params.put("UserName", registOrganization.getUserName());
        params.put("PassWord", registOrganization.getPassWord());
        params.put("OrganizationName", registOrganization.getOrganizationName());
        params.put("OrganizationShortName", registOrganization.getOrganizationShortName());
        params.put("ServiceSpaceName", registOrganization.getServiceSpaceName());
        params.put("AccountType", registOrganization.getAccountType() + "");
        params.put("Industry", industryCode);//行业用行业Code，上传给服务器
        params.put("BusinessTypes", businessTypes);
        params.put("IsHasServiceNetWork", hasServiceNetwork + "");
        // Staff count is read from the field again here; it has already passed the non-empty check
        // in onViewClicked.
        params.put("StaffCount", et_num.getText().toString().trim());

        HttpRequestUtils.httpPostJson("http://app.example/newapi/ServicePerson/Register", params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast(getString(R.string.register_fail));
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body does nothing beyond the dialog being hidden in onFinished.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt throws JSONException if ResultCode is missing; that lands in the
                        // catch and shows the generic failure toast.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            //注册成功后自动登录

                            getPreferences().setPassword(registOrganization.getPassWord());
                            // The username is saved as the telephone, next to the password, before
                            // logging in with the same credentials.
                            getPreferences().setTelephone(registOrganization.getUserName());
                            // Login is a separate request, and its own onFinished hides the
                            // loading dialog again.
                            loginAfterRegist(registOrganization.getUserName(), registOrganization.getPassWord());
                        } else {
                            //注册失败，并提示错误信息
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.register_fail));
                    }
                }

            }
        });
    }

    /**
     * 注册成功后进行登录
     */
    private void loginAfterRegist(final String name, final String password) {
        Map<String, String> params = new HashMap<>();
        params.put("UserName", name);
        params.put("Password", password);
        params.put("Type", "0");
        HttpRequestUtils.httpPostJson("http://app.example/newapi/ServicePerson/Login", params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Runs before the result code is checked, so the registration activities are
                    // finished whether login succeeds or not; a body that is not valid JSON throws
                    // before this line and skips it.
                    MainApplication.getInstance().finishRegisteredActivities();
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        // The same body is parsed twice: once as a JSONObject for the code, then
                        // with Gson into UserInfo for the user details.
                        UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
                        UserInfo.UserInfoDetail user = userInfo.getResultValue();
                        Preferences preferences = new Preferences(getApplicationContext());

                        // The password saved is the one sent in the request; the login response is
                        // not read for it.
                        saveUserSession(user, preferences, password);

                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        showToast(getString(R.string.register_success));
                    } else {
                        // A non-zero code opens LoginActivity instead of MainActivity.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    // JSON errors are only printed, so neither screen is opened in that case.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the login response into preferences. setLogined(true) marks the session, and the
     * service-space, network and organisation ids are stored under their plain key names.
     */
    private void saveUserSession(UserInfo.UserInfoDetail user, Preferences preferences, String password) {
        preferences.setName(user.getName());
        preferences.setUserId(user.getID());
        preferences.setUserPsd(password);
        preferences.setTelephone(user.getTelephone());
        preferences.setDescription(user.getDescription());
        preferences.setEmail(user.getEmail());
        preferences.setSpeciality(user.getSpeciality());
        preferences.setWeChat(user.getWeChat());
        preferences.setTitle(user.getTitile());
        // Gender is stored as text by appending it to an empty string.
        preferences.setGender(user.getGender() + "");

        preferences.put("userImage", user.getHeadImg());

        preferences.setLogined(true);

        preferences.put("ServiceSpaceID", user.getServiceSpaceID());
        preferences.put("ServiceNetworkID", user.getServiceNetworkID());
        preferences.put("ServiceSpaceName", user.getServiceSpaceName());
        preferences.put("ServiceNetworkType", user.getServiceNetworkType());
        preferences.put("OrganizationID", user.getOrganizationID());
    }

    private void applyBusinessTypes(List<GetRegisterBean.ResultValueBean.BusinessTypeListBean> businessTypeList) {
        // Replaces the placeholder list, so from here on grid taps and onStop work on the server's
        // items.
        this.businessTypeList = businessTypeList;

        // Restores earlier picks by comparing every saved key with every item key and checking
        // each match. With saved ["2"] and server keys "1", "2" and "3", only the item with key
        // "2" starts checked; saved keys absent from the server list are ignored.
        if (RegistCompanyActivity.registerBean.getBusinessTypesList() != null) {

            for (int i = 0; i < RegistCompanyActivity.registerBean.getBusinessTypesList().size(); i++) {
                for (int j = 0; j < this.businessTypeList.size(); j++) {
                    if (RegistCompanyActivity.registerBean.getBusinessTypesList().get(i).equals(this.businessTypeList.get(j).getKey())) {
                        this.businessTypeList.get(j).setChecked(true);
                    }
                }
            }
        }

        // The adapter gets the list after the checks are set, so its first draw already shows
        // them.
        businessTypeAdapter.setItems(this.businessTypeList);
    }

}
