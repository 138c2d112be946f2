/*
 * Shows a list of industry entries handed over by the caller and returns the one the user taps.
 * The caller supplies the list in the launching intent under "data". initView creates the adapter,
 * and initData reads the list and passes it to that adapter. A tap puts the chosen entry under
 * "tardes" in the launching intent, then sets RESULT_OK and finishes, so the caller reads the
 * result in its activity-result handler.
 */
package com.elneto.esh.activity.launch

import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.elneto.esh.R
import com.elneto.esh.adapter.launch.RegisterTradesAdapter
import com.elneto.esh.base.BaseAnnotationActivity
import com.elneto.esh.domain.launch.GetRegisterBean
import com.elneto.esh.view.titlelayout.TitleLayout

class RegisterTradesActivity : BaseAnnotationActivity() {
    private var adapter: RegisterTradesAdapter? = null
    private var industryList = ArrayList<GetRegisterBean.ResultValueBean.IndustryListBean>()
    /**
     * Both views are looked up on first access and then cached, so the layout must contain
     * list_view and tl.
     */
    private val list_view by lazy { findViewById<ListView>(R.id.list_view)!! }
    private val tl by lazy { findViewById<TitleLayout>(R.id.tl)!! }

    override fun addListneer() {
        list_view.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This reuses the intent that started this activity as the result intent, so the
                // "data" extra travels back to the caller along with the chosen entry.
                val intent = intent
                intent.putExtra("tardes", getIndustryList()[position])
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initData() {
        // The caller must supply the list under "data", because the cast does not accept null. The
        // adapter only receives the list if initView has already created it; otherwise the safe
        // call skips it.
        industryList = intent.getSerializableExtra("data") as ArrayList<GetRegisterBean.ResultValueBean.IndustryListBean>
        adapter?.setData(industryList)
    }

    override fun initView() {
        tl.setRightTextVisible(false)
        hideLoadingDialog()
        adapter = RegisterTradesAdapter(this@RegisterTradesActivity)
        list_view.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        hideYiWenView()
    }

    override fun getLayoutId(): Int {
        return R.layout.ut_zxing_activity_order_scancode_scanning_results
    }

    fun getIndustryList(): ArrayList<GetRegisterBean.ResultValueBean.IndustryListBean> {
        return industryList
    }
}
