/*
 * Wraps a single TextView, inflated from view_item_text, as a BaseView. Callers can set its text,
 * and also a showType string and a view id that are only stored. The constructor inflates the
 * layout and looks up tv_text before any setter can be called.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.view.form.BaseView;

public class ItemTextView extends BaseView {
    private TextView textView;
    private Context context;
    private String showType;
    private int viewId;
    /**
     * Field initializers run after BaseView's constructor returns, so getResources() is read from
     * a view that is already constructed.
     */
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

    public ItemTextView(Context context) {
        this(context, null);
    }

    public ItemTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_text, this, true);
        textView = (TextView) view.findViewById(R.id.tv_text);
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * Null or empty text is ignored and the previous content is kept.
     */
    public void setTextContent(String textContent) {
        if (!TextUtils.isEmpty(textContent)) {
            textView.setText(textContent);
        }
    }

    public void setViewID(int viewID) {
        viewId = viewID;
    }
}
