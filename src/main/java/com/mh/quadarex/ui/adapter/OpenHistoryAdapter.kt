/*
 * Lists Quadarex items by parsing each item's JSON message into a BoxInfoBean and showing its city
 * as 来自<city>的盒子.
 */
package com.mh.quadarex.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obsarex.xbqcore.bean.Quadarex
import com.google.gson.Gson
import com.quadarex.tuodan.R
import com.mh.quadarex.bean.BoxInfoBean

class OpenHistoryAdapter(layoutResId: Int, data: List<Quadarex>?) :
    BaseQuickAdapter<Quadarex, BaseViewHolder>(layoutResId, data as MutableList<Quadarex>?) {
    override fun convert(holder: BaseViewHolder, quadarex: Quadarex) {
        val msg = quadarex.message
        // A new Gson parses the message on every bind, so a row that scrolls back into view parses
        // it again.
        holder.setText(
            R.id.tv_quadarex_info,
            "来自" + Gson().fromJson(msg, BoxInfoBean::class.java).city + "的盒子"
        )
    }
}
