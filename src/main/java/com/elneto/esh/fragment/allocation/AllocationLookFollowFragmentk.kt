/*
 * Lists logistics tracking entries for one allocation process, following the same request and
 * refill pattern as the work order screen. It takes allocationId and processId from the hosting
 * AllocationLookLogisticsActivity, not from arguments. Results are refilled into dataList, which
 * the adapter shares, and the adapter is notified. Errors clear the list and show the empty view.
 * Its view cache is emptied in onDestroyView, because a fragment's views are rebuilt while the
 * fragment object lives on.
 */
package com.elneto.esh.fragment.allocation

import android.view.View
import android.widget.ListView
import com.elneto.esh.R
import com.elneto.esh.activity.allocation.AllocationLookLogisticsActivity
import com.elneto.esh.adapter.LogisticsFollowAdapter
import com.elneto.esh.base.BaseAnnotationFragment
import com.elneto.esh.common.ConstantValue
import com.elneto.esh.domain.workorder.LogisticsFollowBean
import com.elneto.esh.interfaces.HttpCommonCallBackListener
import com.elneto.esh.utils.HttpRequestUtils
import com.google.gson.Gson

class AllocationLookFollowFragmentk: BaseAnnotationFragment() {

    private var adapter: LogisticsFollowAdapter? = null
    private var allocationId: String = ""
    private var processId: String = ""
    private val dataList = ArrayList<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean>()


    override fun initView() {

    }

    override fun initData() {
        // The cast throws ClassCastException if the fragment is attached to any other activity, so
        // it must be hosted by AllocationLookLogisticsActivity.
        val activity = mContext as AllocationLookLogisticsActivity
        allocationId = activity.allocationId
        processId = activity.processId
        adapter = LogisticsFollowAdapter(mContext, dataList)
        (getCachedView(R.id.list_view) as ListView).adapter = adapter
        loadLogistics()
    }

    private fun loadLogistics() {
        // Same concatenation as the work order request, but built on the allocation delivery URL,
        // so allocationId "3" and processId "9" give base + "3&processId=9".
        val url = ConstantValue.getAllocationDeliveryByProcessIdUrl + allocationId + "&processId=" + processId
        HttpRequestUtils.request(url, object : HttpCommonCallBackListener() {
            override fun onError(ex: Throwable, b: Boolean) {
                super.onError(ex, b)
                // Clears the rows on failure; the failure branch itself does not notify the
                // adapter.
                dataList.clear()
                showEmptyView()
            }

            override fun onFinished() {
                super.onFinished()
                hideLoadingDialog()
            }

            override fun onSuccess(result: String) {
                super.onSuccess(result)
                dataList.clear()
                val logisticsFollowBean = Gson().fromJson(result, LogisticsFollowBean::class.java)
                // A resultCode of 0 means success; any other code leaves the list empty and shows
                // the empty view.
                if (logisticsFollowBean.resultCode == 0) {
                    val resultValue = logisticsFollowBean.resultValue
                    val trackList = resultValue.trackList
                    val lastResult = trackList.lastResult
                    val dataBeans = lastResult.data
                    dataList.addAll(dataBeans)
                    adapter?.notifyDataSetChanged()
                    hideEmptyView()
                } else {
                    showEmptyView()
                }
            }
        })
    }

    override fun addListneer() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_allocation_look_logistics
    }


    private var viewCache: HashMap<Int, View>? = null

    // Looks up a view by id once and keeps it for later calls; null while the fragment has no view.
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view = viewCache!![id]
        if (view == null) {
            // If the fragment has no view yet, or has lost it, this returns null without caching,
            // so a later call can still find the view.
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache!![id] = view
        }
        return view
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    /**
     * Drops cached views from the destroyed hierarchy; keeping them would point later lookups at
     * views no longer on screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
