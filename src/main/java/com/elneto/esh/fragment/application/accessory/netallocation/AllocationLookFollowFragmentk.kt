/*
 * Shows the logistics tracking entries of one network allocation in a list. initData reads
 * allocationId and processId from the hosting AllocationLookLogisticsActivity and binds a
 * LogisticsFollowAdapter over followList. It then calls loadFollowData, which queries
 * getExpressByAllocationIdUrl. That query uses processId where the other look-follow fragments
 * send a service space id. The HTTP callback clears and refills the shared list in place, notifies
 * the adapter and toggles the empty view, so both ids must be set before the request is built.
 */
package com.elneto.esh.fragment.application.accessory.netallocation

import android.widget.ListView
import com.elneto.esh.R
import com.elneto.esh.activity.application.accessory.netallocation.AllocationLookLogisticsActivity
import com.elneto.esh.adapter.common.LogisticsFollowAdapter
import com.elneto.esh.base.BaseAnnotationFragment
import com.elneto.esh.common.ConstantValue
import com.elneto.esh.domain.workorder.LogisticsFollowBean
import com.elneto.esh.interfaces.HttpCommonCallBackListener
import com.elneto.esh.utils.HttpRequestUtils
import com.google.gson.Gson

/**
 * 查看物流 - 查看当前流程的物流记录Fragment
 */
class AllocationLookFollowFragmentk : BaseAnnotationFragment() {
    /**
     * The adapter keeps this instance, so it is only ever cleared and refilled, never reassigned.
     */
    private val followList = ArrayList<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean>()//物流跟进记录
    private var adapter: LogisticsFollowAdapter? = null
    private var allocationId = ""      //调拨Id
    /**
     * Sent as the processId query parameter; for ids "A1" and "P2" the URL becomes
     * getExpressByAllocationIdUrl + "A1&processId=P2&userId=…".
     */
    private var processId = ""         //流程Id
    override fun getLayoutId(): Int = 2131493571

    override fun initView() = Unit

    override fun initData() {
        val activity = mContext as AllocationLookLogisticsActivity
        allocationId = activity.allocationId
        // Both ids come from the same host activity and must be read before loadFollowData
        // concatenates them.
        processId = (mContext as AllocationLookLogisticsActivity).processId
        //创建物流跟踪列表的adapter
        adapter = LogisticsFollowAdapter(mContext, followList)
        //设置adapter
        val listView = view!!.findViewById<ListView>(R.id.list_view)!!
        // Must run after the layout is inflated, since view!! throws before then.
        listView.adapter = adapter
        //请求物流跟踪数据
        loadFollowData()
    }

    /**
     * 请求物流跟踪数据
     */
    private fun loadFollowData() {
        //请求物流跟踪数据
        HttpRequestUtils.httpGet(ConstantValue.getExpressByAllocationIdUrl + allocationId + "&processId=" + processId + "&userId=" + preferences.userId,
                object : HttpCommonCallBackListener() {
                    override fun onSuccess(result: String) {
                        super.onSuccess(result)
                        // The list is cleared before parsing so a repeated response does not
                        // append duplicates.
                        followList.clear()
                        val bean = Gson().fromJson(result, LogisticsFollowBean::class.java)
                        // A resultCode other than 0 leaves the list cleared and shows the empty
                        // view instead of the entries.
                        if (bean.resultCode == 0) {//请求数据成功
                            followList.addAll(bean.resultValue.trackList.lastResult.data)
                            //展示数据
                            adapter?.notifyDataSetChanged()
                            hideEmptyView()
                        } else {
                            showEmptyView()
                        }
                    }

                    // A failure or cancellation empties the entries and shows the empty view.
                    override fun onError(ex: Throwable, isCancelled: Boolean) {
                        super.onError(ex, isCancelled)
                        followList.clear()
                        showEmptyView()
                    }

                    // The loading dialog is hidden here rather than in each outcome branch.
                    override fun onFinished() {
                        super.onFinished()
                        hideLoadingDialog()
                    }
                })
    }

    override fun addListneer() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
