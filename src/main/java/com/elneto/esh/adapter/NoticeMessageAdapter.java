/*
 * Binds notice rows: each row shows title, creator and time, plus a pinned tag shown only for
 * stickied notices. Tapping a row marks that notice read in the shared list, opens the detail
 * screen with the notice's URL, then asks the list to redraw from the same entries.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.NoticeMessageDetailActivity;
import com.elneto.esh.domain.NoticeList;
import com.elneto.esh.utils.Preferences;

import java.util.List;

public class NoticeMessageAdapter extends BaseCommonAdapter<NoticeList.NoticeInfo>
{
    private Preferences preferences;
    private List<NoticeList.NoticeInfo> noticeList;
    private Context context;

    public NoticeMessageAdapter(Context context, List<NoticeList.NoticeInfo> noticeList)
    {
        super(context, noticeList);
        this.context = context;
        this.noticeList = noticeList;
        preferences = new Preferences(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.items_notice_messgage_list, position);
        ImageView notice_icon = (ImageView) viewHolder.findView(R.id.notice_icon);
        //标题
        TextView notice_title = (TextView) viewHolder.findView(R.id.notice_title);
        //创建人
        TextView notice_creator = (TextView) viewHolder.findView(R.id.notice_creator);
        //时间
        TextView notice_time = (TextView) viewHolder.findView(R.id.notice_time);

        TextView tv_on_top = (TextView) viewHolder.findView(R.id.tv_on_top);
        // GONE rather than INVISIBLE, so unpinned rows collapse the tag's space instead of leaving
        // a gap.
        if (noticeList.get(position).isStickied()) {
            tv_on_top.setVisibility(View.VISIBLE);
        } else {
            tv_on_top.setVisibility(View.GONE);
        }


        notice_title.setText(noticeList.get(position).getTitle());
        notice_creator.setText(noticeList.get(position).getCreator());
        notice_time.setText(noticeList.get(position).getTime());

        final View view = viewHolder.getItemView();
        // The listener captures the row position at bind time, so it acts on whatever entry sits
        // at that index when the row is tapped.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The read flag is set on the list entry itself, so the notifyDataSetChanged call
                // after the launch redraws rows from that updated entry.
                noticeList.get(position).setReaded(true);
                Intent intent = new Intent(context, NoticeMessageDetailActivity.class);
                // The detail screen receives only the URL, under the "detailUrl" key.
                intent.putExtra("detailUrl", noticeList.get(position).getUrl());
                context.startActivity(intent);

                notifyDataSetChanged();
            }
        });
        return view;
    }


}
