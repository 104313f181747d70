/*
 * Checks and requests the camera permission through PermissionX and runs a callback once the
 * permission is held. The activity and fragment overloads build a PermissionMediator from their
 * host and delegate to the three-argument overload. That overload runs the callback at once if the
 * permission is already granted and otherwise starts the request flow with explanation and
 * settings dialogs. hasCameraPermission only checks and never requests.
 */
package com.api.common.util

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

@Suppress("unused")
object CameraPermission {

    /**
     * 是否有 相机 权限
     */
    fun hasCameraPermission(context: Context): Boolean {
        val permission = arrayOf(
            Manifest.permission.CAMERA,
        )
        // Starts true, and any permission not granted flips it to false; with only CAMERA listed,
        // this equals the camera grant state.
        var hasPermission = true
        permission.forEach {
            if (!PermissionX.isGranted(context, it))
                hasPermission = false
        }
        return hasPermission
    }

    fun checkCameraPermission(context: FragmentActivity, func: () -> Unit) {
        val permission = PermissionX.init(context)
        checkCameraPermission(context, permission, func)
    }


    fun checkCameraPermission(context: Fragment, func: () -> Unit) {
        val activity = context.requireActivity()
        // The request is tied to the fragment, while the grant check uses its host activity.
        val permission = PermissionX.init(context)
        checkCameraPermission(activity, permission, func)
    }


    fun checkCameraPermission(
        context: FragmentActivity,
        permission: PermissionMediator,
        func: () -> Unit
    ) {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
        )
        // 判断是否有相机权限,没有的话提示用户申请开启
        var hasPermission = true
        permissions.forEach {
            if (!PermissionX.isGranted(context, it)) hasPermission = false
        }
        if (hasPermission) {
            // When the permission is already granted, the callback runs synchronously and no
            // dialog appears.
            func.invoke()
        } else {//去权限设置申请
            permission
                .permissions(
                    *permissions
                ).onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "运行核心功能需要您的授权",
                        "授权",
                        "拒绝"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "运行核心功能需要您的授权,去APP设置界面授权[相机]权限.",
                        "去授权",
                        "拒绝"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // The callback runs only when everything is granted, and a denial calls
                        // nothing, so the caller gets no signal.
                        func.invoke()
                    }
                }
        }
    }
}
