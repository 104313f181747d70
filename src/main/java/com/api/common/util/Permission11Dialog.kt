package com.api.common.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.api.common.databinding.CommonDialogPermission11Binding

/**
 * Dialog body for Android 11 all-files access: the binding's view, and a button to the system
 * page that grants it to this package.
 */
class Permission11Dialog(
    private val binding: CommonDialogPermission11Binding,
    private val activity: FragmentActivity,
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        // binding.root can have only one parent, so a binding serves one dialog at a time.
        dialog.customView(view = binding.root)
        dialog.positiveButton(text = "去授权") {
            // The package URI opens this app's own entry; this settings page exists only from
            // Android 11 (API 30).
            activity.startActivity(
                Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:${activity.packageName}")
                )
            )
        }
        // No handler; the dialog's automatic dismiss closes it.
        dialog.negativeButton(text = "取消")
    }
}
