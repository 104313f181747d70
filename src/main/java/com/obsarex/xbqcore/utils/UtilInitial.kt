/*
 * Keeps the application context set by init; reading it before init throws
 * UninitializedPropertyAccessException.
 */
package com.obsarex.xbqcore.utils

import android.app.Application
import android.content.Context

object UtilInitial {
    lateinit var context: Context
        private set

    fun init(app: Application) {
        context = app.applicationContext
    }
}
