// Stand-in for Umeng analytics, which cannot run here: session and page reports are accepted and dropped.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    fun onResume(context: Context) {}
    fun onPause(context: Context) {}
    fun onPageStart(viewName: String) {}
    fun onPageEnd(viewName: String) {}
}
