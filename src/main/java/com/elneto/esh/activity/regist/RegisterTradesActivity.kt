/*
 * Shows a list of industries handed in through the launching intent and returns the tapped one to
 * the caller as an activity result. initView builds the adapter and binds it to the list, then
 * initData fills it from the "data" extra. The item click puts the chosen entry under the "tardes"
 * extra and finishes. getCachedView keeps each looked-up view in a lazily created map.
 */
package com.elneto.esh.activity.regist

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.elneto.esh.R
import com.elneto.esh.adapter.register.RegisterTradesAdapter
import com.elneto.esh.base.BaseAnnotationActivity
import com.elneto.esh.domain.register.GetRegisterBean

class RegisterTradesActivity: BaseAnnotationActivity() {

    /**
     * Holds the list from the "data" extra, so the click listener's position indexes the same
     * entries the adapter shows.
     */
    var industryList = ArrayList<GetRegisterBean.ResultValueBean.IndustryListBean>()
    private var adapter: RegisterTradesAdapter? = null

    override fun initView() {
        hideLoadingDialog()
        val mAdapter = RegisterTradesAdapter(this)
        adapter = mAdapter
        (getCachedView(R.id.list_view) as ListView).adapter = adapter
    }

    override fun initData() {
        industryList = intent.getSerializableExtra("data") as ArrayList<GetRegisterBean.ResultValueBean.IndustryListBean>
        // The adapter is created in initView, so this only fills the list if initView ran first;
        // otherwise the safe call does nothing.
        adapter?.setItems(industryList)
    }

    override fun addListneer() {
        (getCachedView(R.id.img_back) as ImageView).setOnClickListener {
            finish()
        }
        (getCachedView(R.id.list_view) as ListView).setOnItemClickListener { _, _, i, _ ->
            val data = intent
            data.putExtra("tardes", industryList[i])
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_regist_tardes
    }

    private var viewCache: HashMap<Int, View>? = null

    // Looks up a view by id once and keeps it for later calls.
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        // A miss falls through to findViewById, and that result is stored, so later calls for the
        // same id skip the lookup.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
