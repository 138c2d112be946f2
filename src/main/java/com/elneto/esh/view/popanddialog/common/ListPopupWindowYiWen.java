/*
 * Popup window with a ListView from view_popupwindow, drawn on the shape_add_pop background. A row
 * tap is reported through OnItemClickListener.onItemClick7 and then the popup closes. The
 * constructor sets the window's appearance, installs the content view, and then looks the list up
 * in it, so setAdapter works right after construction. Touches that reach the content root dismiss
 * the popup.
 */
package com.elneto.esh.view.popanddialog.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elneto.esh.R;

public class ListPopupWindowYiWen extends PopupWindow {

    /**
     * Looked up on every row tap, so it may be assigned at any time before the tap.
     */
    private OnItemClickListener itemClickListener;
    private ListView listView;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ListPopupWindowYiWen(Context context) {
        this(context, null);
    }

    public ListPopupWindowYiWen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * createContentView must run before the lookup, since it both inflates the view and makes it
     * the popup's content.
     */
    public ListPopupWindowYiWen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAppearance(context);
        View view = createContentView(context);
        listView = (ListView) view.findViewById(R.id.lv_content);
    }

    private void initAppearance(Context context) {
        // With this background plus the focusable and outside-touchable flags, a touch outside the
        // popup dismisses it.
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_add_pop));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Calling this again swaps in the new adapter and re-installs the click handler.
     */
    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index, long id) {
                // No listener means the tap does nothing and the popup stays up; otherwise
                // onItemClick7 gets the row's adapter position, e.g. 0 for the first row.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick7(index);
                    dismiss();
                }
            }
        });
    }

    /**
     * 创建PopupWindow的ContentView
     */
    private View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_popupwindow, null);
        // Any touch that reaches the root closes a showing popup; false is returned so the event
        // is not consumed here.
        view.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
        setContentView(view);
        return view;
    }

    /**
     * onItemClick7 gets the zero-based position of the chosen row.
     */
    public interface OnItemClickListener {
        void onItemClick7(int index);
    }

}
