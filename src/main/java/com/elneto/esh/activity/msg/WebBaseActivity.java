/*
 * Displays a web page given by the url extra under a title bar and lets the user share it.
 * initData reads the title, content, url and imgUrl extras, loads the page and keeps later link
 * navigation inside the web view. initView configures the title bar buttons and the web settings.
 * The share button first asks for storage permission; only after it is granted does share build a
 * link card from the same four extras and open the share panel.
 */
package com.elneto.esh.activity.msg;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

public class WebBaseActivity extends BaseAnnotationActivity {


    WebView web_view;
    TitleLayout tl;

    private String title;
    private String content;
    private String imgUrl;
    private String url;
    /**
     * Created in initData and used by the share button set up in initView.
     */
    private RxPermissions rxPermissions;

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        url = getIntent().getStringExtra("url");
        imgUrl = getIntent().getStringExtra("imgUrl");
        tl.setTitle(title);
        web_view.loadUrl(url);
        // Links tapped in the page load in this same web view, because shouldOverrideUrlLoading
        // loads them itself and returns true; each finished page hides the loading dialog.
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
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRight3Image(R.mipmap.icon_msg_share).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // requestEach emits one result per permission asked; with only the storage
                // permission here, a grant leads straight to share and a denial to a toast.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                // At least one permission is denied
                                showToast(R.string.storage_permission_denied);
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // `permission.name` is granted !
                                share();
                            }

                        });


            }
        });
        // JavaScript, DOM storage and pop-up windows are enabled, the cache is bypassed on every
        // load, and pages are fit to the screen width with zoom allowed.
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLoadWithOverviewMode(true);
        web_view.getSettings().setSupportZoom(true);
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_base;
    }

    /**
     * Reports the outcome of a share with a toast for success, failure or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消分享");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each activity result on to the share API as well, so share results returned
        // through this activity reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history first; only when there is none does the key
        // fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_view.canGoBack()) {   //表示按返回键
            web_view.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    private void share() {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        // Uses a bundled default thumbnail when no image URL was passed, for example when the
        // imgUrl extra is empty.
        if (TextUtils.isEmpty(imgUrl))
            web.setThumb(new UMImage(this, R.mipmap.icon_share_default));  //缩略图
        else
            web.setThumb(new UMImage(this, imgUrl));
        web.setDescription(content);//描述
        // The panel offers four targets and reports back through shareListener.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();
    }
}
