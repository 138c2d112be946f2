/*
 * Binds the home message list. Each row shows a conversation's name, time, latest content, an icon
 * chosen by type, and unread markers driven by the count string and the do-not-disturb flag. Items
 * come from BaseCommonAdapter's list and views are obtained through ViewHolder. Each branch below
 * sets the visibility of every marker it touches, so a row never keeps a marker from the item
 * shown there before.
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

public class HomeMsgAdapter extends BaseCommonAdapter<MsgMainBean.ResultValueBean> {
    public HomeMsgAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.list_item_main_msg, position);
        ImageView imageIcon = holder.findView(R.id.id_item_imagev_icon);
        ImageView imageRed = holder.findView(R.id.id_item_imagev_red);
        ImageView imageVoice = holder.findView(R.id.id_item_imagev_notVoice);
        ImageView imageNotVoice = holder.findView(R.id.id_item_imagev_notVoice_bg);
        TextView textCount = holder.findView(R.id.id_item_text_count);
        TextView textName = holder.findView(R.id.id_item_text_name);
        TextView textTime = holder.findView(R.id.id_item_text_time);
        TextView textContent = holder.findView(R.id.id_item_text_content);
        View view = holder.findView(R.id.id_line_view);
        // The count is compared as the string "0", which hides the number, the red dot and the
        // muted background. A muted item with count "3" clears and hides the number and shows the
        // muted background instead. An unmuted "3" shows the text 3. The red dot is hidden in all
        // three branches.
        if ("0".equals(list.get(position).getCount())) {
            textCount.setVisibility(View.GONE);
            imageRed.setVisibility(View.GONE);
            imageNotVoice.setVisibility(View.GONE);
        } else if (list.get(position).isIsDontDisturb()) {
            //免打扰时不显示未读数
            textCount.setText("");
            textCount.setVisibility(View.GONE);
            imageRed.setVisibility(View.GONE);
            imageNotVoice.setVisibility(View.VISIBLE);

        } else {
            textCount.setVisibility(View.VISIBLE);
            imageRed.setVisibility(View.GONE);
            imageNotVoice.setVisibility(View.GONE);
            textCount.setText(list.get(position).getCount());
        }
        // The muted icon depends only on the flag. A muted item with count "0" still shows it,
        // while the muted background stays hidden.
        if (list.get(position).isIsDontDisturb()) {
            imageVoice.setVisibility(View.VISIBLE);
        } else {
            imageVoice.setVisibility(View.GONE);
        }
        // Type 3 gets the 工作通知： prefix before its name; for the icon it falls through to the final
        // else.
        if (list.get(position).getType() == 3) {
            textName.setText("工作通知：" + list.get(position).getName());
        } else {
            textName.setText(list.get(position).getName());
        }
        textTime.setText(list.get(position).getMessageUpdateTime());
        textContent.setText(list.get(position).getContent());
        // Types 1, 2 and 4 through 11 each have their own icon. Type 3 and any unlisted type use
        // ico_msgtklogo, the same icon as type 4.
        if (list.get(position).getType() == 1) {
            imageIcon.setImageResource(R.mipmap.ico_gztzlogo);
        } else if (list.get(position).getType() == 2) {
            imageIcon.setImageResource(R.mipmap.ico_msecretarylogo);
        } else if (list.get(position).getType() == 6) {
            imageIcon.setImageResource(R.mipmap.ico_cwtzlogo);
        } else if (list.get(position).getType() == 8) {
            imageIcon.setImageResource(R.mipmap.ico_gdlogo);
        } else if (list.get(position).getType() == 7) {
            imageIcon.setImageResource(R.mipmap.ico_grtzlogo);
        } else if (list.get(position).getType() == 4) {
            imageIcon.setImageResource(R.mipmap.ico_msgtklogo);
        } else if (list.get(position).getType() == 5) {
            imageIcon.setImageResource(R.mipmap.ico_dklogo);
        } else if (list.get(position).getType() == 9) {
            imageIcon.setImageResource(R.mipmap.ico_xttzlogo);
        } else if (list.get(position).getType() == 10) {
            imageIcon.setImageResource(R.mipmap.ico_flow_logo);
        } else if (list.get(position).getType() == 11) {
            imageIcon.setImageResource(R.mipmap.ico_shtxlogo);
        } else {
            imageIcon.setImageResource(R.mipmap.ico_msgtklogo);
        }
        // The divider line is hidden only under the last row.
        if (position == list.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }


        return holder.getRootView();
    }
}
