/*
 * Lets the user pick several accessories from the list the server returns for the current work
 * order. initData fetches the whole list once, and loadAccessories fills accessoryItems. In
 * onFinished it syncs each row's checked flag with the static
 * ChooseAccessoryMultipleActivity.checkedAccessories and passes the rows to the adapter. Tapping a
 * row toggles it in or out of that shared list, matched by ID. Submitting a search filters the
 * rows already in memory, while clearing the query fetches the full list again.
 */
package com.elneto.esh.fragment.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryMultipleActivity;
import com.elneto.esh.adapter.common.LogisticsChooseAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessorySearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChooseAccessoryBomMultipleFragment extends BaseAnnotationFragment {
    /**
     * Both views are set by the ViewBinder, so they are null before bind and after unbind.
     */
    XListView mListView;
    SimpleSearchView mSimpleSearchView;

    private Preferences preferences;
    private LogisticsChooseAccessoryAdapter accessoryAdapter;
    /**
     * These are the rows currently shown. filterItems replaces this reference with a new list, so
     * the adapter must be given the new list through setData again.
     */
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    /**
     * Scratch list for filterItems; it is cleared at the start of every filter.
     */
    private List<AccessoryItemDetail> filteredItems = new ArrayList<>();
    /**
     * Last submitted query; an empty string means the full list.
     */
    private String queryText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lv_list_mine_new;
    }

    @Override
    public void initView() {
        // The request built in loadAccessories carries no page parameters, so there is nothing to
        // refresh or to load more.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        // 配件列表
        accessoryAdapter = new LogisticsChooseAccessoryAdapter(mContext);
        mListView.setAdapter(accessoryAdapter);
    }

    @Override
    public void initData() {
        // This must exist before loadAccessories builds its URL, which reads the service space,
        // network, user and network type from it.
        preferences = new Preferences(mContext);
        loadAccessories(queryText);
    }

    @Override
    public void addListneer() {
        // Rows are matched by getID, so an entry already checked is removed instead of being added
        // twice. Example: if the checked list holds A and B, tapping B removes index 1 and leaves
        // A, while tapping C appends C.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 含列表头部，需减 1
                if (ChooseAccessoryMultipleActivity.checkedAccessories.size() == 0) {
                    accessoryItems.get(position - 1).setChecked(true);
                    ChooseAccessoryMultipleActivity.checkedAccessories.add(accessoryItems.get(position - 1));
                    accessoryAdapter.notifyDataSetChanged();
                } else {
                    boolean isExist = false;
                    for (int i = 0; i < ChooseAccessoryMultipleActivity.checkedAccessories.size(); i++) {
                        if (accessoryItems.get(position - 1).getID().equals(ChooseAccessoryMultipleActivity.checkedAccessories.get(i).getID())) {
                            isExist = true;
                            accessoryItems.get(position - 1).setChecked(false);
                            ChooseAccessoryMultipleActivity.checkedAccessories.remove(i);
                            accessoryAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    if (!isExist) {
                        accessoryItems.get(position - 1).setChecked(true);
                        ChooseAccessoryMultipleActivity.checkedAccessories.add(accessoryItems.get(position - 1));
                        accessoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query fetches from the server again. This restores rows that an
                // earlier filter dropped from accessoryItems.
                queryText = "";
                loadAccessories(queryText);
                hideEmptyView();
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                queryText = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(queryText)) {
                    showToast("请输入配件编码/配件名称");
                }else {
                    // Filtering runs locally on the rows already loaded; no request is made.
                    filterItems(queryText);
                }
                return false;
            }
        });
    }

    @Override
    public void onJustDoIt(boolean isFirst) {
        super.onJustDoIt(isFirst);
        // Rows are re-marked because checkedAccessories is shared static state that may have
        // changed since the last load. The adapter is null-checked because it is only created in
        // initView.
        if (isFirst) {
            markChecked(ChooseAccessoryMultipleActivity.checkedAccessories);
            if (accessoryAdapter != null) {
                accessoryAdapter.setData(accessoryItems);
            }
        }
    }

    /**
     * A row is kept when its name, code or type contains the query as a case-sensitive substring.
     * Example: the query "12" keeps a row with code "A123". Because accessoryItems is replaced by
     * the filtered copy, a second search narrows the previous result, and only onDelete's reload
     * brings back the full set.
     */
    private void filterItems(String queryText) {
        filteredItems.clear();
        for (int i = 0; i < accessoryItems.size(); i++) {
            if (accessoryItems.get(i).getName().contains(queryText) || accessoryItems.get(i).getCode().contains(queryText) || accessoryItems.get(i).getType().contains(queryText)) {
                filteredItems.add(accessoryItems.get(i));
            }
        }
        accessoryItems.clear();
        accessoryItems = new ArrayList<>(filteredItems);

        markChecked(ChooseAccessoryMultipleActivity.checkedAccessories);
        accessoryAdapter.setData(accessoryItems);
    }

    private void loadAccessories(String queryText) {
        // workOrderId is appended directly after the base URL constant, so that constant must
        // already end with the parameter it fills.
        String url = ConstantValue.getAccessoryByBomsUrl + ChooseAccessoryMultipleActivity.workOrderId + "&serviceSpaceId=" + preferences.getServiceSpaceId() +
                "&serviceNetworkId=" + preferences.getServiceNetworkId() +
                "&userId=" + preferences.getUserId() +
                "&serviceNetworkTypes=" + preferences.getServiceNetworkType();
        // The dialog shown here is hidden in onFinished.
        showLoadDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Each load finishes by re-marking rows against the shared selection and passing
                // them to the adapter, so the checked state follows checkedAccessories.
                markChecked(ChooseAccessoryMultipleActivity.checkedAccessories);
                accessoryAdapter.setData(accessoryItems);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared before parsing, so a non-zero ResultCode or a parse failure
                // leaves it empty.
                accessoryItems.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws if ResultCode is missing; the catch below leaves the list
                    // empty in that case.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        AccessorySearchBean searchBean = new Gson().fromJson(result, AccessorySearchBean.class);
                        List<AccessoryItemDetail> resultValueBeanItems = searchBean.getResultValue();
                        // A null or empty ResultValue is treated like a failed code: the empty
                        // view is shown and the list is hidden.
                        if (resultValueBeanItems == null || resultValueBeanItems.size() == 0) {
                            showEmptyView();
                            mListView.setVisibility(View.GONE);
                        } else {
                            accessoryItems.addAll(resultValueBeanItems);
                            hideEmptyView();
                            mListView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showEmptyView();
                        mListView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every row is first reset, then set again if any selected entry has the same ID. Example:
     * with rows A, B and C and a selection of [C], only C ends up checked.
     */
    private void markChecked(List<AccessoryItemDetail> selected) {
        for (AccessoryItemDetail item : accessoryItems) {
            item.setChecked(false);
            for (AccessoryItemDetail select : selected) {
                if (item.getID().equals(select.getID())) {
                    item.setChecked(true);
                }
            }
        }
    }
}
