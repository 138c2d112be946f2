/*
 * Multi-select category picker that walks a category tree one level at a time, loads each level
 * over HTTP and keeps the selection across levels. The list shows the current level, and tapping
 * an item toggles it in selectedItems. The next-level action on a node loads that node's children
 * and pushes a crumb onto a horizontal breadcrumb path, which ends with a placeholder entry.
 * Tapping an earlier crumb reloads that crumb's level and trims the path. setSelectedItems must be
 * called before use, because it seeds the selection, builds the placeholder-only path and loads
 * the root level.
 */
package com.elneto.esh.view.popanddialog.application.settlement.netsettlementform;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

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

/**
 * 分类选择--支持多选
 */

public class SelectCategoryMultiPopWindow extends PopupWindow implements View.OnClickListener {

    private ExpendListView listView;
    private RecyclerView recyclerView;//路径的recycler
    private CatrgorySelectAdapter categoryAdapter;
    private AccessoryRecycleAdapter accessoryAdapter;
    private Context context;
    /**
     * The level loaded by setSelectedItems; it is never reassigned here, so that call always
     * starts from "0".
     */
    private String currentCategoryId = "0";

    /**
     * 路径项
     */
    List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    /**
     * 分类项
     */
    private List<BaseFilter> categoryItems = new ArrayList<>();
    /**
     * Selection across all levels. Loaded items are matched to it by ID, so a selection survives
     * reloads that return new objects.
     */
    private List<BaseFilter> selectedItems = new ArrayList<>();
    //用于返回的一些参数
    private String searchKey = "";
    private String searchText = "";

    private OnCategorySelectLsitener listener;

    public SelectCategoryMultiPopWindow(Context context) {
        this(context, null);
    }

    public SelectCategoryMultiPopWindow(Context context, AttributeSet atts) {
        this(context, atts, 0);
    }

    /**
     * 已选中的分类
     *
     * @param selectedItems
     */
    public void setSelectedItems(List<BaseFilter> selectedItems) {
        // Copies into this window's own list, so later changes to the caller's list do not affect
        // it; a null argument fails in addAll.
        this.selectedItems.clear();
        this.selectedItems.addAll(selectedItems);
        //重置路径
        resetAccessoryItems();
        // Loads after the path is reset, so every call returns the window to level "0" with the
        // new selection applied.
        loadCategories(currentCategoryId);
    }

    private void bindTouchDismiss(View view) {
        // A touch that reaches the root view itself dismisses the window; returning false leaves
        // the touch unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    public SelectCategoryMultiPopWindow(Context context, AttributeSet atts, int i) {
        super(context, atts, i);

        this.context = context;
        // Match-parent size with a translucent background; toggle anchors the window to the right
        // edge.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.MyPopWindow_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // The content view must be built before any load, since loadCategories and the breadcrumb
        // code use both adapters created there.
        View contentView = createContentView(context);
        setContentView(contentView);
        bindTouchDismiss(contentView);
    }


    /**
     * 加载分类列表
     *
     * @param id
     */
    private void loadCategories(String id) {
        Preferences preferences = new Preferences(context);
        // The request URL is the base constant, then the stored service space id, then the parent
        // category id; "0" is the id used here for the top level.
        HttpRequestUtils.httpGet(ConstantValue.getProductCategoryByIdUrl + preferences.getServiceSpaceId() + "&categoryId=" + id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // categoryItems is the list the adapter was built with, so it is refilled in place
                // rather than replaced. A null result list leaves the level empty.
                categoryItems.clear();
                Gson gson = new Gson();
                ShaiXuanCategoryListBean bean = gson.fromJson(s, ShaiXuanCategoryListBean.class);
                List<BaseFilter> list = bean.getResultValue();
                if (list != null)
                    categoryItems.addAll(list);
                //根据已选项更新选择项的状态
                for (BaseFilter itemForSelectList : categoryItems) {
                    // Each loaded item is checked when its non-null ID equals the ID of any
                    // selected item; for example, a selected category with ID 12 is ticked again
                    // whenever its level is reloaded.
                    for (BaseFilter selectedItem : selectedItems) {
                        if (itemForSelectList.getID() != null && itemForSelectList.getID().equals(selectedItem.getID())) {
                            itemForSelectList.setChecked(true);
                        }
                    }
                }
                categoryAdapter.notifyDataSetChanged();
            }

            // Errors empty the level; cancellations are ignored and the previously shown level
            // stays in the list.
            @Override
            public void onError(Throwable throwable, boolean b) {
                categoryItems.clear();
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void setOnCategorySelectListener(OnCategorySelectLsitener listener) {
        this.listener = listener;
    }

    private View createContentView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popupwindow_category_select, null);

        view.findViewById(R.id.tv_common_select_close).setOnClickListener(this);
        view.findViewById(R.id.btn_common_select_ok).setOnClickListener(this);

        listView = view.findViewById(R.id.lv_common_select);
        recyclerView = view.findViewById(R.id.rv_category_select);
        categoryAdapter = new CatrgorySelectAdapter(context, categoryItems);
        listView.setAdapter(categoryAdapter);
        // Only items flagged isNext react. The crumb is inserted before the last entry so the
        // placeholder stays at the end: [placeholder] becomes [A, placeholder], then [A, B,
        // placeholder]. This needs a non-empty path, which setSelectedItems provides; with an
        // empty path the insert index would be -1.
        categoryAdapter.setOnNextClickListener(new CatrgorySelectAdapter.OnNextClickListener() {
            @Override
            public void onNextClick(int position) {
                if (categoryItems.get(position).isNext()) {
                    loadCategories(categoryItems.get(position).getID());
                    AccessoryItemDetail accessoryItem = new AccessoryItemDetail();
                    accessoryItem.setName(categoryItems.get(position).getName());
                    accessoryItem.setID(categoryItems.get(position).getID());
                    accessoryItems.add(accessoryItems.size() - 1, accessoryItem);
                    recyclerView.scrollToPosition(accessoryItems.size() - 1);
                    accessoryAdapter.setItems(accessoryItems);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //检测是否已存在于已选项，存在就从选择项列表中删除
                if (selectedItems.size() == 0) {
                    categoryItems.get(position).setChecked(true);
                    selectedItems.add(categoryItems.get(position));
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    // A tapped item is looked up in the selection by identity or by equal non-null
                    // ID. A match is unchecked and removed and the method returns; otherwise the
                    // item is checked and appended, just as in the empty-selection branch above.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        if (categoryItems.get(position) == selectedItems.get(i) || (categoryItems.get(position).getID() != null && categoryItems.get(position).getID().equals(selectedItems.get(i).getID()))) {
                            categoryItems.get(position).setChecked(false);
                            selectedItems.remove(i);
                            categoryAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    categoryItems.get(position).setChecked(true);
                    selectedItems.add(categoryItems.get(position));
                    categoryAdapter.notifyDataSetChanged();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal layout, so the breadcrumb path reads left to right.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);
        accessoryAdapter = new AccessoryRecycleAdapter(context);
        recyclerView.setAdapter(accessoryAdapter);

        accessoryAdapter.setOnItemClickListener(new AccessoryRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick3(int position) {
                // Tapping the trailing placeholder does nothing.
                if (accessoryItems.get(position).getName().contains("请选择")) {
                    return;
                }

                // A crumb is listed in its parent's level, so tapping crumb p reloads the children
                // of crumb p-1, or level "0" when p is 0.
                if (position == 0) {
                    loadCategories("0");
                } else {
                    loadCategories(accessoryItems.get(position - 1).getID());
                }

                // subList is a view, so clearing it removes crumbs p up to, but not including, the
                // placeholder from the backing path. With [A, B, placeholder], tapping B leaves
                // [A, placeholder] and tapping A leaves [placeholder].
                List<AccessoryItemDetail> subItems = accessoryItems.subList(position, accessoryItems.size() - 1);
                subItems.clear();
                accessoryAdapter.setItems(accessoryItems);
                recyclerView.scrollToPosition(accessoryItems.size() - 1);
            }
        });
        return view;
    }

    /**
     * Builds the starting path: a single checked placeholder entry.
     */
    private void resetAccessoryItems() {
        AccessoryItemDetail accessoryItem = new AccessoryItemDetail();
        accessoryItem.setName("请选择");
        accessoryItem.setChecked(true);

        accessoryItems.clear();
        accessoryItems.add(accessoryItem);
        accessoryAdapter.setItems(accessoryItems);
    }

    public void toggle(View anchorView) {
        if (!isShowing()) {
            // Shown with right gravity and zero offset; calling toggle while the window is showing
            // dismisses it.
            showAtLocation(anchorView, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismisses before notifying, then passes the same live selection list as both
            // arguments; without a listener, OK only closes the window.
            case R.id.btn_common_select_ok:
                if (isShowing()) {
                    dismiss();
                }
                if (null != listener) {
                    listener.onSelected(selectedItems, selectedItems);
                }
                break;
            case R.id.tv_common_select_close:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }


    /**
     * This class passes selectedItems for both parameters.
     */
    public interface OnCategorySelectLsitener {
        void onSelected(List<BaseFilter> selectedItems, List<BaseFilter> notSelectedItems);
    }
}
