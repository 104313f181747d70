/*
 * Two box features, putting and opening, each with a Chinese label.
 */
package com.obsarex.xbqcore.constants

enum class FeatureEnum(val desc: String) {
    QUADAREX_PUT_BOX("投递盲盒"),
    QUADAREX_OPEN_BOX("开盲盒")
}
