package com.obsarex.xbqcore.utils

object PublicUtils {
    fun getAppVersionName(): String {
        val context = UtilInitial.context
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
