/*
 * Shows a full-screen, paged, searchable list of certificates in which several can be selected and
 * then returned to a listener. requestItems fetches one 20-row page for the current searchKey and
 * pageIndex, restarting the list on page 1 and appending on later pages. Pull-to-refresh,
 * load-more and search all work by adjusting those two fields before calling it. Choices are kept
 * in selectedItems separately from the visible rows, and after every load markCheckedItems
 * re-applies the checked flag by ID. Callers open it with showWithSelection, which sets the
 * current selection and loads the first page.
 */
package com.elneto.esh.view.popanddialog.common;

import android.annotation.SuppressLint;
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.SelectCertificateAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.certificate.ChooseCertificateBean;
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

public class SelectCertificatePullPop extends PopupWindow implements View.OnClickListener, XListView.IXListViewListener {

    private Context context;

    //列表控件
    private XListView listView;

    private TextView titleView;
    //当前页
    private int pageIndex = 1;
    //证书列表数据
    private List<ChooseCertificateBean.ResultValueBean> items = new ArrayList<>();
    //已选证书数据
    private List<ChooseCertificateBean.ResultValueBean> selectedItems = new ArrayList<>();
    //进度条
    private ProgressBar progressBar;
    //数据监听器

    private OnSelectLsitener listener;
    //当前选择的ID
    private List<String> selectedIds = new ArrayList<>();
    //当前证书名称
    private List<String> selectedNames = new ArrayList<>();
    //空布局
    private LinearLayout emptyLayout;
    //搜索内容
    private String searchKey = "";
    //搜索控件
    private SimpleSearchView searchView;
    private SelectCertificateAdapter adapter;

    public SelectCertificatePullPop(Context context) {
        this(context, null);
    }

    public SelectCertificatePullPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public SelectCertificatePullPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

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

    /**
     * ====================== ITEM MARK CHECKED =========================
     */
    /**
     * 设置是否选中
     */
    private void markCheckedItems() {
        // Rows are fresh objects after each load, so selection is matched by ID rather than by
        // reference: with rows [1, 2, 3] and selection [2], only row 2 is checked. Flags are only
        // set to true here, never cleared.
        for (ChooseCertificateBean.ResultValueBean item : items) {
            for (ChooseCertificateBean.ResultValueBean newItem : selectedItems) {
                if (item.getID().equals(newItem.getID())) {
                    item.setChecked(true);
                }
            }
        }
    }

    /**
     * ====================== INIT => CREATE VIEW =========================
     */
    /**
     * 创建视图
     */
    private View createView(Context context) {

        View v = LayoutInflater.from(context).inflate(R.layout.pop_select_certificate, null);

        v.findViewById(R.id.tv_title_left).setOnClickListener(this);
        v.findViewById(R.id.tv_title_qr).setOnClickListener(this);
        v.findViewById(R.id.tv_search).setOnClickListener(this);

        titleView = v.findViewById(R.id.tv_title);
        listView = v.findViewById(R.id.lv_asset_category);
        progressBar = v.findViewById(R.id.pb_select_certificate);
        emptyLayout = v.findViewById(R.id.ll_empty);

        //允许加载更多
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        searchView = v.findViewById(R.id.sv_search_certificate);
        searchView.setQueryHint("请输入证书名称");

        //choose 适配器
        adapter = new SelectCertificateAdapter(context, items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //减去列表头部
                position--;
                // Tapping toggles a row: if its ID is already in selectedItems it is unchecked and
                // removed, otherwise it is checked and added.
                boolean isHave = false;//是否已经存在selectedItems里
                // With nothing selected there is nothing to search, so the row is added directly.
                if (selectedItems == null || selectedItems.size() == 0) {
                    items.get(position).setChecked(true);
                    selectedItems.add(items.get(position));
                    adapter.notifyDataSetChanged();
                    return;
                }
                // At most one matching entry is removed, since the loop stops at the first ID
                // match.
                for (int x = 0; x < selectedItems.size(); x++) {
                    if (items.get(position).getID().equals(selectedItems.get(x).getID())) {
                        isHave = true;
                        items.get(position).setChecked(false);
                        selectedItems.remove(x);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                if (!isHave) {
                    //已选不含其证书
                    items.get(position).setChecked(true);
                    selectedItems.add(items.get(position));
                    adapter.notifyDataSetChanged();
                }

            }
        });

        //搜索
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchKey must be set before calling search, because requestItems reads the
                // field rather than the search parameter.
                searchKey = query;
                search(query);
                return false;
            }
        });

        //文本变化
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text resets searchKey and reloads from page 1.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    requestItems();
                }
            }
        });

        // The delete action also clears searchKey and reloads the unfiltered first page.
        searchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            requestItems();
        });

        return v;
    }


    /**
     * 搜索证书
     */
    private void search(String searchKey) {
        // An empty query shows a toast and sends no request; clearing the text is handled by the
        // text-changed and delete listeners instead.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rows are dropped at once so old results are not shown while the filtered page 1 loads.
        items.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        requestItems();
    }

    private void onSearchClicked(View v) {
    }

    /**
     * ====================== CHOOSE LISTENER =========================
     */
    /**
     * 选择
     */
    public void setOnSelectListener(OnSelectLsitener l) {
        this.listener = l;
    }


    /**
     * 选择器
     */
    public interface OnSelectLsitener {
        public void onSelected(List<String> selectedIds, List<String> selectedValues, List<ChooseCertificateBean.ResultValueBean> selectedItems);
    }

    /**
     * ====================== SHOW METHOD =========================
     */

    public void toggle(View target) {
        if (!isShowing()) {
            showAtLocation(target, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }


    /**
     * 点击空白区域隐藏弹出窗
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchDismiss(View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
            case R.id.tv_title_qr:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.tv_title_left:
                if (isShowing()) {
                    dismiss();
                }
                if (listener != null) {
                    // The listener receives these field lists themselves, which the next
                    // confirmation clears and refills, along with the live selectedItems list.
                    selectedIds.clear();
                    selectedNames.clear();
                    if (selectedItems.size() != 0) {
                        for (int x = 0; x < selectedItems.size(); x++) {
                            selectedIds.add(selectedItems.get(x).getID());
                            selectedNames.add(selectedItems.get(x).getName());
                        }
                    }
                    listener.onSelected(selectedIds, selectedNames, selectedItems);
                }
                break;
            case R.id.tv_search:
                onSearchClicked(v);
                // Reads the query straight from the search view, then applies the same empty check
                // and page-1 reload as a keyboard submit.
                searchKey = searchView.getQueryText();
                search(searchKey);
                break;
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request, so after pages 1 and 2 the next load-more asks
        // for page 3 and appends its rows.
        pageIndex++;
        requestItems();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Page 1 clears the rows when the response arrives, so a refresh after 40 loaded rows
        // leaves only the first 20.
        pageIndex = 1;
        requestItems();
    }

    /**
     * 请求数据
     */
    private void requestItems() {
        Preferences preferences = new Preferences(context);
        // searchKey is URI-encoded because it is free user text; the network ID from Preferences
        // is sent under two parameter names.
        HttpRequestUtils.httpGet(ConstantValue.getCertificateListUrl + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&networkId=" + preferences.getServiceNetworkId() + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing happens only once a response arrives, so a failed or cancelled page-1
                // request leaves the earlier rows in place.
                if (pageIndex == 1)
                    items.clear();

                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // Rows are added only when ResultCode is 0; other codes or a JSON parse error
                    // add nothing and leave the list as it is.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ChooseCertificateBean economicalOrgBean = gson.fromJson(result, ChooseCertificateBean.class);
                        List<ChooseCertificateBean.ResultValueBean> possibleCustomerList = economicalOrgBean.getResultValue();
                        items.addAll(possibleCustomerList);
                        listView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty result after this response, including a cleared page 1 with a non-zero
                // ResultCode, swaps the list for the empty layout.
                if (items == null || items.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished is where checked flags are re-applied, the adapter is refreshed and
                // both pull indicators are stopped, whatever the request's outcome.
                progressBar.setVisibility(View.GONE);
                markCheckedItems();
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }

    /**
     * 设置已选证书并加载数据
     */
    public void showWithSelection(String certificateName, List<ChooseCertificateBean.ResultValueBean> outItems) {
        selectedIds = new ArrayList<>();
        // The caller's list is kept by reference, so later taps add to and remove from that same
        // list.
        this.selectedItems = outItems;
        selectedNames = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        pageIndex = 1;
        titleView.setText(certificateName);
        requestItems();
    }
}
