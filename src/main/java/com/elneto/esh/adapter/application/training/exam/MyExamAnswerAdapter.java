/*
 * Renders one exam question per row: the question type and score, the numbered stem, any stem
 * images, and one of four answer widgets chosen by getType(). Every answer change is written back
 * into that row's SubjectsBean through setAnswerData. It is then forwarded to the OnClickListener
 * given to setListener. The choice and fill-in widgets are nested adapters built fresh on each
 * bind, and their own callbacks feed back into this one. The listener is called without a null
 * check, so setListener must run before the user can answer.
 */
package com.elneto.esh.adapter.application.training.exam;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.common.BaseGridImageAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.training.exam.ExamAnswerOptionsBean;
import com.elneto.esh.domain.application.training.exam.MyExamDetailBean;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:考试答案-适配器
 */
public class MyExamAnswerAdapter extends BaseCommonAdapter<MyExamDetailBean.ResultValueBean.SubjectsBean> {

    /**
     * Overwritten on every getView, so it only ever holds the image adapter of the last row bound.
     */
    private BaseGridImageAdapter gridAdapter;
    private OnClickListener listener; // 点击事件


    public MyExamAnswerAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.layout_myexam_answer_item, position);
        TextView subjectName_tv = (TextView) viewHolder.findView(R.id.subjectname_tv); // 题型及分值
        TextView caption_tv = (TextView) viewHolder.findView(R.id.caption_tv); // 题干
        MyGridView imageList = (MyGridView) viewHolder.findView(R.id.image_gv); // 题干图片
        final EditText answer_edt = (EditText) viewHolder.findView(R.id.answer_edt); // 文本作答
        final ExpendListView singleList = (ExpendListView) viewHolder.findView(R.id.single_lv); // 单选
        final ListView multiList = (ExpendListView) viewHolder.findView(R.id.multi_lv); // 多选
        final ExpendListView fillList = (ExpendListView) viewHolder.findView(R.id.fill_lv); // 填空

        // The score is cast to int, so a score of 2.5 shows as "（2分）".
        subjectName_tv.setText(list.get(position).getTypeName() + "（" + (int) list.get(position).getExamPaperSubjectScore() + "分）"); // 题型及分值
        // Joins the subject number and caption, for example "3、" followed by the caption.
        caption_tv.setText(list.get(position).getSubjectNumber() + "、" + list.get(position).getCaption()); // 题干

        // 题干图片
        if (list.get(position).getAnswerOptionsData().getCaptionImages().size() != 0) {
            imageList.setVisibility(View.VISIBLE);
        } else {
            imageList.setVisibility(View.GONE);
        }

        gridAdapter = new BaseGridImageAdapter(list.get(position).getAnswerOptionsData().getCaptionImages(), context);
        gridAdapter.setDeleteVisible(false);
        imageList.setAdapter(gridAdapter);

        imageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The cast needs getCaptionImages() to return an ArrayList. The list and the
                // tapped index i let the detail screen open on the image that was touched.
                ArrayList<String> captionImages = (ArrayList<String>) list.get(position).getAnswerOptionsData().getCaptionImages();

                Intent intent = new Intent(context, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", captionImages);
                intent.putExtra("Position", i);
                context.startActivity(intent);
            }
        });

        // Each branch shows its own answer widget and hides the other three, because a recycled
        // row may still show the widget from another question type.
        if (list.get(position).getType() == 5) { // 文本作答题
            answer_edt.setVisibility(View.VISIBLE);
            singleList.setVisibility(View.GONE);
            fillList.setVisibility(View.GONE);
            multiList.setVisibility(View.GONE);
            // The watcher from the previous bind is stored as a tag under R.id.answer_edt. It must
            // be removed before setText, or the old watcher would fire for this setText and write
            // this question's text into the question the recycled row showed before.
            TextWatcher oldWatcher = (TextWatcher) answer_edt.getTag(R.id.answer_edt);
            if (oldWatcher != null) {
                answer_edt.removeTextChangedListener(oldWatcher);
            }
            // Only the first answer entry is shown, and the text box holds a single answer.
            if (list.get(position).getAnswerData().size() != 0) {
                answer_edt.setText(list.get(position).getAnswerData().get(0).getAnswer());
            } else {
                answer_edt.setText("");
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
                    // Each edit replaces the whole answer list with a single bean. Clearing the
                    // box stores a bean whose answer is "" rather than an empty list, so the entry
                    // at index 0 is always present.
                    if (editable == null || editable.length() == 0) {
                        ExamAnswerOptionsBean bean = new ExamAnswerOptionsBean();
                        bean.setAnswer("");
                        List<ExamAnswerOptionsBean> answerData = new ArrayList<>();
                        answerData.add(bean);
                        list.get(position).setAnswerData(answerData);
                        listener.onAnswerChanged(position, answerData);
                    } else {
                        ExamAnswerOptionsBean bean = new ExamAnswerOptionsBean();
                        bean.setAnswer(editable.toString());
                        List<ExamAnswerOptionsBean> answerData = new ArrayList<>();
                        answerData.add(bean);
                        list.get(position).setAnswerData(answerData);
                        listener.onAnswerChanged(position, answerData);
                    }

                }
            };
            answer_edt.addTextChangedListener(watcher);
            // The watcher is saved as a tag so the next bind of this recycled view can detach it.
            answer_edt.setTag(R.id.answer_edt, watcher);

            // While a finger moves on the EditText, the parent is asked not to intercept, so the
            // text box can scroll its own content inside the scrolling list. UP and CANCEL hand
            // interception back. Returning false lets the EditText still handle the touch itself.
            answer_edt.setOnTouchListener(new View.OnTouchListener() {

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

        } else if (list.get(position).getType() == 4) { // 多项填空题
            fillList.setVisibility(View.VISIBLE);
            answer_edt.setVisibility(View.GONE);
            singleList.setVisibility(View.GONE);
            multiList.setVisibility(View.GONE);
            // The fill adapter's getView reads both setAnswers and setFillData. Both must be set,
            // and not null, before its rows are drawn. Each setter calls notifyDataSetChanged.
            final MyExamAnswerFillAdapter adapter = new MyExamAnswerFillAdapter(context);
            fillList.setAdapter(adapter);
            adapter.setData(list.get(position).getAnswerOptionsData().getOptions());
            adapter.setAnswers(list.get(position).getAnswerData());
            adapter.setFillData(list.get(position).getFillData());

            adapter.setListener(new MyExamAnswerFillAdapter.OnClickListener() { // 填空题选项回调，回传给适配器
                @Override
                public void onFillChanged(List<ExamAnswerOptionsBean> data) {
                    // The data argument is ignored. Answers are rebuilt from the content_edt of
                    // every row currently attached to fillList, with sort set to the child index
                    // plus one. For example, children holding "a", "" and "c" give sorts 1, 2 and
                    // 3 with those answers.
                    List<ExamAnswerOptionsBean> answerData = new ArrayList<>();
                    answerData.clear();
                    for (int i = 0; i < fillList.getChildCount(); i++) {
                        View view = fillList.getChildAt(i);
                        EditText editText = (EditText) view.findViewById(R.id.content_edt);
                        if (editText != null) {
                            Integer integer = (Integer) editText.getTag();
                            String answer = editText.getText().toString();

                            ExamAnswerOptionsBean bean = new ExamAnswerOptionsBean();
                            bean.setAnswer(answer);
                            bean.setSort(i + 1);
                            answerData.add(bean);
                        }
                    }
                    // The rebuilt list replaces the stored answers and is forwarded as a text
                    // change, not as an option selection.
                    list.get(position).setAnswerData(answerData);
                    listener.onAnswerChanged(position, answerData);
                }
            });

        } else if (list.get(position).getType() == 1 || list.get(position).getType() == 3) { // 单选题
            // Types 1 and 3 share the single-choice adapter, so only one option can be checked.
            singleList.setVisibility(View.VISIBLE);
            answer_edt.setVisibility(View.GONE);
            fillList.setVisibility(View.GONE);
            multiList.setVisibility(View.GONE);
            final MyExamAnswerSelectAdapter adapter = new MyExamAnswerSelectAdapter(context);
            singleList.setAdapter(adapter);
            adapter.setData(list.get(position).getAnswerOptionsData().getOptions());
            adapter.setListener(new MyExamAnswerSelectAdapter.OnClickListener() { // 单选题选项回调，回传给适配器
                @Override
                public void onAnswerSelected(int option, List<ExamAnswerOptionsBean> data) {
                    // data is the single-choice adapter's own selectedAnswers list, which that
                    // adapter clears and refills on its next click. The stored answer list
                    // therefore changes with later clicks.
                    list.get(position).setAnswerData(data);
                    listener.onOptionSelected(position, option, data);

                    // Asks each attached option's radio button for focus, one after another.
                    for (int i = 0; i < singleList.getChildCount(); i++) {
                        View view = singleList.getChildAt(i);
                        RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_btn);
                        if (radioButton != null) {
                            radioButton.requestFocus();
                            radioButton.setFocusable(true);
                        }
                    }
                }
            });

        } else { // 多选题
            // Any type not matched above, such as 2, falls through to the multiple-choice list.
            multiList.setVisibility(View.VISIBLE);
            answer_edt.setVisibility(View.GONE);
            singleList.setVisibility(View.GONE);
            fillList.setVisibility(View.GONE);
            final MyExamAnswerSelectMoreAdapter adapter = new MyExamAnswerSelectMoreAdapter(context);
            multiList.setAdapter(adapter);
            adapter.setData(list.get(position).getAnswerOptionsData().getOptions());
            adapter.setListener(new MyExamAnswerSelectMoreAdapter.OnClickListener() { // 多选题选项回调，回传给适配器
                @Override
                public void onAnswerSelected(int option, List<ExamAnswerOptionsBean> data) {
                    // data is the multi-choice adapter's reused selectedAnswers list, which it
                    // rebuilds on every click, so the stored answer data follows later clicks too.
                    list.get(position).setAnswerData(data);
                    listener.onOptionSelected(position, option, data);
                }
            });
        }
        return viewHolder.getRootView();
    }

    /**
     * 题目作答回调
     */
    public interface OnClickListener {
        /**
         * position is the question row, option is the clicked option index, and data is the full
         * selection for that question.
         */
        void onOptionSelected(int position, int option, List<ExamAnswerOptionsBean> data);

        /**
         * Fired for text and fill-in answers with the complete new answer list for the question at
         * position.
         */
        void onAnswerChanged(int position, List<ExamAnswerOptionsBean> data);
    }

    // 回调，用于接口参数传递
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

}
