/*
 * Lists knowledge categories loaded from the server and opens KnowledgeShareActivity for the one
 * the user picks. A tap on a top-level row sends that category's view id, an empty category id and
 * its sort list; a second-level tap reported by the adapter sends the view id, category id and
 * sort list the adapter supplies. The categories list from loadCategories is both the adapter's
 * data and the source that row taps index into.
 */
package com.elneto.esh.activity.application.office.knowledgeshare;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.adapter.application.office.knowledgeshare.KnowledgeChooseCategoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.knowledgeshare.KnowledgeCategoryBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class KnowledgeChooseCategoryActivity extends BaseAnnotationActivity {

    ListView list_view;
    TitleLayout title_layout;
    private String categoryId = "0"; //初始Id
    private KnowledgeChooseCategoryAdapter adapter;
    /**
     * Null until the first load succeeds; row positions index into it because the adapter was
     * given this same list.
     */
    private List<KnowledgeCategoryBean.ResultValueBean> categories;
    /**
     * Never reassigned here, so after each load the adapter is told to show second-level entries.
     */
    private boolean expandAll = true;


    @Override
    public void addListneer() {
        // Needs the adapter from initView, so this must run after initView.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, KnowledgeShareActivity.class);
                intent.putExtra("viewId", categories.get(position).getViewID());
                // An empty category id tells the next screen that no second-level category was
                // picked.
                intent.putExtra("categoryid", "");
                // Intent extras need a Serializable, so the sort list's runtime type must
                // implement it or the cast throws.
                intent.putExtra("sortList", (Serializable) categories.get(position).getSortList());
                startActivity(intent);
            }
        });

        adapter.setOnSecondItemClick(new KnowledgeChooseCategoryAdapter.OnSecondItemClick() {
            @Override
            public void onSecondItemClick(String viewId, String categoryid, List<BaseFilter> sortList) {
                Intent intent = new Intent(mContext, KnowledgeShareActivity.class);
                intent.putExtra("viewId", viewId);
                intent.putExtra("categoryid", categoryid);
                intent.putExtra("sortList", (Serializable) sortList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Shown before the request starts and hidden in onFinished, whatever the outcome.
        showLoadingDialog();
        loadCategories();
    }

    @Override
    public void initView() {
        title_layout.setCloseVisible(false);
        adapter = new KnowledgeChooseCategoryAdapter(this);
        list_view.setAdapter(adapter);
    }

    private void loadCategories() {
        // Builds the query from the stored service space, network type, network id and user id.
        String url = ConstantValue.getKnowledgeViewUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&networkType=" + getPreferences().getServiceNetworkType() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Maps the whole response onto the category bean and takes its result list as the
                // data.
                KnowledgeCategoryBean categoryBean = new Gson().fromJson(result, KnowledgeCategoryBean.class);
                categories = categoryBean.getResultValue();
                adapter.setData(categories);
                adapter.setSecondLevelShown(expandAll);
            }

            @Override
            public void onError(Throwable err, boolean isOnCallback) {
                super.onError(err, isOnCallback);
                // Network or server errors show a generic error toast and leave the list as it
                // was.
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_choose_category;
    }

}
