// Stand-in for Umeng share (com.umeng.socialize.ShareAction): a plain share panel. open() lists the
// display platforms; choosing one hands the page (title, description, link) to Android's own
// share sheet and tells the callback onStart then onResult (onError when nothing can share,
// onCancel when the panel is dismissed). No platform SDK is reached.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].getShowWord();
        }
        final boolean[] chosen = {false};
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    chosen[0] = true;
                    share(displayList[which]);
                })
                .setOnDismissListener(dialog -> {
                    if (!chosen[0] && callback != null && displayList.length > 0) {
                        callback.onCancel(displayList[0]);
                    }
                })
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        if (web != null) {
            if (web.getTitle() != null) {
                text.append(web.getTitle()).append('\n');
            }
            if (web.getDescription() != null) {
                text.append(web.getDescription()).append('\n');
            }
            // Only text goes to the share sheet: the UMWeb's thumbnail is never sent, while Umeng
            // passes it on as the share card's image.
            text.append(web.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        if (web != null && web.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        try {
            // onResult comes as soon as the chooser starts, before any app is picked; Umeng calls
            // it only after the platform reports a finished share.
            activity.startActivity(Intent.createChooser(send, platform.getShowWord()));
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }
}
