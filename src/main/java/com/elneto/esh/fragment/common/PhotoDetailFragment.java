/*
 * Displays one media item whose URL comes from the shuju argument set by newInstance. A URL ending
 * in .mp4 shows a preview image and a play button over a VideoView; any other URL is loaded as a
 * bitmap into the zoomable PhotoView. Pressing play starts the video and a 500 ms polling Handler
 * that hides the preview once the position moves. Taps, onPause, onStop and a VIDEO_STOP EventBus
 * message pause playback. initView must run before initData because it sets dataUrl.
 */
package com.elneto.esh.fragment.common;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetailFragment extends BaseAnnotationFragment {


    PhotoView img;
    ImageView img_video;
    VideoView videoView;
    ImageView img_play;

    private String dataUrl;
    /**
     * Position seen by the previous poll; an unchanged value while playing means playback has
     * stalled.
     */
    private int lastPlayPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.photo_detail;
    }

    @Override
    public void initData() {




        // The preview URL swaps .mp4 for .png, so clip.mp4 becomes clip.png. String.replace
        // changes every occurrence, not only the suffix.
        if (dataUrl.endsWith(".mp4")){
            img.setVisibility(View.GONE);
            img_video.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            img_play.setVisibility(View.VISIBLE);
            HttpRequestUtils.loadImage(img_video,dataUrl.replace(".mp4",".png") );
        } else {
            img.setVisibility(View.VISIBLE);
            img_video.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            img_play.setVisibility(View.GONE);
            // Glide delivers the decoded bitmap to this target, which sets it on the PhotoView.
            Glide.with(mContext).load(dataUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    img.setImageBitmap(resource);
                }
            });
        }


        // 如果是视频,进行初始化
        if (dataUrl.endsWith(".mp4")){
            videoView.setVideoPath(dataUrl);
            MediaController mediaController = new MediaController(mContext);
            videoView.setMediaController(mediaController);

            // The controller is attached but hidden, so the only controls are the play button and
            // tapping the video to pause.
            mediaController.setVisibility(View.GONE);

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    hideLoadingDialog();

                }
            });

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Shows the play button again at the end; the polling keeps running.
                    img_play.setVisibility(View.VISIBLE);
                }
            });
        }


        img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: "+dataUrl);
                videoView.start();
                img_play.setVisibility(View.GONE);
                // Starts the 500 ms position polling, which decides when to hide the preview.
                // Pending messages are removed first to keep a single chain running.
                playbackHandler.removeMessages(1);
                playbackHandler.sendEmptyMessageDelayed(1, 500);
            }
        });

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping pauses playback. The play button reappears only for .mp4 items, which
                // matches how the VIDEO_STOP handler treats it.
                videoView.pause();

                if (dataUrl.endsWith(".mp4")){
                    img_play.setVisibility(View.VISIBLE);
                }else{
                    img_play.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public void addListneer() {

    }

    /**
     * Polls playback on message 1 and always reschedules itself 500 ms later, even when paused or
     * when videoView is null, until onDestroy removes its messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler playbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (videoView != null) {
                        if (videoView.isPlaying()) {
                            int currPlayPosition = videoView.getCurrentPosition();

                            // Example: positions 1200 then 1200 ms keep the preview shown, while
                            // 1200 then 1700 hide it and reveal the video.
                            if (lastPlayPosition == currPlayPosition) {
                                Log.e("TAG", "没播放");
                                img_video.setVisibility(View.VISIBLE);
                                img.setVisibility(View.GONE);
                            } else {
                                Log.e("TAG", "播放");

                                img.setVisibility(View.GONE);
                                img_video.setVisibility(View.GONE);
                                videoView.setVisibility(View.VISIBLE);
                            }
                            lastPlayPosition = currPlayPosition;
                        }
                    }

                    sendEmptyMessageDelayed(1, 500);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initView() {

        EventBus.getDefault().register(this); // 注册eventBus

        // Throws NullPointerException if the fragment was created without arguments; newInstance
        // supplies them.
        dataUrl = getArguments().getString("shuju");


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all messages ends the self-rescheduling poll.
        playbackHandler.removeCallbacksAndMessages(null);

        if (videoView != null) {
            // Dropping the reference lets the null checks elsewhere skip the player.
            videoView = null;
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(MessageEvent messageEvent) {

        // Any VIDEO_STOP message pauses the video. When the player reference is gone, the play
        // button is hidden if it still exists.
        if (messageEvent.getMessage().equals("VIDEO_STOP")) {
            if (videoView != null) {
                videoView.pause();

                if (dataUrl.endsWith(".mp4")){
                    img_play.setVisibility(View.VISIBLE);
                }else{
                    img_play.setVisibility(View.GONE);
                }
            }else {
                if (img_play != null){
                    img_play.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (videoView != null) {
            // Pausing here and again in onStop leaves the video stopped whenever the fragment
            // leaves the foreground.
            videoView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Stores the URL under the shuju key that initView reads.
     */
    public static PhotoDetailFragment newInstance(String url) {
        PhotoDetailFragment f = new PhotoDetailFragment();
        Bundle b = new Bundle();
        b.putString("shuju", url);
        f.setArguments(b);
        return f;
    }

}
