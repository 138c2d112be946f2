/*
 * Shows a full-screen category picker that walks a server-side category tree one level at a time.
 * Each level is fetched by parent ID into a list shared with the list adapter, and a horizontal
 * breadcrumb row records the path taken, ending in a placeholder entry. Tapping a row toggles a
 * single selection, tapping a row's next control descends a level, and tapping a breadcrumb climbs
 * back. setCheckedId must run before any drilling, since it seeds the placeholder that new crumbs
 * are inserted before. The OK button passes the chosen ID and name, or an empty ID and a default
 * title, to the listener.
 */
package com.elneto.esh.view.popanddialog.application.datareport.productreport;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.AccessoryRecycleAdapter;
import com.elneto.esh.adapter.common.CatrgorySelectAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.ShaiXuanCategoryListBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class DataReportSelectCategoryPopWindow extends PopupWindow implements View.OnClickListener {

    private Context context;

    private TextView tvCategoryName;
    private ExpendListView listCategory;
    private RecyclerView recycleAccessory;

    private OnCategorySelectLsitener listener;
    private AccessoryRecycleAdapter accessoryAdapter;
    private CatrgorySelectAdapter categoryAdapter;

    /**
     * ID of the top level, requested when the picker is reset.
     */
    private String rootCategoryId = "0";
    /**
     * ID shown as checked whenever a level is loaded. It follows selectedCategoryId whenever the
     * user taps an item.
     */
    private String checkedId = "";

    /**
     * Breadcrumb entries for the levels descended into, followed by the placeholder added in
     * resetAccessoryItems; inserts and removals keep the placeholder last.
     */
    List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    /**
     * Entries of the level on screen; the same instance is handed to the category adapter, so it
     * is only cleared and refilled, never replaced.
     */
    private List<BaseFilter> categoryFilters = new ArrayList<>();

    /**
     * Empty means nothing is selected; the OK button then reports the default title instead of
     * selectedCategoryName, which is not cleared.
     */
    private String selectedCategoryId = "";
    private String selectedCategoryName = "";

    public DataReportSelectCategoryPopWindow(Context context) {
        this(context, null);
    }

    public DataReportSelectCategoryPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataReportSelectCategoryPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Semi-transparent ARGB fill over the whole screen, since the window matches the parent in
        // both directions.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.dataReportSelectCategoryAnimation);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = createContentView(context);
        setContentView(contentView);
        bindOutsideTouch(contentView);
    }

    /**
     * Replaces the contents of categoryFilters with the children of categoryId. The list instance
     * is kept because the adapter holds it. A failed request empties the list.
     */
    private void loadCategories(String categoryId) {
        Preferences preferences = new Preferences(context);
        // The request carries the stored service space ID and the parent whose children are
        // wanted, for example categoryId 0 for the top level.
        String url = ConstantValue.getProductCategoryByIdUrl
                + preferences.getServiceSpaceId() + "&categoryId=" + categoryId;
        HttpRequestUtils.httpGet(url, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Clearing happens on success or error, so the previous level stays visible until
                // the reply arrives.
                categoryFilters.clear();
                List<BaseFilter> resultValue = new Gson()
                        .fromJson(result, ShaiXuanCategoryListBean.class)
                        .getResultValue();
                // A reply without a result list leaves the level empty.
                if (resultValue != null) {
                    categoryFilters.addAll(resultValue);
                }

                // Re-marks the remembered checkedId if it belongs to this level; if it does not,
                // the previous selectedCategoryId and name are left as they were.
                for (int i = 0; i < categoryFilters.size(); i++) {
                    if (categoryFilters.get(i).getID().equals(checkedId)) {
                        categoryFilters.get(i).setChecked(true);
                        selectedCategoryId = categoryFilters.get(i).getID();
                        selectedCategoryName = categoryFilters.get(i).getName();
                    } else {
                        categoryFilters.get(i).setChecked(false);
                    }
                }

                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request shows an empty level rather than the stale one; the breadcrumb
                // is not rolled back.
                categoryFilters.clear();
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Resets the breadcrumb to the placeholder alone and reloads the root level.
     * selectedCategoryId is cleared until the level containing checkedId loads and marks it
     * checked, which restores the selection.
     */
    public void setCheckedId(String id) {
        this.checkedId = id;
        selectedCategoryId = "";
        // The placeholder must exist before any drill-down, because onNextClick inserts at size
        // minus one.
        resetAccessoryItems();
        loadCategories(rootCategoryId);
    }

    public void setTitle(String title) {
        tvCategoryName.setText(title);
    }

    /**
     * 设置弹框外的区域为可触摸的，点击外部区域隐藏弹出框
     */
    private void bindOutsideTouch(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                // Only touches that no child view handles reach this listener; returning false
                // leaves them unconsumed.
                return false;
            }
        });
    }

    public void setOnCategorySelectListener(OnCategorySelectLsitener listener) {
        this.listener = listener;
    }

    private View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_data_report_select_category, null);
        contentView.findViewById(R.id.tv_category_select_op_ok).setOnClickListener(this);
        contentView.findViewById(R.id.iv_esh_data_report_select_category_close).setOnClickListener(this);
        tvCategoryName = contentView.findViewById(R.id.tv_esh_category_title);
        listCategory = contentView.findViewById(R.id.lv_esh_category_category_left);
        recycleAccessory = contentView.findViewById(R.id.recycle_category_accessory);
        // Passing categoryFilters itself lets loadCategories refresh the list with
        // notifyDataSetChanged alone.
        categoryAdapter = new CatrgorySelectAdapter(context, categoryFilters);
        listCategory.setAdapter(categoryAdapter);

        categoryAdapter.setOnNextClickListener(new CatrgorySelectAdapter.OnNextClickListener() {
            @Override
            public void onNextClick(int position) {
                // Only entries flagged as having children descend. The new level loads
                // asynchronously while the crumb is inserted before the placeholder: [A,
                // placeholder] becomes [A, B, placeholder], and scrolling to size minus one, here
                // 2, keeps the placeholder in view.
                if (categoryFilters.get(position).isNext()) {
                    loadCategories(categoryFilters.get(position).getID());
                    AccessoryItemDetail detail = new AccessoryItemDetail();
                    detail.setName(categoryFilters.get(position).getName());
                    detail.setID(categoryFilters.get(position).getID());
                    accessoryItems.add(accessoryItems.size() - 1, detail);
                    recycleAccessory.scrollToPosition(accessoryItems.size() - 1);
                    accessoryAdapter.setItems(accessoryItems);
                }
            }
        });

        listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection with toggle: the tapped row flips its checked flag and every
                // other row is unchecked; tapping an already checked row leaves none checked and
                // clears the ID.
                for (int i = 0; i < categoryFilters.size(); i++) {
                    if (i == position) {
                        categoryFilters.get(position).setChecked(!categoryFilters.get(position).isChecked());
                        if (categoryFilters.get(position).isChecked()) {
                            selectedCategoryId = categoryFilters.get(i).getID();
                            selectedCategoryName = categoryFilters.get(i).getName();
                            Log.e("gton", i + selectedCategoryName);
                        } else {
                            selectedCategoryId = "";
                        }
                    } else {
                        categoryFilters.get(i).setChecked(false);
                    }
                }
                // Remembering the choice lets loadCategories re-check it when the user climbs back
                // to this level.
                checkedId = selectedCategoryId;
                categoryAdapter.setData(categoryFilters);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleAccessory.setLayoutManager(layoutManager);
        accessoryAdapter = new AccessoryRecycleAdapter(context);
        recycleAccessory.setAdapter(accessoryAdapter);
        accessoryAdapter.setOnItemClickListener(new AccessoryRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick3(int position) {
                // The placeholder is not a level and cannot be revisited.
                if (accessoryItems.get(position).getName().contains("请选择")) {
                    return;
                }
                // Clicking a crumb reloads the level it was chosen from, which is its parent's
                // children, the first crumb's parent being the root.
                if (position == 0) {
                    loadCategories("0");
                } else {
                    loadCategories(accessoryItems.get(position - 1).getID());
                }

                // Drops the clicked crumb and those after it, keeping the placeholder: with [A, B,
                // C, placeholder], clicking B at position 1 clears indices 1 to 2, leaving [A,
                // placeholder] while A's children load.
                accessoryItems.subList(position, accessoryItems.size() - 1).clear();
                accessoryAdapter.setItems(accessoryItems);
                recycleAccessory.scrollToPosition(accessoryItems.size() - 1);
            }
        });

        return contentView;
    }

    /**
     * The placeholder is created checked and is the one entry the breadcrumb holds after a reset.
     */
    private void resetAccessoryItems() {
        accessoryItems.clear();
        AccessoryItemDetail detailPlease = new AccessoryItemDetail();
        detailPlease.setName("请选择");
        detailPlease.setChecked(true);
        accessoryItems.add(detailPlease);
        accessoryAdapter.setItems(accessoryItems);
    }

    public void toggleAtLocation(View anchor) {
        if (!isShowing()) {
            // Only the anchor's window is used for placement, with right gravity and zero offsets.
            showAtLocation(anchor, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_esh_data_report_select_category_close:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.tv_category_select_op_ok:
                // If no listener is set the window still closes and the choice is dropped.
                if (isShowing()) {
                    dismiss();
                }
                if (listener != null) {
                    // An empty ID is passed with the default title, so callers can show that text
                    // when nothing is chosen.
                    if (TextUtils.isEmpty(selectedCategoryId)) {
                        listener.onCategorySelected("", "产品分类");
                    } else {
                        listener.onCategorySelected(selectedCategoryId, selectedCategoryName);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the choice when OK is pressed; the close button reports nothing.
     */
    public interface OnCategorySelectLsitener {
        void onCategorySelected(String categoryId, String categoryName);
    }

}
