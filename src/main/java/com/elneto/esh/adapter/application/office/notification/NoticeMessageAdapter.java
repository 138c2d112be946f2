/*
 * Binds notice entries to list rows and opens a detail screen when a row is tapped. Each bind
 * reads the title, abstract, creator, time, a pinned flag and a privacy flag from the entry at
 * that position. The tap handler marks the entry read, starts the detail activity with the entry's
 * URL under "detailUrl", and then redraws the list. The adapter keeps the constructor's list by
 * reference, so both the reads and the read flag act on the caller's list.
 */
package com.elneto.esh.adapter.application.office.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.office.notification.NoticeMessageDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.notification.NoticeList;
import com.elneto.esh.utils.Preferences;

import java.util.List;

/**
 * Description : 企业公告消息适配器
 */

public class NoticeMessageAdapter extends BaseCommonAdapter<NoticeList.NoticeInfo> {
    private Context context;
    private List<NoticeList.NoticeInfo> notices;
    private Preferences preferences;

    public NoticeMessageAdapter(Context context, List<NoticeList.NoticeInfo> notices) {
        super(context, notices);
        this.context = context;
        this.notices = notices;
        preferences = new Preferences(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.notice_message_item, position);
        TextView title = (TextView) holder.findView(R.id.tv_title);
        TextView abstractView = (TextView) holder.findView(R.id.tv_abstract);
        TextView creator = (TextView) holder.findView(R.id.tv_creator);
        TextView time = (TextView) holder.findView(R.id.tv_time);
        TextView tvTop = (TextView) holder.findView(R.id.tv_top);
        ImageView imvPrivacy = (ImageView) holder.findView(R.id.imv_privacy);

        // Both branches set visibility explicitly so a recycled row never keeps the pinned tag
        // from an earlier entry.
        if (notices.get(position).isStickied()) {
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }
        if (notices.get(position).isPrivacy()) {
            imvPrivacy.setImageResource(R.drawable.ic_eye_close);
        } else {
            imvPrivacy.setImageResource(R.drawable.ic_eye_open);
        }
        abstractView.setText(notices.get(position).getAbstract());
        // Recolours the tag's existing background with a 2-pixel blue outline. The cast only
        // succeeds while the layout gives the tag a shape drawable as its background.
        GradientDrawable myGrad = (GradientDrawable) tvTop.getBackground();
        myGrad.setStroke(2, Color.parseColor("#086DF3"));
        tvTop.setTextColor(Color.parseColor("#086DF3"));
        title.setText(notices.get(position).getTitle());
        creator.setText(notices.get(position).getCreator());
        time.setText(notices.get(position).getTime());
        View view = holder.getRootView();
        // A new listener is set on every bind, replacing any left from the view's earlier use, and
        // it captures this row's position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notices.get(position).setReaded(true);
                Intent intent = new Intent(context, NoticeMessageDetailActivity.class);
                intent.putExtra("detailUrl", notices.get(position).getUrl());
                context.startActivity(intent);
                // Redraws the rows after the entry's read flag has changed.
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
