package com.api.common.network

import com.api.common.DataResult

/**
 * Calls of the shared backend. Blocking: call them off the main thread.
 */
interface CommonNetwork {

    // 根据请求的IP获取经纬度
    fun ip2Address(): DataResult<Location>
}
