/*
 * Lets the user pick one fault category, or several when the "choosemore" extra is true, for a
 * product category, and returns the choice to the calling screen. onCreate wires the views first.
 * initData then reads the extras and seeds checkedList from a comma-joined key/value pair.
 * loadData fetches the categories from the server into dataList. After each load and each tap, the
 * checked flags on dataList are set from checkedList, the only selection state that survives a
 * reload. The title's right-hand text joins checkedList back into one comma-joined KeyValueBean
 * and returns it as the "Data" result extra.
 */
package com.elneto.esh.activity.workorder;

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
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.FaultCategorySelectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.FaultCategoryResult;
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

public class FaultCategoryActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private TitleLayout titleLayout;
    private SimpleSearchView searchView;
    private XListView listView;
    private ImageView noDataImage;

    private FaultCategorySelectAdapter adapter;

    /**
     * item点击显示对应数据的flag
     */
    public static String itemFlag = "faultCategoryItemFlag";
    /**
     * Sent to the server as productCategoryId; initData turns a missing extra into "" so the URL
     * never contains the text "null".
     */
    private String productCategoryId;
    private List<KeyValueBean> dataList = new ArrayList<>();
    private ProgressBar progressBar;
    private Preferences preferences;
    /**
     * Current filter, reused by pull-to-refresh so a refresh keeps the active search; "" asks the
     * server for the unfiltered list.
     */
    private String searchKey = "";

    /**
     * Chooses between toggle behaviour (true) and replace-the-selection behaviour (false) in the
     * item click listener.
     */
    private boolean multiChoose;
    /**
     * Holds copies (key and value only) of the chosen categories, not the dataList objects, so
     * entries are matched to list rows by key and survive dataList being refilled.
     */
    private List<KeyValueBean> checkedList = new ArrayList<>();

    /**
     * Must run after initView, because it attaches the adapter to listView, which initView looks
     * up.
     */
    private void initData() {
        productCategoryId = getIntent().getStringExtra("productCategoryIdFlag");
        multiChoose = getIntent().getBooleanExtra("choosemore", false);
        if (TextUtils.isEmpty(productCategoryId)) {
            productCategoryId = "";
        }

        // 将点击对应行数据带入进来,isChecked=true
        KeyValueBean parcelableExtra = getIntent().getParcelableExtra(itemFlag);

        // The incoming bean packs several selections as parallel comma lists, e.g. key "3,7" and
        // value "Motor,Fan" become the entries (3, Motor) and (7, Fan); this is the same format
        // onRightTextClick produces, so a previous result can be passed straight back in.
        checkedList.clear();
        if (parcelableExtra != null) {
            if (!TextUtils.isEmpty(parcelableExtra.getKey())) {
                String[] keys = parcelableExtra.getKey().split(",");
                String[] values = parcelableExtra.getValue().split(",");

                for (int i = 0; i < keys.length; i++) {
                    KeyValueBean keyValueBean = new KeyValueBean();
                    keyValueBean.setKey(keys[i]);
                    keyValueBean.setValue(values[i]);
                    checkedList.add(keyValueBean);
                }
            }
        } else {
            new KeyValueBean();
        }

        // The adapter starts empty; rows only appear once loadData succeeds and markChecked hands
        // it dataList.
        adapter = new FaultCategorySelectAdapter(this);
        listView.setAdapter(adapter);

    }

    private void initView() {
        preferences = new Preferences(this);

        searchView = (SimpleSearchView) findViewById(R.id.search_view);
        listView = (XListView) findViewById(R.id.listView);
        // Only pull-to-refresh is enabled, so onLoadMore is never needed; the whole category list
        // arrives in one request.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        noDataImage = (ImageView) findViewById(R.id.img_nodata);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setCloseVisible(true)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(FaultCategoryActivity.this, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        KeyValueBean keyValueBean = new KeyValueBean();
                        // An empty selection is refused with a toast and the screen stays open;
                        // otherwise ids and names are joined in the same order, so the n-th key
                        // still matches the n-th value.
                        if (checkedList.size() == 0) {
                            Toast.makeText(getApplicationContext(), "请选择故障类别", Toast.LENGTH_SHORT).show();
                        } else {
                            List<String> idList = new ArrayList<>();
                            List<String> nameList = new ArrayList<>();
                            for (int i = 0; i < checkedList.size(); i++) {
                                idList.add(checkedList.get(i).getKey());
                                nameList.add(checkedList.get(i).getValue());
                            }
                            keyValueBean.setKey(StringUtils.joinList(idList, ","));
                            keyValueBean.setValue(StringUtils.joinList(nameList, ","));
                            returnResult(keyValueBean);
                        }
                    }
                });

        // The search button reads the typed text directly instead of relying on a submit from the
        // keyboard.
        findViewById(R.id.btn_searchAll).setOnClickListener(this);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_searchAll:
                //单击查询
                searchKey = searchView.getQueryText();
                search(searchKey);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fault_category);
        // The order matters: initView finds the views, initData needs listView for the adapter,
        // and initListeners needs listView and searchView to exist.
        initView();
        initData();
        initListeners();

        // The progress bar is shown before each loadData call here and is hidden again in the
        // request's onFinished callback.
        progressBar.setVisibility(View.VISIBLE);
        loadData(searchKey);
    }

    @Override
    public void onRefresh() {
        loadData(searchKey);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 标记已选中的故障类别
     */
    private void markChecked() {
        // Only sets flags, never clears them; this is enough because each load fills dataList with
        // freshly parsed objects whose flags start cleared. With d rows and c selections the check
        // costs d × c comparisons.
        for (KeyValueBean keyValueBean : dataList) {
            for (KeyValueBean keyValueBean2 : checkedList) {
                if (keyValueBean.getKey().equals(keyValueBean2.getKey())) {
                    keyValueBean.setChecked(true);
                }
            }
        }
        adapter.setData(dataList);
    }

    private void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 多选
                 */
                if (multiChoose) {
                    // The list's click position is one ahead of the dataList index, so tapping the
                    // first category gives position 1 and pos 0.
                    int pos = position - 1;
                    if (checkedList.size() == 0) {
                        dataList.get(pos).setChecked(true);
                        KeyValueBean checkKeyValueBean = new KeyValueBean();
                        checkKeyValueBean.setKey(dataList.get(pos).getKey());
                        checkKeyValueBean.setValue(dataList.get(pos).getValue());
                        checkedList.add(checkKeyValueBean);
                        adapter.setData(dataList);
                    } else {
                        // If the tapped key is already selected, the tap unselects it and returns
                        // early; only when no entry matches does execution fall through and add
                        // it.
                        for (int i = 0; i < checkedList.size(); i++) {
                            if (dataList.get(pos).getKey().equals(checkedList.get(i).getKey())) {
                                dataList.get(pos).setChecked(false);
                                checkedList.remove(i);
                                adapter.setData(dataList);
                                return;
                            }
                        }
                        dataList.get(pos).setChecked(true);
                        KeyValueBean checkKeyValueBean = new KeyValueBean();
                        checkKeyValueBean.setKey(dataList.get(pos).getKey());
                        checkKeyValueBean.setValue(dataList.get(pos).getValue());
                        checkedList.add(checkKeyValueBean);
                        adapter.setData(dataList);
                    }
                } else {
                    /**
                     * 单选
                     */
                    int pos = position - 1;
                    // Single choice: every flag is cleared and checkedList emptied, so exactly one
                    // row stays checked, e.g. tapping row 2 after row 5 leaves only row 2.
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setChecked(false);
                    }
                    dataList.get(pos).setChecked(true);
                    checkedList.clear();
                    KeyValueBean checkKeyValueBean = new KeyValueBean();
                    checkKeyValueBean.setKey(dataList.get(pos).getKey());
                    checkKeyValueBean.setValue(dataList.get(pos).getValue());
                    checkedList.add(checkKeyValueBean);
                    adapter.setData(dataList);
                }
            }
        });

        // 软键盘查询监听
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search(searchKey);
                // Returning false leaves any further handling of the submit to the search view.
                return false;
            }

        });
        // 文字变化监听，
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box, by typing or by the delete control below, drops the filter and
                // reloads the full list; non-empty edits do nothing until the user submits.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    progressBar.setVisibility(View.VISIBLE);
                    loadData(searchKey);
                }
            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                progressBar.setVisibility(View.VISIBLE);
                loadData(searchKey);
            }
        });
    }

    private void loadData(String searchKey) {
        // serviceSpaceId comes from stored preferences; only searchKey is URI-encoded, so spaces
        // or '&' in a query cannot break the query string.
        String url = ConstantValue.getFaultCategoriesByKeyUrl + "?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID")
                + "&productCategoryId=" + productCategoryId
                + "&searchKey=" + Uri.encode(searchKey);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished hides the spinner and ends any pull-to-refresh animation, so both
                // stop however the request ends.
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // dataList is emptied before parsing, so a server error or a parse failure leaves
                // no stale rows from the previous search.
                dataList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    // A ResultCode of 0 means success; any other code shows the server's ErrorMsg
                    // text and the no-data image.
                    if (code == 0) {
                        FaultCategoryResult result1 = new Gson().fromJson(result, FaultCategoryResult.class);
                        ArrayList<KeyValueBean> resultValue = result1.getResultValue();
                        dataList.addAll(resultValue);
                        noDataImage.setVisibility(View.GONE);
                    } else {
                        noDataImage.setVisibility(View.VISIBLE);
                        Toast.makeText(FaultCategoryActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                    // Runs on both branches, so after an error the adapter is given the now empty
                    // list.
                    markChecked();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any JSON or Gson failure lands here, including a missing ResultCode field.
                    noDataImage.setVisibility(View.VISIBLE);
                    Toast.makeText(FaultCategoryActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 点击查询按钮或者软键盘查询触发
     */
    private void search(String keyword) {
        // An empty keyword is rejected with a hint; clearing a search goes through the text-change
        // and delete listeners instead.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.input_searchkey, Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            hideKeyboard();
            loadData(keyword);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is dismissed using the search input's window token, so that input must
        // already be attached to the window.
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    /**
     * 返回选择结果
     */
    private void returnResult(KeyValueBean keyValueBean) {
        Intent intent = new Intent();
        // The caller reads the selection from the "Data" extra only when the result code is
        // RESULT_OK.
        intent.putExtra("Data", keyValueBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
