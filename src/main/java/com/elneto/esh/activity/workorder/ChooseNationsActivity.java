/*
 * Shows a searchable, letter-indexed list of countries and regions fetched from the server, and
 * returns the tapped entry under "Data" with RESULT_OK. initData sets up the layout manager, two
 * section decorations at indices 0 and 1, a divider at index 2 and the adapter, all built over
 * allNations, then starts the load. Typing in the search view replaces displayedNations with a
 * filtered list and pushes it to both section decorations and the adapter. Touches on the side
 * index bar scroll the list to a letter through onIndexChanged.
 */
package com.elneto.esh.activity.workorder;

import com.elneto.esh.R;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.adapter.workorder.NationPickerListAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.workorder.NationInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.ScreenUtil;
import com.elneto.esh.view.nationpicker.SideIndexBar;
import com.elneto.esh.view.nationpicker.decoration.DividerItemDecoration;
import com.elneto.esh.view.nationpicker.decoration.Section2ItemDecoration;
import com.elneto.esh.view.nationpicker.decoration.SectionItemDecoration;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.toolbar.DefaultNavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 国家地区选择
 */
public class ChooseNationsActivity extends BaseAnnotationActivity implements SideIndexBar.OnIndexTouchedChangedListener {

	RecyclerView mRecycleNationPicker;
	SideIndexBar mSideIndexBar;
	TextView mTvOverlay;
	SimpleSearchView simpleSearchViewNation;

	private NationPickerListAdapter adapter;
	private LinearLayoutManager layoutManager;
	/**
	 * The decorations and the adapter are constructed with this list object, and loadNations
	 * clears and refills it in place. displayedNations either points at this list or holds a
	 * filtered list built from it.
	 */
	private List<NationInfo.NationNameInfo> allNations = new ArrayList<>();
	/**
	 * Null until the first load or search assigns it.
	 */
	private List<NationInfo.NationNameInfo> displayedNations;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_nations_2;
	}

	@Override
	public void addListneer() {

		mRecycleNationPicker.addOnScrollListener(new RecyclerView.OnScrollListener() {

			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// The adapter is told only when scrolling settles, not on every scroll step.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					adapter.onScrollIdle();
				}
			}

			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

			}
		});

		adapter.setOnItemClickListener(position -> {

			hideInput(mContext, simpleSearchViewNation);

			Intent intent = new Intent();
			// displayedNations is null only before any load or search. In that case the result is
			// RESULT_OK with no "Data" extra.
			if (displayedNations != null) {
				intent.putExtra("Data", displayedNations.get(position));
			}
			setResult(RESULT_OK, intent);
			finish();
		});

		simpleSearchViewNation.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
			public void afterTextChanged(Editable s) {

				String text = s.toString();

				if (TextUtils.isEmpty(text)) {
					hideEmptyView();
					displayedNations = allNations;
					// These casts rely on the insertion order set in initData: index 0 is the
					// Section2ItemDecoration and index 1 is the SectionItemDecoration.
					Section2ItemDecoration sectionItemDecoration2 = (Section2ItemDecoration) mRecycleNationPicker.getItemDecorationAt(0);
					sectionItemDecoration2.setData(displayedNations);
					SectionItemDecoration sectionItemDecoration = (SectionItemDecoration) mRecycleNationPicker.getItemDecorationAt(1);
					sectionItemDecoration.setData(displayedNations);
					adapter.updateData(displayedNations);

				}
				else {
					// The text here is non-empty, so filterNations returns a list, possibly empty,
					// rather than null.
					displayedNations = filterNations(text);

					Section2ItemDecoration sectionItemDecoration2 = (Section2ItemDecoration) mRecycleNationPicker.getItemDecorationAt(0);
					sectionItemDecoration2.setData(displayedNations);
					SectionItemDecoration sectionItemDecoration = (SectionItemDecoration) mRecycleNationPicker.getItemDecorationAt(1);

					sectionItemDecoration.setData(displayedNations);

					if (!(displayedNations == null || displayedNations.isEmpty())) {
						hideEmptyView();
					}
					else {
						showEmptyView();
					}
					adapter.updateData(displayedNations);
				}
				// Each change scrolls back to the top so that the first match is visible.
				mRecycleNationPicker.scrollToPosition(0);
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});

	}

	@Override
	public void initData() {

		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		mRecycleNationPicker.setLayoutManager(layoutManager);
		mRecycleNationPicker.setHasFixedSize(true);

		//设置Section的装饰分组
		mRecycleNationPicker.addItemDecoration(new Section2ItemDecoration(ChooseNationsActivity.this, allNations), 0);
		mRecycleNationPicker.addItemDecoration(new SectionItemDecoration(ChooseNationsActivity.this, allNations), 1);
		mRecycleNationPicker.addItemDecoration(new DividerItemDecoration(ChooseNationsActivity.this), 2);

		adapter = new NationPickerListAdapter(mContext, allNations);

		mRecycleNationPicker.setAdapter(adapter);

		mRecycleNationPicker.setLayoutManager(layoutManager);
		adapter.setLayoutManager(layoutManager);

		loadNations();
	}

	@Override
	public void initView() {

		DefaultNavigationBar.Builder builder = new DefaultNavigationBar.Builder(this);
		builder.setTitle(getString(R.string.title_choose_nations));
		builder.setTitleTextColor(-1);
		builder.build();

		//传入导航栏的高度
		mSideIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(this));
		//设置显示字母的TextView
		//绑定
		mSideIndexBar.setOverlayTextView(mTvOverlay).setOnIndexChangedListener(this);
	}

	/**
	 * 根据关键字过滤country
	 *
	 * @param key 国家名称，汉字或英文
	 */
	private List<NationInfo.NationNameInfo> filterNations(String key) {

		// An empty key yields null rather than an empty list, so the callers filter only when the
		// text is non-empty.
		if (TextUtils.isEmpty(key)) {
			return null;
		}
		List<NationInfo.NationNameInfo> filteredList = new ArrayList<>();
		String key_lower = key.toLowerCase();
		String name_lower;
		for (NationInfo.NationNameInfo nation : allNations) {
			name_lower = nation.getName().toLowerCase();
			// Only the English name is lower-cased; the key is lower-cased and tested against both
			// names. For example, the key "Chi" becomes "chi" and matches the name "China".
			if (nation.getCn().contains(key_lower) || name_lower.contains(key_lower)) {
				filteredList.add(nation);
			}
		}
		return filteredList;
	}

	/**
	 * 加载列表
	 */
	private void loadNations() {

		HttpRequestUtils.httpGet("http://app.service.example/newapi/Common/GetCountry", new HttpCommonCallBackListener() {
			@Override
			public void onFinished() {
				super.onFinished();

				hideLoadingDialog();
			}

			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				LogUtils.log("ChooseNationsActivity", "NationsInfo-result:" + result);

				//国家地区
				Gson gson = new Gson();
				Type type = new TypeToken<BaseResponse<List<NationInfo>>>() {}.getType();
				BaseResponse<List<NationInfo>> BaseResponse_nations = gson.fromJson(result, type);
				if(BaseResponse_nations!=null){
					if(BaseResponse_nations.isSuccess()){
						List<NationInfo> nations = BaseResponse_nations.getResultValue();
						allNations.clear();
						// Flattens every group's entries into one list: two groups holding 3 and 5
						// entries give 8 rows.
						for (NationInfo nation : nations) {
							List<NationInfo.NationNameInfo> nationnames = nation.getCountry();
							allNations.addAll(nationnames);
							displayedNations = allNations;
						}
						// If the user typed before the response arrived, the current query is
						// applied again so that the list matches the search box.
						String query = simpleSearchViewNation.getQueryText();
						if (!TextUtils.isEmpty(query)) {
							displayedNations = filterNations(query);
							((Section2ItemDecoration) mRecycleNationPicker.getItemDecorationAt(0)).setData(displayedNations);
							((SectionItemDecoration) mRecycleNationPicker.getItemDecorationAt(1)).setData(displayedNations);
							// The query is non-empty here, so filterNations returned a list and
							// isEmpty cannot hit null.
							if (displayedNations.isEmpty()) {
								showEmptyView();
							} else {
								hideEmptyView();
							}
							adapter.updateData(displayedNations);
						}
                        // This also covers the case with no query, where only allNations was
                        // refilled in place and nothing was passed to updateData.
                        adapter.notifyDataSetChanged();
					}else{

						Toast.makeText(mContext, BaseResponse_nations.getErrorMsg(), Toast.LENGTH_SHORT).show();
						showEmptyView();
					}
				}

			}
		});
	}

	@Override
	public void onIndexChanged(String Letter, int position) {
		LogUtils.log("ChooseNationsActivity", "onIndexChanged-:" + position);
		// Only the letter drives the scroll; the index bar's position is only logged.
		adapter.scrollToLetter(Letter);
	}

}
