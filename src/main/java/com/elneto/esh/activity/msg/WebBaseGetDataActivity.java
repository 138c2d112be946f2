/*
 * Shows a message or update-log item in a WebView and lets the user share it. initData reads
 * title, content, id and type from the launching Intent and calls loadShareData. loadShareData
 * fetches the item by id, keeps the parsed MsgWebShareBean in shareBean and loads its link into
 * the WebView. The share button in the title bar asks for storage permission and, once shareBean
 * holds a result value, opens the share panel for that link. Page navigation stays inside the
 * WebView, and Back steps through its history before leaving the activity.
 */
package com.elneto.esh.activity.msg;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.msg.MsgWebShareBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

public class WebBaseGetDataActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    TextView tv_title;
    WebView web_view;
    /**
     * Null until loadShareData gets a reply; while it is null or has no result value, the share
     * button does nothing.
     */
    private MsgWebShareBean shareBean;
    private String shareTitle;
    private String shareContent;
    private String shareItemId;
    /**
     * Selects the endpoint in loadShareData: 2 means the update-log URL and any other value means
     * the message-information URL. It is 0 when the Intent has no type.
     */
    private int shareType;
    private RxPermissions rxPermissions;

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        shareTitle = getIntent().getStringExtra("title");
        shareContent = getIntent().getStringExtra("content");
        shareItemId = getIntent().getStringExtra("id");
        shareType = getIntent().getIntExtra("type", 0);
        tv_title.setText(shareTitle);
        // The loading dialog is hidden here when the page finishes, as well as in loadShareData's
        // onFinished.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the clicked link in this same view and returning true keeps navigation
                // inside the WebView instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });
        loadShareData();
    }

    @Override
    public void initView() {
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLoadWithOverviewMode(true);
        web_view.getSettings().setSupportZoom(true);
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        tl.setCloseVisible(true)
                .setRight3Image(R.drawable.share)
                .setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity with fragment_type 1 rather than finishing
                        // this screen.
                        Intent backIntent = new Intent(mContext, MainActivity.class);
                        backIntent.putExtra("fragment_type",1);
                        startActivity(backIntent);
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // requestEach emits one Permission per requested name. A denied result shows a
                // toast, and a granted one shares only if shareBean already has a result value.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        showToast(R.string.no_permission);//未获取权限
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && shareBean != null && shareBean.getResultValue() != null) {
                        shareWeb(shareBean.getResultValue());
                    }
                });

            }
        });
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives results from the apps it opened and can report them
        // to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share SDK release what it holds for this activity once the activity is
        // destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; the key reaches the default handling only when
        // there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_view.canGoBack()) {
            web_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadShareData() {
        // For example, type 2 with id "15" requests getUpdateLogUrl + "15", while type 0 or 1 with
        // the same id requests getMessageInformationUrl + "15". A null id is appended as the text
        // null.
        String url = shareType == 2 ? ConstantValue.getUpdateLogUrl + shareItemId : ConstantValue.getMessageInformationUrl + shareItemId;
        HttpRequestUtils.httpGet(url
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The whole reply is kept in shareBean, so the share button uses the same
                        // data as the loaded page.
                        shareBean = new Gson().fromJson(result, MsgWebShareBean.class);
                        // A resultCode of -1 or a missing result value is treated as failure.
                        // Otherwise the link is loaded from the result value.
                        if (shareBean.getResultCode() == -1 || shareBean.getResultValue() == null) {
                            showErrToast();
                        } else {
                            web_view.loadUrl(shareBean.getResultValue().getLinkUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showErrToast();
                    }
                });
    }

    private void shareWeb(MsgWebShareBean.ResultValueBean data) {
        UMWeb web = new UMWeb(data.getLinkUrl());
        web.setTitle(data.getCaption());
        // When the item has no image URL (null or empty), the app logo drawable is used as the
        // share thumbnail.
        if (TextUtils.isEmpty(data.getImgUrl())) {
            web.setThumb(new UMImage(this, R.drawable.logo));
        } else {
            web.setThumb(new UMImage(this, data.getImgUrl()));
        }
        web.setDescription(data.getAbstract());
        // The share panel offers only these four targets, and results go to shareListener.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                        , SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Reports the share outcome as a toast for success, failure or cancel; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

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


}
