/*
 * Shows the user's accessories in a pull-to-refresh list that is filled by paged HTTP GET requests
 * of 20 items, filtered by a search keyword. Submitting a search, clearing the search box, the
 * fromNetWork callback, pull-to-refresh and load-more each set keyword or pageIndex and then call
 * loadAccessories. That method builds the URL from stored preferences and writes the results into
 * the accessories list, which the adapter also uses. A page-1 reply replaces the rows and a later
 * page appends to them. The request's onFinished stops the list indicators, hides the loading
 * dialog and refreshes the adapter.
 */
package com.elneto.esh.fragment.mine;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.mine.AccessoryAdpter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.AccessoryResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged, searchable list of the user's accessories. keyword and pageIndex are shared by every
 * request path, so each caller sets them before calling loadAccessories, and the response handler
 * ignores a reply whose page is no longer pageIndex.
 */
public class MyAccessoryFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Filled by the generated ViewBinder when the view is bound, and set back to null on unbind.
     */
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;

    private AccessoryAdpter adapter;
    /**
     * This same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll and is never reassigned.
     */
    private List<AccessoryItemDetail> accessories = new ArrayList<>();

    /**
     * 搜索的配件的名字关键字
     */
    private String keyword = "";

    /**
     * 当前的页码
     */
    private int pageIndex = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myaccessory;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The keyword is stored and the page reset even when startSearch then rejects an
                // empty query.
                keyword = query;
                pageIndex = 1;
                startSearch(keyword);
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search reloads page 1 with an empty searchKey, so the full list
                // comes back.
                keyword = "";
                pageIndex = 1;
                showLoadDialog();
                loadAccessories(keyword);
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload; typing text sends no request until the
                // query is submitted.
                if (s != null && s.length() == 0) {
                    keyword = "";
                    pageIndex = 1;
                    showLoadDialog();
                    loadAccessories(keyword);
                }
            }
        });
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response enables it.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryAdpter(getActivity(), accessories);
        list_view.setAdapter(adapter);
        // If initView runs again on the same instance, this drops rows kept from an earlier load.
        accessories.clear();
    }

    @Override
    public void onJustDoIt(boolean fromNetWork){
        super.onJustDoIt(fromNetWork);
        // Only a true fromNetWork restarts from page 1 with the current keyword and shows the
        // loading dialog.
        if (fromNetWork){
            pageIndex=1;
            showLoadDialog();
            loadAccessories(keyword);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; onFinished lowers it again if no success arrived.
        pageIndex++;
        loadAccessories(keyword);
    }

    @Override
    public void onRefresh() {
        // The rows are not cleared here, so the old rows stay on screen until a page-1 reply
        // replaces them.
        pageIndex = 1;
        loadAccessories(keyword);
    }

    private void startSearch(String keyword) {

        // An empty or null keyword only shows the hint toast, and no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getActivity(), R.string.search_hint, Toast.LENGTH_SHORT).show();
        } else {
            //先收起软键盘
            hideKeyboard();
            showLoadDialog();
            loadAccessories(keyword);
        }
    }

    /**
     * 加载我的配件
     * @param keyword
     */
    private void loadAccessories(String keyword) {
        // The base constant is followed directly by the space id, so it must end with that
        // parameter's name. The keyword is URI-encoded, so "a b" is sent as a%20b. The page size
        // is fixed at 20.
        String uri = ConstantValue.getAccessoriesByUserIdWithSpaceUrl+getPreferences().getServiceSpaceId()+
                "&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&userId="+getPreferences().getUserId()+"&searchKey="+Uri.encode(keyword)+"&pageIndex="+pageIndex+"&pageSize=20";
        // The page is captured so the callbacks can tell whether a newer load has since moved
        // pageIndex.
        final int requestedPage = pageIndex;

        HttpRequestUtils.httpGet(uri, new HttpCommonCallBackListener() {
            // This is set by onSuccess, so onFinished sees true only if onSuccess ran before it.
            private boolean succeeded;

            @Override
            public void onFinished() {
                // For example, pageIndex is 2 and load-more makes it 3; if that request gets no
                // onSuccess and pageIndex is still 3, it drops back to 2 and the next load-more
                // asks for page 3 again. Page 1 never rolls back, and a page that a newer load has
                // moved is left alone.
                if (!succeeded && requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                }
                super.onFinished();
                list_view.stopRefresh();
                list_view.stopLoadMore();
                list_view.setRefreshTime(getResources().getString(R.string.just_now));
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // This is set before the staleness check, so any reply, even a stale or
                // unparseable one, blocks the rollback.
                succeeded = true;
                // For example, a page-3 load-more is in flight when a pull-to-refresh sets
                // pageIndex to 1; the late page-3 reply is dropped instead of being appended to
                // the fresh rows.
                if (requestedPage != pageIndex) {
                    return;
                }

                // The clear happens only once a current page-1 reply arrives, so the rows stay
                // visible during the request.
                if (pageIndex == 1) {
                    accessories.clear();
                }

                try {
                    JSONObject obj = new JSONObject(result);
                    // The JSON is parsed twice: once to read ResultCode and again with Gson into
                    // the typed result.
                    if (obj.getInt("ResultCode") == 0) {
                        AccessoryResult accessoryResult = new Gson().fromJson(result, AccessoryResult.class);

                        List<AccessoryItemDetail> list = accessoryResult.getResultValue();
                        // An empty page 1 shows the empty view and turns load-more off. An empty
                        // later page keeps load-more on and leaves pageIndex at that page. A null
                        // list matches neither branch, so the rows stay as they are.
                        if (list != null && list.size() == 0) {   //说明没有更多了
                            if (pageIndex == 1) {
                                showEmptyView();

                                list_view.setPullLoadEnable(false);
                            }else {

                                hideEmptyView();

                                list_view.setPullLoadEnable(true);

                            }
                        } else if (list != null && list.size() > 0) {

                            hideEmptyView();

                            list_view.setPullLoadEnable(true);

                            accessories.addAll(list);
                        }
                    } else if (obj.getInt("ResultCode") == -1) {

                        // ResultCode -1 is handled like an empty list. Any other code changes
                        // nothing beyond the page-1 clear already done.
                        if (pageIndex == 1) {
                            showEmptyView();

                            list_view.setPullLoadEnable(false);
                        }else {

                            hideEmptyView();

                            list_view.setPullLoadEnable(true);

                        }
                    }
                } catch (JSONException e) {
                    // Only logs; on page 1 the rows were already cleared, so the list shows empty.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 收起软键盘
     */
    private void hideKeyboard() {
        // The keyboard is hidden using the search input's window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mySimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
    }
}
