/*
 * Shows the logistics tracking entries for a sold-item exchange in a list. initData takes
 * allocationId from the hosting SaledExchangeLookLogisticsActivity and binds a
 * LogisticsFollowAdapter over followList. It then calls loadFollowData, which queries
 * getSaledExpressInfoUrl with that id, the service space id and the user id. The HTTP callback
 * clears and refills the shared list in place and notifies the adapter, then shows or hides the
 * empty view. The cast in initData requires that activity as the host context.
 */
package com.elneto.esh.fragment.application.accessory.sellexchange

import android.widget.ListView
import com.elneto.esh.R
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeLookLogisticsActivity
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
class SellExchangeLookFollowFragmentk : BaseAnnotationFragment() {
    /**
     * This must stay the same instance the adapter was built with; updates go through clear and
     * addAll.
     */
    private val followList = ArrayList<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean>()//物流跟进记录
    private var adapter: LogisticsFollowAdapter? = null
    /**
     * Appended directly after the base URL, so "A1" gives getSaledExpressInfoUrl +
     * "A1&ServiceSpaceID=…&userId=…".
     */
    private var allocationId = ""      //调拨Id

    override fun initData() {
        val activity = mContext as SaledExchangeLookLogisticsActivity
        allocationId = activity.allocationId
        //创建物流跟踪列表的adapter
        adapter = LogisticsFollowAdapter(mContext, followList)
        //设置adapter
        val listView = view!!.findViewById<ListView>(R.id.list_view)!!
        // view!! throws until the layout is inflated, so this must run after that.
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
            ConstantValue.getSaledExpressInfoUrl + allocationId + "&ServiceSpaceID=" + preferences.serviceSpaceId + "&userId=" + preferences.userId,
            object : HttpCommonCallBackListener() {
                override fun onSuccess(result: String) {
                    super.onSuccess(result)
                    // Clearing before parsing keeps one response's entries from piling onto an
                    // earlier one's.
                    followList.clear()
                    val bean = Gson().fromJson(result, LogisticsFollowBean::class.java)
                    // Only resultCode 0 populates the list; other codes leave it cleared and show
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

                // Errors and cancellations leave the list empty and show the empty view.
                override fun onError(ex: Throwable, isCancelled: Boolean) {
                    super.onError(ex, isCancelled)
                    followList.clear()
                    showEmptyView()
                }

                // Hiding the dialog here covers both the success and the error outcome in one
                // place.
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
