/*
 * Shows one staff training, chosen by the "id" intent extra: a header with name, period, state,
 * progress and cover, three tabbed fragments, an action button and an overflow menu in the title
 * bar. initView builds the title bar, popup and indicator and sets fragmentManager, and
 * addFragments in initData needs that field, so initView must run first. onResume fetches the
 * detail over HTTP each time the screen comes back. The parsed detail goes to bindDetail, which
 * fills the header, menu list and button and passes values to two fragments. The click handlers
 * read that same detail field, so they act on the latest response.
 */
package com.elneto.esh.activity.application.training.training;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.training.course.MyCourseCertifiedActivity;
import com.elneto.esh.activity.application.training.course.MyCourseDetailActivity;
import com.elneto.esh.activity.application.training.exam.MyExamDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.training.MyTrainingDetailBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.fragment.application.training.training.MyTrainingDetailContentFragment;
import com.elneto.esh.fragment.application.training.training.MyTrainingDetailExplainFragment;
import com.elneto.esh.fragment.application.training.training.MyTrainingDetailTrainingFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.popanddialog.common.BaseThreeBottomDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class MyTrainingDetailActivity extends BaseAnnotationActivity {
    FixedIndicatorView indicator;
    TextView tv_name;
    TextView tv_date;
    TextView tv_state;
    Button btn_tag;
    View view2;
    Button btn_create;
    LinearLayout ll_action;
    ImageView img;
    TextView tv_type;
    ProgressBar progressbar;
    TitleLayout tl;

    private IndicatorViewUtil indicatorViewUtil;
    private List<String> tabTitles = new ArrayList<>();
    private FragmentManager fragmentManager;
    private MyTrainingDetailExplainFragment explainFragment;
    private MyTrainingDetailContentFragment contentFragment;
    private MyTrainingDetailTrainingFragment trainingFragment;
    private String trainingId = "";
    /**
     * Null until the first successful load; it is set only in onSuccess and read by every click
     * handler.
     */
    private MyTrainingDetailBean.ResultValueBean detail;
    private BaseThreeBottomDialog bottomDialog;
    private ListPopupWindow listPopupWindow;
    /**
     * Labels for the overflow popup; rebuilt on each load, so a popup position indexes this list.
     */
    private List<String> moreOperations = new ArrayList<>();
    private ArrayList<KeyValueBean> keyValues = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_training_detail;
    }

    @Override
    public void addListneer() {
        // Positions follow the order of the titles added in initView: 0 is content, 1 is explain,
        // 2 is training.
        indicator.setOnIndicatorItemClickListener((v, position) -> {
            switch (position) {
                case 0:
                    switchFragment(contentFragment);
                    break;
                case 1:
                    switchFragment(explainFragment);
                    break;
                case 2:
                    switchFragment(trainingFragment);
                    break;
            }
            return false;
        });

        listPopupWindow.setOnItemClickListener(position ->
                setOperation(position));

        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a load has succeeded.
                if (detail == null) {
                    return;
                }
                if (!detail.isCanStudy()) {
                    showToast(detail.getDisabledStudyMsg());
                    return;
                }

                // Content type 1 opens the course screen and any other value opens the exam
                // screen; both get the same two extras.
                if (detail.getCurrentContentType() == 1) {
                    Intent intent = new Intent(mContext, MyCourseDetailActivity.class);
                    intent.putExtra("id", detail.getCurrentRelationStaffID());
                    intent.putExtra("contentId", detail.getCurrentContentID());
                    MyTrainingDetailActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MyExamDetailActivity.class);
                    intent.putExtra("id", detail.getCurrentRelationStaffID());
                    intent.putExtra("contentId", detail.getCurrentContentID());
                    MyTrainingDetailActivity.this.startActivity(intent);
                }
            }
        });

    }

    @Override
    public void initData() {
        // Must be read before addFragments, which passes it to all three fragments.
        trainingId = getIntent().getStringExtra("id");
        addFragments();
    }

    @Override
    public void initView() {
        tabTitles.add("培训内容");
        tabTitles.add("培训说明");
        tabTitles.add("相关培训");
        bottomDialog = new BaseThreeBottomDialog(this);

        // The overflow icon starts visible; updateMoreOperations hides it after a load that yields
        // no entries.
        tl.setCloseVisible(true)
                
                .setRight3Image(R.mipmap.mord_list)
                .setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                MyTrainingDetailActivity.this.startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The null check covers a click before the popup is created below. The adapter is
                // rebuilt on each open so it shows the latest moreOperations, and the 10 dp
                // vertical offset is converted to pixels.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    MoreOperationAdapter operationAdapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(operationAdapter);
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });

        listPopupWindow = new ListPopupWindow(this);
        fragmentManager = getSupportFragmentManager();
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorViewUtil.setupIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes state, progress and the action after the user comes
        // back from a course or exam screen.
        loadDetail();
    }

    private void addFragments() {
        explainFragment = new MyTrainingDetailExplainFragment();
        contentFragment = new MyTrainingDetailContentFragment();
        trainingFragment = new MyTrainingDetailTrainingFragment();
        explainFragment.setStaffTrainingId(trainingId);
        contentFragment.setStaffTrainingId(trainingId);
        trainingFragment.setStaffTrainingId(trainingId);
        // All three fragments go into the same container and are hidden, then only the content
        // fragment is shown, matching tab 0. Later switching only changes visibility, so each
        // fragment keeps its state.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, explainFragment);
        fragmentTransaction.hide(explainFragment);

        fragmentTransaction.add(R.id.container, contentFragment);
        fragmentTransaction.hide(contentFragment);

        fragmentTransaction.add(R.id.container, trainingFragment).hide(trainingFragment);

        fragmentTransaction.show(contentFragment);
        fragmentTransaction.commit();
    }

    //跟新界面上的按钮
    private void updateActionButton() {
        // The button label is the action value from the latest response.
        btn_create.setText(detail.getAction().getValue());
    }

    private void updateMoreOperations() {
        moreOperations.clear();
        // There is at most one entry, and it is added only when the detail reports a certificate.
        if (detail.isIsCertified())
            moreOperations.add("查看证书");
        if(moreOperations.size() != 0){
            tl.setRight3Visible(true);
        }else {
            tl.setRight3Visible(false);
        }
    }

    private void bindDetail() {
        tv_name.setText(detail.getName());
        tv_date.setText("培训期限：" + detail.getPeriodStartDate() + "至" + detail.getPeriodEndDate());
        tv_state.setText(detail.getStudyStateName());
        // Both lines strip the percent sign before parsing. For example, "45.5%" becomes 45.5,
        // which goes to toPercent with 100, and the progress bar gets it truncated to 45.
        tv_type.setText(StringUtils.toPercent(Float.valueOf(detail.getStudyProcess().replace("%", "")), 100.0F));
        progressbar.setProgress((int) Float.parseFloat(detail.getStudyProcess().replace("%", "")));
        // The state colour string comes from the response. A parse failure, or a background that
        // is not a GradientDrawable, is swallowed and leaves the previous colour.
        try {
            ((GradientDrawable) tv_state.getBackground()).setColor(Color.parseColor(detail.getStudyStateClassName()));
        } catch (Exception e) {

        }
        Glide.with(this)
                .load(detail.getCoverUrl())
                .placeholder(R.mipmap.icon_project_type_default)
                .into(img);
        updateMoreOperations();
        updateActionButton();
        // The fragments are created in initData, so they already exist when a response is bound.
        explainFragment.setDescription(detail.getDescription());
        contentFragment.initParams(detail.getCurrentContentID(), detail.isCanStudy(),detail.isCanStudyContent(),detail.isCanViewDetial(),detail.getCurrentTrainingContentStaffID());
    }

    private void loadDetail() {
        // The query is built by plain concatenation after the base URL: service space id, then
        // user id, then the training id.
        HttpRequestUtils.httpGet(ConstantValue.getMyTrainingUrl + getPreferences().getServiceSpaceId() +
                "&userId=" + getPreferences().getUserId() + "&staffTrainingId=" + trainingId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The loading dialog is hidden on both the error path and the finish path.
                hideLoadingDialog();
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
                MyTrainingDetailBean bean = gson.fromJson(result, MyTrainingDetailBean.class);
                // A result code of 0 is the only path that stores and binds the detail. Any other
                // code shows the server's message and keeps the previous detail.
                if (bean.getResultCode() == 0) {
                    detail = bean.getResultValue();
                    bindDetail();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });

    }

    /**
     * 隐藏其他fragment,展示正在操作的fragment
     *
     * @param fragment
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding all three before showing one leaves exactly one visible, whichever was shown
        // before.
        transaction.hide(contentFragment).hide(explainFragment).hide(trainingFragment);
        transaction.show(fragment);
        transaction.commit();
    }

    private void setOperation(int postion) {
        // The position indexes the list built by the last load, the same list the popup adapter
        // was given when it opened.
        String operation = moreOperations.get(postion);
        if ("查看证书".equals(operation)) {
            // The certificate screen gets the training id, not the staff relation id that the
            // action button passes, together with source 3.
            Intent intent = new Intent(this, MyCourseCertifiedActivity.class);
            intent.putExtra("id", detail.getTrainingID());
            intent.putExtra("source", 3);
            startActivity(intent);
        }
    }
}
