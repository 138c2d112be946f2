/*
 * Shows a full-screen popup listing customers fetched page by page from a server, lets the user
 * check at most one, and reports the choice to a listener on confirm. loadData builds a GET
 * request from Preferences values, searchKey, pageSize and pageIndex. Its callback refills staffs,
 * which is the same list the adapter draws, so notifyDataSetChanged redraws the reply. Refresh,
 * search and clearing the search box reset pageIndex to 1 before loading, while load-more
 * increments it. The constructor fetches nothing; loadWithTitle starts the first load, and confirm
 * calls reset, which reloads unfiltered.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.SelectListNormalCustomerAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CustomerBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectListSinglePullPop extends PopupWindow implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * Built over staffs itself, so any change to staffs appears after notifyDataSetChanged.
     */
    private SelectListNormalCustomerAdapter adapter;
    private Context context;
    private XListView listView;
    /**
     * Sent with every request; pageIndex 1 makes the reply replace the rows, and a higher index
     * appends them.
     */
    private int pageSize = 20;
    private int pageIndex = 1;
    private ProgressBar progressBar;
    private LinearLayout emptyView;
    /**
     * Kept as one instance because the adapter holds it; it is only changed through clear and
     * addAll, never reassigned.
     */
    private List<CustomerBean.ResultValueBean> staffs = new ArrayList<>();
    /**
     * Holds at most one ID, and selectName at most one name, for the checked row.
     */
    private List<String> selectId = new ArrayList<>();
    private List<String> selectName = new ArrayList<>();
    /**
     * Index into staffs of the last row checked; stays -1 until the first check.
     */
    private int checkedP = -1;
    /**
     * Passed through Uri.encode into the query, so characters such as & or spaces in user input
     * cannot split the query string.
     */
    private String searchKey = "";
    private TextView titleView;
    /**
     * Tells confirm whether a row is checked; when it is false, confirm sends emptied lists.
     */
    private boolean hasSelect = false;
    private SimpleSearchView searchView;

    public SelectListSinglePullPop(Context context) {
        this(context, null);
    }

    public SelectListSinglePullPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectListSinglePullPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Semi-transparent backdrop behind the full-screen content.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.anim_fade);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = createContentView(context);
        setContentView(contentView);
        // Touches that reach the root view without a child consuming them close the popup.
        bindTouchDismiss(contentView);
    }

    /**
     * Runs after confirm so the next opening starts with an empty search box and page 1.
     */
    public void reset() {
        searchView.clearText();
        searchKey = "";
        pageIndex = 1;
        loadData();
    }
    private void loadData() {
        final Preferences preferences = new Preferences(context);
        // With pageIndex 3 and pageSize 20, this asks for the third block of 20 rows.
        HttpRequestUtils.httpGet(ConstantValue.getCustomersBySearchKeyUrl + "serviceSpaceId=" + preferences.getServiceSpaceId() + "&serviceNetworkID=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey)+"&isTopExact=1" + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Old rows are cleared only when the reply arrives, so a refresh keeps
                        // showing them until then.
                        if (pageIndex == 1) staffs.clear();
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int resultCode = jsonObject.getInt("ResultCode");
                                if (resultCode == 0) {
                                    CustomerBean customerBean = new Gson().fromJson(result, CustomerBean.class);
                                    List<CustomerBean.ResultValueBean> resultValue = customerBean.getResultValue();
                                    // Appended, so after page 1 (20 rows) a load-more for page 2
                                    // adds the rows at indexes 20 to 39.
                                    staffs.addAll(resultValue);
                                    listView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Also reached when ResultCode is non-zero or the reply does not
                            // parse: with nothing loaded the empty view replaces the list,
                            // otherwise the earlier rows stay visible.
                            if (staffs == null || staffs.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        progressBar.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }
                });
    }

    /**
     * Replaces the selection lists instead of clearing them, so lists already given to the
     * listener are not changed by later clicks.
     */
    public void loadWithTitle(Context context, String title, boolean hasSelect) {
        this.hasSelect = hasSelect;
        selectId = new ArrayList<>();
        selectName = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        pageIndex = 1;
        titleView.setText(title);
        loadData();
    }

    private void bindTouchDismiss(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private OnSelectLsitener listener;

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.listener = listener;
    }

    /**
     * Called from the constructor; it assigns every view field that the other methods use, so it
     * must run first.
     */
    private View createContentView(final Context context) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_select_list, null);
        View confirm = contentView.findViewById(R.id.tv_confirm);
        View close = contentView.findViewById(R.id.iv_close);
        View search = contentView.findViewById(R.id.iv_search);
        confirm.setOnClickListener(this);
        close.setOnClickListener(this);
        search.setOnClickListener(this);
        titleView = (TextView) contentView.findViewById(R.id.tv_select_title);
        titleView.setText("全部服务人员");
        listView = ((XListView) contentView.findViewById(R.id.view_list));
        progressBar = (ProgressBar) contentView.findViewById(R.id.pb_wheel);
        emptyView = (LinearLayout) contentView.findViewById(R.id.ll_empty);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        searchView = ((SimpleSearchView) contentView.findViewById(R.id.search_view));
        adapter = new SelectListNormalCustomerAdapter(context, staffs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one more than the index in staffs, so position 1 is
                // staffs.get(0). Clicking the checked row unchecks all rows.
                if (staffs.get(position - 1).isChecked()) {
                    for (int i = 0; i < staffs.size(); i++) {
                        staffs.get(i).setChecked(false);
                    }
                    hasSelect = false;
                } else {
                    // Unchecking every row before checking one keeps at most one row checked.
                    for (int i = 0; i < staffs.size(); i++) {
                        staffs.get(i).setChecked(false);
                    }
                    staffs.get(position - 1).setChecked(true);
                    checkedP = position - 1;
                    hasSelect = true;
                }
                // The lists are refilled only on a check. After an uncheck they keep the old
                // entry, and confirm empties them because hasSelect is false.
                if (hasSelect) {
                    selectId.clear();
                    selectName.clear();
                    selectId.add(staffs.get(checkedP).getID());
                    selectName.add(staffs.get(checkedP).getName());
                }
                adapter.notifyDataSetChanged();
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Stores the submitted text so later page loads keep the same filter.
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
                // Reloads page 1 once the box is emptied, clearing searchKey first so the
                // request is unfiltered.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    loadData();
                }
            }
        });
        // Like emptying the box, delete also clears the key before reloading page 1.
        searchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            loadData();
        });
        return contentView;
    }

    /**
     * Empty input shows a toast and loads nothing. Otherwise the list is cleared and redrawn at
     * once, then page 1 of the new search is requested.
     */
    private void search(String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        staffs.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                onSearchButtonClick(v);
                // Reads the text from the search view because the button click carries no query.
                searchKey = searchView.getQueryText();
                search(searchKey);
                break;
            // Dismisses, reports the selection, then resets. reset runs even when no listener is
            // set.
            case R.id.tv_confirm:
                if (isShowing()) {
                    SelectListSinglePullPop.this.dismiss();
                }
                if (listener != null) {
                    if (!hasSelect) {
                        selectId.clear();
                        selectName.clear();
                    }
                    listener.onSelected(selectId, selectName);
                }
                reset();
                break;
            case R.id.iv_close:
                if (isShowing()) {
                    SelectListSinglePullPop.this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void toggle(View v) {
        if (!isShowing()) {
            // Shown with right gravity, but width and height are both MATCH_PARENT, so the popup
            // covers the screen.
            showAtLocation(v, Gravity.RIGHT, 0, 0);
        } else dismiss();
    }

    private void onSearchButtonClick(View v) {
    }

    @Override
    public void onRefresh() {
        // Page 1 replaces the current rows when the reply arrives.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page, for example from 2 to 3; loadData then appends those rows.
        pageIndex++;
        loadData();
    }

    /**
     * Receives lists holding either one entry or none.
     */
    public interface OnSelectLsitener {
        void onSelected(List<String> selectId, List<String> selectName);
    }
}
