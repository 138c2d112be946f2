/*
 * Shows service fault categories for the user's service network in a pull-to-refresh list. The
 * user picks one category, or several when the "choosemore" extra is true, and the picks are
 * returned joined into one KeyValueBean. onCreate runs initView, initData and setListeners in that
 * order, since initData sets the adapter on the list that initView finds. loadCategories is the
 * single path to the server: search, refresh, clearing the box and deleting the query all call it
 * and share queryText. Picks are held in selectedItems as key/value copies, and applyCheckedState
 * re-marks them on each result.
 */
package com.elneto.esh.activity.application.organization.servicenet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.FaultCategorySelectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.WordOrderType;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChooseWorkOrderTypeActivity extends BaseActivity implements View.OnClickListener,
        XListView.IXListViewListener {

    /**
     * Extra key under which the caller passes the current selection as a parcelable KeyValueBean.
     */
    public static String FAULT_CATEGORY_EXTRA_KEY = "faultCategoryItemFlag";
    private TitleLayout titleLayout;
    private SimpleSearchView searchView;
    private XListView listView;
    private ImageView emptyImage;
    private ProgressBar progressBar;
    private FaultCategorySelectAdapter faultCategoryAdapter;
    private List<KeyValueBean> categoryItems = new ArrayList<>();
    private String productCategoryId;
    /**
     * Current search text, reused by refresh; when empty, the request carries an empty searchKey.
     */
    private String queryText = "";
    ///选择多个的flag
    private boolean multiSelect;
    private Preferences preferences;
    /**
     * Chosen categories, kept as new KeyValueBean copies of key and value, so they outlive the
     * rows of one load and are matched back by key.
     */
    private List<KeyValueBean> selectedItems = new ArrayList<>();


    private void initData() {


        Intent intent = getIntent();
        productCategoryId = intent.getStringExtra("productCategoryIdFlag");
        multiSelect = getIntent().getBooleanExtra("choosemore", false);
        // A missing or empty extra is stored as an empty string, never null.
        if (TextUtils.isEmpty(productCategoryId)) {
            productCategoryId = "";
        }

        // Preselection is split the way the result is joined: keys by comma and values by
        // full-width comma, paired by index. Values therefore need at least as many parts as keys.
        KeyValueBean bean = (KeyValueBean) getIntent().getParcelableExtra(FAULT_CATEGORY_EXTRA_KEY);
        selectedItems.clear();
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getKey())) {
                String[] ids = bean.getKey().split(",");
                String[] names = bean.getValue().split("，");
                for (int i = 0; i < ids.length; i++) {
                    KeyValueBean itemBean = new KeyValueBean();
                    itemBean.setKey(ids[i]);
                    itemBean.setValue(names[i]);
                    selectedItems.add(itemBean);
                }
            }
        } else {
            KeyValueBean bean2 = new KeyValueBean();
        }
        // Setting the adapter needs listView, which initView has already found.
        faultCategoryAdapter = new FaultCategorySelectAdapter(this);
        listView.setAdapter(faultCategoryAdapter);
    }

    private void initView() {
        preferences = new Preferences(this);
        searchView = (SimpleSearchView) findViewById(R.id.sv_search);
        listView = (XListView) findViewById(R.id.list_view);
        // Pull-to-load is off, which is why onLoadMore does nothing; only pull-to-refresh reloads.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        emptyImage = (ImageView) findViewById(R.id.iv_emptyview);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close opens the main screen without finishing this one.
                startActivity(new Intent(ChooseWorkOrderTypeActivity.this, MainActivity.class));

            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                KeyValueBean bean = new KeyValueBean();
                // Confirm joins keys with commas and values with full-width commas, the format
                // initData parses. With nothing chosen, only a toast appears and the screen stays
                // open.
                if (selectedItems.size() != 0) {
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        ids.add(selectedItems.get(i).getKey());
                        names.add(selectedItems.get(i).getValue());
                    }
                    bean.setKey(StringUtils.joinList(ids, ","));
                    bean.setValue(StringUtils.joinList(names, "，"));
                    finishWithResult(bean);
                } else {
                    Toast.makeText(getApplicationContext(), "请选择故障类别", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(this);

    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Takes the text straight from the box and keeps it in queryText so a later
                // refresh reuses it.
                queryText = searchView.getQueryText();
                search(queryText);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_fault_category);
        initView();
        initData();
        setListeners();
        // The bar shown here is hidden again in the request's onFinished.
        progressBar.setVisibility(View.VISIBLE);
        loadCategories(queryText);
    }


    @Override
    public void onRefresh() {
        // Reloads with the last query, so pulling down keeps the current filter.
        loadCategories(queryText);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Ticks each row whose key matches a selection, then hands the list to the adapter. Each
     * result brings new row objects from Gson, so this restores ticks after a search or refresh.
     * It never clears a tick.
     */
    private void applyCheckedState() {
        for (int i = 0; i < categoryItems.size(); i++) {
            for (int j = 0; j < selectedItems.size(); j++) {
                if (categoryItems.get(i).getKey().equals(selectedItems.get(j).getKey())) {
                    categoryItems.get(i).setChecked(true);
                }
            }

        }
        faultCategoryAdapter.setData(categoryItems);
    }

    private void setListeners() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
                                    long id) {
                // the list's header row takes position 0
                if (multiSelect) {
                    // Subtracts the header row: tapping the first data row gives itemPosition 1
                    // and index 0.
                    int position = itemPosition - 1;
                    if (selectedItems.size() == 0) {
                        categoryItems.get(position).setChecked(true);
                        KeyValueBean bean = new KeyValueBean();
                        bean.setKey(categoryItems.get(position).getKey());
                        bean.setValue(categoryItems.get(position).getValue());
                        selectedItems.add(bean);
                        faultCategoryAdapter.setData(categoryItems);
                    } else {
                        // A key already among the selections is unticked and removed, and the
                        // early return keeps it from being added again. Any other row is ticked
                        // and a copy of it is added.
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (categoryItems.get(position).getKey().equals(selectedItems.get(i).getKey())) {
                                categoryItems.get(position).setChecked(false);
                                selectedItems.remove(i);
                                faultCategoryAdapter.setData(categoryItems);
                                return;

                            }
                        }
                        categoryItems.get(position).setChecked(true);
                        KeyValueBean bean = new KeyValueBean();
                        bean.setKey(categoryItems.get(position).getKey());
                        bean.setValue(categoryItems.get(position).getValue());
                        selectedItems.add(bean);
                        faultCategoryAdapter.setData(categoryItems);
                    }

                } else {
                    int position = itemPosition - 1;
                    // Single choice: every tick is cleared and selectedItems is replaced by a copy
                    // of the tapped row, so exactly one entry remains.
                    for (int i = 0; i < categoryItems.size(); i++) {
                        categoryItems.get(i).setChecked(false);

                    }
                    categoryItems.get(position).setChecked(true);
                    selectedItems.clear();
                    KeyValueBean bean = new KeyValueBean();
                    bean.setKey(categoryItems.get(position).getKey());
                    bean.setValue(categoryItems.get(position).getValue());
                    selectedItems.add(bean);
                    faultCategoryAdapter.setData(categoryItems);
                }

            }
        });

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit goes through search, so an empty query only shows a toast.
                queryText = query;
                search(queryText);
                return false;
            }
        });


        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload of the unfiltered list; typing itself
                // sends no request.
                if (s != null) {
                    if (s.length() == 0) {
                        queryText = "";
                        progressBar.setVisibility(View.VISIBLE);
                        loadCategories(queryText);
                    }
                }
            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {

            @Override
            public void onDelete() {
                // Deleting the query resets the filter and reloads the full list, the same as
                // emptying the box.
                queryText = "";
                progressBar.setVisibility(View.VISIBLE);
                loadCategories(queryText);
            }
        });
    }

    private void loadCategories(final String searchText) {
        // Only the search text is URL-encoded; the other parts come from stored preferences as
        // they are.
        String url = ConstantValue.getServiceCategorysUrl +
                getPreferences().getServiceSpaceId() +
                "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&searchKey=" + Uri.encode(searchText);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after every outcome, so the bar and both list animations stop even when the
                // request fails.
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is emptied before parsing, so a nonzero ResultCode shows no rows
                // instead of the previous ones.
                categoryItems.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 marks success; any other code shows the empty image and the
                    // server's ErrorMsg in a toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        WordOrderType wordOrderType = new Gson().fromJson(result, WordOrderType.class);
                        ArrayList<KeyValueBean> category = wordOrderType.getResultValue();
                        categoryItems.addAll(category);
                        emptyImage.setVisibility(View.GONE);
                    } else {
                        emptyImage.setVisibility(View.VISIBLE);
                        Toast.makeText(ChooseWorkOrderTypeActivity.this,
                                jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                    // Called on both branches, so the adapter gets the new list even when it is
                    // empty.
                    applyCheckedState();
                } catch (Exception e) {
                    // Parse errors are printed and swallowed; the progress bar still clears in
                    // onFinished.
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Returns bean under the "Data" extra with RESULT_OK and closes the screen.
     */
    private void finishWithResult(KeyValueBean bean) {
        Intent intent = new Intent();

        intent.putExtra("Data", bean);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void search(String searchText) {
        // An empty query sends no request and only prompts for text.
        if (TextUtils.isEmpty(searchText)) {
            Toast.makeText(this, R.string.please_input_query_text, Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            hideKeyboard();
            loadCategories(searchText);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window token of the search box's edit field.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }
}
