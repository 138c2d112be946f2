/*
 * Shows a titled star rating bar with a text label for the current score, and reports each score
 * change to a listener as a whole number. The bar's change callback stores the truncated value,
 * updates the label from a fixed five-entry table, and then notifies the listener. setRatingBar
 * drives the same callback whenever it changes the bar's value.
 */
package com.elneto.esh.view.popanddialog.workorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.view.form.BaseView;

public class RatingBarView extends BaseView {

    private RatingBar ratingBar;
    private TextView titleText, scoreText;
    private OnItemClickListener itemClickListener;
    private int rating;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public interface OnItemClickListener {
        void onRatingSelected(int value);
    }

    @Override
    public void setItemTitleText(String itemTitle) {
        // itemTitle is the inherited field. The text view is updated too, so the shown title
        // matches it.
        this.itemTitle = itemTitle;
        titleText.setText(itemTitle);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setRatingBar(int rating) {
        this.ratingBar.setRating(rating);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_rating_bar, this, true);
        ratingBar = view.findViewById(R.id.ratingBar);
        titleText = view.findViewById(R.id.tv_name);
        scoreText = view.findViewById(R.id.tv_score);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float is truncated, so a half-star value such as 3.5 becomes 3. fromUser is
                // not checked, so programmatic changes notify the listener as well.
                RatingBarView.this.rating = (int) rating;
                String text = getRatingLabel(RatingBarView.this.rating);
                scoreText.setText(text);
                if (itemClickListener != null) {
                    itemClickListener.onRatingSelected(RatingBarView.this.rating);
                }
            }
        });
    }

    private String getRatingLabel(int rating) {
        // Scores 1 to 5 map to labels ranging from very dissatisfied to very satisfied. Any other
        // value, including 0, yields an empty label.
        String text = "";
        switch (rating) {
            case 1:
                text = "非常不满意";
                break;
            case 2:
                text = "不满意";
                break;
            case 3:
                text = "一般";
                break;
            case 4:
                text = "满意";
                break;
            case 5:
                text = "非常满意";
                break;
        }
        return text;
    }
}
