// The sizeDp / colorRes properties of later iconics versions, which iconics-core 4.0.2 offers only as the
// functions sizeDp(Int) / colorRes(Int); the setters hand on to those.
package com.mikepenz.iconics.utils

import android.content.res.Resources
import com.mikepenz.iconics.IconicsDrawable
import kotlin.math.roundToInt

/** The drawable's size in dp. */
var IconicsDrawable.sizeDp: Int
    get() = (intrinsicWidth / Resources.getSystem().displayMetrics.density).roundToInt()
    set(value) {
        sizeDp(value)
    }

/** The drawable's colour as a colour resource; 4.0.2 keeps only the resolved colour, so it cannot be read. */
var IconicsDrawable.colorRes: Int
    get() = throw UnsupportedOperationException("IconicsDrawable keeps no colour resource")
    set(value) {
        colorRes(value)
    }
