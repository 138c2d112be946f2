/*
 * Renders one row per exam subject on an exam result screen. Each row shows the subject header,
 * the caption images, a graded status and score line, the analysis, and an answer area chosen by
 * the subject's type. updateSubjects swaps in the subject list and the review state, then
 * refreshes the list. getView reads everything from list.get(position) and shows at most one of
 * three nested lists (fill-in, single choice, multiple choice) or the typed-answer text, hiding
 * the rest. Each nested list gets a fresh child adapter on every bind. Tapping a caption image
 * opens ImageDetailActivity with the full image list and the tapped index.
 */
package com.elneto.esh.adapter.application.training.exam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.common.BaseGridImageAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.exam.MyExamResultBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class MyExamResultAdapter extends BaseCommonAdapter<MyExamResultBean.ResultValueBean.SubjectsBean> {

    /**
     * Shared by every row but read only for subjects whose scoring method is 2. There, the value 2
     * shows the reviewed score, and any other value shows the in-progress label with an empty
     * score.
     */
    private int reviewState;

    /**
     * Reassigned on every bind, so it refers only to the grid adapter of the row drawn most
     * recently.
     */
    private BaseGridImageAdapter gridAdapter;

    /**
     * Takes an Activity because the image click handler calls startActivity on context without
     * adding a new-task flag.
     */
    public MyExamResultAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the caller's list reference as is. reviewState is set before notifyDataSetChanged so
     * every redrawn row sees the new state.
     */
    public void updateSubjects(List<MyExamResultBean.ResultValueBean.SubjectsBean> subjects, int reviewState) {
        this.list = subjects;
        this.reviewState = reviewState;
        notifyDataSetChanged();
    }
    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        // convertView may be a recycled row of another subject type, so every widget group below
        // is explicitly shown or hidden, and its text set, on each bind.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_my_exam_result_subject, position);
        TextView TV_result = (TextView) viewHolder.findView(R.id.TV_result);
        TextView TV_Score = (TextView) viewHolder.findView(R.id.TV_Score);
        // The correct-answer text is written through this variable, which holds the view with id
        // Tv_my_answer. The variable Tv_my_answer holds the view with id Tv_OrderNumber and shows
        // the user's own reply for type 5.
        TextView Tv_OrderNumber = (TextView) viewHolder.findView(R.id.Tv_my_answer);
        TextView Tv_analysis = (TextView) viewHolder.findView(R.id.Tv_analysis);
        TextView TV_subject_type = (TextView) viewHolder.findView(R.id.TV_subject_type);
        TextView TV_subject_caption = (TextView) viewHolder.findView(R.id.TV_subject_caption);
        MyGridView GV_subject_caption = (MyGridView) viewHolder.findView(R.id.GV_subject_caption);
        TextView Tv_my_answer = (TextView) viewHolder.findView(R.id.Tv_OrderNumber);

        ExpendListView expandLV_Select = (ExpendListView) viewHolder.findView(R.id.expandLV_Select);
        ExpendListView expandLV_Select_more = (ExpendListView) viewHolder.findView(R.id.expandLV_Select_more);
        ExpendListView expand_LV_fill = (ExpendListView) viewHolder.findView(R.id.expandLV_fill);
        // The subject score is cast to int, so 5.0 shows as typeName（5分） and any fraction is
        // dropped.
        TV_subject_type.setText(list.get(position).getTypeName() + "（" + (int) list.get(position).getExamPaperSubjectScore() + "分）");
        TV_subject_caption.setText(list.get(position).getSubjectNumber() + "、" + list.get(position).getCaption());

        // 显示题目描述图片
        if (list.get(position).getAnswerOptionsData().getCaptionImages().size() != 0) {
            GV_subject_caption.setVisibility(View.VISIBLE);
        } else {
            GV_subject_caption.setVisibility(View.GONE);
        }
        // Built on every bind, even when the caption image list is empty and the grid is gone.
        gridAdapter = new BaseGridImageAdapter(list.get(position).getAnswerOptionsData().getCaptionImages(), context);
        gridAdapter.setDeleteVisible(false);
        GV_subject_caption.setAdapter(gridAdapter);
        GV_subject_caption.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int subjectAnswerPhotoIndex, long id) {
                // The listener captures the final outer position, so it always opens this row's
                // images. The cast requires getCaptionImages to return an ArrayList; any other
                // List type would throw ClassCastException on tap.
                ArrayList<String> subjectAnswerPhotoUrls = (ArrayList<String>) list.get(position).getAnswerOptionsData().getCaptionImages();
                Intent intent = new Intent(context, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", subjectAnswerPhotoUrls);
                intent.putExtra("Position", subjectAnswerPhotoIndex);
                context.startActivity(intent);
            }
        });

        // 显示答题情况（状态、得分、正确答案、解析）
        if (list.get(position).getScoringMethod() != 2) { // 自动得分
            if (list.get(position).getAnswerData().size() != 0) {
                // A zero score takes precedence over the result code, so score 0 with result 3
                // still shows 回答错误 and 得0分. Result 1 shows wrong even with a nonzero score.
                // Otherwise result 3 means partial and any other code means correct; both show the
                // score truncated to int, so 2.5 gives 得2分.
                if (list.get(position).getScore() == 0 || list.get(position).getResult() == 1) {
                    TV_result.setTextColor(Color.RED);
                    TV_result.setText("回答错误");
                    TV_Score.setText("得" + 0 + "分");
                } else {
                    if (list.get(position).getResult() == 3) {
                        TV_result.setTextColor(Color.GREEN);
                        TV_result.setText("部分正确");
                        TV_Score.setText("得" + (int) list.get(position).getScore() + "分");
                    } else {
                        TV_result.setTextColor(Color.GREEN);
                        TV_result.setText("回答正确");
                        TV_Score.setText("得" + (int) list.get(position).getScore() + "分");
                    }
                }
            } else { // 未作答
                TV_result.setTextColor(Color.RED);
                TV_result.setText("未作答");
                TV_Score.setText("得" + 0 + "分");
            }
        } else { // 教师批阅
            if (reviewState == 2) {
                TV_result.setTextColor(Color.GREEN);
                TV_result.setText("批阅得分");
                TV_Score.setText("得" + (int) list.get(position).getScore() + "分");
            } else {
                TV_result.setTextColor(Color.BLUE);
                TV_result.setText("批阅中...");
                // The score text is cleared explicitly so a recycled row does not keep a previous
                // subject's score.
                TV_Score.setText("");
            }
        }
        // Shown for every type. A null analysis would concatenate to 解析：null.
        Tv_analysis.setText("解析：" + list.get(position).getAnswerAnalysis());

        // 显示文本答案
        if (list.get(position).getType() == 5){
            Tv_my_answer.setVisibility(View.VISIBLE);
            // Only the first answer entry is shown. An empty answer list leaves just the label.
            if (list.get(position).getAnswerData().size() == 0)
                Tv_my_answer.setText("您的回答：");
            else
                Tv_my_answer.setText("您的回答：" + list.get(position).getAnswerData().get(0).getAnswer());

            // Joins every option value with ';', so values a and b give 正确答案：a;b, and no options
            // give 正确答案： alone.
            StringBuffer answer = new StringBuffer();
            for (int option = 0; option < list.get(position).getAnswerOptionsData().getOptions().size(); option++) {
                answer.append(list.get(position).getAnswerOptionsData().getOptions().get(option).getValue());
                if (option < list.get(position).getAnswerOptionsData().getOptions().size() - 1)
                    answer.append(";");
            }
            Tv_OrderNumber.setText("正确答案：" + answer.toString());
        } else {
            Tv_my_answer.setVisibility(View.GONE);
        }

        // 显示填空答案
        if (list.get(position).getType() == 4) {
            expand_LV_fill.setVisibility(View.VISIBLE);
            MyExamResultFillAdapter myExamResultFillAdapter = new MyExamResultFillAdapter(context);
            expand_LV_fill.setAdapter(myExamResultFillAdapter);
            myExamResultFillAdapter.setData(list.get(position).getAnswerOptionsData().getOptions());
            // The child's answers list starts null and its getView reads it, so this call must
            // happen for every fill-in bind. Passing the scoring method lets the child hide the
            // right or wrong mark for teacher-reviewed subjects.
            myExamResultFillAdapter.setAnswers(list.get(position).getAnswerData(), list.get(position).getScoringMethod());

            // Same join as the typed answer. The nested list shows the per-blank replies, while
            // this line lists every expected value.
            StringBuffer answer = new StringBuffer();
            for (int option = 0; option < list.get(position).getAnswerOptionsData().getOptions().size(); option++) {
                answer.append(list.get(position).getAnswerOptionsData().getOptions().get(option).getValue());
                if (option < list.get(position).getAnswerOptionsData().getOptions().size() - 1)
                    answer.append(";");
            }
            Tv_OrderNumber.setText("正确答案：" + answer.toString());
        } else {
            expand_LV_fill.setVisibility(View.GONE);
        }

        // 显示单选答案
        if (list.get(position).getType() == 1 || list.get(position).getType() == 3) {
            expandLV_Select.setVisibility(View.VISIBLE);
            MyExamResultSelectAdapter myExamResultSelectAdapter = new MyExamResultSelectAdapter(context);
            expandLV_Select.setAdapter(myExamResultSelectAdapter);
            myExamResultSelectAdapter.setData(list.get(position).getAnswerOptionsData().getOptions());

            StringBuffer answer = new StringBuffer();
            // Uses only options whose isCheckedState is true, appending getLetter of the option
            // index. With options 0 and 2 checked, the text is those two getLetter values run
            // together.
            for (int option = 0; option < list.get(position).getAnswerOptionsData().getOptions().size(); option++) {
                if (list.get(position).getAnswerOptionsData().getOptions().get(option).isCheckedState())
                    answer.append(CommonUtil.getLetter(option));
            }
            Tv_OrderNumber.setText("正确答案：" + answer.toString());
        } else {
            expandLV_Select.setVisibility(View.GONE);
        }

        // 显示多选答案
        if (list.get(position).getType() == 2) {
            expandLV_Select_more.setVisibility(View.VISIBLE);
            MyExamResultSelectMoreAdapter myExamResultSelectMoreAdapter = new MyExamResultSelectMoreAdapter(context);
            expandLV_Select_more.setAdapter(myExamResultSelectMoreAdapter);
            myExamResultSelectMoreAdapter.setData(list.get(position).getAnswerOptionsData().getOptions());

            StringBuffer answer = new StringBuffer();
            // Checked options contribute their getLetter value with no separator between them, so
            // several correct options appear as one run of characters.
            for (int option = 0; option < list.get(position).getAnswerOptionsData().getOptions().size(); option++) {
                if (list.get(position).getAnswerOptionsData().getOptions().get(option).isCheckedState()) {
                    answer.append(CommonUtil.getLetter(option));
                    if (option < list.get(position).getAnswerOptionsData().getOptions().size() - 1)
                        answer.append("");
                }
            }
            Tv_OrderNumber.setText("正确答案：" + answer.toString());
        } else {
            expandLV_Select_more.setVisibility(View.GONE);
        }
        return viewHolder.getRootView();
    }
}
