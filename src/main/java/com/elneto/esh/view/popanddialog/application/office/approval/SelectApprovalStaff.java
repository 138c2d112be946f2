/*
 * A form view that shows a title, a subtitle and a four-column grid of approval staff, followed by
 * one add cell. The constructor reads the two text attributes; initView then inflates the layout,
 * binds the fields and attaches StaffAdapter. setStaffList replaces the contents of mStaffList,
 * which the adapter reads, and refreshes the grid. The adapter reports taps back by position
 * through OnAddStaffListener and OnDeleteStaffListener, but the view never changes mStaffList
 * itself, so callers must pass a new list through setStaffList.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.office.approval.ApprovalStaff;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.form.BaseView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class SelectApprovalStaff extends BaseView {
    /**
     * These are the view type codes used by the adapter; for an empty list getItemViewType returns
     * the literal 100, which equals addType.
     */
    private final int addType = 100;
    private final int staffType = 200;
    TextView tvTitleName;
    TextView tvSubheadTitle;
    RecyclerView recycleStaffList;

    private String title;//标题
    private String subTitle;//副标题

    private List<ApprovalStaff> mStaffList = new ArrayList<>();//人员数据集合
    private StaffAdapter adapter;
    private Context context;
    /**
     * Read only inside onBindViewHolder, so set it before setStaffList; cells that are already
     * bound keep their old arrow visibility.
     */
    private boolean showNextImg;//是否显示下一步（》）图标
    private boolean required;//是否必填

    private int viewId;

    public void setViewID(int viewId) {
        this.viewId = viewId;
    }

    public SelectApprovalStaff(Context context) {
        this(context, null);
    }

    public SelectApprovalStaff(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectApprovalStaff(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Indexes 0 and 1 are the first two attributes of the SelectApprovalStaff styleable.
        // getString returns null for an unset attribute, which leaves that text view empty. These
        // values must be read before initView, which copies them into the views.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectApprovalStaff, defStyleAttr, 0);
        title = typedArray.getString(0);
        subTitle = typedArray.getString(1);
        typedArray.recycle();

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_approval_staff, this, true);
        // ButterKnife fills tvTitleName, tvSubheadTitle and recycleStaffList here, so none of them
        // may be used before this call.
        ButterKnife.bind(this, view);

        // Four cells per row. Because canScrollVertically returns false, the layout manager never
        // scrolls the rows itself.
        recycleStaffList.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {//禁止RecyclerView滑动
                return false;
            }
        });
        adapter = new StaffAdapter();

        recycleStaffList.setAdapter(adapter);

        tvTitleName.setText(title);
        tvSubheadTitle.setText(subTitle);
    }


    /**
     * 设置第一个标题内容
     */
    public void setItemText(String itemTitle) {
        // Null or empty text is ignored, so the title from XML stays; these setters cannot clear
        // the text.
        if (!TextUtils.isEmpty(itemTitle))
            tvTitleName.setText(itemTitle);
    }

    public void setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle))
            tvSubheadTitle.setText(subTitle);
    }

    public void setShowNextImg(boolean showNextImg) {
        this.showNextImg = showNextImg;
    }

    @Override
    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Copies the elements into the view's own list, so later changes to the caller's list show
     * only after another call. staffList must not be null, because addAll would throw. For
     * example, 3 staff give 4 cells, with the add cell last.
     */
    public void setStaffList(List<ApprovalStaff> staffList) {
        mStaffList.clear();
        mStaffList.addAll(staffList);

        adapter.notifyDataSetChanged();
    }


    class StaffAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            // There is always one cell more than the number of staff, for the add cell, so an
            // empty list still shows that single add cell.
            if (mStaffList == null || mStaffList.size() == 0) {
                return 1;
            }

            return mStaffList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int count = getItemCount();
            LogUtils.log("SelectApprovalStaff", "getItemViewType-count:" + getItemCount());
            if (mStaffList == null || mStaffList.size() == 0) {
                return 100;
            }
            // The last index is count minus 1. With 3 staff count is 4, so position 3 is the add
            // cell and positions 0 to 2 are staff.
            count--;
            if (position == count) {
                return addType;
            } else {

                return staffType;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only the two codes produced by getItemViewType arrive here.
            if (viewType == addType) {
                return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_add, parent, false));
            } else if (viewType == staffType) {
                return new StaffViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_staff, parent, false));
            }

            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            // The staff branch uses position directly as the index into mStaffList, which works
            // because staff cells occupy positions 0 to size minus 1.
            int viewType = getItemViewType(position);

            if (viewType == addType) {
                ((AddViewHolder) viewHolder).itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAddStaffListener != null) {
                            // The add cell's position equals the current staff count, so with
                            // three staff the listener receives 3.
                            onAddStaffListener.onAddStaff(position);
                        }
                    }
                });
            } else if (viewType == staffType) {
                LogUtils.log("SelectApprovalStaff", "mStaffList-" + mStaffList.size());
                LogUtils.log("SelectApprovalStaff", "mStaffList-position:" + position);
                ((StaffViewHolder) viewHolder).tvStaffName.setText(mStaffList.get(position).getName());
                // A non-empty URL is loaded by Picasso, which shows default_head_image while
                // loading and on error; an empty or null URL skips Picasso and sets the default
                // image directly.
                if (!TextUtils.isEmpty(mStaffList.get(position).getHeadImg())) {
                    RequestCreator requestCreator = Picasso.with(context)
                            .load(mStaffList.get(position).getHeadImg());
                    requestCreator.error(R.drawable.default_head_image);
                    requestCreator.placeholder(R.drawable.default_head_image);
                    requestCreator.into(((StaffViewHolder) viewHolder).ivStaffImage);
                } else {
                    ((StaffViewHolder) viewHolder).ivStaffImage.setImageResource(R.drawable.default_head_image);
                }

                if (showNextImg) {
                    ((StaffViewHolder) viewHolder).ivNextStaff.setVisibility(VISIBLE);
                } else {
                    ((StaffViewHolder) viewHolder).ivNextStaff.setVisibility(GONE);
                }

                ((StaffViewHolder) viewHolder).flDeleteStaff.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDeleteStaffListener != null) {
                            // position is the index in mStaffList at the time the cell was bound.
                            onDeleteStaffListener.onDeleteStaff(position);
                        }
                    }
                });
            }
        }
    }

    protected class AddViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImageAdd;

        public AddViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    protected class StaffViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView ivStaffImage;
        TextView tvStaffName;
        FrameLayout flDeleteStaff;
        ImageView ivNextStaff;

        public StaffViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 添加人员事件监听
     */
    private OnAddStaffListener onAddStaffListener;

    /**
     * Called with the add cell's position, which equals the number of staff shown.
     */
    public interface OnAddStaffListener {
        void onAddStaff(int position);
    }

    public void setOnAddStaffListener(OnAddStaffListener onAddStaffListener) {
        this.onAddStaffListener = onAddStaffListener;
    }

    /**
     * 删除人员监听
     */
    private OnDeleteStaffListener onDeleteStaffListener;

    /**
     * Called with the mStaffList index of the staff cell whose delete area was tapped.
     */
    public interface OnDeleteStaffListener {
        void onDeleteStaff(int position);
    }

    public void setOnDeleteStaffListener(OnDeleteStaffListener onDeleteStaffListener) {
        this.onDeleteStaffListener = onDeleteStaffListener;
    }
}
