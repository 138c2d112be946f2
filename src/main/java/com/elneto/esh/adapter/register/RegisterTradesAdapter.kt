/*
 * Fills one industry row of the register list. It sets the item's name as text and loads its
 * imageUrl into the image view through HttpRequestUtils.loadImage. The row view comes from
 * ViewHolder.obtain with convertView and the adapter_register_trades layout.
 */
package com.elneto.esh.adapter.register

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elneto.esh.R
import com.elneto.esh.adapter.BaseCommonAdapter
import com.elneto.esh.adapter.ViewHolder
import com.elneto.esh.domain.register.GetRegisterBean
import com.elneto.esh.utils.HttpRequestUtils

class RegisterTradesAdapter(context: Context): BaseCommonAdapter<GetRegisterBean.ResultValueBean.IndustryListBean>(context) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val mViewHolder = ViewHolder.obtain(convertView, parent, R.layout.adapter_register_trades, position)
        val tvName = mViewHolder.getView(R.id.tv_name) as TextView
        val imgMuch = mViewHolder.getView(R.id.img_much) as ImageView
        // Items are read by position from the base adapter's list, which the activity fills
        // through setItems.
        tvName.text = items[position].name
        HttpRequestUtils.loadImage(imgMuch, items[position].imageUrl)
        return mViewHolder.getmConvertView()
    }
}
