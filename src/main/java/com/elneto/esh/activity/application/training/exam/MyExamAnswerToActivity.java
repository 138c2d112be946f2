/*
 * Shows the status of a submitted exam: whether marking is done, the submit time, score, pass mark
 * and answer time, plus a button leading to the detailed results. initData reads the ids from the
 * Intent. Every onResume fetches the exam detail with the same query the answer screen uses,
 * stores resultValue and fills the views in showResult. The results button, bound by the view
 * binder to onViewClicked, opens MyExamResultActivity.
 */
package com.elneto.esh.activity.application.training.exam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.exam.MyExamDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

public class MyExamAnswerToActivity extends BaseAnnotationActivity {
    TextView tv_total_score1;
    TextView tv_answer_time1;
    TextView tv_ing;
    TextView tv_pass_score1;
    TextView tv_submit_time;
    LinearLayout ll_result;
    Button btn_result;
    private String staffExamId = "";
    private MyExamDetailBean.ResultValueBean resultValue = new MyExamDetailBean.ResultValueBean();
    private String trainingId;
    private String contentId;
    TitleLayout tl;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        staffExamId = getIntent().getStringExtra("staffExamId");
        trainingId = getIntent().getStringExtra("trainingId");
        contentId = getIntent().getStringExtra("contentId");
        // Missing ids become empty strings, as on the answer screen.
        if (TextUtils.isEmpty(trainingId)) {
            trainingId = "";
        }
        if (TextUtils.isEmpty(contentId)) {
            contentId = "";
        }
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_exam_answer_to_activity;
    }


    private void requestExamResult() {
        HttpRequestUtils.httpGet(ConstantValue.getExamUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&staffExamId=" + staffExamId + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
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
                MyExamDetailBean bean = new Gson().fromJson(result, MyExamDetailBean.class);
                resultValue = bean.getResultValue();
                showResult();
            }
        });
    }

    private void showResult() {
        // The result block becomes visible only once data has arrived.
        ll_result.setVisibility(View.VISIBLE);
        // Any marking state other than 2 shows the in-review text.
        if (resultValue.getMarkingState() != 2) {
            tv_ing.setText("试卷批阅中");
        } else {
            //批阅完成
            tv_ing.setText("批阅完成");
        }
        tv_submit_time.setText("交卷时间：" + resultValue.getSubmitTime());
        tv_total_score1.setText(resultValue.getExamScore() + "");
        tv_pass_score1.setText(resultValue.getSeniorSetting().getPassingScore() + "");
        // Answer time is in minutes, since the answer screen multiplies it by 60. A value of 0
        // means untimed; any other value is shown as the bare number, for example 30.
        if (resultValue.getSeniorSetting().getAnswerTime() == 0) {
            tv_answer_time1.setText("不限时");
        } else {
            tv_answer_time1.setText(resultValue.getSeniorSetting().getAnswerTime() + "");
        }
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        if (resultValue.isCanViewResult()) {
            btn_result.setVisibility(View.VISIBLE);
        } else {
            btn_result.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the marking state after returning, for example from
        // the results screen.
        super.onResume();
        requestExamResult();
    }

    public void onViewClicked(View view) {
        // Only btn_result is wired to this method by the view binder, so other ids fall through
        // the switch.
        switch (view.getId()) {
            case R.id.btn_result:
                Intent intent = new Intent(mContext, MyExamResultActivity.class);
                // The results screen receives the staff exam id under the key id.
                intent.putExtra("id", staffExamId);
                startActivity(intent);
                break;
        }
    }
}
