/*
 * Lets the user search the service space's staff page by page, pick one person, and return that
 * choice to the caller. Every path that needs data (start-up, refresh, load more, search, or
 * clearing the query) first sets pageIndex and then calls loadPersons. loadPersons asks the server
 * for twenty results matching queryText and merges them into personList in onSuccess.
 * selectedPerson comes first from the caller's formBean extra and then from taps; after each load
 * it is matched again by ID, so the check mark survives paging and new searches. The right title
 * text returns the checked entry.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.organization.servicespace.OrganizationServiceSpaceChoosePerfonAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import butterknife.BindView;

/**
 * @aboutContent:选择人员
 */
public class OrganizationServiceSpaceChoosePersonSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.xlist_view)
    XListView xlist_view;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.tl)
    TitleLayout tl;
    private OrganizationServiceSpaceChoosePerfonAdapter adapter;
    private ArrayList<OrganizationPersonListBean.ResultValueBean> personList = new ArrayList<>();
    /**
     * Index into personList of the checked entry, or -1 when nothing is checked; every successful
     * load resets it.
     */
    private int selectedPosition = -1;
    /**
     * Page number sent to the server, starting at 1.
     */
    private int pageIndex = 1;
    /**
     * The current search text; an empty string loads the unfiltered list.
     */
    private String queryText = "";

    /**
     * The chosen person, kept by reference so the choice can be found again by ID after the list
     * is reloaded.
     */
    private OrganizationPersonListBean.ResultValueBean selectedPerson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_servicespace_choose_person_search;
    }

    @Override
    public void initView() {
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                if (selectedPosition == -1) {
                    showToast("请选择人员");
                } else {
                    Intent intent = new Intent();
                    // Only the chosen entry is returned, unlike the non-search chooser, which also
                    // sends back the list.
                    intent.putExtra("data", (Serializable) personList.get(selectedPosition));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Pull-to-refresh is on from the start, but load more stays off until a load returns
        // entries.
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
        adapter = new OrganizationServiceSpaceChoosePerfonAdapter(mContext);
        xlist_view.setAdapter(adapter);
        hideLoadingDialog();
    }

    @Override
    public void initData() {
        // If the caller sends no formBean, selectedPerson stays null and no row starts checked.
        selectedPerson = (OrganizationPersonListBean.ResultValueBean) getIntent().getSerializableExtra("formBean");
        pageIndex = 1;
        loadPersons();
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position is one higher than the list index, so position 1 maps to
                // personList.get(0).
                selectedPosition = i - 1;
                for (int ii = 0; ii < personList.size(); ii++) {
                    personList.get(ii).setCheck(false);
                }
                // selectedPerson is updated here too, so the next load can find this choice again
                // by ID.
                selectedPerson = personList.get(selectedPosition);
                personList.get(selectedPosition).setCheck(true);
                adapter.setData(personList);
            }
        });
        tv_goSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reads the text straight from the search box, while the submit
                // listener below receives the text as an argument.
                queryText = mySimpleSearchView.getQueryText();
                searchPersons();
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                queryText = s;
                searchPersons();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query reloads the unfiltered list from page 1.
                queryText = "";
                pageIndex = 1;
                personList.clear();
                showLoadingDialog();
                loadPersons();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box triggers a reload; other edits wait for an explicit search.
                if (editable != null && editable.length() == 0) {
                    queryText = "";
                    pageIndex = 1;
                    personList.clear();
                    showLoadingDialog();
                    loadPersons();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; onSuccess appends it because requestPage is then greater than 1.
        pageIndex++;
        loadPersons();
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current queryText and reloads only its first page.
        pageIndex = 1;
        loadPersons();
    }

    private void searchPersons() {
        // An empty query only shows a hint toast; personList and pageIndex stay unchanged.
        if (TextUtils.isEmpty(queryText)) {
            showToast(R.string.searchKey);
        } else {
            pageIndex = 1;
            personList.clear();
            showLoadingDialog();
            loadPersons();
        }
    }

    private void loadPersons() {
        // The page number is captured so the callback checks the page this request asked for, even
        // if pageIndex changes before the response arrives.
        final int requestPage = pageIndex;
        // The service space id is appended directly after the URL constant. queryText is
        // URI-encoded, the network id is sent as both serviceNetworkId and networkId, and the page
        // size is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getServicePersonBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(queryText) + "&networkId=" + getPreferences().getServiceNetworkId() + "&pageSize=20"
                + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request shows the empty view and turns off load more, but leaves
                // personList as it was.
                super.onError(ex, isOnCallback);
                showEmptyView();
                xlist_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // When the request ends, the loading dialog and both pull indicators are cleared.
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A page-1 response replaces the list; responses for later pages are appended.
                if (requestPage == 1) {
                    personList.clear();
                }
                OrganizationPersonListBean bean = new Gson().fromJson(result, OrganizationPersonListBean.class);
                // A resultCode of -1 shows the no-data toast only for pages after the first.
                if (requestPage != 1) {
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.noData);
                    }
                }
                if (bean.getResultValue() != null) {
                    personList.addAll(bean.getResultValue());
                }

                // Load more is turned on whenever the merged list has entries and off when it is
                // empty.
                if (personList == null || personList.size() == 0) {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(true);
                }
                // Leave the current user out of the choice list
                for (int i = 0; i < personList.size(); i++ ){
                    // Only the first entry whose staff ID matches the current user is removed,
                    // then the loop stops.
                    if (personList.get(i).getStaffID().equals(getPreferences().getUserId())){
                        personList.remove(i);
                        break;
                    }
                }
                // The index is rebuilt from selectedPerson because new pages and the removal above
                // shift positions; for example, if the matching ID now sits at index 4,
                // selectedPosition becomes 4.
                selectedPosition = -1;
                if (selectedPerson != null) {
                    for (int ii = 0; ii < personList.size(); ii++) {
                        if (selectedPerson.getID().equals(personList.get(ii).getID())) {
                            personList.get(ii).setCheck(true);
                            selectedPosition = ii;
                        }
                    }
                }
                // The adapter always receives the full merged list, not just the page that just
                // arrived.
                adapter.setData(personList);
            }
        });
    }
}
