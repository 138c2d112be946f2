/*
 * Shows a server-loaded list of nations with section decorations and a side letter index, filters
 * it as the user types, and returns the tapped nation. initData sets up the RecyclerView, its
 * three decorations and the adapter over allNations, then fetches. allNations holds every loaded
 * entry, while displayedNations points either at that same list or at a filtered copy; the
 * adapter, decorations and click handler all read from whichever is current. Touching the side bar
 * scrolls the adapter to the touched letter's section.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.NationPickerListAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.NationInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.ScreenUtil;
import com.elneto.esh.view.nationpicker.SideIndexBar;
import com.elneto.esh.view.nationpicker.decoration.DividerItemDecoration;
import com.elneto.esh.view.nationpicker.decoration.Section2ItemDecoration;
import com.elneto.esh.view.nationpicker.decoration.SectionItemDecoration;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 国籍选择
 */
public class ChooseNationsActivity extends BaseAnnotationActivity implements SideIndexBar.OnIndexTouchedChangedListener {
    RecyclerView mRecycleNationPicker;
    SideIndexBar mSideIndexBar;
    TextView mTvOverlay;
    SimpleSearchView simpleSearchViewNation;
    TitleLayout tl;
    private NationPickerListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Full list, cleared and refilled in place on each load so the decorations built over it stay
     * current.
     */
    private List<NationInfo.NationNameInfo> allNations = new ArrayList<>();
    /**
     * Null until the first load or edit; after that it is either allNations itself or a new list
     * from filterNations.
     */
    private List<NationInfo.NationNameInfo> displayedNations;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_nations;
    }


    @Override
    public void addListneer() {
        mRecycleNationPicker.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The adapter refreshes its first item only when scrolling stops, not on every
                // scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.refreshFirstItem();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        adapter.setOnNationItemClickListener(position -> {
            hideInput(mContext,simpleSearchViewNation);
            Intent intent = new Intent();
            // If nothing has been loaded or typed yet, the result carries no "Data" extra but
            // still returns RESULT_OK.
            if (displayedNations != null) {
                intent.putExtra("Data", displayedNations.get(position));
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        simpleSearchViewNation.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // An empty box restores the full list and hides the empty view.
                if (TextUtils.isEmpty(text)) {
                    hideEmptyView();
                    displayedNations = allNations;
                    ((Section2ItemDecoration) mRecycleNationPicker.getItemDecorationAt(0)).setData(displayedNations);
                    ((SectionItemDecoration) mRecycleNationPicker.getItemDecorationAt(1)).setData(displayedNations);
                    adapter.setNations(displayedNations);
                } else {
                    // The casts below rely on the order set in initData: index 0 is the
                    // Section2ItemDecoration and index 1 the SectionItemDecoration, so adding a
                    // decoration ahead of them breaks these lines.
                    displayedNations = filterNations(text);
                    ((Section2ItemDecoration) mRecycleNationPicker.getItemDecorationAt(0)).setData(displayedNations);
                    ((SectionItemDecoration) mRecycleNationPicker.getItemDecorationAt(1)).setData(displayedNations);
                    if (displayedNations == null || displayedNations.isEmpty()) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    adapter.setNations(displayedNations);
                }
                // Jumps back to the top so the first match is visible after each edit.
                mRecycleNationPicker.scrollToPosition(0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        });
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleNationPicker.setLayoutManager(layoutManager);
        mRecycleNationPicker.setHasFixedSize(true);

        // Explicit indices fix the decoration order that the search handlers cast against.
        mRecycleNationPicker.addItemDecoration(new Section2ItemDecoration(this, allNations), 0);
        mRecycleNationPicker.addItemDecoration(new SectionItemDecoration(this, allNations), 1);
        mRecycleNationPicker.addItemDecoration(new DividerItemDecoration(this), 2);

        // addListneer registers handlers on this adapter, so it must be called after initData.
        adapter = new NationPickerListAdapter(mContext, allNations);
        mRecycleNationPicker.setAdapter(adapter);
        mRecycleNationPicker.setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        loadNations();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        // 设置索引条距离底部的距离（避免被底部虚拟位挡住）
        mSideIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(this));
        mSideIndexBar.setOverlayTextView(mTvOverlay).setOnIndexTouchedChangedListener(this);
    }

    private void loadNations() {
        HttpRequestUtils.httpGet(ConstantValue.getCountryUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                BaseResponse<List<NationInfo>> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<List<NationInfo>>>() {
                }.getType());
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        List<NationInfo> list = baseResponse.getResultValue();
                        allNations.clear();
                        // Each NationInfo contributes its getCountry() entries, flattened into one
                        // list in server order.
                        for (NationInfo info : list) {
                            List<NationInfo.NationNameInfo> nations = info.getCountry();
                            allNations.addAll(nations);
                            displayedNations = allNations;
                        }
                        // A query typed before the response arrived is applied again, so the new
                        // data is shown filtered.
                        String query = simpleSearchViewNation.getQueryText();
                        if (!TextUtils.isEmpty(query)) {
                            displayedNations = filterNations(query);
                            ((Section2ItemDecoration) mRecycleNationPicker.getItemDecorationAt(0)).setData(displayedNations);
                            ((SectionItemDecoration) mRecycleNationPicker.getItemDecorationAt(1)).setData(displayedNations);
                            // filterNations cannot return null here because the query is
                            // non-empty.
                            if (displayedNations.isEmpty()) {
                                showEmptyView();
                            } else {
                                hideEmptyView();
                            }
                            adapter.setNations(displayedNations);
                        }
                        // Without a query, the decorations already hold allNations, so they see the
                        // new entries without a setData call.
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        // A failed response shows the empty view but keeps whatever entries
                        // allNations already had.
                        showEmptyView();
                    }
                }
            }
        });

    }

    @Override
    public void onIndexTouched(String letter, int position) {
        // The touched position is ignored; the adapter locates the section by its letter.
        adapter.scrollToSection(letter);
    }

    /**
     * 筛选国籍
     */
    private List<NationInfo.NationNameInfo> filterNations(String key) {
        // Returns null only for an empty key; callers that may pass one check for null.
        if (TextUtils.isEmpty(key)) return null;
        List<NationInfo.NationNameInfo> datas = new ArrayList<>();
        // Lowercases both sides of the getName() match, so "IN" becomes "in" and matches a name
        // "India"; getCn() is compared against the lowercased key as it stands.
        key = key.toLowerCase();
        for (NationInfo.NationNameInfo nation : allNations) {
            String name = nation.getName().toLowerCase();
            // 如果遇到空数据，可能造成异常错误
            if (nation.getCn().contains(key) || name.contains(key)) {
                datas.add(nation);
            }
        }
        return datas;
    }
}
