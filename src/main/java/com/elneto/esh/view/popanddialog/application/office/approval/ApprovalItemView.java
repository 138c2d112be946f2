/*
 * Shows one name/value row of an approval. The constructor inflates view_approval_item into this
 * layout and binds the two TextViews. The setters then fill them and ignore null or empty text.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.elneto.esh.R;

public class ApprovalItemView extends LinearLayout {
    TextView tvItemName;
    TextView tvItemValue;

    private Context context;

    public ApprovalItemView(Context context) {
        this(context, null);
    }

    public ApprovalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * inflateView binds tvItemName and tvItemValue, so it must run before either setter is used.
     */
    public ApprovalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView();
        setupViews();
    }

    private void setupViews() {

    }

    private void inflateView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_approval_item, this, true);
        ButterKnife.bind(this, view);
    }

    public void setItemName(String name) {
        if (!TextUtils.isEmpty(name)) {
            tvItemName.setText(name);
        }
    }

    /**
     * Null or empty input leaves the TextView showing its previous text, so a value cannot be
     * cleared through this method.
     */
    public void setItemValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            tvItemValue.setText(value);
        }
    }
}
