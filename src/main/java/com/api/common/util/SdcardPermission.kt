/*
 * Gates a callback behind storage access: the two runtime external storage permissions and, from
 * API 30 (R) on, all-files access as reported by Environment.isExternalStorageManager.
 * hasSdcardPermission only reports this state. The checkSdcardPermission overloads request any
 * missing runtime permission through a PermissionX mediator and, once both are granted, hand off
 * to checkSdcardPermissionAndroid11. That last step either runs the callback or shows a dialog
 * instead. The object keeps no state, so every call reads the grant state again.
 */
package com.api.common.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.api.common.categories.getAppName
import com.api.common.categories.showMaterialDialog
import com.api.common.databinding.CommonDialogPermission11Binding
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

object SdcardPermission {
    /**
     * Both permissions are checked without stopping early, and the flag turns false if either one
     * is missing. Example: on API 30 with both granted but no all-files access the result is
     * false, while on API 29 the same grants give true.
     */
    fun hasSdcardPermission(context: Context): Boolean {
        var isAllPermission = true
        for (permission in arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )) {
            if (!PermissionX.isGranted(context, permission)) {
                isAllPermission = false
            }
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isAllPermission && Environment.isExternalStorageManager()
        } else {
            isAllPermission
        }
    }

    fun checkSdcardPermission(context: FragmentActivity, func: () -> Unit) {
        val collection = PermissionX.init(context)
        checkSdcardPermission(context, collection, func)
    }

    /**
     * The mediator is built from the fragment, but its host activity does the grant checks and the
     * Android 11 step; requireActivity throws if the fragment is not attached.
     */
    fun checkSdcardPermission(context: Fragment, func: () -> Unit) {
        val activity = context.requireActivity()
        val collection = PermissionX.init(context)
        checkSdcardPermission(activity, collection, func)
    }

    @SuppressLint("InlinedApi")
    fun checkSdcardPermission(
        context: FragmentActivity,
        collection: PermissionMediator, func: () -> Unit,
    ) {
        // When both are already granted, no runtime request is made and control goes straight to
        // the all-files access step.
        var isAllPermission = true
        for (permission in arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )) {
            if (!PermissionX.isGranted(context, permission)) {
                isAllPermission = false
            }
        }
        if (isAllPermission) {
            checkSdcardPermissionAndroid11(context, func)
        } else {
            collection
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                .onExplainRequestReason { scope: ExplainScope, deniedList ->
                    var message = "运行核心功能需要您的授权"
                    // Shown for denied permissions that may still be asked for again; the last two
                    // arguments label the confirm and cancel buttons.
                    scope.showRequestReasonDialog(deniedList, message, "授权", "拒绝")
                }
                .onForwardToSettings { scope: ForwardScope, deniedList ->
                    var message = "运行核心功能需要您的授权,去APP设置界面授权[读写手机存储]权限."
                    // Shown for permissions that can no longer be requested in-app, and points the
                    // user to the app's settings screen.
                    scope.showForwardToSettingsDialog(deniedList, message, "去授权", "拒绝")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // Reached only when every requested permission is granted; if any is
                        // denied, func is not called and nothing further happens here.
                        checkSdcardPermissionAndroid11(context, func)
                    }
                }
        }
    }

    /**
     * Below R the callback runs at once. From R on, it runs only if all-files access is already
     * held; otherwise the method shows the dialog and returns without calling func.
     */
    fun checkSdcardPermissionAndroid11(activity: FragmentActivity, func: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                func()
                return
            }
            // android11
            val view = CommonDialogPermission11Binding.inflate(activity.layoutInflater)
            val dialog = Permission11Dialog(view, activity)
            activity.showMaterialDialog(dialog)
            // Both text fields are filled only after showMaterialDialog has been called, and the
            // content message embeds the name from getAppName.
            view.tvAppName.text = activity.getAppName()
            view.tvContent.text =
                "由于Android11对访问[手机储存]权限变更,需要您去授权[${activity.getAppName()}][所有文件访问权限],我们才能扫描[手机存储]中的文件."
        } else {
            func()
        }
    }

}
