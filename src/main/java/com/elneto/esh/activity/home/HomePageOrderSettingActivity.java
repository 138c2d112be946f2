/*
 * Lets the user choose which order fields appear, and in what order, then saves that choice to the
 * server. loadFieldSettings splits the fields by their show flag into a draggable RecyclerView of
 * shown fields and a list of hidden ones. Tapping a hidden field moves it to the shown list,
 * capped at four, and a row's delete icon moves a shown field back while keeping at least one. The
 * title bar's right text rebuilds allFields as shown then hidden and posts it through
 * saveFieldSettings. On success the activity closes, returning the shown list as its result unless
 * the table is WorkOrder.
 */
package com.elneto.esh.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.home.HomePageOrderSettingUnAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.home.HelperItemNewBean;
import com.elneto.esh.domain.home.HomePageOrderSettingBean;
import com.elneto.esh.domain.home.OrderFieldSettingsListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页设置工单
 */
public class HomePageOrderSettingActivity extends BaseAnnotationActivity {
    RecyclerView rv;
    ExpendListView list_view;
    TextView tv_has, tv_no;
    TitleLayout tl;

    /**
     * Built only on save: shown fields first, in their dragged order, then hidden ones; this is
     * the order that gets posted.
     */
    private List<OrderFieldSettingsListBean> allFields = new ArrayList<>();
    /**
     * Backing list of orderAdapter itself, since FieldAdapter keeps this same reference, so edits
     * here and in hideItem change what the RecyclerView shows.
     */
    private List<OrderFieldSettingsListBean> shownFields = new ArrayList<>();
    private List<OrderFieldSettingsListBean> hiddenFields = new ArrayList<>();
    private FieldAdapter<OrderFieldSettingsListBean> orderAdapter;
    private HomePageOrderSettingUnAdapter unAdapter;
    /**
     * Null until the first successful load, and saving is skipped while it is null; the saved body
     * reuses this object with its field list replaced.
     */
    private HomePageOrderSettingBean.ResultValueBean resultValue;
    private String tableName;
    private int viewType;
    private String viewId;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_ordersetting;
    }

    @Override
    public void addListneer() {
        // Needs unAdapter to exist already, which initView creates.
        unAdapter.setOnClickListener(new HomePageOrderSettingUnAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Caps the shown list at four fields; for example, with four shown, tapping a
                // hidden one only shows a toast and both lists stay unchanged.
                if (shownFields.size() == 4) {
                    showToast("最多打开四项");
                } else {
                    // The item is read before it is removed, because removal shifts the later
                    // hidden entries down by one.
                    shownFields.add(hiddenFields.get(position));
                    hiddenFields.remove(position);
                    orderAdapter.notifyDataSetChanged();
                    unAdapter.setData(hiddenFields);
                }
            }
        });
    }

    @Override
    public void initData() {
        viewType = getIntent().getIntExtra("viewType", 0);
        tableName = getIntent().getStringExtra("tableName");
        viewId = getIntent().getStringExtra("viewId");
        title = getIntent().getStringExtra("title");
        // For WorkOrder the two section headers get field-specific labels; for other tables their
        // existing text is left as it is.
        if ("WorkOrder".equals(tableName)) {
            tv_has.setText("已添加字段");
            tv_no.setText("未添加字段");
        }
        orderAdapter = new FieldAdapter<>(this, shownFields);
        rv.setAdapter(orderAdapter);
        // touchHelper is a field initializer, so it already exists here; attaching it enables
        // long-press drag reordering of shownFields.
        touchHelper.attachToRecyclerView(rv);
        loadFieldSettings();
    }

    @Override
    public void initView() {
        tl.setRight3Visible(false).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Nothing has loaded yet, so there is no settings object to post back.
                if (resultValue == null) {
                    return;
                }
                showLoadingDialog();
                //显示所有字段 集合
                allFields.clear();
                // Show flags are rewritten from list membership, so the moves made on this screen
                // decide what is saved.
                for (int i = 0; i < shownFields.size(); i++) {
                    shownFields.get(i).setIsShow(true);
                }
                allFields.addAll(shownFields);
                //不显示所有字段集合
                for (int i = 0; i < hiddenFields.size(); i++) {
                    hiddenFields.get(i).setIsShow(false);
                }
                allFields.addAll(hiddenFields);
                saveFieldSettings();
            }
        });
        // Vertical scrolling is turned off for the shown list; because this is a
        // LinearLayoutManager, getMovementFlags also limits drags to UP and DOWN.
        rv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        unAdapter = new HomePageOrderSettingUnAdapter(this);
        list_view.setAdapter(unAdapter);
    }

    /**
     * 加载字段列表
     */
    private void loadFieldSettings() {
        // The request carries the space id and user id from preferences, plus tableName, viewId
        // and viewType from the launching intent.
        HttpRequestUtils.httpGet(ConstantValue.getTableSettingUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&tableName=" + tableName + "&viewId=" + viewId + "&viewType=" + viewType, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the loading dialog is hidden and the shown list
                // redrawn either way.
                hideLoadingDialog();
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // A nonzero ResultCode leaves both lists and resultValue untouched.
                    if (resultCode == 0) {
                        shownFields.clear();
                        // 解析JSON字符串，获取字段列表
                        HomePageOrderSettingBean bean = new Gson().fromJson(result, HomePageOrderSettingBean.class);
                        resultValue = bean.getResultValue();
                        List<OrderFieldSettingsListBean> fields = resultValue.getFieldSettingsList();
                        // 根据字段的"IsShow"属性进行分类
                        for (int i = 0; i < fields.size(); i++) {
                            if (fields.get(i).isIsShow()) {
                                shownFields.add(fields.get(i));
                            } else {
                                hiddenFields.add(fields.get(i));
                            }
                        }
                        unAdapter.setData(hiddenFields);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 保存字段设置
     */
    private void saveFieldSettings() {
        // The title-bar handler fills allFields just before this call.
        resultValue.setFieldSettingsList(allFields);
        resultValue.setUserId(getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(ConstantValue.setTableSettingUrl, new Gson().toJson(resultValue), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A nonzero ResultCode keeps the screen open and shows the server's ErrorMsg.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("保存成功");
                        // WorkOrder closes with no result; other tables return the shown fields to
                        // the caller under the key list.
                        if ("WorkOrder".equals(tableName)) {
                            finish();
                        }else{
                            Intent intent = new Intent();
                            intent.putExtra("list", (Serializable) shownFields);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles long-press drags on the shown list only; the zero swipe flags disable swipes, which
     * is why onSwiped stays empty.
     */
    ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
            int fromPosition = srcViewHolder.getAdapterPosition();
            int toPosition = targetViewHolder.getAdapterPosition();
            // Moves the dragged item by adjacent swaps so the others shift by one; for example,
            // moving from 1 to 3 swaps (1,2) then (2,3), leaving the item at 3 and the former
            // items 2 and 3 at 1 and 2.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; ++i) {
                    Collections.swap(shownFields, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; --i) {
                    Collections.swap(shownFields, i, i - 1);
                }
            }
            // Only a move notice is sent here; full rebinding waits until the drag ends in
            // clearView.
            orderAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder srcViewHolder, int d) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlag = 0;
            // GridLayoutManager is a subclass of LinearLayoutManager, so the grid test must come
            // first to allow four directions.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(dragFlag, 0);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // When a drag starts, the row gets a transparent background and the device vibrates
            // for 70 ms.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            // Rebinding after a drop refreshes the position captured by each row's delete
            // listener; without it, a delete tap could hide the field that used to be in that row.
            orderAdapter.notifyDataSetChanged();
        }
    });

    /**
     * Adapter over shownFields whose rows show a field's name and a delete icon that moves the
     * field to the hidden list.
     */
    class FieldAdapter<T> extends RecyclerView.Adapter<FieldAdapter<T>.FieldViewHolder> {

        public List<OrderFieldSettingsListBean> items;
        private Context context;

        /**
         * Keeps at least one shown field; otherwise it moves the item at i to the end of
         * hiddenFields and removes it here.
         */
        public void hideItem(int i) {
            if (items.size() == 1) {
                showToast("至少打开一项");
            } else {
                hiddenFields.add(items.get(i));
                items.remove(i);
                notifyItemRemoved(i);
                // Rebinds the rows from i onward so their delete listeners pick up the shifted
                // positions.
                notifyItemRangeChanged(i, items.size());
                unAdapter.setData(hiddenFields);
            }
        }

        public FieldAdapter(Context context, List<T> items) {
            this.context = context;
            // Stores the caller's list without copying, so on this screen items and shownFields
            // are one list.
            this.items = (List<OrderFieldSettingsListBean>) items;
        }

        @Override
        public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FieldViewHolder(LayoutInflater.from(context).inflate(R.layout.item_homepage_order, null));
        }

        @Override
        public void onBindViewHolder(FieldViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // 绑定字段的名称和删除按钮
            holder.titleView.setText(items.get(position).getShowName());
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time, which is why moves and removals
                    // must be followed by rebinding.
                    hideItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class FieldViewHolder extends RecyclerView.ViewHolder {
            public View itemView;
            public TextView titleView;
            public ImageView deleteIcon;

            public FieldViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                titleView = itemView.findViewById(R.id.item_title);
                deleteIcon = itemView.findViewById(R.id.itemDelete);
            }
        }
    }


}
