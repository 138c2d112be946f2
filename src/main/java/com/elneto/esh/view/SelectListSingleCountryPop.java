/*
 * Shows a full-screen popup at the right that lists countries from a server request, filters them
 * by typed keyword and reports the tapped one to an OnSelectLsitener. The constructor runs
 * createContentView once to wire the search box, side letter bar and RecyclerView. setCityData
 * stores the passed items and starts loadCountries, whose response refills allNations and calls
 * showNations. allNations is the same list object handed to the adapter and both section
 * decorations, so refilling it changes their data in place. Typing calls showNations with the new
 * keyword, and the side bar and scroll-stop events call into the adapter to jump to a letter or
 * refresh its section tag.
 */
package com.elneto.esh.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.elneto.esh.R;
import com.elneto.esh.adapter.SelectListProvinceAdapter;
import com.elneto.esh.adapter.workorder.NationPickerListAdapter;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.CityFilterBean;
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

/**
 * A PopupWindow that also handles its own button clicks and the side bar's letter touches.
 */
public class SelectListSingleCountryPop extends PopupWindow implements View.OnClickListener, SideIndexBar.OnIndexTouchedChangedListener {

    /**
     * Built over cityItems, which setCityData refills in place, so this adapter sees the new items
     * after notifyDataSetChanged.
     */
    private SelectListProvinceAdapter adapter;
    private List<CityFilterBean.ResultValueBean> cityItems = new ArrayList<>();
    private OnSelectLsitener listener;
    private TextView titleView = null;
    /**
     * These three values go to the listener when OK is pressed. They start as empty strings and
     * -1.
     */
    private String selectedCode = "";
    private String selectedName = "";
    private int selectedIndex = -1;

    /**
     * Flat country list from the last successful response. It is cleared and refilled in place, so
     * the adapter and decorations built with it keep the same reference.
     */
    private List<NationInfo.NationNameInfo> allNations = new ArrayList<>();
    /**
     * The list now shown: allNations itself for an empty keyword, otherwise a new filtered list.
     * It is null until showNations first runs.
     */
    private List<NationInfo.NationNameInfo> displayList;
    /**
     * Last text from the search box, kept so that a response arriving later is shown with the
     * filter still applied.
     */
    private String currentKeyword = "";

    private RecyclerView recyclerView;
    private TextView overlayView;
    private SideIndexBar sideIndexBar;
    private SimpleSearchView searchView;

    private NationPickerListAdapter nationAdapter;
    private LinearLayoutManager layoutManager;

    public SelectListSingleCountryPop(Context context) {
        this(context, null);
    }

    public SelectListSingleCountryPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectListSingleCountryPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundDrawable(new ColorDrawable(0x77333333)); // 透明
        setFocusable(true);
        setAnimationStyle(R.style.anim_menu_right_pop);  //设置加载动画

        setOutsideTouchable(true);
        setTouchable(true);

        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // createContentView assigns every view field here, so methods such as setCityData depend
        // on the constructor having finished.
        View contentView = createContentView(context);
        setContentView(contentView);

        //点击区域消失
        setOnTouchDismiss(contentView);
    }

    /**
     * 设置触摸这个PopupWindow以外的区域进行消失
     */
    private void setOnTouchDismiss(View contentView) {
        // The listener sits on the root content view, so it only sees touches that no child
        // consumed. Returning false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }


    /**
     * Copies the contents of items into cityItems, resets the province adapter's check states from
     * them and sets the title. It then requests the country list, which replaces the shown
     * countries once the response is handled.
     */
    public void setCityData(List<CityFilterBean.ResultValueBean> items, String title) {
        cityItems.clear();
        cityItems.addAll(items);
        adapter.initCheckedStates(cityItems);
        titleView.setText(title);
        adapter.notifyDataSetChanged();

        loadCountries();
    }

    /**
     * 加载国籍列表
     */
    private void loadCountries() {
        // Only a response that parses and reports success changes anything; otherwise allNations
        // and the shown list stay as they were.
        HttpRequestUtils.httpGet("http://app.example/newapi/Common/GetCountry", new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String http_success) {
                super.onSuccess(http_success);
                BaseResponse<List<NationInfo>> baseResponse= new Gson().fromJson(http_success,
                        new TypeToken<BaseResponse<List<NationInfo>>>(){}.getType());
                if (baseResponse != null && baseResponse.isSuccess()){
                    List<NationInfo> list = baseResponse.getResultValue();
                    // Each NationInfo carries a group of countries, and the groups are appended in
                    // response order into one flat list. Example: groups of 3 and 2 countries give
                    // 5 entries at indices 0 to 4.
                    allNations.clear();

                    for(NationInfo nationInfo : list){
                        List<NationInfo.NationNameInfo> nationNameInfos = nationInfo.getCountry();
                        allNations.addAll(nationNameInfos);
                    }
                    // Re-applies currentKeyword so that a filter typed before the response arrived
                    // still holds.
                    showNations(currentKeyword);
                    nationAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.listener = listener;
    }

    @NonNull
    private View createContentView(Context context) {
        // Called only from the constructor. It must assign titleView, recyclerView, nationAdapter
        // and the other view fields, because later methods use them without checks.
        View contentView = LayoutInflater.from(context).inflate(R.layout.select_list_single_country_layout, null);
        contentView.findViewById(R.id.btn_ok).setOnClickListener(this);
        contentView.findViewById(R.id.btn_reset).setOnClickListener(this);
        titleView = ((TextView) contentView.findViewById(R.id.btn_title));

        sideIndexBar = (SideIndexBar) contentView.findViewById(R.id.side_index_bar);
        overlayView = (TextView) contentView.findViewById(R.id.tv_letter_overlay);
        recyclerView  = (RecyclerView)contentView.findViewById(R.id.rv_country_list);
        searchView = (SimpleSearchView) contentView.findViewById(R.id.searchView);

        adapter = new SelectListProvinceAdapter(context, cityItems);

        sideIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(context));
        // The side bar gets overlayView and reports touched letters to onIndexTouchedChanged on
        // this popup.
        sideIndexBar.setOverlayTextView(overlayView)
                .setOnIndexTouchedChangedListener(this);

        layoutManager  = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true); //item大小固定。可以提高RecyclerView的效率。
        // The decorations sit at fixed indices 0, 1 and 2. showNations casts
        // getItemDecorationAt(0) and (1) back to these types, so this order must not change.
        recyclerView
                .addItemDecoration(new Section2ItemDecoration(context, allNations), 0);
        recyclerView.addItemDecoration(new SectionItemDecoration(context, allNations), 1);
        recyclerView.addItemDecoration(new DividerItemDecoration(context),2);

        // The adapter starts on allNations; showNations later swaps in displayList through
        // setItems.
        nationAdapter = new NationPickerListAdapter(context,allNations);
        recyclerView.setAdapter(nationAdapter);
        recyclerView.setLayoutManager(layoutManager);
        nationAdapter.setLayoutManager(layoutManager);
        // initListeners uses recyclerView, nationAdapter and searchView, so it must run after they
        // are assigned above.
        initListeners();

        return contentView;
    }

    /**
     * Each call adds another scroll listener, so this is meant to run once, from
     * createContentView.
     */
    public void initListeners(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    //当不滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The section tag is refreshed once each time scrolling stops, not on
                        // every scroll step.
                        nationAdapter.updateSectionTag();
                        break;
                }
            }
        });

        // position indexes displayList, the list last given to the adapter. Both the code and name
        // arguments receive getCn, and the popup closes after the callback.
        nationAdapter.setOnItemClickListener((position) -> {
            Intent intent = new Intent();
            if(displayList!= null)
            intent.putExtra("Data",displayList.get(position));
            listener.onSelected(displayList.get(position).getCn(),displayList.get(position).getCn(),position);
            dismiss();
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener(){
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters, including clearing the box; an empty string goes back to
                // the full list.
                String keyword = s.toString();
                currentKeyword = keyword;
                showNations(keyword);

                // 滚动到最顶部
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * The two section decorations and the adapter get the same list, so headers line up with
     * rows. An empty keyword shows allNations itself (若为空，显示所有的数据); any other keyword shows
     * the filtered list.
     */
    private void showNations(String keyword) {
        // Example: the keyword "ch" gives a new list of matches and leaves allNations untouched,
        // so clearing the box shows the full list again without reloading.
        displayList = TextUtils.isEmpty(keyword) ? allNations : filterNations(keyword);
        // 将结果同步到分组的Item修饰类
        ((Section2ItemDecoration) recyclerView.getItemDecorationAt(0)).setData(displayList);
        ((SectionItemDecoration) recyclerView.getItemDecorationAt(1)).setData(displayList);
        nationAdapter.setItems(displayList);
    }

    /**
     * 按中文名或名称过滤，名称比较时忽略大小写。
     * @param keyword
     * @return
     */
    private List<NationInfo.NationNameInfo> filterNations(String keyword){
        // Returns null for an empty keyword. showNations never reaches this case, because it takes
        // allNations when the keyword is empty.
        if (TextUtils.isEmpty(keyword)){
            return null;
        }

        List<NationInfo.NationNameInfo> filterdNations_temp = new ArrayList<>();
        // Only the keyword and getName are lowercased, and getCn is matched against the lowercased
        // keyword as it is. Example: "CHI" becomes "chi", which matches the name "China" (lowered
        // to "china") as a substring. Matches keep the order of allNations.
        keyword = keyword.toLowerCase();
        for (NationInfo.NationNameInfo nation : allNations) {
            String firstName = nation.getName();
            String lastName = nation.getCn();

            firstName = firstName.toLowerCase();
            if (lastName.contains(keyword) || firstName.contains(keyword)) {
                filterdNations_temp.add(nation);
            }
        }
        return filterdNations_temp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Reset only closes the popup; it does not clear any state.
            case R.id.btn_reset:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.btn_ok:
                if (isShowing()) {
                    dismiss();
                }

                if (listener != null) {
                    // Passes selectedCode, selectedName and selectedIndex as they stand, after the
                    // popup is dismissed.
                    listener.onSelected(selectedCode,selectedName, selectedIndex);
                }
                break;
        }
    }

    /**
     * 显示或关闭
     *
     * @param parent
     */
    public void toggle(View parent) {
        // When hidden, shows the popup at the right edge of parent's window with no offset;
        // otherwise dismisses it.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }


    @Override
    public void onIndexTouchedChanged(String selected, int position) {
        // 根据关键词滚动RecyclerView到指定位置
        nationAdapter.scrollToLetter(selected);
    }


    //回调接口
    public interface OnSelectLsitener {
        /**
         * In the row-tap path, code and selectedName both come from the tapped row's getCn and pos
         * is its displayList index. The OK button sends the three selected fields instead.
         */
        void onSelected(String code, String selectedName, int pos);
    }
}
