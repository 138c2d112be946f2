/*
 * Shows one course material in a WebView and reports study activity for it. initData reads the ids
 * from the Intent, installs fullscreen-video handling and starts loadCourseDetail. Its response
 * fills materialInfo, and loadMaterial then chooses how to display the material by its type. For
 * types 2 and 3 a Timer posts uploadStudyProgress every five seconds, sending studyDuration, which
 * the page's video updates through the "Android" JavaScript bridge; any other type sends a single
 * submitStudyRecord instead. Fullscreen state lives in customView and customViewCallback, which
 * the chrome client, the close button and onConfigurationChanged all work with.
 */
package com.elneto.esh.activity.application.training.course;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.course.MyCourseStudyBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class MyCourseStudyActivity extends BaseAnnotationActivity {
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.video_view)
    VideoView video_view;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_des_to)
    TextView tv_des_to;
    @BindView(R.id.mLayout)
    FrameLayout mLayout;
    @BindView(R.id.tlayout)
    TitleLayout tlayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private RxPermissions rxPermissions;
    /**
     * The fullscreen video view the page handed over through onShowCustomView; it is non-null
     * exactly while that view sits inside mLayout.
     */
    private View customView;
    /**
     * Callback paired with customView; calling onCustomViewHidden tells the WebView that its
     * fullscreen view was dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Taken from the launching Intent in initData and sent with the detail request and with every
     * study report.
     */
    private String trainingId, contentId, staffCourseId, staffCourseContentId;
    /**
     * Set only from a successful detail response; the tv_des_to click handler and both report
     * methods read it, so they depend on that response having arrived.
     */
    private MyCourseStudyBean.ResultValueBean materialInfo;

    /**
     * Created only for material types 2 and 3, so it stays null otherwise; onDestroy cancels it.
     */
    private Timer mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_study;
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        trainingId = getIntent().getStringExtra("trainingId");
        contentId = getIntent().getStringExtra("contentId");
        staffCourseId = getIntent().getStringExtra("staffCourseID");
        staffCourseContentId = getIntent().getStringExtra("staffCourseContentID");
        // A missing or empty trainingId blanks contentId as well, so both go out as empty strings;
        // for example, trainingId null with contentId "7" becomes "" and "".
        if (TextUtils.isEmpty(trainingId)) {
            trainingId = "";
            contentId = "";
        }
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (customView == null) {//不是全屏播放状态
                    return;
                }
                // Teardown runs in reverse of onShowCustomView: detach the view, clear the state,
                // hide the container, and then tell the WebView the view is hidden.
                customView.setVisibility(View.GONE);
                mLayout.removeView(customView);
                customView = null;
                mLayout.setVisibility(View.GONE);
                // Exceptions from the callback are swallowed so that the switch back to portrait
                // still runs.
                try {
                    customViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Only one fullscreen view is kept at a time: a second request is refused at once
                // by reporting it hidden, and the current view stays in place.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customView.setVisibility(View.VISIBLE);
                customViewCallback = callback;
                mLayout.addView(customView);
                mLayout.setVisibility(View.VISIBLE);
                // bringToFront keeps the video container drawn above the WebView and the other
                // siblings.
                mLayout.bringToFront();
                // Forcing landscape is what leads onConfigurationChanged to hide the title bar and
                // ll and to show iv_close.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        loadCourseDetail();
    }

    @Override
    public void initView() {
        tlayout.setCloseVisible(false);
        // JavaScript is needed for the injected progress script and the bridge. Pages get DOM
        // storage and no cached copies, and a wide viewport with overview mode opens them scaled
        // to the screen width.
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLoadWithOverviewMode(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        web_view.getSettings().setBuiltInZoomControls(true);
        web_view.getSettings().setSupportZoom(true);
        web_view.getSettings().setDisplayZoomControls(false);
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With this setting, the video.play() call injected in loadMaterial can be rejected until
        // the user taps the page; the script's catch only logs that rejection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 在 JELLY_BEAN_MR1 及更高版本中，要求用户手势以允许媒体播放
            web_view.getSettings().setMediaPlaybackRequiresUserGesture(true);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Performs the same teardown as onHideCustomView, for the close button shown in
                // landscape; portrait is forced even when no fullscreen view exists.
                if (customView != null) {
                    customView.setVisibility(View.GONE);
                    mLayout.removeView(customView);
                    customView = null;
                    mLayout.setVisibility(View.GONE);
                    try {
                        customViewCallback.onCustomViewHidden();
                    } catch (Exception e) {
                    }
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape are handled; any other orientation value leaves the window
        // as it is.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // Portrait restores the title bar and ll, hides the close button and leaves
                // fullscreen; landscape does the reverse.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                tlayout.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
                iv_close.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                tlayout.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);
                iv_close.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void addListneer() {
        // Keeps every navigation inside this WebView by loading the URL itself and returning true,
        // and hides the loading dialog when a page finishes. loadMaterial later installs its own
        // client, which replaces this one.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        tv_des_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the full description in a dialog. materialInfo is read at click time, so
                // this needs the detail response to have arrived, and the dialog button's listener
                // does nothing itself.
                DialogUtils.showMessageDialog(mContext, "描述", materialInfo.getMaterialDescription(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, false);
            }
        });

        tv_title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Last whole second of video position reported by the page. It is written and read only on the
     * UI thread, by the bridge's posted block and by uploadStudyProgress.
     */
    private int studyDuration = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further progress uploads once the screen is gone; the timer
        // is null for types other than 2 and 3.
        if (mTimer != null) mTimer.cancel();
        // Removes every cookie held by the shared CookieManager, not only this page's, and then
        // syncs the change.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaching the clients and turning JavaScript off before destroy keeps the WebView from
        // calling back into this finished activity.
        web_view.setWebChromeClient(null);
        web_view.setWebViewClient(null);
        web_view.getSettings().setJavaScriptEnabled(false);
        web_view.clearCache(true);
        web_view.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history; only when there is no earlier page does the activity
        // handle the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_view.canGoBack()) {  //表示按返回键
            web_view.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Periodic report, run on the UI thread by timerTask. It sends the same ids as
     * submitStudyRecord, plus StudyDuration for types 2 and 3, to updateStudyCourseProcessUrl; the
     * reply is parsed but not otherwise used.
     */
    private void uploadStudyProgress() {
        Map<String, Object> map = new HashMap<>();
        map.put("StaffCourseContentID", staffCourseContentId);
        map.put("StaffCourseID", staffCourseId);
        map.put("CourseID", materialInfo.getCourseID());
        map.put("UserID", getPreferences().getUserId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("contentId", contentId);
        map.put("trainingId", trainingId);
        // For example, after the video reports 95.6 seconds, StudyDuration goes out as 95.
        if (materialInfo.getMaterialType() == 2 || materialInfo.getMaterialType() == 3) {
            map.put("StudyDuration", studyDuration);
        }
        String paramStr = new com.google.gson.Gson().toJson(map);
        HttpRequestUtils.httpPostJson(ConstantValue.updateStudyCourseProcessUrl, paramStr, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    private void loadMaterial() {
        // Type 1 joins the preview URL prefix to the converted file URL when one exists and to the
        // raw file URL otherwise; for example, prefix P and converted path C load P followed by C.
        if (materialInfo.getMaterialType() == 1) {
            if (TextUtils.isEmpty(materialInfo.getMaterialConvertFileUrl())) {
                web_view.loadUrl(materialInfo.getMaterialPreviewUrl() + materialInfo.getMaterialFileUrl());
            } else {
                web_view.loadUrl(materialInfo.getMaterialPreviewUrl() + materialInfo.getMaterialConvertFileUrl());
            }
        } else if (materialInfo.getMaterialType() == 2) {
            // Types 2 and 3 load the file URL directly and start progress reporting. The first
            // upload runs 1000 ms after scheduling and then one runs every 5000 ms, so three
            // uploads have run 11 seconds in. Downloads started by the page are refused with a
            // toast.
            web_view.loadUrl(materialInfo.getMaterialFileUrl());
            mTimer = new Timer();
            mTimer.schedule(timerTask, 1000, 5000);
            web_view.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    showToast("暂不支持下载");
                }
            });
        } else if (materialInfo.getMaterialType() == 3) {
            web_view.loadUrl(materialInfo.getMaterialFileUrl());
            mTimer = new Timer();
            mTimer.schedule(timerTask, 1000, 5000);
            web_view.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    showToast("暂不支持下载");
                }
            });
        } else if (materialInfo.getMaterialType() == 4) {//图片
            // Wraps the image URL in a minimal HTML page that is loaded with no base URL.
            web_view.loadDataWithBaseURL(null, "<html><body>" + "<img src=" + materialInfo.getMaterialFileUrl() + ">" + "</body></html>", "text/html", "UTF-8", null);
        } else if (materialInfo.getMaterialType() == 5) {//内容
            // Wraps the stored HTML body. The viewport fixes the scale at 1.0, the style caps
            // images at the screen width, and the onload script sets each image's height to auto
            // so that images keep their proportions.
            String data = "<html>\r\n" +
                    "<head>\r\n" +
                    "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>\r\n" +
                    "<style>img {" +
                    "  max-width: 100% !important;" +
                    "}</style>\r\n" +
                    "</head>\r\n" +
                    "<body><script type='text/javascript'>" +
                    "window.onload = function(){\n" +
                    " var $img = document.getElementsByTagName('img');\n" +
                    " for(var p in  $img){\n" +
                    " $img[p].style.height ='auto'\n" +
                    " }\n" +
                    " }" +
                    "</script>" + materialInfo.getMaterialContent() + "</body>\r\n" +
                    "</html>";
            web_view.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } else if (materialInfo.getMaterialType() == 6) {//链接
            web_view.loadUrl(materialInfo.getMaterialLinkUrl());
        }
        // Header texts are filled for every type; the description link is shown only when a
        // description exists.
        tv_title1.setText(materialInfo.getMaterialName());
        tv_type.setText("素材类型：" + materialInfo.getMaterialTypeName());
        tv_des.setText("描述：" + materialInfo.getMaterialDescription());
        if (TextUtils.isEmpty(materialInfo.getMaterialDescription())) {
            tv_des_to.setVisibility(View.GONE);
        } else {
            tv_des_to.setVisibility(View.VISIBLE);
        }
        // Replaces any client set before, such as the one in addListneer. From here on, finished
        // pages no longer hide the loading dialog, and links load in the WebView by its default
        // handling.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 获取视频播放位置并通知 Android
                String js = "javascript:(function() {" +
                        "  var video = document.querySelector('video');" +
                        "  if (video) {" +
                        "    video.currentTime = " + materialInfo.getStudyDuration() + ";" +
                        "    video.play().catch(function(error) {" +
                        "      console.log('Video play was prevented:', error);" +
                        "    });" +
                        "    video.addEventListener('timeupdate', function() {" +
                        "      Android.onPlaybackProgress(video.currentTime);" +
                        "    });" +
                        "  }" +
                        "})();";
                // The script finds the first video element and seeks it to materialInfo's stored
                // study duration, which it treats as seconds. It then tries to play the video and
                // reports each timeupdate to the Android bridge; for example, a stored 120 resumes
                // at two minutes. Pages without a video are unaffected.
                view.loadUrl(js);
            }
        });
        // The name "Android" must match the object that the injected script calls.
        web_view.addJavascriptInterface(new WebAppInterface(), "Android");
        // Types 2 and 3 report through the timer; every other type records one study event as soon
        // as it is shown.
        if (materialInfo.getMaterialType() != 2 && materialInfo.getMaterialType() != 3) {
            submitStudyRecord();
        }
    }

    private void loadCourseDetail() {
        // Ids and preference values are joined into the query as they are, with no encoding. On
        // resultCode 0 the result becomes materialInfo and is displayed; any other code shows the
        // server's error message.
        HttpRequestUtils.httpGet(ConstantValue.getMaterialDetailUrl + staffCourseId + "&staffCourseContentID=" + staffCourseContentId
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                MyCourseStudyBean jiaoChengInfo = new com.google.gson.Gson().fromJson(json, MyCourseStudyBean.class);
                if (jiaoChengInfo.getResultCode() == 0) {
                    materialInfo = jiaoChengInfo.getResultValue();
                    loadMaterial();
                } else {
                    showToast(jiaoChengInfo.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The loading dialog is hidden on error and again on finish, so it closes
                // whichever way the request ends.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * One-off report to studyCourseUrl with the same ids as uploadStudyProgress; loadMaterial
     * calls it only for types other than 2 and 3.
     */
    private void submitStudyRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("StaffCourseContentID", staffCourseContentId);
        map.put("StaffCourseID", staffCourseId);
        map.put("CourseID", materialInfo.getCourseID());
        map.put("UserID", getPreferences().getUserId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("contentId", contentId);
        map.put("trainingId", trainingId);
        if (materialInfo.getMaterialType() == 2 || materialInfo.getMaterialType() == 3) {
            map.put("StudyDuration", studyDuration);
        }
        String paramStr = new com.google.gson.Gson().toJson(map);
        HttpRequestUtils.httpPostJson(ConstantValue.studyCourseUrl, paramStr, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Runs on the Timer's own thread, so it hands the upload to the UI thread, where studyDuration
     * is also written.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadStudyProgress();
                }
            });
        }
    };

    public class WebAppInterface {
        @JavascriptInterface
        public void onPlaybackProgress(double currentTime) {
            // WebView calls bridge methods off the UI thread, so the store is posted to it. The
            // cast drops the fraction, so 42.8 becomes 42.
            runOnUiThread(() -> {
                // 在这里处理视频播放位置
                studyDuration = (int) currentTime;
            });
        }
    }
}
