/*
 * Shows one staff course: a header with name, introduction, study state, progress and cover; three
 * switchable tab fragments; a study button; a comment button; a favourite star; and a
 * more-operations menu. initData reads ids from the intent, builds the tabs and adds the fragments
 * with the chapter tab showing. onResume then fetches the course detail each time the screen
 * returns to the front. bindDetail spreads the fetched detailBean across the header views and
 * passes ids and the current selection into the fragments. The click handlers then read the
 * detailBean, courseId and isCollected that it leaves behind.
 */
package com.elneto.esh.activity.application.training.course;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.course.MyCourseDetailBean;
import com.elneto.esh.fragment.application.training.course.MyCourseDetailChapterFragment;
import com.elneto.esh.fragment.application.training.course.MyCourseDetailCourseFragment;
import com.elneto.esh.fragment.application.training.course.MyCourseDetailFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.utils.StringUtils;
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

public class MyCourseDetailActivity extends BaseAnnotationActivity {
    FixedIndicatorView indicator;
    TextView tv_name;
    TextView tv_date;
    TextView tv_state;
    Button btn_tag;
    View view2;
    Button btn_study;
    LinearLayout ll_action;
    ImageView img;
    TextView tv_type;
    ProgressBar progressbar;
    TitleLayout tl;
    ImageView img_star;

    /**
     * Holds three labels when no training id is given, and two when one is, leaving out related
     * courses.
     */
    private List<String> tabTitles = new ArrayList<>();
    private IndicatorViewUtil indicatorUtil;

    private MyCourseDetailFragment detailFragment;
    private MyCourseDetailChapterFragment chapterFragment;
    private MyCourseDetailCourseFragment courseFragment;

    private FragmentManager fragmentManager;

    /**
     * Read from the "id" extra and used as the query for the course detail, the fragments and the
     * favourite toggle.
     */
    private String staffCourseId = "";
    private String trainingId;
    private String contentId;
    private String courseId;

    /**
     * Stays null until the first successful loadDetail. mainToStudy checks for that; setOperation
     * relies on the menu having entries only after bindDetail has run.
     */
    private MyCourseDetailBean.ResultValueBean detailBean;
    private List<String> moreOperations = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    /**
     * Seeded from the server in bindDetail, then flipped locally after each successful toggle.
     */
    private boolean isCollected = false;

    @Override
    public void addListneer() {
        // Index 0 maps to details, 1 to chapters and 2 to related courses, in the same order as
        // tabTitles.
        indicator.setOnIndicatorItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    switchFragment(detailFragment);
                    break;
                case 1:
                    switchFragment(chapterFragment);
                    break;
                case 2:
                    switchFragment(courseFragment);
                    break;
                default:
                    break;
            }
            return false;
        });

        // listPopupWindow is created in initData, so this registration needs initData to have run
        // first.
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));

        btn_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainToStudy();
            }
        });

        btn_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // courseId is set only in bindDetail, so before the detail loads the comment
                // screen receives a null id.
                Intent intent = new Intent(mContext, MyCourseDetailCommentActivity.class);
                intent.putExtra("id", courseId);
                intent.putExtra("trainingId", trainingId);
                intent.putExtra("contentId", contentId);
                startActivity(intent);
            }
        });

        img_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star stays unclickable while a toggle request is in flight; the rapid-click
                // check also guards against repeated taps before that.
                if (CommonUtil.isNotRapidClick()) {
                    toggleCollect();
                }
            }
        });
    }

    @Override
    public void initData() {
        staffCourseId = getIntent().getStringExtra("id");
        trainingId = getIntent().getStringExtra("trainingId");
        contentId = getIntent().getStringExtra("contentId");

        // Without a training id the course stands alone: the related-courses tab and the star are
        // shown. Both ids become empty strings, so later extras and chapter requests get "" rather
        // than null.
        if (TextUtils.isEmpty(trainingId)) {
            tabTitles.clear();
            tabTitles.add("详情");
            tabTitles.add("章节");
            tabTitles.add("相关课程");
            img_star.setVisibility(View.VISIBLE);

            trainingId = "";
            contentId = "";
        } else {
            tabTitles.add("详情");
            tabTitles.add("章节");
            img_star.setVisibility(View.GONE);
        }

        listPopupWindow = new ListPopupWindow(this);

        fragmentManager = getSupportFragmentManager();
        indicatorUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorUtil.setupIndicator();
        initFragments();
        // Index 1 is the chapter tab, matching the fragment that initFragments leaves visible.
        indicator.setCurrentItem(1);
    }

    @Override
    public void initView() {
        //头部
        tl.setRight3Image(R.mipmap.mord_list).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The adapter is rebuilt on each open, so the menu reflects moreOperations as
                // updateMoreOperations last filled it.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes progress, state and the current chapter after the
        // user returns from the study or comment screen.
        loadDetail();
    }

    /**
     * All three fragments are added and hidden once, and only the chapter fragment is shown, all
     * in a single commit. Later switching only hides and shows them, so each fragment keeps its
     * state. The chapter fragment receives its ids later, in bindDetail.
     */
    private void initFragments() {
        detailFragment = new MyCourseDetailFragment();
        chapterFragment = new MyCourseDetailChapterFragment();
        courseFragment = new MyCourseDetailCourseFragment();
        detailFragment.setStaffCourseId(staffCourseId);
        courseFragment.setRequestQuery(staffCourseId);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.customer_contrainer, detailFragment);
        transaction.hide(detailFragment);
        transaction.add(R.id.customer_contrainer, chapterFragment);
        transaction.hide(chapterFragment);
        transaction.add(R.id.customer_contrainer, courseFragment);
        transaction.hide(courseFragment);
        transaction.show(chapterFragment);
        transaction.commit();
    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding all three before showing the target means the caller need not know which fragment
        // is currently visible.
        transaction.hide(detailFragment);
        transaction.hide(chapterFragment);
        transaction.hide(courseFragment);
        transaction.show(fragment);
        transaction.commit();
    }

    private void mainToStudy() {
        // Tapping study before loadDetail has succeeded does nothing.
        if (detailBean == null) {
            return;
        }
        Intent intent = new Intent(mContext, MyCourseStudyActivity.class);
        intent.putExtra("staffCourseID", detailBean.getID());
        intent.putExtra("trainingId", trainingId);
        intent.putExtra("contentId", contentId);
        intent.putExtra("staffCourseContentID", detailBean.getCurrentCourseContentStaffID());
        startActivity(intent);
    }

    private void toggleCollect() {
        // Disabled here and re-enabled in onFinished, which runs after both success and failure.
        img_star.setClickable(false);
        Map<String, String> map = new HashMap<>();
        map.put("userId", getPreferences().getUserId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("StaffCourseID", staffCourseId);
        // The same endpoint serves both add and remove; the local flag is inverted only when the
        // reply has ResultCode 0.
        HttpRequestUtils.httpPostJson(ConstantValue.collectCourseUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                img_star.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        isCollected = !isCollected;
                        if (isCollected) {
                            img_star.setImageResource(R.mipmap.icon_knowledge_star_orange);
                        } else {
                            img_star.setImageResource(R.mipmap.icon_knowledge_star_no);
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateActionButton() {
        btn_study.setText(detailBean.getAction().getValue());
    }

    private void updateMoreOperations() {
        moreOperations.clear();
        // The only possible entry is the certificate view, added when the course is certified. An
        // empty list hides the title-bar menu icon that initView turned on.
        if (detailBean.isIsCertified())
            moreOperations.add("查看证书");

        if (moreOperations.size() != 0)
            tl.setRight3Visible(true);
        else
            tl.setRight3Visible(false);
    }

    private void bindDetail() {
        courseId = detailBean.getCourseID();
        // The chapter fragment gets both ids here, once the detail has arrived, rather than in
        // initFragments.
        chapterFragment.setCourseIds(staffCourseId, courseId);
        tv_name.setText(detailBean.getName());
        tv_date.setText("简介：" + detailBean.getIntroduction());
        tv_state.setText(detailBean.getStudyStateName());
        // studyProcess is a percent string. For example, "45.6%" becomes 45.6, which is passed to
        // toPercent with 100 for the label and truncated to 45 for the progress bar.
        tv_type.setText(StringUtils.toPercent(Float.valueOf(detailBean.getStudyProcess().replace("%", "")), 100));
        progressbar.setProgress((int) Float.parseFloat(detailBean.getStudyProcess().replace("%", "")));

        // The state colour arrives as a colour string. If it cannot be parsed, or the background
        // is not a GradientDrawable, the exception is swallowed and the badge keeps its current
        // colour.
        try {
            ((GradientDrawable) tv_state.getBackground()).setColor(Color.parseColor(detailBean.getStudyStateClassName()));
        } catch (Exception e) {
        }

        DrawableRequestBuilder builder = Glide.with(this).load(detailBean.getCoverUrl());
        // The placeholder shows until the cover image has loaded.
        builder.placeholder(R.mipmap.icon_project_type_default);
        builder.into(img);

        updateMoreOperations();
        updateActionButton();
        detailFragment.setDescription(detailBean.getDescription());
        // Reset from the server on every load, which overrides any local toggle made since the
        // last fetch.
        isCollected = detailBean.isIsCollected();
        chapterFragment.setSelectionAndLoad(detailBean.getCurrentChapterID(),
                detailBean.getCurrentCourseContentID(),
                trainingId, contentId);
        if (isCollected) {
            img_star.setImageResource(R.mipmap.icon_knowledge_star_orange);
        } else {
            img_star.setImageResource(R.mipmap.icon_knowledge_star_no);
        }
    }

    private void loadDetail() {
        HttpRequestUtils.httpGet(ConstantValue.getCourseUrl + staffCourseId + "&userId=" + getPreferences().getUserId() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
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
            public void onSuccess(String data) {
                super.onSuccess(data);
                MyCourseDetailBean bean = new Gson().fromJson(data, MyCourseDetailBean.class);
                // A non-zero result code leaves any detailBean from an earlier load in place.
                if (bean.getResultCode() == 0) {
                    detailBean = bean.getResultValue();
                    bindDetail();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    private void setOperation(int position) {
        // Matches by label text, so this string must equal the one added in updateMoreOperations.
        if ("查看证书".equals(moreOperations.get(position))) {
            Intent intent = new Intent(this, MyCourseCertifiedActivity.class);
            // MyCourseCertifiedActivity reads this as its relation id and uses source 1 to choose
            // its heading.
            intent.putExtra("id", detailBean.getCourseID());
            intent.putExtra("source", 1);//1:课程 2：考试 3：培训
            startActivity(intent);
        }
    }
}
