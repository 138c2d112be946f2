/*
 * A BaseView that inflates one fixed item layout into itself when constructed.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.elneto.esh.R;

public class CreateDefaultView extends BaseView {


    public CreateDefaultView(Context context) {
        this(context, null);
    }

    public CreateDefaultView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        // With attachToRoot true, the layout's views become children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.item_createworkorder_djmc, this, true);
    }

    public CreateDefaultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
