// Ad stand-in for the GDT SDK: the container of a native ad, a plain FrameLayout for layouts.
package com.qq.e.ads.nativ.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
