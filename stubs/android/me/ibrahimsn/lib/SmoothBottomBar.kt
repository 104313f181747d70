// Stand-in for me.ibrahimsn.lib's SmoothBottomBar: one tab per item of the app:menu resource; a tap
// selects the tab and reports its index.
package me.ibrahimsn.lib

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

class SmoothBottomBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var listener: ((Int) -> Unit)? = null

    init {
        val menu = PopupMenu(context, this).menu
        val menuRes = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0) ?: 0
        if (menuRes != 0) MenuInflater(context).inflate(menuRes, menu)
        for (index in 0 until menu.size()) {
            // Each tab shows only the item's title; the real bar also draws the item's icon and an
            // animated indicator.
            addView(TextView(context).apply {
                text = menu.getItem(index).title
                gravity = Gravity.CENTER
                isSelected = index == 0
                setOnClickListener {
                    for (i in 0 until childCount) getChildAt(i).isSelected = i == index
                    listener?.invoke(index)
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
