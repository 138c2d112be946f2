/*
 * Shows a full-screen popup of staff members, loaded page by page and filtered by a search key,
 * where any number can be checked. The selected rows live in selectStaff, which can be the
 * caller's own list passed to loadWithTitle. After each load, checkSelected marks rows whose staff
 * ID is in selectStaff, so selections survive paging and searching. Clicks toggle a row in or out
 * of selectStaff by staff ID. Confirm rebuilds the ID and name lists from selectStaff and passes
 * all three to the listener; unlike reset in the single-select popup, it keeps the search and rows
 * for the next opening.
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
import com.elneto.esh.adapter.common.SelectListNormalStaffAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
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

public class SelectListStaffPullPop extends PopupWindow implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * Built over staffList itself, so changes appear after notifyDataSetChanged.
     */
    private SelectListNormalStaffAdapter adapter;
    private Context context;
    private XListView listView;
    private int pageIndex = 1;
    private ProgressBar progressBar;
    private LinearLayout emptyView;
    /**
     * Rows currently shown; changed only by clear and addAll, since the adapter holds this
     * instance.
     */
    private List<OrganizationPersonListBean.ResultValueBean> staffList = new ArrayList<>();
    /**
     * The chosen rows. loadWithTitle stores the caller's list here, so clicks add to and remove
     * from that same list.
     */
    private List<OrganizationPersonListBean.ResultValueBean> selectStaff = new ArrayList<>();
    /**
     * Rebuilt from selectStaff on every confirm, in the same order, with selectName alongside it.
     */
    private List<String> staffIDList = new ArrayList<>();
    private List<String> selectName = new ArrayList<>();
    private String searchKey = "";
    private TextView titleView;
    private SimpleSearchView searchView;

    public SelectListStaffPullPop(Context context) {
        this(context, null);
    }

    public SelectListStaffPullPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectListStaffPullPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.anim_fade);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = createContentView(context);
        setContentView(contentView);
        bindTouchDismiss(contentView);
    }

    private void loadData() {
        final Preferences preferences = new Preferences(context);
        // The space ID follows the base URL directly, and the page size is fixed at 20 in the
        // query. searchKey is URI-encoded.
        HttpRequestUtils.httpGet(ConstantValue.getServicePersonBySearchKeyUrl + preferences.getServiceSpaceId()
                        + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                        + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                        + "&searchKey=" + Uri.encode(searchKey)
                        + "&pageSize=20" + "&pageIndex="
                        + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Rows are cleared only when page 1's reply arrives, so the old rows stay
                        // visible during a refresh.
                        if (pageIndex == 1) staffList.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            if (resultCode == 0) {
                                OrganizationPersonListBean organizationPersonListBean = new Gson()
                                        .fromJson(result, OrganizationPersonListBean.class);
                                List<OrganizationPersonListBean.ResultValueBean> staffs = organizationPersonListBean
                                        .getResultValue();
                                // Appended, so page 2 adds the rows at indexes 20 to 39 after the
                                // first 20.
                                staffList.addAll(staffs);
                                listView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Also reached on a non-zero ResultCode or a reply that does not parse:
                        // the empty view shows only if nothing is loaded.
                        if (staffList == null || staffList.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        progressBar.setVisibility(View.GONE);
                        // Marks rows from selectStaff before the redraw, so rows from a new page
                        // or search that were chosen earlier show as checked.
                        checkSelected();
                        adapter.notifyDataSetChanged();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }
                });
    }

    /**
     * Page 1 is requested now; selectStaff starts as the given list, and the ID and name lists are
     * replaced so lists given to an earlier listener stay untouched.
     */
    public void loadWithTitle(String title, List<OrganizationPersonListBean.ResultValueBean> select) {
        staffIDList = new ArrayList<>();
        selectStaff = select;
        selectName = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        pageIndex = 1;
        titleView.setText(title);
        loadData();
    }

    //将已选中的员工在被选中的基础上标记checked=true
    private void checkSelected() {
        // Matches by staff ID, not object identity, because each reply creates new row objects.
        // With 20 rows and 3 selected, this makes 60 comparisons. It only sets flags to true.
        for (OrganizationPersonListBean.ResultValueBean bean : staffList) {
            for (OrganizationPersonListBean.ResultValueBean select : selectStaff) {
                if (bean.getStaffID().equals(select.getStaffID())) bean.setCheck(true);
            }
        }
    }

    /**
     * Touches that reach the root view without a child consuming them close the popup.
     */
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
        searchView.setQueryHint("请输入员工姓名、电话");
        adapter = new SelectListNormalStaffAdapter(context, staffList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With nothing selected yet, the clicked row is simply checked and added. The
                // click position is one more than the index in staffList.
                if (selectStaff == null || selectStaff.size() == 0) {
                    staffList.get(position - 1).setCheck(true);
                    selectStaff.add(staffList.get(position - 1));
                    adapter.notifyDataSetChanged();
                    return;
                }
                // If the clicked row's staff ID is already selected, it is unchecked and removed.
                // For example, with selected IDs A and B, clicking B removes index 1.
                for (int i = 0; i < selectStaff.size(); i++) {
                    if (staffList.get(position - 1).getStaffID().equals(selectStaff.get(i).getStaffID())) {
                        staffList.get(position - 1).setCheck(false);
                        selectStaff.remove(i);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                // If no selected ID matched, the row is added to the selection.
                staffList.get(position - 1).setCheck(true);
                selectStaff.add(staffList.get(position - 1));
                adapter.notifyDataSetChanged();
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Stores the submitted text so refresh and load-more keep the same filter.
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
                // Reloads page 1 once the box is emptied, with the stored searchKey cleared.
                if (s != null && s.length() == 0) {
                    // Clearing searchKey first makes the page-1 request unfiltered.
                    searchKey = "";
                    pageIndex = 1;
                    loadData();
                }
            }
        });
        // Delete does the same reset as emptying the box.
        searchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            loadData();
        });
        return contentView;
    }

    /**
     * Empty input shows a toast and loads nothing. Otherwise the rows are cleared and redrawn,
     * then page 1 is requested.
     */
    private void search(String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        staffList.clear();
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
            // Dismisses, then reports. The search and loaded rows stay for the next time the popup
            // opens.
            case R.id.tv_confirm:
                if (isShowing()) {
                    SelectListStaffPullPop.this.dismiss();
                }
                if (listener != null) {
                    // Cleared first so repeated confirms do not pile up entries; selectId and
                    // selectName are rebuilt from the current selectStaff.
                    staffIDList.clear();
                    selectName.clear();
                    if (selectStaff.size() != 0)
                        for (int i = 0; i < selectStaff.size(); i++) {
                            staffIDList.add(selectStaff.get(i).getStaffID());
                            selectName.add(selectStaff.get(i).getName());
                        }
                    listener.onSelected(staffIDList, selectName, selectStaff);
                }
                break;
            case R.id.iv_close:
                if (isShowing()) {
                    SelectListStaffPullPop.this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void toggle(View v) {
        // Shown with right gravity, but the MATCH_PARENT size makes it cover the screen.
        if (!isShowing()) {
            showAtLocation(v, Gravity.RIGHT, 0, 0);
        } else dismiss();
    }

    private void onSearchButtonClick(View v) {
    }

    @Override
    public void onRefresh() {
        // Page 1 replaces the rows when the reply arrives.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page, for example from 1 to 2; loadData appends its rows.
        pageIndex++;
        loadData();
    }

    /**
     * Receives ID and name lists that line up index by index with selectStaff.
     */
    public interface OnSelectLsitener {
        void onSelected(List<String> selectId, List<String> selectName, List<OrganizationPersonListBean.ResultValueBean> selectStaff);
    }
}
