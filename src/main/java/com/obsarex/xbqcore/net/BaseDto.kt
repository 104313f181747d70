package com.obsarex.xbqcore.net

import java.io.Serializable

open class BaseDto : Serializable
