/*
 * Shows a paged, searchable list of notices that supports pull-to-refresh, load-more and a "mark
 * all read" action. Refresh, load-more and search each adjust pageIndex, searchKey and the notices
 * list, set a flag, and then call initData. initData calls loadNotices, which requests one page of
 * 20 and appends it to notices. onFinished clears every flag, stops the list's refresh and load
 * animations, and enables load-more only when the list is not empty. Failed load-more attempts
 * roll pageIndex back, and clearing the search text reloads the unfiltered list.
 */
package com.elneto.esh.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.NoticeMessageAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.NoticeList;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.MessageOperationDialog;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same activity receives list pull events through IXListViewListener and the read-all choice
 * through MessageOperationDialog's listener.
 */
public class NoticeMessageActivity extends BaseAnnotationActivity implements View.OnClickListener,
		XListView.IXListViewListener, MessageOperationDialog.OnOperationClickListener {

	private ImageView backButton;
	private ImageView moreButton;
	private TextView searchButton;
	private XListView listView;
	private LinearLayout resultLayout;
	private SimpleSearchView searchView;



	/**
	 * Set when a search starts. It makes clearing the search box reload the unfiltered list only
	 * once, not on every later edit.
	 */
	private boolean searching;// 正在搜索中

	/**
	 * While true, startSearch is ignored. onFinished resets it, as does the offline branch of
	 * initData.
	 */
	private boolean refreshing; // 是否在刷新中
	/**
	 * Blocks overlapping load-more calls. It also tells every failure path that pageIndex was
	 * incremented and must be decremented again.
	 */
	private boolean loadingMore; // 是否正在加载更多数据

	/**
	 * A 1-based page number. Refresh and search reset it to 1, and load-more advances it by one.
	 */
	private int pageIndex = 1;// 当前页
	private String searchKey = "";// 搜索内容
	/**
	 * This same list instance is handed to the adapter in initView, so every change to it must be
	 * followed by adapter.notifyDataSetChanged.
	 */
	private List<NoticeList.NoticeInfo> notices = new ArrayList<>();
	private NoticeMessageAdapter adapter;

	@Override
	public void addListneer() {
		searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves the search view's default submit handling in place after
				// the search starts.
				searchKey = query;
				startSearch();
				return false;
			}
		});

		searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Fires only when the text becomes empty during an active search. It resets to
				// page 1 with an empty key and an empty list, and reloads the unfiltered notices.
				if (s != null && s.length() == 0 && searching) {
					searching = false;
					pageIndex = 1;
					notices.clear();
					searchKey = "";
					showLoadingDialog();
					loadNotices(searchKey);
				}
			}
		});

		searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
			@Override
			public void onQueryDelete() {
				// The delete button triggers the same reset as clearing the text, guarded by the
				// same searching flag.
				if (searching) {
					searching = false;
					pageIndex = 1;
					notices.clear();
					searchKey = "";
					showLoadingDialog();
					loadNotices(searchKey);
				}
			}
		});

	}

	@Override
	public void initData() {
		// The offline branch does the work onFinished would have done, because no request is sent.
		// A pending load-more only rolls back its page so the loaded rows stay visible. Any other
		// call clears the list and shows the empty view.
		if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
			loadNotices(searchKey);
		} else {
			Toast.makeText(this, R.string.network_exption, Toast.LENGTH_SHORT)
					.show();
			if (loadingMore) {
				pageIndex--;
			} else {
				showEmptyView();
				resultLayout.setVisibility(View.GONE);
				notices.clear();
			}
			hideLoadingDialog();
			adapter.notifyDataSetChanged();
			listView.setPullLoadEnable(false);
			listView.stopLoadMore();
			listView.stopRefresh();
			refreshing = false;
			loadingMore = false;
		}
	}

	@Override
	public void initView() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		moreButton = (ImageView) findViewById(R.id.iv_add);
		listView = (XListView) findViewById(R.id.listView);
		resultLayout = (LinearLayout) findViewById(R.id.ll_result);
		searchView = (SimpleSearchView) findViewById(R.id.searchView);
		searchButton = (TextView) findViewById(R.id.tv_search);
		listView.setPullRefreshEnable(true);
		// Load-more stays off until a page has put at least one notice into the list.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);

		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		adapter = new NoticeMessageAdapter(this, notices);
		listView.setAdapter(adapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_noticemessage;
	}

	@Override
	protected void launchLogin() {
		Intent intent = new Intent(NoticeMessageActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_add:
				MessageOperationDialog operationDialog = new MessageOperationDialog(this);
				operationDialog.setOnOperationClickListener(this);
				operationDialog.show();
				break;
			case R.id.tv_search:
				// Searches with the current text in the box, the same as submitting from the
				// keyboard.
				searchKey = searchView.getQueryText();
				startSearch();
				break;
		}
	}

	@Override
	public void onLoadMore() {
		if (!loadingMore) {
			loadingMore = true;
			// The page advances before the request, and the error paths undo it. Example: if
			// loading page 3 fails, pageIndex goes back to 2, so the next pull asks for page 3
			// again.
			pageIndex++;
			// Turns a null key into an empty string before the request.
			if (TextUtils.isEmpty(searchKey)) {
				searchKey = "";
			}
			initData();
		}
	}

	@Override
	public void onRefresh() {
		// Unlike onLoadMore, there is no flag guarding this, so pulling again during a refresh
		// clears the list and sends another request.
		pageIndex = 1;
		if (TextUtils.isEmpty(searchKey)) {
			searchKey = "";
		}
		refreshing = true;
		notices.clear();
		initData();
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
	}

	private void markAllRead() {
		// Only notices already loaded are marked. Each notice's read state is also saved as a
		// preference named "NoticeList" followed by its ID.
		for(int i = 0; i < notices.size(); i ++) {
			notices.get(i).setReaded(true);
			getPreferences().setBoolean("NoticeList"+notices.get(i).getID(), true);
		}
		adapter.notifyDataSetChanged();
	}

	private void startSearch() {
		// An empty key only shows a prompt. A search requested during a refresh is dropped.
		if (TextUtils.isEmpty(searchKey)) {
			showToast("请输入搜索内容");
			return;
		}
		if (!refreshing) {
			hideKeyboard();
			pageIndex = 1;
			searching = true;
			notices.clear();
			showLoadingDialog();
			initData();
		}
	}

	//加载通告数据
	private void loadNotices(String searchKey) {
		// The service space, network type and network id come from preferences. The page size is
		// fixed at 20, so pageIndex 2 asks for notices 21 to 40. Uri.encode escapes the search
		// text so spaces and reserved characters are sent safely in the query.
		HttpRequestUtils.httpGet("http://app.service.example/newapi/Content/Notices?serviceSpaceId=" +  getPreferences().getStringValue("ServiceSpaceID")
				+ "&networkType=" + getPreferences().getInt("ServiceNetworkType") + "&serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID")
				+ "&pageSize=20&pageIndex=" + pageIndex + "&searchKey="+Uri.encode(searchKey),
				new HttpCommonCallBackListener(){
					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);
						// A network failure during load-more undoes the page increment made in
						// onLoadMore.
						if (loadingMore) {
							pageIndex--;
						}
					}

					@Override
					public void onFinished() {
						super.onFinished();
						// Load-more is enabled whenever the list has any rows, even if the last
						// page came back with fewer than 20.
						if (notices.size() > 0) {
							listView.setPullLoadEnable(true);
						} else {
							listView.setPullLoadEnable(false);
						}
						listView.stopRefresh();
						listView.stopLoadMore();
						listView.setRefreshTime(getResources().getString(R.string.refresh_just_now));// 显示刷新时间
						adapter.notifyDataSetChanged();
						hideLoadingDialog();
						// The flags are cleared here, after the success and error callbacks,
						// because those callbacks read loadingMore to decide whether to roll back.
						refreshing = false;
						loadingMore = false;
					}

					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						try {
							JSONObject jsonO = new JSONObject(result);
							if (jsonO.getInt("ResultCode") == 0) {
								NoticeList noticeList = new Gson().fromJson(result, NoticeList.class);
								List<NoticeList.NoticeInfo> nidlist = noticeList.getResultValue(); //获取返回的所有消息Info
								// The page is appended, not swapped in, so refresh and search rely
								// on clearing notices before they call initData.
								notices.addAll(nidlist);
								if (notices.size() > 0) {
									hideEmptyView();
									resultLayout.setVisibility(View.VISIBLE);
								} else {
									showEmptyView();
								}
							} else if(jsonO.getInt("ResultCode") == -1 && loadingMore) {
								pageIndex--;
								showToast(getString(R.string.loading_fail));
							} else {
								if (loadingMore) {
									pageIndex--;
								}
								showEmptyView();
								showToast(getString(R.string.loading_fail));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							// For unparsable JSON, a failed load-more keeps the current rows and
							// rolls back the page, while a first load shows the empty view.
							if (loadingMore) {
								pageIndex--;
								showToast(getString(R.string.loading_fail));
							} else {
								showEmptyView();
							}
						}
					}

				});

	}

	/**
	 * Called from MessageOperationDialog when the user picks read-all from the menu opened by the
	 * more button.
	 */
	@Override
	public void onReadAllClick() {
		markAllRead();
	}
}
