/*
 * Activity helpers: a toast shortcut, tinted back arrows for BaseActivity, and three ways to build
 * and show a MaterialDialog. Each dialog helper does the same steps in order. It applies the same
 * theme and a 10f corner radius, runs the caller's builder block, ties the dialog to the
 * activity's lifecycle, and then shows it. So everything set in the block is in place before the
 * dialog appears.
 */
package com.api.common.categories

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.api.common.R
import com.api.common.ui.BaseActivity

/**
 * Forwards to the Context.toast extension, taking the context as a plain argument instead of a
 * receiver.
 */
fun toast(context: Context, message: String) = context.toast(message)

fun BaseActivity<*>.showBlackBack() = showBackDrawable(backArrow(Color.BLACK))

fun BaseActivity<*>.showWhiteBack() = showBackDrawable(backArrow(Color.WHITE))

/**
 * AppCompat's back arrow, tinted; mutate keeps the tint off the shared drawable state.
 */
private fun Context.backArrow(color: Int): Drawable? =
    ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)?.mutate()?.apply { setTint(color) }

fun FragmentActivity.showMaterialDialog(func: MaterialDialog.() -> Unit) =
    MaterialDialog(withTheme(R.style.material_dialog_color)).apply {
        cornerRadius(10f)
        // func runs after cornerRadius, so the caller's block can set its own radius. It runs
        // before show, so titles, buttons and views set there are present when the dialog first
        // appears.
        func()
        lifecycleOwner(this@showMaterialDialog)
        show()
    }

fun FragmentActivity.showMaterialDialogBottomSheet(func: MaterialDialog.() -> Unit) =
    MaterialDialog(withTheme(R.style.material_dialog_color), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
        cornerRadius(10f)
        func()
        lifecycleOwner(this@showMaterialDialogBottomSheet)
        show()
    }

/**
 * Buttons do not close this dialog; the caller dismisses the returned dialog itself.
 */
fun FragmentActivity.showMaterialDialogNoAutoDismiss(func: MaterialDialog.() -> Unit): MaterialDialog =
    MaterialDialog(withTheme(R.style.material_dialog_color)).apply {
        cornerRadius(10f)
        noAutoDismiss()
        func()
        lifecycleOwner(this@showMaterialDialogNoAutoDismiss)
        show()
    }
