/*
 * Shows a full-screen, right-anchored popup that lists the products of one category, loaded over
 * HTTP, and lets the user check items, search by keyword and confirm the choice to a listener. The
 * filters list is shared state: the adapter is built from it, and every load clears and refills it
 * in place before calling initMap and notifyDataSetChanged. categoryId and searchKey both feed
 * loadProducts, and setCategoryId, clearSearch, a submitted search and an emptied search box each
 * trigger a new request. Confirming dismisses the popup, reports the checked ids and names, then
 * resets the search, which reloads the category.
 */
package com.elneto.esh.view.popanddialog.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ProductSelectAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.ShaiXuanCategoryListBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 物品popwindow
 */
public class SelectProductPopWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private SimpleSearchView searchView;
    private ExpendListView listView;
    private ProductSelectAdapter adapter;
    private ImageView emptyView;
    /**
     * Never reassigned, only cleared and refilled, so it stays the same list the adapter was
     * constructed with.
     */
    private List<BaseFilter> filters = new ArrayList<>();
    // 产品分类id
    private String categoryId = "0";
    //筛选条件
    private String searchKey = "";

    public SelectProductPopWindow(Context context) {
        this(context, null);
    }

    public SelectProductPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectProductPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focus lets the search box take keyboard input; together with the background and
        // outside-touch flags it lets touches outside the content dismiss the popup.
        setFocusable(true);
        setAnimationStyle(R.style.popwindowRightStyle);
        setOutsideTouchable(true);
        setTouchable(true);
        // Both dimensions fill the window, so the root view covers the screen, which is what the
        // root touch listener below relies on.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = createContentView(context);
        setContentView(contentView);
        setOnTouchDismissListener(contentView);
    }

    private void setOnTouchDismissListener(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Fires for touches that reach the root itself and are not handled by a child,
                // such as on the empty area around the panel. Returning false does not consume the
                // event.
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_product_popupwindow, null);
        view.findViewById(R.id.tvFormSure).setOnClickListener(this);
        view.findViewById(R.id.tvFormCancel).setOnClickListener(this);
        listView = view.findViewById(R.id.expendable_list_view);
        emptyView = (ImageView) view.findViewById(R.id.emptyView);
        searchView = (SimpleSearchView) view.findViewById(R.id.searchView);
        adapter = new ProductSelectAdapter(context, filters);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int groupPosition, long childPosition) {
                // Flips the state in both the adapter's map and the BaseFilter at the same
                // position, keeping them in step: on confirm, names are read from the filters and
                // ids from the adapter.
                boolean useTheState = adapter.getCheckedMap().get(groupPosition);
                adapter.getCheckedMap().put(groupPosition, !useTheState);
                filters.get(groupPosition).setChecked(!useTheState);
                adapter.notifyDataSetChanged();
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The field is set before search runs, because loadProducts reads the field, not
                // the parameter.
                searchKey = query;
                search(query);
                return false;
            }
        });
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box resets the key and reloads every product of the current category.
                if (null != s && s.length() == 0) {
                    searchKey = "";
                    loadProducts();
                }
            }
        });
        // The delete control does the same reset as emptying the box by typing.
        searchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            loadProducts();
        });
        return view;
    }

    /**
     * 按分类加载物品
     */
    private void loadProducts() {
        // Example request with categoryId "0" and searchKey "a b": base URL + service space id +
        // "&categoryId=0&searchKey=a%20b".
        Preferences preferences = new Preferences(context);
        // The query is built by plain concatenation; searchKey is encoded before it goes into
        // the URL.
        HttpRequestUtils.httpGet(ConstantValue.getProductByCategoryIdUrl + preferences.getServiceSpaceId() + "&categoryId=" + categoryId + "&searchKey=" + Uri.encode(searchKey),
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The list is replaced only on success. The error and cancel handlers are
                        // empty, so a failed request leaves the previous list, or the empty list
                        // that search() left.
                        filters.clear();
                        Gson gson = new Gson();
                        ShaiXuanCategoryListBean shaiXuanCategoryListBean = gson.fromJson(result,
                                ShaiXuanCategoryListBean.class);
                        List<BaseFilter> productList = shaiXuanCategoryListBean.getResultValue();
                        // A response with no resultValue gives an empty list, so the empty
                        // placeholder is shown.
                        if (productList != null) {
                            filters.addAll(productList);
                        }
                        if (!filters.isEmpty()) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        // initMap is given the new list before the redraw, because item clicks
                        // read the checked map by position.
                        adapter.initMap(filters);
                        adapter.notifyDataSetChanged();
                    }

                    // Failures are silent: no toast, and the list and empty view are left
                    // unchanged.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    private void search(String searchKey) {
        // An empty query only shows a toast and sends no request. The caller has already stored
        // the empty key in searchKey.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            // Clearing and redrawing first removes stale results from the screen while the request
            // is in flight.
            filters.clear();
            adapter.notifyDataSetChanged();
            loadProducts();
        }
    }

    /**
     * Replaces the list from the caller's data without a request and leaves categoryId and
     * searchKey untouched. filterList must not be null, since addAll would throw.
     */
    public void updateProductList(List<BaseFilter> filterList) {
        filters.clear();
        filters.addAll(filterList);
        if (!filters.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.initMap(filters);
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets the key and reloads the current category. onClick uses this after a confirm, so the
     * next opening starts from the unfiltered list.
     */
    public void clearSearch() {
        searchView.clearText();
        searchKey = "";
        loadProducts();
    }

    /**
     * Issues a request on every call, even when the id is unchanged.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        loadProducts();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFormSure:
                // The popup is dismissed first, but filters is still intact here, because the
                // reload in clearSearch runs only after the listener has been told.
                if (isShowing()) {
                    dismiss();
                }
                // Names are collected in list order, from each filter whose checked flag is set.
                List<String> names = new ArrayList<>();
                names.clear();
                for (int j = 0; j < filters.size(); j++) {
                    BaseFilter filter = filters.get(j);
                    if (filter.isChecked()) {
                        names.add(filter.getName());
                    }
                }
                // The listener is optional; without it the selection is dropped but the search is
                // still reset.
                if (productSelectListener != null) {
                    productSelectListener.onProductSelected(adapter.getSelectedIds(), names);
                }
                clearSearch();
                break;
            case R.id.tvFormCancel:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Opens against the right edge with zero offsets when hidden, and closes when already shown.
     */
    public void toggle(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    public interface OnProductSelectLsitener {

        void onProductSelected(List<String> productIds, List<String> productNames);
    }

    /**
     * Null until setOnProductSelectListener is called.
     */
    private OnProductSelectLsitener productSelectListener;

    public void setOnProductSelectListener(OnProductSelectLsitener productSelectListener) {
        this.productSelectListener = productSelectListener;
    }

}
