package com.obsarex.xbqcore.net.common.vo

import com.obsarex.xbqcore.constants.FeatureEnum
import java.io.Serializable

class UserFeatureVO(val feature: FeatureEnum, var amount: Int) : Serializable
