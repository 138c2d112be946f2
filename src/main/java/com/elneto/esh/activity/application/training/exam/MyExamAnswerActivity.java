/*
 * Runs a timed exam: it fetches the paper for a staff exam, restores saved answers into the
 * question list, counts down the remaining seconds, saves single answers as they change and
 * finally submits the paper. initData reads the ids from the Intent, requestExamDetail loads the
 * paper, and bindExamData fills subjects, the list shared with the adapter, and starts the Timer.
 * Adapter callbacks either send an answer at once or hold it in pendingPosition and pendingOptions
 * until the soft keyboard closes. The footer button or the countdown reaching zero calls
 * submitExam, which opens MyExamAnswerToActivity on success.
 */
package com.elneto.esh.activity.application.training.exam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.elneto.esh.R;
import com.elneto.esh.adapter.application.training.exam.MyExamAnswerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.exam.ExamAnswerOptionsBean;
import com.elneto.esh.domain.application.training.exam.MyExamDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MyExamAnswerActivity extends BaseAnnotationActivity {

    private String trainingId;
    private String contentId;
    TextView tv_answer_time;
    ListView list_view;
    private String staffExamId;
    private MyExamDetailBean.ResultValueBean resultValue = new MyExamDetailBean.ResultValueBean();
    private List<MyExamDetailBean.ResultValueBean.SubjectsBean> subjects = new ArrayList<MyExamDetailBean.ResultValueBean.SubjectsBean>();
    private MyExamAnswerAdapter adapter;
    private Button submitButton;
    /**
     * -1 means no held answer; savePendingAnswer sets a subject index here and the keyboard
     * listener sends and clears it.
     */
    private int pendingPosition = -1;
    private List<ExamAnswerOptionsBean> pendingOptions = new ArrayList<>();
    private boolean ignoreNextKeyboardEvent;// 第一次进入页面时不处理解答题
    /**
     * Runs on the Timer's background thread once a second, so the view update and the submit are
     * posted to the UI thread. Starting from 3 it shows 2, 1 and 0 and submits at 0; after that
     * the count goes negative and further ticks change nothing on screen.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Kept in a final local so the posted Runnable shows the value of this tick even if
            // the field moves on before it runs.
            final int seconds = remainingSeconds - 1;
            remainingSeconds = seconds;
            if (seconds >= 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_answer_time.setText(DateUtils.formatDuration(seconds));
                        if (seconds == 0) {
                            submitExam();
                        }
                    }
                });
            }
        }
    };
    private Timer mTimer;
    /**
     * volatile because the Timer thread writes it while submitAnswer and submitExam read it on the
     * UI thread and send it as RemainingTime.
     */
    private volatile int remainingSeconds;
    TextView tv_total_score;
    TextView tv_count;

    @Override
    protected int getLayoutId() {
        return R.layout.my_exam_answer_activity;
    }

    @Override
    public void initView() {
        adapter = new MyExamAnswerAdapter(this);
        //先添加FooterView  再setAdapter
        View footerView = getLayoutInflater().inflate(R.layout.my_exam_answer_activity_footer, null);
        list_view.addFooterView(footerView);
        list_view.setAdapter(adapter);
        // The submit button lives in the footer, so it is found in footerView rather than in the
        // activity layout; addListneer needs both it and the adapter created here.
        submitButton = (Button) footerView.findViewById(R.id.btn_submit);
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitExam();
            }
        });
        adapter.setListener(new MyExamAnswerAdapter.OnClickListener() {
            @Override
            public void onOptionSelected(int position, int size, List<ExamAnswerOptionsBean> options) {
                submitAnswer(position, size, options);
            }

            @Override
            public void onAnswerChanged(int position, List<ExamAnswerOptionsBean> options) {
                // Only stores the answer; it reaches the server when the keyboard listener below
                // sees the keyboard close.
                savePendingAnswer(position, options);
            }
        });

        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 or less means the keyboard is hidden. While
                // ignoreNextKeyboardEvent is true, the first event, open or closed, falls to the
                // else branch and only clears the flag.
                if (height <= 0 && !ignoreNextKeyboardEvent) {
                    if (pendingPosition != -1) {
                        submitAnswer(pendingPosition, 0, pendingOptions);
                        // Reset so a later close does not send the same held answer again.
                        pendingPosition = -1;
                    }
                } else {
                    ignoreNextKeyboardEvent = false;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Set before the request so the first soft-input event after opening the screen is
        // skipped.
        ignoreNextKeyboardEvent = true;
        trainingId = getIntent().getStringExtra("trainingId");
        contentId = getIntent().getStringExtra("contentId");
        staffExamId = getIntent().getStringExtra("staffExamId");
        // Missing trainingId and contentId become empty strings, which both save requests and the
        // result screen's Intent then carry.
        if (TextUtils.isEmpty(trainingId)) {
            trainingId = "";
        }
        if (TextUtils.isEmpty(contentId)) {
            contentId = "";
        }
        requestExamDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so no update or submit is posted after destruction; mTimer stays
        // null when no countdown was started.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void bindExamData() {
        // subjects is the list handed to the adapter below and indexed by the callbacks, so its
        // order must match resultValue.getSubjects(), which submitAnswer and submitExam also
        // index.
        subjects.addAll(resultValue.getSubjects());
        for (int i = 0; i < subjects.size(); i++) {
            //设置填空题的填空数据
            if (subjects.get(i).getType() == 4) {
                // For type 4, each saved answerData entry is copied into fillData, creating that
                // list if absent; with no saved answers, fillData becomes a fresh empty list. Two
                // saved entries give a fillData holding those two.
                if (subjects.get(i).getAnswerData().size() != 0) {
                    for (int j = 0; j < subjects.get(i).getAnswerData().size(); j++) {
                        if (subjects.get(i).getFillData() == null) {
                            subjects.get(i).setFillData(new ArrayList<ExamAnswerOptionsBean>());
                        }
                        subjects.get(i).getFillData().add(subjects.get(i).getAnswerData().get(j));
                    }
                } else {
                    subjects.get(i).setFillData(new ArrayList<ExamAnswerOptionsBean>());
                }
            }
            //设置选项的选择状态
            for (int j = 0; j < subjects.get(i).getAnswerOptionsData().getOptions().size(); j++) {
                subjects.get(i).getAnswerOptionsData().getOptions().get(j).setNum(CommonUtil.getLetter(j));
                subjects.get(i).getAnswerOptionsData().getOptions().get(j).setCheckedState(false);
                //判断此题为单选题或判断题
                if (subjects.get(i).getType() == 1 || subjects.get(i).getType() == 3) {
                    for (int k = 0; k < subjects.get(i).getAnswerData().size(); k++) {
                        if (subjects.get(i).getAnswerData().get(k).getAnswer().equals(subjects.get(i).getAnswerOptionsData().getOptions().get(j).getNum())) {
                            subjects.get(i).getAnswerOptionsData().getOptions().get(j).setCheckedState(true);
                        }
                    }
                }
                //判断此题为多选题
                if (subjects.get(i).getType() == 2) {
                    // Unlike the branch above, saved answers with a null value are skipped here
                    // instead of being compared.
                    for (int k = 0; k < subjects.get(i).getAnswerData().size(); k++) {
                        if (subjects.get(i).getAnswerData().get(k).getAnswer() != null && subjects.get(i).getAnswerData().get(k).getAnswer().equals(subjects.get(i).getAnswerOptionsData().getOptions().get(j).getNum())) {
                            subjects.get(i).getAnswerOptionsData().getOptions().get(j).setCheckedState(true);
                        }
                    }
                }
            }
        }
        //是否显示考试倒计时   根据剩余时间    全局计时
        if (resultValue.isShowCountdown()) {
            // A nonzero saved remaining time wins; otherwise the full answer time in minutes is
            // used, so 30 gives 1800 seconds.
            if (resultValue.getRemainingTime() != 0) {
                remainingSeconds = resultValue.getRemainingTime();
            }else {
                remainingSeconds = resultValue.getSeniorSetting().getAnswerTime() * 60;
            }
        } else {
            tv_answer_time.setText("不限时");
            remainingSeconds = 0;
        }

        // The cast drops any fraction of the score, so 95.5 shows as 95.
        tv_total_score.setText("总分：" + (int) resultValue.getExamScore());
        tv_count.setText("题目总数：" + resultValue.getSubjectCount());
        adapter.setData(subjects);
        // 0 means no countdown, either because the exam is untimed or because both the saved and
        // the configured times are 0; in that case no Timer is created.
        if (remainingSeconds != 0) {
            tv_answer_time.setText(DateUtils.formatDuration(remainingSeconds));
            mTimer = new Timer();
            mTimer.schedule(timerTask, 1000, 1000); // 延时1000ms后执行，1000ms执行一次
        }
    }

    private void requestExamDetail() {
        // The service space id is appended straight after ConstantValue.getExamUrl, and the other
        // values follow as name=value pairs; the result screen sends the same query.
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
                // The paper is shown only after a successful response; otherwise subjects stays
                // empty and submitExam returns early.
                bindExamData();
            }
        });
    }

    //交卷
    private void submitExam() {
        // No subjects means the paper has not loaded or is empty; returning here also avoids
        // indexing at -1 below.
        if (subjects.isEmpty()) {
            return;
        }
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // Submitting resends the last subject's record. With 10 subjects every field below comes
        // from index 9, together with the current remainingSeconds, which is 0 when the countdown
        // triggered this call.
        map.put("ID", subjects.get(resultValue.getSubjects().size() - 1).getID());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("SubjectID", subjects.get(resultValue.getSubjects().size() - 1).getSubjectID());
        map.put("ExamID", subjects.get(resultValue.getSubjects().size() - 1).getExamID());
        map.put("UserID", getPreferences().getUserId());
        map.put("Answer", new Gson().toJson(subjects.get(resultValue.getSubjects().size() - 1).getAnswerData()));
        map.put("RemainingTime", remainingSeconds);
        map.put("SubjectNumber", subjects.get(resultValue.getSubjects().size() - 1).getSubjectNumber());
        map.put("AnswerData", subjects.get(resultValue.getSubjects().size() - 1).getAnswerData());
        map.put("StaffExamID", subjects.get(resultValue.getSubjects().size() - 1).getExamStaffID());
        map.put("trainingId", trainingId);
        map.put("contentId", contentId);
        HttpRequestUtils.httpPostJson(ConstantValue.saveExamUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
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
                    // ResultCode 0 is success: the result screen opens with the same three ids and
                    // this activity finishes, so going back does not return to the paper. Any
                    // other code shows ErrorMsg and leaves the paper open.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("交卷成功");
                        Intent intent = new Intent(mContext, MyExamAnswerToActivity.class);
                        intent.putExtra("trainingId", trainingId);
                        intent.putExtra("contentId", contentId);
                        intent.putExtra("staffExamId", staffExamId);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A response that is not JSON or lacks these keys is only logged.
                    e.printStackTrace();
                }
            }
        });
    }

    private void savePendingAnswer(int position, List<ExamAnswerOptionsBean> options) {
        // Overwrites any earlier held answer, so only the latest position and options are kept
        // until the keyboard closes.
        pendingPosition = position;
        pendingOptions = options;
    }

    //提交答案
    private void submitAnswer(int position, int size, List<ExamAnswerOptionsBean> options) {
        // The answer goes out twice: as a JSON string under Answer and as the list itself under
        // AnswerData, which is serialized with the whole map.
        Map<String, Object> map = new HashMap<>();
        map.put("ID", subjects.get(position).getID());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("SubjectID", subjects.get(position).getSubjectID());
        map.put("ExamID", resultValue.getSubjects().get(position).getExamID());
        map.put("UserID", getPreferences().getUserId());
        map.put("Answer", new Gson().toJson(options));
        map.put("RemainingTime", remainingSeconds);
        map.put("SubjectNumber", subjects.get(position).getSubjectNumber());
        map.put("AnswerData", options);
        map.put("StaffExamID", subjects.get(position).getExamStaffID());
        map.put("trainingId", trainingId);
        map.put("contentId", contentId);
        HttpRequestUtils.httpPostJson(ConstantValue.saveExamSubjectUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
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
                    // Only failures are reported; a saved answer gives no feedback.
                    if (jsonObject.getInt("ResultCode") != 0) {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
