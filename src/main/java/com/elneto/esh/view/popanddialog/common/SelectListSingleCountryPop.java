/*
 * Shows a full-screen popup that fetches a country list from the server and displays it in a
 * sectioned RecyclerView with a letter index bar and live search filtering. setData stores
 * province rows and the title, then starts the fetch. The response fills allCountries in place,
 * and showCountries hands either that list or a filtered copy to both section decorations and the
 * adapter. Tapping a row reports it through OnSelectLsitener and closes the popup; the done button
 * reports the held selection fields instead. The adapter and both decorations are built around the
 * same allCountries instance, so that list is mutated in place and never reassigned.
 */
package com.elneto.esh.view.popanddialog.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.SelectListProvinceAdapter;
import com.elneto.esh.adapter.workorder.NationPickerListAdapter;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.domain.workorder.NationInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.ScreenUtil;
import com.elneto.esh.view.nationpicker.SideIndexBar;
import com.elneto.esh.view.nationpicker.decoration.DividerItemDecoration;
import com.elneto.esh.view.nationpicker.decoration.Section2ItemDecoration;
import com.elneto.esh.view.nationpicker.decoration.SectionItemDecoration;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SelectListSingleCountryPop extends PopupWindow implements View.OnClickListener, SideIndexBar.OnIndexTouchedChangedListener {
    private RecyclerView recyclerView;
    private SimpleSearchView searchView;
    private LinearLayoutManager layoutManager;
    private SelectListProvinceAdapter provinceAdapter;
    private NationPickerListAdapter nationAdapter;
    /**
     * provinceAdapter is constructed with this instance, so setData refills it in place rather
     * than assigning a new list.
     */
    private List<CityFilterBean.ResultValueBean> provinces = new ArrayList<>();
    private TextView titleView;
    /**
     * What the list currently shows: allCountries itself when the query is empty, otherwise a
     * filtered copy. It is null until the first showCountries call, and row positions reported by
     * the adapter index into it.
     */
    private List<NationInfo.NationNameInfo> displayedCountries;
    /**
     * Last search text, kept so that a fetch finishing after the user typed still applies that
     * filter.
     */
    private String currentQuery = "";

    private SideIndexBar sideIndexBar;
    private TextView overlayView;
    private OnSelectLsitener listener;

    private String selectedCode = "";
    private String selectedName = "";
    private int selectedIndex = -1;

    /**
     * Filled in place by loadCountries; the adapter and both section decorations are constructed
     * with this same instance.
     */
    private List<NationInfo.NationNameInfo> allCountries = new ArrayList<>();

    public interface OnSelectLsitener {
        void onCountrySelected(String nationCode, String nationName, int index);
    }

    public SelectListSingleCountryPop(Context context) {
        this(context, null);
    }

    public SelectListSingleCountryPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectListSingleCountryPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopFromBotFadeStyle);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The content view is built before setContentView and bindTouchDismiss because both need
        // it; createContentView also wires every listener.
        View contentView = createContentView(context);
        setContentView(contentView);
        bindTouchDismiss(contentView);
    }

    /**
     * Under Android touch dispatch, only touches that no child consumed reach the root's listener,
     * and those dismiss the popup. Returning false leaves the event unconsumed.
     */
    private void bindTouchDismiss(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing())
                    dismiss();
                return false;
            }
        });
    }

    /**
     * Replaces the province rows and the title, then starts a new country fetch, so each call
     * issues one network request.
     */
    public void setData(List<CityFilterBean.ResultValueBean> provinces, String title) {
        this.provinces.clear();
        this.provinces.addAll(provinces);
        // initMap receives the refilled list before notifyDataSetChanged, so the adapter's per-row
        // state matches the new rows.
        provinceAdapter.initMap(this.provinces);
        titleView.setText(title);
        provinceAdapter.notifyDataSetChanged();

        loadCountries();
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.listener = listener;
    }

    private View createContentView(Context context) {
        View contentView = null;
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_country_select, null);
        contentView.findViewById(R.id.btn_done).setOnClickListener(this);
        contentView.findViewById(R.id.btn_cancel_dialog).setOnClickListener(this);
        titleView = (TextView) contentView.findViewById(R.id.tv_title_dialog);
        sideIndexBar = (SideIndexBar) contentView.findViewById(R.id.sideIndexBar);
        overlayView = (TextView) contentView.findViewById(R.id.overlay);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        searchView = (SimpleSearchView) contentView.findViewById(R.id.nation_search_view);
        provinceAdapter = new SelectListProvinceAdapter(context, provinces);

        // Gives the index bar the navigation bar height and routes letter touches to
        // onIndexTouched on this popup.
        sideIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(context));
        sideIndexBar.setOverlayTextView(overlayView).setOnIndexTouchedChangedListener(this);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The decorations sit at fixed indexes 0, 1 and 2 because showCountries reads them back
        // with getItemDecorationAt(0) and (1) and casts them. Reordering breaks those casts.
        recyclerView.addItemDecoration(new Section2ItemDecoration(context, allCountries), 0);
        recyclerView.addItemDecoration(new SectionItemDecoration(context, allCountries), 1);
        recyclerView.addItemDecoration(new DividerItemDecoration(context), 2);

        // nationAdapter starts on the still-empty allCountries; rows appear once loadCountries
        // fills that list and showCountries calls setNations.
        nationAdapter = new NationPickerListAdapter(context, allCountries);
        recyclerView.setAdapter(nationAdapter);
        recyclerView.setLayoutManager(layoutManager);
        nationAdapter.setLayoutManager(layoutManager);

        bindListeners();
        return contentView;
    }

    public void bindListeners() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The adapter's first item is refreshed only once scrolling settles, not on every
                // onScrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    nationAdapter.refreshFirstItem();
                }
            }
        });

        // position indexes displayedCountries, the list last passed to setNations. The listener is
        // called without a null check, so setOnSelectListener must run before a row can be tapped.
        nationAdapter.setOnNationItemClickListener(position -> {
            Intent data = new Intent();
            if (null != displayedCountries) {
                data.putExtra("Data", displayedCountries.get(position));
            }
            listener.onCountrySelected(displayedCountries.get(position).getCn(), displayedCountries.get(position).getCn(), position);
            dismiss();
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
                // Each edit refilters at once and jumps to the top so the first match is visible;
                // an emptied box restores the full list.
                String query = s.toString();
                currentQuery = query;
                showCountries(query);
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * The decorations and the adapter must all get the same list, or headers and rows drift apart.
     * An empty query shows the full list again by sharing allCountries itself, not a copy.
     */
    private void showCountries(String query) {
        displayedCountries = TextUtils.isEmpty(query) ? allCountries : filterCountries(query);
        ((Section2ItemDecoration) recyclerView.getItemDecorationAt(0)).setData(displayedCountries);
        ((SectionItemDecoration) recyclerView.getItemDecorationAt(1)).setData(displayedCountries);
        nationAdapter.setNations(displayedCountries);
    }

    // 过滤国家 (根据中文或英文搜索)
    private List<NationInfo.NationNameInfo> filterCountries(String query) {
        // Returns null rather than a list for empty input; showCountries never reaches this case
        // because it tests the query first.
        if (TextUtils.isEmpty(query)) {
            return null;
        }

        List<NationInfo.NationNameInfo> filteredList = new ArrayList<>();
        // Only the query and the English name are lowercased, so English matching ignores case
        // while the Chinese name is compared as is. Example: "Fra" becomes "fra" and matches an
        // English name "France" once it is lowercased to "france".
        query = query.toLowerCase();

        for (NationInfo.NationNameInfo country : allCountries) {
            String englishName = country.getName().toLowerCase();
            String chineseName = country.getCn();
            if (chineseName.contains(query) || englishName.contains(query)) {
                filteredList.add(country);
            }
        }

        return filteredList;
    }

    public void toggleAtView(View view) {
        if (!isShowing()) {
            // RIGHT gravity matters little here: the constructor sets both sizes to MATCH_PARENT,
            // so the popup spans the window.
            showAtLocation(view, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_dialog:
                if (isShowing())
                    dismiss();
                break;
            case R.id.btn_done:
                if (isShowing())
                    dismiss();
                // Runs after dismissing and reports selectedCode, selectedName and selectedIndex
                // as currently held; they start as empty strings and -1.
                if (listener != null)
                    listener.onCountrySelected(selectedCode, selectedName, selectedIndex);
                break;
            default:
                break;
        }
    }

    @Override
    public void onIndexTouched(String letter, int sectionIndex) {
        // Only the letter is used; the adapter locates the matching section and scrolls to it.
        nationAdapter.scrollToSection(letter);
    }


    private void loadCountries() {
        // The request runs asynchronously; the response is parsed, flattened and displayed in
        // onSuccess.
        HttpRequestUtils.httpGet(ConstantValue.getCountryUrl,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        BaseResponse<List<NationInfo>> result = new Gson().fromJson(t,
                                new TypeToken<BaseResponse<List<NationInfo>>>() {
                                }.getType());
                        // An unparsable or unsuccessful result returns early and leaves
                        // allCountries and the display unchanged.
                        if (result == null || !result.isSuccess())
                            return;
                        List<NationInfo> list = result.getResultValue();
                        // The list is cleared and refilled rather than reassigned, so the adapter
                        // and decorations keep pointing at it. Each NationInfo group adds its
                        // countries in response order.
                        allCountries.clear();
                        for (NationInfo nationInfo : list) {
                            List<NationInfo.NationNameInfo> countrys =  nationInfo.getCountry();
                            allCountries.addAll(countrys);
                        }
                        // Reapplies currentQuery so that text typed while loading still filters
                        // the fresh list.
                        showCountries(currentQuery);
                    }
                });
    }
}
