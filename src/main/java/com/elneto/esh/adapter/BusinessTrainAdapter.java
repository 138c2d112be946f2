/*
 * Shows a fixed set of eight training video rows with a numbered title, and opens PlayActivity
 * with a video address when a row's play button is pressed. Rows are reused through a
 * VideoViewHolder kept in each view's tag, so views are looked up only once per inflated row.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.PlayActivity;

public class BusinessTrainAdapter extends BaseAdapter {

    private Context context;

    public BusinessTrainAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at 8 and no data list is involved; titles differ only by their index.
        return 8;
    }

    @Override
    public Object getItem(int i) {
        // There is no backing item, so getItem always returns null.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        VideoViewHolder holder;
        // A reused view already carries its holder in its tag, which is set below when the view is
        // first inflated.
        if (view != null) {
            holder = (VideoViewHolder) view.getTag();
        } else {
            holder = new VideoViewHolder();
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.view_business_train_video, null);
            holder.cover = (ImageView) view.findViewById(R.id.cover);
            holder.playButton = (ImageView) view.findViewById(R.id.play_button);
            holder.container = (RelativeLayout) view.findViewById(R.id.container);
            holder.summary = (TextView) view.findViewById(R.id.summary);
            holder.detailText = (TextView) view.findViewById(R.id.detail_info);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
            view.setTag(holder);
        }
        holder.title.setText("爱情公寓里边你没有看过的那些细节和实情，点击这里观看-" + i);
        // The listener is replaced on every bind, so a reused row never keeps a previous row's
        // handler.
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "开始播放", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // The address is passed under the "playUrl" key and is the same for every row.
                intent.putExtra("playUrl","http://media.example/edu/uploads/uploadFile/Lesson/mediaId/1034.mp4");
                intent.setClass(context, PlayActivity.class);
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Caches the row's views; only title and playButton are bound in getView.
     */
    class VideoViewHolder {
        ImageView cover;
        //播放控制
        ImageView playButton;
        RelativeLayout container;
        //视频标题
        TextView title;
        TextView summary;
        TextView subtitle;
        TextView detailText;
    }
}
