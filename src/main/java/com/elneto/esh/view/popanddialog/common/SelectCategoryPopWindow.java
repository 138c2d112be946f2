/*
 * Shows a full-screen category picker that walks a category tree one level at a time from the root
 * ID "0". Each level is fetched by loadCategories over HTTP and shown in the list view. A
 * horizontal breadcrumb row records the path taken and lets the user jump back to an earlier
 * level. A row tap marks a single choice, and the left title button reports it to the
 * OnCategorySelectLsitener. Callers are expected to call showWithRootCategory to reset the
 * breadcrumbs and load the root, and toggle to show or hide the window.
 */
package com.elneto.esh.view.popanddialog.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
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

public class SelectCategoryPopWindow extends PopupWindow implements View.OnClickListener {
    private Context context;

    private ExpendListView categoryListView;

    //根物料类别ID
    private String rootCategoryId = "0";

    private RecyclerView categoryRecycler;
    /**
     * Breadcrumb trail shown by accessoryAdapter; after resetBreadcrumb its last entry is always
     * the placeholder item, and real crumbs are inserted in front of it.
     */
    List<AccessoryItemDetail> breadcrumbs = new ArrayList<>();

    private OnCategorySelectLsitener categoryListener;

    /**
     * Rows of the level currently shown; this same list object is handed to categoryAdapter, so it
     * is cleared and refilled in place rather than replaced.
     */
    private List<BaseFilter> categories = new ArrayList<>();
    private CatrgorySelectAdapter categoryAdapter;

    private AccessoryRecycleAdapter accessoryAdapter;

    //当前选择的分类ID
    private String selectedId = "";
    //当前选择的分类名称
    private String selectedName = "";

    public SelectCategoryPopWindow(Context context) {
        this(context, null);
    }

    public SelectCategoryPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public SelectCategoryPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // The window fills the screen over a translucent background, so the touch listener on the
        // content root can treat touches outside the panel as a request to close.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_add);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);

        View v = createView(context);
        setContentView(v);

        bindTouchDismiss(v);
    }

    private View createView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.pop_select_type, null);

        v.findViewById(R.id.tv_title_left).setOnClickListener(this);
        v.findViewById(R.id.tv_title_qr).setOnClickListener(this);

        categoryListView = v.findViewById(R.id.lv_asset_category);
        categoryRecycler = v.findViewById(R.id.rv_categroy);

        //分类列表
        categoryAdapter = new CatrgorySelectAdapter(context, categories);
        categoryListView.setAdapter(categoryAdapter);

        categoryAdapter.setOnNextClickListener(new CatrgorySelectAdapter.OnNextClickListener() {
            @Override
            public void onNextClick(int position) {
                // Only rows that report a further level can be drilled into; tapping the next
                // control on a leaf row does nothing.
                if (categories.get(position).isNext()) {
                    loadCategories(categories.get(position).getID());
                    AccessoryItemDetail aid = new AccessoryItemDetail();
                    aid.setName(categories.get(position).getName());
                    aid.setID(categories.get(position).getID());
                    // Inserting at size - 1 keeps the placeholder last: a trail of [A,
                    // placeholder] becomes [A, B, placeholder] after drilling into B.
                    breadcrumbs.add(breadcrumbs.size() - 1, aid);

                    categoryRecycler.scrollToPosition(breadcrumbs.size() - 1);
                    accessoryAdapter.setItems(breadcrumbs);

                }
            }
        });


        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Single choice: every row is unchecked before the tapped one is checked, and the
                // chosen ID and name are kept until another row is tapped.
                for (int x = 0; x < categories.size(); x++) {
                    categories.get(x).setChecked(false);
                }
                categories.get(position).setChecked(true);
                selectedId = categories.get(position).getID();
                selectedName = categories.get(position).getName();
                categoryAdapter.setData(categories);
            }
        });


        //分类当前位置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecycler.setLayoutManager(linearLayoutManager);

        accessoryAdapter = new AccessoryRecycleAdapter(context);
        categoryRecycler.setAdapter(accessoryAdapter);

        accessoryAdapter.setOnItemClickListener(new AccessoryRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick3(int position) {
                // The trailing placeholder crumb is not a level, so tapping it changes nothing.
                if (breadcrumbs.get(position).getName().contains("请选择")) {
                    return;
                }
                // Crumb p was picked from the children of crumb p - 1, or of the root when p is 0,
                // so that parent's children are reloaded.
                if (position == 0) {
                    loadCategories("0");
                } else {
                    loadCategories(breadcrumbs.get(position - 1).getID());
                }
                // Removes crumb p and everything after it except the placeholder: with [A, B, C,
                // placeholder] and a tap on B (p = 1), this leaves [A, placeholder] while A's
                // children are shown.
                breadcrumbs.subList(position, breadcrumbs.size() - 1).clear();
                accessoryAdapter.setItems(breadcrumbs);
                categoryRecycler.scrollToPosition(breadcrumbs.size() - 1);
            }
        });

        return v;
    }

    /**
     * 重置导航并加载根类别
     */
    public void showWithRootCategory(Context context) {
        // The trail is reset before the request so the breadcrumb row already shows only the
        // placeholder while the root level loads.
        resetBreadcrumb();
        loadCategories(rootCategoryId);
    }

    /**
     * 根据类别ID加载数据
     *
     * @param categoryId 类别ID
     */
    private void loadCategories(String categoryId) {
        Preferences preferences = new Preferences(context);
        /**
         * 加载列表
         */
        HttpRequestUtils.httpGet(ConstantValue.getProductCategoryByIdUrl + preferences.getServiceSpaceId() + "&categoryId=" + categoryId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The old rows are cleared before parsing, so a response with a null list shows an
                // empty level. Errors also empty it, while cancellations leave the list untouched.
                categories.clear();
                ShaiXuanCategoryListBean categoryListBean = new Gson().fromJson(result, ShaiXuanCategoryListBean.class);
                // getResultValue holds the children of the requested category, already typed as
                // BaseFilter rows for the adapter.
                List<BaseFilter> categoryList = categoryListBean.getResultValue();
                if (categoryList != null)
                    categories.addAll(categoryList);
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                categories.clear();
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

    public void setOnCategorySelectListener(OnCategorySelectLsitener listener) {
        this.categoryListener = listener;
    }

    /**
     * 重置类别面包屑导航
     */
    private void resetBreadcrumb() {
        breadcrumbs.clear();
        AccessoryItemDetail detail = new AccessoryItemDetail();
        detail.setName("请选择");
        detail.setChecked(true);
        breadcrumbs.add(detail);
        accessoryAdapter.setItems(breadcrumbs);
    }

    public void toggle(View target) {
        if (!isShowing()) {
            // Shows the window anchored to the right of the target's window, or closes it if it is
            // already open.
            showAtLocation(target, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchDismiss(View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch that reaches the content root, rather than being consumed by a child
                // view, closes the window; returning false leaves the event unconsumed.
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This button only closes the window and reports nothing to the listener.
            case R.id.tv_title_qr:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.tv_title_left:
                if (isShowing()) {
                    dismiss();
                }
                if (categoryListener != null) {
                    // If no row has been tapped, the listener receives ID "0" and a fixed label;
                    // selectedId is not cleared by showWithRootCategory, so an earlier choice is
                    // still reported after reopening.
                    if (TextUtils.isEmpty(selectedId)) {
                        categoryListener.onCategorySelected("0", "全部");
                    } else {
                        categoryListener.onCategorySelected(selectedId, selectedName);
                    }
                }
                break;
        }
    }

    public interface OnCategorySelectLsitener {
        public void onCategorySelected(String categoryId, String categoryName);
    }
}
