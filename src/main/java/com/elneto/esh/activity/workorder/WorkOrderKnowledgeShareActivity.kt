/*
 * Shows a paged, searchable list of knowledge-share entries tied to one work order and opens the
 * detail screen for a tapped entry. Each load sends a GET request built from stored preferences,
 * the work order id, the page size, pageIndex and the URL-encoded searchKey. A page-1 reply
 * replaces knowledgeList, and later pages are appended to it. Searching, clearing the query, the
 * search button and pull-down refresh all reset pageIndex to 1, while pull-up raises it first. A
 * failed later page rolls pageIndex back so the same page is requested again.
 */
package com.elneto.esh.activity.workorder

import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.ListView
import com.elneto.esh.R
import com.elneto.esh.activity.application.office.knowledgeshare.KnowledgeDetailActivity
import com.elneto.esh.adapter.workorder.KnowledgeShareAdapter
import com.elneto.esh.base.BaseAnnotationActivity
import com.elneto.esh.common.ConstantValue
import com.elneto.esh.domain.application.office.knowledgeshare.KnowledgeSharingList
import com.elneto.esh.interfaces.HttpCommonCallBackListener
import com.elneto.esh.utils.CommonUtil
import com.elneto.esh.utils.HttpRequestUtils
import com.elneto.esh.view.searchview.SimpleSearchView
import com.elneto.esh.view.titlelayout.TitleLayout
import com.elneto.esh.view.xlistview.XListView
import com.google.gson.Gson
import org.json.JSONObject
import java.net.URLEncoder

/**
 * 知识共享
 */
class WorkOrderKnowledgeShareActivity : BaseAnnotationActivity(), XListView.IXListViewListener, View.OnClickListener {
    // The views of activity_work_order_satisfaction, looked up in the content view.
    private val xlist_view: XListView get() = findViewById<XListView>(R.id.xlist_view)!!
    /**
     * These are custom getters rather than lazy values, so every access repeats the findViewById
     * lookup.
     */
    private val simple_search_view: SimpleSearchView get() = findViewById<SimpleSearchView>(R.id.simple_search_view)!!
    private val tv_goSearch: View get() = findViewById<View>(R.id.tv_goSearch)!!
    private val tl: TitleLayout get() = findViewById<TitleLayout>(R.id.tl)!!

    override fun addListneer() {
        xlist_view.setOnItemClickListener { parent, view, position, id ->
            val intent = Intent(this@WorkOrderKnowledgeShareActivity, KnowledgeDetailActivity::class.java)
            // the list has a header view, so item positions are shifted by one
            intent.putExtra("knowledgeUrl", knowledgeList[position - 1].url)
            startActivity(intent)
        }
        simple_search_view.setOnQueryTextListener(object : SimpleSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query keeps the previous searchKey, but the list still reloads from page
                // 1.
                if (query != null) {
                    searchKey = query
                }
                pageIndex = 1
                loadKnowledgeList()
                return false
            }
        })

        simple_search_view.setOnQueryDeleteListener(object : SimpleSearchView.OnQueryDeleteListener {
            override fun onDelete() {
                searchKey = ""
                pageIndex = 1
                loadKnowledgeList()
            }
        })

        simple_search_view.setOnTextChangedListener(object : SimpleSearchView.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing does not search. Only emptying the field reloads the unfiltered list.
                if (s != null && s.isEmpty()) {
                    searchKey = ""
                    pageIndex = 1
                    loadKnowledgeList()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        tv_goSearch.setOnClickListener(this)
    }

    override fun initData() {
        // If the extra is absent, workOrderId is null and is concatenated into the URL as the text
        // "null".
        workOrderId = intent.getStringExtra("workOrderId")
        loadKnowledgeList()
    }

    override fun initView() {
        tl.setRightTextVisible(false)
        xlist_view.setXListViewListener(this)
        // Enabling both pull gestures makes the view call onLoadMore and onRefresh through the
        // listener registered just above.
        xlist_view.setPullLoadEnable(true)
        xlist_view.setPullRefreshEnable(true)
        xlist_view.setChoiceMode(ListView.CHOICE_MODE_SINGLE)
        knowledgeAdapter = KnowledgeShareAdapter(this)
        xlist_view.adapter = knowledgeAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_work_order_satisfaction
    }

    private val pageSize = 20
    /**
     * Pages are 1-based. After two pull-ups, for example, pageIndex is 3; if that request fails it
     * drops back to 2, so the next pull-up asks for page 3 again.
     */
    var pageIndex = 1
    var searchKey = ""
    private var workOrderId: String? = ""
    private var knowledgeAdapter: KnowledgeShareAdapter? = null
    /**
     * Holds all pages loaded so far, and click positions (minus the header) index into it.
     */
    val knowledgeList = ArrayList<KnowledgeSharingList.KnowledgeInfo>()
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.tv_goSearch -> {
                    // Uses whatever text is in the field, including an empty string, which loads
                    // the unfiltered list.
                    searchKey = simple_search_view.queryText
                    pageIndex = 1
                    loadKnowledgeList()
                }
            }
        }
    }

    override fun onLoadMore() {
        // Incremented before the request; the failure paths in loadKnowledgeList undo this.
        pageIndex++
        loadKnowledgeList()
    }

    override fun onRefresh() {
        pageIndex = 1
        loadKnowledgeList()
    }

    private fun loadKnowledgeList() {
        // The base URL constant must end with the parameter that takes serviceSpaceId, since the
        // value is appended directly. Only searchKey is encoded; for example, "a b" becomes "a+b".
        HttpRequestUtils.httpGet(ConstantValue.getKnowledgesUrl + preferences.serviceSpaceId + "&networkType=" + preferences.serviceNetworkType + "&serviceNetworkId=" + preferences.serviceNetworkId + "&workOrderId=" + workOrderId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex + "&searchKey=" + URLEncoder.encode(searchKey, "UTF-8"), object : HttpCommonCallBackListener() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                // Clearing happens before ResultCode is checked, so any page-1 reply, even an
                // unsuccessful one, empties the backing list.
                if (pageIndex == 1) {
                    knowledgeList.clear()
                }
                val jsonObj = JSONObject(result)
                val resultCode = jsonObj.getInt("ResultCode")
                if (resultCode == 0) {
                    val bean = Gson().fromJson(result, KnowledgeSharingList::class.java)
                    val knowledgeInfos = bean.resultValue
                    // The empty view is shown only for an empty first page. An empty later page
                    // adds nothing and leaves pageIndex advanced.
                    if (knowledgeInfos.size == 0 && pageIndex == 1) {
                        showEmptyView()
                    }
                    knowledgeList.addAll(knowledgeInfos)
                    knowledgeAdapter?.setData(knowledgeList)
                } else if (pageIndex > 1) {
                    // A non-zero ResultCode on a later page undoes the increment from onLoadMore,
                    // whereas page 1 stays at 1.
                    pageIndex--
                }
            }

            override fun onFinished() {
                super.onFinished()
                hideLoadingDialog()
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                xlist_view.stopRefresh()
                xlist_view.stopLoadMore()
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                super.onError(ex, isOnCallback)
                // As with a non-zero ResultCode, only pages after the first are rolled back before
                // the error toast is shown.
                if (pageIndex > 1) {
                    pageIndex--
                }
                CommonUtil.showDefaultToast(mContext)
            }
        })
    }
}
