/*
 * Binds message rows showing name, time, content, an icon by type and an unread marker, using
 * BaseCommonAdapter's list and the shared ViewHolder. Unlike the home list, a muted item with
 * unread messages shows the red dot instead of the number. Only types 1 and 2 get their own icons.
 */
package com.elneto.esh.adapter.msg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.msg.MsgMainBean;

public class MsgAdapter extends BaseCommonAdapter<MsgMainBean.ResultValueBean> {
    public MsgAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.list_item_msg, position);
        ImageView imageIcon = holder.findView(R.id.id_item_imagev_icon);
        ImageView imageRed = holder.findView(R.id.id_item_imagev_red);
        ImageView imageVoice = holder.findView(R.id.id_item_imagev_notVoice);
        TextView textCount = holder.findView(R.id.id_item_text_count);
        TextView textName = holder.findView(R.id.id_item_text_name);
        TextView textTime = holder.findView(R.id.id_item_text_time);
        TextView textContent = holder.findView(R.id.id_item_text_content);
        // Count "0" hides both the number and the dot. A muted item with count "5" shows only the
        // red dot, and an unmuted "5" shows the text 5 with the dot hidden.
        if ("0".equals(list.get(position).getCount())) {//如果是0
            textCount.setVisibility(View.GONE);
            imageRed.setVisibility(View.GONE);

        } else if (list.get(position).isIsDontDisturb()) {//如果是免打扰的
            textCount.setText("");
            textCount.setVisibility(View.GONE);
            imageRed.setVisibility(View.VISIBLE);
        } else {//其他的普通情况
            textCount.setVisibility(View.VISIBLE);
            imageRed.setVisibility(View.GONE);
            textCount.setText(list.get(position).getCount());
        }
        // This follows the flag alone, so a muted item with count "0" still shows the muted icon.
        if (list.get(position).isIsDontDisturb()) {
            //显示免打扰
            imageVoice.setVisibility(View.VISIBLE);

        } else {
            imageVoice.setVisibility(View.GONE);
        }

        // Type 3 gets the 工作通知： prefix before its name, but it still uses the default icon below.
        if (list.get(position).getType() == 3) {
            textName.setText("工作通知：" + list.get(position).getName());
        } else {
            textName.setText(list.get(position).getName());
        }
        textTime.setText(list.get(position).getMessageUpdateTime());
        textContent.setText(list.get(position).getContent());
        // Every type other than 1 and 2, type 3 included, shares ico_msgtklogo.
        if (list.get(position).getType() == 1) {
            imageIcon.setImageResource(R.mipmap.ico_gztzlogo);
        } else if (list.get(position).getType() == 2) {
            imageIcon.setImageResource(R.mipmap.ico_msecretarylogo);
        } else {
            imageIcon.setImageResource(R.mipmap.ico_msgtklogo);
        }
        return holder.getRootView();
    }

}
