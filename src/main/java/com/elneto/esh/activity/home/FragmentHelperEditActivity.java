/*
 * Lets the user pick up to eight entries from a server-provided catalog of grouped items, reorder
 * them by drag, and save them back. initData fetches the current selection into selectedItems, and
 * only after that fetches the catalog into allGroups, marking every entry whose key is already
 * selected as checked. availableGroups is rebuilt from allGroups without the checked entries and
 * is shown in the expandable list. Clicking a child there appends it to selectedItems, and tapping
 * a selected tile removes it; both paths go through setItemCheckedAndRefresh to keep the checked
 * flags and the list in step. The title bar's right text posts selectedItems, in their displayed
 * order, together with the service space and user ids.
 */
package com.elneto.esh.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.HelperListEditAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.home.HelperItemNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHelperEditActivity extends BaseAnnotationActivity {

    /**
     * These four views are filled in by the generated ViewBinder from the layout, so they are
     * non-null only between bind and unbind.
     */
    ExpendListView grid_content;
    RecyclerView rv;
    LinearLayout ll;
    TitleLayout tl;

    private HelperListEditAdapter editAdapter;

    /**
     * Full catalog as returned by the server; each entry's checked flag records whether its key is
     * currently in selectedItems.
     */
    private List<HelperItemNewBean.ResultValueBean> allGroups = new ArrayList<>();
    /**
     * Derived from allGroups with checked entries removed. The grid shows this list, so the group
     * and child positions reported by a click index into it.
     */
    private List<HelperItemNewBean.ResultValueBean> availableGroups = new ArrayList<>();

    /**
     * Shared with selectedAdapter, which receives this same list instance, so changes made here
     * show up after a notify call. Its order is the order that gets saved.
     */
    private List<HelperItemNewBean.ResultValueBean.ValueBean> selectedItems = new ArrayList<>();
    private SelectedItemAdapter<HelperItemNewBean.ResultValueBean.ValueBean> selectedAdapter;


    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {

        selectedAdapter = new SelectedItemAdapter<>(this, selectedItems);
        rv.setAdapter(selectedAdapter);
        // Enables long-press drag reordering on the selected-items grid. This works only because
        // rv's layout manager was already set in initView.
        dragHelper.attachToRecyclerView(rv);
        // Starts the fetch chain; the catalog request is issued from inside this request's success
        // path.
        loadSelectedItems();
    }

    @Override
    public void initView() {
        // The right-hand title text saves the selection. The loading dialog shown here is hidden
        // in the save request's onFinished.
        tl.setBackVisible(false).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                showLoadingDialog();
                saveSelectedItems();
            }
        });

        // Four tiles per row. Vertical scrolling is turned off, so the grid never scrolls itself
        // and at most two rows of four appear for the eight-item cap.
        rv.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A ColorDrawable with color 0 is fully transparent, so pressed rows in the list get no
        // highlight.
        grid_content.setSelector(new ColorDrawable(0));

        editAdapter = new HelperListEditAdapter(mContext);
        editAdapter.setOnClickListener(new HelperListEditAdapter.OnClickListener() {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                // With eight items already selected, a further click only shows a toast. With
                // seven, the click adds an eighth.
                if (selectedItems.size() >= 8) {
                    showToast("最多添加8个");
                } else {
                    addItem(groupPosition, childPosition);
                }
            }
        });
        grid_content.setAdapter(editAdapter);
    }


    private void saveSelectedItems() {
        String url = ConstantValue.setCommonApplicationsUrl;
        // ApplicationList carries selectedItems in their current, possibly dragged, order; Gson
        // serializes the whole map as the JSON body.
        Map<String, Object> deliveryJson = new HashMap();
        deliveryJson.put("ApplicationList", selectedItems);
        deliveryJson.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        deliveryJson.put("UserID", getPreferences().getUserId());
        String param = new Gson().toJson(deliveryJson);
        HttpRequestUtils.httpPostJson(url, param, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jb = new JSONObject(result);
                    int resultCode = jb.getInt("ResultCode");
                    // A ResultCode of 0 means success and closes the screen; any other code shows
                    // the server's ErrorMsg and keeps the screen open.
                    if (resultCode == 0) {
                        showToast("保存成功");
                        finish();
                    } else {
                        showToast(jb.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

        });
    }

    // Marks already selected items as checked, then builds the list of items still available to add.
    private void markCheckedItems() {
        // Matches every catalog entry against every selected item by key. It only ever sets flags
        // to true; flags already set are left as they are.
        for (int g = 0; g < allGroups.size(); g++) {
            for (int c = 0; c < allGroups.get(g).getValue().size(); c++) {
                for (int p = 0; p < selectedItems.size(); p++) {
                    if (allGroups.get(g).getValue().get(c).getKey().equals(selectedItems.get(p).getKey())) {
                        allGroups.get(g).getValue().get(c).setChecked(true);
                    }
                }
            }
        }
        // Rebuilds availableGroups from the list returned by FileUtils.deepCopy(allGroups) and
        // then prunes checked entries from that result.
        availableGroups = FileUtils.deepCopy(allGroups);
        for (int g = 0; g < availableGroups.size(); g++) {
            for (int c = 0; c < availableGroups.get(g).getValue().size(); c++) {
                if (availableGroups.get(g).getValue().get(c).isChecked()) {
                    availableGroups.get(g).getValue().remove(c);
                    // Stepping back keeps the element that shifted into index c from being
                    // skipped: for children [A✓, B✓, C], removing A at 0 makes c -1, the loop
                    // brings it back to 0, B is removed there, and C is kept.
                    c--;
                }
            }
        }
    }


    /**
     * Sets the flag on every catalog entry whose key equals k, in every group, so a key listed
     * under two groups changes in both. k must be non-null because equals is called on it.
     */
    private void setItemChecked(String k, boolean checked) {
        for (int g = 0; g < allGroups.size(); g++) {
            for (int c = 0; c < allGroups.get(g).getValue().size(); c++) {
                if (k.equals(allGroups.get(g).getValue().get(c).getKey())) {
                    if (checked) {
                        allGroups.get(g).getValue().get(c).setChecked(true);
                    } else {
                        allGroups.get(g).getValue().get(c).setChecked(false);
                    }
                }
            }
        }
    }


    private void loadAvailableItems() {
        // The service-space id is appended straight after the constant, followed by the type=1 and
        // userId query parameters.
        String url = ConstantValue.getApplicationViewUrl + getPreferences().getServiceSpaceId() + "&type=1&userId="
                + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jb = new JSONObject(result);
                    int resultCode = jb.getInt("ResultCode");
                    if (resultCode == 0) {
                        // Both lists are cleared before repopulating, so a repeated load replaces
                        // entries instead of appending duplicates.
                        allGroups.clear();
                        availableGroups.clear();
                        Gson gson = new Gson();
                        List<HelperItemNewBean.ResultValueBean> helperItemBeens = gson.fromJson(result, HelperItemNewBean.class)
                                .getResultValue();
                        allGroups.addAll(helperItemBeens);
                        // Depends on selectedItems already being filled, which holds because
                        // loadSelectedItems calls this method only after adding the selection.
                        markCheckedItems();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The data is handed to the grid in onFinished rather than in onSuccess. After a
                // non-zero ResultCode the grid therefore receives whatever availableGroups held
                // before. editAdapter must exist by then, which initView ensures.
                editAdapter.setData(availableGroups);
            }

        });
    }

    private void addItem(int groupId, int childId) {
        // The entry comes from the displayed availableGroups at the clicked positions; its key is
        // then used to flag the matching entries in allGroups.
        selectedItems.add(availableGroups.get(groupId).getValue().get(childId));
        selectedAdapter.notifyDataSetChanged();
        // ll is visible only while nothing is selected, so the first addition hides it.
        ll.setVisibility(View.GONE);

        // The last element is the item just appended. Checking its key and rebuilding removes it
        // from the grid, so it cannot be picked twice through the grid.
        setItemCheckedAndRefresh(selectedItems.get(selectedItems.size() - 1).getKey(), true);
    }

    private void loadSelectedItems() {
        String url = ConstantValue.getCommonApplicationsUrl + getPreferences().getServiceSpaceId() + "&userId="
                + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jb = new JSONObject(result);
                    int resultCode = jb.getInt("ResultCode");
                    if (resultCode == 0) {
                        selectedItems.clear();
                        Gson gson = new Gson();
                        List<HelperItemNewBean.ResultValueBean> helperItemBeens = gson.fromJson(result, HelperItemNewBean.class)
                                .getResultValue();
                        // Only the first group of the response is read. If its value list is
                        // empty, ll is shown.
                        if (helperItemBeens.get(0).getValue().size() == 0) {
                            ll.setVisibility(View.VISIBLE);
                        } else {
                            ll.setVisibility(View.GONE);
                        }
                        selectedItems.addAll(helperItemBeens.get(0).getValue());
                        // The catalog is requested only after the selection is known, so that
                        // markCheckedItems compares against the complete selection.
                        loadAvailableItems();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Refreshes the tiles in onFinished, so the view is redrawn after every response,
                // whether or not it changed selectedItems.
                selectedAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Updates the flag for key k, rebuilds availableGroups the same way markCheckedItems does, and
     * pushes it to the grid. Example: removing a tile with key X clears X's flag, so X reappears
     * in the rebuilt grid.
     */
    private void setItemCheckedAndRefresh(String k, boolean checked) {
        setItemChecked(k, checked);
        availableGroups.clear();
        availableGroups = FileUtils.deepCopy(allGroups);
        for (int g = 0; g < availableGroups.size(); g++) {
            for (int c = 0; c < availableGroups.get(g).getValue().size(); c++) {
                if (availableGroups.get(g).getValue().get(c).isChecked()) {
                    availableGroups.get(g).getValue().remove(c);
                    c--;
                }
            }
        }
        editAdapter.setData(availableGroups);
    }


    // Reorders the selected items by long-press drag.
    ItemTouchHelper dragHelper = new ItemTouchHelper(
            new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    int dragFlags = 0;

                    // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested
                    // first. rv uses a grid, so tiles can be dragged in all four directions.
                    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    }

                    // Swipe flags are zero, so swiping never dismisses a tile and onSwiped is left
                    // empty.
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // The dragged item is carried step by step with adjacent swaps: moving from 1
                    // to 3 in [a,b,c,d] gives [a,c,b,d] and then [a,c,d,b].
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(selectedItems, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(selectedItems, i, i - 1);
                        }
                    }
                    // Only the move is announced here; a full rebind waits until the drop, in
                    // clearView.
                    selectedAdapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    // Any non-idle state, meaning the start of a drag here, clears the tile's
                    // background and gives a 70 ms vibration as feedback.
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        Vibrator vibrator = (Vibrator) FragmentHelperEditActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(70);
                    }
                    super.onSelectedChanged(viewHolder, actionState);
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    // A long press is what starts a drag; no separate drag handle is used.
                    return true;
                }


                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                    // A full rebind after the drop gives every tile's click listeners the position
                    // that tile now holds in selectedItems.
                    selectedAdapter.notifyDataSetChanged();
                }
            }
    );


    /**
     * Inner, non-static adapter, so it can call the activity's setItemCheckedAndRefresh and show
     * ll when the last item is removed.
     */
    class SelectedItemAdapter<T> extends RecyclerView.Adapter<SelectedItemAdapter<T>.ItemViewHolder> {
        public List<HelperItemNewBean.ResultValueBean.ValueBean> items;

        private Context context;


        public SelectedItemAdapter(Context context, List<T> items) {
            this.context = context;
            // Holds the very list passed in from initData, which is selectedItems, so removals
            // here also change the activity's selection.
            this.items = (List<HelperItemNewBean.ResultValueBean.ValueBean>) items;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder vh, @SuppressLint("RecyclerView") final int position) {

            // Each tile's caption is the item's value text; its icon is picked from the key below.
            vh.title.setText(items.get(position).getValue());

            // A key with no matching branch sets no image, so the ImageView keeps whatever image
            // it already had.
            if ("HasBulletin".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_notice);
            } else if ("HasKnowledge".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_img_know);
            } else if ("HasStatemented".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.report);
            } else if ("HasAccessory".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.components);
            } else if ("HasEvaluate".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.evaluation);
            } else if ("HasCustomer".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.customer);
            } else if ("HasProduct".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.product);
            } else if ("HasApproval".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.approve);
            } else if ("HasStaffLocation".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.staffs_en);
            } else if ("HasStaffTrack".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.track);
            } else if ("HasNetworkAllocation".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_net_transfer);
            } else if ("HasAccessoryStock".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_accessory_stock);
            } else if ("HasNetWorkStock".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_net_stock);
            } else if ("HasStaffStock".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_staff_stock);
            } else if ("HasCustomerProject".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_customer_project);
            } else if ("HasCustomerContract".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_customer_contract);
            } else if ("HasCustomerReceivablesPlan".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.customer_receivables_plan);
            } else if ("HasCustomerServicePlan".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.customer_service_plan);
            } else if ("HasCustomerServiceReminder".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.customer_service_reminder);
            } else if ("HasEnterStock".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.enter_stock);
            } else if ("HasExportStock".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.export_stock);
            } else if ("HasAllocateStockOrder".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.allocate_order);
            } else if ("HasAuditStockOrder".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.check);
            } else if ("HasCustomerContact".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_customer_contact);
            } else if ("HasStaffUseSummary".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.staff_use_summary);
            } else if ("HasStatementCharge".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.statement_charge);
            } else if ("HasStatementChargeOrder".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statement_charge_order);
            } else if ("HasStatementNetwork".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statement_network);
            } else if ("HasStatementNetworkOrder".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statement_network_order);
            } else if ("HasStatementStaff".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statement_staff);
            } else if ("HasStatementStaffOrder".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statement_staff_order);
            } else if ("HasStatisticAccept".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statisic_accept);
            } else if ("HasStatisticProcess".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statistic_process);
            } else if ("HasStatisticTimeless".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statistic_timeliness);
            } else if ("HasStatisticEvalution".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statisic_evaluation);
            } else if ("HasStatisticFault".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statistic_fault);
            } else if ("HasWorkOrderStatistic".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_work_order_statistical);
            } else if ("HasPerformanceStatistic".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_performance_statistics);
            } else if ("HasAccessoryStatistic".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_accessory_statistics);
            } else if ("HasStatementStatistic".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statement_statistic);
            } else if ("HasCustomerStatistic".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_customer_statistic);
            } else if ("HasProductStatistic".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_product_statistic);
            } else if ("HasStaffStatistic".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_statisic);
            } else if ("HasNetWorkStatistic".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_net_statisform);
            } else if ("HasServiceNetwork".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_service_net);
            } else if ("HasServiceSpace".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_service_space);
            } else if ("HasRoleManage".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_role_manage);
            } else if ("HasPersonManage".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_person_manage);
            } else if ("HasNetworkAddress".equals(items.get(position).getKey())) {
                vh.icon.setImageResource(R.mipmap.icon_network_address);
            }

            vh.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the remove button and a tap on the tile remove the item. The position
                    // is the one captured when this row was last bound.
                    removeItem(position);

                }
            });

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeItem(position);
                }
            });
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the layout's root params are not resolved against the
            // RecyclerView.
            return new ItemViewHolder(
                    LayoutInflater.from(context).inflate(
                            R.layout.selected_item_list, null)
            );
        }

        public void removeItem(int position) {
            // Clears the flag while the item is still in the list, because its key is read through
            // items.get(position) before the removal.
            setItemCheckedAndRefresh(items.get(position).getKey(), false);
            items.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows from position onward so their listeners capture the shifted
            // indexes: removing index 1 of four moves the old 2 and 3 to 1 and 2.
            notifyItemRangeChanged(position, items.size());
            // Emptying the list shows ll again, the counterpart of addItem hiding it.
            if (items.size() == 0) {
                ll.setVisibility(View.VISIBLE);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            /**
             * This field is set to the same view the base ViewHolder receives, so both names refer
             * to one object.
             */
            public View itemView;
            public TextView title;
            public ImageView icon;
            public ImageView removeButton;

            public ItemViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                title = (TextView) itemView.findViewById(R.id.title);
                icon = (ImageView) itemView.findViewById(R.id.icon);
                removeButton = (ImageView) itemView.findViewById(R.id.remove_button);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_helper_edit;
    }
}
