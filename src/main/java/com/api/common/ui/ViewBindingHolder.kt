/*
 * RecyclerView holder built on BaseViewHolder that binds its typed view binding to the item view
 * once, when constructed, and exposes it along with the view's context.
 */
package com.api.common.ui

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.api.common.categories.viewBindingBind
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class ViewBindingHolder<VB : ViewBinding>(view: View) :
    BaseViewHolder(view) {
    val binding: VB = viewBindingBind(view)
    @Suppress("unused")
    val context: Context = view.context
}
