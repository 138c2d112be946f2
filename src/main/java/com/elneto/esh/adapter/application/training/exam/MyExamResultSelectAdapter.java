/*
 * Lists the options of a single-choice subject on a result screen. Each row shows num.value, a
 * right or wrong mark on options flagged by isAnswerCheck, and a grid of the option's images. Rows
 * are read from list, which the parent fills through setData. Tapping an image starts
 * ImageDetailActivity with that option's image list and the tapped index.
 */
package com.elneto.esh.adapter.application.training.exam;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.common.BaseGridImageAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.exam.ExamAnswerOptionsBean;
import com.elneto.esh.view.common.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class MyExamResultSelectAdapter extends BaseCommonAdapter<ExamAnswerOptionsBean> {

    private List<ExamAnswerOptionsBean> optionList = new ArrayList<>();

    /**
     * Reassigned on every bind, so it refers only to the grid adapter of the row drawn most
     * recently.
     */
    private BaseGridImageAdapter imageAdapter;

    public MyExamResultSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_subject_select_more, position);
        LinearLayout LL_whole_layout = (LinearLayout) viewHolder.findView(R.id.LL_whole_layout);
        TextView TV_option_content = (TextView) viewHolder.findView(R.id.TV_option_content);
        RadioButton RB_answer_state = (RadioButton) viewHolder.findView(R.id.RB_answer_state);
        MyGridView GV_option_photos = (MyGridView) viewHolder.findView(R.id.GV_option_photo);

        // num 1 with value x shows as 1.x.
        TV_option_content.setText(list.get(position).getNum() + "." + list.get(position).getValue());
        // Reset on every bind so a recycled row never starts checked.
        RB_answer_state.setChecked(false);

        // Flagged options show radio_right or radio_wrong according to isAnswerResult. Unflagged
        // options make the mark INVISIBLE, so it keeps its layout space, and restore
        // radio_unchecked so a recycled row does not carry an old drawable.
        if (list.get(position).isAnswerCheck()) {
            RB_answer_state.setVisibility(View.VISIBLE);
            if (list.get(position).isAnswerResult()) {
                RB_answer_state.setButtonDrawable(ContextCompat.getDrawable(context,R.drawable.radio_right));
            } else {
                RB_answer_state.setButtonDrawable(ContextCompat.getDrawable(context,R.drawable.radio_wrong));
            }
        } else {
            RB_answer_state.setVisibility(View.INVISIBLE);
            RB_answer_state.setButtonDrawable(ContextCompat.getDrawable(context,R.drawable.radio_unchecked));
        }

        // 显示答题结果答案图片
        if (list.get(position).getImages().size() != 0) {
            GV_option_photos.setVisibility(View.VISIBLE);
        } else {
            GV_option_photos.setVisibility(View.GONE);
        }
        // Built on every bind, even when the option has no images and the grid is gone.
        imageAdapter = new BaseGridImageAdapter(list.get(position).getImages(), context);
        imageAdapter.setDeleteVisible(false);
        GV_option_photos.setAdapter(imageAdapter);
        GV_option_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int subjectAnswerPhotoIndex, long id) {
                // The listener captures the final position of this option row. The cast requires
                // getImages to return an ArrayList; any other List type would throw
                // ClassCastException on tap.
                ArrayList<String> subjectAnswerPhotoUrls = (ArrayList<String>) list.get(position).getImages();
                Intent intent = new Intent(context, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", subjectAnswerPhotoUrls);
                intent.putExtra("Position", subjectAnswerPhotoIndex);
                context.startActivity(intent);
            }
        });

        return viewHolder.getRootView();
    }
}
