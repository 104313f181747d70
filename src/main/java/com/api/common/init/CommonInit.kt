package com.api.common.init

/**
 * 添加初始化
 */
interface CommonInit {

    /**
     * add
     */
    fun add(init: Init): CommonInit

    /**
     * addAll
     */
    fun addAll(inits: Array<Init>): CommonInit

    /**
     * enableLogger
     */
    fun enableLogger(enable: Boolean): CommonInit

    /**
     * 所有命令初始化
     */
    fun initAll()
}
