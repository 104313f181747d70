/*
 * Supplies a custom countdown skip control for splash ads. The base class takes its view from
 * onCreateSkipView, its placement from getLayoutParams and per-second updates through handleTime.
 * Inflation stores the text view that handleTime later writes into, so the view must be created
 * before the first tick.
 */
package com.api.common.ad.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.api.common.ad.R
import com.ifmvo.togetherad.core.custom.splashSkip.BaseSplashSkipView
import kotlin.random.Random

class AdSkipView: BaseSplashSkipView() {

    lateinit var timer: TextView

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        // (0..1) yields 0 or 1 with equal chance, so each call picks top-right or bottom-right.
        // The margins are raw pixels, for example 50px from the top or bottom edge and 30px from
        // the end edge.
        val lp = when ((0..1).random(Random)) {

            // 右上角
            0 -> {
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.TOP or Gravity.END
                    topMargin = 50
                    rightMargin = 30
                }
            }

            // 右下角
            1 -> {
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                    bottomMargin = 50
                    rightMargin = 30
                }
            }

            // 右上角
            else -> {
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.TOP or Gravity.END
                    topMargin = 50
                    rightMargin = 30
                }
            }
        }

        return lp
    }

    override fun onCreateSkipView(context: Context): View {
        return View.inflate(context, R.layout.common_ad_skip_view, null).apply {
            // The !! makes a layout that lacks R.id.time fail here at inflation, rather than on
            // the first countdown tick.
            timer = findViewById(R.id.time)!!
        }
    }

    override fun handleTime(second: Int) {
        super.handleTime(second)
        // Shows the bare count with no unit, so a second value of 3 is displayed as "3".
        timer.setText(second.toString())
    }

}
