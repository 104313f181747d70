/*
 * Four states a payment can be in, with no labels.
 */
package com.obsarex.xbqcore.constants

enum class PayStatusEnum {
    PENDING,
    PAID,
    CLOSED,
    REFUNDED
}
