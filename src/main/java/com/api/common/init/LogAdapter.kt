package com.api.common.init

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

/**
 * Logcat adapter that logs only when enabled.
 */
class LogAdapter(private val enable: Boolean, formatStrategy: FormatStrategy) :
    AndroidLogAdapter(formatStrategy) {

    /**
     * Ignores priority and tag, so all levels pass or none do.
     */
    override fun isLoggable(priority: Int, tag: String?): Boolean = enable
}
