/*
 * Holds the twelve view references of one chat message row, filled by the companion ViewBinder.
 * The fields are package-private so that the binder, which is in the same package, can assign and
 * clear them directly.
 */
package com.elneto.esh.adapter.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.view.taglayout.TagLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class YiWennAdapter$CustomerProjectViewHodler extends RecyclerView.ViewHolder {

    //右边.提问的内容
    RelativeLayout rl_right;
    //图片
    RoundedImageView img_left;
    //提问的内容
    TextView tv_right_content;

    //左边.回答的内容
    LinearLayout ll_copy,ll_bottom,ll_left;
    TextView tv_left_content;
    TagLayout ll_from;
    TextView tv_from;
    ImageView img_good,img_bad,img_copy;

    protected YiWennAdapter$CustomerProjectViewHodler() {
        super(null);
    }

}
