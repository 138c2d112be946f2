/*
 * A dialog the user cannot cancel that shows download progress as a bar plus percent and n/100
 * text. Its views are looked up in onCreate, so updateProgress works only once the dialog has been
 * shown.
 */
package com.elneto.esh.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elneto.esh.R;

public class DownloadRemindDialog extends Dialog {
    private ProgressBar progressBar;//进度条
    private TextView percentText;//百分比
    private TextView progressText;//进度
    private Context mContext;

    public DownloadRemindDialog(Context context) {
        // A theme id of 0 lets Dialog use the default dialog theme.
        this(context, 0);
    }

    public DownloadRemindDialog(Context context, int themeId) {
        super(context, themeId);
        mContext = context;
    }

    /**
     * 更新进度
     *
     * @param newProgress
     */
    public void updateProgress(int newProgress) {
        // Values outside 0–100 are ignored, and the display keeps its last progress.
        if (newProgress < 0 || newProgress > 100) {
            return;
        }
        progressBar.setProgress(newProgress);
        percentText.setText(newProgress + "%");
        progressText.setText(newProgress + "/100");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置为无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bluetooth_connection);

        //dialog背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //居中显示
        getWindow().setGravity(Gravity.CENTER);
        //弹窗宽度
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // With the width set to MATCH_PARENT, this leaves a 30 dp margin on each side.
        getWindow().getDecorView().setPadding(DensityUtil.dip2px(mContext, 30), 0, DensityUtil.dip2px(mContext, 30), 0);
        //返回键不消失
        setCanceledOnTouchOutside(false);//禁止点击窗口外关闭
        // Neither the back key nor an outside touch closes the dialog, so only code can dismiss
        // it.
        setCancelable(false);//禁止进行取消

        //初始化View
        progressBar = findViewById(R.id.progressBar);
        percentText = findViewById(R.id.percent_text);
        progressText = findViewById(R.id.progress_text);

        // A maximum of 100 makes the progress value equal the percentage shown in the text.
        progressBar.setMax(100);
    }

}
