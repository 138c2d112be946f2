/*
 * Runs a search bar whose single operation label switches between search and cancel as the user
 * types in a SimpleSearchView. Typing non-empty text enters search mode and changes the label to
 * 搜索. The search view's delete callback leaves search mode and changes the label to 取消, or sets
 * the label to 搜索 when the view was not in search mode. Tapping the label in search mode only
 * shows a toast; outside search mode it also calls the cancel listener if one is set.
 */
package com.elneto.esh.fragment.application.office.approval;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.view.searchview.SimpleSearchView;

/**
 * 搜索审批Fragment
 */

public class SearchApprovalFragment extends BaseFragment {
    SimpleSearchView simpleSearchViewApproval;
    TextView tvApprovalOperation;
    LinearLayout rlSearchTitle;
    private View rootView;
    /**
     * Starts false. Typing a query sets it to true; onDelete sets it back to false.
     */
    private boolean isSearchMode;//是否处于搜索状态
    /**
     * Notified when the label is tapped outside search mode; the call is skipped while this is
     * null.
     */
    private OnCancalSearchClickListener cancelListener;

    public interface OnCancalSearchClickListener {
        void onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused, so recreating the fragment's view neither inflates nor
        // binds again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_approval, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_approvalOperation:
                // In search mode a tap only shows a toast; the cancel listener is reached only
                // when the view is not searching.
                if (isSearchMode) {
                    Toast.makeText(getActivity(), "搜索", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "取消", Toast.LENGTH_SHORT).show();
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        simpleSearchViewApproval.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                Toast.makeText(getActivity(), "删除操作", Toast.LENGTH_SHORT).show();
                // Deleting while searching ends search mode and offers cancel. Outside search mode
                // the label reads 搜索 but isSearchMode stays false, so a tap still cancels.
                if (isSearchMode) {
                    isSearchMode = false;
                    tvApprovalOperation.setText("取消");
                } else {
                    tvApprovalOperation.setText("搜索");
                }
            }
        });
        simpleSearchViewApproval.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only non-empty text changes the mode; text cleared by typing does not leave
                // search mode, which only onDelete does.
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().length() > 0) {
                    if (!isSearchMode) {
                        isSearchMode = true;
                        tvApprovalOperation.setText("搜索");
                    }
                }
            }
        });
    }
}
