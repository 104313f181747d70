package com.obsarex.xbqcore.customize.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

object DialogFragmentHelper {
    /**
     * Tells which city the opened box came from; 查看 runs onView. Nothing shows without an activity.
     */
    fun showOpenQuadarexDialog(activity: FragmentActivity?, city: String, onView: () -> Unit) {
        activity ?: return
        // This is a plain AlertDialog rather than a DialogFragment, so it is not recreated after a
        // configuration change.
        AlertDialog.Builder(activity)
            .setTitle("开到一个盲盒")
            .setMessage("来自${city}的盒子")
            .setPositiveButton("查看") { _, _ -> onView() }
            .show()
    }
}
