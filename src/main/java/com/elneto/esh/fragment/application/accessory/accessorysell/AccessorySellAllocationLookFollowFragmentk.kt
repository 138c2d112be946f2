/*
 * Shows the logistics tracking entries of one allocation in a list. initData copies allocationId
 * from the hosting AccessorySellLookLogisticsActivity and binds a LogisticsFollowAdapter over
 * followList. It then calls loadFollowData, whose HTTP callback clears and refills that same list
 * and switches the empty view on or off. The list is edited in place and the adapter is notified,
 * so the adapter and the callback must keep sharing one list instance. The host context must be
 * that activity, or the cast in initData throws.
 */
package com.elneto.esh.fragment.application.accessory.accessorysell

import android.widget.ListView
import com.elneto.esh.R
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookLogisticsActivity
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
class AccessorySellAllocationLookFollowFragmentk : BaseAnnotationFragment() {
    private var adapter: LogisticsFollowAdapter? = null
    /**
     * Kept as a val because the adapter holds this exact instance; the callback only clears and
     * refills it, and never replaces it.
     */
    private val followList = ArrayList<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean>()//物流跟进记录
    /**
     * Empty until initData copies it from the activity. It is appended straight after the base
     * URL, so "A1" yields getOrderExpressInfoUrl + "A1&ServiceSpaceID=…&userId=…".
     */
    private var allocationId = ""      //调拨Id

    override fun initData() {
        val activity = mContext as AccessorySellLookLogisticsActivity
        allocationId = activity.allocationId
        //创建物流跟踪列表的adapter
        adapter = LogisticsFollowAdapter(mContext, followList)
        //设置adapter
        val listView = view!!.findViewById<ListView>(R.id.list_view)!!
        // view!! throws until the layout is inflated.
        listView.adapter = adapter
        //请求物流跟踪数据
        loadFollowData()
    }

    /**
     * 请求物流跟踪数据
     */
    private fun loadFollowData() {
        //请求物流跟踪数据
        HttpRequestUtils.httpGet(
            ConstantValue.getOrderExpressInfoUrl + allocationId + "&ServiceSpaceID=" + preferences.serviceSpaceId + "&userId=" + preferences.userId,
            object : HttpCommonCallBackListener() {
                override fun onSuccess(result: String) {
                    super.onSuccess(result)
                    // Clearing first means a repeated response replaces the entries instead of
                    // adding to them.
                    followList.clear()
                    val bean = Gson().fromJson(result, LogisticsFollowBean::class.java)
                    // Only resultCode 0 fills the list; any other code leaves it cleared and shows
                    // the empty view.
                    if (bean.resultCode == 0) {//请求数据成功
                        followList.addAll(bean.resultValue.trackList.lastResult.data)
                        //展示数据
                        adapter?.notifyDataSetChanged()
                        hideEmptyView()
                    } else {
                        showEmptyView()
                    }
                }

                // On a failed or cancelled request the entries are dropped and the empty view is
                // shown.
                override fun onError(ex: Throwable, isCancelled: Boolean) {
                    super.onError(ex, isCancelled)
                    followList.clear()
                    showEmptyView()
                }

                // The loading dialog is hidden here, so one place covers both the success and the
                // error path.
                override fun onFinished() {
                    super.onFinished()
                    hideLoadingDialog()
                }
            })
    }

    override fun getLayoutId(): Int = 2131493571

    override fun initView() {
    }

    override fun addListneer() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
