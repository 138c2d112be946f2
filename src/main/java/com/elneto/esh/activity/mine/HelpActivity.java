/*
 * Shows a three-tab help screen: an indicator strip picks which of three fragments, all kept in
 * one container, is visible, and the third tab can carry a red dot. initView sets up the strip and
 * the fragment manager. initData then fills the per-tab data and calls initFragments, which reads
 * that manager, so initView must have run first. Every tab switch goes through showFragment, which
 * hides all three fragments and shows one. Clicking the third tab also clears its dot locally and
 * posts a clear-reminder request for the stored user and service space.
 */
package com.elneto.esh.activity.mine;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.adapter.mine.RedIndicatorAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.mine.MsgSecretaryHomeFragment;
import com.elneto.esh.fragment.mine.MsgUploadLogHomeFragment;
import com.elneto.esh.fragment.mine.MsgVideoHomeFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpActivity extends BaseAnnotationActivity
{
    /**
     * Both views are filled in by the generated view binder and are null until it runs.
     */
    FixedIndicatorView mFixedIndicatorView;
    TitleLayout tl;

    private RedIndicatorAdapter indicatorAdapter;

    private List<String> titles = new ArrayList<>();
    /**
     * One entry per tab, in tab order; entry 2 holds the dot flag that the third-tab click clears.
     */
    private List<StaffNum> staffNums = new ArrayList<>();

    private FragmentManager fragmentManager;
    private MsgSecretaryHomeFragment secretaryFragment;
    private MsgVideoHomeFragment videoFragment;
    private MsgUploadLogHomeFragment uploadLogFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void addListneer() {

        mFixedIndicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position) {
                // Positions follow the adapter order built in initData: 0 intro, 1 videos, 2
                // update log.
                if (position == 0) {
                    showFragment(secretaryFragment);
                } else if (position == 1) {
                    showFragment(videoFragment);
                } else if (position == 2) {
                    showFragment(uploadLogFragment);
                    // The dot is cleared in the list and redrawn at once, before the server
                    // request is sent; the request's result does not restore it.
                    staffNums.get(2).setShow(false);
                    indicatorAdapter.notifyDataSetChanged();
                    requestRedDotStatus();
                }
                return false;
            }
        });

    }
    @Override
    public void initData() {

        titles.add("功能介绍");
        titles.add("教学视频");
        titles.add("更新日志");
        // Defaults to false when the caller passes no extra, so the update-log dot starts hidden.
        boolean isshow = getIntent().getBooleanExtra("isshow",false);
        staffNums.add(new StaffNum("功能介绍",false));
        staffNums.add(new StaffNum("教学视频",false));
        staffNums.add(new StaffNum("更新日志",isshow));
        indicatorAdapter = new RedIndicatorAdapter(HelpActivity.this, staffNums);

        mFixedIndicatorView.setAdapter(indicatorAdapter);

        initFragments();
    }

    @Override
    public void initView() {

        hideLoadingDialog();
        tl.setCloseVisible(false);

        mFixedIndicatorView.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        mFixedIndicatorView.setDividerPadding(DensityUtil.dip2px(HelpActivity.this, 15));
        mFixedIndicatorView.setDividerDrawable(getResources().getDrawable(R.drawable.shape_indicator_divider));
        mFixedIndicatorView.setScrollBar(new ColorBar(HelpActivity.this, ContextCompat.getColor(HelpActivity.this, R.color.colorPrimary), 5));
        fragmentManager = getSupportFragmentManager();
    }
    /**
     * Posts the service space id, the user id and Type 1 as a JSON body to the clear-reminder
     * endpoint.
     */
    private void requestRedDotStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("UserID", getPreferences().getUserId());
        map.put("Type", "1");
        HttpRequestUtils.httpPostJson(ConstantValue.clearVersionOrLogReminderUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.getInt("ResultCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void initFragments() {
        // After recreation the fragment manager already holds the fragments under these tags;
        // reusing them keeps a second set from being added to the same container.
        secretaryFragment = (MsgSecretaryHomeFragment) fragmentManager.findFragmentByTag("secretary");
        videoFragment = (MsgVideoHomeFragment) fragmentManager.findFragmentByTag("video");
        uploadLogFragment = (MsgUploadLogHomeFragment) fragmentManager.findFragmentByTag("uploadLog");
        // Reuse happens only when all three are found; otherwise a fresh set replaces any partial
        // lookup.
        if (secretaryFragment != null && videoFragment != null && uploadLogFragment != null) {
            showFragment(secretaryFragment);
            return;
        }
        secretaryFragment = new MsgSecretaryHomeFragment();
        videoFragment = new MsgVideoHomeFragment();
        uploadLogFragment = new MsgUploadLogHomeFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each fragment is added hidden and only the first is then shown, so exactly one is
        // visible when the transaction commits.
        transaction.add(R.id.framelayout, secretaryFragment, "secretary");
        transaction.hide(secretaryFragment);
        transaction.add(R.id.framelayout, videoFragment, "video");
        transaction.hide(videoFragment);
        transaction.add(R.id.framelayout, uploadLogFragment, "uploadLog");
        transaction.hide(uploadLogFragment);
        transaction.show(secretaryFragment); //显示第一个fragment
        transaction.commit();
    }

    private void showFragment(Fragment fragment) {
        // All three are hidden before the chosen one is shown, so the caller need not know which
        // was visible; initFragments must have set every field first.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(secretaryFragment);
        transaction.hide(videoFragment);
        transaction.hide(uploadLogFragment);
        transaction.show(fragment);
        transaction.commit();
    }

}
