/*
 * Compound view for one star-rating question: it inflates a layout holding a RatingBar, a title
 * and a level label, then listens to the bar. Each change is cut to a whole star count, stored in
 * rating, turned into a label by getRatingLevelText and passed to the optional listener.
 * setRatingBar and setItemTitleText write into child views, so they rely on the constructor having
 * run initView.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elneto.esh.R;

/**
 *  满意度调查-星级评分
 */
public class RatingBarView extends BaseView {
    /**
     * Last star count seen by the change listener, truncated from the bar's float value.
     */
    private int rating;
    private TextView titleText,levelText;
    private OnItemClickListener itemClickListener;
    private RatingBar ratingBar;
    public interface OnItemClickListener {
        public void onItemClick(int ratingnum);
    }

    @Override
    public void setItemTitleText(String itemTitleText) {
        this.itemTitleText = itemTitleText;
        titleText.setText(itemTitleText);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }
    /**
     * Sets the bar from code; the listener below does not check fromUser, so a change the bar
     * reports here updates the label and reaches the listener just like a touch.
     */
    public void setRatingBar(int num){
        ratingBar.setRating(num);
    }
    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rating_bar_view, this, true);
        // 关联控件
        ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
        titleText = (TextView) view.findViewById(R.id.tv_principalPeople);
        levelText = (TextView) view.findViewById(R.id.tv_content_level);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast drops the fraction, so 3.5 stars become 3.
                RatingBarView.this.rating = (int)rating;

                String  ratingLevel = getRatingLevelText(RatingBarView.this.rating);
                levelText.setText(ratingLevel);
                // 传值
                if (itemClickListener != null){
                    itemClickListener.onItemClick(RatingBarView.this.rating);
                }
            }
        });
    }
    /**
     * 获取星级对应的程度描述
     */
    private String getRatingLevelText(int rating){
        String level = "";
        // Only 1 to 5 have labels; any other value, such as 0 after the bar is cleared, keeps the
        // empty string and blanks the level text.
        switch (rating){

            case 5: level = "非常满意";
                    break;
            case 4: level = "满意";
                    break;
            case 3: level = "一般";
                    break;
            case 2: level = "不满意";
                    break;
            case 1: level = "非常不满意";
                    break;
        }
        return level;
    }
}
