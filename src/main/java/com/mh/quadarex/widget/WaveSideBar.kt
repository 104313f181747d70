/*
 * A vertical index bar that draws the letters A to Z and then "#" in equal slices of its height. A
 * press or drag maps the touch's y position to a slice and reports that letter to the listener
 * only when the slice changes.
 */
package com.mh.quadarex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 字母索引栏：按下或滑动到某个字母时回调该字母
 */
class WaveSideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnSelectIndexItemListener {
        fun onSelectIndexItem(str: String)
    }

    /**
     * The order here sets both the drawing order and which letter a touch height maps to.
     */
    private val indexItems = arrayOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    )
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        // This is 12 scaled pixels, so the text follows the user's font size setting.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var listener: OnSelectIndexItemListener? = null
    private var current = -1

    fun setOnSelectIndexItemListener(listener: OnSelectIndexItemListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = height.toFloat() / indexItems.size
        indexItems.forEachIndexed { i, item ->
            canvas.drawText(item, width / 2f, itemHeight * i + (itemHeight + paint.textSize) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // For example, with a height of 540 and y at 270, 0.5 × 27 = 13.5, which truncates
                // to 13, giving "N". The coercion keeps drags above or below the view in range.
                val index = (event.y / height * indexItems.size).toInt().coerceIn(0, indexItems.size - 1)
                // Repeats within one slice are dropped. Resetting current on any other action lets
                // the next touch report the same letter again.
                if (index != current) {
                    current = index
                    listener?.onSelectIndexItem(indexItems[index])
                }
            }
            else -> current = -1
        }
        // Returning true keeps the view receiving the move events of the gesture.
        return true
    }
}
