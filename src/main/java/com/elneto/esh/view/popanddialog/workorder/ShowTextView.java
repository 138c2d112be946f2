/*
 * Read-only form row that inflates view_show_text into itself and shows the text passed to
 * setTextContent.
 */
package com.elneto.esh.view.popanddialog.workorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.view.form.BaseView;

public class ShowTextView extends BaseView {
    private TextView contentView;

    public ShowTextView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        // Inflates with attachToRoot true, so the layout becomes a child of this view and the
        // TextView is found inside it.
        contentView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_show_text, this, true).findViewById(R.id.tv_text);

    }

    public void setTextContent(String content) {
        contentView.setText(content);
    }
    public void setRatingBar(int star){

    }


    public ShowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ShowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
