/*
 * A feature paired with a mutable count, which the quota checks read.
 */
package com.obsarex.xbqcore.net.common.vo

import com.obsarex.xbqcore.constants.FeatureEnum

class UserFeatureVO(val feature: FeatureEnum, var amount: Int)
