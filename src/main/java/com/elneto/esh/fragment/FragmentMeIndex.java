/*
 * Shows the personal-center screen: the user's name, head image, service network name, edition
 * name and a new-version dot, plus entries for feedback, profile, settings, contact info and cache
 * clearing. onCreateView inflates the layout, binds the views through initView and shows the name
 * cached in Preferences. Each onResume then sends four independent GET requests, and their
 * callbacks update the views and Preferences. The head-image request stores the image URL under
 * userImage, which the user-info request and the trace attribute callbacks read back from
 * Preferences.
 */
package com.elneto.esh.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.trace.model.OnCustomAttributeListener;
import com.elneto.esh.R;
import com.elneto.esh.activity.FacebackActivity;
import com.elneto.esh.activity.PerfectPersonalInfoActivity;
import com.elneto.esh.activity.SystemSettingActivity;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.UserInfo;
import com.elneto.esh.domain.VersionInfo;
import com.elneto.esh.domain.WorkSpaceInfo;
import com.elneto.esh.domain.workorder.ContactUsBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HeadimgUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMeIndex extends Fragment implements View.OnClickListener {
    private TextView nameText;
    private RoundedImageView headImage;
    private Preferences preferences;

    private ImageView newVersionDot;
    /**
     * Holds the most recent contact dialog. Each showContactDialog replaces it, and dismissDialog,
     * which onDestroy and the close button both use, closes whichever one it holds.
     */
    private Dialog dialog;
    /**
     * Application object cast in initView; setTrackAttributes registers its listener on this
     * object's lbsTraceClient.
     */
    private MainApplication app;
    private View rootView;

    private TextView networkNameText;
    private TextView editionText;

    private void setUserName(String name) {
        nameText.setText(name);
    }

    private PackageInfo getPackageInfo() {
        // Returns null when the package manager cannot find this app's own package; the exception
        // is only logged.
        PackageInfo packageInfo = null;
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    private void initView() {
        // Every lookup goes through rootView, so initView must run after inflation. It also
        // creates the Preferences that onCreateView and onResume use.
        app = (MainApplication) getActivity().getApplicationContext();
        nameText = (TextView) rootView.findViewById(R.id.name_text);
        networkNameText = (TextView) rootView.findViewById(R.id.network_name_text);
        newVersionDot = (ImageView) rootView.findViewById(R.id.new_version_dot);
        headImage = (RoundedImageView) rootView.findViewById(R.id.head_image);
        editionText = (TextView) rootView.findViewById(R.id.edition_text);
        preferences = new Preferences(getActivity());
        rootView.findViewById(R.id.advice_option).setOnClickListener(this);
        rootView.findViewById(R.id.contact_us).setOnClickListener(this);
        rootView.findViewById(R.id.name_layout).setOnClickListener(this);
        rootView.findViewById(R.id.system_setting).setOnClickListener(this);
        (rootView.findViewById(R.id.clear_cache)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The navigation cases only set intent, and the shared check below starts it. Contact,
        // close and clear-cache act directly and leave intent null, so nothing is started for
        // them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.advice_option:
                intent = new Intent(getActivity(), FacebackActivity.class);

                break;
            case R.id.contact_us:
                loadContactUs();
                break;
            case R.id.name_layout:
                intent = new Intent(getActivity(), PerfectPersonalInfoActivity.class);
                break;
            case R.id.system_setting:
                intent = new Intent(getActivity(), SystemSettingActivity.class);
                break;
            // close_button belongs to the contact dialog, and showContactDialog routes its clicks
            // to this same handler.
            case R.id.close_button:
                dismissDialog();
                break;
            case R.id.clear_cache:
                clearCache();
                break;
            default:
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.personal_center_layout, container, false);
        initView();
        // Shows the name cached in Preferences at once; loadUserInfo replaces it when the server
        // answers.
        setUserName(preferences.getUserName());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a contact dialog that is still showing, so it does not outlive the fragment.
        dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The four requests are sent in this order but complete independently, so loadUserInfo may
        // read a userImage value stored by an earlier loadHeadImage rather than the one this
        // resume fetches.
        loadHeadImage(preferences.getUserId());
        checkVersion(getPackageInfo());
        loadUserInfo(preferences.getUserId());
        loadServiceSpace(preferences.getStringValue("ServiceSpaceID"));

    }

    private void clearCache() {
        // The clearing is delegated to HeadimgUtil, and the toast appears right after that call
        // returns.
        HeadimgUtil.clearAppDirectories();
        CommonUtil.showToastText(getActivity(), "缓存已清空！");
    }

    /**
     * 获取服务空间名字、版本号
     */
    private void loadServiceSpace(String serviceSapceId) {
        // Sends the service space ID together with the user ID as staffId.
        HttpRequestUtils.httpGet("http://app.fieldservice.example/newapi/ServicePerson/GetServiceSpace?serviceSpaceId=" + serviceSapceId
                + "&staffId=" + preferences.getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // A null body is skipped. Only ResultCode 0 is parsed with Gson and bound to the
                // views; any other code leaves them unchanged.
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            WorkSpaceInfo workSpaceInfo = new Gson().fromJson(s, WorkSpaceInfo.class);
                            showWorkSpaceInfo(workSpaceInfo);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    // 联系我们
    private void loadContactUs() {
        // The contact info is fetched again on each tap, and the dialog appears only after a
        // response with ResultCode 0.
        HttpRequestUtils.httpGet(ConstantValue.getContactUsUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Catches every Exception, so malformed JSON or a response without ResultValue is
                // only logged and no dialog opens.
                try {
                    ContactUsBean contactUsBean = new Gson().fromJson(s, ContactUsBean.class);
                    if (contactUsBean.getResultCode() == 0) {
                        showContactDialog(contactUsBean.getResultValue().getValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkVersion(final PackageInfo packageInfo) {
        HttpRequestUtils.httpGet("http://app.fieldservice.example/newapi/Common/GetVersionForAndroid", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {

                        VersionInfo versionInfo = new Gson().fromJson(s, VersionInfo.class);
                        versionInfo.getResultValue();
                        LogUtils.log("TAG", "版本信息结果result：" + s);
                        // The dot appears when the installed versionCode is below the server's.
                        // For example, installed 12 with server 13 shows it, while 13 with 13, or
                        // 14 with 13, hides it.
                        if (packageInfo.versionCode < versionInfo.getResultValue().getVersionCode()) {
                            newVersionDot.setVisibility(View.VISIBLE);
                        } else {
                            newVersionDot.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载用户头像
     */
    private void loadHeadImage(final String userPhone) {
        HttpRequestUtils.httpGet("http://app.fieldservice.example/newapi/ServicePerson/headImage?userID=" + userPhone, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        // With ResultCode 0, ResultValue is the image URL. It is cached under
                        // userImage before it is loaded into headImage, so loadUserInfo and the
                        // trace callbacks can read it later.
                        String headImageUrl = jsonObject.getString("ResultValue");
                        preferences.setString("userImage", headImageUrl);
                        HttpRequestUtils.loadImage(headImage, headImageUrl);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户姓名和头像，并处理
     */
    private void loadUserInfo(String userId) {
        HttpRequestUtils.httpGet("http://app.fieldservice.example/newapi/ServicePerson/GetUser?userID=" + userId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("TAG", "onSuccess:" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        // The server's name replaces the cached one shown in onCreateView. The
                        // detail gets its head image URL from Preferences before it is passed to
                        // setTrackAttributes.
                        UserInfo userInfo = new Gson().fromJson(s, UserInfo.class);
                        UserInfo.UserInfoDetail userInfoDetail = userInfo.getResultValue();
                        setUserName(userInfoDetail.getName());
                        String userImg = preferences.getStringValue("userImage");
                        userInfo.getResultValue().setHeadImg(userImg);
                        setTrackAttributes(userInfo.getResultValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        // Does nothing when no dialog has been created yet or the current one is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示联系我们Dialog
     */
    private void showContactDialog(String value) {
        // Each call builds a new dialog and overwrites the field, so only the latest one can be
        // closed through dismissDialog.
        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_contact_us);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.close_button).setOnClickListener(this);
        TextView contactText = ((TextView) dialog.findViewById(R.id.call_text));

        contactText.setText(value);
        ((TextView) dialog.findViewById(R.id.call_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * 注册轨迹自定义属性监听，回调时提供用户手机号、头像和姓名
     */
    private void setTrackAttributes(final UserInfo.UserInfoDetail userInfoDetail) {

        // Each call replaces the listener on the application's trace client. The detail is
        // captured here, but headImg is read from Preferences on every callback, so it follows the
        // latest stored URL.
        app.lbsTraceClient.setOnCustomAttributeListener(new OnCustomAttributeListener() {
            @Override
            public Map<String, String> onTrackAttributeCallback() {
                Map<String, String> map = new HashMap<String, String>();
                // Both callback overloads build the same three entries, and each returns an empty
                // map when the detail is null.
                if (userInfoDetail != null) {
                    map.put("phoneNum", userInfoDetail.getTelephone());
                    map.put("headImg", preferences.getStringValue("userImage"));
                    map.put("userName", userInfoDetail.getName());
                }
                return map;
            }

            @Override
            public Map<String, String> onTrackAttributeCallback(long locTime) {
                Map<String, String> map = new HashMap<String, String>();
                if (userInfoDetail != null) {
                    map.put("phoneNum", userInfoDetail.getTelephone());
                    map.put("headImg", preferences.getStringValue("userImage"));
                    map.put("userName", userInfoDetail.getName());
                }
                return map;
            }
        });
    }

    /**
     * 为视图绑定数据
     */
    private void showWorkSpaceInfo(WorkSpaceInfo workSpaceInfo) {
        // The network and edition names are stored in Preferences first, and the network text then
        // reads the stored value back.
        preferences.setString("NetworkName", workSpaceInfo.getResultValue().getNetworkName());
        preferences.setString("EditionName", workSpaceInfo.getResultValue().getEditionName());
        networkNameText.setText(preferences.getStringValue("NetworkName"));
        // A null or empty edition name hides editionText instead of showing a blank label.
        if (!TextUtils.isEmpty(workSpaceInfo.getResultValue().getEditionName())) {
            editionText.setText(workSpaceInfo.getResultValue().getEditionName());
        } else {
            editionText.setVisibility(View.GONE);
        }
    }
}
