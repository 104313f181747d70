package com.obsarex.xbqcore.net.common.vo

import java.io.Serializable

class ConfigVO(val key: String, val value: String?) : Serializable
