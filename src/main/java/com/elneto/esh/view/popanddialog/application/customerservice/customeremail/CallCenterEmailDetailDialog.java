/*
 * A dialog that shows one email's sender, subject and content. Its views are looked up in
 * onCreate, which the framework runs during the first show(). Because of that, setEmailInfo works
 * only after the dialog has been shown once. The window is centered and transparent, spans the
 * full width minus 20dp on each side, and wraps its content height.
 */
package com.elneto.esh.view.popanddialog.application.customerservice.customeremail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elneto.esh.R;
import com.elneto.esh.utils.DensityUtil;

/**
 * 呼叫中心-客户服务-邮件详情Dialog
 */

public class CallCenterEmailDetailDialog extends Dialog implements View.OnClickListener
{
    private TextView senderView;
    private TextView subjectView;
    private TextView contentView;

    /**
     * Kept for dp-to-pixel conversion of the side padding in onCreate.
     */
    private Context dialogContext;

    public CallCenterEmailDetailDialog(@NonNull Context context)
    {
        super(context);
        dialogContext = context;
    }

    /**
     * 设置发件人，主题，内容
     *
     * @param sender
     * @param subject
     * @param content
     */
    public void setEmailInfo(String sender, String subject, String content)
    {

        // These view fields are assigned only in onCreate, so this must run after show().
        senderView.setText(sender);
        subjectView.setText(subject);
        contentView.setText(content);
    }

    @Override
    public void onClick(View v)
    {
        // Has no cases, so any click routed here does nothing.
        switch (v.getId())
        {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Called before setContentView, as the framework requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_call_center_email_detail_dialog);

        senderView = findViewById(R.id.tv_mail_sender);
        subjectView = findViewById(R.id.tv_email_title);
        contentView = findViewById(R.id.tv_content);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        // The transparent window background lets the layout's own background show. The 20dp decor
        // padding keeps the full-width dialog off the screen edges.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().getDecorView().setPadding(DensityUtil.dip2px(dialogContext, 20.0F), 0, DensityUtil.dip2px(dialogContext, 20.0F), 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show()
    {
        super.show();
    }
}
