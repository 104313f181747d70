/*
 * Tints the search, go and close icons of an AppCompat SearchView with one color resource, using
 * SRC_IN so each icon keeps its shape but takes the color.
 */
package com.api.common.categories

import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import com.api.common.R

// 사용법
// searchView.applyColor(R.color.colorSearch)
fun SearchView.applyColor(@ColorRes color : Int) {
    this.apply {
        // Each lookup is null-safe, so a missing icon view is skipped instead of failing.
        findViewById<ImageView>(R.id.search_button)?.apply {
            setColorFilter(ContextCompat.getColor(this@applyColor.context, color), PorterDuff.Mode.SRC_IN);
        }
        findViewById<ImageView>(R.id.search_go_btn)?.apply {
            setColorFilter(ContextCompat.getColor(this@applyColor.context, color), PorterDuff.Mode.SRC_IN);
        }
        findViewById<ImageView>(R.id.search_close_btn)?.apply {
            setColorFilter(ContextCompat.getColor(this@applyColor.context, color), PorterDuff.Mode.SRC_IN);
        }
    }
}
