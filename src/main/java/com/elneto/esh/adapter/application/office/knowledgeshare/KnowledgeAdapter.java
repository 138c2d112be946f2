/*
 * Fills knowledge-share topic rows: caption, abstract, author, update time, a sticky tag, a
 * privacy lock, and like, star and visit icons with their counts. getView reuses or inflates a row
 * via ViewHolder.obtain, looks up every view, then sets each from the item at position. Each flag
 * sets both of its states, so a reused row never keeps an icon or visibility from the item it
 * showed before. setShowLayout hides or shows the counters block on all rows at once.
 */
package com.elneto.esh.adapter.application.office.knowledgeshare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.knowledgeshare.KnowledgeBean;

//主题列表Adapter
public class KnowledgeAdapter extends BaseCommonAdapter<KnowledgeBean.ResultValueBean> {
    /**
     * Whether the like/star/visit block is shown; true until setShowLayout changes it.
     */
    private boolean showLayout = true;

    public KnowledgeAdapter(Context c) {
        super(c);
    }

    public void setShowLayout(boolean showLayout) {
        this.showLayout = showLayout;
        // Redraws visible rows so they pick up the new visibility.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_knowledge_list, position);
        TextView tvCaption, tvUpdateTime, tvAbstract, tvAuthor, tvSticky;
        ImageView ivPrivacy, ivThumbsup, ivStar, ivVisits;
        TextView tvThumbsupCount, tvStarCount, tvVisitsCount;
        LinearLayout layout;
        tvCaption = viewHolder.findView(R.id.tv_name);
        tvUpdateTime = viewHolder.findView(R.id.tv_knowledge_item_time);
        tvAbstract = viewHolder.findView(R.id.tv_knowledge_item_abstract);
        tvAuthor = viewHolder.findView(R.id.tv_knowledge_item_person);
        tvSticky = viewHolder.findView(R.id.tv_knowledge_item_sticky);
        ivPrivacy = viewHolder.findView(R.id.im_knowledge_item_privacy);
        ivThumbsup = viewHolder.findView(R.id.im_knowledge_item_thumbsup);
        ivStar = viewHolder.findView(R.id.im_knowledge_item_star);
        ivVisits = viewHolder.findView(R.id.im_knowledge_item_visits);
        tvThumbsupCount = viewHolder.findView(R.id.tv_knowledge_item_thumbsup_count);
        tvStarCount = viewHolder.findView(R.id.tv_knowledge_item_star_count);
        tvVisitsCount = viewHolder.findView(R.id.tv_knowledge_item_visits_count);
        layout = viewHolder.findView(R.id.ll_knowledge_collect);

        if (showLayout) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }

        if (list.get(position).isIsThumbsup()) {
            ivThumbsup.setImageResource(R.drawable.thumbsup_on);
        } else {
            ivThumbsup.setImageResource(R.drawable.thumbsup_off);
        }
        if (list.get(position).isIsStarMarker()) {
            ivStar.setImageResource(R.drawable.star_on);
        } else {
            ivStar.setImageResource(R.drawable.star_off);
        }
        if (list.get(position).isIsVisits()) {
            ivVisits.setImageResource(R.drawable.visits_on);
        } else {
            ivVisits.setImageResource(R.drawable.visits_off);
        }

        // Appending an empty string turns the count into text; an int passed straight to setText
        // would be taken as a string resource id.
        tvThumbsupCount.setText(list.get(position).getThumbsupCount() + "");
        tvStarCount.setText(list.get(position).getStarMarkerCount() + "");
        tvVisitsCount.setText(list.get(position).getVisitsCount() + "");

        // GONE removes the tag from layout rather than leaving a blank gap.
        if (list.get(position).isIsStickied()) {
            tvSticky.setVisibility(View.VISIBLE);
        } else {
            tvSticky.setVisibility(View.GONE);
        }
        if (list.get(position).isIsPrivacy()) {
            ivPrivacy.setImageResource(R.drawable.knowledge_lock_on);
        } else {
            ivPrivacy.setImageResource(R.drawable.knowledge_lock_off);
        }

        // Assumes the tag's background is a GradientDrawable, such as a shape drawable; any other
        // background makes this cast throw ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) tvSticky.getBackground();  //获取 drawable
        // Stroke width is 2 pixels; border and text use the same color value and are reset on
        // every draw.
        gradientDrawable.setStroke(2, Color.parseColor("#086DF3"));  //设置边框
        tvSticky.setTextColor(Color.parseColor("#086DF3"));//设置字体颜色

        // Text fields are set last and unconditionally, so every reused row shows the current
        // item's text.
        tvCaption.setText(list.get(position).getCaption());
        tvAbstract.setText(list.get(position).getAbstract());
        tvAuthor.setText(list.get(position).getAuthor());
        tvUpdateTime.setText(list.get(position).getUpdateTime());

        return viewHolder.getRootView();
    }
}
