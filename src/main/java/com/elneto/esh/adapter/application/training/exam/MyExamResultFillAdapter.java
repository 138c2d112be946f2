/*
 * Lists the blanks of a fill-in subject as 空N答案： rows. Each blank at position N-1 is paired with
 * the user's reply and, for automatically scored subjects, a right or wrong mark. The parent
 * supplies the blanks through setData, and the replies plus the scoring method through setAnswers.
 * getView reads answers at the same position as the blank.
 */
package com.elneto.esh.adapter.application.training.exam;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.exam.ExamAnswerOptionsBean;

import java.util.List;

public class MyExamResultFillAdapter extends BaseCommonAdapter<ExamAnswerOptionsBean>{

    /**
     * Starts null, so setAnswers must run before the list draws. When non-empty, it needs an entry
     * at every blank position or get(position) throws.
     */
    private List<ExamAnswerOptionsBean> answers ;
    private int scoringMethod;

    public MyExamResultFillAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the caller's list reference. A scoring method of 2 makes the mark invisible on every
     * blank.
     */
    public void setAnswers(List<ExamAnswerOptionsBean> answers,int scoringMethod) {
        this.answers = answers;
        this.scoringMethod = scoringMethod;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_subject_select, position);
        TextView TV_option_content = (TextView) viewHolder.findView(R.id.TV_option_content);
        RadioButton RB_answer_state = (RadioButton) viewHolder.findView(R.id.RB_answer_state);
        // Cleared on every bind so a recycled row's checked state does not carry over.
        RB_answer_state.setChecked(false);
        // With no replies, the inner size check can never pass, so the mark ends up invisible
        // whatever the scoring method, and the label shows no reply.
        if (answers.size() == 0) {
            TV_option_content.setText("空" + (position + 1) + "答案：");
            if (scoringMethod != 2) {
                RB_answer_state.setVisibility(View.VISIBLE);
                if (answers.size() != 0) {
                    if (answers.get(position).isAnswerResult()) {
                        RB_answer_state.setButtonDrawable(ContextCompat.getDrawable(context,R.drawable.radio_right));
                    } else {
                        RB_answer_state.setButtonDrawable(ContextCompat.getDrawable(context,R.drawable.radio_wrong));
                    }
                } else {
                    RB_answer_state.setVisibility(View.INVISIBLE);
                }
            } else {
                RB_answer_state.setVisibility(View.INVISIBLE);
            }
        } else {
            // Position 0 with reply x gives 空1答案：x.
            TV_option_content.setText("空" + (position + 1) + "答案：" + answers.get(position).getAnswer());
            if (scoringMethod != 2) {
                RB_answer_state.setVisibility(View.VISIBLE);
                if (answers.size() != 0) {
                    // isAnswerResult picks the right or wrong drawable for this blank's mark.
                    if (answers.get(position).isAnswerResult()) {
                        RB_answer_state.setButtonDrawable(ContextCompat.getDrawable(context,R.drawable.radio_right));
                    } else {
                        RB_answer_state.setButtonDrawable(ContextCompat.getDrawable(context,R.drawable.radio_wrong));
                    }
                } else {
                    RB_answer_state.setVisibility(View.INVISIBLE);
                }
            } else {
                RB_answer_state.setVisibility(View.INVISIBLE);
            }
        }
        return viewHolder.getRootView();
    }
}
