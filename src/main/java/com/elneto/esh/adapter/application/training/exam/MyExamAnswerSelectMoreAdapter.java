/*
 * Multiple-choice option list. It uses the same row layout as single choice, but a tap toggles
 * only that option's checkedState. After each tap it rebuilds the selection from every checked
 * option in index order and reports it with the tapped index to the listener. Checked state lives
 * in the option beans, so redraws and recycled rows show it correctly.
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
 * Description:考试答案-选项-适配器-多选
 */

public class MyExamAnswerSelectMoreAdapter extends BaseCommonAdapter<ExamAnswerOptionsBean> {

    private BaseGridImageAdapter gridAdapter;
    private OnClickListener listener; // 点击事件

    /**
     * The same list instance is cleared and refilled on every click, so references kept by the
     * receiver change with later taps.
     */
    private List<ExamAnswerOptionsBean> selectedAnswers = new ArrayList<>(); // 保存已选答案

    public MyExamAnswerSelectMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.layout_myexam_answer_select_item, position);
        LinearLayout linearLayout = (LinearLayout) viewHolder.findView(R.id.linearLayout); // 布局
        TextView number_tv = (TextView) viewHolder.findView(R.id.title_tv); // 内容
        RadioButton radiobox = (RadioButton) viewHolder.findView(R.id.radio_btn); // 多选框
        MyGridView imageList = (MyGridView) viewHolder.findView(R.id.image_gv); // 选项图片

        number_tv.setText(list.get(position).getNum() + "." + list.get(position).getValue());
        // The check mark is taken from the bean on each bind, not kept in the recycled view.
        radiobox.setChecked(list.get(position).isCheckedState());

        // The grid is hidden when the option has no images, yet still gets an adapter.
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

                // Only the tapped option flips, and the other options keep their state, unlike
                // single choice.
                list.get(position).setCheckedState(!list.get(position).isCheckedState()); // 取反
                notifyDataSetChanged();

                // The selection is rebuilt from scratch in index order. If options 0 and 2 are
                // checked, it holds getLetter(0) then getLetter(2), whichever was tapped last.
                selectedAnswers.clear();
                for (int j = 0; j < list.size(); j++) { // 选中
                    if (list.get(j).isCheckedState()) {
                        ExamAnswerOptionsBean bean = new ExamAnswerOptionsBean();
                        bean.setAnswer(CommonUtil.getLetter(j));
                        selectedAnswers.add(bean);
                    }
                }

                // Called without a null check, so setListener must come first. An empty list is
                // reported when the last checked option is unchecked.
                listener.onAnswerSelected(position, selectedAnswers);
            }
        });

        return viewHolder.getRootView();
    }

    /**
     * 多选题选项item点击事件
     */
    public interface OnClickListener {
        void onAnswerSelected(int position, List<ExamAnswerOptionsBean> data); // 选项
    }


    // 回调，用于接口参数传递
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

}
