/*
 * Popup window holding a ListView inflated from view_popupwindow. setAdapter fills the list and
 * reports a tapped row to an OnItemClickListener as its position, after which the popup closes.
 * The constructor styles the window first, then builds and installs the content view, and only
 * then looks up the list. This means setAdapter can be called as soon as construction returns.
 * Touches that reach the content root also close the popup.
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

/**
 * Popup that shows an adapter's list and reports the tapped position through onItemClick.
 */
public class ListPopupWindow extends PopupWindow {

    /**
     * Read at tap time, so it can be set before or after setAdapter.
     */
    private OnItemClickListener itemClickListener;
    private ListView listView;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ListPopupWindow(Context context) {
        this(context, null);
    }

    public ListPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: createContentView calls setContentView, and listView can only be found inside
     * the view it returns.
     */
    public ListPopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAppearance(context);
        View view = createContentView(context);
        listView = (ListView) view.findViewById(R.id.lv_content);
    }

    private void initAppearance(Context context) {
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup dismiss it, and lets the popup take key events such as back.
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_popupwindow));
        setFocusable(true);
        setOutsideTouchable(true);
        // WRAP_CONTENT in both directions sizes the popup to the list's measured content.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each call replaces both the adapter and the item-click handler.
     */
    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index, long id) {
                // Without a listener a tap is ignored and the popup stays open; with one, index is
                // the adapter position, e.g. 2 for the third row.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(index);
                    dismiss();
                }
            }
        });
    }

    /**
     * 创建PopupWindow的ContentView
     */
    private View createContentView(Context context) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_popupwindow, null);
        // A touch that reaches the root view closes the popup; returning false leaves the event
        // unconsumed.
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
     * Receives the zero-based adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

}
