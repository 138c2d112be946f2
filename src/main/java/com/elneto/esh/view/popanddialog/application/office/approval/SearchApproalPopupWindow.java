/*
 * Shows a full-width popup for searching approvals: a search field, a button that toggles between
 * search and cancel, and a RecyclerView of results. A TextWatcher on the field sets the searching
 * flag and the button label. The button in search mode and a submit from the field both hand the
 * query to the registered OnSearchClickListener; in cancel mode the button dismisses the popup and
 * empties the results. Results arrive through setApprovalInfos, and tapping one opens
 * ApprotalDetailedInfoActivity with that item's title and id.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.activity.application.office.approval.ApprotalDetailedInfoActivity;
import com.elneto.esh.adapter.application.office.approval.SearchApprovalAdapter;
import com.elneto.esh.domain.application.office.approval.ApprovalInfo;
import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchApproalPopupWindow extends PopupWindow {
    SimpleSearchView simpleSearchViewApproval;
    TextView tvApprovalOperation;
    LinearLayout rlSearchTitle;
    ListView listSearchApproal;
    RecyclerView recycleSearchApproal;
    private SearchApprovalAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Context context;
    private OnSearchClickListener searchClickListener;
    private boolean searching;//是否在搜索的标志
    /**
     * This list instance is given to the adapter, so it is only cleared and refilled, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<ApprovalInfo> approvalInfos = new ArrayList<>();

    public SearchApproalPopupWindow(Context context) {
        this(context, null);
    }

    public SearchApproalPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SearchApproalPopupWindow(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // A focusable PopupWindow can receive key input, which the search field needs for typing.
        setFocusable(true);

        setOutsideTouchable(false);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Inflated with a null parent because the PopupWindow, not a view hierarchy, hosts this
        // content.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_search_approal, null);

        setContentView(contentView);

        // Binding must come before the RecyclerView setup below and before initSearchView, both of
        // which use the bound fields.
        ButterKnife.bind(this, contentView);

        layoutManager = new LinearLayoutManager(context);

        recycleSearchApproal.setLayoutManager(layoutManager);

        adapter = new SearchApprovalAdapter(context, approvalInfos);

        recycleSearchApproal.setAdapter(adapter);

        initSearchView();
    }

    /**
     * Called through the binder's click listener. When searching is set, the current query text
     * goes to the listener. Otherwise, if the popup is showing, it is dismissed and the results
     * are emptied, so the next opening starts blank.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_approvalOperation) {
            if (searching) {
                if (searchClickListener != null) {
                    searchClickListener.onSearch(simpleSearchViewApproval.getQueryText());
                }
            } else {
                if (isShowing()) {
                    dismiss();
                    if (adapter != null) {
                        approvalInfos.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.searchClickListener = listener;
    }

    public interface OnSearchClickListener {
        void onSearch(String queryText);
    }

    public void setApprovalInfos(List<ApprovalInfo> approvalInfos) {
        this.approvalInfos.clear();
        this.approvalInfos.addAll(approvalInfos);
        adapter.notifyDataSetChanged();
        adapter.setSearchEmpty(true);
        // The click listener is set again on every call. It reads the shared list at tap time, so
        // position indexes the current results.
        adapter.setOnItemClickListener(new SearchApprovalAdapter.OnMyApprovalItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳转到申请详情界面
                Intent intent = new Intent(context, ApprotalDetailedInfoActivity.class);
                intent.putExtra("title", SearchApproalPopupWindow.this.approvalInfos.get(position).getTemplateName());
                intent.putExtra("id", SearchApproalPopupWindow.this.approvalInfos.get(position).getID());
                context.startActivity(intent);
            }
        });
    }


    private void initSearchView() {
        /** 搜索框提交事件 */
        simpleSearchViewApproval.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit from the keyboard also forwards the query, whether or not searching is
                // set.
                if (searchClickListener != null) {
                    searchClickListener.onSearch(query);
                }
                return false;
            }
        });

        //根据输入内容切换搜索/取消按钮
        simpleSearchViewApproval.getEdit_searchInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (!TextUtils.isEmpty(content)) {
                    searching = true;
                    tvApprovalOperation.setText("搜索");
                } else {
                    tvApprovalOperation.setText("取消");
                    adapter.setSearchEmpty(false);
                    adapter.notifyDataSetChanged();
                    searching = false;
                }
            }
        });
    }
}
