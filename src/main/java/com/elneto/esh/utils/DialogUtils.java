/*
 * Builds and shows modal dialogs from layout resources. Each builder inflates a layout, fills its
 * text views, attaches click handlers that call back to the caller and often dismiss, then
 * stretches the window through setFullScreen and shows it. Every builder returns the dialog
 * already shown, so callers can dismiss it later, and the cancelable flag controls both back-key
 * and outside-touch dismissal. Two listener interfaces carry what View.OnClickListener cannot: the
 * edited text, and the password dialog's two separate choices.
 */
package com.elneto.esh.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.elneto.esh.R;
import com.elneto.esh.domain.home.HomePwdBean;
import com.elneto.esh.domain.mine.VersionInfo;

public class DialogUtils {

    /**
     * 让Dialog全屏
     */
    public static void setFullScreen(Dialog dialog) {
        // Copying the current attributes keeps the theme's other window settings. Only the
        // position, size and gravity are overridden. Every builder calls this after setContentView
        // and before show.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }


    /**
     * 确认、取消弹窗
     */
    public static Dialog showConfirmDialog(Context context, String title, String content, final View.OnClickListener onClickListener, boolean cancelable) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);

        View confirmDialog = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);

        TextView tv_describe = confirmDialog.findViewById(R.id.tv_describe);
        TextView tv_title = confirmDialog.findViewById(R.id.tv_title);
        TextView tv_cancel = confirmDialog.findViewById(R.id.tv_cancel);
        // With cancel hidden only the confirm button is visible, even though a listener is still
        // attached to cancel below.
        tv_cancel.setVisibility(View.GONE);

        tv_title.setText(title);
        tv_describe.setText(content);

        dialog.setContentView(confirmDialog);
        // 在创建Dialog后设置全屏
        setFullScreen(dialog);

        confirmDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first and the dialog is dismissed afterwards, so the
                // listener still sees the dialog while it is open.
                onClickListener.onClick(v);
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();

        return dialog;
    }


    /**
     * 软件更新提示框
     */
    public static Dialog showVersionUpdateDialog(Context context, VersionInfo.ViersionDetail viersionDetail, final View.OnClickListener onClickListener, boolean cancelable) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络发生变化广播
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);

        View confirmDialog = LayoutInflater.from(context).inflate(R.layout.dialog_version, null);

        TextView tv_title = confirmDialog.findViewById(R.id.tv_dialog_title);
        TextView tv_describe = confirmDialog.findViewById(R.id.tv_dialog_content);
        ImageView iv_close = confirmDialog.findViewById(R.id.iv_close);

        // The version name is appended directly after the fixed heading text.
        tv_title.setText("发现新版本" + viersionDetail.getVersionName());
        tv_describe.setText(viersionDetail.getUpdateContent());

        dialog.setContentView(confirmDialog);

        setFullScreen(dialog);

        confirmDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                dialog.dismiss();
            }
        });

        // Closing dismisses without calling onClickListener, so the caller is told only about
        // confirm.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();

        return dialog;
    }


    /**
     * 密码提示框
     */
    public static Dialog showPwdDialog(Context context, HomePwdBean.ResultValue resultValue, final OnPwdClickListener onPwdClickListener, boolean cancelable) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络发生变化广播
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);

        final View confirmDialog = LayoutInflater.from(context).inflate(R.layout.dialog_pwd, null);

        TextView tv_title = confirmDialog.findViewById(R.id.tv_dialog_title);
        TextView tv_describe = confirmDialog.findViewById(R.id.tv_dialog_content);
        TextView tv_confirm = confirmDialog.findViewById(R.id.tv_dialog_confirm);
        TextView tv_acknowledge = confirmDialog.findViewById(R.id.tv_acknowledge);
        ImageView iv_close = confirmDialog.findViewById(R.id.iv_close);
        // Any type other than 3 shows the change-password variant without the acknowledge button.
        // Type 3 shows a notice that has both buttons.
        if (resultValue.getType() != 3) {
            tv_title.setText("修改密码");
            tv_confirm.setText("去修改密码");
            tv_acknowledge.setVisibility(View.GONE);
        } else {
            tv_title.setText("温馨提示");
            tv_confirm.setText("修改密码");
            tv_acknowledge.setText("我知道了");
            tv_acknowledge.setVisibility(View.VISIBLE);
        }
        tv_describe.setText(resultValue.getMessage());

        dialog.setContentView(confirmDialog);

        setFullScreen(dialog);

        confirmDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPwdClickListener.onConfirm();
                // Only type 3 dismisses on confirm. For other types the dialog stays open after
                // onConfirm, and the caller must dismiss the returned dialog.
                if (resultValue.getType() == 3) {
                    dialog.dismiss();
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_acknowledge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the dialog is dismissed before onAcknowledge runs, the reverse of the
                // confirm order.
                dialog.dismiss();
                onPwdClickListener.onAcknowledge();
            }
        });
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();

        return dialog;
    }


    /**
     * 权限使用说明框
     */
    public static Dialog showPermissionDialog(Context context, boolean cancelable, int permissionType) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络发生变化广播
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);

        final View confirmDialog = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);

        TextView tv_title = confirmDialog.findViewById(R.id.tv_tips_title);
        TextView tv_describe = confirmDialog.findViewById(R.id.tv_tips_content);

        // Types 1 to 4 choose the title and text. Any other value leaves the layout's default
        // texts. No buttons are wired, so the dialog closes only through cancelable or the
        // returned reference.
        if (permissionType == 1) {
            tv_title.setText("位置权限使用说明");
            tv_describe.setText("用于获取当前位置、工单处理等场景");
        } else if (permissionType == 2) {
            tv_title.setText("相机、存储权限使用说明");
            tv_describe.setText("用于拍照、录制视频、获取相册选择图片等场景");
        } else if (permissionType == 3) {
            tv_title.setText("存储权限使用说明");
            tv_describe.setText("用于获取相册、读写文件等场景");
        } else if (permissionType == 4) {
            tv_title.setText("后台位置权限使用说明");
            tv_describe.setText("用于获取当前位置、工单处理等场景");
        }

        dialog.setContentView(confirmDialog);

        setFullScreen(dialog);

        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();

        return dialog;
    }

    /**
     * 信息提示弹窗
     */
    public static Dialog showMessageDialog(Context context, String title, String content, final View.OnClickListener onClickListener, boolean cancelable) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);

        View confirmDialog = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);

        TextView tv_describe = confirmDialog.findViewById(R.id.tv_describe);
        TextView tv_title = confirmDialog.findViewById(R.id.tv_title);
        // Unlike showConfirmDialog, cancel stays visible. Both buttons call the same listener, so
        // the caller can tell them apart by the clicked view.
        TextView tv_cancel = confirmDialog.findViewById(R.id.tv_cancel);

        tv_title.setText(title);
        tv_describe.setText(content);

        dialog.setContentView(confirmDialog);

        setFullScreen(dialog);

        confirmDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();

        return dialog;
    }


    /**
     * 编辑弹窗
     */
    public static Dialog showEditDialog(Context context, String title, String content, String type, final OnEditClickListener onClickListener, boolean cancelable) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);

        final View confirmDialog = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
        final TextView et_describe = confirmDialog.findViewById(R.id.tv_describe);
        TextView tv_title = confirmDialog.findViewById(R.id.tv_title);
        TextView tv_cancel = confirmDialog.findViewById(R.id.tv_cancel);
        // The confirm button's label comes from the type argument.
        TextView tv_type = confirmDialog.findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        et_describe.setText(content);
        tv_type.setText(type);
        dialog.setContentView(confirmDialog);

        setFullScreen(dialog);

        confirmDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm passes the current text but does not dismiss. The caller closes the
                // returned dialog when the input is accepted; cancel closes it without a callback.
                onClickListener.onInputConfirmed(et_describe.getText().toString());
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();

        return dialog;
    }


    /**
     * 文本输框的
     */
    public interface OnEditClickListener {
        /**
         * Receives the text field's contents at the moment confirm was clicked.
         */
        void onInputConfirmed(String details);
    }

    /**
     * 密码提示框的
     */
    public interface OnPwdClickListener {
        /**
         * Called on every confirm click, whether or not the dialog closes afterwards.
         */
        void onConfirm();

        /**
         * Called after the dialog has already been dismissed.
         */
        void onAcknowledge();
    }


    /**
     * 二维码展示弹窗
     */
    public static Dialog showQrCodeDialog(String title, String content, Context context, String qrCodeText, final View.OnClickListener onClickListener, boolean cancelable) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络发生变化广播
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);

        View confirmDialog = LayoutInflater.from(context).inflate(R.layout.dialog_qrcode, null);
        RelativeLayout close_layout = confirmDialog.findViewById(R.id.close_layout);
        TextView tv_title = confirmDialog.findViewById(R.id.tv_tips_title);
        TextView tv_describe = confirmDialog.findViewById(R.id.tv_tips_content);
        TextView tv_content = confirmDialog.findViewById(R.id.tv_dialog_content);
        ImageView iv_qr_code = confirmDialog.findViewById(R.id.iv_qr_code_bitmap);

        tv_title.setText(title);
        tv_describe.setText(content);

        // The QR bitmap is encoded on the calling thread at a side of 200 dp converted to pixels.
        Bitmap logoBitmap = QRCodeEncoder.syncEncodeQRCode(qrCodeText, BGAQRCodeUtil.dp2px(context, 200));
        iv_qr_code.setImageBitmap(logoBitmap);
        dialog.setContentView(confirmDialog);

        setFullScreen(dialog);

        confirmDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                dialog.dismiss();
            }
        });

        // Tapping the close area dismisses without notifying onClickListener.
        close_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();

        return dialog;
    }



}
