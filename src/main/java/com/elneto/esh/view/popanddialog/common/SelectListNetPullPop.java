/*
 * Shows a full-screen popup where the user picks several service networks from a paged, searchable
 * list loaded over HTTP, and hands the picks back through OnSelectLsitener. setSelectedAndLoad
 * takes the beans already chosen and a title, then loads page 1. loadData builds a GET request
 * from Preferences, searchKey and pageIndex; its callback fills dataList, and markChecked then
 * ticks the rows whose ID appears in selectedList. Row taps add to or remove from selectedList,
 * and refresh, load-more, search and clearing the search box each set pageIndex and call loadData
 * again. On confirm, IDs and names are copied out of selectedList and sent with it to the
 * listener.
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
import com.elneto.esh.adapter.common.SelectListNormalNetAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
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

public class SelectListNetPullPop extends PopupWindow implements View.OnClickListener, XListView.IXListViewListener {
    private TextView titleView;
    private XListView listView;
    private ProgressBar progressBar;
    private SelectListNormalNetAdapter adapter;
    private OnSelectLsitener selectListener;
    private LinearLayout emptyLayout;
    private SimpleSearchView searchView;
    private Context context;
    /**
     * Rows shown in the list. The adapter is built over this same list object, so it is cleared
     * and refilled in place and never reassigned.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> dataList = new ArrayList<>();
    /**
     * Filled only when confirm is pressed, from selectedList. It is cleared first, so pressing
     * confirm again does not add the same entries twice.
     */
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Beans the user has ticked, matched to rows by getID. setSelectedAndLoad stores the caller's
     * list object here, so taps add to and remove from that same list.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedList = new ArrayList<>();
    /**
     * Sent URL-encoded as the searchKey query parameter on every load. It is "" when no search is
     * active.
     */
    private String searchKey = "";
    /**
     * Page number sent with pageSize 20, starting at 1. On page 1 the success handler clears
     * dataList before adding rows; later pages append.
     */
    private int pageIndex = 1;

    public interface OnSelectLsitener {
        /**
         * selectedIds and selectedNames are parallel lists in the same order as selectedBeans.
         */
        void onSelected(List<String> selectedIds, List<String> selectedNames, List<NetSettlementChooseNetBean.ResultValueBean> selectedBeans);
    }

    public SelectListNetPullPop(Context context) {
        this(context, null);
    }

    public SelectListNetPullPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here with null attrs and style 0. The content view is
     * built before it is set, so titleView, listView and adapter exist once construction ends.
     */
    public SelectListNetPullPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x77333333));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.slide_right);
        // 设置允许在外点击消失
        this.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        this.setTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = createContentView(context);
        this.setContentView(contentView);
        bindTouchDismiss(contentView);
    }

    /**
     * A touch that reaches the root view without a child taking it closes the popup. Returning
     * false lets the event carry on.
     */
    private void bindTouchDismiss(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }


    public void setSelectListener(OnSelectLsitener selectListener) {
        this.selectListener = selectListener;
    }


    /**
     * Inflates the layout and wires the sure, cancel and search views to onClick. It turns on both
     * pull-to-refresh and load-more with this popup as their listener, and attaches the tap and
     * search handlers.
     */
    private View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pop_selectlist_network, null);
        contentView.findViewById(R.id.textview_sure).setOnClickListener(this);
        contentView.findViewById(R.id.textview_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_search).setOnClickListener(this);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        titleView.setText("全部服务人员");
        listView = (XListView) contentView.findViewById(R.id.listView);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressbar);
        emptyLayout = (LinearLayout) contentView.findViewById(R.id.ll_empty);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        searchView = contentView.findViewById(R.id.simpleSearchView);
        searchView.setQueryHint("请输入网点名称");
        adapter = new SelectListNormalNetAdapter(context, dataList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one more than the dataList index, so a tap at position 3
                // reads dataList.get(2).
                int pos = position - 1;
                //判断此对象是否为已经被选过的，如果被选过就取消选中，
                if (selectedList != null && selectedList.size() != 0) {
                    boolean isSelected = false;
                    for (int i = 0; i < selectedList.size(); i++) {
                        // IDs are compared rather than objects because a page-1 reload replaces
                        // every row with a freshly parsed bean.
                        if (dataList.get(pos).getID().equals(selectedList.get(i).getID())) {
                            dataList.get(pos).setChecked(false);
                            selectedList.remove(i);
                            adapter.notifyDataSetChanged();
                            isSelected = true;
                            break;
                        }
                    }
                    if (!isSelected) {
                        dataList.get(pos).setChecked(true);
                        selectedList.add(dataList.get(pos));
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    dataList.get(pos).setChecked(true);
                    selectedList.add(dataList.get(pos));
                    adapter.notifyDataSetChanged();
                }
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // The key is stored in the field first because loadData reads searchKey from the
                // field, not from a parameter.
                searchKey = query;
                search(query);
                return false;
            }
        });
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the search box drops the stored searchKey and reloads from the first
                // page.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    loadData();
                }
            }
        });
        // Does the same reset as emptying the box. dataList is not cleared here because a page-1
        // success clears it.
        searchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            loadData();
        });
        return contentView;
    }

    /**
     * An empty key only shows a toast and leaves the list and pageIndex as they are. Otherwise the
     * old rows are cleared at once, so they are gone before the new page arrives.
     */
    private void search(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            dataList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadData();
        }
    }

    /**
     * The given list must be non-null, because onClick and markChecked call size() on it and
     * iterate it. The progress bar stays visible until the request's onFinished hides it.
     */
    public void setSelectedAndLoad(String title, List<NetSettlementChooseNetBean.ResultValueBean> selectedList) {
        selectedIds = new ArrayList<>();
        this.selectedList = selectedList;
        selectedNames = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        pageIndex = 1;
        titleView.setText(title);
        loadData();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                onSearchClick(view);
                // The query is read from the box at click time, so the button searches for
                // whatever has been typed even if it was never submitted.
                searchKey = searchView.getQueryText();
                search(searchKey);
                break;
            case R.id.textview_sure:
                // The popup is dismissed before the listener runs, so the listener sees it already
                // closed.
                if (isShowing()) {
                    dismiss();
                }
                if (selectListener != null) {
                    // The lists are rebuilt from selectedList each time, so IDs and names keep its
                    // order. For example, [A, C] gives IDs [A.ID, C.ID].
                    selectedIds.clear();
                    selectedNames.clear();
                    if (selectedList.size() != 0) {
                        for (int i = 0; i < selectedList.size(); i++) {
                            selectedIds.add(selectedList.get(i).getID());
                            selectedNames.add(selectedList.get(i).getName());
                        }
                    }
                    selectListener.onSelected(selectedIds, selectedNames, selectedList);
                }
                break;
            case R.id.textview_cancel:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    private void onSearchClick(View view) {
    }


    /**
     * Shows the popup against the right edge of the window that holds view, or closes it if it is
     * already showing.
     */
    public void toggle(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * A new Preferences is read on each call, so current organization and network values are used.
     * With pageIndex 3 and searchKey "a b", the URL ends in
     * "&searchKey=a%20b&pageSize=20&pageIndex=3".
     */
    private void loadData() {
        Preferences preferences = new Preferences(context);
        HttpRequestUtils.httpGet(ConstantValue.getOrganizationServiceNetworksUrl
                        + preferences.getOrganizationId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType="
                        + preferences.getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Ticks are applied again after every load because newly parsed beans
                        // arrive unchecked. Both the refresh and load-more indicators are stopped,
                        // since either one may have started the request.
                        progressBar.setVisibility(View.GONE);
                        markChecked();
                        adapter.notifyDataSetChanged();
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Clearing comes before parsing, so a page-1 response that fails to parse
                        // or has a nonzero ResultCode leaves an empty list and shows the empty
                        // layout.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // Only ResultCode 0 is parsed again with Gson into
                            // NetSettlementChooseNetBean. Its rows are appended to dataList.
                            if (resultCode == 0) {
                                Gson gson = new Gson();
                                NetSettlementChooseNetBean netSettlementChooseNetBean = gson.fromJson(result, NetSettlementChooseNetBean.class);

                                List<NetSettlementChooseNetBean.ResultValueBean> list = netSettlementChooseNetBean.getResultValue();

                                dataList.addAll(list);
                                listView.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Checked after parsing, so an empty list from any cause switches to the
                        // empty layout. A later page that returns nothing keeps the earlier rows.
                        if (dataList == null || dataList.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }

                });
    }

    /**
     * Only sets ticks and never clears them. Rows unticked by a tap were already set to false in
     * the click handler.
     */
    private void markChecked() {
        for (NetSettlementChooseNetBean.ResultValueBean bean : dataList) {
            for (NetSettlementChooseNetBean.ResultValueBean b : selectedList) {
                if (bean.getID().equals(b.getID()))
                    bean.setChecked(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the success handler replace the list instead of adding to it.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before loading, so from page 2 this requests page 3, and its rows
        // are appended because pageIndex is not 1.
        pageIndex++;
        loadData();
    }
}
