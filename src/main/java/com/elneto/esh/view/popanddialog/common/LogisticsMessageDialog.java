/*
 * Bottom-sheet dialog for writing a logistics message of up to 30 characters. It shows an EditText
 * with a live n/30 counter and a horizontal two-row list of phrases from LogisticsMessageAdapter.
 * Tapping a phrase appends it to the text when the total stays within 30. Submit hands non-empty
 * text to SetOnSubmitListener.setData and closes. The message field mirrors the EditText through a
 * TextWatcher and is the base that phrases are appended to. onCreate binds the views before
 * loadData asks the adapter for phrases.
 */
package com.elneto.esh.view.popanddialog.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.LogisticsMessageAdapter;
import com.elneto.esh.utils.CommonUtil;

/**
 * 物流交件留言弹框
 */
public class LogisticsMessageDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View contentView;
    private EditText inputEdit;
    private ImageView clearButton;
    private TextView countText;
    private TextView submitText;
    private RecyclerView recyclerView;
    private LogisticsMessageAdapter adapter;

    private SetOnSubmitListener submitListener;
    /**
     * Kept equal to the EditText's text by the TextWatcher, so appends start from what is
     * currently typed.
     */
    private String message = "";

    public LogisticsMessageDialog(Context context) {
        this(context, 0);
    }

    public LogisticsMessageDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing the text also fires the TextWatcher, which resets message to an empty
            // string.
            case R.id.iv_clear:
                inputEdit.setText("");
                countText.setText("0/30");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // Submit reads the EditText directly: empty text only shows a toast, otherwise
                // setData receives it and the dialog closes; submitListener must be set by then.
                String content = inputEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    CommonUtil.showToastText(LogisticsMessageDialog.this.context, "请输入留言");
                } else {
                    submitListener.setData(content);
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_logistics_message, null);
        setContentView(contentView);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.AnimBottom;

        bindViews();
        // Phrases are requested only after bindViews has created the adapter and attached it to
        // the RecyclerView.
        loadData();
    }

    private void bindViews() {
        inputEdit = (EditText) contentView.findViewById(R.id.et_message);
        countText = (TextView) contentView.findViewById(R.id.tv_word_count);
        submitText = (TextView) contentView.findViewById(R.id.tv_submit);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_messageList);
        clearButton = (ImageView) contentView.findViewById(R.id.iv_clear);

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                message = inputEdit.getText().toString();
                // e.g. twelve characters show 12/30.
                countText.setText(message.length() + "/30");
            }
        });
        submitText.setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        adapter = new LogisticsMessageAdapter(this.context);
        final StaggeredGridLayoutManager layoutManager;
        // Two spans laid out horizontally: phrases fill two rows and the list scrolls sideways.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        // Drops the cached span assignments and requests a layout on every scroll-state change.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this.context, 5));
        //禁止动画，防止闪烁
        recyclerView.setItemAnimator(null);
        // Must precede recyclerView.setAdapter, because RecyclerView.Adapter refuses to change its
        // stable-id mode once observers are registered.
        adapter.setHasStableIds(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The array length matches the span count of 2. When scrolling stops and either
                // span reports 1, invalidateSpanAssignments() is called.
                int[] pos = new int[2];
                layoutManager.findFirstVisibleItemPositions(pos);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (pos[0] == 1 || pos[1] == 1))
                    layoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setTextClickListener(new LogisticsMessageAdapter.SetOnTextClickListener() {
            @Override
            public void onTextClick(String text) {
                // The limit is 30 characters: with 25 typed, a 6-character phrase is refused with
                // a toast, while a 5-character one brings the text to exactly 30.
                if (message.length() + text.length() > 30) {
                    CommonUtil.showToastText(LogisticsMessageDialog.this.context, "输入最多30字");
                    return;
                }
                message = message + text;
                // setText also runs the TextWatcher; the cursor is then moved to the end so typing
                // continues after the phrase.
                inputEdit.setText(message);
                inputEdit.setSelection(message.length());
                countText.setText(message.length() + "/30");
            }
        });
        clearButton.setOnClickListener(this);
    }

    private void loadData() {
        adapter.refreshMessages();
    }

    public void setSubmitListener(SetOnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * setData receives the non-empty text on submit.
     */
    public interface SetOnSubmitListener {
        void setData(String content);
    }
}
