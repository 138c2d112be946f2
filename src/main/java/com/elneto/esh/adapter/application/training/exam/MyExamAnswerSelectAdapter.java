/*
 * Single-choice option list: each row shows "num.value", any option images, and a radio button
 * that mirrors the bean's checkedState. Tapping a row unchecks every option, checks the tapped
 * one, and redraws. It then reports a one-item list holding CommonUtil.getLetter of that index to
 * the listener. Checked state lives in the option beans, not in the views, so recycled rows redraw
 * correctly.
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

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.common.BaseGridImageAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.exam.ExamAnswerOptionsBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.common.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:考试答案-选项-适配器-单选
 */

public class MyExamAnswerSelectAdapter extends BaseCommonAdapter<ExamAnswerOptionsBean> {

    private BaseGridImageAdapter gridAdapter;
    private OnClickListener listener; // 点击事件

    /**
     * One list instance is cleared and refilled on every click, so any holder of an earlier
     * reference sees it change.
     */
    private List<ExamAnswerOptionsBean> selectedAnswers = new ArrayList<>(); // 保存已选答案

    public MyExamAnswerSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.layout_myexam_answer_select_item, position);
        LinearLayout linearLayout = (LinearLayout) viewHolder.findView(R.id.linearLayout); // 布局
        TextView number_tv = (TextView) viewHolder.findView(R.id.title_tv); // 内容
        RadioButton checkbox = (RadioButton) viewHolder.findView(R.id.radio_btn); // 单选框
        MyGridView imageList = (MyGridView) viewHolder.findView(R.id.image_gv); // 选项图片

        number_tv.setText(list.get(position).getNum() + "." + list.get(position).getValue());
        // Reads the bean's state so a recycled row does not keep another option's check.
        checkbox.setChecked(list.get(position).isCheckedState());

        // The grid is hidden when the option has no images, but it still gets an adapter below.
        if (list.get(position).getImages().size() != 0) {
            imageList.setVisibility(View.VISIBLE);
        } else {
            imageList.setVisibility(View.GONE);
        }
        gridAdapter = new BaseGridImageAdapter(list.get(position).getImages(), context);
        gridAdapter.setDeleteVisible(false);
        imageList.setAdapter(gridAdapter);
        imageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The cast needs getImages() to return an ArrayList. i is the tapped image.
                ArrayList<String> images = (ArrayList<String>) list.get(position).getImages();

                Intent intent = new Intent(context, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", images);
                intent.putExtra("Position", i);
                context.startActivity(intent);
            }
        });

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every option is cleared before the tapped one is set, which keeps exactly one
                // option checked. notifyDataSetChanged then redraws every row from those flags.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheckedState(false);
                }
                list.get(position).setCheckedState(true);
                notifyDataSetChanged();

                ExamAnswerOptionsBean bean = new ExamAnswerOptionsBean();
                selectedAnswers.clear();
                // The answer is the letter CommonUtil.getLetter returns for the tapped index.
                bean.setAnswer(CommonUtil.getLetter(position));
                selectedAnswers.add(bean);
                // Called without a null check, so setListener must run before rows can be tapped.
                listener.onAnswerSelected(position, selectedAnswers);
            }
        });

        return viewHolder.getRootView();
    }

    /**
     * 单选题选项item点击事件
     */
    public interface OnClickListener {
        void onAnswerSelected(int position, List<ExamAnswerOptionsBean> data); // 选项
    }


    // 回调，用于接口参数传递
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

}
