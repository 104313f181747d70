/*
 * Lists Quadarex items by the info field parsed from each item's JSON message into a BoxInfoBean.
 */
package com.mh.quadarex.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obsarex.xbqcore.bean.Quadarex
import com.google.gson.Gson
import com.quadarex.tuodan.R
import com.mh.quadarex.bean.BoxInfoBean

class PutHistoryAdapter(layoutResId: Int, data: List<Quadarex>?) :
    BaseQuickAdapter<Quadarex, BaseViewHolder>(layoutResId, data as MutableList<Quadarex>?) {
    override fun convert(holder: BaseViewHolder, quadarex: Quadarex) {
        val msg = quadarex.message
        // Unlike OpenHistoryAdapter, which shows the city, this row shows the info field. A fresh
        // Gson parses the message on each bind.
        holder.setText(R.id.tv_quadarex_info, Gson().fromJson(msg, BoxInfoBean::class.java).info)
    }
}
