// Stand-in for Umeng's crash reporting, which cannot run here: the config is accepted and does nothing.
package com.umeng.umcrash

import android.os.Bundle

object UMCrash {
    fun initConfig(bundle: Bundle) {}
}
