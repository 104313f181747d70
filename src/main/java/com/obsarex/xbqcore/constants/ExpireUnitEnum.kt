/*
 * Expiry period units, each with a Chinese unit word in desc.
 */
package com.obsarex.xbqcore.constants

enum class ExpireUnitEnum(val desc: String) {
    DAY("天"),
    MONTH("个月"),
    YEAR("年")
}
