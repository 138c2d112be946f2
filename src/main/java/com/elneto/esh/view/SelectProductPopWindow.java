/*
 * A full-screen popup that lists products for one category, lets the user tick several and narrow
 * them by keyword, and reports the ticked ids and names to a listener. setCategoryId, resetSearch,
 * a submitted search, the search view's delete control and an emptied search field all lead to
 * loadProducts, which fetches asynchronously and refills the shared filters list in place. The
 * filters list is the same instance the adapter renders, so each refill is followed by
 * initCheckStates and notifyDataSetChanged to keep the adapter's position-keyed tick states
 * aligned with the rows. Confirming reports the selection first, then clears the search and
 * reloads.
 */
package com.elneto.esh.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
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
import com.elneto.esh.adapter.ProductSelectAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.ShaiXuanCategoryListBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class SelectProductPopWindow extends PopupWindow implements View.OnClickListener {
    private ExpendListView listView;
    private ImageView emptyView;
    private SimpleSearchView searchView;
    /**
     * This is the same list instance handed to the adapter in createContentView, so it is only
     * ever cleared and refilled in place; assigning a new list here would leave the adapter
     * drawing the old one.
     */
    private List<BaseFilter> filters = new ArrayList<>();
    private ProductSelectAdapter adapter;
    /**
     * Category sent with every product request; it stays "0" until setCategoryId is called.
     */
    private String categoryId = "0";
    private OnProductSelectLsitener selectListener;
    /**
     * Keyword sent with every product request; empty means the request carries no keyword text.
     */
    private String searchKey = "";
    private Context context;

    public SelectProductPopWindow(Context context) {
        this(context, null);
    }

    public SelectProductPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * createContentView runs before setContentView because it is what assigns listView, emptyView,
     * searchView and adapter, which every other method relies on.
     */
    public SelectProductPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        ColorDrawable cd = new ColorDrawable(0x77333333);
        //设置弹出窗体背景
        setBackgroundDrawable(cd);
        //设置弹出窗体可获得焦点
        setFocusable(true);
        setAnimationStyle(R.style.popwindowRightStyle);
        // With a background drawable set, an outside-touchable popup is dismissed by touches
        // outside its window.
        setOutsideTouchable(true);

        setTouchable(true);
        //设置弹出窗体宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View parent = createContentView(context);
        setContentView(parent);

        setTouchToDismiss(parent);
    }

    /**
     * Any touch delivered to the root view itself closes the popup; returning false leaves the
     * event unconsumed, so normal handling still sees it.
     */
    private void setTouchToDismiss(View parent) {
        //设置触摸
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    @NonNull
    private View createContentView(Context context) {
        View parent = LayoutInflater.from(context).inflate(R.layout.select_product_popupwindow, null);
        parent.findViewById(R.id.stv_select).setOnClickListener(this);
        parent.findViewById(R.id.iv_empty).setOnClickListener(this);
        listView = parent.findViewById(R.id.listview);
        emptyView = parent.findViewById(R.id.emtpyView);
        searchView = parent.findViewById(R.id.searchView);
        adapter = new ProductSelectAdapter(context, filters);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tick is flipped both in the adapter's position-keyed map and on the bean,
                // because onClick reads ids from the adapter but names from the beans; a row at
                // position 2 that was false becomes true in both.
                boolean isChecked = (boolean) adapter.getCheckStates().get(position);
                adapter.getCheckStates().put(position, !isChecked);
                filters.get(position).setChecked(!isChecked);
                adapter.notifyDataSetChanged();
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The key is stored before searching because loadProducts reads the field, not the
                // query argument.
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
                // Only an emptied field triggers a reload, without the key; typing alone sends no
                // request.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    loadProducts();

                }
            }
        });
        // Deleting the query through the search view's delete control reloads without a keyword,
        // the same as emptying the field by hand.
        searchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            loadProducts();
        });

        return parent;
    }

    /**
     * An empty query only shows a prompt and sends no request; otherwise the rows are cleared and
     * redrawn at once so old results vanish while the new request is in flight.
     */
    private void search(String query) {
        if (TextUtils.isEmpty(query)) {
            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            filters.clear();
            adapter.notifyDataSetChanged();
            loadProducts();
        }

    }

    /**
     * Replaces the rows with a caller-supplied list without any request, toggles the empty image,
     * and rebuilds tick states from the new rows.
     */
    public void setFilters(List<BaseFilter> filters) {
        this.filters.clear();
        this.filters.addAll(filters);
        if (!this.filters.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.initCheckStates(this.filters);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_empty:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.stv_select:
                if (isShowing()) {
                    dismiss();
                }
                // Names are collected from the beans' own checked flags in list order, while ids
                // come from the adapter; the item click keeps both in step.
                List<String> filters = new ArrayList<>();
                filters.clear();
                for (int i = 0; i < this.filters.size(); i++) {
                    if (this.filters.get(i).isChecked()) {
                        filters.add(this.filters.get(i).getName());
                    }
                }
                if (selectListener != null) {
                    selectListener.onSelected(adapter.getSelectedIds(), filters);
                }
                // Runs after the listener so the selection is reported before the reload replaces
                // the rows and resets the ticks.
                resetSearch();
                break;
        }
    }

    /**
     * 显示或关闭popupWindow
     */
    public void toggle(View parent) {
        if (!isShowing()) {

            //show the popup window
            //which view you pass in doesn't matter
            showAtLocation(parent, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Clears the query text and key, then refetches the current category with no keyword.
     */
    public void resetSearch() {

        searchView.clearQuery();
        searchKey = "";
        loadProducts();


    }

    /**
     * Every call fetches at once, even when the id has not changed.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        loadProducts();
    }


    /**
     * 根据分类和搜索关键字获取数据
     */
    private void loadProducts() {
        Preferences preferences = new Preferences(context);
        // With the defaults this ends in "&categoryId=0&searchKey=". categoryId is appended as
        // stored; searchKey is encoded first.
        String url = ConstantValue.getProductByCategoryIdUrl + preferences.getServiceSpaceId() + "&categoryId=" + categoryId + "&searchKey="
                + Uri.encode(searchKey);
        // For category "12" and key "a b" the url ends "&categoryId=12&searchKey=a%20b"; the
        // request is asynchronous and only its success callback touches the list.
        HttpRequestUtils.httpGet(url, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Old rows are cleared before parsing, so a reply whose resultValue is null leaves
                // the list empty and shows the empty image.
                filters.clear();
                List<BaseFilter> filters = new Gson().fromJson(result, ShaiXuanCategoryListBean.class)
                        .getResultValue();
                if (filters != null) {
                    SelectProductPopWindow.this.filters.addAll(filters);
                }
                if (!SelectProductPopWindow.this.filters.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                // Tick states are rebuilt from the refilled list so positions in the adapter's map
                // match the new rows.
                adapter.initCheckStates(SelectProductPopWindow.this.filters);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }


        });

    }

    public void setSelectListener(OnProductSelectLsitener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Called on confirm with the adapter's selected ids and the names of checked rows in list
     * order.
     */
    public interface OnProductSelectLsitener {
        void onSelected(List<String> ids, List<String> names);
    }
}
