/*
 * Shows one media item as either a zoomable image or a video with a thumbnail and play button. The
 * item's URL comes from the "shuju" argument. initView registers with EventBus and reads the URL.
 * initData then picks image or video mode by the ".mp4" suffix and wires the click handlers.
 * Pressing play starts a Handler loop that checks playback progress every 500 ms and toggles the
 * thumbnail. A VIDEO_STOP event, onPause or onStop pauses the video, and onDestroy stops the loop
 * and unregisters from EventBus.
 */
package com.elneto.esh.fragment;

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
import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetailFragment extends BaseAnnotationFragment {
    /**
     * Assigned by PhotoDetailFragment$$ViewBinder, which is why these four fields are
     * package-private.
     */
    PhotoView img;
    ImageView img_video;
    VideoView videoView;
    ImageView img_play;
    /**
     * Set in initView. initData calls endsWith on it, so it must be non-null by then.
     */
    private String mediaUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.photo_detail;

    }

    @Override
    public void initData() {
        // Only a URL ending exactly in ".mp4" counts as video. ".MP4", or a query string after the
        // extension, falls to the image branch.
        if (mediaUrl.endsWith(".mp4")) {
            img.setVisibility(View.GONE);
            img_video.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            img_play.setVisibility(View.VISIBLE);
            // The thumbnail URL swaps ".mp4" for ".png", so ".../clip.mp4" loads ".../clip.png".
            // String.replace changes every occurrence, not only the suffix.
            HttpRequestUtils.loadImage(img_video, mediaUrl.replace(".mp4", ".png"));
        } else {
            img.setVisibility(View.VISIBLE);
            img_video.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            img_play.setVisibility(View.GONE);
            // Loads a Bitmap into a SimpleTarget and sets it on the PhotoView directly.
            Glide.with(PhotoDetailFragment.this)
                    .load(mediaUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            img.setImageBitmap(resource);
                        }
                    });
        }
        if (mediaUrl.endsWith(".mp4")) {
            videoView.setVideoPath(mediaUrl);
            MediaController mediaController = new MediaController(mContext);
            videoView.setMediaController(mediaController);
            // The controller is attached but hidden, so play and pause go through img_play and
            // taps on the video.
            mediaController.setVisibility(View.GONE);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // hideLoadingDialog comes from BaseAnnotationFragment and runs once the video
                    // is prepared.
                    hideLoadingDialog();
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Brings the play button back when the video ends so it can be replayed. The
                    // polling loop keeps running.
                    img_play.setVisibility(View.VISIBLE);
                }
            });
        }
        // Registered in both modes, although img_play is hidden in image mode.
        img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: " + mediaUrl);
                videoView.start();
                img_play.setVisibility(View.GONE);
                // Starts the 500 ms polling loop. Each message reposts itself, so pending
                // messages are removed first to keep a single chain running.
                playHandler.removeMessages(1);
                playHandler.sendEmptyMessageDelayed(1, 500);

            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap pauses the video and, in video mode, shows the play button. The polling
                // loop continues but does nothing while the video is not playing.
                videoView.pause();
                if (mediaUrl.endsWith(".mp4")) {
                    img_play.setVisibility(View.VISIBLE);
                } else
                    img_play.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void addListneer() {

    }

    /**
     * The position in milliseconds at the previous poll. It is compared with the current position
     * to tell progress from a stall.
     */
    private int lastPosition = 0;
    // 每500毫秒检查一次播放进度
    @SuppressLint("HandlerLeak")
    private Handler playHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled. Other messages are neither acted on nor posted again.
            if (msg.what == 1) {
                if (videoView != null && videoView.isPlaying()) {
                    int currendPos = videoView.getCurrentPosition();
                    // Equal positions while isPlaying is true mean playback is not advancing. For
                    // example, polls of 1200 then 1200 show the thumbnail, while 1200 then 1700
                    // hide both images and show the video.
                    if (lastPosition == currendPos) {
                        Log.e("TAG", "没播放");//播放暂停
                        img_video.setVisibility(View.VISIBLE);
                        img.setVisibility(View.GONE);
                    } else {
                        Log.e("TAG", "播放");//播放了
                        img.setVisibility(View.GONE);
                        img_video.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);
                    }
                    lastPosition = currendPos;
                }
                // Posted again even when the video is not playing, so the loop keeps running until
                // onDestroy removes its messages.
                playHandler.sendEmptyMessageDelayed(1, 500);
            }
        }
    };

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // getArguments is null unless arguments were set, as newInstance does.
        mediaUrl = getArguments().getString("shuju");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending poll so the Handler stops touching this fragment's views after
        // destruction.
        playHandler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other message text is ignored.
        if (event.getMessage().equals("VIDEO_STOP")) {
            // videoView is null after onDestroy. In that case only the play button is hidden, if
            // it is still bound.
            if (videoView != null) {
                videoView.pause();
                if (mediaUrl.endsWith(".mp4")) {
                    img_play.setVisibility(View.VISIBLE);
                } else
                    img_play.setVisibility(View.GONE);
            } else if (img_play != null)
                img_play.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Pausing here and again in onStop keeps the video from playing while the fragment is
            // not visible.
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
     * Stores the URL under "shuju", the key initView reads back.
     */
    public static PhotoDetailFragment newInstance(String text) {
        PhotoDetailFragment f = new PhotoDetailFragment();
        Bundle b = new Bundle();
        b.putString("shuju", text);
        f.setArguments(b);
        return f;
    }
}
