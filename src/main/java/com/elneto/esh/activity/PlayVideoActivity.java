/*
 * Plays the URL from the Intent's "playUrl" extra in a stock VideoView with the platform
 * MediaController for playback controls. The VideoView field is filled by
 * PlayVideoActivity$$ViewBinder, which also routes the img view's clicks to onViewClicked to close
 * the screen.
 */
package com.elneto.esh.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;

public class PlayVideoActivity extends BaseAnnotationActivity {


    /**
     * Package-private so the view binder can assign it.
     */
    VideoView videoView;

    private String playUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

        // The path is set here, and playback waits for the prepared callback, which also hides the
        // loading dialog.
        playUrl = getIntent().getStringExtra("playUrl");
        videoView.setVideoPath(playUrl);
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        //当影片一准备妥当就会执行onPrepared方法
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                hideLoadingDialog();
                videoView.start();
            }
        });
    }

    @Override
    public void addListneer() {

    }

    /**
     * Wired by the ViewBinder to the view R.id.img; closes the screen.
     */
    public void onViewClicked(View view) {
        // Only R.id.img is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.img:
                this.finish();
                break;
        }
    }
}
