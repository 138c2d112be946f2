/*
 * Lets the user walk a tree of product categories level by level, tick several of them, and return
 * the ticks joined into one BaseFilter. loadCategories fetches one level from the server into
 * categoryFilters, which the ListView adapter shows. Tapping a row's next control drills in and
 * pushes a breadcrumb into accessoryItems, which a horizontal RecyclerView shows; tapping a
 * breadcrumb climbs back up. Ticks live in selectedFilters, apart from the rows, so they survive
 * level changes, and markCheckedCategories re-marks them after each load.
 */
package com.elneto.esh.activity.application.organization.servicenet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.AccessoryRecycleAdapter;
import com.elneto.esh.adapter.common.CatrgorySelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.ShaiXuanCategoryListBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class ChooseProductTypeMulActivity extends BaseAnnotationActivity {
    RecyclerView mRecyclerView;
    ListView listView;
    TitleLayout tl;

    private CatrgorySelectAdapter categoryAdapter;
    private AccessoryRecycleAdapter accessoryAdapter;
    /**
     * ID sent as categoryId for the first level; a tap on the first breadcrumb reloads that same
     * level with "0".
     */
    private String currentCategoryId = "0";
    /**
     * Breadcrumb trail: one item per level drilled into, followed by the placeholder from
     * resetAccessoryList, which every insert and trim below keeps in last place.
     */
    List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private List<BaseFilter> categoryFilters = new ArrayList<>();
    /**
     * Ticked categories from any level, matched to rows by ID; entries are either rows themselves
     * or entries parsed from the incoming extra.
     */
    private List<BaseFilter> selectedFilters = new ArrayList<>();
    private String lastQuery = "";
    private String queryText = "";

    @Override
    public void addListneer() {
        categoryAdapter.setOnNextClickListener(new CatrgorySelectAdapter.OnNextClickListener() {
            @Override
            public void onNextClick(int position) {
                // Only rows flagged isNext open a deeper level. The level is requested first, then
                // the row's name and ID go in just before the placeholder: drilling into B from
                // [A, placeholder] gives [A, B, placeholder] and scrolls to index 2.
                if (categoryFilters.get(position).isNext()) {
                    loadCategories(categoryFilters.get(position).getID());
                    AccessoryItemDetail bean = new AccessoryItemDetail();
                    bean.setName(categoryFilters.get(position).getName());
                    bean.setID(categoryFilters.get(position).getID());
                    accessoryItems.add(accessoryItems.size() - 1, bean);
                    mRecyclerView.scrollToPosition(accessoryItems.size() - 1);
                    accessoryAdapter.setItems(accessoryItems);

                }
            }
        });
        // A tap toggles the row's tick. Existing selections are found by ID, not identity, so a
        // row rebuilt by a later load still unticks an entry chosen earlier, and the early return
        // keeps it from being added back.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectedFilters.size() == 0) {
                    categoryFilters.get(position).setChecked(true);
                    selectedFilters.add(categoryFilters.get(position));
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        if (categoryFilters.get(position).getID().equals(selectedFilters.get(i).getID())) {
                            categoryFilters.get(position).setChecked(false);
                            selectedFilters.remove(i);
                            categoryAdapter.notifyDataSetChanged();
                            return;

                        }
                    }
                    categoryFilters.get(position).setChecked(true);
                    selectedFilters.add(categoryFilters.get(position));
                    categoryAdapter.notifyDataSetChanged();
                }


            }
        });
        accessoryAdapter.setOnItemClickListener(new AccessoryRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick3(int position) {
                // Tapping the placeholder does nothing. Tapping crumb p reloads the level that
                // crumb was picked from ("0" for p 0, else the children of crumb p-1) and drops
                // crumbs p up to, not including, the placeholder: [A, B, C, placeholder] with p 1
                // loads A's children and leaves [A, placeholder].
                if (accessoryItems.get(position).getName().contains("请选择")) {
                } else {
                    if (position == 0) {
                        loadCategories("0");
                    } else {
                        loadCategories(accessoryItems.get(position - 1).getID());
                    }
                    accessoryItems.subList(position, accessoryItems.size() - 1).clear();
                    accessoryAdapter.setItems(accessoryItems);
                    mRecyclerView.scrollToPosition(accessoryItems.size() - 1);
                }
            }
        });

    }

    @Override
    public void initData() {
        // Preselection arrives as one BaseFilter whose ID holds comma-separated IDs and whose name
        // holds names split by a full-width comma, paired by index. For example, "3,7" with "X，Y"
        // gives two entries, so names must have at least as many parts as IDs.
        BaseFilter bean = (BaseFilter) getIntent().getSerializableExtra("bean");
        selectedFilters.clear();
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getID())) {
                String[] ids = bean.getID().split(",");
                String[] names = bean.getName().split("，");
                for (int i = 0; i < ids.length; i++) {
                    BaseFilter bean1 = new BaseFilter();
                    bean1.setID(ids[i]);
                    bean1.setName(names[i]);

                    selectedFilters.add(bean1);
                }
            }
        } else {
            BaseFilter bean2 = new BaseFilter();
        }
        // Both calls use adapters created in initView, so initView must already have run.
        resetAccessoryList();
        loadCategories(currentCategoryId);
    }


    @Override
    public void initView() {
        tl.setRightTextVisible(true)
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                            BaseFilter bean = new BaseFilter();
                            // Confirm joins the IDs with commas and the names with full-width
                            // commas, the same format initData parses. With nothing ticked, it
                            // only shows a toast and the screen stays open.
                            if (selectedFilters.size() != 0) {
                                List<String> ids = new ArrayList<>();
                                List<String> names = new ArrayList<>();
                                for (int i = 0; i < selectedFilters.size(); i++) {
                                    ids.add(selectedFilters.get(i).getID());
                                    names.add(selectedFilters.get(i).getName());
                                }
                                bean.setID(StringUtils.joinList(ids, ","));
                                bean.setName(StringUtils.joinList(names, "，"));
                                finishWithResult(bean);
                            } else {
                                Toast.makeText(getApplicationContext(), "请选择故障类别", Toast.LENGTH_SHORT).show();
                            }
                    }
                });

        // The ListView adapter is given categoryFilters, and every later change to that list is
        // followed by notifyDataSetChanged.
        categoryAdapter = new CatrgorySelectAdapter(this, categoryFilters);
        listView.setAdapter(categoryAdapter);
        LinearLayoutManager linearLayoutHorizontal = new LinearLayoutManager(this);
        linearLayoutHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutHorizontal);
        accessoryAdapter = new AccessoryRecycleAdapter(this);
        mRecyclerView.setAdapter(accessoryAdapter);
    }

    /**
     * Empties the trail back to a single placeholder item, marked checked.
     */
    private void resetAccessoryList() {
        accessoryItems.clear();
        AccessoryItemDetail defaultItem = new AccessoryItemDetail();
        defaultItem.setName("请选择");
        defaultItem.setChecked(true);
        accessoryItems.add(defaultItem);
        accessoryAdapter.setItems(accessoryItems);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_product;
    }

    /**
     * Fetches the child categories of item within the service space whose ID is read from
     * Preferences.
     */
    private void loadCategories(final String item) {
        final Preferences preferences = new Preferences(this);
        final String url = ConstantValue.getProductCategoryByIdUrl + preferences.getServiceSpaceId()
                + "&categoryId=" + item;

        HttpRequestUtils.httpGet(url,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        categoryFilters.clear();
                        categoryAdapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error, so the loading dialog is hidden either way.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Each response replaces the rows of the level shown. On cancel nothing
                        // here runs and the previous rows stay; on error onError empties them.
                        categoryFilters.clear();
                        ShaiXuanCategoryListBean shaiXuanBean = new Gson().fromJson(result, ShaiXuanCategoryListBean.class);
                        List<BaseFilter> categoryList = shaiXuanBean.getResultValue();
                        // A null resultValue leaves the level empty instead of failing in addAll.
                        if (categoryList != null) {
                            categoryFilters.addAll(categoryList);
                        }

                        markCheckedCategories();
                    }
                });

    }

    /**
     * Ticks every row whose ID matches a selected entry, comparing each row with each selection,
     * so choices from other levels or the incoming extra show on a newly loaded level. It only
     * sets ticks and never clears them.
     */
    private void markCheckedCategories() {
        for (int i = 0; i <categoryFilters.size(); i++) {
            for (int j = 0; j <selectedFilters.size() ; j++) {
                if (categoryFilters.get(i).getID().equals(selectedFilters.get(j).getID())) {
                    categoryFilters.get(i).setChecked(true);
                }
            }

        }
        categoryAdapter.notifyDataSetChanged();
    }


    /**
     * Returns bean to the caller under the "Data" extra with RESULT_OK and closes the screen.
     */
    private void finishWithResult(BaseFilter bean) {
        Intent intent = new Intent();

        intent.putExtra("Data", bean);

        setResult(RESULT_OK, intent);
        finish();
    }


}
