package com.api.common.init

import android.content.Context

/**
 * One initialisation step, run by CommonInit.initAll.
 */
interface Init {
    /**
     * Steps receive their Context here rather than holding one from construction.
     */
    fun initContext(context: Context)
}
