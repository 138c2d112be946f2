/*
 * Shows system notices as a content line plus a timestamp shortened to month, day, hour and
 * minute. It extends the base adapter without a type argument and keeps its own typed list for
 * lookups by position.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.SystemMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class SystemMessageAdapter extends BaseCommonAdapter{
    private List<SystemMessage.SystemNoticeItem> notices;
    private Context context;
    public SystemMessageAdapter(Context context, List<SystemMessage.SystemNoticeItem> notices) {
        super(context,notices);
        this.context = context;
        this.notices = notices;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.get_work_system_message_item, position);
        ImageView personImg = viewHolder.findView(R.id.imageView);
        TextView title = viewHolder.findView(R.id.title);
        TextView content_message = viewHolder.findView(R.id.content_message);
        content_message.setText(notices.get(position).getContent());

        // The create time must match "yyyy-MM-dd HH:mm:ss"; the year and seconds are dropped in
        // the title. If parsing fails, the exception is only printed and the title keeps its
        // earlier text.
        SimpleDateFormat yearAll = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat year = new SimpleDateFormat("MM-dd HH:mm");
        try {
            java.util.Date date = yearAll.parse(notices.get(position).getCreateTime());
            String timeEnd= year.format(date);
            title.setText(timeEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return viewHolder.getItemView();
    }
}
