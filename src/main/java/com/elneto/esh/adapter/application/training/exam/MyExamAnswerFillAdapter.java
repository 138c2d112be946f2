/*
 * Shows one EditText per blank of a fill-in question, labeled by blank number, and prefills it
 * from answers at the same index. When the user types into a focused blank, it builds a full list
 * of blank answers and passes it to OnClickListener.onFillChanged. If fillData has entries, those
 * beans are the base, and the edit is also written into fillData. Otherwise fresh beans are made,
 * one per blank, with only the edited blank filled. setAnswers and setFillData must both be called
 * before rows render, because getView and the watcher read them without null checks.
 */
package com.elneto.esh.adapter.application.training.exam;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.exam.ExamAnswerOptionsBean;
import com.elneto.esh.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:考试答案-选项-适配器-多项填空
 */
public class MyExamAnswerFillAdapter extends BaseCommonAdapter<ExamAnswerOptionsBean> {

    /**
     * Indexed by blank position. When it is not empty it needs at least as many entries as there
     * are blanks: with 3 blanks and 1 answer, binding blank 2 fails on get(1).
     */
    private List<ExamAnswerOptionsBean> answers; // 已有答案
    /**
     * Also indexed by blank position. When it is not empty, edits are written into its beans, so
     * it needs an entry for every blank.
     */
    private List<ExamAnswerOptionsBean> fillData; // 填空题数据
    private OnClickListener listener;


    public MyExamAnswerFillAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.layout_myexam_answer_fill_item, position);
        TextView title_tv = (TextView) viewHolder.findView(R.id.title_tv); // 标题
        final EditText contentEdt = (EditText) viewHolder.findView(R.id.content_edt); // 填空内容

        // Labels are 1-based: position 1 reads "空2答案：".
        title_tv.setText("空" + (position + 1) + "答案：");

        // The previous watcher is detached before setText, so a recycled row does not report the
        // prefilled text as an edit of the blank it showed before.
        Object oldWatcher = contentEdt.getTag(R.id.content_edt);
        if (oldWatcher instanceof TextWatcher) {
            contentEdt.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        if (answers.size() != 0) {
            contentEdt.setText(answers.get(position).getAnswer());
        } else {
            contentEdt.setText("");
        }


        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only the focused field reports. This skips the setText calls made while binding
                // and any change not typed by the user.
                if (contentEdt.hasFocus()) {
                    if (editable == null || editable.length() == 0) { // 如果清空EditText
                        if (fillData.size() != 0) { // 有选项回填
                            // filledAnswers holds the same bean objects as fillData, so setting the answer
                            // at position also changes the stored bean.
                            List<ExamAnswerOptionsBean> filledAnswers = new ArrayList<>();
                            for (int i = 0; i < fillData.size(); i++) {
                                ExamAnswerOptionsBean bean = fillData.get(i);
                                filledAnswers.add(bean);
                            }
                            // The text is empty here, so the shared bean's answer in fillData
                            // becomes "" directly.
                            filledAnswers.get(position).setAnswer(editable.toString());
                            if (listener != null) {
                                listener.onFillChanged(filledAnswers);
                            }
                        } else { // 没有选项回填
                            List<ExamAnswerOptionsBean> filledAnswers = new ArrayList<>();
                            // One new bean per blank in list. Only the edited blank carries text:
                            // typing "x" into blank 2 of 3 gives "", "x", "".
                            for (int i = 0; i < list.size(); i++) {
                                ExamAnswerOptionsBean bean = new ExamAnswerOptionsBean();
                                if (position == i) {
                                    bean.setAnswer(editable.toString());
                                    filledAnswers.add(bean);
                                } else {
                                    bean.setAnswer("");
                                    filledAnswers.add(bean);
                                }
                            }
                            if (listener != null) {
                                listener.onFillChanged(filledAnswers);
                            }
                        }
                    } else {  // 如果EditText不为空
                        if (fillData.size() != 0) { // 有选项回填
                            List<ExamAnswerOptionsBean> filledAnswers = new ArrayList<>();
                            // The listener gets the list returned by FileUtils.deepCopy with the
                            // edit applied. fillData's own bean at this position is updated
                            // separately below, and only when a listener is set.
                            filledAnswers = FileUtils.deepCopy(fillData);
                            filledAnswers.get(position).setAnswer(editable.toString());
                            if (listener != null) {
                                fillData.get(position).setAnswer(editable.toString());
                                listener.onFillChanged(filledAnswers);
                            }
                        } else { // 没有选项回填
                            List<ExamAnswerOptionsBean> filledAnswers = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                ExamAnswerOptionsBean bean = new ExamAnswerOptionsBean();
                                if (position == i) {
                                    bean.setAnswer(editable.toString());
                                    filledAnswers.add(bean);
                                } else {
                                    bean.setAnswer("");
                                    filledAnswers.add(bean);
                                }
                            }
                            if (listener != null) {
                                listener.onFillChanged(filledAnswers);
                            }
                        }
                    }
                }

            }
        };
        contentEdt.addTextChangedListener(watcher);
        // The watcher is kept as a tag so the next bind of this view can remove it.
        contentEdt.setTag(R.id.content_edt, watcher);

        // Same scrolling hand-off as the text answer: the parent stops intercepting during MOVE
        // and resumes on UP or CANCEL.
        contentEdt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        return viewHolder.getRootView();
    }

    /**
     * 填空题选项item点击事件
     */
    public interface OnClickListener {
        /**
         * Receives the full list of blank answers after an edit.
         */
        void onFillChanged(List<ExamAnswerOptionsBean> data); // 选项
    }


    // 回调，用于接口参数传递
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    // 设置已有答案
    public void setAnswers(List<ExamAnswerOptionsBean> answers) {
        // Triggers a redraw so the rows prefill from the new answers.
        this.answers = answers;
        this.notifyDataSetChanged();
    }

    // 设置填空题数据
    public void setFillData(List<ExamAnswerOptionsBean> fillData) {
        this.fillData = fillData;
        // Triggers a redraw, and later edits will use these beans as their base.
        this.notifyDataSetChanged();
    }
}
