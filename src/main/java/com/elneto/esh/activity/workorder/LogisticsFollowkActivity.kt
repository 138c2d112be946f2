/*
 * Loads logistics tracking entries for one work order process and lists them. initData reads
 * workOrderId, processId and a flag from the intent and binds an adapter built over dataList. It
 * then starts the request. The success callback clears and refills that same list and notifies the
 * adapter. A non-zero resultCode or an error shows the empty view, and the loading dialog is
 * hidden in onFinished. The close button hands the stored flag to intent2Main, while the back
 * button just finishes.
 */
package com.elneto.esh.activity.workorder

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.elneto.esh.R
import com.elneto.esh.adapter.LogisticsFollowAdapter
import com.elneto.esh.base.BaseAnnotationActivity
import com.elneto.esh.common.ConstantValue
import com.elneto.esh.domain.workorder.LogisticsFollowBean
import com.elneto.esh.interfaces.HttpCommonCallBackListener
import com.elneto.esh.utils.HttpRequestUtils
import com.google.gson.Gson

class LogisticsFollowkActivity: BaseAnnotationActivity() {

    /**
     * Read from the intent with a default of false and passed unchanged to intent2Main when the
     * close button is tapped.
     */
    private var isFragmentIndexOrder = false
    private var adapter: LogisticsFollowAdapter? = null
    private var workOrderId = ""
    private var processId = ""
    /**
     * Shared with the adapter at construction, so the request refills this list in place instead
     * of replacing it.
     */
    private val dataList = ArrayList<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean>()

    override fun initView() {

    }


    override fun initData() {
        isFragmentIndexOrder = intent.getBooleanExtra("isFragmentIndexOrder", false)
        workOrderId = intent.getStringExtra("workOrderId")
        processId = intent.getStringExtra("processId")
        adapter = LogisticsFollowAdapter(this, dataList)
        (getCachedView(R.id.list_view) as ListView).adapter = adapter
        loadLogistics()
    }

    private fun loadLogistics() {
        // The ids are joined to the base URL as plain text, so workOrderId "12" and processId "7"
        // give base + "12&processId=7".
        val url = ConstantValue.getDeliveredGoodsByProcessIdUrl + workOrderId + "&processId=" + processId
        HttpRequestUtils.request(url, object : HttpCommonCallBackListener() {
            override fun onError(e: Throwable?, b: Boolean) {
                super.onError(e, b)
                showEmptyView()
            }

            override fun onFinished() {
                super.onFinished()
                hideLoadingDialog()
            }

            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // Cleared before parsing, so a repeated load replaces the rows instead of
                // appending to them.
                dataList.clear()
                val logisticsFollowBean = Gson().fromJson(result, LogisticsFollowBean::class.java)
                // Only resultCode 0 counts as success; the tracking rows sit at
                // resultValue.trackList.lastResult.data.
                if (logisticsFollowBean.resultCode == 0) {
                    val resultValue = logisticsFollowBean.resultValue
                    val trackList = resultValue.trackList
                    val lastResult = trackList.lastResult
                    val dataBeanArray = lastResult.data
                    dataList.addAll(dataBeanArray)
                    // Needed because the list was changed in place; without it the ListView keeps
                    // showing the old rows.
                    adapter?.notifyDataSetChanged()
                    hideEmptyView()
                } else {
                    showEmptyView()
                }
            }
        })
    }

    override fun addListneer() {
        (getCachedView(R.id.img_bakc) as ImageView).setOnClickListener {
            finish()
        }
        (getCachedView(R.id.img_close) as ImageView).setOnClickListener {
            intent2Main(isFragmentIndexOrder)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_logistics_follow_k
    }

    private var viewCache: HashMap<Int, View>? = null

    // Looks up a view by id once and keeps it for later calls.
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
