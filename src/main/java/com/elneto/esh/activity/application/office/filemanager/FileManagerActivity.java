/*
 * Browses server-side folders and documents and offers a paged keyword search over documents.
 * loadDocuments fetches the categories and documents of categoryId into the folder list.
 * searchDocuments fetches page pageIndex of results for searchKey into the pull-to-refresh list.
 * An empty categoryId marks search mode, which onResume uses to choose which request to repeat.
 * pathList is a breadcrumb whose last entry is the "请选择" placeholder: folder taps insert before it
 * and breadcrumb taps trim back to it. Entries typed 3 are documents that open a detail screen,
 * while entries typed 2 are categories that are drilled into.
 */
package com.elneto.esh.activity.application.office.filemanager;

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

import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.office.file.FileManagerAdapter;
import com.elneto.esh.adapter.application.office.filemanage.FileManageRecycleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.filemanage.DocumentsBean;
import com.elneto.esh.domain.application.office.filemanage.FileManageBean;
import com.elneto.esh.domain.application.office.filemanage.FileManageSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FileManagerActivity extends BaseAnnotationActivity implements FileManageRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {
    /**
     * These seven view fields are package-private because FileManagerActivity$$ViewBinder assigns
     * and clears them directly.
     */
    ListView mListView;
    RecyclerView mRecyclerView;
    XListView mXListView;
    SimpleSearchView mSimpleSearchView;
    LinearLayout ll_layout;
    ImageView mImgNodata;
    TitleLayout tl;
    /**
     * listAdapter feeds the folder list (mListView); searchAdapter feeds the search list
     * (mXListView).
     */
    private FileManagerAdapter listAdapter;
    private FileManagerAdapter searchAdapter;
    private FileManageRecycleAdapter pathAdapter;
    /**
     * Entries of the current folder, categories first and then documents, indexed by the folder
     * list's click position.
     */
    private List<DocumentsBean> documents = new ArrayList<>();
    /**
     * Accumulates search pages and is emptied only when a page-1 response or a page-1 error
     * arrives.
     */
    private List<DocumentsBean> searchResults = new ArrayList<>();
    List<DocumentsBean> pathList = new ArrayList<>();
    /**
     * "0" is the category loaded at start and after clearing the search; an empty string means
     * search mode.
     */
    private String categoryId = "0";
    /**
     * Static, so the page number is shared by every instance of this activity and outlives any
     * single instance.
     */
    private static int pageIndex = 1;
    private String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_manager;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The close button opens MainActivity without finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        listAdapter = new FileManagerAdapter(this);
        mListView.setAdapter(listAdapter);
        searchAdapter = new FileManagerAdapter(this);
        mXListView.setAdapter(searchAdapter);
        // Pull-down and load-more gestures are routed to onRefresh and onLoadMore below.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        //眉包屑
        LinearLayoutManager headerLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal so the breadcrumb entries read left to right.
        headerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(headerLayoutManager);
        pathAdapter = new FileManageRecycleAdapter(mContext);
        mRecyclerView.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void initData() {
        ll_layout.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        // The request is asynchronous, so resetPath runs before any response arrives.
        loadDocuments();
        resetPath();
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Documents open the detail screen by ID; any other entry is treated as a folder
                // and drilled into.
                if (documents.get(position).getTypeInt() == 3) {
                    Intent intent = new Intent(mContext, FileManagerDetailActivity.class);
                    intent.putExtra("id", documents.get(position).getID());
                    startActivity(intent);
                } else {
                    // Must be set before loadDocuments, which builds its URL from categoryId.
                    categoryId = documents.get(position).getID();
                    loadDocuments();
                    // The new crumb gets the tapped folder's name but its parent's ID, so tapping
                    // it later reloads the listing the folder was chosen from.
                    DocumentsBean document=new DocumentsBean();
                    document.setName(documents.get(position).getName());
                    document.setID(documents.get(position).getParentID());
                    // Inserting at size-1 keeps the placeholder last: with [请选择], tapping A gives
                    // [A, 请选择]; then tapping B gives [A, B, 请选择].
                    pathList.add(pathList.size() - 1, document);
                    mRecyclerView.scrollToPosition(pathList.size() - 1);
                    pathAdapter.setDocuments(pathList);
                }
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is taken as one ahead of the searchResults index, so position 1 maps to
                // the first result; every result is typed 3, so the check passes for all of them.
                if (searchResults.get(position - 1).getTypeInt() == 3) {
                    Intent intent = new Intent(mContext, FileManagerDetailActivity.class);
                    intent.putExtra("id", searchResults.get(position - 1).getID());
                    startActivity(intent);
                }
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query returns to folder mode at category "0" with a fresh
                // breadcrumb and a reset page counter.
                ll_layout.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                searchKey = "";
                resetPath();
                categoryId ="0";
                loadDocuments();
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The text is read from the view rather than from the query argument.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入名称");
                } else {
                    showLoadingDialog();
                    // The empty categoryId puts the screen in search mode, so onResume repeats the
                    // search instead of a folder load.
                    categoryId ="";
                    // a new search starts from the first page
                    pageIndex = 1;
                    searchDocuments();
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen in search mode reruns the search from page 1, dropping any later
        // pages; otherwise it reloads the current folder.
        if(TextUtils.isEmpty(categoryId)){
            pageIndex = 1;
            searchDocuments();
        }else{
            loadDocuments();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // A page-1 response clears the old results, so a refresh replaces rather than appends.
        categoryId = "";
        searchDocuments();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onError decrements it again, so a failed load of page 3
        // leaves pageIndex at 2 and the next attempt retries page 3.
        pageIndex++;
        categoryId = "";
        searchDocuments();
    }

    private void searchDocuments() {
        // The categoryId parameter is always sent empty here, whatever the field holds; only
        // searchKey is encoded.
        String getDocumentsUrl = ConstantValue.getDocumentsByCategoryUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&categoryId=" + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(getDocumentsUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are stopped whichever gesture started the request, and the
                // loading dialog is hidden even when the caller never showed it.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                searchAdapter.notifyDataSetChanged();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                mXListView.setVisibility(View.VISIBLE);
                ll_layout.setVisibility(View.GONE);
                // Clearing happens on response rather than on request, so the old results stay
                // visible until the new first page arrives.
                if (pageIndex == 1) {
                    searchResults.clear();
                }
                FileManageSearchBean fileManageSearchBean;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(t);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        Gson gson = new Gson();
                        fileManageSearchBean = gson.fromJson(t, FileManageSearchBean.class);
                        List<DocumentsBean> listdocuments = fileManageSearchBean.getResultValue();
                        if (listdocuments != null) {
                            for (int i = 0; i < listdocuments.size(); i++) {
                                // Every search result is marked as a document so a tap on it opens
                                // the detail screen.
                                listdocuments.get(i).setTypeInt(3);
                            }
                            searchResults.addAll(listdocuments);
                            mImgNodata.setVisibility(View.GONE);
                            searchAdapter.setData(searchResults);
                            mXListView.setVisibility(View.VISIBLE);
                        } else {
                            if (pageIndex == 1) {
                                mImgNodata.setVisibility(View.VISIBLE);
                                mXListView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A non-zero ResultCode on page 1 shows the no-data image; on later pages
                        // it keeps the results already shown.
                        if (pageIndex == 1) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only logged; the lists keep whatever state was set before
                    // the exception.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                if (pageIndex == 1) {
                    searchResults.clear();
                    searchAdapter.setData(searchResults);
                    mImgNodata.setVisibility(View.VISIBLE);
                    mXListView.setVisibility(View.GONE);
                    // The folder layout is hidden too, so only the no-data image remains visible.
                    ll_layout.setVisibility(View.GONE);
                } else {
                    // Rolls back the increment made by onLoadMore so the failed page is requested
                    // again.
                    pageIndex--;
                }
            }
        });
    }

    private void resetPath(){
        pathList.clear();
        // The placeholder has a name and the checked state but no ID; onItemClick2 ignores taps on
        // it by matching its name.
        DocumentsBean documentsBean=new DocumentsBean();
        documentsBean.setName("请选择");
        documentsBean.setChecked(true);
        pathList.add(documentsBean);
        pathAdapter.setDocuments(pathList);
    }

    private void loadDocuments() {
        String url = ConstantValue.getCategoryAndDocumentListUrl + getPreferences().getServiceSpaceId() + "&categoryId=" + categoryId
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        // Unlike searchDocuments, this method shows the loading dialog itself.
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                listAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                // Each load scrolls the folder list back to its first row.
                mListView.setSelection(0);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Cleared before parsing, so a non-zero ResultCode or a parse failure leaves the
                // folder with no entries.
                documents.clear();
                FileManageBean fileManageBean;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(t);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        Gson gson = new Gson();
                        fileManageBean = gson.fromJson(t, FileManageBean.class);
                        List<DocumentsBean> categorys = fileManageBean.getResultValue().getCategorys();
                        List<DocumentsBean> listdocuments = fileManageBean.getResultValue().getDocuments();
                        // Categories are added before documents so folders list first; the type
                        // values drive the click handler above.
                        if (categorys != null) {
                            for (int i = 0; i < categorys.size(); i++) {
                                categorys.get(i).setTypeInt(2);
                            }
                            documents.addAll(categorys);
                        }
                        if (listdocuments != null) {
                            for (int i = 0; i < listdocuments.size(); i++) {
                                listdocuments.get(i).setTypeInt(3);
                            }
                            documents.addAll(listdocuments);
                        }
                        if (documents == null || documents.size() == 0) {
                            // An empty folder swaps the list for the no-data image.
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        }
                        listAdapter.setData(documents);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemClick2(int position) {
        // The placeholder carries no ID, so taps on it do nothing.
        if (pathList.get(position).getName().contains("请选择")) return;
        categoryId = pathList.get(position).getID();
        loadDocuments();
        // Removes the tapped crumb and everything after it except the placeholder: with [A, B, C,
        // 请选择], tapping B at 1 clears subList(1, 3), leaving [A, 请选择] while B's stored parent ID
        // is loaded.
        pathList.subList(position, pathList.size() - 1).clear();
        pathAdapter.setDocuments(pathList);
        mRecyclerView.scrollToPosition(pathList.size() - 1);
    }
}
