/*
 * Plays a video stream in full screen with a custom overlay of play button, seek bar and time
 * labels. The URL arrives in the launching Intent and is handed to the VideoView in initView, and
 * the player's prepared callback starts playback and a once-per-second handler loop that moves the
 * seek bar and time label. Taps toggle the overlay, and the handler hides it again six seconds
 * later; showing and hiding it is tied to the navigation bar's visibility. Off Wi-Fi, starting
 * playback first asks the user to confirm in a dialog.
 */
package com.elneto.esh.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.VideoView;

public class PlayActivity extends BaseActivity implements View.OnClickListener {
    private VideoView videoView;
    private TextView titleView, currentTimeView, durationView;
    private ImageView backButton;
    private FrameLayout controlsLayout;
    private Button playButton, fullscreenButton;
    private SeekBar seekBar;
    private ProgressBar loadingBar;
    private GestureDetector gestureDetector;
    private AlertDialog wifiDialog;

    /**
     * Playback position in milliseconds, refreshed by each progress tick.
     */
    private int currentPosition;
    /**
     * playing mirrors whether start was last requested and drives togglePlay; stopped ends the
     * progress loop; buffering is set between the player's buffering-start and buffering-end
     * events.
     */
    private boolean controlsVisible = false,
            bufferingEnabled = true,
            stopped = false,
            playing = false,
            buffering = false;

    /**
     * Message codes: 0 is a progress tick that reschedules itself, 1 hides the overlay, 2 stops
     * playback and closes the screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // The seek bar's max is the duration in ms, so the position feeds setProgress
                    // unchanged.
                    currentPosition = videoView.getCurrentPosition();
                    currentTimeView.setText(DateUtils.formatTime(currentPosition));
                    seekBar.setProgress(currentPosition);
                    if (bufferingEnabled) {
                        // Buffer percentage scaled to the seek bar range, multiplying before the
                        // integer divide so it keeps precision; e.g. 40% of a 90000 ms video gives
                        // 40 * 90000 / 100 = 36000.
                        int seconds = (videoView.getBufferPercentage() * seekBar.getMax() / 100);
                        seekBar.setSecondaryProgress(seconds);
                    } else
                        seekBar.setSecondaryProgress(0);
                    // The loop reposts itself every second until onDestroy sets stopped.
                    if (!stopped)
                        handler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    hideControls();
                    break;
                case 2:
                    // Releases the player before the activity closes.
                    videoView.stopPlayback();
                    finish();

                    break;

                default:
                    break;
            }

        }
    };
    private String playUrl;

    /**
     * Reads the "playUrl" extra, looks up the views and hands the URI to the VideoView; playback
     * itself only starts once the player reports it is prepared.
     */
    private void initView() {
        //获取地址传递的播放URL
        playUrl = getIntent().getStringExtra("playUrl");
        LogUtils.log("TAG", "播放连接url：" + playUrl);

        backButton = (ImageView) findViewById(R.id.backButton);
        titleView = (TextView) findViewById(R.id.titleTextView);

        titleView.setText("视屏播放");

        playButton = (Button) findViewById(R.id.playButton);
        controlsLayout = (FrameLayout) findViewById(R.id.controlsLayout);
        loadingBar = (ProgressBar) findViewById(R.id.progressBar);
        currentTimeView = (TextView) findViewById(R.id.currentTimeTextView);
        durationView = (TextView) findViewById(R.id.durationTextView);
        fullscreenButton = (Button) findViewById(R.id.fullscreenButton);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        videoView = (VideoView) findViewById(R.id.videoView);

        //获取到播放VideoView播放地址
        videoView.setVideoURI(Uri.parse(playUrl));
        backButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        // Keeps the display awake and hides the status bar while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A confirmed single tap flips the overlay; showing it also schedules the six-second
        // auto-hide, and hiding it cancels any pending hide.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                if (controlsVisible) {
                    hideControls();
                    cancelAutoHide();
                } else {
                    showControls();
                    scheduleAutoHide();
                }
                return super.onSingleTapConfirmed(event);
            }

        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(PlayActivity.this, LoginActivity.class));
        finish();
    }
    /**
     * Only the back and play buttons have cases here; back closes the screen and play toggles
     * pause.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.playButton:
                togglePlay();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        initView();
        initListeners();
        listenSystemUiVisibility();
    }

    @Override
    protected void onDestroy() {
        // Setting stopped and clearing every queued message keeps the tick, hide and finish
        // messages from touching views after destruction.
        stopped = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Finger down cancels a pending auto-hide so the overlay stays while touched; finger up
     * restarts the six-second countdown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                cancelAutoHide();
                break;
            }
            case MotionEvent.ACTION_UP: {
                scheduleAutoHide();
                break;
            }
        }
        // Returning true claims the whole touch sequence, so the gesture detector also gets the
        // later move and up events.
        return true;
    }

    private void hideControls() {
        hideSystemUi();
        controlsLayout.setVisibility(View.GONE);
        controlsVisible = false;
    }

    private void hideSystemUi() {
        // The nav bar is hidden only when no system UI flags are set, so an already-hidden state
        // is left alone; setting the flag triggers the visibility listener installed by
        // listenSystemUiVisibility.
        View decorView = getWindow().getDecorView();
        if (decorView.getSystemUiVisibility() == 0)
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide nav bar
    }

    /**
     * Pausing happens here directly, while resuming goes through startPlayback and so through the
     * Wi-Fi check.
     */
    private void togglePlay() {
        if (playing) {
            playing = false;
            videoView.pause();
            playButton.setBackgroundResource(R.drawable.play);
        } else {
            startPlayback();
        }
    }

    private void cancelAutoHide() {
        handler.removeMessages(1);
    }

    /**
     * Queues message 1, hiding the overlay after 6000 ms unless cancelled first.
     */
    private void scheduleAutoHide() {
        handler.sendEmptyMessageDelayed(1, 6 * 1000);
    }

    /**
     * Wires the seek bar and the player callbacks: prepared, completion, error, info and
     * seek-complete.
     */
    private void initListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, so the tick's own setProgress calls do not seek the player
                // back onto itself.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Holding the thumb keeps the overlay up; letting go restarts the hide countdown.
                cancelAutoHide();
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                scheduleAutoHide();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts playback once the player is ready, subject to the Wi-Fi confirmation.
                startPlayback();
                playButton.setOnClickListener(PlayActivity.this);
                if (loadingBar.isShown())
                    loadingBar.setVisibility(View.GONE);
                // Re-arms the progress loop before the first tick is posted below.
                stopped = false;
                int duration = videoView.getDuration();
                durationView.setText("/" + DateUtils.formatTime(duration));
                // Duration in ms becomes the seek bar range, so a progress value is a seek
                // position in ms.
                seekBar.setMax(duration);
                hideControls();
                handler.sendEmptyMessage(0);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinds to the start and marks playback stopped so the next play tap restarts it
                // from zero.
                videoView.seekTo(0);
                playing = false;
                playButton.setBackgroundResource(R.drawable.play);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(PlayActivity.this, "视频播放出错了..", Toast.LENGTH_SHORT).show();
                // Returning true reports the error to the player as handled after the toast.
                return true;
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:/// 开始或结束缓冲的时候自动触发此事件
                        if (!loadingBar.isShown())
                            loadingBar.setVisibility(View.VISIBLE);
                        buffering = true;
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        if (loadingBar.isShown())
                            loadingBar.setVisibility(View.GONE);
                        buffering = false;
                        break;
                }
                return true;
            }
        });
        videoView.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {//当改变播放进度时触发
                // After a seek, the loading spinner is dropped if buffering had shown it; the
                // buffering flag itself is left set.
                if (buffering && loadingBar.isShown())
                    loadingBar.setVisibility(View.GONE);
            }
        });
    }

    private void showControls() {
        controlsLayout.setVisibility(View.VISIBLE);
        controlsVisible = true;
    }

    /**
     * Builds the non-Wi-Fi confirmation from a custom layout: cancel closes the player, confirm
     * starts playback without checking the network again.
     */
    private void showWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View wifiDialogView = View.inflate(this, R.layout.dialog_play_wifi_confirm, null);
        TextView titleMessage = (TextView) wifiDialogView.findViewById(R.id.dialog_play_wifi_title_message);
        titleMessage.setText("当前为非WiFi状态，是否确定播放");
        
        TextView cancelText = (TextView) wifiDialogView.findViewById(R.id.dialog_play_wifi_cancel);
        TextView confirmText = (TextView) wifiDialogView.findViewById(R.id.dialog_play_wifi_confirm);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiDialog.dismiss();
                finish();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the Wi-Fi branch of startPlayback: mark playing, start the video, show
                // the pause icon.
                playing = true;
                videoView.start();
                playButton.setBackgroundResource(R.drawable.pause);
                wifiDialog.dismiss();
            }
        });
        wifiDialog = builder.create();
        // Touching outside dismisses the dialog without either action, so the video stays
        // unstarted.
        wifiDialog.setCanceledOnTouchOutside(true);
        wifiDialog.setView(wifiDialogView, 0, 0, 0, 0);
        wifiDialog.show();
    }

    /**
     * Off Wi-Fi every call opens the confirmation dialog, even while playing; on Wi-Fi playback
     * starts only if not already playing.
     */
    private void startPlayback() {
        LogUtils.log("TAG", "执行播放");
        if (!CommonUtil.isWifiConnected(this)) {
            showWifiDialog();
        } else {
            if (!playing) {
                playing = true;
                videoView.start();
                playButton.setBackgroundResource(R.drawable.pause);
            }
        }
    }
    /**
     * When the nav bar comes back (all system UI flags cleared) the overlay is shown with
     * auto-hide; any other state hides the overlay and cancels pending hides.
     */
    private void listenSystemUiVisibility() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (getWindow().getDecorView().getSystemUiVisibility() == 0) {
                            showControls();
                            scheduleAutoHide();
                        } else {
                            hideControls();
                            cancelAutoHide();
                        }
                    }
                });
    }
}
