/*
 * Shows a course's study material in a WebView with title, type and description text views, and
 * reports study progress to the server. initData reads the training, content and staff ids from
 * the launching intent. initView configures the WebView settings, and addListneer installs the
 * page and click handlers; all three use web_view, so the binder must have filled the fields
 * before they run. reportStudyProgress builds a JSON request from those ids, the stored user and
 * network preferences, and material, and runs on the UI thread whenever timerTask fires. The back
 * key walks the WebView history before leaving the activity.
 */
package com.elneto.esh.activity.application.training.course;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.course.MyCourseStudyBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class MyCourseStudyActivity1 extends BaseAnnotationActivity {


    /**
     * These views are filled by the generated view binder, which is why they are package-private
     * rather than private.
     */
    WebView web_view;
    TextView tv_title1;
    TextView tv_type;
    TextView tv_des;
    TextView tv_des_to;

    private RxPermissions rxPermissions;
    /**
     * Timer tasks run on the timer's own thread, so each run hands the report to runOnUiThread and
     * the fields are then read on the main thread.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reportStudyProgress();
                }
            });
        }
    };// 执行定时任务对象
    /**
     * This value is sent as StudyDuration, but only for material types 2 and 3.
     */
    private int studyDuration = 0;
    private String trainingId;//培训id
    private String contentId; //内容ID
    private String staffCourseId;//员工培训ID
    private String staffCourseContentId;//员工培训内容ID

    /**
     * The description click handler and reportStudyProgress both read material, the latter for the
     * course id and material type.
     */
    private MyCourseStudyBean.ResultValueBean material;
    private Timer mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_study_1;
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        trainingId = getIntent().getStringExtra("trainingId");
        contentId = getIntent().getStringExtra("contentId");
        staffCourseId = getIntent().getStringExtra("staffCourseID");
        staffCourseContentId = getIntent().getStringExtra("staffCourseContentID");
        // Without a training id, the content id is blanked too, so both are sent as empty strings.
        // For example, an intent that carries only contentId ends with both fields set to "".
        if (TextUtils.isEmpty(trainingId)) {
            trainingId = "";
            contentId = "";
        }
        // A plain WebChromeClient gives the page default handling of chrome events such as
        // JavaScript dialogs.
        web_view.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void initView() {
        web_view.getSettings().setJavaScriptEnabled(true);
        //设置适应Html5
        web_view.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE sends every load to the network instead of reusing a cached copy of the
        // material.
        web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport combined with overview mode scales the page so that it fits the screen
        // width.
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLoadWithOverviewMode(true);
        web_view.getSettings().setBuiltInZoomControls(true);
        web_view.getSettings().setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        web_view.getSettings().setDisplayZoomControls(false);
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


        // This setter exists only from API 17, so older devices skip it. With true, media in the
        // page waits for a user tap before it plays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            web_view.getSettings().setMediaPlaybackRequiresUserGesture(true);
    }


    @Override
    public void addListneer() {
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the loading dialog whenever a page finishes loading, including pages
                // reached through links.
                hideLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens inside this same WebView. Returning true tells the WebView that
                // the load has been handled here.
                view.loadUrl(url);
                return true;
            }
        });
        tv_des_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads material, so nothing is shown until material has been set.
                if (material == null) {
                    return;
                }
                // Shows the material description in a confirmation dialog; the button listener
                // passed in has an empty body.
                DialogUtils.showConfirmDialog(mContext, "描述", material.getMaterialDescription(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, false);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where mTimer was never created. cancel stops any further
        // timerTask runs once the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history. Only when there is no earlier page does
        // the default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_view.canGoBack()) {
            web_view.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 学习进度上报
     */
    private void reportStudyProgress() {
        Map<String, Object> studyRequest = new HashMap<>();
        studyRequest.put("StaffCourseContentID", staffCourseContentId);
        studyRequest.put("StaffCourseID", staffCourseId);
        studyRequest.put("CourseID", material.getCourseID());
        studyRequest.put("UserID", getPreferences().getUserId());
        studyRequest.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        studyRequest.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        studyRequest.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        studyRequest.put("contentId", contentId);
        studyRequest.put("trainingId", trainingId);
        // Types 2 and 3 carry a StudyDuration; for any other type the request goes out without
        // that key.
        if (material.getMaterialType() == 2 || material.getMaterialType() == 3)
            studyRequest.put("StudyDuration", studyDuration);
        // Gson serializes the map with its keys exactly as written, so the body holds fields such
        // as StaffCourseID and contentId.
        HttpRequestUtils.httpPostJson(ConstantValue.studyCourseUrl, new Gson().toJson(studyRequest),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            // A reply that is not valid JSON is caught below and only logged.
                            JSONObject jsonObject = new JSONObject(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
