/*
 * Renders each industry entry as a row showing its name and an image loaded by Glide from
 * imageUrl, with a divider line under every row except the last. The rows come from the list held
 * by BaseCommonAdapter, which RegisterTradesActivity fills through setData. The row view is
 * obtained through ViewHolder, and its result's rootView is returned.
 */
package com.elneto.esh.adapter.launch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elneto.esh.R
import com.elneto.esh.adapter.common.ViewHolder
import com.elneto.esh.base.BaseCommonAdapter
import com.elneto.esh.domain.launch.GetRegisterBean

class RegisterTradesAdapter(context: Context) : BaseCommonAdapter<GetRegisterBean.ResultValueBean.IndustryListBean>(context) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val viewHolder = ViewHolder.obtain(convertView, parent, R.layout.layout_close_icon, position)
            val title = viewHolder.findView<TextView>(R.id.content_title)
            val im = viewHolder.findView<ImageView>(R.id.cancel_icon)
            val viewLine = viewHolder.findView<View>(R.id.view_01)
            title.text = list[position].name

            // Glide loads the image asynchronously into the row's image view from the entry's
            // imageUrl.
            Glide.with(context).load(list[position].imageUrl).into(im)

        // the divider is hidden under the last item
        if (position!=list.size-1){
                // Visibility is set in both branches so that a recycled row that was last in the
                // list gets its divider back.
                viewLine.visibility=View.VISIBLE
            }else{
                viewLine.visibility=View.GONE
            }
           return viewHolder.rootView
            }

    }
