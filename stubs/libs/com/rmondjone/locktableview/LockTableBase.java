// Part of the stand-in for LockTableView (com.rmondjone.locktableview): what LockTableView and
// LockTableNewView share. show() puts into the content view a table whose first row is the head
// (its own colours, clickable) and whose other rows are in an XRecyclerView; the columns scroll
// sideways together, each as wide as its widest text within the min and max widths (or the width
// set for it). Cells are the rows' values as text (nulls as the nullable string).
package com.rmondjone.locktableview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public abstract class LockTableBase<S extends LockTableBase<S, C>, C> {

    public interface OnTableViewListener {
        void onTableViewScrollChange(int x, int y);
    }

    public interface OnTableViewRangeListener {
        void onLeft(HorizontalScrollView view);

        void onRight(HorizontalScrollView view);
    }

    public interface OnItemClickListenter {
        void onItemClick(View item, int position);
    }

    public interface OnItemLongClickListenter {
        void onItemLongClick(View item, int position);
    }

    public interface OnItemHeaderClickListenter {
        void onItemHeaderClick(View view, int position);
    }

    protected final Context mContext;
    protected final ViewGroup mContentView;
    protected ArrayList<ArrayList<C>> mTableDatas;
    private boolean lockFristColumn = true;
    private boolean lockFristRow = true;
    private int maxColumnWidth = 100;
    private int minColumnWidth = 70;
    private int minRowHeight = 20;
    private int maxRowHeight = 60;
    private final SparseIntArray columnWidths = new SparseIntArray();
    private int textViewSize = 16;
    private int fristRowBackGroudColor = android.R.color.darker_gray;
    private int tableHeadTextColor = android.R.color.black;
    private int tableContentTextColor = android.R.color.black;
    private int cellPadding = 5;
    private String nullableString = "N/A";
    private int onItemSeletor = android.R.color.darker_gray;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private OnTableViewListener tableViewListener;
    private OnTableViewRangeListener tableViewRangeListener;
    private OnItemClickListenter itemClickListenter;
    private OnItemLongClickListenter itemLongClickListenter;
    private OnItemHeaderClickListenter headerClickListenter;
    private XRecyclerView tableScrollView;
    private LinearLayout headRow;
    private int[] widths = new int[0];

    protected LockTableBase(Context context, ViewGroup contentView, ArrayList<ArrayList<C>> tableDatas) {
        mContext = context;
        mContentView = contentView;
        mTableDatas = tableDatas == null ? new ArrayList<ArrayList<C>>() : tableDatas;
    }

    @SuppressWarnings("unchecked")
    private S self() {
        return (S) this;
    }

    /**
     * Only shifts header click positions by one here; the first column still scrolls sideways with
     * the others, whereas LockTableView pins a locked first column.
     */
    public S setLockFristColumn(boolean lock) {
        lockFristColumn = lock;
        return self();
    }

    public S setLockFristRow(boolean lock) {
        lockFristRow = lock;
        return self();
    }

    public S setMaxColumnWidth(int dp) {
        maxColumnWidth = dp;
        return self();
    }

    public S setMinColumnWidth(int dp) {
        minColumnWidth = dp;
        return self();
    }

    public S setColumnWidth(int column, int dp) {
        columnWidths.put(column, dp);
        return self();
    }

    public S setMinRowHeight(int dp) {
        minRowHeight = dp;
        return self();
    }

    public S setMaxRowHeight(int dp) {
        maxRowHeight = dp;
        return self();
    }

    public S setTextViewSize(int sp) {
        textViewSize = sp;
        return self();
    }

    public S setFristRowBackGroudColor(int colorRes) {
        fristRowBackGroudColor = colorRes;
        return self();
    }

    public S setTableHeadTextColor(int colorRes) {
        tableHeadTextColor = colorRes;
        return self();
    }

    public S setTableContentTextColor(int colorRes) {
        tableContentTextColor = colorRes;
        return self();
    }

    public S setCellPadding(int dp) {
        cellPadding = dp;
        return self();
    }

    public S setNullableString(String text) {
        nullableString = text;
        return self();
    }

    public S setOnItemSeletor(int colorRes) {
        onItemSeletor = colorRes;
        return self();
    }

    public S setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (tableScrollView != null) {
            tableScrollView.setPullRefreshEnabled(enabled);
        }
        return self();
    }

    public S setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (tableScrollView != null) {
            tableScrollView.setLoadingMoreEnabled(enabled);
        }
        return self();
    }

    public S setTableViewListener(OnTableViewListener listener) {
        tableViewListener = listener;
        return self();
    }

    public S setTableViewRangeListener(OnTableViewRangeListener listener) {
        tableViewRangeListener = listener;
        return self();
    }

    public S setOnItemClickListenter(OnItemClickListenter listener) {
        itemClickListenter = listener;
        return self();
    }

    public S setOnItemLongClickListenter(OnItemLongClickListenter listener) {
        itemLongClickListenter = listener;
        return self();
    }

    public S setOnItemHeaderClickListenter(OnItemHeaderClickListenter listener) {
        headerClickListenter = listener;
        return self();
    }

    public XRecyclerView getTableScrollView() {
        if (tableScrollView == null) {
            tableScrollView = new XRecyclerView(mContext);
        }
        return tableScrollView;
    }

    public ArrayList<ArrayList<C>> getTableDatas() {
        return mTableDatas;
    }

    /** Replaces the rows and shows them. */
    public void setTableDatas(ArrayList<ArrayList<C>> tableDatas) {
        mTableDatas = tableDatas == null ? new ArrayList<ArrayList<C>>() : tableDatas;
        refresh();
    }

    /** The listener of loading more or refreshing, told with the table's scroll view. */
    protected abstract XRecyclerView.LoadingListener loadingListener();

    private int dp(float value) {
        return DisplayUtil.dip2px(mContext, value);
    }

    private int color(int res) {
        try {
            return mContext.getResources().getColor(res, null);
        } catch (RuntimeException e) {
            return res;
        }
    }

    private String text(C cell) {
        return cell == null ? nullableString : String.valueOf(cell);
    }

    public void show() {
        mContentView.removeAllViews();
        HorizontalScrollView horizontal = new HorizontalScrollView(mContext);
        horizontal.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (tableViewListener != null) {
                tableViewListener.onTableViewScrollChange(x, y);
            }
            if (tableViewRangeListener != null) {
                if (x == 0) {
                    tableViewRangeListener.onLeft(horizontal);
                } else if (!horizontal.canScrollHorizontally(1)) {
                    tableViewRangeListener.onRight(horizontal);
                }
            }
        });
        LinearLayout table = new LinearLayout(mContext);
        table.setOrientation(LinearLayout.VERTICAL);
        headRow = new LinearLayout(mContext);
        headRow.setOrientation(LinearLayout.HORIZONTAL);
        headRow.setBackgroundColor(color(fristRowBackGroudColor));
        table.addView(headRow);
        XRecyclerView rows = getTableScrollView();
        rows.setPullRefreshEnabled(pullRefreshEnabled);
        rows.setLoadingMoreEnabled(loadingMoreEnabled);
        rows.setLoadingListener(loadingListener());
        rows.setAdapter(new RowAdapter());
        if (rows.getParent() != null) {
            ((ViewGroup) rows.getParent()).removeView(rows);
        }
        table.addView(rows, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        horizontal.addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentView.addView(horizontal, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refresh();
    }

    private void refresh() {
        computeWidths();
        if (headRow == null) {
            return;
        }
        headRow.removeAllViews();
        headRow.setVisibility(lockFristRow && !mTableDatas.isEmpty() ? View.VISIBLE : View.GONE);
        if (lockFristRow && !mTableDatas.isEmpty()) {
            ArrayList<C> head = mTableDatas.get(0);
            for (int c = 0; c < head.size(); c++) {
                TextView cell = cell(text(head.get(c)), c, color(tableHeadTextColor));
                final int position = c - (lockFristColumn ? 1 : 0);
                if (position >= 0) {
                    cell.setOnClickListener(v -> {
                        if (headerClickListenter != null) {
                            headerClickListenter.onItemHeaderClick(v, position);
                        }
                    });
                }
                headRow.addView(cell);
            }
        }
        RecyclerView.Adapter<?> adapter = tableScrollView == null ? null : tableScrollView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void computeWidths() {
        int columns = 0;
        for (ArrayList<C> row : mTableDatas) {
            columns = Math.max(columns, row.size());
        }
        widths = new int[columns];
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textViewSize,
                mContext.getResources().getDisplayMetrics()));
        for (int c = 0; c < columns; c++) {
            int set = columnWidths.get(c, -1);
            if (set > 0) {
                widths[c] = dp(set);
                continue;
            }
            float widest = 0;
            for (ArrayList<C> row : mTableDatas) {
                if (c < row.size()) {
                    widest = Math.max(widest, paint.measureText(text(row.get(c))));
                }
            }
            int w = (int) widest + 2 * dp(cellPadding);
            widths[c] = Math.max(dp(minColumnWidth), Math.min(dp(maxColumnWidth), w));
        }
    }

    private TextView cell(String text, int column, int textColor) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textViewSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(cellPadding), dp(cellPadding), dp(cellPadding), dp(cellPadding));
        view.setMinHeight(dp(minRowHeight));
        view.setMaxHeight(dp(maxRowHeight));
        view.setLayoutParams(new LinearLayout.LayoutParams(column < widths.length ? widths[column] : dp(minColumnWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int offset() {
            return lockFristRow && !mTableDatas.isEmpty() ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return Math.max(0, mTableDatas.size() - offset());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color(onItemSeletor)));
            background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            row.setBackground(background);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            row.removeAllViews();
            ArrayList<C> cells = mTableDatas.get(position + offset());
            for (int c = 0; c < widths.length; c++) {
                row.addView(cell(c < cells.size() ? text(cells.get(c)) : nullableString, c, color(tableContentTextColor)));
            }
            final int rowPosition = position;
            row.setOnClickListener(v -> {
                if (itemClickListenter != null) {
                    itemClickListenter.onItemClick(v, rowPosition);
                }
            });
            row.setOnLongClickListener(v -> {
                if (itemLongClickListenter != null) {
                    itemLongClickListenter.onItemLongClick(v, rowPosition);
                    return true;
                }
                return false;
            });
        }
    }
}
