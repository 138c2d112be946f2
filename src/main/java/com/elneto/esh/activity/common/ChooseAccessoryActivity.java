/*
 * Lets the user pick spare parts for a work order, either by walking a category tree or by keyword
 * search, and hands the picked parts back to the caller. Both paths send HTTP GETs carrying the
 * token and work order id; category responses fill categoryAccessories for the plain list, and
 * search responses fill searchResults for the paged XListView. A tap on a part in either list
 * toggles it in checkedItems, the one selection list both views share and re-mark from after each
 * load. A horizontal bar records the category path, and the title's right-hand text turns
 * checkedItems into selectedResults and returns them with RESULT_OK.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.AccessoryRecycleAdapter;
import com.elneto.esh.adapter.common.ChooseAccessoryAdapter;
import com.elneto.esh.adapter.common.SearchAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessoryNewResult;
import com.elneto.esh.domain.common.AccessorySearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 * 功能描述：选择配件界面
 */
public class ChooseAccessoryActivity extends BaseAnnotationActivity implements AccessoryRecycleAdapter.OnItemClickListener
        , XListView.IXListViewListener {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.rcAccessoryName)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_view)
    SimpleSearchView mSimpleSearchView;
    /**
     * Search results list: shown once a search response arrives, hidden again when the query is
     * cleared.
     */
    @BindView(R.id.list_view)
    XListView mXListView;
    /**
     * Toggled opposite to mXListView: visible while browsing categories, gone once a search
     * response arrives.
     */
    @BindView(R.id.ll_bottom_info)
    LinearLayout mLlProductInfo;
    /**
     * No-data image, shown in place of whichever list came back empty or failed to parse.
     */
    @BindView(R.id.img_nodata)
    ImageView mImgNodata;
    @BindView(R.id.tl)
    TitleLayout tl;

    private Preferences preferences;//sp管理
    private String userToken;//用户token

    private ChooseAccessoryAdapter chooseAdapter;//选择配件列表的适配器
    private SearchAccessoryAdapter searchAdapter;//搜索结果的界面适配器
    private AccessoryRecycleAdapter accessoryRecycleAdapter;//自定义的导航条的适配器

    private List<AccessoryItemDetail> categoryAccessories = new ArrayList<>();//获取分类数据-包括分类和配件
    private List<AccessoryItemDetail> searchResults = new ArrayList<>();//配件搜索的结果

    /**
     * Static, so the value is shared by every instance and outlives this activity; the search
     * callback reads this field rather than the method parameter to decide whether to clear old
     * results.
     */
    private static int pageIndex = 1;//配件搜索结果的页码，从1开始
    private String searchKey;//配件搜索的关键字
    /**
     * Replaced in initData by the intent extra and sent with every category and search request.
     */
    private String workOrderId = "";//当前的工单Id
    /**
     * Breadcrumb items for the horizontal bar; the "请选择" placeholder, which has no ID, stays as
     * the last entry.
     */
    List<AccessoryItemDetail> navigationList = new ArrayList<>();//自定义导航的集合

    /**
     * Shared by both lists; entries are the very objects the lists display, and matching between
     * lists is by getID().
     */
    private List<AccessoryItemDetail> checkedItems = new ArrayList<>();//标记选中的配件，比如记录上一次选中的配件列表，这是界面退出前的选中状态,无论勾选还是取消勾选都会进行记录
    /**
     * Null when the caller passed no extra; otherwise each entry is forced checked and copied into
     * checkedItems.
     */
    private List<AccessoryItemDetail> initialCheckedItems = new ArrayList<>();//当前工单已经选中的配件，即为上一个页面传过来的参数数据（需要标记）

    /**
     * Rebuilt from checkedItems on every confirm; declared as ArrayList because
     * putParcelableArrayListExtra needs one.
     */
    private ArrayList<AccessoryItemDetail> selectedResults = new ArrayList<>();//选择配件界面，最终已经选中的配件集合

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_accessory;
    }

    @Override
    public void initView() {
        findViewById(R.id.tab_layout).setVisibility(View.GONE);//多选配件的标签栏
        // Close jumps to the main screen without setting a result; the right-hand text confirms
        // the selection.
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Starts MainActivity but does not finish this activity.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Only entries still flagged checked and with an ID not yet copied are kept, so [A
                // checked, A checked, B unchecked] yields [A].
                selectedResults.clear();//列表点击完成后，更新checkedItems
                for (AccessoryItemDetail item : checkedItems) {
                    if (item.isChecked()) {
                        if (!containsItem(item, selectedResults)) {//不存在，添加
                            selectedResults.add(item);

                        }
                    }
                }

                // An empty selection keeps the screen open with a prompt instead of returning a
                // result.
                if (selectedResults.size() == 0) {
                    showToast("请选择配件");
                } else {
                    Intent intent = new Intent();
                    // Callers read the chosen parts from the "Data" extra.
                    intent.putParcelableArrayListExtra("Data", selectedResults);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        //列表适配器
        chooseAdapter = new ChooseAccessoryAdapter(this);
        mListView.setAdapter(chooseAdapter);

        //搜索列表适配器
        searchAdapter = new SearchAccessoryAdapter(this);
        mXListView.setAdapter(searchAdapter);
        //设置XListView是否可刷新、加载
        mXListView.setPullRefreshEnable(true);
        // Both pull gestures call onRefresh and onLoadMore below, which reuse the last searchKey.
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);

        //导航条适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平线性布局管理器
        mRecyclerView.setLayoutManager(linearLayoutManager);
        accessoryRecycleAdapter = new AccessoryRecycleAdapter(mContext);
        mRecyclerView.setAdapter(accessoryRecycleAdapter);
        // Taps on breadcrumb items arrive in onItemClick3.
        accessoryRecycleAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        preferences = new Preferences(this);
        // The token placed in every URL is the value Preferences returns from getServiceSpaceId.
        userToken = preferences.getServiceSpaceId();//获取token

        workOrderId = getIntent().getStringExtra("workOrderIdFlag");//获取工单Id
        // Parts chosen on an earlier visit are forced checked, so confirming keeps them even if
        // they are never tapped on this screen.
        initialCheckedItems = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");//选择配件界面已经打开过了，将已选择的配件数据传回来，进行标记
        if (initialCheckedItems != null) {
            for (AccessoryItemDetail item : initialCheckedItems) {
                item.setChecked(true);
            }
            checkedItems.addAll(initialCheckedItems);
        }
        //初始化数据
        mLlProductInfo.setVisibility(View.VISIBLE);
        // Start in category mode; the search list stays hidden until a search response arrives.
        mXListView.setVisibility(View.GONE);
        // Category id "0" is the root of the tree.
        loadCategory(userToken, "0");//首次默认加载根目录
        resetNavigation();//重置状态栏
    }

    @Override
    public void addListneer() {
        //列表的点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 3 marks a part; any other value, including the 2 that loadCategory sets on
                // categories, opens that row as a folder.
                switch (categoryAccessories.get(position).getTypeInt()) {
                    default://目录
                        // The request goes out first, but the breadcrumb below is updated at once,
                        // not when the response arrives.
                        loadCategory(userToken, categoryAccessories.get(position).getID());
                        AccessoryItemDetail item = new AccessoryItemDetail();
                        item.setName(categoryAccessories.get(position).getName());
                        // The breadcrumb stores the clicked category's parent ID, not its own, so
                        // tapping it later in onItemClick3 loads that parent.
                        item.setID(categoryAccessories.get(position).getParentID());
                        // Inserting at size-1 keeps the placeholder last: [请选择] becomes [A, 请选择],
                        // then [A, B, 请选择].
                        navigationList.add(navigationList.size() - 1, item);//往倒数第二个位置添加（新数据，插入到原第一个数据之前，向右插入）
                        mRecyclerView.scrollToPosition(navigationList.size() - 1);
                        accessoryRecycleAdapter.setItems(navigationList);
                        break;
                    case 3://配件
                        // Toggle: a row whose ID is already in checkedItems is unchecked and
                        // removed; otherwise the row's own object is checked and added.
                        if (checkedItems.size() == 0) {//没有已选中的配件数据
                            //默认添加到已选中列表
                            categoryAccessories.get(position).setChecked(true);
                            checkedItems.add(categoryAccessories.get(position));
                            chooseAdapter.notifyDataSetChanged();
                        } else {
                            //已选中的配件，再进到选择配件界面，再次勾选上一次已经添加的配件
                            for (int i = 0; i < checkedItems.size(); i++) {
                                // Matching by ID means a copy passed in by the caller still
                                // unchecks this row, even though it is a different object.
                                if (categoryAccessories.get(position).getID().equals(checkedItems.get(i).getID())) {
                                    categoryAccessories.get(position).setChecked(false);
                                    checkedItems.remove(i);//移除掉，即取消选中
                                    chooseAdapter.notifyDataSetChanged();
                                    // Returning ends the scan, so the row just removed is not
                                    // added back below.
                                    return;
                                }
                            }
                            //新添加的配件数据
                            categoryAccessories.get(position).setChecked(true);
                            checkedItems.add(categoryAccessories.get(position));
                            chooseAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        //搜索列表的点击事件
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // XListView positions run one ahead of searchResults; position 0 and any position
                // past the last result are ignored.
                if (position - 1 < 0 || position - 1 >= searchResults.size()) {
                    return;
                }
                // searchAccessories types every result as 3, so this test passes for each search
                // row.
                if (searchResults.get(position - 1).getTypeInt() == 3) {//配件
                    //默认添加到已选中列表
                    if (checkedItems.size() == 0) {
                        searchResults.get(position - 1).setChecked(true);
                        checkedItems.add(searchResults.get(position - 1));
                        searchAdapter.notifyDataSetChanged();
                    } else {
                        // Same ID-based toggle as the category list, so a part chosen here shows
                        // as checked in the category list after its next load.
                        for (int i = 0; i < checkedItems.size(); i++) {
                            if (searchResults.get(position - 1).getID().equals(checkedItems.get(i).getID())) {
                                searchResults.get(position - 1).setChecked(false);
                                checkedItems.remove(i);//移除已选中的数据，即取消选中
                                searchAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        searchResults.get(position - 1).setChecked(true);
                        checkedItems.add(searchResults.get(position - 1));
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        //清空搜索列表的回调：直接重置为加载首页
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {//搜索框清空时：默认加载首页
                // Clearing the query returns to the root category view and forgets the keyword and
                // page.
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;//重置页码1
                searchKey="";//重置关键字
                resetNavigation();//重置导航条
                loadCategory(userToken, "0");
                mImgNodata.setVisibility(View.GONE);
            }
        });

        //搜索列表模糊匹配的回调
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The keyword is read from the view rather than taken from the query argument.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {//关键字为空
                    CommonUtil.showToastText(mContext, "请输入配件编码/配件名称");
                } else {
                    // A new submit always starts at page 1, which makes the callback replace the
                    // old results.
                    pageIndex = 1;
                    searchAccessories(searchKey, pageIndex);
                }
                return false;
            }
        });
    }

    /**
     * 重置导航条按钮：默认添加一个根目录
     */
    private void resetNavigation() {
        // Drops the whole path and leaves a single checked placeholder; onItemClick3 recognises it
        // by its text.
        navigationList.clear();
        AccessoryItemDetail bean = new AccessoryItemDetail();
        bean.setName("请选择");
        bean.setChecked(true);
        navigationList.add(bean);
        accessoryRecycleAdapter.setItems(navigationList);
    }

    /**
     * 获取配件详情
     */
    private void searchAccessories(String searchKey, final int pageIndex) {
        // Fetches one page of parts matching the key; only the key is URL-encoded, while the token
        // and work order id are appended as they are.
        String url = ConstantValue.searchAccessoryListUrl + userToken + "&searchKey=" + Uri.encode(searchKey)
                + "&pageIndex=" + pageIndex + "&workOrderId=" + workOrderId;
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                //搜索的结果已经选中的配件，默认标记选中
                markSearchChecked(checkedItems);

                // The adapter's map is rebuilt after markSearchChecked, so parts already chosen
                // show as checked on every page.
                searchAdapter.initViewMap(searchResults);
                // Both indicators are stopped, whichever gesture started the request.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                searchAdapter.notifyDataSetChanged();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Any response switches to search mode, even one that turns out empty.
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Reads the static page counter: page 1 replaces the results, and later pages
                // append to them.
                if (ChooseAccessoryActivity.pageIndex == 1) {//刷新：清空
                    searchResults.clear();
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    int ResultCode = obj.getInt("ResultCode");
                    if (ResultCode == 0) {
                        // Parsed a second time with Gson once ResultCode is 0; a missing
                        // ResultCode throws into the catch below.
                        AccessorySearchBean searchBean = new Gson().fromJson(result, AccessorySearchBean.class);
                        List<AccessoryItemDetail> list = searchBean.getResultValue();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                // Typing each result as 3 lets the search click handler treat
                                // every row as a part.
                                list.get(i).setTypeInt(3);//配件
                            }
                            searchResults.addAll(list);
                            mImgNodata.setVisibility(View.GONE);
                            searchAdapter.setData(searchResults);
                            mXListView.setVisibility(View.VISIBLE);
                        } else {
                            // A null list on a later page keeps the rows already shown; only page
                            // 1 switches to the no-data image.
                            if (ChooseAccessoryActivity.pageIndex == 1) {
                                mImgNodata.setVisibility(View.VISIBLE);
                                mXListView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (ChooseAccessoryActivity.pageIndex == 1) {//需要提示数据为空
                            mImgNodata.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse error, the no-data image appears only if no earlier page left
                    // rows on screen.
                    if (searchResults.isEmpty()) {
                        mImgNodata.setVisibility(View.VISIBLE);
                        mXListView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * String categoryID 0为根目录
     */
    private void loadCategory(String userToken, String categoryId) {
        // Loads one level of the tree: categoryId "0" is the root, and any other id comes from a
        // tapped category or breadcrumb.
        String url = ConstantValue.getCategoryAndAccessoryListUrl + userToken + "&categoryId=" + categoryId + "&workOrderId=" + workOrderId;
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                //已经选中的配件，默认标记选中
                markCategoryChecked(checkedItems);
                // Rows are re-marked from checkedItems before the adapter's map is rebuilt, then
                // the list scrolls back to the top.
                chooseAdapter.initViewMap(categoryAccessories);
                chooseAdapter.notifyDataSetChanged();//刷新标记后的数据
                hideLoadingDialog();
                mListView.setSelection(0);//设置列表默认滚动到首位
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing, so a failed or non-zero response leaves no rows from the
                // previous folder.
                categoryAccessories.clear();
                try {
                    JSONObject obj = new JSONObject(result);
                    int ResultCode = obj.getInt("ResultCode");
                    if (ResultCode == 0) {
                        AccessoryNewResult accessoryResult = new Gson().fromJson(result, AccessoryNewResult.class);
                        // getResultValue() is used directly; if it is null, the exception lands in
                        // the catch and the no-data image is shown.
                        List<AccessoryItemDetail> categories = accessoryResult.getResultValue().getCategory();//目录
                        List<AccessoryItemDetail> accessories = accessoryResult.getResultValue().getAccessory();//配件

                        if (categories != null) {//目录类型
                            for (int i = 0; i < categories.size(); i++) {
                                // Categories are typed 2 and placed before parts, which are typed
                                // 3; the click handler uses 3 to tell parts from folders.
                                categories.get(i).setTypeInt(2);
                            }
                            categoryAccessories.addAll(categories);
                        }
                        if (accessories != null) {//配件类型
                            for (int i = 0; i < accessories.size(); i++) {
                                accessories.get(i).setTypeInt(3);
                            }
                            categoryAccessories.addAll(accessories);
                        }

                        // A folder with neither categories nor parts shows the no-data image
                        // instead of the list.
                        if (categoryAccessories == null || categoryAccessories.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        }
                        chooseAdapter.setData(categoryAccessories);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 将搜索列表存在当前工单已选中的配件，标记选中
     */
    private void markSearchChecked(List<AccessoryItemDetail> checkedItems) {
        // Only ever sets the checked flag and never clears it; every result is compared with every
        // checked item, so the cost is results × checked.
        for (AccessoryItemDetail item : searchResults) {
            for (AccessoryItemDetail item2 : checkedItems) {
                if (item.getID().equals(item2.getID())) {
                    item.setChecked(true);
                }
            }
        }
    }

    /**
     * 将列表存在当前工单已选中的配件，标记状态
     */
    private void markCategoryChecked(List<AccessoryItemDetail> checkedItems) {
        // Same one-way marking for the category rows; unchecking happens only in the click
        // handler.
        for (AccessoryItemDetail item : categoryAccessories) {
            for (AccessoryItemDetail item2 : checkedItems) {
                if (item.getID().equals(item2.getID())) {
                    item.setChecked(true);
                }
            }
        }
    }

    /**
     * 判断列表是否已经存在配件，存在不添加
     */
    private boolean containsItem(AccessoryItemDetail item, List<AccessoryItemDetail> result) {
        // Linear scan comparing getID(); an empty list returns false.
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                AccessoryItemDetail item2 = result.get(i);
                if (item.getID().equals(item2.getID())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 点击自定义导航条的任意目录，对应刷新数据
     *
     * @param position 位置
     */
    @Override
    public void onItemClick3(int position) {
        // Taps on the placeholder do nothing; it is recognised by its text, not by its position.
        String name = navigationList.get(position).getName();
        if (name.contains("请选择")) {//根目录
            return;
        }
        // Loads the ID the breadcrumb stored, which is the parent of the category whose name it
        // shows.
        loadCategory(userToken, navigationList.get(position).getID());//刷新数据

        int start = position;
        int last = navigationList.size() - 1;
        // Removes the tapped item and everything after it except the placeholder: with [A, B, C,
        // 请选择] and position 1, subList(1, 3) is cleared, leaving [A, 请选择].
        navigationList.subList(start, last).clear();//移除从position到最后一项之前的导航项，保留最后一项

        accessoryRecycleAdapter.setItems(navigationList);
        mRecyclerView.scrollToPosition(navigationList.size() - 1);//滚动到最后一个
    }

    /**
     * Pull-to-refresh reruns the last search from page 1.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        searchAccessories(searchKey, pageIndex);
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the request, so the callback sees a page above 1 and appends
        // to the results.
        pageIndex++;
        searchAccessories(searchKey, pageIndex);
    }

    /**
     * Opens the login screen and closes this one.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
