/*
 * Lets the user pick one or several fault categories from a server list and returns them to the
 * caller. The list is filtered by service space, product category and an optional keyword.
 * onCreate runs initView, initData and bindListeners in that order because initData sets the
 * adapter on the list view found in initView. categoryList holds the rows on screen, while
 * selectedList keeps the chosen key/value pairs separately. Choices therefore survive searches and
 * refreshes and are re-marked by key after each load. Confirming through the title's right text
 * joins keys with ',' and values with '，' into one KeyValueBean.
 */
package com.elneto.esh.activity.application.organization.servicenet;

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

public class ChooseFaultCategoryActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    // 用于存储传递进来的产品类别ID
    private String productCategoryId;
    private XListView listView; // XListView组件
    private FaultCategorySelectAdapter categoryAdapter; // 类别适配器

    private ImageView emptyView; // 当没有数据时展示的视图
    private ProgressBar progressBar; // 进度条，用于显示加载状态
    /**
     * Rows currently shown; they are replaced on every load, and their checked flags are what the
     * adapter draws.
     */
    private List<KeyValueBean> categoryList = new ArrayList<>(); // 存储类别列表

    private SimpleSearchView searchView; // 搜索视图
    /**
     * The last submitted keyword; an empty string requests the unfiltered list.
     */
    private String searchKeyword = ""; // 搜索关键词

    private Preferences preferences; // 用于存储本地设置

    /**
     * Set from the "choosemore" extra; false means only one category can be chosen.
     */
    private boolean multiChoose; // 标记是单选还是多选

    public static String faultCategoryItemFlagKey = "faultCategoryItemFlag"; // faultCategoryItemFlag的key常量
    /**
     * Chosen pairs, kept apart from categoryList so they persist across reloads, and matched to
     * rows by key only.
     */
    private List<KeyValueBean> selectedList = new ArrayList<>(); // 选中的类别列表

    private TitleLayout titleLayout;//标题栏
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Pull-to-refresh reloads with the current keyword, so an active filter stays applied.
     */
    @Override
    public void onRefresh() {
        // 刷新数据
        loadCategories(searchKeyword);
    }

    /**
     * Empty because pull-up loading is disabled in initView; the whole list arrives in one
     * request.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View v) {
        // 处理搜索按钮点击事件
        if (v.getId() == R.id.btn_search) {
            // The search button reads the query text itself, so searching works without the
            // keyboard's submit action.
            searchKeyword = searchView.getQueryText();
            searchCategories(searchKeyword);
        }
    }

    private void initView() {
        preferences = new Preferences(this); // 初始化Preferences

        searchView = (SimpleSearchView) findViewById(R.id.ssv); // 初始化搜索视图
        listView = (XListView) findViewById(R.id.lv); // 初始化列表视图
        listView.setPullLoadEnable(false); // 禁止上拉加载
        listView.setPullRefreshEnable(true); // 允许下拉刷新
        listView.setXListViewListener(this); // 设置刷新监听器
        emptyView = (ImageView) findViewById(R.id.iv_result_no); // 初始化空视图
        progressBar = (ProgressBar) findViewById(R.id.pb_loading); // 初始化进度条

        titleLayout = (TitleLayout) findViewById(R.id.tl); // 初始化标题布局
        titleLayout.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close goes to MainActivity without finishing this screen or returning a result.
                startActivity(new Intent(ChooseFaultCategoryActivity.this, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // 处理右侧文本点击事件以确认选择
                KeyValueBean keyValueBean = new KeyValueBean();
                // With nothing chosen, a toast appears and the screen stays open. Otherwise keys
                // and values are joined in selection order, so pairs (1,A) and (2,B) give key
                // '1,2' and value 'A，B'.
                if (selectedList.size() != 0) {
                    List<String> keys = new ArrayList<>();
                    List<String> contents = new ArrayList<>();
                    for (int i = 0; i < selectedList.size(); i++) {
                        keys.add(selectedList.get(i).getKey());
                        contents.add(selectedList.get(i).getValue());
                    }
                    keyValueBean.setKey(StringUtils.joinList(keys, ","));
                    keyValueBean.setValue(StringUtils.joinList(contents, "，"));
                    returnSelection(keyValueBean);
                } else {
                    Toast.makeText(getApplicationContext(), "请选择故障类别", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(this); // 设置搜索按钮监听器
    }

    private void initData() {
        // 获取传递进来的产品类别ID
        productCategoryId = getIntent().getStringExtra("productCategoryIdFlag");

        // 获取Intent中的数据
        Intent intent = getIntent();
        multiChoose = intent.getBooleanExtra("choosemore", false); // 检查是否多选
        // A missing product category is sent as an empty parameter; string concatenation would
        // otherwise insert the text null.
        if (TextUtils.isEmpty(productCategoryId)) {
            productCategoryId = ""; // 如果为空，设置为空字符串
        }

        // 获取之前选择的项目并处理
        KeyValueBean selectedItem = getIntent().getParcelableExtra(faultCategoryItemFlagKey);
        selectedList.clear();
        if (selectedItem != null) {
            // Rebuilds the earlier selection by pairing the ','-split key with the '，'-split value
            // by index, so both strings need the same number of pieces. An empty key leaves the
            // selection empty.
            if (!TextUtils.isEmpty(selectedItem.getKey())) {
                String[] keys = selectedItem.getKey().split(",");
                String[] values = selectedItem.getValue().split("，");
                for (int i = 0; i < keys.length; i++) {
                    KeyValueBean keyValueBean = new KeyValueBean();
                    keyValueBean.setKey(keys[i]);
                    keyValueBean.setValue(values[i]);
                    selectedList.add(keyValueBean);
                }
            }
        } else {
            selectedItem = new KeyValueBean();
        }

        // 初始化故障类别适配器并设置给列表
        categoryAdapter = new FaultCategorySelectAdapter(this);
        listView.setAdapter(categoryAdapter);
    }

    private void bindListeners() {
        // 注册条目点击事件监听器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of categoryList indexes, so position 1 is element
                // 0. In multiple mode a tap toggles the row: a row whose key is already selected
                // is unchecked and removed, and any other row is checked and appended.
                if (multiChoose) {
                    // 处理多选模式
                    if (selectedList.size() == 0) {
                        // 如果未选择任何项
                        categoryList.get(position - 1).setChecked(true);
                        KeyValueBean keyValueBean = new KeyValueBean();
                        keyValueBean.setKey(categoryList.get(position - 1).getKey());
                        keyValueBean.setValue(categoryList.get(position - 1).getValue());
                        selectedList.add(keyValueBean);
                        categoryAdapter.setData(categoryList);
                    } else {
                        // 如果已经选择了一些项
                        for (int i = 0; i < selectedList.size(); i++) {
                            // Rows are compared by key, so a row still matches a selection made
                            // before a search even though the row object is new.
                            if (categoryList.get(position - 1).getKey().equals(selectedList.get(i).getKey())) {
                                categoryList.get(position - 1).setChecked(false);
                                selectedList.remove(i);
                                categoryAdapter.setData(categoryList);
                                return;
                            }
                        }
                        categoryList.get(position - 1).setChecked(true);
                        KeyValueBean keyValueBean = new KeyValueBean();
                        keyValueBean.setKey(categoryList.get(position - 1).getKey());
                        keyValueBean.setValue(categoryList.get(position - 1).getValue());
                        selectedList.add(keyValueBean);
                        categoryAdapter.setData(categoryList);
                    }
                } else {
                    // 处理单选模式
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryList.get(i).setChecked(false);
                    }
                    categoryList.get(position - 1).setChecked(true);
                    selectedList.clear();
                    KeyValueBean keyValueBean = new KeyValueBean();
                    keyValueBean.setKey(categoryList.get(position - 1).getKey());
                    keyValueBean.setValue(categoryList.get(position - 1).getValue());
                    selectedList.add(keyValueBean);
                    categoryAdapter.setData(categoryList);
                }
            }
        });

        // 注册搜索监听器
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKeyword = query; // 获取输入的关键词
                searchCategories(searchKeyword); // 进行搜索
                return false;
            }
        });

        // 注册文本变化监听器，处理搜索框文本变化时的逻辑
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
            public void afterTextChanged(Editable editable) {
                if (editable == null)
                    return;
                // Emptying the box by typing reloads the full list at once, while non-empty text
                // waits for an explicit search.
                if (editable.length() == 0) {
                    searchKeyword = "";
                    progressBar.setVisibility(View.VISIBLE);
                    loadCategories(searchKeyword);
                }
            }
        });

        // 注册删除监听器，处理搜索框文本清空时的逻辑
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Same reset as emptying the text: the keyword is cleared and the unfiltered list
                // is requested.
                searchKeyword = "";
                progressBar.setVisibility(View.VISIBLE);
                loadCategories(searchKeyword); // 重新加载数据
            }
        });
    }

    private void loadCategories(String s) {
        // 从服务器加载故障类别列表
        HttpRequestUtils.httpGet(
                ConstantValue.getFaultCategoriesByKeyUrl + "?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID") +
                        "&productCategoryId=" + productCategoryId + "&searchKey=" + Uri.encode(s),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs once the request ends, whatever the outcome, so the spinner and the
                        // list's refresh and load-more states reset.
                        progressBar.setVisibility(View.GONE);
                        listView.stopRefresh(); // 取消刷新
                        listView.stopLoadMore(); // 取消加载
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Rows are cleared before parsing. A non-zero ResultCode therefore leaves
                        // an empty list, with the empty view and the server's ErrorMsg shown.
                        categoryList.clear();

                        try {
                            // 解析JSON字符串
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");

                            if (resultCode == 0) {
                                // 成功解析数据
                                FaultCategoryResult categoryResult = new Gson().fromJson(result, FaultCategoryResult.class);
                                ArrayList<KeyValueBean> list = categoryResult.getResultValue();
                                categoryList.addAll(list);
                                emptyView.setVisibility(View.GONE);
                            } else {
                                // 返回错误
                                emptyView.setVisibility(View.VISIBLE);
                                Toast.makeText(ChooseFaultCategoryActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                            }

                            // Runs for both result codes, which also hands the list, possibly
                            // empty, to the adapter.
                            markCheckedItems();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On an exception, whatever rows were added before it are handed to
                            // the adapter while the empty view stays visible.
                            emptyView.setVisibility(View.VISIBLE);
                            categoryAdapter.setData(categoryList);
                        }
                    }
                });
    }

    /**
     * Re-applies the selection to freshly loaded rows by key. It only ever sets flags to true, so
     * an unselected row keeps whatever flag came from the parsed data.
     */
    private void markCheckedItems() {
        // 标记已选择的类别
        for (int i = 0; i < categoryList.size(); i++) {
            for (int j = 0; j < selectedList.size(); j++) {
                if (categoryList.get(i).getKey().equals(selectedList.get(j).getKey())) {
                    categoryList.get(i).setChecked(true);
                }
            }
        }
        categoryAdapter.setData(categoryList);
    }

    private void returnSelection(KeyValueBean keyValueBean) {
        // 返回选中的项目给调用页面
        Intent intent = new Intent();
        intent.putExtra("Data", keyValueBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void hideKeyboard() {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    private void searchCategories(String s) {
        // An empty keyword is refused with a hint toast and no request; clearing a search goes
        // through the text-changed and delete listeners instead.
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(this, R.string.search_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        hideKeyboard();
        loadCategories(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_fault_category_list);

        initView(); // 初始化视图
        initData(); // 初始化数据
        bindListeners(); // 绑定监听器

        // The spinner is shown before the first load, and onFinished hides it.
        progressBar.setVisibility(View.VISIBLE);
        loadCategories(searchKeyword); // 初始加载数据
    }
}
