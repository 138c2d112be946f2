/*
 * Lets the user pick one fault category from a server list, filtered by service space, product
 * category and an optional search key, and returns the chosen KeyValueBean to the caller as the
 * "Data" extra with RESULT_OK. onCreate binds views, reads the product category id and any
 * previously chosen item from the intent, and loads the unfiltered list. Search, pull-to-refresh
 * and clearing the search box all empty faultCategories and call loadFaultCategories, which
 * appends the response to that shared list and re-binds the adapter. Selection lives in
 * selectedKey, from the caller's item, and selectedPosition, from a tapped row; the confirm button
 * chooses between them.
 */
package com.elneto.esh.activity;

import android.content.Context;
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
import com.elneto.esh.adapter.FaultCategorySelectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.FaultCategoryResult;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FaultCategoryActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private SimpleSearchView searchView;
    private XListView listView;
    private ImageView emptyView;

    private String productCategoryId;

    private List<KeyValueBean> faultCategories = new ArrayList<KeyValueBean>();
    private FaultCategorySelectAdapter adapter;

    /**
     * Current search key. An empty value loads the list unfiltered, and refresh reuses whatever
     * value is stored here.
     */
    private String searchText = "";//查询key

    /**
     * Key of the item passed in by the caller; it stays set until the user taps a row, which
     * clears it to null so the tap takes over.
     */
    private String selectedKey;
    private KeyValueBean initialItem;
    public static String faultCategoryItemFlag = "faultCategoryItemFlag";
    /**
     * Index into faultCategories of the tapped row, or -1 for none. It is reset on every reload
     * and search because an old index would point into a different list.
     */
    private int selectedPosition = -1;
    private ProgressBar progressBar;
    private Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fault_category);
        initView();
        initData();
        setupListeners();
        // Initial unfiltered load; initView and initData must run first because it uses
        // preferences, productCategoryId, the progress bar and the adapter.
        loadFaultCategories(searchText);
    }

    //初始化控件
    private void initView() {
        preferences = new Preferences(FaultCategoryActivity.this);
        searchView = (SimpleSearchView) findViewById(R.id.search_view);
        listView = (XListView) findViewById(R.id.xlv_fault_category);
        // Only pull-to-refresh is enabled and onLoadMore is empty, so the whole list comes from a
        // single request.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        emptyView = (ImageView) findViewById(R.id.empty_iv);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.sure_btn).setOnClickListener(this);
        findViewById(R.id.tv_constractGender).setOnClickListener(this);
    }

    //初始化数据
    private void initData() {
        productCategoryId = getIntent().getStringExtra("productCategoryIdFlag");
        LogUtils.log("FaultCategoryActivity","mppproductCategoryId:"+productCategoryId);
        // May be null when the caller passes no item; selectedKey then stays null and confirming
        // requires a tapped row.
        initialItem = getIntent().getParcelableExtra(faultCategoryItemFlag);
        if (initialItem != null) {
            selectedKey = initialItem.getKey();
        }
        adapter = new FaultCategorySelectAdapter(this, faultCategories, selectedKey);
        listView.setAdapter(adapter);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(FaultCategoryActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                // With no preselected key in effect (null, empty or "-1") the result must come
                // from a tapped row. Otherwise initialItem is returned unchanged, which can only
                // happen while no row has been tapped, because a tap clears selectedKey.
                if (TextUtils.isEmpty(selectedKey) || selectedKey.equals("-1")){
                    if (selectedPosition != -1){
                        KeyValueBean keyValueBean = faultCategories.get(selectedPosition);
                        //选中某一条，返回
                        selectedPosition = -1;
                        returnResult(keyValueBean);
                    }else {
                        Toast.makeText(this, "请选择故障类别", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    returnResult(initialItem);
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_constractGender:
                // This button reads the search box text directly, while the submit listener
                // receives the query; both paths drop the current selection before searching.
                searchText = searchView.getQueryText();
                selectedPosition = -1;
                search(searchText);
                break;
        }
    }

    /**
     * 监听
     */
    private void setupListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list reports positions one higher than indices into faultCategories, so a
                // tap on the first category row arrives as 1 and maps to index 0.
                position = position - 1;
                LogUtils.log("FaultCategoryActivity", "faultCategorySelectAdapter:" + position);
                // Clearing selectedKey and re-setting the adapter data removes any preselected
                // highlight. The tapped row is then marked both in the adapter's checked map and
                // on the bean before the redraw.
                selectedKey = null;
                adapter.setData(faultCategories, selectedKey);
                adapter.getCheckedMap().put(position, true);
                faultCategories.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                selectedPosition = position;
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                FaultCategoryActivity.this.searchText = query;
                selectedPosition = -1;
                search(searchText);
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
                // Emptying the box reloads the unfiltered list without a submit; the null check
                // guards the length call.
                if (s != null && s.length() == 0) {
                    searchText = "";
                    faultCategories.clear();
                    loadFaultCategories(searchText);
                }
            }
        });
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchText = "";
                faultCategories.clear();
                loadFaultCategories(searchText);

            }
        });
    }

    /**
     * 搜索
     */
    private void search(String searchText) {
        // An empty key is refused with a hint rather than searched. To return to the full list the
        // user clears the box, which fires the text-changed and delete listeners.
        if (TextUtils.isEmpty(searchText)) {
            Toast.makeText(this, R.string.search_text_tips, Toast.LENGTH_SHORT).show();
        } else {
            // The list is cleared first because loadFaultCategories appends rather than replaces.
            faultCategories.clear();
            hideKeyboard();
            loadFaultCategories(searchText);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 加载
     */
    private void loadFaultCategories(String searchKey) {
        // Callers must empty faultCategories before calling, since this method only appends; two
        // calls without clearing would list every entry twice.
        selectedPosition = -1;
        progressBar.setVisibility(View.VISIBLE);
        // Uri.encode escapes the key for the query string, so "a b" is sent as "a%20b". The
        // service space id is read from preferences on every load.
        String faultCategoryUrl = "http://app.helpdesk.example/api/WorkOrder/GetFaultCategoriesByKey"
                + "?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID")
                + "&productCategoryId=" + productCategoryId
                + "&searchKey=" + Uri.encode(searchKey);
        LogUtils.log("FaultCategoryActivity","productCategoryUrl:"+faultCategoryUrl);

        HttpRequestUtils.httpGet(faultCategoryUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                // The list is redrawn here from faultCategories and selectedKey, and the refresh
                // indicator is stopped.
                adapter.setData(faultCategories, selectedKey);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("FaultCategoryActivity","FaultCategory-my-result:"+result);

                try {
                    JSONObject jb = new JSONObject(result);
                    int resultCode = jb.getInt("ResultCode");

                    // On code 0 Gson parses the whole response and ResultValue is appended; any
                    // other code shows the server's ErrorMsg and the empty image. Any exception,
                    // including a null ResultValue reaching addAll, shows the empty image with a
                    // parse-failure toast.
                    if (resultCode == 0) {

                        FaultCategoryResult faultCategoryResult = new Gson().fromJson(result, FaultCategoryResult.class);
                        ArrayList<KeyValueBean> data = faultCategoryResult.getResultValue();
                        faultCategories.addAll(data);
                        emptyView.setVisibility(View.GONE);

                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        Toast.makeText(FaultCategoryActivity.this, jb.getString("ErrorMsg"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emptyView.setVisibility(View.VISIBLE);
                    Toast.makeText(FaultCategoryActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    @Override
    public void onRefresh() {
        // Clearing is needed because loading appends; searchText is kept, so refresh repeats the
        // same filter.
        faultCategories.clear();
        loadFaultCategories(searchText);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 返回数据
     */
    private void returnResult(KeyValueBean item) {
        Intent intent = new Intent();
        // The caller reads the selection from the "Data" extra, passed as a Parcelable in the same
        // way initialItem was read.
        intent.putExtra("Data", item);
        setResult(RESULT_OK, intent);
        finish();
    }
}
