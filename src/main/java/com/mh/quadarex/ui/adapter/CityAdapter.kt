/*
 * Binds MhCity items to list rows, setting each city's name and showing a letter header and
 * divider only on rows whose letter flag is set.
 */
package com.mh.quadarex.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obsarex.xbqcore.bean.MhCity
import com.quadarex.tuodan.R

class CityAdapter : BaseQuickAdapter<MhCity, BaseViewHolder> {

    constructor(layout: Int, list: List<MhCity>?) : super(layout, list as MutableList<MhCity>?) {}

    override fun convert(holder: BaseViewHolder, city: MhCity) {
        holder.setText(R.id.tv_name, city.cityName)
        val tvLetter = holder.getView<TextView>(R.id.tv_letter)
        val view = holder.getView<View>(R.id.view)
        // A true value marks the first city of a letter group, so the letter header and divider
        // show only there.
        val current = city.letter
        // Both branches set visibility because rows are recycled. GONE also removes the header's
        // space, and the sortLetters text is written only when the header is shown.
        if (current) {
            tvLetter.visibility = View.VISIBLE
            view.visibility = View.VISIBLE
            holder.setText(R.id.tv_letter, city.sortLetters)
        } else {
            tvLetter.visibility = View.GONE
            view.visibility = View.GONE
        }
    }
}
