/*
 * Reads the app's version name through the context stored in UtilInitial.
 */
package com.obsarex.xbqcore.utils

import com.api.common.categories.getVersionName

object PublicUtils {
    fun getAppVersionName(): String = UtilInitial.context.getVersionName()
}
