/*
 * Shows a work order's logistics tracking entries in a list. initData reads the work order and
 * process ids from the hosting LookLogisticsActivity, binds an adapter over dataList, then starts
 * an HTTP request. On resultCode 0 the callback refills dataList and notifies the adapter; on -2
 * it shows an unavailable message; otherwise, or on error, it shows the empty view.
 */
package com.elneto.esh.fragment.workorder

import android.widget.ListView
import com.elneto.esh.R
import com.elneto.esh.activity.workorder.LookLogisticsActivity
import com.elneto.esh.adapter.common.LogisticsFollowAdapter
import com.elneto.esh.base.BaseAnnotationFragment
import com.elneto.esh.common.ConstantValue
import com.elneto.esh.domain.workorder.LogisticsFollowBean
import com.elneto.esh.interfaces.HttpCommonCallBackListener
import com.elneto.esh.utils.HttpRequestUtils
import com.google.gson.Gson

class LookLogisticsFollowFragmentk : BaseAnnotationFragment() {
    // The list of layout_list_view, looked up in the fragment's view.
    private val list_view: ListView get() = view!!.findViewById<ListView>(R.id.list_view)!!
    private var workOrderId = ""
    private var processId = ""//流程Id
    private var adapter: LogisticsFollowAdapter? = null
    /**
     * Passed to the adapter and only changed in place, never reassigned.
     */
    private var dataList = ArrayList<LogisticsFollowBean.ResultValueBean.TrackListBean.LastResultBean.DataBean>()
    override fun getLayoutId(): Int = R.layout.layout_list_view

    override fun initData() {
        // The cast throws if the host is any other activity.
        workOrderId = (mContext as LookLogisticsActivity).workOrderId
        processId = (mContext as LookLogisticsActivity).processId
        adapter = LogisticsFollowAdapter(mContext, dataList)
        list_view.adapter = adapter
        //从网络拉取物流跟踪数据
        loadLogistics()
    }

    private fun loadLogistics() {
        // With workOrderId "12" and processId "3", this gives getExpressUrl +
        // "12&processId=3&userId=" followed by the stored user id.
        val params = ConstantValue.getExpressUrl + workOrderId + "&processId=" + processId + "&userId=" + preferences.userId
        HttpRequestUtils.httpGet(params, object : HttpCommonCallBackListener() {

            override fun onSuccess(result: String) {
                super.onSuccess(result)
                dataList.clear()
                val bean = Gson().fromJson(result, LogisticsFollowBean::class.java)
                if (bean.resultCode == 0) {
                    //得到物流数据
                    dataList.addAll(bean.resultValue.trackList.lastResult.data)
                    adapter?.notifyDataSetChanged()
                    hideEmptyView()
                } else if (bean.resultCode == -2) {
                    showUnableView("物流服务已停用，请联系客服人员。")
                } else
                    showEmptyView()

            }

            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                super.onError(ex, isOnCallback)
                dataList.clear()
                showEmptyView()
            }

            override fun onFinished() {
                super.onFinished()
                // Called after either success or error, so the loading dialog is always dismissed.
                hideLoadingDialog()
            }
        })
    }

    override fun addListneer() {

    }

    override fun initView() {

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
