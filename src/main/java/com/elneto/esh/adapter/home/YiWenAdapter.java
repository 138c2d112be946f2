/*
 * Renders a chat conversation from the base adapter's list of YiWenMessageBean. A message with
 * role "user" shows as a right-side question. Any other role shows as a left-side answer, with an
 * optional HTML body, a feedback row and clickable source tags in a TagLayout. Taps on a source,
 * like, dislike or copy are passed with the row position to the OnClickListener given through
 * setItemClickListener. That listener must be set before the user taps, because the handlers call
 * it directly.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.YiWenMessageBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.taglayout.BaseAdapter;
import com.elneto.esh.view.taglayout.TagLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class YiWenAdapter extends BaseCommonAdapter<YiWenMessageBean>{

    private String keyword;
    private final Preferences mPreferences;

    private OnClickListener listener;

    /**
     * No list is passed here. getView reads the base class's list field, which must be filled
     * elsewhere before rows are drawn.
     */
    public YiWenAdapter(Context context) {
        super(context);
        this.context = context;
        this.mPreferences = new Preferences(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.yiwen_item, position);
        //右边.提问的内容
        RelativeLayout rl_right = holder.findView(R.id.rl_right);
        //图片
        RoundedImageView img_left = holder.findView(R.id.img_left);
        //提问的内容
        TextView tv_right_content = holder.findView(R.id.tv_right_content);

        //左边.回答的内容
        LinearLayout ll_copy = holder.findView(R.id.ll_copy);
        LinearLayout ll_bottom = holder.findView(R.id.ll_bottom);
        LinearLayout ll_left = holder.findView(R.id.ll_left);
        TextView tv_left_content = holder.findView(R.id.tv_left_content);
        TagLayout ll_from = holder.findView(R.id.ll_from);
        TextView tv_from = holder.findView(R.id.tv_from);
        ImageView img_good = holder.findView(R.id.img_good);
        ImageView img_bad = holder.findView(R.id.img_bad);
        ImageView img_copy = holder.findView(R.id.img_copy);

        // getRole() must not be null. Any role other than "user" is drawn as an answer.
        if (list.get(position).getRole().equals("user")) {
            rl_right.setVisibility(View.VISIBLE);
            ll_left.setVisibility(View.GONE);
            tv_right_content.setText(list.get(position).getContent());

        } else {
            rl_right.setVisibility(View.GONE);
            ll_left.setVisibility(View.VISIBLE);
            // While the answer text equals the in-progress placeholder, the like, dislike and copy
            // row is hidden.
            if ("思考中...".equals(list.get(position).getContent())) {
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.VISIBLE);
            }

            // Content is parsed as HTML only when StringUtils.hasAngleBrackets accepts it. Other
            // text is shown verbatim, so markup-like characters stay as typed.
            if (StringUtils.hasAngleBrackets(list.get(position).getContent())) {
                tv_left_content.setText(Html.fromHtml(list.get(position).getContent()));
            } else {
                tv_left_content.setText(list.get(position).getContent());
            }

            //设置来源
            if (list.get(position).getContentSource() == null || list.get(position).getContentSource().size() == 0) {
                ll_from.setVisibility(View.GONE);
                tv_from.setVisibility(View.GONE);
            } else {
                ll_from.setVisibility(View.VISIBLE);
                tv_from.setVisibility(View.VISIBLE);

                // Clears the tags a recycled row may still hold before the new adapter is
                // attached.
                ll_from.removeAllViews();
                ll_from.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // The tag count and titles are read from the list each time they are asked
                        // for, using the outer row's position.
                        return list.get(position).getContentSource().size();
                    }

                    @Override
                    public View getView(final int pos, ViewGroup parent) {
                        View view = LayoutInflater.from(context).inflate(R.layout.yiwen_item_source, parent, false);
                        TextView textView = view.findViewById(R.id.tv);

                        textView.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_from));
                        textView.setTextColor(context.getResources().getColor(R.color.blue_0088ff));

                        textView.setText(list.get(position).getContentSource().get(pos).getTitle());
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reports the message row and the index of the tapped source. For
                                // example, the second source of row 3 gives (3, 1).
                                listener.onSourceClick(position, pos);
                            }
                        });
                        return view;
                    }
                });
            }
        }

        // The stored avatar is bound on every row, whatever the message's role.
        HttpRequestUtils.bindImageDefault(img_left, mPreferences.getStringValue("userImage"));

        // The listeners are set again on each bind, so a recycled view reports its current
        // position rather than an earlier one.
        img_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGoodClick(position);
            }
        });

        img_bad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBadClick(position);
            }
        });

        ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCopyClick(position);
            }
        });

        return holder.getRootView();
    }

    /**
     * Implemented by the screen hosting the list. Each method gets the message position, and
     * onSourceClick also gets the source index within that message.
     */
    public interface OnClickListener {
        void onSourceClick(int position, int pos);

        void onGoodClick(int position);

        void onBadClick(int position);

        void onCopyClick(int position);
    }

    public void setItemClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
