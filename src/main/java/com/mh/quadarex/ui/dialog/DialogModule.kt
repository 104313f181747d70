/*
 * Supplies HelpDialog to Dagger only from an AppCompatActivity context; any other context throws
 * IllegalArgumentException.
 */
package com.mh.quadarex.ui.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import dagger.Module
import dagger.Provides

@Module
class DialogModule {

    @Provides
    fun helpDialog(context: Context): HelpDialog {
        if (context is AppCompatActivity) {
            return HelpDialogImpl(context)
        }
        throw IllegalArgumentException("不能强制转换")
    }
}
