/*
 * Fragment extension helpers that inflate view bindings by reflection, show toasts through ui, and
 * build themed MaterialDialogs in plain or bottom-sheet form. They also offer permission checks
 * that pass the fragment's context, or the fragment and a callback, to SdcardPermission and
 * CameraPermission.
 */
package com.api.common.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.api.common.R
import com.api.common.ui
import com.api.common.util.CameraPermission
import com.api.common.util.SdcardPermission

/**
 * idx is passed to viewBindingClazz to choose the class, and the cast to VB is unchecked, so a
 * wrong type only fails where the result is used.
 */
fun <VB: ViewBinding> Fragment.viewBindingInflate(group: ViewGroup?, attachToRoot : Boolean, idx : Int = 0): VB {
    val clazz = viewBindingClazz(idx)
    // Boolean::class.java is the primitive boolean, matching the generated static
    // inflate(LayoutInflater, ViewGroup, boolean); getMethod throws NoSuchMethodException if the
    // class has no such method.
    val method = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
    // The receiver is null because inflate is static; passing attachToRoot true adds the view to group.
    return method.invoke(null, this.layoutInflater, group,attachToRoot) as VB
}

fun Fragment.toast(message : String) {
    ui { Toast.makeText(this@toast.requireContext(), message, Toast.LENGTH_SHORT).show() }
}

/**
 * Both builders call requireActivity, so they throw IllegalStateException when the fragment is not
 * attached.
 */
fun Fragment.materialDialog() = MaterialDialog(requireActivity().withTheme(R.style.material_dialog_color))
fun Fragment.materialDialogBottomSheet() = MaterialDialog(requireActivity().withTheme(R.style.material_dialog_color), BottomSheet(LayoutMode.WRAP_CONTENT))

/**
 * cornerRadius runs before func so the caller's block can override it, lifecycleOwner ties the
 * dialog to the fragment's lifecycle, and show comes last, after all configuration.
 */
fun Fragment.showMaterialDialog(func: MaterialDialog.() -> Unit) = materialDialog().apply {
    cornerRadius(10f)
    func()
    lifecycleOwner(this@showMaterialDialog)
    show()
}

/**
 * Same order of steps as showMaterialDialog, but on the bottom-sheet dialog.
 */
fun Fragment.showMaterialDialogBottomSheet(func: MaterialDialog.() -> Unit) = materialDialogBottomSheet().apply {
    cornerRadius(10f)
    func()
    lifecycleOwner(this@showMaterialDialogBottomSheet)
    show()
}

/**
 * requireContext throws when the fragment is detached.
 */
fun Fragment.hasSdcardPermission() = SdcardPermission.hasSdcardPermission(requireContext())
fun Fragment.checkSdcardPermission(func: Function0<Unit>) =  SdcardPermission.checkSdcardPermission(this, func)

fun Fragment.hasCameraPermission() = CameraPermission.hasCameraPermission(requireContext())
fun Fragment.checkCameraPermission(func: Function0<Unit>) =  CameraPermission.checkCameraPermission(this, func)
