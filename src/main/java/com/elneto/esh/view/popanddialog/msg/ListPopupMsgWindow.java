/*
 * Builds a wrap-content popup that shows a list inside a drawable background. It closes when its
 * content is touched or when a touch lands outside it. The constructor chain ends in the
 * three-argument form, which sets the window flags first, then inflates and installs the content
 * view and keeps the list reference.
 */
package com.elneto.esh.view.popanddialog.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.elneto.esh.R;

public class ListPopupMsgWindow extends PopupWindow {

    private ListView listView;
    private OnItemClickListener itemClickListener;

    public ListPopupMsgWindow(Context context) {
        this(context, null);
    }

    public interface OnItemClickListener {

    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ListPopupMsgWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListPopupMsgWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWindow(context);
        View contentView = createContentView(context);
        // The list is looked up in the returned view, which createContentView has already made the
        // popup's content.
        listView = contentView.findViewById(R.id.listview);
    }

    private void initWindow(Context context) {
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg_shape));
        setFocusable(true);
        // Being focusable and outside-touchable, together with the background set above, lets a
        // touch outside the popup dismiss it.
        setOutsideTouchable(true);
        setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    private View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_pop_msg, null);
        //屏幕外点击事件，当需要实现类似点击屏幕空白处关闭PopupWindow的时候
        // 我们可以给PopupWindow的根布局设置点击事件,
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches consumed by a child, such as the list, never reach this listener. The
                // isShowing check avoids dismissing a popup that is already closed.
                if (ListPopupMsgWindow.this.isShowing()) {
                    ListPopupMsgWindow.this.dismiss();
                }
                return false;
            }
        });
        setContentView(contentView);
        return contentView;
    }
}
