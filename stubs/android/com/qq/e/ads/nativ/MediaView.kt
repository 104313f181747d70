// Ad stand-in for the GDT SDK: the video view of a native ad, a plain FrameLayout for layouts.
package com.qq.e.ads.nativ

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
