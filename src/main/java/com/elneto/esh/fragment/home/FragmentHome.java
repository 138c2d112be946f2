/*
 * Runs the home screen: a title bar with space-switch and QR-scan actions, a notice bar, and a
 * pager whose tabs come from the module list the server returns for the current service space and
 * user. initData registers for EventBus messages and starts two requests. loadModules refills the
 * shared moduleNames and fragments lists and calls setupPager, and loadNotice fills and shows the
 * notice bar. Later visits run updateModules, which rebuilds only when the set of known module
 * names changes, while a settings-change message forces a full reload. Tapping the notice opens
 * its detail page and, like a back-view tap, posts a mark-read request that hides the bar when it
 * ends.
 */
package com.elneto.esh.fragment.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.office.notification.NoticeMessageDetailActivity;
import com.elneto.esh.activity.home.ExchangeSpaceActivity;
import com.elneto.esh.activity.home.HomePageWorkSettingActivity;
import com.elneto.esh.activity.home.HomeQrActivity;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.home.HomeNoticeBean;
import com.elneto.esh.domain.home.HomePageWorkSettingBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.popanddialog.home.ScaleTransitionPagerTitleView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are assigned directly by FragmentHome$$ViewBinder, so they must stay
 * non-private and keep these names and types.
 */
public class FragmentHome extends BaseAnnotationFragment {

    TextView tv;
    LinearLayout ll;
    ViewPager mViewPager;
    MagicIndicator magicIndicator;
    TitleLayout tl;
    TextView tv_notice;
    LinearLayout ll_notice;

    /**
     * Starts at 1 so the first visible call only moves it to 2, because initData has already
     * loaded the modules; every later visible call (count 2, 3, …) runs updateModules.
     */
    private int refreshCount = 1;// 刷新次数

    /**
     * Kept in the same order as moduleNames and rebuilt together with it, so index i here is the
     * page whose tab title is moduleNames.get(i).
     */
    List<Fragment> fragments = new ArrayList();
    private FragmentStatePagerAdapter pagerAdapter;
    private CommonNavigator navigator;
    private List<String> moduleNames = new ArrayList<>();

    /**
     * Explanation dialog shown on the first QR tap; the permission callback dismisses it.
     */
    private Dialog dialog;
    private RxPermissions permissions;
    /**
     * Set only by a loadNotice response with ResultCode 0, the same branch that makes the notice
     * bar visible, so the bar's click handler can read its URL.
     */
    private HomeNoticeBean noticeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void addListneer() {
        /**首页配置点击*/
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the home settings screen with fixed extras: SubType 0, type 1, position 1
                // and a title.
                Intent intent = new Intent(mContext, HomePageWorkSettingActivity.class);
                intent.putExtra("SubType", 0);
                intent.putExtra("type", 1);
                intent.putExtra("position", 1);
                intent.putExtra("title", "首页配置");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; messages arrive in onMessageEvent.
        EventBus.getDefault().register(this);
        // Both requests start here without waiting for each other, so the pager and the notice bar
        // can fill in either order.
        loadModules();
        loadNotice();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The dialog is hidden in onFinished of loadModules or updateModules, so it stays up until
        // the first module request ends, whether it succeeds or fails.
        showLoadDialog();
        permissions = new RxPermissions(this);
        // The back slot acts as a space-switch button with the space icon and the right slot as
        // the QR entry; the title text is the stored service space name, which onMessageEvent
        // refreshes on CHANGE_SPACE.
        tl.setTitle(getPreferences().getStringValue("ServiceSpaceName")).setBackTextVisible(false)
                .setBackVisible(true).setBackImage(R.mipmap.space)
                .setRight1Visible(true).setRight1Image(R.mipmap.qr).setOnBackListener(new TitleLayout.OnBackListener() {
            @Override
            public void onBack() {
                Intent intent = new Intent();
                intent.setClass(mContext, ExchangeSpaceActivity.class);
                startActivity(intent);
            }
        }).setOnRight1Listener(new TitleLayout.OnRight1Listener() {
            @SuppressLint("CheckResult")
            @Override
            public void onRight1Click() {
                // requestEach emits one result per requested permission, so each branch's callback
                // runs separately for camera and for storage; only a granted camera result opens
                // the scanner, and any denied result shows the toast.
                if (permissions != null) {
                    // The first-time flag is cleared only after camera is granted, so a denial
                    // leaves it set and the explanation dialog shows again on the next tap.
                    if (getPreferences().isFirstMainCamer()) {
                        dialog = DialogUtils.showPermissionDialog(mContext, false, 2);
                        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).
                                subscribe(permission -> {
                                    if (!permission.granted) {
                                        showToast(R.string.str_need_permission);
                                    } else {
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            startActivity(new Intent(mContext, HomeQrActivity.class));
                                            getPreferences().clearFirstMainCamer();
                                        }
                                    }
                                    // Runs for each emitted result, granted or denied, so the
                                    // explanation dialog is closed whatever the user chose.
                                    dialog.dismiss();
                                });
                    } else {
                        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).
                                subscribe(permission -> {
                                    if (!permission.granted) {
                                        showToast(R.string.str_need_permission);
                                    } else {
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            startActivity(new Intent(mContext, HomeQrActivity.class));
                                        }
                                    }
                                });
                    }
                }

            }
        });
        // The same focus request repeats in onJustDoIt, so the notice text takes focus again each
        // time the page becomes visible.
        tv_notice.setFocusable(true);
        tv_notice.setFocusableInTouchMode(true);
        tv_notice.requestFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering messages to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // Nothing runs when the fragment is hidden; the counter advances only on visible calls.
        if (isVisibleToUser) {
            tv_notice.setFocusable(true);
            tv_notice.setFocusableInTouchMode(true);
            tv_notice.requestFocus();

            // Trace: first visible call sees 1, skips, stores 2; the second sees 2, calls
            // updateModules, stores 3.
            if (refreshCount > 1) {
                updateModules();
            }

            refreshCount++;
        }
    }

    /**
     * MAIN delivery lets both branches touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A settings change calls loadModules, which rebuilds even when only the order changed; a
        // space change updates the title only and reloads neither modules nor notice.
        if (event.getMessage().equals("HOME_CHANGE_SETTING")) {
            loadModules();
        } else if (event.getMessage().equals("CHANGE_SPACE")) {
            tl.setTitle(getPreferences().getStringValue("ServiceSpaceName"));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_notice:
                Intent intent = new Intent(mContext, NoticeMessageDetailActivity.class);
                // Depends on noticeBean, which is assigned in the same success branch that shows
                // this bar.
                intent.putExtra("detailUrl", noticeBean.getResultValue().getUrl());
                mContext.startActivity(intent);
                // Runs right after the detail screen is started; the request's onFinished hides
                // the bar whether it succeeds or fails.
                markNoticeRead();
                break;
            case R.id.back:
                markNoticeRead();
                break;
        }
    }

    private void loadModules() {
        // The base URL is followed directly by the service space id, then userId, type=1 and
        // position=0; updateModules sends the same query.
        HttpRequestUtils.httpGet(ConstantValue.getStaffViewUrl + getPreferences().getServiceSpaceId() +
                        "&userId=" + getPreferences().getUserId() + "&type=1&position=0",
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
                            // A non-zero code, or a body missing ResultCode, leaves the current
                            // lists and pager untouched; onFinished still hides the loading
                            // dialog.
                            int code = jsonObject.getInt("ResultCode");

                            if (code == 0) {
                                // Both lists are cleared before refilling so pages and titles
                                // cannot drift apart.
                                moduleNames.clear();
                                fragments.clear();

                                Gson gson = new Gson();
                                HomePageWorkSettingBean typeBean = gson.fromJson(result, HomePageWorkSettingBean.class);

                                List<HomePageWorkSettingBean.ResultValueBean> settingBeanList = typeBean.getResultValue();
                                for (int i = 0; i < settingBeanList.size(); i++) {
                                    // Unknown names are dropped so that each kept name yields
                                    // exactly one page; a response listing known, unknown, known
                                    // gives two names and two fragments.
                                    if (isKnownModule(settingBeanList.get(i).getModuleName())) {
                                        moduleNames.add(settingBeanList.get(i).getModuleName());
                                    }
                                }
                                // Each kept name matches exactly one of the four checks, so
                                // fragments.size() always equals moduleNames.size(); a name listed
                                // twice yields two pages of the same kind.
                                for (int i = 0; i < moduleNames.size(); i++) {
                                    if ("数据看板".equals(moduleNames.get(i))) {
                                        HomeFragmentData fragmentData = new HomeFragmentData();
                                        fragments.add(fragmentData);
                                    }
                                    if ("待处理工单".equals(moduleNames.get(i))) {
                                        HomeFragmentOrder fragmentOrder = new HomeFragmentOrder();
                                        fragments.add(fragmentOrder);
                                    }
                                    if ("我的工作台".equals(moduleNames.get(i))) {
                                        HomeFragmentWork fragmentWork = new HomeFragmentWork();
                                        fragments.add(fragmentWork);
                                    }
                                    if ("待处理任务".equals(moduleNames.get(i))) {
                                        HomeFragmentTask fragmentTask = new HomeFragmentTask();
                                        fragments.add(fragmentTask);
                                    }
                                }

                                // Installs a fresh adapter and navigator, replacing any pages
                                // built earlier.
                                setupPager();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same request as loadModules, but the pager is rebuilt only when the returned set of known
     * names differs from the current one.
     */
    private void updateModules() {
        HttpRequestUtils.httpGet(ConstantValue.getStaffViewUrl + getPreferences().getServiceSpaceId() +
                        "&userId=" + getPreferences().getUserId() + "&type=1&position=0",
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
                            int code = jsonObject.getInt("ResultCode");

                            if (code == 0) {
                                // Names go into a temporary list first so the current pages stay
                                // in place when nothing changed.
                                List<String> list = new ArrayList<>();
                                Gson gson = new Gson();
                                HomePageWorkSettingBean typeBean = gson.fromJson(result, HomePageWorkSettingBean.class);

                                List<HomePageWorkSettingBean.ResultValueBean> settingBeanList = typeBean.getResultValue();
                                for (int i = 0; i < settingBeanList.size(); i++) {
                                    if (isKnownModule(settingBeanList.get(i).getModuleName())) {
                                        list.add(settingBeanList.get(i).getModuleName());
                                    }
                                }

                                // Mutual containsAll compares membership only: [A, B] against [B,
                                // A] counts as equal and returns early, so a pure reorder or a
                                // repeated name leaves the pager as it is.
                                if (list.containsAll(moduleNames) && moduleNames.containsAll(list)) {
                                    return;
                                }

                                // From here the steps are the same as in loadModules: clear,
                                // refill with the new names, build one fragment per name.
                                moduleNames.clear();
                                fragments.clear();

                                moduleNames.addAll(list);
                                for (int i = 0; i < moduleNames.size(); i++) {
                                    if ("数据看板".equals(moduleNames.get(i))) {
                                        HomeFragmentData fragmentData = new HomeFragmentData();
                                        fragments.add(fragmentData);
                                    }
                                    if ("待处理工单".equals(moduleNames.get(i))) {
                                        HomeFragmentOrder fragmentOrder = new HomeFragmentOrder();
                                        fragments.add(fragmentOrder);
                                    }
                                    if ("我的工作台".equals(moduleNames.get(i))) {
                                        HomeFragmentWork fragmentWork = new HomeFragmentWork();
                                        fragments.add(fragmentWork);
                                    }
                                    if ("待处理任务".equals(moduleNames.get(i))) {
                                        HomeFragmentTask fragmentTask = new HomeFragmentTask();
                                        fragments.add(fragmentTask);
                                    }
                                }

                                setupPager();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Calling equals on the literals makes a null name return false instead of throwing.
     */
    private static boolean isKnownModule(String name) {
        return "数据看板".equals(name) || "待处理工单".equals(name)
                || "我的工作台".equals(name) || "待处理任务".equals(name);
    }

    /**
     * 获取通知消息
     */
    private void loadNotice() {
        // Query built from the base URL plus space id, service network id, user id and network
        // type, all read from preferences.
        HttpRequestUtils.httpGet(ConstantValue.getNoticeReminderUrl + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userid=" + getPreferences().getUserId() +
                        "&ServiceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request hides the bar so no stale or empty notice is shown.
                        ll_notice.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // On code 0 the abstract becomes the bar's text; any other code, or a
                            // JSON parse failure below, hides the bar.
                            if (resultCode == 0) {
                                Gson gson = new Gson();
                                noticeBean = gson.fromJson(result, HomeNoticeBean.class);

                                tv_notice.setText(noticeBean.getResultValue().getAbstract());
                                ll_notice.setVisibility(View.VISIBLE);
                            } else {
                                ll_notice.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ll_notice.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 标记已读
     */
    private void markNoticeRead() {
        // Posts a JSON body built from four preference values; no answer from this call is shown
        // to the user.
        String url = ConstantValue.clearNoticeReminderUrl;

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        stringObjectMap.put("UserID", getPreferences().getUserId());
        stringObjectMap.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // Concatenation with an empty string sends the network type as a string, while the other
        // three values go as read.
        stringObjectMap.put("ServiceNetworkType", "" + getPreferences().getServiceNetworkType());

        String content = new Gson().toJson(stringObjectMap);

        HttpRequestUtils.httpPostJson(url, content, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success and after error alike, so the bar disappears as soon as the
                // mark-read call ends, even if the server did not record it.
                ll_notice.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new adapter and navigator from the current fragments and moduleNames on every call;
     * the caller must have filled both lists first, in matching order.
     */
    private void setupPager() {
        // 初始化ViewPager本身，和PagerAdapter。
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager treat every existing page as gone whenever it
                // re-checks items, so old fragment instances are not kept.
                return POSITION_NONE;
            }
        };
        // The offscreen limit set next equals the page count, so every page stays alive; with no
        // pages ViewPager uses its default limit of 1 instead.
        mViewPager.setAdapter(pagerAdapter);
        // 设置viewPager的limit
        mViewPager.setOffscreenPageLimit(fragments.size());

        // 初始化MagicIndicator本身。
        navigator = new CommonNavigator(mContext);
        // Skim-over mode set on a navigator created anew for each rebuild, so the titles always
        // match the current moduleNames.
        navigator.setSkimOver(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when moduleNames is null, giving an indicator with no tabs.
                return moduleNames == null ? 0 : moduleNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The title text comes from moduleNames at the same index as the page in
                // fragments, so tab i and page i stay paired.
                simplePagerTitleView.setText(moduleNames.get(position));
                // 这里设置两种颜色。第一种是普通状态的颜色。第二种是选中状态的色值。
                simplePagerTitleView.setNormalColor(Color.parseColor("#b3ffffff"));
                // The unselected color is a semi-transparent white and the selected color is plain
                // white, so the current tab stands out.
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setTextSize(17);
                // 这个是每个Item的点击事件。
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the view is made and selects the page at the
                        // same index, which exists because both lists are the same size.
                        mViewPager.setCurrentItem(position);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set next, 35dp converted to
                // pixels for this context, instead of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                // After this the navigator is attached to magicIndicator and bound to mViewPager,
                // so pager scrolling drives the tab highlight and underline.
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        // 把navigator放入到我们当前的默认本身中。
        magicIndicator.setNavigator(navigator);
        // 将ViewPager和Indicator绑定在一起。
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

}
