/*
 * Shows one exam record and lets the user act on it. Each resume sends a GET built from stored
 * preferences and the staffExamId extra, parses the reply with Gson into resultValue and redraws
 * every bound view from it. The single button either posts a join request and then opens the
 * answer screen, opens the answer screen directly, or opens the result screen. A title-bar menu,
 * filled from the record's certified flag, can open certificate creation, open a certified-course
 * screen, or confirm and post a delete that closes the screen. addListneer uses the dialog made in
 * initView, so initView must run first.
 */
package com.elneto.esh.activity.application.training.exam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.activity.application.organization.certificate.CertificateCreateActivity;
import com.elneto.esh.activity.application.training.course.MyCourseCertifiedActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.exam.MyExamDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考试详情
 */

public class MyExamDetailActivity extends BaseAnnotationActivity {
    /**
     * These are left non-private because the generated ViewBinder assigns them directly by name.
     */
    ImageView iv_state;
    TextView tv_exam_name;
    TextView tv_total_score;
    TextView tv_sub_count;
    TextView tv_answer_time;
    TextView tv_answer_score;
    TextView tv_pass_score;
    TextView tv_state;
    TextView tv_open_start;
    TextView tv_open_end;
    TextView tv_date_mark;
    TextView tv_date_mark_name;
    TextView tv_date_start;
    TextView tv_date_end;
    Button btn;
    TitleLayout tl;

    private ListPopupWindow listPopupWindow;
    private DeleteDialog deleteDialog;

    /**
     * Read from the intent in initData; every request and every launched answer or result screen
     * uses it as the exam record key.
     */
    private String staffExamId = "";
    /**
     * Forwarded in both the join request body and the answer-screen extras; initData replaces null
     * with an empty value.
     */
    private String trainingId,contentId;
    /**
     * Starts as an empty bean so clicks before the first load finishes have an object to read.
     * Each successful load replaces it whole.
     */
    private MyExamDetailBean.ResultValueBean resultValue = new MyExamDetailBean.ResultValueBean();
    //更多操作项
    private List<String> moreOperations = new ArrayList<>();

    /**
     * position indexes moreOperations, which must be the same list the popup adapter was built
     * from. The action is picked by comparing the chosen label's text.
     */
    private void setOperation(int position) {
        String operation = moreOperations.get(position);
        if ("".equals(operation)) {
            // The exam record id is sent under the staffCertificateId key.
            Intent intent = new Intent(mContext, CertificateCreateActivity.class);
            intent.putExtra("staffCertificateId", staffExamId);
            intent.putExtra("staffName", resultValue.getStaffName());
            intent.putExtra("staffId", resultValue.getStaffID());
            startActivity(intent);
        } else if ("".equals(operation)) {
            // The dialog opens only when it is not already shown, so repeated taps do not stack
            // it. Its confirm action is wired in addListneer.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("");
            }
        } else if ("".equals(operation)) {
            Intent intent = new Intent(this, MyCourseCertifiedActivity.class);
            intent.putExtra("", resultValue.getExamID());
            intent.putExtra("source", 2);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_exam_detail;
    }

    /**
     * Confirming in the delete dialog runs deleteExam. deleteDialog is created in initView, so it
     * is null if this runs before initView.
     */
    @Override
    public void addListneer() {
        deleteDialog.setOnDeleteItemClickListener(() -> deleteExam());
    }

    @Override
    public void initData() {
        // trainingId and contentId are optional extras; the checks below cover their absence.
        staffExamId = getIntent().getStringExtra("");
        trainingId = getIntent().getStringExtra("trainingId");
        contentId = getIntent().getStringExtra("contentId");
        // TextUtils.isEmpty is true for both null and empty strings, so either case ends as an
        // empty string and neither field is null afterwards.
        if(TextUtils.isEmpty(trainingId))trainingId="";
        if(TextUtils.isEmpty(contentId))contentId="";
    }

    @Override
    public void initView() {
        //标题栏
        tl.setRight3Image(R.mipmap.mord_list).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    // A fresh adapter is built on each open so the popup reflects moreOperations
                    // as rebuilt by the latest load.
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    // The popup is placed 10 dp below the icon, converted to pixels for the
                    // current screen density.
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                }
            }
        });

        //更多操作弹框
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));

        //删除dialog
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs or popups still showing are dismissed so their windows do not outlive the
        // activity.
        if (deleteDialog != null && deleteDialog.isShowing()) deleteDialog.dismiss();
        if (listPopupWindow != null && listPopupWindow.isShowing()) listPopupWindow.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes state, score and button after returning from the
        // answer or result screen.
        loadExamDetail();
    }

    /**
     * Reached through the debouncing listener the ViewBinder attaches; only the button's id is
     * handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The branch follows the label that showExamDetail last wrote, so the literals
                // there and here must stay matched.
                if (!"".equals(btn.getText().toString())) {
                    // State 1 needs a server join request before answering; any other state opens
                    // the answer screen directly.
                    if (resultValue.getState()==1) {
                        startExam();
                    } else {
                        //  开始考试/继续考试
                        Intent intent = new Intent(mContext, MyExamAnswerActivity.class);
                        intent.putExtra("trainingId",trainingId);
                        intent.putExtra("contentId",contentId);
                        intent.putExtra("staffExamId", staffExamId);
                        startActivity(intent);
                    }
                } else {
                    //  查看答案
                    Intent intent = new Intent(mContext, MyExamResultActivity.class);
                    intent.putExtra("", staffExamId);
                    startActivity(intent);
                }
                break;
        }
    }

    //  我的培训证照-考试信息
    private void loadExamDetail() {
        // onFinished runs after either success or error, so the loading dialog is hidden in both
        // cases.
        HttpCommonCallBackListener listener = new HttpCommonCallBackListener() {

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
            public void onSuccess(String s) {
                super.onSuccess(s);
                MyExamDetailBean myExamDetailBean = new Gson().fromJson(s, MyExamDetailBean.class);
                // The parsed result replaces the whole bean, so later clicks and deletes use this
                // latest record.
                resultValue = myExamDetailBean.getResultValue();
                showExamDetail();
            }
        };
        // The service-space id is appended right after getExamUrl, so that constant must end with
        // that parameter's name and '='.
        String url = ConstantValue.getExamUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&staffExamId=" + staffExamId + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, listener);
    }

    //  开始考试
    private void startExam() {
        // The button stays unclickable while the join request is in flight; onFinished restores it
        // on success or error.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.joinExamUrl;

        Map<String, String> map = new HashMap<>();
        map.put("StaffExamID", staffExamId);
        map.put("trainingId",trainingId);
        map.put("contentId",contentId);
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // The "" concatenation turns the network type into a String, since the map holds only
        // strings.
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        map.put("userId", getPreferences().getUserId());
        HttpCommonCallBackListener listener = new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A ResultCode of 0 opens the answer screen; any other value shows the
                    // server's ErrorMsg. If either key is missing, JSONException is caught and
                    // only printed, so nothing is shown.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (0 == resultCode) {
                        //成功
                        Intent intent = new Intent(mContext, MyExamAnswerActivity.class);
                        intent.putExtra("trainingId",trainingId);
                        intent.putExtra("contentId",contentId);
                        intent.putExtra("staffExamId", staffExamId);
                        startActivity(intent);
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Gson writes the map as a flat JSON object, which is sent as the POST body.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), listener);
    }

    /**
     * Writes every field of resultValue to the views. getSeniorSetting is dereferenced without a
     * check, so the reply must include it.
     */
    private void showExamDetail() {
        tv_exam_name.setText(resultValue.getExamName());
        tv_total_score.setText(resultValue.getExamScore()+"");
        tv_pass_score.setText(resultValue.getSeniorSetting().getPassingScore()+"");
        tv_sub_count.setText(resultValue.getSubjectCount()+"");
        // An answer time of 0 gets a fixed label instead of the number; for example, 90 is shown
        // as "90".
        if(resultValue.getSeniorSetting().getAnswerTime()==0){
           tv_answer_time.setText("");
        }else{
            tv_answer_time.setText(resultValue.getSeniorSetting().getAnswerTime()+"");
        }

        tv_state.setText(resultValue.getExamResultStateName());
        tv_open_start.setText(resultValue.getStartTime());
        tv_open_end.setText(resultValue.getEndTime());
        tv_date_mark.setText(resultValue.getMarkingTime());
        tv_date_mark_name.setText(resultValue.getMarkingStaffName());
        tv_date_start.setText(resultValue .getStartExamTime());
        tv_date_end.setText(resultValue.getEndExamTime());

        // A result of 2 shows the pass icon and 1 shows the fail icon, each with the score. Any
        // other value hides the icon and clears the score text.
        if(resultValue.getResult()==2){
            iv_state.setVisibility(View.VISIBLE);
            iv_state.setImageResource(R.mipmap.icon_exam_pass);
            tv_answer_score.setText(""+resultValue.getScore());
        }else if(resultValue.getResult()==1){
            iv_state.setVisibility(View.VISIBLE);
            iv_state.setImageResource(R.mipmap.icon_exam_fail);
            tv_answer_score.setText(""+resultValue.getScore());
        }else{
            iv_state.setVisibility(View.GONE);
            tv_answer_score.setText("");
        }
        //按钮
        if (resultValue.isIsSubmit()) {
            resultValue.getMarkingState();
            if(resultValue.isCanViewResult()){
                btn.setVisibility(View.VISIBLE);
                btn.setText("");
            }else{
                btn.setVisibility(View.GONE);
            }
        } else {
            if(resultValue.isCanExam()){
                btn.setVisibility(View.VISIBLE);
                if(resultValue.getState()==1){
                    btn.setText("");
                }else{
                    btn.setText("");
                }
            }else{
                btn.setVisibility(View.GONE);
            }
        }

        //更多操作
        updateMoreOperations(resultValue.isIsCertified());
    }

    /**
     * The list is rebuilt from nothing, so at most one entry exists. True gives one item and a
     * visible icon; false gives an empty list and a hidden icon.
     */
    private void updateMoreOperations(boolean isAdd){
        moreOperations.clear();
        if (isAdd) {
            moreOperations.add("");
        }
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * Shows the loading dialog, then posts the record id as JSON. onFinished hides the dialog
     * whatever the outcome.
     */
    private void deleteExam() {
        HttpCommonCallBackListener callBackListener = new HttpCommonCallBackListener() {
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
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A ResultCode of 0 counts as deleted; any other code shows the delete_failed
                    // string. A malformed reply is only printed.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (0 == resultCode) {
                        //成功
                        showToast("");
                        // The screen closes because the record it shows no longer exists.
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        String url = ConstantValue.deleteStaffCertificateUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        // The id comes from the last loaded record, not from the intent extra.
        params.put("", resultValue.getID());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), callBackListener);
    }

}
