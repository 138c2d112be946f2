/*
 * Drives the "我的" (me) page: it shows the user's profile and edition styling, a carousel of
 * discount images, red dots for update notices, and entries that open other screens. On each
 * resume, and in onJustDoIt, four independent HTTP requests run. Their callbacks fill shared
 * fields: userInfo, pageDiscounts, customerServiceUrl and servicePhone. Click handlers and the
 * pager adapter read those fields later. A successful user load refreshes the views, then requests
 * the carousel and registers tracking attributes, so both depend on initView having created the
 * adapter and set mainApp. EventBus messages toggle the red dots between initData's register and
 * onDestroy's unregister.
 */
package com.elneto.esh.fragment.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.trace.model.OnCustomAttributeListener;
import com.elneto.esh.R;
import com.elneto.esh.activity.mine.AboutUsActivity;
import com.elneto.esh.activity.mine.CompanyInfoActivity;
import com.elneto.esh.activity.mine.FacebackActivity;
import com.elneto.esh.activity.mine.HelpActivity;
import com.elneto.esh.activity.mine.MyAccessoryActivity;
import com.elneto.esh.activity.mine.MyCertificateActivity;
import com.elneto.esh.activity.mine.MyEvalutionActivity;
import com.elneto.esh.activity.mine.MyIncomeActivity;
import com.elneto.esh.activity.mine.MyOrderActivity;
import com.elneto.esh.activity.mine.MyTaskActivity;
import com.elneto.esh.activity.mine.PerfectPersonalInfoActivity;
import com.elneto.esh.activity.mine.ProductPayDetailActivity;
import com.elneto.esh.activity.mine.SystemSettingActivity;
import com.elneto.esh.activity.msg.CustomerServiceActivity;
import com.elneto.esh.activity.msg.WebBaseActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.UserInfo;
import com.elneto.esh.domain.mine.MePageDiscountBean;
import com.elneto.esh.domain.mine.MineRedBean;
import com.elneto.esh.domain.workorder.ContactUsBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HeadimgUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMeIndex extends BaseAnnotationFragment {
    /**
     * This is assigned in initView and read only by trackUserAttributes when a user load succeeds.
     */
    private MainApplication mainApp;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.me_name)
    TextView me_name;
    @BindView(R.id.cor_name)
    TextView cor_name;
    @BindView(R.id.userHeadImg)
    RoundedImageView userHeadImg;
    /**
     * This stays null until the first successful user load. refreshUserViews and the
     * rl_administrator click read it.
     */
    private UserInfo.UserInfoDetail userInfo;
    /**
     * The list is replaced wholesale by each successful discount load. The adapter reads it by
     * index at the moment of use, not as a copy.
     */
    private List<MePageDiscountBean.ResultValueBean> pageDiscounts = new ArrayList<>();
    /**
     * An empty string means not loaded or refused by the server. The customer_service click then
     * shows a toast instead of opening a screen.
     */
    private String customerServiceUrl = "";
    /**
     * The phone number is filled by loadContactPhone. The service dialog shows it and dials it
     * only when it is non-empty.
     */
    private String servicePhone = "";

    /**
     * The query string is built from the stored user, space and network values. onFinished hides
     * the loading dialog opened in initView whether the request succeeded or failed.
     */
    private void loadUserInfo() {
        HttpRequestUtils.httpGet(ConstantValue.getUserUrl + getPreferences().getUserId()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // A ResultCode other than 0 leaves the previous userInfo and views untouched.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        UserInfo bean = gson.fromJson(result, UserInfo.class);
                        userInfo = bean.getResultValue();
                        // The views are refreshed first, which also starts the carousel request,
                        // and then the tracking attributes are set from the same detail object.
                        refreshUserViews();
                        trackUserAttributes(userInfo);
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed, and the page keeps what it already
                    // showed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This copies the loaded detail into the views and ends by requesting the carousel, so
     * discounts are fetched only after a user load succeeds.
     */
    private void refreshUserViews() {
        HttpRequestUtils.bindImageDefault(userHeadImg, userInfo.getHeadImg());
        me_name.setText(userInfo.getName());
        tv_spaceVersion.setText(userInfo.getEditionName());
        cor_name.setText(userInfo.getServiceNetworkName());
        // each edition type has its own badge, text colour and background
        if (userInfo.getEditionType() == 1) {
            img_spaceVersion.setBackgroundResource(R.mipmap.me_page_icon_level1);
            tv_spaceVersion.setTextColor(getResources().getColor(R.color.main_color));
            ll.setBackgroundResource(R.drawable.bg_space_edition_1);
        } else if (userInfo.getEditionType() == 2) {
            img_spaceVersion.setBackgroundResource(R.mipmap.me_page_icon_level4);
            tv_spaceVersion.setTextColor(getResources().getColor(R.color.yellow_6C3E0C));
            ll.setBackgroundResource(R.drawable.bg_space_edition_2);
        } else if (userInfo.getEditionType() == 3) {
            img_spaceVersion.setBackgroundResource(R.mipmap.me_page_icon_level3);
            tv_spaceVersion.setTextColor(getResources().getColor(R.color.gray_65696C));
            ll.setBackgroundResource(R.drawable.bg_space_edition_3);
        } else if (userInfo.getEditionType() == 4) {
            img_spaceVersion.setBackgroundResource(R.mipmap.me_page_icon_level2);
            tv_spaceVersion.setTextColor(getResources().getColor(R.color.yellow_957823));
            ll.setBackgroundResource(R.drawable.bg_space_edition_4);
        }
        // The admin flag is written to preferences on every successful load, so other screens see
        // the latest value.
        getPreferences().setAdmin(userInfo.isAdmin());
        // Both branches hide rl_administrator, so only rl_company_info depends on the admin flag.
        if (userInfo.isAdmin()) {//网点管理员
            rl_administrator.setVisibility(View.GONE);
            rl_company_info.setVisibility(View.VISIBLE);
        } else {
            rl_administrator.setVisibility(View.GONE);
            rl_company_info.setVisibility(View.GONE);
        }
        loadPageDiscounts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_index;
    }

    @Override
    public void initData() {
        // Registration here is paired with the unregister in onDestroy. Without it onMessageEvent
        // never receives the red-dot messages.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // This dialog is closed in loadUserInfo's onFinished, which is the only place it is hidden
        // in this class.
        showLoadDialog();
        tl.setTitle("我的").setBackVisible(false).setRightTextVisible(false);
        // mainApp must be set before any user load succeeds, because trackUserAttributes
        // dereferences it.
        mainApp = (MainApplication) getActivity().getApplicationContext();
        // The adapter is created once and re-attached by every discount load. It reads
        // pageDiscounts through the enclosing instance.
        adapter = new viewPageAdapter(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the contact dialog if it is still showing before the fragment is destroyed.
        dismissServiceDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onJustDoIt(boolean isFromNet) {
        super.onJustDoIt(isFromNet);
        try {
            loadUserInfo();
            loadRedDots();
            loadContactPhone();
            loadCustomerService();
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("MINE_UPDATE_UN_READ")) {
            if (messageEvent.getCode() > 0) {
                iv_updateTip.setVisibility(View.VISIBLE);
            } else {
                iv_updateTip.setVisibility(View.GONE);
            }
        } else if (messageEvent.getMessage().equals("MINE_UPDATE_LOG_UN_READ")) {
            if (messageEvent.getCode() > 0) {
                img_update_log_red.setVisibility(View.VISIBLE);
            } else {
                img_update_log_red.setVisibility(View.GONE);
            }
        }
    }

    @BindView(R.id.img_spaceVersion)
    ImageView img_spaceVersion;
    @BindView(R.id.tv_spaceVersion)
    TextView tv_spaceVersion;
    @BindView(R.id.rl_company_info)
    LinearLayout rl_company_info;
    @BindView(R.id.ll_my_order)
    LinearLayout ll_my_order;
    @BindView(R.id.ll_my_accessory)
    LinearLayout ll_my_accessory;
    @BindView(R.id.ll_my_income)
    LinearLayout ll_my_income;
    @BindView(R.id.ll_evaluate)
    LinearLayout ll_evaluate;
    @BindView(R.id.iv_updateTip)
    ImageView iv_updateTip;
    @BindView(R.id.img_update_log_red)
    ImageView img_update_log_red;
    @BindView(R.id.rl_administrator)
    RelativeLayout rl_administrator;
    /**
     * This field is bound under the id viewPager.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll)
    LinearLayout ll;

    private viewPageAdapter adapter;

    /**
     * The four loads run on every resume, so returning from a child screen refreshes the profile,
     * dots, phone and customer-service URL.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
        loadRedDots();
        loadContactPhone();
        loadCustomerService();
    }

    /**
     * This pager shows one full-bleed image per discount entry and opens its link in a web screen
     * when tapped.
     */
    public class viewPageAdapter extends PagerAdapter {
        private Context context;

        public viewPageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes the ImageView that instantiateItem added. That works because the page
            // object returned is the view itself.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The count is read live from pageDiscounts. That is why loadPageDiscounts sets the
            // adapter again after replacing the list.
            return pageDiscounts.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh ImageView is built for each page, and no views are recycled.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            HttpRequestUtils.loadImage(imageView, pageDiscounts.get(position).getImgUrl());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click looks up pageDiscounts by the captured position at tap time, so it
                    // uses whichever list is current then.
                    Intent intent = new Intent();
                    intent.setClass(getContext(), WebBaseActivity.class);
                    // The caption is passed as both title and content.
                    intent.putExtra("title", pageDiscounts.get(position).getCaption());
                    intent.putExtra("content", pageDiscounts.get(position).getCaption());
                    intent.putExtra("url", pageDiscounts.get(position).getLinkUrl());
                    intent.putExtra("imgUrl", pageDiscounts.get(position).getImgUrl());
                    startActivity(intent);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key and the page view are the same object, as returned by instantiateItem.
            return view == object;
        }
    }

    @OnClick({R.id.rl_company_info,
            R.id.ll_my_order,
            R.id.ll_my_accessory,
            R.id.ll_my_income,
            R.id.ll_evaluate,
            R.id.rl_administrator,
            R.id.certification, R.id.customer_service, R.id.rl_feedback, R.id.about_us, R.id.serviceCall,
            R.id.ll_cleanCache,
            R.id.rl_update_log, R.id.rl_update, R.id.work_record, R.id.ll_my_certificate})
    public void onViewClicked(View view) {
        // intent stays null for actions handled in place, such as the service dialog and cache
        // clear, and for ids not listed. Only a non-null intent is started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.certification:
                intent = new Intent(getActivity(), PerfectPersonalInfoActivity.class);
                break;
            case R.id.customer_service:
                // Until loadCustomerService has stored a URL, the click shows a toast and returns.
                if (TextUtils.isEmpty(customerServiceUrl)) {
                    showToast("暂未获取我的客服");
                    return;
                }
                intent = new Intent(getActivity(), CustomerServiceActivity.class);
                intent.putExtra("url", customerServiceUrl);
                break;
            case R.id.rl_update_log:
                intent = new Intent(getActivity(), HelpActivity.class);
                // isShown is true only when the dot and all its ancestors are visible. The target
                // screen is told whether an unread update log was flagged.
                if (img_update_log_red.isShown()) {
                    intent.putExtra("isshow", true);
                } else {
                    intent.putExtra("isshow", false);
                }
                break;
            case R.id.about_us:
                intent = new Intent(getActivity(), AboutUsActivity.class);
                break;
            case R.id.serviceCall://客服
                showServiceDialog();
                break;
            case R.id.ll_cleanCache:
                clearImageCache();
                break;
            case R.id.rl_update:
                intent = new Intent(getActivity(), SystemSettingActivity.class);
                // This passes whether the new-version dot is currently displayed.
                intent.putExtra("isshow", iv_updateTip.isShown());
                break;
            case R.id.rl_company_info:
                intent = new Intent(getActivity(), CompanyInfoActivity.class);
                break;
            case R.id.rl_administrator:
                intent = new Intent(getActivity(), ProductPayDetailActivity.class);
                intent.putExtra("title", "产品付费");
                intent.putExtra("content", "产品付费详情");
                // The payment URL comes from the most recently loaded user detail.
                intent.putExtra("url", userInfo.getPaymentUrl());
                intent.putExtra("imgUrl", "");
                break;
            case R.id.ll_my_order:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                break;
            case R.id.ll_my_accessory://我的配件
                intent = new Intent(getActivity(), MyAccessoryActivity.class);
                break;
            case R.id.ll_evaluate://评价
                intent = new Intent(getActivity(), MyEvalutionActivity.class);
                break;
            case R.id.ll_my_income://我的收益
                intent = new Intent(getActivity(), MyIncomeActivity.class);
                break;
            case R.id.rl_feedback:
                intent = new Intent(getActivity(), FacebackActivity.class);
                break;
            case R.id.ll_my_certificate:
                intent = new Intent(getActivity(), MyCertificateActivity.class);
                break;
            case R.id.work_record:
                intent = new Intent(getActivity(), MyTaskActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * This holds the most recently built contact dialog so dismissServiceDialog and onDestroy can
     * close it.
     */
    private Dialog dialog;

    /**
     * A new dialog is built on each call. Its iv_apply view shows the stored phone number, and
     * tapping it opens the dialer pre-filled with that number without placing the call.
     */
    private void showServiceDialog() {
        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_contact_us);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissServiceDialog();
            }
        });
        ((TextView) dialog.findViewById(R.id.iv_apply)).setText(servicePhone);
        dialog.findViewById(R.id.iv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(servicePhone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + servicePhone));
                    startActivity(intent);
                }
                // The dialog closes after a tap on the number even when the number is empty and
                // nothing was dialed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void dismissServiceDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //获取个人可见的轮播图
    private void loadPageDiscounts() {
        // This fetches the discounts visible to this user, space and network.
        HttpRequestUtils.httpGet(ConstantValue.getDiscountActivitysUrl + getPreferences().getUserId()
                + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId()
                + "&ServiceNetworkID=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response can arrive after the views were unbound. A null viewPager then
                // means there is nothing left to update.
                if (viewPager == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        MePageDiscountBean bean = gson.fromJson(result, MePageDiscountBean.class);
                        // The list is replaced before setAdapter so the pager reads the new count.
                        // An empty list hides the pager.
                        pageDiscounts = bean.getResultValue();
                        viewPager.setAdapter(adapter);
                        if (pageDiscounts.isEmpty()) {
                            viewPager.setVisibility(View.GONE);
                        } else {
                            viewPager.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero ResultCode hides the carousel. A JSON error below leaves its
                        // visibility unchanged.
                        viewPager.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //显示红点的地方
    private void loadRedDots() {
        // Asks the server whether a new version or a new update log exists, and shows or hides the
        // two dots to match.
        HttpRequestUtils.httpGet(ConstantValue.getVersionAndLogReminderUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userid=" + getPreferences().getUserId()
                + "&ServiceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request hides both dots, as long as the views are still bound.
                if (iv_updateTip != null) {
                    iv_updateTip.setVisibility(View.GONE);
                }
                if (img_update_log_red != null) {
                    img_update_log_red.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Both dots are required, and if either view is already unbound the whole response
                // is ignored.
                if (iv_updateTip == null || img_update_log_red == null) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        MineRedBean bean = gson.fromJson(result, MineRedBean.class);
                        if (bean.getResultValue().isNewUpdateLog()) {
                            img_update_log_red.setVisibility(View.VISIBLE);
                        } else {
                            img_update_log_red.setVisibility(View.GONE);
                        }
                        if (bean.getResultValue().isNewVersion()) {
                            iv_updateTip.setVisibility(View.VISIBLE);
                        } else {
                            iv_updateTip.setVisibility(View.GONE);
                        }
                    } else {
                        iv_updateTip.setVisibility(View.GONE);
                        img_update_log_red.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // An unparsable response also hides both dots, matching the error path.
                    iv_updateTip.setVisibility(View.GONE);
                    img_update_log_red.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
    }

    //获取联系我们的电话
    private void loadContactPhone() {
        // This loads the contact phone number, which is stored both in servicePhone and in
        // preferences.
        HttpRequestUtils.httpGet(ConstantValue.getContactUsUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Any exception is caught, including a missing ResultValue. The previous number is
                // then kept.
                try {
                    ContactUsBean bean = null;
                    Gson gson = new Gson();
                    bean = gson.fromJson(result, ContactUsBean.class);
                    if (bean.getResultCode() == 0) {
                        servicePhone = bean.getResultValue().getValue();
                        getPreferences().setCompanyPhone(bean.getResultValue().getValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void clearImageCache() {
        // The app directories are cleared and the toast confirms it, with no check on the outcome.
        HeadimgUtil.clearAppDirectories();
        showToast("缓存已清空");
    }

    private void loadCustomerService() {
        // The query ends with an empty messageAccountId value.
        HttpRequestUtils.httpGet(ConstantValue.getMyCustomerServiceUrl + getPreferences().getUserId() + "&messageAccountId=", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        customerServiceUrl = jsonObject.getString("ResultValue");
                    } else {
                        // A non-zero ResultCode resets the URL to empty, so the customer_service
                        // click shows the toast. A JSON error leaves the previous URL.
                        customerServiceUrl = "";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Installs a listener on the tracking client in mainApp that reports phone, head image and
     * name from the given detail. Each successful user load replaces the listener. Both callback
     * forms return the same three keys, or an empty map if the detail is null.
     */
    private void trackUserAttributes(final UserInfo.UserInfoDetail userInfo) {
        mainApp.mClient.setOnCustomAttributeListener(new OnCustomAttributeListener() {
            @Override
            public Map<String, String> onTrackAttributeCallback() {
                Map<String, String> keyValues = new HashMap<>();
                if (userInfo != null) {
                    keyValues.put("phoneNum", userInfo.getTelephone());
                    keyValues.put("headImg", userInfo.getHeadImg());
                    keyValues.put("userName", userInfo.getName());
                }
                return keyValues;
            }

            @Override
            public Map<String, String> onTrackAttributeCallback(long l) {
                Map<String, String> keyValues = new HashMap<>();
                if (userInfo != null) {
                    keyValues.put("phoneNum", userInfo.getTelephone());
                    keyValues.put("headImg", userInfo.getHeadImg());
                    keyValues.put("userName", userInfo.getName());
                }
                return keyValues;
            }
        });
    }
}
